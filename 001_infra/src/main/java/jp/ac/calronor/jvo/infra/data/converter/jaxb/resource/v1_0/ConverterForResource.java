/*
 * Converts registry resource descriptions in both directions between the JAXB schema classes
 * (voresource, voregistry, vodataservice 1.0 and 1.1, tapregext, cone, siap, ssap) and the
 * application's own resource model. Each public convert picks the target resource class from the
 * source's runtime type and passes both objects to a private copy, which fills the shared fields
 * and then runs the type-specific copy overloads. Those overloads recurse through private convert
 * overloads for curation, content, coverage, tables, capabilities and interfaces. Dates are GMT
 * strings on the model side and XMLGregorianCalendar values on the schema side. No instance state
 * is kept; date parsing reads only the static GMT zone.
 */
package jp.ac.calronor.jvo.infra.data.converter.jaxb.resource.v1_0;

import java.math.BigInteger;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import jp.ac.calronor.jvo.infra.UnexpectedException;
import jp.ac.calronor.jvo.infra.data.resource.AccessURL;
import jp.ac.calronor.jvo.infra.data.resource.CapabilityForCone;
import jp.ac.calronor.jvo.infra.data.resource.CapabilityForSIA;
import jp.ac.calronor.jvo.infra.data.resource.CapabilityForSSA;
import jp.ac.calronor.jvo.infra.data.resource.CapabilityForTAP;
import jp.ac.calronor.jvo.infra.data.resource.Content;
import jp.ac.calronor.jvo.infra.data.resource.Coverage;
import jp.ac.calronor.jvo.infra.data.resource.Curation;
import jp.ac.calronor.jvo.infra.data.resource.EndorsedVersion;
import jp.ac.calronor.jvo.infra.data.resource.Language;
import jp.ac.calronor.jvo.infra.data.resource.Organization;
import jp.ac.calronor.jvo.infra.data.resource.OutputFormat;
import jp.ac.calronor.jvo.infra.data.resource.Resource;
import jp.ac.calronor.jvo.infra.data.resource.Source;
import jp.ac.calronor.jvo.infra.data.resource.TableDataType;
import jp.ac.calronor.jvo.infra.data.resource.TableSet;
import jp.ac.calronor.jvo.infra.data.resource.UploadMethod;
import jp.ac.calronor.jvo.infra.log.JVOLogger;
import jp.ac.calronor.jvo.infra.schema.jaxb.cone.v1_0.ConeSearch;
import jp.ac.calronor.jvo.infra.schema.jaxb.siap.v1_1.SimpleImageAccess;
import jp.ac.calronor.jvo.infra.schema.jaxb.ssap.v1_0.SimpleSpectralAccess;
import jp.ac.calronor.jvo.infra.schema.jaxb.tapregext.v1_0.DataModelType;
import jp.ac.calronor.jvo.infra.schema.jaxb.tapregext.v1_0.TableAccess;
import jp.ac.calronor.jvo.infra.schema.jaxb.tapregext.v1_0.Version;
import jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_0.Catalog;
import jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_0.TableService;
import jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_0.VOTScalarDataType;
import jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_1.CatalogService;
import jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_1.DataCollection;
import jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_1.DataService;
import jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_1.Format;
import jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_1.ParamHTTP;
import jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_1.TAPType;
import jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_1.Table;
import jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_1.TableParam;
import jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_1.TableSchema;
import jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_1.VOTableType;
import jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_1.Waveband;
import jp.ac.calronor.jvo.infra.schema.jaxb.voregistry.v1_0.Authority;
import jp.ac.calronor.jvo.infra.schema.jaxb.voregistry.v1_0.OAIHTTP;
import jp.ac.calronor.jvo.infra.schema.jaxb.voregistry.v1_0.Registry;
import jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0.Capability;
import jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0.Contact;
import jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0.ContentLevel;
import jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0.Creator;
import jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0.Date;
import jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0.Interface;
import jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0.Organisation;
import jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0.Relationship;
import jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0.ResourceName;
import jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0.Rights;
import jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0.SecurityMethod;
import jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0.Service;
import jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0.Type;
import jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0.Validation;
import jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0.WebBrowser;
import jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0.WebService;

/**
 * Keeps no instance fields. The model-to-schema direction always produces voresource 1.0 and
 * vodataservice 1.1 classes, so a resource read from vodataservice 1.0 comes back out as 1.1.
 */
public class ConverterForResource {

	/**
	 * A zero-offset zone. It is set on both the parser and the resulting calendar, so text without
	 * an offset is read as GMT and the calendar fields are reported in GMT.
	 */
	private static final TimeZone TZ = new SimpleTimeZone(0, "GMT");
	/**
	 * Tried after the offset forms that carry minutes. X takes an ISO 8601 offset such as "+00".
	 */
	private static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssX";

	/**
	 * Tries offsets with minutes ("+05:30", then "+0530") before DATE_FORMAT, which reads hours only.
	 */
	private static Calendar createCalendarWithOffset(String date) throws ParseException {
		// The most specific pattern is tried first. A ParseException from any of the first two
		// attempts is swallowed and the next pattern is tried.
		try{
			return createCalendar(date, "yyyy-MM-dd'T'HH:mm:ssXXX");
		}catch(ParseException e){
			try{
				return createCalendar(date, "yyyy-MM-dd'T'HH:mm:ssXX");
			}catch(ParseException e2){
				// Only a failure here escapes, and createCalendar(String) then moves on to its
				// patterns that carry no offset.
				return createCalendar(date, DATE_FORMAT);
			}
		}
	}
	
	/**
	 * Branches are tested from top to bottom, and the first match wins. A schema class that
	 * extends a class tested further down must sit above it, or it would get the plainer model
	 * type. The vodataservice 1.0 TableService becomes a model CatalogService. Any class not
	 * listed, including interface or DAL service types, becomes a bare Resource that keeps only
	 * the shared fields. Null input gives null.
	 */
	public Resource convert(jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0.Resource res){
		if(res == null)
			return null;

		Resource res2 = null;
		if(res instanceof Authority){
			res2 = new jp.ac.calronor.jvo.infra.data.resource.Authority();
		}else if(res instanceof DataCollection){
			res2 = new jp.ac.calronor.jvo.infra.data.resource.DataCollection();
		}else if(res instanceof Organisation){
			res2 = new Organization();
		}else if(res instanceof Registry){
			res2 = new jp.ac.calronor.jvo.infra.data.resource.Registry();
		}else if(res instanceof CatalogService){
			res2 = new jp.ac.calronor.jvo.infra.data.resource.CatalogService();
		}else if(res instanceof DataService){
			res2 = new jp.ac.calronor.jvo.infra.data.resource.DataService();
		}else if(res instanceof jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_0.CatalogService){
			res2 = new jp.ac.calronor.jvo.infra.data.resource.CatalogService();
		}else if(res instanceof jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_0.DataService){
			res2 = new jp.ac.calronor.jvo.infra.data.resource.DataService();
		}else if(res instanceof jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_0.DataCollection){
			res2 = new jp.ac.calronor.jvo.infra.data.resource.DataCollection();
		}else if(res instanceof TableService){
			res2 = new jp.ac.calronor.jvo.infra.data.resource.CatalogService();			
		}else if(res instanceof Service){
			res2 = new jp.ac.calronor.jvo.infra.data.resource.Service();
		}else{
			//interface
			//dal service
			res2 = new Resource();
		}
		// copy relies on res2 being the class chosen just above, because it casts res2 to match
		// each schema type it recognises.
		copy(res, res2);
		return res2;
	}
	
