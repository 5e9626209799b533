/*
 * Calibrates a spectrum's pixel axis to wavelength by pairing detected line features with
 * reference lines in two stages. execute() first orders the features by peak flux, then tries the
 * comparison spectra: for each pair of strong features and each pair of reference wavelengths it
 * fits a straight pixel-to-wavelength line, collects the other features that land within maxError
 * of a reference, and refines that fit by clipping and reassignment. The best comparison fit then
 * bounds the same search over the Th-Ar list, and the best Th-Ar fit becomes bestResult. Settings
 * are read during execute(), so they must be applied first; the indexed getters read the
 * comparison-stage candidates held in resultContainer. A histogram of already-matched wavelengths
 * lets later comparison spectra be skipped.
 */
package jp.ac.calronor.jvo.infra.astro.spectrum;

import java.io.IOException;
import java.io.LineNumberReader;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import jp.ac.calronor.jvo.infra.io.JVOFileReader;
import jp.ac.calronor.jvo.infra.log.JVOLogger;
import jp.ac.calronor.jvo.infra.util.JVOProperties;

import nom.tam.fits.BasicHDU;
import nom.tam.fits.Fits;
import nom.tam.fits.Header;

import org.apache.commons.math3.stat.regression.SimpleRegression;

/**
    線同定クラス。特徴線の位置を、比較スペクトルと一致するように線をアサインする。

*/
public class IdentifySpecLine {

    /**
     * Filled once by the constructor; matchWithCalibLines filters it to the wavelength window
     * predicted in each run.
     */
    private Double[] lineWavelength; // ThAr波長データ (nm)

    /**
     * Reference spectra read from the comparison file, one per consecutive group of rows sharing
     * the same first two columns; specId is the group's position, counted from 0.
     */
    private Comparison[] comparison;

    /**
     * Detected features of the spectrum being calibrated; execute() rebuilds lineIndexMap from it,
     * so setLineFeatures must be called first.
     */
    private LineFeatures lineFeatures;

    // 特徴線をfluxMaxの降順に並べ、元のインデックスを保持する
    private Map<LineFeature,Integer> lineIndexMap;

    /**
     * Only the skip test in matchWithComparisonLines() reads this range: a comparison spectrum is
     * tried only if one of its wavelengths falls inside it.
     */
    private double minWavelength; // 比較線の波長範囲の下限
    private double maxWavelength; // 上限

    // 波長分散(波長/pixel)の範囲
    private double pixSizeMin = Double.MIN_VALUE; //最小分散
    /**
     * The default bounds accept any positive slope: Double.MIN_VALUE is the smallest positive
     * double, so zero and negative dispersions are rejected unless setPixSizeRange lowers the
     * minimum.
     */
    private double pixSizeMax = Double.MAX_VALUE; //最大分散

    // 線同定の評価基準

    private double maxError = 0.1; // 許容最大誤差(wavelength nm)
    /**
     * Features whose base level exceeds this are left out of lineIndexMap when execute() builds
     * it.
     */
    private double maxBase = Double.MAX_VALUE; // 足切りバックグランドレベル

    /**
     * After a run this is the same list as resultList, so the getters by index see the
     * comparison-stage candidates; it stays null until the first run, when getNumberOfCandidate()
     * reports 0.
     */
    private List<MatchResult>  resultContainer = null;
    /**
     * Final Th-Ar solution from execute(); reset to null at the start of every run and left null
     * when no comparison spectrum yields a fit.
     */
    private MatchResult bestResult = null;
    /**
     * Caps how many of the strongest features take part, both as anchor pairs and as extra lines
     * tested against each hypothesis.
     */
    private int maxLine = Integer.MAX_VALUE;
    /**
     * Candidates whose sse/nof exceeds this are dropped in execute(...).
     */
    private double maxMSE = Double.MAX_VALUE;
    /**
     * match() only returns results with at least three fitted lines, so nof is at least 1 and this
     * default filters nothing.
     */
    private int minNOF = 1;

    private List<MatchResult> resultList = new ArrayList<MatchResult>();


    private int histNum;
    /**
     * Histogram bins start here and are histStep wide; e.g. 500.004 nm falls in bin floor((500.004
     * - 351.0) / 0.01) = 14900.
     */
    private double histMin = 351.0;
    private double histMax = 807.0;
    private double histStep = 0.01;
    /**
     * Bin index to number of hits, shared by hist() and count() and emptied by clearHist() at the
     * start of each execute().
     */
    private Map<Integer,Integer> hist;

    /**
     * Reads the Th-Ar file as one wavelength per line and the comparison file as five
     * whitespace-separated columns, column 3 in ångström and column 4 flux; lines starting with
     * '#' are skipped, and comparison rows with any other column count are ignored.
     */
    public IdentifySpecLine(String path, String compPath) throws IOException {
        JVOLogger.debug("path(Th-Ar)=" + path);
        JVOLogger.debug("path(Compa)=" + compPath);

        String line = null;
        LineNumberReader reader = null;

        reader = JVOFileReader.open(path);

        List<Double> list = new ArrayList<Double>();
        while ((line = reader.readLine()) != null) {
            if (line.charAt(0) == '#') {
                continue;
            }
            // Each non-comment line must parse as a number, otherwise the constructor fails with a
            // NumberFormatException.
            list.add(new Double(line));
        }

        JVOLogger.trace("list.size() = " + list.size());
        lineWavelength = list.toArray(new Double[0]);

        reader.close();


        JVOLogger.trace("start reading comparison line data");

        reader = JVOFileReader.open(compPath);


        List<Comparison> list2 = new ArrayList<Comparison>();
        int specId = 0;
        String namePrev = null;
        Comparison comp = null;
        int count = 0;
        // Scratch buffers reused for every group: setLambdaFlux copies out the first count
        // entries, so one group may hold at most 100 rows.
        double[] wlen = new double[100];
        double[] flux = new double[100];

        while ((line = reader.readLine()) != null) {
            if (line.charAt(0) == '#') {
                continue;
            }
            String[] array = line.split("\\s+");
            if (array.length != 5) {
                continue;
            }
            String name = array[0] + "_" + array[1];
            // A change of name closes the previous group, storing its rows before starting a new
            // Comparison numbered one higher.
            if (namePrev == null || !namePrev.equals(name)) {
                if (namePrev != null) {
                    if (count > 0) {
                        comp.setLambdaFlux(count, wlen, flux);
                    }
                    specId++;
                    count = 0;
                }
                comp = new Comparison();
                comp.specId = specId;
                list2.add(comp);
                namePrev = name;
            }
            wlen[count] = Double.parseDouble(array[3]) * 0.1; // Aをnmに
            flux[count] = Double.parseDouble(array[4]);
            count++;
        }
        // The last group is not followed by a name change, so it is stored here.
        if (count > 0) {
            comp.setLambdaFlux(count, wlen, flux);
        }
        JVOLogger.trace("finished reading comparison line data : " + list2.size());

        comparison = list2.toArray(new Comparison[0]);

        hist = new HashMap<Integer,Integer>();
    }


