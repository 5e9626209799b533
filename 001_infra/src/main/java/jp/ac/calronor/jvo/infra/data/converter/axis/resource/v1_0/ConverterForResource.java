/*
 * Converts resource descriptions in both directions between the Axis schema classes and the
 * application's own resource data classes. Each public convert picks the target class from a chain
 * of instanceof tests. It then hands both objects to a base copy, which fills the common fields
 * and runs one subtype copy for every listed type the source matches. The schema-to-data path
 * walks arrays and passes each converted element to an add method, while the data-to-schema path
 * builds whole arrays of the same length and hands them to setters. Dates and times are handled in
 * a fixed GMT zone, and plain strings are wrapped into or unwrapped from Axis types such as Token,
 * URI, NMToken and NCName. Every convert and convertTo method returns null for a null argument,
 * and the class keeps no instance fields, so a result depends only on the argument.
 */
package jp.ac.calronor.jvo.infra.data.converter.axis.resource.v1_0;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import jp.ac.calronor.jvo.infra.data.resource.AccessURL;
import jp.ac.calronor.jvo.infra.data.resource.CapabilityForCone;
import jp.ac.calronor.jvo.infra.data.resource.CapabilityForSIA;
import jp.ac.calronor.jvo.infra.data.resource.CapabilityForSSA;
import jp.ac.calronor.jvo.infra.data.resource.CapabilityForTAP;
import jp.ac.calronor.jvo.infra.data.resource.Content;
import jp.ac.calronor.jvo.infra.data.resource.Coverage;
import jp.ac.calronor.jvo.infra.data.resource.Curation;
import jp.ac.calronor.jvo.infra.data.resource.DataModelType;
import jp.ac.calronor.jvo.infra.data.resource.EndorsedVersion;
import jp.ac.calronor.jvo.infra.data.resource.Interface;
import jp.ac.calronor.jvo.infra.data.resource.Language;
import jp.ac.calronor.jvo.infra.data.resource.Organization;
import jp.ac.calronor.jvo.infra.data.resource.OutputFormat;
import jp.ac.calronor.jvo.infra.data.resource.Resource;
import jp.ac.calronor.jvo.infra.data.resource.Source;
import jp.ac.calronor.jvo.infra.data.resource.TableDataType;
import jp.ac.calronor.jvo.infra.data.resource.TableSet;
import jp.ac.calronor.jvo.infra.data.resource.UploadMethod;
import jp.ac.calronor.jvo.infra.log.JVOLogger;
import jp.ac.calronor.jvo.infra.schema.axis.cone.v1_0.ConeSearch;
import jp.ac.calronor.jvo.infra.schema.axis.siap.v1_0.SimpleImageAccess;
import jp.ac.calronor.jvo.infra.schema.axis.ssap.v1_0.SimpleSpectralAccess;
import jp.ac.calronor.jvo.infra.schema.axis.standard.v1_0.EndorsedVersionStatus;
import jp.ac.calronor.jvo.infra.schema.axis.standard.v1_0.EndorsedVersionUse;
import jp.ac.calronor.jvo.infra.schema.axis.tap.v1_0.TableAccess;
import jp.ac.calronor.jvo.infra.schema.axis.tap.v1_0.Version;
import jp.ac.calronor.jvo.infra.schema.axis.vodataservice.v1_1.CatalogService;
import jp.ac.calronor.jvo.infra.schema.axis.vodataservice.v1_1.DataCollection;
import jp.ac.calronor.jvo.infra.schema.axis.vodataservice.v1_1.DataService;
import jp.ac.calronor.jvo.infra.schema.axis.vodataservice.v1_1.DataType;
import jp.ac.calronor.jvo.infra.schema.axis.vodataservice.v1_1.Format;
import jp.ac.calronor.jvo.infra.schema.axis.vodataservice.v1_1.ParamHTTP;
import jp.ac.calronor.jvo.infra.schema.axis.vodataservice.v1_1.Table;
import jp.ac.calronor.jvo.infra.schema.axis.vodataservice.v1_1.TableParam;
import jp.ac.calronor.jvo.infra.schema.axis.vodataservice.v1_1.TableSchema;
import jp.ac.calronor.jvo.infra.schema.axis.vodataservice.v1_1.Waveband;
import jp.ac.calronor.jvo.infra.schema.axis.voregistry.v1_0.Authority;
import jp.ac.calronor.jvo.infra.schema.axis.voregistry.v1_0.OAIHTTP;
import jp.ac.calronor.jvo.infra.schema.axis.voregistry.v1_0.Registry;
import jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0.AccessURLUse;
import jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0.Capability;
import jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0.Contact;
import jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0.ContentLevel;
import jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0.Creator;
import jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0.Date;
import jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0.Organisation;
import jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0.Relationship;
import jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0.ResourceName;
import jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0.ResourceStatus;
import jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0.Rights;
import jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0.SecurityMethod;
import jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0.Service;
import jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0.Type;
import jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0.UTCDateTime;
import jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0.Validation;
import jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0.ValidationLevel;
import jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0.WebBrowser;
import jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0.WebService;
import jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0._interface;

import org.apache.axis.types.NCName;
import org.apache.axis.types.NMToken;
import org.apache.axis.types.Token;
import org.apache.axis.types.URI;

/**
 * Instances carry no fields; the only shared data are the two static constants below. Each method
 * that needs a SimpleDateFormat builds its own, because such a formatter holds mutable state while
 * it parses or formats.
 */
public class ConverterForResource {
    /**
     * Zero offset with the ID GMT. Every formatter and calendar built in this class is set to this
     * zone, so instants are read and written as UTC no matter what the JVM default zone is.
     */
    private static final TimeZone TZ = new SimpleTimeZone(0, "GMT");

    /**
     * A single X both writes and reads the zone. Formatting prints offset zero as Z, and parsing
     * accepts Z or an hours-only offset such as +09. convertToCalendar tries this pattern third of
     * its six.
     */
    private static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssX";

    /**
     * Entry point for the schema-to-data direction. The result's class follows the first listed
     * schema type the argument matches. A schema object matching none of the listed types becomes
     * a plain Resource that carries only the common fields.
     */
    public Resource convert(final jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0.Resource res) {

        if (res == null)
            return null;

        Resource res2 = null;

        // The chain stops at the first match. If one listed schema class extends another, the
        // subclass has to be tested first, or it is built as the parent's data class and loses its
        // own fields.
        if (res instanceof Authority)
            res2 = new jp.ac.calronor.jvo.infra.data.resource.Authority();
        else if (res instanceof DataCollection)
            res2 = new jp.ac.calronor.jvo.infra.data.resource.DataCollection();
        else if (res instanceof Organisation)
            res2 = new Organization();
        else if (res instanceof Registry)
            res2 = new jp.ac.calronor.jvo.infra.data.resource.Registry();
        else if (res instanceof CatalogService)
            res2 = new jp.ac.calronor.jvo.infra.data.resource.CatalogService();
        else if (res instanceof DataService)
            res2 = new jp.ac.calronor.jvo.infra.data.resource.DataService();
        else if (res instanceof Service)
            res2 = new jp.ac.calronor.jvo.infra.data.resource.Service();
        else {
            // Fallback for any other schema subclass: only the fields handled by the base copy
            // survive.
            res2 = new Resource();
        }

        // copy casts res2 to the data type that matches each schema test res passes. It therefore
        // depends on res2 having been chosen by the chain above from the same tests.
        copy(res, res2);

        return res2;
    }

    private void copy(final jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0.Resource res,
            final Resource res2) {

        // The identifier URI becomes its string form through convert(URI). Created and updated go
        // through convert(Calendar), which writes them as GMT text in DATE_FORMAT. The reverse
        // copy reads that text back with convertToCalendar.
        res2.setIdentifier(convert(res.getIdentifier()));
        res2.setTitle(res.getTitle());
        res2.setShortName(res.getShortName());
        res2.setCreated(convert(res.getCreated()));
        res2.setUpdated(convert(res.getUpdated()));
        // The status enum is kept as its toString text. The reverse path rebuilds it with
        // ResourceStatus.fromString, so the text must round-trip through that method.
        res2.setStatus(convert(res.getStatus()));
        res2.setCuration(convert(res.getCuration()));
        res2.setContent(convert(res.getContent()));

        // These are independent ifs rather than else-ifs. An object that is an instance of several
        // listed schema types gets every matching copy applied, each adding its own group of
        // fields.
        if (res instanceof Authority)
            copy((Authority) res,
                    (jp.ac.calronor.jvo.infra.data.resource.Authority) res2);

        if (res instanceof DataCollection)
            copy((DataCollection) res,
                    (jp.ac.calronor.jvo.infra.data.resource.DataCollection) res2);

        if (res instanceof Organisation)
            copy((Organisation) res,
                    (Organization) res2);

        if (res instanceof Registry)
            copy((Registry) res, (jp.ac.calronor.jvo.infra.data.resource.Registry) res2);

        if (res instanceof CatalogService)
            copy((CatalogService) res,
                    (jp.ac.calronor.jvo.infra.data.resource.CatalogService) res2);

        if (res instanceof DataService)
            copy((DataService) res,
                    (jp.ac.calronor.jvo.infra.data.resource.DataService) res2);

        if (res instanceof Service)
            copy((Service) res,
                    (jp.ac.calronor.jvo.infra.data.resource.Service) res2);
    }

