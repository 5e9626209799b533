/*
 * Converts the .eps files of one directory into a GIF at geometry 640x800 through a shell running
 * convert, and returns the path it built for that GIF.
 */
package jp.ac.calronor.jvo.infra.astro.spectrum;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class conv2 {
	public static String epsgif2(String fa, String xa,String ya,String dirtmpdir, String dir,String dirtmp,String filename) {
		Runtime runtime= Runtime.getRuntime() ;

		String fl = filename;
		String xya = fa + xa + ya;
		String[] envp = null;


		// The output name joins filename, xa, ya and dir with no separator: filename sp, xa 1, ya
		// 2 and dir a give dirtmp/sp12a.gif.
		String fnOut = dirtmp + "/" + fl + xa + ya + dir +".gif";
		// paths are handed to the shell as positional parameters
		String[] cmd={"/bin/sh","-exec","convert -geometry 640x800 \"$1\"/*.eps \"$2\"", "sh", dirtmpdir, fnOut
		};

		  // sh reads -exec as the clustered options -e, -x and -c; the following "sh" fills $0, so
		  // dirtmpdir and fnOut land in $1 and $2.
		  try {
	           Process process = runtime.exec(cmd);
	           InputStream in = process.getInputStream() ;
	           BufferedReader din = new BufferedReader( new  InputStreamReader(in) );
	           String line;
	           	while ((line = din.readLine())  != null ) {
	           		System.out.println(line);
	          }
	       } catch (IOException e) {
	          e.printStackTrace();
	      }

	  // The path is returned whether or not the conversion succeeded, since the exit status is not
	  // checked.
	  return fnOut;

		}

}
