/*
 * Holds one shared set of configuration properties, created on the first getInstance call. Every
 * loaded value goes into the defaults table, which itself falls back to the system properties. A
 * lookup therefore sees entries set on the instance first, then the last loaded source that
 * defines the key, then system properties. reload reads, in order, jvo.properties beside this
 * class, /resources/jvo.properties on the class path, and the files named by the
 * jvo.default.properties and jvo.properties keys, so later sources override earlier ones.
 */
package jp.ac.calronor.jvo.infra.util;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Properties;

import jp.ac.calronor.jvo.infra.log.JVOLogger;

/**
 * Singleton properties
 *
 */
public class JVOProperties extends Properties
{
  /**
   * Shared by all instances and set by each load attempt, so it reports only the latest one: a
   * successful read clears it, a missing or unreadable file sets it, and an absent file-name key
   * leaves it unchanged.
   */
  protected static boolean    failed = false;
  public static String JVO_PROPERTIES         = "jvo.properties";
  public static String JVO_DEFAULT_PROPERTIES = "jvo.default.properties";
  public static String PREFIX_KEY             = "prefix";

  /**
   *  Creates an instance.
   */
  protected JVOProperties ()
  {
    // Built before reload so that the file-name keys looked up during reload can come from system
    // properties, such as -Djvo.properties=... on the command line.
    defaults = new Properties(System.getProperties());
    try{
      this.reload();
    }catch(IOException e){
      System.err.println("JVOProperties reload() error");
    }
  }

  private static JVOProperties instance;

  /**
   *  Gets a default instance. (After loading the default properties.)
   *
   *  @return    the instance
   */
  public synchronized static JVOProperties getInstance ()
  {
    if ( instance == null ) {
	    instance = new JVOProperties();
    }

    return instance;
  }

  /**
   * Both accessors lock this instance, the same monitor that reload and getPathProperty hold, so a
   * lookup waits for a reload in progress.
   */
  @Override
  public synchronized String getProperty ( String key ) {
    return super.getProperty(key);
  }
  @Override
  public synchronized Object setProperty ( String key, String value ) {
    return super.setProperty(key, value);
  }

  /**
   *  Gets a property for a path with its complete path.
   */
  public synchronized String getPathProperty (String key)
  {
    //  If this property is not defined, just return null value.
    String path = null;
    if ((path =  getProperty(key)) == null) {
    	return path;
    }

    // Example: "~/data" with user.home "/home/a" gives "/home/a/data"; substring(1) keeps the
    // slash.
    if (path.startsWith ("~/")) {
      String home = getProperty ("user.home");
      path = home + path.substring(1);
      
    } else if (path.startsWith ("~")) {
      JVOLogger.debug ("path = "+path);
      // For "~x/data" n is 2 and dir is "~x"; with no slash the whole value is taken as the
      // directory.
      int n = path.indexOf("/");
      JVOLogger.debug ("n = "+n);
      if (n < 0) {
        n = path.length();
      }
      JVOLogger.debug ("n = "+n);
      String dir = path.substring(0, n);
      JVOLogger.debug ("dir = "+dir);
      
      StringBuffer sb = new StringBuffer ();
      try {
        // The command's output, with newlines removed, replaces dir; on failure the error is
        // logged and the path stays unexpanded.
        CommandUtilities.execute("ls", "-d "+dir, sb);
        String home = sb.toString().replace("\n", "");
        JVOLogger.debug (dir+" --> "+home);
        path = home + path.substring(n);
      } catch (CommandException ex) {
        JVOLogger.error ("*** Error", ex);
      }
    }

    // Runs after tilde expansion, so only values that are still relative get the prefix property
    // and a separator; with no prefix they are returned relative.
    if (!(new File(path)).isAbsolute())
    {
      String prefix = getProperty (PREFIX_KEY);
      if (prefix != null)
        path = prefix + File.separator + path;
    }
    return (path);
  }

  public synchronized boolean isFailed(){
  	return failed;
  }
  /**
   *  Re-loads the properties.
   */
  public synchronized void reload()
    throws java.io.IOException
  {
    InputStream is;
    
    //  Load jvo.properties in the class path. (should be included in the
    //  standard Java package)

    URL url = JVOProperties.class.getResource ("jvo.properties");
    
    System.err.println("jvo.properties url is "+url);

    if (url != null) {
      is = JVOProperties.class.getResourceAsStream ("jvo.properties");
      try {
        // reload never clears defaults, so on a second call keys dropped from a source keep their
        // earlier values.
        defaults.load (new BufferedInputStream(is));
        System.err.println("jvo.properties loaded from: "+url);
        failed = false;
      } catch (java.io.IOException e) {
        System.err.println("jvo.properties load error: "+url);
        failed = true;
        throw e;
      }finally{
        try{is.close();}catch(Exception e){}
      }
    }else{
      System.err.println("jvo.properties is not found in the class path");

    }
    
    //  Load /resources/jvo.properties in the class path.
    url = JVOProperties.class.getResource ("/resources/jvo.properties");
    if (url != null) {
      is = JVOProperties.class.getResourceAsStream ("/resources/jvo.properties");
      try {
        defaults.load (new BufferedInputStream(is));
        System.err.println("jvo.properties loaded from: "+url);
        failed = false;
      } catch (java.io.IOException e) {
        System.err.println("jvo.properties load error: "+url);
        failed = true;
        throw e;
      }finally{
        try{is.close();}catch(Exception e){}
      }
    }else{
      System.err.println("/resources/jvo.properties is not found in the class path");
    }

    //  Load the file specified by the jvo.default.properties parameter.

    System.out.println("loading jvo.properties from the path specified by env parameter jvo.default.properties");
    // The name is looked up after both class-path loads, so either of them or a system property
    // can supply it; a null name skips this step.
    load(getProperty(JVO_DEFAULT_PROPERTIES));

    //  Load the file specified by the jvo.properties parameter.

    System.out.println("loading jvo.properties from the path specified by env parameter jvo.properties");
    // Loaded last, this file overrides every earlier source.
    load(getProperty(JVO_PROPERTIES));
    
  }

  private void load(String filename)throws IOException{
    InputStream is;
    System.err.println("jvo.properties: "+filename);
    if ( filename != null ) {
	  	is = null;
	  	try {
	  		is = new FileInputStream (filename);
	  		defaults.load (new BufferedInputStream(is));
	  		failed = false;
	  	} catch (FileNotFoundException fe) {

        System.err.println("jvo.properties setting not found: "+filename);
	  		failed = true;
	  	} catch (java.io.IOException e) {

        System.err.println("reading jvo properties was failed");
	  		failed = true;
	  		throw e;
	  	} finally {
	  		try{is.close();}catch(Exception e){}
	  	}
    }
  }

  //
  //  Just for testing.
  //
  
  public static void main (String[] argv)
    throws Exception
  {
    JVOProperties prop = JVOProperties.getInstance();
    JVOLogger.debug (prop.getPathProperty ("ftp.root"));
  }

} // JVOProperties Class
