/*
 * Checks how SelectSQLImpl parses ADQL text and derives information from it. It pulls a
 * cross-match table pair and distance out of a distance predicate, and it folds constant
 * conditions with units or NOT down to TRUE. It also turns region conditions into SIAP,
 * cone-search and TAP HTTP parameter maps. Each expected string shows the parser's output form:
 * upper-cased identifiers and generated table aliases such as _T0.
 */
package jp.ac.calronor.jvo.infra.adql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import jp.ac.calronor.jvo.infra.adql.intr.BoxExpressionType;
import jp.ac.calronor.jvo.infra.adql.intr.CircleExpressionType;
import jp.ac.calronor.jvo.infra.adql.intr.ComparisonPredType;
import jp.ac.calronor.jvo.infra.adql.intr.PointExpressionType;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.RealTypeImpl;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.XMatchTypeImpl;

import org.junit.Test;

/**
 * 問い合わせからの交差照合条件と HTTP パラメータ。
 */
public class ADQLRewriteAndParamQueryTest {

    /** distance(a, b) < d から交差照合の 2 テーブルと距離を取り出す。 */
    @Test
    public void extractsCrossMatchFromDistance() throws Exception {
        // The extractor gets the aliases o and i. The extra mag condition checks that unrelated
        // terms do not disturb the extraction.
        SelectSQL select = new SelectSQLImpl("SELECT o.ra, i.flux FROM ivo://jvo/sxds:opt o, ivo://jvo/swire:ir i"
                + " WHERE distance((o.ra, o.dec), (i.ra, i.dec)) < 2 [arcsec] AND o.mag < 23");
        XMatchParameter xmatch = ADQLUtilities.extractXmatchCondition(select, "o", "i");
        // The table names come back as the aliases in upper case.
        assertEquals("O", xmatch.getTable1());
        assertEquals("I", xmatch.getTable2());
        // The distance is the plain number written before [arcsec].
        assertEquals(2.0, xmatch.getDistance(), 0.0);
        // XMATCH 関数に戻した交差照合から同じ sigma が読める
        XMatchTypeImpl xmatchFunc = new XMatchTypeImpl();
        RealTypeImpl sigma = new RealTypeImpl();
        sigma.setValue(3.5);
        xmatchFunc.setSigma(sigma);
        // The copy gets only the function object, so reading sigma 3.5 from it shows that sigma is
        // stored inside that object.
        XMatchTypeImpl copy = new XMatchTypeImpl();
        copy.setFunction(xmatchFunc.getFunction());
        assertEquals("3.5", copy.getSigma().toString());

        // evaluate は単位をそろえて比べる: 90 分角は 1.5 度
        assertEquals("SELECT _T0.A FROM T AS _T0 WHERE TRUE",
                new SelectSQLImpl("SELECT a FROM t WHERE 1 [deg] < 90 [arcmin]").evaluate().getADQLs().toString());
        // NOT は内側の定数条件の真偽を反転する
        assertEquals("TRUE", new SelectSQLImpl("SELECT a FROM t WHERE NOT (1 = 2)")
                .getSelectType().getWhere().getCondition().evaluate().toString());
        // 列 2 つと定数の点の distance は領域条件
        assertEquals("distance(_T0.S_RA, _T0.S_DEC, Point('icrs',150.0,-41.0)) < 0.2", new SelectSQLImpl(
                "SELECT * FROM t WHERE distance(s_ra, s_dec, point('icrs', 150.0, -41.0)) < 0.2")
                .getSelectType().getWhere().getCondition().getRegionCondition().toString());
    }