    /**
     * Only the managing organisation is carried over, converted as a ResourceName with its value
     * and ivo-id.
     */
    private void copy(final Authority res, final jp.ac.calronor.jvo.infra.data.resource.Authority res2) {
        res2.setManagingOrg(convert(res.getManagingOrg()));
    }

    /**
     * Each array is walked element by element into the matching add method. A null array adds
     * nothing, while a null element is converted to null and is still passed to the add method.
     */
    private void copy(final DataCollection res,
            final jp.ac.calronor.jvo.infra.data.resource.DataCollection res2) {

        ResourceName[] facility = res.getFacility();

        if (facility != null) {
            for (int i = 0; i < facility.length; i++)
                res2.addFacility(convert(facility[i]));
        }

        ResourceName[] instrument = res.getInstrument();

        if (instrument != null) {
            for (int i = 0; i < instrument.length; i++)
                res2.addInstrument(convert(instrument[i]));
        }

        // Rights enumeration values are stored as their string form. The reverse direction turns
        // each string back into a Rights value with Rights.fromValue.
        Rights[] right = res.getRights();

        if (right != null) {
            for (int i = 0; i < right.length; i++)
                res2.addRights(convertToString(right[i]));
        }

        // Format values are flattened to strings through toString. The reverse path wraps each
        // string in a new Format object.
        Format[] format = res.getFormat();

        if (format != null) {
            for (int i = 0; i < format.length; i++)
                res2.addFormat(convertToString(format[i]));
        }

        // Unlike the arrays above, these single values are set directly and stay null when the
        // schema object has none.
        res2.setCoverage(convert(res.getCoverage()));
        res2.setTableSet(convert(res.getTableset()));

        // The data collection holds one access URL, converted through the AccessURL overload.
        res2.setAccessURL(convert(res.getAccessURL()));
    }

    /**
     * An organisation carries only facility and instrument lists; each entry keeps its value and
     * ivo-id.
     */
    private void copy(final Organisation res, final Organization res2) {
        ResourceName[] facility = res.getFacility();

        if (facility != null) {
            for (int i = 0; i < facility.length; i++)
                res2.addFacility(convert(facility[i]));
        }

        ResourceName[] instrument = res.getInstrument();

        if (instrument != null) {
            for (int i = 0; i < instrument.length; i++)
                res2.addInstrument(convert(instrument[i]));
        }
    }

    /**
     * Rights become strings, and each capability is rebuilt by convert(Capability). That method
     * picks the data subclass from the package of the schema capability's class.
     */
    private void copy(final Service res, final jp.ac.calronor.jvo.infra.data.resource.Service res2) {
        Rights[] right = res.getRights();

        if (right != null) {
            for (int i = 0; i < right.length; i++)
                res2.addRights(convertToString(right[i]));
        }

        Capability[] cap = res.getCapability();

        if (cap != null) {
            for (int i = 0; i < cap.length; i++)
                res2.addCapability(convert(cap[i]));
        }
    }

    /**
     * Facility, instrument and coverage are filled here. Rights and capabilities come from the
     * Service copy, which runs as well when the object is also a Service.
     */
    private void copy(final DataService res, final jp.ac.calronor.jvo.infra.data.resource.DataService res2) {
        ResourceName[] facility = res.getFacility();

        if (facility != null) {
            for (int i = 0; i < facility.length; i++)
                res2.addFacility(convert(facility[i]));
        }

        ResourceName[] instrument = res.getInstrument();

        if (instrument != null) {
            for (int i = 0; i < instrument.length; i++)
                res2.addInstrument(convert(instrument[i]));
        }

        res2.setCoverage(convert(res.getCoverage()));
    }

    /**
     * Only the table set is filled here. Schemas without a name are dropped during conversion, as
     * convert(TableSchema) shows.
     */
    private void copy(final CatalogService res,
            final jp.ac.calronor.jvo.infra.data.resource.CatalogService res2) {

        res2.setTableSet(convert(res.getTableset()));
    }

    /**
     * isFull is copied as a boolean. Managed authorities are added one by one as plain strings, in
     * array order.
     */
    private void copy(final Registry res, final jp.ac.calronor.jvo.infra.data.resource.Registry res2) {
        res2.setFull(res.isFull());

        String[] auth = res.getManagedAuthority();

        if (auth != null) {
            for (int i = 0; i < auth.length; i++)
                res2.addManagedAuthority(auth[i]);
        }
    }

    /**
     * Copies publisher, creators, contributors, dates, version and contacts. Dates are not parsed:
     * each schema Date keeps its text, and the reverse direction wraps that same text in a new
     * Date.
     */
    private Curation convert(final jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0.Curation cur) {
        if (cur == null)
            return null;

        Curation cur2 = new Curation();

        cur2.setPublisher(convert(cur.getPublisher()));

        Creator[] creator = cur.getCreator();

        if (creator != null) {
            for (int i = 0; i < creator.length; i++)
                cur2.addCreator(convert(creator[i]));
        }

        ResourceName[] contributor = cur.getContributor();

        if (contributor != null) {
            for (int i = 0; i < contributor.length; i++)
                cur2.addContributor(convert(contributor[i]));
        }

        Date[] date = cur.getDate();

        if (date != null) {
            for (int i = 0; i < date.length; i++)
                cur2.addDate(convertToString(date[i]));
        }

        cur2.setVersion(cur.getVersion());

        Contact[] contact = cur.getContact();

        if (contact != null) {
            for (int i = 0; i < contact.length; i++)
                cur2.addContact(convert(contact[i]));
        }

        return cur2;
    }

    /**
     * Subjects are copied as strings. Types, content levels and relationships go through their own
     * converters, and each array is skipped when null.
     */
    private Content convert(final jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0.Content cnt) {

        Content cnt2 = new Content();

        if (cnt == null)
            return null;

        String[] subject = cnt.getSubject();

        if (subject != null) {
            for (int i = 0; i < subject.length; i++)
                cnt2.addSubject(subject[i]);
        }

        cnt2.setDescription(cnt.getDescription());
        cnt2.setSource(convert(cnt.getSource()));
        cnt2.setReferenceURL(cnt.getReferenceURL());
        // Type and ContentLevel values move between the two enums by their text. The data enums
        // therefore have to accept every value the schema enums print.
        Type[] type = cnt.getType();

        if (type != null) {
            for (int i = 0; i < type.length; i++)
                cnt2.addType(convert(type[i]));
        }

        ContentLevel[] contentLevel = cnt.getContentLevel();

        if (contentLevel != null) {
            for (int i = 0; i < contentLevel.length; i++)
                cnt2.addContentLevel(convert(contentLevel[i]));
        }

        Relationship[] relationship = cnt.getRelationship();

        if (relationship != null) {
            for (int i = 0; i < relationship.length; i++)
                cnt2.addRelationship(convert(relationship[i]));
        }

        return cnt2;
    }

    /**
     * The name is converted as a ResourceName. The logo is passed over without conversion.
     */
    private jp.ac.calronor.jvo.infra.data.resource.Creator convert(final Creator creator) {

        jp.ac.calronor.jvo.infra.data.resource.Creator creator2 = new jp.ac.calronor.jvo.infra.data.resource.Creator();

        if (creator == null)
            return null;

        creator2.setName(convert(creator.getName()));
        creator2.setLogo(creator.getLogo());

        return creator2;
    }

    /**
     * The name becomes a ResourceName. Address, e-mail and telephone are copied as they are.
     */
    private jp.ac.calronor.jvo.infra.data.resource.Contact convert(final Contact cont) {
        if (cont == null)
            return null;

        jp.ac.calronor.jvo.infra.data.resource.Contact cont2 = new jp.ac.calronor.jvo.infra.data.resource.Contact();

        cont2.setName(convert(cont.getName()));
        cont2.setAddress(cont.getAddress());
        cont2.setEmail(cont.getEmail());
        cont2.setTelephone(cont.getTelephone());

        return cont2;

    }

    /**
     * Keeps the source text from the schema object's inner value together with its format.
     */
    private Source convert(final jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0.Source src) {
        if (src == null)
            return null;

        Source src2 = new Source();
        src2.setValue(src.get_value());
        src2.setFormat(src.getFormat());
        return src2;
    }

    /**
     * Looks up the schema value's toString text with the data enum's fromValue. How an unknown
     * string is treated depends on that enum.
     */
    private jp.ac.calronor.jvo.infra.data.resource.Type convert(final Type type) {
        if (type == null)
            return null;
        else {
            jp.ac.calronor.jvo.infra.data.resource.Type type2 = jp.ac.calronor.jvo.infra.data.resource.Type
                    .fromValue(type.toString());
            return type2;
        }
    }

    private jp.ac.calronor.jvo.infra.data.resource.ContentLevel convert(final ContentLevel level) {
        if (level == null)
            return null;
        else {
            jp.ac.calronor.jvo.infra.data.resource.ContentLevel level2 = jp.ac.calronor.jvo.infra.data.resource.ContentLevel
                    .fromValue(level.toString());
            return level2;
        }
    }

