package jp.ac.calronor.jvo.infra.data.resource;

/**
  コンテンツレベル情報。
 */
public enum ContentLevel{
  /** General */
  GENERAL("General")
  /** 初等教育 */
  , ELEMENTARY_EDUCATION("Elementary Education")
  /** 中等教育 */
  , MIDDLE_SCHOOL_EDUCATION("Middle School Education")
  /** 高等教育 */
  , SECONDARY_EDUCATION("Secondary Education")
  /** 短期大学 */
  , COMMUNITY_COLLEGE("Community College")
  /** 大学 */
  , UNIVERSITY("University")
  /** 調査・研究 */
  , RESEARCH("Research")
  /** アマチュア */
  , AMATEUR("Amateur")
  /** カルチャースクール */
  , INFORMAL_EDUCATION("Informal Education");
  /** 値 */
  private final String value;
  /**
   * コンストラクタ
   * @param v
   */
  ContentLevel(String v)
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
   * @return ContentLevel
   */
  public static ContentLevel fromValue(String v)
  {
      // The match is against the display text (for example "Middle School Education"), not the
      // constant name. Case and spacing must match exactly.
      for(ContentLevel c : ContentLevel.values())
      {
          if(c.value.equals(v))
          {
              return c;
          }
      }
      // Null or unknown text falls through to this, so it throws IllegalArgumentException with the
      // given text as the message.
      throw new IllegalArgumentException(v);
  }
} // End of 'ContentLevel' enum class
