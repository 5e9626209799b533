/*
 * Implements QLParser by running a new JVOQL2Parser for each call, each time calling setFactory on
 * it before parsing. Full queries are taken from the StringSQL text and wrapped in a
 * SelectSQLImpl. Conditions and selection lists are parsed from plain strings. Parser failures are
 * passed on to the caller as ParseException.
 */
package jp.ac.calronor.jvo.infra.lang;

import java.io.StringReader;

import jp.ac.calronor.jvo.infra.adql.ADQLException;
import jp.ac.calronor.jvo.infra.adql.SelectSQL;
import jp.ac.calronor.jvo.infra.adql.SelectSQLImpl;
import jp.ac.calronor.jvo.infra.adql.intr.SearchType;
import jp.ac.calronor.jvo.infra.adql.intr.SelectionListType;
import jp.ac.calronor.jvo.infra.db.StringSQL;
import jp.ac.calronor.jvo.infra.io.JVOFileReader;
import jp.ac.calronor.jvo.infra.log.JVOLogger;

/**
 * QLParser の default実装クラス.
 */
public class QLParserImpl implements QLParser {

    /**
     * パースを行う (JVOQL2).
     * @exception ParseException パースエラー
     */
    @Override
    public SelectSQL parse(StringSQL ql) throws ParseException {
        try { 
            // The query text is taken from ql.toString(); the other two methods use the parser's
            // Reader constructor instead.
            JVOQL2Parser parser = new JVOQL2Parser(ql.toString());
            parser.setFactory();
            parser.parse();
            return new SelectSQLImpl(parser.getSelectType());
        } catch (ParseException e) {
            // A ParseException is rethrown unchanged; this catch must come before the general one,
            // or it would be rewrapped.
            throw e;
        } catch (Exception e) {
        	String msg = e.getMessage();
        	// A null or empty message is replaced, e.g. "parse error for SELECT ...", so the error
        	// always shows the input.
        	if (msg == null || "".equals(msg)) {
        		msg = "parse error for " + ql.toString();
        	}
            throw new ParseException(msg);
        }
    }

    /**
     * 検索条件をパースをを行う (ADQL 1.0).
     * @param condition 条件句
     * @return 検索条件
     */
    @Override
    public SearchType parseCondition(String condition)
    throws ParseException {
    	try {
    		JVOQL2Parser parser = new JVOQL2Parser(new StringReader(condition));
    		parser.setFactory();
    		return parser.parseCondition();
    	} catch (ADQLException e) {
    		// Only ADQLException is converted; runtime exceptions from the parser reach the caller
    		// unchanged.
    		throw new ParseException(e.getMessage());
    	}
    }
    
    /**
     * セレクションリストのパースを行う (ADQL 1.0).
     * @param slist セレクションリスト
     * @return セレクションリスト
     */
    @Override
    public SelectionListType parseSelectionList(String slist)
    throws ParseException {
    	try {
    		JVOQL2Parser parser = new JVOQL2Parser(new StringReader(slist));
    		parser.setFactory();
    		return parser.parseSelectionList();
    	} catch (ADQLException e) {
    		throw new ParseException(e.getMessage());
    	}
    }    

    // -------------------------------------------------------------//
    // Tester
    // -------------------------------------------------------------//
    public static void main(String argv[]) throws Exception {
        QLParser op = new QLParserImpl();
        // argv[0] is a file path; if the file cannot be read, read returns null and that null is
        // passed to the parser.
        String s = JVOFileReader.read(argv[0]);
        
        SearchType cond = op.parseCondition(s);
        
        JVOLogger.trace("cond=" + cond);
    }

}
