package jp.ac.calronor.jvo.infra.astro;

/**
* 天文用語定数
*/
public class AstronomicalConst {

    /** 光速 [m/s] */
    public static final double c = 2.99792458e+08;                      // m/s

    /** プランク定数 [J s] */
    public static final double h = 6.62606896e-34;                      // J s   Planck constant

    /** 換算プランク定数 [J s] */
    public static final double h_bar = 1.05457266e-34;                  // J s   h-bar 

    /** [J] <--> [eV] 1 eV = 1.60217653e-19 J */
    public static final double eV = 1.60217653e-19;                     // J
}
