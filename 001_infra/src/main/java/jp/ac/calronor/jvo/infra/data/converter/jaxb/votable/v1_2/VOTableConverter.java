/*
 * Converts VOTable documents in both directions between the JAXB-bound schema objects of the v1_2
 * package and the project's own votable data model, through overloaded convert methods that handle
 * one element type each. Reading starts at convert(VOTABLE), which starts a fresh id map and walks
 * coordinate systems, params, infos, groups and resources, recursing into tables, fields, values
 * and options. Each element is cached in map under its id, so a second visit to the same id
 * returns the first object. Writing starts at convert(VOTable), which installs the model's element
 * map as map and records every produced schema object in map2, so a ref can be pointed at an
 * object already built or built on demand. Inline TABLEDATA rows are dumped to a temporary
 * delimited file when read, and file-backed model tables are written back as two marker params
 * instead of inline rows.
 */
package jp.ac.calronor.jvo.infra.data.converter.jaxb.votable.v1_2;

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
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_2.AnyTEXT;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_2.CoordinateSystem;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_2.Data;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_2.DataType;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_2.Definitions;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_2.Field;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_2.FieldRef;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_2.Group;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_2.Info;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_2.Link;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_2.Max;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_2.Min;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_2.Option;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_2.Param;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_2.ParamRef;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_2.Resource;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_2.TableData;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_2.Td;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_2.Tr;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_2.VOTABLE;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_2.Yesno;

public class VOTableConverter {
	/**
	 * Model objects produced while reading, keyed by id. convert(VOTABLE) replaces it with a new
	 * map, and convert(VOTable) replaces it with the model's element map. It is null until one of
	 * those runs, and the writing methods skip all ref handling while it is null.
	 */
	private Map<String, Object> map;
	/**
	 * Schema objects produced while writing, keyed by their ID. It is created once per converter
	 * and never cleared, so entries from earlier writes stay visible to later writes on the same
	 * instance.
	 */
	private Map<String, Object> map2 = new HashMap<String, Object>();

	public VOTableConverter() {
	}

	/**
	 * Builds the model root from the schema root. Nested elements are converted through the shared
	 * cache, so a param first met at the top level and later reached through a group's PARAMref is
	 * the same model object in both places, provided the ids match.
	 */
	public VOTable convert(VOTABLE vot) {
		if (vot == null)
			return null;
		// A new map for each document, so ids from a previously read document are never returned
		// as cached objects for this one.
		map = new HashMap<String, Object>();
		VOTable votable = new VOTable();
		votable.setId(vot.getID());
		votable.setDescription(convert(vot.getDESCRIPTION()));

		// COOSYS
		List<CoordinateSystem> lcsys = extractCoordSystem(vot);
		// extractCoordSystem adds the coordinate systems declared under DEFINITIONS after the
		// top-level ones.
		if (lcsys != null) {
			for (int i = 0; i < lcsys.size(); i++)
				votable.addCoordSystem(convert(lcsys.get(i)));
		}

		// PARAM
		List<Param> lparam = extractParam(vot);
		// As with coordinate systems, params found under DEFINITIONS are appended after the
		// top-level ones.
		if (lparam != null) {
			for (int i = 0; i < lparam.size(); i++)
				votable.addParam(convert(lparam.get(i)));
		}

		// INFO
		List<Info> infoList = vot
				.getINFO();
		if (infoList != null) {
			for (int i = 0; i < infoList.size(); i++)
				votable.addInfo(convert(infoList.get(i)));
		}

		// INFO elements can also sit in the mixed COOSYS/GROUP/PARAM list. Those are added after
		// the dedicated INFO list, while the other item types in that list are picked up by the
		// extract helpers.
		List<Object> olist = vot.getCOOSYSOrGROUPOrPARAM();
		if (olist != null) {
			for (int i = 0; i < olist.size(); i++) {
				if (olist.get(i) instanceof Info)
					votable.addInfo(convert((Info) olist.get(i)));
			}
		}

		// GROUP
		List<Group> lgroup = extractGroup(vot);
		if (lgroup != null) {
			for (int i = 0; i < lgroup.size(); i++)
				votable.addGroup(convert(lgroup.get(i)));
		}

		// RESOURCE
		List<Resource> resourceList = vot.getRESOURCE();
		if (resourceList != null) {
			for (int i = 0; i < resourceList.size(); i++)
				votable.addResource(convert(resourceList.get(i)));
		}
		return votable;
	}

	/**
	 * Reads one INFO. On a cache hit the earlier object is returned without re-reading any
	 * attributes. For example, a second INFO with ID "a" yields the first "a" object unchanged. An
	 * INFO without an id gets a new object, stored under whatever id that object reports.
	 */
	public jp.ac.calronor.jvo.infra.data.votable.Info convert(Info info) {
		if (info == null)
			return null;
		String id = info.getID();
		String name = info.getName();
		String value = info.getInfoValue();
		jp.ac.calronor.jvo.infra.data.votable.Info info2 = null;
		// A missing id and an empty id are handled alike.
		if (id == null  ||  "".equals(id)) {
			info2 = new jp.ac.calronor.jvo.infra.data.votable.Info(name, value);
			map.put(info2.getId(), info2);
		}
		else {
			if (map.get(id) != null) {
				info2 = (jp.ac.calronor.jvo.infra.data.votable.Info)map.get(id);
				return info2;
			}
			else {
				info2 = new jp.ac.calronor.jvo.infra.data.votable.Info(id, name, value);
				map.put(id, info2);
			}
		}
		info2.setUnit(info.getUnit());
		info2.setXtype(info.getXtype());

		 // The ref target goes through convert(Object), so the model keeps the referenced
		 // element's ID string rather than the element itself.
		 if (info.getRef() != null)
			 info2.setRef(convert(info.getRef()));
		info2.setUcd(info.getUcd());
		info2.setUtype(info.getUtype());
		info2.setInfoValue(info.getValue());
		return info2;
	}

