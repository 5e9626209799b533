/*
 * Provides static helpers that rewrite identifier strings and that find a cross-match condition in
 * a parsed query. Each escape helper copies its input into a StringBuffer and scans backwards with
 * lastIndexOf, so inserted characters never shift positions still to be visited; escapeSpecialChar
 * chains them as digits, then periods, then hyphens. extractXmatchCondition walks the WHERE
 * conditions linking two table aliases and passes each distance or contains comparison to
 * xmatchForDistance, which builds an XMatchParameter holding both aliases and the distance bound.
 * Query errors are logged and reported as null.
 */
package jp.ac.calronor.jvo.infra.adql;

import java.util.List;

import jp.ac.calronor.jvo.infra.adql.intr.AtomType;
import jp.ac.calronor.jvo.infra.adql.intr.CircleExpressionType;
import jp.ac.calronor.jvo.infra.adql.intr.ComparisonPredType;
import jp.ac.calronor.jvo.infra.adql.intr.FunctionType;
import jp.ac.calronor.jvo.infra.adql.intr.IntegerType;
import jp.ac.calronor.jvo.infra.adql.intr.PrimaryTableType;
import jp.ac.calronor.jvo.infra.adql.intr.RealType;
import jp.ac.calronor.jvo.infra.adql.intr.ScalarExpressionType;
import jp.ac.calronor.jvo.infra.adql.intr.SearchType;
import jp.ac.calronor.jvo.infra.adql.intr.SelectType;
import jp.ac.calronor.jvo.infra.adql.intr.TableType;
import jp.ac.calronor.jvo.infra.log.JVOLogger;

/**
 * ADQLクエリーに関するユティリティクラス群。<br>
 * <br>
 * 
 */
public class ADQLUtilities {

    /**
     * 特殊な文字を変換する。（＊）<br>
     * 「/」「-」について、数字が続くと変換されないので、\\の後にエスケープする。
     * 例：22/44-22 → \\22/\\44\\-22
     * 
     * @param s 変換する対象となる文字列
     * @return 変換された文字列
     */
    public static String escapeSpecialChar(String s) {
        // Example: 22/44-22 becomes \22/44-22 for the leading digit, \22/\44-22 for the slash
        // before a digit, then \22/\44\-22 for the hyphen, each backslash being one character in
        // the actual string.
        return escapeHyphen(escapePeriod(escapeDigit(s)));
    }

    /**
     * 数字で始める識別子（定数）は反映する。<br>
     * 3C324 → \\3C324
     * 
     * @param s 変換したい文字列（識別子）
     * @return 変換された文字列（識別子）
     */
    public static String escapeDigit(String s) {
        // Null or an empty string is returned unchanged, so the charAt(0) check below always has a
        // character to read.
        if (s == null || s.length() == 0)
            return s;
        
        String escaped = s;
        if (s.charAt(0) >= '0' && s.charAt(0) <= '9')
            escaped = "\\" + s;
        
        // Scans from the end: lastIndexOf finds the last slash at or before n and n-- steps past
        // it, so "a/1/2" becomes "a/1/\2" and then "a/\1/\2" without revisiting inserted text.
        int n = escaped.length();
        StringBuffer sb = new StringBuffer(escaped);
        
        // 「/」の後に数字が続く場合は変換
        while ((n = sb.lastIndexOf("/", n)) >= 0) {
            // A slash must be followed by a character for the test to apply, so a trailing slash
            // as in "ab/" is left alone.
            if (n + 1 < sb.length() && sb.charAt(n + 1) >= '0' && sb.charAt(n + 1) <= '9')
                sb.replace(n, n + 1, "/\\");
            n--;
        }
        
        return sb.toString();
    }

    /**
     * 「.」を変換する。（＊）
     * 
     * @param s 変換する対象となる文字列
     * @return 変換された文字列
     */
    public static String escapePeriod(String s) {
        if (s == null)
            return s;

        int n;
        StringBuffer sb = new StringBuffer(s);
        
        // 「.」を変換
        n = sb.length();
        // Every period gets a backslash, so "a.b.c" becomes "a\.b\.c", scanning backwards as in
        // escapeDigit.
        while ((n = sb.lastIndexOf(".", n)) >= 0) {
            sb.replace(n, n + 1, "\\.");
            n--;
        }
        
        return sb.toString();
    }

    /**
     * 「‐」を変換する。（＊）
     * 
     * @param s 変換する対象となる文字列
     * @return 変換された文字列
     */
    public static String escapeHyphen(String s) {
        if (s == null)
            return s;
        
        int n;
        StringBuffer sb = new StringBuffer(s);
        
        // 「-」を変換
        n = sb.length();
        while ((n = sb.lastIndexOf("-", n)) >= 0) {
            sb.replace(n, n + 1, "\\-");
            n--;
        }
        
        return sb.toString();
    }
        
    /**
     * 「/」を「.」に変換する
     * 
     * @param s 変換する対象となる文字列
     * @return 変換された文字列
     */
    public static String replaceSlashWithPeriod(String s) {
        if (s == null)
            return s;

        // 「/」を「.」に変換
        int n;
        StringBuffer sb = new StringBuffer(s);
        n = sb.length();
        // Each slash becomes a period, e.g. "a/b/c" turns into "a.b.c"; the string length does not
        // change.
        while ((n = sb.lastIndexOf("/", n)) >= 0) {
            sb.replace(n, n + 1, ".");
            n--;
        }

        return sb.toString();
    }
    
