/*
 * Token kind numbers for the STC lexer, paired with tokenImage, whose entry at each kind's index
 * is the text shown for that token; for example, tokenImage[CIRCLE] is tokenImage[9], the quoted
 * word CIRCLE.
 */
package jp.ac.calronor.jvo.infra.lang;

/**
 * Token literal values.
 */
public interface STCParserImplConstants {

  /**
   * Kinds 1 to 4 have no named constant; their images are space, tab, carriage return and newline.
   */
  int EOF = 0;
  int PLUS_SIGN = 5;
  int MINUS_SIGN = 6;
  int COLON = 7;
  int PERIOD = 8;
  int CIRCLE = 9;
  int BOX = 10;
  int POSITION = 11;
  int FK5 = 12;
  int FK4 = 13;
  int ICRS = 14;
  int GALACTIC = 15;
  int ECLIPTIC = 16;
  int J2000 = 17;
  int B1950 = 18;
  int UNIT = 19;
  int ERROR = 20;
  int RESOLUTION = 21;
  int PIXSIZE = 22;
  int TIME = 23;
  int SIZE = 24;
  int FILL_FACTOR = 25;
  /**
   * Kinds 26 to 37 are patterns rather than fixed words, which is why their images appear in angle
   * brackets instead of quotes.
   */
  int UNSIGNED_INTEGER = 26;
  int EXACT_NUMBER = 27;
  int APPROXIMATE_NUMBER = 28;
  int SIGNED_INTEGER = 29;
  int SIGN = 30;
  int DIGIT = 31;
  int TIMESTAMP = 32;
  int DAY2 = 33;
  int HOUR = 34;
  int MINUTE = 35;
  int SECOND2 = 36;
  int MILSEC = 37;
  int DEG = 38;
  int ARCMIN = 39;
  int ARCSEC = 40;
  /**
   * The images for the units 41 to 51 are lower-case abbreviations such as km, pc and kpc, except
   * YEAR at 50, which is a pattern.
   */
  int METER = 41;
  int MILIMETER = 42;
  int KILOMETER = 43;
  int AU = 44;
  int PARSEC = 45;
  int KILOPARSEC = 46;
  int MEGAPARSEC = 47;
  int SECOND = 48;
  int DAY = 49;
  int YEAR = 50;
  int CENTURY = 51;
  int UNKNOWN = 52;
  int NIL = 53;
  /**
   * TT through LST (54 to 64) are time scale names, and GEOCENTER through PLUTO (65 to 79) are
   * reference positions.
   */
  int TT = 54;
  int TDT = 55;
  int ET = 56;
  int TAI = 57;
  int IAT = 58;
  int UTC = 59;
  int TEB = 60;
  int TDB = 61;
  int TCG = 62;
  int TCB = 63;
  int LST = 64;
  int GEOCENTER = 65;
  int BARYCENTER = 66;
  int HELIOCENTER = 67;
  int TOPOCENTER = 68;
  int GALACTIC_CENTER = 69;
  int EMBARYCENTER = 70;
  int MOON = 71;
  int MERCURY = 72;
  int VENUS = 73;
  int MARS = 74;
  int JUPITER = 75;
  int SATURN = 76;
  int URANUS = 77;
  int NEPTUNE = 78;
  int PLUTO = 79;
  int SPHER2 = 80;
  int UNITSPHER = 81;
  int CART1 = 82;
  int CART2 = 83;
  int CART3 = 84;
  int SPHER3 = 85;
  int ANYOTHER = 86;

  /**
   * DEFAULT shares the value 0 with EOF but is not listed among the token images, where index 0
   * belongs to EOF.
   */
  int DEFAULT = 0;

  /**
   * The array is indexed by kind, so its order must match the constants above; inserting or
   * removing an entry shifts every later image.
   */
  String[] tokenImage = {
    "<EOF>",
    "\" \"",
    "\"\\t\"",
    "\"\\r\"",
    "\"\\n\"",
    "\"+\"",
    "\"-\"",
    "\":\"",
    "\".\"",
    "\"CIRCLE\"",
    "\"BOX\"",
    "\"POSITION\"",
    "\"FK5\"",
    "\"FK4\"",
    "\"ICRS\"",
    "\"GALACTIC\"",
    "\"ECLIPTIC\"",
    "\"J2000\"",
    "\"B1950\"",
    "\"UNIT\"",
    "\"ERROR\"",
    "\"RESOLUTION\"",
    "\"PIXSIZE\"",
    "\"TIME\"",
    "\"SIZE\"",
    "\"FILL_FACTOR\"",
    "<UNSIGNED_INTEGER>",
    "<EXACT_NUMBER>",
    "<APPROXIMATE_NUMBER>",
    "<SIGNED_INTEGER>",
    "<SIGN>",
    "<DIGIT>",
    "<TIMESTAMP>",
    "<DAY2>",
    "<HOUR>",
    "<MINUTE>",
    "<SECOND2>",
    "<MILSEC>",
    "\"DEG\"",
    "\"ARCMIN\"",
    "\"ARCSEC\"",
    "\"m\"",
    "\"mm\"",
    "\"km\"",
    "\"AU\"",
    "\"pc\"",
    "\"kpc\"",
    "\"Mpc\"",
    "\"s\"",
    "\"d\"",
    "<YEAR>",
    "\"cy\"",
    "\"UNKNOWN\"",
    "\"NIL\"",
    "\"TT\"",
    "\"TDT\"",
    "\"ET\"",
    "\"TAI\"",
    "\"IAT\"",
    "\"UTC\"",
    "\"TEB\"",
    "\"TDB\"",
    "\"TCG\"",
    "\"TCB\"",
    "\"LST\"",
    "\"GEOCENTER\"",
    "\"BARYCENTER\"",
    "\"HELIOCENTER\"",
    "\"TOPOCENTER\"",
    "\"GALACTIC_CENTER\"",
    "\"EMBARYCENTER\"",
    "\"MOON\"",
    "\"MERCURY\"",
    "\"VENUS\"",
    "\"MARS\"",
    "\"JUPITER\"",
    "\"SATURN\"",
    "\"URANUS\"",
    "\"NEPTUNE\"",
    "\"PLUTO\"",
    "\"SPHER2\"",
    "\"UNITSPHER\"",
    "\"CART1\"",
    "\"CART2\"",
    "\"CART3\"",
    "\"SPHER3\"",
    "<ANYOTHER>",
  };

}