	/**
	 * Reads a GROUP. Items of the mixed content list are dispatched by type: FIELDref and PARAMref
	 * targets are converted and added as references, while PARAM and nested GROUP items are added
	 * as owned children, with nested groups converted recursively. Items of any other type are
	 * ignored.
	 */
	public jp.ac.calronor.jvo.infra.data.votable.Group convert(Group group) {
		if (group == null)
			return null;
		jp.ac.calronor.jvo.infra.data.votable.Group group2 = null;
		String id = group.getID();
		if (id == null  ||  "".equals(id)) {
			group2 = new jp.ac.calronor.jvo.infra.data.votable.Group();
			map.put(group2.getId(), group2);
		}
		else {
			if (map.get(id) != null) {
				group2 = (jp.ac.calronor.jvo.infra.data.votable.Group)map.get(id);
				return group2;
			}
			else {
				group2 = new jp.ac.calronor.jvo.infra.data.votable.Group(id);
				map.put(id, group2);
			}
		}
		group2.setName(group.getName());
		if (group.getRef() != null)
			group2.setRef(convert(group.getRef()));
		group2.setUcd(group.getUcd());
		group2.setUtype(group.getUtype());
		group2.setDescription(convert(group.getDESCRIPTION()));

		List list = group.getFIELDrefOrPARAMrefOrPARAM();
		for (int i = 0; i < list.size(); i++) {
			// The ref target is cast to Field and goes through the cache, so when its id was
			// already seen the group references the same model Field that its table holds.
			if (list.get(i) instanceof FieldRef) {
				group2.addFieldRef(convert((Field) ((FieldRef) list.get(i)).getRef()));
			}
			else if (list.get(i) instanceof ParamRef) {
				group2.addParamRef(convert((Param) ((ParamRef) list.get(i)).getRef()));
			}
			else if (list.get(i) instanceof Param) {
				group2.addParam(convert((Param)list.get(i)));
			}
			else if (list.get(i) instanceof Group) {
				group2.addGroup(convert((Group)list.get(i)));
			}
		}
		return group2;
	}

	/**
	 * Reads a FIELD. A missing or empty name falls back to the id. For example, ID "ra" with no
	 * name gives name "ra", so the name is null only when both are absent.
	 */
	public jp.ac.calronor.jvo.infra.data.votable.Field convert(Field f) {
		if (f == null)
			return null;
		String id = f.getID();
		String name = f.getName();
		if (name == null  ||  "".equals(name))
			name = id;
		DataType dtype = f.getDatatype();
		jp.ac.calronor.jvo.infra.data.votable.DataType dtype2 = convert(dtype);

		jp.ac.calronor.jvo.infra.data.votable.Field f2 = null;
		if (id == null  ||  "".equals(id)) {
			f2 = new jp.ac.calronor.jvo.infra.data.votable.Field(name, dtype2);
			map.put(f2.getId(), f2);
		}
		else {
			if (map.get(id) != null) {
				f2 = (jp.ac.calronor.jvo.infra.data.votable.Field)map.get(id);
				return f2;
			}
			else {
				f2 = new jp.ac.calronor.jvo.infra.data.votable.Field(id, name, dtype2);
				map.put(id, f2);
			}
		}

		f2.setUnit(f.getUnit());
		f2.setPrecision(f.getPrecision());
		// Width is optional on the schema side; when it is absent the model width is left at
		// whatever the model Field starts with.
		if (f.getWidth() != null)
			f2.setWidth(f.getWidth().intValue());

		 if (f.getRef() != null)
			 f2.setRef(convert(f.getRef()));
		f2.setUcd(f.getUcd());
		f2.setUtype(f.getUtype());
		f2.setArraysize(f.getArraysize());
		f2.setType(f.getType());
		f2.setDescription(convert(f.getDESCRIPTION()));
		f2.setValues(convert(f.getVALUES()));
		f2.setXtype(f.getXtype());
		return f2;
	}

	/**
	 * Reads a PARAM the same way as a FIELD, except that the value is taken from getParamValue and
	 * the name has no fallback to the id.
	 */
	public jp.ac.calronor.jvo.infra.data.votable.Param convert(Param param) {
		if (param == null)
			return null;
		jp.ac.calronor.jvo.infra.data.votable.Param param2 = null;
		String id = param.getID();
		String name = param.getName();
		DataType dtype = param.getDatatype();
		String value = param.getParamValue();
		jp.ac.calronor.jvo.infra.data.votable.DataType dtype2 = convert(dtype);

		if (id == null  ||  "".equals(id)) {
			param2 = new jp.ac.calronor.jvo.infra.data.votable.Param(name, dtype2, value);
			map.put(param2.getId(), param2);
		}
		else {
			if (map.get(id) != null) {
				param2 = (jp.ac.calronor.jvo.infra.data.votable.Param)map.get(id);
				return param2;
			}
			else {
				param2 = new jp.ac.calronor.jvo.infra.data.votable.Param(id, name, dtype2, value);
				map.put(id, param2);
			}
		}
		param2.setUnit(param.getUnit());
		param2.setPrecision(param.getPrecision());
		if (param.getWidth() != null)
			param2.setWidth(param.getWidth().intValue());
		 if (param.getRef() != null)
			 param2.setRef(convert(param.getRef()));
		param2.setUcd(param.getUcd());
		param2.setUtype(param.getUtype());
		param2.setArraysize(param.getArraysize());
		param2.setType(param.getType());
		param2.setDescription(convert(param.getDESCRIPTION()));
		param2.setValues(convert(param.getVALUES()));
		return param2;
	}

	/**
	 * Reads VALUES. Both bounds are always pushed into the model: an absent MAX or MIN passes a
	 * null value with an exclusive flag. A bound is inclusive only when its inclusive attribute
	 * equals Yesno.YES. For example, MAX "90" with YES gives setMax("90", true).
	 */
	public Values convert(jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_2.Values values) {
		if (values == null)
			return null;
		Values values2 = null;
		String id = values.getID();
		if (id == null  ||  "".equals(id)) {
			values2 = new Values();
			map.put(values2.getId(), values2);
		}
		else {
			if (map.get(id) != null) {
				values2 = (Values)map.get(id);
				return values2;
			}
			else {
				values2 = new Values(id);
				map.put(id, values2);
			}
		}
		String maxValue = null;
		boolean maxIncl = false;
		if (values.getMAX() != null) {
			maxValue = values.getMAX().getMaxValue();
			if (values.getMAX().getInclusive().equals(Yesno.YES))
				maxIncl = true;
			else
				maxIncl = false;
		}
		values2.setMax(maxValue, maxIncl);

		String minValue = null;
		boolean minIncl = false;
		if (values.getMIN() != null) {
			minValue = values.getMIN().getMinValue();
			if (values.getMIN().getInclusive().equals(Yesno.YES))
				minIncl = true;
			else
				minIncl = false;
		}
		values2.setMin(minValue, minIncl);

		// Options are copied in document order, and each one brings its own nested options along.
		List<Option> loption = values.getOPTION();
		for (int i = 0; i < loption.size(); i++)
			values2.addOption(convert(loption.get(i)));
		return values2;
	}

