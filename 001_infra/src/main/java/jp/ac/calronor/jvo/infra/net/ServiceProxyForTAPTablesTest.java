/*
 * Unit tests for the TAP tables proxy, written as JUnit 3 methods. Each test builds a
 * ServiceProxyForTAPTables from a URL and checks one behavior. Private state and the protected
 * conversion method are reached through reflection, so the tests depend on ServiceProxyHTTP
 * declaring a field named url and on convToObj taking a single String. The conversion test creates
 * and removes a scratch file through the two static helpers at the bottom. The tableset test calls
 * live network services, so its expected schema, table and column values hold only while those
 * services answer the same way.
 */
package jp.ac.calronor.jvo.infra.net;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;

import jp.ac.calronor.jvo.infra.InvalidFormatException;
import jp.ac.calronor.jvo.infra.VOException;
import jp.ac.calronor.jvo.infra.resource.vositables.Column;
import jp.ac.calronor.jvo.infra.resource.vositables.Table;
import jp.ac.calronor.jvo.infra.resource.vositables.TableSchema;
import jp.ac.calronor.jvo.infra.resource.vositables.Tableset;

import junit.framework.TestCase;

import org.apache.commons.io.FileUtils;

public class ServiceProxyForTAPTablesTest extends TestCase {
	
	public void testServiceProxyForTAPTables() {
		try{
			URL url = new URL("http://test");
			ServiceProxyForTAPTables s = new ServiceProxyForTAPTables(url);
			// The field is looked up on ServiceProxyHTTP, where it is declared, because
			// getDeclaredField does not search superclasses. Reading it from s works only because
			// s is an instance of that class.
			Field urlfield = ServiceProxyHTTP.class.getDeclaredField("url");
			urlfield.setAccessible(true);
			URL urlValue = (URL)urlfield.get(s);
			assertEquals(url.toExternalForm(), urlValue.toExternalForm());
		}catch(Exception e){
			e.printStackTrace();
			fail();
		}
		
		try{
			URL url = null;
			// The constructor is expected to accept a null URL and store it as is; the error for a
			// null URL is checked later, in testGetTableset.
			ServiceProxyForTAPTables s = new ServiceProxyForTAPTables(url);
			Field urlfield = ServiceProxyHTTP.class.getDeclaredField("url");
			urlfield.setAccessible(true);
			URL urlValue = (URL)urlfield.get(s);
			assertNull(urlValue);
		}catch(Exception e){
			e.printStackTrace();
			fail();
		}
		
	}
	
	public void testConvToObj() {
		// 正常・該当ファイルありの場合
		try{
			URL url = new URL("http://test");
			ServiceProxyForTAPTables s = new ServiceProxyForTAPTables(url);
			
			Method method = ServiceProxyForTAPTables.class.getDeclaredMethod("convToObj", String.class);
			method.setAccessible(true);
			
			String fileData = "xxx";
			String filePath = "test.txt";
			createFile(filePath, fileData);
			
			// invoke returns Object. The cast holds because convToObj yields the file's text as a
			// String for a readable file: the "xxx" written below comes back as "xxx" plus line
			// terminators.
			String getFileData = (String) method.invoke(s, filePath);
			
			// 結果に改行コードが混じるので除去
			getFileData = getFileData.replaceAll("\\n", "");
			
			assertEquals( fileData , getFileData );
			
			// Removes the scratch file. This line runs only when the assertion above passes,
			// because a failing assertion throws an Error that the catch below does not handle.
			deleteFile(filePath);
		}catch(Exception e){
			e.printStackTrace();
			fail();
		}
		
		
		// 異常・該当ファイルがない場合
		try{
			URL url = new URL("http://test");
			ServiceProxyForTAPTables s = new ServiceProxyForTAPTables(url);
			
			Method method = ServiceProxyForTAPTables.class.getDeclaredMethod("convToObj", String.class);
			method.setAccessible(true);
			
			String filePath = "unknown.txt";
			
			// Reflection wraps whatever convToObj throws in an InvocationTargetException, so the
			// expected VOException is read from getCause below.
			method.invoke(s, filePath);
			// fail() throws an AssertionFailedError, which is an Error rather than an Exception.
			// It therefore passes both catch blocks and fails the test if convToObj returned
			// normally.
			fail();
			
		}catch( InvocationTargetException e ){
			if( e.getCause() instanceof VOException ){
				// The message is compared character for character, so any change to the
				// VOException text in convToObj breaks this test.
				assertEquals( "I/O error ocrrued in Tableset" , e.getCause().getMessage());
				assertTrue(true);
			}else{
				fail();
			}
		}catch(Exception e){
			e.printStackTrace();
			fail();
		}
		
	}
	
