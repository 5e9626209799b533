/*
 * Checked exception for FindFeature.execute, built from a message, a cause, both, or neither.
 */
package jp.ac.calronor.jvo.infra.astro.spectrum;

public class FindFeatureException extends Exception {

	public FindFeatureException() {
		super();
	}

	public FindFeatureException(String reason) {
		super(reason);
	}

	public FindFeatureException(Throwable t) {
		super(t);
	}

	public FindFeatureException(String mes, Throwable t) {
		super(mes,t);
	}

}