	/**
	 * Options carry no id, so they are never cached. Each child OPTION is converted recursively to
	 * any depth.
	 */
	public jp.ac.calronor.jvo.infra.data.votable.Option convert(Option option) {
		if (option == null)
			return null;
		String name = option.getName();
		String value = option.getOptionValue();
		jp.ac.calronor.jvo.infra.data.votable.Option option2 = new jp.ac.calronor.jvo.infra.data.votable.Option(name, value);
		List<Option> loption = option.getOPTION();
		for (int i = 0; i < loption.size(); i++)
			option2.addOption(convert(loption.get(i)));
		return option2;
	}

	/**
	 * Looks the model type up by the schema enum's string value.
	 */
	public jp.ac.calronor.jvo.infra.data.votable.DataType convert(DataType dtype) {
		if (dtype == null)
			return null;
		jp.ac.calronor.jvo.infra.data.votable.DataType dtype2 =
			jp.ac.calronor.jvo.infra.data.votable.DataType.getByName(dtype.value());
		return dtype2;
	}

	/**
	 * Reads COOSYS. The system string is turned into the model's integer code by
	 * CoordSystem.convert, and equinox and epoch are copied as they are.
	 */
	public CoordSystem convert(CoordinateSystem coordsys) {
		if (coordsys == null)
			return null;
		String id = coordsys.getID();
		CoordSystem coordsys2 = null;
		if (id == null  ||  "".equals(id)) {
			coordsys2 = new CoordSystem();
			map.put(coordsys2.getId(), coordsys2);
		}
		else {
			if (map.get(id) != null) {
				coordsys2 = (CoordSystem)map.get(id);
				return coordsys2;
			}
			else {
				coordsys2 = new CoordSystem(id);
				map.put(id, coordsys2);
			}
		}
		int system = CoordSystem.convert(coordsys.getSystem());
		coordsys2.setEquinox(coordsys.getEquinox());
		coordsys2.setEpoch(coordsys.getEpoch());
		coordsys2.setSystemID(system);
		return coordsys2;
	}

	/**
	 * Writes COOSYS using the model's system name. The result is registered in map2 so that later
	 * refs to this id reuse it.
	 */
	public CoordinateSystem convert(CoordSystem coordsys) {
		if (coordsys == null)
			return null;
		CoordinateSystem coordsys2 = new CoordinateSystem();
		coordsys2.setID(coordsys.getId());
		map2.put(coordsys2.getID(), coordsys2);
		coordsys2.setEquinox(coordsys.getEquinox());
		coordsys2.setEpoch(coordsys.getEpoch());
		coordsys2.setSystem(coordsys.getSystemName());
		return coordsys2;
	}

	/**
	 * Reads a TABLE: attributes, infos, links, fields, params and groups, and then chooses a data
	 * source for the rows. The model table always receives a DataCSV, linked back to the table.
	 */
	public Table convert(jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_2.Table t) {
		if (t == null)
			return null;
		Table t2 = null;
		String id = t.getID();
		if (id == null  ||  "".equals(id)) {
			t2 = new Table();
			map.put(t2.getId(), t2);
		}
		else {
			if (map.get(id) != null) {
				t2 = (Table)map.get(id);
				return t2;
			}
			else {
				t2 = new Table(id);
				map.put(id, t2);
			}
		}
		t2.setName(t.getName());
		 if (t.getRef() != null)
			 t2.setRef(convert(t.getRef()));
		t2.setUcd(t.getUcd());
		t2.setUtype(t.getUtype());
		if (t.getNrows() != null)
			t2.setNrows(t.getNrows().longValue());
		t2.setDescription(convert(t.getDESCRIPTION()));

		// A copy of the general INFO list is extended with the table-specific INFO list, so both
		// are merged into one model list, general ones first, without altering the schema object's
		// own lists.
		List<Info> linfo = new ArrayList<Info>(t.getINFO());
		linfo.addAll(t.getTableINFO());
		for (int i = 0; i < linfo.size(); i++)
			t2.addInfo(convert(linfo.get(i)));

		List<Link> llink = t.getLINK();
		for (int i = 0; i < llink.size(); i++)
			t2.addLink(convert(llink.get(i)));

		List<Field> lfield = extractField(t);
		for (int i = 0; i < lfield.size(); i++)
			t2.addField(convert(lfield.get(i)));

		String datapath = null;
		String delimiter = null;
		List<Param> lparam = extractParam(t);
		for (int i = 0; i < lparam.size(); i++) {
			t2.addParam(convert(lparam.get(i)));
			if (lparam.get(i).getName() != null) {
				// Params named PNAME_DATAPATH and PNAME_DELIMITER mark a table whose rows live in
				// an external delimited file. They are also kept as ordinary model params.
				if (lparam.get(i).getName().equals(VOTable.PNAME_DATAPATH))
					datapath = lparam.get(i).getParamValue();
				else
					if (lparam.get(i).getName().equals(VOTable.PNAME_DELIMITER))
						delimiter = lparam.get(i).getParamValue();
			}
		}

		List<Group> lgroup = extractGroup(t);
		for (int i = 0; i < lgroup.size(); i++)
			t2.addGroup(convert(lgroup.get(i)));

		Data data = t.getDATA();
		DataCSV data2 = new DataCSV();
		// With both marker params present, the existing file is referenced directly. Otherwise,
		// inline TABLEDATA is dumped to a temporary file. If neither applies, the DataCSV is left
		// with no path and no delimiter.
		if(datapath != null && delimiter != null){
			data2.setDelimiter(delimiter);
			data2.setDataPath(datapath);
		} else if(data != null && data.getTABLEDATA() != null){
			PrintWriter pw = null;
			try {
				// Dumped rows always use a vertical bar, so a delimiter from a lone marker param
				// without a matching path is replaced here.
				delimiter = "|";
				// The temporary file name comes from JVOFileWriter for this converter, and it
				// becomes the data path once the dump completes.
				String fileTmp = JVOFileWriter.getTempFilename(this);
				pw = JVOFileWriter.open(fileTmp);
				TableData tdata = data.getTABLEDATA();
				// write data to file
				Tr tr;
				Td td;
				// Each TR becomes one line, with cells joined by the delimiter and nothing written
				// for a null cell. For example, the cells "1", null and "x" are written as 1||x.
				for(int i=0; i< tdata.getTR().size() ;i++){
					tr = (Tr) tdata.getTR().get(i);
					for(int j=0; j<tr.getTD().size() ;j++){
						if(j>0)
							pw.print(delimiter);
						td = (Td) tr.getTD().get(j);
						if( td.getValue() == null)
							;
						else
							pw.print(td.getValue());
					}
					pw.println("");
					pw.flush();
				}
				if (pw != null)
					pw.close();

				// The path and delimiter are set only after every row has been written and the
				// writer closed.
				data2.setDelimiter(delimiter);
				data2.setDataPath(fileTmp);
			}
			catch (IOException e) {
				// A failed write is logged and rethrown as an unchecked exception, so the
				// conversion aborts instead of returning a table that points at a partly written
				// file.
				JVOLogger.error("*** error : " + e.getMessage(), e);
				throw new IllegalStateException(e.getMessage(), e);
			}
			finally {
				if (pw != null)
					pw.close();
			}
		}
		data2.setParentTable(t2);
		t2.setData(data2);
		return t2;
	}

