/*
 * Exercises HDFSUtilities against an HDFS instance reached through a fixed test root. Each test
 * writes small local files with FileUtilities, moves them to or from HDFS, and checks the result
 * either through the utility's listing or directly through Hadoop's FileSystem and FileUtil. Each
 * scenario runs in its own try block, where an expected IOException or IllegalArgumentException
 * counts as a pass and any other exception fails the test. Cleanup in finally blocks marks HDFS
 * paths with deleteOnExit, then calls FileSystem.closeAll, which closes the cached file systems
 * and so carries out those deletions; it also removes the local files.
 */
package jp.ac.calronor.jvo.infra.hdfs;

import java.io.File;
import java.io.IOException;

import jp.ac.calronor.jvo.infra.io.FileUtilities;
import jp.ac.calronor.jvo.infra.log.JVOLogger;

import junit.framework.TestCase;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FileStatus;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.FileUtil;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.fs.PathFilter;

public class HDFSUtilitiesTest extends TestCase {
	/**
	 * Shared by every test and must end with a slash, because file names are appended to it
	 * directly; for example, the root plus "dir" forms the directory path.
	 */
	private static final String HDFSTEST_ROOT = "hdfs://hdfs-test.example:18020/tmp/test/";
	/**
	 * One configuration for the whole test instance, passed both to HDFSUtilities and to
	 * Path.getFileSystem so that both resolve the same file system.
	 */
	private Configuration conf = new Configuration();

