package jp.ac.calronor.jvo.infra.astro.wcs;

import jp.ac.calronor.jvo.infra.astro.FITSException;

import nom.tam.fits.Header;

/**
 * Read-only view of the world coordinate system keywords of a FITS header, with
 * setHeader/getHeader to swap the header. Getters throw FITSException when a keyword they need is
 * absent. Arrays are indexed by axis starting at 0, so element 0 belongs to the keywords ending in
 * 1. Four-element matrices are stored row by row: {m11, m12, m21, m22}.
 */
public interface WCS
{

	/**
	 * Projection codes returned by getPrjcode. WCS_PIX is -1 so that "no projection" sorts below
	 * every real one. The codes are stable integers, so new projections must take new numbers, not
	 * reuse old ones. WCSImpl only ever returns WCS_TAN or WCS_SIN.
	 */
	final static int WCS_PIX = -1; // no projection (corresponding to strings 'LAMBDA' 'LINEAR' 'PIXEL')
	final static int WCS_LIN = 0; // linear projection (corresponding to strings 'LAMBDA' 'LINEAR' 'PIXEL'
	final static int WCS_AZP = 1; // zenithal perspective projection
	final static int WCS_SZP = 2; // slant zenithal perspective projection
	final static int WCS_TAN = 3; // gnomonic projection
	final static int WCS_SIN = 4; // orthographic projection
	final static int WCS_STG = 5; // stereographic projection
	final static int WCS_ARC = 6; // zenithal = azimuthal equidistant projection
	final static int WCS_ZPN = 7; // zenithal polynomial projection
	final static int WCS_ZEA = 8; // zenithal equal area projection
	final static int WCS_AIR = 9; // Airy's zenithal projection
	final static int WCS_CYP = 10; // cylindrical perspective projection
	final static int WCS_CAR = 11; // cylindrical equidistant projection
	final static int WCS_MER = 12; // Mercator's cylindrical projection
	final static int WCS_CEA = 13; // cylindrical equal area projection
	final static int WCS_COP = 14; // conic perspective projection
	final static int WCS_COD = 15; // conic equidistant (conic equal arc) projection
	final static int WCS_COE = 16; // conic equal area projection
	final static int WCS_COO = 17; // conic orthomorphic (conformal) projection
	final static int WCS_BON = 18; // Bonne
	final static int WCS_PCO = 19; // polyconic projection
	final static int WCS_SFL = 20; // Sanson-Flamsteed projection (same as Global Sinusoidal
	final static int WCS_PAR = 21; // parabolic projection
	final static int WCS_AIT = 22; // Aitoff projection
	final static int WCS_MOL = 23; // Molleweide's projection
	final static int WCS_CSC = 24; // COBE quadrilateralized spherical cube projection
	final static int WCS_QSC = 25; // quadrilateral projection
	final static int WCS_TSC = 26; // tangential projection
	final static int WCS_NCP = 27; // special COsine projection (NCP is equivalent to SIN, indicating a sine projection)
	final static int WCS_GLS = 28; // GLobal Sinusoidal projection (same as Sanson-Flamsteed)
	final static int WCS_DSS = 29; // Digitized Sky Survey
	final static int WCS_PLT = 30; // plate solution fit
	final static int WCS_TNX = 31; // NOAO IRAF projection (plate + zpx)
	
	
	/**
	 * Coordinate system codes returned by getSysWCS, numbered from 1. WCSImpl only yields J2000,
	 * B1950 and GALACTIC. They share numbers with the conversion modes below (WCS_J2000 and
	 * WCS_ALT are both 1), so a value is only meaningful next to the call that produced it.
	 */
	final static int WCS_J2000 = 1;
	final static int WCS_B1950 = 2;
	final static int WCS_GALACTIC = 3;
	final static int WCS_ECLIPTIC = 4;
	final static int WCS_ALTAZ = 5;
	final static int WCS_LINEAR = 6;
	final static int WCS_NPOLE = 7;
	final static int WCS_SPA = 8;
	final static int WCS_PLANET = 9;
	final static int WCS_XY = 10;
	
