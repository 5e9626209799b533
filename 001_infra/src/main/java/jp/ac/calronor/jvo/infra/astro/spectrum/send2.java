/*
 * Runs cl inside the given directory with standard input from the ccc.txt that mkflsp.splot writes
 * there, echoing each output line.
 */
package jp.ac.calronor.jvo.infra.astro.spectrum;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import jp.ac.calronor.jvo.infra.log.JVOLogger;

public class send2 {
	public static void saw2(String dirtmpdir){
		JVOLogger.debug("koko");
		Runtime runtime= Runtime.getRuntime() ;
		// directory is handed to the shell as a positional parameter
		String[] cmd={"/bin/sh","-exec","cl < \"$1\"/"+ "ccc.txt", "sh", dirtmpdir };
		// Logs the script text with the literal $1, not the expanded directory.
		JVOLogger.debug(cmd[2]);
		String[] envp = null;
	    // The working directory is dirtmpdir too, so relative paths in the child resolve inside
	    // it.
	    File dir3 = new File(dirtmpdir);
	    try {
	    Process process = runtime.exec(cmd,envp,dir3);
	    InputStream in= process.getInputStream() ;
        BufferedReader din = new BufferedReader( new  InputStreamReader(in) );
        String line;
        	while ((line = din.readLine())  != null ) {
        		System.out.println(line);
	          }
         } catch (IOException e) {
	        e.printStackTrace();
         }

		System.out.println("send end");
	}

}