    public void clearHist() {
        hist.clear();
    }

    /**
     * Counts the bin of lambda and both neighbours, so a later wavelength within about one bin
     * width finds a hit; e.g. bin 14900 marks 14899, 14900 and 14901.
     */
    private void  hist(double lambda) {
        int ind = (int)Math.floor((lambda - histMin) / histStep);
        for (int i = ind-1; i <= ind+1; i++) {
            Integer count = hist.get(i);
            if (count == null) {
                hist.put(i, 1);
            } else {
                hist.put(i, count.intValue()+1);
            }
        }
    }

    /**
     * Returns the hits already in lambda's bin and raises that bin by one when it exists; bins
     * below histMin and empty bins give 0 and are left untouched.
     */
    private int count(double lambda) {
        int ind = (int)Math.floor((lambda - histMin) / histStep);
        if (ind >= 0) {
            Integer count = hist.get(ind);
            if (count == null) {
                return 0;
            } else {
                hist.put(ind, count.intValue() + 1);
                return count;
            }
        } else {
            return 0;
        }
    }




    // 特徴線(吸収線、輝線)
    public void setLineFeatures(LineFeatures lines, double min, double max) {
        // min and max bound the wavelengths at which a comparison spectrum is considered; nothing
        // is processed until execute().
        lineFeatures = lines;
        minWavelength = min;
        maxWavelength = max;
    }

    private int getLineIndex(LineFeature line) {
        Integer index = lineIndexMap.get(line);
        if (index == null) {
            return -1;
        }
        return index;
    }

    /**
     * Features in descending fluxMax order, so index 0 is the strongest; the matching code indexes
     * by this position, not by the index in LineFeatures.
     */
    public LineFeature[] getLine() {
        return lineIndexMap.keySet().toArray(new LineFeature[0]);
    }

    public void setMaxBase(double base) {
        maxBase = base;
    }


    /**
     * Tolerance in nm used by find(), also used to widen the Th-Ar window and to test crval
     * agreement between the two stages.
     */
    public void setMaxError(double maxError) {
        this.maxError = maxError;
    }

    public void setMaxLine(int maxLine) {
        this.maxLine = maxLine;
    }

    /**
     * Bounds on the fitted slope, in wavelength per pixel, that an anchor pair must give to be
     * pursued.
     */
    public void setPixSizeRange(double min, double max) {
        pixSizeMin = min;
        pixSizeMax = max;
    }

    public void setMaxMSE(double maxMSE) {
        this.maxMSE = maxMSE;
    }


    public int getNumberOfCandidate() {
        if (resultContainer == null) {
            return 0;
        }

        return resultContainer.size();
    }

    /**
     * n indexes resultContainer in the order the comparison spectra matched; the returned array is
     * a copy, with -1 for lines left unmatched.
     */
    public double[] getLineWlen(int n) {
        MatchResult result = resultContainer.get(n);
        double[] ret = new double[result.wlen.length];
        for (int i = 0; i < result.wlen.length; i++) {
            ret[i] = result.wlen[i];
        }
        return ret;
    }

    /**
     * Pixel centres of every line tried for candidate n, matched or not.
     */
    public double[] getLinePix(int n) {
        MatchResult result = resultContainer.get(n);
        double[] ret = new double[result.pix.length];
        for (int i = 0; i < result.pix.length; i++) {
            ret[i] = result.pix[i];
        }
        return ret;
    }

    /**
     * Observed minus predicted wavelength per line, -1 where unmatched.
     */
    public double[] getLineWlenErr(int n) {
        MatchResult result = resultContainer.get(n);
        double[] ret = new double[result.wlenErr.length];
        for (int i = 0; i < result.wlenErr.length; i++) {
            ret[i] = result.wlenErr[i];
        }
        return ret;
    }

    /**
     * Pixel minus the pixel at which the fit predicts the matched wavelength, -1 where unmatched.
     */
    public double[] getLinePixErr(int n) {
        MatchResult result = resultContainer.get(n);
        double[] ret = new double[result.pixErr.length];
        for (int i = 0; i < result.pixErr.length; i++) {
            ret[i] = result.pixErr[i];
        }
        return ret;
    }

    /**
     * Counts every line tried for candidate n, including those marked -1, as getNLines does.
     */
    public int getNumberOfIdentifiedLines(int n) {
        MatchResult result = resultContainer.get(n);
        if (result == null) {
            return 0;
        }
        return result.getNumData();
    }


    public int getNLines(int n) {
        MatchResult result = resultContainer.get(n);
        if (result == null) {
            return 0;
        }
        return result.pix.length;
    }

    public double getSSE(int n) {
        MatchResult result = resultContainer.get(n);
        return result.sse;
    }

    /**
     * sse / nof for candidate n, 0.0 when nof is not positive.
     */
    public double getMSE(int n) {
        MatchResult result = resultContainer.get(n);
        return result.getMSE();
    }

