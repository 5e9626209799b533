package jp.ac.calronor.jvo.infra.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

import jp.ac.calronor.jvo.infra.log.JVOLogger;

/**
 * Utilities to produce local times in a specified time format.
 *
 */
public final class DateUtilities
{
  public static final String DEFAULT_PATTERN = "yyyy-MM-dd-HH:mm:ss";
 
  /**
   *  Returns the current local time in its default format.
   *
   *  @return    Local date.
   */
  public static String getLocalDate ()
  {
    return (getLocalDate (DEFAULT_PATTERN));
  }

  /**
   *  Returns the current local time in a specified format.
   *
   *  @param   pattern  Date format.
   *
   *  @return  Local date.
   */
  public static String getLocalDate (String pattern)
  {
    return (getDate (null, pattern));
  }

  /**
   *  Returns the current time at a specified time zone in a specified format.
   *
   *  @param   zone  Time zone.
   *  @param   pattern  Date format.
   *
   *  @return  Local date.
   */
  public static String getDate (String zone, String pattern)
  {
    return (getDate (zone, pattern, null));
  }

  /**
   *  Returns the current time at a specified time zone in a specified format
   *  and in a specified locale.
   *
   *  @param   zone  Time zone.
   *  @param   pattern  Date format.
   *  @param   locale  Locale (Locale.US if null).
   *
   *  @return  Local date.
   */
  public static String getDate (String zone, String pattern, Locale locale)
  {
    // The locale drives month, weekday and zone names in the output, not the zone itself.
    if (locale == null) {
      locale = Locale.US;
    }

    //  Get date.
    GregorianCalendar gcal;
    // A null or empty zone means the JVM default. TimeZone.getTimeZone treats an unknown ID as
    // GMT, with no error.
    if (zone == null || zone.equals ("")) {
      gcal = new GregorianCalendar (TimeZone.getDefault ()); 
    } else {
      gcal = new GregorianCalendar (TimeZone.getTimeZone(zone)); 
    }
    Date date = gcal.getTime ();

    //  Convert
    SimpleDateFormat form;
    // A null or empty pattern falls back to DEFAULT_PATTERN.
    if (pattern == null || pattern.equals (""))
      form = new SimpleDateFormat (DEFAULT_PATTERN, locale);
    else
      form = new SimpleDateFormat (pattern, locale);

    // Without this the formatter would print in the JVM default zone, and the zone argument would
    // have no effect.
    form.setCalendar (gcal);
    return (form.format (date));
  }

  //
  //  Just for testing.
  //
  
  public static void main (String[] args)
  {
    JVOLogger.debug (new Date());
    JVOLogger.debug ("Local : "+DateUtilities.getLocalDate("yyyy/MM/dd HH:mm:ss zzzz"));
    JVOLogger.debug ("HST   : "+DateUtilities.getDate("HST", "yyyy/MM/dd-HH:mm:ss-zzz"));
    JVOLogger.debug ("GMT   : "+DateUtilities.getDate("GMT", "yyyy/MM/dd-HH:mm:ss-zzz"));
    JVOLogger.debug ("UT    : "+DateUtilities.getDate("UT", "yyyy/MM/dd-HH:mm:ss-zzz"));

    if (args.length > 0)
      JVOLogger.debug ("Input: "+getLocalDate(args[0]));
  }
}
