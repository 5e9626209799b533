/*
 * Filters HBase rows on one column's value, decoding it as a Long, Double or String instead of
 * comparing raw bytes. The constructor and readFields both turn the comparator bytes into
 * conditionValue through getObjectValue. filterKeyValue decodes each matching cell the same way
 * before applying the operator. A failing cell sets rowFiltered, which filterRow reports so the
 * whole row is dropped, and reset clears it before the next row. write appends the value type's
 * class name after the parent's fields, and readFields reads the fields back in that same order.
 */
package jp.ac.calronor.jvo.infra.hbase.filter;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.apache.hadoop.hbase.KeyValue;
import org.apache.hadoop.hbase.filter.CompareFilter;
import org.apache.hadoop.hbase.filter.Filter;
import org.apache.hadoop.hbase.util.Bytes;

/**
 * SingleColumnValueFilterのカスタマイズ版。
 */
public class SingleColumnValueFilter extends org.apache.hadoop.hbase.filter.SingleColumnValueFilter {

	// param
	private String conditionColumn = null;
	/**
	 * Holds a Long, Double or String. Its runtime type, not valueType, picks the comparison branch
	 * in filterKeyValue.
	 */
	private Object conditionValue = null;
	
	/**
	 * Valueの型。
	 */
	private Class valueType = null;
	
	/**
	 * 条件の column が条件に一致しなかった行。 filterRow がその行を落とす。
	 */
	private boolean rowFiltered = false;
	
	/**
	 * コンストラクタ。 region server は readFields の前にこれで生成する。
	 */
	public SingleColumnValueFilter() {
	}

	/**
	 * コンストラクタ。
	 * 
	 * @param family family name
	 * @param qualifier qualifier name
	 * @param compareOp compare operator
	 * @param value value
	 * @param valueType value type
	 */
	public SingleColumnValueFilter(byte[] family, byte[] qualifier, CompareFilter.CompareOp compareOp, byte[] value, Class valueType) {
		// The parent keeps value inside its comparator, which is where readFields recovers it
		// after deserialization.
		super(family, qualifier, compareOp, value);
		
		this.conditionColumn = Bytes.toString(qualifier);
		// With valueType Long, value should be an 8-byte encoding such as Bytes.toBytes(10L),
		// because each cell is also read with Bytes.toLong.
		this.conditionValue = getObjectValue(value, valueType);
		this.valueType = valueType;
	}
	
	
	/*
	 *  (非 Javadoc)
	 * @see org.apache.hadoop.hbase.filter.SingleColumnValueFilter#filterKeyValue(org.apache.hadoop.hbase.KeyValue)
	 */
    public Filter.ReturnCode filterKeyValue(KeyValue keyValue) {
    	
    	Filter.ReturnCode rCode = null;

		// Cells are matched by qualifier alone; a cell whose qualifier text differs from
		// conditionColumn passes as INCLUDE without being examined.
		byte[] getQualifier = keyValue.getQualifier();
		// The qualifier test below compares conditionColumn literally with String.equals.
		String getColumn = Bytes.toString(getQualifier);
		
		/*スペック
		 * conditionと違うcolumnはフィルターに対して関係ないので処理を行わない。 (HBaseスペック) 
		 */
		if(!getColumn.equals(conditionColumn)) return Filter.ReturnCode.INCLUDE;

		// conditionのcolumnだった場合は、valueを取得する
		// conditionと違えば、条件に一致しない -> その行はいらない
		Filter.ReturnCode code = Filter.ReturnCode.NEXT_ROW;
		// A cell in the condition column that fails the test gives NEXT_ROW, which skips the rest
		// of that row; filterRow then drops the cells already included.
		byte[] getValue = keyValue.getValue();
		
		// 型チェック
		if(conditionValue instanceof Long){
			// Example: a condition of 10 with GREATER gives INCLUDE for a cell holding 12 and
			// NEXT_ROW for a cell holding 10.
			Long getData = Bytes.toLong(getValue);
			Long lconditionValue = (Long)conditionValue;
			// NO_OP leaves code at NEXT_ROW, so under NO_OP a row with a condition cell never
			// passes. The final else handles NOT_EQUAL and any operator not listed.
			if(CompareFilter.CompareOp.EQUAL.equals(this.getOperator())){
				if(getData.longValue() == lconditionValue.longValue()) {
					code = Filter.ReturnCode.INCLUDE;
				}
			}else if(CompareFilter.CompareOp.GREATER.equals(this.getOperator())){
				if(getData > lconditionValue) {
					code = Filter.ReturnCode.INCLUDE;
				}
			}else if(CompareFilter.CompareOp.GREATER_OR_EQUAL.equals(this.getOperator())){
				if(getData >= lconditionValue) {
					code = Filter.ReturnCode.INCLUDE;
				}
			}else if(CompareFilter.CompareOp.LESS.equals(this.getOperator())){
				if(getData < lconditionValue) {
					code = Filter.ReturnCode.INCLUDE;
				}
			}else if(CompareFilter.CompareOp.LESS_OR_EQUAL.equals(this.getOperator())){
				if(getData <= lconditionValue) {
					code = Filter.ReturnCode.INCLUDE;
				}
			}else if(CompareFilter.CompareOp.NO_OP.equals(this.getOperator())){
				// no do
			}else{
				// !=
				if(getData.longValue() != lconditionValue.longValue()) {
					code = Filter.ReturnCode.INCLUDE;
				}
			}
		} // end Long class
		else if(conditionValue instanceof Double){
			// A NaN on either side fails every test in this branch except !=, which includes it.
			Double getData = Bytes.toDouble(getValue);
			Double dconditionValue = (Double)conditionValue;
			if(CompareFilter.CompareOp.EQUAL.equals(this.getOperator())){
				if(getData.doubleValue() == dconditionValue.doubleValue()) {
					code = Filter.ReturnCode.INCLUDE;
				}
			}else if(CompareFilter.CompareOp.GREATER.equals(this.getOperator())){
				if(getData > dconditionValue) {
					code = Filter.ReturnCode.INCLUDE;
				} 
			}else if(CompareFilter.CompareOp.GREATER_OR_EQUAL.equals(this.getOperator())){
				if(getData >= dconditionValue) {
					code = Filter.ReturnCode.INCLUDE;
				}
			}else if(CompareFilter.CompareOp.LESS.equals(this.getOperator())){
				if(getData < dconditionValue) {
					code = Filter.ReturnCode.INCLUDE;
				}
			}else if(CompareFilter.CompareOp.LESS_OR_EQUAL.equals(this.getOperator())){
				if(getData <= dconditionValue) {
					code = Filter.ReturnCode.INCLUDE;
				}
			}else if(CompareFilter.CompareOp.NO_OP.equals(this.getOperator())){
				// no do
			}else{
				// !=
				if(getData.doubleValue() != dconditionValue.doubleValue()) {
					code = Filter.ReturnCode.INCLUDE;
				}
			}
		} // end Double class
		else{
			// String
			String getData = Bytes.toString(getValue);
			// String.compareTo orders by character, so "10" sorts before "9", and GREATER with
			// condition "9" rejects a cell holding "10".
			int result = getData.compareTo((String)conditionValue);
			if(CompareFilter.CompareOp.EQUAL.equals(this.getOperator())){
				if(result == 0) {
					code = Filter.ReturnCode.INCLUDE;
				}
			}else if(CompareFilter.CompareOp.GREATER.equals(this.getOperator())){
				if(result > 0) {
					code = Filter.ReturnCode.INCLUDE;
				}
			}else if(CompareFilter.CompareOp.GREATER_OR_EQUAL.equals(this.getOperator())){
				if(result >= 0) {
					code = Filter.ReturnCode.INCLUDE;
				}
			}else if(CompareFilter.CompareOp.LESS.equals(this.getOperator())){
				if(result < 0) {
					code = Filter.ReturnCode.INCLUDE;
				}
			}else if(CompareFilter.CompareOp.LESS_OR_EQUAL.equals(this.getOperator())){
				if(result <= 0) {
					code = Filter.ReturnCode.INCLUDE;
				}
			}else if(CompareFilter.CompareOp.NO_OP.equals(this.getOperator())){
				// no do
			}else{
				// !=
				if(result != 0) {
					code = Filter.ReturnCode.INCLUDE;
				}
			}
		} // end String/Other class
		// This is overwritten on each condition cell, so filterRow sees the outcome of the latest
		// one in the row.
		rowFiltered = (code == Filter.ReturnCode.NEXT_ROW);
		return code;
    }

