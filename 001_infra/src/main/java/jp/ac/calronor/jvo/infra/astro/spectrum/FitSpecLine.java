/*
 * Fits wavelengths measured at (ap, pixel) points with a two-dimensional Chebyshev surface divided
 * by o = ap + offset, using a Levenberg–Marquardt optimizer. Callers add points with add and then
 * call execute. execute first runs guess, which picks an integer offset, flags outlier points and
 * whole ap values, and builds a starting parameter vector. It then optimizes the full model on the
 * unflagged points. ChebychevFunc reads the ignore lists set by guess, so targets and model
 * outputs line up only because both walk the points in index order and skip the same ones.
 */
package jp.ac.calronor.jvo.infra.astro.spectrum;

import java.io.LineNumberReader;
import java.util.ArrayList;
import java.util.List;

import jp.ac.calronor.jvo.infra.io.JVOFileReader;
import jp.ac.calronor.jvo.infra.log.JVOLogger;

import org.apache.commons.math3.analysis.differentiation.DerivativeStructure;
import org.apache.commons.math3.analysis.differentiation.MultivariateDifferentiableVectorFunction;
import org.apache.commons.math3.optimization.ConvergenceChecker;
import org.apache.commons.math3.optimization.PointVectorValuePair;
import org.apache.commons.math3.optimization.general.LevenbergMarquardtOptimizer;
import org.apache.commons.math3.stat.regression.SimpleRegression;
import org.apache.commons.math3.util.Precision;

/**
 * FitSpecLine.java
 * フイットによる特異波長の決定
 */
 
public class FitSpecLine {

    /**
     * Integer added to each ap value to give o; guess sets it during execute, and it is zero until
     * then.
     */
    private int offset;
    /**
     * Chebyshev degrees in pixel and in o; numParam is (xpow+1)*(opow+1), for example 16 for
     * degrees 3 and 3.
     */
    private int xpow;
    private int opow;
    private int numParam;

    /**
     * Running ranges updated in add; guess uses them to size its per-ap arrays and to centre and
     * scale the starting parameters.
     */
    private int apMin = Integer.MAX_VALUE;
    private int apMax = Integer.MIN_VALUE;
    private double pixMin = Double.MAX_VALUE;
    private double pixMax = Double.MIN_VALUE;

    /**
     * Parallel lists with one entry per added point, so one index names the same point in all
     * four.
     */
    private List<Integer> ap;
    private List<Double> pix;
    private List<Double> lambda;
    private List<Double> weight;

    /**
     * apIgnore holds ap values whose points are all left out of the fit; dataIgnore holds single
     * point indexes. guess replaces apIgnore on each run but only appends to dataIgnore.
     */
    private List<Integer> apIgnore;
    private List<Integer> dataIgnore;
    
    private LevenbergMarquardtOptimizer optimizer = null;
    private PointVectorValuePair result = null;
    
    public FitSpecLine(int xpow, int opow) {

	this.xpow = xpow;
	this.opow = opow;

	ap = new ArrayList<Integer>();
	pix = new ArrayList<Double>();
	lambda = new ArrayList<Double>();
	weight = new ArrayList<Double>();

	apIgnore = new ArrayList<Integer>();
	dataIgnore = new ArrayList<Integer>();

	numParam = (this.xpow + 1) * (this.opow + 1);

	// Very tight tolerances and a small first step; the Checker never reports convergence, so a
	// run ends on the optimizer's own tests or on the evaluation limit set in execute.
	double  initialStepBoundFactor = 1.0e-7;

	ConvergenceChecker<PointVectorValuePair> checker = new Checker();

	double costRelativeTolerance = 1.0e-15;
	double parRelativeTolerance = 1.0e-15;
	double orthoTolerance = 1.0e-15;
	double threshold = Precision.SAFE_MIN;

	optimizer =
	    new LMOptimizer(
		initialStepBoundFactor, checker, 
		costRelativeTolerance, parRelativeTolerance, orthoTolerance, threshold);
    }

    public int countParam() {
	return numParam;
    }

    public int getXpow() { return xpow; }
    public int getOpow() { return opow; }
	
