/*
 * Declares loading from and saving to a named file. Only load may reject content with
 * InvalidFormatException; save reports just I/O failures.
 */
package jp.ac.calronor.jvo.infra.io;

import java.io.IOException;

import jp.ac.calronor.jvo.infra.InvalidFormatException;

/**
 * Name:	jp.ac.calronor.jvo.infra.io.DataEntity<br>
 * Function:	1つの情報を処理するインタフェースの宣言 <br>
 */
public interface DataEntity {
	// Methods
	void load(String fileName) 
        throws IOException, InvalidFormatException;
	void save(String fileName) 
        throws IOException;
}
