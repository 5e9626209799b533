/*
 * Extends the log4j pattern parser so that the conversion character 'h' prints a host name, while
 * every other character is handed to the base parser. The host name is looked up on the first
 * formatted event that needs it and then kept in a static field, so all parsers and layouts in the
 * class loader share one value.
 */
package jp.ac.calronor.jvo.infra.log;

import java.net.InetAddress;
import java.net.UnknownHostException;

import jp.ac.calronor.jvo.infra.util.JVOProperties;

import org.apache.log4j.helpers.FormattingInfo;
import org.apache.log4j.helpers.PatternConverter;
import org.apache.log4j.helpers.PatternParser;
import org.apache.log4j.spi.LoggingEvent;

/**
  * JVOLoggerPatternLayoutで使うパーサです。
  * log4j の変換文字に加えて %h (ログを出力したホスト名) を扱います。
  * ホスト名は jvologger.host.name があればその値、なければローカルホスト名です。
  */
public class JVOLoggerPatternParser extends PatternParser {

    /**
     * Null means not yet looked up; once set it is never cleared, so a later change to the
     * property is not seen.
     */
    private static String hostName;

    public JVOLoggerPatternParser(String pattern) {
        super(pattern);
    }

    /**
     * The base parser calls this after reading a conversion character; formattingInfo carries the
     * width and alignment given before it, so %-20h pads the host name on the right to 20
     * characters.
     */
    protected void finalizeConverter(char c) {
        if (c == 'h') {
            addConverter(new HostPatternConverter(formattingInfo));
        } else {
            super.finalizeConverter(c);
        }
    }

    /**
     * Synchronized so that events arriving together on first use do a single lookup. An empty
     * property counts as missing, and a failed local lookup stores "unknown", so it is not
     * retried.
     */
    private static synchronized String getHostName() {
        if (hostName == null) {
            hostName = JVOProperties.getInstance().getProperty("jvologger.host.name");
            if (hostName == null || "".equals(hostName)) {
                try {
                    hostName = InetAddress.getLocalHost().getHostName();
                } catch (UnknownHostException e) {
                    hostName = "unknown";
                }
            }
        }
        return hostName;
    }

    private static class HostPatternConverter extends PatternConverter {
        HostPatternConverter(FormattingInfo formattingInfo) {
            super(formattingInfo);
        }

        protected String convert(LoggingEvent event) {
            return getHostName();
        }
    }
}