    /**
     * No checks are made, so repeated points are kept as separate entries.
     */
    public void add(int ap, double pix, double lambda, double weight) {

	this.ap.add(ap);
	this.pix.add(pix);
	this.lambda.add(lambda);
	this.weight.add(weight);

	if (ap > apMax) { apMax = ap; }
	if (ap < apMin) { apMin = ap; }
	if (pix > pixMax) { pixMax = pix; }
	if (pix < pixMin) { pixMin = pix; }
    }
    
    public int countData() {
	if (ap == null) {
	    return 0;
	} else {
	    return ap.size();
	}
    }

    /**
     * Counts points whose ignore flag is 0; it sizes the target, weight and model-output arrays,
     * so it must be read after guess has updated the ignore lists.
     */
    private int countGoodData() {
	int count = 0;
	for (int i = 0; i < ap.size(); i++) {
	    if (getIgnoreFlag(i)==0) {
		count++;
	    }
	}
	return count;
    }
    
    public Integer getAp(int idx) {
	return ap.get(idx);
    }
    
    public int[] getAp() {
	int[] apArray = new int[ap.size()];
	for(int i=0; i<ap.size(); i++) {
	    apArray[i] = ap.get(i);
	}
	return apArray;
    }

    /**
     * Returns 1 if the point's ap value is in apIgnore or its index is in dataIgnore, else 0.
     */
    public int getIgnoreFlag(int idx) {
	int ap = getAp(idx);
	if (apIgnore.contains(ap)) {
	    return 1;
	}
	if (dataIgnore.contains(idx)) {
	    return 1;
	}
	return 0;
    }

    public int[] getIgnoreFlag() {
	int[] flagArray = new int[ap.size()];
	for(int i=0; i<ap.size(); i++) {
	    flagArray[i] = getIgnoreFlag(i);
	}
	return flagArray;
    }
    
    public Double getPix(int idx) {
    	return pix.get(idx);
    }
    
    public double[] getPix() {
	double[] pixArray = new double[pix.size()];
	for(int i=0; i<pix.size(); i++) {
	    pixArray[i] = pix.get(i);
	}
	return pixArray;
    }
    
    public Double getLambda(int idx) {
    	return getWlen(idx);
    }

    public Double getWlen(int idx) {
    	return lambda.get(idx);
    }

    public double[] getWlen() {
	double[] wlenArray = new double[lambda.size()];
	for(int i=0; i<lambda.size(); i++) {
	    wlenArray[i] = lambda.get(i);
	}
	return wlenArray;
    }
    
    public Double getWeight(int idx) {
    	return weight.get(idx);
    }
    
    public double[] getWeight() {
	double[] weightArray = new double[weight.size()];
	for(int i=0; i<weight.size(); i++) {
	    weightArray[i] = weight.get(i);
	}
	return weightArray;
    }
    
    public int getOffset() {
	return offset;
    }
    
    /**
     * Null before execute; otherwise the coefficients in the layout j*(opow+1)+k used by
     * ChebychevFunc.
     */
    public double[] getBestParam() {
	if (result == null) {
	    return null;
	}
	return result.getPoint();
    }
    
    /**
     * getChi2 and getRMS give NaN and getSigma gives null until execute has stored a result.
     */
    public double getChi2() {

	if ((optimizer != null) && (result != null)) {
	    return optimizer.getChiSquare();
	} else {
	    return Double.NaN;
	}
    }

    public double getRMS() {

	if ((optimizer != null) && (result != null)) {
	    return optimizer.getRMS();
	} else {
	    return Double.NaN;
	}
    }

    public double[] getSigma() {

	if ((optimizer != null) && (result != null)) {

	    // Passed to computeSigma as the singularity threshold used when inverting the covariance;
	    // the sigmas follow the layout of getBestParam.
	    double  threshold = 1.0e-14;
	    double[] param = result.getPoint();

	    return optimizer.computeSigma(param, threshold);
	    
	} else {

	    return null;
	}
    }

    /**
     * Returns a prediction for every added point, flagged or not: the ignore lists are swapped for
     * empty ones so ChebychevFunc.value skips nothing, then put back. Must follow execute, since
     * getBestParam is null before it.
     */
    public double[] predict() {
	    
	List apIgnore = this.apIgnore;
	List dataIgnore = this.dataIgnore;

	this.apIgnore = new ArrayList<Integer>();
	this.dataIgnore = new ArrayList<Integer>();

	// Its scaling ranges come from all points regardless of the lists, so they match those used in
	// the fit.
	ChebychevFunc func = new ChebychevFunc(offset, xpow, opow);
	
	double[] param = getBestParam();
	double[] value = func.value(param);

	this.apIgnore = apIgnore;
	this.dataIgnore = dataIgnore;
	
	return value;
    }

