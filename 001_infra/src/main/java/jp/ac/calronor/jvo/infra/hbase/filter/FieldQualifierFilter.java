/*
 * Keeps only the cells whose qualifier holds a <FIELD ...> tag with a chosen attribute, "name" by
 * default, equal to one of the given values, ignoring case; the mng family's UPDATED_AT cell is
 * always kept. The constructor joins the values with commas and keeps the name and the joined
 * values as bytes. write sends those two arrays, and readFields rebuilds the name and splits the
 * values again, so a value that contains a comma comes back as two values. filterKeyValue decides
 * each cell through matchingColumn and extractMatchString.
 */
package jp.ac.calronor.jvo.infra.hbase.filter;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.hadoop.hbase.KeyValue;
import org.apache.hadoop.hbase.filter.FilterBase;
import org.apache.hadoop.hbase.util.Bytes;

/**
 * fieldの指定された属性に対しスキップかインクルードを返す．
 * 
 */
public class FieldQualifierFilter extends FilterBase {
  /**
   * logger
   */
  static final Log LOG = LogFactory.getLog(FieldQualifierFilter.class);

  /**
   * 属性名データ．
   */
  private byte[] attributeNameByte;

  /**
   * 属性値データ．
   */
  private byte[] attributeValueByte;

  /**
   * 属性名．
   */
  private String attributeName;

  /**
   * 属性値フィルタ．
   */
  private String[] attributeValues;

  /**
   * 属性値．
   */
  private String attributeValue;

  /**
   * コンストラクタ．
   */
  public FieldQualifierFilter() {
  }
  
  /**
   * コンストラクタ．
   * 属性は名前属性にする 
   * @param attributeValues 属性値
   */
  public FieldQualifierFilter(String[] attributeValues) {
    this("name", attributeValues);
  }
  
  /**
   * コンストラクタ．
   * @param attributeName 属性名
   * @param attributeValues 属性値フィルタ
   */
  public FieldQualifierFilter(String attributeName, String[] attributeValues) {
    if (attributeName == null) {
      LOG.error("attributeName is null");
      throw new IllegalArgumentException("attributeName is null");
    }
    if (attributeValues == null) {
      LOG.error("attributeValues is null");
      throw new IllegalArgumentException("attributeValues is null");
    }
    this.attributeName = attributeName;
    this.attributeValues = attributeValues;
    // Joins with commas, so {"ra","dec"} becomes "ra,dec"; an empty array gives an empty string,
    // whose bytes readFields later rejects.
    StringBuilder sb = new StringBuilder();
    for (int ii = 0; ii < this.attributeValues.length; ii++) {
      if (sb.length() > 0) {
        sb.append(",");
      }
      sb.append(attributeValues[ii]);
    }
    this.attributeValue = sb.toString();
    
    attributeNameByte = this.attributeName.getBytes();
    attributeValueByte = this.attributeValue.getBytes();
  }

  @Override
  public ReturnCode filterKeyValue(KeyValue keyValue) {
    String recordFamily = Bytes.toString(keyValue.getFamily());
    // The qualifier is uppercased, so "updated_at" matches below, while the family comparison
    // stays case-sensitive.
    String recordQualifier = Bytes.toString(keyValue.getQualifier()).toUpperCase();
    
    // mngファミリのupdated_atは常に含める
    if (recordFamily.equals("mng") && recordQualifier.equals("UPDATED_AT")) {
      return ReturnCode.INCLUDE;
    }
    
    if (matchingColumn(recordQualifier)) {
      return ReturnCode.INCLUDE;
    }

    // SKIP drops only this cell, and the scan goes on to the next cell in the row.
    return ReturnCode.SKIP;
  }

  /**
   * qualifierのパースと，属性値フィルタの比較．
   * 
   * @param recordQualifier
   *          レコード qualifier
   * @return true 指定された属性値だった場合．
   */
  private boolean matchingColumn(String recordQualifier) {

    try {
      // Both sides are uppercased so that "<field " in a stored qualifier still finds the "<FIELD
      // " marker. For example, '<field name="ra" datatype="double">' yields "RA", which equals the
      // filter value "ra".
      String getAttributeValue =
          extractMatchString(this.attributeName.toUpperCase(), recordQualifier.toUpperCase());
      if (getAttributeValue == null) {
        return false;
      }
      for (String attributeValue : this.attributeValues) {
        if (getAttributeValue.toUpperCase().equals(attributeValue.toUpperCase())) {
          return true;
        }
      }
      return false;
    } catch (PatternSyntaxException e) {
      // 正規表現に間違いがある場合
      return false;
    }
  }

  /**
   * <XXX YYY="AAA" /> XXXはタグの名前 YYYは属性 AAAが返される値.
   * 
   * @param attribute
   *          属性
   * @param field
   *          対象文字列.
   * @return 一致文字列．
   */
  private static String extractMatchString(String attribute, String field) {
    if (attribute == null) {
      return null;
    }

    int from = field.indexOf("<FIELD ");
    // When from is -1, indexOf searches from the start, but the check below still returns null.
    int to = field.indexOf(">", from);
    if (from < 0 || to < 0) {
      return null;
    }
    // Only the first <FIELD ...> tag, up to its first '>', is searched.
    field = field.substring(from, to + 1);

    // The attribute name goes into the regex unescaped, so a name containing regex syntax can
    // throw PatternSyntaxException, which matchingColumn turns into false. The value must sit in
    // quotes and contain no whitespace.
    String regex = ".*\\s" + attribute + "\\s*=\\s*[\"\']([^\\s]+)[\"\'].*";

    Pattern pattern = Pattern.compile(regex);
    Matcher matcher = pattern.matcher(field);
    if (matcher.find()) {
      return matcher.group(1);
    }
    return null;
  }

  @Override
  public void readFields(final DataInput in) throws IOException {
    this.attributeNameByte = Bytes.readByteArray(in);
    if (this.attributeNameByte.length == 0) {
      throw new IOException("attributeNameByte length is 0");
    }
    this.attributeValueByte = Bytes.readByteArray(in);
    if (this.attributeValueByte.length == 0) {
      throw new IOException("attributeValueByte length is 0");
    }

    this.attributeName = Bytes.toString(this.attributeNameByte);
    this.attributeValue = Bytes.toString(this.attributeValueByte);
    // A limit of -1 keeps trailing empty strings, so "ra," becomes {"ra", ""}.
    this.attributeValues = this.attributeValue.split(",", -1);
  }

  @Override
  public void write(final DataOutput out) throws IOException {
    // Only these two arrays are written, in the order readFields reads them.
    Bytes.writeByteArray(out, this.attributeNameByte);
    Bytes.writeByteArray(out, this.attributeValueByte);
  }
}
