/*
 * A log4j PatternLayout whose patterns are parsed by JVOLoggerPatternParser instead of log4j's own
 * parser. Both constructors go through PatternLayout, and any null pattern falls back to message
 * plus line separator.
 */
package jp.ac.calronor.jvo.infra.log;

import org.apache.log4j.PatternLayout;
import org.apache.log4j.helpers.PatternParser;

/**
  * JVOLoggerで使うレイアウトです。
  * JVOLoggerPatternParserと組み合わせて使います。
  */
public class JVOLoggerPatternLayout extends PatternLayout {

    /**
      * 何も指定せずこのレイアウトが呼ばれたらメッセージとLine.Separater以外は無視する。
      */
    public JVOLoggerPatternLayout() {
        this("%m%n");
    }

    /**
      * 指定されたレイアウトから設定を読み込む
      */
    public JVOLoggerPatternLayout(String pattern) {
        super(pattern);
    }

    /**
      * PatternParserをJVOLoggerPatternParserに差し替える。
      */
    public PatternParser createPatternParser(String pattern) {
        // A null pattern gets the same "%m%n" default as the no-argument constructor.
        return new JVOLoggerPatternParser(
                (pattern == null) ? "%m%n" : pattern);
    }
}
