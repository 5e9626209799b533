package jp.ac.calronor.jvo.infra.astro.wcs;

import jp.ac.calronor.jvo.infra.astro.FITSException;

/**
 * 座標系の変換と，ピクセル座標から天球座標への変換を行うユーティリティ。
 * 角度はすべて度で，赤経・銀経は 0 以上 360 未満で返す。
 */
public class WCSUtilities
{

	/** B1950 FK4 の E 項 (rad) */
	private static final double[] A = { -1.62557e-6, -0.31919e-6, -0.13843e-6 };

	/**
	 * FK4 (B1950) から FK5 (J2000) への変換行列のうち位置ベクトルに掛かる列。
	 * 上 3 行は位置，下 3 行は見かけの固有運動 (arcsec/ユリウス世紀) を与える
	 */
	private static final double[][] EM = {
		{ 0.9999256782, -0.0111820611, -0.0048579477 },
		{ 0.0111820610, 0.9999374784, -0.0000271765 },
		{ 0.0048579479, -0.0000271474, 0.9999881997 },
		{ -0.000551, -0.238565, 0.435739 },
		{ 0.238514, -0.002667, -0.008541 },
		{ -0.435623, 0.012254, 0.002117 } };

	/** (B1950.0 - J2000.0) のユリウス年数を，rad/年と arcsec/世紀の比で割った値 */
	private static final double EPOCH_FACTOR =
		((2433282.42345905 - 2451545.0) / 365.25) / (100.0 * 206264.806247096355);

	/** J2000 赤道座標から銀河座標への回転行列 (行ごと) */
	private static final double[][] JGAL = {
		{ -0.054875539726, -0.873437108010, -0.483834985808 },
		{ 0.494109453312, -0.444829589425, 0.746982251810 },
		{ -0.867666135858, -0.198076386122, 0.455983795705 } };

	/**
	 * B1950 (FK4) の赤経・赤緯を J2000 (FK5) に変換する。
	 * 元期 B1950 の位置とし，E 項を除いて変換する (FK5 での固有運動は 0 とする)。
	 *
	 * @param ra B1950 赤経 (度)
	 * @param dec B1950 赤緯 (度)
	 * @return {J2000 赤経, J2000 赤緯} (度)
	 */
	public static double[] fk425(double ra, double dec)
	{
		double[] r0 = radec2xyz(ra, dec);

		// E 項を除く
		double w = r0[0] * A[0] + r0[1] * A[1] + r0[2] * A[2];
		double[] v1 = new double[3];
		for (int i = 0; i < 3; i++)
		{
			v1[i] = r0[i] - A[i] + w * r0[i];
		}

		// FK5 へ
		double[] v2 = new double[6];
		for (int i = 0; i < 6; i++)
		{
			for (int j = 0; j < 3; j++)
			{
				v2[i] += EM[i][j] * v1[j];
			}
		}

		// FK5 で固有運動 0 となるよう，元期 B1950 の位置に戻す
		for (int i = 0; i < 3; i++)
		{
			v2[i] += EPOCH_FACTOR * v2[i + 3];
		}
		return xyz2radec(v2);
	}

	/**
	 * 銀河座標を J2000 (FK5) の赤経・赤緯に変換する。
	 *
	 * @param l 銀経 (度)
	 * @param b 銀緯 (度)
	 * @return {J2000 赤経, J2000 赤緯} (度)
	 */
	public static double[] gal2fk5(double l, double b)
	{
		double[] g = radec2xyz(l, b);
		double[] v = new double[3];
		for (int i = 0; i < 3; i++)
		{
			for (int j = 0; j < 3; j++)
			{
				v[i] += JGAL[j][i] * g[j];
			}
		}
		return xyz2radec(v);
	}

	/**
	 * J2000 (FK5) の赤経・赤緯を銀河座標に変換する。
	 *
	 * @param ra J2000 赤経 (度)
	 * @param dec J2000 赤緯 (度)
	 * @return {銀経, 銀緯} (度)
	 */
	public static double[] fk52gal(double ra, double dec)
	{
		double[] e = radec2xyz(ra, dec);
		double[] v = new double[3];
		for (int i = 0; i < 3; i++)
		{
			for (int j = 0; j < 3; j++)
			{
				v[i] += JGAL[i][j] * e[j];
			}
		}
		return xyz2radec(v);
	}

	/**
	 * ピクセル座標 (1 始まり) を天球座標に変換する。
	 *
	 * @param wcs 画像の WCS
	 * @param pix {x, y} ピクセル座標
	 * @param sys 出力座標系。WCS.WCS_BEST (0) は画像自身の座標系
	 * @param equinox 出力の分点。0 は画像自身の分点。画像と異なる分点への変換はしない
	 * @return {赤経, 赤緯} (度)
	 * @throws WCSException 変換できない場合
	 */
	public static double[] pix2wcs(WCS wcs, double[] pix, int sys, double equinox) throws WCSException
	{
		if (sys != WCS.WCS_BEST)
		{
			throw new WCSException("unsupported coordinate system : " + sys);
		}
		try
		{
			if (equinox != 0.0 && equinox != wcs.getEquinox())
			{
				throw new WCSException("unsupported equinox : " + equinox);
			}
			double[] pos = new WCSLib(wcs).wcsrev(pix);
			if (pos[0] < 0.0)
			{
				pos[0] += 360.0;
			}
			return pos;
		} catch (FITSException e)
		{
			throw new WCSException(e.getMessage());
		} catch (WCSLibException e)
		{
			throw new WCSException(e.getMessage());
		}
	}

	private static double[] radec2xyz(double ra, double dec)
	{
		double a = Math.toRadians(ra);
		double d = Math.toRadians(dec);
		return new double[] { Math.cos(a) * Math.cos(d), Math.sin(a) * Math.cos(d), Math.sin(d) };
	}

	private static double[] xyz2radec(double[] v)
	{
		double ra = 0.0;
		if (v[0] != 0.0 || v[1] != 0.0)
		{
			ra = Math.toDegrees(Math.atan2(v[1], v[0]));
		}
		if (ra < 0.0)
		{
			ra += 360.0;
		}
		double dec = Math.toDegrees(Math.atan2(v[2], Math.sqrt(v[0] * v[0] + v[1] * v[1])));
		return new double[] { ra, dec };
	}
}
