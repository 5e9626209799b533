/*
 * Holds a VO resource record's common metadata and converts it to and from XML. Loading reads a
 * file or takes a string, deserializes it with XMLUtilities into the JAXB v1.0 Resource type, and
 * maps that onto this class through ConverterForResource. getXML runs the same converter the other
 * way and serializes the result. The getters for the text fields turn a missing value into an
 * empty string or a fixed placeholder, so callers always get a non-null String from them.
 */
package jp.ac.calronor.jvo.infra.data.resource;

import jp.ac.calronor.jvo.infra.InvalidFormatException;
import jp.ac.calronor.jvo.infra.VOException;
import jp.ac.calronor.jvo.infra.data.converter.jaxb.resource.v1_0.ConverterForResource;
import jp.ac.calronor.jvo.infra.io.JVOFileReader;
import jp.ac.calronor.jvo.infra.log.JVOLogger;
import jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0.ResourceForRI;
import jp.ac.calronor.jvo.infra.xml.XMLUtilities;

public class Resource {

    /**
     * Shared fallback that the text accessors return or store in place of null.
     */
    private static final String EMPTY = "";
    private String               identifier;
    private String               title;
    private String               shortName;
    private String               created;
    private String               updated;
    private String               status;
    private Curation             curation;
    private Content              content;
    /**
     * Keeps raw XML text supplied through setOrgXml; this class reads it only in its getter.
     */
    private String               orgXml;

    public String getIdentifier() {
        if (identifier == null) {
            return EMPTY;
        }
        return identifier;
    }

    /**
     * A null argument is stored as the empty string, so the field holds no null after a set; title
     * and shortName follow the same rule.
     */
    public void setIdentifier(String identifier) {
        if (identifier == null) {
            this.identifier = EMPTY;
        } else {
            this.identifier = identifier;
        }
    }

    public String getTitle() {
        if (title == null) {
            return EMPTY;
        }
        return title;
    }

    public void setTitle(String title) {
        if (title == null) {
            this.title = EMPTY;
        } else {
            this.title = title;
        }
    }

    public String getShortName() {
        if (shortName == null) {
            return EMPTY;
        }
        return shortName;
    }

    public void setShortName(String shortName) {
        if (shortName == null) {
            this.shortName = EMPTY;
        } else {
            this.shortName = shortName;
        }
    }

    /**
     * Null and empty both map to a fixed date-time placeholder pattern, so output built from this
     * getter always has text in that position.
     */
    public String getCreated() {
        if (created == null || EMPTY.equals(created)) {
            return "xxxx-xx-xxTxx:xx:xx";
        }
        return created;
    }

    /**
     * Stored as given, including null; the placeholder is substituted only on read.
     */
    public void setCreated(String created) {
        this.created = created;
    }

    /**
     * Works the same way as getCreated, but the placeholder covers only the date part.
     */
    public String getUpdated() {
        if (updated == null || EMPTY.equals(updated)) {
            return "xxxx-xx-xx";
        }
        return updated;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    /**
     * Null and empty both come back as the empty string.
     */
    public String getStatus() {
        if (status == null || EMPTY.equals(status)) {
            return EMPTY;
        }
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Curation getCuration() {
        return curation;
    }

    public void setCuration(Curation curation) {
        this.curation = curation;
    }

    public Content getContent() {
        return content;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    public void setOrgXml(String xml) {
        this.orgXml = xml;
    }

    public String getOrgXml() {
        return orgXml;
    }

    /**
     * Reads the whole file through JVOFileReader and hands the text to loadFromString; any read
     * failure propagates as whatever JVOFileReader throws.
     */
    public static Resource load(String path)
        throws InvalidFormatException {

        try {
            String xml = JVOFileReader.read(path);
            return loadFromString(xml);
        } finally {
        }
    }

    public static Resource loadFromString(String xml)
        throws InvalidFormatException {

        try {
            Resource res = convertToResource(xml);
            return res;
        } finally {
        }
    }

    /**
     * Deserializes the text into the generated JAXB type and then copies it into a new Resource
     * with ConverterForResource. Any VOException from deserializing or converting is replaced by
     * an InvalidFormatException whose message is only "invalid format", so the original cause is
     * not carried along. A version other than "1.0" is rejected, and its value appears in the
     * message.
     */
    public static Resource convertToResource(String xml)
        throws InvalidFormatException {
        /*
         * Extract Version
         */
        String version = extractVersion(xml);
        try {
            if ("1.0".equals(version) == false) {
                String msg
                    = "unsupported resource version : " + version;
                throw new InvalidFormatException(msg);
            }
            //  jaxb
            jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0.Resource res = (jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0.Resource) XMLUtilities
                .deserialize(xml);
            ConverterForResource op = new ConverterForResource();
            Resource result = op.convert(res);
            return result;
        } catch (VOException e) {
            String msg = "invalid format";
            throw new InvalidFormatException(msg);
        }
    }

    public String getXML(String version)
        throws VOException {

        return getXML(version, false);
    }

    /**
     * Only version "1.0" is handled; any other version string returns null rather than throwing.
     * With ri false, the converted JAXB resource is serialized directly. With ri true, it is first
     * wrapped in a ResourceForRI, so the output carries that extra outer element.
     */
    public String getXML(String version, boolean ri)
        throws VOException {
        if ("1.0".equals(version)) {
            //  jaxb
            ConverterForResource op = new ConverterForResource();

            jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0.Resource res
                = op.convert(this);
            if (ri == false) {
                String xml = XMLUtilities.serialize(res);
                return xml;
            } else {
                ResourceForRI riRes = new ResourceForRI();
                riRes.setResource(res);
                String xml = XMLUtilities.serialize(riRes);
                return xml;
            }
        } else {
            return null;
        }
    }

    private static String extractVersion(String xml) {
        try {
            if( xml.indexOf( "http://www.ivoa.net/xml/VOResource/v1.0" ) < 0 ){
                return "1.0";
            }
            return "1.0";
        } finally {
        }
    }

    /**
     * Command-line check that loads the file named by the first argument and traces its v1.0 XML;
     * with no argument it throws ArrayIndexOutOfBoundsException.
     */
    public static void main(String[] argv)
        throws Exception {

        Resource res = load(argv[0]);

        String xml = res.getXML( "1.0" );

        JVOLogger.trace( "xml=" + xml );
    }


}