    /**
     * Correlation coefficient of the pixel-to-wavelength fit.
     */
    public double getR(int n) {
        MatchResult result = resultContainer.get(n);
        return result.rWlen;
    }

    /**
     * Correlation between detected peak flux and comparison flux over the matched lines.
     */
    public double getRFlux(int n) {
        MatchResult result = resultContainer.get(n);
        return result.rFlux;
    }


    /**
     * Always 0.0 for a result built by match(), so crval is the wavelength at pixel 0.
     */
    public double getCrpix(int n) {
        MatchResult result = resultContainer.get(n);
        return result.crpix;
    }

    public double getCrval(int n) {
        MatchResult result = resultContainer.get(n);
        return result.crval;
    }


    public double getCdelt(int n) {
        MatchResult result = resultContainer.get(n);
        return result.cdelt;
    }


    /**
     * Runs both stages; the final result is read with getBestResult() and the comparison
     * candidates with the indexed getters.
     */
    public void execute() {

        try {

        LineComparator lineComp = new LineComparator();
        LineFeatures fs = lineFeatures;

        // Ties in fluxMax compare as equal, so features with the same peak flux collapse to one
        // key: the first inserted feature stays, carrying the last index put.
        lineIndexMap = new TreeMap<LineFeature,Integer>(lineComp);
        JVOLogger.trace(" maxError=" + maxError + " maxBase="+ maxBase + " pixSizeMin=" + pixSizeMin + " pixSizeMax=" + pixSizeMax + " maxLine=" + maxLine + " maxMSE=" + maxMSE + " minNOF=" + minNOF + " minWavelength=" + minWavelength + " maxWavelength=" + maxWavelength);
        for (int i = 0; i < fs.countLine(); i++) {
            if (fs.getBase(i) > maxBase) {
                continue;
            }
            lineIndexMap.put(fs.getLine(i), i);
        }

        // A histogram left from a previous run would hide comparison spectra in this one.
        clearHist();

        bestResult = null;

        // comparisonとのマッチング
        MatchResult result1 = matchWithComparisonLines();

        if (result1 == null) {
            JVOLogger.error("*** comparison not found");
            return;
        }

        StringBuffer sb = new StringBuffer();
        sb.append("MATCH_COMP: ").append(result1);
        JVOLogger.trace(sb);

        // The comparison fit only sets the wavelength window and the crval to agree with; the
        // Th-Ar fit is the one kept, and it is null if that stage finds nothing.
        MatchResult result2 = matchWithCalibLines(result1);
        bestResult = result2;
        } finally {
        }
    }






    /**
     * For fixed anchor features ref1 and ref2, tries each ordered pair of distinct reference
     * wavelengths as their match, so n references give n(n-1) hypotheses, and keeps results
     * passing the MSE and nof limits, one per consistent assignment.
     */
    private List<MatchResult> execute(int specId, int max, int ref1, int ref2, Double[] wlen, Double[] flux) {

        try {

        Map<Integer,Integer> map1 = new LinkedHashMap<Integer,Integer>(); // 検出線index => 参照線index
        Map<Integer,Integer> map2 = new LinkedHashMap<Integer,Integer>(); // 参照線index => 検出線index

        double pix1, pix2;
        pix1 = Double.NaN;
        pix2 = Double.NaN;
        LineFeature[] line = getLine(); // fluxMaxの降順にソートした特徴線

        double slope, pixSize, center;


        SimpleRegression reg;


        MatchResult result;
        List<MatchResult> resultList = new ArrayList<MatchResult>();

        for (int i = 0; i < wlen.length; i++) {  // i-th line_wavelength

            for (int j = 0; j < wlen.length; j++) {  // j-th line_wavelength
                if (j == i) {
                    continue;
                }
                // map1 keeps insertion order, so the anchors are always its first two entries;
                // match() relies on this to exempt them from clipping and reassignment.
                map1.clear();
                map2.clear();

                // i-th line_wavelength vs ref1-th detected_line を前提とする
                // j-th line_wavelength vs ref2-th detected_lineも同様
                map1.put(ref1, i);
                map1.put(ref2, j);

                map2.put(i, ref1);
                map2.put(j, ref2);

                // 特徴線 ref1-th ref2-th から波長--ピクセルで回帰式を作る
                pix1 = line[ref1].pixCenter;
                pix2 = line[ref2].pixCenter;


                // Two points fit exactly, so the slope is (wlen[j] - wlen[i]) / (pix2 - pix1);
                // e.g. 600.1 and 600.28 nm at pixels 1000 and 1100 give 0.0018 nm per pixel.
                reg = new SimpleRegression();
                reg.addData(pix1, wlen[i]);
                reg.addData(pix2, wlen[j]);

                slope = reg.getSlope();
                if (slope == 0) {
                    continue;
                }

                pixSize = slope; // 分散(波長/pix)
                if (pixSize < pixSizeMin || pixSize > pixSizeMax) {
                    continue;
                }

                // ref1, ref2以外の特徴線が回帰線に乗る波長を探す

                for (int k = 0; k < max; k++) {
                    if (k == ref1 || k == ref2) {continue;}
                    if (line[k].base > maxBase) {continue;}
                    center = line[k].pixCenter;
                    int ind = find(wlen, reg, center);
                    if (ind >= 0) {
                        map1.put(k, ind);
                        map2.put(ind,k);
                    } else {
                        // -1 keeps the line in map1 as unassigned; match() may still assign it in
                        // a later round, and the size test below counts it.
                        map1.put(k, -1);
                    }
                }
                if (map1.size() < 3) {
                    continue;
                }
                result = match(map1, map2, specId, wlen, flux);

                // resultListに存在しない場合は解を追加
                // 既にある場合は解の改良度をnofで評価
                if (result == null || result.getMSE() > maxMSE) {
                    continue;
                }

                if (result.nof < minNOF) {
                    continue;
                }

                // contains and equals compare only the assignments of lines both results share, so
                // results differing only in which extra lines matched count as one solution, and
                // the one with more nof is kept.
                if (resultList.contains(result)) {
                    // nofがより大きければ、新しい解を採用
                    for (int k = 0; k < resultList.size(); k++) {
                        if (resultList.get(k).equals(result)) {
                            if (result.nof > resultList.get(k).nof) {
                                resultList.remove(k);
                                resultList.add(result);
                            }
                        }
                    }
                } else {
                    resultList.add(result);
                }
            }
        }

        return resultList;

        } finally {
        }
    }


