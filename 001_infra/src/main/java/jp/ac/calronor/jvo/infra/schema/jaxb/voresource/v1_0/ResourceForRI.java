/*
 * Holds one Resource reference, set and read through a plain setter and getter.
 */
package jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0;

public class ResourceForRI {

	private Resource res;

	public void setResource(Resource res) {
		this.res = res;
	}

	public Resource getResource() {
		return res;
	}


}
