/*
 * Sends VO service queries over HTTP and turns each response into an object through the subclass's
 * convToObj. A query arrives through enforce(ServiceNode, Object[]). A single table becomes one
 * GET or POST built from its parameter map. A table paired with an uploaded VOTABLE becomes a
 * cross-match that repeats one region query per upload row and merges the answers with
 * ResultHolder. Every request goes through invoke_GET or invoke_POST, which apply the shared
 * connect and read timeouts, and then through readHTTP, which spools the body to a temporary file,
 * converts it and deletes the file. The service identifier, title and short name set beforehand
 * are stamped onto VOTable results, and the encoding set by setEncode decides how the body is
 * copied.
 */
package jp.ac.calronor.jvo.infra.net;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import jp.ac.calronor.jvo.infra.UnexpectedException;
import jp.ac.calronor.jvo.infra.VOException;
import jp.ac.calronor.jvo.infra.adql.ADQLException;
import jp.ac.calronor.jvo.infra.adql.ConditionNotFoundException;
import jp.ac.calronor.jvo.infra.adql.ObjectFactoryManager;
import jp.ac.calronor.jvo.infra.adql.SelectSQL;
import jp.ac.calronor.jvo.infra.adql.TableNotFoundException;
import jp.ac.calronor.jvo.infra.adql.intr.BoxExpressionType;
import jp.ac.calronor.jvo.infra.adql.intr.CircleExpressionType;
import jp.ac.calronor.jvo.infra.adql.intr.ColumnReferenceType;
import jp.ac.calronor.jvo.infra.adql.intr.ComparisonPredType;
import jp.ac.calronor.jvo.infra.adql.intr.IntersectionSearchType;
import jp.ac.calronor.jvo.infra.adql.intr.ObjectFactory;
import jp.ac.calronor.jvo.infra.adql.intr.PointExpressionType;
import jp.ac.calronor.jvo.infra.adql.intr.SearchType;
import jp.ac.calronor.jvo.infra.adql.intr.SpaceValueExpressionType;
import jp.ac.calronor.jvo.infra.adql.intr.TableType;
import jp.ac.calronor.jvo.infra.adql.intr.WhereType;
import jp.ac.calronor.jvo.infra.data.votable.Resource;
import jp.ac.calronor.jvo.infra.data.votable.VOTable;
import jp.ac.calronor.jvo.infra.db.QLType;
import jp.ac.calronor.jvo.infra.io.JVOFileWriter;
import jp.ac.calronor.jvo.infra.log.JVOLogger;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_1.DATA;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_1.INFO;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_1.RESOURCE;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_1.TABLE;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_1.TABLEDATA;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_1.TR;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_1.VOTABLE;
import jp.ac.calronor.jvo.infra.util.VODataUtilities;

/**
 * Subclasses supply executeQuery and convToObj, and the rest is shared request handling. Timeouts,
 * service info and encoding are plain mutable fields that are read on every request, so a change
 * affects all later requests made through this instance.
 */
public abstract class ServiceProxyHTTP implements ServiceProxy {
	/**
	 * 読み込み可能なバッファの最大サイズ
	 */
	public int MAX_BUFFER_LENGTH = 100000000;
	
	/**
	 * HTTP
	 * 	HttpURLConnection.setConnectTimeout(int timeout)
	 */
	private int connectTimeout = -1;
	
	/**
	 * HTTP
	 *  HttpURLConnection.setReadTimeout(int timeout)
	 */
	private int readTimeout = -1;
	
	/**
	 * Xmatch 時に発行するSIAPリクエストの最大数
	 */
	private int SIAP_REQUEST_MAX = 10;
	
	/**
	 * リクエストを行うURL
	 */
	protected URL url;
	
	/**
	 * サービスアクセス用情報
	 */
	private String identifier;
	/**
	 * Like identifier, title and shortName are read in readHTTP, which adds each non-empty one as
	 * an INFO on the first resource of a VOTable result.
	 */
	private String title;
	private String shortName;
	
	/**
	 * コンストラクタ
	 */
	public ServiceProxyHTTP() {
		
	}
	
	/**
	 * コンストラクタ
	 * @param url
	 */
	public ServiceProxyHTTP(URL url) {
		this.url = url;
	}
	
	/**
	 * 
	 * @param select
	 * @return
	 * @throws VOException
	 * @throws SocketTimeoutException
	 * @throws IOException
	 */
	@Override
	public abstract VOTable executeQuery(SelectSQL select) throws VOException, SocketTimeoutException, IOException;
	
	/**
	 * 
	 * @param select
	 * @param votable
	 * @return
	 * @throws VOException
	 * @throws SocketTimeoutException
	 * @throws IOException
	 */
	@Override
	public abstract VOTable executeQuery(SelectSQL select, VOTable votable) throws VOException, SocketTimeoutException, IOException;

	/**
	 * URL をセットする
	 * @param url
	 */
	@Override
	public void setURL(URL url) {
		this.url = url;
	}
	
	/**
	 * サービスアクセス用に必要な情報をセットする
	 * @param identifier
	 * @param title
	 * @param shortName
	 */
	@Override
	public void setServiceInfo(String identifier, String title, String shortName) {
		this.identifier = identifier;
		this.title = title;
		this.shortName = shortName;
	}
	
	/**
	 * タイムアウト値を設定する。
	 * @param timeout
	 */
	@Override
	public void setTimeout(int timeout) {
		// Sets both limits at once, so a later setConnectTimeout or setReadTimeout overrides just
		// one of them.
		this.connectTimeout = timeout;
		this.readTimeout = timeout;
	}
	
