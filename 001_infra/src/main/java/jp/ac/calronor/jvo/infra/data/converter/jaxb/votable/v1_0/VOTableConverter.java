/*
 * Translates VOTable 1.0 documents in both directions between the JAXB schema classes (VOTABLE,
 * TABLE, FIELD and the rest) and the program's own votable model. Each direction starts at a
 * top-level convert that walks the definitions, INFO and RESOURCE lists, then descends through
 * overloaded convert methods for resources, tables, fields, params, values, options, links and
 * coordinate systems. Both directions share the map field. Reading a VOTABLE starts a fresh map
 * that caches every converted element by ID, so a repeated ID yields one object. Writing borrows
 * the model's element map to turn ref IDs back into elements. Table data moves between inline
 * TABLEDATA rows and a delimited file named by two specially titled LINK elements.
 */
package jp.ac.calronor.jvo.infra.data.converter.jaxb.votable.v1_0;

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
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_0.AnyTEXT;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_0.COOSYS;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_0.DATA;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_0.DEFINITIONS;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_0.DataType;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_0.FIELD;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_0.INFO;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_0.LINK;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_0.MAX;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_0.MIN;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_0.OPTION;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_0.PARAM;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_0.RESOURCE;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_0.TABLE;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_0.TABLEDATA;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_0.TD;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_0.TR;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_0.VALUES;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_0.VOTABLE;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_0.Yesno;

/**
 * Per-call state lives in map, so a second top-level convert replaces the map of the first. The
 * element-level converters on the schema side call map.get without a null check, so
 * convert(VOTABLE) or convert(VOTable) must run first to set it.
 */
public class VOTableConverter 
{
	// already converted elements, keyed by ID
	private Map<String, Object> map;
	
	/**
	 * Only logs the schema version; map stays null until a top-level convert runs.
	 */
	public VOTableConverter()
	{
		JVOLogger.debug("version 1.0");
	}
	
	/**
	 * Reading direction. A new map is created on each call, so IDs cached by an earlier conversion
	 * never leak into this one. Coordinate systems are converted before params, and each child
	 * list is appended in source order.
	 */
	public VOTable convert(VOTABLE vot)
	{
		if (vot == null) return null;
		
		map = new HashMap<String, Object>();
		
		VOTable votable = new VOTable();
		votable.setId(vot.getID());
		votable.setDescription(convert(vot.getDESCRIPTION()));
		
		// COOSYS and PARAMS
		List<COOSYS> lcsys = extractCoordSystem(vot);
		// extractCoordSystem never returns null, since it gives an empty list when DEFINITIONS is
		// absent, so this check and the params check always pass.
		if (lcsys != null)
		{
			for (int i=0; i<lcsys.size(); i++)
			{
				votable.addCoordSystem(convert(lcsys.get(i)));
			}
		}
		List<PARAM> lparam = extractParam(vot);
		if (lparam != null)
		{
			for (int i=0; i<lparam.size(); i++)
			{
				votable.addParam(convert(lparam.get(i)));
			}
		}		
		
		// INFO
		List<INFO> infoList = vot.getINFO();
		if (infoList != null)
		{
			for (int i=0; i<infoList.size(); i++)
			{
				votable.addInfo(convert(infoList.get(i)));
			}
		}
		
		// RESOURCE
		List<RESOURCE> resourceList = vot.getRESOURCE();
		
		if (resourceList != null)
		{
			for (int i=0; i<resourceList.size(); i++)
			{
				votable.addResource(convert(resourceList.get(i)));
			}
		}
		
		return votable;
	}	
	
	/**
	 * Writing direction. Instead of a fresh map this reuses the model's element map, which
	 * convert(Field), convert(Param) and convert(Table) consult to turn a ref ID into the
	 * referenced element. The version attribute is always written as 1.0.
	 */
	public VOTABLE convert(VOTable vot)
	{
		if (vot == null) return null;
		
		map = vot.getElementMap();
		
		VOTABLE vot2 = new VOTABLE();
		vot2.setID(vot.getId());
		vot2.setVersion("1.0");
		vot2.setDESCRIPTION(convertToAnyTEXT(vot.getDescription()));
		
		// DEFINITIONS is created only when there is something to put in it. The two loops below
		// call getDEFINITIONS() only when their counts are positive, so they depend on this step
		// running first.
		if (vot.getCoordSystemCount() > 0 || vot.getParamCount() > 0)
		{
			vot2.setDEFINITIONS(new DEFINITIONS());
		}
		
		for (int i=0; i<vot.getCoordSystemCount(); i++)
		{
			vot2.getDEFINITIONS().getCOOSYSOrPARAM().add(convert(vot.getCoordSystem(i)));
		}
		
		for (int i=0; i<vot.getParamCount(); i++)
		{
			vot2.getDEFINITIONS().getCOOSYSOrPARAM().add(convert(vot.getParam(i)));
		}
		
		for (int i=0; i<vot.getInfoCount(); i++)
		{
			vot2.getINFO().add(convert(vot.getInfo(i)));
		}
		
		for (int i=0; i<vot.getResourceCount(); i++)
		{
			vot2.getRESOURCE().add(convert(vot.getResource(i)));
		}		
		
		return vot2;
	}
	
