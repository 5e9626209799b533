package jp.ac.calronor.jvo.infra.data.converter.axis.adql.v1_0;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import jp.ac.calronor.jvo.infra.adql.SelectSQLImpl;
import jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.BetweenPredType;
import jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.ClosedSearchType;
import jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.ColumnReferenceType;
import jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.ComparisonPredType;
import jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.InclusiveSearchType;
import jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.IntersectionSearchType;
import jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.LikePredType;
import jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.SearchType;
import jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.SelectType;
import jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.TableType;
import jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.UnionSearchType;

import org.junit.Test;

/**
 * A parsed query as Axis ADQL beans and back to the internal ADQL tree.
 */
public class ADQLConverterTest {

    @Test
    public void parsedQueryGoesToAxisBeansAndBack() throws Exception {
        String query = "SELECT * FROM catalog c WHERE c.ra > 10.5 AND (c.name LIKE 'NGC%' OR c.dec BETWEEN -5 AND 5) AND c.mag <> 3";
        SelectSQLImpl sql = new SelectSQLImpl(query);
        ADQLConverter converter = new ADQLConverter();

        SelectType axis = converter.convert(sql.getSelectType());
        TableType table = (TableType) axis.getFrom().getTable(0);
        assertEquals("CATALOG", table.getName());
        assertEquals("C", table.getAlias());
        IntersectionSearchType and = (IntersectionSearchType) axis.getWhere().getCondition();
        SearchType[] terms = flatten(and);
        ComparisonPredType gt = (ComparisonPredType) terms[0];
        assertEquals(">", gt.getComparison().toString());
        assertEquals("RA", ((ColumnReferenceType) gt.getArg(0)).getName());
        assertEquals("C", ((ColumnReferenceType) gt.getArg(0)).getTable());
        // and keeps it through the internal tree, where it is the qualified name's table part
        assertEquals("C", converter.convert(converter.convert((ColumnReferenceType) gt.getArg(0))).getTable());
        UnionSearchType or = (UnionSearchType) ((ClosedSearchType) terms[1]).getCondition();
        assertTrue(or.getCondition(0) instanceof LikePredType);
        assertEquals(3, ((BetweenPredType) or.getCondition(1)).getArg().length);
        assertEquals("<>", ((ComparisonPredType) terms[2]).getComparison().toString());

        jp.ac.calronor.jvo.infra.adql.intr.SelectType back = converter.convert(axis);
        // columns carry their table as a qualified name; binding it is the parser's last step
        back.setTableTypeToColumn();
        assertEquals(sql.toString(), new SelectSQLImpl(back).toString());

        // IN keeps its expression; the converter maps no value set
        SelectType in = converter.convert(new SelectSQLImpl("SELECT * FROM catalog c WHERE c.id IN (1, 2)").getSelectType());
        InclusiveSearchType inc = (InclusiveSearchType) in.getWhere().getCondition();
        assertEquals("ID", ((ColumnReferenceType) inc.getExpression()).getName());
        assertNull(inc.getSet());

        // a column given by its XPath name keeps that name
        ColumnReferenceType xpath = new ColumnReferenceType();
        xpath.setXpathName("/RESOURCE/TABLE/FIELD");
        assertEquals("/RESOURCE/TABLE/FIELD", converter.convert(xpath).getName());
    }

    /**
     * The AND terms in query order, whether the parser nests them to the left or the right.
     */
    private static SearchType[] flatten(IntersectionSearchType and) {
        java.util.List<SearchType> list = new java.util.ArrayList<SearchType>();
        for (SearchType c : and.getCondition()) {
            if (c instanceof IntersectionSearchType) {
                list.addAll(java.util.Arrays.asList(flatten((IntersectionSearchType) c)));
            } else {
                list.add(c);
            }
        }
        return list.toArray(new SearchType[0]);
    }
}