	/**
	 * The type checks below are separate if statements, not an else-if chain. An object that is an
	 * instance of several tested classes therefore runs every matching copy, for example a
	 * CatalogService that is also a Service gets its tableset and its rights and capabilities.
	 * Each cast assumes the model class was paired with the schema class by convert; any other
	 * pairing throws ClassCastException.
	 */
	private void copy(jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0.Resource res, Resource res2){
		res2.setIdentifier(res.getIdentifier());
		res2.setTitle(res.getTitle());
		res2.setShortName(res.getShortName());
		// Dates become strings in GMT, in the form produced by
		// convert(XMLGregorianCalendar).
		res2.setCreated(convert(res.getCreated()));
		res2.setUpdated(convert(res.getUpdated()));
		// Status is copied as it is, with no mapping.
		res2.setStatus(res.getStatus());
		res2.setCuration(convert(res.getCuration()));
		res2.setContent(convert(res.getContent()));

		if(res instanceof Authority)
			copy((Authority)res, (jp.ac.calronor.jvo.infra.data.resource.Authority)res2);
		if(res instanceof DataCollection)
			copy((DataCollection)res, (jp.ac.calronor.jvo.infra.data.resource.DataCollection)res2);
		if(res instanceof Organisation)
			copy((Organisation)res, (Organization)res2);
		if(res instanceof Registry)
			copy((Registry)res, (jp.ac.calronor.jvo.infra.data.resource.Registry)res2);
		if(res instanceof CatalogService)
			copy((CatalogService)res, (jp.ac.calronor.jvo.infra.data.resource.CatalogService)res2);
		if(res instanceof DataService)
			copy((DataService)res, (jp.ac.calronor.jvo.infra.data.resource.DataService)res2);
		if(res instanceof Service)
			copy((Service)res, (jp.ac.calronor.jvo.infra.data.resource.Service)res2);
		
		if(res instanceof jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_0.CatalogService)
			copy((jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_0.CatalogService)res, (jp.ac.calronor.jvo.infra.data.resource.CatalogService)res2);
		if(res instanceof jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_0.DataService)
			copy((jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_0.DataService)res, (jp.ac.calronor.jvo.infra.data.resource.DataService)res2);
		if(res instanceof jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_0.DataCollection)
			copy((jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_0.DataCollection)res, (jp.ac.calronor.jvo.infra.data.resource.DataCollection)res2);
		if(res instanceof TableService)
			copy((TableService)res, (jp.ac.calronor.jvo.infra.data.resource.CatalogService)res2);
	}

	/**
	 * The managing organisation is a ResourceName, so both its text and its IVO id are carried
	 * over.
	 */
	private void copy(Authority res, jp.ac.calronor.jvo.infra.data.resource.Authority res2){
		res2.setManagingOrg(convert(res.getManagingOrg()));
	}

	/**
	 * vodataservice 1.1 collection. Rights enumerations become their string values, formats become
	 * their text, and the tableset goes through the 1.1 TableSet converter.
	 */
	private void copy(DataCollection res, jp.ac.calronor.jvo.infra.data.resource.DataCollection res2){
		for(int i = 0 ; i < res.getFacility().size() ; i ++)
			res2.addFacility(convert(res.getFacility().get(i)));
		for(int i = 0 ; i < res.getInstrument().size() ; i ++)
			res2.addInstrument(convert(res.getInstrument().get(i)));
		// value() gives the enumeration's schema spelling. convertToRights turns it back with
		// Rights.fromValue, so the two must keep the same spellings.
		for(int i = 0 ; i < res.getRights().size() ; i ++)
			res2.addRights(res.getRights().get(i).value());
		for(int i = 0 ; i < res.getFormat().size() ; i ++)
			res2.addFormat(res.getFormat().get(i).getValue());
		res2.setCoverage(convert(res.getCoverage()));
		res2.setTableSet(convert(res.getTableset()));
		res2.setAccessURL(convert(res.getAccessURL()));
	}

	/**
	 * vodataservice 1.0 collection. It differs from the 1.1 form only in carrying catalogs instead
	 * of a tableset.
	 */
	private void copy(jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_0.DataCollection res, jp.ac.calronor.jvo.infra.data.resource.DataCollection res2){
		for(int i = 0 ; i < res.getFacility().size() ; i ++)
			res2.addFacility(convert(res.getFacility().get(i)));
		for(int i = 0 ; i < res.getInstrument().size() ; i ++)
			res2.addInstrument(convert(res.getInstrument().get(i)));
		for(int i = 0 ; i < res.getRights().size() ; i ++)
			res2.addRights(res.getRights().get(i).value());
		for(int i = 0 ; i < res.getFormat().size() ; i ++)
			res2.addFormat(res.getFormat().get(i).getValue());
		res2.setCoverage(convert(res.getCoverage()));
		// Each Catalog becomes one TableSchema. A catalog with no tables yields a null schema
		// entry.
		res2.setTableSet(convertToTableSet(res.getCatalog()));
		res2.setAccessURL(convert(res.getAccessURL()));
	}

	private void copy(Organisation res, Organization res2){
		for(int i = 0 ; i < res.getFacility().size() ; i ++)
			res2.addFacility(convert(res.getFacility().get(i)));
		for(int i = 0 ; i < res.getInstrument().size() ; i ++)
			res2.addInstrument(convert(res.getInstrument().get(i)));
	}

	/**
	 * Rights and capabilities. Each capability goes through convert(Capability), which chooses the
	 * model subclass from the package of the schema class.
	 */
	private void copy(Service res, jp.ac.calronor.jvo.infra.data.resource.Service res2){
		for(int i = 0 ; i < res.getRights().size() ; i ++)
			res2.addRights(res.getRights().get(i).value());
		for(int i = 0 ; i < res.getCapability().size() ; i ++)
			res2.addCapability(convert(res.getCapability().get(i)));	
	}

	/**
	 * vodataservice 1.1 data service. Its facilities and instruments are ResourceNames, and its
	 * coverage uses the 1.1 converter, which keeps wavebands and region of regard.
	 */
	private void copy(DataService res, jp.ac.calronor.jvo.infra.data.resource.DataService res2){
		for(int i = 0 ; i < res.getFacility().size() ; i ++)
			res2.addFacility(convert(res.getFacility().get(i)));
		for(int i = 0 ; i < res.getInstrument().size() ; i ++)
			res2.addInstrument(convert(res.getInstrument().get(i)));
		res2.setCoverage(convert(res.getCoverage()));
	}

	/**
	 * The 1.0 form goes through the 1.0 coverage converter, which carries wavebands only.
	 */
	private void copy(jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_0.DataService res, jp.ac.calronor.jvo.infra.data.resource.DataService res2){
		for(int i = 0 ; i < res.getFacility().size() ; i ++)
			res2.addFacility(convert(res.getFacility().get(i)));
		for(int i = 0 ; i < res.getInstrument().size() ; i ++)
			res2.addInstrument(convert(res.getInstrument().get(i)));
		res2.setCoverage(convert(res.getCoverage()));
	}

	private void copy(CatalogService res, jp.ac.calronor.jvo.infra.data.resource.CatalogService res2){
		res2.setTableSet(convert(res.getTableset()));
	}

	/**
	 * A 1.0 catalog service lists its tables flat. convert(List) wraps them in a TableSet holding
	 * a single schema that has no name set.
	 */
	private void copy(jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_0.CatalogService res, jp.ac.calronor.jvo.infra.data.resource.CatalogService res2){
		res2.setTableSet(convert(res.getTable()));
	}

	private void copy(TableService res, jp.ac.calronor.jvo.infra.data.resource.CatalogService res2){
		for(int i = 0 ; i < res.getFacility().size() ; i ++)
			res2.addFacility(convert(res.getFacility().get(i)));
		for(int i = 0 ; i < res.getInstrument().size() ; i ++)
			res2.addInstrument(convert(res.getInstrument().get(i)));
	}

	/**
	 * The full flag and each managed authority entry are passed through without conversion.
	 */
	private void copy(Registry res, jp.ac.calronor.jvo.infra.data.resource.Registry res2){
		res2.setFull(res.isFull());
		for(int i = 0 ; i < res.getManagedAuthority().size() ; i ++)
			res2.addManagedAuthority(res.getManagedAuthority().get(i));
	}

