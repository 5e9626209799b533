package jp.ac.calronor.jvo.infra.util;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.LineNumberReader;

import jp.ac.calronor.jvo.infra.InvalidFormatException;
import jp.ac.calronor.jvo.infra.log.JVOLogger;

/**
 * A counter. Values may be stored in a log file.
 *
 */
public class Counter
{
  /**
   * With no log file the count lives only in memory and storeCount does nothing.
   */
  protected File       logFile = null;
  protected int        count;
  
  /**
   *  Creates an instance with count of zero.
   */
  public Counter ()
  {
    this (0);
  }
  
  /**
   *  Creates an instance with an initial count.
   *
   *  @param  init   The initial count.
   */
  public Counter (int init)
  {
    setCount (init);
  }
  
  /**
   *  Gets the current count. When you get a count value, it is incremented.
   *
   *  @return   The ID value.
   */
  public int getCount ()
    throws IOException
  {
    // The count is incremented before it is returned, so new Counter(100) returns 101 on its first
    // call.
    return (increment ());
  }
  
  /**
   *  Sets an initial count.
   *
   *  @param  init   The initial count.
   */
  public synchronized void setCount (int init)
  {
    count = init;
  }
  
  /**
   *  Resets the current count. (0 will be the initial count.)
   */
  public synchronized void reset ()
  {
    // Changes memory only. The file keeps the old value until the next increment writes 1.
    count = 0;
  }
  
  /**
   *  Sets a log file for saving values. (To restore values after a set down
   *  of the system.)
   *
   *  @param  filename    The file name.
   */
  public void setLogFile (String filename)
    throws IOException, InvalidFormatException
  {
    logFile = new File (filename);
    // An existing file is kept, and restoreCount then replaces the constructor's count with the
    // stored one. A new empty file leaves the count as is.
    logFile.createNewFile ();
    restoreCount ();
  }
  
  /**
   *  Stores the current count to a file.
   *
   */
  protected void storeCount ()
    throws IOException
  {
    if (logFile != null) {
      try {
        // Rewrites the whole file with just the number and no newline, which restoreCount reads
        // back as the first line.
        FileWriter writer = new FileWriter (logFile);
        writer.write (Integer.toString(count));
        writer.close ();
      } catch (IOException ex) {
        throw ex;
      }
    }
  }
  
  /**
   *  Restores the current count from a file.
   *
   */
  protected void restoreCount ()
    throws IOException, InvalidFormatException
  {
    if (logFile != null) {
      LineNumberReader reader =
        new LineNumberReader (new FileReader (logFile));
      
      try {
        String value;
        if ((value = reader.readLine ()) == null) {
          return;
        }
        
        try {
          setCount (Integer.parseInt (value));
          
        } catch (NumberFormatException ex) {
          // A first line that is not an int leaves the count unchanged.
          throw new InvalidFormatException ("invalid couter: "+ex.getMessage());
        }
      } finally {
        reader.close ();
      }
    }
  }
  
  /**
   *  Increments the current count and stores its value if necessary.
   *
   *  @return    The current count.
   */
  private synchronized int increment ()
    throws IOException
  {
    // The count is raised before storing, so if the write throws, memory is ahead of the file.
    count++;
    storeCount ();
    
    return (count);
  }
  
  //
  //  Just for testing.
  //
    
  public static void main (String[] args)
  {
    Counter counter = new Counter (100);
    
    try {
      counter.setLogFile ("count.dat");
      JVOLogger.debug (Integer.toString (counter.getCount ()));
      JVOLogger.debug (Integer.toString (counter.getCount ()));
      JVOLogger.debug (Integer.toString (counter.getCount ()));
      JVOLogger.debug (Integer.toString (counter.getCount ()));
      JVOLogger.debug (Integer.toString (counter.getCount ()));
      
    } catch (Exception ex) {
      JVOLogger.error ("*** Error: "+ex.getMessage(), ex);
    }
  }
}
