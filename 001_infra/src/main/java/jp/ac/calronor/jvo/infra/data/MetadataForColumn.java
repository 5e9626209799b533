/*
 * A mutable bean holding one column's VOTable attributes as raw strings, plus two flags. Setters
 * only store and getters only return, so nothing is parsed, trimmed or validated. Any attribute
 * that was never set reads back as null.
 */
package jp.ac.calronor.jvo.infra.data;

/**
 * VOTableのFIELD・PARAMが表すカラムのメタデータを保持するクラス。<br>
 * input は問い合わせの入力パラメータ（名前が "INPUT:" で始まるPARAM）、output は結果のカラムを表す。
 */
public class MetadataForColumn {

    /** 名前（name属性） */
    private String name;
    /** 単位（unit属性） */
    private String unit;
    /** UCD（ucd属性） */
    private String ucd;
    /** ID（ID属性） */
    private String id;
    /** データ型（datatype属性） */
    private String datatype;
    /** 精度（precision属性） */
    private String precision;
    /** 表示幅（width属性） */
    private String width;
    /** utype属性 */
    private String utype;
    /** 配列サイズ（arraysize属性） */
    private String arraysize;
    /** 説明（DESCRIPTION要素） */
    private String description;
    /** 入力パラメータであるか */
    private boolean input;
    /** 出力カラムであるか */
    private boolean output;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUcd() {
        return ucd;
    }

    public void setUcd(String ucd) {
        this.ucd = ucd;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Datatype, precision, width and arraysize stay text exactly as given, so callers must parse
     * them and handle null or malformed values themselves.
     */
    public String getDatatype() {
        return datatype;
    }

    public void setDatatype(String datatype) {
        this.datatype = datatype;
    }

    public String getPrecision() {
        return precision;
    }

    public void setPrecision(String precision) {
        this.precision = precision;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getUtype() {
        return utype;
    }

    public void setUtype(String utype) {
        this.utype = utype;
    }

    public String getArraysize() {
        return arraysize;
    }

    public void setArraysize(String arraysize) {
        this.arraysize = arraysize;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Both flags start false and are set independently. A column can therefore be marked input,
     * output, both or neither, and nothing here enforces a choice.
     */
    public boolean getInput() {
        return input;
    }

    public void setInput(boolean input) {
        this.input = input;
    }

    public boolean getOutput() {
        return output;
    }

    public void setOutput(boolean output) {
        this.output = output;
    }
}
