/*
 * VOException subtype that can also carry a table name and an array of identifiers, filled in
 * through setters after construction. The constructors only pass the message and cause up to
 * VOException.
 */
package jp.ac.calronor.jvo.infra.net;

import jp.ac.calronor.jvo.infra.VOException;

/**
 * A exception class which represent a error in gateway or related object.
 */
public class MultipleServiceException extends VOException {
  private String table;
  private String identifier[];

  public MultipleServiceException() {
  }

  public MultipleServiceException(String reason) {
    super(reason);
  }

  public MultipleServiceException(Throwable t) {
    super(t);
  }

  public MultipleServiceException(String mes, Throwable t) {
    super(mes, t);
  }

  public void setTable(String table) {
    this.table = table;
  }

  public String getTable() {
    return table;
  }

  /**
   * Stores the caller's array reference itself, so later changes to that array show through
   * getIdentifier.
   */
  public void setIdentifier(String[] identifier) {
    this.identifier = identifier;
  }

  public String[] getIdentifier() {
    return identifier;
  }
}
