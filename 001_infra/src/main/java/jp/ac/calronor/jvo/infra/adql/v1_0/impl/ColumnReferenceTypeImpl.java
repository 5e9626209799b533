package jp.ac.calronor.jvo.infra.adql.v1_0.impl;

import jp.ac.calronor.jvo.infra.adql.adapt.ColumnReferenceTypeAdapt;
import jp.ac.calronor.jvo.infra.adql.intr.ColumnReferenceType;
import jp.ac.calronor.jvo.infra.adql.intr.PrimaryTableType;
import jp.ac.calronor.jvo.infra.adql.intr.TableType;
import jp.ac.calronor.jvo.infra.db.DataType;
import jp.ac.calronor.jvo.infra.log.JVOLogger;

/**
 * <p>
 * カラム参照を表す. 処理の大部分は ColumnReferenceTypeAdapt に委譲する.
 */
public class
    ColumnReferenceTypeImpl
        extends ScalarExpressionTypeImpl
        implements ColumnReferenceType

{
    /*-----------------------------------------------------
     * フィールド宣言
     *-----------------------------------------------------*/
    /**
     * Xpath に記述された名前を格納する.
     *
     */
    private String
        _XpathName;

    /**
     * ColumnReferenceTypeImpl クラスが処理の委譲を行う ColumnReferenceTypeAdapt
     * クラスのインスタンス.
     */
    private ColumnReferenceTypeAdapt
        adaptor = new ColumnReferenceTypeAdapt( this );

    /*-----------------------------------------------------
     * コンストラクタ
     *-----------------------------------------------------*/

    /**
     * <p>
     * アダプタを設定してインスタンスを生成する.
     */
    public
    ColumnReferenceTypeImpl()
    {
        super();
        
        setAdaptor( adaptor );
    }

    /**
     * <p>
     * 処理の委譲先となるアダプタを設定する.
     *
     * @param adaptor アダプタ
     */
    protected void
        setAdaptor(
            ColumnReferenceTypeAdapt    adaptor
        )
    {
        this.adaptor = adaptor;
        
        super.setAdaptor( adaptor );
    }

    /**
     * <p>
     * Xpath に記述された名前を取得する.
     *
     */
    public String
        getXpathName()
    {
        return _XpathName;
    }

    /**
     * <p>
     * Xpath に記述された名前を設定する.
     *
     * @param name Xpath に記述された名前
     */
    public void
        setXpathName(
            String  name
        )
    {
        _XpathName = name;
    }

    /**
     * <p>
     * 設定されたカラム名を取得する.
     *
     * @return カラム名
     */
    public String
        getName()
    {
        return adaptor.getName();
    }

    /**
     * <p>
     * カラム名を設定する.
     *
     * @param name カラム名
     */
    public void
        setName(
            String  name
        )
    {
        adaptor.setName( name );
    }

    /**
     * <p>
     * 大文字/小文字を区別するかどうかを返す.
     *
     * <p>
     * 常に false を返す
     *
     * @return false
     */
    public boolean
        isCaseSensitive()
    {
        return false;
    }

    /**
     * <p>
     * 大文字/小文字を区別するかどうかを設定する.
     *
     * @param caseSensitive ＜未使用＞
     */
    public void
        setCaseSensitive(
            boolean  caseSensitive
        )
    {
    }

    /**
     * <p>
     * 参照テーブルを設定する.
     *
     * @param tableType 参照テーブル
     */
    public void
        setTableType(
            PrimaryTableType    tableType
        )
    {
        adaptor.setTableType( tableType );
    }

    /**
     * <p>
     * 参照テーブルを取得する. 参照テーブル
     *
     * @return 参照テーブル
     */
    public PrimaryTableType
        getTableType()
    {
        return adaptor.getTableType();
    }

    /**
     * <p>
     * テーブル名を取得する.
     *
     * @return テーブル名
     */
    public String
        getTableName()
    {
        return adaptor.getTableName();
    }

    /**
     * <p>
     * テーブル別名を取得する.
     *
     * @return テーブル別名
     */
    public String
        getTableAlias()
    {
        return adaptor.getTableAlias();
    }

    /**
     * <p>
     * 指定されたカラムと同じかどうかを判断する.
     *
     * @param column 判断材料となるカラム
     *
     * @return true：等しい、false：等しくない
     */
    public boolean
        isSameColumnAs(
            ColumnReferenceType column
        )
    {
        return adaptor.isSameColumnAs( column );
    }

    /**
     * <p>
     * カラムの型を設定する.
     *
     * @param dtype カラムの型
     */
    public void
        setDataType(
            DataType    dtype
        )
    {
        adaptor.setDataType( dtype );
    }

    /**
     * <p>
     * カラムの型を取得する. カラムの型
     *
     * @return カラムの型
     */
    public DataType
        getDataType()
    {
        return adaptor.getDataType();
    }

    /**
     * <p>
     * 完全修飾カラム名を設定する.
     *
     * @param qname 完全修飾カラム名
     */
    public void
        setQualifiedName(
            String  qname
        )
    {
        adaptor.setQualifiedName( qname );
    }

    /**
     * <p>
     * 完全修飾カラム名を取得する.
     *
     * <p>
     * テーブル名（別名）+カラム名
     *
     * @return 完全修飾カラム名
     */
    public String
        getQualifiedName()
    {
        return adaptor.getQualifiedName();
    }

    /**
     * <p>
     * 文字列表現を返す.
     */
    public String
        toString()
    {
        return adaptor.toString();
    }

    /**
     * <p>
     * 単体テスト用のmain.
     */
    public static void
        main(
            String []   argv
        )
        throws
            Exception
    {
        ColumnReferenceType column = new ColumnReferenceTypeImpl();
        TableType           table  = new TableTypeImpl();
        
        table.setName( "table" );
        table.setAlias( "" );
        
        column.setName( "" );
        column.setTableType( table );
        
        JVOLogger.trace( column.toString() );
    }

}
