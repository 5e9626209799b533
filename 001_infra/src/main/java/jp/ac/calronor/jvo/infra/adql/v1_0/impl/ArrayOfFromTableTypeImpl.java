/*
 * Holds the list of FromTableType entries, which is created empty on first access.
 */
package jp.ac.calronor.jvo.infra.adql.v1_0.impl;

import java.util.ArrayList;
import java.util.List;

/**
 * 結合するテーブル(FromTableType)の配列。
 */
public class ArrayOfFromTableTypeImpl {

    protected List _FromTableType;

    public ArrayOfFromTableTypeImpl() {
    }

    public List getFromTableType() {
        // The live list is returned, so callers add tables by changing it directly.
        if (_FromTableType == null) {
            _FromTableType = new ArrayList();
        }
        return _FromTableType;
    }
}
