/*
 * Translates VOTable documents in both directions between JAXB-bound VOTABLE beans and the plain
 * votable model objects, with one overloaded convert per element kind that walks the tree
 * recursively. When reading from JAXB, the top-level convert(VOTABLE) installs a fresh id map that
 * every element converter fills, so an element met again by ID yields the same model object
 * instead of a copy. When writing to JAXB, convert(VOTable) takes the model's element map and uses
 * it to turn ref ids back into elements. Table rows travel as a delimited file: inline TABLEDATA
 * is spooled to a temp file on the way in, and such files are copied and announced through two
 * reserved PARAMs on the way out.
 */
package jp.ac.calronor.jvo.infra.data.converter.jaxb.votable.v1_1;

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
import jp.ac.calronor.jvo.infra.data.votable.Field;
import jp.ac.calronor.jvo.infra.data.votable.Group;
import jp.ac.calronor.jvo.infra.data.votable.Info;
import jp.ac.calronor.jvo.infra.data.votable.Link;
import jp.ac.calronor.jvo.infra.data.votable.Option;
import jp.ac.calronor.jvo.infra.data.votable.Param;
import jp.ac.calronor.jvo.infra.data.votable.Resource;
import jp.ac.calronor.jvo.infra.data.votable.Table;
import jp.ac.calronor.jvo.infra.data.votable.VOTable;
import jp.ac.calronor.jvo.infra.data.votable.Values;
import jp.ac.calronor.jvo.infra.io.JVOFileWriter;
import jp.ac.calronor.jvo.infra.log.JVOLogger;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_1.AnyTEXT;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_1.COOSYS;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_1.DATA;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_1.DEFINITIONS;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_1.DataType;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_1.FIELD;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_1.FIELDref;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_1.GROUP;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_1.INFO;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_1.LINK;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_1.MAX;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_1.MIN;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_1.OPTION;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_1.PARAM;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_1.PARAMref;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_1.RESOURCE;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_1.TABLE;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_1.TABLEDATA;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_1.TD;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_1.TR;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_1.VALUES;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_1.VOTABLE;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_1.Yesno;
import jp.ac.calronor.jvo.infra.util.CommandException;
import jp.ac.calronor.jvo.infra.util.CommandUtilities;

/**
 * POJO to JAXB Converter of VOTABLE
 * 
 */
public class VOTableConverter {
	// for id map
	private Map<String, Object> map;

	/*
	 * Constructors
	 * 
	 */
	public VOTableConverter() {
		// Only logs the schema version; no state is set, so map stays null until a top-level
		// convert assigns it, and the JAXB-to-model element converters need that to have happened
		// first.
		JVOLogger.debug("version 1.1");
	}

	/*
	 * convert VOTABLE(JAXB bean) to VOTable(POJO)
	 * 
	 */
	public VOTable convert(VOTABLE vot) {
		// Null in gives null out. The map is replaced on every call, so ids from an earlier
		// document never match elements of this one.
		if (vot == null) return null;
		map = new HashMap<String, Object>();
		VOTable votable = new VOTable();
		votable.setId(vot.getID());
		votable.setDescription(convert(vot.getDESCRIPTION()));
		// The extractors return an empty list rather than null; coordinate systems and params also
		// include those declared under DEFINITIONS, appended after the top-level ones.
		List<COOSYS> lcsys = extractCoordSystem(vot);
		if (lcsys != null) {
			for (int i = 0; i < lcsys.size(); i++) {
				votable.addCoordSystem(convert(lcsys.get(i)));
			}
		}
		List<PARAM> lparam = extractParam(vot);
		if (lparam != null) {
			for (int i = 0; i < lparam.size(); i++) {
				votable.addParam(convert(lparam.get(i)));
			}
		}
		List<INFO> infoList = extractInfo(vot);
		if (infoList != null) {
			for (int i = 0; i < infoList.size(); i++) {
				votable.addInfo(convert(infoList.get(i)));
			}
		}
		List<RESOURCE> resourceList = vot.getRESOURCE();
		if (resourceList != null) {
			for (int i = 0; i < resourceList.size(); i++) {
				votable.addResource(convert(resourceList.get(i)));
			}
		}
		return votable;
	}

	/*
	 * convert VOTable(POJO) to VOTABLE(JAXB bean)
	 * 
	 */
	public VOTABLE convert(VOTable vot) {
		if (vot == null) return null;
		// Refs written below are resolved against the elements registered in this VOTable's own
		// map, not against the map left by any earlier read.
		map = vot.getElementMap();
		VOTABLE vot2 = new VOTABLE();
		vot2.setID(vot.getId());
		// The version attribute is always written as 1.1, whatever the model holds.
		vot2.setVersion("1.1");
		vot2.setDESCRIPTION(convertToAnyTEXT(vot.getDescription()));
		// All coordinate systems go first, then params, then infos, into the one mixed list;
		// anything read from DEFINITIONS is now emitted at top level.
		for (int i = 0; i < vot.getCoordSystemCount(); i++) {
			vot2.getCOOSYSOrPARAMOrINFO().add(convert(vot.getCoordSystem(i)));
		}
		for (int i = 0; i < vot.getParamCount(); i++) {
			vot2.getCOOSYSOrPARAMOrINFO().add(convert(vot.getParam(i)));
		}
		for (int i = 0; i < vot.getInfoCount(); i++) {
			vot2.getCOOSYSOrPARAMOrINFO().add(convert(vot.getInfo(i)));
		}
		for (int i = 0; i < vot.getResourceCount(); i++) {
			vot2.getRESOURCE().add(convert(vot.getResource(i)));
		}
		return vot2;
	}

