/*
 * Builds ADQL trees by hand with the same ObjectFactory that ObjectFactoryManager hands the
 * parser, then checks what they print and how they evaluate. Small helpers make columns,
 * comparisons, count(*), regions and point atoms from the one factory field. One test assembles a
 * full SELECT and compares its text. Another checks the inside and overlap tests of circles and
 * boxes, directly and through WITHIN and OVERLAPS comparisons, and how sizes convert from
 * arcminutes. The last checks that a region's HTM range holds the trixel of its centre, scanning
 * ranges with holds.
 */
package jp.ac.calronor.jvo.infra.adql.v1_0;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import edu.jhu.htm.core.HTMrange;
import jp.ac.calronor.jvo.infra.adql.ObjectFactoryManager;
import jp.ac.calronor.jvo.infra.adql.intr.AggregateFunctionType;
import jp.ac.calronor.jvo.infra.adql.intr.AtomType;
import jp.ac.calronor.jvo.infra.adql.intr.ColumnReferenceType;
import jp.ac.calronor.jvo.infra.adql.intr.ComparisonPredType;
import jp.ac.calronor.jvo.infra.adql.intr.FromType;
import jp.ac.calronor.jvo.infra.adql.intr.FunctionType;
import jp.ac.calronor.jvo.infra.adql.intr.GroupByType;
import jp.ac.calronor.jvo.infra.adql.intr.HavingType;
import jp.ac.calronor.jvo.infra.adql.intr.IntegerType;
import jp.ac.calronor.jvo.infra.adql.intr.ObjectFactory;
import jp.ac.calronor.jvo.infra.adql.intr.OrderExpressionType;
import jp.ac.calronor.jvo.infra.adql.intr.OrderOptionType;
import jp.ac.calronor.jvo.infra.adql.intr.OrderType;
import jp.ac.calronor.jvo.infra.adql.intr.ScalarExpressionType;
import jp.ac.calronor.jvo.infra.adql.intr.SelectType;
import jp.ac.calronor.jvo.infra.adql.intr.SelectionListType;
import jp.ac.calronor.jvo.infra.adql.intr.SpaceCoordsType;
import jp.ac.calronor.jvo.infra.adql.intr.SpaceRegionType;
import jp.ac.calronor.jvo.infra.adql.intr.StringType;
import jp.ac.calronor.jvo.infra.adql.intr.TableType;
import jp.ac.calronor.jvo.infra.adql.intr.WhereType;

/**
 * ADQL の木をパーサと同じく ObjectFactoryManager の factory で組み立てて確かめる。
 */
public class ObjectFactoryTest {

    /**
     * One factory per test instance, shared by every helper below.
     */
    private final ObjectFactory f = ObjectFactoryManager.getInstance().createFactory();

    /**
     * Declaring throws Exception here lets the field initializer above call createFactory even if
     * that call throws a checked exception.
     */
    public ObjectFactoryTest() throws Exception {
    }

    private ColumnReferenceType column(String name) {
        ColumnReferenceType c = f.createColumnReferenceType();
        c.setName(name);
        return c;
    }

    /**
     * The left operand is added before the right one, and this list order is the order in which
     * the comparison prints and evaluates.
     */
    private ComparisonPredType compare(ScalarExpressionType left, String op, AtomType right) {
        ComparisonPredType c = f.createComparisonPredType();
        c.getArg().add(left);
        c.getArg().add(right);
        c.setComparison(op);
        return c;
    }

    /**
     * Returns a new count(*) node on each call, because the selection list and HAVING each need
     * their own.
     */
    private AggregateFunctionType countAll() {
        AggregateFunctionType count = f.createAggregateFunctionType();
        count.setName("count");
        count.setArg(f.createAllSelectionItemType());
        return count;
    }