    /**
     * The relationship type is copied directly. Each related resource becomes a ResourceName with
     * its value and ivo-id.
     */
    private jp.ac.calronor.jvo.infra.data.resource.Relationship convert(final Relationship rel) {
        if (rel == null)
            return null;
        else {
            jp.ac.calronor.jvo.infra.data.resource.Relationship rel2 = new jp.ac.calronor.jvo.infra.data.resource.Relationship();
            rel2.setRelationshipType(rel.getRelationshipType());

            ResourceName[] relatedResource = rel.getRelatedResource();

            if (relatedResource != null) {
                for (int i = 0; i < relatedResource.length; i++)
                    rel2.addRelatedResource(convert(relatedResource[i]));
            }

            return rel2;
        }
    }

    /**
     * Only wavebands and the region of regard are carried. The region object is passed across
     * as-is in both directions, without conversion.
     */
    private Coverage convert(final jp.ac.calronor.jvo.infra.schema.axis.vodataservice.v1_1.Coverage cov) {
        if (cov == null)
            return null;

        Coverage cov2 = new Coverage();

        Waveband[] waveband = cov.getWaveband();

        if (waveband != null) {
            for (int i = 0; i < waveband.length; i++)
                cov2.addWaveband(convert(waveband[i]));
        }

        cov2.setRegionOfRegard(cov.getRegionOfRegard());

        return cov2;
    }

    /**
     * Same text lookup as for Type: toString on the schema side, then fromValue on the data side.
     * The reverse path wraps the text in a Token first.
     */
    private jp.ac.calronor.jvo.infra.data.resource.Waveband convert(final Waveband wband) {
        if (wband == null)
            return null;
        else {
            jp.ac.calronor.jvo.infra.data.resource.Waveband wband2 = jp.ac.calronor.jvo.infra.data.resource.Waveband
                    .fromValue(wband.toString());
            return wband2;
        }
    }

    /**
     * A schema with no name converts to null, and that null is still handed to addTableSchema like
     * any other entry.
     */
    private TableSet convert(final jp.ac.calronor.jvo.infra.schema.axis.vodataservice.v1_1.TableSet tset) {
        if (tset == null)
            return null;

        TableSet tset2 = new TableSet();

        TableSchema[] tableSchema = tset.getSchema();

        if (tableSchema != null) {
            for (int i = 0; i < tableSchema.length; i++)
                tset2.addTableSchema(convert(tableSchema[i]));
        }

        return tset2;
    }

    private jp.ac.calronor.jvo.infra.data.resource.TableSchema convert(final TableSchema schema) {
        if (schema == null)
            return null;
        else {
            // schemas without a name are skipped
            if (schema.getName() == null || "".equals(schema.getName()))
                return null;

            // Name, title, description and utype arrive as Axis Token values and are stored as
            // plain strings; tables are converted one at a time.
            jp.ac.calronor.jvo.infra.data.resource.TableSchema schema2 = new jp.ac.calronor.jvo.infra.data.resource.TableSchema();

            schema2.setName(convertToString(schema.getName()));
            schema2.setTitle(convertToString(schema.getTitle()));
            schema2.setDescription(convertToString(schema.getDescription()));
            schema2.setUtype(convertToString(schema.getUtype()));

            Table[] table = schema.getTable();

            if (table != null) {
                for (int i = 0; i < table.length; i++)
                    schema2.addTable(convert(table[i]));
            }
            return schema2;
        }
    }

    /**
     * The table type is copied without conversion. Columns go through convert(TableParam), so each
     * one keeps its data type, name, description, unit, ucd and utype.
     */
    private jp.ac.calronor.jvo.infra.data.resource.Table convert(final Table tab) {
        if (tab == null)
            return null;
        else {
            jp.ac.calronor.jvo.infra.data.resource.Table tab2 = new jp.ac.calronor.jvo.infra.data.resource.Table();
            tab2.setName(convertToString(tab.getName()));
            tab2.setTitle(convertToString(tab.getTitle()));
            tab2.setDescription(convertToString(tab.getDescription()));
            tab2.setUtype(convertToString(tab.getUtype()));
            tab2.setType(tab.getType());

            TableParam[] column = tab.getColumn();

            if (column != null) {
                for (int i = 0; i < column.length; i++)
                    tab2.addColumn(convert(column[i]));
            }

            return tab2;
        }
    }

    private jp.ac.calronor.jvo.infra.data.resource.TableParam convert(final TableParam param) {
        if (param == null)
            return null;
        else {
            jp.ac.calronor.jvo.infra.data.resource.TableParam param2 = new jp.ac.calronor.jvo.infra.data.resource.TableParam();

            // The data type is converted first and may be null, either because the column has none
            // or because its wrapper holds no inner value.
            param2.setDataType(convert(param.getDataType()));

            param2.setName(convertToString(param.getName()));
            param2.setDescription(convertToString(param.getDescription()));
            param2.setUnit(convertToString(param.getUnit()));
            param2.setUcd(convertToString(param.getUcd()));
            param2.setUtype(convertToString(param.getUtype()));

            return param2;
        }
    }

    /**
     * The schema type wraps an inner DataType that get_value returns. A wrapper whose inner value
     * is null gives null, the same result as a null wrapper, so a column with an empty type
     * wrapper ends up with no data type at all.
     */
    private TableDataType convert(
            final jp.ac.calronor.jvo.infra.schema.axis.vodataservice.v1_1.TableDataType dtype) {
        if (dtype == null)
            return null;
        else {
            TableDataType dtype2 = new TableDataType();
            DataType dtype1 = dtype.get_value();
            if (dtype1 == null)
                return null;

            // The type name and array size are Token-like values turned into strings. The
            // delimiter and extended type pass through as-is, and the extended schema URI becomes
            // its string form.
            dtype2.setValue(convertToString(dtype1.get_value()));

            dtype2.setArraysize(convertToString(dtype1.getArraysize()));

            dtype2.setDelim(dtype1.getDelim());
            dtype2.setExtendedType(dtype1.getExtendedType());
            dtype2.setExtendedSchema(convert(dtype1.getExtendedSchema()));

            return dtype2;
        }
    }

    /**
     * The URL value is turned into a string. The use attribute is passed over without conversion.
     */
    private AccessURL convert(final jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0.AccessURL url) {
        if (url == null)
            return null;
        else {
            AccessURL url2 = new AccessURL();
            url2.setValue(convertToString(url.get_value()));
            url2.setUse(url.getUse());
            return url2;
        }
    }

    /**
     * The data capability class is chosen from the schema class's package name, and the branches
     * are tried in order: siap, ssap, cone, tap. The full class name starts with the jp.ac prefix,
     * so none of the fragments can sit at index 0, and the greater-than-zero tests act as contains
     * checks. A capability class from an siap package becomes CapabilityForSIA; a class from any
     * unlisted package becomes a plain data Capability.
     */
    private jp.ac.calronor.jvo.infra.data.resource.Capability convert(final Capability cap) {
        jp.ac.calronor.jvo.infra.data.resource.Capability cap2 = null;

        if (cap == null) {
            return null;
        } else {
            // the capability kind is taken from the package of the schema class
            if (cap.getClass().getName().indexOf("infra.schema.axis.siap") > 0)
                cap2 = new CapabilityForSIA();
            else if (cap.getClass().getName().indexOf("infra.schema.axis.ssap") > 0)
                cap2 = new CapabilityForSSA();
            else if (cap.getClass().getName().indexOf("infra.schema.axis.cone") > 0)
                cap2 = new CapabilityForCone();
            else if (cap.getClass().getName().indexOf("infra.schema.axis.tap") > 0) {
                // Any schema class from the tap package becomes CapabilityForTAP. Data models are
                // copied only when the object is a TableAccess; other tap classes give a TAP
                // capability without models.
                cap2 = new CapabilityForTAP();
                if (cap instanceof TableAccess)
                    copy((TableAccess) cap, (CapabilityForTAP) cap2);
            } else
                cap2 = new jp.ac.calronor.jvo.infra.data.resource.Capability();

            // Each validation level is stored as the string of that element's inner value.
            Validation[] vlevel = cap.getValidationLevel();

            if (vlevel != null) {
                for (int i = 0; i < vlevel.length; i++)
                    cap2.addValidationLevel(convertToString(vlevel[i].get_value()));
            }

            // Each interface is converted by convert(_interface). That method keeps test queries
            // only for ParamHTTP and otherwise records the schema class's simple name as the type.
            _interface[] intf = cap.get_interface();

            if (intf != null) {
                for (int i = 0; i < intf.length; i++)
                    cap2.addInterface(convert(intf[i]));
            }

            // Description and standard ID are copied for every kind, after the kind-specific part
            // has been built.
            cap2.setDescription(cap.getDescription());
            cap2.setStandardID(cap.getStandardID());

            return cap2;
        }
    }

    /**
     * The data-model array is fetched again for every access. A null array leaves the TAP
     * capability without any models.
     */
    private void copy(final TableAccess cap1, final CapabilityForTAP cap2) {
        if (cap1.getDataModel() != null) {
            for (int i = 0; i < cap1.getDataModel().length; i++)
                cap2.addDataModel(convert(cap1.getDataModel()[i]));
        }
    }

