/*
 * Keeps a VOTable document in memory and moves it between XML, delimited text and this object
 * form. Coordinate systems, params, infos, groups and resources are each held in an
 * insertion-ordered map keyed by element ID, and index-based getters read them in that order.
 * Loading detects the schema version, runs the matching JAXB converter and then strips the
 * internal jvo:datapath/jvo:delimiter params from every table. Saving as XML serializes cleaned
 * metadata and splices rows, read from each DataCSV's external file, into that table's empty DATA
 * element. getType classifies the content as spectrum, image, catalog or other from UCDs, utypes
 * and values, and caches the answer.
 */
package jp.ac.calronor.jvo.infra.data.votable;

import com.sun.xml.txw2.output.DataWriter;

import java.io.File;
import java.io.IOException;
import java.io.LineNumberReader;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.ac.calronor.jvo.infra.InvalidFormatException;
import jp.ac.calronor.jvo.infra.VOException;
import jp.ac.calronor.jvo.infra.data.converter.jaxb.votable.v1_2.VOTableConverter;
import jp.ac.calronor.jvo.infra.io.JVOFileReader;
import jp.ac.calronor.jvo.infra.io.JVOFileWriter;
import jp.ac.calronor.jvo.infra.log.JVOLogger;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_1.PARAM;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_1.RESOURCE;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_1.TABLE;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_2.VOTABLE;
import jp.ac.calronor.jvo.infra.util.VODataUtilities;
import jp.ac.calronor.jvo.infra.xml.XMLUtilities;

import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;

/**
 * 
 * VOTableライブラリのエントリーポイントとなるクラスです。
 * VOTableのMetadataとDataの保存、ロードの機能を提供します。
 * VOTableで使用される要素を内部に保持します。
 * RESOURCE要素を内部に保持します。
 * 
 * <br>
 * <b>注意:</b> <br>
 * ここで使用しているVOTableライブラリのクラスは、フレームワーク内部で使用したり、<br>
 * プラグインによってアクセスされるものであり、フレームワークを使用する上で、<br>
 * 直接利用する必要はありません。<br>
 * <br>
 * 
 */
public class VOTable {

	/**
	 * getDataPath and getDelimiter look params up through these fields, while saveAsXSV and the
	 * clean methods compare the same names as string literals, so both places have to agree on the
	 * names.
	 */
	public static String PNAME_DATAPATH = "jvo:datapath";
	public static String PNAME_DELIMITER = "jvo:delimiter";
	
	/**
	 * Possible results of getType, which stores one of them in the type field.
	 */
	public static final String DATA_IMAGE = "IMAGE";
	public static final String DATA_SPECTRUM = "SPECTRUM";
	public static final String DATA_CATALOG = "CATALOG";
	public static final String DATA_OTHER = "OTHER";
	
	/**
	 * このテーブルのID属性の値
	 */
	private String id;
	/**
	 * このテーブルのDESCRIPTION要素の値
	 */
	private String description;
	/**
	 * COOSYS要素
	 */
	private Map<String, CoordSystem> coordSystemMap;
	/**
	 * PARAM要素
	 */
	private Map<String, Param> paramMap;
	/**
	 * INFO要素
	 */
	private Map<String, Info> infoMap;
	/**
	 * GROUP要素
	 */
	private Map<String, Group> groupMap;
	/**
	 * RESOURCE要素
	 */
	private Map<String, Resource> resourceMap;
	/**
	 * Cached result of getType: null until the first call, and only getType assigns it, so later
	 * changes to fields or params do not alter an answer already computed.
	 */
	private String type;
	
	/**
	 * コンストラクタ
	 * ID属性に、クラスのhash値に"id"をprefixにつけた値を設定します。
	 */
	public VOTable() {
		// VOTable does not override hashCode here, so the suffix is the identity hash and differs
		// between instances in practice.
		this.id = "id" + this.hashCode();
	}

	/**
	 * コンストラクタ
	 * 
	 * @param id ID属性値
	 */
	public VOTable(String id) {
		// A null or empty ID falls back to the same generated "id"+hash form as the no-argument
		// constructor.
		if (id == null || "".equals(id)) {
			this.id = "id" + this.hashCode();
		} else {
			this.id = id;
		}
	}
	
	/**
	 * Merges every element map of this object, then each resource's own element map, into one flat
	 * map keyed by ID; because HashMap.putAll overwrites, an element added later with the same ID
	 * replaces an earlier one.
	 */
	public Map<String, Object> getElementMap() {
		Map<String, Object> map = new HashMap<String, Object>();
		if (coordSystemMap != null) {
			map.putAll(coordSystemMap);
		}
		if (paramMap != null) {
			map.putAll(paramMap);
		}
		if (infoMap != null) {
			map.putAll(infoMap);
		}
		if (groupMap != null) {
			map.putAll(groupMap);
		}
		if (resourceMap != null) {
			map.putAll(resourceMap);
		}
		// Resource maps are merged last, so a nested element whose ID equals a top-level one wins
		// in the returned map.
		for (int i=0; i<this.getResourceCount(); i++) {
			Map map2 = getResource(i).getElementMap();
			if (map2 != null) {
				map.putAll(map2);
			}
		}
		return map;
	}
	
	/**
	 * ID属性の値を取得します。
	 * 
	 * @return ID属性の値
	 */
	public String getId() {
		return id;
	}

	/**
	 * ID属性を設定します。
	 * 
	 * @param id ID属性
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * DESCRIPTION要素の値を取得します。
	 *  
	 * @return DESCRIPTION要素の値
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * DESCRIPTION要素の値を設定します。
	 * 
	 * @param description DESCRIPTION要素の値
	 */
	public void setDescription(String description) {
		this.description = description;
	}
	
	/**
	 * このテーブルのCOOSYS要素の数を返します。
	 * 
	 * @return このテーブルのCOOSYS要素の数
	 */
	public int getCoordSystemCount() {
		// The count methods read the field directly and return 0 without creating the map, unlike
		// the lazy private getters.
		if (coordSystemMap == null) {
			return 0;
		} else {
			return coordSystemMap.size();
		}
	}
	
	/**
	 * COOSYSのMapオブジェクトを返します。
	 * 
	 * @return COOSYSのMapオブジェクト
	 */
	private Map<String, CoordSystem> getCoordSystemMap() {
		// Created lazily as a LinkedHashMap so that index-based access follows insertion order.
		if (coordSystemMap == null) {
			coordSystemMap = new LinkedHashMap<String, CoordSystem>();
		}
		return coordSystemMap;
	}

	/**
	 * このテーブルのCOOSYS要素のID属性の値の配列を返します。
	 * 
	 * @return このテーブルのCOOSYS要素のID属性の値の配列
	 */
	public String[] getCoordSystemID() {
		String[] key = getCoordSystemMap().keySet().toArray(new String[0]);
		return key;
	}

	/**
	 * このテーブルの指定のindexのCOORSYS要素を返します。
	 * 
	 * @param idx このテーブルの指定のindex
	 * @return このテーブルの指定のindexのCOORSYS要素
	 */
	public CoordSystem getCoordSystem(int idx) {
		// Copies the key set into an array on every call, so a loop over getCoordSystem(i) costs
		// O(n²); an index outside 0..count-1 throws ArrayIndexOutOfBoundsException.
		String[] key = getCoordSystemMap().keySet().toArray(new String[0]);
		return getCoordSystemMap().get(key[idx]);
	}
	
	/**
	 * このテーブルの指定のIDのCOORSYS要素を返します。
	 * 
	 * @param id このテーブルの指定のID
	 * @return このテーブルの指定のIDのCOORSYS要素
	 */
	public CoordSystem getCoordSystem(String id) {
		return getCoordSystemMap().get(id);
	}
	