    /**
     * Returns the index of the reference wavelength nearest the fit's prediction at pix, or -1 if
     * none is within maxError; on a tie the lower index wins. E.g. prediction 500.00 with
     * references 499.95 and 500.03 and maxError 0.1 picks 500.03.
     */
    private int find(Double[] wlen, SimpleRegression reg, double pix) {
        double dmin = -1;
        double diff;
        int ind = -1;
        for (int i = 0; i < wlen.length; i++) {
            diff = Math.abs(reg.predict(pix) - wlen[i].doubleValue());
            if (diff > maxError) {
                continue;
            }
            if (dmin < 0 || diff < dmin) {
                dmin = diff;
                ind = i;
            }
        }
        return ind;
    }



    /**
     * Fits wavelength against pixel over the assigned lines and, for comparison spectra (specId >=
     * 0), reference flux against detected peak flux, then refines for up to five rounds by
     * clipping outliers and reassigning each non-anchor line to its nearest reference under the
     * current fit. Returns null when fewer than three lines stay assigned.
     */
    private MatchResult match(Map<Integer,Integer> map1,
                                  Map<Integer,Integer> map2,
                                  int specId,
                                  Double[] wlen,
                                  Double[] flux) {

        if (map1.size() < 3) {
            return null;
        }
        int ndat = 0;

        LineFeature[] line = getLine();

        double wlen1;
        double wlen2;

        double crval;
        double cdelt;
        double center;

        double flux1, flux2;

        SimpleRegression reg = new SimpleRegression();  // ピクセル<=>波長

        SimpleRegression reg2 = null; // fluxMax比較用 (比較スペクトルとの照合時のみ)
        // The Th-Ar stage passes specId -1 and a null flux array; every flux access below sits
        // behind the same test.
        if (specId >= 0) {
            reg2 = new SimpleRegression();
        }

        // det and cal are parallel: det[i] is a feature index in getLine() order and cal[i] its
        // reference index or -1.
        Integer[] det = map1.keySet().toArray(new Integer[0]); // 検出線
        Integer[] cal = map1.values().toArray(new Integer[0]);

        int[] flag = new int[map1.size()]; // 記録　0=> FIT-IN 1=> FIT-OUT

        // det[i]とcal[i]の対応を見る
        for (int i = 0; i < det.length; i++) {
            if (cal[i] < 0) {
                flag[i] = 1;
            } else {
                flag[i] = 0;
                center = line[det[i]].pixCenter;
                wlen1 = wlen[cal[i]];

                reg.addData(center, wlen1);

                if (specId >= 0) {
                    flux1 = line[det[i]].fluxMax;
                    flux2 = flux[cal[i]];
                    reg2.addData(flux1, flux2);
                }

                ndat++; // 線の数
            }
        }

        double diff, pred, sig;
        wlen1 = wlen2 = Double.NaN;

        // At most five refinement rounds; a round that changes nothing ends the loop early.
        for (int j = 0; j < 5; j++) {

        if (ndat< 3) {
            return null;
        }

        boolean active = false;
        // When the fit is exact sig is zero: a zero residual then gives NaN and is kept, while any
        // other residual gives infinity and is clipped.
        sig = Math.sqrt(reg.getMeanSquareError());

        // ref1, ref2, 以外で回帰をする対象
        // reg, reg2
        for (int i = 2; i < det.length; i++) {
            if (flag[i] == 1) {
                continue;
            }
            center = line[det[i]].pixCenter;
            wlen1 = wlen[cal[i]];

            // FIT_OUT 回帰式からの残差が大きい場合
            pred = reg.predict(center);
            diff = Math.abs(pred - wlen1);

            // 10-sigma clip: e.g. with sig 0.002 nm a residual above 0.02 nm removes the line from
            // both fits.
            if (diff/sig > 10.0) {
                reg.removeData(center, wlen1);
                if (specId >= 0) {
                    flux1 = line[det[i]].fluxMax;
                    flux2 = flux[cal[i]];
                    reg2.removeData(flux1, flux2);
                }

                flag[i] = 1; // GiveUP
                ndat--;
                active = true;
            }
        }


        // 回帰式で各特徴線の対応を見直す
        for (int i = 2; i < det.length; i++) {

            // Each line, including one clipped above, is placed again by the current fit; a
            // clipped line whose nearest reference is unchanged stays out, one with a new nearest
            // reference comes back.
            center = line[det[i]].pixCenter;
            int ind = find(wlen, reg, center);

            if (ind >= 0 && cal[i] != ind) {

                if (flag[i] == 0) {
                    wlen1 = wlen[cal[i]];
                    reg.removeData(center, wlen1);
                    if (specId >= 0) {
                        flux1 = line[det[i]].fluxMax;
                        flux2 = flux[cal[i]];
                        reg2.removeData(flux1, flux2);
                    }
                } else {
                    // A line returning from outside the fit counts toward ndat again.
                    ndat++;
                }
                // ind値をつかってcalを変更

                flag[i] = 0;

                wlen2 = wlen[ind];
                reg.addData(center, wlen2);

                if (specId >= 0) {
                    flux1 = line[det[i]].fluxMax;
                    flux2 = flux[ind];
                    reg2.addData(flux1, flux2);
                }

                map1.put(det[i], ind);
                cal[i] = ind;
                active = true;

            } else if (ind < 0 && flag[i] == 0) {

                // これまでFIT_IN だった場合、この情報を落す

                wlen1 = wlen[cal[i]];
                reg.removeData(center, wlen1);
                if (specId >= 0) {
                    flux1 = line[det[i]].fluxMax;
                    flux2 = flux[cal[i]];
                    reg2.removeData(flux1, flux2);
                }

                // Recorded as -1 in both map1 and cal so later rounds treat it as unassigned.
                map1.put(det[i], -1);
                active = true;
                cal[i] = -1;

                flag[i] = 1;
                ndat--;
            }
        }

        if (!active) {
            // 回帰線による予測と特徴線検出は全て整合がとれた
            break;
        }

        }

        // Clipping in the final round can leave fewer than three lines.
        if (ndat < 3) {
            return null;
        }

        // The intercept is the wavelength at pixel 0 and the slope the dispersion, which is why
        // crpix is set to 0.0.
        crval = reg.getIntercept();
        cdelt = reg.getSlope();

        MatchResult result = new MatchResult();
        result.wlen = new double[det.length];
        result.wlenErr = new double[det.length];
        result.pix = new double[det.length];
        result.pixErr = new double[det.length];

        for (int i = 0; i < det.length; i++) {
            center = line[det[i]].pixCenter;
            double pix1= center;

            result.pix[i] = pix1;
            result.wlen[i] = -1;
            result.pixErr[i] = -1;
            result.wlenErr[i] = -1;

            if (flag[i] != 1) {
                double wlen3 = wlen[cal[i]];
                double wlenPred = reg.predict(center);
                // Inverse of the fit. Example: crval 598.3, cdelt 0.0018 and pixel 1000 matched to
                // 600.105 give wlenErr 600.105 - 600.1 = 0.005 and pixErr 1000 - 1002.78 = -2.78.
                double pix2 = (wlen3 - crval) / cdelt;

                result.wlen[i] = wlen3;
                result.wlenErr[i] = wlen3 - wlenPred;
                result.pixErr[i] = pix1 - pix2;

                result.addMatchMap(det[i], cal[i]);
                result.addMatch(pix1, wlen3);

            }
        }

        // Two parameters were fitted, so nof is the fitted line count minus two; ndat is at least
        // 3 here, so nof is at least 1.
        result.nof = ndat - 2;
        result.sse = reg.getSumSquaredErrors();

        result.rWlen = reg.getR();
        if (specId >= 0) {
            result.rFlux = reg2.getR();
        }

        result.crpix = 0.0;
        result.crval = crval;
        result.cdelt = cdelt;

        // Copy of the reference wavelengths that were searched.
        double[] wlenCalib = new double[wlen.length];
        for (int i = 0; i < wlen.length; i++) {
            wlenCalib[i] = wlen[i];
        }

        result.setWlenCalib(wlenCalib);

        // Covers every feature in getLine() order, not only those tried, giving each its
        // wavelength under the new solution.
        double[] wlenDet = new double[line.length];
        double[] fluxDet = new double[line.length];
        double[] pixDet = new double[line.length];
        for (int i = 0; i < line.length; i++) {
            wlenDet[i] = line[i].pixCenter * result.cdelt + result.crval;
            fluxDet[i] = line[i].fluxMax;
            pixDet[i] = line[i].pixCenter;
        }
        result.setWlenDetected(wlenDet);
        result.setFluxDetected(fluxDet);
        result.setPixDetected(pixDet);

        return result;
        }