	/**
	 * Publisher, creators, contributors and contacts each carry a ResourceName. Dates are
	 * flattened to strings, and the version is copied as it is.
	 */
	private Curation convert(jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0.Curation cur){
		if(cur == null)
			return null;

		Curation cur2 = new Curation();
		cur2.setPublisher(convert(cur.getPublisher()));
		for(int i = 0 ; i < cur.getCreator().size() ; i ++)
			cur2.addCreator(convert(cur.getCreator().get(i)));
		for(int i = 0 ; i < cur.getContributor().size() ; i ++)
			cur2.addContributor(convert(cur.getContributor().get(i)));
		// Whatever type the Date's value has, it is stored through toString. The reverse
		// convertToDate puts that string back as the value.
		for(int i = 0 ; i < cur.getDate().size() ; i ++)
			cur2.addDate(cur.getDate().get(i).getValue().toString());
		cur2.setVersion(cur.getVersion());
		for(int i = 0 ; i < cur.getContact().size() ; i ++)
			cur2.addContact(convert(cur.getContact().get(i)));
		return cur2;
	}
	
	/**
	 * Subjects and the reference URL are copied as they are. Source, types, content levels and
	 * relationships each go through their own converter.
	 */
	private Content convert(jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0.Content cnt){
		if(cnt == null)
			return null;

		Content cnt2 = new Content();
		for(int i = 0 ; i < cnt.getSubject().size() ; i ++)
			cnt2.addSubject(cnt.getSubject().get(i));
		cnt2.setDescription(cnt.getDescription());
		cnt2.setSource(convert(cnt.getSource()));
		cnt2.setReferenceURL(cnt.getReferenceURL());
		for(int i = 0 ; i < cnt.getType().size() ; i ++)
			cnt2.addType(convert(cnt.getType().get(i)));
		for(int i = 0 ; i < cnt.getContentLevel().size() ; i ++)
			cnt2.addContentLevel(convert(cnt.getContentLevel().get(i)));
		for(int i = 0 ; i < cnt.getRelationship().size() ; i ++)
			cnt2.addRelationship(convert(cnt.getRelationship().get(i)));
		return cnt2;
	}

	/**
	 * The creator's name is a ResourceName, so the IVO id travels with the text.
	 */
	private jp.ac.calronor.jvo.infra.data.resource.Creator convert(Creator creator){
		if(creator == null)
			return null;

		jp.ac.calronor.jvo.infra.data.resource.Creator creator2 = new jp.ac.calronor.jvo.infra.data.resource.Creator();
		creator2.setName(convert(creator.getName()));
		creator2.setLogo(creator.getLogo());
		return creator2;
	}
	/**
	 * Address, email and telephone are copied unchanged. Only the name goes through a converter.
	 */
	private jp.ac.calronor.jvo.infra.data.resource.Contact convert(Contact cont){
		if(cont == null)
			return null;

		jp.ac.calronor.jvo.infra.data.resource.Contact cont2 = new jp.ac.calronor.jvo.infra.data.resource.Contact();
		cont2.setName(convert(cont.getName()));
		cont2.setAddress(cont.getAddress());
		cont2.setEmail(cont.getEmail());
		cont2.setTelephone(cont.getTelephone());
		return cont2;
	}
	private Source convert(jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0.Source src){
		if(src == null)
			return null;

		Source src2 = new Source();
		src2.setValue(src.getValue());
		src2.setFormat(src.getFormat());
		return src2;
	}
	private jp.ac.calronor.jvo.infra.data.resource.Type convert(Type type){
		if(type == null)
			return null;

		// Enumerations cross between the two models by their string value, so the model Type must
		// accept every schema spelling. The same holds for ContentLevel and Waveband below.
		jp.ac.calronor.jvo.infra.data.resource.Type type2 = jp.ac.calronor.jvo.infra.data.resource.Type.fromValue(type.value());
		return type2;
	}
	private jp.ac.calronor.jvo.infra.data.resource.ContentLevel convert(ContentLevel level){
		if(level == null)
			return null;

		jp.ac.calronor.jvo.infra.data.resource.ContentLevel level2 = jp.ac.calronor.jvo.infra.data.resource.ContentLevel.fromValue(level.value());
		return level2;
	}
	/**
	 * The relationship type string is kept. Each related resource is a ResourceName, converted in
	 * order.
	 */
	private jp.ac.calronor.jvo.infra.data.resource.Relationship convert(Relationship rel){
		if(rel == null)
			return null;

		jp.ac.calronor.jvo.infra.data.resource.Relationship rel2 = new jp.ac.calronor.jvo.infra.data.resource.Relationship();
		rel2.setRelationshipType(rel.getRelationshipType());
		for(int i = 0 ; i < rel.getRelatedResource().size() ; i ++)
			rel2.addRelatedResource(convert(rel.getRelatedResource().get(i)));
		return rel2;
	}
	
	/**
	 * vodataservice 1.1 coverage. Each waveband enumeration is mapped by its value, and the region
	 * of regard is copied unchanged.
	 */
	private Coverage convert(jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_1.Coverage cov){
		if(cov == null)
			return null;
		Coverage cov2 = new Coverage();
		for(int i = 0 ; i < cov.getWaveband().size() ; i ++)
			cov2.addWaveband(convert(cov.getWaveband().get(i)));
		cov2.setRegionOfRegard(cov.getRegionOfRegard());
		return cov2;
	}
	/**
	 * vodataservice 1.0 coverage. Waveband entries go to addWaveband as they are, with no
	 * enumeration mapping, and no region of regard is read.
	 */
	private Coverage convert(jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_0.Coverage cov){
		if(cov == null)
			return null;
		Coverage cov2 = new Coverage();
		for(int i = 0 ; i < cov.getWaveband().size() ; i ++)
			cov2.addWaveband(cov.getWaveband().get(i));
		return cov2;
	}	
	private jp.ac.calronor.jvo.infra.data.resource.Waveband convert(Waveband wband){
		if(wband == null)
			return null;

		jp.ac.calronor.jvo.infra.data.resource.Waveband wband2 = jp.ac.calronor.jvo.infra.data.resource.Waveband.fromValue(wband.value());
		return wband2;
	}

	/**
	 * Each schema is converted in order. A schema without a name converts to null, and that null
	 * is still passed to addTableSchema.
	 */
	private TableSet convert(jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_1.TableSet tset){
		if(tset == null)
			return null;
		
		TableSet tset2 = new TableSet();
		for(int i = 0 ; i < tset.getSchema().size() ; i ++)
			tset2.addTableSchema(convert(tset.getSchema().get(i)));
		
		return tset2;
	}
	private jp.ac.calronor.jvo.infra.data.resource.TableSchema convert(TableSchema schema){
		if(schema == null)
			return null;
		
		jp.ac.calronor.jvo.infra.data.resource.TableSchema schema2 = new jp.ac.calronor.jvo.infra.data.resource.TableSchema();
		// A null or empty name ends the conversion here. The new schema2 is discarded, and the
		// caller receives null in its place.
		if(schema.getName() == null || "".equals(schema.getName())){
			return null;
		}
		schema2.setName(schema.getName());
		schema2.setTitle(schema.getTitle());
		schema2.setDescription(schema.getDescription());
		schema2.setUtype(schema.getUtype());
		for(int i = 0 ; i < schema.getTable().size() ; i ++)
			schema2.addTable(convert(schema.getTable().get(i)));
		
		return schema2;
	}
	/**
	 * vodataservice 1.1 table. Every column is a TableParam, whose data type keeps track of its
	 * JAXB subclass.
	 */
	private jp.ac.calronor.jvo.infra.data.resource.Table convert(Table tab){
		if(tab == null)
			return null;
		
		jp.ac.calronor.jvo.infra.data.resource.Table tab2 = new jp.ac.calronor.jvo.infra.data.resource.Table();
		tab2.setName(tab.getName());
		tab2.setTitle(tab.getTitle());
		tab2.setDescription(tab.getDescription());
		tab2.setUtype(tab.getUtype());
		tab2.setType(tab.getType());
		for(int i = 0 ; i < tab.getColumn().size() ; i ++)
			tab2.addColumn(convert(tab.getColumn().get(i)));
		
		return tab2;
	}
	private jp.ac.calronor.jvo.infra.data.resource.TableParam convert(TableParam param){
		if(param == null)
			return null;
		
		jp.ac.calronor.jvo.infra.data.resource.TableParam param2 = new jp.ac.calronor.jvo.infra.data.resource.TableParam();
		param2.setDataType(convert(param.getDataType()));
		param2.setName(param.getName());
		param2.setDescription(param.getDescription());
		param2.setUnit(param.getUnit());
		param2.setUcd(param.getUcd());
		param2.setUtype(param.getUtype());
		
		return param2;
	}
	/**
	 * The model has a single data-type class, so the JAXB subclass is recorded by name in the type
	 * field.
	 */
	private TableDataType convert(jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_1.TableDataType dtype){
		if(dtype == null)
			return null;
		
		TableDataType dtype2 = new TableDataType();
		// getSimpleName gives for example "TAPType" or "VOTableType". The reverse
		// convert(TableDataType) reads this string to choose the subclass it builds.
		dtype2.setType(dtype.getClass().getSimpleName());
		dtype2.setValue(dtype.getValue());
		dtype2.setArraysize(dtype.getArraysize());
		dtype2.setDelim(dtype.getDelim());
		dtype2.setExtendedType(dtype.getExtendedType());
		dtype2.setExtendedSchema(dtype.getExtendedSchema());
		
		// Only TAPType has a size, and a null size is skipped. longValue keeps only the low 64
		// bits of a BigInteger, so sizes up to Long.MAX_VALUE come through exactly.
		if(dtype instanceof TAPType && ((TAPType)dtype).getSize() != null){
			dtype2.setSize(((TAPType)dtype).getSize().longValue());
		}
		return dtype2;
	}

