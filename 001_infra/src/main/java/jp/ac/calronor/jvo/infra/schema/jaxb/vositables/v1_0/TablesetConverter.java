/*
 * Converts a JAXB-bound VOSI tableset tree into the matching tree of resource.vositables objects,
 * working top-down: the Tableset method converts each TableSchema, which converts each Table,
 * which turns each TableParam into a Column, which converts its data type. Every level copies
 * scalar properties through setters, refills the target's lists with converted children in source
 * order and copies the any-attribute map entry by entry. Fully qualified names keep apart the
 * same-named classes of the two packages. The null-checking methods log a null argument and return
 * null, and a data type of an unhandled subclass ends in IllegalArgumentException.
 */
package jp.ac.calronor.jvo.infra.schema.jaxb.vositables.v1_0;

import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

import jp.ac.calronor.jvo.infra.log.JVOLogger;
import jp.ac.calronor.jvo.infra.resource.vositables.Column;
import jp.ac.calronor.jvo.infra.resource.vositables.DataType;
import jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_1.ForeignKey;
import jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_1.TAPDataType;
import jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_1.TAPType;
import jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_1.Table;
import jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_1.TableDataType;
import jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_1.TableParam;
import jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_1.TableSchema;
import jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_1.VOTableType;

public class TablesetConverter {

    /**
     * Entry point for a whole tree. A null source schema becomes a null entry in the result,
     * because the TableSchema overload returns null for it, so size and order are kept: two
     * schemas in give two entries out, the second still second.
     */
    public jp.ac.calronor.jvo.infra.resource.vositables.Tableset convert(jp.ac.calronor.jvo.infra.schema.jaxb.vositables.v1_0.Tableset vosiTableset) {

        if (vosiTableset == null) {
            JVOLogger.error("param null");
            return null;
        }

        jp.ac.calronor.jvo.infra.resource.vositables.Tableset ret = new jp.ac.calronor.jvo.infra.resource.vositables.Tableset();

        // The JAXB getter shown in Tableset creates this list on demand, so it is normally
        // non-null; the target list is cleared first so it ends up holding exactly the converted
        // schemas.
        List<jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_1.TableSchema> list = vosiTableset.getSchema();
        if (list != null) {
            ret.getSchema().clear();
            for (int ii = 0; ii < list.size(); ii++) {
                ret.getSchema().add(convert(list.get(ii)));
            }
        }

        // Entries go into the map the target already holds, after clearing it, with keys kept in
        // their namespace-qualified QName form.
        Map<QName, String> map = vosiTableset.getOtherAttributes();
        if (map != null) {
            ret.getOtherAttributes().clear();
            for (Map.Entry<QName, String> e : map.entrySet()) {
                ret.getOtherAttributes().put(e.getKey(), e.getValue());
            }
        }

        return ret;
    }

    /**
     * Copies the schema's description, name, title and utype, then converts each table through the
     * Table overload, keeping order; a null table becomes a null entry.
     */
    public jp.ac.calronor.jvo.infra.resource.vositables.TableSchema convert(jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_1.TableSchema vosiTableSchema) {

        if (vosiTableSchema == null) {
            JVOLogger.error("param null");
            return null;
        }

        jp.ac.calronor.jvo.infra.resource.vositables.TableSchema ret = new jp.ac.calronor.jvo.infra.resource.vositables.TableSchema();

        ret.setDescription(vosiTableSchema.getDescription());
        ret.setName(vosiTableSchema.getName());
        ret.setTitle(vosiTableSchema.getTitle());
        ret.setUtype(vosiTableSchema.getUtype());

        List<jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_1.Table> list = vosiTableSchema.getTable();
        if (list != null) {
            ret.getTableList().clear();
            for (int ii = 0; ii < list.size(); ii++) {
                ret.getTableList().add(convert(list.get(ii)));
            }
        }


        // Same attribute copy as at the tableset level, so unmapped attributes of the schema
        // element reach the result.
        Map<QName, String> map = vosiTableSchema.getOtherAttributes();
        if (map != null) {
            ret.getOtherAttributes().clear();
            for (Map.Entry<QName, String> e : map.entrySet()) {
                ret.getOtherAttributes().put(e.getKey(), e.getValue());
            }
        }

        return ret;
    }

    public ForeignKey convert(ForeignKey foreignkey){
        return null;
    }
    /**
     * Same pattern one level down: description, name, title, type and utype are copied as they
     * are, and each TableParam goes through the Column overload chosen by its static type.
     */
    public jp.ac.calronor.jvo.infra.resource.vositables.Table convert(jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_1.Table table) {
        if (table == null) {
            JVOLogger.error("param null");
            return null;
        }

        jp.ac.calronor.jvo.infra.resource.vositables.Table ret = new jp.ac.calronor.jvo.infra.resource.vositables.Table();

        ret.setDescription(table.getDescription());
        ret.setName(table.getName());
        ret.setTitle(table.getTitle());
        ret.setType(table.getType());
        ret.setUtype(table.getUtype());

        List<jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_1.TableParam> list = table.getColumn();
        if (list != null) {
            ret.getColumnList().clear();
            for (int ii = 0; ii < list.size(); ii++) {
                ret.getColumnList().add(convert(list.get(ii)));
            }
        }

        Map<QName, String> map = table.getOtherAttributes();
        if (map != null) {
            ret.getOtherAttributes().clear();
            for (Map.Entry<QName, String> e : map.entrySet()) {
                ret.getOtherAttributes().put(e.getKey(), e.getValue());
            }
        }

        return ret;
    }

