/*
 * Detects line features in a one-dimensional spectrum by comparing box sums of the flux against a
 * robust background level. setData must come first: it fills xdata and ydata, keeps a SpectrumData
 * for per-point flags and clears earlier results, while the other setters only adjust parameters.
 * execute runs init to estimate the background mean and scatter, then detect once per box width as
 * the width doubles from minWidth up to maxWidth, then select to keep the most significant
 * non-overlapping candidates. getLineFeatures turns lineList, ave and sig into the returned
 * LineFeatures.
 */
package jp.ac.calronor.jvo.infra.astro.spectrum;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import jp.ac.calronor.jvo.infra.log.JVOLogger;

public class FindFeatureOrg implements FindFeature {

    /**
     * Kept for its per-point flags, which init reads through getFlag.
     */
    private SpectrumData data;

    private double[] xdata, ydata;
    /**
     * -1 means no bound, since init applies a bound only when it is >= 0; the setters refuse
     * negative values.
     */
    private double xmin = -1, xmax = -1;
    /**
     * Minimum significance, in units of the box-sum sigma, for a window to become a candidate.
     */
    private double threshold = 10;
    /**
     * Box widths in samples; a window of width w spans w+1 samples.
     */
    private int    minWidth  = 1;
    private int    maxWidth  = 100;
    
    /**
     * Background mean and scatter per sample, set by init and used by detect.
     */
    private double ave,sig;
    /**
     * detect appends candidates here; select replaces the list with the kept subset.
     */
    private List   lineList = new ArrayList();

    public double getAve(){
        return ave;
    }

    public double getSig(){
        return sig;
    }
    
    /**
     * Copies the values into new arrays, while flags are still read from the SpectrumData itself.
     */
    public void setData(SpectrumData data) {
        double[] x = new double[data.getSize()];
        double[] y = new double[data.getSize()];
        for (int i = 0; i < data.getSize(); i++){
            x[i] = data.getX(i);
            y[i] = data.getY(i);
        }
        this.data = data;
        this.xdata = x;
        this.ydata = y;

        lineList.clear();
    }    

    /**
     * Unlike the other overload, the given arrays are used directly; a null array is only logged
     * and leaves the previous data in place.
     */
    public void setData(double[] x, double[] y) {
        if (x == null || y == null){
            JVOLogger.warn("### warning : x or y is null");
            return;
        }
        this.xdata = x;
        this.ydata = y;
        this.data = new SpectrumData(x,y);
        
        lineList.clear();
    }


    /**
     * An invalid value is logged and ignored, keeping the previous setting; the other setters
     * behave the same way.
     */
    public void setXmin(double xmin){
        if (Double.isNaN(xmin) || xmin < 0){
            JVOLogger.warn("### warning : illegal xmin value: " + xmin);
            return;
        }
        this.xmin = xmin;
    }
    public void setXmax(double xmax){
        if (Double.isNaN(xmax) || xmax < 0){
            JVOLogger.warn("### warning : illegal xmax value: " + xmax);
            return;
        }
        this.xmax = xmax;
    }
    
    public void setThreshold(double threshold){
        if (Double.isNaN(threshold) || threshold <= 0){
            JVOLogger.warn("### warning : illegal threshold value: " + threshold);
            return;
        }
        this.threshold = threshold;
    }
    
    public void setMinWidth(int minWidth){
        if (minWidth <= 0){
            JVOLogger.warn("### warning : illegal minWidth value: " + minWidth);
            return;
        }
        this.minWidth = minWidth;
    }
    
    public void setMaxWidth(int maxWidth){
        if (maxWidth <= 0){
            JVOLogger.warn("### warning : illegal maxWidth value: " + maxWidth);
            return;
        }
        this.maxWidth = maxWidth;
    }
    
    /**
     * One entry per kept line, in the order select left them, which is by falling significance.
     */
    public  LineFeatures getLineFeatures() {

        if (lineList == null) {
            return null;
        }

        int nline = lineList.size();

        LineFeatures lines = new LineFeatures();

        for (int i=0; i<nline; i++) {
            Line line = (Line)lineList.get(i);
            
            //fluxMax
            int start = line.start;
            // Exclusive bound, so the scan covers all width+1 samples of the window; indices
            // outside the data are skipped.
            int end = line.getEnd() + 1;
            double fluxMax = -Double.MAX_VALUE;
            for (int j=start; j<end; j++) {
                if (j < 0 || j >= xdata.length) continue;
                if (ydata[j] > fluxMax) {
                    fluxMax = ydata[j];
                }
            }
            JVOLogger.trace("start=" + start + " end=" + end 
                            + " width=" + line.getPixWidth() + " fluxMax=" + fluxMax);
            
            lines.add(line.getCenter(), -1, -1, line.getSum(), line.getSigma(), 
                      line.getWidth(), fluxMax,
                      line.getPixCenter(), line.getPixWidth(),line.base);
        }
        
        lines.setAve(ave);
        lines.setSig(sig);

        return lines;
    }

