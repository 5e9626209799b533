/*
 * Holds raw SQL text as a QueryLanguage; toString returns it unchanged.
 */
package jp.ac.calronor.jvo.infra.db;

public class StringSQL implements QueryLanguage {

	String query;

	public StringSQL() {
	}
	
	public StringSQL(String s) {
		query = s;
	}

	public String toString() {
		return query;
	}

}
