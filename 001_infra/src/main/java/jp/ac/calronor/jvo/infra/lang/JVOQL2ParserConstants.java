/*
 * Assigns an integer kind to each token of the JVOQL2 query language: keywords, aggregate and
 * spatial operators, punctuation, and identifier and number forms. tokenImage is indexed by these
 * kinds and gives each token's display text. Quoted entries show a token's literal text.
 * Angle-bracket entries show only the token's name.
 */
package jp.ac.calronor.jvo.infra.lang;

/**
 * JVOQL2Parser のトークン定義オブジェクト.
 */
public interface JVOQL2ParserConstants {

  /**
   * Kind 0 marks end of input; kinds 1 to 4 are the space, tab, CR and LF entries in tokenImage,
   * which have no named constant.
   */
  int EOF = 0;
  int LINE_COMMENT = 5;
  int BLOCK_COMMENT = 6;
  int AND = 7;
  int AS = 8;
  int ASC = 9;
  int ALL = 10;
  int BETWEEN = 11;
  int CROSS = 12;
  int DESC = 13;
  int DISTINCT = 14;
  int FALSE = 15;
  int FROM = 16;
  int FULL = 17;
  int GROUP_BY = 18;
  int HAVING = 19;
  int HTTP = 20;
  int IN = 21;
  int INNER = 22;
  int IVO = 23;
  int JOIN = 24;
  int LEFT = 25;
  int LIKE = 26;
  int NATURAL = 27;
  int NOT = 28;
  int NULL = 29;
  int OFFSET = 30;
  int ON = 31;
  int OR = 32;
  int ORDER_BY = 33;
  int OUTER = 34;
  int RIGHT = 35;
  int SELECT = 36;
  int TOP = 37;
  int TRUE = 38;
  int USING = 39;
  /**
   * The display text for this kind is "#UPLOAD", not the constant's name.
   */
  int VOTABLE = 40;
  int WHERE = 41;
  int TIMESTAMP = 42;
  /**
   * The display text for this kind is "SPACE_POINT".
   */
  int SPACE_COORD = 43;
  int SPACE_REGION = 44;
  int OVERLAPS_OPERATOR = 45;
  int WITHIN_OPERATOR = 46;
  int COVERS_OPERATOR = 47;
  int AVG = 48;
  int COUNT = 49;
  int MAX = 50;
  int MIN = 51;
  int SUM = 52;
  int XMATCH = 53;
  int XMATCH_CHI2 = 54;
  int PERCENT = 55;
  int AMPERSAND = 56;
  int ATMARK = 57;
  int QUOTE = 58;
  int DOUBLE_QUOTE = 59;
  int LEFT_PAREN = 60;
  int RIGHT_PAREN = 61;
  int ASTERISK = 62;
  int PLUS_SIGN = 63;
  int COMMA = 64;
  int MINUS_SIGN = 65;
  int PERIOD = 66;
  int SOLIDUS = 67;
  int COLON = 68;
  int SEMICOLON = 69;
  int TILDE = 70;
  int LESS_THAN_OPERATOR = 71;
  int LESS_THAN_OR_EQUALS_OPERATOR = 72;
  int EQUALS_OPERATOR = 73;
  int NOT_EQUALS_OPERATOR = 74;
  int GREATER_THAN_OPERATOR = 75;
  int GREATER_THAN_OR_EQUALS_OPERATOR = 76;
  int QUESTION_MARK = 77;
  int LEFT_BRACKET = 78;
  int RIGHT_BRACKET = 79;
  int CIRCUMFLEX = 80;
  int UNDERSCORE = 81;
  int VERTICLA_VAR = 82;
  int DOLLAR = 83;
  int BACKSLASH = 84;
  int ESCAPED_PERIOD = 85;
  int ESCAPED_HYPHEN = 86;
  int EXCLAMATION = 87;
  int ESCAPED_DIGIT = 88;
  int ALPHA = 89;
  int IDENTIFIER = 90;
  int DIGIT = 91;
  int LETTER = 92;
  int QUOTED_IDENTIFIER = 93;
  int SINGLE_QUOTED_IDENTIFIER = 94;
  int DELIMITED_IDENTIFIER = 95;
  int UNSIGNED_INTEGER = 96;
  int EXACT_NUMBER = 97;
  int APPROXIMATE_NUMBER = 98;
  int SIGNED_INTEGER = 99;
  int SIGN = 100;

