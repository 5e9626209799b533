/*
 * Keeps a text file's content as an array of strings, one element per line. load reads every line
 * with a LineNumberReader into a list and passes the resulting array through importAscii.
 * Subclasses can override importAscii to validate or convert, and it is the only source of
 * InvalidFormatException here. save takes the array from exportAscii and writes each non-null
 * element followed by a line separator. load and save are synchronized on the instance, so they do
 * not interleave on the same object.
 */
package jp.ac.calronor.jvo.infra.io;

import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

import jp.ac.calronor.jvo.infra.InvalidFormatException;
import jp.ac.calronor.jvo.infra.log.JVOLogger;
import jp.ac.calronor.jvo.infra.util.JVOConstants;

/**
 * Name:	jp.ac.calronor.jvo.infra.io.AsciiFile<br>
 */

public class AsciiFile extends DataFile {
    // 文字列配列の情報をファイルとして入出力するためのクラス
    // 基本的には文字列は1つの情報で、改行を含んではならないものとする
    // 改行は保存時にシステムの改行文字によって行なわれ、読み込み時に改行を抽出する

    // Data
    protected String[] ascii;

    // Constructor
    public AsciiFile() {
        this(null, null);
    }

    public AsciiFile(String name) {
        this(name, null);
    }

    public AsciiFile(String name, String extension) {
        super(name, extension);

        // Starting with an empty array, and importAscii replacing null with one, keeps exportAscii
        // from returning null after construction or import.
        this.ascii = new String[0];
    }

    // Methods (I/F)
    public void importAscii(String[] ascii) throws InvalidFormatException {
        // 文字列インスタンスをインポートする
        // また、フォーマットの検査など必要があるならば、このメソッドの中で行なう
        // throws InvalidFormatException
        if (ascii == null)
            ascii = new String[0];

        // The caller's array is stored by reference, so later changes to it show up in what save
        // writes.
        this.ascii = ascii;
    }

    public String[] exportAscii() {
        // Returns the internal array itself, not a copy.
        return ascii;
    }

    // Methods (I/F) for DataEntity
    public void load(String filename) throws IOException, InvalidFormatException {
        // DataEntity の load()
        // 読み込みのエンコードがデフォルトエンコードで行なわれる
        load(filename, JVOConstants.DEFAULT_ENCODING);
    }

    public synchronized void load(String filename, String encoding) throws IOException, InvalidFormatException {
        // 読み込みはファイルの一行を文字列変数のインスタンスとして行う

        // Null は字句解析の終了を表す
        LineNumberReader lr = null;

        if (encoding == null)
            encoding = JVOConstants.DEFAULT_ENCODING;

        ArrayList buffer;
        try {
            // readLine strips \n, \r or \r\n. Because of this, a final line terminator does not
            // produce an extra empty element, and Windows line endings do not leave a trailing \r.
            lr = new LineNumberReader(new InputStreamReader(new FileInputStream(filename), encoding));

            buffer = new ArrayList();
            String line;
            while ((line = lr.readLine()) != null) {
                buffer.add(line);
            }
        } catch (IOException e) {
            // 例外を投げる
            throw e;
        } finally {
            // Closing in finally releases the file even when reading fails. The IOException is
            // still passed to the caller by the rethrow above.
            if (lr != null) {
                lr.close();
                lr = null;
            }
        }

        // Runs only after a successful read, since every IOException is rethrown. Validation in
        // importAscii therefore happens with the file already closed.
        importAscii((String[]) buffer.toArray(new String[buffer.size()]));
    }

    public void save(String filename) throws IOException {
        save(filename, JVOConstants.DEFAULT_ENCODING);
    }

    public synchronized void save(String filename, String encoding) throws IOException {
        // 保存はファイルの一行を文字列の変数のインスタンスとして行う
        // エラー発生時はfinallyブロックで接続を必ず閉じておく
        // また、本メソッドでキャッチしたエラーは呼び元に転送する
        BufferedWriter bw = null;

        if (encoding == null)
            encoding = JVOConstants.DEFAULT_ENCODING;

        // 基本Null処理
        // Nullの行は警告を出して読み飛ばし、例外処理はしない
        String[] lines = exportAscii();
        try {
            bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(filename), encoding));

            for (int i = 0; i < lines.length; i++) {
                if (lines[i] == null) {
                    // The logged line number is the zero-based array index, not a file line
                    // number.
                    JVOLogger.warn("skip data: line number = " + i);
                } else {
                    // newLine writes the platform's line separator, so the same data saved on
                    // different systems can differ in line endings.
                    bw.write(lines[i], 0, lines[i].length());
                    // 行末文字は明示。
                    // 仕様としては行末文字がファイル最終行にあること(改行で終わること)を前提とする
                    bw.newLine();
                }
            }
        } catch (IOException e) {
            // 例外を投げる
            throw e;
        } finally {
            if (bw != null) {
                bw.close();
                bw = null;
            }
        }
    }
}
