/*
 * Extends Service with facility and instrument lists and one Coverage. The lists are created
 * lazily on first add, and their getters read a null list as empty. The comma-string setters
 * rebuild a list from trimmed, non-blank names. The summary methods join the stored values'
 * getValue() results with commas.
 */
package jp.ac.calronor.jvo.infra.data.resource;

import java.util.ArrayList;
import java.util.List;

public class DataService extends Service {
	private List<ResourceName> facility;
	private List<ResourceName> instrument;
	private Coverage coverage;
	
	public DataService() {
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

	/**
	 * Joins each facility's value with commas and no spaces; with no facilities it returns "".
	 */
	public String getFacilitySummary() {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < getFacilityCount(); i++) {
			if (i > 0) {
				sb.append(",");
			}
			sb.append(getFacility(i).getValue());
		}
		return sb.toString();
	}
	
	public void addFacility(ResourceName facility) {
		if (this.facility == null) {
			this.facility = new ArrayList<ResourceName>();
		}
		this.facility.add(facility);
	}
	
	/*
	 * 複数のFacilityの名前をカンマで区切って渡せるようにする.
	 */
	public void setFacility(String names) {
		if (names == null || "".equals(names)) {
			// 名前が指定されてない場合は, 何もしない
			return;
		}
		String[] s = names.split(",");
		// Discards previous facilities; for "A,,B" the empty middle token is skipped, giving two
		// entries.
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
	
	/**
	 * Same joining rule as getFacilitySummary, applied to instruments.
	 */
	public String getInstrumentSummary() {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < getInstrumentCount(); i++) {
			if (i > 0) {
				sb.append(",");
			}
			sb.append(getInstrument(i).getValue());
		}
		return sb.toString();
	}
	
	public void addInstrument(ResourceName instrument) {
		if (this.instrument == null) {
			this.instrument = new ArrayList<ResourceName>();
		}
		this.instrument.add(instrument);
	}
	
	/*
	 * 複数のinstrumentの名前をカンマで区切って渡せるようにする.
	 */
	public void setInstrument(String names) {
		if (names == null || "".equals(names)) {
			// 名前が指定されてない場合は, 何もしない
			return;
		}
		String[] s = names.split(",");
		// Rebuilds the instrument list from trimmed, non-blank tokens, replacing earlier entries.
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
	 * Coverageの最小単位
	 */
	public void addWaveband(String waveband) {
		// Creates the Coverage on first use, so callers can add wavebands without calling
		// setCoverage; setCoverage afterwards replaces it.
		if (this.coverage == null) {
			coverage = new Coverage();
		}
		coverage.addWaveband(waveband);
	}
}