	/**
	 * Returns the read timeout, not the connect one; the two differ once either was set on its
	 * own.
	 */
	protected int getTimeout() {
		return this.readTimeout;
	}
	
	/**
	 * コネクションタイムアウト値を設定する
	 * @param timeout
	 */
	@Override
	public void setConnectTimeout(int timeout) {
		this.connectTimeout = timeout;
	}
	
	/**
	 * A value of zero or less, including the -1 default, leaves the connection's own timeout in
	 * place, because both request methods apply only positive values.
	 */
	protected int getConnectTimeout() {
		return this.connectTimeout;
	}
	
	/**
	 * リードタイムアウト値を設定する
	 * @param timeout
	 */
	@Override
	public void setReadTimeout(int timeout) {
		this.readTimeout = timeout;
	}
	
	protected int getReadTimeout() {
		return this.readTimeout;
	}
	
	/********************************************************************
	 * ServiceProxy インターフェイスの実装
	 ********************************************************************/
	/**
	 * 指定した URL、protocol、パラメータを使用して Object を返す。
	 */
	@Override
	public Object enforce(URL node, String op, Object[] param) throws VOException, IOException {
		JVOLogger.debug("ServiceProxyHTTP enfoced", new Object[] {
			node,
			op,
			param
		});
		JVOLogger.trace("url = " + node);

		// Method names match case-insensitively, so "get" or "Post" work; any other name is
		// rejected with VOException.
		if (op.equalsIgnoreCase("GET"))
			return invoke_GET(node, param);
		else if (op.equalsIgnoreCase("POST"))
			return invoke_POST(node, param);
		else {
			JVOLogger.error("Invalid HTTP method : " + op);
			throw new VOException("Invalid HTTP method : " + op);
		}
	}
	
	/**
	 * テーブル数に応じて、シンプルな問合せか xmatch 問合せを行う。
	 */
	@Override
	public Object enforce(ServiceNode node, Object[] param) throws VOException, IOException {
        // Every failure inside, including IOExceptions from the request and runtime errors such as
        // a failed cast, leaves as a VOException, while VOExceptions are rethrown unchanged after
        // logging.
        try {
        	SelectSQL select = getSelectSQL(param);
        	// The number of tables in the FROM list picks the path. Example: a query over a
        	// service table and "#UPLOAD" with param = {select, votable} gives n = 2 and goes to
        	// xmatchQuery, while n = 1 ignores any second argument.
        	int n = select.getSelectType().getTableList().size();
        	if (n == 1) {
        		return simpleQuery(node, select);
        	}
        	else if (n == 2 && (param.length >= 2 && param[1] instanceof VOTABLE)) {
        		return xmatchQuery(node, select, (VOTABLE)param[1]);
        	}
        	else {
        		// The class of param[1] is put in the message so a two-table query whose second
        		// argument is absent or of another type can be told apart.
        		String paramClass = (param.length >= 2 && param[1] != null) ? param[1].getClass().getName() : null;
        		throw new VOException("invalid query: number of tables = " + n + ", param[1] = " + paramClass);
        	}
        }
        catch (SQLException e) {
        	JVOLogger.error("*** error", e);
        	throw new VOException(e.getMessage(), e);
        }
        catch (VOException e) {
        	JVOLogger.error("*** error", e);
        	throw e;
        }
        catch (Exception e) {
        	JVOLogger.error("*** error", e);
        	throw new VOException(e.getMessage(), e);
        }
	}
	
	/**
	 * シンプルな形式のクエリを発行して Object を返す。
	 * ServiceNode が指し示すサーバに対し、SelectSQL が示すクエリを発行して、
	 * 結果を返す。
	 * 
	 * @param node
	 * @param select
	 * @return
	 * @throws VOException
	 * @throws IOException 
	 */
	private Object simpleQuery(ServiceNode node, SelectSQL select) throws VOException, IOException {
        HttpParameterQuery query;
        try {
        	// The query's parameter form must be an HttpParameterQuery; another type throws
        	// ClassCastException, which enforce turns into VOException.
        	query = (HttpParameterQuery)select.getParamQuery();

            Map parameters = query.getParameters();
            Iterator keyItr = parameters.keySet().iterator();
            List<String> paramArrayList = new ArrayList<String>();

            JVOLogger.debug("parameter : " + parameters.size() + " [items]");
            
            // Each entry becomes a "key=value" string built from the value's toString, in the
            // map's iteration order. Example: {POS -> "10.0,20.0", SIZE -> 0.1} gives
            // "POS=10.0,20.0" and "SIZE=0.1", which joinParam later glues with '&'.
            for (int i = 0; keyItr.hasNext(); i++) {
                String key = (String)keyItr.next();
    			paramArrayList.add(key + "=" + parameters.get(key).toString());
            }

			// The HTTP method comes from the node's protocol type and the target from its URL
			// type, and the call then goes back through enforce(URL, ...) and so through the GET
			// or POST path.
			String op = getHttpMethod(node);
			return enforce(node.getURLType(), op, paramArrayList.toArray(new String[0]));
        }
        catch (ADQLException e) {
        	JVOLogger.error("*** error : " + e.getMessage(), e);
        	throw new VOException(e.getMessage());
        }
	}
	