	/**
	 * Returning true drops the row, including cells from other columns that were already passed
	 * with INCLUDE.
	 */
	@Override
	public boolean filterRow() {
		return rowFiltered;
	}

	/**
	 * Without this reset, a true value from a failing row would carry into the next row and drop
	 * it unless that row's condition cell passes.
	 */
	@Override
	public void reset() {
		rowFiltered = false;
	}
    
	/**
	 * super.readFields must run first, because getQualifier and getComparator below return what it
	 * has read.
	 */
	@Override
	public void readFields(final DataInput in) throws IOException {
		super.readFields(in);
		String typeName = in.readUTF();
		try {
			// An empty name stands for a null type, matching write. getObjectValue then falls back
			// to String decoding.
			this.valueType = typeName.length() == 0 ? null : Class.forName(typeName);
		} catch (ClassNotFoundException e) {
			throw new IOException(e.getMessage());
		}
		// The condition value is the comparator's bytes, which the parent has read back.
		this.conditionColumn = Bytes.toString(getQualifier());
		this.conditionValue = getObjectValue(getComparator().getValue(), valueType);
	}

	/**
	 * The class name is written last, after the parent's fields, which is the order readFields
	 * expects.
	 */
	@Override
	public void write(final DataOutput out) throws IOException {
		super.write(out);
		out.writeUTF(valueType == null ? "" : valueType.getName());
	}

    /*
     * valueTypeに従って、対応するObjectに変換する。
     */
	private Object getObjectValue(byte[] value, Class valueType){
		
		// A null or unlisted valueType falls through to the String decoding at the end.
		if(String.class.equals(valueType)){
			return Bytes.toString(value);
		}
		if(Long.class.equals(valueType)){
			return Bytes.toLong(value);
		}
		if(Double.class.equals(valueType)){
			return Bytes.toDouble(value);
		}

		// default -> String
		return Bytes.toString(value);
	}
}
