/*
 * Defines a fixed set of photometric band constants. Each constant holds an integer id that
 * indexes both the name table and the wavelength switch. Instances come only from the private
 * constructor through the 23 public static fields, so ids 0 through 22 are the only ones ever
 * stored. toString and wavelength both read by that id, so the name table and the switch must stay
 * in step.
 */
package jp.ac.calronor.jvo.infra.units;

public class Band {
	/**
	 * Position n holds the name for id n. For example, r2 holds id 16 and strValue[16] is "r'", so
	 * inserting a name anywhere but the end shifts the toString of every later band.
	 */
	private static String[] strValue = new String[] {
		"U", "B", "V", "R", "I", "Uc", "Bc", "Vc", "Rc", "Ic",
		"g", "r", "i", "z", "u'", "g'", "r'", "i'", "z'", "J", "H", "K", "Ks"
	};
	private static final int _U = 0;
	private static final int _B = 1;
	private static final int _V = 2;
	private static final int _R = 3;
	private static final int _I = 4;
	private static final int _Uc = 5;
	private static final int _Bc = 6;
	private static final int _Vc = 7;
	private static final int _Rc = 8;
	private static final int _Ic = 9;
	private static final int _g = 10;
	private static final int _r = 11;
	private static final int _i = 12;
	private static final int _z = 13;
	private static final int _uPrime = 14;
	private static final int _gPrime = 15;
	private static final int _rPrime = 16;
	private static final int _iPrime = 17;
	private static final int _zPrime = 18;
	private static final int _J = 19;
	private static final int _H = 20;
	private static final int _K = 21;
	private static final int _Ks = 22;
	static public final Band U = new Band(_U);
	static public final Band B = new Band(_B);
	static public final Band V = new Band(_V);
	static public final Band R = new Band(_R);
	static public final Band I = new Band(_I);
	static public final Band Uc = new Band(_Uc);
	static public final Band Bc = new Band(_Bc);
	static public final Band Vc = new Band(_Vc);
	static public final Band Rc = new Band(_Rc);
	static public final Band Ic = new Band(_Ic);
	static public final Band g = new Band(_g);
	static public final Band r = new Band(_r);
	static public final Band i = new Band(_i);
	static public final Band z = new Band(_z);
	static public final Band u2 = new Band(_uPrime);
	static public final Band g2 = new Band(_gPrime);
	static public final Band r2 = new Band(_rPrime);
	static public final Band i2 = new Band(_iPrime);
	static public final Band z2 = new Band(_zPrime);
	static public final Band J = new Band(_J);
	static public final Band H = new Band(_H);
	static public final Band K = new Band(_K);
	static public final Band Ks = new Band(_Ks);

	/**
	 * The id is set once by the constructor. The class does not override equals, so two Band
	 * references compare equal only when they are the same constant.
	 */
	private int value;

	/**
	 * The constructor, this is private as it is not to be used outside.
	 */
	private Band(int value) {
		this.value = value;
	}
	/*
	  === Eff. Wavelength === 
	  U         : 365nm 
	  B         : 440nm
	  V         : 550nm 
	  R         : 630nm
	  I         : 900nm 
	  J         : 1260nm
	  H         : 1600nm
	  K         : 2200nm
	  g         : 520nm
	  r         : 670nm
	  i         : 790nm
	  z         : 910nm
	  u'        : 355.1nm
	  g'        : 468.6nm
	  r'        : 616.5nm
	  i'        : 748.1nm
	  z'        : 893.1nm
	*/
	public double wavelength() {
		switch(value) {
		case _U : return 365.0;
		case _B : return 440.0;
		case _V : return 550.0;
		case _R : return 630.0;
		case _I : return 900.0;
		case _Uc : return 365.0;
		case _Bc : return 440.0;
		case _Vc : return 550.0;
		case _Rc : return 760.0;
		case _Ic : return 800.0;
		case _g : return 520.0;
		case _r : return 670.0;
		case _i : return 790.0;
		case _z : return 910.0;
		case _uPrime :	return 355.1; 
		case _gPrime :	return 468.6;
		case _rPrime :	return 616.5;
		case _iPrime :	return 748.1;
		case _zPrime :	return 893.1;
		case _J : return 1260.0;
		case _H : return 1600.0;
		case _K : return 2200.0;
		case _Ks : return 2150.0;
		default : throw new IllegalStateException("unexpected band id: " + this.value);
		}
	}

	@Override
	public String toString() {
		// Indexes strValue directly by id, so Ks (id 22) yields the last entry, "Ks".
		return strValue[value];
	}
}
