/*
 * Resource subtype for a standard record: a lazily created list of endorsed versions, a deprecated
 * text field, and a lazily created list of keys. Before the first add, the count getters return 0
 * and the indexed getters return null. After that, an out-of-range index throws from List.get, and
 * duplicates are kept as added.
 */
package jp.ac.calronor.jvo.infra.data.resource;

import java.util.ArrayList;
import java.util.List;

public class Standard extends Resource {

    private List<EndorsedVersion> endorsedVersion;
    private String                deprecated;
    private List<String>          key;

    //---------------------------------------- EndorsedVersion
    public int getEndorsedVersionCount() {
        if (endorsedVersion == null) {
            return 0;
        }
        return endorsedVersion.size();
    }

    public EndorsedVersion getEndorsedVersion(int idx) {
        if (endorsedVersion == null) {
            return null;
        }
        return endorsedVersion.get(idx);
    }

    public void addEndorsedVersion(EndorsedVersion version) {
        if (endorsedVersion == null) {
            endorsedVersion = new ArrayList<EndorsedVersion>();
        }
        endorsedVersion.add(version);
    }

    public String getDeprecated() {
        return deprecated;
    }

    public void setDeprecated(String deprecated) {
        this.deprecated = deprecated;
    }

    //---------------------------------------- Key
    public int getKeyCount() {
        if (key == null) {
            return 0;
        }
        return key.size();
    }

    public String getKey(int idx) {
        if (key == null) {
            return null;
        }
        return key.get(idx);
    }

    public void addKey(String key) {
        if (this.key == null) {
            this.key = new ArrayList<String>();
        }
        this.key.add(key);
    }
}
