/*
 * Wraps one registry Resource record and derives display and connection data from it. The derived
 * data includes text summaries of content, curation, coverage, facilities and instruments, a flag
 * image file name, service type labels and a ServiceNode ready for querying. Capability choice
 * follows one priority order, TAP then SIA, SSA and ConeSearch, then any capability with a
 * ParamHTTP interface; getCapabilityPrimary, getAccessURLPrimary and getServiceNodePrimary all
 * follow it. A static list, loaded once at class initialisation from a file named in the JVO
 * properties, decides whether a TAP node is marked as supporting cross-match. Activity, crawl
 * results, category IDs and the bookmark flag are set by callers and read back, while the category
 * map is static and shared by every instance.
 */
package jp.ac.calronor.jvo.infra.data.resource;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import jp.ac.calronor.jvo.infra.io.FileUtilities;
import jp.ac.calronor.jvo.infra.log.JVOLogger;
import jp.ac.calronor.jvo.infra.net.NodeType;
import jp.ac.calronor.jvo.infra.net.ProtocolType;
import jp.ac.calronor.jvo.infra.net.ServiceNode;
import jp.ac.calronor.jvo.infra.util.JVOProperties;

/**
 * Getters that call resource methods directly, such as getIdentifier or getDescription, need
 * setResource to have been called first. Those that branch on instanceof return empty results when
 * resource is null.
 */
public class MetadataForResource {
	private Resource resource;	
	private String harvestedFrom;
	private int[] categoryID;
	private Activity[] activity;
	/**
	 * Static, so one map serves every instance. It maps an identifier to a category string and
	 * must be set through setCategoryMap before getCategory is called.
	 */
	private static Map CATEGORY_MAP;
	/**
	 * Returned by the summary getters when the optional part they read, such as content, curation
	 * or coverage, is absent.
	 */
	private static final String EMPTY = "";
	private boolean isBookmarked = false;

	private CrawlResult[] crawlResult;

	private static final String JVO_SKYNODE_XMATCH_SUPPORT_KEY = "jvo.skynode.xmatch.file";

	/**
	 * Upper-cased lines of the xmatch support file. Each entry is either a bare resource
	 * identifier or identifier:table, matched in isJVOSkyNodeXmatchSupport. The static block fills
	 * it once, and afterwards it is only read.
	 */
	private static List<String> jvoXmatchSupportList = new ArrayList<String>();

	static{
		// Runs once when the class loads. A missing property, a missing file or a read failure
		// only logs and leaves the list empty, so no node is then marked as supporting
		// cross-match.
		String file=JVOProperties.getInstance().getPathProperty(JVO_SKYNODE_XMATCH_SUPPORT_KEY);
		JVOLogger.debug("file = "+file);
		if( file!=null ){
			File xmatchFile = new File(file);
			if( xmatchFile.exists() ){
				try{
					String data =FileUtilities.readText(file);
					String[] datas = data.split("\\n");
					for(int i=0;i<datas.length;++i){
						String upper = datas[i].toUpperCase();
						jvoXmatchSupportList.add(upper);
					}
				}catch(Exception e){
					JVOLogger.error("jvo skynode xmatch support file not found=["+file+"]");
				}
			}else{
				JVOLogger.warn("jvo skynode xmatch support file not found=["+file+"]");
			}
			JVOLogger.debug("xmatch supprt list "+jvoXmatchSupportList);
		}else{
			JVOLogger.warn("key "+JVO_SKYNODE_XMATCH_SUPPORT_KEY+" is not defined in jvo.properties");
		}
	}
	

	public Resource getResource(){
		return resource;
	}
	
	public void setResource(final Resource resource){
		this.resource = resource;
	}
	
	public String getIdentifier(){
		return resource.getIdentifier();
	}
	public String getTitle(){
		return resource.getTitle();
	}
	
	public String getDescription(){
		// Content is optional in a record, so EMPTY is returned when it is absent.
		if( resource.getContent()==null ) return EMPTY;
		return resource.getContent().getDescription();
	}
	
	public String getReferenceURL(){
		if( resource.getContent()==null ) return EMPTY;
		return resource.getContent().getReferenceURL();
	}
	
	public String getContentTypeSummary(){
		if( resource.getContent()==null ) return EMPTY;
		Content content = resource.getContent();
		return resource.getContent().getSubjectSummary();
	}
	
	public String getHarvestedFrom(){
		return harvestedFrom;
	}
	
