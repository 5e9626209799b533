/*
 * Manual command-line checks for loading and serializing Resource. Each test reads an input file,
 * cuts individual ri:Resource elements out by searching for tag text, and prints each chunk next
 * to what Resource produces from it. Only test_1 is called from main.
 */
package jp.ac.calronor.jvo.infra.data.resource;

import jp.ac.calronor.jvo.infra.data.converter.axis.resource.v1_0.ConverterForResource;
import jp.ac.calronor.jvo.infra.io.JVOFileReader;
import jp.ac.calronor.jvo.infra.io.JVOFileWriter;
import jp.ac.calronor.jvo.infra.log.JVOLogger;
import jp.ac.calronor.jvo.infra.xml.XMLUtilities;

public class ResourceTester {

    /**
     * The body is empty, so calling this does nothing.
     */
    public static void testJaxbCatalogService()
        throws Exception {
    }

    /**
     * Cuts the file at every closing tag. Each chunk runs from the end of the previous closing tag
     * to the end of the next one, so any text between records, and everything before the first
     * record, stays in the following chunk. Text after the last closing tag is never loaded.
     */
    public static void testLoad(String[] argv)
        throws Exception {

        String all = JVOFileReader.read( argv[0] );

        int stt = 0;
        int end = -1;
        String close = "</ri:Resource>";

        JVOLogger.trace( all.length() );
        JVOLogger.trace( all.indexOf( close ) );
        // indexOf returns -1 once no closing tag remains after stt, and that ends the loop.
        while ( ( end = all.indexOf( close, stt) ) >= 0 ){
            String xml = all.substring( stt, end + close.length() );
            stt = end + close.length();

            System.out.println( "================" );
            System.out.println( xml );
            System.out.println( "................" );
            Resource res = Resource.loadFromString( xml );
            if (res != null) {
                String xmlOut = res.getXML( "1.0" );
                System.out.println( xmlOut );
            } else {
                System.out.println("null");
            }
            System.out.println( "================" );
        }
    }

    /**
     * Unlike testLoad, each chunk starts at an opening "<ri:Resource" tag, so text between records
     * is skipped. Each chunk is deserialized with JAXB, then loaded as a Resource, converted by
     * the axis ConverterForResource and serialized. A failure in any of these steps writes the
     * chunk to vor.xml, logs the zero-based chunk counter and rethrows, which stops the run.
     */
    public static void testLoadAxis(String[] argv)
        throws Exception {

        String all = JVOFileReader.read( argv[0] );

        int stt = all.indexOf( "<ri:Resource" );
        int end = all.indexOf( "</ri:Resource>", stt) ;

        JVOLogger.trace( "stt=" + stt );
        JVOLogger.trace( "end=" + end );
        int counter = 0;
        while ( end >= 0 && stt >= 0){
            String xml = all.substring( stt, end + "</ri:Resource>".length() );
            // The next opening tag is searched for from the current closing tag; when there is
            // none, stt becomes -1 and the loop condition ends the run.
            stt = all.indexOf( "<ri:Resource", end);
            end = all.indexOf( "</ri:Resource>", stt) ;

            System.out.println( "================" );
            System.out.println( xml );
            System.out.println( "................" );

            jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0.Resource res;
            try{
                jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0.Resource jaxbRes = (jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0.Resource)XMLUtilities
                .deserialize( xml )
;
                res = null;

            } catch ( Exception e) {
                JVOFileWriter.write( xml, "vor.xml" );
                JVOLogger.error( "*** failed to deserialize" );
                JVOLogger.trace( "counter=" + counter );
                throw e;
            }
            String serialized;
            try {
                Resource resource = Resource.loadFromString( xml );
                ConverterForResource conv = new ConverterForResource();
                res = conv.convert(resource );

                serialized= null;
            } catch ( Exception e) {
                JVOFileWriter.write( xml, "vor.xml" );
                JVOLogger.error( "*** failed to deserialize" );
                JVOLogger.trace( "counter=" + counter );
                throw e;
            }
            try {
                serialized = XMLUtilities.serialize( res );
            } catch ( Exception e) {
                JVOFileWriter.write( xml, "vor.xml" );
                JVOLogger.error( "*** failed to deserialize" );
                JVOLogger.trace( "counter=" + counter );
                throw e;
            }
            if (res != null) {
                System.out.println( serialized );
            } else {
                System.out.println("null");
            }
            System.out.println( "================" );
            counter ++;
        }
    }

    /**
     * Loads a single file and traces its v1.0 XML, taking the same steps as Resource.main.
     */
    public static void test_1(String file)
        throws Exception {

        Resource res = Resource.load( file );
        String xml = res.getXML( "1.0" );

        JVOLogger.trace( "xml=" + xml );
    }

    public static void main(String[] argv)
        throws Exception {

        test_1( argv[0] );
    }


}