	/**
	 * このRESOURCEにCOOSYS要素を追加します。
	 * 
	 * @param coordSystem 追加するCOOSYS要素
	 */
	public void addCoordSystem(CoordSystem coordSystem) {
		// Keyed by the element's ID: adding a second element with an existing ID replaces the
		// first but keeps the first one's position, since LinkedHashMap re-insertion does not
		// change order.
		getCoordSystemMap().put(coordSystem.getId(), coordSystem);
	}
	
	/**
	 * このテーブルのPARAM要素の数を返します。<br>
	 * 
	 * @return このテーブルのPARAM要素の数
	 */
	public int getParamCount() {
		if (paramMap == null) {
			return 0;
		} else {
			return paramMap.size();
		}
	}
	
	/**
	 * PARAM要素のMapオブジェクトを取得します。
	 * 
	 * @return PARAM要素のMapオブジェクト
	 */
	private Map<String, Param> getParamMap() {
		if (paramMap == null) {
			paramMap = new LinkedHashMap<String, Param>();
		}
		return paramMap;
	}

	/**
	 * このテーブルのPARAM要素のID属性の値の配列を返します。
	 * 
	 * @return このテーブルのPARAM要素のID属性の値の配列
	 */
	public String[] getParamID() {
		String[] key = getParamMap().keySet().toArray(new String[0]);
		return key;
	}

	/**
	 * このテーブルの指定のindexのPARAM要素を返します。
	 * 
	 * @param idx 指定のindex
	 * @return このテーブルの指定のindexのPARAM要素
	 */
	public Param getParam(int idx) {
		String[] key = getParamMap().keySet().toArray(new String[0]);
		return getParamMap().get(key[idx]);
	}
	
	/**
	 * このテーブルの指定のIDのPARAM要素を返します。
	 * 
	 * @param id このテーブルの指定のID
	 * @return このテーブルの指定のIDのPARAM要素
	 */
	public Param getParam(String id) {
		return getParamMap().get(id);
	}
	
	/**
	 * このテーブルにPARAM要素を追加します。
	 * 
	 * @param param 追加するPARAM要素
	 */
	public void addParam(Param param) {
		// Same replace-on-duplicate-ID rule as the other add methods; removeParam below also
		// removes by ID, so any param with the same ID is dropped.
		getParamMap().put(param.getId(), param);
	}
	
	/**
	 * 指定されたPARAM要素を、保持するData要素から削除します。
	 * 
	 * @param param このData要素から削除されるPARAM要素
	 */
	public void removeParam(Param param) {
		getParamMap().remove(param.getId());
	}
	
	
	/**
	 * このテーブルのINFO要素の数を返します。
	 * 
	 * @return　このテーブルのINFO要素の数
	 */
	public int getInfoCount() {
		if (infoMap == null) {
			return 0;
		} else {
			return infoMap.size();
		}
	}
	
	/**
	 * INFO要素のMapオブジェクトを取得します。
	 * 
	 * @return INFO要素のMapオブジェクト
	 */
	private Map<String, Info> getInfoMap() {
		if (infoMap == null) {
			infoMap = new LinkedHashMap<String, Info>();
		}
		return infoMap;
	}

	/**
	 * このテーブルのINFO要素のID属性の値の配列を返します。
	 * 
	 * @return このテーブルのINFO要素のID属性の値の配列
	 */
	public String[] getInfoID() {
		String[] key = getInfoMap().keySet().toArray(new String[0]);
		return key;
	}

	/**
	 * このテーブルの指定のindexのINFO要素を返します。
	 * 
	 * @param idx 指定のindex
	 * @return このテーブルの指定のindexのINFO要素
	 */
	public Info getInfo(int idx) {
		String[] key = getInfoMap().keySet().toArray(new String[0]);
		return getInfoMap().get(key[idx]);
	}
	
	/**
	 * このテーブルの指定のIDのINFO要素を返します。
	 * 
	 * @param id このテーブルの指定のID
	 * @return このテーブルの指定のIDのINFO要素
	 */
	public Info getInfo(String id) {
		return getInfoMap().get(id);
	}
	
	/**
	 * このテーブルにINFO要素を追加します。
	 * 
	 * @param info 追加するINFO要素
	 */
	public void addInfo(Info info) {
		getInfoMap().put(info.getId(), info);
	}
	/**
	 * このテーブルにINFO要素を追加します。
	 * 
	 * @param name name属性の値
	 * @param value Value属性の値
	 */
	public void addInfo(String name, String value) {
		// The map key is whatever ID the new Info reports, so two calls producing equal IDs keep
		// only the later Info.
		Info info = new Info(name, value);
		getInfoMap().put(info.getId(), info);
	}
	
	/**
	 * 指定されたID属性のINFO要素を、保持するTable要素から削除します。
	 * 
	 * @param id このTable要素から削除されるINFO要素
	 */
	public void removeInfo(String id) {
		getInfoMap().remove(id);
	}
	
	/**
	 * 指定されたINFO要素を、保持するTable要素から削除します。
	 * 
	 * @param info このTable要素から削除されるINFO要素
	 */
	public void removeInfo(Info info) {
		getInfoMap().remove(info.getId());
	}


	/**
	 * このテーブルのGROUP要素の数を返します。
	 * 
	 * @return　このテーブルのGROUP要素の数
	 */
	public int getGroupCount() {
		if (groupMap == null) {
			return 0;
		} else {
			return groupMap.size();
		}
	}
	
	/**
	 * GROUP要素のMapオブジェクトを取得します。
	 * 
	 * @return GROUP要素のMapオブジェクト
	 */
	private Map<String, Group> getGroupMap() {
		if (groupMap == null) {
			groupMap = new LinkedHashMap<String, Group>();
		}
		return groupMap;
	}

	/**
	 * このテーブルのGROUP要素のID属性の値の配列を返します。
	 * 
	 * @return このテーブルのGROUP要素のID属性の値の配列
	 */
	public String[] getGroupID() {
		String[] key = getGroupMap().keySet().toArray(new String[0]);
		return key;
	}

	/**
	 * このテーブルの指定したindexのGROUP要素を返します。
	 * 
	 * @param idx 指定したindex
	 * @return このテーブルの指定したindexのGROUP要素
	 */
	public Group getGroup(int idx) {
		String[] key = getGroupMap().keySet().toArray(new String[0]);
		return getGroupMap().get(key[idx]);
	}
	
	/**
	 * このテーブルの指定のIDのGROUP要素を返します。
	 * 
	 * @param id このテーブルの指定のID
	 * @return このテーブルの指定のIDのGROUP要素
	 */
	public Group getGroup(String id) {
		return getGroupMap().get(id);
	}
	
	/**
	 * このテーブルにGROUP要素を追加します。
	 * 
	 * @param group 追加するGROUP要素
	 */
	public void addGroup(Group group) {
		getGroupMap().put(group.getId(), group);
	}

	
	/**
	 * 保持するRESOURCE要素の数を返します。
	 * 
	 * @return 保持するRESOURCE要素の数
	 */
	public int getResourceCount() {
		if (resourceMap == null) {
			return 0;
		} else {
			return resourceMap.size();
		}
	}
	
	/**
	 * RESOURCE要素のMapオブジェクトを取得します。
	 * 
	 * @return RESOURCE要素のMapオブジェクト
	 */
	private Map<String, Resource> getResourceMap() {
		if (resourceMap == null) {
			resourceMap = new LinkedHashMap<String, Resource>();
		}
		return resourceMap;
	}

