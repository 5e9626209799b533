package jp.ac.calronor.jvo.infra.data.votable;

import java.util.ArrayList;
import java.util.List;

/**
 * GROUP element. The four child lists keep the order in which items were added. Each list stays
 * null until its first add, and its count reports 0 until then.
 */
public class Group {
	private String id;
	private String name;
	private String ref;
	private String ucd;
	private String utype;
	private String description;

	/**
	 * fieldref and paramref entries are held as Field and Param objects, not as a separate
	 * reference type.
	 */
	private List<Field> fieldRefList;
	private List<Param> paramRefList;
	private List<Param> paramList;
	private List<Group> groupList;

	// Constructor
	public Group() {
		// Every group gets a non-null id, because Resource and Table key their maps by it. The
		// generated form is "id" followed by the hash code.
		id = "id" + this.hashCode();
	}

	public Group(String i) {
		// Only null falls back to a generated id. An empty string is kept as the id.
		if (i == null) {
			id = "id" + this.hashCode();
		} else {
			id = i;
		}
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
	 * Set ref attribute.
	 * 
	 * @param r
	 *            Value of ref attribute.
	 */
	public void setRef(String r) {
		ref = r;
	}

	/**
	 * Get ref attribute of this object.
	 * 
	 * @return Value of ref attribute.
	 */
	public String getRef() {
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
	 * Get number of fieldref elements.
	 * 
	 * @return Number of fieldrefs.
	 */
	public int getFieldRefCount() {
		// An absent list counts as zero without creating it.
		if (fieldRefList == null) {
			return 0;
		}
		return fieldRefList.size();
	}

	/**
	 * Get fieldref element.
	 * 
	 * @param idx
	 *            Index of fieldref element.
	 * @return Fieldref element.
	 */
	public Field getFieldRef(int idx) {
		// A negative, too large or unlisted index returns null instead of throwing, like every
		// index getter here.
		if (fieldRefList == null || idx < 0 || idx >= fieldRefList.size()) {
			return null;
		}
		return fieldRefList.get(idx);
	}

	/**
	 * Get the array of fieldref elements.
	 * 
	 * @return Array of fieldref elements.
	 */
	private List<Field> getFieldRefList() {
		// Only the add methods call this, so reading never allocates a list.
		if (fieldRefList == null) {
			fieldRefList = new ArrayList<Field>();
		}
		return fieldRefList;
	}

	/**
	 * Add a fieldref element.
	 * 
	 * @param fieldRef
	 *            A fieldref element.
	 */
	public void addFieldRef(Field fieldRef) {
		// No duplicate check: adding the same field twice lists it twice.
		getFieldRefList().add(fieldRef);
	}

	/**
	 * Get number of paramref elements.
	 * 
	 * @return Number of paramrefs.
	 */
	public int getParamRefCount() {
		if (paramRefList == null) {
			return 0;
		}
		return paramRefList.size();
	}

	/**
	 * Get paramref element.
	 * 
	 * @param idx
	 *            Index of paramref element.
	 * @return Paramref element.
	 */
	public Param getParamRef(int idx) {
		if (paramRefList == null || idx < 0 || idx >= paramRefList.size()) {
			return null;
		}
		return paramRefList.get(idx);
	}

	/**
	 * Get the array of paramref elements.
	 * 
	 * @return Array of paramref elements.
	 */
	private List<Param> getParamRefList() {
		if (paramRefList == null) {
			paramRefList = new ArrayList<Param>();
		}
		return paramRefList;
	}

	/**
	 * Add a paramref element.
	 * 
	 * @param paramRef
	 *            A paramref element.
	 */
	public void addParamRef(Param paramRef) {
		getParamRefList().add(paramRef);
	}

	/**
	 * Get number of param elements.
	 * 
	 * @return Number of parameters.
	 */
	public int getParamCount() {
		if (paramList == null) {
			return 0;
		}
		return paramList.size();
	}

	/**
	 * Get the parameter element.
	 *
	 * @param idx
	 *            Index of parameter element.
	 * @return Parameter element.
	 */
	public Param getParam(int idx) {
		if (paramList == null || idx < 0 || idx >= getParamCount()) {
			return null;
		}
		return paramList.get(idx);
	}

	/**
	 * Get the parameter element by name.
	 *
	 * @param name
	 *            Parameter name.
	 * @return Parameter element.
	 */
	public Param getParamByName(String name) {
		// The match ignores case and returns the first param in insertion order. A null or empty
		// name returns null without searching. Params of nested groups are not searched.
		if (name == null || "".equals(name)) {
			return null;
		}
		for (int i = 0; i < getParamCount(); i++) {
			Param param = getParam(i);
			// A param with a null name never matches, because equalsIgnoreCase(null) is false.
			if (name.equalsIgnoreCase(param.getName())) {
				return param;
			}
		}
		return null;
	}

	/**
	 * Get the parameter element by utype.
	 *
	 * @param utype
	 *            utype attribute of parameter.
	 * @return Parameter element.
	 */
	public Param getParamByUtype(String utype) {
		// Same rules as getParamByName: case-insensitive, first match, and null for a null or
		// empty utype.
		if (utype == null || "".equals(utype)) {
			return null;
		}
		for (int i = 0; i < getParamCount(); i++) {
			Param param = getParam(i);
			if (utype.equalsIgnoreCase(param.getUtype())) {
				return param;
			}
		}
		return null;
	}

	/**
	 * Get the array of the parameter elements.
	 * 
	 * @return Array of the parameter elements.
	 */
	private List<Param> getParamList() {
		if (paramList == null) {
			paramList = new ArrayList<Param>();
		}
		return paramList;
	}

	/**
	 * Add a param element.
	 * 
	 * @param param
	 *            A param element.
	 */
	public void addParam(Param param) {
		getParamList().add(param);
	}

	/**
	 * Get number of group elements.
	 * 
	 * @return Number of group elements.
	 */
	public int getGroupCount() {
		if (groupList == null) {
			return 0;
		}
		return groupList.size();
	}

	/**
	 * Get a group element.
	 * 
	 * @param idx
	 *            Index of group element.
	 * @return Group element.
	 */
	public Group getGroup(int idx) {
		if (groupList == null || idx < 0 || idx >= getGroupCount()) {
			return null;
		}
		return groupList.get(idx);
	}

	/**
	 * Get list of group elements.
	 * 
	 * @return List of group elements.
	 */
	private List<Group> getGroupList() {
		if (groupList == null) {
			groupList = new ArrayList<Group>();
		}
		return groupList;
	}

	/**
	 * Add a group element.
	 * 
	 * @param group
	 *            A group element.
	 */
	public void addGroup(Group group) {
		// A list, not a map, so two groups with the same id are both kept.
		getGroupList().add(group);
	}
}
