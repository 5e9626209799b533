package jp.ac.calronor.jvo.infra.util;

import java.util.StringTokenizer;

import jp.ac.calronor.jvo.infra.VOException;
import jp.ac.calronor.jvo.infra.astro.wcs.WCSUtilities;
import jp.ac.calronor.jvo.infra.log.JVOLogger;
import jp.ac.calronor.jvo.infra.net.NameResolverProxy;
import jp.ac.calronor.jvo.infra.net.NameResolverResult;

/**
 * 座標関連のユーティリティークラス
 * 
 */
public class Coordinate {
    /**
     * Accepted radius units. Matching in checkRadius and convertDegRadius ignores case, so
     * "ArcMin" is valid.
     */
    public static final String RADIUS_UNIT_ARCSEC = "arcsec";
    public static final String RADIUS_UNIT_ARCMIN = "arcmin";
    public static final String RADIUS_UNIT_DEG = "deg";

	/**
	 * 引数が座標値かどうかの判定を行う
	 * 形式1: 数値, 数値(半角カンマ+半角スペースでも可) e.g. "10.8 , 41.7 ", "10.5 41.2"
	 * 形式2: 時, 分, 秒：度, 分, 秒 e.g. "00:42:30 +41:12:00"
     * 座標値の場合にtrue を返し、座標値ではない場合にfalse を返す
	 * 
	 * @param center 形式1: 数値, 数値(半角カンマ+半角スペースでも可) e.g. "10.8 , 41.7 ", "10.5 41.2"
	 * 			  形式2: 時, 分, 秒：度, 分, 秒(":"を使うこと) e.g. "00:42:30 +41:12:00"
     * @return true: 引数が座標値の場合, false: 座標値ではない場合
	 */
    public static boolean isCoords(String center) {
		// Null or blank input throws instead of returning false, so callers must guard before
		// asking.
		if(center == null || "".equals(center.trim())){
			// center が null の場合
	        String msg = "region center is not specified";
	        throw new IllegalArgumentException(msg);
		}
		
        // arg = "08:34:08.7 +21:34:00"
        String coords = center.replace(',', ' ');
        StringTokenizer st = new StringTokenizer(coords);
        // Commas have become spaces, so "10.8 , 41.7" gives two tokens. "00 42 30 +41 12 00" gives
        // six tokens and is rejected.
        if (st.countTokens() != 2) {
            return false;
        }

        boolean isCoords = false;       
        double coord1     = Double.NaN; // R.A. value [deg.]
        double coord2     = Double.NaN; // Dec. value [deg.]
        String s1 = st.nextToken();
        String s2 = st.nextToken();

        // Only the first token picks the format. If it has colons and the second token does not,
        // the second tokenizer has one part and the result is false.
        if (s1.indexOf(":") >= 0) {
            // Assume to be H:M:S and D:M:S format.
            StringTokenizer st1 = new StringTokenizer(s1, ":");
            StringTokenizer st2 = new StringTokenizer(s2, ":");
            if (st1.countTokens() == 3 && st2.countTokens() == 3) {
                try {
                    int hh1 = Integer.parseInt(st1.nextToken());
                    int mm1 = Integer.parseInt(st1.nextToken());
                    double ss1 = Double.parseDouble(st1.nextToken());
                    // Hours to degrees: "00:42:30" is (0 + 42/60 + 30/3600)/24*360 = 10.625.
                    coord1 = ((double)hh1 + mm1/60.0 + ss1/60.0/60.0)/24.0*360.0;
                    
                    String d2 = st2.nextToken();
                    int dd2 = Integer.parseInt(d2);
                    int mm2 = Integer.parseInt(st2.nextToken());
                    double ss2 = Double.parseDouble(st2.nextToken());
                    // Minutes and seconds take the sign of the degree field's text: "+41:12:00" is
                    // 41.2, "-41:12:00" is -41.2 and "-00:30:00" is -0.5.
                    if (!d2.startsWith("-")) {
                        coord2 = (double)dd2 + mm2/60.0 + ss2/60.0/60.0;
                    } else {
                        coord2 = (double)dd2 - mm2/60.0 - ss2/60.0/60.0;
                    }
                    isCoords = true;
                } catch (Exception ex) {
                    isCoords = false;
                }
            }
        } else {
            // Assume to be decimal format: ra dec
            try {
                // Double.parseDouble also accepts "NaN" and "Infinity", so this reports true for
                // them.
                coord1 = Double.parseDouble(s1);
                coord2 = Double.parseDouble(s2);
                isCoords = true;
            } catch (Exception ex) {
                isCoords = false;
            }
        }
        return isCoords;
    }

