/*
 * Builds a quadtree over points in a rectangle of the x-y plane and answers questions about its
 * cells. The constructor counts the points it is given and, unless the cell is small in both
 * directions, hands them to divide, which makes four child cells and stops splitting sparse cells
 * unless their points crowd into two or three quadrants. The empty cells from getZeroCountMap and
 * the occupied leaves from getNonZeroCountMap together tile the root. isNext, getArea and contains
 * test adjacency, size and membership of single cells; the dead flag is set by callers and nothing
 * here depends on it.
 */
package jp.ac.calronor.jvo.research.clustering;

import java.util.ArrayList;
import java.util.List;

/**
 * カウントマップ
 * 
 */
public class CountMap {

	/** 補完する際に用いる最小カウント数 */
	private static int MIN_COUNT = 10;

	/** 最小サイズ (100 arcsec をラジアンで表した値) */
	private static double MIN_SIZE = 0.0004848136811095361;

	/** ID */
	private String id;

	/** 座標 */
	private double xmin;

	/** 座標 */
	private double xmax;

	/** 座標 */
	private double ymin;

	/** 座標 */
	private double ymax;

	/** カウント */
	private int count;

	/** カウント領域として、無効か */
	private boolean dead = false;

	/** 4分割マップ */
	private CountMap[] map = null;

	/**
	 * このオブジェクトを生成する。
	 */
	public CountMap(String id, double xmin, double xmax, double ymin, double ymax, List<double[]> pointList, boolean lookNext) {
		this.id = id;
		this.xmin = xmin;
		this.xmax = xmax;
		this.ymin = ymin;
		this.ymax = ymax;
		// xの幅とyの幅はいずれも最小サイズ未満か
		boolean lower = false;
		double xRan = xmax - xmin;
		double yRan = ymax - ymin;
		if ((xRan < MIN_SIZE) && (yRan < MIN_SIZE)) {
			lower = true;
		}
		if (pointList != null) {
			// The count is the list size as given, with no check that the points lie inside the
			// bounds.
			count = pointList.size();
			if (count > 0) {
				// With lookNext false the cell stays a leaf even when it holds points.
				if (lookNext) {
					// 4分割
					if (!lower) {
						this.divide(pointList);
					}
				}
			}
		} else {
			count = 0;
		}
	}

	/**
	 * カウント数を得る。
	 * 
	 * @return カウント数
	 */
	public int getCount() {
		return count;
	}

	public int getCount(int select) {
		if (select < 0) {
			// パラメータ異常
			return 0;
		}
		if (select >= 4) {
			// パラメータ異常
			return 0;
		}
		// Out-of-range indices and leaf cells both give 0.
		CountMap cmap = (map == null) ? null : map[select];
		if (cmap == null) {
			// マップが無い
			return 0;
		}
		return cmap.getCount();
	}

	/**
	 * カウント領域が無効かを設定する。
	 * 
	 * @param b true ならば無効。
	 */
	public void setDead(boolean b) {
		dead = b;
	}

	/**
	 * カウント領域が無効かを得る。
	 * 
	 * @return true ならば無効。
	 */
	public boolean isDead() {
		return dead;
	}

