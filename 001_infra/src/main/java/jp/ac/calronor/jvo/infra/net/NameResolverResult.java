/*
 * Holds the result of a name lookup: a status string and J2000 coordinates in degrees as two
 * strings, right ascension first. The other coordinate arrays have no accessors here, so their
 * entries stay null. toString prints the coordinates only when the status is "OK".
 */
package jp.ac.calronor.jvo.infra.net;

public class NameResolverResult {
  private String status;
  private String[] coordSexaJ2000 = new String[2];
  private String[] coordSexaB1950 = new String[2];
  private String[] coordSexaGalactic = new String[2];
  private String[] coordSexaEcliptic = new String[2];
  private String[] coordDegJ2000 = new String[2];
  private String[] coordDegB1950 = new String[2];
  private String[] coordDegGalactic = new String[2];
  private String[] coordDegEcliptic = new String[2];

  /**
   * Protected, so only same-package code such as NameResolverProxy, or subclasses, can set the
   * status.
   */
  protected void setStatus(String status) {
    this.status = status;
  }

  public String getStatus() {
    return status;
  }

  public void setCoordDegJ2000(String ra, String dec) {
    coordDegJ2000[0] = ra;
    coordDegJ2000[1] = dec;
  }

  /**
   * Returns the internal array itself, so callers writing into it change this result.
   */
  public String[] getCoordDegJ2000() {
    return coordDegJ2000;
  }

  public String toString() {
    StringBuffer sb = new StringBuffer();
    // Any status other than "OK", including null, gives the not-resolved text; the SXDS result
    // prints "34.5  -5.0  J2000".
    if ("OK".equals(status)) {
    sb.append(getCoordDegJ2000()[0]).append("  ").append(getCoordDegJ2000()[1])
        .append("  J2000");
    return sb.toString();
    } else {
      return("target coordinates not resolved");
    }
    
  }
}