    /**
     * Evaluates the fitted model at any ap and pixel, scaled by the ranges of the points added so
     * far.
     */
    public double predict(int ap, double pix) {
	ChebychevFunc func = new ChebychevFunc(offset, xpow, opow);
	double[] param = getBestParam();
	double value = func.value(param, ap, pix);
	return value;
    }
    
    /**
     * guess must run before anything else because it sets offset and the ignore lists, which
     * ChebychevFunc and countGoodData both read.
     */
    public void execute() {
	
	try {
	    double[] guess = calculateInitialGuess();
	    ChebychevFunc func = new ChebychevFunc(offset, xpow, opow);

	    double[] target = new double[countGoodData()];
	    double[] weight = new double[countGoodData()];
	    
	    // Packs targets and weights in index order, skipping flagged points, the same order in
	    // which ChebychevFunc.value emits its outputs.
	    int index = 0;
	    for (int i = 0; i < countData(); i++) {
	    	if (getIgnoreFlag(i) == 0) {
		    target[index] = getLambda(i);
		    weight[index] = getWeight(i);
		    index++;
		}
	    }
	    
	    for (int i = 0; i < guess.length; i++) {
		JVOLogger.trace("guess[" + i + "]= " + guess[i]);
	    }
	    
	    // Computed only so its length can be traced below.
	    double[] value0 = func.value(guess);

	    JVOLogger.trace("ap.size()=" + ap.size());
	    JVOLogger.trace("pix.size()=" + pix.size());
	    JVOLogger.trace("lambda.size()=" + lambda.size());
	    JVOLogger.trace("value0.length=" + value0.length);
	    JVOLogger.trace("target.length=" + target.length);
	    JVOLogger.trace("weight.length=" + weight.length);

	    int maxEval = 1000000;

	    result = optimizer.optimize(maxEval, func, target, weight, guess);

	    JVOLogger.trace("number of evals = " + optimizer.getEvaluations());
	    JVOLogger.trace("max evals = " + optimizer.getMaxEvaluations());
	    
	} catch (Throwable e) {
	    throw e;
	} 
    }
    
    /**
     * Starts every coefficient at zero and fills three slots: index 0 is the constant, index 1 the
     * first-degree term in o, and index opow+1 the first-degree term in pixel. It needs xpow and
     * opow of at least 1 for these to be distinct slots.
     */
    private double[] calculateInitialGuess() {

	try {
	    double[] initialGuess = new double[countParam()];

	    int index = 0;
	    for (int i = 0; i <= xpow; i++) {
		for (int j = 0; j <= opow; j++) {
		    initialGuess[index] = 0.0;
		    index++;
		}
	    }
	    
	    double[] guess = guess();

	    initialGuess[0] = guess[0]; // wlenCenter
	    initialGuess[1] = guess[1]; // base
	    initialGuess[opow + 1] = guess[2]; // baseD
		
	    return initialGuess;
	    
	} catch (Throwable e) {
	    throw e;
	}
    }
    
