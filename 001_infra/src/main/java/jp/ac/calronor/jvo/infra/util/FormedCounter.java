package jp.ac.calronor.jvo.infra.util;

import java.io.IOException;
import java.text.DecimalFormat;

import jp.ac.calronor.jvo.infra.log.JVOLogger;

/**
 * A counter returns a formated value. 
 * The number of digits is fixed.
 *
 */
public class FormedCounter  extends Counter
{
  protected int          limit;
  protected DecimalFormat form;
  
  /**
   *  Creates a counter with digits.
   *
   *  @param  digits  The number of digits.
   */
  public FormedCounter (int digits)
  {
    this (0, digits);
  }
  
  /**
   *  Creates an instance with an initial count and with digits.
   *
   *  @param  init    The initial count.
   *  @param  digits  The number of digits.
   */
  public FormedCounter (int init, int digits)
  {
    super (init);
    // limit is 10^digits: 2 digits gives 100, so 0..99 fit.
    limit = (int) StrictMath.pow (10.0, (double)digits);
    //
    StringBuffer pattern = new StringBuffer ();
    for (int i = 0; i < digits; i++)
      pattern.append ("0");
    // A pattern of zeros pads to the width: with 2 digits, 7 formats as "07".
    form = new DecimalFormat (pattern.toString());
  }
  
  /**
   *  Gets the current count. When you get a count value, it is incremented.
   *  The current implementation returns values up to limit-1.
   *
   *  @return   The ID value.
   */
  @Override
  public int getCount ()
    throws ArithmeticException, IOException
  {
    //
    int current = super.getCount ();
    // The check comes after the increment and store, so an overflowed count is already saved and
    // every later call throws too.
    if (current >= limit) {
      throw new ArithmeticException
        ("limit overflow: current = "+current+", limit = "+limit);
    }
    return (current);
  }
  
  /**
   *  Returns the current count in the specified format.
   *
   *  @return    Formatted count number.
   */
  public String getCurrentCount ()
  {
    // Formats without incrementing or checking the limit, so a count past it prints with more
    // digits.
    return (form.format (count));
  }
  
  /**
   *  Gets the current count. When you get a count value, it is incremented.
   *  The current implementation returns values up to limit-1.
   *
   *  @return    Formatted count number.
   */
  public String getCountValue ()
    throws ArithmeticException, IOException
  {
    int current = getCount ();
    return (form.format (current));
  }
  
  //
  //  Just for testing.
  //
    
  public static void main (String[] args)
  {
    // Starting at 96 with 2 digits yields 97, 98, 99 and then throws, unless count.dat already
    // holds a count.
    FormedCounter counter = new FormedCounter (96, 2);
    
    try {
      counter.setLogFile ("count.dat");
      JVOLogger.debug (counter.getCountValue());
      JVOLogger.debug (counter.getCountValue());
      JVOLogger.debug (counter.getCountValue());
      JVOLogger.debug (counter.getCountValue());
      JVOLogger.debug (counter.getCountValue());
      
    } catch (Exception ex) {
      JVOLogger.error ("*** Error: "+ex.getMessage(), ex);
    }
  }
}
