/*
 * Package-private entry point that runs cl with standard input redirected from ccc.txt, resolved
 * against the JVM's working directory, and discards what it prints.
 */
package jp.ac.calronor.jvo.infra.astro.spectrum;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

class ip{

	public static void main(String[] args) {

	    Runtime runtime= Runtime.getRuntime() ;
		 String[] cmd={"/bin/sh","-exec","cl < ccc.txt"};

		 try {
             Process process = runtime.exec(cmd);

             InputStream in = process.getInputStream() ;
             BufferedReader din = new BufferedReader( new  InputStreamReader(in) );
             String line;
                   // Drains output so the child does not stall on a full pipe buffer; the lines
                   // themselves are dropped.
                   while ((line = din.readLine())  != null ) {

             }
         } catch (IOException e) {
            e.printStackTrace();
          }

		}
	}
