/*
 * Evaluates a two-dimensional Chebyshev expansion, one axis a coordinate x and the other an
 * integer ap shifted by offset, divided by that shifted value at each stored point. Points are
 * added one at a time; each addition widens the recorded extremes used to map both axes onto [-1,
 * 1]. The two value methods compute the same sums, one with plain doubles and one with
 * DerivativeStructure for an optimizer that needs derivatives. The parameter vector must hold
 * (xpow+1)*(opow+1) coefficients, in order with the ap index varying fastest.
 */
package jp.ac.calronor.jvo.infra.astro.spectrum;

import java.io.LineNumberReader;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import jp.ac.calronor.jvo.infra.io.JVOFileReader;
import jp.ac.calronor.jvo.infra.log.JVOLogger;

import org.apache.commons.math3.analysis.differentiation.DerivativeStructure;
import org.apache.commons.math3.analysis.differentiation.MultivariateDifferentiableVectorFunction;

public class ChebychevFunc implements MultivariateDifferentiableVectorFunction, Serializable {
    /**
     * Parallel lists: entry i of ap and entry i of x together form one point.
     */
    private List<Integer> ap;
    private List<Double>  x;
    private int offset;
    private int xpow;
    private int opow;
    /**
     * Extremes only grow in addPoint; clearPoint and removeData leave them as they were, so
     * normalization keeps the earlier range.
     */
    private double xmin = Double.MAX_VALUE;
    private double xmax = -Double.MAX_VALUE;
    private double omin = Double.MAX_VALUE;
    private double omax = -Double.MAX_VALUE;
    private double apmin = Double.MAX_VALUE;
    private double apmax = -Double.MAX_VALUE;

    
    public ChebychevFunc(int offset, int xpow, int opow) {
	super();
	JVOLogger.trace("offset= " + offset + " xpow= " + xpow + " opow= " + opow);
	this.offset = offset;
	this.xpow = xpow;
	this.opow  = opow;
	ap = new ArrayList<Integer>();
	x  = new ArrayList<Double>();
    }

    public void clearPoint(){
	ap.clear();
	x.clear();
    }
    
    public void addPoint(int ap, double[] x){
	for (int i=0; i<x.length; i++) {
	    addPoint(ap, x[i]);
	}
    }
    public void addPoint(int ap, double x){
	this.ap.add(ap);
	this.x.add(x);
	if (x < xmin) xmin = x;
	if (x > xmax) xmax = x;
	// omin and omax track the extremes of ap shifted by offset, so the second axis is normalized
	// over ap + offset.
	if (ap < apmin) { apmin = ap; omin = ap + offset; }
	if (ap > apmax) { apmax = ap; omax = ap + offset; }
    }

    public void removeData(int ap) {
	// Walks backward so removing an entry does not shift the entries still to be checked; the
	// comparison unboxes, so it matches by value.
	for (int i = this.ap.size() - 1; i >= 0; i--) {
	    if (this.ap.get(i) != ap) continue;
	    this.ap.remove(i);
	    this.x.remove(i);
	}
    }

    public double getXmin() {
	return xmin;
    }

    public double getXmax() {
	return xmax;
    }
    public double getAPmin() {
	return apmin;
    }

    public double getAPmax() {
	return apmax;
    }