	/**
	 * Writes a model TABLE. The result goes into map2 before any child is converted, so a child
	 * whose ref names this table's id is hooked to this same object.
	 */
	public jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_2.Table convert(Table t) {
		if (t == null)
			return null;
		jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_2.Table t2 = new jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_2.Table();
		t2.setID(t.getId());
		map2.put(t2.getID(), t2);

		t2.setName(t.getName());
		// ref
		if (map != null && t.getRef() != null) {
			if (t.getRef().equals(t.getId())) {
				// self reference
				JVOLogger.warn("### warning : self reference found");
			}
			else {
				if (map2.get(t.getRef()) != null)
					// hook the reference
					t2.setRef(map2.get(t.getRef()));
				else
					// hook the element
					t2.setRef(convertToElement(map.get(t.getRef())));
			}
		}
		t2.setUcd(t.getUcd());
		t2.setUtype(t.getUtype());
		t2.setDESCRIPTION(convertToAnyTEXT(t.getDescription()));
		// An empty DATA is set first and replaced only for in-memory data. A file-backed table
		// keeps the empty DATA and carries its file location and delimiter as two params instead.
		t2.setDATA(new Data());
		if (t.getData() != null) {
			if (t.getData() instanceof DataCSV) {
				DataCSV data = (DataCSV)t.getData();
				String path = data.getDataPath();
				String delimiter = data.getDelimiter();
				Param param1 = new Param();
				Param param2 = new Param();
				param1.setName(VOTable.PNAME_DATAPATH);
				param1.setParamValue(path);
				param2.setName(VOTable.PNAME_DELIMITER);
				param2.setParamValue(delimiter);
				t2.getFIELDOrPARAMOrGROUP().add(param1);
				t2.getFIELDOrPARAMOrGROUP().add(param2);
			}
			else if (t.getData() instanceof DataOnMemory) {
				DataOnMemory data = (DataOnMemory)t.getData();
				t2.setDATA(convert(data));
			}
		}
		// All model infos go to the table-specific INFO list, since the read side merged both
		// lists into one.
		for (int i = 0; i < t.getInfoCount(); i++)
			t2.getTableINFO().add(convert(t.getInfo(i)));
		for (int i = 0; i < t.getLinkCount(); i++)
			t2.getLINK().add(convert(t.getLink(i)));
		for (int i = 0; i < t.getFieldCount(); i++) {
			jp.ac.calronor.jvo.infra.data.votable.Field field = t.getField(i);
			t2.getFIELDOrPARAMOrGROUP().add(convert(field));
		}
		// The marker params are always skipped here. They reappear in the output only when the
		// data is a DataCSV, built from the path and delimiter held by that data object.
		for (int i = 0; i < t.getParamCount(); i++) {
			jp.ac.calronor.jvo.infra.data.votable.Param param = t.getParam(i);
			if (VOTable.PNAME_DATAPATH.equals(param.getName()))
				;
			else if (VOTable.PNAME_DELIMITER.equals(param.getName()))
				;
			else
				t2.getFIELDOrPARAMOrGROUP().add(convert(param));
		}
		for (int i = 0; i < t.getGroupCount(); i++)
			t2.getFIELDOrPARAMOrGROUP().add(convert(t.getGroup(i)));
		return t2;
	}

	/**
	 * Turns each in-memory record into a TR with one TD per array entry, copying the values as
	 * they are. An IOException while reading records is logged and null is returned, so a table
	 * written through this path ends up with a null DATA.
	 */
	public Data convert(DataOnMemory data) {
		if (data == null)
			return null;
		try {
			Data data2 = new Data();
			TableData tdata = new TableData();
			data2.setTABLEDATA(tdata);
			List<Tr> trList = tdata.getTR();
			for (int i = 0; i < data.countRecord(); i++) {
				String[] record = data.getRecord(i);
				Tr tr = new Tr();
				trList.add(tr);
				List<Td> tdList = tr.getTD();
				for (int j = 0; j < record.length; j++) {
					Td td = new Td();
					td.setValue(record[j]);
					tdList.add(td);
				}
			}
			return data2;
		}
		catch (IOException e) {
			JVOLogger.error("*** error : " + e.getMessage(), e);
			return null;
		}
	}

	/**
	 * Reads a LINK, caching it by id like the other elements. Only the value and the title are
	 * copied.
	 */
	public jp.ac.calronor.jvo.infra.data.votable.Link convert(Link link) {
		if (link == null)
			return null;
		jp.ac.calronor.jvo.infra.data.votable.Link link2 = null;
		String id = link.getID();
		if (id == null  ||  "".equals(id)) {
			link2 = new jp.ac.calronor.jvo.infra.data.votable.Link();
			map.put(link2.getId(), link2);
		}
		else {
			if (map.get(id) != null) {
				link2 = (jp.ac.calronor.jvo.infra.data.votable.Link)map.get(id);
				return link2;
			}
			else {
				link2 = new jp.ac.calronor.jvo.infra.data.votable.Link(id);
				map.put(id, link2);
			}
		}
		link2.setLinkValue(link.getValue());
		link2.setTitle(link.getTitle());
		return link2;
	}