	public void testGetTableset() {
		// 正常
		try{
			URL url = new URL("http://registry.example:38040/registry-v1?");
			ServiceProxyForTAPTables s = new ServiceProxyForTAPTables(url);
			// Performs a real HTTP request to the service at url. The assertions below describe
			// that service's tableset: one schema "cfht" holding two tables, with five and three
			// columns.
			Tableset tableSet = s.getTableset();
			
			// schemaのチェック
			assertEquals( tableSet.getSchema().size() , 1 );
			
			TableSchema tableSchema = tableSet.getSchema().get(0);
			assertEquals( tableSchema.getName() , "cfht" );
			assertNull( tableSchema.getTitle() );
			assertEquals( tableSchema.getTableList().size() , 2 );
			
			// tableのチェック
			Table table = tableSchema.getTableList().get(0);
			
			assertEquals( table.getName() , "cfht.deepU" );
			assertEquals( table.getColumnList().size() , 5 );
			assertEquals( table.getColumnList().get(0).getName() , "cfhtlsID" );
			assertEquals( table.getColumnList().get(1).getName() , "survey" );
			assertEquals( table.getColumnList().get(2).getName() , "field" );
			assertEquals( table.getColumnList().get(3).getName() , "pointing" );
			assertEquals( table.getColumnList().get(4).getName() , "selectionFilter" );
			assertNull( table.getColumnList().get(0).getDescription() );
			assertNull( table.getColumnList().get(1).getDescription() );
			assertNull( table.getColumnList().get(2).getDescription() );
			assertNull( table.getColumnList().get(3).getDescription() );
			assertNull( table.getColumnList().get(4).getDescription() );
			assertNull( table.getColumnList().get(0).getUcd() );
			assertNull( table.getColumnList().get(1).getUcd() );
			assertNull( table.getColumnList().get(2).getUcd() );
			assertNull( table.getColumnList().get(3).getUcd() );
			assertNull( table.getColumnList().get(4).getUcd() );
			// Each column type is compared through getDataType().getValue(), the raw type string
			// such as "adql:VARCHAR".
			assertEquals( table.getColumnList().get(0).getDataType().getValue() , "adql:VARCHAR" );
			assertEquals( table.getColumnList().get(1).getDataType().getValue() , "adql:VARCHAR" );
			assertEquals( table.getColumnList().get(2).getDataType().getValue() , "adql:VARCHAR" );
			assertEquals( table.getColumnList().get(3).getDataType().getValue() , "adql:VARCHAR" );
			assertEquals( table.getColumnList().get(4).getDataType().getValue() , "adql:VARCHAR" );
			
			// tableのチェック
			table = tableSchema.getTableList().get(1);
			
			assertEquals( table.getName() , "TAP_SCHEMA.keys" );
			assertEquals( table.getColumnList().size() , 3 );
			assertEquals( table.getColumnList().get(0).getName() , "key_id" );
			assertEquals( table.getColumnList().get(1).getName() , "from_table" );
			assertEquals( table.getColumnList().get(2).getName() , "target_table" );
			// Unlike the first table, these columns carry descriptions, so parsing must keep
			// description text when it is present and leave it null when it is absent.
			assertEquals( table.getColumnList().get(0).getDescription() , "unique key to join to TAP_SCHEMA.key_columns" );
			assertEquals( table.getColumnList().get(1).getDescription() , "the table with the foreign key" );
			assertEquals( table.getColumnList().get(2).getDescription() , "the table with the primary key" );
			assertNull( table.getColumnList().get(0).getUcd() );
			assertNull( table.getColumnList().get(1).getUcd() );
			assertNull( table.getColumnList().get(2).getUcd() );
			assertEquals( table.getColumnList().get(0).getDataType().getValue() , "adql:VARCHAR" );
			assertEquals( table.getColumnList().get(1).getDataType().getValue() , "adql:VARCHAR" );
			assertEquals( table.getColumnList().get(2).getDataType().getValue() , "adql:VARCHAR" );
			
		}catch(Exception e){
			e.printStackTrace();
			fail();
		}
		
		// 異常・urlがnull
		try{
			URL url = null;
			ServiceProxyForTAPTables s = new ServiceProxyForTAPTables(url);
			// Expected to throw IllegalArgumentException for the null URL; any other exception, or
			// none, fails the test.
			s.getTableset();
			
			fail();
		}catch(IllegalArgumentException e){
			assertTrue(true);
		}catch(Exception e){
			e.printStackTrace();
			fail();
		}
		
		// 異常・不正なホスト名
		try{
			URL url = new URL("http://unknown");
			ServiceProxyForTAPTables s = new ServiceProxyForTAPTables(url);
			// An unresolvable host must surface as a VOException carrying the exact message
			// checked below.
			s.getTableset();
			
			fail();
		}catch(VOException e){
			assertEquals( e.getMessage() , "Resolving unknown... failed: Name or service not knwon" );
		}catch(Exception e){
			e.printStackTrace();
			fail();
		}
		
		// 異常・想定外のサービスを呼び出した場合
		try{
			URL url = new URL("http://dc.zah.uni-heidelberg.de/__system__/tap/run/tap?");
			ServiceProxyForTAPTables s = new ServiceProxyForTAPTables(url);
			// A reachable service that answers with something other than a tableset must raise
			// InvalidFormatException with the message checked below.
			s.getTableset();
			
			fail();
		}catch(InvalidFormatException e){
			assertEquals( e.getMessage() , "failed to load the tableset" );
		}catch(Exception e){
			e.printStackTrace();
			fail();
		}
	}
	