    private double[] guess() {

	// One regression per ap value from apMin to apMax; values with no points keep n of 0 and are
	// skipped later.
	int numAP = apMax - apMin + 1;

	SimpleRegression[] reg = new SimpleRegression[numAP];
	XYData[] xy = new XYData[numAP];

	for (int i = 0; i < numAP; i++) {
	    reg[i] = new SimpleRegression();
	    xy[i] = new XYData();
	}

	for (int i = 0; i < ap.size(); i++) {
	    int apIndex = ap.get(i) - apMin;
	    reg[apIndex].addData(pix.get(i), lambda.get(i));
	    xy[apIndex].addData(i, pix.get(i), lambda.get(i));
	}

	for (int i = 0; i < numAP; i++) {

	    int apIndex = i;
	    
	    // Up to five clipping rounds per ap: each round drops the one unflagged point farthest
	    // from the line if it lies more than 2 residual standard deviations away, then refits.
	    for (int k = 0; k < 5; k++) {

		if (reg[apIndex].getN() > 2) {
		    
		    // Residual standard deviation with n-2 degrees of freedom, hence the n > 2 check.
		    double sig = reg[apIndex].getSumSquaredErrors() / (reg[apIndex].getN() - 2);

		    sig = Math.sqrt(sig);
		    
		    double devMax = -1.0;
		    
		    int jmax = -1;
		    for (int j = 0; j < xy[apIndex].countData(); j++) {
			if (xy[apIndex].getFlag(j) == 0) {
			    double x = xy[apIndex].getX(j);
			    double y = xy[apIndex].getY(j);
			    double y0 = reg[apIndex].predict(x);
			    double dev = Math.abs(y - y0) / sig;

			    JVOLogger.trace("ap=" + (apIndex + apMin)
					    + " x=" + x + " y=" + y
					    + " y0=" + y0 + " sig=" + sig
					    + " dev=" + dev
					    + " devMax=" + devMax
					    + " k=" + k
					    + " j=" + j + " i=" + i
					    + " n=" + reg[apIndex].getN()
					    
					);

			    if (dev > 2 && dev > devMax) {
				devMax = dev;
				jmax = j;
			    }
			}
		    }

		    // jmax = -1: 2シグマ以上の点なし
		    if (jmax < 0) { break; }

		    Integer id = xy[apIndex].getID(jmax);
		    Double x = xy[apIndex].getX(jmax);
		    Double y = xy[apIndex].getY(jmax);

		    // Flagging keeps the point out of later rounds, and its original index goes into
		    // dataIgnore so the main fit skips it too.
		    xy[apIndex].setInvalid(jmax);
		    reg[apIndex].removeData(x, y);

		    JVOLogger.trace("removed id=" + id);
		    
		    dataIgnore.add(id);
		}
	    }
	}

	FitOffset fit1 = new FitOffset();
	FitOffset fit2 = new FitOffset();

	// Each ap line is evaluated at the middle of the overall pixel range, giving one central
	// wavelength and one slope per ap.
	double pixCenter = (pixMin + pixMax) * 0.5;

	for (int i = 0; i < numAP; i++) {
	    if (reg[i].getN() > 2) {
		    
		double slope     = reg[i].getSlope();
		double intercept = reg[i].getIntercept();

		double wlenCenter = slope * pixCenter + intercept;
		double cdelt = slope;
		double ap = apMin + i;

		JVOLogger.trace("ap= " + ap + " wlenCenter= " + wlenCenter
				+ " cdlet= " + slope);
			
		fit1.addData(ap, wlenCenter);
		fit2.addData(ap, cdelt);
	    }
	}

	fit1.execute();
	fit2.execute();
		
	List<Integer> removedApList = new ArrayList<Integer>();
		
	// Up to five rounds on the slope fit. Each round removes one point lying beyond 2 standard
	// deviations, the last such index rather than the farthest, and refits; that point's ap value
	// is recorded.
	for (int j = 0; j < 5; j++) {

	    double sg = fit2.getStd();

	    int remove = -1;

	    double[] y2 = fit2.predict();
			
	    for (int i = 0; i < fit2.countData(); i++) {

		double x = fit2.getX(i);
		double y1 = fit2.getY(i);

		if (Math.abs(y1 - y2[i]) > sg * 2.0) {
		    remove = i;
		}
	    }

	    if (remove < 0) {
		break;
	    }

	    double x = fit2.getX(remove);
	    double y = fit2.getY(remove);

	    removedApList.add((int) x);
	    
	    JVOLogger.trace("remove " + x + " " + y
			    + " " + y2[remove]);
	    
	    fit2.removeData(remove);
	    fit2.execute();
	}

	// Same clipping on the central-wavelength fit; an ap dropped by either fit ends up in
	// apIgnore, though each fit keeps its own remaining points.
	for (int j = 0; j < 5; j++) {

	    double sg = fit1.getStd();

	    int remove = -1;

	    double[] y2 = fit1.predict();
			
	    for (int i = 0; i < fit1.countData(); i++) {

		double x = fit1.getX(i);
		double y1 = fit1.getY(i);

		if (Math.abs(y1 - y2[i]) > sg * 2.0) {
		    remove = i;
		}
	    }

	    if (remove < 0) {
		break;
	    }

	    double x = fit1.getX(remove);
	    double y = fit1.getY(remove);

	    removedApList.add((int) x);
	    
	    JVOLogger.trace("remove " + x + " " + y
			    + " " + y2[remove]);
	    
	    fit1.removeData(remove);
	    fit1.execute();
	}

	apIgnore = removedApList;

	// Element 1 of each FitOffset parameter set is an offset estimate. The two are averaged with
	// inverse-variance weights and rounded: for 30.2 ± 0.5 and 30.8 ± 1.0 the weights are 4 and 1,
	// giving 30.32 and an offset of 30.
	double offset1 = fit1.getBestParam()[1];
	double offset2 = fit2.getBestParam()[1];

	double sg1 = fit1.getSigma()[1];
	double sg2 = fit2.getSigma()[1];

	double wei1 = 1.0 / (sg1 * sg1);
	double wei2 = 1.0 / (sg2 * sg2);

	double offset = (wei1 * offset1 + wei2 * offset2) / (wei1 + wei2);

	this.offset = (int) Math.floor(offset + 0.5);

	JVOLogger.trace("offset1 = " + offset1 + " +- " + sg1);
	JVOLogger.trace("offset2 = " + offset2 + " +- " + sg2);
	JVOLogger.trace("offset  = " + offset);

	// Refits central wavelength and slope against 1/o with the chosen offset, using only the ap
	// values that survived clipping.
	SimpleRegression fit3 = new SimpleRegression();
	SimpleRegression fit4 = new SimpleRegression();

	for (int i = 0; i < fit1.countData(); i++) {
	    double x = 1.0 / (fit1.getX(i) + this.offset);
	    double y = fit1.getY(i);
	    fit3.addData(x, y);
	}
    	     

	for (int i = 0; i < fit2.countData(); i++) {
	    double x = 1.0 / (fit2.getX(i) + this.offset);
	    double y = fit2.getY(i);
	    fit4.addData(x, y);
	}

	double[] guess = new double[3];

	// o at the middle ap value, where the starting coefficients are taken.
	double oCenter = (apMax + apMin) / 2.0 + this.offset;

	double wlenCenter = fit3.predict(1.0 / oCenter);

	// Wavelength times o at the centre gives the constant term, because the model output is the
	// surface divided by o.
	guess[0] = wlenCenter * oCenter;

	// fit3 gives wavelength = b1 + slope/o, so wavelength*o changes by b1 per unit of o; times
	// half the ap range, this becomes the first-degree coefficient in scaled o.
	double b1 = fit3.getIntercept();
	guess[1] = (apMax - apMin) / 2.0 * b1;

	double a2 = fit4.getSlope();
	double b2 = fit4.getIntercept();

	// fit4 gives pixel slope*o = a2 + b2*o, the pixel derivative of wavelength*o; times half the
	// pixel range, this becomes the first-degree coefficient in scaled pixel.
	guess[2] = (a2 + b2 * oCenter) * (pixMax - pixMin) / 2.0;
	
	return guess;
    }

