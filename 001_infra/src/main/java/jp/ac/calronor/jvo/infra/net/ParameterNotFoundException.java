/*
 * Checked exception with only an optional message; it adds no fields.
 */
package jp.ac.calronor.jvo.infra.net;

public class ParameterNotFoundException extends Exception {

  public ParameterNotFoundException() {
    super();
  }

  public ParameterNotFoundException(String reason) {
    super(reason);
  }
}