    /**
     * Slides a window of width+1 samples over the spectrum with a running sum and records each
     * window whose sum departs from the expected background by at least threshold sigma. With
     * dataSize samples there are dataSize-width windows; if width is not smaller than dataSize
     * nothing is added. The sums use every sample, because the x range and flags shape only ave
     * and sig.
     */
    private void detect(int width) {

        int dataSize = xdata.length;
        if (width >= dataSize) return;
        double s = 0;
        
        // The starting sum covers indices 0 through width, the window at i = 0.
        for (int i=0; i<= width; i++)
            s += ydata[i]; 

        int n1 = 0;
        int n2 = 0;
        double[] rebin1 = new double[dataSize]; //str=i
        double[] rebin2 = new double[dataSize]; //str=0 idx
        int[]    start1 = new int[dataSize];
        // For i > 0 the window moves one step: ydata[i-1] leaves and ydata[i+width] enters, which
        // is always in range because i < dataSize-width.
        for (int i=0; i<dataSize-width; i++) {
            int j1 = i - 1;
            int j2 = i + width;
            if (j1 >= 0) {
                s -= ydata[j1];
                if (j2 < dataSize) s += ydata[j2];
            }
            
            rebin1[n1] = s;  //sum
            start1[n1] = i;
            
            n1++;

            if (i%width == 0) {
                rebin2[n2] = s;
                n2++;
            }
        }
        
        for (int i=0; i<n1; i++) {
            // The expected sum is (width+1)*ave, and noise grows as sqrt(width+1). With width=3,
            // ave=10 and sig=2, the expected sum is 40 and the sigma is 4, so a sum of 60 gives dev=5.
            double ave = this.ave * (width + 1);
            double sig = Math.sqrt(width + 1) * this.sig;

            // A zero background sigma from init yields no candidates at all.
            if (sig <= 0) continue;

            // The absolute value lets dips below the background qualify as well as peaks; the sign
            // survives in line.sum.
            double dev = Math.abs(rebin1[i] - ave) / sig;

            Line line  = new Line();
            line.start = start1[i];
            line.width = width;
            line.sum   = rebin1[i] - ave;
            line.sigma = dev;

            // base level: minima of the neighbouring regions on each side,
            // each region taken as five times the line width
            double min1 = Double.MAX_VALUE;
            double min2 = Double.MAX_VALUE;
            // With width 7, each side scans up to 35 samples beyond the window edges; a side with
            // no sample inside the data keeps Double.MAX_VALUE.
            for (int j=0; j<width*5; j++) {
                int i1 = start1[i] - j - 1;   // one-sided (left)
                int i2 = start1[i] + width + j + 1; // one-sided (right)
                if (i1 >= 0){
                    if (ydata[i1] < min1) min1 = ydata[i1];
                }
                if (i2 < dataSize){
                    if (ydata[i2] < min2) min2 = ydata[i2];
                }
            }
            
            // If neither side has a sample, base stays Double.MAX_VALUE.
            if (min1 < Double.MAX_VALUE && min2 < Double.MAX_VALUE) {
                line.base = (min1 + min2) * 0.5;
            } else if (min1 < Double.MAX_VALUE) {
                line.base = min1;
            } else {
                line.base = min2;
            }
            // Candidates from all widths and positions collect in one list, so one feature can
            // appear many times until select prunes it.
            if (dev >= threshold) lineList.add(line);
        }
    }

    /**
     * Sorts candidates by ascending sigma, then walks from the highest down and keeps each one
     * that overlaps none already kept, so a stronger window always wins over a weaker one it
     * touches.
     */
    private void select(){

        Line[] array = (Line[])lineList.toArray(new Line[0]);
        Arrays.sort(array,new LineComparatorBySigma());

        List selected = new ArrayList();

        for (int i=array.length-1; i>=0; i--) {
            boolean reject = false;
            for (int j=0; j<selected.size(); j++) {
                Line l1 = array[i];
                Line l2 = (Line)selected.get(j);
                if (l1.overlap(l2)) {
                    reject = true;
                    break;
                }
            }
            if (!reject) selected.add(array[i]);
        }

        lineList = selected;
    }