	/**
	 * Builds a TableSet with exactly one schema holding all the tables. An empty list gives a set
	 * with one empty schema, while a null list gives null.
	 */
	private TableSet convert(List<jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_0.Table> tlist){
		if(tlist == null)
			return null;
		
		TableSet tset2 = new TableSet();
		tset2.addTableSchema(convertToSchema(tlist));
		return tset2;
	}

	/**
	 * The schema gets no name, title or description, only the tables.
	 */
	private jp.ac.calronor.jvo.infra.data.resource.TableSchema convertToSchema(List<jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_0.Table> tlist){
		if(tlist == null)
			return null;
		jp.ac.calronor.jvo.infra.data.resource.TableSchema tschema2 = new jp.ac.calronor.jvo.infra.data.resource.TableSchema();
		for(int i = 0 ; i < tlist.size() ; i ++)
			tschema2.addTable(convert(tlist.get(i)));
		
		return tschema2;
	}

	/**
	 * A vodataservice 1.0 table carries only name, description and columns. Title, utype and type
	 * stay unset in the model.
	 */
	private jp.ac.calronor.jvo.infra.data.resource.Table convert(jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_0.Table tab){
		if(tab == null)
			return null;
		
		jp.ac.calronor.jvo.infra.data.resource.Table tab2 = new jp.ac.calronor.jvo.infra.data.resource.Table();
		tab2.setName(tab.getName());
		tab2.setDescription(tab.getDescription());
		for(int i = 0 ; i < tab.getColumn().size() ; i ++)
			tab2.addColumn(convert(tab.getColumn().get(i)));
		
		return tab2;
	}
	/**
	 * The 1.0 column has no utype to copy.
	 */
	private jp.ac.calronor.jvo.infra.data.resource.TableParam convert(jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_0.TableParam column){
		if(column == null)
			return null;
		
		jp.ac.calronor.jvo.infra.data.resource.TableParam column2 = new jp.ac.calronor.jvo.infra.data.resource.TableParam();
		column2.setDataType(convert(column.getDataType()));
		column2.setName(column.getName());
		column2.setDescription(column.getDescription());
		column2.setUnit(column.getUnit());
		column2.setUcd(column.getUcd());
		
		return column2;
	}
	/**
	 * The type field is left unset. When this is written back, the reverse converter falls through
	 * to its default and builds a TAPType.
	 */
	private TableDataType convert(jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_0.TableDataType dtype){
		if(dtype == null)
			return null;
		
		TableDataType dtype2 = new TableDataType();
		dtype2.setArraysize(dtype.getArraysize());
		dtype2.setValue(convertToString(dtype.getValue()));
		return dtype2;
	}

	/**
	 * Returns the enumeration's schema spelling, or null when no scalar type is given.
	 */
	private String convertToString(VOTScalarDataType dtype){
		if(dtype == null)
			return null;
		return dtype.value();
	}
	
	private AccessURL convert(jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0.AccessURL url){
		if(url == null)
			return null;
		
		AccessURL url2 = new AccessURL();
		url2.setValue(url.getValue());
		url2.setUse(url.getUse());
		return url2;
	}

	/**
	 * The capability's kind is read from the package of its runtime class. indexOf must be greater
	 * than 0, and every class name here begins with "jp.ac.calronor.jvo.", so the matched text
	 * starts at index 19. For example, a class in the siap 1.1 package gives 19 and is mapped to
	 * CapabilityForSIA. Any other class, from any package, becomes a plain Capability.
	 */
	private jp.ac.calronor.jvo.infra.data.resource.Capability convert(Capability cap){
		if(cap == null)
			return null;

		jp.ac.calronor.jvo.infra.data.resource.Capability cap2 = null;
		if(cap.getClass().getName().indexOf("infra.schema.jaxb.siap") > 0){
			cap2 = new CapabilityForSIA();
		}else if(cap.getClass().getName().indexOf("infra.schema.jaxb.ssap") > 0){
			cap2 = new CapabilityForSSA();
		}else if(cap.getClass().getName().indexOf("infra.schema.jaxb.cone") > 0){
			cap2 = new CapabilityForCone();
		}else if(cap.getClass().getName().indexOf("infra.schema.jaxb.tapregext") > 0){
			// Only a tapregext capability that is also a TableAccess gets its data models copied.
			// Other tapregext classes get an empty CapabilityForTAP.
			cap2 = new CapabilityForTAP();
			if(cap instanceof TableAccess){
				copy((TableAccess)cap, (CapabilityForTAP)cap2);
			}
		}else{
			cap2 = new jp.ac.calronor.jvo.infra.data.resource.Capability();
		}
		
		// Validation levels become strings through toString. The reverse path parses them back as
		// BigInteger.
		for(int i = 0 ; i < cap.getValidationLevel().size() ; i ++)
			cap2.addValidationLevel(cap.getValidationLevel().get(i).getValue().toString());
		for(int i = 0 ; i < cap.getInterface().size() ; i ++)
			cap2.addInterface(convert(cap.getInterface().get(i)));
		cap2.setDescription(cap.getDescription());
		cap2.setStandardID(cap.getStandardID());
		
		return cap2;
	}
	
	/**
	 * Only the data models are copied. A trace line is logged once for each data model.
	 */
	private void copy(TableAccess cap1, CapabilityForTAP cap2){
		if(cap1 == null || cap2 == null)
			return ;
		
		for(int i = 0; i < cap1.getDataModel().size() ; i ++){
			JVOLogger.trace("add data model");
			cap2.addDataModel(convert(cap1.getDataModel().get(i)));
		}
	}
	/**
	 * Keeps the model name and its IVO id.
	 */
	private jp.ac.calronor.jvo.infra.data.resource.DataModelType convert(DataModelType dm){
		if(dm == null)
			return null;
		jp.ac.calronor.jvo.infra.data.resource.DataModelType dm2 = new jp.ac.calronor.jvo.infra.data.resource.DataModelType();
		dm2.setValue(dm.getValue());
		dm2.setIvoId(dm.getIvoId());
		return dm2;
	}
	/**
	 * Copies the language's name and description, then each of its versions with its IVO id.
	 */
	private Language convert(jp.ac.calronor.jvo.infra.schema.jaxb.tapregext.v1_0.Language lang){
		if(lang == null)
			return null;
		
		Language lang2 = new Language();
		lang2.setName(lang.getName());
		lang2.setDescription(lang.getDescription());
		for(int i = 0 ; i < lang.getVersion().size() ; i ++)
			lang2.addVersion(convert(lang.getVersion().get(i)));
		return lang2;
	}
	/**
	 * Copies the MIME type, the IVO id and each alias string in order.
	 */
	private OutputFormat convert(jp.ac.calronor.jvo.infra.schema.jaxb.tapregext.v1_0.OutputFormat f){
		if(f == null)
			return null;
		
		OutputFormat f2 = new OutputFormat();
		f2.setMime(f.getMime());
		f2.setIvoId(f.getIvoId());
		for(int i = 0 ; i < f.getAlias().size() ; i ++)
			f2.addAlias(f.getAlias().get(i));
		return f2;
	}
	private UploadMethod convert(jp.ac.calronor.jvo.infra.schema.jaxb.tapregext.v1_0.UploadMethod method){
		if(method == null)
			return null;
		
		UploadMethod method2 = new UploadMethod();
		return method2;
	}
	
