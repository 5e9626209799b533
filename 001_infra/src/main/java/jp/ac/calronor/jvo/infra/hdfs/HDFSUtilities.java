/*
 * Wraps HDFS file operations around one Configuration: copying files in and out, making and
 * deleting directories, and listing a directory. Each method rejects a null path with a logged
 * IllegalArgumentException. It then resolves the FileSystem from the path's scheme through
 * getFileSystem(conf). None of the methods closes the FileSystem, so callers finish a series of
 * operations before calling FileSystem.closeAll(). Listing turns each entry's Path into a
 * slash-joined string through the recursive pair of createAbsoluteHDFSPath methods.
 */
package jp.ac.calronor.jvo.infra.hdfs;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import jp.ac.calronor.jvo.infra.log.JVOLogger;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FileStatus;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.FileUtil;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.fs.PathFilter;

/**
 * HDFS操作Utitilities。
 * <p>
 * FileSystem.close()を実行すると、別オブジェクトから close後の参照ができない。
 * 一連の処理が終了した後に、FileSystem.closeAll()を実行する。
 * </p>
 */
public class HDFSUtilities {

    /**
     * 設定情報。
     */
    private Configuration conf;

    /**
     * コンストラクタ。
     */
    public HDFSUtilities() {
        // new Configuration() loads the default and site resources found on the classpath.
        this(new Configuration());
    }

    /**
     * コンストラクタ。
     * 
     * @param conf conf
     */
    public HDFSUtilities(Configuration conf) {
        if (conf == null) {
            JVOLogger.error("conf is null");
            throw new IllegalArgumentException("conf is null");
        }

        this.conf = conf;
    }

    /**
     * ローカルからHDFSへコピーする。
     * 
     * @param fLocalPath コピー元ローカルパス(File Local Path)
     * @param toHDFSPath コピー先HDFSパス(To HDFS Path)
     * @param overwrite grant overwrite
     * @throws IOException IOException
     */
    public void copyLocalToHDFS(String fLocalPath, String toHDFSPath, boolean overwrite) throws IOException {

        if (fLocalPath == null) {
            JVOLogger.error("fLocalPath is null");
            throw new IllegalArgumentException("fLocalPath is null");
        }

        if (toHDFSPath == null) {
            JVOLogger.error("toHDFSPath is null");
            throw new IllegalArgumentException("toHDFSPath is null");
        }

        Path localPath = new Path(fLocalPath);
        Path hdfsPath = new Path(toHDFSPath);

        // The file system comes from the destination path, so a fully qualified URI selects its
        // own cluster and a bare path uses the configured default.
        FileSystem fs = hdfsPath.getFileSystem(conf);

        // The first argument, false, keeps the local source file after the copy.
        fs.copyFromLocalFile(false, overwrite, localPath, hdfsPath);
    }

    /**
     * HDFSからローカルへコピーする。
     * 
     * @param fHDFSPath コピー元HDFSパス(From HDFS Path)
     * @param toLocalPath コピー先ローカルパス(To Local Path)
     * @throws IOException IOException
     */
    @SuppressWarnings("deprecation")
    public void copyHDFSToLocal(String fHDFSPath, String toLocalPath) throws IOException {

        if (fHDFSPath == null) {
            JVOLogger.error("fHDFSPath is null");
            throw new IllegalArgumentException("fHDFSPath is null");
        }

        if (toLocalPath == null) {
            JVOLogger.error("toLocalPath is null");
            throw new IllegalArgumentException("toLocalPath is null");
        }

        Path hdfsPath = new Path(fHDFSPath);

        // Here the file system is taken from the source path, because the destination is a plain
        // local File.
        FileSystem fs = hdfsPath.getFileSystem(conf);
        
        // The false argument keeps the HDFS source after the copy.
        FileUtil.copy(fs, hdfsPath, new File(toLocalPath), false, conf);
    }