    /**
     * Logs each iteration and returns false every time, so it never ends the optimization itself.
     */
    public class Checker implements ConvergenceChecker<PointVectorValuePair> {

	@Override
	public boolean converged(int iteration, PointVectorValuePair previous,
				 PointVectorValuePair current) {

	    JVOLogger.trace("iteration=" + iteration);

	    return false;
	}
    }
    
    /**
     * Per-ap working data for clipping: original point index, pixel, wavelength, and a flag that
     * is 0 while in use and 1 once clipped.
     */
    public static class XYData {

	private List<Integer> id = new ArrayList<Integer>();
	private List<Double> x = new ArrayList<Double>();
	private List<Double> y = new ArrayList<Double>();
	private List<Integer> flag = new ArrayList<Integer>();

	public void addData(int id, double x, double y) {
	    this.id.add(id);
	    this.x.add(x);
	    this.y.add(y);
	    flag.add(0);
	}

	public int countData() { return x.size(); }
	public Integer getID(int ind) { return id.get(ind); }
	public Double getX(int ind) { return x.get(ind); }
	public Double getY(int ind) { return y.get(ind); }
	public Integer getFlag(int ind) { return flag.get(ind); }
	public void setInvalid(int ind) { flag.set(ind, 1); }

    }    
    
    /**
     * Model handed to the optimizer; as an inner class it reads the enclosing point lists and
     * ignore lists at each call.
     */
    public class ChebychevFunc implements MultivariateDifferentiableVectorFunction {

