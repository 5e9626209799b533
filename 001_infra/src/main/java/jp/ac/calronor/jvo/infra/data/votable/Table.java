package jp.ac.calronor.jvo.infra.data.votable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jp.ac.calronor.jvo.infra.log.JVOLogger;

/**
 * Access method to table element.
 *
 */
public class Table {
	/**
	 * Child elements follow the Resource rules: LinkedHashMaps keyed by id, null until the first
	 * add, index order equal to insertion order, and a repeated id replaces the earlier entry.
	 */
	private String id; // ID attribute
	private String name; // name attribute
	/**
	 * Typed Object, so readers must check the runtime type before casting.
	 */
	private Object ref; // ref attribute
	private String ucd; // ucd attribute
	private String utype; // utype attribute
	/**
	 * Stays 0 until setNrows is called.
	 */
	private long nrows; // nrows attribute
	private String description; // description element

	/**
	 * Map of INFO elements.
	 */
	private Map<String, Info> infoMap;

	/**
	 * Map of FIELD elements.
	 */
	private Map<String, Field> fieldMap;

	/**
	 * Map of PARAM elements.
	 */
	private Map<String, Param> paramMap;

	/**
	 * Map of GROUP elements.
	 */
	private Map<String, Group> groupMap;

	/**
	 * Map of LINK elments.
	 */
	private Map<String, Link> linkMap;

	private Data data; // DATA or BINARY/FITS

	// Constructor
	public Table() {
		id = "id" + this.hashCode();
	}

	public Table(String i) {
		if (i == null || "".equals(i)) {
			id = "id" + this.hashCode();
		} else {
			id = i;
		}
	}

	/**
	 * Get Map of elements in TABLE element.
	 * 
	 * @return Map of elements in TABLE element.
	 */
	public Map<String, Object> getElementMap() {
		// Returns a new flat id-to-element map of this table's own children. Later kinds overwrite
		// earlier ones on a shared id, so a LINK wins over a GROUP, PARAM, FIELD or INFO. The DATA
		// element is not included.
		Map<String, Object> map = new HashMap<String, Object>();

		if (infoMap != null) {
			map.putAll(infoMap);
		}
		if (fieldMap != null) {
			map.putAll(fieldMap);
		}
		if (paramMap != null) {
			map.putAll(paramMap);
		}
		if (groupMap != null) {
			map.putAll(groupMap);
		}
		if (linkMap != null) {
			map.putAll(linkMap);
		}
		return map;
	}

	/**
	 * Set name attribute.
	 * 
	 * @param n
	 *            Value of name attribute.
	 */
	public void setName(String n) {
		name = n;
	}

	/**
	 * Get name attribute of this object.
	 * 
	 * @return Value of name attribute.
	 */
	public String getName() {
		return name;
	}

	/**
	 * Get ID attribute of this object.
	 * 
	 * @return Value of ID attribute.
	 */
	public String getId() {
		return id;
	}

	/**
	 * Set ref element.
	 *
	 * @param r
	 *            Value of ref attribute.
	 */
	public void setRef(Object r) {
		ref = r;
	}

	/**
	 * Get ref attribute of this object.
	 * 
	 * @return Value of ref attribute.
	 */
	public Object getRef() {
		return ref;
	}

	/**
	 * Set UCD attribute.
	 * 
	 * @param u
	 *            Value of UCD attribute.
	 */
	public void setUcd(String u) {
		ucd = u;
	}

	/**
	 * Get UCD attribute of this object.
	 * 
	 * @return Value of UCD attribute.
	 */
	public String getUcd() {
		return ucd;
	}

	/**
	 * Set utype attribute.
	 * 
	 * @param u
	 *            Value of utype attribute.
	 */
	public void setUtype(String u) {
		utype = u;
	}

	/**
	 * Get utype attribute of this object.
	 * 
	 * @return Value of utype attribute.
	 */
	public String getUtype() {
		return utype;
	}

	/**
	 * Set nrows attribute.
	 * 
	 * @param n
	 *            Value of nrows attribute.
	 */
	public void setNrows(long n) {
		nrows = n;
	}

	/**
	 * get nrows attribute of this object.
	 * 
	 * @return Value of nrows attribute.
	 */
	public long getNrows() {
		return nrows;
	}