	/**
	 * ParamHTTP is marked with the literal "ParamHTTP" and keeps its test queries. Any other
	 * interface is marked with its class's simple name, such as "WebBrowser". The reverse
	 * converter maps these strings back to schema classes.
	 */
	private jp.ac.calronor.jvo.infra.data.resource.Interface convert(Interface intf){
		if(intf == null)
			return null;

		jp.ac.calronor.jvo.infra.data.resource.Interface intf2 = null;
		if(intf instanceof ParamHTTP){
			intf2 = new jp.ac.calronor.jvo.infra.data.resource.ParamHTTP();
			intf2.setType("ParamHTTP");
			for(int i = 0 ; i < ((ParamHTTP)intf).getTestQuery().size() ; i ++)
				((jp.ac.calronor.jvo.infra.data.resource.ParamHTTP)intf2).addTestQuery(((ParamHTTP)intf).getTestQuery().get(i));
		}else{
			intf2 = new jp.ac.calronor.jvo.infra.data.resource.Interface();
			// An interface class the reverse converter does not know, for example a DAL-specific
			// one, comes back as a WebBrowser.
			intf2.setType(intf.getClass().getSimpleName());
		}
		
		// These fields are shared by every interface kind, so they are filled after the subclass
		// is chosen.
		intf2.setVersion(intf.getVersion());
		intf2.setRole(intf.getRole());
		for(int i = 0 ; i < intf.getAccessURL().size() ; i ++)
			intf2.addAccessURL(convert(intf.getAccessURL().get(i)));
		for(int i = 0 ; i < intf.getSecurityMethod().size() ; i ++)
			intf2.addSecurityMethod(convert(intf.getSecurityMethod().get(i)));
		return intf2;
	}
	private jp.ac.calronor.jvo.infra.data.resource.SecurityMethod convert(SecurityMethod security){
		if(security == null)
			return null;
		jp.ac.calronor.jvo.infra.data.resource.SecurityMethod security2 = new jp.ac.calronor.jvo.infra.data.resource.SecurityMethod();
		security2.setStandardID(security.getStandardID());
		return security2;
	}
	/**
	 * Value, status and use are copied unchanged.
	 */
	private EndorsedVersion convert(jp.ac.calronor.jvo.infra.schema.jaxb.standards.v1_0.EndorsedVersion ver){
		if(ver == null)
			return null;
		EndorsedVersion ver2 = new EndorsedVersion();
		ver2.setValue(ver.getValue());
		ver2.setStatus(ver.getStatus());
		ver2.setUse(ver.getUse());
		return ver2;
	}
	private jp.ac.calronor.jvo.infra.data.resource.Version convert(Version ver){
		if(ver == null)
			return null;
		jp.ac.calronor.jvo.infra.data.resource.Version ver2 = new jp.ac.calronor.jvo.infra.data.resource.Version();
		ver2.setValue(ver.getValue());
		ver2.setIvoId(ver.getIvoId());
		return ver2;
	}
	
	/**
	 * The display text and the IVO identifier travel together.
	 */
	private jp.ac.calronor.jvo.infra.data.resource.ResourceName convert(ResourceName name){
		if(name == null)
			return null;
		jp.ac.calronor.jvo.infra.data.resource.ResourceName name2 = new jp.ac.calronor.jvo.infra.data.resource.ResourceName();
		name2.setValue(name.getValue());
		name2.setIvoId(name.getIvoId());
		return name2;
	}

	/**
	 * Writes the instant in GMT, with no fraction of a second. For example,
	 * 2006-04-12T15:07:12+09:00 becomes "2006-04-12T06:07:12Z". A calendar without a zone is
	 * taken as GMT, as convertToCalendar reads such text.
	 */
	private String convert(XMLGregorianCalendar date){
		if(date == null)
			return null;
		
		// normalize returns a new value shifted to UTC. This is why the fixed "Z" suffix below is
		// correct.
		date = date.normalize();
		int yyyy = date.getYear();
		int mm = date.getMonth();
		int dd = date.getDay();
		int hh = date.getHour();
		int MM = date.getMinute();
		int ss = date.getSecond();
		// Each field is zero-padded, so year 2006, month 4, day 12, 6:07:12 prints as
		// "2006-04-12T06:07:12Z".
		String date2 = String.format("%1$04d-%2$02d-%3$02dT%4$02d:%5$02d:%6$02dZ", yyyy, mm, dd, hh, MM, ss);
		return date2;
	}

	
	/*
	 * VOResource	
	 */
	public jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0.Resource convert(Resource res){
		if(res == null)
			return null;

		jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0.Resource res2 = null;
		if(res instanceof jp.ac.calronor.jvo.infra.data.resource.Authority){
			res2 = new Authority();
		}else if(res instanceof jp.ac.calronor.jvo.infra.data.resource.DataCollection){
			res2 = new DataCollection();
		}else if(res instanceof Organization){
			res2 = new Organisation();
		}else if(res instanceof jp.ac.calronor.jvo.infra.data.resource.Registry){
			res2 = new Registry();
		}else if(res instanceof jp.ac.calronor.jvo.infra.data.resource.CatalogService){
			res2 = new CatalogService();
		}else if(res instanceof jp.ac.calronor.jvo.infra.data.resource.DataService){
			res2 = new DataService();
		}else if(res instanceof jp.ac.calronor.jvo.infra.data.resource.Service){
			res2 = new Service();
		}else{
			//interface
			//dal service
			res2 = new jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0.Resource();
		}
		copy(res, res2);
		return res2;
	}
	
	/**
	 * Chained if statements let one object pass through several type-specific copies, as in the
	 * other direction. The casts rely on convert having built the matching schema class.
	 */
	private void copy(Resource res, jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0.Resource res2){
		res2.setIdentifier(res.getIdentifier());
		res2.setTitle(res.getTitle());
		res2.setShortName(res.getShortName());
		// Date strings are parsed back into XMLGregorianCalendar values. Text that fits none of
		// the accepted patterns throws IllegalArgumentException out of the whole conversion.
		res2.setCreated(convertToCalendar(res.getCreated()));
		res2.setUpdated(convertToCalendar(res.getUpdated()));
		res2.setStatus(res.getStatus());
		res2.setCuration(convert(res.getCuration()));
		res2.setContent(convert(res.getContent()));

		if(res instanceof jp.ac.calronor.jvo.infra.data.resource.Authority)
			copy((jp.ac.calronor.jvo.infra.data.resource.Authority)res, (Authority)res2);
		if(res instanceof jp.ac.calronor.jvo.infra.data.resource.DataCollection)
			copy((jp.ac.calronor.jvo.infra.data.resource.DataCollection)res, (DataCollection)res2);
		if(res instanceof Organization)
			copy((Organization)res, (Organisation)res2);
		if(res instanceof jp.ac.calronor.jvo.infra.data.resource.Registry)
			copy((jp.ac.calronor.jvo.infra.data.resource.Registry)res, (Registry)res2);
		if(res instanceof jp.ac.calronor.jvo.infra.data.resource.CatalogService)
			copy((jp.ac.calronor.jvo.infra.data.resource.CatalogService)res, (CatalogService)res2);
		if(res instanceof jp.ac.calronor.jvo.infra.data.resource.DataService)
			copy((jp.ac.calronor.jvo.infra.data.resource.DataService)res, (DataService)res2);
		if(res instanceof jp.ac.calronor.jvo.infra.data.resource.Service)
			copy((jp.ac.calronor.jvo.infra.data.resource.Service)res, (Service)res2);
	}

	private void copy(jp.ac.calronor.jvo.infra.data.resource.Authority res, Authority res2){
		res2.setManagingOrg(convert(res.getManagingOrg()));
	}

