/*
 * Translates VOTable documents both ways between the JAXB-bound v1.3 schema classes and the
 * in-memory VOTable model. The walk runs from the root through resources, tables, fields, params,
 * groups, infos, links, values and options. Reading starts at convert(VOTABLE), which resets the
 * id map so that an element with an ID becomes one shared model object however often it is
 * reached; it also writes TABLEDATA rows to a delimited temporary file. Writing starts at
 * convert(VOTable), which takes the model's element map to resolve ref ids and records each JAXB
 * object it creates by ID so later refs can point at it. Table data travels either as two named
 * PARAMs giving a file path and a delimiter, or inline as TABLEDATA built from in-memory records.
 */
package jp.ac.calronor.jvo.infra.data.converter.jaxb.votable.v1_3;

import java.io.IOException;
import java.io.PrintWriter;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.ac.calronor.jvo.infra.data.votable.CoordSystem;
import jp.ac.calronor.jvo.infra.data.votable.DataCSV;
import jp.ac.calronor.jvo.infra.data.votable.DataOnMemory;
import jp.ac.calronor.jvo.infra.data.votable.Table;
import jp.ac.calronor.jvo.infra.data.votable.VOTable;
import jp.ac.calronor.jvo.infra.data.votable.Values;
import jp.ac.calronor.jvo.infra.io.JVOFileWriter;
import jp.ac.calronor.jvo.infra.log.JVOLogger;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_3.AnyTEXT;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_3.CoordinateSystem;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_3.Data;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_3.DataType;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_3.Definitions;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_3.Field;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_3.FieldRef;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_3.Group;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_3.Info;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_3.Link;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_3.Max;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_3.Min;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_3.Option;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_3.Param;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_3.ParamRef;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_3.Resource;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_3.TableData;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_3.Td;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_3.Tr;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_3.VOTABLE;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_3.Yesno;

/**
 * Every convert method shares the two maps below as instance state, so one instance carries them
 * from call to call.
 */
public class VOTableConverter {

    /**
     * Maps an id to a model object. It is null until an entry point runs. convert(VOTABLE)
     * replaces it with a new empty map, and the readers use it to hand back the existing model
     * object when an ID repeats. convert(VOTable) replaces it with the model's own element map,
     * and the writers use it to look up ref targets by id.
     */
    private Map<String, Object> map;  // map from id to Object

    /**
     * Maps an ID to a JAXB object, filled by the writers as they create objects and consulted
     * first when a ref is resolved. It is created once per instance and never cleared, so entries
     * from an earlier document stay visible to a later one converted by the same instance.
     */
    private Map<String, Object> convertedById = new HashMap<String, Object>();  // map from id to JAXB object.

    public VOTableConverter() {

    }


    /**
     * Entry point for reading. The fresh map must be in place before the id-aware readers run,
     * because each of them puts its result into it. For null input it returns null and leaves map
     * as it was.
     */
    public VOTable convert(VOTABLE vot) {
        if (vot == null) {
            return null;
        }

        // initialize mapping object
        this.map = new HashMap<String, Object>();

        // The root itself is not put in map, so a ref to its ID cannot be found there.
        VOTable votable = new VOTable();
        votable.setId(vot.getID());
        votable.setDescription(convert(vot.getDESCRIPTION()));

        // Coordinate systems and params include those declared under DEFINITIONS, after the
        // top-level ones.
        List<CoordinateSystem> lcsys = extractCoordSystem(vot);
        if (lcsys != null) {
            for (int i = 0; i < lcsys.size(); i++) {
                votable.addCoordSystem(convert(lcsys.get(i)));
            }
        }

        List<Param> lparam = extractParam(vot);
        if (lparam != null) {
            for (int i = 0; i < lparam.size(); i++) {
                votable.addParam(convert(lparam.get(i)));
            }
        }
        List<Info> infoList = vot.getINFO();
        if (infoList != null) {
            for (int i = 0; i < infoList.size(); i++) {
                votable.addInfo(convert(infoList.get(i)));
            }
        }

        // Infos inside the mixed COOSYS/GROUP/PARAM list are read too, because convert(VOTable)
        // writes them there and not in the INFO list, so a written document reads back with its
        // infos.
        List<Object> olist = vot.getCOOSYSOrGROUPOrPARAM();
        if (olist != null) {
            for (int i = 0; i < olist.size(); i++) {
                if (olist.get(i) instanceof Info) {
                    votable.addInfo(convert((Info) olist.get(i)));
                }
            }
        }

        // Groups come after params. Their FIELDref and PARAMref targets go through the same id
        // map, so a PARAM reached both directly and through a PARAMref becomes one model object.
        List<Group> lgroup = extractGroup(vot);
        if (lgroup != null) {
            for (int i = 0; i < lgroup.size(); i++) {
                votable.addGroup(convert(lgroup.get(i)));
            }
        }

        // Each resource recurses into its own tables, links and nested resources.
        List<Resource> resourceList = vot.getRESOURCE();
        if (resourceList != null) {

            for (int i = 0; i < resourceList.size(); i++) {
                votable.addResource(convert(resourceList.get(i)));
            }
        }
        return votable;

    }

    /**
     * Entry point for writing. It registers the root under its own ID so refs to it resolve to
     * this object. Coordinate systems, groups, params and infos all go into the single mixed
     * COOSYS/GROUP/PARAM list in that order, and the version attribute is always "1.3".
     */
    public VOTABLE convert(VOTable vot) {
        if (vot == null) {
            return null;
        }

        // If getElementMap returns null, every ref below is skipped, because the writers only
        // resolve refs while map is non-null.
        this.map = vot.getElementMap();

        VOTABLE votOut = new VOTABLE();
        votOut.setID(vot.getId());
        convertedById.put(votOut.getID(), votOut);
        votOut.setVersion("1.3");
        votOut.setDESCRIPTION(convertToAnyTEXT(vot.getDescription()));

        for (int i = 0; i < vot.getCoordSystemCount(); i++) {
            votOut.getCOOSYSOrGROUPOrPARAM().add(convert(vot.getCoordSystem(i)));
        }
        for (int i = 0; i < vot.getGroupCount(); i++) {
            votOut.getCOOSYSOrGROUPOrPARAM().add(convert(vot.getGroup(i)));
        }
        for (int i = 0; i < vot.getParamCount(); i++) {
            votOut.getCOOSYSOrGROUPOrPARAM().add(convert(vot.getParam(i)));
        }

        for (int i = 0; i < vot.getInfoCount(); i++) {
            // Infos are written into the mixed list, not into the VOTABLE's separate INFO list.
            List list = votOut.getCOOSYSOrGROUPOrPARAM();
            list.add(convert(vot.getInfo(i)));
        }


        for (int i = 0; i < vot.getResourceCount(); i++) {
            votOut.getRESOURCE().add(convert(vot.getResource(i)));
        }

        return votOut;
    }