	/**
	 * 保持するRESOURCE要素のID属性の値の配列を返します。
	 * 
	 * @return 保持するRESOURCE要素のID属性の値の配列
	 */
	public String[] getResourceID() {
		String[] key = getResourceMap().keySet().toArray(new String[0]);
		return key;
	}

	/**
	 * 指定したindexのRESOURCE要素を取得します。
	 * 
	 * @param idx 指定したindex
	 * @return 指定したindexのRESOURCE要素
	 */
	public Resource getResource(int idx) {
		String[] key = getResourceMap().keySet().toArray(new String[0]);
		return getResourceMap().get(key[idx]);
	}
	
	/**
	 * 指定のIDのRESOURCE要素を返します。
	 * 
	 * @param id このテーブルの指定のID
	 * @return このテーブルの指定のIDのRESOURCE要素
	 */
	public Resource getResource(String id) {
		return getResourceMap().get(id);
	}
	
	/**
	 * RESOURCE要素を追加します。
	 * 
	 * @param resource 追加するRESOURCE要素
	 */
	public void addResource(Resource resource) {
		getResourceMap().put(resource.getId(), resource);
	}
	
	/**
	 * 保持する全てのResourceに存在する全てのTableのDATA要素（DataCSVクラス）の配列を返します。
	 * 
	 * @return 保持する全てのResourceに存在する全てのTableのDATA要素（DataCSVクラス）の配列
	 */
	public DataCSV[] getDataCSV() {
		// Walks resources and then tables in index order, so the array follows the order of
		// resources and tables here.
		List<DataCSV> list = new ArrayList<DataCSV>();
		DataCSV data = null;
		for (int i=0; i<this.getResourceCount(); i++) {
			Resource res = this.getResource(i);
			for (int j=0; j<res.getTableCount(); j++) {
				// instanceof is false for null, so tables without data or with a non-CSV Data
				// subclass contribute nothing.
				if (res.getTable(j).getData() instanceof DataCSV) {
					data = (DataCSV)res.getTable(j).getData();
					if (data != null) {
						list.add(data);
					}
				}
			}
		}
		return list.toArray(new DataCSV[0]); 
	}

	/**
	 * 
	 * 保持する全てのData要素（例: DataCSV, DataFITS）、または、
	 * そのData要素に関連するデータファイルを削除します。
	 * 
	 */
	public void deleteData() {
		// Deletes every path that getDataPath reports; File.delete returns false instead of
		// throwing for a missing file, and any exception is logged, not rethrown, ending the loop
		// at that path.
		try {
			String[] path = getDataPath();
			if (path != null && path.length > 0) {
				for (int i=0; i<path.length; i++) {
					JVOLogger.trace("delete " + path[i]);
					new File(path[i]).delete();
				}
			}
		} catch (Exception e) {
			JVOLogger.error("*** error : " + e.getMessage(), e);
		}
	}
	
	/**
	 * Calls Table.removeParamForDatapath on every table of every top-level resource; load and
	 * loadFromMetadata call this right after conversion.
	 */
	private void removeParamForDatapath() {
		for (int i=0; i<this.getResourceCount(); i++) {
			Resource res = this.getResource(i);
			for (int j=0; j<res.getTableCount(); j++) {
				Table tab = res.getTable(j);
				tab.removeParamForDatapath();

			}
		}
	}
	
	/**
	 * 保持するData要素のDataPathの配列を返します。
	 * データの詳細はDataクラスを参照してください。
	 * 
	 * @return 保持するData要素のDataPathの配列
	 */
	public String[] getDataPath() {
		// Params named jvo:datapath, found through getParamByName, take priority; only when none
		// exist does it fall back to each DataCSV's own path, skipping null or empty ones.
		// Example: no such params and one DataCSV with path "a.csv" gives ["a.csv"].
		List<Param> param = this.getParamByName(VOTable.PNAME_DATAPATH);
		List<String> list = new ArrayList<String>();
		
		if (param != null && param.size() != 0) {
			for (int i=0; i<param.size(); i++) {
				list.add(param.get(i).getValue());
			}
		} else {
			for (int i=0; i<this.getResourceCount(); i++) {
				Resource res = this.getResource(i);
				for (int j=0; j<res.getTableCount(); j++) {
					DataCSV data = res.getTable(j).getData() instanceof DataCSV ? (DataCSV)res.getTable(j).getData() : null;
					if (data != null) {
						String p = data.getDataPath();
						if (p != null && !"".equals(p)) {
							list.add(p);
						}
					}
				}
			}
		}
		return list.toArray(new String[0]);
	}
	
	/**
	 * 指定したインデックスに存在する保持するTable要素のData要素のDataPathを返します。
	 * 未設定の場合はnullを返します。
	 * 
	 * @param rindex 指定するRESOURCE要素のインデックス（0..n-1）
	 * @param tindex 指定するTABLE要素のインデックス（0..n-1）
	 * @return dataPathの値
	 */
	public String getDataPath(int rindex, int tindex) {
		// Looks only at the chosen table's own params and returns the first jvo:datapath value;
		// indices out of range or no matching param give null.
		String path = null;
		if (rindex >= 0 && rindex < getResourceCount()) {
			if (tindex >= 0 && tindex < getResource(rindex).getTableCount()) {
				Table table = getResource(rindex).getTable(tindex);
				Param param = null;
				for (int i=0; i<table.getParamCount(); i++) {
					param = table.getParam(i);
					if (VOTable.PNAME_DATAPATH.equals(param.getName())) {
						path = param.getValue();
						break;
					}
				}
			}
			
		}
		
		return path;
	}
	
	/**
	 * 保持するData要素のJVOdelimiterの値の配列を返します。
	 * データの詳細はExt_Dataクラスを参照してください。
	 * 
	 * @return 保持する全てのData要素のJVOdelimiterの値の配列
	 */
	public String[] getDelimiter() {
		// Same lookup order as getDataPath, except that a DataCSV with a null or empty delimiter
		// contributes "|" instead of being skipped, so the fallback yields one entry per DataCSV
		// table.
		List<Param> param = this.getParamByName(VOTable.PNAME_DELIMITER);
		List<String> list = new ArrayList<String>();
		
		if (param != null && param.size() != 0) {
			for (int i=0; i<param.size(); i++) {
				list.add(param.get(i).getValue());
			}
		} else {
			for (int i=0; i<this.getResourceCount(); i++) {
				Resource res = this.getResource(i);
				for (int j=0; j<res.getTableCount(); j++) {
					DataCSV data = res.getTable(j).getData() instanceof DataCSV ? (DataCSV)res.getTable(j).getData() : null;
					if (data != null) {
						String p = data.getDelimiter();
						if (p != null && !"".equals(p)) {
							list.add(p);
						} else {
							list.add("|");
						}
					}
				}
			}
		}
		return list.toArray(new String[0]);
	}
	
