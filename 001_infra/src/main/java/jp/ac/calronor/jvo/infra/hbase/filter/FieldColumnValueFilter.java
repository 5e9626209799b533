package jp.ac.calronor.jvo.infra.hbase.filter;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.hadoop.hbase.KeyValue;
import org.apache.hadoop.hbase.filter.BinaryComparator;
import org.apache.hadoop.hbase.filter.CompareFilter;
import org.apache.hadoop.hbase.filter.FilterBase;
import org.apache.hadoop.hbase.filter.WritableByteArrayComparable;
import org.apache.hadoop.hbase.io.HbaseObjectWritable;
import org.apache.hadoop.hbase.util.Bytes;

/**
 * A value can be specified by Attribute and Value data.
 * When the DATATYPE of the field is double or float (or short, int, long),
 * the value is compared numerically.
 *
 * Use the default name Attribute, specify the value attribute and value
 * data ID, name = "CA0503000001", specified in the ID
 * Species name Attribute, value = "Cardamine flexuosa", specify
 *
 * In the case of other name Attribute, the need to specify the name attribute
 *
 * This filter parses the <FIELD ...> tag contained in the Qualifier.
 */
public class FieldColumnValueFilter extends FilterBase {
  /**
   * logger
   */
  static final Log LOG = LogFactory.getLog(FieldColumnValueFilter.class);

  /**
   * column family
   */
  private byte[] columnFamily;

  /**
   * data column qualifier
   */
  private byte[] columnQualifier;

  /**
   * Comparison operation to be performed
   */
  private CompareFilter.CompareOp compareOp;

  /**
   * Type of comparator.
   */
  private WritableByteArrayComparable comparator;

  /**
   * If column was matched.
   */
  private boolean foundColumn = false;

  /**
   * If column value matches.
   */
  private boolean matchedColumn = false;

  /**
   * Set whether to drop the row when column not found.
   * <p>
   * When filtering a large batch of Results, this flag may prove useful. Set it
   * true if you expect that every row in you Batch will contain the specified
   * column.
   * <p>
   * Default value is false, to make usage easier. Setting this flag is like
   * setting a hasColumn() clause on the Get method.
   */
  private boolean filterIfMissing = false;

  /**
   * getting only latest version.
   */
  private boolean latestVersionOnly = true;

  /**
   * Compare attribute.
   */
  private String compareAttribute;

  /**
   * Condition family.
   */
  private String conditionFamily;

  /**
   * Condition qualifier.
   */
  private String conditionQualifier;

  /**
   * DataType.
   */
  private String dataType;

  /**
   * Constructor.
   */
  public FieldColumnValueFilter() {
  }

  /**
   * Constructor.
   * @param family
   *          family
   * @param qualifier
   *          qualifier
   * @param compareOp
   *          compare operation
   * @param value
   *          compare value
   */
  public FieldColumnValueFilter(final byte[] family, final byte[] qualifier, final CompareFilter.CompareOp compareOp,
      final byte[] value) {
    // Defaults the compared attribute to "name". Matching runs against the uppercased qualifier,
    // and compareAttribute is uppercased only in readFields.
    this(family, qualifier, compareOp, value, "name");

  }

  /**
   * Constructor.
   * @param family
   *          family
   * @param qualifier
   *          qualifier
   * @param compareOp
   *          compare operation
   * @param value
   *          compare value
   * @param compareAttribute
   *          compareAttribute
   */
  public FieldColumnValueFilter(final byte[] family, final byte[] qualifier, final CompareFilter.CompareOp compareOp,
      final byte[] value, String compareAttribute) {
    // The comparator value is the number as text, for example "3.5". filterKeyValue parses it once
    // DATATYPE is known.
    this(family, qualifier, compareOp, new BinaryComparator(value), compareAttribute);
  }

  /**
   * Constructor.
   * @param family
   *          family
   * @param qualifier
   *          qualifier
   * @param compareOp
   *          compare operation
   * @param comparator
   *          compare comparator
   * @param compareAttribute
   *          compareAttribute
   */
  public FieldColumnValueFilter(final byte[] family, final byte[] qualifier,
      final CompareFilter.CompareOp compareOp, final WritableByteArrayComparable comparator,
      String compareAttribute) {
    this.columnFamily = family;
    this.columnQualifier = qualifier;
    this.compareOp = compareOp;
    this.comparator = comparator;
    this.compareAttribute = compareAttribute;
  }

  public void compareAttribute(String compareAttribute) {
    this.compareAttribute = compareAttribute;
  }

