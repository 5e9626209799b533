/*
 * Pairs a relationship type string with a list of related ResourceName entries. The list is
 * created on the first addRelatedResource. Until then, the count is 0, indexed access returns null
 * and the array getter returns an empty array.
 */
package jp.ac.calronor.jvo.infra.data.resource;

import java.util.ArrayList;
import java.util.List;

public class Relationship {
	private String relationshipType;
	private List<ResourceName> relatedResource;
	
	public Relationship() {
	}
	
	public String getRelationshipType() {
		return relationshipType;
	}
	
	public void setRelationshipType(String relationshipType) {
		this.relationshipType = relationshipType;
	}
	
	
	public int getRelatedResourceCount() {
		if (relatedResource == null) {
			return 0;
		}
		return relatedResource.size();
	}

	public ResourceName getRelatedResource(int idx) {
		if (relatedResource == null) {
			return null;
		}
		return relatedResource.get(idx);
	}

	public ResourceName[] getRelatedResource() {
		if (relatedResource == null) {
			return new ResourceName[0];
		}
		return relatedResource.toArray(new ResourceName[0]);
	}

	/**
	 * Appends in call order without checking for duplicates or null values.
	 */
	public void addRelatedResource(ResourceName value) {
		if (relatedResource == null) {
			relatedResource = new ArrayList<ResourceName>();
		}
		relatedResource.add(value);
	}
	
}