  /**
   * Lexical state number, separate from the token kinds above even though it shares the value 0
   * with EOF.
   */
  int DEFAULT = 0;

  /**
   * Each entry's position must equal its token kind; for example, SELECT = 36 and tokenImage[36]
   * is "\"SELECT\"". Adding or removing a kind without matching this array shifts every later
   * entry.
   */
  String[] tokenImage = {
    "<EOF>",
    "\" \"",
    "\"\\t\"",
    "\"\\r\"",
    "\"\\n\"",
    "<LINE_COMMENT>",
    "<BLOCK_COMMENT>",
    "\"AND\"",
    "\"AS\"",
    "\"ASC\"",
    "\"ALL\"",
    "\"BETWEEN\"",
    "\"CROSS\"",
    "\"DESC\"",
    "\"DISTINCT\"",
    "\"FALSE\"",
    "\"FROM\"",
    "\"FULL\"",
    "<GROUP_BY>",
    "\"HAVING\"",
    "\"HTTP\"",
    "\"IN\"",
    "\"INNER\"",
    "\"IVO\"",
    "\"JOIN\"",
    "\"LEFT\"",
    "\"LIKE\"",
    "\"NATURAL\"",
    "\"NOT\"",
    "\"NULL\"",
    "\"OFFSET\"",
    "\"ON\"",
    "\"OR\"",
    "<ORDER_BY>",
    "\"OUTER\"",
    "\"RIGHT\"",
    "\"SELECT\"",
    "\"TOP\"",
    "\"TRUE\"",
    "\"USING\"",
    "\"#UPLOAD\"",
    "\"WHERE\"",
    "\"TIMESTAMP\"",
    "\"SPACE_POINT\"",
    "\"SPACE_REGION\"",
    "\"OVERLAPS\"",
    "\"WITHIN\"",
    "\"COVERS\"",
    "\"AVG\"",
    "\"COUNT\"",
    "\"MAX\"",
    "\"MIN\"",
    "\"SUM\"",
    "\"XMATCH\"",
    "\"XMATCH_CHI2\"",
    "\"%\"",
    "\"&\"",
    "\"@\"",
    "\"\\\'\"",
    "\"\\\"\"",
    "\"(\"",
    "\")\"",
    "\"*\"",
    "\"+\"",
    "\",\"",
    "\"-\"",
    "\".\"",
    "\"/\"",
    "\":\"",
    "\";\"",
    "\"~\"",
    "\"<\"",
    "\"<=\"",
    "\"=\"",
    "<NOT_EQUALS_OPERATOR>",
    "\">\"",
    "\">=\"",
    "\"?\"",
    "\"[\"",
    "\"]\"",
    "\"^\"",
    "\"_\"",
    "\"|\"",
    "\"$\"",
    "\"\\\\\"",
    "\"\\\\.\"",
    "\"\\\\-\"",
    "\"!\"",
    "<ESCAPED_DIGIT>",
    "<ALPHA>",
    "<IDENTIFIER>",
    "<DIGIT>",
    "<LETTER>",
    "<QUOTED_IDENTIFIER>",
    "<SINGLE_QUOTED_IDENTIFIER>",
    "<DELIMITED_IDENTIFIER>",
    "<UNSIGNED_INTEGER>",
    "<EXACT_NUMBER>",
    "<APPROXIMATE_NUMBER>",
    "<SIGNED_INTEGER>",
    "<SIGN>",
  };

}
