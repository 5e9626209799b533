/*
 * Compares HBase cell values as doubles rather than as raw bytes. The byte-array constructor
 * checks the reference bytes and decodes them once into dvalue. Each compareTo call checks the
 * cell bytes, decodes them and returns dvalue.compareTo of the cell value, so the result is
 * positive when the reference is the larger.
 */
package jp.ac.calronor.jvo.infra.hbase.filter;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.hadoop.hbase.filter.BinaryComparator;
import org.apache.hadoop.hbase.util.Bytes;

/**
 * 最初だけString →　doubleに変換してそれ以外はdouble→doubleで比較する比較対象．
 * 
 */
public class DoubleBinaryComparator extends BinaryComparator {
  /**
   * logger.
   */
  private static final Log LOG = LogFactory.getLog(DoubleBinaryComparator.class);

  /**
   * 比較する値．
   */
  private Double dvalue;

  /**
   * コンストラクタ．
   */
  public DoubleBinaryComparator() {
  }

  /**
   * コンストラクタ．
   * 
   * @param value
   *          比較する値
   */
  public DoubleBinaryComparator(byte[] value) {
    super(value);
    checkParam(value);
    dvalue = Bytes.toDouble(value);
  }

  @Override
  public int compareTo(byte[] value) {
    checkParam(value);
    // The no-argument constructor leaves dvalue null, so the first comparison decodes it from the
    // stored reference bytes and later calls reuse it.
    if (dvalue == null) {
      dvalue = Bytes.toDouble(super.getValue());
    }
    return dvalue.compareTo(Double.valueOf(Bytes.toDouble(value)));
  }

  @Override
  public int compareTo(byte[] value, int offset, int length) {
    checkParam(value);
    if (dvalue == null) {
      dvalue = Bytes.toDouble(super.getValue());
    }
    return dvalue.compareTo(Double.valueOf(Bytes.toDouble(value, offset)));
  }

  /**
   * Check params.
   * 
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