	/**
	 * Rights strings go through Rights.fromValue, and format strings are wrapped in Format. The
	 * tableset is always written in the 1.1 form.
	 */
	private void copy(jp.ac.calronor.jvo.infra.data.resource.DataCollection res, DataCollection res2){
		for(int i = 0 ; i < res.getFacilityCount() ; i ++)
			res2.getFacility().add(convert(res.getFacility(i)));
		for(int i = 0 ; i < res.getInstrumentCount() ; i ++)
			res2.getInstrument().add(convert(res.getInstrument(i)));
		for(int i = 0 ; i < res.getRightsCount() ; i ++)
			res2.getRights().add(convertToRights(res.getRights(i)));
		for(int i = 0 ; i < res.getFormatCount() ; i ++)
			res2.getFormat().add(convertToFormat(res.getFormat(i)));
		res2.setCoverage(convert(res.getCoverage()));
		res2.setTableset(convert(res.getTableSet()));
		res2.setAccessURL(convert(res.getAccessURL()));
	}

	/**
	 * Facilities and instruments are appended to the live lists returned by the JAXB getters.
	 */
	private void copy(Organization res, Organisation res2){
		for(int i = 0 ; i < res.getFacilityCount() ; i ++)
			res2.getFacility().add(convert(res.getFacility(i)));
		for(int i = 0 ; i < res.getInstrumentCount() ; i ++)
			res2.getInstrument().add(convert(res.getInstrument(i)));
	}

	/**
	 * Each capability is rebuilt as SIA, SSA, Cone, TableAccess or plain Capability, according to
	 * its model subclass.
	 */
	private void copy(jp.ac.calronor.jvo.infra.data.resource.Service res, Service res2){
		for(int i = 0 ; i < res.getRightsCount() ; i ++)
			res2.getRights().add(convertToRights(res.getRights(i)));
		for(int i = 0 ; i < res.getCapabilityCount() ; i ++)
			res2.getCapability().add(convert(res.getCapability(i)));	
	}

	private void copy(jp.ac.calronor.jvo.infra.data.resource.DataService res, DataService res2){
		for(int i = 0 ; i < res.getFacilityCount() ; i ++)
			res2.getFacility().add(convert(res.getFacility(i)));
		for(int i = 0 ; i < res.getInstrumentCount() ; i ++)
			res2.getInstrument().add(convert(res.getInstrument(i)));
		res2.setCoverage(convert(res.getCoverage()));
	}
	private void copy(jp.ac.calronor.jvo.infra.data.resource.CatalogService res, CatalogService res2){
		res2.setTableset(convert(res.getTableSet()));
	}
	/**
	 * The full flag and the managed authority entries are copied back without conversion.
	 */
	private void copy(jp.ac.calronor.jvo.infra.data.resource.Registry res, Registry res2){
		res2.setFull(res.getFull());
		for(int i = 0 ; i < res.getManagedAuthorityCount() ; i ++)
			res2.getManagedAuthority().add(res.getManagedAuthority(i));
	}


	/**
	 * The reverse of the curation conversion. Dates are rewrapped as Date elements holding the
	 * stored strings.
	 */
	private jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0.Curation convert(Curation cur){
		if(cur == null)
			return null;

		jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0.Curation cur2 = new jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0.Curation();
		cur2.setPublisher(convert(cur.getPublisher()));
		for(int i = 0 ; i < cur.getCreatorCount() ; i ++)
			cur2.getCreator().add(convert(cur.getCreator(i)));
		for(int i = 0 ; i < cur.getContributorCount() ; i ++)
			cur2.getContributor().add(convert(cur.getContributor(i)));
		// Date strings are not parsed here. They become the Date's value exactly as stored.
		for(int i = 0 ; i < cur.getDateCount() ; i ++)
			cur2.getDate().add(convertToDate(cur.getDate(i)));
		cur2.setVersion(cur.getVersion());
		for(int i = 0 ; i < cur.getContactCount() ; i ++)
			cur2.getContact().add(convert(cur.getContact(i)));
		return cur2;
	}
	
	/**
	 * Rebuilds content by appending to the JAXB lists. Nested values go through the
	 * model-to-schema converters.
	 */
	private jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0.Content convert(Content cnt){
		if(cnt == null)
			return null;

		jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0.Content cnt2 = new jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0.Content();
		for(int i = 0 ; i < cnt.getSubjectCount() ; i ++)
			cnt2.getSubject().add(cnt.getSubject(i));
		cnt2.setDescription(cnt.getDescription());
		cnt2.setSource(convert(cnt.getSource()));
		cnt2.setReferenceURL(cnt.getReferenceURL());
		for(int i = 0 ; i < cnt.getTypeCount() ; i ++)
			cnt2.getType().add(convert(cnt.getType(i)));
		for(int i = 0 ; i < cnt.getContentLevelCount() ; i ++)
			cnt2.getContentLevel().add(convert(cnt.getContentLevel(i)));
		for(int i = 0 ; i < cnt.getRelationshipCount() ; i ++)
			cnt2.getRelationship().add(convert(cnt.getRelationship(i)));
		return cnt2;
	}

	private Creator convert(jp.ac.calronor.jvo.infra.data.resource.Creator creator){
		if(creator == null)
			return null;

		Creator creator2 = new Creator();
		creator2.setName(convert(creator.getName()));
		creator2.setLogo(creator.getLogo());
		return creator2;
	}
	private Contact convert(jp.ac.calronor.jvo.infra.data.resource.Contact cont){
		if(cont == null)
			return null;

		Contact cont2 = new Contact();
		cont2.setName(convert(cont.getName()));
		cont2.setAddress(cont.getAddress());
		cont2.setEmail(cont.getEmail());
		cont2.setTelephone(cont.getTelephone());
		return cont2;
	}
	private jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0.Source convert(Source src){
		if(src == null)
			return null;

		jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0.Source src2 = new jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0.Source();
		src2.setValue(src.getValue());
		src2.setFormat(src.getFormat());
		return src2;
	}
	private Type convert(jp.ac.calronor.jvo.infra.data.resource.Type type){
		if(type == null)
			return null;

		// fromValue maps the stored spelling back to the schema enumeration.
		Type type2 = Type.fromValue(type.value());
		return type2;
	}
	private ContentLevel convert(jp.ac.calronor.jvo.infra.data.resource.ContentLevel level){
		if(level == null)
			return null;

		ContentLevel level2 = ContentLevel.fromValue(level.value());
		return level2;
	}
	private Relationship convert(jp.ac.calronor.jvo.infra.data.resource.Relationship rel){
		if(rel == null)
			return null;

		Relationship rel2 = new Relationship();
		rel2.setRelationshipType(rel.getRelationshipType());
		for(int i = 0 ; i < rel.getRelatedResourceCount() ; i ++)
			rel2.getRelatedResource().add(convert(rel.getRelatedResource(i)));
		return rel2;
	}
	
	/**
	 * Always builds the 1.1 coverage, which holds waveband enumerations and a region of regard.
	 */
	private jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_1.Coverage convert(Coverage cov){
		if(cov == null)
			return null;
		jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_1.Coverage cov2 = new jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_1.Coverage();
		for(int i = 0 ; i < cov.getWavebandCount() ; i ++)
			cov2.getWaveband().add(convert(cov.getWaveband(i)));
		cov2.setRegionOfRegard(cov.getRegionOfRegard());
		return cov2;
	}
	private Waveband convert(jp.ac.calronor.jvo.infra.data.resource.Waveband wband){
		if(wband == null)
			return null;

		Waveband wband2 = Waveband.fromValue(wband.value());
		return wband2;
	}


	/**
	 * All schemas are written, and any null entries in the model set pass through as null.
	 */
	private jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_1.TableSet convert(TableSet tset){
		if(tset == null)
			return null;
		
		jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_1.TableSet tset2 = new jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_1.TableSet();
		for(int i = 0 ; i < tset.getTableSchemaCount() ; i ++)
			tset2.getSchema().add(convert(tset.getTableSchema(i)));
		
		return tset2;
	}