	/**
	 * xmatch 問合せを行って Object を返す。
	 * 
	 * @param node
	 * @param select
	 * @param votable
	 * @return
	 * @throws VOException
	 * @throws IOException
	 */
	private Object xmatchQuery(ServiceNode node, SelectSQL select, VOTABLE votable) throws VOException, IOException {
        // The join predicate between the service table and "#UPLOAD" supplies the column names or
        // literals for ra, dec and size. Each upload row then becomes one region query against the
        // service.
        try {
    		// 挿入したい部分を抽出する (ra, dec, size を抽出する)
    		SIAPCondition siap = extractSIAPCondition(select);
    		
    		// VOTABLE から座標要素を取り出す
        	CoordinatesHolder[] coordinates = extractCoordinates(votable, siap);
        	
        	// SIAPへのリクエスト数が限度を超えていないかチェックする
        	int requestMax = coordinates.length;
        	// Rows beyond SIAP_REQUEST_MAX are dropped without any error: with 15 upload rows and
        	// a limit of 10, only rows 0 to 9 are queried and appear in the result.
        	if (requestMax > SIAP_REQUEST_MAX) {
        		// TODO 警告文を送出する
        		// オブザベーションドメインのエラーとする
        		requestMax = SIAP_REQUEST_MAX;
        	}

        	// SIAP出力 VOTABLE へのラッパーを生成する
        	ResultHolder result = new ResultHolder(votable);

        	// リクエストを発行するSQL文を作成する
        	SelectSQL select2 = select.getADQLx(siap.table.getAlias());

        	// 必要なテーブルや要素を準備する
        	ObjectFactory factory = (ObjectFactory)ObjectFactoryManager.getInstance().createFactory();
        	
        	// The predicate region = shape is built once. Its point and sizes are rewritten in
        	// place on each loop pass, so the same select2 object renders a different query every
        	// time.
        	ColumnReferenceType c1 = factory.createColumnReferenceType();
        	c1.setName("region");
        	c1.setTableType(select2.getSelectType().getTableByAlias(siap.table.getAlias()));

        	ComparisonPredType comp = factory.createComparisonPredType();

        	PointExpressionType center = (PointExpressionType)factory.createFunctionType("point");
        	SpaceValueExpressionType region = null;
        	
        	center.setPoint(0.0, 0.0);
        	// The shape is chosen from the first row only. A negative size2, which stays at -1
        	// when the join used a circle, selects a circle; otherwise a box is used. The zero
        	// placeholders are overwritten before the first request, and an empty coordinates
        	// array makes this index throw, which enforce wraps.
        	if (coordinates[0].size2 < 0.0) {
        		region = (SpaceValueExpressionType)factory.createFunctionType("circle");
        		((CircleExpressionType)region).setRadius(0.0);
        		((CircleExpressionType)region).setCenter(center);
        	}
        	else {
        		region = (SpaceValueExpressionType)factory.createFunctionType("box");
        		((BoxExpressionType)region).setSizeX(0.0);
        		((BoxExpressionType)region).setSizeY(0.0);
        		((BoxExpressionType)region).setCenter(center);
        	}
        	
        	comp.getArg().add(c1); 
        	comp.getArg().add(region);
        	comp.setComparison("=");
        	
        	// where句の組み立てを行う
        	WhereType where = select2.getSelectType().getWhere();
        	// A WHERE clause is created when absent, so the region predicate always has a place to
        	// go.
        	if (where == null) {
        		where = factory.createWhereType();
        		select2.getSelectType().setWhere(where);
        	}
        	
        	SearchType st = where.getCondition();
        	
        	// An existing condition is kept and ANDed with the region predicate. Example: "band =
        	// 'r'" becomes "band = 'r' AND region = box(...)".
        	if (st == null) {
        		where.setCondition(comp);
        	}
        	else {
        		IntersectionSearchType and = factory.createIntersectionSearchType();
        		and.getCondition().add(st);
        		and.getCondition().add(comp);
        		where.setCondition(and);
        	}
        	
        	// ループの中でリクエストを発行する
        	for (int i = 0; i < requestMax; ++i) {
        		// Row i's position and sizes go into the shared center and region objects before
        		// the request; a circle takes only size1, as its radius.
        		center.setPoint(coordinates[i].ra, coordinates[i].dec);
            	if (region instanceof BoxExpressionType) {
            		((BoxExpressionType)region).setSizeX(coordinates[i].size1);
            		((BoxExpressionType)region).setSizeY(coordinates[i].size2);
            	}
            	else if (region instanceof CircleExpressionType) {
            		((CircleExpressionType)region).setRadius(coordinates[i].size1);
            	}
            	
            	JVOLogger.debug("sql = " + select2.toString());
            	// The cast requires convToObj to return the schema-bound VOTABLE for this service;
            	// each pass makes a full HTTP round trip through readHTTP.
            	VOTABLE vot2 = (VOTABLE)simpleQuery(node, select2);
            	// Field definitions are copied once, from the first response, so every later
            	// response is taken to have the same columns.
            	if (i == 0) {
            		result.addField(vot2);
            	}

            	// VOTABLE にレスポンスを追加する
        		result.addResult(i, vot2);
        	}
        	
        	return result.getResult();
        }
        catch (ADQLException e) {
        	JVOLogger.error("*** error", e);
        	throw new VOException("ADQLException", e);
        }
	}
	
	/**
	 * QLType を返す
	 * @param node
	 * @return
	 * @throws VOException
	 */
	private QLType getQLType(ServiceNode node) throws VOException {
        NodeType nodetype = node.getServiceNodeType();
        QLType qltype = null;
        
        // Each supported node type maps to the parameter query language; any other type is
        // rejected.
        if (nodetype == NodeType.SIAP) 
        	qltype = QLType.PARAMETER;
        else if (nodetype == NodeType.SSAP)
        	qltype = QLType.PARAMETER;
        else if (nodetype == NodeType.CONE)
        	qltype = QLType.PARAMETER;
	    else if (nodetype == NodeType.TAP)
	    	qltype = QLType.PARAMETER;
	    else {
	        // unknown service type
	    	JVOLogger.error("Invalid node type : " + nodetype.toString());
	    	throw new VOException("Invalid node type : " + nodetype.toString());
	    }
        
        return qltype;
	}
	
