package jp.ac.calronor.jvo.infra.data.votable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * RESOURCE element. Each kind of child sits in a LinkedHashMap keyed by its id. Index getters
 * follow insertion order. Adding a child whose id is already present replaces the earlier one but
 * keeps its original position.
 */
public class Resource {
	private String id;
	private String name;
	private String utype;
	private String type;
	private String description;

	/**
	 * The maps stay null until the first add. Counts then report 0 and index getters return null.
	 */
	private Map<String, Info> infoMap;
	private Map<String, CoordSystem> coordSystemMap;
	private Map<String, Group> groupMap;
	private Map<String, Param> paramMap;
	private Map<String, Link> linkMap;
	private Map<String, Table> tableMap;
	private Map<String, Resource> resourceMap;

	// Constructor
	public Resource() {
		id = "id" + this.hashCode();
	}

	public Resource(String i) {
		if (i == null || "".equals(i)) {
			id = "id" + this.hashCode();
		} else {
			id = i;
		}
	}

	/**
	 * Get Map of elements in RESOURCE element.
	 *
	 * @return Map of elements in RESOURCE element.
	 */
	public Map<String, Object> getElementMap() {
		// Builds a new flat id-to-element map, so changing it does not change this resource. When
		// ids collide, the later putAll wins, so the order of the calls below decides which
		// element is kept.
		Map<String, Object> map = new HashMap<String, Object>();

		if (infoMap != null) {
			map.putAll(infoMap);
		}
		if (coordSystemMap != null) {
			map.putAll(coordSystemMap);
		}
		if (groupMap != null) {
			map.putAll(groupMap);
		}
		if (paramMap != null) {
			map.putAll(paramMap);
		}
		if (linkMap != null) {
			map.putAll(linkMap);
		}
		if (tableMap != null) {
			map.putAll(tableMap);
		}
		if (resourceMap != null) {
			map.putAll(resourceMap);
		}
		// Nested resources and tables are merged after the direct children, so their entries
		// overwrite a direct child with the same id. Tables come last and also win over nested
		// resources. Example: a direct PARAM "p1" and a table FIELD "p1" leave the FIELD in the
		// map.
		for (int i = 0; i < getResourceCount(); i++) {
			// The recursion covers the whole nested RESOURCE tree.
			Map subMap = getResource(i).getElementMap();
			if (subMap != null) {
				map.putAll(subMap);
			}
		}
		for (int i = 0; i < getTableCount(); i++) {
			Map subMap = getTable(i).getElementMap();
			if (subMap != null) {
				map.putAll(subMap);
			}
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
	 * Set type attribute.
	 * 
	 * @param t
	 *            Value of type attribute.
	 */
	public void setType(String t) {
		type = t;
	}

	/**
	 * Get type attribute of this object.
	 * 
	 * @return Value of type attribute.
	 */
	public String getType() {
		return type;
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

		// Copies every key into a new array on each call. One index lookup costs O(n), and a loop
		// over all indexes costs O(n²).
		String[] key = infoMap.keySet().toArray(new String[0]);
		return infoMap.get(key[idx]);
	}

	/**
	 * Get the info element.
	 *
	 * @param id
	 *            id attribute of info.
	 * @return Info element.
	 */
	public Info getInfo(String id) {
		if (infoMap == null) {
			return null;
		}
		return infoMap.get(id);
	}

	/**
	 * Get the info element by name.
	 *
	 * @param name
	 *            info name.
	 * @return Info element.
	 */
	public Info getInfoByName(String name) {
		// The match ignores case and returns the first in insertion order. A null or empty name
		// returns null.
		if (name == null || "".equals(name)) {
			return null;
		}

		if (infoMap == null) {
			return null;
		}

		String[] key = infoMap.keySet().toArray(new String[0]);
		if (key == null) {
			return null;
		}

		for (int i = 0; i < key.length; i++) {
			Info info = infoMap.get(key[i]);
			// Entries with a null value or null name are skipped rather than compared.
			if (info == null) {
				continue;
			}
			if (info.getName() == null) {
				continue;
			}
			if (info.getName().equalsIgnoreCase(name)) {
				return info;
			}
		}
		return null;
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
		// An Info whose id is already present replaces the existing one.
		getInfoMap().put(info.getId(), info);
	}

	/**
	 * Remove an Info element.
	 *
	 * @param id
	 *            ID of element.
	 */
	public void removeInfo(String id) {
		getInfoMap().remove(id);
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
	 * Add an Info element.
	 * 
	 * @param n
	 *            name attribute of Info element.
	 * @param v
	 *            value attribute of Info element.
	 */
	public void addInfo(String n, String v) {
		// Stored under whatever id the new Info reports.
		Info info = new Info(n, v);
		getInfoMap().put(info.getId(), info);
	}

	/**
	 * Get number of CooSystem elements.
	 * 
	 * @return Number of CooSystem elements.
	 */
	public int getCoordSystemCount() {
		if (coordSystemMap == null) {
			return 0;
		}
		return coordSystemMap.size();
	}

	/**
	 * Get CooSystem element.
	 * 
	 * @param idx
	 *            Index of CooSystem element.
	 * @return CooSystem element.
	 */
	public CoordSystem getCoordSystem(int idx) {
		if (coordSystemMap == null || idx < 0 || idx >= getCoordSystemCount()) {
			return null;
		}

		String[] key = coordSystemMap.keySet().toArray(new String[0]);
		return coordSystemMap.get(key[idx]);
	}

	/**
	 * Get CooSystem element with ID.
	 *
	 * @param id
	 *            Id of CoordSystem element.
	 * @return CooSystem element.
	 */
	public CoordSystem getCoordSystem(String id) {
		// Returns null when no CoordSystem has been added. The same holds for the id lookups of
		// groups, params, links, tables and resources below.
		return getCoordSystemMap().get(id);
	}

	/**
	 * Get Map of CoordSystem elements.
	 * 
	 * @return Map of CoordSystem element.
	 */
	private Map<String, CoordSystem> getCoordSystemMap() {
		if (coordSystemMap == null) {
			coordSystemMap = new LinkedHashMap<String, CoordSystem>();
		}
		return coordSystemMap;
	}

	/**
	 * Add a CoordSystem element.
	 * 
	 * @param coordSystem
	 *            A CoordSystem elemnet.
	 */
	public void addCoordSystem(CoordSystem coordSystem) {
		getCoordSystemMap().put(coordSystem.getId(), coordSystem);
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

		String[] key = groupMap.keySet().toArray(new String[0]);
		return groupMap.get(key[idx]);
	}

	/**
	 * Get Group element.
	 *
	 * @param id
	 *            Id value of Group element.
	 * @return Group element.
	 */
	public Group getGroup(String id) {
		return getGroupMap().get(id);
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

		String[] key = paramMap.keySet().toArray(new String[0]);
		return paramMap.get(key[idx]);
	}

	/**
	 * Get Param element.
	 *
	 * @param id
	 *            Id attribute of Param element.
	 * @return Param element.
	 */
	public Param getParam(String id) {
		return getParamMap().get(id);
	}

	/**
	 * Get Map of Param elements.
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

		String[] key = linkMap.keySet().toArray(new String[0]);
		return linkMap.get(key[idx]);
	}

	/**
	 * Get Link element by ID.
	 *
	 * @param id
	 *            ID of LINK element.
	 *
	 * @return Link element.
	 */
	public Link getLink(String id) {
		return getLinkMap().get(id);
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
	 * Get number of Table elements.
	 * 
	 * @return Number of Table elements.
	 */
	public int getTableCount() {
		if (tableMap == null) {
			return 0;
		}
		return tableMap.size();
	}

	/**
	 * Get Table element.
	 *
	 * @param idx
	 *            Index of Table element.
	 * @return Table element.
	 */
	public Table getTable(int idx) {
		if (tableMap == null || idx < 0 || idx >= getTableCount()) {
			return null;
		}

		String[] key = tableMap.keySet().toArray(new String[0]);
		return tableMap.get(key[idx]);
	}

	/**
	 * Get Table element.
	 *
	 * @param id
	 *            ID of table element.
	 * @return Table element.
	 */
	public Table getTable(String id) {
		return getTableMap().get(id);
	}

	/**
	 * Get Map of Table elements.
	 * 
	 * @return Map of Table elements.
	 */
	private Map<String, Table> getTableMap() {
		if (tableMap == null) {
			tableMap = new LinkedHashMap<String, Table>();
		}
		return tableMap;
	}

	/**
	 * Add a Table element.
	 * 
	 * @param table
	 *            A Table element.
	 */
	public void addTable(Table table) {
		getTableMap().put(table.getId(), table);
	}

	/**
	 * Get number of nested RESOURCE element.
	 * 
	 * @return Number of nested RESOURCE element.
	 */
	public int getResourceCount() {
		if (resourceMap == null) {
			return 0;
		}
		return resourceMap.size();
	}

	/**
	 * Get nested RESOURCE element.
	 *
	 * @param idx
	 *            Index of RESOURCE element.
	 * @return Resource element.
	 */
	public Resource getResource(int idx) {
		if (resourceMap == null || idx < 0 || idx >= getResourceCount()) {
			return null;
		}

		String[] key = resourceMap.keySet().toArray(new String[0]);
		return resourceMap.get(key[idx]);
	}

	/**
	 * Get nested RESOURCE element.
	 *
	 * @param id
	 *            id attribute of RESOURCE element.
	 * @return Resource element.
	 */
	public Resource getResource(String id) {
		// Looks at direct children only, not deeper RESOURCE levels.
		return getResourceMap().get(id);
	}

	/**
	 * Get Map of nested RESOURCE elements.
	 * 
	 * @return Map of nested RESOURCE elements.
	 */
	private Map<String, Resource> getResourceMap() {
		if (resourceMap == null) {
			resourceMap = new LinkedHashMap<String, Resource>();
		}
		return resourceMap;
	}

	/**
	 * Add a nested RESOURCE element.
	 * 
	 * @param resource
	 *            A nested RESOURCE element.
	 */
	public void addResource(Resource resource) {
		getResourceMap().put(resource.getId(), resource);
	}

	/**
	 * Remove TABLE element from this resource.
	 *
	 * @param tableIdId
	 *            ID value of TABLE element.
	 */
	public void removeTable(String tableIdId) {
		// Does nothing when no table has been added.
		getTableMap().remove(tableIdId);
	}

	/**
	 * Collects params whose name equals name exactly, with case mattering, unlike getInfoByName. A
	 * null name collects every param. Order is nested resources depth-first, then this resource's
	 * params, then each table's params. Params inside groups are not included. The result is never
	 * null, and empty when nothing matches.
	 */
	public List<Param> getParamByName(String name) {
		List<Param> list = new ArrayList<Param>();
		Table table;
		Param param;

		for (int i = 0; i < getResourceCount(); i++) {
			Resource r = getResource(i);
			list.addAll(r.getParamByName(name));
		}

		for (int i = 0; i < getParamCount(); i++) {
			param = getParam(i);
			if (name == null) {
				list.add(param);
			} else {
				if (name.equals(param.getName())) {
					list.add(param);
				}
			}
		}

		for (int i = 0; i < getTableCount(); i++) {
			table = getTable(i);
			for (int j = 0; j < table.getParamCount(); j++) {
				param = table.getParam(j);
				if (name == null) {
					list.add(param);
				} else {
					if (name.equals(param.getName())) {
						list.add(param);
					}
				}
			}
		}
		return list;
	}

}