	/**
	 * Set description of this object.
	 * 
	 * @param d
	 *            Description of this object.
	 */
	public void setDescription(String d) {
		description = d;
	}

	/**
	 * Get description of this object.
	 * 
	 * @return Description of this object.
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * Requires that a field has been added, because only addField creates the map. Clears it in
	 * place.
	 */
	public void removeField() {
		fieldMap.clear();
	}

	/**
	 * Get number of Field elements.
	 * 
	 * @return Number of Field elements.
	 */
	public int getFieldCount() {
		if (fieldMap == null) {
			return 0;
		}
		return fieldMap.size();
	}

	/**
	 * Returns the 0-based position of the first field whose name matches, ignoring case, for use
	 * with getField(int). It is not the ID attribute. Returns -1 for null or no match. Example:
	 * fields added as "ra", "dec"; "DEC" gives 1.
	 */
	public int getFieldIdFromName(String fname) {
		if (fname == null) {
			return -1;
		}
		for (int i = 0; i < getFieldCount(); i++) {
			Field f = getField(i);
			if (fname.equalsIgnoreCase(f.getName())) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Get Field element.
	 *
	 * @param idx
	 *            Index of Field element.
	 * @return Field element.
	 */
	public Field getField(int idx) {
		if (fieldMap == null || idx < 0 || idx >= getFieldCount()) {
			return null;
		}

		// Copies all keys on every call. The loops in getFieldIdFromName and getFieldWithUcd
		// therefore cost O(n²).
		String[] key = getFieldMap().keySet().toArray(new String[0]);
		return getFieldMap().get(key[idx]);
	}

	/**
	 * Get Map of Field elements.
	 * 
	 * @return Map of Field elements.
	 */
	private Map<String, Field> getFieldMap() {
		if (fieldMap == null) {
			fieldMap = new LinkedHashMap<String, Field>();
		}
		return fieldMap;
	}

	/**
	 * Add a Field element.
	 * 
	 * @param field
	 *            Field element of this object.
	 */
	public void addField(Field field) {
		getFieldMap().put(field.getId(), field);
	}

	/**
	 * Case-insensitive. A null ucd or no match gives an empty array, never null.
	 */
	public Field[] getFieldWithUcd(String ucd) {
		if (ucd == null) {
			return new Field[0];
		}
		List<Field> list = new ArrayList<Field>();
		for (int i = 0; i < getFieldCount(); i++) {
			Field f = getField(i);
			if (ucd.equalsIgnoreCase(f.getUcd())) {
				// Re-reads the same index, so the element added is the one just tested.
				list.add(getField(i));
			}
		}
		return list.toArray(new Field[0]);
	}

	/**
	 * Get number of Info element.
	 * 
	 * @return Number of Info element.
	 */
	public int getInfoCount() {
		if (infoMap == null) {
			return 0;
		}
		return infoMap.size();
	}

	/**
	 * Get an Info element.
	 * 
	 * @param idx
	 *            Index of Info element.
	 * @return Info element.
	 */
	public Info getInfo(int idx) {
		if (infoMap == null || idx < 0 || idx >= getInfoCount()) {
			return null;
		}

		String[] key = getInfoMap().keySet().toArray(new String[0]);
		return getInfoMap().get(key[idx]);
	}

	/**
	 * Get Map of the Info elements.
	 * 
	 * @return Map of the Info element.
	 */
	private Map<String, Info> getInfoMap() {
		if (infoMap == null) {
			infoMap = new LinkedHashMap<String, Info>();
		}
		return infoMap;
	}

	/**
	 * Add an Info element.
	 * 
	 * @param info
	 *            An Info element.
	 */
	public void addInfo(Info info) {
		getInfoMap().put(info.getId(), info);
	}

	/**
	 * Remove an Info element.
	 *
	 * @param info
	 *            An Info element.
	 */
	public void removeInfo(Info info) {
		getInfoMap().remove(info.getId());
	}

	/**
	 * Remove an Info element.
	 *
	 * @param id
	 *            ID value of Info.
	 */
	public void removeInfo(String id) {
		getInfoMap().remove(id);
	}

	/**
	 * Get number of Group elements.
	 * 
	 * @return Number of Group elements.
	 */
	public int getGroupCount() {
		if (groupMap == null) {
			return 0;
		}
		return groupMap.size();
	}

	/**
	 * Get Group element.
	 * 
	 * @param idx
	 *            Index of Group element.
	 * @return Group element.
	 */
	public Group getGroup(int idx) {
		if (groupMap == null || idx < 0 || idx >= getGroupCount()) {
			return null;
		}

		String[] key = getGroupMap().keySet().toArray(new String[0]);
		return getGroupMap().get(key[idx]);
	}

	/**
	 * Get Map of Group elements.
	 * 
	 * @return Map of Group elements.
	 */
	private Map<String, Group> getGroupMap() {
		if (groupMap == null) {
			groupMap = new LinkedHashMap<String, Group>();
		}
		return groupMap;
	}

	/**
	 * Add a Group element.
	 * 
	 * @param group
	 *            A Group element.
	 */
	public void addGroup(Group group) {
		getGroupMap().put(group.getId(), group);
	}

	/**
	 * Get number of Param elements.
	 * 
	 * @return Number of Param elements.
	 */
	public int getParamCount() {
		if (paramMap == null) {
			return 0;
		}
		return paramMap.size();
	}

	/**
	 * Get Param element.
	 *
	 * @param idx
	 *            Index of Param element.
	 * @return Param element.
	 */
	public Param getParam(int idx) {
		if (paramMap == null || idx < 0 || idx >= getParamCount()) {
			return null;
		}

		String[] key = getParamMap().keySet().toArray(new String[0]);
		return getParamMap().get(key[idx]);
	}

	/**
	 * Get Map of Param element.
	 * 
	 * @return Map of Param elements.
	 */
	private Map<String, Param> getParamMap() {
		if (paramMap == null) {
			paramMap = new LinkedHashMap<String, Param>();
		}
		return paramMap;
	}

	/**
	 * Add a Param element.
	 * 
	 * @param param
	 *            A Param element.
	 */
	public void addParam(Param param) {
		getParamMap().put(param.getId(), param);
	}

	public void removeParam(Param param) {
		getParamMap().remove(param.getId());
	}

	/**
	 * Removes the data-path and delimiter params. For each data-path param it also deletes the
	 * file named by its value. The result of delete is ignored, so a missing file does not stop
	 * the param from being removed.
	 */
	protected void removeParamForDatapath() {
		for (int i = 0; i < getParamCount(); i++) {
			Param param = getParam(i);
			if (VOTable.PNAME_DATAPATH.equals(param.getName())) {
				String path = param.getValue();
				JVOLogger.trace("delete " + path);
				File file = new File(path);
				file.delete();
				removeParam(param);
				// the following params shift down by one
				i--;
			}
			if (VOTable.PNAME_DELIMITER.equals(param.getName())) {
				removeParam(param);
				// Same index step back as after the data-path removal.
				i--;
			}
		}
	}

	/**
	 * Get number of Link element.
	 * 
	 * @return Number of Link element.
	 */
	public int getLinkCount() {
		if (linkMap == null) {
			return 0;
		}
		return linkMap.size();
	}

	/**
	 * Get Link element.
	 *
	 * @param idx
	 *            Index of Link element.
	 * @return Link element.
	 */
	public Link getLink(int idx) {
		if (linkMap == null || idx < 0 || idx >= getLinkCount()) {
			return null;
		}

		String[] key = getLinkMap().keySet().toArray(new String[0]);
		return getLinkMap().get(key[idx]);
	}

	/**
	 * Get Map of Link elements.
	 * 
	 * @return Map of Link elements.
	 */
	private Map<String, Link> getLinkMap() {
		if (linkMap == null) {
			linkMap = new LinkedHashMap<String, Link>();
		}
		return linkMap;
	}

	/**
	 * Add a Link element.
	 * 
	 * @param link
	 *            A Link element.
	 */
	public void addLink(Link link) {
		getLinkMap().put(link.getId(), link);
	}

	/**
	 * Get data element.
	 *
	 * @return Data element.
	 */
	public Data getData() {
		return data;
	}

	/**
	 * Set data element.
	 *
	 * @param d
	 *            Data element.
	 */
	public void setData(Data d) {
		// d must not be null. The call below throws only after the field has already been
		// replaced.
		data = d;
		data.setParentTable(this);
	}
}
