package jp.ac.calronor.jvo.infra.adql.adapt;

import java.util.List;

import jp.ac.calronor.jvo.infra.adql.ADQLException;
import jp.ac.calronor.jvo.infra.adql.ColumnNotFoundException;
import jp.ac.calronor.jvo.infra.adql.TableNotFoundException;
import jp.ac.calronor.jvo.infra.adql.intr.HavingType;
import jp.ac.calronor.jvo.infra.adql.intr.PrimaryTableType;

/**
 * {@link jp.ac.calronor.jvo.infra.adql.intr.HavingType HavingType} クラスをラップするアダプタクラス。
 */
public class HavingTypeAdapt extends CommonTypeAdapt {
  private HavingType havingType;

  /**
   * コンストラクタ。
   *
   * @param havingType 対応する {@code HavingType} クラス
   */
  public HavingTypeAdapt(HavingType havingType) {
    super(havingType);
    this.havingType = havingType;
  }

  /**
   * HAVING 句のカラムリストを返す。
   *
   * @return カラム情報リスト
   * @throws ADQLException HAVING句の条件式が存在しない場合
   */
  public List getColumnList() throws ADQLException {
    if (havingType.getCondition() == null) {
      throw new ColumnNotFoundException("condition is null");
    }
    return havingType.getCondition().getColumnList();
  }

  /**
   * 指定したテーブルの、HAVING 句のカラムリストを返す。
   *
   * @param table テーブル
   * @return カラム情報リスト
   * @throws ADQLException HAVING句の条件式が存在しない場合
   */
  public List getColumnList(PrimaryTableType table) throws ADQLException {
    if (havingType.getCondition() == null) {
      throw new ColumnNotFoundException("condition is null");
    }
    return havingType.getCondition().getColumnList(table);
  }

  /**
   * HAVING 句のテーブルリストを返す。
   *
   * @return テーブル情報リスト
   * @throws ADQLException HAVING句の条件式が存在しない場合
   */
  public List getTableList() throws ADQLException {
    if (havingType.getCondition() == null) {
      throw new TableNotFoundException("condition is null");
    }
    return havingType.getCondition().getTableList();
  }

  /**
   * 情報に基づいて決定される文字列を返す。
   *
   * @return "HAVING 条件式"。条件式がない場合は空文字列
   */
  public String toString() {
    StringBuffer sb = new StringBuffer();
    if (havingType.getCondition() != null) {
      sb.append("HAVING ").append(havingType.getCondition());
    }
    return sb.toString();
  }
}