	public void testExecuteQuerySelectSQL() {
		// 未実装なので UnsupportedOperationException を期待する
		try{
			URL url = new URL("http://test");
			ServiceProxyForTAPTables s = new ServiceProxyForTAPTables(url);
			// executeQuery is expected to throw UnsupportedOperationException even for a null
			// argument, so the check does not depend on building a SelectSQL.
			s.executeQuery(null);
			fail();
		}catch(UnsupportedOperationException e){
			assertTrue(true);
		}catch(Exception e){
			e.printStackTrace();
			fail();
		}
	}
	
	public void testExecuteQuerySelectSQLVOTable() {
		// 未実装なので UnsupportedOperationException を期待する
		try{
			URL url = new URL("http://test");
			ServiceProxyForTAPTables s = new ServiceProxyForTAPTables(url);
			s.executeQuery(null, null);
			fail();
		}catch(UnsupportedOperationException e){
			assertTrue(true);
		}catch(Exception e){
			e.printStackTrace();
			fail();
		}
	}
	
	/* ******************************************************
	 * 
	 * 以下、単体テストをするのに必要なテストメソッド一覧
	 * 
	 * ******************************************************/
	
	/**
     * ファイルの作成処理
     * @param fileName 作成したいファイル名
     * @param data 書き込み情報
     */
	public static void createFile( String fileName , String data ){
    	// Writes data as EUC-JP, replacing any existing file. A write failure is only printed, so
    	// it shows up later as a failed read in the test.
    	try{
    		FileUtils.writeStringToFile( new File(fileName) , data , "EUC-JP" );
    	}catch( Exception e ){
    		e.printStackTrace();
    	}
    }
    
    /**
     * ファイルの削除処理
     * @param fileName 削除したいファイル名
     */
    public static void deleteFile( String fileName ){
    	try{
    		// File.delete reports failure by returning false, and that result is ignored, so
    		// deleting a missing file does nothing.
    		new File( fileName ).delete();
    	}catch( Exception e ){
    		e.printStackTrace();
    	}
    }
	
}