    /**
     * Keeps the data model's inner value and its ivo-id, both as strings.
     */
    private DataModelType convert(final jp.ac.calronor.jvo.infra.schema.axis.tap.v1_0.DataModelType dm) {
        if (dm == null)
            return null;
        else {
            DataModelType dm2 = new DataModelType();
            dm2.setValue(convertToString(dm.get_value()));
            dm2.setIvoId(convertToString(dm.getIvoId()));
            return dm2;
        }
    }

    /**
     * The name and description become strings. Each version becomes a data Version with its value
     * and ivo-id.
     */
    private Language convert(final jp.ac.calronor.jvo.infra.schema.axis.tap.v1_0.Language lang) {
        if (lang == null)
            return null;
        else {
            Language lang2 = new Language();
            lang2.setName(convertToString(lang.getName()));
            lang2.setDescription(convertToString(lang.getDescription()));

            Version[] version = lang.getVersion();

            if (version != null) {
                for (int i = 0; i < version.length; i++)
                    lang2.addVersion(convert(version[i]));
            }

            return lang2;
        }
    }

    /**
     * The MIME type and ivo-id become strings, and each Token alias is added as a string in array
     * order.
     */
    private OutputFormat convert(final jp.ac.calronor.jvo.infra.schema.axis.tap.v1_0.OutputFormat f) {
        if (f == null)
            return null;
        else {
            OutputFormat f2 = new OutputFormat();

            f2.setMime(convertToString(f.getMime()));
            f2.setIvoId(convertToString(f.getIvoId()));
            Token[] alias = f.getAlias();

            if (alias != null) {
                for (int i = 0; i < alias.length; i++)
                    f2.addAlias(convertToString(alias[i]));
            }

            return f2;
        }
    }

    /**
     * Gives a new, empty UploadMethod for any non-null input. No field of the input is read, so
     * only the presence of a method survives the conversion.
     */
    private UploadMethod convert(final jp.ac.calronor.jvo.infra.schema.axis.tap.v1_0.UploadMethod method) {
        if (method == null)
            return null;
        else {
            UploadMethod method2 = new UploadMethod();
            return method2;
        }
    }

    /**
     * ParamHTTP is the one schema interface whose own data, its test queries, is kept; it becomes
     * the data ParamHTTP with type ParamHTTP. Every other interface becomes a plain Interface
     * whose type is the schema class's simple name, such as WebService. The reverse convert uses
     * that type text to pick the class again.
     */
    private Interface convert(final _interface intf) {
        Interface intf2 = null;

        if (intf == null)
            return null;
        else {
            if (intf instanceof ParamHTTP) {
                intf2 = new jp.ac.calronor.jvo.infra.data.resource.ParamHTTP();
                intf2.setType("ParamHTTP");
                String[] tq = ((ParamHTTP) intf).getTestQuery();
                // The null check sits in the loop condition, so a ParamHTTP without test queries
                // adds none and does not fail.
                for (int i = 0; tq != null && i < tq.length; i++)
                    ((jp.ac.calronor.jvo.infra.data.resource.ParamHTTP) intf2).addTestQuery(tq[i]);
            } else {
                intf2 = new jp.ac.calronor.jvo.infra.data.resource.Interface();
                intf2.setType(intf.getClass().getSimpleName());
            }
            // Version, role, access URLs and security methods are filled the same way in both
            // branches.
            intf2.setVersion(intf.getVersion());
            intf2.setRole(convertToString(intf.getRole()));

            jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0.AccessURL[] url = intf
                    .getAccessURL();

            if (url != null) {
                for (int i = 0; i < url.length; i++)
                    intf2.addAccessURL(convert(url[i]));
            }

            SecurityMethod[] security = intf.getSecurityMethod();

            if (security != null) {
                for (int i = 0; i < security.length; i++)
                    intf2.addSecurityMethod(convert(security[i]));
            }

            return intf2;
        }
    }

    /**
     * Only the standard ID is carried over for a security method.
     */
    private jp.ac.calronor.jvo.infra.data.resource.SecurityMethod convert(final SecurityMethod security) {
        if (security == null)
            return null;
        else {
            jp.ac.calronor.jvo.infra.data.resource.SecurityMethod security2 = new jp.ac.calronor.jvo.infra.data.resource.SecurityMethod();
            security2.setStandardID(security.getStandardID());
            return security2;
        }
    }

    /**
     * The value is copied directly. Status and use enums become their toString text, which the
     * reverse path turns back with fromValue.
     */
    private EndorsedVersion convert(
            final jp.ac.calronor.jvo.infra.schema.axis.standard.v1_0.EndorsedVersion ver) {

        if (ver == null)
            return null;
        else {
            EndorsedVersion ver2 = new EndorsedVersion();
            ver2.setValue(ver.get_value());
            ver2.setStatus(convertToString(ver.getStatus()));
            ver2.setUse(convertToString(ver.getUse()));
            return ver2;
        }

    }

    /**
     * The value and ivo-id become strings. In the reverse direction the value goes to the
     * constructor and the ivo-id must parse as a URI.
     */
    private jp.ac.calronor.jvo.infra.data.resource.Version convert(final Version ver) {
        if (ver == null)
            return null;
        else {
            jp.ac.calronor.jvo.infra.data.resource.Version ver2 = new jp.ac.calronor.jvo.infra.data.resource.Version();
            ver2.setValue(convertToString(ver.get_value()));
            ver2.setIvoId(convertToString(ver.getIvoId()));
            return ver2;
        }
    }

    /**
     * The value and ivo-id are copied without conversion.
     */
    private jp.ac.calronor.jvo.infra.data.resource.ResourceName convert(final ResourceName name) {
        if (name == null)
            return null;
        else {
            jp.ac.calronor.jvo.infra.data.resource.ResourceName name2 = new jp.ac.calronor.jvo.infra.data.resource.ResourceName();
            name2.setValue(name.get_value());
            name2.setIvoId(name.getIvoId());
            return name2;
        }
    }

    /**
     * Parses the text as a plain yyyy-MM-dd date at midnight GMT, so 2010-03-01 gives the instant
     * 2010-03-01T00:00:00Z. DateFormat.parse does not need to use the whole string, so any time
     * part after the date is ignored. Text that does not begin with such a date is logged and
     * gives null instead of an exception.
     */
    private java.util.Date convert(final Date date) {
        if (date == null)
            return null;
        else {
            String dateStr = convertToString(date.get_value());
            try {
                // A fresh formatter for each call, because SimpleDateFormat keeps mutable state
                // while parsing.
                SimpleDateFormat op = new SimpleDateFormat("yyyy-MM-dd");
                op.setTimeZone(TZ);
                return op.parse(dateStr);
            } catch (ParseException e) {
                JVOLogger.trace("date=" + dateStr);
                JVOLogger.error("*** error : " + e.getMessage());
                return null;
            }
        }
    }

    /**
     * Gives the URI's string form, as used for the resource identifier.
     */
    private String convert(final URI uri) {
        if (uri == null)
            return null;
        else {
            return uri.toString();
        }
    }

    /**
     * Output is always in GMT, whatever zone the Calendar carries. For example, a Calendar for
     * 2010-03-01 21:00 at +09:00 becomes "2010-03-01T12:00:00Z", since X prints a zero offset as
     * Z. convertToCalendar reads this form back through DATE_FORMAT.
     */
    private String convert(final Calendar date) {
        if (date == null)
            return null;
        else {
            SimpleDateFormat op = new SimpleDateFormat(DATE_FORMAT);
            op.setTimeZone(TZ);
            String s = op.format(date.getTime());
            return s;
        }
    }

    /**
     * The status enum's toString text; the reverse path reads it with ResourceStatus.fromString.
     */
    private String convert(final ResourceStatus status) {
        if (status == null)
            return null;
        else
            return status.toString();
    }

    /**
     * Entry point for the data-to-schema direction. The same type order, tested on the data
     * classes, picks the Axis class, and copy then fills it.
     */
    public jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0.Resource convert(final Resource res) {
        if (res == null)
            return null;

        jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0.Resource res2 = null;

        // As in the inbound chain, a subclass has to be tested before any class it extends,
        // because the first match wins.
        if (res instanceof jp.ac.calronor.jvo.infra.data.resource.Authority)
            res2 = new Authority();
        else if (res instanceof jp.ac.calronor.jvo.infra.data.resource.DataCollection)
            res2 = new DataCollection();
        else if (res instanceof Organization)
            res2 = new Organisation();
        else if (res instanceof jp.ac.calronor.jvo.infra.data.resource.Registry)
            res2 = new Registry();
        else if (res instanceof jp.ac.calronor.jvo.infra.data.resource.CatalogService)
            res2 = new CatalogService();
        else if (res instanceof jp.ac.calronor.jvo.infra.data.resource.DataService)
            res2 = new DataService();
        else if (res instanceof jp.ac.calronor.jvo.infra.data.resource.Service)
            res2 = new Service();
        else {
            // Data objects of any other class become a plain schema Resource with only the common
            // fields.
            res2 = new jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0.Resource();
        }

        copy(res, res2);

        return res2;
    }