	/**
	 * ファイルのコピー(Local=>HDFS : HDFS => Local)
	 */
	public void testCopyLocalToHDFS() {

		HDFSUtilities u = new HDFSUtilities(conf);
		FileSystem fs = null;
		String fLocalPath = null;
		String toHDFSPath = null;
		// #### Input,Output
		try {
			u.createHDFSDir(HDFSTEST_ROOT);
			String fileName = "test_hdfsutil.txt";
			String data = "abc";
			FileUtilities.writeText(fileName, data);

			fLocalPath = fileName;
			toHDFSPath = HDFSTEST_ROOT + fileName;
			u.copyLocalToHDFS(fLocalPath, toHDFSPath, false);

			// check
			Path hdfsPath = new Path(toHDFSPath);
			fs = hdfsPath.getFileSystem(conf);
			// Listing a path that names a single file is expected to return that file alone.
			String[] files = u.getHDFSFileList(toHDFSPath);
			assertEquals(files.length, 1);

			System.out.println(files[0]);
			System.out.println(fileName);
			// split with limit 4 on the URI yields the scheme, an empty part, the authority and
			// the rest, so index 3 is the path after the authority; with a leading slash added it
			// matches the absolute, scheme-free form the listing is expected to return.
			assertEquals(files[0], "/" + HDFSTEST_ROOT.split("/", 4)[3]
					+ fileName);

			String toLocalPath = fileName + ".copy";
			hdfsPath = new Path(toHDFSPath);
			FileUtil.copy(fs, hdfsPath, new File(toLocalPath), false, conf);
			// Line breaks are stripped so that the comparison depends only on the written content,
			// not on how readText ends lines.
			assertEquals(data,FileUtilities.readText(toLocalPath).replaceAll("\\n", ""));

		} catch (Exception e) {
			e.printStackTrace();
			fail();
		} finally {
			try {
				// HDFS上の作成したファイルを削除
				Path delFspath = new Path(toHDFSPath);
				fs = delFspath.getFileSystem(conf);
				// deleteOnExit only marks the path, and the deletion happens when closeAll below
				// closes the file system, so these two steps must stay in this order.
				fs.deleteOnExit(delFspath);
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				// Localのファイルを削除
				new File(fLocalPath).delete();
				new File(fLocalPath + ".copy").delete();
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				FileSystem.closeAll();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// #### Input,HDFSパス 上書きするとエラーになる
		try {

			String fileName = "test_hdfsutil.txt";
			String data = "abc";
			FileUtilities.writeText(fileName, data);

			fLocalPath = fileName;
			toHDFSPath = HDFSTEST_ROOT + fileName;
			u.copyLocalToHDFS(fLocalPath, toHDFSPath, false);

			// check
			Path hdfsPath = new Path(toHDFSPath);
			fs = hdfsPath.getFileSystem(conf);
			FileStatus[] stats = fs.listStatus(hdfsPath);
			assertEquals(stats.length, 1);
			assertEquals(stats[0].getPath().getName(), fileName);

			// 上書きコピーはエラーになる
			u.copyLocalToHDFS(fLocalPath, toHDFSPath, false);
			// Reached only if the second copy without overwrite onto an existing HDFS file did not
			// throw.
			fail();

		} catch (IOException e) {
			// An IOException from the repeated copy is the expected outcome of this scenario.
			e.printStackTrace();
			assertTrue(true);
		} catch (Exception e) {
			// IOException is caught first because it is a subclass of Exception; any other
			// exception type means the utility failed in a way this scenario does not expect.
			e.printStackTrace();
			fail();
		} finally {
			try {
				// HDFS上の作成したファイルを削除
				Path delFspath = new Path(toHDFSPath);
				fs = delFspath.getFileSystem(conf);
				fs.deleteOnExit(delFspath);
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				// Localのファイルを削除
				new File(fLocalPath).delete();
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				FileSystem.closeAll();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// #### Input,HDFSパス 上書きは許可
		try {

			String fileName = "test_hdfsutil.txt";
			String data = "abc";
			FileUtilities.writeText(fileName, data);

			fLocalPath = fileName;
			toHDFSPath = HDFSTEST_ROOT + fileName;
			u.copyLocalToHDFS(fLocalPath, toHDFSPath, false);

			// check
			Path hdfsPath = new Path(toHDFSPath);
			fs = hdfsPath.getFileSystem(conf);
			FileStatus[] stats = fs.listStatus(hdfsPath);
			assertEquals(stats.length, 1);
			assertEquals(stats[0].getPath().getName(), fileName);

			String toLocalPath = fileName + ".copy";
			hdfsPath = new Path(toHDFSPath);
			FileUtil.copy(fs, hdfsPath, new File(toLocalPath), false, conf);
			assertEquals(data,FileUtilities.readText(toLocalPath).replaceAll("\\n", ""));

			// 上書きコピー可能
			fileName = "test_hdfsutil.txt2";
			data = "AAA";
			FileUtilities.writeText(fileName, data);
			// With the overwrite flag set, the second file replaces the existing one at the same
			// HDFS path, so the listing still shows one entry named after the first local file
			// while its content becomes the second file's data.
			u.copyLocalToHDFS(fileName, toHDFSPath, true);
			// check
			stats = fs.listStatus(hdfsPath);
			assertEquals(stats.length, 1);
			assertEquals(stats[0].getPath().getName(), fLocalPath);
			toLocalPath = fileName + ".copy";
			hdfsPath = new Path(toHDFSPath);
			FileUtil.copy(fs, hdfsPath, new File(toLocalPath), false, conf);
			assertEquals(data,FileUtilities.readText(toLocalPath).replaceAll("\\n", ""));


		} catch (Exception e) {
			e.printStackTrace();
			fail();
		} finally {
			try {
				// HDFS上の作成したファイルを削除
				Path delFspath = new Path(toHDFSPath);
				fs = delFspath.getFileSystem(conf);
				fs.deleteOnExit(delFspath);
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				// Localのファイルを削除
				new File(fLocalPath).delete();
				// Removes the second source file and both downloaded copies from this scenario,
				// whose names are built by appending to the first file name.
				new File(fLocalPath + "2").delete();
				new File(fLocalPath + ".copy").delete();
				new File(fLocalPath + "2.copy").delete();
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				FileSystem.closeAll();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// #### 存在しないローカルファイルを指定するとエラーになる
		try {

			fLocalPath = "unknown.txt";
			toHDFSPath = HDFSTEST_ROOT + fLocalPath;
			// No local file exists under this name, so the copy is expected to throw IOException;
			// nothing is created, hence there is no cleanup block.
			u.copyLocalToHDFS(fLocalPath, toHDFSPath, false);
			fail();

		} catch (IOException e) {
			e.printStackTrace();
			assertTrue(true);
		} catch (Exception e) {
			e.printStackTrace();
			fail();
		}

		// #### 既存ファイルをコピー先に作成しようとするとエラーになる
		try {

			String fileName = "test_hdfsutil.txt";
			String data = "abc";
			FileUtilities.writeText(fileName, data);

			fLocalPath = fileName;

			// Set to the entry that the two copies into the directory are expected to create, so
			// that the finally block marks that file for deletion.
			toHDFSPath = HDFSTEST_ROOT + "test_hdfsutil.txt";

			// Both calls target the directory itself rather than a file path; the test expects the
			// first to place the file under it and the second, without overwrite, to fail with
			// IOException on the existing entry.
			u.copyLocalToHDFS(fLocalPath, HDFSTEST_ROOT, false);
			u.copyLocalToHDFS(fLocalPath, HDFSTEST_ROOT, false);
			fail();

		} catch (IOException e) {
			e.printStackTrace();
			assertTrue(true);
		} catch (Exception e) {
			e.printStackTrace();
			fail();
		} finally {
			try {
				// HDFS上の作成したファイルを削除
				Path delFspath = new Path(toHDFSPath);
				fs = delFspath.getFileSystem(conf);
				fs.deleteOnExit(delFspath);
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				// Localのファイルを削除
				new File(fLocalPath).delete();
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				FileSystem.closeAll();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// #### 引数指定のテスト
		try {

			// A null source with an empty destination must be rejected up front with
			// IllegalArgumentException; the next scenario swaps which argument is null and sets
			// overwrite.
			fLocalPath = null;
			toHDFSPath = "";
			u.copyLocalToHDFS(fLocalPath, toHDFSPath, false);
			fail();

		} catch (IllegalArgumentException e) {
			assertTrue(true);
		} catch (Exception e) {
			e.printStackTrace();
			fail();
		}

		// #### 引数指定のテスト
		try {

			fLocalPath = "";
			toHDFSPath = null;
			u.copyLocalToHDFS(fLocalPath, toHDFSPath, true);
			fail();

		} catch (IllegalArgumentException e) {
			assertTrue(true);
		} catch (Exception e) {
			e.printStackTrace();
			fail();
		}

	}

	/**
	 * HDFSの任意ディレクトリ内のファイルリスト取得
	 */
	public void testGetHDFSFileListString() {
		FileSystem fs = null;
		String toHDFSPath = null;
		HDFSUtilities u = new HDFSUtilities(conf);

		// #### Input,Dir分かるパターン
		try {
			// Clears the root first so that the empty-listing assertion is not affected by files
			// left behind by other tests.
			u.deleteHDFSDir(HDFSTEST_ROOT);

			toHDFSPath = HDFSTEST_ROOT;
			u.createHDFSDir(toHDFSPath);
			String[] files = u.getHDFSFileList(toHDFSPath);
			assertEquals(files.length, 0);

			// コピー
			String fileName1 = "test_hdfsutil1.txt";
			FileUtilities.writeText(fileName1, "");
			u.copyLocalToHDFS(fileName1, toHDFSPath + fileName1, false);

			files = u.getHDFSFileList(toHDFSPath);
			assertEquals(files.length, 1);
			assertEquals(files[0], "/" + HDFSTEST_ROOT.split("/", 4)[3]
					+ fileName1);

			// Filter

			PathFilter filter = null;

			// The filter matches on the file name's prefix, so a prefix equal to the first file's
			// stem keeps that file, while the second prefix matches nothing until the second file
			// is copied.
			filter = getPrefixPathFilter("test_hdfsutil1");
			files = u.getHDFSFileList(toHDFSPath, filter);
			assertEquals(files.length, 1);
			assertEquals(files[0], "/" + HDFSTEST_ROOT.split("/", 4)[3]
					+ fileName1);

			filter = getPrefixPathFilter("test_hdfsutil2");
			files = u.getHDFSFileList(toHDFSPath, filter);
			assertEquals(files.length, 0);

			// コピー2
			String fileName2 = "test_hdfsutil2.txt";
			FileUtilities.writeText(fileName2, "");
			u.copyLocalToHDFS(fileName2, toHDFSPath + fileName2, false);

			// 名前順
			files = u.getHDFSFileList(toHDFSPath);
			assertEquals(files.length, 2);
			assertEquals(files[0], "/" + HDFSTEST_ROOT.split("/", 4)[3]
					+ fileName1);
			assertEquals(files[1], "/" + HDFSTEST_ROOT.split("/", 4)[3]
					+ fileName2);

			filter = getPrefixPathFilter("test_hdfsutil1");
			files = u.getHDFSFileList(toHDFSPath, filter);
			assertEquals(files.length, 1);
			assertEquals(files[0], "/" + HDFSTEST_ROOT.split("/", 4)[3]
					+ fileName1);

			// This prefix is shared by both names, so both entries pass the filter.
			filter = getPrefixPathFilter("test_hdfsutil");
			files = u.getHDFSFileList(toHDFSPath, filter);
			assertEquals(files.length, 2);

			// 存在しないディレクトリは空のリスト
			files = u.getHDFSFileList(toHDFSPath + "unknownDir/");
			assertEquals(files.length, 0);

		} catch (Exception e) {
			e.printStackTrace();
			fail();
		} finally {
			try {
				// HDFS上の作成したファイルを削除
				Path delFspath = new Path(toHDFSPath);
				fs = delFspath.getFileSystem(conf);
				fs.deleteOnExit(delFspath);
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				// Localのファイルを削除
				new File("test_hdfsutil1.txt").delete();
				new File("test_hdfsutil2.txt").delete();
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				FileSystem.closeAll();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// #### 引数指定のテスト
		try {
			// A null path must raise IllegalArgumentException before anything reaches Hadoop.
			u.getHDFSFileList(null);
			fail();

		} catch (IllegalArgumentException e) {
			assertTrue(true);
		} catch (Exception e) {
			e.printStackTrace();
			fail();
		}
		try {
			// Removes the whole test root after all scenarios; a failure here fails the test.
			u.deleteHDFSDir(HDFSTEST_ROOT);
		} catch (Exception e) {
			e.printStackTrace();
			fail();
		}

	}

	/**
	 * ファイルのコピー(Localへ)
	 */
	public void testCopyHDFSToLocal() {

		HDFSUtilities u = new HDFSUtilities(conf);
		String fLocalPath = null;
		String toHDFSPath = null;
		FileSystem fs = null;

		// #### Input,Output
		try {
			u.deleteHDFSDir(HDFSTEST_ROOT);
			u.createHDFSDir(HDFSTEST_ROOT);
			String fileName = "test_hdfsutil.txt";
			String data = "abc";
			FileUtilities.writeText(fileName, data);

			fLocalPath = fileName;
			toHDFSPath = HDFSTEST_ROOT + fileName;
			u.copyLocalToHDFS(fLocalPath, toHDFSPath, false);

			// Round trip: the uploaded file is read back under a new local name so the original is
			// not overwritten, and the content must match.
			u.copyHDFSToLocal(toHDFSPath, fLocalPath + "2");
			assertEquals(data,FileUtilities.readText(fLocalPath + "2").replaceAll("\\n", ""));

		} catch (Exception e) {
			e.printStackTrace();
			fail();
		} finally {
			try {
				// HDFS上の作成したファイルを削除
				Path delFspath = new Path(toHDFSPath);
				fs = delFspath.getFileSystem(conf);
				fs.deleteOnExit(delFspath);
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				// Localのファイルを削除
				new File(fLocalPath).delete();
				new File(fLocalPath + "2").delete();
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				FileSystem.closeAll();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// #### 引数指定のテスト
		try {

			String fHDFSPath = null;
			String toLocalPath = "";
			u.copyHDFSToLocal(fHDFSPath, toLocalPath);
			fail();

		} catch (IllegalArgumentException e) {
			assertTrue(true);
		} catch (Exception e) {
			e.printStackTrace();
			fail();
		}

		// #### 引数指定のテスト
		try {

			String fHDFSPath = "";
			String toLocalPath = null;
			u.copyHDFSToLocal(fHDFSPath, toLocalPath);
			fail();

		} catch (IllegalArgumentException e) {
			assertTrue(true);
		} catch (Exception e) {
			e.printStackTrace();
			fail();
		}
	}

	/**
	 * HDFS上でのdir作成
	 */
	public void testCreateHDFSDir() {
		HDFSUtilities u = new HDFSUtilities(conf);
		String toHDFSPath = null;
		FileSystem fs = null;

		// #### 基本動作
		try {

			String fileName = "test_hdfsutil.txt";
			String data = "abc";
			FileUtilities.writeText(fileName, data);

			// There is no trailing slash here, so the created directory is named dir directly
			// under the root.
			toHDFSPath = HDFSTEST_ROOT + "dir";
			u.createHDFSDir(toHDFSPath);
			// Exactly one entry is expected, which requires the root to hold nothing else at this
			// point; listing a directory returns its children.
			assertEquals(u.getHDFSFileList(HDFSTEST_ROOT).length, 1);
			assertEquals(u.getHDFSFileList(HDFSTEST_ROOT)[0], "/"
					+ HDFSTEST_ROOT.split("/", 4)[3] + "dir");

			u.deleteHDFSDir(toHDFSPath);

		} catch (Exception e) {
			e.printStackTrace();
			fail();
		} finally {
			try {
				FileSystem.closeAll();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// #### 引数指定のテスト
		try {
			u.createHDFSDir(null);
			fail();

		} catch (IllegalArgumentException e) {
			assertTrue(true);
		} catch (Exception e) {
			e.printStackTrace();
			fail();
		}
	}

	/**
	 * HDFS上のファイル削除
	 */
	public void testDeleteHDFSDir() {
		HDFSUtilities u = new HDFSUtilities(conf);
		FileSystem fs = null;
		String fLocalPath = null;
		String toHDFSPath = null;

		// #### 基本動作
		try {

			String fileName = "test_hdfsutil.txt";
			String data = "abc";
			FileUtilities.writeText(fileName, data);

			fLocalPath = fileName;
			toHDFSPath = HDFSTEST_ROOT + fileName;
			u.copyLocalToHDFS(fLocalPath, toHDFSPath, false);

			u.deleteHDFSDir(toHDFSPath);

			// Closes the cached file systems before listing, so the check runs on a fresh
			// instance; a deleted path is expected to list as empty, like any missing path.
			FileSystem.closeAll();
			assertEquals(u.getHDFSFileList(toHDFSPath).length, 0);

		} catch (Exception e) {
			e.printStackTrace();
			fail();
		} finally {
			try {
				// Localのファイルを削除
				new File(fLocalPath).delete();
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				FileSystem.closeAll();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// #### Input,null
		try {
			u.deleteHDFSDir(null);
			fail();

		} catch (IllegalArgumentException e) {
			assertTrue(true);
		} catch (Exception e) {
			e.printStackTrace();
			fail();
		}
		try {
			u.deleteHDFSDir(HDFSTEST_ROOT);
		} catch (Exception e) {
			e.printStackTrace();
			fail();
		}
	}

	/**
	 * Builds a PathFilter that accepts a path when its last name component starts with filePrefix;
	 * for example, the prefix test_hdfsutil1 accepts test_hdfsutil1.txt but not
	 * test_hdfsutil2.txt. Each decision is logged at debug level.
	 */
	private static PathFilter getPrefixPathFilter(final String filePrefix) {
		JVOLogger.debug("MyCatalogExecutor#getPathFilter called.");
		PathFilter filter = new PathFilter() {
			public boolean accept(Path path) {
				JVOLogger.debug(path.getName() + "="
						+ path.getName().startsWith(filePrefix));
				// getName returns only the final component, so the parent directories in the path
				// do not affect matching.
				return path.getName().startsWith(filePrefix);
			}
		};
		return filter;
	}
}