	/**
	 * HTTP Method を決定する。
	 * @param node
	 * @return
	 * @throws VOException
	 */
	private String getHttpMethod(ServiceNode node) throws VOException {
        ProtocolType protocoltype = node.getProtocolType();
        String op = null;
        
        if (protocoltype == ProtocolType.HTTPGET) 
        	op = "GET";
	    else if (protocoltype == ProtocolType.HTTPPOST) 
	    	op = "POST";
	    else {
	        // unknown service type
	    	JVOLogger.error("Invalid protocol type : " + protocoltype.toString());
	    	throw new VOException("Invalid protocol type : " + protocoltype.toString());
	    }
        
        return op;
	}
	
	/**
	 * Object 配列からSelectSQLクラスを生成する。
	 * @param args
	 * @return
	 * @throws VOException
	 */
	private SelectSQL getSelectSQL(Object[] args) throws VOException {
		// Only the first element is checked. An empty array throws ArrayIndexOutOfBoundsException,
		// which enforce(ServiceNode, ...) wraps as VOException.
		if (args[0] instanceof SelectSQL) {
			SelectSQL select = (SelectSQL)args[0];
			return select;
		}
		else {
			JVOLogger.error("Invalid parameter : " + args);
			throw new VOException("Invalid parameter : " + args);
		}
	}

	/**
	 * HTTP POST リクエストを発行する。
	 * @param node
	 * @param params
	 * @return
	 * @throws VOException
	 * @throws IOException
	 */
	private Object invoke_POST(URL node, Object[] params) throws VOException, IOException {
		JVOLogger.debug("HTTP Post request called", new Object[] {
			node,
			params
		});
		
		// The body is the parameters joined with '&'. joinParam turns whitespace runs into '+',
		// and no other encoding is applied.
		String param = joinParam(params, "&");

		try {
			// <u> connection open
			HttpURLConnection con = (HttpURLConnection)node.openConnection();
	
			// <u> timeout setting
			if (getConnectTimeout() > 0)
				con.setConnectTimeout(getConnectTimeout());
			if (getReadTimeout() > 0)
				con.setReadTimeout(getReadTimeout());
	
			// Output must be enabled and the method set before getOutputStream, which starts the
			// request. Closing the writer flushes the body before the response is read.
			con.setDoOutput(true);
			con.setRequestMethod("POST");
	
			PrintWriter out = new PrintWriter(con.getOutputStream());
			out.print(param);
			out.close();
	
			// readHTTP closes the input stream whether or not conversion succeeds.
			Object result = readHTTP(con.getInputStream());
			return result;
		}
		catch (IOException e) {
			// IOExceptions pass through unchanged here, unlike the GET path, which rewraps them.
			throw e;
		}
	}
	