  @Override
  public ReturnCode filterKeyValue(KeyValue keyValue) {
    // Once a cell in this row satisfies the condition, every remaining cell of the row is kept.
    if (this.matchedColumn) {
      // The column already matched in this row, so include the rest.
      return ReturnCode.INCLUDE;
    }
    // With latestVersionOnly, only the first matching cell is tested; any later cell of the same
    // column moves on to the next row.
    if (this.latestVersionOnly && this.foundColumn) {
      /*
       * We found but did not match the column, so skip to next row.
       */
      return ReturnCode.NEXT_ROW;

    }
    String recordFamily = Bytes.toString(keyValue.getFamily());
    String recordQualifier = Bytes.toString(keyValue.getQualifier()).toUpperCase();

    // Cells outside the condition column are kept here; filterRow decides the row from foundColumn
    // and matchedColumn.
    if (!matchingColumn(recordFamily, recordQualifier)) {
      return ReturnCode.INCLUDE;
    }

    // 複数回呼ばれるが最初の一回のみ行う
    if (dataType == null) {
      // dataType is set once per filter instance, from the first matching qualifier, and reset()
      // does not clear it. The comparator bytes are read as text, so "3.5" becomes the number 3.5.
      String tmp = new String(comparator.getValue());
      // データタイプ取得
      dataType = extractMatchString("DATATYPE", recordQualifier);

      
      // double,floatの場合は型変換
      if ("DOUBLE".equals(dataType) || "FLOAT".equals(dataType)) {
        // A value that is not numeric throws NumberFormatException here.
        Double d = new Double(tmp);
        comparator = new DoubleBinaryComparator(Bytes.toBytes(d));
      } else if ("SHORT".equals(dataType) || "INT".equals(dataType) || "LONG".equals(dataType)) {
        Long i = new Long(tmp);
        // SHORT, INT and LONG all use LongBinaryComparator, so cell values are decoded as 8-byte
        // longs. Any other DATATYPE keeps the byte-wise BinaryComparator.
        comparator = new LongBinaryComparator(Bytes.toBytes(i));
      }
    }

    this.foundColumn = true;



    // A true result means the cell fails the condition.
    if (filterColumnValue(keyValue.getBuffer(), keyValue.getValueOffset(),
        keyValue.getValueLength())) {
      return this.latestVersionOnly ? ReturnCode.NEXT_ROW : ReturnCode.INCLUDE;
    }
    this.matchedColumn = true;

    return ReturnCode.INCLUDE;
  }

  /**
   * The family match is exact and case-sensitive. conditionQualifier is a regular expression that
   * must match the whole attribute value. For example, "RA|DEC" matches a NAME of "RA".
   */
  private boolean matchingColumn(String recordFamily, String recordQualifier) {
    // matching condition family
    if (!this.conditionFamily.equals(recordFamily)) {
      return false;
    }

    // matching condition column
    try {
      String attrName = extractMatchString(compareAttribute, recordQualifier);
      if (attrName == null) {
        return false;
      }
      return Pattern.compile(this.conditionQualifier, Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE)
          .matcher(attrName).matches();
    } catch (PatternSyntaxException e) {
      // 正規表現に間違いがある場合
      return false;
    }
  }

  /**
   * <XXX YYY="AAA" /> XXXはタグの名前 YYYは属性 AAAが返される値
   * 
   * @param attribute
   *          属性
   * @param field
   *          対象文字列.
   * @return 一致文字列．
   */
  public static String extractMatchString(String attribute, String field) {
    if (attribute == null) {
      return null;
    }

    // Only the first <FIELD ...> tag, up to its closing '>', is searched.
    int from = field.indexOf("<FIELD ");
    int to = field.indexOf(">", from);
    if (from < 0 || to < 0) {
      return null;
    }
    field = field.substring(from, to + 1);

    // The attribute name goes into the regex unescaped, so metacharacters in it act as regex. A
    // leading whitespace character is required, and the value must be in single or double quotes
    // with no whitespace. For example, DATATYPE in <FIELD NAME="RA" DATATYPE="DOUBLE"> gives
    // "DOUBLE".
    String regex = ".*\\s" + attribute + "\\s*=\\s*[\"\']([^\\s]+)[\"\'].*";

    Pattern pattern = Pattern.compile(regex);
    Matcher matcher = pattern.matcher(field);
    if (matcher.find()) {
      return matcher.group(1);
    }
    return null;
  }