    /**
     * Builds a Column from a TableParam. The data type is converted first, through the overload
     * matching the declared type of getDataType(), so a missing data type is logged and left null
     * on the column. Flags are plain strings and are copied without conversion.
     */
    public jp.ac.calronor.jvo.infra.resource.vositables.Column convert(jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_1.TableParam tableparam) {
        if (tableparam == null) {
            JVOLogger.error("param null");
            return null;
        }

        jp.ac.calronor.jvo.infra.resource.vositables.Column ret = new jp.ac.calronor.jvo.infra.resource.vositables.Column();

        ret.setDataType(convert(tableparam.getDataType()));
        ret.setDescription(tableparam.getDescription());
        ret.setName(tableparam.getName());
        ret.setStd(tableparam.isStd());
        ret.setUcd(tableparam.getUcd());
        ret.setUnit(tableparam.getUnit());
        ret.setUtype(tableparam.getUtype());

        List<String> list = tableparam.getFlag();
        if (list != null) {
            ret.getFlagList().clear();
            for (int ii = 0; ii < list.size(); ii++) {
                ret.getFlagList().add(list.get(ii));
            }
        }

        Map<QName, String> map = tableparam.getOtherAttributes();
        if (map != null) {
            ret.getOtherAttributes().clear();
            for (Map.Entry<QName, String> e : map.entrySet()) {
                ret.getOtherAttributes().put(e.getKey(), e.getValue());
            }
        }
        return ret;
    }

    /**
     * Copies the fields shared by all data types: arraysize, delim, extended schema, extended
     * type, the text value and any extra attributes. The TAPType and VOTableType paths both build
     * their result from this one.
     */
    public jp.ac.calronor.jvo.infra.resource.vositables.DataType convert(jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_1.DataType datatype) {
        if (datatype == null) {
            JVOLogger.error("param null");
            return null;
        }

        jp.ac.calronor.jvo.infra.resource.vositables.DataType ret = new jp.ac.calronor.jvo.infra.resource.vositables.DataType();

        ret.setArraysize(datatype.getArraysize());
        ret.setDelim(datatype.getDelim());
        ret.setExtendedSchema(datatype.getExtendedSchema());
        ret.setExtendedType(datatype.getExtendedType());
        ret.setValue(datatype.getValue());

        Map<QName, String> map = datatype.getOtherAttributes();
        if (map != null) {
            ret.getOtherAttributes().clear();
            for (Map.Entry<QName, String> e : map.entrySet()) {
                ret.getOtherAttributes().put(e.getKey(), e.getValue());
            }
        }
        return ret;
    }

    /**
     * TableDataTypeに対応するDataTypeを作る
     * @param tableDataType
     */
    public jp.ac.calronor.jvo.infra.resource.vositables.DataType convert(jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_1.TableDataType tableDataType) {
        // Dispatches on the runtime class: a TAPDataType goes to the TAP path and a VOTableType to
        // the VOTable path, and each cast makes the compiler bind the more specific overload
        // rather than call this method again. Any other subclass is logged and rejected with
        // IllegalArgumentException, so a new data-type subclass needs its own branch here.
        if (tableDataType == null) {
            JVOLogger.error("param null");
            return null;
        }

        if(tableDataType instanceof TAPDataType){
            return convert((TAPDataType)tableDataType);

        }else if(tableDataType instanceof VOTableType){
            return convert((VOTableType)tableDataType);
        }

        JVOLogger.error("unsupported class className [" + tableDataType.getClass().getCanonicalName() + "]");
        throw new IllegalArgumentException("unsupported class className [" + tableDataType.getClass().getCanonicalName() + "]");
    }


    /**
     * TAPDataTypeに対応するDataTypeを作る
     * ※xsi:typeが TAPTypeのときのみ有効
     * @param tapDataType
     */
    public jp.ac.calronor.jvo.infra.resource.vositables.DataType convert(jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_1.TAPDataType tapDataType) {
        // Only the TAPType subclass is handled; any other TAPDataType is logged and rejected with
        // IllegalArgumentException.
        if (tapDataType == null) {
            JVOLogger.error("param null");
            return null;
        }

        if(tapDataType instanceof TAPType){
            TAPType tap = (TAPType)tapDataType;
            return convert(tap);
        }

        JVOLogger.error("unsupported class className [" + tapDataType.getClass().getCanonicalName() + "]");
        throw new IllegalArgumentException("unsupported class className [" + tapDataType.getClass().getCanonicalName() + "]");
    }

    /**
     * TAPTypeに対応するDataTypeを作る
     * @param tapType
     */
    public jp.ac.calronor.jvo.infra.resource.vositables.DataType convert(jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_1.TAPType tapType) {
        // The upcast to the vodataservice DataType makes the compiler choose the shared-field
        // overload; without it the call would resolve to this same method and recurse without end.
        // The object created just before is replaced by that result, and only the TAP-specific
        // size is added on top.
        if (tapType == null) {
            JVOLogger.error("param null");
            return null;
        }

        jp.ac.calronor.jvo.infra.resource.vositables.DataType ret = new jp.ac.calronor.jvo.infra.resource.vositables.DataType();

        ret = convert((jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_1.DataType)tapType);

        ret.setSize(tapType.getSize());

        return ret;
    }

    /**
     * VOTableTypeに対応するDataTypeを作る
     * @param votableType
     */
    public jp.ac.calronor.jvo.infra.resource.vositables.DataType convert(jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_1.VOTableType votableType) {
        // Uses the same upcast as the TAPType path, so the result carries only the shared DataType
        // fields and nothing else is set.
        if (votableType == null) {
            JVOLogger.error("param null");
            return null;
        }

        jp.ac.calronor.jvo.infra.resource.vositables.DataType ret = new jp.ac.calronor.jvo.infra.resource.vositables.DataType();

        ret = convert((jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_1.DataType)votableType);
        return ret;
    }
}