	/**
	 * HTTP GET リクエストを発行する。
	 * @param node
	 * @param params
	 * @return
	 * @throws VOException
	 * @throws IOException
	 */
	private Object invoke_GET(URL node, Object[] params) throws VOException, IOException {
		JVOLogger.debug("HTTP Get request called", new Object[] {
			node,
			params
		});
		
		URL reqURL = null;
		String accessURL = node.toString();

		// URLとパラメータを分離する
		String url = null;
		// Query parameters already present in the access URL serve as defaults that the call's
		// parameters can override.
		int index = accessURL.indexOf('?');
		
		// format=metadataとされているか？
		boolean metadataQuery = false;
		// Every param is cast to String here, so GET parameters must be strings; a
		// "format=metadata" entry in any letter case marks a metadata request.
		if (params != null) {
			for (int i = 0; i < params.length; i ++) {
				// format=metadata だった場合
				if ( ((String)params[i]).equalsIgnoreCase("format=metadata"))
					metadataQuery = true;
			}
		}
		
		if (index != -1) {
			// デフォルトのパラメータを抽出する
			Map defaultQueryMap = new HashMap();
			
			url = accessURL.substring(0, index).trim();
			String queries = accessURL.substring(index).trim();
			
			// Tokens are split on both '?' and '&', and only pieces that split into exactly two
			// parts on '=' are kept. Example: "?FORMAT=votable&flag&a=" keeps only FORMAT=votable.
			StringTokenizer queryTokenizer = new StringTokenizer(queries, "?&");
			while (queryTokenizer.hasMoreTokens()) {
				String query = queryTokenizer.nextToken().trim();
				StringTokenizer pairTokenizer = new StringTokenizer(query, "=");
				
				if (pairTokenizer.countTokens() == 2) {
					String key = pairTokenizer.nextToken();
					String value = pairTokenizer.nextToken();
					
					defaultQueryMap.put(key, value);
				}
			}

			// パラメータで上書きするデータを取得する
			for (int i = 0; params != null && i < params.length; i ++) {
				// Call parameters replace defaults that have exactly the same key. The HashMap
				// compares keys case-sensitively, so "FORMAT" and "format" both stay.
				String query = params[i].toString();
				StringTokenizer pairTokenizer = new StringTokenizer(query, "=");
				
				if (pairTokenizer.countTokens() == 2) {
					String key = pairTokenizer.nextToken();
					String value = pairTokenizer.nextToken();
					
					defaultQueryMap.put(key, value);
				}
			}
			
			// マップからパラメータを作成する
			Set keySet = defaultQueryMap.keySet();
			String[] keys = (String[])keySet.toArray(new String[0]);
			
			// The rebuilt list follows HashMap order, so the parameter order in the final URL need
			// not match the caller's order.
			List plist = new ArrayList();
			for (int i = 0; i < keys.length; i ++) {
				String value = (String)defaultQueryMap.get(keys[i]);
				// format=metadataが存在したとき、他の format パラメータは必要ない
				if (keys[i].equalsIgnoreCase("format") && metadataQuery == true) {
					// In a metadata request, a format key in any case whose value is not
					// "metadata" is dropped. Example: default FORMAT=votable plus param
					// format=metadata leaves only format=metadata.
					if (!value.equalsIgnoreCase("metadata"))
						continue;
				}
				
				plist.add(keys[i] + "=" + value);
			}
			
			params = plist.toArray(new Object[0]);
		}
		else {
			// With no '?' in the access URL the params are used as given, with no merging,
			// deduplication or format filtering.
			url = accessURL;
		}

		String param = joinParam(params, "&");
		try {
			// <u> connection open
			if (param.length() == 0) {
				// Without parameters the node URL is used as is, including any query string it
				// already carries.
				reqURL = node;
			}
			else {
				// Otherwise the base URL, stripped of its old query, is rebuilt with the merged
				// parameters.
				reqURL = new URL(url + "?" + param);
			}
			JVOLogger.debug("Request URL = " + reqURL.toString());

			HttpURLConnection con = (HttpURLConnection)reqURL.openConnection();
	
			// <u> timeout setting
			if (getConnectTimeout() > 0)
				con.setConnectTimeout(getConnectTimeout());
			if (getReadTimeout() > 0)
				con.setReadTimeout(getReadTimeout());
	
			Object result = readHTTP(con.getInputStream());
			return result;
		}
		catch (UnknownHostException e) {
			// These catches must come before the IOException catch because each of these
			// exceptions extends IOException. reqURL is still null if building the URL failed, so
			// the host may print as null.
			JVOLogger.error("*** error : " + e.getMessage(), e);
			String host = null; 
			if (reqURL != null)
				host = reqURL.getHost();
			throw new VOException("Resolving " + host + "... failed: Name or service not knwon");
		}
		catch (UnknownServiceException e) {
			JVOLogger.error("*** error : " + e.getMessage(), e);
			String host = null; 
			if (reqURL != null)
				host = reqURL.getHost();
			throw new VOException("Host " + host + " does not accept HTTP protocol");
		}
		catch (MalformedURLException e) {
			JVOLogger.error("*** error : " + e.getMessage(), e);
			throw new VOException("invalid request url to the name resolver: " + url + "?" + param);
		}
		catch (ProtocolException e) {
			JVOLogger.error("*** error : " + e.getMessage(), e);
			// A ProtocolException is reported as UnexpectedException rather than VOException.
			throw new UnexpectedException(e.getMessage());
		}
		catch (IOException e) {
			JVOLogger.error("*** error : " + e.getMessage(), e);
			// Other I/O failures, including the wrapped read errors from readHTTP, are rethrown
			// with a new message and without the original as cause. VOExceptions from readHTTP,
			// such as an empty result, are not caught here and pass through.
			throw new IOException("HTTP Acssess error : " + e.getMessage());
		}
	}
	
	protected String joinParam(Object[] params, String sep) {
		if (params == null || params.length == 0)
			return "";
		
		// Example: ["POS=10.0, 20.0", "SIZE=0.1"] with "&" gives "POS=10.0,+20.0&SIZE=0.1". The
		// replacement runs on the joined string, so whitespace in keys and values alike becomes
		// '+', and a null element throws NullPointerException.
		StringBuffer buf = new StringBuffer(params[0].toString());
		for ( int iLoop = 1; iLoop < params.length; iLoop++)
			buf.append(sep + params[iLoop].toString());
		
		return buf.toString().replaceAll("\\s+", "+");
	}
	