    /**
     * The identifier has to be a valid Axis URI, and created and updated have to match one of
     * convertToCalendar's patterns. Either failure throws IllegalArgumentException and stops the
     * whole conversion. The status text goes through ResourceStatus.fromString.
     */
    private void copy(final Resource res,
            final jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0.Resource res2) {

        res2.setIdentifier(convertToURI(res.getIdentifier()));
        res2.setTitle(res.getTitle());
        res2.setShortName(res.getShortName());
        res2.setCreated(convertToCalendar(res.getCreated()));
        res2.setUpdated(convertToCalendar(res.getUpdated()));
        res2.setStatus(convertToResourceStatus(res.getStatus()));
        res2.setCuration(convert(res.getCuration()));
        res2.setContent(convert(res.getContent()));

        // These are independent ifs, matching the inbound copy, so every applicable subtype copy
        // runs. Each cast relies on res2 having been built by the chain above.
        if (res instanceof jp.ac.calronor.jvo.infra.data.resource.Authority)
            copy((jp.ac.calronor.jvo.infra.data.resource.Authority) res, (Authority) res2);

        if (res instanceof jp.ac.calronor.jvo.infra.data.resource.DataCollection)
            copy((jp.ac.calronor.jvo.infra.data.resource.DataCollection) res,
                    (DataCollection) res2);

        if (res instanceof Organization)
            copy((Organization) res, (Organisation) res2);

        if (res instanceof jp.ac.calronor.jvo.infra.data.resource.Registry)
            copy((jp.ac.calronor.jvo.infra.data.resource.Registry) res, (Registry) res2);

        if (res instanceof jp.ac.calronor.jvo.infra.data.resource.CatalogService)
            copy((jp.ac.calronor.jvo.infra.data.resource.CatalogService) res, (CatalogService) res2);

        if (res instanceof jp.ac.calronor.jvo.infra.data.resource.DataService)
            copy((jp.ac.calronor.jvo.infra.data.resource.DataService) res, (DataService) res2);

        if (res instanceof jp.ac.calronor.jvo.infra.data.resource.Service)
            copy((jp.ac.calronor.jvo.infra.data.resource.Service) res, (Service) res2);
    }

    /**
     * Only the managing organisation is carried, rebuilt as a schema ResourceName.
     */
    private void copy(final jp.ac.calronor.jvo.infra.data.resource.Authority res,
            final Authority res2) {
        res2.setManagingOrg(convert(res.getManagingOrg()));
    }

    /**
     * Whole arrays are built and passed to setters. Null arrays stay null, and empty arrays stay
     * empty.
     */
    private void copy(final jp.ac.calronor.jvo.infra.data.resource.DataCollection res,
            final DataCollection res2) {

        res2.setFacility(convert(res.getFacility()));
        res2.setInstrument(convert(res.getInstrument()));
        // Each rights string is turned back into an enum value with Rights.fromValue, and each
        // format string is wrapped in a Format.
        res2.setRights(convertToRights(res.getRights()));
        res2.setFormat(convertToFormat(res.getFormat()));
        res2.setCoverage(convert(res.getCoverage()));
        res2.setTableset(convert(res.getTableSet()));
        res2.setAccessURL(convert(res.getAccessURL()));
    }

    /**
     * Facility and instrument arrays are rebuilt with the same length and order.
     */
    private void copy(final Organization res, final Organisation res2) {
        res2.setFacility(convert(res.getFacility()));
        res2.setInstrument(convert(res.getInstrument()));

    }

    /**
     * Rights strings go back through Rights.fromValue. Each capability gets a schema class chosen
     * by its data subclass.
     */
    private void copy(final jp.ac.calronor.jvo.infra.data.resource.Service res, final Service res2) {
        res2.setRights(convertToRights(res.getRights()));
        res2.setCapability(convert(res.getCapability()));
    }

    /**
     * Facility, instrument and coverage are filled here. Rights and capabilities come from the
     * Service copy when the object is also a data Service.
     */
    private void copy(final jp.ac.calronor.jvo.infra.data.resource.DataService res,
            final DataService res2) {

        res2.setFacility(convert(res.getFacility()));
        res2.setInstrument(convert(res.getInstrument()));
        res2.setCoverage(convert(res.getCoverage()));
    }

    /**
     * Every table schema is rebuilt, including any without a name, unlike the inbound path, which
     * drops those.
     */
    private void copy(final jp.ac.calronor.jvo.infra.data.resource.CatalogService res,
            final CatalogService res2) {
        res2.setTableset(convert(res.getTableSet()));
    }

    /**
     * The managed-authority array is handed to the setter as returned by the getter, without a new
     * array being built here.
     */
    private void copy(final jp.ac.calronor.jvo.infra.data.resource.Registry res,
            final Registry res2) {

        res2.setFull(res.getFull());
        res2.setManagedAuthority(res.getManagedAuthority());
    }

    /**
     * Each date string is wrapped in a schema Date without any check or parsing, so the text goes
     * out exactly as it was stored.
     */
    private jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0.Curation convert(
            final Curation cur) {

        if (cur == null)
            return null;

        jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0.Curation cur2 = new jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0.Curation();

        cur2.setPublisher(convert(cur.getPublisher()));
        cur2.setCreator(convert(cur.getCreator()));
        cur2.setContributor(convert(cur.getContributor()));
        cur2.setDate(convertToDate(cur.getDate()));
        cur2.setVersion(cur.getVersion());
        cur2.setContact(convert(cur.getContact()));

        return cur2;
    }

    /**
     * The subject array is handed over as returned by the getter. Type and content-level strings
     * go back through the schema enums' fromValue.
     */
    private jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0.Content convert(final Content cnt) {

        if (cnt == null)
            return null;

        jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0.Content cnt2 = new jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0.Content();

        cnt2.setSubject(cnt.getSubject());
        cnt2.setDescription(cnt.getDescription());
        cnt2.setSource(convert(cnt.getSource()));
        cnt2.setReferenceURL(cnt.getReferenceURL());
        cnt2.setType(convert(cnt.getType()));
        cnt2.setContentLevel(convert(cnt.getContentLevel()));
        cnt2.setRelationship(convert(cnt.getRelationship()));

        return cnt2;
    }

    private Creator convert(final jp.ac.calronor.jvo.infra.data.resource.Creator creator) {

        if (creator == null)
            return null;

        Creator creator2 = new Creator();

        creator2.setName(convert(creator.getName()));
        creator2.setLogo(creator.getLogo());

        return creator2;
    }

    /**
     * The result has the same length as the input, and a null slot stays null because the element
     * converter returns null for null. The other array helpers below follow this pattern.
     */
    private Creator[] convert(final jp.ac.calronor.jvo.infra.data.resource.Creator[] creator) {
        if (creator == null)
            return null;

        Creator[] creator2 = new Creator[creator.length];

        for (int i = 0; i < creator.length; i++)
            creator2[i] = convert(creator[i]);

        return creator2;
    }

    private Contact convert(final jp.ac.calronor.jvo.infra.data.resource.Contact cont) {
        if (cont == null)
            return null;

        Contact cont2 = new Contact();

        cont2.setName(convert(cont.getName()));
        cont2.setAddress(cont.getAddress());
        cont2.setEmail(cont.getEmail());
        cont2.setTelephone(cont.getTelephone());

        return cont2;

    }

    private Contact[] convert(final jp.ac.calronor.jvo.infra.data.resource.Contact[] cont) {
        if (cont == null)
            return null;

        Contact[] cont2 = new Contact[cont.length];

        for (int i = 0; i < cont.length; i++)
            cont2[i] = convert(cont[i]);

        return cont2;
    }

    private jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0.Source convert(final Source src) {
        if (src == null)
            return null;

        jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0.Source src2 = new jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0.Source();

        src2.set_value(src.getValue());
        src2.setFormat(src.getFormat());

        return src2;
    }

    /**
     * Looks up the data enum's value text in the schema enum with Type.fromValue, the reverse of
     * the toString lookup used inbound.
     */
    private Type convert(final jp.ac.calronor.jvo.infra.data.resource.Type type) {
        if (type == null)
            return null;
        else {
            Type type2 = Type.fromValue(type.value());
            return type2;
        }
    }

    private Type[] convert(final jp.ac.calronor.jvo.infra.data.resource.Type[] type) {
        if (type == null)
            return null;
        else {

            Type[] type2 = new Type[type.length];

            for (int i = 0; i < type.length; i++)
                type2[i] = convert(type[i]);

            return type2;
        }
    }

    /**
     * Same text lookup as for Type, using ContentLevel.fromValue.
     */
    private ContentLevel convert(final jp.ac.calronor.jvo.infra.data.resource.ContentLevel level) {
        if (level == null)
            return null;
        else {
            ContentLevel level2 = ContentLevel.fromValue(level.value());
            return level2;
        }
    }

    private ContentLevel[] convert(
            final jp.ac.calronor.jvo.infra.data.resource.ContentLevel[] level) {
        if (level == null)
            return null;
        else {

            ContentLevel[] level2 = new ContentLevel[level.length];

            for (int i = 0; i < level.length; i++)
                level2[i] = convert(level[i]);

            return level2;
        }
    }

