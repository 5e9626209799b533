package jp.ac.calronor.jvo.infra.net;

import jp.ac.calronor.jvo.infra.BadParameterException;

/**
 * サービスノードの種別 (SIAP, SSAP, ConeSearch, TAP) を表します。
 * One shared instance per type and a private constructor, so instances can be compared with ==.
 */
public final class NodeType {
  private int value;

  /**
   * Indexed by value, so the order must match the codes 0..3.
   */
  private static String[] strValue = { "SIAP", "SSAP", "CONE", "TAP" };

  public static final int _SIAP = 0;

  public static final int _SSAP = 1;

  public static final int _CONE = 2;

  public static final int _TAP = 3;

  public static final NodeType SIAP = new NodeType(_SIAP);

  public static final NodeType SSAP = new NodeType(_SSAP);

  public static final NodeType CONE = new NodeType(_CONE);

  public static final NodeType TAP = new NodeType(_TAP);

  /**
   * Codes outside 0..3 raise BadParameterException.
   */
  public static final NodeType fromInt(int i) throws BadParameterException {

    switch (i) {
    case _SIAP:
      return SIAP;
    case _SSAP:
      return SSAP;
    case _CONE:
      return CONE;
    case _TAP:
      return TAP;
    default:
      throw new BadParameterException(NodeType.class, "fromInt",
          new Integer(i));
    }
  }

  /**
   * Exact, case-sensitive match; null or unknown text raises BadParameterException.
   */
  public static final NodeType fromString(String str)
      throws BadParameterException {

    if (str == null) {
      throw new BadParameterException(NodeType.class, "fromString", null);
    }

    for (int i = 0; i < strValue.length; i++) {
      if (str.equals(strValue[i])) {
        return fromInt(i);
      }
    }

    throw new BadParameterException(NodeType.class, "fromString", str);
  }

  public String toString() {
    return strValue[value];
  }

  private NodeType(int value) {
    this.value = value;
  }
}
