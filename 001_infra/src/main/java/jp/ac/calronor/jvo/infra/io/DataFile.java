/*
 * Base for file-backed data that keeps a name and an optional extension and builds a filename from
 * them. A null or empty name is normalized to "unknown", and an empty extension to null.
 * Subclasses supply load and save.
 */
package jp.ac.calronor.jvo.infra.io;

import java.io.IOException;

import jp.ac.calronor.jvo.infra.InvalidFormatException;

/**
 * Name:	jp.ac.calronor.jvo.infra.io.DataFile<br>
 * Function:	DataFile ファイルに保存するデータを扱う<br>
 * Memo:	DataFile ファイルに保存するデータを扱う<br>
 */
public abstract class DataFile implements DataEntity {
  protected String name;
  protected String extention;

  // Constructor
  public DataFile() {
    this(null, null);
  }

  public DataFile(String name)  {
    this(name, null);
  }

  public DataFile(String name, String ext) {
    setName(name);
    setExtention(ext);
  }

  // Methods
  public String getName() { 
    return name;
  }

  public void setName(String name) { 
    // Null や空文字の場合は "unknown" とする
    if (name == null || name.equals("")) {
      name = "unknown";
    }
    this.name = name;
  }

  public String getExtention() { 
    return extention;
  }

  public void setExtention(String ext) { 
    // Null は拡張子をもたない または 無効
    if (ext != null && ext.equals("")) {
      ext = null;
    }
    this.extention = ext;
  }

  public String getFilename() { 
    // With name "data" and extension "txt" this gives "data.txt". With no extension it gives
    // "data".
    return (extention == null ? name : name + '.' + extention); 
  }

  // Methods (I/F : DataEntity)
  public abstract void load(String fileName) 
      throws IOException, InvalidFormatException;
  public abstract void save(String fileName) 
      throws IOException;
}
