/*
 * Interface subtype that adds nothing beyond calling the Interface constructor.
 */
package jp.ac.calronor.jvo.infra.data.resource;

public class WebBrowser extends Interface {

    public WebBrowser() {
        super();
    }
}