	public void setHarvestedFrom(final String provider){
	    this.harvestedFrom = provider;
	}
	
	public static void setCategoryMap(final Map map){
		CATEGORY_MAP = map;
	}
	
	public static Map getCategoryMap(){
		return CATEGORY_MAP;
	}
	
	/**
	 * Throws NullPointerException if setCategoryMap was never called, and gives null for an
	 * identifier the map lacks.
	 */
	public static String getCategory(final String identifier){
		return (String)CATEGORY_MAP.get(identifier);
	}
	
	/**
	 * Gives the simple name of the runtime class of resource, not of its declared type.
	 */
	public String getResourceType(){
		if( resource==null ) return "";
		return resource.getClass().getSimpleName();
	}
	
	public void setCategoryID(final int[] categoryID){
		this.categoryID = categoryID;
	}
	
	public int[] getCategoryID(){
		return categoryID;
	}
	

	// Tries TAP, SIA, SSA and ConeSearch in turn, then any capability with a ParamHTTP interface
	public ServiceNode getServiceNodePrimary(final String table){
		try{
			String identifier = getResource().getIdentifier();
	        ServiceNode node = null;

			// Each step keeps cap only when it has a first ParamHTTP interface; otherwise cap is
			// nulled so the next standard is tried. inf and nodeType are set together with cap.
			String std = "ivo://ivoa.net/std/TAP";
			Capability cap = getCapabilityByStd(std);
			Interface inf = null;
			NodeType nodeType = null;
			// Every node built here uses HTTP GET.
			ProtocolType protocolType = ProtocolType.HTTPGET;
			// Cross-match is evaluated only for TAP and only when a non-empty table name is given.
			// Every other node type is built with false.
			boolean hasXmatch = false;
			if( cap!=null && cap.getInterfaceCount()>0 ){
				Interface[] paramHTTP = cap.getInterfaceForParamHTTP();
				if( paramHTTP!=null  && paramHTTP.length>0 ){
					inf = paramHTTP[0];
					nodeType = NodeType.TAP;
					if( table!=null && !"".equals(table) ){
						hasXmatch = isJVOSkyNodeXmatchSupport(identifier, table);
					}
				}else{
					cap=null;
				}
			}else{
				cap=null;
			}

			if( cap==null ){
				cap = getCapabilityByStd("ivo://ivoa.net/std/SIA");
				if( cap!=null && cap.getInterfaceCount()>0 ){
					std = "ivo://ivoa.net/std/SIA";
					Interface[] paramHTTP = cap.getInterfaceForParamHTTP();
					if( paramHTTP!=null && paramHTTP.length > 0 ){
						inf = paramHTTP[0];
						nodeType = NodeType.SIAP;
					}else{
						cap=null;
					}
				}else{
					cap=null;
				}
			}
			if( cap==null ){
				cap = getCapabilityByStd("ivo://ivoa.net/std/SSA");
				if( cap!=null && cap.getInterfaceCount()>0 ){
					std = "ivo://ivoa.net/std/SSA";							
					Interface[] paramHTTP = cap.getInterfaceForParamHTTP();
					if( paramHTTP!=null && paramHTTP.length > 0 ){
						inf = paramHTTP[0];
						nodeType = NodeType.SSAP;
					}else{
						cap=null;
					}
				}else{
					cap=null;
				}
			}
			if( cap==null ){
				cap = getCapabilityByStd("ivo://ivoa.net/std/ConeSearch");
				if( cap!=null && cap.getInterfaceCount()>0 ){
					std = "ivo://ivoa.net/std/ConeSearch";
					Interface[] paramHTTP = cap.getInterfaceForParamHTTP();
					if( paramHTTP!=null && paramHTTP.length > 0 ){
						inf = paramHTTP[0];
						nodeType = NodeType.CONE;
					}else{
						cap=null;
					}
				}else{
					cap=null;
				}
			}
			if( cap==null ){
				// Any other capability with a ParamHTTP interface is handled as a cone search
				// node.
				cap = getCapabilityParamHTTP();
				// This count check always holds here, because getCapabilityParamHTTP only returns
				// a capability that has at least one interface.
				if( cap!=null && cap.getInterfaceCount()>0 ){
					std = "ivo://ivoa.net/std/ConeSearch";
					Interface[] paramHTTP = cap.getInterfaceForParamHTTP();
					if( paramHTTP!=null && paramHTTP.length > 0 ){
						inf = paramHTTP[0];
						nodeType = NodeType.CONE;
					}else{
						cap=null;
					}
				}
			}

			// Three distinct failures are logged before returning null. Only the first access URL
			// of the chosen interface is used.
			if( cap == null ){
				JVOLogger.error("*** supported capability not found for "+identifier);
				return null;
			}else if( inf == null ){
				JVOLogger.error("*** supported interface not found for "+identifier);
				return null;
			}else if( inf.getAccessURLCount() == 0 ){
				JVOLogger.error("*** accessURL not found for "+identifier);
				return null;
			}

			String serviceUrl = inf.getAccessURL(0).getValue();
			if( serviceUrl!=null && serviceUrl.length()>0 ){
				if( serviceUrl.endsWith("?") ){
					serviceUrl = serviceUrl.substring(0, serviceUrl.length()-1);
				}
			}else{
				JVOLogger.debug("serviceURL is null");
				return null;
			}
		
			try{
				// If the URL or the constructor fails, node stays null and null is returned. A
				// failure after construction returns the node built so far.
				node = new ServiceNode(new URL(serviceUrl), protocolType, nodeType, hasXmatch, null, identifier);
	
				String title = getResource().getTitle();
				String shortName = getResource().getShortName();
				// Title and short name are copied only when they differ from the empty string.
				if( !"".equals(title) ){
					node.setTitle(title);
				}
				if( !"".equals(shortName) ){
					node.setShortName(shortName);
				}
				return node;
			}catch(Exception ex){
				JVOLogger.error("cannot create ServiceNode", ex);
			}
			return node;
		}catch(Throwable e){
			throw e;
		}
	}