	/**
	 * Spools the response to a temporary file, converts it with convToObj and removes the file on
	 * every outcome. The input stream is closed in every case.
	 */
	protected Object readHTTP(InputStream inputStream) throws VOException, IOException {
		// <u> read response
		String fnout = JVOFileWriter.getTempFilename(this);
		JVOLogger.trace("fnout=" + fnout);

		PrintWriter pw = null;
		
		try {
		    // With an encoding set, the response is read as text lines; otherwise its bytes are
		    // copied unchanged.
		    if (enc != null) {
		    	// println writes each line with the platform line separator, so line endings may
		    	// change. The byte branch replaces any existing file under the same temporary
		    	// name.
		    	pw = JVOFileWriter.open(fnout);
				InputStreamReader inStreamReader = new InputStreamReader(inputStream, enc);
				BufferedReader reader = new BufferedReader(inStreamReader);
				
				String line = null;
	
				while ((line = reader.readLine()) != null) {
				    pw.println(line);
				}
		    }
		    else {
				// <u> read by Byte
				Files.copy(inputStream, Paths.get(fnout), StandardCopyOption.REPLACE_EXISTING);
		    }
		}
		catch (IOException e) {
			// A failed read deletes the partial file before rethrowing, so a half-written file
			// never reaches conversion.
			JVOLogger.error("*** error : " + e.getMessage(), e);
			JVOLogger.trace(fnout + " is deleted");
			
			// エラー時はファイル削除
			File file = new File(fnout);
			file.delete();
			
			throw new IOException("Reading HTTP responce error.", e);
		}
		finally {
			if (pw != null)
				pw.close();
			inputStream.close();
		}
		
		File fileResult = new File(fnout);
		JVOLogger.trace("size of " + fnout + " is " + fileResult.length() + " bytes");
		// A zero-byte response counts as no result and never reaches convToObj.
		if (fileResult.length() == 0) {
			// 空のファイルは削除する
			fileResult.delete();
			String msg = "search result is empty";
		    throw new VOException(msg);
		}

		// <u> conversion
		try {
			// convToObj must be done with the file when it returns, because the finally block
			// deletes the file on both success and failure.
			Object result = convToObj(fnout);
			if (result == null) {
				String msg = "failed to get a response";
				// ファイル削除はfinallyで行われる
				throw new VOException(msg);
			}
			// Only VOTable results are tagged, and only on their first resource; a table with no
			// resources is returned without tags.
			if (result instanceof VOTable) {
				JVOLogger.trace("identifier = " + identifier);
				JVOLogger.trace("title = " + title);
				JVOLogger.trace("shortName = " + shortName);
	
				VOTable vot = (VOTable)result;
				if (vot.getResourceCount() > 0) {
					Resource res = vot.getResource(0);
					if (identifier != null && !"".equals(identifier)) 
						res.addInfo("J.SERVICE_ID", identifier);
					if (title != null && !"".equals(title)) 
						res.addInfo("J.SERVICE_TITLE", title);
					if (shortName != null && !"".equals(shortName)) 
						res.addInfo("J.SERVICE_SHORTNAME", shortName);
				}
			}
			return result;
		}
		finally {
			JVOLogger.trace(fnout + " is deleted");
			// 変換後、ファイルを削除する
			File file = new File(fnout);
			file.delete();
		}
	}
	
	/**
	 * fileName で指定されたファイルを読み込んで、Object を返す。
	 * @param fileName
	 * @return
	 * @throws VOException
	 */
	protected abstract Object convToObj(String fileName) throws VOException;

	/**
	 * Holds one upload row's position and sizes; a size of -1 marks it as not given.
	 */
	class CoordinatesHolder {
		double ra;
		double dec;
		double size1 = -1.0;
		double size2 = -1.0;
	}

	/**
	 * Reads the ra and dec columns by name from the uploaded table and pairs each row with sizes
	 * that are either fixed literals or per-row column values.
	 */
	private CoordinatesHolder[] extractCoordinates(VOTABLE votable, SIAPCondition siap) throws VOException {
    	String raKey = siap.raKey;
    	String decKey = siap.decKey;

    	// A size key that parses as a number is a literal taken from the query; anything else,
    	// including a null key, leaves -1 and is looked up as a column name. Example: box sizes
    	// "0.1" and "h" give size1 = 0.1 on every row and size2 read from column h.
    	double size1Value = -1.0;
		try {
			size1Value = Double.parseDouble(siap.size1Key);
		}
		catch (Exception e) {
			size1Value = -1.0;
		}

		// In the circle form size2Key is null, so every row's size2 stays -1, which xmatchQuery
		// reads as the circle case.
		double size2Value = -1.0;
    	if (siap.size2Key != null) {
    		try {
    			size2Value = Double.parseDouble(siap.size2Key);
    		}
    		catch (Exception e) {
    			size2Value = -1.0;
    		}
    	}
        	
    	// ra, dec, size1, size2 の中身をチェックする必要あり (勝手に追加する？)
		String[] ra = VODataUtilities.getColumnByName(votable, raKey);
		String[] dec = VODataUtilities.getColumnByName(votable, decKey);

		String[] size1 = null;
		String[] size2 = null;
		
		if (size1Value < 0.0)
			size1 = VODataUtilities.getColumnByName(votable, siap.size1Key);

		// The size2 column is read only when size2 is not a numeric literal.
		if (size2Value < 0.0 && siap.size2Key != null) {
			size2 = VODataUtilities.getColumnByName(votable, siap.size2Key);
		}

		// A missing or empty ra column yields an empty array. The dec column must have at least as
		// many entries as ra.
		if (ra == null || ra.length == 0) {
			JVOLogger.debug("ra/dec is not found: " + raKey + ", " + decKey);
			return new CoordinatesHolder[0];
		}
		
		CoordinatesHolder[] coordinates = new CoordinatesHolder[ra.length];
		for (int i = 0; i < ra.length; ++i) {
			coordinates[i] = new CoordinatesHolder();
			// Values that do not parse as numbers throw NumberFormatException, which enforce wraps
			// as VOException.
			coordinates[i].ra = Double.parseDouble(ra[i]);
			coordinates[i].dec = Double.parseDouble(dec[i]);

			if (size1Value > 0.0)
				coordinates[i].size1 = size1Value;
			else
				coordinates[i].size1 = Double.parseDouble(size1[i]);
			
			if (size2Value > 0.0)
				coordinates[i].size2 = size2Value;
			else if (size2 != null) {
				coordinates[i].size2 = Double.parseDouble(size2[i]);
			}
		}
		
		return coordinates;
	}

	/**
	 * Holds the column names or literal text taken from the join predicate, together with that
	 * predicate and the service table it joins.
	 */
	class SIAPCondition {
    	String raKey;
    	String decKey;
    	String size1Key;
    	String size2Key;
    	ComparisonPredType comp;
    	TableType table;
	}