  /**
   * The comparator value is compared to the cell, so LESS keeps cells below it. For example, with
   * LESS and 3.0, a cell of 2.9 gives compareResult 1, returns false, and is kept.
   */
  private boolean filterColumnValue(final byte[] data, final int offset, final int length) {
    // true means the value does not satisfy the condition and is filtered out
    int compareResult = this.comparator.compareTo(Arrays.copyOfRange(data, offset, offset
        + length));
    switch (this.compareOp) {
      case LESS:
        return compareResult <= 0;
      case LESS_OR_EQUAL:
        return compareResult < 0;
      case EQUAL:
        return compareResult != 0;
      case NOT_EQUAL:
        return compareResult == 0;
      case GREATER_OR_EQUAL:
        return compareResult > 0;
      case GREATER:
        return compareResult >= 0;
      default:
        throw new RuntimeException("Unknown Compare op " + compareOp.name());
    }
  }

  @Override
  public void readFields(final DataInput in) throws IOException {
    // The read order must match write() field by field.
    this.columnFamily = Bytes.readByteArray(in);
    if (this.columnFamily.length == 0) {
      this.columnFamily = null;
    }
    this.columnQualifier = Bytes.readByteArray(in);
    if (this.columnQualifier.length == 0) {
      this.columnQualifier = null;
    }
    this.compareOp = CompareFilter.CompareOp.valueOf(in.readUTF());

    this.comparator = (WritableByteArrayComparable) HbaseObjectWritable.readObject(in, null);
    this.foundColumn = in.readBoolean();
    this.matchedColumn = in.readBoolean();
    this.filterIfMissing = in.readBoolean();
    this.latestVersionOnly = in.readBoolean();
    this.compareAttribute = in.readUTF();

    // The condition strings come only from readFields; the constructors leave them null.
    this.conditionFamily = Bytes.toString(this.columnFamily);
    this.conditionQualifier = Bytes.toString(this.columnQualifier);

    this.compareAttribute = this.compareAttribute.toUpperCase();
    // Matched case-insensitively because the record qualifier is uppercased before matching.
  }

  @Override
  public void write(final DataOutput out) throws IOException {
    Bytes.writeByteArray(out, this.columnFamily);
    Bytes.writeByteArray(out, this.columnQualifier);
    out.writeUTF(compareOp.name());

    // dataType is not written, so it is resolved again from the qualifier after deserialization.
    HbaseObjectWritable.writeObject(out, comparator, WritableByteArrayComparable.class, null);
    out.writeBoolean(foundColumn);
    out.writeBoolean(matchedColumn);
    out.writeBoolean(filterIfMissing);
    out.writeBoolean(latestVersionOnly);
    out.writeUTF(compareAttribute);
  }

  /**
   * 
   * @return compare operation.
   */
  public CompareFilter.CompareOp getOperator() {
    return this.compareOp;
  }

  /**
   * 
   * @return comparator.
   */
  public WritableByteArrayComparable getComparator() {
    return this.comparator;
  }

  /**
   * 
   * @return family.
   */
  public byte[] getFamily() {
    return this.columnFamily;
  }

  /**
   * 
   * @return qualifier.
   */
  public byte[] getQualifier() {
    return this.columnQualifier;
  }

  @Override
  public boolean filterRow() {
    // If column was found, return false if it was matched, true if it was not
    // If column not found, return true if we filter if missing, false if not
    return this.foundColumn ? !this.matchedColumn : this.filterIfMissing;
  }

  @Override
  public void reset() {
    // Clears the per-row state; called between rows. dataType and the comparator it chose are
    // kept.
    this.foundColumn = false;
    this.matchedColumn = false;
  }

  /**
   * Get whether entire row should be filtered if column is not found.
   * 
   * @return true if row should be skipped if column not found, false otherwise
   */
  public boolean getFilterIfMissing() {
    return this.filterIfMissing;
  }

  /**
   * Set whether entire row should be filtered if column is not found.
   * 
   * @param filterIfMissing
   *          true if row should be skipped if column not found, false otherwise
   */
  public void setFilterIfMissing(boolean filterIfMissing) {
    this.filterIfMissing = filterIfMissing;
  }

  /**
   * Return whether only the latest version of a column value should be compared. If true, the row
   * will be returned if only the latest version of the column value matches. If false, the row will
   * be returned if any version of the column value matches. The default is true.
   * 
   * @return if only the latest version of a column value should be compared
   */
  public boolean getLatestVersionOnly() {
    return this.latestVersionOnly;
  }

  /**
   * Set whether only the latest version of a column value should be compared. If true, the row will
   * be returned if only the latest version of the column value matches. If false, the row will be
   * returned if any version of the column value matches. The default is true.
   * 
   * @param latestVersionOnly
   *          flag
   */
  public void setLatestVersionOnly(boolean latestVersionOnly) {
    this.latestVersionOnly = latestVersionOnly;
  }
}