    /**
     * 
     * @param center
     *            形式1: 数値, 数値(半角カンマ+半角スペースでも可) e.g. "10.8 , 41.7 ", "10.5 41.2"
     *            形式2: 時, 分, 秒：度, 分, 秒 e.g. "00:42:30 +41:12:00"
     *            形式3: 天体名 e.g. "m87"
     * @param frame 座標系 ("B1950_FK4", "J2000_FK5", "J2000_IRC", "GALACTIC" または null)
     * @return double[0]: ra, double[1]: dec
     */
    public static double[] parseRegionCenter(String center, String frame) {
    	double[] crd1 = parseRegionCenter(center);
    	double[] crd2 = new double[2];

    	// B1950_FK4 and GALACTIC are converted through WCSUtilities. The two J2000 frames and a
    	// null frame are copied unchanged. Any other name throws.
    	if (frame != null) {
    		// frame 指定あり
			if ("B1950_FK4".equals(frame)) {
				// _fk425 を使って1950基準から2000基準に変換.
                crd2 = WCSUtilities.fk425(crd1[0], crd1[1]);		
			} else if ("J2000_FK5".equals(frame)) {
                crd2 = new double[2];
                crd2[0] = crd1[0];
                crd2[1] = crd1[1];			
			} else if ("J2000_IRC".equals(frame)) {
                crd2 = new double[2];
                crd2[0] = crd1[0];
                crd2[1] = crd1[1];
			} else if ("GALACTIC".equals(frame)) {
                crd2 = WCSUtilities.gal2fk5(crd1[0], crd1[1]);
			} else {
				String msg = "unknown coordinate frame: " + frame;
		        throw new IllegalArgumentException(msg);		
			}
    	} else {
    		// frame 指定なし（従来型）
            crd2[0] = crd1[0];
            crd2[1] = crd1[1];
    	}

    	return crd2;
    }