	private int offset;
	private int xpow;
	private int opow;
	private double xmin = Double.MAX_VALUE;
	private double xmax = -Double.MAX_VALUE;
	private double omin = Double.MAX_VALUE;
	private double omax = -Double.MAX_VALUE;
	private double apmin = Double.MAX_VALUE;
	private double apmax = -Double.MAX_VALUE;
	
	public ChebychevFunc(int offset, int xpow, int opow) {

	    this.offset = offset;

	    this.xpow = xpow;
	    this.opow = opow;

	    // Ranges span all added points, flagged or not. At least two distinct pixel values and two
	    // distinct ap values are needed, or the scaling below divides by zero.
	    for (int i = 0; i < countData(); i++) {
		double x = getPix(i);
		int ap = getAp(i);
		
		if (x < xmin) { xmin = x; }
		if (x > xmax) { xmax = x; }
		if (ap < apmin) { apmin = ap; omin = (double) ap + (double) offset; }
		if (ap > apmax) { apmax = ap; omax = (double) ap + (double) offset; }
	    }
	}

	public double getXmin() { return xmin; }
	public double getXmax() { return xmax; }
	public double getAPmin() { return apmin; }
	public double getAPmax() { return apmax; }
	public double getOmin() { return omin; }
	public double getOmax() { return omax; }
	
	// MultivariateDifferentiableVectorFunction 用 value メソッド
	public DerivativeStructure[] value(DerivativeStructure[] p) {

	    // Same model as value(double[]), but computed on DerivativeStructure, so the optimizer
	    // gets the Jacobian along with the values.
	    JVOLogger.trace("value(p)");
	    
	    for (int i = 0; i < p.length; i++) {
		JVOLogger.trace("p[" + i + "]= " + p[i].getValue());
	    }
	    
	    DerivativeStructure[] values = new DerivativeStructure[countGoodData()];

	    double[] pm = new double[xpow + 1];
	    double[] pn = new double[opow + 1];

	    DerivativeStructure sum = null;
	    
	    if (xpow >= 0) pm[0] = 1.0;
	    if (opow >= 0) pn[0] = 1.0;
	    
	    int index = 0;
	    for (int i = 0; i < countData(); i++) {

		if (getIgnoreFlag(i) == 1) {
		    continue;
		}

		double x = getPix(i);
		double o = (double) getAp(i).intValue() + (double) offset;

		// Maps pixel and o onto [-1, 1]: with xmin 0 and xmax 2000, pixel 1500 gives 0.5.
		double x2 = (2.0 * x - (xmax + xmin)) / (xmax - xmin);
		double o2 = (2.0 * o - (omax + omin)) / (omax - omin);

		if (xpow >= 1) { pm[1] = x2; }
		if (opow >= 1) { pn[1] = o2; }
		
		// Chebyshev recurrence T_j = 2t*T_{j-1} - T_{j-2}; at t = 0.5, T_2 is -0.5.
		for(int j = 2; j <= xpow; j++) {
		    pm[j] = 2.0 * x2 * pm[j-1] - pm[j-2];
		}
		for(int j = 2; j <= opow; j++) {
		    pn[j] = 2.0 * o2 * pn[j-1] - pn[j-2];
		}

		sum = null;
			    
		// The parameter index runs j*(opow+1)+k, matching calculateInitialGuess.
		int index2 = 0;
		for(int j = 0; j <= xpow; j++) {
		    for(int k = 0; k <= opow; k++) {

			if (sum == null) {
			    sum = p[index2].multiply(pm[j]).multiply(pn[k]);
			} else {
			    sum = sum.add(p[index2].multiply(pm[j]).multiply(pn[k]));
			}
			index2++;
		    }
		}

		// Dividing by o means the surface itself models wavelength times o.
		values[index] = sum.divide(o);

		index++;
		
	    }
	    return values;
	}