	/**
	 * An INFO with a non-empty ID is looked up first, and a hit returns the cached Info as is,
	 * without refreshing its value from this INFO. A new Info is registered before its text is
	 * filled in. An INFO with no ID gets whatever ID the Info constructor assigns and is stored
	 * under that.
	 */
	public Info convert(INFO info)
	{
		if (info == null) return null;
		
		String id = info.getID();
		String name = info.getName();
		String value = info.getValue();
		
		JVOLogger.trace("infoValue="+value);
		
		Info info2 = null;
		
		if (id != null && !"".equals(id))
		{
			if (map.get(id) != null)
			{
				info2 = (Info)map.get(id);
				return info2;
			}
			info2 = new Info(id, name, value);
			map.put(id, info2);
		}
		else
		{
			info2 = new Info(name, value);
			map.put(info2.getId(), info2);
		}
		
		// The INFO's mixed content is read as AnyTEXT, and its items are joined with spaces by
		// convert(AnyTEXT).
		info2.setInfoValue(convert((AnyTEXT)info));
		
		return info2;
	}
	
	/**
	 * The Info text is wrapped as one content item, whose items are copied into the INFO's own
	 * content. An Info with null text therefore yields an INFO with no content.
	 */
	public INFO convert(Info info)
	{
		if (info == null) return null;
		
		INFO info2 = new INFO();
		info2.setID(info.getId());
		info2.setName(info.getName());
		info2.setValue(info.getValue());
		
		JVOLogger.trace("infoValue="+info.getValue());
		
		AnyTEXT anyText = convertToAnyTEXT(info.getInfoValue());
		if (anyText != null) info2.getContent().addAll(anyText.getContent());
		
		return info2;
	}

	/**
	 * A FIELD without a name takes its ID as name; for example, ID "ra" with no name gives a Field
	 * named "ra". Caching follows the same rule as convert(INFO): a repeated ID returns the first
	 * Field unchanged.
	 */
	public Field convert(FIELD f)
	{
		if (f == null) return null;
		
		String id = f.getID();
		String name = f.getName();
		if (name == null || "".equals(name)) name = id;
		DataType dtype = f.getDatatype();
		jp.ac.calronor.jvo.infra.data.votable.DataType dtype2 = convert(dtype);
		
		Field f2 = null;
		
		if (id != null && !"".equals(id))
		{
			if (map.get(id) != null)
			{
				f2 = (Field)map.get(id);
				return f2;
			}
			f2 = new Field(id, name, dtype2);
			map.put(id, f2);
		}
		else
		{
			f2 = new Field(name, dtype2);
			map.put(f2.getId(), f2);
		}
		
		f2.setUnit(f.getUnit());
		f2.setPrecision(f.getPrecision());
		// Width is optional in the schema; when it is absent the Field keeps its default width.
		if (f.getWidth() != null) f2.setWidth(f.getWidth().intValue());
		// The ref object is passed back through convert, so the model stores the referenced
		// element's ID rather than the element itself.
		if (f.getRef() != null) f2.setRef(convert(f.getRef()));
		f2.setUcd(f.getUcd());
		f2.setArraysize(f.getArraysize());
		f2.setType(f.getType());
		
		// Description and values both come from the mixed DESCRIPTION/VALUES/LINK list, which is
		// scanned by type.
		f2.setDescription(extractDescription(f));
		f2.setValues(extractValues(f));
		
		return f2;
	}
	
