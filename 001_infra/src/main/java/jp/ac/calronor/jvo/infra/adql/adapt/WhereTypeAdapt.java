package jp.ac.calronor.jvo.infra.adql.adapt;

import java.util.List;

import jp.ac.calronor.jvo.infra.adql.ADQLException;
import jp.ac.calronor.jvo.infra.adql.ColumnNotFoundException;
import jp.ac.calronor.jvo.infra.adql.ObjectFactoryManager;
import jp.ac.calronor.jvo.infra.adql.TableNotFoundException;
import jp.ac.calronor.jvo.infra.adql.intr.PrimaryTableType;
import jp.ac.calronor.jvo.infra.adql.intr.SearchType;
import jp.ac.calronor.jvo.infra.adql.intr.TableType;
import jp.ac.calronor.jvo.infra.adql.intr.WhereType;

/**
 * {@link jp.ac.calronor.jvo.infra.adql.intr.WhereType WhereType} クラスをラップするアダプタクラス。
 */
public class WhereTypeAdapt extends CommonTypeAdapt {
  /**
   * Kept as WhereType, alongside the copy passed to super, so the condition accessors can be
   * called without casting.
   */
  private WhereType whereType;

  /**
   * コンストラクタ。
   *
   * @param whereType 対応する {@code WhereType} クラス
   */
  public WhereTypeAdapt(WhereType whereType) {
    super(whereType);
    this.whereType = whereType;
  }

  /**
   * WHERE 句のカラムリストを返す。
   *
   * @return カラム情報リスト
   * @throws ADQLException WHERE句の条件式が存在しない場合
   */
  public List getColumnList() throws ADQLException {
    // A WHERE with no condition is reported as ColumnNotFoundException instead of an empty list,
    // so callers must catch it.
    if (whereType.getCondition() == null) {
      throw new ColumnNotFoundException("condition is null");
    }

    return whereType.getCondition().getColumnList();
  }

  /**
   * 指定したテーブルの、WHERE 句のカラムリストを返す。
   *
   * @param table テーブル
   * @return    カラム情報リスト
   * @throws ADQLException WHERE句の条件式が存在しない場合
   */
  public List getColumnList(PrimaryTableType table) throws ADQLException {
    if (whereType.getCondition() == null) {
      throw new ColumnNotFoundException("condition is null");
    }

    return whereType.getCondition().getColumnList(table);
  }

  /**
   * SQL文上におけるWHERE句の、テーブルリストを返す。
   *
   * @return WHERE句のテーブル情報リスト
   * @throws ADQLException WHERE句の条件式が存在しない場合
   */
  public List getTableList() throws ADQLException {
    // No condition gives TableNotFoundException rather than an empty list.
    if (whereType.getCondition() == null) {
      throw new TableNotFoundException("condition is null");
    }

    return whereType.getCondition().getTableList();
  }

  /**
   * 指定したテーブルを含むする条件式を返す
   *
   * @param table テーブル
   *
   * @return 該当する ADQLオブジェクト
   *
   * @throws ADQLException
   */
  public SearchType getCondition(TableType table)
      throws ADQLException {
    // This and the following lookups do no null check, so the condition must be set before they
    // are called.
    return whereType.getCondition().getCondition(table);
  }

  /**
   * 指定したテーブル群を含むする条件式を返す
   *
   * @param t1 テーブル
   * @param t2 テーブル
   *
   * @return 該当する ADQLオブジェクト
   *
   * @throws ADQLException
   */
  public SearchType getCondition(TableType t1, TableType t2)
      throws ADQLException {
    return whereType.getCondition().getCondition(t1, t2);
  }

  /**
   * リスト内のテーブル群含むする条件式を返す
   *
   * @param tlist テーブルのリスト
   *
   * @return 該当する ADQLオブジェクト
   *
   * @throws ADQLException
   */
  public SearchType getCondition(List tlist)
      throws ADQLException {
    return whereType.getCondition().getCondition(tlist);
  }

  /**
   * 空間座標に関わる条件式を返す。
   *
   * @return SearchType 空間座標項目に関わる条件式
   * @throws ADQLException
   */
  public SearchType getRegionCondition() throws ADQLException {
    return whereType.getCondition().getRegionCondition();
  }

  /**
   * 指定したテーブルの空間座標に関わる条件式を返す。
   *
   * @param table テーブル
   * @return SearchType 空間座標項目に関わる条件式
   * @throws ADQLException
   */
  public SearchType getRegionCondition(TableType table)
      throws ADQLException {
    return whereType.getCondition().getRegionCondition(table);
  }

  /**
   * 指定したカラムペアの空間座標に関わる条件式を返す。
   *
   * @param spaceColumnList カラムペアのリスト
   * @return SearchType 空間座標項目に関わる条件式
   * @throws ADQLException
   */
  public SearchType getRegionCondition(List spaceColumnList)
      throws ADQLException {
    return whereType.getCondition().getRegionCondition(spaceColumnList);
  }

  /**
   * 指定したテーブルのペアに係わる X-Match条件式を返す。
   *
   * @param t1 テーブル
   * @param t2 テーブル
   * @return SearchType X-Match条件式
   * @throws ADQLException
   */
  public SearchType getXmatchCondition(TableType t1, TableType t2)
      throws ADQLException {
    return whereType.getCondition().getXmatchCondition(t1, t2);
  }

  /**
   * WHERE句の条件式にある指定した条件式を除去
   * 除去後のWHERE句を返す。
   *
   * @param searchType 除去する条件式
   *
   * @return 除去後のWHERE句
   *
   * @throws ADQLException
   */
  public WhereType remove(SearchType searchType)
      throws ADQLException {
    try {
      if (whereType.getCondition() == null) {
        throw new ADQLException("condition is null");
      }

      // The result comes from the factory matching the wrapped object's implementation; the
      // wrapped WHERE itself is not changed.
      WhereType where = ObjectFactoryManager.getInstance().createFactory(this.whereType).
          createWhereType();
      // If the whole condition is the one removed, the new WHERE keeps no condition and its
      // adapter prints as an empty string.
      if (!whereType.getCondition().equals(searchType)) {
        where.setCondition(whereType.getCondition().remove(searchType));
      }
      return where;
    } catch (Throwable e) {
      throw e;
    }
  }

  /**
   * WHERE句の条件式にある指定した条件式を指定した条件式に置き換え
   * 置き換え後のWHERE句を返す。
   *
   * @param st1 置換対象となる条件式
   * @param st2 置換後の条件式
   *
   * @return 置き換え後のWHERE句
   *
   * @throws ADQLException
   */
  public WhereType replace(SearchType st1, SearchType st2)
      throws ADQLException {
    try {
      if (whereType.getCondition() == null) {
        throw new ADQLException("condition is null");
      }

      WhereType where = ObjectFactoryManager.getInstance().createFactory(this.whereType).
          createWhereType();

      // A match on the whole condition puts st2 in directly; any other match is replaced inside
      // the condition tree.
      if (whereType.getCondition().equals(st1)) {
        where.setCondition(st2);
      }
      else {
        where.setCondition(whereType.getCondition().
                           replace(st1, st2));
      }
      return where;
    } catch (Throwable e) {
      throw e;
    }
  }

  /**
   * 情報に基づいて決定される文字列を返す。
   *
   * @return 情報に基づいて決定される文字列情報
   */
  public String toString() {
    StringBuffer sb = new StringBuffer();
    // With no condition the result is an empty string, so no bare WHERE keyword is produced.
    if (whereType.getCondition() != null) {
      sb.append("WHERE ").append(whereType.getCondition());
    }
    return sb.toString();
  }
}