	/**
	 * Plain-number version used by predict; it outputs only unflagged points, in index order.
	 */
	public double[] value(double[] p) {

	    JVOLogger.trace("value(p)");
	    
	    double[] values = new double[countGoodData()];

            double[] pm = new double[xpow + 1];
	    double[] pn = new double[opow + 1];
	    
	    if (xpow >= 0) pm[0] = 1.0;
	    if (opow >= 0) pn[0] = 1.0;
	    
	    int index = 0;
	    for (int i = 0; i < countData(); i++) {
		
		if (getIgnoreFlag(i) == 1) {
		    continue;
		}

		double x = getPix(i);
		double o = (double) getAp(i).intValue() + (double) offset;

		double x2 = ( x * 2.0 - (xmax + xmin)) / (xmax - xmin);
		double o2 = ( o * 2.0 - (omax + omin)) / (omax - omin);

		if (xpow >= 1) { pm[1] = x2; }
		if (opow >= 1) { pn[1] = o2; }
		
		for(int j = 2; j <= xpow; j++) {
		    pm[j] = x2 * 2.0 * pm[j-1] - pm[j-2];
		}
		for(int j = 2; j <= opow; j++) {
		    pn[j] = o2 * 2.0 * pn[j-1] - pn[j-2];
		}

		double sum = 0.0;
			    
		int index2 = 0;
		for(int j = 0; j <= xpow; j++) {
		    for(int k = 0; k <= opow; k++) {

			sum += p[index2] * pm[j] * pn[k];

			index2++;
		    }
		}

		values[index] = sum / o;
		index++;
	    }
	    return values;
	}

	/**
	 * Evaluates one point without reading the point lists or ignore flags.
	 */
	public double value(double[] p, int ap, double pix) {
	    
	    double[] pm = new double[xpow + 1];
	    double[] pn = new double[opow + 1];
	    
	    if (xpow >= 0) pm[0] = 1.0;
	    if (opow >= 0) pn[0] = 1.0;
	    
	    int index = 0;
	    
	    double x = pix;
	    double o = (double) ap + (double) offset;
	    
	    double x2 = ( x * 2.0 - (xmax + xmin)) / (xmax - xmin);
	    double o2 = ( o * 2.0 - (omax + omin)) / (omax - omin);
	    
	    if (xpow >= 1) { pm[1] = x2; }
	    if (opow >= 1) { pn[1] = o2; }
		
	    for(int j = 2; j <= xpow; j++) {
		pm[j] = x2 * 2.0 * pm[j-1] - pm[j-2];
	    }
	    for(int j = 2; j <= opow; j++) {
		pn[j] = o2 * 2.0 * pn[j-1] - pn[j-2];
	    }

	    double sum = 0.0;
			    
	    int index2 = 0;
	    for(int j = 0; j <= xpow; j++) {
		for(int k = 0; k <= opow; k++) {
		    
		    sum += p[index2] * pm[j] * pn[k];
		    
		    index2++;
		}
	    }

	    double values = sum / o;
	    
	    return values;
	}
	
    }

    /**
     * Reads lines of ap, pixel and wavelength separated by single spaces from the file named
     * first, fits with degrees 3 and 3 and unit weights, and logs each point's measured and
     * predicted wavelength with its ignore flag.
     */
    static public void main(String[] argv) throws Exception {

	FitSpecLine fit = new FitSpecLine(3, 3);

	LineNumberReader reader = JVOFileReader.open(argv[0]);

	String line = null;
	while ((line = reader.readLine()) != null) {

	    String[] fields = line.split(" ");
	    int ap = Integer.parseInt(fields[0]);
	    double pix = Double.parseDouble(fields[1]);
	    double wlen = Double.parseDouble(fields[2]);

	    fit.add(ap, pix, wlen, 1.0);
	}

	fit.execute();

	double[] param = fit.getBestParam();

	for (int i = 0; i < param.length; i++) {
	    JVOLogger.trace("param[" + i + "]= " + param[i]);
	}

	double[] value = fit.predict();

	int[] ap = fit.getAp();
	double[] pix = fit.getPix();
	double[] wlen = fit.getWlen();

	JVOLogger.trace("value.length=" + value.length);
	JVOLogger.trace("ap.length=" + ap.length);
	JVOLogger.trace("pix.length=" + pix.length);
	JVOLogger.trace("wlen.length=" + wlen.length);

	for (int i = 0; i < ap.length; i++) {

	    StringBuffer sb = new StringBuffer();

	    sb	.append("ap= " + ap[i])
		.append(" pix= " + pix[i])
		.append(" wlen= " + wlen[i])
		.append(" wlenPredict= " + value[i])
		.append(" ignore= " + fit.getIgnoreFlag(i));
	    
	    JVOLogger.trace(sb.toString());
	}
    }
}