	/**
	 * Width is written only when positive, so a Field width of 0 produces no width attribute.
	 */
	public FIELD convert(Field f)
	{
		if (f == null) return null;
				
		FIELD f2 = new FIELD();
		f2.setID(f.getId());
		f2.setName(f.getName());
		f2.setDatatype(convert(f.getDatatype()));
		f2.setUnit(f.getUnit());
		f2.setPrecision(f.getPrecision());
		
		if (f.getWidth() > 0) { 
			f2.setWidth(convertToBigInteger(f.getWidth()));
		}
		
		// Refs are resolved only when an element map is present: the referenced model object is
		// looked up by ID and converted afresh into a schema element. A ref equal to the field's
		// own ID is only logged, and no ref is written.
		if (map != null && f.getRef() != null)
		{
			if (f.getRef().equals(f.getId()))
			{
				JVOLogger.warn("### warning : self reference found");
			}
			else
			{
				f2.setRef(convertToElement(map.get(f.getRef())));
			}
		}
		f2.setUcd(f.getUcd());
		f2.setArraysize(f.getArraysize());
		// An empty type is dropped; any other value, including null, is passed through.
		if (!"".equals(f.getType())) f2.setType(f.getType());
		
		f2.getDESCRIPTIONAndVALUESAndLINK().add(convertToAnyTEXT(f.getDescription()));
		f2.getDESCRIPTIONAndVALUESAndLINK().add(convert(f.getValues()));
		
		JVOLogger.debug("field.id="+f2.getID()+" field.name="+f2.getName());
		
		return f2;
	}
	
	/**
	 * Concatenates every AnyTEXT entry of the mixed list, putting a newline before each such entry
	 * that is not at list index 0. For the list [AnyTEXT a, VALUES, AnyTEXT b] the result is
	 * "a\nb". With no text entries the result is an empty string, not null.
	 */
	public String extractDescription(FIELD f)
	{
		if (f == null) return null;
		
		List list = f.getDESCRIPTIONAndVALUESAndLINK();
		StringBuffer sb = new StringBuffer();
		for (int i=0; i<list.size(); i++)
		{
			if (list.get(i) instanceof AnyTEXT)
			{
				if (i > 0) sb.append("\n");
				
				sb.append(convert((AnyTEXT)list.get(i)));
			}
		}
		
		return sb.toString();
	}
	
	/**
	 * Only the first VALUES entry in the mixed list is used, and later ones are ignored. Null
	 * means none was found.
	 */
	public Values extractValues(FIELD f)
	{
		if (f == null) return null;
		
		List list = f.getDESCRIPTIONAndVALUESAndLINK();
		for (int i=0; i<list.size(); i++)
		{
			if (list.get(i) instanceof VALUES)
			{
				return convert((VALUES)list.get(i));
			}
		}
		
		return null;
	}

	/**
	 * Uses the same ID caching as convert(FIELD). PARAM carries its own DESCRIPTION and VALUES
	 * properties, so no list scan is needed, and the name is not defaulted to the ID.
	 */
	public Param convert(PARAM param)
	{
		if (param == null) return null;
		
		String id = param.getID();
		String name = param.getName();
		DataType dtype = param.getDatatype();
		String value = param.getValue();
		jp.ac.calronor.jvo.infra.data.votable.DataType dtype2 = convert(dtype);
		
		Param param2 = null;
		
		if (id != null && !"".equals(id))
		{
			if (map.get(id) != null)
			{
				param2 = (Param)map.get(id);
				return param2;
			}
			param2 = new Param(id, name, dtype2, value);
			map.put(id, param2);
		}
		else
		{
			param2 = new Param(name, dtype2, value);
			map.put(param2.getId(), param2);
		}
		
		param2.setUnit(param.getUnit());
		param2.setPrecision(param.getPrecision());
		if (param.getWidth() != null) param2.setWidth(param.getWidth().intValue());
		if (param.getRef() != null) param2.setRef(convert(param.getRef()));
		param2.setUcd(param.getUcd());
		param2.setArraysize(param.getArraysize());
		
		param2.setDescription(convert(param.getDESCRIPTION()));
		param2.setValues(convert(param.getVALUES()));
		param2.setValues(convert(param.getVALUES()));
		
		return param2;
	}
	
	/**
	 * Width is always written here, so a Param width of 0 becomes an explicit width of 0, unlike
	 * in convert(Field).
	 */
	public PARAM convert(Param param)
	{
		if (param == null) return null;
		
		PARAM param2 = new PARAM();
		param2.setID(param.getId());
		param2.setName(param.getName());
		param2.setDatatype(convert(param.getDatatype()));
		param2.setValue(param.getValue());
		param2.setUnit(param.getUnit());
		param2.setPrecision(param.getPrecision());
		param2.setWidth(convertToBigInteger(param.getWidth()));
		
		// Ref handling matches convert(Field): the ref is looked up in the model's element map,
		// and a self-reference is only logged.
		if (map != null && param.getRef() != null)
		{
			if (param.getRef().equals(param.getId()))
			{
				JVOLogger.warn("### warning : self reference found");
			}
			else
			{
				param2.setRef(convertToElement(map.get(param.getRef())));
			}
		}
		
		param2.setUcd(param.getUcd());
		param2.setArraysize(param.getArraysize());
		
		param2.setDESCRIPTION(convertToAnyTEXT(param.getDescription()));
		param2.setVALUES(convert(param.getValues()));
		
		return param2;
	}
	