    private SIAPCondition extractSIAPCondition(SelectSQL select) throws VOException {
    	try {
        	// 挿入したい部分を抽出する (ra, dec, size を抽出する)
        	SIAPCondition siap = new SIAPCondition();
        	ComparisonPredType siapCondition = null;

        	// 2つのテーブルから core のテーブル名を取得する
    		List tlist = select.getSelectType().getTableList();
    		TableType t0 = null;
    		TableType t1 = null;
    		
    		// The table named "#UPLOAD" is the uploaded VOTABLE and the other table is the
    		// service; both must be present.
    		for (int i = 0; i < tlist.size(); ++i) {
    			TableType t = (TableType)tlist.get(i);
    			if ("#UPLOAD".equals(t.getName())) {
    				t1 = t;
    			}
    			else {
    				t0 = t;
    			}
    		}
    		if (t1 == null) {
    			throw new VOException("#UPLOAD table is not specified: " + select.toString());
    		}
    		if (t0 == null) {
    			throw new VOException("Only #UPLOAD table is specified: " + select.toString());
    		}
    		
    		try {
    			// The condition joining the two tables must be a comparison; another predicate
    			// type fails the cast and is wrapped by enforce.
    			siapCondition = (ComparisonPredType)select.getSelectType().getWhere().getCondition().getJoinCondition(t0, t1);
    		}
    		catch (ConditionNotFoundException e) {
    			throw new VOException("xmatch condition is not specified: " + select.toString());
    		}

    		List argList = siapCondition.getArg(); 
    		
    		// The comparison must have exactly two arguments, and the second is the region shape
    		// whose center and sizes refer to upload columns.
    		if (argList == null || argList.size() != 2) {
    			throw new VOException("cannot get siap condition.");
    		}
    		
    		if (argList.get(1) instanceof BoxExpressionType) {
    			BoxExpressionType b = (BoxExpressionType)argList.get(1);
    			siap = createSIAPCondition(b);
    		}
    		else if (argList.get(1) instanceof CircleExpressionType) {
    			CircleExpressionType b = (CircleExpressionType)argList.get(1);
    			siap = createSIAPCondition(b);
    		}
    		else {
    			// ポリゴンやPointは未サポートにつき、正しいQueryが来たらチェックする
    			throw new VOException("invalid multiple region query: " + siapCondition);
    		}

    		// The predicate and service table are set after the shape is read because
    		// createSIAPCondition returns a fresh holder, which replaces the one made above.
    		siap.comp = siapCondition;
    		siap.table = t0;
			return siap;
    	}
    	catch (TableNotFoundException e) {
    		throw new VOException("table not found cexception.", e);
    	}
    	catch (ADQLException e) {
    		throw new VOException("cannot get siap condition.");
    	}
	}
    
	/**
	 * Takes ra and dec from the column names in the box center. Each size is taken as a column
	 * name, or otherwise as the literal's text, which extractCoordinates then tries to parse as a
	 * number.
	 */
	private SIAPCondition createSIAPCondition(BoxExpressionType box) {
		try {
			SIAPCondition siap = new SIAPCondition();

			PointExpressionType point = (PointExpressionType)box.getCenter(); 
			ColumnReferenceType c0 = (ColumnReferenceType)point.getX();
			ColumnReferenceType c1 = (ColumnReferenceType)point.getY();
			
			siap.raKey = c0.getName();
			siap.decKey = c1.getName();
			
			if (box.getSizeX() instanceof ColumnReferenceType) {
				ColumnReferenceType c2 = (ColumnReferenceType)box.getSizeX();
				siap.size1Key = c2.getName();
			}
			else {
				siap.size1Key = box.getSizeX().toString();
			}
			
			if (box.getSizeY() instanceof ColumnReferenceType) {
				ColumnReferenceType c2 = (ColumnReferenceType)box.getSizeY();
				siap.size2Key = c2.getName();
			}
			else {
				siap.size2Key = box.getSizeY().toString();
			}

			return siap;
		}
		finally {

		}
	}

	/**
	 * Works like the box form, with the radius as size1 and size2Key left null to mark the circle.
	 */
	private SIAPCondition createSIAPCondition(CircleExpressionType box) {
		try {
			SIAPCondition siap = new SIAPCondition();

			PointExpressionType point = (PointExpressionType)box.getCenter(); 
			ColumnReferenceType c0 = (ColumnReferenceType)point.getX();
			ColumnReferenceType c1 = (ColumnReferenceType)point.getY();
			
			siap.raKey = c0.getName();
			siap.decKey = c1.getName();
			
			if (box.getRadius() instanceof ColumnReferenceType) {
				ColumnReferenceType c2 = (ColumnReferenceType)box.getRadius();
				siap.size1Key = c2.getName();
			}
			else {
				siap.size1Key = box.getRadius().toString();
			}
			siap.size2Key = null;

			return siap;
		}
		finally {

		}
	}

	/**
	 * VOTableの組み立て / 書き出しを管理するクラス
	 */
	class ResultHolder {
		jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_1.ObjectFactory factory;
		/**
		 * votbase is the uploaded table whose rows are paired with results; votres is the merged
		 * output built by this holder.
		 */
		VOTABLE votbase;
		VOTABLE votres;
		