    /**
     * The relationship type is copied directly. Related resources are rebuilt as an array of
     * schema ResourceNames.
     */
    private Relationship convert(final jp.ac.calronor.jvo.infra.data.resource.Relationship rel) {
        if (rel == null)
            return null;
        else {
            Relationship rel2 = new Relationship();
            rel2.setRelationshipType(rel.getRelationshipType());
            rel2.setRelatedResource(convert(rel.getRelatedResource()));
            return rel2;
        }
    }

    private Relationship[] convert(
            final jp.ac.calronor.jvo.infra.data.resource.Relationship[] rel) {
        if (rel == null)
            return null;
        else {

            Relationship[] rel2 = new Relationship[rel.length];

            for (int i = 0; i < rel.length; i++)
                rel2[i] = convert(rel[i]);

            return rel2;
        }
    }

    /**
     * Wavebands go back through the Token-keyed lookup. The region of regard is passed across
     * unchanged.
     */
    private jp.ac.calronor.jvo.infra.schema.axis.vodataservice.v1_1.Coverage convert(
            final Coverage cov) {
        if (cov == null)
            return null;

        jp.ac.calronor.jvo.infra.schema.axis.vodataservice.v1_1.Coverage cov2 = new jp.ac.calronor.jvo.infra.schema.axis.vodataservice.v1_1.Coverage();
        cov2.setWaveband(convert(cov.getWaveband()));
        cov2.setRegionOfRegard(cov.getRegionOfRegard());

        return cov2;
    }

    /**
     * The value text is wrapped in a Token before the lookup, because the schema enum's fromValue
     * takes a Token.
     */
    private Waveband convert(
            final jp.ac.calronor.jvo.infra.data.resource.Waveband wband) {
        if (wband == null)
            return null;
        else {
            Waveband wband2 = Waveband
                    .fromValue(convertToToken(wband.value()));
            return wband2;
        }
    }

    private Waveband[] convert(
            final jp.ac.calronor.jvo.infra.data.resource.Waveband[] wband) {
        if (wband == null)
            return null;
        else {

            Waveband[] wband2 = new Waveband[wband.length];

            for (int i = 0; i < wband.length; i++)
                wband2[i] = convert(wband[i]);

            return wband2;
        }
    }

    /**
     * Schemas are converted as one array of the same length, so their order is kept.
     */
    private jp.ac.calronor.jvo.infra.schema.axis.vodataservice.v1_1.TableSet convert(
            final TableSet tset) {
        if (tset == null)
            return null;

        jp.ac.calronor.jvo.infra.schema.axis.vodataservice.v1_1.TableSet tset2 = new jp.ac.calronor.jvo.infra.schema.axis.vodataservice.v1_1.TableSet();
        tset2.setSchema(convert(tset.getTableSchema()));

        return tset2;
    }

    /**
     * Each string field is wrapped in an Axis Token, and a null string stays null. Tables are
     * rebuilt as an array.
     */
    private TableSchema convert(
            final jp.ac.calronor.jvo.infra.data.resource.TableSchema schema) {
        if (schema == null)
            return null;
        else {
            TableSchema schema2 = new TableSchema();

            schema2.setName(convertToToken(schema.getName()));
            schema2.setTitle(convertToToken(schema.getTitle()));
            schema2.setDescription(convertToToken(schema.getDescription()));
            schema2.setUtype(convertToToken(schema.getUtype()));
            schema2.setTable(convert(schema.getTable()));
            return schema2;
        }
    }

    private TableSchema[] convert(
            final jp.ac.calronor.jvo.infra.data.resource.TableSchema[] schema) {
        if (schema == null)
            return null;
        else {

            TableSchema[] schema2 = new TableSchema[schema.length];

            for (int i = 0; i < schema.length; i++)
                schema2[i] = convert(schema[i]);

            return schema2;
        }
    }

    /**
     * The type is copied without conversion. String fields become Tokens, and columns are rebuilt
     * as a TableParam array.
     */
    private Table convert(final jp.ac.calronor.jvo.infra.data.resource.Table tab) {
        if (tab == null)
            return null;
        else {
            Table tab2 = new Table();

            tab2.setName(convertToToken(tab.getName()));
            tab2.setTitle(convertToToken(tab.getTitle()));
            tab2.setDescription(convertToToken(tab.getDescription()));
            tab2.setUtype(convertToToken(tab.getUtype()));
            tab2.setType(tab.getType());
            tab2.setColumn(convert(tab.getColumn()));

            return tab2;
        }
    }

    private Table[] convert(final jp.ac.calronor.jvo.infra.data.resource.Table[] tab) {
        if (tab == null)
            return null;
        else {

            Table[] tab2 = new Table[tab.length];

            for (int i = 0; i < tab.length; i++)
                tab2[i] = convert(tab[i]);

            return tab2;
        }
    }

    /**
     * The data type is rebuilt first. The name, description, unit, ucd and utype strings are then
     * wrapped as Tokens.
     */
    private TableParam convert(final jp.ac.calronor.jvo.infra.data.resource.TableParam param) {
        if (param == null)
            return null;
        else {
            TableParam param2 = new TableParam();

            param2.setDataType(convert(param.getDataType()));

            param2.setName(convertToToken(param.getName()));
            param2.setDescription(convertToToken(param.getDescription()));
            param2.setUnit(convertToToken(param.getUnit()));
            param2.setUcd(convertToToken(param.getUcd()));
            param2.setUtype(convertToToken(param.getUtype()));

            return param2;
        }
    }

    private TableParam[] convert(
            final jp.ac.calronor.jvo.infra.data.resource.TableParam[] param) {
        if (param == null)
            return null;
        else {

            TableParam[] param2 = new TableParam[param.length];

            for (int i = 0; i < param.length; i++)
                param2[i] = convert(param[i]);

            return param2;
        }
    }

    /**
     * The value string goes to the wrapper's constructor. The remaining attributes are then set on
     * the inner DataType that get_value returns, so that constructor has to leave a non-null inner
     * value. The extended schema string has to be a valid URI.
     */
    private jp.ac.calronor.jvo.infra.schema.axis.vodataservice.v1_1.TableDataType convert(
            final TableDataType dtype) {
        if (dtype == null)
            return null;
        else {
            jp.ac.calronor.jvo.infra.schema.axis.vodataservice.v1_1.TableDataType dtype2 = new jp.ac.calronor.jvo.infra.schema.axis.vodataservice.v1_1.TableDataType(
                    dtype.getValue());
            dtype2.get_value().setArraysize(convertToToken(dtype.getArraysize()));
            dtype2.get_value().setDelim(dtype.getDelim());
            dtype2.get_value().setExtendedType(dtype.getExtendedType());
            dtype2.get_value().setExtendedSchema(convertToURI(dtype.getExtendedSchema()));
            return dtype2;
        }
    }

    /**
     * The URL string goes to the constructor, and the use attribute is copied directly.
     */
    private jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0.AccessURL convert(
            final AccessURL url) {
        if (url == null)
            return null;
        else {
            jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0.AccessURL url2 = new jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0.AccessURL(
                    url.getValue());
            url2.setUse(url.getUse());
            return url2;
        }
    }

    /**
     * Here the schema class is chosen by instanceof on the data capability classes, the
     * counterpart of the package-name test used inbound. Only the TAP branch copies extra data,
     * its data models.
     */
    private Capability convert(final jp.ac.calronor.jvo.infra.data.resource.Capability cap) {
        Capability cap2 = null;

        if (cap == null)
            return null;
        else {
            if (cap instanceof CapabilityForSIA)
                cap2 = new SimpleImageAccess();
            else if (cap instanceof CapabilityForSSA)
                cap2 = new SimpleSpectralAccess();
            else if (cap instanceof CapabilityForCone)
                cap2 = new ConeSearch();
            else if (cap instanceof CapabilityForTAP) {
                cap2 = new TableAccess();
                copy((CapabilityForTAP) cap, (TableAccess) cap2);
            } else
                cap2 = new Capability();

            // Each validation string is wrapped in a new Validation, and the array keeps its
            // length and order.
            cap2.setValidationLevel(convertToValidation(cap.getValidationLevel()));

            cap2.set_interface(convert(cap.getInterface()));

            cap2.setDescription(cap.getDescription());
            cap2.setStandardID(cap.getStandardID());
            return cap2;
        }
    }

    private Capability[] convert(final jp.ac.calronor.jvo.infra.data.resource.Capability[] cap) {
        if (cap == null)
            return null;

        Capability[] cap2 = new Capability[cap.length];

        for (int i = 0; i < cap.length; i++)
            cap2[i] = convert(cap[i]);

        return cap2;
    }

    /**
     * Returns quietly when either side is null. Only data models are copied; each model's ivo-id
     * has to be a valid URI.
     */
    private void copy(final CapabilityForTAP cap1, final TableAccess cap2) {
        if (cap1 == null || cap2 == null)
            return;

        cap2.setDataModel(convert(cap1.getDataModel()));
        return;
    }

    /**
     * The value goes to the constructor. The ivo-id goes through convertToURI, which throws
     * IllegalArgumentException for text that is not a valid URI.
     */
    private jp.ac.calronor.jvo.infra.schema.axis.tap.v1_0.DataModelType convert(
            final DataModelType dm) {
        if (dm == null)
            return null;
        else {
            jp.ac.calronor.jvo.infra.schema.axis.tap.v1_0.DataModelType dm2 = new jp.ac.calronor.jvo.infra.schema.axis.tap.v1_0.DataModelType(
                    dm.getValue());
            dm2.setIvoId(convertToURI(dm.getIvoId()));
            return dm2;
        }
    }

