/*
 * Describes a data collection resource on top of Resource, adding facility, instrument, rights and
 * format lists plus a single coverage, table set and access URL. The lists start null and are
 * created on first add. Their getters report a missing list as count 0, a null element or an empty
 * array. setFacility and setInstrument accept comma-separated names and replace the whole list.
 * addWaveband builds a Coverage on demand so wavebands can be added without first calling
 * setCoverage.
 */
package jp.ac.calronor.jvo.infra.data.resource;

import java.util.ArrayList;
import java.util.List;

public class DataCollection extends Resource {
	private List<ResourceName> facility;
	private List<ResourceName> instrument;
	private List<String> rights;
	private List<String> format;
	/**
	 * Stays null until setCoverage or addWaveband; addWaveband creates it if needed.
	 */
	private Coverage coverage;
	private TableSet tableset;
	private AccessURL accessURL;
	
	public DataCollection() {
	}
	
	// Rights
	public int getRightsCount() {
		if (rights == null) {
			return 0;
		}
		return rights.size();
	}
	
	public String getRights(int idx) {
		if (rights == null) {
			return null;
		}
		return rights.get(idx);
	}

	public String[] getRights() {
		if (rights == null) {
			return new String[0];
		}
		return rights.toArray(new String[0]);
	}
	
	/**
	 * Checks the list directly and returns "" when there are no rights; ["a","b"] becomes "a,b".
	 */
	public String getRightsSummary() {
		if (rights == null) {
			return "";
		}
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < rights.size(); i++) {
			if (i > 0) {
				sb.append(",");
			}
			sb.append(rights.get(i));
		}
		return sb.toString();
	}
	
	/**
	 * Null values are stored as given; the list only lazily creates itself here.
	 */
	public void addRights(String rights) {
		if (this.rights == null) {
			this.rights = new ArrayList<String>();
		}
		this.rights.add(rights);
	}
	
	// Format
	public int getFormatCount() {
		if (format == null) {
			return 0;
		}
		return format.size();
	}
	
	public String getFormat(int idx) {
		if (format == null) {
			return null;
		}
		return format.get(idx);
	}

	public String[] getFormat() {
		if (format == null) {
			return new String[0];
		}
		return format.toArray(new String[0]);
	}
	
	public void addFormat(String format) {
		if (this.format == null) {
			this.format = new ArrayList<String>();
		}
		this.format.add(format);
	}
	
	
	// Facility
	public int getFacilityCount() {
		if (facility == null) {
			return 0;
		}
		return facility.size();
	}
	
	public ResourceName getFacility(int idx) {
		if (facility == null) {
			return null;
		}
		return facility.get(idx);
	}
	
	public ResourceName[] getFacility() {
		if (facility == null) {
			return new ResourceName[0];
		}
		return facility.toArray(new ResourceName[0]);
	}
	
	public void addFacility(ResourceName facility) {
		if (this.facility == null) {
			this.facility = new ArrayList<ResourceName>();
		}
		this.facility.add(facility);
	}

	/*
	 * Facilityに複数指定したい時にカンマ区切りで名前を渡す
	 */
	public void setFacility(String names) {
		if (names == null || "".equals(names)) {
			// 名前が指定されてない場合は, 何もしない
			return;
		}
		String[] s = names.split(",");
		// Replaces any facilities added earlier; with "X, ,Y" the blank token is skipped, leaving
		// X and Y.
		facility = new ArrayList<ResourceName>();
		for (int i = 0; i < s.length; i++) {
			String name = s[i].trim();
			if ("".equals(name)) {
				continue;
			}
			facility.add(new ResourceName(name));
		}
	}

	
	// Instrument
	public int getInstrumentCount() {
		if (instrument == null) {
			return 0;
		}
		return instrument.size();
	}
	
	public ResourceName getInstrument(int idx) {
		if (instrument == null) {
			return null;
		}
		return instrument.get(idx);
	}
	
	public ResourceName[] getInstrument() {
		if (instrument == null) {
			return new ResourceName[0];
		}
		return instrument.toArray(new ResourceName[0]);
	}
	
	public void addInstrument(ResourceName instrument) {
		if (this.instrument == null) {
			this.instrument = new ArrayList<ResourceName>();
		}
		this.instrument.add(instrument);
	}	

	/*
	 * Instrumentに複数指定したいときに, カンマ区切りで名前を渡す
	 */
	public void setInstrument(String names) {
		if (names == null || "".equals(names)) {
			// 名前が指定されてない場合は, 何もしない
			return;
		}
		String[] s = names.split(",");
		// Same split, trim and skip-blank rule as setFacility, replacing previous instruments.
		instrument = new ArrayList<ResourceName>();
		for (int i = 0; i < s.length; i++) {
			String name = s[i].trim();
			if ("".equals(name)) {
				continue;
			}
			instrument.add(new ResourceName(name));
		}
	}
	
	
	// Coverage
	public Coverage getCoverage() {
		return coverage;
	}
	
	public void setCoverage(Coverage coverage) {
		this.coverage = coverage;
	}
	
	/*
	 * Coverageの最小要素
	 */
	public void addWaveband(String waveband) {
		// Repeated calls add to the same Coverage, while a later setCoverage swaps in another
		// object and drops the wavebands collected here.
		if (this.coverage == null) {
			coverage = new Coverage();
		}
		coverage.addWaveband(waveband);
	}
	
	// TableSet
	public TableSet getTableSet() {
		return tableset;
	}
	
	public void setTableSet(TableSet tableset) {
		this.tableset = tableset;
	}
	
	
	// AccessURL
	public AccessURL getAccessURL() {
		return accessURL;
	}
	
	public void setAccessURL(AccessURL accessURL) {
		this.accessURL = accessURL;
	}
	
	
}