    /**
     * 
     * @param center
     *            形式1: 数値, 数値(半角カンマ+半角スペースでも可) e.g. "10.8 , 41.7 ", "10.5 41.2"
     *            形式2: 時, 分, 秒：度, 分, 秒 e.g. "00:42:30 +41:12:00"
     *            形式3: 天体名 e.g. "m87"
     * @return double[0]: ra, double[1]: dec
     */
    public static double[] parseRegionCenter(String center) {
    	if(center == null || "".equals(center.trim())){
    		// center が null の場合
            String msg = "region center is not specified";
            throw new IllegalArgumentException(msg);
    	}

    	// arg = "08:34:08.7 +21:34:00"
        String coords = center.replace(',', ' ');
        double coord1 = Double.NaN; 	// [deg]
        double coord2 = Double.NaN;		// [deg]

        boolean isCoords = false;
        // Anything that is not exactly two tokens skips parsing and goes to the name resolver.
        StringTokenizer st = new StringTokenizer(coords);
        if (st.countTokens() == 2) {
            String s1 = st.nextToken();
            String s2 = st.nextToken();

            if (s1.indexOf(":") >= 0) {
                // Assume to be H:M:S and D:M:S format.
                StringTokenizer st1 = new StringTokenizer(s1, ":"); //R.A.
                StringTokenizer st2 = new StringTokenizer(s2, ":"); //Dec.
                if (st1.countTokens() == 3 && st2.countTokens() == 3) {
                    try {
                        int hh1 = Integer.parseInt(st1.nextToken());
                        int mm1 = Integer.parseInt(st1.nextToken());
                        double ss1 = Double.parseDouble(st1.nextToken());
                        coord1 = ((double)hh1 + mm1/60.0 + ss1/60.0/60.0)/24.0*360.0;
                        
                        String d2 = st2.nextToken();
                        int dd2 = Integer.parseInt(d2);
                        int mm2 = Integer.parseInt(st2.nextToken());
                        double ss2 = Double.parseDouble(st2.nextToken());
                        if (!d2.startsWith("-")) {
                            coord2 = (double)dd2 + mm2/60.0 + ss2/60.0/60.0;
                        } else {
                            coord2 = (double)dd2 - mm2/60.0 - ss2/60.0/60.0;
                        }
                        isCoords = true;
                    } catch (Exception ex) {
                        isCoords = false;
                    }
                }
            } else {
                // Assume to be decimal format: ra dec
                try {
                    coord1 = Double.parseDouble(s1);
                    coord2 = Double.parseDouble(s2);
                    isCoords = true;
                } catch (Exception ex) {
                    isCoords = false;
                }
            }
        }

        // Names reach the resolver, and so do malformed pairs such as "10.5 abc". The resolver is
        // given the comma-replaced text, not the original.
        if (!isCoords) {
            // Resolve by Name Resolver.
            try {
                NameResolverProxy proxy = new NameResolverProxy();

                NameResolverResult result = null;
                try {
					result = proxy.getCoordinate(coords);
				} catch (VOException e) {
					// Resolver failures surface as IllegalArgumentException, the same type as
					// every other rejection here.
					throw new IllegalArgumentException(e);
				}
                // A non-OK status leaves both coordinates NaN, which the check below turns into an
                // exception.
                if ("OK".equals(result.getStatus())) {
                    String[] crd = result.getCoordDegJ2000(); // crd[0]=ra, crd[1]=dec
                    coord1 = Double.parseDouble(crd[0]);
                    coord2 = Double.parseDouble(crd[1]);
                } else {
                    coord1 = Double.NaN;
                    coord1 = Double.NaN;
                }

            } catch (IllegalArgumentException ex) {
                throw ex;
            }

        }

        // Reached by unparsed input, an unresolved name, or a literal "NaN" coordinate.
        if (Double.isNaN(coord1) || Double.isNaN(coord2)) {
            // 座標の解析に失敗した場合
            throw new IllegalArgumentException("target coordinates not resolved for: " + center);
        }

        double[] crd2 = new double[2];
        crd2[0] = coord1;
        crd2[1] = coord2;

        // 範囲チェック
        StringBuffer crdErr = new StringBuffer();
        // Both checks run before throwing, so one message lists every error, joined by HTML <BR>.
        // R.A. is not wrapped: any value from -360 to 360 inclusive passes as given. Dec. passes
        // from -90 to 90 inclusive.
        if ((crd2[0] < -360.0) || (crd2[0] > 360.0)) {
            crdErr.append("coord1 is out of range: ["
                    + crd2[0] + "] It should be in the range from -360 to +360.<BR>");
        }
        if ((crd2[1] < -90.0) || (crd2[1] > 90.0)) {
            crdErr.append("coord2 is out of rage: ["
                    + crd2[1] + "] It should be in the range from -90 to +90.<BR>");
        }
        if(crdErr.length() > 0){
            throw new IllegalArgumentException(crdErr.toString());
        }

        return crd2;
    }

    /**
     * 与えられた半径を[deg]で返す
     * @param size 半径
     * @param unit 単位
     * @return 半径[deg]
     */
    public static double getRadiusOfDeg(String size, String unit){
        // Null or non-numeric text throws IllegalArgumentException here, before the unit is looked
        // at.
        double dsize = parseDouble(size);
        return getRadiusOfDeg(dsize, unit);
    }

