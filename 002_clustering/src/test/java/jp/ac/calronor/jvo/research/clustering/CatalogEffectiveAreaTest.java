package jp.ac.calronor.jvo.research.clustering;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;

public class CatalogEffectiveAreaTest {

	/** 3 秒角間隔の格子カタログで、最初のビンの有効面積と個数を確かめる。 */
	@Test
	public void writesEffectiveAreaOfGrid() throws Exception {
		int inner = 0;
		try (PrintWriter w = new PrintWriter("grid.txt")) {
			w.println("# ra dec");
			for (int i = -30; i <= 30; i++) {
				for (int j = -30; j <= 30; j++) {
					w.printf("%.8f %.8f%n", 150.0 + i * 3.0 / 3600.0 / Math.cos(Math.toRadians(2.0)),
							2.0 + j * 3.0 / 3600.0);
					if ((i * i + j * j) * 9 < 100) {
						inner++;
					}
				}
			}
		}
		CatalogEffectiveArea.main(new String[] { "150", "2", "grid.txt", "4", "10", "10" });

		List<String> lines = Files.readAllLines(new File("earea.dat").toPath());
		String[] bin0 = lines.get(2).trim().split("\\s+");
		// 環帯 0-10 秒角からマスク半径 4 秒角を除いた面積 (arcmin^2)
		assertEquals(Math.PI * (100 - 16) / 3600.0, Double.parseDouble(bin0[2]), 1e-5);
		assertEquals(inner, Integer.parseInt(bin0[4]));
	}
}