	/**
	 * Tries the host of the primary access URL, then the host of the reference URL, then the
	 * identifier prefix. It returns a GIF file name, or "unknown" when nothing matches.
	 */
	public String getFlagURL(){
		String identifier = getResource().getIdentifier();
		try{
			// getAccessURLPrimary returns "" when it finds nothing. new URL("") then throws
			// MalformedURLException, which is swallowed so the next source is tried.
			URL url = new URL(getAccessURLPrimary());
			// Plain suffix tests without a leading dot, with the first match winning, e.g. host
			// "vo.example.jp" yields "JP.gif".
			if(url.getHost().endsWith("au")) return "AU.gif"; //Austrarian
			else if(url.getHost().endsWith("ca")) return "CA.gif"; //Canada
			else if(url.getHost().endsWith("edu")) return "US.gif";
			else if(url.getHost().endsWith("es")) return "ES.gif"; //Spain
			else if(url.getHost().endsWith("esa.int")) return "ESA.gif";
			else if(url.getHost().endsWith("fr")) return "FR.gif"; //French
			else if(url.getHost().endsWith("gov")) return "US.gif";
			else if(url.getHost().endsWith("it")) return "IT.gif"; //Italy
			else if(url.getHost().endsWith("jp")) return "JP.gif"; //Japan
			else if(url.getHost().endsWith("mil")) return "US.gif";
			else if(url.getHost().endsWith("net")) return "US.gif";
			else if(url.getHost().endsWith("org")) return "US.gif";
			else if(url.getHost().endsWith("ru")) return "RU.gif"; //Russia
			else if(url.getHost().endsWith("stsci")) return "US.gif";
			else if(url.getHost().endsWith("uk")) return "GB.gif"; //United kingdom
			else if(url.getHost().startsWith("210.77.27")) return "CN.gif"; //China
			else if(url.getHost().equals("portal")) return "JVO.gif";
		}catch(MalformedURLException e){
		}
		try{
			//GetFlagByContent from Content
			String referenceURL = getResource().getContent()==null ? null : getResource().getContent().getReferenceURL();
			if(referenceURL != null){
				// A VizieR reference URL is recognised by substring before the URL is parsed.
				if(referenceURL.indexOf("vizier.u-strasbg.fr") >= 0){
					return "FR.gif"; //Centre de Donnees astronomiques de Strasbourg
				}

				URL url = new URL(referenceURL);
				// Same kind of suffix tests as above, plus ".mx" and ".br", which the access URL
				// block lacks.
				if(url.getHost().endsWith("edu")) return "US.gif";
				else if(url.getHost().endsWith("org")) return "US.gif";
				else if(url.getHost().endsWith("net")) return "US.gif";
				else if(url.getHost().endsWith("gov")) return "US.gif";
				else if(url.getHost().endsWith("mil")) return "US.gif";
				else if(url.getHost().endsWith("es")) return "ES.gif"; //Spain
				else if(url.getHost().endsWith("ca")) return "CA.gif"; //Canada
				else if(url.getHost().endsWith("ru")) return "RU.gif"; //Russia
				else if(url.getHost().endsWith("stsci")) return "US.gif";
				else if(url.getHost().endsWith("fr")) return "FR.gif"; //French
				else if(url.getHost().endsWith("jp")) return "JP.gif"; //Japan
				else if(url.getHost().endsWith("uk")) return "GB.gif"; //United kingdom
				else if(url.getHost().endsWith("esa.int")) return "ESA.gif";
				else if(url.getHost().endsWith("it")) return "IT.gif"; //Italy
				else if(url.getHost().endsWith("au")) return "AU.gif"; //Austrarian
				else if(url.getHost().startsWith("210.77.27")) return "CN.gif"; //China
				else if(url.getHost().equals("portal")) return "JVO.gif";
				else if(url.getHost().endsWith(".mx")) return "MX.gif"; //Mexica
				else if(url.getHost().endsWith(".br")) return "BR.gif"; //Brazil
			}
		}catch(MalformedURLException e){
		}
		// Last resort, keyed on the identifier prefix.
		if( identifier.startsWith("ivo://nasa.heasarc") ){
			return "US.gif";
		}
	
		return "unknown";
	}

