/*
 * Estimates, for radial bins around a given sky centre, how much area a point catalogue really
 * covers. The constructor fixes a rotation that carries the centre to the pole; read turns each
 * RA/Dec into a rotated unit vector and counts points per annulus, and createCountMap builds a
 * quadtree over their x-y projections. findDeadRegion then picks empty cells whose emptiness is
 * significant, and findMaskRegion picks cells whose counts are far from the mean density. Two
 * Monte Carlo passes measure what fraction of each annulus falls in those cells, and output writes
 * the per-bin effective area and density to earea.dat. main runs these steps in a fixed order,
 * since each one reads fields the earlier ones fill.
 */
package jp.ac.calronor.jvo.research.clustering;

import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.LineNumberReader;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * カタログの空間有効面積を推定する。
 * 
 */
public class CatalogEffectiveArea {

	/** シミュレーション回数 */
	private static int MAX_SIM = 1000;

	/** 中心位置 */
	private double[] center = new double[2];

	/** 変換テーブル */
	private double[][] rot = new double[3][3];

	/** RA-Dec オリジナル */
	private List<double[]> coordList = new ArrayList<double[]>();

	/** x-y 座標 */
	private List<double[]> coordPixList = new ArrayList<double[]>();

	/** カウントマップ */
	private CountMap countMap;

	/** 有効面積ゼロの領域 */
	private List<CountMap> zero;

	/** 有効面積ゼロではない領域 */
	private List<CountMap> nonZero;

	/** 結合した無効領域 */
	private List<CountMap> dead;

	/** マスク領域 */
	private List<CountMap> mask;

	/** 全カウント数 */
	private int totalCount = 0;

	/** 全面積 */
	private double totalArea = 0.0;

	/** ビン数 */
	private int nbin = 100;

	/** ビンの間隔 */
	private double step;

	/** マスクの半径 */
	private double maskRad = 4.0;

	/** 各ビンのカウント数 */
	private int[] count;

	/** 各ビンの無効領域面積の割合 */
	private double[] badFrac;

	/** 各ビンのマスク領域面積の割合 */
	private double[] maskFrac;

	/** マスクを作成する範囲の比較に使うσ */
	private double maskSigma = 10.0;

	/**
	 * オブジェクトを生成する。
	 * 
	 * @param ra カタログの中心座標
	 * @param dec カタログの中心座標
	 */
	public CatalogEffectiveArea(double ra, double dec) {
		// 中心座標を保存する。
		center[0] = ra;
		center[1] = dec;
		// 天球座標を3次元座標に回転するための変換テーブルを準備する。
		double theta = (90.0 - dec) / 180.0 * Math.PI;
		double phi = (ra) / 180.0 * Math.PI;
		// The third row of rot is the centre's own unit vector, so after rotate the z component of
		// a point is the cosine of its angular distance from the centre, and x and y lie in the
		// plane across that direction.
		rot[0][0] = Math.cos(theta) * Math.cos(phi);
		rot[0][1] = Math.cos(theta) * Math.sin(phi);
		rot[0][2] = -Math.sin(theta);
		rot[1][0] = -Math.sin(phi);
		rot[1][1] = Math.cos(phi);
		rot[1][2] = 0.0;
		rot[2][0] = Math.sin(theta) * Math.cos(phi);
		rot[2][1] = Math.sin(theta) * Math.sin(phi);
		rot[2][2] = Math.cos(theta);
	}

	/**
	 * 座標を設定する。
	 * 
	 * @param ra 天球座標のRA
	 * @param dec 天球座標のDec
	 */
	private void putRaDec(double ra, double dec) {
		double[] raDec = new double[2];
		raDec[0] = ra;
		raDec[1] = dec;
		// Points are kept in file order; coordPixList is filled in the same order, so index i
		// names the same source in both lists.
		coordList.add(raDec);
	}

	/**
	 * マスク領域の半径を設定する。
	 * 
	 * @param maskRad マスク領域の半径
	 */
	public void setMaskRad(double maskRad) {
		this.maskRad = maskRad;
	}

