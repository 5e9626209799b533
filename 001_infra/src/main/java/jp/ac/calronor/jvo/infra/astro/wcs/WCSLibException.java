/*
 * Checked exception raised by WCSLib for unsupported projections, mismatched celestial axes,
 * singular matrices or unprojectable angles.
 */
package jp.ac.calronor.jvo.infra.astro.wcs;

public class WCSLibException extends Exception
{
    public WCSLibException()
    {
    }

    public WCSLibException(String reason)
    {
        // The reason becomes the exception message, often naming the offending CTYPE or value.
        super(reason);
    }
}