	/**
	 * Conversion mode flags, numbered from 0. They are a separate set from the coordinate system
	 * codes and must not be compared with them.
	 */
	final static int WCS_BEST = 0; /* Use conversion best for image */
	final static int WCS_ALT = 1;  /* Use alternate conversion (linear for DSS) */
	final static int WCS_OLD = 2;  /* Use old conversion routine (in place always) */
	final static int WCS_NEW = 3;  /* Use new conversion routine (now linear WCS only) */
	
	/**
	 * ヘッダの設定
	 * @param header
	 */
	void setHeader(Header header);
	
	/**
	 * ヘッダの取得
	 * @return hdr
	 */
	Header getHeader();
	
	/**
	 * 基準点x 座標（天球座標の場合はRa） を取得 　
	 * Alias of double[] getCRVAL() throw FITSException
	 * 
	 * @return 基準点x座標
	 * @exception FITSException
	 */
	double getXref() throws FITSException;

	/**
	 * 基準点y 座標（天球座標の場合はdec） を取得 　
	 * Alias of double[] getCRVAL() throw FITSException
	 * 
	 * @return 基準点y座標
	 * @exception FITSException
	 */
	double getYref() throws FITSException;

	/**
	 * 基準点のx ピクセル座標 を取得 　 
	 * Alias of double[] getCRPIX() throw FITSException
	 * 
	 * @return 基準点x 座標
	 * @exception FITSException
	 */
	double getXrefpix() throws FITSException;

	/**
	 * 基準点のy ピクセル座標 を取得　
	 * Alias of double[] getCRPIX() throw FITSException
	 * 
	 * @return 基準点y 座標
	 * @exception FITSException
	 */
	double getYrefpix() throws FITSException;

	/**
	 * x 方向の分解能 CDELT1 を取得　
	 * Alias of double[]　getCDELT() throw FITSException
	 * 
	 * @return x 方向の分解能
	 * @exception FITSException
	 */
	double getXinc() throws FITSException;

	/**
	 * y 方向の分解能 CDELT2 を取得　
	 * Alias of double[] getCDELT() throw FITSException
	 * 
	 * @return y 方向の分解能
	 * @exception FITSException
	 */
	double getYinc() throws FITSException;

	/**
	 * 各axisの長さのIntegerの配列 を取得　
	 * 2次元の場合、長さ２のベクトル
	 * @return 各axisの長さ
	 * @exception FITSException
	 */
	int[] getNpixels() throws FITSException;
	
	/**
	 * x,y 軸の単位（文字列）の配列 を取得　
	 * 2 次元の場合、長さ２のベクトル
	 * 
	 * @return x, y 軸の単位
	 * @exception FITSException
	 */
	String[] getUnit() throws FITSException;
	
	/**
	 * 画像の座標系のxy 軸の、天球座標系の北からの角度(degree) を取得　
	 * 
	 * @return xy 軸の、天球座標系の北からの角度(degree)
	 * @exception FITSException
	 */ 
	double getRot() throws FITSException;
	
	/**
	 * 回転行列の成分の配列(unit=度/pixel) を取得　
	 * 2 次元の場合、長さ４のベクトル
	 * @return 回転行列の成分:{cd[0],cd[1],cd[2],cd[3]}の長さ4のベクトル
	 * @exception FITSException
	 */ 
	double[] getCD() throws FITSException;

	
	/**
	 * CD 行列の逆行列（回転行列）を取得
	 * 天球座標系を値とするFITS画像にて，
	 * ピクセル位置から天球座標位置への投影を再計算したい時に使用する．　
	 * 2 次元の場合、長さ４のベクトル
	 * 
	 * @return CD 行列の逆行列の成分配列:{dc[0],dc[1],dc[2],dc[3]}の長さ4のベクトル
	 * @exception FITSException
	 */ 
	double[] getDC() throws FITSException;