	/**
	 * ステップ幅を設定する。
	 * 
	 * @param step ステップ幅。単位：arcsec
	 */
	public void setStep(double step) {
		this.step = step;
	}

	/**
	 * マスクを作成する範囲を決定するためのσを設定する。
	 * 
	 * @param maskSigma σ
	 */
	public void setMaskSigma(double maskSigma) {
		this.maskSigma = maskSigma;
	}

	/**
	 * カタログを読み込む。
	 * 
	 * @param fileName カタログのファイル
	 * @throws IOException 問題が発生した場合
	 */
	public void read(String fileName) throws IOException {
		LineNumberReader reader = null;
		try {
			reader = new LineNumberReader(new FileReader(fileName));
			String line = null;
			String[] ss = null;
			// Lines starting with '#', lines with fewer than two whitespace-separated fields, and
			// lines whose first two fields are not numbers are skipped; only RA and Dec in
			// degrees, the first two columns, are used.
			while ((line = reader.readLine()) != null) {
				if (line.startsWith("#")) {
					continue;
				}
				ss = line.trim().split("\\s+");
				if (ss.length < 2) {
					continue;
				}
				double ra;
				double dec;
				try {
					ra = Double.parseDouble(ss[0]);
					dec = Double.parseDouble(ss[1]);
				} catch (NumberFormatException ignore) {
					continue;
				}
				this.putRaDec(ra, dec);
			}
			// coordList is never cleared, so a second call to read bins the points of both files
			// together.
			this.initCoordPixList();
			PrintWriter writer = new PrintWriter(new BufferedWriter(new FileWriter("point.dat")));
			// Points farther than nbin*step arcsec from the centre fall outside every bin and are
			// not counted.
			count = new int[nbin];
			for (int i = 0; i < coordList.size(); i++) {
				double[] raDec = coordList.get(i);
				double[] pix = coordPixList.get(i);
				writer.println(raDec[0] + " " + raDec[1] + " " + pix[0] + " " + pix[1]);
				// acos of the rotated z is the angular distance in radians, turned into arcsec and
				// divided by step, so step must be set first; e.g. with step 10, a point 25 arcsec
				// away gives 2.5 and lands in bin 2.
				int ii = (int) Math.floor((Math.acos(pix[2]) / Math.PI * 180.0 * 60.0 * 60.0) / step);
				if (ii >= 0 && ii < nbin) {
					count[ii]++;
				}
			}
			writer.close();
		} finally {
			if (reader != null) {
				reader.close();
			}
		}
	}

	/**
	 * x-y座標を初期化する。
	 */
	private void initCoordPixList() {
		// Cleared so the list is rebuilt in step with coordList.
		coordPixList.clear();
		for (int i = 0; i < coordList.size(); i++) {
			double[] raDec = coordList.get(i);
			double[] xyz = this.radec2xyz(raDec);
			double[] pix = this.rotate(xyz);
			coordPixList.add(pix);
		}
	}

	/**
	 * 天球座標を3次元座標に変換する。
	 * 
	 * @param raDec 天球座標
	 * @return 3次元座標
	 */
	private double[] radec2xyz(double[] raDec) {
		double phi = raDec[0];
		double theta = (90.0 - raDec[1]) / 180.0 * Math.PI;
		phi = (phi) / 180.0 * Math.PI;
		double[] xyz = new double[3];
		xyz[0] = Math.sin(theta) * Math.cos(phi);
		xyz[1] = Math.sin(theta) * Math.sin(phi);
		xyz[2] = Math.cos(theta);
		return xyz;
	}

	/**
	 * x-y座標を求めるための回転をする。
	 * 
	 * @param xyz 3次元座標
	 * @return 回転後の3次元座標
	 */
	private double[] rotate(double[] xyz) {
		double[] out = new double[3];
		for (int i = 0; i < 3; i++) {
			out[i] = 0.0;
			for (int k = 0; k < 3; k++) {
				out[i] += rot[i][k] * xyz[k];
			}
		}
		return out;
	}