    /**
     * Tries each comparison spectrum not already covered and picks the best whose correlations
     * pass (rWlen at least 0.9, rFlux at least 0.7), ranked by larger nof, then smaller sse; null
     * if none passes.
     */
    private MatchResult matchWithComparisonLines() {

        try {


        MatchResult result;

        MatchResult best = null;

        // resultList is rebuilt on each run. It holds every spectrum's best result, whether or not
        // that result passes the correlation limits. These are the candidates that the
        // per-candidate getters read.
        resultList = new ArrayList<MatchResult>();
        resultContainer = resultList;

        boolean skip;
        for (int i = 0; i < comparison.length; i++) {
            // A spectrum is skipped unless one of its wavelengths lies in [minWavelength,
            // maxWavelength] with fewer than three histogram hits; each count() call also adds a
            // hit to an existing bin.
            skip = true;
            for (int j = 0; j < comparison[i].lambda.length; j++) {

                if (comparison[i].lambda[j] < minWavelength || comparison[i].lambda[j] > maxWavelength ) {
                    continue;
                }

                if (count(comparison[i].lambda[j]) >= 3) {
                    continue;
                }
                skip = false;
                break;
            }

            if (skip) {
                continue;
            }
            result = matchWithComparisonLines(comparison[i]);
            if (result == null) {
                continue;
            }
            resultList.add(result);

            // Every line of a matched spectrum is marked, whether or not the match passes the
            // correlation limits, so spectra sharing those wavelengths may be skipped later.
            for (int j = 0; j < comparison[i].lambda.length; j++) {
                hist(comparison[i].lambda[j]);
            }

            StringBuffer sb = new StringBuffer();
            sb.append("MATCH: ").append(i).append("/").append(comparison.length);

            sb.append(" specId= ").append(comparison[i].specId);
            sb.append(" result.nof= ").append(result.nof);
            sb.append(" result.sse= ").append(result.sse);
            sb.append(" result.rWlen= ").append(result.rWlen);
            sb.append(" result.rFlux= ").append(result.rFlux);
            sb.append(" result.crval= ").append(result.crval).append(" result.cdelt= ").append(result.cdelt);

            // A NaN correlation passes these tests, because any comparison with NaN is false.
            if (result.rWlen < 0.9) {
                JVOLogger.trace(sb);
                continue;
            }
            if (result.rFlux < 0.7) {
                JVOLogger.trace(sb);
                continue;
            }

            // The first passing result seeds best and then compares equal to itself, leaving best
            // unchanged.
            if (best == null) {
                best = result;
            }

            if (result.nof > best.nof) {
                best = result;
            } else if (result.nof == best.nof && result.sse < best.sse) {
                best = result;
            }

            sb.append(" best.nof= ").append(best.nof);
            sb.append(" best.sse= ").append(best.sse);
            sb.append(" best.rWlen= ").append(best.rWlen);
            sb.append(" bset.rFlux= ").append(best.rFlux);
            sb.append(" best.crval= ").append(best.crval).append(" best.cdelt= ").append(best.cdelt);

        }

        return best;

        } finally {
        }

    }

