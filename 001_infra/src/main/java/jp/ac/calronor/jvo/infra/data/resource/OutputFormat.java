/*
 * Describes an output format by a mime string, an optional list of alias strings and an ivoId. The
 * alias list is created on the first addAlias. Until then, the count is 0, the indexed getter
 * returns null and the array getter returns an empty array.
 */
package jp.ac.calronor.jvo.infra.data.resource;

import java.util.ArrayList;
import java.util.List;

public class OutputFormat {
	private String mime;
	private List<String> alias;
	private String ivoId;
	
	public OutputFormat() {
	}

	
	public String getMime() {
		return mime;
	}
	
	public void setMime(String mime) {
		this.mime = mime;
	}
	
	
	public int getAliasCount() {
		if (alias == null) {
			return 0;
		}
		return alias.size();
	}

	public String getAlias(int idx) {
		if (alias == null) {
			return null;
		}
		return alias.get(idx);
	}

	public String[] getAlias() {
		if (alias == null) {
			return new String[0];
		}
		return alias.toArray(new String[0]);
	}
	
	/**
	 * Aliases keep insertion order and duplicates are not filtered.
	 */
	public void addAlias(String alias) {
		if (this.alias == null) {
			this.alias = new ArrayList<String>();
		}
		this.alias.add(alias);
	}
	
	
	public String getIvoId() {
		return ivoId;
	}
	
	public void setIvoId(String ivoId) {
		this.ivoId = ivoId;
	}
	
	
	
}