    /**
     * ディレクトリ作成。
     * 
     * @param hDFSPath 作成先HDFSパス(HDFS Path)
     * @throws IOException IOException
     */
    public void createHDFSDir(String hDFSPath) throws IOException {

        if (hDFSPath == null) {
            JVOLogger.error("hDFSPath is null");
            throw new IllegalArgumentException("hDFSPath is null");
        }

        Path hdfsPath = new Path(hDFSPath);

        FileSystem fs = hdfsPath.getFileSystem(conf);
        // mkdirs also creates any missing parent directories; its boolean result is ignored.
        fs.mkdirs(hdfsPath);
    }

    /**
     * ディレクトリ削除。
     * 
     * @param hDFSPath 削除対象HDFSパス(HDFS Path)
     * @throws IOException IOException
     */
    public void deleteHDFSDir(String hDFSPath) throws IOException {

        if (hDFSPath == null) {
            JVOLogger.error("hDFSPath is null");
            throw new IllegalArgumentException("hDFSPath is null");
        }

        Path hdfsPath = new Path(hDFSPath);

        FileSystem fs = hdfsPath.getFileSystem(conf);
        // Deletes the path recursively right away, leaving cached FileSystem objects open.
        fs.delete(hdfsPath, true);
    }

    /**
     * フォルダ内のファイルリスト取得。
     * 
     * @param hDFSPath 調査対象HDFSパス(HDFS Path)
     * @return 取得ファイル名のArray
     * @throws IOException IOException
     */
    public String[] getHDFSFileList(String hDFSPath) throws IOException {
        // A null filter makes the overload call listStatus without filtering.
        return this.getHDFSFileList(hDFSPath, null);
    }

    /**
     * フォルダ内のファイルリスト取得。
     * 
     * @param hDFSPath 調査対象HDFSパス(HDFS Path)
     * @param filter フィルター
     * @return 取得ファイル名のArray
     * @throws IOException IOException
     */
    public String[] getHDFSFileList(String hDFSPath, PathFilter filter) throws IOException {

        if (hDFSPath == null) {
            JVOLogger.error("hDFSPath is null");
            throw new IllegalArgumentException("hDFSPath is null");
        }

        Path hdfsPath = new Path(hDFSPath);

        FileSystem fs = hdfsPath.getFileSystem(conf);

        FileStatus[] stats = null;

        if (filter == null) {
            stats = fs.listStatus(new Path(hDFSPath));
        } else {
            stats = fs.listStatus(new Path(hDFSPath), filter);
        }

        List<String> fList = new ArrayList<String>();
        // A null result from listStatus leaves the list empty, so the method returns an empty
        // array instead of failing.
        if (stats != null) {
            for (int ii = 0; ii < stats.length; ii++) {
                Path path = stats[ii].getPath();
                // Only the path part is kept; the scheme and authority of the listed entry are
                // dropped.
                String pathStr = this.createAbsoluteHDFSPath(path);
                fList.add(pathStr);
            }
        }

        return fList.toArray(new String[0]);
    }

    /*
     * 絶対パスの取得。
     */
    private String createAbsoluteHDFSPath(Path path) {
        // Example: for /user/a/b.txt the name is b.txt, and the recursion starts from /user/a.
        String name = path.getName();
        Path dir = path.getParent();
        return this.createAbsoluteHDFSPath(dir, name);
    }

    /*
     * 絶対パスの取得。
     */
    private String createAbsoluteHDFSPath(Path dir, String name) {
        // Recursion stops once the root's parent, which is null, is reached, and the accumulated
        // name is returned.
        if (dir == null) return name;
        // Continuing the example, dirs a, user and root turn b.txt into a/b.txt, then
        // user/a/b.txt, then /user/a/b.txt, because the root's empty name supplies the leading
        // slash.
        name = dir.getName() + "/" + name;
        dir = dir.getParent();

        return this.createAbsoluteHDFSPath(dir, name);
    }

}
