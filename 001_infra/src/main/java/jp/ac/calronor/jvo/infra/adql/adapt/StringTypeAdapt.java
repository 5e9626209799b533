package jp.ac.calronor.jvo.infra.adql.adapt;

import jp.ac.calronor.jvo.infra.adql.intr.LiteralType;
import jp.ac.calronor.jvo.infra.adql.intr.StringType;
import jp.ac.calronor.jvo.infra.log.JVOLogger;

/**
 * {@link jp.ac.calronor.jvo.infra.adql.intr.StringType StringType} クラスをラップするアダプタクラス。
 * 文字列リテラルは引用符で囲んで出力する。
 */
public class StringTypeAdapt extends LiteralTypeAdapt {

    private StringType o;

    public StringTypeAdapt(StringType o) {
        super(o);
        this.o = o;
    }

    /**
     * 引用符なしの値を返す。
     */
    public String getStringValue() {
        return o.getValue();
    }

    /**
     * Compares the two values as strings; factor is not used. A literal that is not a
     * string is logged, then throws.
     */
    public boolean compareTo(LiteralType lt, String cmp, double factor) {
        if (!(lt instanceof StringType)) {
            String msg = "Illegal type for string comparison : " + lt.getClass().getName();
            JVOLogger.error("*** error : " + msg);
            throw new IllegalArgumentException(msg);
        }
        int c = String.valueOf(getStringValue()).compareTo(String.valueOf(lt.getStringValue()));
        // the order of the two strings is that of c and 0
        return IntegerTypeAdapt.evaluate(c, 0, cmp);
    }

    /**
     * 引用符で囲んだ値を返す。値の中の引用符は二つ重ねる。例: 'R', 'O''Brien'
     */
    public String toString() {
        return "'" + String.valueOf(getStringValue()).replace("'", "''") + "'";
    }
}