    /** SELECT に WHERE, GROUP BY, HAVING, ORDER BY, 関数, 文字列リテラルを持たせて出力する。 */
    @Test
    public void printsSelectBuiltByFactory() throws Exception {
        SelectType select = f.createSelectType();
        SelectionListType list = f.createSelectionListType();
        list.getItem().add(column("band"));
        list.getItem().add(countAll());
        FunctionType abs = f.createFunctionType("ABS");
        abs.getArgs().add(column("mag"));
        list.getItem().add(abs);
        select.setSelectionList(list);

        FromType from = f.createFromType();
        TableType table = f.createTableType();
        table.setName("tab");
        from.getTable().add(table);
        select.setFrom(from);

        // The literal 'R' is wrapped in an atom so it can be the right side of a comparison.
        AtomType r = f.createAtomType();
        StringType s = f.createStringType();
        s.setValue("R");
        r.setLiteral(s);
        WhereType where = f.createWhereType();
        where.setCondition(compare(column("band"), "=", r));
        select.setWhere(where);

        GroupByType groupBy = f.createGroupByType();
        groupBy.getColumn().add(column("band"));
        select.setGroupBy(groupBy);

        AtomType ten = f.createAtomType();
        IntegerType i = f.createIntegerType();
        i.setValue(10);
        ten.setLiteral(i);
        HavingType having = f.createHavingType();
        having.setCondition(compare(countAll(), ">", ten));
        select.setHaving(having);

        OrderType order = f.createOrderType();
        order.setExpression(column("band"));
        OrderOptionType desc = f.createOrderOptionType();
        desc.setDirection("DESC");
        order.setOrder(desc);
        OrderExpressionType orderBy = f.createOrderExpressionType();
        orderBy.getItem().add(order);
        select.setOrderBy(orderBy);

        // Column and table names print in upper case, while the string literal keeps its case
        // inside quotes and the aggregate name stays count.
        assertEquals("SELECT BAND, count(*), ABS(MAG) FROM TAB WHERE BAND = 'R'"
                + " GROUP BY BAND HAVING count(*) > 10 ORDER BY BAND DESC", select.toString());

        // an archive table prints its schema before its name
        jp.ac.calronor.jvo.infra.adql.v1_0.impl.ArchiveTableTypeImpl archive = new jp.ac.calronor.jvo.infra.adql.v1_0.impl.ArchiveTableTypeImpl();
        archive.setName("tab");
        archive.setSchema("public");
        assertEquals("PUBLIC.TAB", archive.toString());
    }

    /**
     * ra and dec give the centre. size holds one radius for a circle, or a width and a height for
     * a box.
     */
    private SpaceRegionType region(String shape, double ra, double dec, double... size) throws Exception {
        SpaceRegionType region = f.createSpaceRegionType();
        region.setRegion(shape, new double[] {ra, dec}, size);
        return region;
    }

    private AtomType atom(jp.ac.calronor.jvo.infra.adql.intr.LiteralType literal) {
        AtomType atom = f.createAtomType();
        atom.setLiteral(literal);
        return atom;
    }

    /**
     * Wraps a point in an atom so it can be the left operand of WITHIN.
     */
    private AtomType point(double ra, double dec) throws Exception {
        SpaceCoordsType p = f.createSpaceCoordsType();
        p.setCoords(new double[] {ra, dec});
        return atom(p);
    }

