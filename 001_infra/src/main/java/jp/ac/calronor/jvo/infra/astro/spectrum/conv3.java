/*
 * Runs convert once with fixed paths to turn every .eps file in one work directory into test21.gif
 * at 640x800, printing each output line of the process.
 */
package jp.ac.calronor.jvo.infra.astro.spectrum;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class conv3 {

		public static void main(String[] args) {
		Runtime runtime= Runtime.getRuntime() ;
		System.out.println("/bin/sh -c");

		String[] envp = null;



		String[] cmd={"/bin/sh","-exec","/usr/bin/convert -geometry 640x800 /usr/jvo/work/VOSpace/workarea/tmp/0/*.eps /usr/jvo/work/VOSpace/workarea/tmp/test21.gif"};


		File dir4 = new File("/usr/jvo/work/VOSpace/workarea/tmp/0");
	     try {
	         // A null envp makes the process inherit this JVM's environment; the working directory
	         // is the same directory that holds the .eps files.
	         Process process = runtime.exec(cmd,envp,dir4);
	         System.out.println("send cmd");
	         InputStream in= process.getInputStream() ;
	         BufferedReader din = new BufferedReader( new  InputStreamReader(in) );
	         System.out.println("send cmd2");
	         String line;
	         // Reading until end of stream waits for the process to close its output; the exit
	         // code is not read.
	         while  ((line = din.readLine())  != null ) {
	         System.out.println(line);
       }
     } catch ( IOException e) {
         e.printStackTrace();
     }

System.out.println("send end");

        }

}
