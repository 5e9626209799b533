/*
 * Converts strings to and from Base64 text through Apache Commons Codec, logging each call and
 * rejecting null input with IllegalArgumentException.
 */
package jp.ac.calronor.jvo.infra.util;

import jp.ac.calronor.jvo.infra.log.JVOLogger;

public class Base64 {

    public static String encode(String param) {
        JVOLogger.trace("Base64#encode called.");
        String result = null;

        if (param == null) {
            JVOLogger.error("param is null.");
            throw new IllegalArgumentException("param is null.");
        }

        // Bytes come from the platform default charset, and decode rebuilds text with that same
        // default, so a round trip relies on matching charsets.
        result = new String(org.apache.commons.codec.binary.Base64.encodeBase64(param.getBytes()));

        return result;
    }

    public static String decode(String src) {
        JVOLogger.trace("Base64#decode called.");
        String result = null;

        if (src == null) {
            JVOLogger.error("param is null.");
            throw new IllegalArgumentException("param is null.");
        }

        result = new String(org.apache.commons.codec.binary.Base64.decodeBase64(src));

        return result;
    }
}
