/*
 * Holds one capability of a registry resource: a standard identifier, a description, a list of
 * validation levels and a list of interfaces. Both lists start as null and are created on first
 * use by the setters or add methods, so the count and array getters check for null first.
 * getServiceTypeName classifies the capability from the end of its standard identifier.
 * getInterfaceForParamHTTP walks the interface list through getInterfaceCount and getInterface to
 * filter it.
 */
package jp.ac.calronor.jvo.infra.data.resource;

import java.util.ArrayList;
import java.util.List;

/**
  「Capability」クラス<br>
  VOResource（1.0）仕様で記述されるCapabilityを表す。
 */
public class Capability{
    /** Facility Endpoint */
    private List<Interface> interfaceList;
    /** Validation Level */
    private List<String> validationLevelList;
    /** 説明 */
    private String description;
    /** 標準ID */
    private String standardID;
    /**
     * getServiceTypeName<br>
     * まだ対応していないタイプが存在する場合には、期待するようにサービスタイプが取得できないため注意。<br>
     * @return 事前に対応予定になっているサービスタイプは以下をサポート「TAP」「SIA」「SSA」「SLA」「ConeSearch」だが、これ以外は「Unknown」が返る。
     */
    public String getServiceTypeName(){
        String type = null;
        // Classification is by case-sensitive suffix only. An identifier ending in "/TAP" gives
        // TAP, while one ending in "/tap", or carrying anything after the name such as a fragment,
        // falls through to Unknown.
        if(standardID == null){
            return "Unknown";
        }else if(standardID.endsWith("/TAP")){
            type = "TAP";
        }else if(standardID.endsWith("/SIA")){
            type = "SIA";
        }else if(standardID.endsWith("/SSA")){
            type = "SSA";
        }else if(standardID.endsWith("/ConeSearch")){
            type = "ConeSearch";
        }else if(standardID.endsWith("/SLAP")){
            type = "SLA";
        }else {
            return "Unknown";
        }
        return type;
    }
    /** 空コンストラクタ */
    public Capability(){
    }
    /**
     * Capabilityクラスのコンストラクタ
     * @param validationLevel
     * @param standardID
     * @param description
     */
    public Capability(String[] validationLevel, String standardID, String description){
        // A null array here leaves validationLevelList null, so the count reads 0 until a level is
        // added.
        this.setValidationLevel(validationLevel);
        this.standardID = standardID;
        this.description = description;
    }
    /**
     * Validation Levelの利用数
     * @return int
     */
    public int getValidationLevelCount(){
        if(validationLevelList == null){
            return 0;
        }else{
            return validationLevelList.size();
        }
    }
    /**
     * 複数のValidationLevelを配列として取得
     * @return String[]
     */
    public String[] getValidationLevel(){
        if(validationLevelList == null){
            return new String[0];
        }else{
            return validationLevelList.toArray(new String[0]);
        }
    }
    /**
     * 指定したindexのValidationLevelを取得
     * @param index
     * @return String
     */
    public String getValidationLevel(int index){
        if(validationLevelList == null){
            return null;
        }else{
            // Throws IndexOutOfBoundsException for an index outside 0 to getValidationLevelCount()
            // - 1.
            return validationLevelList.get(index);
        }
    }
    /**
     * Validation Levelを登録
     * @param validationLevel
     */
    public void setValidationLevel(String[] validationLevel){
        if(validationLevel == null){
            return;
        }
        // Replaces any earlier list rather than appending to it. Only empty strings are dropped;
        // null elements are kept. Example: {"0", "", "2"} becomes ["0", "2"], and
        // getValidationLevelCount returns 2.
        validationLevelList = new ArrayList<String>();
        for(int i=0;i<validationLevel.length;i++){
            if(!"".equals(validationLevel[i])){
                validationLevelList.add(validationLevel[i]);
            }
        }
    }
    /**
     * Validation Levelを追加
     * @param validationLevel
     */
    public void addValidationLevel(String validationLevel){
        if(validationLevel == null || "".equals(validationLevel)){
            return;
        }
        if(validationLevelList == null){
            validationLevelList = new ArrayList<String>();
        }
        validationLevelList.add(validationLevel);
    }
    /**
     * StandardIDを取得
     * @return String
     */
    public String getStandardID(){
        return standardID;
    }
    /**
     * StandardIDをセット
     * @param standardID
     */
    public void setStandardID(String standardID){
        this.standardID = standardID;
    }
    /**
     * Capabilityに含まれる説明を取得。
     * @return String Capabilityの説明
     */
    public String getDescription(){
        return description;
    }
    public void setDescription(String description){
        this.description = description;
    }
    /**
     * Capability Interfaceを追加。
     * @param intr
     */
    public void addInterface(Interface intr){
        if(this.interfaceList == null){
            interfaceList = new ArrayList<Interface>();
        }
        this.interfaceList.add(intr);
    }
    /**
     * Interface数を取得
     * @return int
     */
    public int getInterfaceCount(){
        if(interfaceList == null){
            return 0;
        }else{
            return this.interfaceList.size();
        }
    }
    /**
     * Interfaceを取得
     * @param index
     * @return Interface
     */
    public Interface getInterface(int index){
        // There is no null check here, so callers must keep the index below getInterfaceCount(),
        // which is 0 before the first addInterface.
        return this.interfaceList.get(index);
    }
    /**
     * Interfaceを配列で取得
     * @return Interface[]
     */
    public Interface[] getInterface(){
        if(interfaceList == null){
            // Unlike getValidationLevel(), this returns null, not an empty array, when no
            // interface was added.
            return null;
        }else{
            return this.interfaceList.toArray(new Interface[0]);
        }
    }
    /**
     * タイプが「ParamHTTP」のInterfaceを返す。
     * @return Interface[]
     */
    public Interface[] getInterfaceForParamHTTP(){
        List<Interface> list = new ArrayList<Interface>();
        for(int i=0;i<getInterfaceCount();i++) {
            Interface intf = getInterface(i);
            // The type is matched exactly, so an interface whose type is null or differs in case
            // is skipped. The result is an empty array, never null, when nothing matches.
            if("ParamHTTP".equals(intf.getType())) {
                list.add(intf);
            }
        }
        return list.toArray(new Interface[0]);
    }
} // End of 'Capability' class