    /**
     * Estimates the background level. The median and the 16th and 84th percentiles of the included
     * points give a first scatter. Two passes of 2-sigma clipping then refine the mean and sample
     * standard deviation, the second centred on the first pass's mean.
     */
    private void init() {

        lineList.clear();

        double[] ysorted = new double[ydata.length];
        for (int i=0; i<ydata.length; i++) {
            if (xmin >= 0 && xdata[i] < xmin) {
                // Excluded points are marked with Double.NEGATIVE_INFINITY, which sorts first.
                // The count below stops at the first sorted entry that is not this marker.
                ysorted[i] = Double.NEGATIVE_INFINITY;
                continue;
            } else if (xmax >= 0 && xdata[i] > xmax) {
                ysorted[i] = Double.NEGATIVE_INFINITY;
                continue;
            }

            // A flagged point is left out of the percentiles only; the clipping passes below do
            // not test flags.
            if (data.getFlag(i) > 0) {
                ysorted[i] = Double.NEGATIVE_INFINITY;
                continue;
            }

            ysorted[i] = ydata[i];
        }
        Arrays.sort(ysorted);

        int countOutOfRange = 0;
        for (int i=0; i<ysorted.length; i++) {
            if (ysorted[i] == Double.NEGATIVE_INFINITY) {
                countOutOfRange++;
            } else {
                break;
            }
        }

        int countGood = ysorted.length - countOutOfRange;
        if (countGood == 0) {
            this.ave = 0;
            this.sig = 0;
            return;
        }
        // Median and 16th/84th percentiles of the counted entries. With countGood=100 and
        // countOutOfRange=10, the indices are 60, 26 and 94. With no point included, ave and sig
        // are set to 0 above.
        int idxMed = countGood / 2 + countOutOfRange;
        int idxLow = (int)(countGood * 0.16) + countOutOfRange;
        int idxUpp = (int)(countGood * 0.84) + countOutOfRange;

        double med = ysorted[idxMed];
        double low68 = ysorted[idxLow];
        double upp68 = ysorted[idxUpp];
        // Half the 16th-84th percentile spread, which equals the standard deviation for Gaussian
        // noise.
        double sig = (upp68 - med + (med - low68)) * 0.5;

        double s1 = 0;
        double s2 = 0;

        int count = 0;
        for (int i=0; i<ydata.length; i++) {
            if (xmin >= 0 && xdata[i] < xmin){
                continue;
            } else if (xmax >= 0 && xdata[i] > xmax){
                continue;
            }

            // If the percentile spread is zero, every dev is infinite or NaN, no point passes, and
            // ave and sig end at 0 below.
            double dev = Math.abs(ydata[i] - med) / sig;
            if (dev < 2) {
                s1 += ydata[i];
                s2 += ydata[i] * ydata[i];
                count++;
            }
        }
        double ave = 0;
        sig = 0;
        if (count > 0) {
            ave = s1 / count;
            // Sample variance from sums: (sum of y squared minus count times mean squared) divided
            // by (count - 1).
            sig = Math.sqrt((s2 - ave*ave*count)/ (count - 1));
        }

        if (sig <= 0) {
            this.ave = 0;
            this.sig = 0;
            return;
        }

        s1 = 0;
        s2 = 0;
        count = 0;
        for (int i=0; i<ydata.length; i++) {
            if (xmin >= 0 && xdata[i] < xmin) {
                continue;
            } else if (xmax >= 0 && xdata[i] > xmax) {
                continue;
            }

            // The second pass clips around the first-pass mean and scatter rather than the median.
            double dev = Math.abs(ydata[i] - ave) / sig;
            if (dev < 2) {
                s1 += ydata[i];
                s2 += ydata[i] * ydata[i];
                count++;
            }
        }
        sig = 0;
        if (count > 0) {
            ave = s1 / count;
            sig = Math.sqrt((s2 - ave*ave*count)/ (count - 1));
        }

        this.ave = ave;
        this.sig = sig;
    }

  
    /**
     * Widths double each step: minWidth 7 and maxWidth 20 give passes at 7 and 14, and 28 stops
     * the loop.
     */
    public void execute() throws FindFeatureException {
        init();
        for (int width = minWidth; width <= maxWidth; width *= 2) {
            JVOLogger.trace("width=" + width);
            detect(width);
        }
        select();

     }
    
    /**
     * A candidate window covering samples start through start+width inclusive.
     */
    private class Line {

        public int    start;
        public int    width;
        public double sum;
        public double sigma;
        public double fluxMax;
        public double base;

        public int getEnd() {
            return start + width;
        }
        
        public double getCenter() {
            // Middle sample by integer division: start 100 with width 7 gives index 103.
            int n1 = start + (int)(width/2);
            return xdata[n1];
        }
        