    /**
     * Searches one comparison spectrum: each pair of the max strongest features, taken once with
     * the lower pixel as ref1, is anchored against all reference pairs, and the result with most
     * nof, then least sse, is kept; null if none passes.
     */
    private MatchResult matchWithComparisonLines(Comparison comp) {
        try {

        Double[] wlen = new Double[comp.countLine()];
        Double[] flux = new Double[comp.countLine()];

        for (int i = 0; i < wlen.length; i++) {
            wlen[i] = new Double(comp.lambda[i]);
            flux[i] = new Double(comp.flux[i]);
        }


        int max = maxLine;
        LineFeature[] line = getLine();
        // max is the smaller of maxLine and the number of features.
        if (line.length < max) {
            max = line.length;
        }

        int specId = comp.specId;

        MatchResult best = null; // 最良のmatching
        double pix1, pix2;
        for (int i = 0; i < max; i++) {    // i, j: 検出された特徴線 (fluxMaxの降順)
            for (int j = 0; j < max; j++) {
                if (i == j) {
                    continue;
                }
                pix1 = line[i].pixCenter; // i番目に強い線のピクセル座標
                pix2 = line[j].pixCenter; // j番目に強い線のピクセル座標
                if (pix1 >= pix2) { // 大小関係の崩れるものを排除する(同じことなので大きいほうを排除)
                    continue;
                }

                List<MatchResult> resultList = execute(specId, max, i, j, wlen, flux);
                for (int k = 0; k < resultList.size(); k++) {
                    MatchResult result1 = resultList.get(k);

                    if (best == null) {
                        best = result1;
                    }

                    if (result1.nof > best.nof) {
                        best = result1;
                    } else if (result1.nof == best.nof && result1.sse < best.sse) {
                        best = result1;
                    }
                }


            }
        }
        return best;
        } finally {
        }


    }

    /**
     * Repeats the anchor search against the Th-Ar list, limited to the window the comparison
     * solution predicts for the strongest features, and keeps only solutions whose crval lies
     * within maxError of result0's.
     */
    private MatchResult matchWithCalibLines(MatchResult result0) {
        try {

        MatchResult result;
        MatchResult best = null;

        double[] wlen0 = result0.wlen;

        double wmin = Double.MAX_VALUE;
        // Double.MIN_VALUE is the smallest positive double; with no features both sentinels
        // survive and null is returned.
        double wmax = Double.MIN_VALUE;

        LineFeature[] line = getLine();
        double pix;
        double wlen;

        int max = maxLine;
        if (line.length < max) {
            max = line.length;
        }

        for (int i = 0; i < max; i++) {
            pix = line[i].pixCenter;
            wlen= result0.crval + pix * result0.cdelt;
            if (wlen < wmin) {
                wmin = wlen;
            }
            if (wlen > wmax) {
                wmax = wlen;
            }
        }

        if (wmin == Double.MAX_VALUE || wmax == Double.MIN_VALUE) {
            return null;
        }

        // Widened by twice maxError so a reference just outside the predicted range can still
        // match; e.g. maxError 0.01 adds 0.02 nm on each side.
        wmin -= maxError * 2;
        wmax += maxError * 2;

        List<Double> wlenList = new ArrayList<Double>();
        for (int i = 0; i < lineWavelength.length; i++) {
            if (lineWavelength[i] >= wmin && lineWavelength[i] <= wmax) {
                wlenList.add(new Double(lineWavelength[i].doubleValue()));
            }
        }

        Double[] wlen1 = wlenList.toArray(new Double[0]);
        Double[] flux1 = null;

        // specId -1 switches off the flux regression in match(), so the null flux array passed
        // below is never read.
        int specId = -1;

        double pix1, pix2;
        for (int i = 0; i < max; i++) {    // i, j: 検出された特徴線 (fluxMaxの降順)
            for (int j = 0; j < max; j++) {
                if (i == j) {
                    continue;
                }
                pix1 = line[i].pixCenter; // i番目に強い線のピクセル座標
                pix2 = line[j].pixCenter; // j番目に強い線のピクセル座標
                if (pix1 >= pix2) { // 大小関係の崩れるものを排除する(同じことなので大きいほうを排除)
                    continue;
                }

                List<MatchResult> resultList = execute(specId, max, i, j, wlen1, flux1);

                for (int k = 0; k < resultList.size(); k++) {

                    result = resultList.get(k);
                    if (result == null) {
                        continue;
                    }
                    // E.g. with maxError 0.01 and result0.crval 598.31, only crval between 598.30
                    // and 598.32 is accepted.
                    if (Math.abs(result.crval - result0.crval) > maxError) {
                        continue;
                    }

                    if (best == null) {
                        best = result;
                    }

                    if (result.nof > best.nof) {
                        best = result;
                    } else if (result.nof == best.nof && result.sse < best.sse) {
                        best = result;
                    }

                    StringBuffer sb = new StringBuffer();
                    sb.append("MATCH: ").append(i).append(" ").append(j).append(" ").append(k).append(" ");
                    sb.append(" result.nof= ").append(result.nof);
                    sb.append(" result.sse= ").append(result.sse);
                    sb.append(" result.rWlen= ").append(result.rWlen);
                    sb.append(" result.rFlux= ").append(result.rFlux);
                    sb.append(" result.crval= ").append(result.crval).append(" result.cdelt= ").append(result.cdelt);

                    sb.append(" best.nof= ").append(best.nof);
                    sb.append(" best.sse= ").append(best.sse);
                    sb.append(" best.rWlen= ").append(best.rWlen);
                    sb.append(" bset.rFlux= ").append(best.rFlux);
                    sb.append(" best.crval= ").append(best.crval).append(" best.cdelt= ").append(best.cdelt);
                }
            }
        }

        return best;
        } finally {
        }

    }