	public int getActivityCount(){
		// A null array counts as zero activities.
		if( activity == null ) return 0;
		else return activity.length;
	}

	public void setActivity(final Activity[] activity){
		this.activity = activity;
    }

    public String getActivityString(){
		if(isActive()){
		    return "active";
		}else{
		    return "inactive";
		}
    }

    public Activity[] getActivity(){
		return activity;
	}

	public Activity getActivity(int idx){
		// idx is not range-checked, so an out-of-range index throws
		// ArrayIndexOutOfBoundsException. null comes back only when no array was set.
		if( activity == null ) return null;
		return activity[idx];
    }

    /**
     * Active means at least one Activity reports alive. A null array logs a warning and gives
     * false, and an empty array just gives false.
     */
    public boolean isActive(){
		if( activity == null ){
			JVOLogger.warn("### warning : service status is not set");
			return false;
		}
		for(Activity act : activity){
			if(act.isAlive()){
	    		return true;
			}
		}
		return false;
    }

	/**
	 * Returns the access URL of the first alive Activity in array order, or null if none is alive.
	 */
	public String getActiveAccessURL(){
		if(activity == null){
			JVOLogger.trace("activity is null");
			return null;
		}
		for(Activity act : activity){
		    if(act.isAlive()){
		    	return act.getAccessURL();
		    }
		}
		return null;
    }

	/**
	 * Unlike getServiceNodePrimary, the capability is chosen by standard alone. If that capability
	 * lacks a ParamHTTP interface, the result is "" rather than falling through to the next
	 * standard.
	 */
	public String getAccessURLPrimary(){
		Capability cap = getCapabilityPrimary();
		if( cap == null ) return "";
		if( cap.getInterfaceCount() <=0 ) return "";
		Interface[] inf = cap.getInterfaceForParamHTTP();
		if( inf == null || inf.length==0 ) return "";
		if( inf[0].getAccessURLCount() <= 0 ) return "";
		return inf[0].getAccessURL(0).getValue();
	}

	public String getServiceTypeNamePrimary(){
		Capability cap = getCapabilityPrimary();
		if( cap == null ) return "";
		String std = cap.getStandardID();
		JVOLogger.trace("cap="+cap+" std="+std);
		// The Capability subclass is checked first and the standardID string second, so a plain
		// Capability carrying a known standard still gets a label.
		if( cap instanceof CapabilityForCone ) return "Coord Search";
		else if( cap instanceof CapabilityForSIA ) return "Image";
		else if( cap instanceof CapabilityForSSA ) return "Spectrum";
		else if( cap instanceof CapabilityForTAP ) return "General";
		else if( "ivo://ivoa.net/std/ConeSearch".equals(std) ) return "Coord Search";
		else if( "ivo://ivoa.net/std/SIA".equals(std) ) return "Image";
		else if( "ivo://ivoa.net/std/SSA".equals(std) ) return "Spectrum";
		else if( "ivo://ivoa.net/std/TAP".equals(std) ) return "General";
		else if( "ivo://ivoa.net/std/Registry".equals(std) ) return "Registry";
		else return "";
	}


