/*
 * Compares a stored table id with the four-byte int read at offset 8 of a row key. It returns
 * tableId minus the key's id, so HBase comparison filters can match the keys of one table. When
 * built with no arguments, tableId stays -1 until compareTo decodes it from the comparator bytes.
 */
package jp.ac.calronor.jvo.infra.hbase.filter;

import java.util.Arrays;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.hadoop.hbase.filter.BinaryComparator;
import org.apache.hadoop.hbase.util.Bytes;

/**
 * Object HBase tableName + primary key用Comparator。
 */
public class TableIdComparator extends BinaryComparator {

    private static final Log LOG = LogFactory.getLog(TableIdComparator.class);

    private int tableId = -1;

    /**
     * コンストラクタ。
     */
    public TableIdComparator() {
    }

    /**
     * コンストラクタ。
     * 
     * @param tableId table id
     */
    public TableIdComparator(int tableId) {
        super(Bytes.toBytes(tableId));
        this.tableId = tableId;
    }

    /*
     * tableId - key内のtableId
     */
    @Override
    public int compareTo(byte[] value) {
        checkParam(value);
        if (tableId == -1) {
            // The no-argument constructor leaves tableId unset. After deserialization, the bytes
            // from Bytes.toBytes(tableId) are decoded back here.
            tableId = Bytes.toInt(this.getValue());
        }
        // Example: a tableId of 5 with a key holding 3 at bytes 8 to 11 returns 2.
        return tableId - keyToTableId(value);
    }

    /*
     * HBase 0.94 の filter はこの形で呼ぶ。
     */
    @Override
    public int compareTo(byte[] value, int offset, int length) {
        // The slice is copied so that offset 8 is measured from the start of the key, not from the
        // start of the backing array.
        return compareTo(Arrays.copyOfRange(value, offset, offset + length));
    }

    /*
     * keyの8バイト目からtableIdを取得する。
     */
    private static int keyToTableId(byte[] key) {
        return Bytes.toInt(key, 8);
    }

    /**
     * パラメーターのチェック。
     * 
     * @param value value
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