	/**
	 * Values with an ID are cached like the other elements. Each bound is read as a value plus an
	 * inclusive flag. A missing MAX or MIN is passed on as null with inclusive false, so the model
	 * sees an absent bound rather than a default one.
	 */
	public Values convert(VALUES values)
	{
		if (values == null) return null;
		
		String id = values.getID();
		Values values2 = null;
		
		if (id != null && !"".equals(id))
		{
			if (map.get(id) != null)
			{
				values2 = (Values)map.get(id);
				return values2;
			}
			values2 = new Values(id);
			map.put(id, values2);
		}
		else
		{
			values2 = new Values();
			map.put(values2.getId(), values2);
		}
		
		String maxValue = null;
		boolean maxIncl = false;
		if (values.getMAX() != null)
		{
			maxValue = values.getMAX().getValue2();
			// The flag is true only for Yesno.YES; every other value counts as exclusive.
			if (values.getMAX().getInclusive().equals(Yesno.YES))
				maxIncl = true;
			else
				maxIncl = false;
		}
		values2.setMax(maxValue, maxIncl);
		
		String minValue = null;
		boolean minIncl = false;
		if (values.getMIN() != null)
		{
			minValue = values.getMIN().getValue2();
			if (values.getMIN().getInclusive().equals(Yesno.YES))
				minIncl = true;
			else
				minIncl = false;
		}
		values2.setMin(minValue, minIncl);
		
		// Each OPTION can hold nested OPTIONs, and convert(OPTION) recurses into them.
		List<OPTION> loption = values.getOPTION();
		for (int i=0; i<loption.size(); i++)
		{
			values2.addOption(convert(loption.get(i)));
		}
		
		return values2;
	}
	
	/**
	 * MIN and MAX come from convertToMin and convertToMax, which return null when the bound value
	 * is null, so that element is left out.
	 */
	public VALUES convert(Values values)
	{
		if (values == null) return null;
		
		VALUES values2 = new VALUES();
		values2.setID(values.getId());
		values2.setMIN(convertToMin(values));
		values2.setMAX(convertToMax(values));
		
		for (int i=0; i<values.getOptionCount(); i++)
		{
			values2.getOPTION().add(convert(values.getOption(i)));
		}
		
		return values2;
	}
	
	/**
	 * Options are not cached by ID. Each call builds a new Option tree of the same depth as the
	 * source.
	 */
	public Option convert(OPTION option)
	{
		if (option == null) return null;
		
		String name = option.getName();
		String value = option.getValue();
		
		Option option2 = new Option(name, value);
		
		List<OPTION> loption = option.getOPTION();
		for (int i=0; i<loption.size(); i++)
		{
			option2.addOption(convert(loption.get(i)));
		}
		
		return option2;
	}
	
	public OPTION convert(Option option)
	{
		if (option == null) return null;
	
		OPTION option2 = new OPTION();
		option2.setName(option.getName());
		option2.setValue(option.getValue());
		
		for (int i=0; i<option.getOptionCount(); i++)
		{
			option2.getOPTION().add(convert(option.getOption(i)));
		}		
		
		return option2;
	}
	
	/**
	 * The two enums are matched by the schema's string value, so they only need to agree on names.
	 */
	public jp.ac.calronor.jvo.infra.data.votable.DataType convert(DataType dtype)
	{
		if (dtype == null) return null;
		
		jp.ac.calronor.jvo.infra.data.votable.DataType dtype2 =
			jp.ac.calronor.jvo.infra.data.votable.DataType.getByName(dtype.value());
		
		return dtype2;
	}
	
	/**
	 * The reverse mapping relies on the model DataType's toString giving the schema value that
	 * fromValue expects.
	 */
	public DataType convert(jp.ac.calronor.jvo.infra.data.votable.DataType dtype)
	{
		if (dtype == null) return null;
		
		DataType dtype2 = DataType.fromValue(dtype.toString());
		
		return dtype2;
	}
	
