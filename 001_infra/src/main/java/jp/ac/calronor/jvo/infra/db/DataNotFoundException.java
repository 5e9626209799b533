/*
 * Checked exception signalling that an operation has no data to return.
 */
package jp.ac.calronor.jvo.infra.db;

/**
 * 該当データなし 返すデータがない場合にスローされる
 *
 */
public class DataNotFoundException extends Exception{

	public DataNotFoundException(){
		super();
	}

	public DataNotFoundException(String reason){
		super(reason);
	}

}
