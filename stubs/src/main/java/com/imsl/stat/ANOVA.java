/*
 * Stand-in for com.imsl.stat.ANOVA of the commercial IMSL/JMSL library, which no registry serves.
 * Only the members the project calls: the analysis of variance table of a LinearRegression.
 */
package com.imsl.stat;

public class ANOVA {

    private final double dfModel;
    private final double sse;

    ANOVA(double dfModel, double sse) {
        this.dfModel = dfModel;
        this.sse = sse;
    }

    public double getDegreesOfFreedomForModel() { return dfModel; }

    public double getSumOfSquaresForError() { return sse; }
}