    /** 円と箱の内外判定、重なり判定、大きさの単位。 */
    @Test
    public void circleAndBoxContainAndOverlap() throws Exception {
        SpaceRegionType circle = region("Circle", 30.0, 0.0, 0.1);
        assertEquals("SPACE_REGION 'CIRCLE 30.0 0.0 0.1'", circle.toString());
        // (30.05, 0.05) lies about sqrt(0.05² + 0.05²) ≈ 0.071 deg from the centre, inside the 0.1
        // radius. (30.08, 0.08) lies about 0.113 away, outside it.
        assertTrue(circle.contains(30.05, 0.05));
        assertFalse(circle.contains(30.08, 0.08));

        // 箱 30.1..30.3 x -0.1..0.1 の角は大円で結ばれる
        SpaceRegionType box = region("BOX", 30.2, 0.0, 0.2, 0.2);
        assertTrue(box.contains(30.15, 0.09));
        // 30.05 is left of the 30.1 edge, and dec 0.11 is above the 0.1 edge.
        assertFalse(box.contains(30.05, 0.0));
        assertFalse(box.contains(30.2, 0.11));
        // The circle reaches exactly 30.1, the box's left edge, so the two still overlap.
        assertTrue(circle.overlapsWith(box));
        assertTrue(box.overlapsWith(circle));
        // far spans 30.25 to 30.45, beyond the circle's 30.1 but sharing 30.25 to 30.3 with box. A
        // box at 30.0 spans 29.9 to 30.1, so it misses far.
        SpaceRegionType far = region("BOX", 30.35, 0.0, 0.2, 0.2);
        assertFalse(circle.overlapsWith(far));
        assertFalse(far.overlapsWith(circle));
        assertTrue(box.overlapsWith(far));
        assertFalse(far.overlapsWith(region("BOX", 30.0, 0.0, 0.2, 0.2)));
        // The two centres are 0.25 apart, more than the two radii added together (0.2).
        assertFalse(circle.overlapsWith(region("Circle", 30.25, 0.0, 0.1)));

        // 定数の WITHIN / OVERLAPS は内外判定・重なり判定で評価される
        assertTrue(compare(point(30.05, 0.05), "WITHIN", atom(circle)).evaluate().booleanValue());
        assertFalse(compare(point(30.08, 0.08), "WITHIN", atom(circle)).evaluate().booleanValue());
        assertTrue(compare(atom(box), "OVERLAPS", atom(circle)).evaluate().booleanValue());
        assertFalse(compare(atom(far), "OVERLAPS", atom(circle)).evaluate().booleanValue());

        // 6 分角 = 0.1 度
        SpaceRegionType arcmin = region("Circle", 30.0, 0.0, 1.0);
        // 6 / 60 = 0.1 deg. getSize gives degrees, getSizeOrg keeps the given 6.0, and the inside
        // test then matches the 0.1 degree circle.
        arcmin.setSize(new double[] {6.0}, new String[] {"ARCMIN"});
        assertEquals(0.1, arcmin.getSize()[0], 1e-12);
        assertEquals(6.0, arcmin.getSizeOrg()[0], 0.0);
        assertTrue(arcmin.contains(30.05, 0.05));
        assertFalse(arcmin.contains(30.08, 0.08));
    }

    /** 領域の HTM 範囲は中心を含む trixel を含む。 */
    @Test
    public void htmRangeHoldsTrixelOfCentre() throws Exception {
        SpaceCoordsType centre = f.createSpaceCoordsType();
        centre.setCoords(new double[] {163.0, 57.3});
        // The ID of the level-10 trixel that holds the centre, and idLevel confirms its level.
        long id = centre.getHTM(10);
        assertEquals(10, edu.jhu.htm.core.HTMfunc.idLevel(id));

        assertTrue(holds(region("CIRCLE", 163.0, 57.3, 0.2).getHTMrange(10, 8), id));
        assertTrue(holds(region("BOX", 163.0, 57.3, 0.3, 0.2).getHTMrange(10, 8), id));
        // A circle moved to RA 200 does not reach the centre at RA 163, so its range misses the
        // ID.
        assertFalse(holds(region("CIRCLE", 200.0, 57.3, 0.2).getHTMrange(10, 8), id));
    }

    private static boolean holds(HTMrange range, long id) {
        // reset starts the scan from the first range. getNext returns a lo-hi pair, and the pair
        // 0, 0 ends the loop.
        range.reset();
        for (long[] lohi = range.getNext(); lohi[0] != 0 || lohi[1] != 0; lohi = range.getNext()) {
            if (lohi[0] <= id && id <= lohi[1]) {
                return true;
            }
        }
        return false;
    }
}