	/**
	 * Writes a LINK and registers it in map2 under its ID.
	 */
	public Link convert(jp.ac.calronor.jvo.infra.data.votable.Link link) {
		if (link == null)
			return null;
		Link link2 = new Link();
		link2.setID(link.getId());
		map2.put(link2.getID(), link2);
		link2.setTitle(link.getTitle());
		link2.setValue(link.getLinkValue());
		return link2;
	}

	/**
	 * Reads a RESOURCE. Groups, coordinate systems, params, infos, nested resources, links and
	 * tables are converted in that order, and nested resources and tables recurse through the same
	 * cache.
	 */
	public jp.ac.calronor.jvo.infra.data.votable.Resource convert(Resource resource) {
		if (resource == null)
			return null;
		jp.ac.calronor.jvo.infra.data.votable.Resource resource2 = null;
		String id = resource.getID();
		if (id == null  ||  "".equals(id)) {
			resource2 = new jp.ac.calronor.jvo.infra.data.votable.Resource();
			map.put(resource2.getId(), resource2);
		}
		else {
			if (map.get(id) != null) {
				resource2 = (jp.ac.calronor.jvo.infra.data.votable.Resource)map.get(id);
				return resource2;
			}
			else {
				resource2 = new jp.ac.calronor.jvo.infra.data.votable.Resource(id);
				map.put(id, resource2);
			}
		}

		resource2.setName(resource.getName());
		resource2.setUtype(resource.getUtype());
		resource2.setType(resource.getType());
		resource2.setDescription(convert(resource.getDESCRIPTION()));

		List<Group> lgroup = extractGroup(resource);
		for (int i = 0; i < lgroup.size(); i++)
			resource2.addGroup(convert(lgroup.get(i)));

		List<CoordinateSystem> lcsys = extractCoordSystem(resource);
		for (int i = 0; i < lcsys.size(); i++)
			resource2.addCoordSystem(convert(lcsys.get(i)));

		List<Param> lparam = extractParam(resource);
		for (int i = 0; i < lparam.size(); i++)
			resource2.addParam(convert(lparam.get(i)));

		// Only the resource-specific INFO list is read here.
		List<Info> linfo = resource.getResourceINFO();
		for (int i = 0; i < linfo.size(); i++)
			resource2.addInfo(convert(linfo.get(i)));

		List<Resource> lresource = extractResource(resource);
		for (int i = 0; i < lresource.size(); i++)
			resource2.addResource(convert(lresource.get(i)));

		List<Link> llink = extractLink(resource);
		for (int i = 0; i < llink.size(); i++)
			resource2.addLink(convert(llink.get(i)));

		List<jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_2.Table> ltable = extractTable(resource);
		for (int i = 0; i < ltable.size(); i++)
			resource2.addTable(convert(ltable.get(i)));

		return resource2;
	}

	/**
	 * Writes a RESOURCE. Coordinate systems, groups and params go into one mixed list in that
	 * order, and nested resources, links and tables go into another in that order, so the written
	 * order follows the element type rather than the order in which the elements were read.
	 */
	public Resource convert(jp.ac.calronor.jvo.infra.data.votable.Resource resource) {
		if (resource == null)
			return null;
		Resource resource2 = new Resource();
		resource2.setID(resource.getId());
		map2.put(resource2.getID(), resource2);
		resource2.setName(resource.getName());
		resource2.setUtype(resource.getUtype());
		resource2.setType(resource.getType());
		resource2.setDESCRIPTION(convertToAnyTEXT(resource.getDescription()));

		for (int i = 0; i < resource.getCoordSystemCount(); i++)
			resource2.getCOOSYSOrGROUPOrPARAM().add(convert(resource.getCoordSystem(i)));
		for (int i = 0; i < resource.getGroupCount(); i++)
			resource2.getCOOSYSOrGROUPOrPARAM().add(convert(resource.getGroup(i)));
		for (int i = 0; i < resource.getParamCount(); i++)
			resource2.getCOOSYSOrGROUPOrPARAM().add(convert(resource.getParam(i)));
		for (int i = 0; i < resource.getInfoCount(); i++)
			resource2.getResourceINFO().add(convert(resource.getInfo(i)));

		for (int i = 0; i < resource.getResourceCount(); i++)
			resource2.getLINKAndTABLEOrRESOURCE().add(convert(resource.getResource(i)));
		for (int i = 0; i < resource.getLinkCount(); i++)
			resource2.getLINKAndTABLEOrRESOURCE().add(convert(resource.getLink(i)));
		for (int i = 0; i < resource.getTableCount(); i++)
			resource2.getLINKAndTABLEOrRESOURCE().add(convert(resource.getTable(i)));

		return resource2;
	}

	/**
	 * Entry point for writing. It must run before the other writing methods for refs to resolve,
	 * because it installs the model's element map as map. The version attribute is always written
	 * as 1.2.
	 */
	public VOTABLE convert(VOTable vot) {
		if (vot == null)
			return null;
		map = vot.getElementMap();
		VOTABLE vot2 = new VOTABLE();
		vot2.setID(vot.getId());
		map2.put(vot2.getID(), vot2);
		vot2.setVersion("1.2");
		vot2.setDESCRIPTION(convertToAnyTEXT(vot.getDescription()));

		// COOSYS, GROUP, PARAM
		for (int i = 0; i < vot.getCoordSystemCount(); i++)
			vot2.getCOOSYSOrGROUPOrPARAM().add(convert(vot.getCoordSystem(i)));
		for (int i = 0; i < vot.getGroupCount(); i++)
			vot2.getCOOSYSOrGROUPOrPARAM().add(convert(vot.getGroup(i)));
		for (int i = 0; i < vot.getParamCount(); i++)
			vot2.getCOOSYSOrGROUPOrPARAM().add(convert(vot.getParam(i)));

		// INFO
		for (int i = 0; i < vot.getInfoCount(); i++)
			vot2.getCOOSYSOrGROUPOrPARAM().add(convert(vot.getInfo(i)));

		// RESOURCE
		for (int i = 0; i < vot.getResourceCount(); i++)
			vot2.getRESOURCE().add(convert(vot.getResource(i)));
		return vot2;
	}