    /**
     * Reads an INFO into the model. If its ID is already in map, the earlier model object is
     * returned unchanged, so the first occurrence's attributes win. Without an ID, a new object is
     * registered under whatever id it reports for itself. The two value slots cross: the JAXB
     * infoValue becomes the model's constructor value, and the JAXB value attribute becomes the
     * model's infoValue.
     */
    public jp.ac.calronor.jvo.infra.data.votable.Info convert(Info info) {
        if (info == null) {
            return null;
        }
        String id = info.getID();
        String name = info.getName();
        String value = info.getInfoValue();
        jp.ac.calronor.jvo.infra.data.votable.Info infoOut = null;
        // A null ID and an empty ID are handled alike, as "no ID".
        if (id == null || "".equals(id)) {
            infoOut = new jp.ac.calronor.jvo.infra.data.votable.Info(name, value);
            map.put(infoOut.getId(), infoOut);
        } else {
            if (map.get(id) != null) {
                infoOut = (jp.ac.calronor.jvo.infra.data.votable.Info) map.get(id);
                return infoOut;
            }
            infoOut = new jp.ac.calronor.jvo.infra.data.votable.Info(id, name, value);
            map.put(id, infoOut);
        }

        infoOut.setUnit(info.getUnit());
        infoOut.setXtype(info.getXtype());
        // getRef() is typed Object, so overload resolution picks convert(Object), which reduces
        // the referenced JAXB element to its ID string.
        if (info.getRef() != null) {
            infoOut.setRef(convert(info.getRef()));
        }
        infoOut.setUcd(info.getUcd());
        infoOut.setUtype(info.getUtype());
        infoOut.setInfoValue(info.getValue());

        return infoOut;
    }

    /**
     * Writes a model Info as a JAXB INFO and records it by ID. The model's value goes to infoValue
     * and its infoValue goes to the value attribute, the reverse of the reader, so a round trip
     * puts each back where it started.
     */
    public Info convert(jp.ac.calronor.jvo.infra.data.votable.Info info) {
        if (info == null) {
            return null;
        }

        Info infoOut = new Info();
        infoOut.setID(info.getId());
        convertedById.put(infoOut.getID(), infoOut);

        infoOut.setName(info.getName());
        infoOut.setInfoValue(info.getValue());
        infoOut.setValue(info.getInfoValue());

        //set as an attribute
        infoOut.setUnit(info.getUnit());
        infoOut.setXtype(info.getXtype());

        // Every writer resolves refs this way. A ref equal to the element's own ID is only logged
        // and left unset. A ref to an element already written reuses that JAXB object. Otherwise
        // the target is fetched from map and written now through convertToElement, which registers
        // it so later refs find it. A target that convertToElement does not handle gives a null
        // ref.
        if (map != null && info.getRef() != null) {

            if (info.getRef().equals(info.getId())) {
                JVOLogger.warn("### warning : self reference found");
            } else if (convertedById.get(info.getRef()) != null) {
                infoOut.setRef(convertedById.get(info.getRef()));
            } else {
                infoOut.setRef(convertToElement(map.get(info.getRef())));
            }
        }

        infoOut.setUcd(info.getUcd());
        infoOut.setUtype(info.getUtype());
        infoOut.setInfoValue(info.getValue());

        return infoOut;
    }


