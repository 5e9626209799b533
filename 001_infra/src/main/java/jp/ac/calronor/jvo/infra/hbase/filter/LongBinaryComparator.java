/*
 * Compares HBase cell values as signed longs. The byte-array constructor checks the reference
 * bytes and decodes them once into lvalue. Each compareTo checks the cell bytes, decodes them and
 * returns lvalue.compareTo of the cell value, so the result is positive when the reference is the
 * larger; for example, a reference of 5 against a cell of 3 gives 1.
 */
package jp.ac.calronor.jvo.infra.hbase.filter;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.hadoop.hbase.filter.BinaryComparator;
import org.apache.hadoop.hbase.util.Bytes;

/**
 * 最初だけString →　longに変換してそれ以外はlong→longで比較する比較対象.
 * 
 */
public class LongBinaryComparator extends BinaryComparator {
  /**
   * logger.
   */
  private static final Log LOG = LogFactory.getLog(LongBinaryComparator.class);

  /**
   * 比較する値．
   */
  private Long lvalue;

  /**
   * コンストラクタ．
   */
  public LongBinaryComparator() {
  }

  /**
   * コンストラクタ．
   * @param value
   *          比較する値
   */
  public LongBinaryComparator(byte[] value) {
    super(value);
    checkParam(value);
    this.lvalue = Bytes.toLong(value);
  }

  @Override
  public int compareTo(byte[] value) {
    checkParam(value);
    // After the no-argument constructor lvalue is null, so the first call decodes it from the
    // stored reference bytes and keeps it.
    if (lvalue == null) {
      lvalue = Bytes.toLong(super.getValue());
    }
    return lvalue.compareTo(Long.valueOf(Bytes.toLong(value)));
  }

  @Override
  public int compareTo(byte[] value, int offset, int length) {
    checkParam(value);
    if (lvalue == null) {
      lvalue = Bytes.toLong(super.getValue());
    }
    return lvalue.compareTo(Long.valueOf(Bytes.toLong(value, offset, length)));
  }

  /**
   * Check params.
   * @param value
   *          check value
   */
  private void checkParam(byte[] value) {
    if (value == null) {
      LOG.error("value is null");
      throw new IllegalArgumentException("value is null");
    }
    if (value.length == 0) {
      LOG.error("value length is 0");
      throw new IllegalArgumentException("value length is 0");
    }
  }
}