	/**
	 * The extract helpers each return a new list, which is empty rather than null when the
	 * container is null. Matching items keep their document order.
	 */
	public List<Param> extractParam(jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_2.Table t) {
		List<Param> list1 = new ArrayList<Param>();
		if (t == null)
			return list1;
		List list2 = t.getFIELDOrPARAMOrGROUP();
		for (int i = 0; i < list2.size(); i++) {
			if (list2.get(i) instanceof Param)
				list1.add((Param)list2.get(i));
		}
		return list1;
	}

	/**
	 * Any item that is a Param is excluded before the Field test, even if it would also pass that
	 * test.
	 */
	public List<Field> extractField(jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_2.Table t) {
		List<Field> list1 = new ArrayList<Field>();
		if (t == null)
			return list1;
		List list2 = t.getFIELDOrPARAMOrGROUP();
		for (int i = 0; i < list2.size(); i++) {
			if (list2.get(i) instanceof Param)
				;
			else if (list2.get(i) instanceof Field)
				list1.add((Field)list2.get(i));
		}
		return list1;
	}

	public List<Group> extractGroup(jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_2.Table t) {
		List<Group> list1 = new ArrayList<Group>();
		if (t == null)
			return list1;
		List list2 = t.getFIELDOrPARAMOrGROUP();
		for (int i = 0; i < list2.size(); i++) {
			if (list2.get(i) instanceof Group)
				list1.add((Group)list2.get(i));
		}
		return list1;
	}

	/**
	 * Resource-level coordinate systems come only from the mixed COOSYS/GROUP/PARAM list.
	 */
	public List<CoordinateSystem> extractCoordSystem(Resource r) {
		List<CoordinateSystem> list1 = new ArrayList<CoordinateSystem>();
		if (r == null)
			return list1;
		List list2 = r.getCOOSYSOrGROUPOrPARAM();
		for (int i = 0; i < list2.size(); i++) {
			if (list2.get(i) instanceof CoordinateSystem)
				list1.add((CoordinateSystem) list2.get(i));
		}
		return list1;
	}

	public List<Group> extractGroup(Resource r) {
		List<Group> list1 = new ArrayList<Group>();
		if (r == null)
			return list1;
		List list2 = r.getCOOSYSOrGROUPOrPARAM();
		for (int i = 0; i < list2.size(); i++) {
			if (list2.get(i) instanceof Group)
				list1.add((Group)list2.get(i));
		}
		return list1;
	}

	public List<Param> extractParam(Resource r) {
		List<Param> list1 = new ArrayList<Param>();
		if (r == null)
			return list1;
		List list2 = r.getCOOSYSOrGROUPOrPARAM();
		for (int i = 0; i < list2.size(); i++) {
			if (list2.get(i) instanceof Param)
				list1.add((Param)list2.get(i));
		}
		return list1;
	}

	/**
	 * Links, tables and nested resources share the LINK/TABLE/RESOURCE list, and each helper
	 * filters that list by type.
	 */
	public List<Link> extractLink(Resource r) {
		List<Link> list1 = new ArrayList<Link>();
		if (r == null)
			return list1;
		List list2 = r.getLINKAndTABLEOrRESOURCE();
		for (int i = 0; i < list2.size(); i++) {
			if (list2.get(i) instanceof Link)
				list1.add((Link)list2.get(i));
		}
		return list1;
	}

	public List<jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_2.Table> extractTable(Resource r) {
		List<jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_2.Table> list1 = new ArrayList<jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_2.Table>();
		if (r == null)
			return list1;
		List list2 = r.getLINKAndTABLEOrRESOURCE();
		for (int i = 0; i < list2.size(); i++) {
			if (list2.get(i) instanceof jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_2.Table)
				list1.add((jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_2.Table)list2.get(i));
		}
		return list1;
	}

	public List<Resource> extractResource(Resource r) {
		List<Resource> list1 = new ArrayList<Resource>();
		if (r == null)
			return list1;
		List list2 = r.getLINKAndTABLEOrRESOURCE();
		for (int i = 0; i < list2.size(); i++) {
			if (list2.get(i) instanceof Resource)
				list1.add((Resource)list2.get(i));
		}
		return list1;
	}

	public List<Group> extractGroup(VOTABLE vot) {
		List<Group> list1 = new ArrayList<Group>();
		if (vot == null)
			return list1;
		List list2 = vot.getCOOSYSOrGROUPOrPARAM();
		for (int i = 0; i < list2.size(); i++) {
			if (list2.get(i) instanceof Group)
				list1.add((Group)list2.get(i));
		}
		return list1;
	}

	/**
	 * Params declared under DEFINITIONS are appended after the top-level ones. A null DEFINITIONS
	 * adds nothing, because extractParam(Definitions) returns an empty list.
	 */
	public List<Param> extractParam(VOTABLE vot) {
		List<Param> list1 = new ArrayList<Param>();
		if (vot == null)
			return list1;
		List list2 = vot.getCOOSYSOrGROUPOrPARAM();
		for (int i = 0; i < list2.size(); i++) {
			if (list2.get(i) instanceof Param)
				list1.add((Param)list2.get(i));
		}
		list1.addAll(extractParam(vot.getDEFINITIONS()));
		return list1;
	}

	/**
	 * Coordinate systems from DEFINITIONS follow the top-level ones in the same way.
	 */
	public List<CoordinateSystem> extractCoordSystem(VOTABLE vot) {
		List<CoordinateSystem> list1 = new ArrayList<CoordinateSystem>();
		if (vot == null)
			return list1;
		List list2 = vot.getCOOSYSOrGROUPOrPARAM();
		for (int i = 0; i < list2.size(); i++) {
			if (list2.get(i) instanceof CoordinateSystem)
				list1.add((CoordinateSystem) list2.get(i));
		}
		list1.addAll(extractCoordSystem(vot.getDEFINITIONS()));
		return list1;
	}

	public List<Param> extractParam(Definitions def) {
		List<Param> list1 = new ArrayList<Param>();
		if (def == null)
			return list1;
		List list2 = def.getCOOSYSOrPARAM();
		for (int i = 0; i < list2.size(); i++) {
			if (list2.get(i) instanceof Param)
				list1.add((Param)list2.get(i));
		}
		return list1;
	}

	public List<CoordinateSystem> extractCoordSystem(Definitions def) {
		List<CoordinateSystem> list1 = new ArrayList<CoordinateSystem>();
		if (def == null)
			return list1;
		List list2 = def.getCOOSYSOrPARAM();
		for (int i = 0; i < list2.size(); i++) {
			if (list2.get(i) instanceof CoordinateSystem)
				list1.add((CoordinateSystem) list2.get(i));
		}
		return list1;
	}