    /**
     * Returns null when there is no WHERE clause, no condition, or no condition for the table
     * aliases t1 and t2; otherwise returns what xmatchForDistance gave for the last distance or
     * contains comparison in that condition, which may itself be null.
     */
    public static XMatchParameter extractXmatchCondition(SelectSQL select, String t1, String t2) {
        
        try {
            
            SelectType s = select.getSelectType();
            
            // WHEREがnullの場合nullを返却
            if (s.getWhere() == null)
                return null;
            
            // WHERE 句の条件がnullの場合nullを返却
            if (s.getWhere().getCondition() == null)
                return null;
            
            // 2つのテーブル間の条件がない場合nullを返却
            TableType tt1 = (TableType)select.getSelectType().getTableByAlias(t1);
            TableType tt2 = (TableType)select.getSelectType().getTableByAlias(t2);
            SearchType st = select.getSelectType().getWhere().getCondition(tt1, tt2);
            if (st == null)
                return null;

            List blist = st.getBooleanList();
            
            SearchType regionCond = null;
            XMatchParameter xmatch = null;
            for (int i = 0; i < blist.size(); i++) {

                if(blist.get(i) instanceof ComparisonPredType){
                    ComparisonPredType cp = (ComparisonPredType)blist.get(i);
                    // Only comparisons whose first argument is a function call produce a
                    // parameter, and the name is matched ignoring case, so DISTANCE and distance
                    // both count.
                    if (cp.getArg().get(0) instanceof FunctionType) {
                        FunctionType func = (FunctionType)cp.getArg().get(0);
                        
                        if (func.getName().equalsIgnoreCase("distance")) {
                            xmatch = xmatchForDistance(cp);
                        } else if (func.getName().equalsIgnoreCase("contains")) {
                            // TODO CONTAINS
                            xmatch = xmatchForDistance(cp);                            
                        }
                        
                    } else if (cp.getArg().get(0) instanceof CircleExpressionType || 
                            cp.getArg().get(1) instanceof CircleExpressionType) {
                        if (xmatch != null) {
                        }
                    }
                }

            }
            
            return xmatch;
            
        } catch (ADQLException e) {
            // An ADQLException from the query model is logged and becomes a null result, the same
            // value returned for a query with no cross-match.
            JVOLogger.error("*** error : " + e.getMessage(), e);
            return null;
        } finally {

        }
    }
    
    private static XMatchParameter xmatchForDistance(ComparisonPredType cp) {
        
        try {
            if (cp == null) {
                return null;
            }
            
            
            // The second argument is the distance bound: an atom used as is, or an expression
            // evaluated to an atom; any other shape yields null.
            AtomType dist = null;
            // distance() between-expression distance()
            // distance() between-expression atom
            // TODO BETWEENは無視
            if (cp.getArg().get(1) instanceof AtomType) {
                dist = (AtomType)cp.getArg().get(1);
            } else if (cp.getArg().get(1) instanceof ScalarExpressionType) {
                dist = ((ScalarExpressionType)cp.getArg().get(1)).evaluate();
            } else {
                return null;
            }
            
            double distValue;
            // An integer bound is widened to double, e.g. 5 becomes 5.0; any other literal type
            // yields null.
            if (dist.getLiteral() instanceof RealType) {
                distValue = ((RealType)dist.getLiteral()).getValue();
            } else if (dist.getLiteral() instanceof IntegerType) {
                distValue = ((IntegerType)dist.getLiteral()).getValue();
            } else {
                return null;
            }
            
            // Only upper bounds are accepted: "<" and "<=" pass, so a comparison such as
            // distance(...) > 0.1 yields null.
            if (!"<".equals(cp.getComparison()) && !"<=".equals(cp.getComparison())) {
                return null;
            }
            
            FunctionType func = (FunctionType)cp.getArg().get(0);
            ScalarExpressionType expr0 = (ScalarExpressionType)func.getArgs().get(0);
            ScalarExpressionType expr1 = (ScalarExpressionType)func.getArgs().get(1);
            
            // Each function argument must refer to exactly one table and the two tables must
            // differ, so a distance between two columns of one table is rejected.
            List<PrimaryTableType> list1 = expr0.getTableList();
            List<PrimaryTableType> list2 = expr1.getTableList();
            if ((list1.size() != 1) || (list2.size() != 1)) {
                // invalid distance() syntax, ignore this X-Match condition
                return null;
            }
            if (list1.get(0).equals(list2.get(0))) {
                // invalid distance() syntax, ignore this X-Match condition
                return null;
            }
            
            String t1 = list1.get(0).getAlias();
            String t2 = list2.get(0).getAlias();

            // The result keeps the original comparison with the two aliases in argument order and
            // the numeric bound.
            XMatchParameter xmatch = new XMatchParameter();
            xmatch.setCondition(cp);
            xmatch.setTable1(t1);
            xmatch.setTable2(t2);
            xmatch.setDistance(distValue);
            
            return xmatch;
            
        } catch (ADQLException e) {
            JVOLogger.error("*** error : " + e.getMessage(), e);
            return null;
        } finally {

        }        
    }
}
