/*
 * Capability subtype that adds no members; TableAccess extends it.
 */
package jp.ac.calronor.jvo.infra.data.resource;

public class TAPCapRestriction extends Capability {

}
