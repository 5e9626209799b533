/*
 * Represents the three HTM node kinds internal, external and none as a type-safe enumeration. Each
 * integer code also indexes strValue, so fromInt, fromString and toString agree on the same kind.
 * The constructor is private, so the three constants are the only instances and can be compared
 * with ==.
 */
package jp.ac.calronor.jvo.infra.astro;

import jp.ac.calronor.jvo.infra.BadParameterException;

/**
 * HTMノード種別を表す型安全な列挙型．
 */
public class HTMLocation {

  /**
   * Holds one of the codes 0, 1 or 2, which is also the index of the kind's name in strValue.
   */
  private int value;

  /** ノード種別 */
  private static String[] strValue = {"internal", "external", "none"};

  /**
   * ノード種別internal．<br>
   */
  public static final int _INTERNAL = 0;
  /**
   * ノード種別external．<br>
   */
  public static final int _EXTERNAL = 1;
  /**
   * ノード種別none．<br>
   */
  public static final int _NONE = 2;

  /**
   * ノード種別internal．<br>
   */
  public static final HTMLocation INTERNAL =
      new HTMLocation(_INTERNAL);

  /**
   * ノード種別external．<br>
   */
  public static final HTMLocation EXTERNAL =
      new HTMLocation(_EXTERNAL);
  
  /**
   * ノード種別none．<br>
   */
  public static final HTMLocation NONE =
      new HTMLocation(_NONE);

  /**
   * 列挙型の値を取得する．<br>
   *
   * @return ノード種別を表す値
   */
  public int value() {
    return value;
  }


  /**
   * int型の値からHTMLocation型のインスタンスを取得する．<br>
   *
   * @param i ノード種別を表す整数
   * @return ノード種別を表す値
   * @exception BadParameterException 不正なノード種別の場合
   */
  public static final HTMLocation fromInt(int i)
      throws BadParameterException {
    // A code outside 0 to 2, such as 3, raises BadParameterException, which carries the rejected
    // value.
    switch (i) {
      case _INTERNAL:
        return INTERNAL;
      case _EXTERNAL:
        return EXTERNAL;
      case _NONE:
        return NONE;
      default:
        throw new BadParameterException(HTMLocation.class,
                                        "fromInt", new Integer(i));
    }
  }

  /**
   * 文字表現からHTMLocation型のインスタンスを取得する．<br>
   *
   * @param str 文字表現
   * @return ノード種別を表す値
   * @exception BadParameterException 文字表現に対応するインスタンスがない場合
   */
  public static final HTMLocation fromString(String str)
  throws BadParameterException {
    // null is rejected before any comparison, so the equals calls below never run on a null
    // string.
    if (str == null) {
      throw new BadParameterException
      (HTMLocation.class, "fromString", null);
    }
    // Matching is exact and case-sensitive: "internal" matches, but "Internal" raises
    // BadParameterException.
    if (str.equals(strValue[_INTERNAL])) {
      return INTERNAL;
    } else if (str.equals(strValue[_EXTERNAL])) {
      return EXTERNAL;
    } else if (str.equals(strValue[_NONE])) {
      return NONE;
  } else {
      throw new BadParameterException(HTMLocation.class, "fromString", str);
    }
  }

  /**
   * 文字表現を取得する．<br>
   *
   * @return 文字表現
   */
  @Override
  public String toString() {
    // The name comes from the array entry at the code's index, so toString is the inverse of
    // fromString for all three constants.
    return strValue[value];
  }

  /**
   * コンストラクタ．<br>
   *
   * @param value ノード種別の値
   */
  private HTMLocation(int value) {
    this.value = value;
  }
}