        public double getPixCenter() {
            int n1 = start + (int)(width/2);
            return n1;
        }
        
        public double getWidth() {
            // Spread in x between the window's first and last samples; getEnd stays below the data
            // length because detect only makes windows with start < dataSize-width.
            double w = xdata[getEnd()] - xdata[start];
            return w;
        }

        public double getPixWidth() {
            double w = getEnd() - start;
            return w;
        }

        public String toString() {
            StringBuffer sb = new StringBuffer();
            sb.append("center:").append(getCenter());
            sb.append(",width:").append(getWidth());
            sb.append(",sum:").append(getSum());
            sb.append(",sigma:").append(getSigma());
            sb.append(",pixWidth:").append(width);
            return sb.toString();
        }

        public double getSum() {
            return sum;
        }
        
        public double getSigma() {
            return sigma;
        }

        /**
         * Treats windows as closed intervals, so [10,17] and [17,24] overlap because they share
         * sample 17; the third test catches l2 enclosing this window.
         */
        public boolean overlap(Line l2) {
            int end = getEnd();
            int end2 = l2.getEnd();

            if (l2.start >= start && l2.start <= end) return true;
            if (end2 >= start && end2 <= end) return true;
            if (l2.start < start && end2 > end) return true;
            
            return false;
        }

    }

    /**
     * Orders lines by ascending sigma, which select reads from the end.
     */
    private class LineComparatorBySigma implements Comparator {
        public int compare(Object o1, Object o2) {

            Line l1 = (Line)o1;
            Line l2 = (Line)o2;

            if (l1.sigma == l2.sigma) {
                return 0;
            } else if (l1.sigma > l2.sigma) {
                return 1;
            } else {
                return -1;
            }
        }
    }

    /**
     * Reads a spectrum file, keeps only points whose y text is not "NaN", and fits a polynomial of
     * the order given in argv[1]; points are counted first to size the arrays, then filled.
     */
    public static void main2(String argv[]) throws Exception {

        String dataStr[][] = FitsSpectralDataReader.read(argv[0]);

        int npoly  =  Integer.parseInt(argv[1]);
        
        int cnt = 0;
        for (int i=2; i<dataStr[0].length; i++) {
            if (!"NaN".equals(dataStr[1][i])){
                ++cnt;
            }
        }

        double[] dataX   = new double[cnt];
        double[] dataY   = new double[cnt];
        double[] weight  = new double[cnt];

        cnt = 0;
        for (int i=2; i<dataStr[0].length; i++) {
            if (!"NaN".equals(dataStr[1][i])){
                dataX[cnt] = Double.parseDouble(dataStr[0][i]);
                dataY[cnt] = Double.parseDouble(dataStr[1][i]);
                ++cnt;
            }
        }

        

        //fit
        PolynomialFit fit = new PolynomialFitJMSL();
        FitResults spectFit = fit.execute(dataX,dataY,weight,-1,-1,npoly,3.0);

        //ここで規格化 比率
        double[] normX = new double[dataX.length];
        double[] normY = new double[dataX.length];
        for(int i=0;i<dataX.length;i++){
            normX[i] = dataX[i];
            // Ratio to the fitted model minus 1: a point on the continuum gives 0, one 20% above
            // it gives 0.2.
            normY[i] = dataY[i]/spectFit.getYModel()[i]-1.0;
        }
        new FindFeatureOrg();

     }
    
    //test main
    public static void main(String argv[]) throws Exception {
        
        // Flags non-positive fluxes so init leaves them out of the background estimate, then runs
        // detection and prints the background, each line's centre and significance, and the
        // spectrum.
        SpectrumData[] data = FitsSpectralDataReader.readData(argv[0]);

        FindFeatureOrg op = new FindFeatureOrg();
        
        for (int i=0; i<data[0].getSize(); i++){
            if(data[0].getY(i) <= 0.0) data[0].setFlag(i,1);
        }
        op.setData(data[0]);
        
        op.setThreshold(100);
        // With these limits detect runs for widths 7 and 14.
        op.setMinWidth(7);
        op.setMaxWidth(20);
        op.execute();
        LineFeatures res = op.getLineFeatures(); 
        System.out.println("AVE: " + res.getAve());
        System.out.println("SIG: " + res.getSig());
        for(int i=0;i<res.countLine();i++){
            System.out.println("LINE: "+ res.getCenter(i)+" "+res.getSigma(i)+"");
        }
        for (int j=0;j<data[0].getSize();j++){
            System.out.println("SPECT: "+ data[0].getX(j) + "  " + data[0].getY(j));
        }

        
    }


}
