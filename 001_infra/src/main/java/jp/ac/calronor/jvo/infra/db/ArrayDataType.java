/*
 * Column data type describing an array: its element type and declared size.
 */
package jp.ac.calronor.jvo.infra.db;

public interface ArrayDataType extends DataType {

	public int getArraysize();

	public DataType getDtype();

}
