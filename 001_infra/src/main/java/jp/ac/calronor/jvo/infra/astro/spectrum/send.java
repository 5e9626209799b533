/*
 * Runs cl with standard input from one fixed script file and discards everything it prints,
 * printing markers before and after.
 */
package jp.ac.calronor.jvo.infra.astro.spectrum;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class send {
	 public static void saw(){
		 Runtime runtime= Runtime.getRuntime() ;
		 String[] cmd={"/bin/sh","-exec","/usr/local/bin/cl < /home/user1/testapps/WEB-INF/classes/bbb1.txt "};
	     try {
	         Process process = runtime.exec(cmd);
	         System.out.println("send cmd");
	         InputStream in= process.getInputStream() ;
	         BufferedReader din = new BufferedReader( new  InputStreamReader(in) );
	         System.out.println("send cmd2");
	         String line;
	         // Blocks until the process closes its output; the exit status and stderr are not
	         // read.
	         while  ((line = din.readLine())  != null ) {

         }
     } catch ( IOException e) {
         e.printStackTrace();
     }

System.out.println("send end");



        }

}
