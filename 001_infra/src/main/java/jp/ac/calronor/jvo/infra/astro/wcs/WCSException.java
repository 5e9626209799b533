/*
 * Checked exception for World Coordinate System errors, carrying an optional reason message.
 */
package jp.ac.calronor.jvo.infra.astro.wcs;

public class WCSException extends Exception
{

  public WCSException()
  {
    super();
  }

  public WCSException(String reason)
  {
    super(reason);
  }

}