	/**
	 * Returns the first capability whose standardID equals std. Resources that are not Service
	 * instances give null.
	 */
	public Capability getCapabilityByStd(final String std){
		if( std==null ) return null;
		if( !(resource instanceof Service) ) return null;
		Service res =(Service)resource;
		for(int i=0; i< res.getCapabilityCount();++i){
			Capability cap = res.getCapability(i);
			if( std.equals(cap.getStandardID()) ) return cap;
		}
		return null;
	}
	
    /**
     * Returns the first capability, in order, that has any interface whose type is exactly
     * "ParamHTTP".
     */
    public Capability getCapabilityParamHTTP(){
		if( !(resource instanceof Service) ) return null;
		Service res =(Service)resource;
		for(int i=0; i< res.getCapabilityCount();++i){
			Capability cap = res.getCapability(i);
			for(int j=0; j<cap.getInterfaceCount(); ++j){
				Interface inf = cap.getInterface(j);
				if( "ParamHTTP".equals(inf.getType()) ) return cap;
			}
		}
		return null;
    }
	
    public Capability getCapabilityPrimary(){
		// Array order is the priority order; the ParamHTTP search runs only if none of these
		// standards is present.
		String [] std = {
			"ivo://ivoa.net/std/TAP",
			"ivo://ivoa.net/std/SIA",
			"ivo://ivoa.net/std/SSA",
			"ivo://ivoa.net/std/ConeSearch"
		};

		for(int i=0;i<std.length;++i){
			Capability cap = getCapabilityByStd(std[i]);
			if( cap != null ) return cap;
		}
		return getCapabilityParamHTTP();
    }
    

	public String[] getServiceType(){
	    if(resource instanceof Service)	return getServiceType((Service)resource);
	    return new String[]{};
	}

	private String[] getServiceType(final Service resource){
	    int n = resource.getCapabilityCount();
	    List<String> list = new ArrayList<String>();
	    for(int i=0; i<n; ++i){
			Capability cap = resource.getCapability(i);
			String std = cap.getStandardID();
			// A non-null standardID outside the listed five leaves type null.
			String type = null;
			if(std == null){
			    type = "N/A";
			}
			else if(std.equals("ivo://ivoa.net/std/ConeSearch")){
			    type = "Catalog";
			}
			else if(std.equals("ivo://ivoa.net/std/TAP")){
			    type = "CatalogSQL";
			}
			else if(std.equals("ivo://ivoa.net/std/SIA")){
			    type = "Image";
			}
			else if(std.equals("ivo://ivoa.net/std/SSA")){
			    type = "Spectrum";
			}
			else if(std.equals("ivo://ivoa.net/std/Registry")){
			    type = "VO";
			}

			// The site tag comes from the primary access URL, not from this capability, so it is
			// added to every label. If both hosts appear, ADS wins because it is checked last.
			// E.g. ConeSearch plus TAP with a VizieR URL give "Catalog(VizieR)" and
			// "CatalogSQL(VizieR)".
			String famousSite = null;
			String url = getAccessURLPrimary();
			if( url.indexOf("vizier.u-strasbg.fr")>=0 ) famousSite = "VizieR";
			if( url.indexOf("adsabs.harvard.edu")>=0 ) famousSite = "ADS";
			if( famousSite != null ){
				if(type != null ){
					type = type + "(" +famousSite+ ")";
				}else{
					type = "(" +famousSite+")";
				}
			}

	    	// Duplicates are dropped while first-seen order is kept; a null type can be stored
	    	// once.
	    	if( !list.contains(type) ) list.add(type);
		}

	    return list.toArray(new String[0]);
	}

    public String[] getWaveband(){
	if(resource instanceof DataCollection){
	    return getWaveband((DataCollection)resource);
	}else if(resource instanceof DataService){
	    return getWaveband((DataService)resource);
	}else{
	    return new String[]{};
	}
    }

    /**
     * Array length equals the coverage's waveband count, and a missing coverage gives an empty
     * array.
     */
    private String[] getWaveband(final DataCollection resource){
	if(resource.getCoverage() == null) return new String[]{};
	int n = resource.getCoverage().getWavebandCount();
	String[] array = new String[n];
	for(int i=0; i<n; ++i){
	    array[i] = resource.getCoverage().getWaveband(i).value();
	}
	return array;
    }

