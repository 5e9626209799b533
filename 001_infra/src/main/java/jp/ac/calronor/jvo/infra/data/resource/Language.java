package jp.ac.calronor.jvo.infra.data.resource;

import java.util.ArrayList;
import java.util.List;

/**
 * A query language of a TAP service, with its versions in insertion order. The version list is
 * null until the first addVersion; count is 0 and the array is empty until then.
 */
public class Language {

    private String name;
    private String description;
    private List<Version> version;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    //---------------------------------------- version
    public int getVersionCount() {
        if (version == null) {
            return 0;
        }
        return version.size();
    }

    public Version getVersion(int idx) {
        if (version == null) {
            return null;
        }
        return version.get(idx);
    }

    public Version[] getVersion() {
        if (version == null) {
            return new Version[0];
        }
        return version.toArray(new Version[0]);
    }

    public void addVersion(Version version) {
        if (this.version == null) {
            this.version = new ArrayList<Version>();
        }
        this.version.add(version);
    }
}
