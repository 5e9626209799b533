package jp.ac.calronor.jvo.infra.data.resource;

/**
  波長帯情報。
 */
public enum Waveband{
  /** 電波 */
  RADIO("Radio")
  /** ミリ波 */
  , MILLIMETER("Millimeter")
  /** 赤外線 */
  , INFRARED("Infrared")
  /** 可視光 */
  , OPTICAL("Optical")
  /** 紫外線 */
  , UV("UV")
  /** 極端紫外線 */
  , EUV("EUV")
  /** X線 */
  , X_RAY("X-ray")
  /** ガンマ線 */
  , GAMMA_RAY("Gamma-ray");

  /** 値 */
  private final String value;

  /**
   * コンストラクタ
   * @param v
   */
  Waveband(String v)
  {
      value = v;
  }

  /**
   * 値
   * @return String
   */
  public String value()
  {
      return value;
  }

  /**
   * 指定値がEnumとして存在するかをチェック。<br>
   * 違う場合には、IllegalArgumentExceptionのException
   * @param v
   * @return Waveband
   */
  public static Waveband fromValue(String v)
  {
      for(Waveband c: Waveband.values())
      {
          if(c.value.equals(v))
          {
              return c;
          }
      }
      throw new IllegalArgumentException(v);
  }
} // End of 'Waveband' enum class