	/**
	 * CoordSystem.convert turns the system name into the model's integer system ID; equinox and
	 * epoch are copied unchanged.
	 */
	public CoordSystem convert(COOSYS coordsys)
	{
		if (coordsys == null) return null;
		
		String id = coordsys.getID();
		CoordSystem coordsys2 = null;
		if (id != null && !"".equals(id))
		{
			if (map.get(id) != null)
			{
				coordsys2 = (CoordSystem)map.get(id);
				return coordsys2;
			}
			coordsys2 = new CoordSystem(id);
			map.put(id, coordsys2);
		}
		else
		{
			coordsys2 = new CoordSystem();
			map.put(coordsys2.getId(), coordsys2);
		}
		
		
		int system = CoordSystem.convert(coordsys.getSystem());
		coordsys2.setEquinox(coordsys.getEquinox());
		coordsys2.setEpoch(coordsys.getEpoch());
		coordsys2.setSystemID(system);
		
		return coordsys2;
	}
	
	/**
	 * The system is written back as a name from getSystemName, the counterpart of the integer ID
	 * set on reading.
	 */
	public COOSYS convert(CoordSystem coordsys)
	{
		if (coordsys == null) return null;
		
		COOSYS coordsys2 = new COOSYS();
		coordsys2.setID(coordsys.getId());
		coordsys2.setEquinox(coordsys.getEquinox());
		coordsys2.setEpoch(coordsys.getEpoch());
		coordsys2.setSystem(coordsys.getSystemName());
		
		return coordsys2;
	}

	/**
	 * The Table is registered under its ID before its links and fields are converted. A later
	 * element with the same ID therefore returns this same Table.
	 */
	public Table convert(TABLE t)
	{
		if (t == null) return null;
		
		String id = t.getID();
		Table t2 = null;
		
		if (id != null && !"".equals(id))
		{
			if (map.get(id) != null)
			{
				t2 = (Table)map.get(id);
				return t2;
			}
			t2 = new Table(id);
			map.put(id, t2);
		}
		else
		{
			t2 = new Table();
			map.put(t2.getId(), t2);
		}
		
		t2.setName(t.getName());
		
		if (t.getRef() != null)	t2.setRef(convert(t.getRef()));
		
		t2.setDescription(convert(t.getDESCRIPTION()));
		
		List<LINK> llink = t.getLINK();
		for (int i=0; i<llink.size(); i++)
		{
			t2.addLink(convert(llink.get(i)));
		}
		
		List<FIELD> lfield = t.getFIELD();
		for (int i=0; i<lfield.size(); i++)
		{
			t2.addField(convert(lfield.get(i)));
		}
		
		// The data location is read from LINK elements titled VOTable.PNAME_DATAPATH and
		// VOTable.PNAME_DELIMITER. These links are also kept among the table's ordinary links
		// above. If a title appears twice, the last one wins.
		String datapath = null;
		String delimiter = null;
		for (int i=0; i<llink.size(); i++)
		{
			if (llink.get(i).getTitle() != null)
			{
				if (llink.get(i).getTitle().equals(VOTable.PNAME_DATAPATH))
				{
					datapath = llink.get(i).getValue2();
				}
				else if (llink.get(i).getTitle().equals(VOTable.PNAME_DELIMITER))
				{
					delimiter = llink.get(i).getValue2();
				}
			}
		}
				
		JVOLogger.trace("datapath = "+datapath);
		JVOLogger.trace("delimiter = "+delimiter);
		
		DATA data = t.getDATA();
		DataCSV data2 = new DataCSV();
		
		// External data is used only when both links are present. With just one of them the code
		// falls through to inline TABLEDATA. With neither source, the table still gets an empty
		// DataCSV.
		if (datapath != null && delimiter != null)
		{
			data2.setDelimiter(delimiter);
			data2.setDataPath(datapath);
		}
		else if (data != null && data.getTABLEDATA() != null)
		{
			// inline TABLEDATA is written to a temporary delimited file
			PrintWriter pw = null;
			try {
				// Inline rows are always written with | as delimiter. Each TR becomes one line
				// with its cells joined by the delimiter, and a null TD prints nothing, so cells
				// a, null, c give the line a||c.
				delimiter = "|";
				String fileTmp = JVOFileWriter.getTempFilename(this);
				pw = JVOFileWriter.open(fileTmp);
				
				TABLEDATA tdata = data.getTABLEDATA();				
				
				for (int i=0; i<tdata.getTR().size(); i++)
				{
					TR tr = tdata.getTR().get(i);
					for (int j=0; j<tr.getTD().size(); j++)
					{
						if (j > 0) pw.print(delimiter);
						TD td = tr.getTD().get(j);

						if (td != null) pw.print(convert(td));
					}
					pw.println("");
					pw.flush();
				}
				
				if (pw != null) {
					pw.close();
				}
				
				data2.setDelimiter(delimiter);
				data2.setDataPath(fileTmp);
			}
			catch (IOException e) {
				JVOLogger.error("*** error : "+e.getMessage(), e);
				throw new IllegalStateException(e.getMessage(), e);
			}
			finally {
				if (pw != null) pw.close();
			}
		}
		
		// The data gets a back-link to its table before being attached to it.
		data2.setParentTable(t2);
		t2.setData(data2);
		
		return t2;
	}
	
