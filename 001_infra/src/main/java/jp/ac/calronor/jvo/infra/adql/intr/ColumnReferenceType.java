package jp.ac.calronor.jvo.infra.adql.intr;

import jp.ac.calronor.jvo.infra.db.DataType;

/**
 * <p> カラム(column)を表すインターフェイス。
 */
public interface ColumnReferenceType extends ScalarExpressionType {

  /**
   * Xpath構文を返す。
   *
   * @return Xpath構文
   */
  public String getXpathName();

  /**
   * Xpath構文を設定する。
   *
   * @param xpathName Xpath構文
   */
  public void setXpathName(String xpathName);

  /**
   * カラム名(名前表現)を返す。
   *
   * @return カラム名
   */
  public String getName();

  /**
   * カラム名(名前表現)を設定する。
   *
   * @param name カラム名
   */
  public void setName(String name);

  /**
   * 名前表現の大文字小文字有無を返す。
   *
   * @return trueの場合は、名前が大文字小文字で区別される
   */
  public boolean isCaseSensitive();

  /**
   * 名前表現の大文字小文字有無を設定する。
   *
   * @param caseSensitive 名前表現の大文字小文字有無(trueは大文字小文字が区別される)
   */
  public void setCaseSensitive(boolean caseSensitive);

  /**
   * 属するテーブル指定を設定する。
   * @param table テーブル
   */
  public void setTableType(PrimaryTableType table);

  /**
   * 属するテーブル指定を返す。
   * @return テーブル
   */
  public PrimaryTableType getTableType();

  /**
   * テーブル名を返す。
   *
   * @return テーブル名
   */
  public String getTableName();

  /**
   * テーブルのエイリアスを返す。
   *
   * @return テーブルのエイリアス
   */
  public String getTableAlias();

  /**
   * カラムのデータ型をセットする。
   * @param dataType データ型
   */
  public void setDataType(DataType dataType);

  /**
   * カラムのデータ型を返す。
   * @return データ型
   */
  public DataType getDataType();

  /**
   * カラムのデータベース名・テーブル名・カラム名を比較し
   * 一致しているかを判断する。
   *
   * @param column 比較アーギュメント
   * @return true: 同じカラム、false:別カラム
   * @throws java.lang.NullPointerException
   *   アーギュメントがnullの場合
   */
  public boolean isSameColumnAs(ColumnReferenceType column);

  /**
   * 順序限定つきカラム名を設定する。
   *
   * @param qname 引数名
   */
  public void setQualifiedName(String qname);

  /**
   * 順序限定つきカラム名を返す。
   *
   * @return　順序限定つきカラム名
   */
  public String getQualifiedName();

}
