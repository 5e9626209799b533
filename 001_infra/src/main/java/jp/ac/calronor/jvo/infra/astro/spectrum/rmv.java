/*
 * Deletes the entries of one directory by running rm through a shell, printing the directory and
 * progress markers.
 */
package jp.ac.calronor.jvo.infra.astro.spectrum;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class rmv {
	public static void epsfl(String dirtmpdir) {
		Runtime runtime= Runtime.getRuntime() ;

		System.out.println("/bin/sh -c");
		System.out.println(dirtmpdir);

		// directory is handed to the shell as a positional parameter
		String[] cmd={"/bin/sh","-exec","/bin/rm   \"$1\"/*", "sh", dirtmpdir
		};

		  // The glob * skips names starting with a dot, and rm without -r leaves subdirectories in
		  // place; in an empty directory the pattern stays literal and rm reports an error on
		  // stderr, which is not read.
		  try {
	           Process process = runtime.exec(cmd);
	           System.out.println("send cmd");
	           InputStream in = process.getInputStream() ;
	           BufferedReader din = new BufferedReader( new  InputStreamReader(in) );
	           System.out.println("send cmd2");
	           String line;
	           	while ((line = din.readLine())  != null ) {

	          }
	      } catch (IOException e) {
	          e.printStackTrace();
	      }

	  System.out.println("send end");

		}

}