    /**
     * 与えられた半径を[deg]で返す
     * @param size 半径
     * @param unit 単位
     * @return 半径[deg]
     */
    public static double getRadiusOfDeg(double size, String unit){
        // Validates the unit and range first. convertDegRadius then repeats the range check and
        // does the conversion.
        checkRadius(size, unit);
        return (convertDegRadius(size, unit));
    }


    /**
     * 与えられた半径が正常な形式かチェック.
     * @param size 半径
     * @exception IllegalArgumentException 与えられた Radius が正常でない場合
     */
    public static void checkRadius(String size) {
        checkRadius(size, null);
    }

    /**
     * 与えられた半径が正常な形式かチェック
     * @param size 半径
     * @param unit 単位
     * @exception IllegalArgumentException 与えられた Radius が正常でない場合
     */
    public static void checkRadius(String size, String unit) {
        double dsize = parseDouble(size);
        checkRadius(dsize, unit);
    }

    /**
     * 与えられた半径が正常な形式かチェック.
     * @param size 半径
     * @exception IllegalArgumentException 与えられた Radius が正常でない場合
     */
    public static void checkRadius(double size){
        checkRadius(size, null);
    }

    /**
     * 与えられた半径が正常な形式かチェック
     * @param size 半径
     * @param unit 単位
     * @exception IllegalArgumentException 与えられた Radius が正常でない場合
     */
    public static void checkRadius(double size, String unit) {
        // 単位未指定の場合には"deg"をセットする
        if (unit == null || "".equals(unit.trim())) {
            // A null or blank unit means degrees. convertDegRadius also treats anything but arcsec
            // or arcmin as degrees, so both agree.
            unit = RADIUS_UNIT_DEG;
        }

        // 単位のチェック
        if(!(RADIUS_UNIT_ARCSEC.equalsIgnoreCase(unit)
                || RADIUS_UNIT_ARCMIN.equalsIgnoreCase(unit)
                || RADIUS_UNIT_DEG.equalsIgnoreCase(unit))){
            JVOLogger.error("unit is illegal. value=["+unit+"]");
            throw new IllegalArgumentException("unit is illegal. value=["+unit+"]");
        }
        // 半径の範囲チェック
        convertDegRadius(size,unit);
    }


    /**
     * 与えられた半径を[deg]へ変換する
     * @param value 半径
     * @param unit 単位
     * @return 半径[deg]
     * @exception IllegalArgumentException 与えられた Radius が正常でない場合
     */
    private static double convertDegRadius(double value, String unit ) {
        double radius = 0.0d;
        // 指定された単位が"arcsec/arcmin"の場合に"deg"に変換
        if(RADIUS_UNIT_ARCSEC.equalsIgnoreCase(unit)) {
            // 1800 arcsec and 30 arcmin both give 0.5 deg.
            radius = value / 60d / 60d;
        } else if(RADIUS_UNIT_ARCMIN.equalsIgnoreCase(unit)) {
            radius = value / 60d;
        } else {
            // "deg"が指定されている場合はそのまま
            radius = value;
        }
        // 半径の範囲を[deg]でチェック(90未満)
        if ((radius < 0) || (radius >= 90)) {
            // The check is in degrees on [0, 90): 5400 arcmin (90 deg) is rejected, but the
            // message quotes the value in its own unit.
            JVOLogger.error("radius is out of range: ["
                    + value + "] It should be in the range from 0 to 90.");
            throw new IllegalArgumentException("radius is out of range: ["
                    + value + "] It should be in the range from 0 to 90.");
        }
        return radius;
    }

    /**
     * 与えられた文字列を数値に変換する
     * @param size 半径
     * @return 数値
     * @exception IllegalArgumentException 与えられた Radius が正常でない場合
     */
    private static double parseDouble(String size){
        if(size == null){
            JVOLogger.error("size is null");
            throw new IllegalArgumentException("size is null");
        }
        double dsize = 0.0;
        try{
            dsize = Double.parseDouble(size);
        }catch(NumberFormatException e){
            JVOLogger.error("size is not number. value=["+size+"]");
            throw new IllegalArgumentException("size is not number. value=["+size+"]");
        }
        return dsize;
    }
}