	/*
	 * convert methods(JAXB to POJO)
	 * 
	 */
	public Info convert(INFO info) {
		if (info == null) return null;
		String id = info.getID();
		String name = info.getName();
		String value = info.getInfoValue();
		Info info2 = null;
		// An INFO without an ID gets a new model object registered under whatever id the model
		// constructor reports; one whose ID is already in the map returns the earlier object at
		// once, skipping the setters below.
		if (id == null || "".equals(id)) {
			info2 = new Info(name, value);
			map.put(info2.getId(), info2);
		}
		else {
			if (map.get(id) != null) {
				info2 = (Info) map.get(id);
				return info2;
			}
			info2 = new Info(id, name, value);
			map.put(id, info2);
		}
		// The two values cross over: the model's value comes from the INFO's info value through
		// the constructor, and the model's info value comes from the INFO's value; convert(Info)
		// maps them back the same way, so a round trip keeps both.
		info2.setInfoValue(info.getValue());
		return info2;
	}

	public INFO convert(Info info) {
		if (info == null) return null;
		INFO info2 = new INFO();
		info2.setID(info.getId());
		info2.setName(info.getName());
		info2.setInfoValue(info.getValue());
		info2.setValue(info.getInfoValue());
		return info2;
	}

	public Group convert(GROUP group) {
		if (group == null) return null;
		String id = group.getID();
		Group group2 = null;
		// Same lookup pattern as INFO: an ID already mapped returns the cached Group, so a group
		// reached twice is filled only once.
		if (id == null || "".equals(id)) {
			group2 = new Group();
			map.put(group2.getId(), group2);
		}
		else {
			if (map.get(id) != null) {
				group2 = (Group) map.get(id);
				return group2;
			}
			group2 = new Group(id);
			map.put(id, group2);
		}
		group2.setName(group.getName());
		group2.setRef(convert(group.getRef()));
		group2.setUcd(group.getUcd());
		group2.setUtype(group.getUtype());
		group2.setDescription(convert(group.getDESCRIPTION()));
		// Members are dispatched by runtime type; FIELDref and PARAMref targets are converted as
		// full FIELD and PARAM elements, which return the already-built objects when their IDs
		// were seen, as happens inside a table, where fields and params are converted before
		// groups.
		List list = group.getFIELDrefOrPARAMrefOrPARAM();
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i) instanceof FIELDref) {
				group2.addFieldRef(convert((FIELD)((FIELDref)list.get(i)).getRef()));
			}
			else if (list.get(i) instanceof PARAMref) {
				group2.addParamRef(convert((PARAM)((PARAMref)list.get(i)).getRef()));
			}
			else if (list.get(i) instanceof PARAM) {
				group2.addParam(convert((PARAM)list.get(i)));
			}
			else if (list.get(i) instanceof GROUP) {
				group2.addGroup(convert((GROUP)list.get(i)));
			}
		}
		return group2;
	}

	public GROUP convert(Group group) {
		if (group == null) return null;
		GROUP group2 = new GROUP();
		group2.setID(group.getId());
		group2.setName(group.getName());
		// The ref id is looked up in the element map and converted afresh, so the written ref
		// points to a new JAXB element rather than one already placed in the tree; an id missing
		// from the map gives null through convertToElement.
		if (map != null && group.getRef() != null) {
			group2.setRef(convertToElement(map.get(group.getRef())));
		}
		group2.setUcd(group.getUcd());
		group2.setUtype(group.getUtype());
		group2.setDESCRIPTION(convertToAnyTEXT(group.getDescription()));
		// Members are written grouped by kind, field refs, then param refs, params and nested
		// groups, so any original interleaving is not kept.
		for (int i = 0; i < group.getFieldRefCount(); i++) {
			List<Object> list = group2.getFIELDrefOrPARAMrefOrPARAM();
			list.add(convertToFieldRef(group.getFieldRef(i)));
		}
		for (int i = 0; i < group.getParamRefCount(); i++) {
			List<Object> list = group2.getFIELDrefOrPARAMrefOrPARAM();
			list.add(convertToParamRef(group.getParamRef(i)));
		}
		for (int i = 0; i < group.getParamCount(); i++) {
			List<Object> list = group2.getFIELDrefOrPARAMrefOrPARAM();
			list.add(convert(group.getParam(i)));
		}
		for (int i = 0; i < group.getGroupCount(); i++) {
			List<Object> list = group2.getFIELDrefOrPARAMrefOrPARAM();
			list.add(convert(group.getGroup(i)));
		}
		return group2;
	}

	public Field convert(FIELD f) {
		if (f == null) return null;
		String id = f.getID();
		String name = f.getName();
		// A FIELD with no name borrows its ID, e.g. ID "ra" with no name gives name "ra"; the
		// datatype is converted before the cache lookup.
		if (name == null || "".equals(name)) {
			name = id;
		}
		DataType dtype = f.getDatatype();
		jp.ac.calronor.jvo.infra.data.votable.DataType dtype2 = convert(dtype);
		Field f2 = null;
		// An unnamed ID path registers the new Field; a known ID returns the cached Field without
		// re-reading width, ref, values or description.
		if (id == null || "".equals(id)) {
			f2 = new Field(name, dtype2);
			map.put(f2.getId(), f2);
		}
		else {
			if (map.get(id) != null) {
				f2 = (Field) map.get(id);
				return f2;
			}
			f2 = new Field(id, name, dtype2);
			map.put(id, f2);
		}
		f2.setUnit(f.getUnit());
		f2.setPrecision(f.getPrecision());
		// Width and ref are copied only when present, leaving the model defaults otherwise.
		if (f.getWidth() != null) {
			f2.setWidth(f.getWidth().intValue());
		}
		if (f.getRef() != null) {
			f2.setRef(convert(f.getRef()));
		}
		f2.setUcd(f.getUcd());
		f2.setUtype(f.getUtype());
		f2.setArraysize(f.getArraysize());
		f2.setType(f.getType());
		f2.setDescription(convert(f.getDESCRIPTION()));
		f2.setValues(convert(f.getVALUES()));
		return f2;
	}

	public FIELD convert(Field f) {
		if (f == null) return null;
		FIELD f2 = new FIELD();
		f2.setID(f.getId());
		f2.setName(f.getName());
		f2.setDatatype(convert(f.getDatatype()));
		f2.setUnit(f.getUnit());
		f2.setPrecision(f.getPrecision());
		// Width is written only when positive, so 0 stands for unset: width 8 becomes BigInteger
		// 8, width 0 or below is omitted.
		if (f.getWidth() > 0) {
			f2.setWidth(convertToBigInteger(f.getWidth()));
		}
		if (map != null && f.getRef() != null) {
			// A field referring to its own ID only logs a warning and writes no ref.
			if (f.getRef().equals(f.getId())) {
				JVOLogger.warn("### warning : self reference found");
			} else {
				f2.setRef(convertToElement(map.get(f.getRef())));
			}
		}
		f2.setUcd(f.getUcd());
		f2.setUtype(f.getUtype());
		f2.setArraysize(f.getArraysize());
		// An empty type string is left off; any other value, null included, is passed to setType.
		if (!"".equals(f.getType())) {
			f2.setType(f.getType());
		}
		f2.setDESCRIPTION(convertToAnyTEXT(f.getDescription()));
		f2.setVALUES(convert(f.getValues()));
		return f2;
	}

	public Param convert(PARAM param) {
		if (param == null) return null;
		String id = param.getID();
		String name = param.getName();
		DataType dtype = param.getDatatype();
		String value = param.getValue();
		jp.ac.calronor.jvo.infra.data.votable.DataType dtype2 = convert(dtype);
		Param param2 = null;
		// Same register-or-reuse pattern as FIELD, with the value taken through the constructor.
		if (id == null || "".equals(id)) {
			param2 = new Param(name, dtype2, value);
			map.put(param2.getId(), param2);
		}
		else {
			if (map.get(id) != null) {
				param2 = (Param) map.get(id);
				return param2;
			}
			param2 = new Param(id, name, dtype2, value);
			map.put(id, param2);
		}
		param2.setUnit(param.getUnit());
		param2.setPrecision(param.getPrecision());
		if (param.getWidth() != null) {
			param2.setWidth(param.getWidth().intValue());
		}
		if (param.getRef() != null) {
			param2.setRef(convert(param.getRef()));
		}
		param2.setUcd(param.getUcd());
		param2.setUtype(param.getUtype());
		param2.setArraysize(param.getArraysize());
		param2.setDescription(convert(param.getDESCRIPTION()));
		param2.setValues(convert(param.getVALUES()));
		return param2;
	}

	public PARAM convert(Param param) {
		if (param == null) return null;
		PARAM param2 = new PARAM();
		param2.setID(param.getId());
		param2.setName(param.getName());
		param2.setDatatype(convert(param.getDatatype()));
		param2.setValue(param.getValue());
		param2.setUnit(param.getUnit());
		param2.setPrecision(param.getPrecision());
		// Same width rule as for fields: only positive widths are written.
		if (param.getWidth() > 0) {
			param2.setWidth(convertToBigInteger(param.getWidth()));
		}
		if (map != null && param.getRef() != null) {
			// Self references are reported and dropped; other refs are rebuilt from the element
			// map.
			if (param.getRef().equals(param.getId())) {
				JVOLogger.warn("### warning : self reference found");
			} else {
				param2.setRef(convertToElement(map.get(param.getRef())));
			}
		}
		param2.setUcd(param.getUcd());
		param2.setUtype(param.getUtype());
		param2.setArraysize(param.getArraysize());
		param2.setDESCRIPTION(convertToAnyTEXT(param.getDescription()));
		param2.setVALUES(convert(param.getValues()));
		return param2;
	}

	public Values convert(VALUES values) {
		if (values == null) return null;
		String id = values.getID();
		Values values2 = null;
		// VALUES with an ID are shared through the map, so two fields naming the same ID get one
		// Values object.
		if (id == null || "".equals(id)) {
			values2= new Values();
			map.put(values2.getId(), values2);
		}
		else {
			if (map.get(id) != null) {
				values2 = (Values) map.get(id);
				return values2;
			}
			values2= new Values(id);
			map.put(id, values2);
		}
		String maxValue = null;
		boolean maxIncl = false;
		// An absent MAX leaves the value null and inclusive false, and setMax is still called with
		// those; a present MAX counts as inclusive only when its flag is YES.
		if (values.getMAX() != null) {
			maxValue = values.getMAX().getValue();
			if (values.getMAX().getInclusive().equals(Yesno.YES)) {
				maxIncl = true;
			}
			else {
				maxIncl = false;
			}
		}
		values2.setMax(maxValue, maxIncl);
		String minValue = null;
		boolean minIncl = false;
		// MIN follows the same rule as MAX.
		if (values.getMIN() != null) {
			minValue = values.getMIN().getValue();
			if (values.getMIN().getInclusive().equals(Yesno.YES)) {
				minIncl = true;
			}
			else {
				minIncl = false;
			}
		}
		values2.setMin(minValue, minIncl);
		// Options are converted recursively, keeping their order.
		List<OPTION> loption = values.getOPTION();
		for (int i = 0; i < loption.size(); i++) {
			values2.addOption(convert(loption.get(i)));
		}
		return values2;
	}

	public VALUES convert(Values values) {
		if (values == null) return null;
		VALUES values2 = new VALUES();
		values2.setID(values.getId());
		// MIN and MAX are built only when the model has a bound value; see convertToMin and
		// convertToMax.
		values2.setMIN(convertToMin(values));
		values2.setMAX(convertToMax(values));
		for (int i = 0; i < values.getOptionCount(); i++) {
			values2.getOPTION().add(convert(values.getOption(i)));
		}
		return values2;
	}

	public Option convert(OPTION option) {
		if (option == null) return null;
		String name = option.getName();
		String value = option.getValue();
		// Options carry no ID, so they are never registered in the map or shared.
		Option option2 = new Option(name, value);
		List<OPTION> loption = option.getOPTION();
		for (int i = 0; i < loption.size(); i++) {
			option2.addOption(convert(loption.get(i)));
		}
		return option2;
	}

	public OPTION convert(Option option) {
		if (option == null) return null;
		OPTION option2 = new OPTION();
		option2.setName(option.getName());
		option2.setValue(option.getValue());
		for (int i = 0; i < option.getOptionCount(); i++) {
			option2.getOPTION().add(convert(option.getOption(i)));
		}
		return option2;
	}

	public jp.ac.calronor.jvo.infra.data.votable.DataType convert(DataType dtype) {
		if (dtype == null) return null;
		// Looked up by the schema's name string from value(); what an unknown name yields is
		// decided by getByName.
		jp.ac.calronor.jvo.infra.data.votable.DataType dtype2 = jp.ac.calronor.jvo.infra.data.votable.DataType
				.getByName(dtype.value());
		return dtype2;
	}

	public DataType convert(jp.ac.calronor.jvo.infra.data.votable.DataType dtype) {
		if (dtype == null) return null;
		// The reverse direction relies on the model type's toString matching a name that fromValue
		// accepts.
		DataType dtype2 = DataType.fromValue(dtype.toString());
		return dtype2;
	}

	public CoordSystem convert(COOSYS coordsys) {
		if (coordsys == null) return null;
		String id = coordsys.getID();
		CoordSystem coordsys2 = null;
		if (id == null || "".equals(id)) {
			coordsys2 = new CoordSystem();
			map.put(coordsys2.getId(), coordsys2);
		} else {
			if (map.get(id) != null) {
				coordsys2 = (CoordSystem)map.get(id);
				return coordsys2;
			}
			coordsys2 = new CoordSystem(id);
			map.put(id, coordsys2);
		}
		// The system name is mapped to an int code by CoordSystem.convert, and
		// convert(CoordSystem) writes it back through getSystemName.
		int system = CoordSystem.convert(coordsys.getSystem());
		coordsys2.setEquinox(coordsys.getEquinox());
		coordsys2.setEpoch(coordsys.getEpoch());
		coordsys2.setSystemID(system);
		return coordsys2;
	}

	public COOSYS convert(CoordSystem coordsys) {
		if (coordsys == null) return null;
		COOSYS coordsys2 = new COOSYS();
		coordsys2.setID(coordsys.getId());
		coordsys2.setEquinox(coordsys.getEquinox());
		coordsys2.setEpoch(coordsys.getEpoch());
		coordsys2.setSystem(coordsys.getSystemName());
		return coordsys2;
	}

	public Table convert(TABLE t) {
		if (t == null) return null;
		String id = t.getID();
		Table t2 = null;
		if (id == null || "".equals(id)) {
			t2 = new Table();
			map.put(t2.getId(), t2);
		} else {
			if (map.get(id) != null) {
				t2 = (Table) map.get(id);
				return t2;
			}
			t2 = new Table(id);
			map.put(id, t2);
		}
		t2.setName(t.getName());
		// A ref is converted only when present, leaving the model's default otherwise.
		if (t.getRef() != null) {
			t2.setRef(convert(t.getRef()));
		}
		t2.setUcd(t.getUcd());
		t2.setUtype(t.getUtype());
		// nrows is optional in the schema; when present it is narrowed to a long.
		if (t.getNrows() != null) {
			t2.setNrows(t.getNrows().longValue());
		}
		t2.setDescription(convert(t.getDESCRIPTION()));
		List<LINK> llink = t.getLINK();
		for (int i = 0; i < llink.size(); i++) {
			t2.addLink(convert(llink.get(i)));
		}
		List<FIELD> lfield = extractField(t);
		for (int i = 0; i < lfield.size(); i++) {
			t2.addField(convert(lfield.get(i)));
		}
		List<PARAM> lparam = extractParam(t);
		String datapath = null;
		String delimiter = null;
		// Every PARAM is kept as a model param, and the two reserved names also capture a data
		// file path and delimiter; if either name repeats, the later value wins.
		for (int i = 0; i < lparam.size(); i++) {
			t2.addParam(convert(lparam.get(i)));
			if (lparam.get(i).getName() != null) {
				if (lparam.get(i).getName().equals(VOTable.PNAME_DATAPATH)) {
					datapath = lparam.get(i).getValue();
				} else if (lparam.get(i).getName()
						.equals(VOTable.PNAME_DELIMITER)) {
					delimiter = lparam.get(i).getValue();
				}
			}
		}
		List<GROUP> lgroup = extractGroup(t);
		for (int i = 0; i < lgroup.size(); i++) {
			t2.addGroup(convert(lgroup.get(i)));
		}
		DATA data = t.getDATA();
		DataCSV data2 = new DataCSV();
		// Both reserved params are needed to use an existing file, and then inline DATA is
		// ignored; with only one of them, inline TABLEDATA is spooled instead.
		if (datapath != null && delimiter != null) {
			data2.setDelimiter(delimiter);
			data2.setDataPath(datapath);
		} else if (data != null) {
			if (data.getTABLEDATA() != null) {
				PrintWriter pw = null;
				try {
					// Spooled rows use "|" between cells, one line per TR, with null cells left
					// empty: a TR holding "1", null, "abc" writes "1||abc".
					delimiter = "|";
					String fileTmp = JVOFileWriter.getTempFilename(this);
					JVOLogger.trace("csv file = " + fileTmp);
					pw = JVOFileWriter.open(fileTmp);
					TABLEDATA tdata = data.getTABLEDATA();
					for (int i = 0; i < tdata.getTR().size(); i++) {
						TR tr = tdata.getTR().get(i);
						for (int j = 0; j < tr.getTD().size(); j++) {
							if (j > 0)
								pw.print(delimiter);
							TD td = tr.getTD().get(j);
							if (td.getValue() != null) {
								pw.print(td.getValue());
							}
						}
						pw.println("");
						// Each row is flushed as it is written, so a partial file reflects every
						// row completed before a failure.
						pw.flush();
					}
					if (pw != null) {
						pw.close();
					}
					data2.setDelimiter(delimiter);
					data2.setDataPath(fileTmp);
				} catch (IOException e) {
					JVOLogger.error("*** error : " + e.getMessage(), e);
					// A write failure is logged and rethrown as an unchecked
					// IllegalStateException; the finally block closes the writer on both paths.
					throw new IllegalStateException(e.getMessage(), e);
				} finally {
					if (pw != null) {
						pw.close();
					}
				}
			}
		}
		// A DataCSV is attached even when there is neither DATA nor reserved params, and then it
		// has no path or delimiter set.
		data2.setParentTable(t2);
		t2.setData(data2);
		return t2;
	}

	public TABLE convert(Table t) {
		if (t == null) return null;
		TABLE t2 = new TABLE();
		t2.setID(t.getId());
		t2.setName(t.getName());
		if (map != null && t.getRef() != null) {
			if(t.getRef().equals(t.getId())){
				JVOLogger.warn("### warning : self reference found");
			}else{
				t2.setRef(convertToElement(map.get(t.getRef())));
			}
		}
		t2.setUcd(t.getUcd());
		t2.setUtype(t.getUtype());
		t2.setDESCRIPTION(convertToAnyTEXT(t.getDescription()));
		for (int i = 0; i < t.getLinkCount(); i++) {
			t2.getLINK().add(convert(t.getLink(i)));
		}
		// An empty DATA is set first, so a table with no data or with CSV data still carries a
		// DATA element; DataOnMemory replaces it.
		t2.setDATA(new DATA());
		if (t.getData() != null) {
			if (t.getData() instanceof DataCSV) {
				DataCSV data = (DataCSV) t.getData();
				String path = data.getDataPath();
				// CSV content is copied to a new temp file instead of being referenced, and the
				// copy's path and the delimiter become two reserved PARAMs placed before all
				// fields.
				String path2 = JVOFileWriter.getTempFilename(this);
				JVOLogger.trace("copy "+path+" to "+path2);
				try {
					CommandUtilities.copy(new String[]{path}, path2, "");
					String delimiter = data.getDelimiter();
					PARAM param1 = new PARAM();
					PARAM param2 = new PARAM();
					param1.setName(VOTable.PNAME_DATAPATH);
					param1.setValue(path2);
					param2.setName(VOTable.PNAME_DELIMITER);
					param2.setValue(delimiter);
					t2.getFIELDOrPARAMOrGROUP().add(param1);
					t2.getFIELDOrPARAMOrGROUP().add(param2);
				} catch (CommandException e) {
					// A failed copy is only logged, so the table is written without the reserved
					// params and with an empty DATA.
					JVOLogger.error("*** error : "+e.getMessage(), e);
				}
			} else if (t.getData() instanceof DataOnMemory) {
				DataOnMemory data = (DataOnMemory) t.getData();
				// convert(DataOnMemory) returns null on a read failure, which leaves the table
				// with no DATA.
				t2.setDATA(convert(data));
			}
		}
		for (int i = 0; i < t.getFieldCount(); i++) {
			FIELD field = convert(t.getField(i));
			t2.getFIELDOrPARAMOrGROUP().add(field);
		}
		for (int i = 0; i < t.getParamCount(); i++) {
			Param param = t.getParam(i);
			// Model params with the reserved names are skipped, because the CSV branch has already
			// written fresh ones that hold the new path.
			if (!VOTable.PNAME_DATAPATH.equals(param.getName()) && !VOTable.PNAME_DELIMITER.equals(param.getName())) {
				t2.getFIELDOrPARAMOrGROUP().add(convert(param));
			}
		}
		for (int i = 0; i < t.getGroupCount(); i++) {
			t2.getFIELDOrPARAMOrGROUP().add(convert(t.getGroup(i)));
		}
		return t2;
	}

	public DATA convert(DataOnMemory data) {
		if (data == null) return null;
		try {
			// Each record becomes a TR and each string a TD in the same order; a zero-length
			// record gives an empty TR. A read error from the data source is logged and null is
			// returned.
			DATA data2 = new DATA();
			TABLEDATA tdata = new TABLEDATA();
			data2.setTABLEDATA(tdata);
			List<TR> trList = tdata.getTR();
			for (int i = 0; i < data.countRecord(); i++) {
				String[] record = data.getRecord(i);
				TR tr = new TR();
				trList.add(tr);
				List<TD> tdList = tr.getTD();
				for (int j = 0; j < record.length; j++) {
					TD td = new TD();
					td.setValue(record[j]);
					tdList.add(td);
				}
			}
			return data2;
		} catch (IOException e) {
			JVOLogger.error("*** error : "+e.getMessage(), e);
		}
		return null;
	}

	public Link convert(LINK link) {
		if (link == null) return null;
		String id = link.getID();
		Link link2 = null;
		if (id == null || "".equals(id)) {
			link2 = new Link();
			map.put(link2.getId(), link2);
		} else {
			if (map.get(id) != null) {
				link2 = (Link) map.get(id);
				return link2;
			}
			link2 = new Link(id);
			map.put(id, link2);
		}
		// Only the value and title are carried; LINK attributes other than ID are not read.
		link2.setLinkValue(link.getValue());
		link2.setTitle(link.getTitle());
		return link2;
	}

	public LINK convert(Link link) {
		if (link == null) return null;
		LINK link2 = new LINK();
		link2.setID(link.getId());
		link2.setTitle(link.getTitle());
		link2.setValue(link.getLinkValue());
		return link2;
	}

	public Resource convert(RESOURCE resource) {
		if (resource == null) return null;
		String id = resource.getID();
		Resource resource2 = null;
		if (id == null || "".equals(id)) {
			resource2 = new Resource();
			map.put(resource2.getId(), resource2);
		} else {
			if (map.get(id) != null) {
				resource2 = (Resource) map.get(id);
				return resource2;
			}
			resource2 = new Resource(id);
			map.put(id, resource2);
		}
		resource2.setName(resource.getName());
		resource2.setUtype(resource.getUtype());
		resource2.setType(resource.getType());
		resource2.setDescription(convert(resource.getDESCRIPTION()));
		// Coordinate systems, params and infos are pulled from the mixed list first, then nested
		// resources, links and tables are converted recursively, so elements defined early are in
		// the map when later ones are built.
		List<COOSYS> lcsys = extractCoordSystem(resource);
		for (int i = 0; i < lcsys.size(); i++) {
			resource2.addCoordSystem(convert(lcsys.get(i)));
		}
		List<PARAM> lparam = extractParam(resource);
		for (int i = 0; i < lparam.size(); i++) {
			resource2.addParam(convert(lparam.get(i)));
		}
		List<INFO> linfo = extractInfo(resource);
		for (int i = 0; i < linfo.size(); i++) {
			resource2.addInfo(convert(linfo.get(i)));
		}
		List<RESOURCE> lresource = resource.getRESOURCE();
		for (int i = 0; i < lresource.size(); i++) {
			resource2.addResource(convert(lresource.get(i)));
		}
		List<LINK> llink = resource.getLINK();
		for (int i = 0; i < llink.size(); i++) {
			resource2.addLink(convert(llink.get(i)));
		}
		List<TABLE> ltable = resource.getTABLE();
		for (int i = 0; i < ltable.size(); i++) {
			resource2.addTable(convert(ltable.get(i)));
		}
		return resource2;
	}

	public RESOURCE convert(Resource resource) {
		if (resource == null) return null;
		RESOURCE resource2 = new RESOURCE();
		resource2.setID(resource.getId());
		resource2.setName(resource.getName());
		resource2.setUtype(resource.getUtype());
		resource2.setType(resource.getType());
		resource2.setDESCRIPTION(convertToAnyTEXT(resource.getDescription()));
		// Output order in the mixed list is coordinate systems, params, infos, whatever order the
		// source had.
		for (int i = 0; i < resource.getCoordSystemCount(); i++) {
			List list = resource2.getINFOOrCOOSYSOrPARAM();
			list.add(convert(resource.getCoordSystem(i)));
		}
		for (int i = 0; i < resource.getParamCount(); i++) {
			List list = resource2.getINFOOrCOOSYSOrPARAM();
			list.add(convert(resource.getParam(i)));
		}
		for (int i = 0; i < resource.getInfoCount(); i++) {
			List list = resource2.getINFOOrCOOSYSOrPARAM();
			list.add(convert(resource.getInfo(i)));
		}
		for (int i = 0; i < resource.getResourceCount(); i++) {
			List list = resource2.getRESOURCE();
			list.add(convert(resource.getResource(i)));
		}
		for (int i = 0; i < resource.getLinkCount(); i++) {
			List list = resource2.getLINK();
			list.add(convert(resource.getLink(i)));
		}
		for (int i = 0; i < resource.getTableCount(); i++) {
			List list = resource2.getTABLE();
			list.add(convert(resource.getTable(i)));
		}
		return resource2;
	}

	/*
	 * utility methods
	 * 
	 */
	public String convert(AnyTEXT text) {
		if (text == null) return null;
		StringBuffer sb = new StringBuffer();
		// Content parts are joined with single spaces, e.g. parts "a" and "b" give "a b"; an
		// AnyTEXT with no content gives an empty string, not null.
		for (int i = 0; i < text.getContent().size(); i++) {
			if (i > 0) sb.append(" ");
			sb.append(text.getContent().get(i).toString());
		}
		return sb.toString();
	}

	public AnyTEXT convertToAnyTEXT(String text) {
		if (text == null) return null;
		AnyTEXT text2 = new AnyTEXT();
		// The whole string becomes one content item, so reading it back through convert(AnyTEXT)
		// returns the same string.
		text2.getContent().add(text);
		return text2;
	}

	public PARAMref convertToParamRef(Param paramRef) {
		if (paramRef == null) return null;
		// Builds a new PARAM for the target and wraps it; that PARAM is not placed in any table
		// list.
		PARAM param = convert(paramRef);
		PARAMref paramRef2 = new PARAMref();
		paramRef2.setRef(param);
		return paramRef2;
	}

	public FIELDref convertToFieldRef(Field fieldRef) {
		if (fieldRef == null) return null;
		// Same as convertToParamRef, but for fields.
		FIELD field = convert(fieldRef);
		FIELDref fieldRef2 = new FIELDref();
		fieldRef2.setRef(field);
		return fieldRef2;
	}

	public BigInteger convertToBigInteger(long n) {
		// Goes through the decimal string, e.g. 42 gives BigInteger 42; the long and int overloads
		// behave the same.
		BigInteger n2 = new BigInteger(String.valueOf(n));
		return n2;
	}

	public BigInteger convertToBigInteger(int n) {
		BigInteger n2 = new BigInteger(String.valueOf(n));
		return n2;
	}

	public MIN convertToMin(Values values) {
		// No MIN is produced when the model has no minimum value; the inclusive flag is then
		// ignored.
		if (values == null || values.getMinValue() == null) return null;
		MIN min = new MIN();
		min.setValue(values.getMinValue());
		if (values.getMinInclusive()) {
			min.setInclusive(Yesno.YES);
		} else {
			min.setInclusive(Yesno.NO);
		}
		return min;
	}

	public MAX convertToMax(Values values) {
		// Same as convertToMin, for the upper bound.
		if (values == null || values.getMaxValue() == null) return null;
		MAX max = new MAX();
		max.setValue(values.getMaxValue());
		if (values.getMaxInclusive()) {
			max.setInclusive(Yesno.YES);
		} else {
			max.setInclusive(Yesno.NO);
		}
		return max;
	}

	/*
	 * element extraction methods
	 * 
	 */
	public List<PARAM> extractParam(TABLE t) {
		// Each extractor returns a fresh list, empty for null input, keeping source order and
		// skipping elements of other types.
		List<PARAM> list1 = new ArrayList<PARAM>();
		if (t == null) return list1;
		List list2 = t.getFIELDOrPARAMOrGROUP();
		for (int i = 0; i < list2.size(); i++) {
			if (list2.get(i) instanceof PARAM) {
				list1.add((PARAM)list2.get(i));
			}
		}
		return list1;
	}

	public List<FIELD> extractField(TABLE t) {
		List<FIELD> list1 = new ArrayList<FIELD>();
		if (t == null) return list1;
		List list2 = t.getFIELDOrPARAMOrGROUP();
		for (int i = 0; i < list2.size(); i++) {
			if (list2.get(i) instanceof PARAM) {
				// ignore
			} else if (list2.get(i) instanceof FIELD) {
				list1.add((FIELD)list2.get(i));
			}
		}
		return list1;
	}

	public List<GROUP> extractGroup(TABLE t) {
		List<GROUP> list1 = new ArrayList<GROUP>();
		if (t == null) return list1;
		List list2 = t.getFIELDOrPARAMOrGROUP();
		for (int i = 0; i < list2.size(); i++) {
			if (list2.get(i) instanceof GROUP) {
				list1.add((GROUP)list2.get(i));
			}
		}
		return list1;
	}

	public List<COOSYS> extractCoordSystem(RESOURCE r) {
		List<COOSYS> list1 = new ArrayList<COOSYS>();
		if (r == null) return list1;
		List list2 = r.getINFOOrCOOSYSOrPARAM();
		for (int i = 0; i < list2.size(); i++) {
			if (list2.get(i) instanceof COOSYS) {
				list1.add((COOSYS)list2.get(i));
			}
		}
		return list1;
	}

	public List<PARAM> extractParam(RESOURCE r) {
		List<PARAM> list1 = new ArrayList<PARAM>();
		if (r == null) return list1;
		List list2 = r.getINFOOrCOOSYSOrPARAM();
		for (int i = 0; i < list2.size(); i++) {
			if (list2.get(i) instanceof PARAM) {
				list1.add((PARAM)list2.get(i));
			}
		}
		return list1;
	}

	public List<INFO> extractInfo(RESOURCE r) {
		List<INFO> list1 = new ArrayList<INFO>();
		if (r == null) return list1;
		List list2 = r.getINFOOrCOOSYSOrPARAM();
		for (int i = 0; i < list2.size(); i++) {
			if (list2.get(i) instanceof INFO) {
				list1.add((INFO)list2.get(i));
			}
		}
		return list1;
	}

	public List<PARAM> extractParam(VOTABLE vot) {
		List<PARAM> list1 = new ArrayList<PARAM>();
		if (vot == null) return list1;
		List list2 = vot.getCOOSYSOrPARAMOrINFO();
		for (int i = 0; i < list2.size(); i++) {
			if (list2.get(i) instanceof PARAM) {
				list1.add((PARAM)list2.get(i));
			}
		}
		// Params under DEFINITIONS are appended after the top-level ones; a null DEFINITIONS adds
		// nothing.
		list1.addAll(extractParam(vot.getDEFINITIONS()));
		return list1;
	}

	public List<COOSYS> extractCoordSystem(VOTABLE vot) {
		List<COOSYS> list1 = new ArrayList<COOSYS>();
		if (vot == null) return list1;
		List list2 = vot.getCOOSYSOrPARAMOrINFO();
		for (int i = 0; i < list2.size(); i++) {
			if (list2.get(i) instanceof COOSYS) {
				list1.add((COOSYS)list2.get(i));
			}
		}
		// Coordinate systems under DEFINITIONS are appended the same way.
		list1.addAll(extractCoordSystem(vot.getDEFINITIONS()));
		return list1;
	}

	public List<INFO> extractInfo(VOTABLE vot) {
		List<INFO> list1 = new ArrayList<INFO>();
		if (vot == null) return list1;
		// Unlike params and coordinate systems, infos are taken only from the top-level list;
		// DEFINITIONS is not consulted.
		List list2 = vot.getCOOSYSOrPARAMOrINFO();
		for (int i = 0; i < list2.size(); i++) {
			if (list2.get(i) instanceof INFO) {
				list1.add((INFO)list2.get(i));
			}
		}
		return list1;
	}

	public List<PARAM> extractParam(DEFINITIONS def) {
		List<PARAM> list1 = new ArrayList<PARAM>();
		if (def == null) return list1;
		List list2 = def.getCOOSYSOrPARAM();
		for (int i = 0; i < list2.size(); i++) {
			if (list2.get(i) instanceof PARAM) {
				list1.add((PARAM)list2.get(i));
			}
		}
		return list1;
	}

	public List<COOSYS> extractCoordSystem(DEFINITIONS def) {
		List<COOSYS> list1 = new ArrayList<COOSYS>();
		if (def == null) return list1;
		List list2 = def.getCOOSYSOrPARAM();
		for (int i = 0; i < list2.size(); i++) {
			if (list2.get(i) instanceof COOSYS) {
				list1.add((COOSYS)list2.get(i));
			}
		}
		return list1;
	}

	/*
	 * id extractor
	 * 
	 */
	public String convert(Object o) {
		// Returns the ID of the first matching JAXB element type, or null for null or any other
		// type, GROUP and VALUES included.
		if (o instanceof FIELD) return ((FIELD) o).getID();
		if (o instanceof VOTABLE) return ((VOTABLE) o).getID();
		if (o instanceof COOSYS) return ((COOSYS) o).getID();
		if (o instanceof FIELD) return ((FIELD) o).getID();
		if (o instanceof INFO) return ((INFO) o).getID();
		if (o instanceof LINK) return ((LINK) o).getID();
		if (o instanceof PARAM) return ((PARAM) o).getID();
		if (o instanceof RESOURCE) return ((RESOURCE) o).getID();
		if (o instanceof TABLE) return ((TABLE) o).getID();
		return null;
	}

	/*
	 * element(POJO) to element(JAXB bean)
	 * 
	 */
	public Object convertToElement(Object o) {
		// Converts a model element into a new JAXB element by its runtime type; null, Group,
		// Values and any unlisted type give null. A VOTable match converts the whole document and
		// also resets map to that VOTable's element map.
		if (o instanceof Field) return convert((Field) o);
		if (o instanceof VOTable) return convert((VOTable) o);
		if (o instanceof CoordSystem) return convert((CoordSystem) o);
		if (o instanceof Field) return convert((Field) o);
		if (o instanceof Info) return convert((Info) o);
		if (o instanceof Link) return convert((Link) o);
		if (o instanceof Param) return convert((Param) o);
		if (o instanceof Resource) return convert((Resource) o);
		if (o instanceof Table) return convert((Table) o);
		return null;
	}

	/*
	 * main method
	 * 
	 */
	public static void main(String[] argv) throws Exception {
	}
}
