/*
 * Command-line check that reads a file named by the first argument, parses the two STC strings it
 * holds as space regions, and logs both regions and whether the first overlaps the second. Only
 * ParseException is caught and logged; other failures leave main as exceptions.
 */
package jp.ac.calronor.jvo.infra.lang;

import jp.ac.calronor.jvo.infra.adql.intr.SpaceRegionType;
import jp.ac.calronor.jvo.infra.io.JVOFileReader;
import jp.ac.calronor.jvo.infra.log.JVOLogger;

/**
 * STCのテスタです．<br/>
 * 
 * STCParserImplのテスタです．<br/>
 * 引数でアームファイルのパスを取得して，その中に格納されている2つのSTCが重なるかを判定します．<br/>
 */
public class STCTester {
    /**
     * @param args
     * @throws Exception
     */
    static public void main(String[] args) throws Exception {		
	// STC ARM (stc.arm) のパス<protocol>://<host>/<path>/stc.arm
	// java jp.ac.calronor.jvo.infra.lang.STCTester stc.arm
	try {
	    String content = JVOFileReader.read(args[0]);
	    // The bar is escaped because split takes a regex; content with no bar leaves a single
	    // element, so reading a[1] throws ArrayIndexOutOfBoundsException.
	    String[] a = content.split("\\|");

	    JVOLogger.debug("a[0] = "+a[0]);
	    JVOLogger.debug("a[1] = "+a[1]);
	    
	    STCParserImpl parser1 = new STCParserImpl(a[0]);
	    SpaceRegionType space1 = parser1.parseSpaceRegion();
	    STCParserImpl parser2 = new STCParserImpl(a[1]);
	    SpaceRegionType space2 = parser2.parseSpaceRegion();

	    JVOLogger.debug(space1);
	    JVOLogger.debug(space2);
	    JVOLogger.debug(space1.overlapsWith(space2));
	} catch (ParseException e) {
	    JVOLogger.error(e.getMessage());
	}
    }
}
