/*
 * Holds a query's target table name parts, a result limit and a parameter map. getTableFullName
 * joins the name parts into a qualified name. getValue looks up one parameter, and toString
 * renders the map as an ampersand-joined key=value string with surrounding single quotes removed.
 * setParameters must be called before getValue or toString, since both read the map directly.
 */
package jp.ac.calronor.jvo.infra.net;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import jp.ac.calronor.jvo.infra.VOException;
import jp.ac.calronor.jvo.infra.db.QueryLanguage;
import jp.ac.calronor.jvo.infra.log.JVOLogger;

/**
 * パラメータリストをMapで保持するクラス
 * 
 */
public class HttpParameterQuery implements QueryLanguage {
	/** 問い合わせ対象となるvoauthorityのプレフィックスを意味する文字列  */
	private String authorityName;
	
	private String identifier;
	
	/** 問い合わせ対象のカタログを意味する文字列  */
	private String catalogPath;
	
	/** テーブルの名前  */
	private String tableName;
	
	/** 結果の件数の制限 (デフォルトは無制限。かわりに-1をセットしておく) */
	private long limit = -1;
	
	/** パラメータのリスト  */
	private Map parameters;

	public HttpParameterQuery() {
	}

	public void setIdentifier(String identifier){
		this.identifier = identifier;
	}
	
	public void setAuthorityName(String authorityName){
		this.authorityName = authorityName;		
	}
	
	public String getAuthorityName(){
		return authorityName;
	}

	public void setCatalogPath(String catalogPath){
		this.catalogPath = catalogPath;		
	}
	
	public String getCatalogPath(){
		return catalogPath;
	}
	
	public void setTableName(String tableName){
		this.tableName = tableName;
	}
	
	public String getTableName(){
		return tableName;
	}
	
	/**
	 * E.g. authority "ivo", catalog "cat" and table "t" give "ivo:cat.t"; with only the table set
	 * the result is "t". A missing table name throws VOException whatever else is set.
	 */
	public String getTableFullName() throws VOException{
		StringBuffer sb = new StringBuffer();
		
		if(authorityName != null){
			sb.append(authorityName).append(":");
		}
		
		if(catalogPath != null){
			sb.append(catalogPath).append(".");
		}
		
		if(tableName == null){
			throw new VOException();
		}
		
		sb.append(tableName);

		return sb.toString();
	}

	public void setLimit(long limit){
		this.limit = limit;
	}
	
	public long getLimit(){
		return limit;
	}
	
	  /**
	   * パラメータをセットします。 
	   * 
	   * @param parameters
	   */
	  public void setParameters(Map parameters) {
	  	this.parameters = parameters;
	  }
	
	  
	  /**
	   * パラメータのキーをすべて小文字に置き換えた新しいMapを生成します。
	   * 
	   * @param source 元となるMap
	   * @return 結果のMap
	   */
	  public Map lowerCaseKey(Map source){
	  	// Builds a new map and leaves source and this.parameters untouched. Keys that differ only
	  	// in case collapse into one entry holding whichever value the source iterates last; keys
	  	// must be Strings.
	  	Map map = new HashMap();
	  	Iterator it = source.keySet().iterator();
	  	
	  	while(it.hasNext()){
	  		String key = (String)it.next();
	  		
	  		map.put(key.toLowerCase(), source.get(key));
	  	}
	  	
	  	return map;
	  }
	  
	  /**
	   * Mapを取得します。 
	   * 
	   * @return パラメータのマップ
	   */
	  public Map getParameters() {
	  	return this.parameters;
	  }
	  
	  /**
	   * 指定されたキーに対応する値を取得します。
	   * 
	   * @param key キー
	   * @return 値
	   */
	  public String getValue(String key) throws ParameterNotFoundException{
	  	// containsKey is used rather than a null test, so a key mapped to null returns null and
	  	// only an absent key throws; the value must be a String or the cast fails.
	  	if(!this.parameters.containsKey(key)){
	  		JVOLogger.debug("key = "+key);
	  		throw new ParameterNotFoundException();
	  	}
	  	return (String)this.parameters.get(key);
	  }
	  
	/**
	 * パラメータのリストを文字列化します。（&で接続したkey=valueの繰り返し）
	 *
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer();
		StringBuffer sb2 = null;
		Iterator it = this.parameters.keySet().iterator();

		// パラメータをループしてすべてを取り出す
		JVOLogger.debug("parameters = "+this.parameters);
		while (it.hasNext()) {
			String key = (String) it.next();

			// Null values, and values that are neither String nor Number, are left out of the
			// result; the latter are logged as a warning.
			if(this.parameters.get(key) == null){
				continue;
			}
			
			if(this.parameters.get(key) instanceof String){
				sb2 = new StringBuffer((String)this.parameters.get(key));
			}else if( this.parameters.get(key) instanceof Number){
				sb2 = new StringBuffer(String.valueOf(this.parameters.get(key)));
			}else{
				JVOLogger.warn("### warning : invalid data type : "+this.parameters.get(key).getClass().getName());
				continue;
			}
			
			// 値の先頭がシングルクォーテーションの場合
			if (sb2.length() > 0 && sb2.charAt(0) == '\'') {
				// At most one quote is removed at each end, e.g. "'M31'" becomes M31 and "''x''"
				// becomes 'x'.
				sb2.delete(0, 1);
			}

			// 値の末尾がシングルクォーテーションの場合
			int n = sb2.length();
			// n is read after the leading quote is gone, so a value of just "'" ends empty and
			// renders as key=.
			if (n > 0 && sb2.charAt(n - 1) == '\'') {
				sb2.delete(n - 1, n);
			}

			// "&" goes only between entries, never at either end; keys and values are appended
			// without URL encoding, in the map's iteration order.
			if (sb.length() > 0) {
				sb.append("&");
			}

			sb.append(key).append("=").append(sb2.toString());
		}

		return sb.toString();
	}

}
