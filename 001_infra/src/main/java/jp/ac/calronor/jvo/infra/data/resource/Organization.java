/*
 * Extends Resource with facility and instrument lists of ResourceName. Each list is created on the
 * first add call. Until then, the count is 0, indexed access returns null and the array form is
 * empty.
 */
package jp.ac.calronor.jvo.infra.data.resource;

import java.util.ArrayList;
import java.util.List;

public class Organization extends Resource {
	private List<ResourceName> facility;
	private List<ResourceName> instrument;
	
	public Organization() {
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
	 * Appends in call order and keeps duplicates; there is no comma-string setter here, unlike
	 * DataService.
	 */
	public void addFacility(ResourceName facility) {
		if (this.facility == null) {
			this.facility = new ArrayList<ResourceName>();
		}
		this.facility.add(facility);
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
}