	/**
	 * DATA is set empty first. For file-backed data it stays empty, and the path and delimiter go
	 * out as two LINK elements placed before the table's own links. In-memory data replaces it
	 * with full TABLEDATA rows, and any other data type leaves DATA empty.
	 */
	public TABLE convert(Table t)
	{
		if (t == null) return null;
		
		TABLE t2 = new TABLE();

		t2.setID(t.getId());
		t2.setName(t.getName());
		
		if (map != null && t.getRef() != null)
		{
			if (t.getRef().equals(t.getId()))
			{
				JVOLogger.warn("### warning : self reference found");
			}
			else
			{
				t2.setRef(convertToElement(map.get(t.getRef())));
			}
		}
		
		t2.setDESCRIPTION(convertToAnyTEXT(t.getDescription()));
		
		// Data
		t2.setDATA(new DATA());
		if (t.getData() != null)
		{
			if (t.getData() instanceof DataCSV)
			{
				DataCSV data = (DataCSV)t.getData();
				String path = data.getDataPath();
				String delimiter = data.getDelimiter();	
				
				LINK link1 = new LINK();
				LINK link2 = new LINK();
				
				link1.setTitle(VOTable.PNAME_DATAPATH);
				link1.setValue(path);
				link2.setTitle(VOTable.PNAME_DELIMITER);
				link2.setValue(delimiter);
				
				t2.getLINK().add(link1);
				t2.getLINK().add(link2);
			}
			else if (t.getData() instanceof DataOnMemory)
			{
				DataOnMemory data = (DataOnMemory)t.getData();
				t2.setDATA(convert(data));
			}
		}
		
		for (int i=0; i<t.getLinkCount(); i++)
		{
			t2.getLINK().add(convert(t.getLink(i)));
		}		
		
		for (int i=0; i<t.getFieldCount(); i++)
		{
			t2.getFIELD().add(convert(t.getField(i)));
		}
		
		return t2;
	}
	
	/**
	 * Each record becomes a TR and each string in it a TD holding that string, so records of
	 * different lengths give rows of different widths. An IOException from reading records is
	 * logged and null is returned, which leaves the enclosing TABLE without DATA.
	 */
	public DATA convert(DataOnMemory data)
	{
		if (data == null) return null;
		
    	try	{
    		DATA data2 = new DATA();
    		
    		TABLEDATA tdata = new TABLEDATA();
    		data2.setTABLEDATA(tdata);
    		
    		List<TR> trList = tdata.getTR();
    		
    		for (int i=0; i<data.countRecord(); i++)
    		{
    			String [] record = data.getRecord(i);
    			
    			TR tr = new TR();
    			trList.add(tr);
    			
    			List<TD> tdList = tr.getTD();
    			
    			for (int j=0; j<record.length; j++)
    			{
    				TD td = new TD();
    				td.getContent().add(record[j]);
    				tdList.add(td);
    			}
    		}
    		
    		return data2;
    	}
    	catch (IOException e)	    	
    	{
    		JVOLogger.error("*** error : "+e.getMessage(), e);
    	}
    	
    	return null;
	}
	
	/**
	 * Links use the same ID cache, and the value and title are copied. The title is what
	 * convert(TABLE) matches against the data path and delimiter names.
	 */
	public Link convert(LINK link)
	{
		if (link == null) return null;
		
		String id = link.getID();
		Link link2 = null;
		if (id != null && !"".equals(id))
		{
			if (map.get(id) != null)
			{	
				link2 = (Link)map.get(id);	
				return link2;
			}
			link2 = new Link(id);
			map.put(id, link2);
		}
		else
		{
			link2 = new Link();
			map.put(link2.getId(), link2);
		}
		
		link2.setLinkValue(link.getValue());
		link2.setTitle(link.getTitle());
		
		return link2;
	}
	
	public LINK convert(Link link)
	{
		if (link == null) return null;
		
		LINK link2 = new LINK();
		link2.setID(link.getId());
		link2.setTitle(link.getTitle());
		link2.setValue(link.getLinkValue());
		
		return link2;
	}
	
