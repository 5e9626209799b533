package jp.ac.calronor.jvo.infra.data.votable;

import java.io.File;

/**
 * VOTableのデータ
 *
 */
public class VOTableString {

    /**
     * VOTableの文字列
     */
    private String votable;
    
    /**
     * tabledata(binary以外)
     */
    private File[] data;
    
    /**
     * コンストラクタ
     * @param votable -- VOTableの文字列
     * @param data -- tabledata
     */
    public VOTableString(String votable, File[] data) {
        // The array is stored as given, not copied. null means no tabledata files.
        this.votable = votable;
        this.data = data;
    }
    
    /**
     * tabledataの数を返す
     * @return
     */
    public int getDataCount() {
        if (this.data == null) {
            return 0;
        }
        return this.data.length;
    }
    
    /**
     * idx番目のdataのパスをかえす
     * @param ind -- インデックス
     * @return パス
     */
    public File getData(int ind) {
        // No bounds check: ind must be from 0 to getDataCount()-1. A null array throws here even
        // for 0.
        return this.data[ind];
    }
    
    /**
     * VOTableの文字列を返す
     */
    @Override
    public String toString() {
        return this.votable;
    }
    
}