    @Override
    public DerivativeStructure[] value(DerivativeStructure[] p) {
	JVOLogger.trace("value(p)");
	for (int i=0; i<p.length; i++) {
	    JVOLogger.trace("p["+i+"]= " + p[i].getValue());
	}
	    
	DerivativeStructure[] values = new DerivativeStructure[x.size()];
	double[] pm = new double[this.xpow+1];
	double[] pn = new double[this.opow+1];
	DerivativeStructure sum = null;

	if (xpow >= 0) pm[0] = 1.0D;
	if (opow >= 0) pn[0] = 1.0D;
	
	for (int i=0; i<values.length; i++){
	    double x = this.x.get(i);
	    double o = this.ap.get(i) + this.offset;

	    // Maps x linearly onto [-1, 1]: with xmin 100 and xmax 300, x = 200 becomes 0 and x = 300
	    // becomes 1.
	    double x2 = (2*x-(xmax+xmin)) / (xmax-xmin);
	    double o2 = (2*o-(omax+omin)) / (omax-omin);
	    if (xpow >= 1) pm[1] = x2;
	    if (opow >= 1) pn[1] = o2;

	    // Chebyshev polynomials by recurrence
	    for (int j=2; j<=xpow; j++){
		// Three-term recurrence T_j = 2u*T_(j-1) - T_(j-2), seeded with T_0 = 1 and T_1 = u.
		pm[j] = 2*x2*pm[j-1] - pm[j-2];
	    }
	    for (int j=2; j<=opow; j++){
		pn[j] = 2*o2*pn[j-1] - pn[j-2];
	    }

	    sum = null;
	    int index = 0;
	    // index runs j*(opow+1)+k, so with xpow = 1 and opow = 1 the four coefficients pair with
	    // T0T0, T0T1, T1T0 and T1T1.
	    for (int j=0; j <= xpow; j++){
		for(int k = 0; k <= opow; k++) {
	            if (sum == null) 
			sum = p[index].multiply(pm[j]).multiply(pn[k]);
		    else 
			sum = sum.add(p[index].multiply(pm[j]).multiply(pn[k]));
		    index++ ;
		}
	    }
	    // Each point's sum is divided by its shifted value o.
	    values[i] = sum.divide(o);
        }
	return values;
    }
    
    /**
     * Plain-double version returning one value per stored point in insertion order.
     */
    public double[] value(double[] p) {
	double[] values = new double[x.size()];
	double[] pm = new double[this.xpow+1];
	double[] pn = new double[this.opow+1];
	if(xpow >=0) pm[0] = 1;
	if(opow >=0) pn[0] = 1;
	for (int i=0; i<values.length; i++) {
	    double x = this.x.get(i);
	    double o = this.ap.get(i) + this.offset;
	    double x2 = (2*x-(xmax+xmin)) / (xmax-xmin);
	    double o2 = (2*o-(omax+omin)) / (omax-omin);
	    if (xpow >= 1) pm[1] = x2;
	    if (opow >= 1) pn[1] = o2;
	    for (int j=2; j<=xpow; j++) {
		pm[j] = 2*x2*pm[j-1] - pm[j-2];
	    }
	    for (int j=2; j<=opow; j++) {
		pn[j] = 2*o2*pn[j-1] - pn[j-2];
	    }
	    double sum = 0.0D;
	    int index = 0;
	    // calculate sum over j=0..xpow, k=0..opow of p[index]*pm[j]*pn[k]
	    for (int j = 0; j <= xpow; j++) {
		for (int k = 0; k <= opow; k++) {
		    sum = sum + p[index]*pm[j]*pn[k];
		    index++;
		}
	    }
	    values[i] = sum / o;
	}
	return values;
    }
    
    /**
     * Reads lines of space-separated ap and x, then evaluates a degree-1-by-1 expansion with
     * offset 87 and four fixed coefficients, tracing each value.
     */
    public static void main(String [] argv) throws Exception {
	ChebychevFunc f = new ChebychevFunc(87, 1, 1);
	LineNumberReader lnr = JVOFileReader.open(argv[0]);
	String line = null;
	String[] a;
	while((line = lnr.readLine()) != null){
	    a = line.split(" ");
	    int ap = Integer.parseInt(a[0]);
	    double x = Double.parseDouble(a[1]);
	    f.addPoint(ap, x);
	}
	
	double param[] = new double[4];
	param[0] = 607.9351490909091;
	param[1] = -0.5093337061585413;
	param[2] = 0.18339476520304826;
	param[3] = 0.0;
	double[] value = f.value(param);
	for (int i=0; i<value.length; i++) {
	    JVOLogger.trace(Double.valueOf(value[i]));
	}
    }

}
