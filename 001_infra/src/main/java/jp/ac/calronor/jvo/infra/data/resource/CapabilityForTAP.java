/*
 * Extends the capability with four lists describing a TAP service: data models, query languages,
 * output formats and upload methods. Each list stays null until its add method first runs. Every
 * accessor follows the same pattern: while the list is null, the count getter returns 0, the index
 * getter returns null and the array getter returns an empty array.
 */
package jp.ac.calronor.jvo.infra.data.resource;

import java.util.ArrayList;
import java.util.List;

/**
 * CapabilityForTAP<br>
 * VOResource（1.0）仕様で記述されるCapabilityのうち、TAP関連が設定されている場合に利用される。<br>
 * Capabilityクラスを継承。
 */
public class CapabilityForTAP extends Capability{
    /** DataModelの一覧 */
    private List<DataModelType> dataModel;
    /** Languageの一覧 */
    private List<Language> language;
    /** OutputFormatの一覧 */
    private List<OutputFormat> outputFormat;
    /** UploadMethodの一覧 */
    private List<UploadMethod> uploadMethod;

    /**
     * The count is the bound for the index getters, so callers looping from 0 to this value never
     * touch the null list.
     */
    public int getDataModelCount(){
        if(dataModel == null){
            return 0;
        }else{
            return this.dataModel.size();
        }
    }

    /**
     * Returns null only when nothing was added. Once the list exists, an index outside its size
     * throws IndexOutOfBoundsException.
     */
    public DataModelType getDataModel(int idx){
        if(dataModel == null){
            return null;
        }else{
            return dataModel.get(idx);
        }
    }

    /**
     * Each call builds a new array, so replacing its elements does not alter the stored list.
     */
    public DataModelType[] getDataModel(){
        if(dataModel == null){
            return new DataModelType[0];
        }else{
            return this.dataModel.toArray(new DataModelType[0]);
        }
    }

    /**
     * Null and repeated entries are not filtered. Each call appends, so adding the same model
     * twice counts as two.
     */
    public void addDataModel(DataModelType dataModel){
        if(this.dataModel == null){
            this.dataModel = new ArrayList<DataModelType>();
        }
        this.dataModel.add(dataModel);
    }

    public int getLanguageCount(){
        if(language == null){
            return 0;
        }else{
            return this.language.size();
        }
    }

    public Language getLanguage(int idx){
        if(language == null){
            return null;
        }else{
            return this.language.get(idx);
        }
    }

    public Language[] getLanguage(){
        if(language == null){
            return new Language[0];
        }else{
            return this.language.toArray(new Language[0]);
        }
    }

    public void addLanguage(Language language){
        if(this.language == null){
            this.language = new ArrayList<Language>();
        }
        this.language.add(language);
    }

    public int getOutputFormatCount(){
        if(outputFormat == null){
            return 0;
        }else{
            return this.outputFormat.size();
        }
    }

    public OutputFormat getOutputFormat(int idx){
        if(outputFormat == null){
            return null;
        }else{
            return this.outputFormat.get(idx);
        }
    }

    public OutputFormat[] getOutputFormat(){
        if(outputFormat == null){
            return new OutputFormat[0];
        }else{
            return this.outputFormat.toArray(new OutputFormat[0]);
        }
    }

    public void addOutputFormat(OutputFormat outputFormat){
        if(this.outputFormat == null){
            this.outputFormat = new ArrayList<OutputFormat>();
        }
        this.outputFormat.add(outputFormat);
    }

    public int getUploadMethodCount(){
        if(uploadMethod == null){
            return 0;
        }else{
            return this.uploadMethod.size();
        }
    }

    public UploadMethod getUploadMethod(int idx){
        if(uploadMethod == null){
            return null;
        }else{
            return this.uploadMethod.get(idx);
        }
    }

    public UploadMethod[] getUploadMethod(){
        if(uploadMethod == null){
            return new UploadMethod[0];
        }else{
            return this.uploadMethod.toArray(new UploadMethod[0]);
        }
    }

    /**
     * The service type reported by the inherited getServiceTypeName still comes from the standard
     * identifier, not from this class or from these lists being filled.
     */
    public void addUploadMethod(UploadMethod uploadMethod){
        if(this.uploadMethod == null){
            this.uploadMethod = new ArrayList<UploadMethod>();
        }
        this.uploadMethod.add(uploadMethod);
    }
}