    private String[] getWaveband(final DataService resource){
		if(resource.getCoverage() == null) return new String[]{};
		int n = resource.getCoverage().getWavebandCount();
		String[] array = new String[n];
		for(int i=0; i<n; ++i){
		    array[i] = resource.getCoverage().getWaveband(i).value();
		}
		return array;
    }

    public String getWavebandSummary(){
	Coverage cov = null;
	if(resource instanceof DataCollection){
	    DataCollection res = (DataCollection)resource;
	    cov = res.getCoverage();
	}else if(resource instanceof DataService){
	    DataService res = (DataService)resource;
	    cov = res.getCoverage();
	}else{
	    return EMPTY;
	}
	if(cov == null) return EMPTY;
	// Values are joined with a bare comma, e.g. two wavebands A and B give "A,B".
	StringBuffer sb = new StringBuffer();
	for(int i=0; i<cov.getWavebandCount(); ++i){
	    if(i > 0) sb.append(",");
	    sb.append(cov.getWaveband(i).value());
	}
	return sb.toString();
    }

    /**
     * Facilities come before instruments in the joined string. Resource types other than the three
     * checked give EMPTY.
     */
    public String getFacilityAndInstrumentSummary(){
		List<String> list = new ArrayList<String>();
		if(resource instanceof DataCollection){
		    DataCollection res = (DataCollection)resource;
		    for(int i=0; i<res.getFacilityCount(); ++i) list.add(res.getFacility(i).getValue());
		    for(int i=0; i<res.getInstrumentCount(); ++i) list.add(res.getInstrument(i).getValue());
		}else if(resource instanceof DataService){
		    DataService res = (DataService)resource;
		    for(int i=0; i<res.getFacilityCount(); ++i) list.add(res.getFacility(i).getValue());
		    for(int i=0; i<res.getInstrumentCount(); ++i) list.add(res.getInstrument(i).getValue());
		}else if(resource instanceof Organization){
		    Organization res = (Organization)resource;
		    for(int i=0; i<res.getFacilityCount(); ++i) list.add(res.getFacility(i).getValue());
		    for(int i=0; i<res.getInstrumentCount(); ++i) list.add(res.getInstrument(i).getValue());	    
		}else{
		    return EMPTY;
		}
		StringBuffer sb = new StringBuffer();
		for(int i=0; i<list.size(); ++i){
		    if(i > 0) sb.append(",");
		    sb.append(list.get(i));
		}
		return sb.toString();
    }

    public String getFacilitySummary(){
	List<String> list = new ArrayList<String>();
	if(resource instanceof DataCollection){
	    DataCollection res = (DataCollection)resource;
	    for(int i=0; i<res.getFacilityCount(); ++i) list.add(res.getFacility(i).getValue());
	}else if(resource instanceof DataService){
	    DataService res = (DataService)resource;
	    for(int i=0; i<res.getFacilityCount(); ++i) list.add(res.getFacility(i).getValue());
	}else if(resource instanceof Organization){
	    Organization res = (Organization)resource;
	    for(int i=0; i<res.getFacilityCount(); ++i) list.add(res.getFacility(i).getValue());
	}else{
	    return EMPTY;
	}
	StringBuffer sb = new StringBuffer();
	for(int i=0; i<list.size(); ++i){
	    if(i > 0) sb.append(",");
	    sb.append(list.get(i));
	}
	return sb.toString();
    }

    public String[] getFacility(){
	// Checks DataCollection, then Organization, then DataService. A resource that is none of these
	// gives an empty array.
	if(resource instanceof DataCollection)	return getFacility((DataCollection)resource);
	if(resource instanceof Organization)	return getFacility((Organization)resource);
	if(resource instanceof DataService)	return getFacility((DataService)resource);
	return new String[]{};
    }

    private String[] getFacility(final DataCollection resource){
	int n = resource.getFacilityCount();
	String[] array = new String[n];
	for(int i=0; i<array.length; ++i){
	    array[i] = resource.getFacility(i).getValue();
	}
	return array;
    }

    private String[] getFacility(final Organization resource){
	int n = resource.getFacilityCount();
	String[] array = new String[n];
	for(int i=0; i<array.length; ++i){
	    array[i] = resource.getFacility(i).getValue();
	}
	return array;
    }

