package jp.ac.calronor.jvo.infra.resource.vositables;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

import jp.ac.calronor.jvo.infra.schema.jaxb.vositables.v1_0.TablesetConverterTest;

/**
 * The first commit's VOSI tableset tests (they live in src/main/java), run with the module's
 * tests. TablesetTest loads VOSITables 1.0 documents from strings and files through Tableset.load.
 */
@RunWith(Suite.class)
@Suite.SuiteClasses({ ColumnTest.class, DataTypeTest.class, TableTest.class, TableSchemaTest.class,
        TablesetTest.class, TablesetConverterTest.class })
public class VOSITablesSuiteTest {
}