	/**
	 * 架空投影の赤道座標の等価を取得（年）
	 * 
	 * @return 赤道座標の等価
	 * @exception FITSException
	 */ 
	double getEquinox() throws FITSException;

	/**
	 * 画像の次元を取得　
	 * 二次元画像の場合, getNAXIS()はこの場合 2 を返す。
	 * @return 次元
	 * @exception FITSException
	 */ 
	int getNAXIS() throws FITSException;

	/**
	 * x 方向のピクセル数 NAXIS1 を取得
	 * 
	 * @return x 方向のピクセル数
	 * @exception FITSException
	 */
	int getNxpix() throws FITSException;

	/**
	 * y 方向のピクセル数 NAXIS2 を取得
	 * 
	 * @return y 方向のピクセル数
	 * @exception FITSException
	 */
	int getNypix() throws FITSException;

	
	/**
	 * 座標参照点x 座標（天球座標の場合はRa） の配列を取得　
	 * 2 次元の場合、長さ２のベクトル
	 * 
	 * @return 座標参照点x 座標の配列:{crval[0],crval[1]}の長さ2のベクトル
	 * @exception FITSException
	 */
	double[] getCRVAL() throws FITSException;

	/**
	 * 座標参照点のピクセル座標の配列を取得　
	 * 2 次元の場合、長さ２のベクトル
	 * 
	 * @return 座標参照点のピクセル座標の配列:{crpix[0],crpix[1]}の長さ2のベクトル
	 * @exception FITSException
	 */
	double[] getCRPIX() throws FITSException;

	/**
	 * ピクセルの分解能を取得 (unit = degree/mm, inch, um, etc.)
	 * 2 次元の場合、長さ２のベクトル
	 * 
	 * @return ピクセルの分解能 {cdelt[0],cdelt[1]}の長さ2のベクトル
	 * @exception FITSException
	 */
	double[] getCDELT() throws FITSException;

	/**
	 * 2 次元回転行列を取得 　
	 * getRot() throw FITSExceptionを用いる場合は無視可能
	 * 2 次元の場合、長さ4のベクトル
	 * 
	 * @return 2 次元回転行列 {pc[0],pc[1],pc[2],pc[3]}の長さ4のベクトル
	 * @exception FITSException
	 */
	double[] getPC() throws FITSException;


	/**
	 * 投影モード(WCS_*)
	 * 
	 * @return 投影モード（例えば：TAN ==> WCS_TAN =3 , SIN ==> WCS_SIN = 4, etc.)
	 * @exception FITSException
	 */
	int getPrjcode() throws FITSException;

	/**
	 * CD 行列が存在したら true ,CROTA / CDELT (or CDELTn) だけなら false を返す　
	 * isRotmat() は、下記getXinc(), getYinc(), getRot()等を使用する場合は使わないで良い。
	 * 
	 * @return CD行列が存在したら
	 * @exception FITSException
	 */
	boolean isRotmat() throws FITSException;
	
	/**
	 * x y 軸が入れ替わっているかを返す
	 * 
	 * @return x y 軸が入れ替わっていれば true
	 * @exception FITSException
	 */
	boolean isCoorflip() throws FITSException;
	
	/**
	 * x y 軸のタイプ（文字列）の配列を取得　
	 * 2次元の場合、{"RA---TAN","DEC--TAN"}， etc.による長さ２のベクトル
	 * 
	 * @return xy軸のタイプの文字列の配列:{Ra--TAN","DEC--TAN"}の長さ2のベクトル
	 * @exception FITSException
	 */
	String[] getCTYPE() throws FITSException;
	
	/**
	 * x y 軸の座標系を返す 
	 * {WCS_J2000,WCS_B1950,WCS_GALACTIC,WCS_ECLIPTIC,} を返す場合あり（評価中）
	 * @return 二次元画像の座標系{WCS_*}
	 * @exception FITSException
	 */
	int getSysWCS() throws FITSException;

}