    /** SIAP (Region の箱, Circle 関数), コーン検索 (Circle 関数), TAP のパラメータ。 */
    @Test
    public void derivesHttpParameters() throws Exception {
        // The Box region gives centre 150.0 2.0, which becomes POS, and sizes 0.2 0.3, which
        // become SIZE. The band = 'R' equality becomes BAND.
        SelectSQL siap = new SelectSQLImpl(
                "SELECT * FROM ivo://jvo/img:frames WHERE Region('Box 150.0 2.0 0.2 0.3') AND band = 'R'");
        Map siapParams = siap.getParamQuery().getParameters();
        assertEquals("150.0,2.0", siapParams.get("POS"));
        assertEquals("0.2,0.3", siapParams.get("SIZE"));
        assertEquals("R", siapParams.get("BAND"));

        SelectSQL cone = new SelectSQLImpl(
                "SELECT TOP 5 * FROM ivo://jvo/cat:main t WHERE t.region = Circle(150.0, 2.0, 0.1)");
        // Cone search takes RA and DEC from the circle centre and SR from the radius 0.1.
        Map coneParams = cone.getParamQueryForConeSearch().getParameters();
        assertEquals("150.0", coneParams.get("RA"));
        assertEquals("2.0", coneParams.get("DEC"));
        assertEquals("0.1", coneParams.get("SR"));
        // SIAP の SIZE は Circle 関数でも直径
        assertEquals("0.2", cone.getParamQuery().getParameters().get("SIZE"));
        // Box 関数のコーン検索の SR は対角線の半分
        SelectSQL box = new SelectSQLImpl(
                "SELECT * FROM ivo://jvo/cat:main t WHERE t.region = Box(150.0, 2.0, 3, 4)");
        // A 3 by 4 box has diagonal sqrt(9 + 16) = 5, so SR is 5 / 2 = 2.5.
        assertEquals("2.5", box.getParamQueryForConeSearch().getParameters().get("SR"));
        // 列に値を与えた Box 関数は中心と幅・高さを持つ領域になる
        SelectSQL boxOfColumns = new SelectSQLImpl(
                "SELECT * FROM t1 a WHERE a.region = Box(Point('ICRS', a.x, a.y), a.w, a.h)");
        // setValue binds each column of alias a to a number, which lets the Box of column
        // expressions print as a constant region.
        boxOfColumns.setValue("a", "x", 150.0);
        boxOfColumns.setValue("a", "y", 2.0);
        boxOfColumns.setValue("a", "w", 3.0);
        boxOfColumns.setValue("a", "h", 4.0);
        ComparisonPredType boxCond = (ComparisonPredType) boxOfColumns.getSelectType().getWhere().getCondition();
        assertEquals("Region('BOX ICRS 150.0 2.0 3.0 4.0')",
                ((BoxExpressionType) boxCond.getArg().get(1)).getRegion().toString());
        // 六十進の点に新しい座標を与えると、読んだ座標は新しい値になる
        SelectSQL sexagesimal = new SelectSQLImpl(
                "SELECT * FROM t WHERE t.region = Circle(Point('ICRS', '10:00:00', '+20:00:00'), 0.1)");
        ComparisonPredType circleCond = (ComparisonPredType) sexagesimal.getSelectType().getWhere().getCondition();
        PointExpressionType point = (PointExpressionType) ((CircleExpressionType) circleCond.getArg().get(1)).getCenter();
        // An RA of '10:00:00' in hours is 10 × 15 = 150 degrees.
        assertEquals("150.0", point.getX().toString());
        point.setPoint(1.0, 2.0);
        assertEquals("Point(1.0,2.0)", point.toString());

        // Reuses the cone query. Its TOP 5 becomes MAXREC, and the ivo table reference is
        // rewritten to MAIN AS T inside QUERY.
        Map tapParams = cone.getParamQueryForTAP().getParameters();
        assertEquals("5", tapParams.get("MAXREC"));
        // The message argument is the QUERY string, so a failing prefix check prints the whole
        // query.
        assertTrue((String) tapParams.get("QUERY"), ((String) tapParams.get("QUERY"))
                .startsWith("SELECT TOP 5 * FROM MAIN AS T WHERE T.REGION = Circle("));
    }
}