	/**
	 * カウントマップを作成。
	 */
	private void createCountMap() {
		// The root cell is made symmetric about the centre and reaches the largest |x| and |y| of
		// any point.
		double xmax = -1e20;
		double ymax = -1e20;
		for (int i = 0; i < coordPixList.size(); i++) {
			double[] pix = coordPixList.get(i);
			if (Math.abs(pix[0]) > xmax) {
				xmax = Math.abs(pix[0]);
			}
			if (Math.abs(pix[1]) > ymax) {
				ymax = Math.abs(pix[1]);
			}
		}
		countMap = new CountMap("M", -xmax, xmax, -ymax, ymax, coordPixList, true);
	}

	/**
	 * 有効面積ゼロの領域を取得する。
	 * 
	 * @return 有効面積ゼロの領域
	 */
	public List<CountMap> getZeroCountMap() {
		return countMap.getZeroCountMap();
	}

	/**
	 * 有効面積ゼロの領域でないところを取得する。
	 * 
	 * @return 有効面積ゼロではない領域
	 */
	public List<CountMap> getNonZeroCountMap() {
		return countMap.getNonZeroCountMap();
	}

	/**
	 * 無効領域の上かどうかを調べる。
	 * 
	 * @param pos 測定位置
	 * @return 無効領域の上に位置するなら true
	 */
	private boolean inDeadRegion(double[] pos) {
		// Until findDeadRegion sets dead, no position counts as dead.
		if (dead == null) {
			return false;
		}
		for (int i = 0; i < dead.size(); i++) {
			if (dead.get(i).contains(pos)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * マスクかどうかを調べる。
	 * 
	 * @param pos 測定位置
	 * @return マスク領域の上に位置するなら true
	 */
	private boolean inMaskRegion(double[] pos) {
		// Until findMaskRegion sets mask, no position counts as masked.
		if (mask == null) {
			return false;
		}
		for (int i = 0; i < mask.size(); i++) {
			if (mask.get(i).contains(pos)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 平均密度を得る。
	 * 
	 * @return 平均密度。面積が0の場合には 0.0
	 */
	public double getAverageDensity() {
		// Reads the totals set by findDeadRegion; before it runs both are zero and the result is
		// 0.0.
		if (this.totalArea > 0.0) {
			return (double) this.totalCount / this.totalArea;
		} else {
			return 0.0;
		}
	}

	/**
	 * 有効面積ゼロ以外の領域の統計値を求める。
	 */
	private void setStatFromNonZero() {
		int cnt = 0;
		double area = 0.0;
		for (int i = 0; i < this.nonZero.size(); i++) {
			CountMap cmap = this.nonZero.get(i);
			cnt += cmap.getCount();
			area += cmap.getArea();
		}
		this.totalCount = cnt;
		this.totalArea = area;
	}

	/**
	 * 面積を設定する。
	 * 
	 * @param area 面積
	 */
	private void addAread(double area) {
		this.totalArea = area;
	}

	/**
	 * 無効領域を探す。
	 */
	private void findDeadRegion() {
		// countMap must already exist, so createCountMap has to run first.
		this.zero = this.getZeroCountMap();
		this.nonZero = this.getNonZeroCountMap();
		this.setStatFromNonZero();
		// カウントがゼロではない領域の面積がゼロ
		if (this.totalArea <= 0.0) {
			// With no occupied area there is no density to compare against, and dead stays null.
			return;
		}
		List<CountMap> work = new ArrayList<CountMap>();
		List<CountMap> deadList = new ArrayList<CountMap>();
		work.addAll(zero);
		double total = this.totalCount;
		double totalArea = this.totalArea;
		double densAreaOut = 0.0;
		int niter = 5;
		// Each pass re-estimates density as occupied count over occupied area plus the empty area
		// judged insignificant in the previous pass; cells are removed only in the last pass, so
		// the first four only refine dens.
		for (int iter = 0; iter < niter; iter++) {
			// 平均密度を求める。
			// 無効と判定されなかったカウントゼロの領域面積を加えておく。
			double dens = total / (totalArea + densAreaOut);
			densAreaOut = 0.0;
			// Iterating backwards keeps the remaining indices valid when a cell is removed.
			for (int i = work.size() - 1; i >= 0; i--) {
				// 領域の面積を求める。
				double a = work.get(i).getArea();
				// その領域のカウント数を期待する。
				double ex = dens * a;
				// 期待値から3σを引いてもゼロより大きければ、カウントゼロは有意であり、その領域は無効である。
				double ee = ex - (Math.sqrt(ex) * 3.0);
				// ee > 0 holds exactly when ex > 9; e.g. dens 2 and area 6 give ex 12 and ee ≈
				// 1.61, so the empty cell is dead, while area 4 gives ex 8 and ee ≈ -0.49, so it
				// is kept.
				if (ee > 0.0) {
					// 最後の反復で無効領域として確定する。
					if (iter == niter - 1) {
						deadList.add(work.get(i));
						work.get(i).setDead(true);
						work.remove(i);
					}
				} else {
					// 有効領域として面積を加える。
					densAreaOut += a;
				}
			}
		}
		// 無効領域に接している領域も無効領域とする。
		List<CountMap> addList = new ArrayList<CountMap>();
		// Cells found next to a dead cell join deadList only after each pass, so the dead region
		// grows by one layer per pass, at most five layers of empty cells.
		for (int iter = 0; iter < niter; iter++) {
			for (int i = work.size() - 1; i >= 0; i--) {
				for (int k = 0; k < deadList.size(); k++) {
					if (work.get(i).isNext(deadList.get(k))) {
						work.get(i).setDead(true);
						addList.add(work.get(i));
						work.remove(i);
						break;
					}
				}
			}
			deadList.addAll(addList);
			addList.clear();
		}
		// 最終的な面積を計算する。
		double work_area = 0.0;
		// Empty cells that survive both steps count as covered sky, so totalArea now spans every
		// non-dead cell.
		for (int i = 0; i < work.size(); i++) {
			work_area += work.get(i).getArea();
		}
		this.totalArea += work_area;
		// 無効領域を得た。
		dead = deadList;
		{
			// debug
			try {
				// Each dead cell is written through toString; a write failure is ignored and does
				// not affect dead.
				PrintWriter writer = new PrintWriter(new BufferedWriter(new FileWriter("dead.dat")));
				for (int i = 0; i < deadList.size(); i++) {
					writer.println(deadList.get(i));
				}
				writer.close();
			} catch (IOException ignore) {
			}
		}
	}

	/**
	 * マスク領域を探す。
	 */
	private void findMaskRegion() {
		try {
			// Without findDeadRegion the totals stay zero and the check below returns.
			List<CountMap> nonZero = this.nonZero;
			if (nonZero == null) {
				nonZero = this.getNonZeroCountMap();
			}
			int tcount = this.totalCount;
			double tarea = this.totalArea;
			// カウントがゼロではない領域の面積がゼロ
			if (tarea <= 0.0) {
				return;
			}
			List<CountMap> maskList = new ArrayList<CountMap>();
			// 平均密度を求める。
			double dens = (double) tcount / tarea;
			// Each pass flags cells whose count lies outside ex ± maskSigma*sqrt(ex), recomputes
			// density from the cells left, then restores the full totals; only the last pass's
			// flags enter maskList.
			for (int iter = 0; iter < 5; iter++) {
				for (int i = 0; i < nonZero.size(); i++) {
					// この領域カウント数を得る。
					int cnt = nonZero.get(i).getCount();
					double a = nonZero.get(i).getArea();
					// その領域のカウント数を期待する。
					double ex = dens * a;
					// その期待値の範囲にカウント数が入っていないなら
					// マスクを作成する可能性のある領域
					double max = ex + (Math.sqrt(ex) * maskSigma);
					double min = ex - (Math.sqrt(ex) * maskSigma);
					// E.g. maskSigma 10 and ex 4 give the range -16 to 24, so only more than 24
					// points flags the cell; a low count can be flagged only once ex exceeds 100.
					if (cnt > max || cnt < min) {
						// 削除
						tcount -= cnt;
						tarea -= a;
						if (iter == 4) {
							maskList.add(nonZero.get(i));
						}
					}
				}
				if (tarea <= 0.0) {
					// If flagged cells take all the area, mask is left unset.
					return;
				}
				dens = (double) tcount / tarea;
				tcount = this.totalCount;
				tarea = this.totalArea;
			}
			{
				// debug
				PrintWriter writer = new PrintWriter(new BufferedWriter(new FileWriter("mask.dat")));
				for (int i = 0; i < maskList.size(); i++) {
					writer.println(maskList.get(i));
				}
				writer.close();
			}
			// Set only after mask.dat is written, so an IOException leaves mask null.
			mask = maskList;
		} catch (IOException ignore) {
		}
	}

	/**
	 * 有効領域を推定する。
	 */
	private void calculateEffectiveArea() {
		PrintWriter writer = null;
		try {
			// ビンごとの無効領域面積の割合を初期化
			badFrac = new double[nbin];
			// 無効領域をシミュレーションを使って検出
			writer = new PrintWriter(new BufferedWriter(new FileWriter("sim-dead.dat")));
			for (int i = 0; i < nbin; i++) {
				// Bin i spans i*step to (i+1)*step arcsec from the centre, the same bins read
				// uses.
				double innRad = i * step;
				double outRad = (i + 1) * step;
				// Bins wholly inside maskRad get no fraction; the bin holding maskRad is sampled
				// only from maskRad outward.
				if (outRad < maskRad) {
					// マスクの半径内
					badFrac[i] = 0.0;
				} else {
					double inner = innRad;
					double outer = outRad;
					if (maskRad >= innRad && maskRad < outRad) {
						// この範囲はmaskRadから。
						inner = maskRad;
					}
					// 無効領域に入ったサンプル数
					int nSim = 0;
					// シミュレーション
					for (int k = 0; k < MAX_SIM; k++) {
						// 面積を計算する範囲でサンプリング
						double[] pos = simPos(inner / 60.0 / 60.0 / 180.0 * Math.PI, outer / 60.0 / 60.0 / 180.0 * Math.PI);
						if (inDeadRegion(pos)) {
							// 無効領域。
							writer.println(pos[0] + " " + pos[1]);
							nSim++;
						}
					}
					// 無効領域の面積の割合。
					badFrac[i] = (double) nSim / (double) MAX_SIM;
				}
			}
		} catch (IOException ignore) {
		} finally {
			if (writer != null) {
				writer.close();
			}
		}
	}

	/**
	 * マスク領域について有効領域を推定する。
	 */
	private void calculateEffectiveAreaForMask() {
		PrintWriter writer = null;
		try {
			// ビンごとのマスク領域面積の割合を初期化
			maskFrac = new double[nbin];
			// マスク領域をシミュレーションを使って検出
			writer = new PrintWriter(new BufferedWriter(new FileWriter("sim-mask.dat")));
			// Same sampling as calculateEffectiveArea but against the mask cells; output adds the
			// two fractions.
			for (int i = 0; i < nbin; i++) {
				double innRad = i * step;
				double outRad = (i + 1) * step;
				if (outRad < maskRad) {
					// マスクの半径内
					maskFrac[i] = 0.0;
				} else {
					double inner = innRad;
					double outer = outRad;
					if (maskRad >= innRad && maskRad < outRad) {
						// この範囲はmaskRadから。
						inner = maskRad;
					}
					// マスク領域に入ったサンプル数
					int nSim = 0;
					// シミュレーション
					for (int k = 0; k < MAX_SIM; k++) {
						// 面積を計算する範囲でサンプリング
						double[] pos = simPos(inner / 60.0 / 60.0 / 180.0 * Math.PI, outer / 60.0 / 60.0 / 180.0 * Math.PI);
						if (inMaskRegion(pos)) {
							// マスク領域。
							writer.println(pos[0] + " " + pos[1]);
							nSim++;
						}
					}
					// マスク領域の面積の割合。
					maskFrac[i] = (double) nSim / (double) MAX_SIM;
				}
			}
		} catch (IOException ignore) {
		} finally {
			if (writer != null) {
				writer.close();
			}
		}
	}

	/**
	 * 有効面積を出力する。
	 */
	private void output() {
		PrintWriter writer = null;
		try {
			writer = new PrintWriter(new BufferedWriter(new FileWriter("earea.dat")));
			writer.printf("# bin  rmid    earea    badFrac  count  density  maskFrac\n");
			writer.printf("# ---  arcsec  arcmin2  ---      ---    arcmn-2  ---\n");
			for (int i = 0; i < nbin; i++) {
				double rMin = i * step;
				double rMax = (i + 1) * step;
				double rMid = (rMin + rMax) * 0.5;
				double da = 0.0;
				// A bin wholly inside maskRad loses its whole annulus, so its earea is 0.
				if (rMax < maskRad) {
					// マスクの半径内
					da = (Math.PI * (rMax * rMax - rMin * rMin));
				}
				// E.g. step 2 and maskRad 5: bin 2 spans 4 to 6, da = 9π, leaving 11π ≈ 34.6
				// arcsec² before the fractions.
				if (maskRad >= rMin && maskRad < rMax) {
					// この範囲はmaskRadから。
					da = (Math.PI * (maskRad * maskRad - rMin * rMin));
				}
				// The flat annulus area in arcsec² minus da is scaled by the unflagged fraction
				// and divided by 3600 to give arcmin².
				double earea = ((Math.PI * ((rMax * rMax) - (rMin * rMin))) - da) * (1.0 - (badFrac[i] + maskFrac[i])) / 60.0 / 60.0;
				double dens = 0.0;
				if (earea > 0.0) {
					// Bins with no effective area report density 0.
					dens = count[i] / earea;
				}
				writer.printf("%1$4d %2$12.3f %3$14.5e %4$8.4f %5$5d %6$14.5e %7$8.4f\n",
						i, rMid, earea, badFrac[i], count[i], dens, maskFrac[i]);
				writer.flush();
			}
		} catch (IOException ignore) {
		} finally {
			if (writer != null) {
				writer.close();
			}
		}
	}

	/**
	 * 位置をシミュレーションする。
	 * 
	 * @param innerRad 内側の半径
	 * @param outerRad 外側の半径
	 * @return 位置
	 */
	private double[] simPos(double innerRad, double outerRad) {
		double r = Math.random();
		double phi = Math.random();
		// cos(theta) drawn uniformly between the two radii, with uniform azimuth, spreads samples
		// evenly over the area of the spherical annulus.
		double cosTheta = (Math.cos(innerRad)) - (r * ((Math.cos(innerRad)) - (Math.cos(outerRad))));
		double theta = Math.acos(cosTheta);
		phi = 2.0 * Math.PI * phi;
		double[] out = new double[2];
		out[0] = Math.sin(theta) * Math.cos(phi);
		out[1] = Math.sin(theta) * Math.sin(phi);
		return out;
	}

	/**
	 * 実行する。
	 */
	public static void main(String[] args) throws Exception {
		// 引数: 中心のRA (deg), 中心のDec (deg), カタログのファイル名,
		// マスクの半径 (arcsec), ビン幅 (arcsec), マスク判定に使うσ
		double ra = Double.parseDouble(args[0]);
		double dec = Double.parseDouble(args[1]);
		String fileName = args[2];
		double maskRad = Double.parseDouble(args[3]);
		double step = Double.parseDouble(args[4]);
		double maskSigma = Double.parseDouble(args[5]);

		CatalogEffectiveArea cea = new CatalogEffectiveArea(ra, dec);
		cea.setMaskRad(maskRad);
		cea.setStep(step);
		cea.setMaskSigma(maskSigma);
		// setStep must precede read, which divides by step when binning.
		cea.read(fileName);
		cea.createCountMap();
		cea.findDeadRegion();
		cea.findMaskRegion();
		cea.calculateEffectiveArea();
		cea.calculateEffectiveAreaForMask();
		cea.output();
	}
}
