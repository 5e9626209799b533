/*
 * Parses JVOQL2 text with SelectSQLImpl, JVOQL2Parser and QLParserImpl, and pins down the printed
 * form: identifiers are uppercased, keywords are normalised, and getCopy must print the same text.
 * Malformed input of each kind must raise ParseException, and only the start of its message is
 * checked.
 */
package jp.ac.calronor.jvo.infra.lang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import jp.ac.calronor.jvo.infra.adql.SelectSQL;
import jp.ac.calronor.jvo.infra.adql.SelectSQLImpl;

/**
 * JVOQL2 の構文解析。
 */
public class JVOQL2ParserTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** 結合, BETWEEN, LIKE, NOT, IN (リスト, 副問い合わせ), 関数, 単位, 集約を印字し, 再パースしても同じ。 */
    @Test
    public void parsesQueryAndPrintsItBack() throws Exception {
        SelectSQL select = new SelectSQLImpl("select top 10 t.ra, t.dec as d, count(*)"
                + " from ivo://jvo/agn:veron t join TAP_UPLOAD.votable u on t.id = u.id"
                + " where t.v between 1 and 2 and t.name like 'A%' and not (t.b in (1, 2) or t.c = -0.5)"
                + " and t.id in (select x.id from ivo://jvo/agn:x x where x.q > 1)"
                + " and distance((t.ra, t.dec), (u.ra, u.dec)) < 2 [arcsec]"
                + " group by t.ra having count(*) > 1 order by t.ra desc");
        // Column and table names are uppercased while the alias d and function names keep their
        // case. Table aliases gain AS, NOT prints as !, and the distance pairs lose the space
        // after the comma. The unit is followed by a space, which gives the two spaces before
        // GROUP BY.
        String expected = "SELECT TOP 10 T.RA, T.DEC AS d, count(*)"
                + " FROM ivo://jvo/agn:VERON AS T JOIN TAP_UPLOAD.VOTABLE AS U ON T.ID = U.ID"
                + " WHERE T.V BETWEEN 1 AND 2 AND T.NAME LIKE 'A%' AND ! (T.B IN (1, 2) OR T.C = -0.5)"
                + " AND T.ID IN (SELECT X.ID FROM ivo://jvo/agn:X AS X WHERE X.Q > 1)"
                + " AND distance((T.RA,T.DEC), (U.RA,U.DEC)) < 2 [arcsec] "
                + " GROUP BY T.RA HAVING count(*) > 1 ORDER BY T.RA DESC";
        assertEquals(expected, select.toString());
        // The copy must print identically, so getCopy has to carry every clause the printer uses.
        assertEquals(expected, select.getCopy().toString());
    }

    /** 文字列リテラル中の引用符は '' で, 外部結合は LEFT JOIN で印字し, 再パースしても同じ。 */
    @Test
    public void printsQuotesAndOuterJoinAsADQL() throws Exception {
        SelectSQL select = new SelectSQLImpl("SELECT * FROM a LEFT OUTER JOIN b ON a.id = b.id"
                + " WHERE a.name = 'O''Brien' AND b.note LIKE 'it''s%'");
        // LEFT OUTER JOIN prints as LEFT JOIN, tables without aliases get no AS, and doubled
        // quotes inside literals are kept as written.
        String expected = "SELECT * FROM A LEFT JOIN B ON A.ID = B.ID"
                + " WHERE A.NAME = 'O''Brien' AND B.NOTE LIKE 'it''s%'";
        assertEquals(expected, select.toString());
        assertEquals(expected, select.getCopy().toString());
    }

    /** 構文の誤り, 字句の誤り, v1_0 が作れない構文はどれも ParseException (メッセージ付き) になる。 */
    @Test
    public void reportsErrorsAsParseException() {
        String[] queries = {
            "SELECT * FROM tab t WHERE t.a = ",
            "SELECT * FROM tab t WHERE t.a = 1 #",
            "SELECT a.id FROM tab1 a JOIN tab2 b USING (id)",
        };
        // Paired with queries by index and compared by prefix only: an incomplete condition, a
        // character the lexer rejects, and a USING join.
        String[] messages = { "Encountered \"<EOF>\"", "Lexical error", "NOT SUPPORTED JOIN TYPE" };
        for (int i = 0; i < queries.length; i++) {
            try {
                new SelectSQLImpl(queries[i]);
                fail(queries[i]);
            } catch (ParseException e) {
                assertTrue(e.getMessage(), e.getMessage().startsWith(messages[i]));
            }
        }
    }

    /** Identifier() は識別子一つを書かれたとおりに返す (列名・テーブル名の区切りの要否はこれで決まる)。 */
    @Test
    public void identifierReadsOneNameAsWritten() throws Exception {
        assertEquals("Mag_R", new JVOQL2Parser("Mag_R").Identifier());
        // Reading stops at the dot, so only the first part of a qualified name is returned.
        assertEquals("OPT", new JVOQL2Parser("OPT.RA_J2000").Identifier());
        assertEquals("\\3C324", new JVOQL2Parser("\\3C324").Identifier());
        // A reserved word, a name starting with a slash and a name starting with a hash are each
        // rejected.
        for (String name : new String[] { "select", "/identifier", "#x" }) {
            try {
                new JVOQL2Parser(name).Identifier();
                fail(name);
            } catch (ParseException e) {
                // expected
            }
        }
    }

    /** QLParserImpl の main が条件のファイルを読み, parseCondition/parseSelectionList が木を返す。 */
    @Test
    public void parsesConditionFileAndSelectionList() throws Exception {
        String condition = "mag < 20 AND band IN ('R','V')\n  OR Region('Circle 10 20 0.5')\n";
        File file = tmp.newFile("cond.txt");
        Files.write(file.toPath(), condition.getBytes(StandardCharsets.UTF_8));
        // Only checks that main reads the file, line break and indentation included, without
        // throwing.
        QLParserImpl.main(new String[] { file.getPath() });

        QLParser parser = new QLParserImpl();
        // The shape keyword inside the Region string is uppercased, its numbers print as doubles,
        // and the IN list gains a space after each comma.
        assertEquals("MAG < 20 AND BAND IN ('R', 'V') OR Region('CIRCLE 10.0 20.0 0.5')",
                parser.parseCondition(condition).toString());
        // Columns are uppercased, the alias and the function keep their case, and the bare * stays
        // in place at the end.
        assertEquals("RA, DEC AS d, count(*), *",
                parser.parseSelectionList("ra, dec AS d, count(*), *").toString());
    }
}