	/**
	 * Collects this object's INFOs, then for each resource its own INFOs followed by those of its
	 * direct tables; a null name matches every INFO.
	 */
	public List<Info> getInfoByName(String name) {
		List<Info> list = new ArrayList<Info>();
		
		for (int i=0; i<this.getInfoCount(); i++) {
			Info info = this.getInfo(i);
			if (name == null) {
				list.add(info);
			} else if (name.equals(info.getName())) {
				list.add(info);
			}
		}
		for (int i=0; i<this.getResourceCount(); i++) {
			Resource res = this.getResource(i);

			for (int j=0; j<res.getInfoCount(); j++) {
				Info info = res.getInfo(j);
				if (name == null) {
					list.add(info);
				} else if (name.equals(info.getName())) {
					list.add(info);
				}
			}

			for (int j=0; j<res.getTableCount(); j++) {
				Table table = res.getTable(j);
				for (int k=0; k<table.getInfoCount();k++)  {
					Info info = table.getInfo(k);
					if (name == null) {
						list.add(info);
					} else if (name.equals(info.getName())) {
						list.add(info);
					}
				}
			}
		}
		
		return list;
	}
	
	
	/**
	 * Same traversal and order as getInfoByName with no filter; the local info in the first loop
	 * is not used, and the same element is added through a second getInfo call.
	 */
	public List<Info> getInfoAll() {
		List<Info> list = new ArrayList<Info>();
		
		for (int i=0; i<this.getInfoCount(); i++) {
			Info info = this.getInfo(i);
			list.add(this.getInfo(i));
		}
		for (int i=0; i<this.getResourceCount(); i++) {
			Resource res = this.getResource(i);

			for (int j=0; j<res.getInfoCount(); j++) {
				Info info = res.getInfo(j);
				list.add(info);
			}

			for (int j=0; j<res.getTableCount(); j++) {
				Table table = res.getTable(j);
				for (int k=0; k<table.getInfoCount();k++)  {
					Info info = table.getInfo(k);
					list.add(info);
				}
			}
		}
		
		return list;
	}
	
	
	/**
	 * 指定したインデックスに存在する保持するData要素のJVOdelimiterを返します。
	 * 未設定の場合はnullを返します。
	 * 
	 * @param rindex 指定するRESOURCE要素のインデックス（0..n-1）
	 * @param tindex 指定するTABLE要素のインデックス（0..n-1）
	 * @return JVOdelimiterの値
	 */
	public String getDelimiter(int rindex, int tindex) {
		String path = null;
		if (rindex >= 0 && rindex < getResourceCount()) {
			if (tindex >= 0 && tindex < getResource(rindex).getTableCount()) {
				Table table = getResource(rindex).getTable(tindex);
				Param param = null;
				for (int i=0; i<table.getParamCount(); i++) {
					param = table.getParam(i);
					if (VOTable.PNAME_DELIMITER.equals(param.getName())) {
						path = param.getValue();
						break;
					}
				}
			}
		}
		
		return path;
	}
	
	/**
	 * 指定したNAME属性を持つPARAM要素のリストを返します。
	 * nameがnullの場合は全てのPARAM要素を返します。
	 * 
	 * @param name NAME属性の値
	 * @return 該当するPARAM要素のリスト
	 */
	public List<Param> getParamByName(String name) {
		// Own params are filtered here, but resource-level matches come from
		// Resource.getParamByName, so which nested levels are searched is decided there; a null
		// name keeps every param.
		List<Param> list = new ArrayList<Param>();
		
		for (int i=0; i<this.getParamCount(); i++) {
			Param param = this.getParam(i);
			if (name == null) {
				list.add(param);
			} else if (name.equals(param.getName())) {
				list.add(param);
			}
		}
		for (int i=0; i<this.getResourceCount(); i++) {
			Resource res = this.getResource(i);
			list.addAll(res.getParamByName(name));
		}
		
		return list;
	}

	
	/**
	 * Builds one resource with one table holding two double fields, converts it to the 1.2 JAXB
	 * form and back again, discarding both results.
	 */
	public static void main2(String[] argv) throws Exception {
		VOTable vot = new VOTable();
		Resource res = new Resource();
		Table table = new Table();
		Field f1 = new Field("ra", DataType.DOUBLE);
		Field f2 = new Field("dec", DataType.DOUBLE);
		table.addField(f1);
		table.addField(f2);
		res.addTable(table);
		vot.addResource(res);
		
		VOTableConverter op = new jp.ac.calronor.jvo.infra.data.converter.jaxb.votable.v1_2.VOTableConverter();
		VOTABLE v = op.convert(vot);
		op.convert(v);
	}
	
	/**
	 * Closing the PrintWriter also closes the PrintStream it wraps, so the caller's stream cannot
	 * be used afterwards.
	 */
	public void saveAsPSV(PrintStream ps) throws IOException {
		PrintWriter pw = null;
		try {
			
			pw = new PrintWriter(ps);
			
			saveAsPSV(pw);
		} finally {
			if (pw != null) {
				try {
					pw.close();
				} catch (Exception e) {
					JVOLogger.error("*** error : " + e.getMessage(), e);
				}
				pw.close();
			}
		}
	}

	/**
	 * Pipe-separated output; see saveAsXSV for what is written.
	 */
	public void saveAsPSV(String path) throws IOException {
		saveAsXSV(path, "|");
	}
	
	public void saveAsCSV(String path) throws IOException {
		saveAsXSV(path, ",");
	}
	
	/**
	 * The file is opened through JVOFileWriter and closed here even when writing throws.
	 */
	public void saveAsXSV(String path, String delimiter) throws IOException {
		PrintWriter pw = null;
		try {

			pw = JVOFileWriter.open(path);

			saveAsXSV(pw, delimiter);

		} finally {
			if (pw != null) {
				try {
					pw.close();
				} catch (Exception e) {
					JVOLogger.error("*** error : " + e.getMessage(), e);
				}
				pw.close();
			}
		}
	}
	
	public void saveAsPSV(PrintWriter pw) throws IOException {
		saveAsXSV(pw, "|");
	}

	public void saveAsCSV(PrintWriter pw) throws IOException {
		saveAsXSV(pw, ",");
	}
	
