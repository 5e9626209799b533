/*
 * Runs AxisClientConfPrepTask through Ant, using a generated build file that declares it with
 * taskdef and passes it a fileset and a filelist. The test first writes three schema files and one
 * text file under v14, then runs the default target. It then parses dummy.wsdl and checks that it
 * has one xsd:import for each selected schema, in order, giving each file's absolute path.
 */
package jp.ac.calronor.jvo.infra.ant;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.PrintWriter;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.tools.ant.Project;
import org.apache.tools.ant.ProjectHelper;
import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

/**
 * taskdef で宣言したタスクを Ant がビルドファイルから動かし、XSD を import するダミー WSDL を書く。
 */
public class AxisClientConfPrepTaskTest {

	@Test
	public void antRunsTheTaskFromABuildFile() throws Exception {
		// A relative directory, so the files land under the directory the test runs in.
		File dir = new File("v14").getAbsoluteFile();
		new File(dir, "xsd").mkdirs();
		new File(dir, "more").mkdirs();
		// notes.txt is not matched by the *.xsd pattern, so only three of the four files should be
		// imported.
		for (String f : new String[] { "xsd/a.xsd", "xsd/b.xsd", "xsd/notes.txt", "more/c.xsd" }) {
			try (PrintWriter w = new PrintWriter(new File(dir, f))) {
				w.println("<xsd:schema xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"/>");
			}
		}
		File build = new File(dir, "build.xml");
		try (PrintWriter w = new PrintWriter(build)) {
			w.println("<project name=\"v14\" default=\"prep\">");
			w.println("  <taskdef name=\"axisprep\" classname=\"jp.ac.calronor.jvo.infra.ant.AxisClientConfPrepTask\"/>");
			w.println("  <target name=\"prep\">");
			w.println("    <axisprep dummywsdl=\"${basedir}/dummy.wsdl\">");
			w.println("      <fileset dir=\"xsd\" includes=\"*.xsd\"/>");
			w.println("      <filelist dir=\"more\" files=\"c.xsd\"/>");
			w.println("    </axisprep>");
			w.println("  </target>");
			w.println("</project>");
		}
		Project project = new Project();
		project.init();
		project.setBaseDir(dir);	// surefire のシステムプロパティ basedir より優先
		ProjectHelper.configureProject(project, build);
		// The default target is prep, which runs the axisprep task once.
		project.executeTarget(project.getDefaultTarget());

		Document wsdl = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(dir, "dummy.wsdl"));
		NodeList imports = wsdl.getElementsByTagName("xsd:import");
		assertEquals(3, imports.getLength());
		// The fileset entries a and b come first, then c from the filelist, and the loop checks
		// that order.
		String[] expected = { "xsd/a.xsd", "xsd/b.xsd", "more/c.xsd" };
		for (int i = 0; i < 3; i++) {
			// schemaLocation must equal the absolute path of each file.
			assertEquals(new File(dir, expected[i]).getPath(),
					imports.item(i).getAttributes().getNamedItem("schemaLocation").getNodeValue());
		}
	}
}
