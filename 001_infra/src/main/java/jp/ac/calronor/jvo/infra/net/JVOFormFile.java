/*
 * Extends the Struts uploaded-file contract with a file size returned as long.
 */
package jp.ac.calronor.jvo.infra.net;

import org.apache.struts.upload.FormFile;

/**
 * アップロードされたファイルを表すインタフェースを定義します。<br />
 *  基本動作はStrutsのFormFileと同等で、ファイルサイズをlongで取得できます。
 *
 *
 */
public interface JVOFormFile extends FormFile{
	public long getFileSizeLong();
}
