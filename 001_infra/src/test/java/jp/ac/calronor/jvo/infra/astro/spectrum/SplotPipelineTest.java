package jp.ac.calronor.jvo.infra.astro.spectrum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SplotPipelineTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** splot の cl スクリプトを作業フォルダに書き、rmv で作業フォルダを空にする。 */
	@Test
	public void writesClScriptThenClearsFolder() throws Exception {
		File dir = tmp.newFolder("work");
		mkflsp.splot("spec.fits", "4000", "6000", dir.getPath());
		File script = new File(dir, "ccc.txt");
		assertTrue(Files.readAllLines(script.toPath())
				.contains("splot spec.fits xmin=4000 xmax=6000 graphic=epsf"));
		Files.write(new File(dir, "sgi1.eps").toPath(), "%!PS".getBytes());

		rmv.epsfl(dir.getPath());
		assertEquals(0, dir.list().length);
	}
}