	/**
	 * The Resource is registered before its children are converted, and nested RESOURCE lists are
	 * handled by recursion. A nested element whose ID is already cached comes back as the existing
	 * object without being filled again.
	 */
	public Resource convert(RESOURCE resource)
	{
		if (resource == null) return null;
		
		String id = resource.getID();
		Resource resource2 = null;
		if (id != null && !"".equals(id))
		{
			if (map.get(id) != null)
			{
				resource2 = (Resource)map.get(id);
				return resource2;
			}
			resource2 = new Resource(id);
			map.put(id, resource2);
		}
		else
		{
			resource2 = new Resource();
			map.put(resource2.getId(), resource2);
		}
		
		resource2.setName(resource.getName());
		resource2.setType(resource.getType());
		resource2.setDescription(convert(resource.getDESCRIPTION()));
		
		List<COOSYS> lcsys = resource.getCOOSYS();
		for (int i=0; i<lcsys.size(); i++)
		{
			resource2.addCoordSystem(convert(lcsys.get(i)));
		}
		
		List<PARAM> lparam = resource.getPARAM();
		for (int i=0; i<lparam.size(); i++)
		{
			resource2.addParam(convert(lparam.get(i)));
		}
		
		List<INFO> linfo = resource.getINFO();
		for (int i=0; i<linfo.size(); i++)
		{
			resource2.addInfo(convert(linfo.get(i)));
		}
		
		List<RESOURCE> lresource = resource.getRESOURCE();
		for (int i=0; i<lresource.size(); i++)
		{
			resource2.addResource(convert(lresource.get(i)));
		}
		
		List<LINK> llink = resource.getLINK();
		for (int i=0; i<llink.size(); i++)
		{
			resource2.addLink(convert(llink.get(i)));
		}
		
		List<TABLE> ltable = resource.getTABLE();
		for (int i=0; i<ltable.size(); i++)
		{
			resource2.addTable(convert(ltable.get(i)));
		}
		
		return resource2;
	}
	
	/**
	 * Children are written in a fixed order: coordinate systems, params, infos, nested resources,
	 * links and tables. Nested resources recurse through this method.
	 */
	public RESOURCE convert(Resource resource)
	{
		if (resource == null) return null;
		
		RESOURCE resource2 = new RESOURCE();
		resource2.setID(resource.getId());
		resource2.setName(resource.getName());
		resource2.setType(resource.getType());
		resource2.setDESCRIPTION(convertToAnyTEXT(resource.getDescription()));
		
		for (int i=0; i<resource.getCoordSystemCount(); i++)
		{
			List list = resource2.getCOOSYS();
			list.add(convert(resource.getCoordSystem(i)));
		}
		
		for (int i=0; i<resource.getParamCount(); i++)
		{
			List list = resource2.getPARAM();
			list.add(convert(resource.getParam(i)));
		}
		
		for (int i=0; i<resource.getInfoCount(); i++)
		{
			List list = resource2.getINFO();
			list.add(convert(resource.getInfo(i)));
		}
		
		for (int i=0; i<resource.getResourceCount(); i++)
		{
			List list = resource2.getRESOURCE();
			list.add(convert(resource.getResource(i)));
		}
		
		for (int i=0; i<resource.getLinkCount(); i++)
		{
			List list = resource2.getLINK();
			list.add(convert(resource.getLink(i)));
		}		
		
		for (int i=0; i<resource.getTableCount(); i++)
		{
			List list = resource2.getTABLE();
			list.add(convert(resource.getTable(i)));
		}
		
		return resource2;
	}
	
	/**
	 * Content items are joined with one space via toString, so content ["x", "y"] gives "x y".
	 * Empty content gives an empty string, and a null text gives null.
	 */
	public String convert(AnyTEXT text)
	{
		if (text == null) return null;
		
		StringBuffer sb = new StringBuffer();
		
		for (int i=0; i<text.getContent().size(); i++)
		{
			if (i > 0) sb.append(" ");
			sb.append(text.getContent().get(i).toString());
		}
		
		return sb.toString();
	}

	/**
	 * The whole string becomes one content item, so a string read back through convert(AnyTEXT)
	 * comes out unchanged.
	 */
	public AnyTEXT convertToAnyTEXT(String text)
	{
		if (text == null) return null;
		
		AnyTEXT text2 = new AnyTEXT();
		text2.getContent().add(text);
		
		return text2;
	}
	
	/**
	 * Built from the decimal string, so any long value, negative included, converts exactly.
	 */
	public BigInteger convertToBigInteger(long n)
	{
		BigInteger n2 = new BigInteger(String.valueOf(n));
		return n2;
	}
	
	public BigInteger convertToBigInteger(int n)
	{
		BigInteger n2 = new BigInteger(String.valueOf(n));
		return n2;
	}
	