	/**
	 * Writes only the first resource and its first table: "# INFO:" lines for this object, that
	 * resource and that table, then "# PARAM:" lines, a field header, one "# FIELD_nnnn" line per
	 * field, and finally one line per data record.
	 */
	public void saveAsXSV(PrintWriter pw, String delimiter) throws IOException {
		LineNumberReader reader = null;
		
		try {
			// INFO
			Info info = null;
			// With no resources nothing is written; with a resource but no tables only the first
			// two INFO groups are written. The outer finally still flushes in both cases.
			if (this.getResourceCount() == 0) {
				return;
			}
			Resource r = this.getResource(0);
			for (int i=0; i<this.getInfoCount(); i++) {
				info = this.getInfo(i);
				String name = info.getName();
				// An INFO without a name is written under its ID, e.g. ID "i1" and value "ok" give
				// "# INFO: i1=ok".
				if (name == null || "".equals(name)) {
					name = info.getId();
				}
				pw.println("# INFO: " + name + "=" + info.getValue());
			}
			for (int i=0; i<r.getInfoCount(); i++) {
				info = r.getInfo(i);
				String name = info.getName();
				if (name == null || "".equals(name)) {
					name = info.getId();
				}
				pw.println("# INFO: " + name + "=" + info.getValue());
			}
			if (r.getTableCount() == 0) {
				return;
			}
			Table t = r.getTable(0);
			for (int i=0; i<t.getInfoCount(); i++) {
				info = t.getInfo(i);
				String name = info.getName();
				if (name == null || "".equals(name)) {
					name = info.getId();
				}
				pw.println("# INFO: " + name + "=" + info.getValue());
			}
			Param param = null;
			for (int i=0; i<t.getParamCount(); i++) {
				param = t.getParam(i);
				String name = param.getName();
				// The internal path and delimiter params are skipped, matched case-insensitively,
				// so they never appear as PARAM lines.
				if (name != null && (name.equalsIgnoreCase("jvo:datapath") || 
						name.equalsIgnoreCase("jvo:delimiter"))) {
					continue;
				}
				if (name == null || "".equals(name)) {
					name = param.getId();
				}
				pw.println("# PARAM: " + name + "=" + param.getValue());
			}

			// fieldを出力する
			pw.format("# FIELD_ID%1$sNAME%1$sUTYPE%1$sUCD%1$sDATATYPE%1$sARRAYSIZE%1$sUNIT%1$sDESCRIPTION\n", delimiter);
			for (int i=0; i<t.getFieldCount(); i++) {
				Field f = t.getField(i);
				// %1$04d zero-pads the 1-based field number: the first field starts "#
				// FIELD_0001|".
				pw.printf("# FIELD_%1$04d|", (i+1));
				pw.print(convertToText(f));
				pw.println("");
			}

			Data data = t.getData();
			if (data == null) {
				return;
			}

			// The delimiter is used as a regex in replaceAll below; a bare "|" is an alternation
			// of two empty patterns that matches at every position, so "ab" would become "_a_b_",
			// hence the escaped form.
			String delimiter2 = delimiter;
			if ("|".equals(delimiter)) {
				delimiter2 = "\\|";
			}
			
			// RECORD
			String[] record = null;
			
			// open/nextRecord/close must bracket the read; close runs in the finally even if a
			// record fails.
			data.open();
			try {
			while ((record = data.nextRecord()) != null) {
				for (int i=0; i<record.length; i++) {
					// Newlines become spaces and delimiter occurrences become "_" so each record
					// stays on one line with a fixed column count. Example with ",": "1,5\n"
					// becomes "1,5 ", then "1_5 ", then "1_5" after trim.
					String value = record[i].replaceAll("\n", " ").replaceAll(delimiter2, "_").trim(); 
					
					if (i>0) {
						pw.print(delimiter);
					}
					pw.print(value);
				}
				pw.println("");
			}
			} finally {
				data.close();
			}

		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (Exception e) {
					JVOLogger.error("*** error : " + e.getMessage(), e);				
				}
			}
			// Flushes but does not close: the writer belongs to the caller, and the path-based
			// overloads close it themselves.
			if (pw != null) {
				pw.flush();
			}
		}
	}

	/**
	 * Produces name|utype|ucd|datatype|arraysize|unit|description; StringBuffer appends a null
	 * attribute as the text "null", and a null description leaves the last column empty.
	 */
	private String convertToText(Field f) {
		try {

			StringBuffer sb = new StringBuffer();
			
			sb.append(f.getName());
			sb.append("|").append(f.getUtype());
			sb.append("|").append(f.getUcd());
			sb.append("|").append(f.getDatatype());
			sb.append("|").append(f.getArraysize());
			sb.append("|").append(f.getUnit());
			sb.append("|");
			
			if (f.getDescription() != null) {

				// Every newline in the description gets "# " after it so continuation lines still
				// read as comments: "a\nb" becomes "a\n# b".
				sb.append(f.getDescription().replaceAll("\\n", "\n# "));
			}
			
			return sb.toString();

		} catch (Throwable e) {
			throw e;
		}
	}
	
	/** 
	 * Metadataの修正
	 */
	private void clean(jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_2.VOTABLE vot) {
		for (int i=0; i<vot.getRESOURCE().size(); i++) {
			jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_2.Resource res 
				= (jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_2.Resource)vot.getRESOURCE().get(i);
			clean(res);
		}
	}
	private void clean(jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_2.Resource res) {
		// In the 1.2 and 1.3 schemas LINK, TABLE and nested RESOURCE share one list, so tables and
		// sub-resources are told apart with instanceof.
		List list = res.getLINKAndTABLEOrRESOURCE();
		for (int i=0; i<list.size(); i++) {
			if (list.get(i) instanceof jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_2.Table) {
				clean((jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_2.Table)list.get(i));
			} else if (list.get(i) instanceof jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_2.Resource) {
				clean((jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_2.Resource)list.get(i));
			}
		}
	}
	private void clean(jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_2.Table table) {
		List list = table.getFIELDOrPARAMOrGROUP();
		// Iterating from the end means removing index i does not shift the elements not yet
		// visited.
		for (int i=list.size() - 1; i>=0; i--) {
			if (list.get(i) instanceof jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_2.Param) {
				jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_2.Param param 
					= (jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_2.Param)list.get(i);
				if ("jvo:datapath".equals(param.getName())) {
					list.remove(i);
				}
				if ("jvo:delimiter".equals(param.getName())) {
					list.remove(i);
				}
			}
		}
	}
	private void clean(jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_3.VOTABLE vot) {
		for (int i=0; i<vot.getRESOURCE().size(); i++) {
			jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_3.Resource res 
				= (jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_3.Resource)vot.getRESOURCE().get(i);
			clean(res);
		}
	}
	private void clean(jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_3.Resource res) {
		List list = res.getLINKAndTABLEOrRESOURCE();
		for (int i=0; i<list.size(); i++) {
			if (list.get(i) instanceof jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_3.Table) {
				clean((jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_3.Table)list.get(i));
			} else if (list.get(i) instanceof jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_3.Resource) {
				clean((jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_3.Resource)list.get(i));
			}
		}
	}
	private void clean(jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_3.Table table) {
		List list = table.getFIELDOrPARAMOrGROUP();
		for (int i=list.size() - 1; i>=0; i--) {
			if (list.get(i) instanceof jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_3.Param) {
				jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_3.Param param 
					= (jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_3.Param)list.get(i);
				if ("jvo:datapath".equals(param.getName())) {
					list.remove(i);
				}
				if ("jvo:delimiter".equals(param.getName())) {
					list.remove(i);
				}
			}
		}
	}
	private void clean(jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_1.VOTABLE vot) {
		for (int i=0; i<vot.getRESOURCE().size(); i++) {
			RESOURCE res = (RESOURCE)vot.getRESOURCE().get(i);
			clean(res);
		}
	}
	/**
	 * The 1.1 schema keeps nested resources and tables in separate lists, so both are walked.
	 */
	private void clean(RESOURCE res) {
		List<RESOURCE> list1 = res.getRESOURCE();
		List<TABLE> list2 = res.getTABLE();
		for (int i=0; i<list1.size(); i++) {
			clean(list1.get(i));
		}
		for (int i=0; i<list2.size(); i++) {
			clean(list2.get(i));
		}
	}
	private void clean(TABLE table) {
		List list = table.getFIELDOrPARAMOrGROUP();
		for (int i=list.size() - 1; i>=0; i--) {
			if (list.get(i) instanceof PARAM) {
				PARAM param = (PARAM)list.get(i);
				if ("jvo:datapath".equals(param.getName())) {
					list.remove(i);
				}
				if ("jvo:delimiter".equals(param.getName())) {
					list.remove(i);
				}
			}
		}
	}
	
	/**
	 * Writes the metadata with data rows spliced in.
	 */
	public void saveAsXML(String version, String path)throws IOException, VOException {
		saveAsXML(version, path, false);
	}
	
	/**
	 * TOPCATでロード可能なように、DATAの部分だけ丸々埋め込んで（CDATAではなく）VOTable作成
	 * @param path VOTableのPATH
	 * @param withoutData DATAが不要な場合はtrue、DATAも欲しい場合はfalse
	 */
	public void saveAsXML(String version, String path, boolean withoutData) throws IOException, VOException {
		// VOTABLE変換
		PrintWriter pw = null;
		try {
			
			String metadata = null;
			
			// Collected before serialization; only DataCSV entries with a path and a parent table
			// are spliced below.
			DataCSV[] data = this.getDataCSV();

			// Metadata is produced the same way in both branches; withoutData only decides whether
			// rows are spliced in.
			if (withoutData == false) {
				metadata = getMetadataXML(version);
				

			} else {
				metadata = getMetadataXML(version);
			}

			// getMetadataXML returns null for any version other than 1.1, 1.2 and 1.3, e.g. "1.0",
			// which is reported here before the file is opened.
			if (metadata == null) {
				throw new IOException("unsupported VOTable version: " + version);
			}
			pw = JVOFileWriter.open(path);
			
			// Without data the serialized metadata is written verbatim, so each DATA element stays
			// as serialized.
			if (withoutData == true) {
				pw.print(metadata);
				pw.close();
				return;
			}
			
			// 内部XML生成用
			DataWriter xml = new DataWriter(pw);
			// An empty indent step means DataWriter adds no indentation text to the generated
			// rows.
			xml.setIndentStep("");

			int from = 0;
			int idx = 0;
			
			// ntab counts tables over all resources, which sizes the table offset arrays.
			int nres = this.getResourceCount();
			int ntab = 0;
			for (int i=0; i<nres; i++) {
				ntab += this.getResource(i).getTableCount();
			}
			int[] resFrom = new int[nres];
			int[] resTo = new int[nres];
			int last = 0;
			for (int i=0; i<nres; i++) {
				// Each search starts at the previous </RESOURCE>, recording resource bounds in
				// text order.
				resFrom[i] = metadata.indexOf("<RESOURCE ", last);
				resTo[i] = metadata.indexOf("</RESOURCE>", last);
				last = resTo[i];
			}
			int[] tabFrom = new int[ntab];
			int[] tabTo = new int[ntab];
			last = 0;
			// tabFrom/tabTo hold the text offsets of the i-th "<TABLE " and its "</TABLE>", each
			// search starting after the previous table's end, so tables are numbered in document
			// order.
			for (int i=0; i<ntab; i++) {
				tabFrom[i] = metadata.indexOf("<TABLE ", last);
				tabTo[i] = metadata.indexOf("</TABLE>", last);
				last = tabTo[i] + "</TABLE>".length();
			}
			
			
			AttributesImpl att2 = new AttributesImpl();
			for (int i=0; i<data.length; i++) {

				JVOLogger.trace("dataPath[" + i + "]=" + data[i].getDataPath());

				// path位置を探す
				if (data[i].getDataPath() != null && !"".equals(data[i].getDataPath())) {
					if (data[i].getParentTable() == null) {
						continue;
					}
					Table table = data[i].getParentTable();
					if (from >= 0) {
						// DATA更新
						// テーブルのID属性の位置から、そのTABLE要素を特定する
						int idxParam = metadata.indexOf("ID=\"" + table.getId() + "\"");
						int idxTab = -1;
						for (int j=0; j<ntab; j++) {
							if (idxParam > tabFrom[j] && idxParam < tabTo[j]) {
								idxTab = j;
							}
						}
						if (idxTab >= 0) {
							// The first "<DATA/>" after the table's start is replaced only when it
							// lies before that table's end.
							idx = metadata.indexOf("<DATA/>", tabFrom[idxTab]);
							if (idx < tabTo[idxTab]) {
								
								// path以外を出力
								pw.print(metadata.substring(from, idx));
								//path出力
								LineNumberReader reader = JVOFileReader.open(data[i].getDataPath() );
								try {

								String line = null;

								xml.startElement("", "", "DATA", att2);
								xml.startElement("", "", "TABLEDATA", att2);

								while ((line = reader.readLine()) != null) {

									String[] l = split(line, data[i].getDelimiter());
									xml.startElement("", "", "TR", att2);
									int count = 0;
									for (int j=0; j<l.length; j++) {
										// Turns the DataCSV.KAIGYOU and DataCSV.DELIMITER tokens
										// in a cell back into a newline and the file's delimiter
										// before writing it as TD text.
										String s2 = l[j].replace(DataCSV.KAIGYOU, "\n").replace(DataCSV.DELIMITER, data[i].getDelimiter());

										xml.startElement("", "", "TD", att2);
										xml.characters(s2.toCharArray(), 0, s2.length());
										xml.endElement("", "", "TD");

										count++;

									}
									xml.endElement("", "", "TR");

								}
								} finally {
									// The data file is closed even when reading or XML output
									// fails; TABLEDATA and DATA are closed only after a successful
									// read.
									reader.close();
								}
								xml.endElement("", "", "TABLEDATA");
								xml.endElement("", "", "DATA");
								// Moves the copy start past the placeholder so "<DATA/>" itself is
								// never written.
								from = idx + "<DATA/>".length();
								
							}
						}
					}
				}

			}
			// 最後に</VOTABLE>
			pw.print(metadata.substring(from));

			// Closing here flushes the spliced output; the finally closes again only for the error
			// paths.
			pw.close();
			
		} catch (SAXException e) {
			// Only the SAX message survives in the IOException; the full exception goes to the
			// log.
			JVOLogger.error("*** error : " + e.getMessage(), e);
			throw new IOException(e.getMessage());
		} finally {
			if (pw != null) {
				pw.close();
			}
		}
	}
	
	/**
	 * 指定されたPATHのVOTABLEをロードします。
	 * メタデータのみをロードするため、Data要素（例: DataCSV, DataFITS）または、
	 * そのData要素に関連するデータファイルは読み込みません。
	 * 
	 * @param path VOTableのPATH
	 * @return VOTableオブジェクト
	 * @throws IOException ファイル操作時のエラー、形式を解析する上でのエラー
	 * @throws InvalidFormatException 入力ファイルのフォーマットが不正である場合
	 */
	public static VOTable load(String path) throws IOException, InvalidFormatException {
		
		String metadata = null;
		VOTableString votS;
		VOTable vot;
		
		
		try {
			// Reads the file into a VOTableString and parses its text; a conversion that yields
			// null, such as an unrecognized version, gives a logged warning and a null return
			// rather than an exception.
			votS = VOTableUtilities.getVOTable(path);
			vot = convertMetadataToVOTable(votS.toString());
			if (vot == null) {
				JVOLogger.warn("### warning : loaded votable is null");
				return null;
			}
			// Removes the internal path params from the tables so callers do not see them as
			// ordinary PARAMs.
			vot.removeParamForDatapath();

		} catch (VOException e) {
			
			JVOLogger.error("*** error : " + e.getMessage(), e);
			JVOLogger.debug("path = " + path);
			JVOLogger.debug("metadata = " + metadata);
			// A VOException from reading becomes an InvalidFormatException carrying the same
			// message.
			throw new InvalidFormatException(e.getMessage());
		} catch (InvalidFormatException e) {
			JVOLogger.error("*** error : " + e.getMessage(), e);
			JVOLogger.debug("path = " + path);
			JVOLogger.debug("metadata = " + metadata);
			throw e;
		}
		
		return vot;

	}

	/**
	 * 指定されたVOTable形式のメタデータから、VOTableオブジェクトを生成します。
	 * メタデータのみをロードするため、Data要素（例: DataCSV, DataFITS）または、
	 * そのData要素に関連するデータファイルは読み込みません。
	 * 
	 * @param metadata VOTable形式のメタデータ
	 * @return VOTableオブジェクト
	 * @throws IOException ファイル操作時のエラー、形式を解析する上でのエラー
	 * @throws InvalidFormatException 入力ファイルのフォーマットが不正である場合
	 */
	public static VOTable loadFromMetadata(String metadata) throws InvalidFormatException, IOException {
		
		String tmp_metadata = null;
		
		try {
			// Same conversion as load but from a string; a null result is returned as is, with no
			// warning.
			VOTable vot = convertMetadataToVOTable(metadata);
			if (vot != null) {
				vot.removeParamForDatapath();
			}
			return vot;
		} catch (Throwable e) {
			throw e;
		}
	}
	
	/**
	 * 指定のメタデータをVOTableオブジェクトに変換します。
	 * 
	 * @param metadata VOTableメタデータ
	 * @return VOTableオブジェクト
	 * @throws IOException ファイル操作時のエラー、形式を解析する上でのエラー
	 * @throws InvalidFormatException 入力ファイルのフォーマットが不正である場合
	 */
	private static VOTable convertMetadataToVOTable(String metadata) throws IOException, InvalidFormatException {
		
		String version;

		try {
			// The version string chooses which JAXB classes and converter to use; a version
			// matching no branch leaves vot2 null, so the method returns null.
			version = VODataUtilities.checkVersionOfMetadata(metadata);
			VOTable vot2 = null;

			JVOLogger.trace("version = " + version);
			
			// version 1.0
			if ("1.0".equals(version)) {
				jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_0.VOTABLE vot = 
					(jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_0.VOTABLE)XMLUtilities.deserialize(metadata);
				jp.ac.calronor.jvo.infra.data.converter.jaxb.votable.v1_0.VOTableConverter op 
					= new jp.ac.calronor.jvo.infra.data.converter.jaxb.votable.v1_0.VOTableConverter();
        		vot2 = op.convert(vot);
        		
			// version 1.0 (US-VO)
			} else if ("1.0:us-vo".equals(version)) {
				// Replaces the first VOTABLE start tag, whatever its attributes, with one that
				// declares only the v1.0 VOTable namespace, so the v1.0 JAXB classes can bind the
				// document.
				metadata = metadata.replaceFirst("<VOTABLE[^>]*>", "<VOTABLE xmlns=\"http://www.ivoa.net/xml/VOTable/v1.0\">");
				metadata = metadata.replaceFirst("<VOTABLE[^>]*version=\"1.0\">", "<VOTABLE xmlns=\"http://www.ivoa.net/xml/VOTable/v1.0\">");
				jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_0.VOTABLE vot = 
					(jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_0.VOTABLE)XMLUtilities.deserialize(metadata, 
							jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_0.VOTABLE.class);
				jp.ac.calronor.jvo.infra.data.converter.jaxb.votable.v1_0.VOTableConverter op 
					= new jp.ac.calronor.jvo.infra.data.converter.jaxb.votable.v1_0.VOTableConverter();
        		vot2 = op.convert(vot);
        		
			// version 1.1
			} else if ("1.1".equals(version)) {
				// 1.1 and the "1.0:us-vo" form deserialize with an explicit target class, while
				// 1.0, 1.2 and 1.3 call the one-argument deserialize.
				jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_1.VOTABLE vot = 
					(jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_1.VOTABLE)XMLUtilities.deserialize(metadata, 
							jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_1.VOTABLE.class);
				jp.ac.calronor.jvo.infra.data.converter.jaxb.votable.v1_1.VOTableConverter op 
					= new jp.ac.calronor.jvo.infra.data.converter.jaxb.votable.v1_1.VOTableConverter();
				vot2 = op.convert(vot);
        		vot2.getDataPath();
        		
			// version 1.2
			} else if ("1.2".equals(version)) {
				VOTABLE vot = (VOTABLE)XMLUtilities.deserialize(metadata);
				VOTableConverter op = new VOTableConverter();
        		vot2 = op.convert(vot);

			// version 1.3
			} else if ("1.3".equals(version)) {
				jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_3.VOTABLE vot = 
					(jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_3.VOTABLE)XMLUtilities.deserialize(metadata);
				jp.ac.calronor.jvo.infra.data.converter.jaxb.votable.v1_3.VOTableConverter op 
					= new jp.ac.calronor.jvo.infra.data.converter.jaxb.votable.v1_3.VOTableConverter();				
        		vot2 = op.convert(vot);
			}
			
        	if (vot2 != null) {
        		return vot2;
        	}
		} catch (VOException e) {
			// Any VOException during parsing or conversion becomes an InvalidFormatException with
			// a fixed message; the metadata text is logged at debug level.
			JVOLogger.error("*** error : " + e.getMessage(), e);
    		JVOLogger.debug("metadata = " + metadata);
    		throw new InvalidFormatException("failed to load the votable");
		}

		return null;
	}

	/**
	 * 指定した文字列を区切り文字で分割します。
	 * 
	 * @param line 指定した文字列
	 * @param delimiter 区切り文字
	 * @return 分割後の文字列
	 */
	private static String[] split(String line, String delimiter) {	
		
		// $ . | ? * + - {} () [] ^
		String delimiter2 = 
				delimiter
				.replace("|", "\\|")
				.replace("*", "\\*")
				.replace("+", "\\+")
				.replace(".", "\\.")
				.replace("?", "\\?")
				.replace("{", "\\{")
				.replace("}", "\\}")
				.replace("(", "\\(")
				.replace(")", "\\)")
				.replace("[", "\\[")
				.replace("]", "\\]")
				.replace("^", "\\^")
				.replace("$", "\\$")
				.replace("-", "\\-")
				; 
		List<String> list = new ArrayList<String>();
		// String.split drops trailing empty strings, so the loop below adds one "" per trailing
		// delimiter. Example with "|": "a|b||" splits to ["a","b"], then two trailing "|" add two
		// "" for ["a","b","",""].
		String[] array = line.split(delimiter2);
		for (int i=0; i<array.length; i++) {
			list.add(array[i]);
		}
		int last = 0;
		// The length check is needed because every string ends with "", which would loop forever
		// on an empty delimiter.
		while (delimiter.length() > 0 && line.endsWith(delimiter)) {
			list.add("");
			last = line.length() - delimiter.length();
			line = line.substring(0, last);
		}

		return list.toArray(new String[0]);
	}

	/**
	 * 保持するDataタグのデータが、どのような天文データであるかを取得します。
	 * Data要素（例: DataCSV, DataFITS）または、
	 * そのData要素に関連するデータファイルは読み込みません。
	 * 
	 * @return 保持するDataタグのデータの種別（IMAGE, SPECTRUM, CATALOG, OTHER）
	 * @throws IOException ファイル操作時のエラー、形式を解析する上でのエラーを表します。 
	 */
	public String getType() throws IOException {
		// Examines only the first table of the first resource plus that resource's params; checks
		// run in the order spectrum, image, catalog, other, and the first hit is cached in type.
		String SPECTRUM_UTYPE_TARGET = "dataset.datamodel";
		String SPECTRUM_COLUMN_TARGET = "spectrum";
		String IMAGE_TARGET = "VOX:Image_AccessReference";
		String RA_TARGET = "(" + "POS_EQ_RA_MAIN" + "|" + "POS_EQ_RA_MAIN;.*" + "|" + "pos.eq.ra" + "|" + "pos.eq.ra;.*" + ")";
		String DEC_TARGET = "(" + "POS_EQ_DEC_MAIN" + "|" + "POS_EQ_DEC_MAIN;.*" + "|" + "pos.eq.dec" + "|" + "pos.eq.dec;.*" + ")";
		Table table = null;
		
		JVOLogger.trace("type=" + type);
		
		// Any earlier answer is returned at once, including one computed before the table changed.
		if (type != null) {
			return this.type;
		}
		
		// No resource or no table in the first resource means OTHER, which is cached too.
		if (getResourceCount() > 0 && getResource(0).getTableCount() > 0) {
			table = getResource(0).getTable(0);
		} else {
			type = DATA_OTHER;
			return type;
		}

		// SPECTRUM
		DataCSV data = null;
		String[] line = null;
		for (int i=0; i<table.getFieldCount(); i++) {
			String utype = table.getField(i).getUtype();
			String ucd = table.getField(i).getUcd();
			
			if (ucd != null) {
				ucd = ucd.toLowerCase();
				// UCD
				if (ucd.endsWith("vox:spectrum_format")) {
					type = DATA_SPECTRUM;
					return type;
				}
			}
			
			if (utype != null) {
				utype = utype.toLowerCase();
				// A utype ending in dataset.datamodel, e.g. "ssa:Dataset.DataModel", triggers a
				// look at that column's value in the first data record; a value containing
				// "spectrum" in any case marks SPECTRUM.
				if (utype.endsWith(SPECTRUM_UTYPE_TARGET)) {
					
					// The first record is read once and reused for later fields; break leaves the
					// whole field loop when there is no DataCSV or no records, so remaining fields
					// are not checked and the param checks follow.
					if (line == null) {
						data = table.getData() instanceof DataCSV ? (DataCSV)table.getData() : null;

						try {

							if (data == null || data.countRecord() <= 0) {
								break;
							}
							data.open();
							line = data.nextRecord();
						} finally {
							if (data != null) {
								data.close();
							}
						}
					}
					if (line[i].toLowerCase().contains(SPECTRUM_COLUMN_TARGET.toLowerCase())) {
						// 存在したらSPECTRUMと推測とする
						type = DATA_SPECTRUM;
						return type;
					} 
				} else if (utype.endsWith("ssa.access.reference")
						|| utype.endsWith("ssa:access.reference")
						|| utype.endsWith("ssa:access.format")) {
					type = DATA_SPECTRUM;
					return type;
				} else if (utype.indexOf("spectralaxis") >= 0) {
					type = DATA_SPECTRUM;
					return type;
				} else if (utype.indexOf("spec:spectrum") >= 0) {
					type = DATA_SPECTRUM;
					return type;
				}
			}
		}
		// Resource-level params are checked with the same datamodel utype and "spectrum" value
		// test as the columns.
		for (int i=0; i<this.getResource(0).getParamCount(); i++) {
			Param param = this.getResource(0).getParam(i);
			String utype = param.getUtype();
			if (utype != null && utype.toLowerCase().endsWith(SPECTRUM_UTYPE_TARGET)) {
				String value = param.getValue();
				if (value != null && value.toLowerCase().contains(SPECTRUM_COLUMN_TARGET.toLowerCase())) {
					// 存在したらSPECTRUMと推測とする
					type = DATA_SPECTRUM;
					return type;
				} 
			}
		}
		// The same test is repeated for the first table's own params.
		for (int i=0; i<this.getResource(0).getTable(0).getParamCount(); i++) {
			Param param = this.getResource(0).getTable(0).getParam(i);
			String utype = param.getUtype();
			if (utype != null && utype.toLowerCase().endsWith(SPECTRUM_UTYPE_TARGET)) {
				String value = param.getValue();
				if (value != null && value.toLowerCase().contains(SPECTRUM_COLUMN_TARGET.toLowerCase())) {
					// 存在したらSPECTRUMと推測とする
					type = DATA_SPECTRUM;
					return type;
				} 
			}
		}

		// IMAGE
		for (int i=0; i<table.getFieldCount(); i++) {
			// IMAGE needs an exact, case-sensitive UCD match, on a field of the first table or a
			// param of the first resource; the table's own params are not checked.
			String ucd = table.getField(i).getUcd();
			if ("VOX:Image_AccessReference".equals(ucd)) {
				type = DATA_IMAGE;
				return type;
			}
		}
		for (int i=0; i<this.getResource(0).getParamCount(); i++) {
			Param param = this.getResource(0).getParam(i);
			String ucd = param.getUcd();
			if ("VOX:Image_AccessReference".equals(ucd)) {
				type = DATA_IMAGE;
				return type;
			}
		}

		// CATALOG
		// ucdからRA/DECカラムがあるかチェックする
		boolean result[] = {false, false};
		// find() searches anywhere in the UCD and "." matches any character, so for example
		// "pos.eq.ra;meta.main" sets the RA flag and "POS_EQ_DEC_MAIN" the Dec flag.
		Pattern raPattern = Pattern.compile(RA_TARGET);
		Pattern decPattern = Pattern.compile(DEC_TARGET);
		for (int i=0; i<table.getFieldCount(); i++) {
			String ucd = table.getField(i).getUcd();
			if (ucd != null) {
				Matcher raMatcher = raPattern.matcher(ucd);
				if (raMatcher.find()) {
					result[0] = true;
				}
				Matcher decMatcher = decPattern.matcher(ucd);
				if (decMatcher.find()) {
					result[1] = true;
				}
			} 
		}
		for (int i=0; i<this.getResource(0).getParamCount(); i++) {
			String ucd = this.getResource(0).getParam(i).getUcd();
			if (ucd != null) {
				Matcher raMatcher = raPattern.matcher(ucd);
				if (raMatcher.find()) {
					result[0] = true;
				}
				Matcher decMatcher = decPattern.matcher(ucd);
				if (decMatcher.find()) {
					result[1] = true;
				}
			}
		}
		// CATALOG needs both flags, which may come from different places, e.g. RA from a field and
		// Dec from a resource param.
		if (result[0] && result[1]) {
			type = DATA_CATALOG;
			return type;
		}
		
		type = DATA_OTHER;

		return type;
	}

	/**
	 * VOTableのメタデータを、指定されたバージョンのXMLフォーマットとして返します。<br>
	 * バージョン1.1・1.2・1.3のフォーマットをサポートしています。それ以外のバージョンの場合はnullを返します。
	 * 
	 * @param version VOTABLE形式のバージョン指定（1.1・1.3・1.2のみ）
	 * @return メタデータを表す文字列
	 * @throws IOException ファイル操作時に例外が発生した場合にスローされます。
	 * @throws VOException メタデータをXMLフォーマットに変換する際に例外が発生した場合にスローされます。
	 */
	public String getMetadataXML(String version) throws IOException, VOException {
		// Each supported version converts this object with its own converter, strips the internal
		// path and delimiter PARAMs and serializes the result; any other version, or null, returns
		// null.
		String metadata = null;

		if ("1.2".equals(version)) {
			VOTableConverter op = new VOTableConverter();
			VOTABLE vot = op.convert(this);
			clean(vot);
			metadata = XMLUtilities.serialize(vot);
		} else if ("1.3".equals(version)) {
			jp.ac.calronor.jvo.infra.data.converter.jaxb.votable.v1_3.VOTableConverter op 
				= new jp.ac.calronor.jvo.infra.data.converter.jaxb.votable.v1_3.VOTableConverter();
			jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_3.VOTABLE vot = op.convert(this);
			clean(vot);
			metadata = XMLUtilities.serialize(vot);
		} else if ("1.1".equals(version)) {
			jp.ac.calronor.jvo.infra.data.converter.jaxb.votable.v1_1.VOTableConverter op 
				= new jp.ac.calronor.jvo.infra.data.converter.jaxb.votable.v1_1.VOTableConverter();
			jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_1.VOTABLE vot = op.convert(this);
			clean(vot);
			metadata = XMLUtilities.serialize(vot);
		}

		return metadata;
	}
	
	
	/**
	 * 指定したIDを持つResource要素を、VOTableオブジェクトから削除します。
	 * 
	 * @param resourceId 指定したID
	 */
	public void removeResource(String resourceId) {
		// Removes by ID; an unknown ID leaves the map unchanged.
		getResourceMap().remove(resourceId);
	}	
	@Override
	protected void finalize() throws Throwable {
		// Only adds a trace log line before the normal finalization.
		JVOLogger.trace("finalize : " + this);
		super.finalize();
	}
	public static void main(String[] argv) throws Exception {
		
		// Loads the VOTable named by the first argument and writes it, data included, as VOTable
		// 1.3 to votable.xml in the working directory.
		VOTable vot = VOTable.load(argv[0]);
		vot.saveAsXML("1.3", "votable.xml");
	}
}
