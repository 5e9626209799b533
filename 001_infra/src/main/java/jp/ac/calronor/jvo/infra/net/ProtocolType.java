/*
 * Type-safe enumeration of four service protocols with int codes 0 to 3. The constructor is
 * private and only the four constants exist, so instances can be compared with ==. fromInt and
 * fromString map codes and names back to these constants and throw BadParameterException for
 * anything else, and toString returns the name.
 */
package jp.ac.calronor.jvo.infra.net;

import jp.ac.calronor.jvo.infra.BadParameterException;

public final class ProtocolType {
  private int value;

  /**
   * The order must match the int codes, because toString indexes this array with value.
   */
  private static String[] strValue = { "LOOPBACK", "SOAP", "HTTP_GET",
      "HTTP_POST" };

  public static final int _LOOPBACK = 0;

  public static final int _SOAP = 1;

  public static final int _HTTPGET = 2;

  public static final int _HTTPPOST = 3;

  public static final ProtocolType LOOPBACK = new ProtocolType(_LOOPBACK);

  public static final ProtocolType SOAP = new ProtocolType(_SOAP);

  public static final ProtocolType HTTPGET = new ProtocolType(_HTTPGET);

  public static final ProtocolType HTTPPOST = new ProtocolType(_HTTPPOST);

  public int value() {
    return value;
  }

  public static final ProtocolType fromInt(int i) throws BadParameterException {

    switch (i) {
    case _LOOPBACK:
      return LOOPBACK;
    case _SOAP:
      return SOAP;
    case _HTTPGET:
      return HTTPGET;
    case _HTTPPOST:
      return HTTPPOST;
    default:
      // Any code outside 0 to 3 is rejected, for example fromInt(4).
      throw new BadParameterException(ProtocolType.class, "fromInt",
          new Integer(i));
    }
  }

  public static final ProtocolType fromString(String str)
      throws BadParameterException {

    if (str == null) {
      throw new BadParameterException(ProtocolType.class, "fromString", null);
    }

    // The match is case-sensitive, so "soap" is rejected while "SOAP" returns SOAP.
    if (str.equals(strValue[0])) {
      return LOOPBACK;
    }

    if (str.equals(strValue[1])) {
      return SOAP;
    }

    if (str.equals(strValue[2])) {
      return HTTPGET;
    }

    if (str.equals(strValue[3])) {
      return HTTPPOST;
    }

    throw new BadParameterException(ProtocolType.class, "fromString", str);
  }

  public String toString() {
    return strValue[value];
  }

  private ProtocolType(int value) {
    this.value = value;
  }
}
