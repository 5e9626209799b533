/*
 * Generates a WSDL file whose schema section imports every XML schema file named by the nested
 * filesets and filelists. Ant builds the task first: it calls createFileSet, createFileList and
 * setDummyWsdl while reading the build file, and only then calls execute. execute collects the
 * schema paths, then writes WSDL_HEAD, one xsd:import per path, and WSDL_TAIL to the dummywsdl
 * file. The portType, binding and service in the output are fixed placeholders with no operations,
 * so the file carries only the imported types.
 */
package jp.ac.calronor.jvo.infra.ant;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;
import org.apache.tools.ant.types.FileList;
import org.apache.tools.ant.types.FileSet;

/**
 * Antのタスク．Axis classgen ant タスクの前処理を行う．<br>
 */
public class AxisClientConfPrepTask extends Task {

    /** FileSetリスト */
    private ArrayList filesets = new ArrayList();
    /** FileListリスト */
    private ArrayList filelists = new ArrayList();
    /** クライアントstubを作成するWSDLファイルを出力するファイル名 */
    private String dummyWsdl = null;

    /** WSDLファイルヘッダ */
    private final static String WSDL_HEAD =
        "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n" +
        "<wsdl:definitions\n" +
        "  targetNamespace=\"http://dummy/\"\n" +
        "  xmlns:impl=\"http://dummy/\"\n" +
        "  xmlns:wsdl=\"http://schemas.xmlsoap.org/wsdl/\"\n" +
        "  xmlns:wsdlsoap=\"http://schemas.xmlsoap.org/wsdl/soap/\"\n" +
        "  xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\">\n" +
        "  <wsdl:types>\n" +
        "    <xsd:schema\n" +
        "      elementFormDefault=\"qualified\"\n" +
        "      targetNamespace=\"http://dummy/\">\n";

    /** WSDLファイルフッタ */
    private final static String WSDL_TAIL =
        "    </xsd:schema>\n" +
        "  </wsdl:types>\n" +
        "  <wsdl:portType name=\"Dummy\"/>\n" +
        "  <wsdl:binding name=\"DummySoapBinding\" type=\"impl:Dummy\">\n" +
        "    <wsdlsoap:binding style=\"rpc\"\n" +
        "      transport=\"http://schemas.xmlsoap.org/soap/http\"/>\n" +
        "  </wsdl:binding>\n" +
        "  <wsdl:service name=\"DummyService\">\n" +
        "    <wsdl:port\n" +
        "      binding=\"impl:DummySoapBinding\" name=\"Dummy\">\n" +
        "      <wsdlsoap:address location=\"http://dummy\"/>\n" +
        "    </wsdl:port>\n" +
        "  </wsdl:service>\n" +
        "</wsdl:definitions>\n";

    /**
     * コンストラクタ．<br>
     */
    public AxisClientConfPrepTask() {
    }

    /**
     * FileSetオブジェクトを作成する．<br>
     * @return FileSetオブジェクト
     */
    public FileSet createFileSet() {
        // Ant configures the nested fileset only after this method returns the object, so keeping
        // this reference is enough for execute to see its final settings.
        FileSet fs = new FileSet();
        filesets.add(fs);
        return fs;
    }

    /**
     * FileListオブジェクトを作成する．<br>
     * @return FileListオブジェクト
     */
    public FileList createFileList() {
        // Works the same way as createFileSet, for nested filelist elements; each call adds
        // another list.
        FileList fl = new FileList();
        filelists.add(fl);
        return fl;
    }

    /**
     * dummywsdl属性の値を設定する．<br>
     * @param dummyWsdl クライアントstubを作成するWSDLファイルを出力するファイル名
     */
    public void setDummyWsdl(String dummyWsdl) {
        this.dummyWsdl = dummyWsdl;
    }

    /**
     * 実行<br>
     * @exception BuildException タスク例外
     * @see org.apache.tools.ant.Task#execute()
     */
    public void execute() throws BuildException {
        // The attribute is required and is checked before any scanning, so a missing dummywsdl
        // fails the build without touching the file system.
        if (dummyWsdl == null) {
            throw new BuildException("dummywsdl attribute is not set",
                                     getLocation());
        }
        // Paths are collected in declaration order: first all matches of every fileset, then every
        // filelist entry. The imports in the output follow this order.
        ArrayList schemaFiles = new ArrayList();
        Iterator filesetIter = filesets.iterator();
        while (filesetIter.hasNext()) {
            FileSet fs = (FileSet)filesetIter.next();
            // Each path is the base directory joined with the relative name. For example, dir
            // "/src/xsd" and included file "a/b.xsd" give "/src/xsd/a/b.xsd" on a system whose
            // separator is "/".
            String dir =
                fs.getDir(getProject()).getPath();
            String[] files =
                fs.getDirectoryScanner(getProject()).getIncludedFiles();
            for (int j = 0; j < files.length; j++) {
                schemaFiles.add(dir + File.separator + files[j]);
            }
        }
        Iterator filelistIter = filelists.iterator();
        while (filelistIter.hasNext()) {
            FileList fl = (FileList)filelistIter.next();
            String dir =
                fl.getDir(getProject()).getPath();
            // Filelist names are taken as written in the build file; unlike the fileset branch, no
            // directory scan decides which names are kept.
            String[] files = fl.getFiles(getProject());
            for (int j = 0; j < files.length; j++) {
                schemaFiles.add(dir + File.separator + files[j]);
            }
        }
        try {
            // Any existing file at this path is overwritten. The writer encodes in UTF-8 to match
            // the encoding that WSDL_HEAD declares.
            BufferedWriter writer =
                new BufferedWriter(new OutputStreamWriter(
                    new FileOutputStream(dummyWsdl), "UTF-8"));
            writer.write(WSDL_HEAD);
            Iterator schemaIter = schemaFiles.iterator();
            while (schemaIter.hasNext()) {
                // The imports must be written after WSDL_HEAD and before WSDL_TAIL, because the
                // head opens the xsd:schema element and the tail closes it. Every import uses the
                // same namespace value.
                writer.write
                    ("      <xsd:import\n" +
                     "        schemaLocation=\"" + schemaIter.next() + "\"\n" +
                     "        namespace=\"http://dummy\"/>\n");
            }
            writer.write(WSDL_TAIL);
            writer.close();
        } catch (IOException e) {
            // Any I/O failure while opening or writing becomes a BuildException that carries the
            // cause and the task's location in the build file.
            throw new BuildException("can't create dummy WSDL file",
                                     e, getLocation());
        }
    }
}