	/**
	 * Returns null when there is no lower bound, so the VALUES element omits MIN. Otherwise
	 * inclusive is YES or NO following the model flag.
	 */
	public MIN convertToMin(Values values)
	{
		if (values == null || values.getMinValue() == null) return null;
		
		MIN min = new MIN();
		min.setValue2(values.getMinValue());
		
		if (values.getMinInclusive())
		{
			min.setInclusive(Yesno.YES);
		}
		else
		{
			min.setInclusive(Yesno.NO);
		}
		
		return min;
	}
	
	/**
	 * Mirrors convertToMin for the upper bound.
	 */
	public MAX convertToMax(Values values)
	{
		if (values == null || values.getMaxValue() == null) return null;
		
		MAX max = new MAX();
		max.setValue2(values.getMaxValue());
		
		if (values.getMaxInclusive())
		{
			max.setInclusive(Yesno.YES);
		}	
		else
		{
			max.setInclusive(Yesno.NO);
		}
		
		return max;
	}
	
	/**
	 * Never returns null: a missing document or DEFINITIONS yields an empty list.
	 */
	public List<PARAM> extractParam(VOTABLE vot)
	{
		List<PARAM> list = new ArrayList<PARAM>();
		if (vot == null || vot.getDEFINITIONS() == null) return list;
		
		list.addAll(extractParam(vot.getDEFINITIONS()));
		
		return list;
	}
	
	public List<COOSYS> extractCoordSystem(VOTABLE vot)
	{
		List<COOSYS> list = new ArrayList<COOSYS>();
		if (vot == null || vot.getDEFINITIONS() == null) return list;
		
		list.addAll(extractCoordSystem(vot.getDEFINITIONS()));
		
		return list;
	}
	
	/**
	 * Keeps only the PARAM items of the mixed COOSYS/PARAM list, in their original order.
	 */
	public List<PARAM> extractParam(DEFINITIONS def)
	{
		List<PARAM> list = new ArrayList<PARAM>();
		if (def == null) return list;
		
		List list2 = def.getCOOSYSOrPARAM();
		for (int i=0; i<list2.size(); i++)
		{
			if (list2.get(i) instanceof PARAM)
			{
				list.add((PARAM)list2.get(i));
			}
		}
		
		return list;
	}
	
	/**
	 * Keeps only the COOSYS items of the mixed list, in their original order, and gives an empty
	 * list for null DEFINITIONS.
	 */
	public List<COOSYS> extractCoordSystem(DEFINITIONS def)
	{
		List<COOSYS> list = new ArrayList<COOSYS>();
		if (def == null) return list;
		
		List list2 = def.getCOOSYSOrPARAM();
		for (int i=0; i<list2.size(); i++)
		{
			if (list2.get(i) instanceof COOSYS)
			{
				list.add((COOSYS)list2.get(i));
			}
		}
		
		return list;
	}
	
	/**
	 * Maps a schema element to its ID string. Any other type, including null, gives null.
	 */
	public String convert(Object o)
	{
		if (o instanceof FIELD)
			return ((FIELD) o).getID();
		else if (o instanceof VOTABLE)
			return ((VOTABLE)o).getID();
		else if (o instanceof COOSYS)	
			return ((COOSYS)o).getID();
		else if (o instanceof FIELD)
			return ((FIELD)o).getID();
		else if (o instanceof INFO)
			return ((INFO)o).getID();
		else if (o instanceof LINK)
			return ((LINK)o).getID();
		else if (o instanceof PARAM)
			return ((PARAM)o).getID();
		else if (o instanceof RESOURCE)
			return ((RESOURCE)o).getID();
		else if (o instanceof TABLE)
			return ((TABLE)o).getID();
		
		return null;
	}
	
	/**
	 * Converts a model object from the element map back to its schema element for use as a ref
	 * attribute; an unknown type or null gives null. Each call builds a new element, so the ref
	 * points to a separate instance from the element placed elsewhere in the output.
	 */
	public Object convertToElement(Object o)
	{
		if (o instanceof Field)
			return convert((Field) o);
		else if (o instanceof VOTable)
			return convert((VOTable)o);
		else if (o instanceof CoordSystem)
			return convert((CoordSystem)o);
		else if (o instanceof Field)
			return convert((Field)o);
		else if (o instanceof Info)
			return convert((Info)o);
		else if (o instanceof Link)
			return convert((Link)o);
		else if (o instanceof Param)
			return convert((Param)o);
		else if (o instanceof Resource)
			return convert((Resource)o);
		else if (o instanceof Table)
			return convert((Table)o);
		
		return null;
	}
	
	public static void main(String [] argv) throws Exception
	{
	}
}
