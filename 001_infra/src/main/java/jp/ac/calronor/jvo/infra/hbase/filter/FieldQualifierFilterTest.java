/*
 * JUnit 3 tests for FieldQualifierFilter that build filters and read their private fields through
 * reflection. They check what each constructor stores: the name, the value array, the comma-joined
 * value string and the byte forms of both. A second group checks that a null name or a null value
 * array raises IllegalArgumentException. getDeclaredField looks fields up by name, so renaming any
 * of them breaks these tests.
 */
package jp.ac.calronor.jvo.infra.hbase.filter;

import java.lang.reflect.Field;

import junit.framework.TestCase;

/**
 * Junit for FieldQualifierFilter.
 */
public class FieldQualifierFilterTest extends TestCase {
  
  public void testFieldQualifierFilter() {
    // Only checks that the no-argument constructor builds an object without throwing.
    assertNotNull(new FieldQualifierFilter());
  }
  /**
   * Junit for FieldQualifierFilter.
   */
  public void testFieldQualifierFilterStringArray() {
    
    // 引数ありのコンストラクタチェック
    try {
      String attributeName = null;
      String[] attributeValues = null;
      Field field = null;
      Class clazz = FieldQualifierFilter.class;

      // データをセットする
      attributeName = "name";
      // Two values test the comma join; the one-value case below tests that no separator is added.
      attributeValues = new String[]{"ra", "dec"};
      FieldQualifierFilter f = new FieldQualifierFilter(attributeName, attributeValues);

      // 本来セットされている値と比較
      // attributeNameチェック
      field = clazz.getDeclaredField("attributeName");
      field.setAccessible(true);
      assertEquals(field.get(f), attributeName);

      // attributeValuesチェック
      field = clazz.getDeclaredField("attributeValues");
      field.setAccessible(true);
      String[] datas = (String[]) field.get(f);
      // The constructor keeps the given array itself, so its length and order match the input.
      assertEquals(datas.length, 2);
      assertEquals(datas[0], attributeValues[0]);
      assertEquals(datas[1], attributeValues[1]);

      // attributeValueチェック
      field = clazz.getDeclaredField("attributeValue");
      field.setAccessible(true);
      // Two values are joined with a comma and no spaces.
      assertEquals(field.get(f), "ra,dec");

      // attributeNameByteチェック
      field = clazz.getDeclaredField("attributeNameByte");
      field.setAccessible(true);
      byte[] getBs = (byte[]) field.get(f);
      // The expected bytes come from the same String.getBytes call the constructor uses, so both
      // sides use the same charset.
      byte[] setBs = attributeName.getBytes();
      assertEquals(getBs.length, setBs.length);
      for (int ii = 0; ii < getBs.length; ii++) {
        assertEquals(getBs[ii], setBs[ii]);
      }

      // attributeValueByteチェック
      field = clazz.getDeclaredField("attributeValueByte");
      field.setAccessible(true);
      getBs = (byte[]) field.get(f);
      // The value bytes are those of the joined string, not of either value alone.
      setBs = "ra,dec".getBytes();
      assertEquals(getBs.length, setBs.length);
      for (int ii = 0; ii < getBs.length; ii++) {
        assertEquals(getBs[ii], setBs[ii]);
      }

      // データをセットする
      attributeName = "name";
      attributeValues = new String[]{"ra"};
      f = new FieldQualifierFilter(attributeName, attributeValues);

      // 本来セットされている値と比較
      // attributeNameチェック
      field = clazz.getDeclaredField("attributeName");
      field.setAccessible(true);
      assertEquals(field.get(f), attributeName);

      // attributeValuesチェック
      field = clazz.getDeclaredField("attributeValues");
      field.setAccessible(true);
      datas = (String[]) field.get(f);
      assertEquals(datas.length, 1);
      assertEquals(datas[0], attributeValues[0]);

      // attributeValueチェック
      field = clazz.getDeclaredField("attributeValue");
      field.setAccessible(true);
      // With one value, the joined string has no comma.
      assertEquals(field.get(f), "ra");

      // attributeNameByteチェック
      field = clazz.getDeclaredField("attributeNameByte");
      field.setAccessible(true);
      getBs = (byte[]) field.get(f);
      setBs = attributeName.getBytes();
      assertEquals(getBs.length, setBs.length);
      for (int ii = 0; ii < getBs.length; ii++) {
        assertEquals(getBs[ii], setBs[ii]);
      }

      // attributeValueByteチェック
      field = clazz.getDeclaredField("attributeValueByte");
      field.setAccessible(true);
      getBs = (byte[]) field.get(f);
      setBs = "ra".getBytes();
      assertEquals(getBs.length, setBs.length);
      for (int ii = 0; ii < getBs.length; ii++) {
        assertEquals(getBs[ii], setBs[ii]);
      }
      
      // データをセットする
      attributeValues = new String[]{"ra", "dec"};
      // The one-argument constructor supplies "name", so the check below can reuse attributeName,
      // which still holds "name" from the previous case.
      f = new FieldQualifierFilter(attributeValues);

      // 本来セットされている値と比較
      // attributeNameチェック
      field = clazz.getDeclaredField("attributeName");
      field.setAccessible(true);
      assertEquals(field.get(f), attributeName);

      // attributeValuesチェック
      field = clazz.getDeclaredField("attributeValues");
      field.setAccessible(true);
      datas = (String[]) field.get(f);
      assertEquals(datas.length, 2);
      assertEquals(datas[0], attributeValues[0]);
      assertEquals(datas[1], attributeValues[1]);

      // attributeValueチェック
      field = clazz.getDeclaredField("attributeValue");
      field.setAccessible(true);
      assertEquals(field.get(f), "ra,dec");

      // attributeNameByteチェック
      field = clazz.getDeclaredField("attributeNameByte");
      field.setAccessible(true);
      getBs = (byte[]) field.get(f);
      setBs = attributeName.getBytes();
      assertEquals(getBs.length, setBs.length);
      for (int ii = 0; ii < getBs.length; ii++) {
        assertEquals(getBs[ii], setBs[ii]);
      }

      // attributeValueByteチェック
      field = clazz.getDeclaredField("attributeValueByte");
      field.setAccessible(true);
      getBs = (byte[]) field.get(f);
      setBs = "ra,dec".getBytes();
      assertEquals(getBs.length, setBs.length);
      for (int ii = 0; ii < getBs.length; ii++) {
        assertEquals(getBs[ii], setBs[ii]);
      }

    } catch (Exception e) {
      e.printStackTrace();
      fail();
    }
    
    // 引数チェック
    try {
      // A null attribute name is rejected before any field is set.
      new FieldQualifierFilter(null, new String[]{"1"});
      fail();
    } catch (IllegalArgumentException e) {
      assertTrue(true);
    } catch (Exception e) {
      e.printStackTrace();
      fail();
    }
    
    try {
      // A null value array is rejected, so the join loop never runs.
      new FieldQualifierFilter("test", null);
      fail();
    } catch (IllegalArgumentException e) {
      assertTrue(true);
    } catch (Exception e) {
      e.printStackTrace();
      fail();
    }
    
    try {
      // With one argument only the String[] constructor applies, so null reaches the two-argument
      // null check together with the default "name".
      new FieldQualifierFilter(null);
      fail();
    } catch (IllegalArgumentException e) {
      assertTrue(true);
    } catch (Exception e) {
      e.printStackTrace();
      fail();
    }

  }
}
