/*
 * Abstract Struts LookupDispatchAction base adding no members of its own.
 */
package jp.ac.calronor.jvo.infra.net;

import org.apache.struts.actions.LookupDispatchAction;

abstract public class UnsupportedCommonAction extends LookupDispatchAction {

}