		/**
		 * Builds an output with one "results" resource holding a QUERY_STATUS OK INFO and one
		 * table. That table's FIELDs start as the upload table's fields, and its TABLEDATA starts
		 * empty.
		 */
		public ResultHolder(VOTABLE votbase) throws VOException {
			this.votbase = votbase;
			this.factory = new jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_1.ObjectFactory();

			try {
				// 出力用 VOTABLE の管理用テーブル構造を作成する
				// InfoTypeはオマジナイとして必要とする
				votres = factory.createVOTABLE();
				
				RESOURCE resource = factory.createRESOURCE();
				resource.setType("results");

				votres.getRESOURCE().add(resource);
				{
					INFO info = factory.createINFO();
					info.setName("QUERY_STATUS");
					info.setInfoValue("OK");
					info.setValue("OK");
					
					resource.getINFOOrCOOSYSOrPARAM().add(info);
				}
				
				{
					TABLE table = factory.createTABLE();
					
					resource.getTABLE().add(table);
					{
						// VOTABLEのベース部分からFIELD要素などをコピーする
						RESOURCE resourceBase = (RESOURCE)votbase.getRESOURCE().get(0);
						// The upload must have at least one resource containing at least one
						// table; otherwise this throws and the constructor reports "cannot create
						// votable."
						TABLE tableBase = (TABLE)resourceBase.getTABLE().get(0);
						
						// FIELD要素をコピーする
						for (int i = 0; i < tableBase.getFIELDOrPARAMOrGROUP().size(); ++i) {
							// The same field objects are added, not copies, so both tables share
							// them.
							table.getFIELDOrPARAMOrGROUP().add(tableBase.getFIELDOrPARAMOrGROUP().get(i));
						}

						// TABLEを作成
						DATA data = factory.createDATA();
						table.setDATA(data);
						{
							TABLEDATA tabledata = factory.createTABLEDATA();
							data.setTABLEDATA(tabledata);
						}
					}
				}
			}
			catch (Exception ex) {
				throw new VOException("cannot create votable.");
			}
		}
		
		/**
		 * Appends the first response's FIELDs after the upload's fields. This matches the cell
		 * order addResult writes: upload cells first, then service cells.
		 */
		public void addField(VOTABLE votadd)  throws VOException {
			// votaddの情報をFIELD要素にコピーする
			try {
				RESOURCE resourceAdd = (RESOURCE)votadd.getRESOURCE().get(0);
				TABLE tableAdd = (TABLE)resourceAdd.getTABLE().get(0);

				// FIELD要素をコピーする
				RESOURCE resourceRes = (RESOURCE)votres.getRESOURCE().get(0);
				TABLE tableRes = (TABLE)resourceRes.getTABLE().get(0);
				
				for (int i = 0; i < tableAdd.getFIELDOrPARAMOrGROUP().size(); ++i) {
					tableRes.getFIELDOrPARAMOrGROUP().add(tableAdd.getFIELDOrPARAMOrGROUP().get(i));
				}
			}
			catch (Exception ex) {
				throw new VOException("cannot create votable.");
			}
		}
		
		/**
		 * TR要素をコピーする
		 * @param record
		 * @param votadd
		 * @throws VOException
		 */
		public void addResult(int record, VOTABLE votadd) throws VOException {
			// For each row a service returned for upload row record, one output row is made from
			// that upload row's cells followed by the service row's cells. Example: upload row 3
			// with 2 cells and a response of 4 rows of 5 cells adds 4 rows of 7 cells.
			try {
				RESOURCE resourceAdd = (RESOURCE)votadd.getRESOURCE().get(0);
				TABLE tableAdd = (TABLE)resourceAdd.getTABLE().get(0);
				
				// A response without DATA or TABLEDATA adds no rows, so an upload row with no
				// matches does not appear in the output.
				if (tableAdd.getDATA() == null) {
					JVOLogger.debug("table data is empty");
					return;
				}
				
				TABLEDATA tabledataAdd = tableAdd.getDATA().getTABLEDATA();
				if (tabledataAdd == null) {
					JVOLogger.debug("table data is empty");
					return;
				}
				
				List trAddList = tabledataAdd.getTR();

				// XMATCHの行部分を取得する
				RESOURCE resourceBase = (RESOURCE)votbase.getRESOURCE().get(0);
				TABLE tableBase = (TABLE)resourceBase.getTABLE().get(0);
				// The upload table must carry TABLEDATA; record indexes its rows and equals the
				// loop index in xmatchQuery.
				TABLEDATA tabledataBase = tableBase.getDATA().getTABLEDATA();
				List trBaseList = tabledataBase.getTR();
				
				// ADD部分で出力結果を保存する
				RESOURCE resourceRes = (RESOURCE)votres.getRESOURCE().get(0);
				TABLE tableRes = (TABLE)resourceRes.getTABLE().get(0);
				TABLEDATA tabledataRes = tableRes.getDATA().getTABLEDATA();
				
				// trAddList.size() だけ、行を処理する
				for (int i = 0; i < trAddList.size(); ++i) {
					TR tr = factory.createTR();
					tabledataRes.getTR().add(tr);
					{
						// XMATCHの行データを出力に追加する
						TR trBase = (TR)trBaseList.get(record);
						for (int j = 0; j < trBase.getTD().size(); ++j) {
							tr.getTD().add(trBase.getTD().get(j));
						}
						
						// SIAPの行データを出力に追加する
						TR trAdd = (TR)trAddList.get(i);
						for (int j = 0; j < trAdd.getTD().size(); ++j) {
							tr.getTD().add(trAdd.getTD().get(j));
						}
					}
				}
			}
			catch (Exception ex) {
				JVOLogger.error("*** error", ex);
				// Any failure is reported as a VOException with a fixed message; the original
				// exception appears only in the log.
				throw new VOException("cannot create votable.");
			}
		}
		
		public VOTABLE getResult() {
			return votres;
		}
	}
	
	/**
	 * null selects the byte copy in readHTTP. A charset name the platform does not know makes
	 * InputStreamReader throw an IOException, which readHTTP reports as a read error.
	 */
	private String enc = null;
	
	public void setEncode(String enc){
		this.enc = enc;
	}
}