    private jp.ac.calronor.jvo.infra.schema.axis.tap.v1_0.DataModelType[] convert(
            final DataModelType[] dm) {
        if (dm == null)
            return null;
        else {

            jp.ac.calronor.jvo.infra.schema.axis.tap.v1_0.DataModelType[] dm2 = new jp.ac.calronor.jvo.infra.schema.axis.tap.v1_0.DataModelType[dm.length];

            for (int i = 0; i < dm.length; i++)
                dm2[i] = convert(dm[i]);

            return dm2;
        }
    }

    /**
     * The name is wrapped as an NCName and the description as a Token. Versions are rebuilt as an
     * array with their ivo-ids as URIs.
     */
    private jp.ac.calronor.jvo.infra.schema.axis.tap.v1_0.Language convert(
            final Language lang) {
        if (lang == null)
            return null;
        else {
            jp.ac.calronor.jvo.infra.schema.axis.tap.v1_0.Language lang2 = new jp.ac.calronor.jvo.infra.schema.axis.tap.v1_0.Language();
            lang2.setName(convertToNCName(lang.getName()));
            lang2.setDescription(convertToToken(lang.getDescription()));
            lang2.setVersion(convert(lang.getVersion()));
            return lang2;
        }
    }

    private jp.ac.calronor.jvo.infra.schema.axis.tap.v1_0.Language[] convert(final Language[] lang) {
        if (lang == null)
            return null;
        else {

            jp.ac.calronor.jvo.infra.schema.axis.tap.v1_0.Language[] lang2 = new jp.ac.calronor.jvo.infra.schema.axis.tap.v1_0.Language[lang.length];

            for (int i = 0; i < lang.length; i++)
                lang2[i] = convert(lang[i]);

            return lang2;
        }
    }

    /**
     * The MIME type becomes a Token, the ivo-id a URI, and the aliases a Token array of the same
     * length.
     */
    private jp.ac.calronor.jvo.infra.schema.axis.tap.v1_0.OutputFormat convert(
            final OutputFormat f) {
        if (f == null)
            return null;
        else {
            jp.ac.calronor.jvo.infra.schema.axis.tap.v1_0.OutputFormat f2 = new jp.ac.calronor.jvo.infra.schema.axis.tap.v1_0.OutputFormat();

            f2.setMime(convertToToken(f.getMime()));
            f2.setIvoId(convertToURI(f.getIvoId()));
            f2.setAlias(convertToToken(f.getAlias()));

            return f2;
        }
    }

    private jp.ac.calronor.jvo.infra.schema.axis.tap.v1_0.OutputFormat[] convert(
            final OutputFormat[] f) {
        if (f == null)
            return null;
        else {

            jp.ac.calronor.jvo.infra.schema.axis.tap.v1_0.OutputFormat[] f2 = new jp.ac.calronor.jvo.infra.schema.axis.tap.v1_0.OutputFormat[f.length];

            for (int i = 0; i < f.length; i++)
                f2[i] = convert(f[i]);

            return f2;
        }
    }

    /**
     * Gives a new, empty schema UploadMethod for any non-null input; no field is read from the
     * data object.
     */
    private jp.ac.calronor.jvo.infra.schema.axis.tap.v1_0.UploadMethod convert(
            final UploadMethod method) {
        if (method == null)
            return null;
        else {
            jp.ac.calronor.jvo.infra.schema.axis.tap.v1_0.UploadMethod method2 = new jp.ac.calronor.jvo.infra.schema.axis.tap.v1_0.UploadMethod();
            return method2;
        }
    }

    private jp.ac.calronor.jvo.infra.schema.axis.tap.v1_0.UploadMethod[] convert(
            final UploadMethod[] method) {
        if (method == null)
            return null;
        else {

            jp.ac.calronor.jvo.infra.schema.axis.tap.v1_0.UploadMethod[] method2 = new jp.ac.calronor.jvo.infra.schema.axis.tap.v1_0.UploadMethod[method.length];

            for (int i = 0; i < method.length; i++)
                method2[i] = convert(method[i]);

            return method2;
        }
    }

    /**
     * A data ParamHTTP object keeps its test queries. Otherwise the type text picks the class:
     * type WebService gives a WebService, a plain Interface typed ParamHTTP gives a ParamHTTP
     * without test queries, and any other text, including null, falls back to WebBrowser.
     */
    private _interface convert(final Interface intf) {
        _interface intf2 = null;

        if (intf == null)
            return null;
        else {
            if (intf instanceof jp.ac.calronor.jvo.infra.data.resource.ParamHTTP) {
                jp.ac.calronor.jvo.infra.data.resource.ParamHTTP paramHTTP = (jp.ac.calronor.jvo.infra.data.resource.ParamHTTP) intf;
                intf2 = new ParamHTTP();
                ((ParamHTTP) intf2).setTestQuery(paramHTTP.getTestQuery());
            } else if ("OAIHTTP".equals(intf.getType())) {
                intf2 = new OAIHTTP();
            } else if ("ParamHTTP".equals(intf.getType())) {
                intf2 = new ParamHTTP();
            } else if ("WebBrowser".equals(intf.getType())) {
                intf2 = new WebBrowser();
            } else if ("WebService".equals(intf.getType())) {
                intf2 = new WebService();
            } else
                intf2 = new WebBrowser();

            // These are common to every branch: the version is copied, the role is wrapped as an
            // NMToken, and the access URLs and security methods are rebuilt as arrays.
            intf2.setVersion(intf.getVersion());
            intf2.setRole(convertToNMToken(intf.getRole()));
            intf2.setAccessURL(convert(intf.getAccessURL()));
            intf2.setSecurityMethod(convert(intf.getSecurityMethod()));

            return intf2;
        }
    }

    private _interface[] convert(final Interface[] intf) {
        if (intf == null)
            return null;

        _interface[] intf2 = new _interface[intf.length];

        for (int i = 0; i < intf.length; i++)
            intf2[i] = convert(intf[i]);

        return intf2;
    }

    /**
     * Only the standard ID is copied into the new schema security method.
     */
    private SecurityMethod convert(
            final jp.ac.calronor.jvo.infra.data.resource.SecurityMethod security) {
        if (security == null)
            return null;
        else {
            SecurityMethod security2 = new SecurityMethod();
            security2.setStandardID(security.getStandardID());
            return security2;
        }
    }

    private SecurityMethod[] convert(
            final jp.ac.calronor.jvo.infra.data.resource.SecurityMethod[] security) {
        if (security == null)
            return null;
        else {

            SecurityMethod[] security2 = new SecurityMethod[security.length];

            for (int i = 0; i < security.length; i++)
                security2[i] = convert(security[i]);

            return security2;
        }
    }

    /**
     * The value goes to the constructor. Status and use strings are turned back into schema enums
     * with fromValue.
     */
    private jp.ac.calronor.jvo.infra.schema.axis.standard.v1_0.EndorsedVersion convert(
            final EndorsedVersion ver) {
        if (ver == null)
            return null;
        else {
            jp.ac.calronor.jvo.infra.schema.axis.standard.v1_0.EndorsedVersion ver2 = new jp.ac.calronor.jvo.infra.schema.axis.standard.v1_0.EndorsedVersion(
                    ver.getValue());
            ver2.setStatus(convertToEndorsedVersionStatus(ver.getStatus()));
            ver2.setUse(convertToEndorsedVersionUse(ver.getUse()));
            return ver2;
        }
    }

    private Version convert(final jp.ac.calronor.jvo.infra.data.resource.Version ver) {
        if (ver == null)
            return null;
        else {
            Version ver2 = new Version(ver.getValue());
            ver2.setIvoId(convertToURI(ver.getIvoId()));
            return ver2;
        }
    }

    /**
     * The value goes to the constructor, and the ivo-id is copied without conversion.
     */
    private ResourceName convert(final jp.ac.calronor.jvo.infra.data.resource.ResourceName name) {
        if (name == null)
            return null;
        else {
            ResourceName name2 = new ResourceName(name.getValue());
            name2.setIvoId(name.getIvoId());
            return name2;
        }
    }

    private ResourceName[] convert(
            final jp.ac.calronor.jvo.infra.data.resource.ResourceName[] name) {
        if (name == null)
            return null;
        else {

            ResourceName[] name2 = new ResourceName[name.length];

            for (int i = 0; i < name.length; i++)
                name2[i] = convert(name[i]);

            return name2;
        }
    }

    /**
     * Wraps the text without parsing, so any string is accepted and sent out as the Date value.
     */
    private Date convertToDate(final String date) {
        if (date == null)
            return null;
        else {
            Date date2 = new Date(date);
            return date2;
        }
    }

    private Date[] convertToDate(final String[] date) {
        if (date == null)
            return null;
        else {

            Date[] date2 = new Date[date.length];

            for (int i = 0; i < date.length; i++)
                date2[i] = convertToDate(date[i]);

            return date2;
        }
    }