    /**
     * The same list the indexed getters read; null before the first run.
     */
    public List<MatchResult> getResultAll() {
        return resultContainer;
    }


    /**
     * Null before execute() or when either stage found nothing.
     */
    public MatchResult getBestResult() {
        return bestResult;
    }


    /**
     * One wavelength solution: per-line arrays from match() parallel to the lines tried, the fit
     * statistics, and the linear solution crval + cdelt * pixel.
     */
    public static class MatchResult {


        private int matchFlag;
        private int nof;  // number of degree of freedom;
        private double[] wlen;
        private double[] pix;
        private double[] wlenErr;
        private double[] pixErr;

        private double sse;
        private double rWlen;
        private double rFlux;

        private double crpix;
        private double crval;
        private double cdelt;

        private int specId;

        /**
         * Feature index to reference index for fitted lines only; equals compares these.
         */
        private Map<Integer,Integer> matchMap = new TreeMap<Integer,Integer>();
        /**
         * Pixel to matched wavelength, sorted by pixel; lines with the same pixel centre share one
         * entry.
         */
        private Map<Double,Double> matchWlen = new TreeMap<Double,Double>();

        private double[] wlenCalib; // 参照線の波長

        private double[] wlenDetected; // 参照線を元に、スペクトルのライン座標から波長を計算
        private double[] fluxDetected;
        private double[] pixDetected;


        /**
         * Statistics start as NaN so an unfitted value is recognisable; rFlux stays NaN for Th-Ar
         * results.
         */
        public MatchResult() {
            sse = Double.NaN;
            rFlux = Double.NaN;
            rWlen = Double.NaN;
            crpix = Double.NaN;
            crval = Double.NaN;
            cdelt = Double.NaN;
        }


        public void addMatchMap(int lineIndex, int calibLineIndex) {
            matchMap.put(lineIndex, calibLineIndex);
        }

        private void addMatch(double pix, double lambda) {
            matchWlen.put(pix, lambda);
        }

        public int countMatch() {
            if (matchWlen == null) {
                return 0;
            }
            return matchWlen.size();
        }

        public Set<Map.Entry<Double,Double>> getMatchSet() {
            return matchWlen.entrySet();
        }


        private void setWlenCalib(double[] wlenCalib) {
            this.wlenCalib = wlenCalib;
        }


        public int countWlenCalib() {
            if (wlenCalib == null) {
                return 0;
            }
            return wlenCalib.length;
        }

        public double getWlenCalib(int i) {
            return wlenCalib[i];
        }


        private void setWlenDetected(double[] wlenDetected) {
            this.wlenDetected = wlenDetected;
        }


        public int countWlenDetected() {
            return wlenDetected.length;
        }

        public double getWlenDetected(int i) {
            return wlenDetected[i];
        }


        /**
         * Looks up pixDetected[i] in matchWlen; exact double equality holds because both come from
         * the same pixCenter value.
         */
        public boolean isMatched(int i) {
            double pix = getPixDetected(i);
            if (matchWlen.get(pix) == null) {
                return false;
            }
            return true;
        }


        private void setFluxDetected(double[] fluxDetected) {
            this.fluxDetected = fluxDetected;
        }


        public int countFluxDetected() {
            if (fluxDetected == null) {
                return 0;
            }
            return fluxDetected.length;
        }


        public double getFluxDetected(int i) {
            return fluxDetected[i];
        }


        private void setPixDetected(double[] pixDetected) {
            this.pixDetected = pixDetected;
        }

        public int countPixDetected() {
            if (pixDetected == null) {
                return 0;
            }
            return pixDetected.length;
        }

        public double getPixDetected(int i) {
            return pixDetected[i];
        }


        public int getMatchFlag() {
            return matchFlag;
        }



        public int getNof() {
            return nof;
        }

        public double getSse() {
            return sse;
        }

        public double getRW() {
            return rWlen;
        }

        public double getRF() {
            return rFlux;
        }

        public double getCrpix() {
            return crpix;
        }

        public double getCrval() {
            return crval;
        }

        public double getCdelt() {
            return cdelt;
        }


        /**
         * Two results are equal when no feature present in both maps is assigned to different
         * reference lines; features in only one map are ignored.
         */
        public boolean equals(Object obj) {
            if (!(obj instanceof MatchResult)) {
                return false;
            }
            MatchResult o2 = (MatchResult)obj;

            Integer[] k1 = matchMap.keySet().toArray(new Integer[0]);

            // check map1
            for (int i = 0; i < k1.length; i++) {
                Integer v1 = matchMap.get(k1[i]);
                Integer v2 = o2.matchMap.get(k1[i]);
                if (v2 == null) { continue; }
                if (v1.intValue() == v2.intValue()) { continue; }
                return false;
            }

            // check map2
            Integer[] k2 = o2.matchMap.keySet().toArray(new Integer[0]);
            for (int i = 0; i < k2.length; i++) {
                Integer v1 = matchMap.get(k2[i]);
                Integer v2 = o2.matchMap.get(k2[i]);
                if (v1 == null) { continue; }
                if (v1.intValue() == v2.intValue()) { continue; }
                return false;
            }
            return true;
        }



        /**
         * Length of the per-line arrays, so every line tried, matched or not; 0 before they are
         * set.
         */
        public int getNumData() {
            if (wlen != null) {
                return wlen.length;
            }
            return 0;
        }


        /**
         * Reduced sum of squares; 0.0 when nof is zero or negative, which match() never produces.
         */
        public double getMSE() {
            if (nof > 0) {
                return sse / nof;
            }
            return 0.0;
        }

