package jp.ac.calronor.jvo.infra.astro.spectrum;

/**
 * Search for specific line wavelengths in spectra.
 * 
 */

public interface FindFeature {
	
	/**
	 * FindFeatureOrg builds a new LineFeatures from its stored lines on every call.
	 */
	LineFeatures getLineFeatures();

	/**
	 * Search for line features.
	 */

	void execute() throws FindFeatureException;

}
