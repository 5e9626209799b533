/*
 * Shared constants: the time-zone property key and its default, date patterns, an SQL LIKE escape
 * clause, one-character strings, placeholder text for tab and line breaks, control characters, and
 * marker values for missing or unknown data.
 */
package jp.ac.calronor.jvo.infra.util;

public interface JVOConstants
{
  static final String JVO_TIMEZONE_KEY = "jvo.timezone";
  static final String DEFAULT_TIMEZONE = "UT";       // "UT" "HST"
  /**
   * Read once, when the interface is first initialized, from the running JVM's file.encoding
   * property.
   */
  static final String DEFAULT_ENCODING  = System.getProperty("file.encoding");
  static final String DATE_FORMAT = "yyyyMMdd HH:mm:ss";
  static final String LOGDATE_FORMAT = "yyyyMMdd HH:mm:ss.SSS";

  /**
   * The leading and trailing spaces let it be appended straight after a LIKE pattern, with
   * backslash as the escape character.
   */
  static final String ORACLE_ESCAPE_DEF = " ESCAPE '\\' ";
  static final String SPACE_CHAR = " ";
  static final String PIPE_CHAR = "|";
  
  static final String LEFT_PAREN_CHAR  = "(";
  static final String RIGHT_PAREN_CHAR = ")";

  static final String COMMA_CHAR = ",";
  static final String SLASH_CHAR = "/";
  static final String ASTERISK_CHAR = "*";

  static final String COLON_CHAR = ":";
  static final String SINGLE_QUOTE_CHAR = "'";
  static final String UNDER_SCORE_CHAR  = "_";

  static final String EQUALS_CHAR  = "=";
  
  static final String TAB_STR     = "&tab;";
  static final String RETURN_STR  = "&ret;";
  static final String RETURN_STR2 = "&ret2;";
  
  static final char   TAB_CODE    = '\t';
  static final char   RETURN_CODE = '\n';
  static final char   LF_CODE     = '\n';  // lf
  static final char   CR_CODE     = '\r';  // cr
  static final char   DEL_CODE    = 0x7f;
  static final char   SPACE_CODE  = ' ';

  static final String NA = "NA";
  static final String UNKNOWN = "unknown";
  static final int    UNLIMIT = 0;
  static final int    UNKNOWN_VALUE = -1;
  static final String OBSID_DATE_FORMAT = "yyyyMMddHHmmss";
}
