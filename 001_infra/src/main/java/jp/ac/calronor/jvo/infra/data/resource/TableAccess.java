/*
 * Capability subtype, through TAPCapRestriction, that holds four lists: data models, languages,
 * output formats and upload methods. Each list stays null until its first add, and all four share
 * one accessor pattern. While a list is null, its count is 0, its indexed getter returns null and
 * its array getter returns an empty array.
 */
package jp.ac.calronor.jvo.infra.data.resource;

import java.util.ArrayList;
import java.util.List;

public class TableAccess extends TAPCapRestriction {

    private List<DataModelType>     dataModel;
    private List<Language>          language;
    private List<OutputFormat>      outputFormat;
    private List<UploadMethod>      uploadMethod;

    //---------------------------------------- datamodel
    public int getDataModelCount() {
        if (dataModel == null) {
            return 0;
        }
        return dataModel.size();
    }

    /**
     * Returns null only when nothing has been added; once the list exists, an out-of-range idx
     * throws IndexOutOfBoundsException.
     */
    public DataModelType getDataModel(int idx) {
        if (dataModel == null) {
            return null;
        }
        return dataModel.get(idx);
    }

    /**
     * Each call returns a new array, so replacing its slots leaves this list unchanged; the
     * elements themselves are shared.
     */
    public DataModelType[] getDataModel() {
        if (dataModel == null) {
            return new DataModelType[0];
        }
        return dataModel.toArray(new DataModelType[0]);
    }

    /**
     * Creates the list on the first call; duplicates and null entries are kept as given.
     */
    public void addDataModel(DataModelType dataModel) {
        if (this.dataModel == null) {
            this.dataModel = new ArrayList<DataModelType>();
        }
        this.dataModel.add(dataModel);
    }

    //---------------------------------------- language
    public int getLanguageCount() {
        if (language == null) {
            return 0;
        }
        return language.size();
    }

    public Language getLanguage(int idx) {
        if (language == null) {
            return null;
        }
        return language.get(idx);
    }

    public Language[] getLanguage() {
        if (language == null) {
            return new Language[0];
        }
        return language.toArray(new Language[0]);
    }

    /**
     * Lazy creation works as in addDataModel; output formats and upload methods below follow the
     * same rules.
     */
    public void addLanguage(Language language) {
        if (this.language == null) {
            this.language = new ArrayList<Language>();
        }
        this.language.add(language);
    }

    //---------------------------------------- output format
    public int getOutputFormatCount() {
        if (outputFormat == null) {
            return 0;
        }
        return outputFormat.size();
    }

    public OutputFormat getOutputFormat(int idx) {
        if (outputFormat == null) {
            return null;
        }
        return outputFormat.get(idx);
    }

    public OutputFormat[] getOutputFormat() {
        if (outputFormat == null) {
            return new OutputFormat[0];
        }
        return outputFormat.toArray(new OutputFormat[0]);
    }

    public void addOutputFormat(OutputFormat outputFormat) {
        if (this.outputFormat == null) {
            this.outputFormat = new ArrayList<OutputFormat>();
        }
        this.outputFormat.add(outputFormat);
    }

    //---------------------------------------- uploadmethod
    public int getUploadMethodCount() {
        if (uploadMethod == null) {
            return 0;
        }
        return uploadMethod.size();
    }

    public UploadMethod getUploadMethod(int idx) {
        if (uploadMethod == null) {
            return null;
        }
        return uploadMethod.get(idx);
    }

    public UploadMethod[] getUploadMethod() {
        if (uploadMethod == null) {
            return new UploadMethod[0];
        }
        return uploadMethod.toArray(new UploadMethod[0]);
    }

    public void addUploadMethod(UploadMethod uploadMethod) {
        if (this.uploadMethod == null) {
            this.uploadMethod = new ArrayList<UploadMethod>();
        }
        this.uploadMethod.add(uploadMethod);
    }
}