	/**
	 * The name is copied even when empty. The null-or-empty check exists only in the
	 * schema-to-model direction.
	 */
	private TableSchema convert(jp.ac.calronor.jvo.infra.data.resource.TableSchema schema){
		if(schema == null)
			return null;
		
		TableSchema schema2 = new TableSchema();
		schema2.setName(schema.getName());
		schema2.setTitle(schema.getTitle());
		schema2.setDescription(schema.getDescription());
		schema2.setUtype(schema.getUtype());
		for(int i = 0 ; i < schema.getTableCount() ; i ++)
			schema2.getTable().add(convert(schema.getTable(i)));
		
		return schema2;
	}

	private Table convert(jp.ac.calronor.jvo.infra.data.resource.Table tab){
		if(tab == null)
			return null;
		
		Table tab2 = new Table();
		tab2.setName(tab.getName());
		tab2.setTitle(tab.getTitle());
		tab2.setDescription(tab.getDescription());
		tab2.setUtype(tab.getUtype());
		tab2.setType(tab.getType());
		for(int i = 0 ; i < tab.getColumnCount() ; i ++)
			tab2.getColumn().add(convert(tab.getColumn(i)));
		
		return tab2;
	}

	private TableParam convert(jp.ac.calronor.jvo.infra.data.resource.TableParam param){
		if(param == null)
			return null;
		
		TableParam param2 = new TableParam();
		param2.setDataType(convert(param.getDataType()));
		param2.setName(param.getName());
		param2.setDescription(param.getDescription());
		param2.setUnit(param.getUnit());
		param2.setUcd(param.getUcd());
		param2.setUtype(param.getUtype());
		
		return param2;
	}

	
	/**
	 * The type string that the other direction records picks the JAXB subclass. Any other value,
	 * including null from a 1.0 source, gives a TAPType. A size of 0 gives no size, through
	 * convertToBigInteger. A VOTableType has no size to set.
	 */
	private jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_1.TableDataType convert(TableDataType dtype){
		if(dtype == null)
			return null;
		
		jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_1.TableDataType dtype2 = null;
		if("TAPType".equals(dtype.getType())){
			dtype2 = new TAPType();
			((TAPType)dtype2).setSize(convertToBigInteger(dtype.getSize()));
		}else if("VOTableType".equals(dtype.getType())){
			dtype2 = new VOTableType();
		}else{
			//default TAP type
			dtype2 = new TAPType();
			((TAPType)dtype2).setSize(convertToBigInteger(dtype.getSize()));
		}
		dtype2.setValue(dtype.getValue());
		dtype2.setArraysize(dtype.getArraysize());
		dtype2.setDelim(dtype.getDelim());
		dtype2.setExtendedType(dtype.getExtendedType());
		dtype2.setExtendedSchema(dtype.getExtendedSchema());
		return dtype2;

	}
	
	private jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0.AccessURL convert(AccessURL url){
		if(url == null)
			return null;
		
		jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0.AccessURL url2 = new jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0.AccessURL();
		url2.setValue(url.getValue());
		url2.setUse(url.getUse());
		return url2;
	}

	/**
	 * The schema class is chosen by the model subclass. Only TableAccess gets extra content, its
	 * data models.
	 */
	private Capability convert(jp.ac.calronor.jvo.infra.data.resource.Capability cap){
		if(cap == null)
			return null;
		
		Capability cap2 = null;
		if(cap instanceof CapabilityForSIA){
			cap2 = new SimpleImageAccess();
		}else if(cap instanceof CapabilityForSSA){
			cap2 = new SimpleSpectralAccess();
		}else if(cap instanceof CapabilityForCone){
			cap2 = new ConeSearch();
		}else if(cap instanceof CapabilityForTAP){
			cap2 = new TableAccess();
			copy((CapabilityForTAP)cap, (TableAccess)cap2);
		}else{
			cap2 = new Capability();
		}
		
		// Each level string is parsed as an integer. Text that is not a number is written as 0.
		for(int i = 0 ; i < cap.getValidationLevelCount() ; i ++)
			cap2.getValidationLevel().add(convertToValidation(cap.getValidationLevel(i)));
		for(int i = 0 ; i < cap.getInterfaceCount() ; i ++)
			cap2.getInterface().add(convert(cap.getInterface(i)));
		cap2.setDescription(cap.getDescription());
		cap2.setStandardID(cap.getStandardID());
		return cap2;
	}

	/**
	 * Copies data models only, the counterpart of copy(TableAccess, CapabilityForTAP).
	 */
	private void copy(CapabilityForTAP cap1, TableAccess cap2){
		if(cap1 == null || cap2 == null)
			return ;
		for(int i = 0; i < cap1.getDataModelCount() ; i ++){
			cap2.getDataModel().add(convert(cap1.getDataModel(i)));
		}
	}
	/**
	 * Carries the data model name and its IVO id back to the tapregext type.
	 */
	private DataModelType convert(jp.ac.calronor.jvo.infra.data.resource.DataModelType dm){
		if(dm == null)
			return null;
		DataModelType dm2 = new DataModelType();
		dm2.setValue(dm.getValue());
		dm2.setIvoId(dm.getIvoId());
		return dm2;
	}
	
	private jp.ac.calronor.jvo.infra.schema.jaxb.tapregext.v1_0.Language convert(Language lang){
		if(lang == null)
			return null;
		
		jp.ac.calronor.jvo.infra.schema.jaxb.tapregext.v1_0.Language lang2 = new jp.ac.calronor.jvo.infra.schema.jaxb.tapregext.v1_0.Language();
		lang2.setName(lang.getName());
		lang2.setDescription(lang.getDescription());
		for(int i = 0 ; i < lang.getVersionCount() ; i ++)
			lang2.getVersion().add(convert(lang.getVersion(i)));
		return lang2;
	}
	private jp.ac.calronor.jvo.infra.schema.jaxb.tapregext.v1_0.OutputFormat convert(OutputFormat f){
		if(f == null)
			return null;
		
		jp.ac.calronor.jvo.infra.schema.jaxb.tapregext.v1_0.OutputFormat f2 = new jp.ac.calronor.jvo.infra.schema.jaxb.tapregext.v1_0.OutputFormat();
		f2.setMime(f.getMime());
		f2.setIvoId(f.getIvoId());
		for(int i = 0 ; i < f.getAliasCount() ; i ++)
			f2.getAlias().add(f.getAlias(i));
		return f2;
	}
	private jp.ac.calronor.jvo.infra.schema.jaxb.tapregext.v1_0.UploadMethod convert(UploadMethod method){
		if(method == null)
			return null;
		
		jp.ac.calronor.jvo.infra.schema.jaxb.tapregext.v1_0.UploadMethod method2 = new jp.ac.calronor.jvo.infra.schema.jaxb.tapregext.v1_0.UploadMethod();
		return method2;
	}
	
	/**
	 * A model ParamHTTP object takes precedence and keeps its test queries. Otherwise the type
	 * string chooses the class. A plain Interface whose type is "ParamHTTP" gets a ParamHTTP with
	 * no test queries. A null or unknown type gives a WebBrowser.
	 */
	private Interface convert(jp.ac.calronor.jvo.infra.data.resource.Interface intf){
		if(intf == null)
			return null;

		Interface intf2 = null;
		if(intf instanceof jp.ac.calronor.jvo.infra.data.resource.ParamHTTP){
			jp.ac.calronor.jvo.infra.data.resource.ParamHTTP paramHTTP = (jp.ac.calronor.jvo.infra.data.resource.ParamHTTP)intf;
			intf2 = new ParamHTTP();
			for(int i = 0 ; i < paramHTTP.getTestQueryCount() ; i ++)
				((ParamHTTP)intf2).getTestQuery().add(paramHTTP.getTestQuery(i));
		}else if("OAIHTTP".equals(intf.getType())){
			intf2 = new OAIHTTP();
		}else if("ParamHTTP".equals(intf.getType())){
			intf2 = new ParamHTTP();
		}else if("WebBrowser".equals(intf.getType())){
			intf2 = new WebBrowser();
		}else if("WebService".equals(intf.getType())){
			intf2 = new WebService();
		}else{
			intf2 = new WebBrowser();
		}
		
		// These fields exist on every interface subclass, so they are set after the branch.
		intf2.setVersion(intf.getVersion());
		intf2.setRole(intf.getRole());
		for(int i = 0 ; i < intf.getAccessURLCount() ; i ++)
			intf2.getAccessURL().add(convert(intf.getAccessURL(i)));
		for(int i = 0 ; i < intf.getSecurityMethodCount() ; i ++)
			intf2.getSecurityMethod().add(convert(intf.getSecurityMethod(i)));
		return intf2;
	}
	private SecurityMethod convert(jp.ac.calronor.jvo.infra.data.resource.SecurityMethod security){
		if(security == null)
			return null;
		SecurityMethod security2 = new SecurityMethod();
		security2.setStandardID(security.getStandardID());
		return security2;
	}
	private jp.ac.calronor.jvo.infra.schema.jaxb.standards.v1_0.EndorsedVersion convert(EndorsedVersion ver){
		if(ver == null)
			return null;
		jp.ac.calronor.jvo.infra.schema.jaxb.standards.v1_0.EndorsedVersion ver2 = new jp.ac.calronor.jvo.infra.schema.jaxb.standards.v1_0.EndorsedVersion();
		ver2.setValue(ver.getValue());
		ver2.setStatus(ver.getStatus());
		ver2.setUse(ver.getUse());
		return ver2;
	}
	private Version convert(jp.ac.calronor.jvo.infra.data.resource.Version ver){
		if(ver == null)
			return null;
		Version ver2 = new Version();
		ver2.setValue(ver.getValue());
		ver2.setIvoId(ver.getIvoId());
		return ver2;
	}
	
