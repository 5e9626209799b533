/*
 * Extends Interface with a lazily created list of test query strings, kept in the order added. Its
 * getters report a missing list as 0, null or an empty array.
 */
package jp.ac.calronor.jvo.infra.data.resource;

import java.util.ArrayList;
import java.util.List;

public class ParamHTTP extends Interface {
	private List<String> testQuery;
	
	public ParamHTTP() {
	}
	
	/**
	 * Each call appends; there is no way here to remove or replace a test query.
	 */
	public void addTestQuery(String testQuery) {
		if (this.testQuery == null) {
			this.testQuery = new ArrayList<String>();
		}
		this.testQuery.add(testQuery);
	}
	
	public int getTestQueryCount() {
		if (testQuery == null) {
			return 0;
		}
		return testQuery.size();
	}
	
	public String getTestQuery(int idx) {
		if (testQuery == null) {
			return null;
		}
		return testQuery.get(idx);
	}

	public String[] getTestQuery() {
		if (testQuery == null) {
			return new String[0];
		}
		return testQuery.toArray(new String[0]);
	}	
}