	/**
	 * Joins the string forms of all content items with single spaces. For example, content items
	 * "a" and "b" give "a b", and empty content gives an empty string.
	 */
	public String convert(AnyTEXT text) {
		if (text == null)
			return null;
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < text.getContent().size(); i++) {
			if (i > 0)
				sb.append(" ");
			sb.append(text.getContent().get(i).toString());
		}
		return sb.toString();
	}

	/**
	 * Wraps the string as the only content item. A null string gives null, so no DESCRIPTION is
	 * written.
	 */
	public AnyTEXT convertToAnyTEXT(String text) {
		if (text == null)
			return null;
		AnyTEXT text2 = new AnyTEXT();
		text2.getContent().add(text);
		return text2;
	}

	/**
	 * Builds a new schema Param on each call and wraps it as the ref target. That new Param
	 * replaces any map2 entry under the same ID.
	 */
	public ParamRef convertToParamRef(jp.ac.calronor.jvo.infra.data.votable.Param paramRef) {
		if (paramRef == null)
			return null;
		Param param = convert(paramRef);
		ParamRef paramRef2 = new ParamRef();
		paramRef2.setRef(param);
		return paramRef2;
	}

	/**
	 * Works like convertToParamRef, but for fields.
	 */
	public FieldRef convertToFieldRef(jp.ac.calronor.jvo.infra.data.votable.Field fieldRef) {
		if (fieldRef == null)
			return null;
		Field field = convert(fieldRef);
		FieldRef fieldRef2 = new FieldRef();
		fieldRef2.setRef(field);
		return fieldRef2;
	}

	/**
	 * Goes through the decimal string, so every long maps exactly. For example, 42 gives
	 * BigInteger 42.
	 */
	public BigInteger convertToBigInteger(long n) {
		BigInteger n2 = new BigInteger(String.valueOf(n));
		return n2;
	}

	public BigInteger convertToBigInteger(int n) {
		BigInteger n2 = new BigInteger(String.valueOf(n));
		return n2;
	}

	/**
	 * Writes VALUES. MIN and MAX are added only when the model holds a value for them, and options
	 * are written recursively in order.
	 */
	public jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_2.Values convert(Values values) {
		if (values == null)
			return null;
		jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_2.Values values2 = new jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_2.Values();
		values2.setID(values.getId());
		map2.put(values2.getID(), values2);

		if (values.getMinValue() != null)
			values2.setMIN(convertToMin(values));
		if (values.getMaxValue() != null)
			values2.setMAX(convertToMax(values));
		for (int i = 0; i < values.getOptionCount(); i++)
			values2.getOPTION().add(convert(values.getOption(i)));
		return values2;
	}

	/**
	 * Writes nested options to any depth, mirroring the read side.
	 */
	public Option convert(jp.ac.calronor.jvo.infra.data.votable.Option option) {
		if (option == null)
			return null;
		Option option2 = new Option();
		option2.setName(option.getName());
		option2.setOptionValue(option.getValue());
		for (int i = 0; i < option.getOptionCount(); i++)
			option2.getOPTION().add(convert(option.getOption(i)));
		return option2;
	}

	/**
	 * The model type's toString must produce a value that the schema enum's fromValue accepts.
	 */
	public DataType convert(jp.ac.calronor.jvo.infra.data.votable.DataType dtype) {
		if (dtype == null)
			return null;
		DataType dtype2 = DataType.fromValue(dtype.toString());
		return dtype2;
	}

	/**
	 * Writes an INFO and registers it in map2 before its ref is resolved, so a ref cycle that
	 * comes back to this id finds it there.
	 */
	public Info convert(jp.ac.calronor.jvo.infra.data.votable.Info info) {
		if (info == null)
			return null;
		Info info2 = new Info();
		info2.setID(info.getId());
		map2.put(info2.getID(), info2);
		info2.setName(info.getName());
		info2.setInfoValue(info.getValue());
		info2.setValue(info.getInfoValue());
		info2.setUnit(info.getUnit());
		info2.setXtype(info.getXtype());
		if (map != null && info.getRef() != null) {
			if (info.getRef().equals(info.getId())) {
				// self reference
				JVOLogger.warn("### warning : self reference found");
			}
			else {
				if (map2.get(info.getRef()) != null)
					// hook the reference
					info2.setRef(map2.get(info.getRef()));
				else
					// hook the element
					info2.setRef(convertToElement(map.get(info.getRef())));
			}
		}
		info2.setUcd(info.getUcd());
		info2.setUtype(info.getUtype());
		info2.setInfoValue(info.getValue());
		return info2;
	}

	/**
	 * Writes a GROUP. Its content list is filled as field refs, then param refs, then params, then
	 * nested groups, whatever order they had when read.
	 */
	public Group convert(jp.ac.calronor.jvo.infra.data.votable.Group group) {
		if (group == null)
			return null;
		Group group2 = new Group();
		group2.setID(group.getId());
		map2.put(group2.getID(), group2);
		group2.setName(group.getName());
		if (map != null && group.getRef() != null) {
			if (group.getRef().equals(group.getId())) {
				// self reference
				JVOLogger.warn("### warning : self reference found");
			}
			else {
				if (map2.get(group.getRef()) != null)
					// hook the reference
					group2.setRef(map2.get(group.getRef()));
				else
					// hook the element
					group2.setRef(convertToElement(map.get(group.getRef())));
			}
		}
		group2.setUcd(group.getUcd());
		group2.setUtype(group.getUtype());
		group2.setDESCRIPTION(convertToAnyTEXT(group.getDescription()));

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

	/**
	 * Writes a FIELD. String attributes are written only when they are non-empty, so an empty
	 * unit, ucd or description is omitted rather than written as an empty attribute.
	 */
	public Field convert(jp.ac.calronor.jvo.infra.data.votable.Field f) {
		if (f == null)
			return null;
		Field f2 = new Field();
		f2.setID(f.getId());
		map2.put(f2.getID(), f2);
		f2.setName(f.getName());
		f2.setDatatype(convert(f.getDatatype()));
		// Width is written only when positive; a width of zero means no width attribute.
		if (f.getWidth() > 0)
			f2.setWidth(convertToBigInteger(f.getWidth()));

		if (map != null && f.getRef() != null) {
			if (f.getRef().equals(f.getId())) {
				// self reference
				JVOLogger.warn("### warning : self reference found");
			}
			else {
				if (map2.get(f.getRef()) != null)
					// hook the reference
					f2.setRef(map2.get(f.getRef()));
				else
					// hook the element
					f2.setRef(convertToElement(map.get(f.getRef())));
			}
		}
		f2.setArraysize(f.getArraysize());

		if (f.getUnit() != null  &&  !"".equals(f.getUnit()))
			f2.setUnit(f.getUnit());
		if (f.getPrecision() != null  &&  !"".equals(f.getPrecision()))
			f2.setPrecision(f.getPrecision());
		if (f.getUcd() != null  &&  !"".equals(f.getUcd()))
			f2.setUcd(f.getUcd());
		if (f.getUtype() != null  &&  !"".equals(f.getUtype()))
			f2.setUtype(f.getUtype());
		if (f.getDescription() != null  &&  !"".equals(f.getDescription()))
			f2.setDESCRIPTION(convertToAnyTEXT(f.getDescription()));
		if (f.getXtype() != null  &&  !"".equals(f.getXtype()))
			f2.setXtype(f.getXtype());
		if (f.getType() != null  &&  !"".equals(f.getType()))
			f2.setType(f.getType());
		f2.setVALUES(convert(f.getValues()));
		return f2;
	}

	/**
	 * Writes a PARAM with the same rules as a FIELD: empty strings are omitted, and the width is
	 * written only when positive.
	 */
	public Param convert(jp.ac.calronor.jvo.infra.data.votable.Param param) {
		if (param == null)
			return null;
		Param param2 = new Param();
		param2.setID(param.getId());
		map2.put(param2.getID(), param2);
		param2.setName(param.getName());
		param2.setDatatype(convert(param.getDatatype()));
		param2.setParamValue(param.getValue());

		if (map != null && param.getRef() != null) {
			if (param.getRef().equals(param.getId())) {
				// self reference
				JVOLogger.warn("### warning : self reference found");
			}
			else {
				if (map2.get(param.getRef()) != null)
					// hook the reference
					param2.setRef(map2.get(param.getRef()));
				else
					// hook the element
					param2.setRef(convertToElement(map.get(param.getRef())));
			}
		}

		if (param.getUnit() != null  &&  !"".equals(param.getUnit()))
			param2.setUnit(param.getUnit());
		if (param.getPrecision() != null  &&  !"".equals(param.getPrecision()))
			param2.setPrecision(param.getPrecision());
		if (param.getUcd() != null  &&  !"".equals(param.getUcd()))
			param2.setUcd(param.getUcd());
		if (param.getUtype() != null  &&  !"".equals(param.getUtype()))
			param2.setUtype(param.getUtype());
		param2.setArraysize(param.getArraysize());
		if (param.getDescription() != null  &&  !"".equals(param.getDescription()))
			param2.setDESCRIPTION(convertToAnyTEXT(param.getDescription()));
		param2.setVALUES(convert(param.getValues()));
		if (param.getXtype() != null  &&  !"".equals(param.getXtype()))
			param2.setXtype(param.getXtype());
		if (param.getWidth() > 0)
			param2.setWidth(convertToBigInteger(param.getWidth()));
		return param2;
	}

	/**
	 * Copies the minimum value and maps the inclusive flag to Yesno.YES or Yesno.NO. The caller
	 * checks for a null value first.
	 */
	public Min convertToMin(Values values) {
		if (values == null)
			return null;
		Min min = new Min();
		min.setMinValue(values.getMinValue());
		if (values.getMinInclusive())
			min.setInclusive(Yesno.YES);
		else
			min.setInclusive(Yesno.NO);
		return min;
	}

	/**
	 * Mirrors convertToMin for the upper bound.
	 */
	public Max convertToMax(Values values) {
		if (values == null)
			return null;
		Max max = new Max();
		max.setMaxValue(values.getMaxValue());
		if (values.getMaxInclusive())
			max.setInclusive(Yesno.YES);
		else
			max.setInclusive(Yesno.NO);
		return max;
	}

	/**
	 * Returns the ID of a schema element used as a ref target. It returns null for any type not
	 * listed, which includes Group and Values, and for null input.
	 */
	public String convert(Object o) {
		if (o instanceof Field)
			return ((Field)o).getID();
		else if (o instanceof VOTABLE)
			return ((VOTABLE)o).getID();
		else if (o instanceof CoordinateSystem)
			return ((CoordinateSystem)o).getID();
		else if (o instanceof Field)
			return ((Field)o).getID();
		else if (o instanceof Info)
			return ((Info)o).getID();
		else if (o instanceof Link)
			return ((Link)o).getID();
		else if (o instanceof Param)
			return ((Param)o).getID();
		else if (o instanceof Resource)
			return ((Resource)o).getID();
		else if (o instanceof jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_2.Table)
			return ((jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_2.Table)o).getID();
		else
			return null;
	}

	/**
	 * Writes a model element reached only through a ref by dispatching on its type. It returns
	 * null for Group, Values, any other type and null input, so such refs are written as null.
	 */
	public Object convertToElement(Object o) {
		if (o instanceof jp.ac.calronor.jvo.infra.data.votable.Field)
			return convert((jp.ac.calronor.jvo.infra.data.votable.Field)o);
		else if (o instanceof VOTable)
			return convert((VOTable)o);
		else if (o instanceof CoordSystem)
			return convert((CoordSystem)o);
		else if (o instanceof jp.ac.calronor.jvo.infra.data.votable.Field)
			return convert((jp.ac.calronor.jvo.infra.data.votable.Field)o);
		else if (o instanceof jp.ac.calronor.jvo.infra.data.votable.Info)
			return convert((jp.ac.calronor.jvo.infra.data.votable.Info)o);
		else if (o instanceof jp.ac.calronor.jvo.infra.data.votable.Link)
			return convert((jp.ac.calronor.jvo.infra.data.votable.Link)o);
		else if (o instanceof jp.ac.calronor.jvo.infra.data.votable.Param)
			return convert((jp.ac.calronor.jvo.infra.data.votable.Param)o);
		else if (o instanceof jp.ac.calronor.jvo.infra.data.votable.Resource)
			return convert((jp.ac.calronor.jvo.infra.data.votable.Resource)o);
		else if (o instanceof Table)
			return convert((Table)o);
		else
			return null;
	}

	public static void main(String[] argv) throws Exception {
	}

}