	private ResourceName convert(jp.ac.calronor.jvo.infra.data.resource.ResourceName name){
		if(name == null)
			return null;
		ResourceName name2 = new ResourceName();
		name2.setValue(name.getValue());
		name2.setIvoId(name.getIvoId());
		return name2;
	}

	/**
	 * Keeps the string as it is. The string is not parsed or checked as a date.
	 */
	private Date convertToDate(String date){
		if(date == null)
			return null;
		Date date2 = new Date();
		date2.setValue(date);
		return date2;
	}

	/**
	 * Goes through the decimal string, so 42 becomes BigInteger 42. Negative values keep their
	 * sign. A size of 0 means that none was given, and gives null, so that no size is written.
	 */
	private BigInteger convertToBigInteger(long n){
		if(n == 0)
			return null;
		return new BigInteger(n + "");
	}
	/**
	 * Parses the stored text, then rebuilds the value field by field. The result has no fractional
	 * seconds.
	 */
	private XMLGregorianCalendar convertToCalendar(String date){
		if(date == null)
			return null;

		try {
			DatatypeFactory factory= DatatypeFactory.newInstance();
			Calendar cal = createCalendar(date);
			int yyyy = cal.get(Calendar.YEAR);
			// Calendar months count from 0, so April is 3 and becomes 4.
			int mm = cal.get(Calendar.MONTH) + 1;
			int dd = cal.get(Calendar.DAY_OF_MONTH);
			int hh = cal.get(Calendar.HOUR_OF_DAY);
			int MM = cal.get(Calendar.MINUTE);
			int ss = cal.get(Calendar.SECOND);
			// createCalendar puts the calendar in the zero-offset GMT zone, so ZONE_OFFSET is 0
			// and tz is always 0. For example, "2006-04-12T15:07:12+09:00" gives 2006-04-12
			// 06:07:12 with offset 0.
			int tz = cal.get(Calendar.ZONE_OFFSET)/(60 * 60 * 1000);
			XMLGregorianCalendar date2 = factory.newXMLGregorianCalendar(yyyy, mm, dd, hh, MM, ss, 0, tz);
			return date2;
		} catch (DatatypeConfigurationException e) {
			// This exception arises only when no DatatypeFactory implementation can be created. It
			// is logged and rethrown as UnexpectedException.
			JVOLogger.error("*** error : " + e.getMessage(), e);
			String msg = "unexpected error : " + e.getMessage();
			throw new UnexpectedException(msg);
		}
	}
	/**
	 * Returns null only for null input. Every other input either parses or throws
	 * IllegalArgumentException.
	 */
	private Calendar createCalendar(String date){
		if(date == null)
			return null;

		if(date.endsWith("Z")){
			// e.g. 2006-04-12T15:07:12Z => 2006-04-12T15:07:12+00
			date = date.substring(0, date.length() - 1) + "+00";
		}
		Calendar cal = null;
		
		// The patterns run from most to least complete, and this order matters. Because parse
		// ignores trailing text, trying "yyyy-MM-dd" first would accept "2006-04-12T15:07:12+09"
		// and silently drop the time and zone. Text with no zone is read as GMT. Text that matches
		// none of the patterns ends in IllegalArgumentException.
		try{
			// The offset forms come first: colon minutes, plain minutes, then hours only.
			cal = createCalendarWithOffset(date);
		}catch(ParseException e){
			try{
				cal = createCalendar(date, "yyyy-MM-dd'T'HH:mm:ss");
			}catch(ParseException e2){
				try{
					// Matches a date with an offset but no time, such as "2006-04-12+09".
					cal = createCalendar(date, "yyyy-MM-ddX");
				}catch(ParseException e3){
					try{
						// Last resort. "2006-04-12" fails every earlier pattern, because it has
						// neither a "T" nor an offset at its end, and lands here as midnight GMT.
						cal = createCalendar(date, "yyyy-MM-dd");
					}catch(ParseException e4){
						String msg = "invalid date format : " + date;
						throw new IllegalArgumentException(msg);
					}
				}
			}
		}
		return cal;
	}
	/**
	 * A new SimpleDateFormat is built for each call. Its default lenient mode rolls out-of-range
	 * fields over, so month 13 becomes January of the next year.
	 */
	private static Calendar createCalendar(String date, String format) throws ParseException {
		try {
			SimpleDateFormat f = new SimpleDateFormat(format);
			java.util.Date d = null;
			// The parser's zone applies only when the text carries no offset of its own.
			f.setTimeZone(TZ);

			d = f.parse(date);
			GregorianCalendar cal = new GregorianCalendar();
			// The calendar's zone fixes the zone in which its fields are reported, which
			// convertToCalendar depends on.
			cal.setTimeZone(TZ);
			cal.setTime(d);

			return cal;
		} catch (Throwable e) {
			// Any failure, including ParseException, reaches the caller unchanged. The callers
			// rely on ParseException to move on to the next pattern.
			throw e;
		}
	}

	/**
	 * For example, "1" becomes 1, while a non-numeric level such as "high" becomes 0 rather than
	 * failing.
	 */
	private Validation convertToValidation(String validation){
		if(validation == null)
			return null;
		
		Validation v = new Validation();
		try{
			BigInteger n = new BigInteger(validation);
			v.setValue(n);
			return v;
		}catch(NumberFormatException e){
			v.setValue(BigInteger.ZERO);
			return v;
		}
	}
	/**
	 * Wraps the format text in a Format element with no other attributes.
	 */
	private Format convertToFormat(String format){
		if(format == null)
			return null;
		
		Format format2 = new Format();
		format2.setValue(format);
		return format2;
	}
	/**
	 * fromValue maps the spelling produced by Rights.value() back to the enumeration.
	 */
	private Rights convertToRights(String rights){
		if(rights == null)
			return null;
		
		Rights rights2 = Rights.fromValue(rights);
		return rights2;
	}
	/**
	 * Produces one schema per catalog, in order. A catalog with no tables adds a null entry.
	 */
	private TableSet convertToTableSet(List<Catalog> catList){
		if(catList == null)
			return null;
		
		TableSet tset2 = new TableSet();
		for(int i = 0 ; i < catList.size() ; i ++){
			tset2.addTableSchema(convert(catList.get(i)));
		}
		return tset2;
	}

	
	/**
	 * cat must not be null, because its tables are read before any check. The schema gets tables
	 * only, with no name or description.
	 */
	private jp.ac.calronor.jvo.infra.data.resource.TableSchema convert(Catalog cat){
		if(cat.getTable() == null || cat.getTable().size() == 0){
			return null;
		}

		jp.ac.calronor.jvo.infra.data.resource.TableSchema tschema2 = new jp.ac.calronor.jvo.infra.data.resource.TableSchema();
		for(int i = 0 ; i < cat.getTable().size() ; i ++){
			tschema2.addTable(convert(cat.getTable().get(i)));
		}
		return tschema2;
	}
}
