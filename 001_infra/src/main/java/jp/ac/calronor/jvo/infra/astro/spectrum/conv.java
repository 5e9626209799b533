/*
 * Runs one fixed shell command line that moves the .eps files of a fixed directory to test.eps and
 * then converts that file to test.gif in the working directory, printing progress markers.
 */
package jp.ac.calronor.jvo.infra.astro.spectrum;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class conv {
	public static void main(String[] args) {
		Runtime runtime= Runtime.getRuntime() ;


		String[] cmd={"/bin/sh","-c","/bin/mv /home/user1/testapps/*.eps /home/user1/testapps/test.eps ; convert /home/user1/testapps/test.eps test.gif"};


	     try {
	         Process process = runtime.exec(cmd);
	         System.out.println("send cmd");
	         InputStream in= process.getInputStream() ;
	         BufferedReader din = new BufferedReader( new  InputStreamReader(in) );
	         System.out.println("send cmd2");
	         String line;
	         // Drains and discards standard output; the loop ends only when the process closes
	         // that stream, and the exit status is never read.
	         while  ((line = din.readLine())  != null ) {

         }
     } catch ( IOException e) {
         e.printStackTrace();
     }

System.out.println("send end");

        }

}