    private String[] getFacility(final DataService resource){
	int n = resource.getFacilityCount();
	String[] array = new String[n];
	for(int i=0; i<array.length; ++i){
	    array[i] = resource.getFacility(i).getValue();
	}
	return array;
    }

    public String getInstrumentSummary(){
	List<String> list = new ArrayList<String>();
	if(resource instanceof DataCollection){
	    DataCollection res = (DataCollection)resource;
	    for(int i=0; i<res.getInstrumentCount(); ++i) list.add(res.getInstrument(i).getValue());
	}else if(resource instanceof DataService){
	    DataService res = (DataService)resource;
	    for(int i=0; i<res.getInstrumentCount(); ++i) list.add(res.getInstrument(i).getValue());
	}else if(resource instanceof Organization){
	    Organization res = (Organization)resource;
	    for(int i=0; i<res.getInstrumentCount(); ++i) list.add(res.getInstrument(i).getValue());
	}else{
	    return EMPTY;
	}
	StringBuffer sb = new StringBuffer();
	for(int i=0; i<list.size(); ++i){
	    if(i > 0) sb.append(",");
	    sb.append(list.get(i));
	}
	return sb.toString();
    }
    
    
    public String getCreatorName(){
		// Curation is optional; this and the next curation getters return EMPTY when it is absent.
		if( resource.getCuration()==null ) return EMPTY;
		return resource.getCuration().getCreatorSummary();
    }

    public String getCurationDate(){
		if( resource.getCuration()==null ) return EMPTY;
		return resource.getCuration().getDateSummary();
    }

	public String getCurationVersion(){
		if( resource.getCuration()==null ) return EMPTY;
		return resource.getCuration().getVersion();
    }

    public String getContributor(){
	if( resource.getCuration()==null ) return EMPTY;
	return resource.getCuration().getContributorSummary();
    }
    
    public String getPublisher(){
	if( resource.getCuration()==null ) return EMPTY;
	return resource.getCuration().getPublisher().getValue();
    }

    public String getRight(){
	// Rights text is read only for Service and DataCollection, with Service checked first; other
	// types give EMPTY.
	if(resource instanceof Service){
	    Service res = (Service)resource;
	    return res.getRightsSummary();
	}else if(resource instanceof DataCollection){
	    DataCollection res = (DataCollection)resource;
	    return res.getRightsSummary();
	}else{
	    return EMPTY;
	}
    }

    public String getCreated(){
	return resource.getCreated();
    }

    public String getUpdated(){
	return resource.getUpdated();
    }

    public String getStatus(){
		return resource.getStatus();
    }

    public String getShortName(){
		return resource.getShortName();
    }
    
    public String getSubject(){
		if( resource.getContent()==null ) return EMPTY;
		return resource.getContent().getSubjectSummary();
    }

	public void setCrawlResult(CrawlResult[] crawlResult){
		this.crawlResult = crawlResult;
	}

	public CrawlResult[] getCrawlResult(){
		return this.crawlResult;
	}

	/**
	 * isBookmarked and getBookmarkFlag read the same field.
	 */
	public boolean isBookmarked(){
		return this.isBookmarked;
    }

    public void setBookmarkFlag(boolean flag){
		this.isBookmarked = flag;
    }

    public boolean getBookmarkFlag(){
		return this.isBookmarked;
    }


	private static boolean isJVOSkyNodeXmatchSupport(String identifier, String table){
		if( identifier==null ){
			JVOLogger.error("identifier is null");
			throw new IllegalArgumentException("identifier is null");
		}
		if( table==null ) table="";
		identifier = identifier.toUpperCase();
		JVOLogger.trace("identifier = "+identifier);
		JVOLogger.trace("supporList = "+jvoXmatchSupportList);
		if( jvoXmatchSupportList.contains(identifier) ){
			JVOLogger.trace("true");
			return true;
		}

		identifier = identifier+":"+table;
		identifier = identifier.toUpperCase();
		JVOLogger.debug("identifier = "+identifier);
		if( jvoXmatchSupportList.contains(identifier) ){
			JVOLogger.trace("true");
			return true;
		}

		JVOLogger.trace("false");
		return false;
	}

	/**
	 * Only logs the class's simple name at trace level.
	 */
	public static void main(String[] argv) throws Exception{
		JVOLogger.trace("simpleName="+MetadataForResource.class.getSimpleName());
	}
}