    /**
     * Reads a GROUP, using the same ID check as the other readers. Members are walked in document
     * order, and members of any type other than the four tested are ignored.
     */
    public jp.ac.calronor.jvo.infra.data.votable.Group convert(Group group) {
        if (group == null) {
            return null;
        }
        jp.ac.calronor.jvo.infra.data.votable.Group groupOut = null;

        String id = group.getID();
        if (id == null || "".equals(id)) {
            groupOut = new jp.ac.calronor.jvo.infra.data.votable.Group();
            map.put(groupOut.getId(), groupOut);
        } else {
            if (map.get(id) != null) {
                groupOut = (jp.ac.calronor.jvo.infra.data.votable.Group) map.get(id);
                return groupOut;
            }
            groupOut = new jp.ac.calronor.jvo.infra.data.votable.Group(id);
            map.put(id, groupOut);
        }

        // set information
        groupOut.setName(group.getName());
        if (group.getRef() != null) {
            groupOut.setRef(convert(group.getRef()));
        }
        groupOut.setUcd(group.getUcd());
        groupOut.setUtype(group.getUtype());
        groupOut.setDescription(convert(group.getDESCRIPTION()));

        List list = group.getFIELDrefOrPARAMrefOrPARAM();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) instanceof FieldRef) {
                // The FIELDref target is cast to Field, and a target of any other type throws
                // ClassCastException. Converting it through the Field reader makes the ref and the
                // FIELD it names one model object whenever that field has an ID.
                groupOut.addFieldRef(convert((Field) ((FieldRef) list.get(i)).getRef()));
            } else if (list.get(i) instanceof ParamRef) {
                groupOut.addParamRef(convert((Param) ((ParamRef) list.get(i)).getRef()));
            } else if (list.get(i) instanceof Param) {
                groupOut.addParam(convert((Param) list.get(i)));
            } else if (list.get(i) instanceof Group) {
                // Nested groups recurse, and each one is checked against map by its ID.
                groupOut.addGroup(convert((Group) list.get(i)));
            }
        }

        return groupOut;
    }


    /**
     * Writes members grouped by kind, not in their original order: all FIELDrefs, then PARAMrefs,
     * then PARAMs, then nested GROUPs.
     */
    public Group convert(jp.ac.calronor.jvo.infra.data.votable.Group group) {
        if (group == null) {
            return null;
        }

        Group groupOut = new Group();
        groupOut.setID(group.getId());
        convertedById.put(groupOut.getID(), groupOut);

        groupOut.setName(group.getName());

        if (map != null && group.getRef() != null) {

            if (group.getRef().equals(group.getId())) {
                JVOLogger.warn("### warning : self reference found");
            } else if (convertedById.get(group.getRef()) != null) {
                groupOut.setRef(convertedById.get(group.getRef()));
            } else {
                groupOut.setRef(convertToElement(map.get(group.getRef())));
            }
        }

        groupOut.setUcd(group.getUcd());
        groupOut.setUtype(group.getUtype());

        groupOut.setDESCRIPTION(convertToAnyTEXT(group.getDescription()));

        // Each FIELDref or PARAMref wraps a newly written Field or Param from convertToFieldRef or
        // convertToParamRef.
        for (int i = 0; i < group.getFieldRefCount(); i++) {
            List<Object> list = groupOut.getFIELDrefOrPARAMrefOrPARAM();
            list.add(convertToFieldRef(group.getFieldRef(i)));
        }
        for (int i = 0; i < group.getParamRefCount(); i++) {
            List<Object> list = groupOut.getFIELDrefOrPARAMrefOrPARAM();
            list.add(convertToParamRef(group.getParamRef(i)));
        }
        for (int i = 0; i < group.getParamCount(); i++) {
            List<Object> list = groupOut.getFIELDrefOrPARAMrefOrPARAM();
            list.add(convert(group.getParam(i)));
        }
        for (int i = 0; i < group.getGroupCount(); i++) {
            List<Object> list = groupOut.getFIELDrefOrPARAMrefOrPARAM();
            list.add(convert(group.getGroup(i)));
        }

        return groupOut;
    }


    /**
     * Reads a FIELD. An empty or missing name falls back to the ID: a FIELD with ID "ra" and no
     * name gets the name "ra". The datatype is converted before the ID check, and for a repeated
     * ID the cached field is returned without reading any attribute of this occurrence.
     */
    public jp.ac.calronor.jvo.infra.data.votable.Field convert(Field f) {
        if (f == null) {
            return null;
        }

        jp.ac.calronor.jvo.infra.data.votable.Field fieldOut = null;

        String id = f.getID();
        String name = f.getName();
        if (name == null || "".equals(name)) {
            name = id;
        }
        DataType dtype = f.getDatatype();
        // The schema datatype maps to the model datatype by its XML value string, and null stays
        // null.
        jp.ac.calronor.jvo.infra.data.votable.DataType dtypeOut = convert(dtype);

        if (id == null || "".equals(id)) {
            fieldOut = new jp.ac.calronor.jvo.infra.data.votable.Field(name, dtypeOut);
            map.put(fieldOut.getId(), fieldOut);
        } else {
            if (map.get(id) != null) {
                fieldOut = (jp.ac.calronor.jvo.infra.data.votable.Field) map.get(id);
                return fieldOut;
            }

            fieldOut = new jp.ac.calronor.jvo.infra.data.votable.Field(id, name, dtypeOut);
            map.put(id, fieldOut);
        }

        fieldOut.setUnit(f.getUnit());
        fieldOut.setPrecision(f.getPrecision());
        // Width is an optional BigInteger here and is narrowed with intValue, which keeps only the
        // low 32 bits of a larger number.
        if (f.getWidth() != null) {
            fieldOut.setWidth(f.getWidth().intValue());
        }
        if (f.getRef() != null) {
            fieldOut.setRef(convert(f.getRef()));
        }
        fieldOut.setUcd(f.getUcd());
        fieldOut.setUtype(f.getUtype());
        fieldOut.setArraysize(f.getArraysize());
        fieldOut.setType(f.getType());
        fieldOut.setDescription(convert(f.getDESCRIPTION()));
        // VALUES goes through the ID-checking Values reader, so two fields whose VALUES carry the
        // same ID share one model Values.
        fieldOut.setValues(convert(f.getVALUES()));
        fieldOut.setXtype(f.getXtype());

        return fieldOut;
    }


    /**
     * Writes a model Field. String attributes are set only when they are non-null and non-empty,
     * so an empty unit, ucd or description produces no attribute or element at all. Arraysize and
     * VALUES are always passed through.
     */
    public Field convert(jp.ac.calronor.jvo.infra.data.votable.Field f) {
        if (f == null) {
            return null;
        }

        Field fieldOut = new Field();
        fieldOut.setID(f.getId());
        convertedById.put(fieldOut.getID(), fieldOut);

        fieldOut.setName(f.getName());
        fieldOut.setDatatype(convert(f.getDatatype()));
        // A width of 0 or less counts as unset and is left out. A width of 8 becomes BigInteger 8.
        if (f.getWidth() > 0) {
            fieldOut.setWidth(convertToBigInteger(f.getWidth()));
        }

        if (map != null && f.getRef() != null) {

            if (f.getRef().equals(f.getId())) {
                JVOLogger.warn("### warning : self reference found");
            } else if (convertedById.get(f.getRef()) != null) {
                fieldOut.setRef(convertedById.get(f.getRef()));
            } else {
                fieldOut.setRef(convertToElement(map.get(f.getRef())));
            }
        }

        fieldOut.setArraysize(f.getArraysize());

        if (f.getUnit() != null && !"".equals(f.getUnit())) {
            fieldOut.setUnit(f.getUnit());
        }
        if (f.getPrecision() != null && !"".equals(f.getPrecision())) {
            fieldOut.setPrecision(f.getPrecision());
        }
        if (f.getUcd() != null && !"".equals(f.getUcd())) {
            fieldOut.setUcd(f.getUcd());
        }
        if (f.getUtype() != null && !"".equals(f.getUtype())) {
            fieldOut.setUtype(f.getUtype());
        }
        if (f.getDescription() != null && !"".equals(f.getDescription())) {
            fieldOut.setDESCRIPTION(convertToAnyTEXT(f.getDescription()));
        }
        if (f.getXtype() != null && !"".equals(f.getXtype())) {
            fieldOut.setXtype(f.getXtype());
        }
        if (f.getType() != null && !"".equals(f.getType())) {
            fieldOut.setType(f.getType());
        }
        fieldOut.setVALUES(convert(f.getValues()));

        return fieldOut;
    }

    /**
     * Reads a PARAM by the same scheme as the Field reader, with the param's value passed to the
     * constructor. Unlike that reader, it has no fallback from name to ID and does not read xtype.
     */
    public jp.ac.calronor.jvo.infra.data.votable.Param convert(Param param) {
        if (param == null) {
            return null;
        }
        jp.ac.calronor.jvo.infra.data.votable.Param paramOut = null;

        String id = param.getID();
        String name = param.getName();
        DataType dtype = param.getDatatype();
        String value = param.getParamValue();
        jp.ac.calronor.jvo.infra.data.votable.DataType dtypeOut = convert(dtype);

        if (id == null || "".equals(id)) {
            paramOut = new jp.ac.calronor.jvo.infra.data.votable.Param(name, dtypeOut, value);
            map.put(paramOut.getId(), paramOut);
        } else {
            if (map.get(id) != null) {
                paramOut = (jp.ac.calronor.jvo.infra.data.votable.Param) map.get(id);
                return paramOut;
            }

            paramOut = new jp.ac.calronor.jvo.infra.data.votable.Param(id, name, dtypeOut, value);
            map.put(id, paramOut);
        }

        paramOut.setUnit(param.getUnit());
        paramOut.setPrecision(param.getPrecision());
        if (param.getWidth() != null) {
            paramOut.setWidth(param.getWidth().intValue());
        }
        // The ref becomes an ID string through convert(Object), as in the Info reader.
        if (param.getRef() != null) {
            paramOut.setRef(convert(param.getRef()));
        }
        paramOut.setUcd(param.getUcd());
        paramOut.setUtype(param.getUtype());
        paramOut.setArraysize(param.getArraysize());
        paramOut.setType(param.getType());
        paramOut.setDescription(convert(param.getDESCRIPTION()));
        paramOut.setValues(convert(param.getVALUES()));

        return paramOut;
    }


    /**
     * Writes a model Param as the Field writer does. The value and arraysize are always copied.
     * The other string attributes are copied only when non-empty, and width only when positive.
     */
    public Param convert(jp.ac.calronor.jvo.infra.data.votable.Param param) {
        if (param == null) {
            return null;
        }
        Param paramOut = new Param();
        paramOut.setID(param.getId());
        convertedById.put(paramOut.getID(), paramOut);

        paramOut.setName(param.getName());
        paramOut.setDatatype(convert(param.getDatatype()));
        paramOut.setParamValue(param.getValue());

        // Refs resolve by the rule described in the Info writer.
        if (map != null && param.getRef() != null) {
            if (param.getRef().equals(param.getId())) {
                // self reference found
                JVOLogger.warn("### warning : self reference found");
            } else if (convertedById.get(param.getRef()) != null) {
                paramOut.setRef(convertedById.get(param.getRef()));
            } else {
                paramOut.setRef(convertToElement(map.get(param.getRef())));
            }
        }

        if (param.getUnit() != null && !"".equals(param.getUnit())) {
            paramOut.setUnit(param.getUnit());
        }
        if (param.getPrecision() != null && !"".equals(param.getPrecision())) {
            paramOut.setPrecision(param.getPrecision());
        }
        if (param.getUcd() != null && !"".equals(param.getUcd())) {
            paramOut.setUcd(param.getUcd());
        }
        if (param.getUtype() != null && !"".equals(param.getUtype())) {
            paramOut.setUtype(param.getUtype());
        }
        paramOut.setArraysize(param.getArraysize());
        if (param.getDescription() != null && !"".equals(param.getDescription())) {
            paramOut.setDESCRIPTION(convertToAnyTEXT(param.getDescription()));
        }
        paramOut.setVALUES(convert(param.getValues()));
        if (param.getXtype() != null && !"".equals(param.getXtype())) {
            paramOut.setXtype(param.getXtype());
        }

        if (param.getWidth() > 0) {
            paramOut.setWidth(convertToBigInteger(param.getWidth()));
        }

        return paramOut;
    }


    /**
     * Reads VALUES and checks its ID against map. MIN and MAX each become a value and an inclusive
     * flag, which is true only for Yesno.YES. A missing MIN or MAX still sets (null, false) on the
     * model. Options and their nested options are copied in order.
     */
    public Values convert(jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_3.Values values) {
        if (values == null) {
            return null;
        }
        Values valuesOut = null;

        String id = values.getID();

        if (id == null || "".equals(id)) {
            valuesOut = new Values();
            map.put(valuesOut.getId(), valuesOut);
        } else {
            if (map.get(id) != null) {
                valuesOut = (Values) map.get(id);
                return valuesOut;
            }

            valuesOut = new Values(id);
            map.put(id, valuesOut);
        }
        String maxValue = null;
        boolean maxIncl = false;
        if (values.getMAX() != null) {
            maxValue = values.getMAX().getMaxValue();
            if (values.getMAX().getInclusive().equals(Yesno.YES)) {
                maxIncl = true;
            } else {
                maxIncl = false;
            }
        }
        valuesOut.setMax(maxValue, maxIncl);

        String minValue = null;
        boolean minIncl = false;
        if (values.getMIN() != null) {
            minValue = values.getMIN().getMinValue();
            if (values.getMIN().getInclusive().equals(Yesno.YES)) {
                minIncl = true;
            } else {
                minIncl = false;
            }
        }
        valuesOut.setMin(minValue, minIncl);

        List<Option> loption = values.getOPTION();
        for (int i = 0; i < loption.size(); i++) {
            // Options carry no ID and are never put in map, so each one read here is a new model
            // object.
            valuesOut.addOption(convert(loption.get(i)));
        }

        return valuesOut;
    }

    /**
     * Writes model Values and records it by ID. MIN and MAX are written only when the model holds
     * a value for them, so an inclusive flag on an absent bound is dropped.
     */
    public jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_3.Values convert(Values values) {
        if (values == null) {
            return null;
        }

        jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_3.Values valuesOut = new jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_3.Values();
        valuesOut.setID(values.getId());
        convertedById.put(valuesOut.getID(), valuesOut);

        if (values.getMinValue() != null) {
            valuesOut.setMIN(convertToMin(values));
        }
        if (values.getMaxValue() != null) {
            valuesOut.setMAX(convertToMax(values));
        }

        for (int i = 0; i < values.getOptionCount(); i++) {
            valuesOut.getOPTION().add(convert(values.getOption(i)));
        }

        return valuesOut;
    }


    /**
     * Reads an OPTION's name and value, then recurses into nested OPTIONs to any depth.
     */
    public jp.ac.calronor.jvo.infra.data.votable.Option convert(Option option) {
        if (option == null) {
            return null;
        }

        String name = option.getName();
        String value = option.getOptionValue();
        jp.ac.calronor.jvo.infra.data.votable.Option optionOut
                = new jp.ac.calronor.jvo.infra.data.votable.Option(name, value);

        List<Option> loption = option.getOPTION();
        for (int i = 0; i < loption.size(); i++) {
            optionOut.addOption(convert(loption.get(i)));
        }

        return optionOut;

    }

    /**
     * Writes an Option and its children recursively. Options are not recorded in convertedById, so
     * nothing can ref them.
     */
    public Option convert(jp.ac.calronor.jvo.infra.data.votable.Option option) {
        if (option == null) {
            return null;
        }
        Option optionOut = new Option();

        optionOut.setName(option.getName());
        optionOut.setOptionValue(option.getValue());

        for (int i = 0; i < option.getOptionCount(); i++) {
            optionOut.getOPTION().add(convert(option.getOption(i)));
        }

        return optionOut;
    }


    public jp.ac.calronor.jvo.infra.data.votable.DataType convert(DataType dtype) {
        if (dtype == null) {
            return null;
        }
        jp.ac.calronor.jvo.infra.data.votable.DataType dtypeOut = jp.ac.calronor.jvo.infra.data.votable.DataType.getByName(dtype.value());
        return dtypeOut;
    }

    /**
     * Maps back through the model datatype's toString, which must give a value that the schema
     * enum's fromValue accepts.
     */
    public DataType convert(jp.ac.calronor.jvo.infra.data.votable.DataType dtype) {
        if (dtype == null) {
            return null;
        }
        DataType dtypeOut = DataType.fromValue(dtype.toString());
        return dtypeOut;
    }


    /**
     * Reads a COOSYS and checks its ID against map. Equinox and epoch are copied as they are.
     */
    public CoordSystem convert(CoordinateSystem coordsys) {
        if (coordsys == null) {
            return null;
        }
        CoordSystem coordsysOut = null;
        String id = coordsys.getID();
        if (id == null || "".equals(id)) {
            coordsysOut = new CoordSystem();
            map.put(coordsysOut.getId(), coordsysOut);
        } else {
            if (map.get(id) != null) {
                coordsysOut = (CoordSystem) map.get(id);
                return coordsysOut;
            }
            coordsysOut = new CoordSystem(id);
            map.put(id, coordsysOut);
        }
        // The system name string becomes the model's integer system code through
        // CoordSystem.convert.
        int system = CoordSystem.convert(coordsys.getSystem());
        coordsysOut.setEquinox(coordsys.getEquinox());
        coordsysOut.setEpoch(coordsys.getEpoch());
        coordsysOut.setSystemID(system);

        return coordsysOut;
    }

    /**
     * Writes a COOSYS and records it by ID. getSystemName gives back the schema's string form of
     * the integer code.
     */
    public CoordinateSystem convert(CoordSystem coordsys) {
        if (coordsys == null) {
            return null;
        }
        CoordinateSystem coordsysOut = new CoordinateSystem();
        coordsysOut.setID(coordsys.getId());
        convertedById.put(coordsysOut.getID(), coordsysOut);
        coordsysOut.setEquinox(coordsys.getEquinox());
        coordsysOut.setEpoch(coordsys.getEpoch());
        coordsysOut.setSystem(coordsys.getSystemName());

        return coordsysOut;
    }

    /**
     * Reads a TABLE and checks its ID against map, then reads its infos, links, fields, params and
     * groups, and finally picks the source for its DataCSV. A table with neither the path params
     * nor TABLEDATA still gets a DataCSV, with no path or delimiter set.
     */
    public Table convert(jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_3.Table t) {
        if (t == null) {
            return null;
        }
        Table tableOut = null;
        String id = t.getID();
        if (id == null || "".equals(id)) {
            tableOut = new Table();
            map.put(tableOut.getId(), tableOut);
        } else {
            if (map.get(id) != null) {
                tableOut = (Table) map.get(id);
                return tableOut;
            }
            tableOut = new Table(id);
            map.put(id, tableOut);
        }
        tableOut.setName(t.getName());
        if (t.getRef() != null) {
            tableOut.setRef(convert(t.getRef()));
        }
        tableOut.setUcd(t.getUcd());
        tableOut.setUtype(t.getUtype());
        if (t.getNrows() != null) {
            // nrows is an optional BigInteger, narrowed with longValue.
            tableOut.setNrows(t.getNrows().longValue());
        }

        tableOut.setDescription(convert(t.getDESCRIPTION()));

        // both INFO and TABLE/INFO are added as infos
        List<Info> linfo = new ArrayList<Info>(t.getINFO());
        // addAll works on the copy, so the JAXB table's own INFO list is left unchanged.
        linfo.addAll(t.getTableINFO());
        for (int i = 0; i < linfo.size(); i++) {
            tableOut.addInfo(convert(linfo.get(i)));
        }

        List<Link> llink = t.getLINK();
        for (int i = 0; i < llink.size(); i++) {
            tableOut.addLink(convert(llink.get(i)));
        }

        // extractField leaves out PARAMs, which are read separately below.
        List<Field> lfield = extractField(t);
        for (int i = 0; i < lfield.size(); i++) {
            tableOut.addField(convert(lfield.get(i)));
        }

        String datapath = null;
        String delimiter = null;
        List<Param> lparam = extractParam(t);
        for (int i = 0; i < lparam.size(); i++) {
            // The reserved PNAME_DATAPATH and PNAME_DELIMITER params are also kept as ordinary
            // model params. The table writer skips them by name, so they are not written twice.
            // Names must match exactly, and if a name repeats, the last value wins.
            tableOut.addParam(convert(lparam.get(i)));
            if (lparam.get(i).getName() != null) {
                if (lparam.get(i).getName().equals(VOTable.PNAME_DATAPATH)) {
                    datapath = lparam.get(i).getParamValue();
                } else if (lparam.get(i).getName().equals(VOTable.PNAME_DELIMITER)) {
                    delimiter = lparam.get(i).getParamValue();
                }
            }
        }

        List<Group> lgroup = extractGroup(t);
        for (int i = 0; i < lgroup.size(); i++) {
            tableOut.addGroup(convert(lgroup.get(i)));
        }


        Data data = t.getDATA();
        DataCSV dataCsv = new DataCSV();
        // Both reserved params must be present before the data is taken to live in the external
        // file; any TABLEDATA is then not read. With only one of them, control falls through to
        // TABLEDATA.
        if (datapath != null && delimiter != null) {
            dataCsv.setDelimiter(delimiter);
            dataCsv.setDataPath(datapath);
        } else if (data != null && data.getTABLEDATA() != null) {
            PrintWriter pw = null;
            try {
                delimiter = "|";
                // The temporary file name comes from JVOFileWriter for this converter. Its path is
                // stored in the DataCSV, and the file is not removed here.
                String fileTmp = JVOFileWriter.getTempFilename(this);
                pw = JVOFileWriter.open(fileTmp);
                TableData tdata = data.getTABLEDATA();
                for (int i = 0; i < tdata.getTR().size(); i++) {
                    Tr tr = tdata.getTR().get(i);
                    for (int j = 0; j < tr.getTD().size(); j++) {
                        if (j > 0) {
                            pw.print(delimiter);
                        }
                        Td td = tr.getTD().get(j);
                        if (td.getValue() != null) {
                            pw.print(td.getValue());
                        }
                    }
                    pw.println("");
                    // Each row is flushed as soon as it is written.
                    pw.flush();
                }
                if (pw != null) {
                    pw.close();
                }

                dataCsv.setDelimiter(delimiter);
                dataCsv.setDataPath(fileTmp);
            } catch (IOException e) {
                JVOLogger.error("*** error : " + e.getMessage(), e);
                throw new IllegalStateException(e.getMessage(), e);
            } finally {
                if (pw != null) {
                    pw.close();
                }
            }

        }


        // The DataCSV is linked back to its table before it is attached.
        dataCsv.setParentTable(tableOut);
        tableOut.setData(dataCsv);

        return tableOut;
    }

    /**
     * Writes a model Table and records it by ID. Infos go only to the table-level INFO list.
     * Fields, then params, then groups follow any data params in the FIELD/PARAM/GROUP list.
     */
    public jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_3.Table convert(Table t) {
        if (t == null) {
            return null;
        }
        jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_3.Table tableOut = new jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_3.Table();
        tableOut.setID(t.getId());
        convertedById.put(tableOut.getID(), tableOut);

        tableOut.setName(t.getName());
        if (map != null && t.getRef() != null) {
            if (t.getRef().equals(t.getId())) {
                JVOLogger.warn("### warning : self reference found");
            } else if (convertedById.get(t.getRef()) != null) {
                tableOut.setRef(convertedById.get(t.getRef()));
            } else {
                tableOut.setRef(convertToElement(map.get(t.getRef())));
            }
        }
        tableOut.setUcd(t.getUcd());
        tableOut.setUtype(t.getUtype());

        tableOut.setDESCRIPTION(convertToAnyTEXT(t.getDescription()));

        // An empty DATA element is set first. It stays when the data is a DataCSV, absent, or of
        // any other type; only a DataOnMemory replaces it.
        tableOut.setDATA(new Data());

        // if there is DataCSV object, set path and delimiter
        if (t.getData() != null) {
            if (t.getData() instanceof DataCSV) {
                DataCSV data = (DataCSV) t.getData();
                String path = data.getDataPath();
                String delimiter = data.getDelimiter();
                Param pathParam = new Param();
                Param delimiterParam = new Param();
                pathParam.setName(VOTable.PNAME_DATAPATH);
                pathParam.setParamValue(path);
                delimiterParam.setName(VOTable.PNAME_DELIMITER);
                delimiterParam.setParamValue(delimiter);
                // The path and delimiter PARAMs are placed ahead of every field, so a reader finds
                // them among the table's params and uses the file instead of inline data.
                tableOut.getFIELDOrPARAMOrGROUP().add(pathParam);
                tableOut.getFIELDOrPARAMOrGROUP().add(delimiterParam);
            } else if (t.getData() instanceof DataOnMemory) {
                DataOnMemory data = (DataOnMemory) t.getData();
                // If reading the records fails, the DataOnMemory writer returns null and the table
                // ends up with no DATA element.
                tableOut.setDATA(convert(data));
            }
        }


        for (int i = 0; i < t.getInfoCount(); i++) {
            tableOut.getTableINFO().add(convert(t.getInfo(i)));
        }

        for (int i = 0; i < t.getLinkCount(); i++) {
            tableOut.getLINK().add(convert(t.getLink(i)));
        }

        for (int i = 0; i < t.getFieldCount(); i++) {
            jp.ac.calronor.jvo.infra.data.votable.Field field = t.getField(i);
            tableOut.getFIELDOrPARAMOrGROUP().add(convert(field));
        }

        for (int i = 0; i < t.getParamCount(); i++) {
            jp.ac.calronor.jvo.infra.data.votable.Param param = t.getParam(i);
            // Comparing with the constant on the left keeps a param with a null name from
            // throwing.
            if (VOTable.PNAME_DATAPATH.equals(param.getName()) || VOTable.PNAME_DELIMITER.equals(param.getName())) {
                // data path and delimiter params are skipped
            } else {
                tableOut.getFIELDOrPARAMOrGROUP().add(convert(param));
            }
        }

        for (int i = 0; i < t.getGroupCount(); i++) {
            tableOut.getFIELDOrPARAMOrGROUP().add(convert(t.getGroup(i)));
        }

        return tableOut;
    }

    /**
     * Builds TABLEDATA with one TR per record and one TD per array slot, so rows differ in length
     * wherever records do. An IOException from record access is logged and null is returned, while
     * the table reader throws on its I/O failures.
     */
    public Data convert(DataOnMemory data) {

        if (data == null) {
            return null;
        }

        try {
            Data dataOut = new Data();
            TableData tdata = new TableData();
            dataOut.setTABLEDATA(tdata);
            List<Tr> trList = tdata.getTR();
            for (int i = 0; i < data.countRecord(); i++) {
                String[] record = data.getRecord(i);

                Tr tr = new Tr();
                trList.add(tr);
                List<Td> tdList = tr.getTD();

                // Each record value is set as the TD text as it is, including null.
                for (int j = 0; j < record.length; j++) {
                    Td td = new Td();
                    td.setValue(record[j]);
                    tdList.add(td);
                }

            }
            return dataOut;

        } catch (IOException e) {
            JVOLogger.error("*** error : " + e.getMessage(), e);
        }

        return null;

    }


    /**
     * Reads a LINK and checks its ID against map. Only its value and title are copied.
     */
    public jp.ac.calronor.jvo.infra.data.votable.Link convert(Link link) {
        if (link == null) {
            return null;
        }
        jp.ac.calronor.jvo.infra.data.votable.Link linkOut = null;
        String id = link.getID();
        if (id == null || "".equals(id)) {
            linkOut = new jp.ac.calronor.jvo.infra.data.votable.Link();
            map.put(linkOut.getId(), linkOut);
        } else {
            if (map.get(id) != null) {
                linkOut = (jp.ac.calronor.jvo.infra.data.votable.Link) map.get(id);
                return linkOut;
            }

            linkOut = new jp.ac.calronor.jvo.infra.data.votable.Link(id);
            map.put(id, linkOut);
        }
        linkOut.setLinkValue(link.getValue());
        linkOut.setTitle(link.getTitle());

        return linkOut;
    }

    /**
     * Writes a Link with its title and value and records it by ID so refs can reuse it.
     */
    public Link convert(jp.ac.calronor.jvo.infra.data.votable.Link link) {
        if (link == null) {
            return null;
        }

        Link linkOut = new Link();
        linkOut.setID(link.getId());
        convertedById.put(linkOut.getID(), linkOut);
        linkOut.setTitle(link.getTitle());
        linkOut.setValue(link.getLinkValue());

        return linkOut;
    }

    /**
     * Reads a RESOURCE and checks its ID against map. Groups, coordinate systems and params come
     * from the mixed COOSYS/GROUP/PARAM list and infos from the resource INFO list. Nested
     * resources (recursively), links and tables come from the LINK/TABLE/RESOURCE list. Unlike the
     * root reader, it adds no DEFINITIONS entries.
     */
    public jp.ac.calronor.jvo.infra.data.votable.Resource convert(Resource resource) {
        if (resource == null) {
            return null;
        }
        jp.ac.calronor.jvo.infra.data.votable.Resource resourceOut = null;
        String id = resource.getID();
        if (id == null || "".equals(id)) {
            resourceOut = new jp.ac.calronor.jvo.infra.data.votable.Resource();
            map.put(resourceOut.getId(), resourceOut);
        } else {
            if (map.get(id) != null) {
                resourceOut = (jp.ac.calronor.jvo.infra.data.votable.Resource) map.get(id);
                return resourceOut;
            }
            resourceOut = new jp.ac.calronor.jvo.infra.data.votable.Resource(id);
            map.put(id, resourceOut);
        }

        resourceOut.setName(resource.getName());
        resourceOut.setUtype(resource.getUtype());
        resourceOut.setType(resource.getType());
        resourceOut.setDescription(convert(resource.getDESCRIPTION()));

        List<Group> lgroup = extractGroup(resource);
        for (int i = 0; i < lgroup.size(); i++) {
            resourceOut.addGroup(convert(lgroup.get(i)));
        }
        List<CoordinateSystem> lcsys = extractCoordSystem(resource);
        for (int i = 0; i < lcsys.size(); i++) {
            resourceOut.addCoordSystem(convert(lcsys.get(i)));
        }
        List<Param> lparam = extractParam(resource);
        for (int i = 0; i < lparam.size(); i++) {
            resourceOut.addParam(convert(lparam.get(i)));
        }

        List<Info> linfo = resource.getResourceINFO();
        for (int i = 0; i < linfo.size(); i++) {
            resourceOut.addInfo(convert(linfo.get(i)));
        }

        List<Resource> lresource = extractResource(resource);
        for (int i = 0; i < lresource.size(); i++) {
            resourceOut.addResource(convert(lresource.get(i)));
        }

        List<Link> llink = extractLink(resource);
        for (int i = 0; i < llink.size(); i++) {
            resourceOut.addLink(convert(llink.get(i)));
        }

        List<jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_3.Table> ltable = extractTable(resource);
        for (int i = 0; i < ltable.size(); i++) {
            resourceOut.addTable(convert(ltable.get(i)));
        }

        return resourceOut;
    }

    /**
     * Writes children by kind, not in their original order: coordinate systems, groups and params
     * into the first mixed list; infos into the resource INFO list; then all nested resources, all
     * links and all tables into the second mixed list. A document that interleaved TABLE and
     * RESOURCE elements comes back with those kinds regrouped.
     */
    public Resource convert(jp.ac.calronor.jvo.infra.data.votable.Resource resource) {
        if (resource == null) {
            return null;
        }
        Resource resourceOut = new Resource();
        resourceOut.setID(resource.getId());
        convertedById.put(resourceOut.getID(), resourceOut);

        resourceOut.setName(resource.getName());
        resourceOut.setUtype(resource.getUtype());
        resourceOut.setType(resource.getType());
        resourceOut.setDESCRIPTION(convertToAnyTEXT(resource.getDescription()));

        for (int i = 0; i < resource.getCoordSystemCount(); i++) {
            resourceOut.getCOOSYSOrGROUPOrPARAM().add(convert(resource.getCoordSystem(i)));
        }
        for (int i = 0; i < resource.getGroupCount(); i++) {
            List list = resourceOut.getCOOSYSOrGROUPOrPARAM();
            list.add(convert(resource.getGroup(i)));
        }
        for (int i = 0; i < resource.getParamCount(); i++) {
            List list = resourceOut.getCOOSYSOrGROUPOrPARAM();
            list.add(convert(resource.getParam(i)));
        }
        for (int i = 0; i < resource.getInfoCount(); i++) {
            resourceOut.getResourceINFO().add(convert(resource.getInfo(i)));
        }

        for (int i = 0; i < resource.getResourceCount(); i++) {
            // Nested resources recurse through this same writer, so a deep tree is written depth
            // first.
            List list = resourceOut.getLINKAndTABLEOrRESOURCE();
            list.add(convert(resource.getResource(i)));
        }
        for (int i = 0; i < resource.getLinkCount(); i++) {
            List list = resourceOut.getLINKAndTABLEOrRESOURCE();
            list.add(convert(resource.getLink(i)));
        }
        for (int i = 0; i < resource.getTableCount(); i++) {
            List list = resourceOut.getLINKAndTABLEOrRESOURCE();
            list.add(convert(resource.getTable(i)));
        }

        return resourceOut;
    }


    /**
     * Joins the toString of each content item with single spaces: content ["Sky", "survey"] gives
     * "Sky survey". Empty content gives the empty string, and null gives null.
     */
    public String convert(AnyTEXT text) {
        if (text == null) return null;
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < text.getContent().size(); i++) {
            if (i > 0) sb.append(" ");
            sb.append(text.getContent().get(i).toString());
        }
        return sb.toString();
    }

    /**
     * Wraps the string as the only content item; null stays null, so no DESCRIPTION element is
     * set.
     */
    public AnyTEXT convertToAnyTEXT(String text) {
        if (text == null) return null;
        AnyTEXT textOut = new AnyTEXT();
        textOut.getContent().add(text);

        return textOut;
    }


    /**
     * Writes the referenced Param as a new JAXB Param, which the Param writer records in
     * convertedById, and points the PARAMref at that object.
     */
    public ParamRef convertToParamRef(jp.ac.calronor.jvo.infra.data.votable.Param paramRef) {
        if (paramRef == null) return null;

        Param param = convert(paramRef);
        ParamRef paramRefOut = new ParamRef();
        paramRefOut.setRef(param);

        return paramRefOut;
    }

    /**
     * Writes the referenced Field as a new JAXB Field, recorded in convertedById, and points the
     * FIELDref at it.
     */
    public FieldRef convertToFieldRef(jp.ac.calronor.jvo.infra.data.votable.Field fieldRef) {
        if (fieldRef == null) return null;

        Field field = convert(fieldRef);
        FieldRef fieldRefOut = new FieldRef();
        fieldRefOut.setRef(field);

        return fieldRefOut;
    }

    /**
     * Builds the value through its decimal string: 12 becomes "12" and then BigInteger 12. Every
     * long and int fits.
     */
    public BigInteger convertToBigInteger(long n) {
        BigInteger big = new BigInteger(String.valueOf(n));
        return big;
    }

    public BigInteger convertToBigInteger(int n) {
        BigInteger big = new BigInteger(String.valueOf(n));
        return big;
    }


    /**
     * Writes the min value with an inclusive flag of Yesno.YES or NO. The Values writer calls it
     * only when a min value exists.
     */
    public Min convertToMin(Values values) {
        if (values == null) return null;
        Min min = new Min();

        min.setMinValue(values.getMinValue());
        if (values.getMinInclusive()) {
            min.setInclusive(Yesno.YES);
        } else {
            min.setInclusive(Yesno.NO);
        }

        return min;
    }

    /**
     * Writes the max value and flag in the same way as convertToMin.
     */
    public Max convertToMax(Values values) {
        if (values == null) return null;
        Max max = new Max();

        max.setMaxValue(values.getMaxValue());
        if (values.getMaxInclusive()) {
            max.setInclusive(Yesno.YES);
        } else {
            max.setInclusive(Yesno.NO);
        }

        return max;
    }


    /**
     * Each extract method filters one mixed JAXB child list by type, keeps document order and
     * returns a new list, empty when the container is null, so callers can loop without null
     * checks.
     */
    public List<Param> extractParam(jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_3.Table t) {
        List<Param> result = new ArrayList<Param>();
        if (t == null) return result;
        List source = t.getFIELDOrPARAMOrGROUP();
        for (int i = 0; i < source.size(); i++) {
            if (source.get(i) instanceof Param) {
                result.add((Param) source.get(i));
            }
        }
        return result;
    }

    public List<Field> extractField(jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_3.Table t) {
        List<Field> result = new ArrayList<Field>();
        if (t == null) return result;
        List source = t.getFIELDOrPARAMOrGROUP();
        for (int i = 0; i < source.size(); i++) {
            // Param is tested first, so no Param lands in the field list, even one that is also an
            // instance of Field.
            if (source.get(i) instanceof Param) {
            } else if (source.get(i) instanceof  Field) {
                result.add((Field) source.get(i));
            }
        }
        return result;
    }

    public List<Group> extractGroup(jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_3.Table t) {
        List<Group> result = new ArrayList<Group>();
        if (t == null) return result;
        List source = t.getFIELDOrPARAMOrGROUP();
        for (int i = 0; i < source.size(); i++) {
            if (source.get(i) instanceof Group) {
                result.add((Group) source.get(i));
            }
        }
        return result;
    }

    public List<CoordinateSystem> extractCoordSystem(Resource r) {
        List<CoordinateSystem> result = new ArrayList<CoordinateSystem>();
        if (r == null) return result;
        List source = r.getCOOSYSOrGROUPOrPARAM();
        for (int i = 0; i < source.size(); i++) {
            if (source.get(i) instanceof CoordinateSystem) {
                result.add((CoordinateSystem) source.get(i));
            }
        }
        return result;
    }

    public List<Group> extractGroup(Resource r) {
        List<Group> result = new ArrayList<Group>();
        if (r == null) return result;
        List source = r.getCOOSYSOrGROUPOrPARAM();
        for (int i = 0; i < source.size(); i++) {
            if (source.get(i) instanceof Group) {
                result.add((Group) source.get(i));
            }
        }
        return result;
    }

    public List<Param> extractParam(Resource r) {
        List<Param> result = new ArrayList<Param>();
        if (r == null) return result;
        List source = r.getCOOSYSOrGROUPOrPARAM();
        for (int i = 0; i < source.size(); i++) {
            if (source.get(i) instanceof Param) {
                result.add((Param) source.get(i));
            }
        }
        return result;
    }

    public List<Link> extractLink(Resource r) {
        List<Link> result = new ArrayList<Link>();
        if (r == null) return result;
        List source = r.getLINKAndTABLEOrRESOURCE();
        for (int i = 0; i < source.size(); i++) {
            if (source.get(i) instanceof Link) {
                result.add((Link) source.get(i));
            }
        }
        return result;
    }


    public List<jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_3.Table> extractTable(Resource r) {
        List<jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_3.Table> result
                = new ArrayList<jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_3.Table>();
        if (r == null) return result;
        List source = r.getLINKAndTABLEOrRESOURCE();
        for (int i = 0; i < source.size(); i++) {
            if (source.get(i) instanceof jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_3.Table) {
                result.add((jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_3.Table) source.get(i));
            }
        }
        return result;
    }

    public List<Resource> extractResource(Resource r) {
        List<Resource> result = new ArrayList<Resource>();
        if (r == null) return result;
        List source = r.getLINKAndTABLEOrRESOURCE();
        for (int i = 0; i < source.size(); i++) {
            if (source.get(i) instanceof Resource) {
                result.add((Resource) source.get(i));
            }
        }
        return result;
    }


    public List<Group> extractGroup(VOTABLE vot) {
        List<Group> result = new ArrayList<Group>();
        if (vot == null) return result;
        List source = vot.getCOOSYSOrGROUPOrPARAM();
        for (int i = 0; i < source.size(); i++) {
            if (source.get(i) instanceof Group) {
                result.add((Group) source.get(i));
            }
        }
        return result;
    }

    public List<Param> extractParam(VOTABLE vot) {
        List<Param> result = new ArrayList<Param>();
        if (vot == null) return result;
        List source = vot.getCOOSYSOrGROUPOrPARAM();
        for (int i = 0; i < source.size(); i++) {
            if (source.get(i) instanceof Param) {
                result.add((Param) source.get(i));
            }
        }
        // DEFINITIONS params follow the top-level ones, and a null DEFINITIONS adds none.
        result.addAll(extractParam(vot.getDEFINITIONS()));
        return result;
    }

    public List<CoordinateSystem> extractCoordSystem(VOTABLE vot) {
        List<CoordinateSystem> result = new ArrayList<CoordinateSystem>();
        if (vot == null) return result;
        List source = vot.getCOOSYSOrGROUPOrPARAM();
        for (int i = 0; i < source.size(); i++) {
            if (source.get(i) instanceof CoordinateSystem) {
                result.add((CoordinateSystem) source.get(i));
            }

        }
        // DEFINITIONS coordinate systems are appended after the top-level ones.
        result.addAll(extractCoordSystem(vot.getDEFINITIONS()));
        return result;
    }


    public List<Param> extractParam(Definitions def) {
        List<Param> result = new ArrayList<Param>();
        if (def == null) return result;
        List source = def.getCOOSYSOrPARAM();
        for (int i = 0; i < source.size(); i++) {
            if (source.get(i) instanceof Param) {
                result.add((Param) source.get(i));
            }
        }
        return result;
    }

    public List<CoordinateSystem> extractCoordSystem(Definitions def) {
        List<CoordinateSystem> result = new ArrayList<CoordinateSystem>();
        if (def == null) return result;
        List source = def.getCOOSYSOrPARAM();
        for (int i = 0; i < source.size(); i++) {
            if (source.get(i) instanceof CoordinateSystem) {
                result.add((CoordinateSystem) source.get(i));
            }
        }
        return result;
    }


    /**
     * Reduces a referenced JAXB element to its ID string for the model's ref attributes. Only the
     * listed types are handled; any other type, and null, gives null. Since the parameter is
     * Object, every Object-typed getRef() value passed to convert lands here instead of in a typed
     * overload.
     */
    public String convert(Object o) {
        if (o instanceof jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_3.Field) {
            return ((jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_3.Field) o).getID();
        } else if (o instanceof VOTABLE) {
            return ((VOTABLE) o).getID();
        } else if (o instanceof  jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_3.CoordinateSystem) {
            return ((jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_3.CoordinateSystem) o).getID();
        } else if (o instanceof  Field) {
            return ((Field) o).getID();
        } else if (o instanceof  Info) {
            return ((Info) o).getID();
        } else if (o instanceof  Link) {
            return ((Link) o).getID();
        } else if (o instanceof  Param) {
            return ((Param) o).getID();
        } else if (o instanceof Resource) {
            return ((Resource) o).getID();
        } else if (o instanceof jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_3.Table) {
            return ((jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_3.Table) o).getID();
        }
        return null;
    }

    /**
     * Turns a model object taken from map into its JAXB form for ref resolution by dispatching on
     * type; unlisted types and null give null. Each branch calls a writer that records the result
     * in convertedById. A VOTable target also replaces map with its own element map.
     */
    public Object convertToElement(Object o) {

        if (o instanceof  jp.ac.calronor.jvo.infra.data.votable.Field) {
            return convert((jp.ac.calronor.jvo.infra.data.votable.Field) o);
        } else if (o instanceof VOTable ) {
            return convert((VOTable) o);
        } else if (o instanceof CoordSystem ) {
            return convert((CoordSystem) o);
        } else if (o instanceof jp.ac.calronor.jvo.infra.data.votable.Field ) {
            return convert((jp.ac.calronor.jvo.infra.data.votable.Field) o);
        } else if (o instanceof jp.ac.calronor.jvo.infra.data.votable.Info ) {
            return convert((jp.ac.calronor.jvo.infra.data.votable.Info) o);
        } else if (o instanceof jp.ac.calronor.jvo.infra.data.votable.Link ) {
            return convert((jp.ac.calronor.jvo.infra.data.votable.Link) o);
        } else if (o instanceof jp.ac.calronor.jvo.infra.data.votable.Param ) {
            return convert((jp.ac.calronor.jvo.infra.data.votable.Param) o);

        } else if (o instanceof jp.ac.calronor.jvo.infra.data.votable.Resource ) {
            return convert((jp.ac.calronor.jvo.infra.data.votable.Resource) o);
        } else if (o instanceof Table) {
            return convert((Table) o);
        }
        return null;
    }




    public static void main(String argv[]) throws Exception {

    }
}
