/*
 * Holds the outcome of a curve fit: the data points, the model value at each x, the fitted
 * parameters with their errors, the degrees of freedom and the chi-square. Each setter stores the
 * given array reference as it is. Nothing here checks that the arrays share a length.
 */
package jp.ac.calronor.jvo.infra.astro.spectrum;

public class FitResults {

    private double[] xdata;
    private double[] ydata;
    private double[] ymodel; // fitted y[i] for each data x[i]  
    private double[] param; // fitting param
    private double[] paramErr; // fitting param error
    private int ndof; // number of degree of freedom
    /**
     * Chi-square of the fit; it stays 0.0 until setChi2 is called, just as ndof stays 0 until
     * setNdof is called.
     */
    private double chi2;

    public double[] getXData() {
        return this.xdata;
    }

    public void setXData(double[] xdata) {
        this.xdata = xdata;
    }

    public double[] getYData() {
        return this.ydata;
    }

    public void setYData(double[] ydata) {
        this.ydata = ydata;
    }

    public double[] getYModel() {
        return this.ymodel;
    }

    public void setYModel(double[] ymodel) {
        this.ymodel = ymodel;
    }

    public double[] getParam() {
        return this.param;
    }

    public void setParam(double[] param) {
        this.param = param;
    }

    public double[] getParamErr() {
        return this.paramErr;
    }

    public void setParamErr(double[] paramErr) {
        this.paramErr = paramErr;
    }

    public int getNdof() {
        return this.ndof;
    }

    public void setNdof(int ndof) {
        this.ndof = ndof;
    }

    public double getChi2() {
        return this.chi2;
    }

    public void setChi2(double chi2) {
        this.chi2 = chi2;
    }

}
