package jp.ac.calronor.jvo.infra.resource.vositables;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

import jp.ac.calronor.jvo.infra.InvalidFormatException;
import jp.ac.calronor.jvo.infra.VOException;
import jp.ac.calronor.jvo.infra.io.FileUtilities;
import jp.ac.calronor.jvo.infra.log.JVOLogger;
import jp.ac.calronor.jvo.infra.schema.jaxb.vositables.v1_0.TablesetConverter;
import jp.ac.calronor.jvo.infra.xml.XMLUtilities;

/**
 * <p>The Tableset class is high-level class that offers a safe way to deal<br>
 * with the XML content.it provides a wrapper around the XML object<br>
 * representations,abstract the user from the commplex XML details.
 */
public class Tableset {

	// namespace found in the XML -> VOSITables version
	private static Map<String,String> versionMap = new HashMap<String,String>();
	static {
		// Each key is a namespace string that is searched for anywhere in the XML text. Only 1.0
		// is listed, so any other document gets a null version and is rejected as unsupported.
		versionMap.put("http://www.ivoa.net/xml/VOSITables/v1.0", "1.0");
	}

	private List<TableSchema> tableSchemaList;

	private Map<QName, String> otherAttributes;

	{
		// The instance initializer runs for every instance, so getSchema and getOtherAttributes
		// never return null.
		tableSchemaList= new ArrayList<TableSchema>();
		otherAttributes = new HashMap<QName, String>();
	}

	/**
	 * Get the table schema of this instance
	 * @return Return list of TableSchema
	 */
	public List<TableSchema> getSchema(){
		return this.tableSchemaList;
	}

	/**
	 * Any attribute not part of this schema (namespace-qualified)
	 * @return Return map of Other Attributes
	 */
	public Map<QName,String> getOtherAttributes(){
		return this.otherAttributes;
	}

	//Static methods

	/**
	 * <p>Creates a tableset instance from a file input
	 * @param file Read XML data from this file
	 * @return Return Tableset instance
	 * @throws IOException IO Exception
	 * @throws InvalidFormatException XML data is invalid format
	 */
	public static Tableset load(File file) throws IOException,InvalidFormatException{
		// A null argument or a missing file throws IllegalArgumentException, not
		// InvalidFormatException.
		if(file == null){
			JVOLogger.error("param null");
			throw new IllegalArgumentException("param null");
		}
		if (file.exists() == false) {
	        JVOLogger.error("file [" + file.getAbsolutePath() + "] not found");
	        throw new IllegalArgumentException("file [" + file.getAbsolutePath() + "] not found");
	    }
		try{
			String data = FileUtilities.readText(file.getAbsolutePath());
			return convertToTableset(data);
		}catch(InvalidFormatException e){
			// The cause is only logged; the exception rethrown to the caller carries a generic
			// message and no cause.
			JVOLogger.error("*** error : " + e.getMessage(),e);
			JVOLogger.debug("file = " + file.getAbsolutePath());
			throw new InvalidFormatException("failed to load the tableset");
		}
	}

	/**
	 * Creates a tableset instance from String data
	 * @param xmldata String Data of XML
	 * @return Return Tableset instance
	 * @throws IOException IO Exception
	 * @throws InvalidFormatException XML data is invalid format
	 */
	public static Tableset load(String xmldata) throws IOException,InvalidFormatException{
		if(xmldata == null){
			JVOLogger.error("param null");
			throw new IllegalArgumentException("param null");
		}
		try{
			return convertToTableset(xmldata);
		}catch(InvalidFormatException e){
			JVOLogger.error("*** error : " + e.getMessage(),e);
			// Logs the entire XML text at debug level.
			JVOLogger.debug("xmldata = " + xmldata);
			throw new InvalidFormatException("failed to load the tableset");
		}

	}

	/**
	 * Creates a tableset instance from String data
	 * @param xmldata String Data of XML
	 * @return Return Tableset instance
	 * @throws IOException IO Exception
	 * @throws InvalidFormatException XML data is invalid format
	 */
	private static Tableset convertToTableset(String xmldata) throws IOException,InvalidFormatException{

		JVOLogger.trace("xml=" + xmldata);
		// The version is found by substring match, so the namespace counts wherever it appears in
		// the text.
		String version = getVersion(xmldata);
		JVOLogger.trace("version=" + version);
		try{
			Tableset ret = null;
			if("1.0".equals(version)){
				jp.ac.calronor.jvo.infra.schema.jaxb.vositables.v1_0.Tableset tset =
				(jp.ac.calronor.jvo.infra.schema.jaxb.vositables.v1_0.Tableset)
				XMLUtilities.deserialize(xmldata, jp.ac.calronor.jvo.infra.schema.jaxb.vositables.v1_0.Tableset.class);
				TablesetConverter op = new TablesetConverter();
				ret = op.convert(tset);
			}
			else{
				// A null version also lands here, giving the message "unsupported version [null]".
				JVOLogger.error("unsupported version [" + version + "]");
				throw new InvalidFormatException("failed to load the tableset. unsupported version [" + version + "]");
			}
			return ret;
		}catch(VOException e){
			JVOLogger.error("*** error : " + e.getMessage(),e);
			// Deserialization and conversion failures reach the caller only as a generic
			// InvalidFormatException; the details go to the log.
			throw new InvalidFormatException("failed to load the tableset");
		}
	}

	/**
	 * Get the version
	 * @param data data Data of XML
	 * @return Return version data of VOSITables
	 */
	public static String getVersion(String data){
		if(data == null){
			return null;
		}
		// HashMap iteration order is unspecified, so if several listed namespaces appear in the
		// text, which version wins is not fixed.
		for( Map.Entry<String,String> e : versionMap.entrySet()){
			if(data.contains(e.getKey())){
				return e.getValue();
			}
		}
		return null;
	}

	/**
	 * Debug
	 * @param argv argv
	 * @throws Exception Exception
	 */
	public static void main(String[] argv) throws Exception{
		// Expects a file path in argv[0] and discards the result; only an exception shows that
		// loading failed.
		Tableset.load(new File( argv[0]));
	}
}