	/**
	 * 隣り合う領域か判断する。
	 * 
	 * 比較対象の4隅のうち2点以上が自分の辺の上にあれば、隣り合う領域とする。
	 * 
	 * @param countMap 比較対象の領域
	 * @return 隣り合う領域ならば true
	 */
	public boolean isNext(CountMap countMap) {
		// 自分のRectangleの4隅の座標を得る。
		List<double[]> corner1 = this.getCorner();
		// 比較対象の4隅の座標を得る。
		List<double[]> corner2 = countMap.getCorner();
		// 辺の上にある点の数を調べる。
		int count = 0;
		// Edges join consecutive corners from getCorner, the last wrapping to the first, so all
		// four sides are tested.
		for (int i = 0; i < corner1.size(); i++) {
			int i2 = i + 1;
			if (i2 >= corner1.size()) {
				i2 = 0;
			}
			// 辺を直線とみなし、直線の傾きと切片を求める。
			double x1 = corner1.get(i)[0];
			double y1 = corner1.get(i)[1];
			double x2 = corner1.get(i2)[0];
			double y2 = corner1.get(i2)[1];
			double slope = 0.0;
			double icept = 0.0;
			boolean def_slope = false;
			// A vertical edge has no slope and is tested by comparing x directly in the else
			// branch.
			if (x1 > x2 || x1 < x2) {
				def_slope = true;
				slope = (y1 - y2) / (x1 - x2);
				icept = y1 - (slope * x1);
			}
			// 点が直線上にあるかを調べる。
			for (int k = 0; k < corner2.size(); k++) {
				double x3 = corner2.get(k)[0];
				double y3 = corner2.get(k)[1];
				boolean on = false;
				if (def_slope) {
					// 直線の場合
					double a = slope * x3;
					a = a - y3;
					a = a + icept;
					double b = Math.sqrt((slope * slope) + 1.0);
					a = Math.abs(a / b);
					if (a < (MIN_SIZE * 0.1)) {
						// xの範囲が含まれていればその直線上にある。
						if (x1 < x2) {
							if (x3 >= x1 && x3 <= x2) {
								on = true;
							}
						} else {
							if (x3 >= x2 && x3 <= x1) {
								on = true;
							}
						}
					}
				} else {
					if (Math.abs(x3 - x1) < (MIN_SIZE * 0.1)) {
						// y軸に平行な直線である。
						if (y1 < y2) {
							if (y3 >= y1 && y3 <= y2) {
								on = true;
							}
						} else {
							if (y3 >= y2 && y3 <= y1) {
								on = true;
							}
						}
					}
				}
				// The tally is shared by all edges, and a corner sitting on one of this cell's
				// corners lies on two edges, so it alone counts twice.
				if (on) {
					// 辺の上にある点である。
					count++;
				}
				// E.g. a smaller cell sharing part of this cell's left side puts two corners on
				// that edge and returns true.
				if (count >= 2) {
					// 2点以上が辺の上にある。
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * 4隅の座標を求める。
	 * 
	 * @return 4隅の座標
	 */
	public List<double[]> getCorner() {
		List<double[]> corner = new ArrayList<double[]>();
		double[] x_ymax = new double[2];
		double[] xmin_ymax = new double[2];
		double[] xmin_ymin = new double[2];
		double[] x_ymin = new double[2];
		x_ymax[0] = xmax;
		x_ymax[1] = ymax;
		xmin_ymax[0] = xmin;
		xmin_ymax[1] = ymax;
		xmin_ymin[0] = xmin;
		xmin_ymin[1] = ymin;
		x_ymin[0] = xmax;
		x_ymin[1] = ymin;
		// 反時計回り
		corner.add(x_ymax);
		corner.add(xmin_ymax);
		corner.add(xmin_ymin);
		corner.add(x_ymin);
		return corner;
	}

	/**
	 * 面積を求める。
	 * 
	 * @return 面積
	 */
	public double getArea() {
		// In squared x-y units; no conversion is applied.
		double x_area = xmax - xmin;
		double y_area = ymax - ymin;
		return x_area * y_area;
	}

	/**
	 * 4分割マップの指定した位置のCountMapを得る。
	 * 
	 * @return 指定した位置が範囲外なら null
	 */
	public CountMap getCountMap(int select) {
		if (select < 0) {
			// パラメータ異常
			return null;
		}
		if (select >= 4) {
			// パラメータ異常
			return null;
		}
		return (map == null) ? null : map[select];
	}

	/**
	 * カウントがゼロの領域を探す。
	 * 
	 * @return 無ければ empty の List
	 */
	public List<CountMap> getZeroCountMap() {
		List<CountMap> zeroList = new ArrayList<CountMap>();
		// Empty cells are never divided, so each one returned is a leaf.
		if (count == 0) {
			// このCountMap毎
			zeroList.add(this);
		} else {
			if (map != null) {
				for (int i = 0; i < 4; i++) {
					if (map[i] != null) {
						zeroList.addAll(map[i].getZeroCountMap());
					}
				}
			}
		}
		return zeroList;
	}

	/**
	 * カウントがゼロでない領域を探す。
	 * 
	 * @return 無ければ empty の List
	 */
	public List<CountMap> getNonZeroCountMap() {
		List<CountMap> nonZeroList = new ArrayList<CountMap>();
		if (count == 0) {
			return nonZeroList;
		} else {
			if (map == null) {
				// 4分割されていなければ、この領域を含める。
				nonZeroList.add(this);
			} else {
				for (int i = 0; i < 4; i++) {
					if (map[i] != null) {
						nonZeroList.addAll(map[i].getNonZeroCountMap());
					}
				}
			}
		}
		return nonZeroList;
	}

	/**
	 * 4分割する。
	 * 
	 * @param pointList 領域内の点
	 */
	private void divide(List<double[]> pointList) {
		double xa = (xmax + xmin) * 0.5;
		double ya = (ymax + ymin) * 0.5;
		List<double[]> list_1 = new ArrayList<double[]>();
		List<double[]> list_2 = new ArrayList<double[]>();
		List<double[]> list_3 = new ArrayList<double[]>();
		List<double[]> list_4 = new ArrayList<double[]>();
		String id_1 = id + "0";
		String id_2 = id + "1";
		String id_3 = id + "2";
		String id_4 = id + "3";
		for (int i = 0; i < pointList.size(); i++) {
			double[] point = pointList.get(i);
			// Points on a midline go to the right or upper side; children run 0 upper right, 1
			// upper left, 2 lower left, 3 lower right.
			if (point[0] >= xa) {
				if (point[1] >= ya) {
					list_1.add(point);
				} else {
					list_4.add(point);
				}
			} else {
				if (point[1] >= ya) {
					list_2.add(point);
				} else {
					list_3.add(point);
				}
			}
		}
		boolean next = true;
		// カウント数が最小値未満の場合には、以下の処理をする。
		// カウントの無い子領域が2つか3つあれば、もう1段下の処理をする。
		if (this.getCount() < MIN_COUNT) {
			next = false;
			int zero_count = 0;
			if (list_1.size() == 0) {
				zero_count++;
			}
			if (list_2.size() == 0) {
				zero_count++;
			}
			if (list_3.size() == 0) {
				zero_count++;
			}
			if (list_4.size() == 0) {
				zero_count++;
			}
			if (zero_count == 2 || zero_count == 3) {
				// 無効領域の補完。
				next = true;
			}
		}
		// Children with no points stay leaves whatever next is.
		map = new CountMap[4];
		map[0] = new CountMap(id_1, xa, xmax, ya, ymax, list_1, next);
		map[1] = new CountMap(id_2, xmin, xa, ya, ymax, list_2, next);
		map[2] = new CountMap(id_3, xmin, xa, ymin, ya, list_3, next);
		map[3] = new CountMap(id_4, xa, xmax, ymin, ya, list_4, next);
	}

	/**
	 * 与えられた測定位置が含まれるかを示す。
	 * 
	 * @param pix 測定位置
	 * @return 含まれている場合 true
	 */
	public boolean contains(double[] pix) {
		// Half-open bounds put a point on a shared edge into exactly one of two adjacent cells.
		if (pix[0] >= xmin && pix[0] < xmax) {
			if (pix[1] >= ymin && pix[1] < ymax) {
				return true;
			}
		}
		return false;
	}

	@Override
	public String toString() {
		// This xmin xmax ymin ymax line is the format of dead.dat and mask.dat.
		StringBuffer buf = new StringBuffer();
		buf.append(xmin).append(" ").append(xmax).append(" ").append(ymin).append(" ").append(ymax);
		return buf.toString();
	}
}