        public String toString() {
            StringBuffer sb = new StringBuffer();
            sb.append("result.nof= ").append(nof);
            sb.append(" result.sse= ").append(sse);
            sb.append(" result.rWlen= ").append(rWlen);
            sb.append(" result.rFlux= ").append(rFlux);
            sb.append(" result.crval= ").append(crval).append(" result.cdelt= ").append(cdelt);
            return sb.toString();
        }
    }

    /**
     * One reference spectrum from the comparison file, wavelengths in nm and fluxes in parallel
     * arrays.
     */
    private static class Comparison {

        public int specId;
        public double[] lambda;
        public double[] flux;

        public int countLine() {
            if (lambda == null) {
                return 0;
            }
            return lambda.length;
        }

        /**
         * Copies the first count entries so the caller can keep reusing its buffers.
         */
        public void setLambdaFlux(int count, double[] lambda, double[] flux) {
            this.lambda = new double[count];
            this.flux = new double[count];
            for (int i = 0; i < count; i++) {
                this.lambda[i] = lambda[i];
                this.flux[i] = flux[i];
            }
        }
    }

    /**
     * Orders features by descending fluxMax and returns 0 on equal flux, which makes equal-flux
     * features one TreeMap key.
     */
    private static class LineComparator implements Comparator {
        public int compare(Object o1, Object o2) {
            LineFeature l1 = (LineFeature) o1;
            LineFeature l2 = (LineFeature) o2;
            if (l1.fluxMax < l2.fluxMax) {
                return 1;
            } else if (l1.fluxMax > l2.fluxMax) {
                return -1;
            } else {
                return 0;
            }
        }

        public boolean equals(Object obj) {
            return super.equals(obj);
        }
    }



    /**
     * Calibrates each spectrum of a FITS file: finds features, sets the base cut to mean plus
     * three sigma, runs both stages, and logs the best solution and how each comparison candidate
     * differs from it.
     */
    public static void main(String[] argv) throws Exception {
        SpectrumData[] data = FitsSpectralDataReader.readData(argv[0]);



        FindFeatureOrg op = new FindFeatureOrg();
        op.setThreshold(100.0);
        op.setMinWidth(7);
        op.setMaxWidth(20);


        Fits fits = new Fits(argv[0]);
        fits.read();
        BasicHDU bhdu = fits.getHDU(0);
        Header hd = bhdu.getHeader();

        double wmin = hd.getDoubleValue("WAV-MIN");
        double wmax = hd.getDoubleValue("WAV-MAX");

        // The steps run in order, so wmax widens by half the already widened span; e.g. 600 and
        // 700 give 550 and 775.
        wmin -= (wmax - wmin) * 0.5;
        wmax += (wmax - wmin) * 0.5;

        String path = JVOProperties.getInstance().getProperty("identifyspecline.thar", "/home/specuser/portal_test/data/hds/hds-red/thar.dat");
        String path2 = JVOProperties.getInstance().getProperty("identifyspecline.comparison", "/home/specuser/portal_test/data/hds/hds-red/line-all.dat");
        IdentifySpecLine op2 = new IdentifySpecLine(path, path2);
        // Dispersion limited to 0.001 to 0.003 nm per pixel, tolerance 0.01 nm, and at most the
        // ten strongest features used.
        op2.setPixSizeRange(0.001, 0.003);
        op2.setMaxError(0.01);
        op2.setMaxLine(10);

        for (int i = 0; i < data.length; i++) {
            for (int j = 0; j < data[i].getSize(); j++) {
                // Non-positive flux samples are flagged before feature finding.
                if (data[i].getY(j) <= 0.0) {
                    data[i].setFlag(j, 1);
                }
            }
            op.setData(data[i]);
            op.execute();
            LineFeatures res = op.getLineFeatures();

            double base = op.getAve() + op.getSig() * 3;   // 平均 + 3σ
            JVOLogger.trace("base=" + base);

            for (int j = 0; j < res.countLine(); j++) {
                if (res.getBase(j) > base) {continue;}
                double pix = res.getPixCenter(j);
                double wlen = pix*1.7973433417496228E-3 + 5.983124394270499E2;
                double fwhm = res.getFwhm(j);
                double width = res.getWidth(j);
            }

            // Features above the base cut are excluded from matching.
            op2.setMaxBase(base);
            op2.setLineFeatures(res, wmin, wmax);
            op2.execute();
            MatchResult result = op2.getBestResult();
            StringBuffer sb = new StringBuffer();
            sb.append("i= ").append(i);
            sb.append(" crval= ").append(result.crval);
            sb.append(" crpix= ").append(result.crpix);
            sb.append(" cdelt= ").append(result.cdelt);
            sb.append(" nof= ").append(result.nof);
            sb.append(" sse= ").append(result.sse);
            JVOLogger.trace("RESULT: " + sb);

            int npix = data[i].getSize();
            // The window for the next spectrum comes from this solution; e.g. crval 598.3, cdelt
            // 0.0018 and 2000 pixels give 592.9 to 600.1 nm.
            wmin = result.crval - result.cdelt * npix * 1.5;
            wmax = result.crval + result.cdelt * npix * 0.5;


            // resultList holds the comparison-stage candidates from this run.
            List<MatchResult> resultList = op2.resultList;
            for (int j = 0; j < resultList.size(); j++) {
                if (resultList.get(j) == null) {
                    continue;
                }
                double dcrval = resultList.get(j).crval - result.crval;
                double dcdelt = resultList.get(j).cdelt - result.cdelt;
                double sse = resultList.get(j).sse;
                int nof = resultList.get(j).nof;
                // nof is at least 1 for any stored result, so this never divides by zero.
                double reducedChi = sse / nof;
                sb = new StringBuffer();
                sb.append("DIFF: ");
                sb.append(" d_crval= ").append(dcrval);
                sb.append(" d_cdelt= ").append(dcdelt);
                sb.append(" sse= ").append(sse);
                sb.append(" nof= ").append(nof);
                sb.append(" reducedChi= ").append(reducedChi);
                JVOLogger.trace(sb);
            }
        }
    }

}