    /**
     * Tries six patterns in turn and returns the first that parses, as a GMT calendar; if none
     * parses, it throws IllegalArgumentException. Order matters because DateFormat.parse accepts
     * trailing text. Tried earlier, the bare date pattern would read 2010-03-01T21:00:00+09:00 as
     * midnight and drop both the time and the offset.
     */
    private Calendar convertToCalendar(final String date) {
        if (date == null)
            return null;

        String ds = date;

        // a trailing "Z" is rewritten as an explicit zero offset
        if (ds.endsWith("Z"))
            ds = ds.substring(0, ds.length() - 1) + "+00";

        // Colon offset with minutes: 2010-03-01T21:00:00+09:00 matches here and gives
        // 2010-03-01T12:00:00 GMT.
        try {
            return createCalendar(ds, "yyyy-MM-dd'T'HH:mm:ssXXX");
        } catch (ParseException e) {
        }

        // An offset written without a colon, such as +0900, is read by this pattern.
        try {
            return createCalendar(ds, "yyyy-MM-dd'T'HH:mm:ssXX");
        } catch (ParseException e) {
        }

        try {
            // X reads the hours of the offset only, so offsets with minutes are tried above.
            return createCalendar(ds, DATE_FORMAT);
        } catch (ParseException e) {
        }

        // No zone in the text, so the formatter's GMT zone applies: 2010-03-01T21:00:00 means
        // 21:00 GMT.
        try {
            return createCalendar(ds, "yyyy-MM-dd'T'HH:mm:ss");
        } catch (ParseException e) {
        }

        // A date with an hours-only offset: 2010-03-01+09 is midnight at +09, which is
        // 2010-02-28T15:00 GMT.
        try {
            return createCalendar(ds, "yyyy-MM-ddX");
        } catch (ParseException e) {
        }

        // A bare date is taken as midnight GMT.
        try {
            return createCalendar(ds, "yyyy-MM-dd");
        } catch (ParseException e) {
        }

        // The message shows the rewritten string, so an input that ended in Z is reported with +00
        // in its place.
        String msg = "invalid date format : " + ds;

        throw new IllegalArgumentException(msg);
    }

    /**
     * Parses in GMT and returns a GregorianCalendar whose zone is also GMT, so its fields read
     * back the GMT wall time. The catch only rethrows, so a ParseException reaches
     * convertToCalendar, which moves on to the next pattern.
     */
    private static Calendar createCalendar(final String date, final String format)
            throws ParseException {
        try {
            SimpleDateFormat f = new SimpleDateFormat(format);
            java.util.Date d = null;

            f.setTimeZone(TZ);

            d = f.parse(date);

            // A new GregorianCalendar starts at the current time in the default zone; both the
            // zone and the time are replaced next.
            GregorianCalendar cal = new GregorianCalendar();
            cal.setTimeZone(TZ);
            cal.setTime(d);

            return cal;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Wraps the text in a Validation without checking it here.
     */
    private Validation convertToValidation(final String validation) {
        if (validation == null)
            return null;
        else {
            Validation v = new Validation(validation);
            return v;
        }
    }

    private Validation[] convertToValidation(final String[] validation) {
        if (validation == null)
            return null;
        else {

            Validation[] v = new Validation[validation.length];

            for (int i = 0; i < validation.length; i++)
                v[i] = convertToValidation(validation[i]);

            return v;
        }
    }

    /**
     * Wraps the text in a Format without checking it here.
     */
    private Format convertToFormat(final String format) {
        if (format == null)
            return null;
        else {
            Format format2 = new Format(format);
            return format2;
        }
    }

    private Format[] convertToFormat(final String[] format) {
        if (format == null)
            return null;
        else {

            Format[] format2 = new Format[format.length];

            for (int i = 0; i < format.length; i++)
                format2[i] = convertToFormat(format[i]);

            return format2;
        }
    }

    /**
     * A MalformedURIException from the Axis URI constructor is replaced by an
     * IllegalArgumentException carrying the rejected text, so callers get an unchecked failure.
     * This is used for identifiers, ivo-ids and extended schemas.
     */
    private URI convertToURI(final String uri) {
        if (uri == null)
            return null;

        try {
            URI uri2 = new URI(uri);
            return uri2;
        } catch (URI.MalformedURIException e) {
        }

        String msg = "invalid uri : " + uri;
        throw new IllegalArgumentException(msg);
    }

    /**
     * Looks up the string in the Rights enum with fromValue, the reverse of the toString used
     * inbound.
     */
    private Rights convertToRights(final String rights) {
        if (rights == null)
            return null;
        else {
            Rights rights2 = Rights.fromValue(rights);
            return rights2;
        }
    }

    private Rights[] convertToRights(final String[] rights) {
        if (rights == null)
            return null;
        else {

            Rights[] rights2 = new Rights[rights.length];

            for (int i = 0; i < rights.length; i++)
                rights2[i] = convertToRights(rights[i]);

            return rights2;
        }
    }

    /**
     * Looks up the use text with EndorsedVersionUse.fromValue.
     */
    private EndorsedVersionUse convertToEndorsedVersionUse(final String use) {
        if (use == null)
            return null;
        else {
            EndorsedVersionUse use2 = EndorsedVersionUse.fromValue(use);
            return use2;
        }
    }

    /**
     * Looks up the status text with EndorsedVersionStatus.fromValue.
     */
    private EndorsedVersionStatus convertToEndorsedVersionStatus(
            final String status) {
        if (status == null)
            return null;
        else {
            EndorsedVersionStatus status2 = EndorsedVersionStatus
                    .fromValue(status);
            return status2;
        }
    }

    private jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0.AccessURL[] convert(
            final AccessURL[] url) {
        if (url == null)
            return null;
        else {
            jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0.AccessURL[] url2 = new jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0.AccessURL[url.length];

            for (int i = 0; i < url.length; i++)
                url2[i] = convert(url[i]);

            return url2;
        }
    }

    /**
     * Builds a Token array of the same length; each null entry stays null.
     */
    private Token[] convertToToken(final String[] token) {
        if (token == null)
            return null;
        else {
            Token[] token2 = new Token[token.length];

            for (int i = 0; i < token.length; i++)
                token2[i] = convertToToken(token[i]);

            return token2;
        }
    }

    private Token convertToToken(final String token) {
        if (token == null)
            return null;
        else {
            Token token2 = new Token(token);
            return token2;
        }
    }

    /**
     * Wraps the text as an NMToken; the interface role uses this form.
     */
    private NMToken convertToNMToken(final String token) {
        if (token == null)
            return null;
        else {
            NMToken token2 = new NMToken(token);
            return token2;
        }
    }

    /**
     * Wraps the text as an NCName; the TAP language name uses this form.
     */
    private NCName convertToNCName(final String name) {
        if (name == null)
            return null;
        else {
            NCName name2 = new NCName(name);
            return name2;
        }
    }

    private Version[] convert(final jp.ac.calronor.jvo.infra.data.resource.Version[] version) {
        if (version == null)
            return null;
        else {
            Version[] version2 = new Version[version.length];

            for (int i = 0; i < version.length; i++)
                version2[i] = convert(version[i]);

            return version2;
        }
    }

    /**
     * Looks up the text with AccessURLUse.fromString.
     */
    private AccessURLUse convertToAccessURLUse(final String use) {
        if (use == null)
            return null;
        else {
            AccessURLUse use2 = AccessURLUse.fromString(use);
            return use2;
        }
    }

    /**
     * Looks up the status text with ResourceStatus.fromString, the counterpart of
     * convert(ResourceStatus).
     */
    private ResourceStatus convertToResourceStatus(final String status) {
        if (status == null)
            return null;
        else {
            ResourceStatus status2 = ResourceStatus.fromString(status);
            return status2;
        }
    }

    /**
     * Each convertToString overload below returns null for null and otherwise the value's
     * toString. The inbound path uses them to flatten Axis wrapper types into plain strings.
     */
    private String convertToString(final NMToken token) {
        if (token == null)
            return null;
        else
            return token.toString();
    }

    private String convertToString(final URI uri) {
        if (uri == null)
            return null;
        else
            return uri.toString();
    }

    private String convertToString(final Rights rights) {
        if (rights == null)
            return null;
        else
            return rights.toString();
    }

    private String convertToString(final Format format) {
        if (format == null)
            return null;
        else
            return format.toString();
    }

    private String convertToString(final Date date) {
        if (date == null)
            return null;
        else
            return date.toString();
    }

    private String convertToString(final Token token) {
        if (token == null)
            return null;
        else
            return token.toString();
    }

    private String convertToString(final AccessURLUse use) {
        if (use == null)
            return null;
        else
            return use.toString();
    }

    private String convertToString(final ValidationLevel level) {
        if (level == null)
            return null;
        else
            return level.toString();
    }

    private String convertToString(final NCName name) {
        if (name == null)
            return null;
        else
            return name.toString();
    }

    private String convertToString(final EndorsedVersionStatus status) {
        if (status == null)
            return null;
        else
            return status.toString();
    }

    private String convertToString(final EndorsedVersionUse use) {
        if (use == null)
            return null;
        else
            return use.toString();
    }

    private String convertToString(final UTCDateTime date) {
        if (date == null)
            return null;
        else
            return date.toString();
    }
}
