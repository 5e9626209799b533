/*
 * Writes ccc.txt into a given directory as a line script for cl with a single splot line built
 * from fa, xa and ya; send2.saw2 later feeds dirtmpdir/ccc.txt to cl.
 */
package jp.ac.calronor.jvo.infra.astro.spectrum;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintWriter;

import jp.ac.calronor.jvo.infra.io.JVOFileWriter;
import jp.ac.calronor.jvo.infra.log.JVOLogger;

public class mkflsp {

	public static void splot(String fa,String xa,String ya ,String dirtmpdir)
	{
		// An argument containing a newline, carriage return or semicolon stops the write, so each
		// value stays on the splot line; nothing is written and no exception reaches the caller.
		if (!isSingleArgument(fa) || !isSingleArgument(xa) || !isSingleArgument(ya)) {
			JVOLogger.error("*** No File Made");
			return;
		}

		try{

		String path = dirtmpdir + "/ccc.txt";
			PrintWriter pw = JVOFileWriter.open(path);
			JVOLogger.debug(path);

		    pw.println("");
		    pw.println("noao");
		    pw.println("");
		    pw.println("one");
		    pw.println("");
		    pw.println("");
			// For example, fa spec.fits, xa 100 and ya 200 give "splot spec.fits xmin=100 xmax=200
			// graphic=epsf".
			pw.println("splot " + fa + " xmin="+xa+" xmax="+ya+" graphic=epsf");
			pw.println("");
		    pw.println("");
		    pw.println("logout");

		    pw.close();

		}catch (FileNotFoundException e1){
			e1.printStackTrace();
			JVOLogger.error("*** No File Made");
		}catch (IOException e1){
			e1.printStackTrace();
			JVOLogger.error("*** No File Made");
		}

	}

	private static boolean isSingleArgument(String s) {
		// Null passes this check and is later printed as the word null.
		if (s == null) return true;
		return s.indexOf('\n') < 0 && s.indexOf('\r') < 0 && s.indexOf(';') < 0;
	}

}
