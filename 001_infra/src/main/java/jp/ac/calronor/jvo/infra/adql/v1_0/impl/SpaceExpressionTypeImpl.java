/*
 * Base for spatial functions whose first argument may name a coordinate frame, given as an atom
 * wrapping a string literal. hasFrameArg reports whether such an argument is present and logs
 * warnings for frame names it does not recognise. getFrameString returns that argument's text.
 * Both read only the first argument, so getArgs() must have at least one entry.
 */
package jp.ac.calronor.jvo.infra.adql.v1_0.impl;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import jp.ac.calronor.jvo.infra.adql.intr.AtomType;
import jp.ac.calronor.jvo.infra.adql.intr.SpaceValueExpressionType;
import jp.ac.calronor.jvo.infra.adql.intr.StringType;
import jp.ac.calronor.jvo.infra.log.JVOLogger;

/**
 * Class implemented for SpaceValueExpressionType
 * It handles Expressions evaluated as Spatial coordinates
 */
public abstract class SpaceExpressionTypeImpl
        extends UserDefinedFunctionTypeImpl
        implements SpaceValueExpressionType {

    /**
     * object -> atom -> literal -> speccoord(string value)
     */
    protected boolean hasFrameArg() {
        // Returns true for any string-literal first argument, recognised or not, and false
        // otherwise; the warnings never change the result.
        if (getArgs().get(0) instanceof AtomType) {
            AtomType atom = (AtomType)(getArgs().get(0));
            if (atom.getLiteral() instanceof StringType) {
                StringType st = (StringType)(atom.getLiteral());

                String warn = "### warning : unsupported coordinate frame : "
                                      +st.getValue();
                if (st.getValue() == null) {
                    JVOLogger.warn(warn);
                    return true;
                }
                // The value is upper-cased before splitting, so "icrs geocenter" gives ["ICRS",
                // "GEOCENTER"]. Only a second word of GEOCENTER avoids the two-part warning.
                String[] frame = split(st.getValue().toUpperCase(), " ");
                if (frame.length > 2) {
                    JVOLogger.warn(warn);
                }
                if (frame.length == 2 && !frame[1].equals("GEOCENTER")) {
                    JVOLogger.warn(warn);
                }

                if ("".equals(frame[0]) ||
                            "".equals(frame[0]) ||
                            "ICRS".equals(frame[0]) ||
                            "GALACTIC".equals(frame[0])) { // Coord System

                } else {
                    JVOLogger.warn(warn);
                    return true;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * object -> atom -> literal -> speccoord(string value)
     */
    protected String getFrameString() {
        if (getArgs().get(0) instanceof AtomType) {
            AtomType atom = (AtomType)(getArgs().get(0));
            if (atom.getLiteral() instanceof StringType) {
                StringType st = (StringType)(atom.getLiteral());
                if (st.getValue() != null) {
                    return st.getValue();
                }
            }
        }
        // An empty string stands for either no string-literal first argument or a null literal
        // value.
        return "";
    }

    /**
     * Splits on each occurrence of delimiter and keeps empty fields: "A B" gives ["A","B"], "A  B"
     * gives ["A","","B"], " A" gives ["","A"], and "A " gives ["A",""].
     */
    private static String[] split(String line, String delimiter) {
        List<String> list = new ArrayList<String>();
        StringTokenizer st = new StringTokenizer(line, delimiter, true);
        // skip is true right after a field, so the next delimiter only ends that field; a
        // delimiter met while skip is false stands for an empty field.
        boolean skip = false;

        while (st.hasMoreTokens()) {
            String s = st.nextToken();
            if (delimiter.equals(s)) {
                if (skip) {
                    skip = false;
                    continue;
                }
                s = "";
            } else {
                skip = true;
            }
            list.add(s);
        }
        // A trailing delimiter, or empty input, leaves skip false and adds a final empty field, so
        // an empty line gives one empty element.
        if (skip) ; else {
            list.add("");
        }

        return list.toArray(new String[0]);
    }
}
