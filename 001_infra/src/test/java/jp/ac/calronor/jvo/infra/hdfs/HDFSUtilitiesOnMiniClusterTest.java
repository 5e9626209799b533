/*
 * Starts a one-datanode MiniDFSCluster and runs HDFSUtilities through a full cycle. It makes a
 * directory, copies two local files in, and lists them with and without a PathFilter. It then
 * copies one file back and compares its bytes, deletes the directory and confirms it is gone. The
 * cluster is shared by the class and shut down after all tests.
 */
package jp.ac.calronor.jvo.infra.hdfs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.nio.file.Files;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.fs.PathFilter;
import org.apache.hadoop.hdfs.MiniDFSCluster;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * HDFSUtilities をプロセス内の HDFS (MiniDFSCluster) で動かす。
 */
public class HDFSUtilitiesOnMiniClusterTest {

	private static Configuration conf;
	private static MiniDFSCluster cluster;

	@BeforeClass
	public static void startCluster() throws Exception {
		conf = new Configuration();
		// One datanode, formatted at start, with no rack list.
		cluster = new MiniDFSCluster(conf, 1, true, null);
	}

	@AfterClass
	public static void stopCluster() {
		cluster.shutdown();
	}

	@Test
	public void copiesListsAndDeletes() throws Exception {
		// The root carries the cluster's hdfs URI, while getHDFSFileList returns bare paths
		// without scheme or host.
		String root = cluster.getFileSystem().getUri() + "/tmp/test/";
		// The local files live in a temporary directory under the working directory.
		File local = Files.createTempDirectory(new File(".").toPath(), "hdfs").toFile();
		Files.write(new File(local, "a.txt").toPath(), "abc".getBytes("UTF-8"));
		Files.write(new File(local, "b.dat").toPath(), "xyz".getBytes("UTF-8"));

		HDFSUtilities u = new HDFSUtilities(conf);
		u.createHDFSDir(root + "dir");
		u.copyLocalToHDFS(new File(local, "a.txt").getAbsolutePath(), root + "dir/a.txt", false);
		u.copyLocalToHDFS(new File(local, "b.dat").getAbsolutePath(), root + "dir/b.dat", false);

		assertArrayEquals(new String[] {"/tmp/test/dir/a.txt", "/tmp/test/dir/b.dat"}, u.getHDFSFileList(root + "dir"));
		// The filter keeps names ending in .txt, so b.dat is dropped.
		assertArrayEquals(new String[] {"/tmp/test/dir/a.txt"}, u.getHDFSFileList(root + "dir", new PathFilter() {
			public boolean accept(Path path) {
				return path.getName().endsWith(".txt");
			}
		}));

		File back = new File(local, "a.copy");
		u.copyHDFSToLocal(root + "dir/a.txt", back.getAbsolutePath());
		assertEquals("abc", new String(Files.readAllBytes(back.toPath()), "UTF-8"));

		u.deleteHDFSDir(root + "dir");
		assertFalse(FileSystem.get(conf).exists(new Path(root + "dir")));
	}
}
