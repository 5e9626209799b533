/*
 * Fits amplitude and temperature of the same exponential spectral model with the Commons Math
 * Levenberg-Marquardt optimizer. execute derives a starting amplitude from the data, then passes
 * DMVFuncBB, which supplies model values and an analytic Jacobian from JacobianForBB over one
 * shared wavelength array, to the optimizer with unit weights. Optimizer and evaluation failures
 * are logged and rethrown as FittingException. BBFunction adapts the residual to the JMSL
 * regression interface using the model in BlackbodyFitJMSL.
 */
package jp.ac.calronor.jvo.infra.astro.spectrum;

import com.imsl.stat.NonlinearRegression;

import jp.ac.calronor.jvo.infra.log.JVOLogger;

import org.apache.commons.math.FunctionEvaluationException;
import org.apache.commons.math.analysis.DifferentiableMultivariateVectorialFunction;
import org.apache.commons.math.analysis.MultivariateMatrixFunction;
import org.apache.commons.math.optimization.OptimizationException;
import org.apache.commons.math.optimization.VectorialPointValuePair;
import org.apache.commons.math.optimization.general.LevenbergMarquardtOptimizer;

public class BlackbodyFitCommons {
	
	// constructor
	public BlackbodyFitCommons() {
	}
	
	// method to estimate amplitude and temperature by blackbody fitting
	public FitResults execute(double [][] specData, double initTemp) throws FittingException {
	
	    double [] xdata = new double[specData.length];
	    double [] ydata = new double[specData.length];
	    // Every observation gets weight 1, so the fit is an unweighted least squares.
	    double [] weight = new double[specData.length];
		
	    for (int i = 0; i < specData.length; i++) {
		xdata[i] = specData[i][0];
		ydata[i] = specData[i][1];
		weight[i] = 1.0D;
	    }
		
		// first estimate of amplitude
	    double s = 0.0D;
	    // solution data
	    double [] param = new double[2];
	    param[0] = 1.0D;
	    param[1] = initTemp;
	    
	    int nsum = 0;
	    // Averages data over model at amplitude 1 across points where that model is positive; nsum
	    // counts them.
	    for (int i = 0; i < specData.length; i++) {
		double y = model(param, specData[i][0]);
		JVOLogger.debug("y = " + y + ", data = " + specData[i][1]);
		if (y > 0.0D) {
                    s = s + specData[i][1] / y;
                    nsum ++;
		}
	    }
	    param[0] = s / nsum;
	    JVOLogger.debug("nsum = " + nsum);
	    JVOLogger.debug("coef[0] = " + param[0]);

        try {
            // non linear calculation : Apache math
            DifferentiableMultivariateVectorialFunction f = new DMVFuncBB(xdata);
            // Runs with the optimizer's default settings; only its iteration limit is logged
            // afterwards.
            LevenbergMarquardtOptimizer op = new LevenbergMarquardtOptimizer();
            // ydata is the target vector; param is the start point, whose amplitude comes from the
            // loop above.
            VectorialPointValuePair result = op.optimize(f, ydata, weight, param);
            double [] coef = result.getPoint();

            JVOLogger.debug("coef[0] = " + coef[0]);
            JVOLogger.debug("coef[1] = " + coef[1]);
            JVOLogger.debug("maxIter = " + op.getMaxIterations());

            FitResults fitRes = new FitResults();
            double [][] fitModel = new double[specData.length][2];
            for (int i = 0; i < specData.length; i++) {
                fitModel[i][0] = xdata[i];
                fitModel[i][1] = model(coef, specData[i][0]);
                JVOLogger.debug("model = " + fitModel[i][1]);
            }

            fitRes.setParam(coef);

            return fitRes;
        }
	    catch (FunctionEvaluationException e) {
		// Each caught exception is logged with its stack trace and rethrown as FittingException
		// carrying only the message.
		JVOLogger.error("*** error : ", e);
		throw new FittingException(e.getMessage());
	    }
		catch (OptimizationException e) {
		JVOLogger.error("*** error : ", e);
		throw new FittingException(e.getMessage());
	    }
		catch (IllegalArgumentException e) {
		JVOLogger.error("*** error : ", e);
		throw new FittingException(e.getMessage());
	    }
	}
	
	/**
	 * JMSL callback for one observation: it fills unit frequency and weight and writes the
	 * residual into e[0].
	 */
	public class BBFunction implements NonlinearRegression.Function {
        private double[] xdata;
        private double[] ydata;
        
        public BBFunction(double [] xdata, double [] ydata) {
            this.xdata = xdata;
            this.ydata = ydata;
        }
        
        public boolean f(double [] param, int iobs, double [] frq, double [] wt, double [] e) {
    	    if (xdata == null || ydata == null) return false;
    	    // An out-of-range observation index or missing arrays returns false without touching
    	    // the output arrays.
    	    if (iobs >= xdata.length || iobs < 0) return false;
            
            // set weight and frequency
	    	// set all the weight and frequency as 1
            wt[0] = 1.0D;
            frq[0] = 1.0D;
            boolean iend = true;

			// Residual is data minus the BlackbodyFitJMSL model, not this class's model.
			e[0] = ydata[iobs] - BlackbodyFitJMSL.model(param, xdata[iobs]);
            
            return true;
        }
	}
	
	/**
	 * Vector function over the fixed wavelength array; value and jacobian share that array, so its
	 * length sets the residual count.
	 */
	private class DMVFuncBB implements DifferentiableMultivariateVectorialFunction{

		private double[] lambda;
		private MultivariateMatrixFunction jacobian = null;

	    public DMVFuncBB(double[] lambda) {
		this.lambda = lambda;
		this.jacobian = new JacobianForBB(lambda);
	    }

	    public MultivariateMatrixFunction jacobian() {
		return jacobian;
	    }

		/* (非 Javadoc)
		 * @see org.apache.commons.math.analysis.MultivariateVectorialFunction#value(double[])
		 */
		public double[] value(double[] params) throws FunctionEvaluationException,
				IllegalArgumentException {

		double y [] = new double[lambda.length];

		double a = params[0];
		double t = params[1];
		// Non-positive amplitude or temperature yields an all-zero prediction instead of
		// evaluating the logarithms and exponentials.
		if (a <= 0.0D || t <= 0.0D) {
		    for (int i = 0; i < y.length; i ++) {
			y[i] = 0.0D;
		    }
		    return y;
		}
		
		for (int i = 0; i <  y.length; i ++) {
		    y[i] = model(params, lambda[i]);
		}
		return y;
	    }
	}

	/**
	 * For each wavelength, column 0 is the derivative by amplitude, 1/(x^5(e^u - 1)), and column 1
	 * the derivative by temperature, a*b*e^u/(x^6 t^2 (e^u - 1)^2), with u = b/(x*t).
	 */
	private class JacobianForBB implements MultivariateMatrixFunction { 

		private double[] lambda;

		public JacobianForBB(double[] lambda) {
	    	this.lambda = lambda;
	    }
	
		// partial derivatives of the model by amplitude and temperature, computed in log space
		public double[][] value(double[] params) 
							throws FunctionEvaluationException,	IllegalArgumentException {
		
		double a = params[0];
		double t = params[1];
		double b = 0.0143877513D;

		double[][] y = new double[this.lambda.length][params.length];

		if (a <= 0.0D || t <= 0.0D) {
		    for (int i = 0; i < this.lambda.length; i ++) {
			y[i][0] = 0.0D;
			y[i][1] = 0.0D;
		    }
		    return y;
		}

		for (int i = 0; i < this.lambda.length; i++) {
		    double x = this.lambda[i];
		    // tmp is u; the branch below decides whether e^u - 1 may be replaced by e^u.
		    double tmp = b / (x * t);
		    // For u above 10, e^u - 1 differs from e^u by under 0.005%, so both derivatives reduce
		    // to a single exponential of a sum of logarithms and e^u is never formed.
		    if (tmp > 10.0D) {
			{
				double tmp2 = -5.0D * Math.log(x) - tmp;

				y[i][0] = Math.exp(tmp2);}
			    {
				// Large-u form: a*b/(x^6 t^2) times e^-u.
				double tmp2 = Math.log(a) + Math.log(b) - 6.0D * Math.log(x) - 2.0D * Math.log(t) - tmp;
				y[i][1] = Math.exp(tmp2);
			    }
			}
			else {
			    {
				// Exact form of the amplitude derivative, computed through the logarithm and then
				// negated.
				double tmp2 = 5.0D * Math.log(x) + Math.log(Math.exp(tmp) - 1.0D);

				y[i][0] = Math.exp(-tmp2);
			    }
			    {
				// Exact temperature derivative: the product and quotient are summed as logarithms
				// and exponentiated once.
				double tmp2 = Math.log(a) + Math.log(b) - 6.0D * Math.log(x) - 2.0D * Math.log(t) + tmp - 2.0D * Math.log(Math.exp(tmp) - 1.0D);

				y[i][1] = Math.exp(tmp2);
			    }

			}
		    }
		return y;
        }
    }

    public static double model(double [] params, double l) {
		double a = params[0];
		double t = params[1];
		// Model a / (l^5 (exp(b/(l*t)) - 1)) with b = 0.0143877513; execute, DMVFuncBB and main
		// all evaluate through it.
		double y = a / (Math.pow(l, 5.0D) * (Math.exp(0.0143877513D / (l * t)) - 1.0D));
		return y;
    }	

	public static void main(String [] argv) throws Exception{

    	BlackbodyFitCommons op = new BlackbodyFitCommons();
		
    	// Builds 1000 exact model points at x = 1000, 2000, ..., 1000000 with a = 10 and t = 2000.
    	int n = 1000;
    	double [][] data = new double[n][2];
    	double [] para = new double[2];
    	para[0] = 10.0;
    	para[1] = 2000.0;
    	for (int i = 0; i < n; i++) {
    		data[i][0] = 1000.0D * (i + 1);
    		data[i][1] = model(para, data[i][0]);
    	}
    	// Starts the fit from 2100 so the optimizer has to recover the temperature used to build
    	// the data.
    	para[1] = 2100.0D;
    	FitResults result = op.execute(data, para[1]);

    	JVOLogger.debug("a  = " + result.getParam()[0]);
    	JVOLogger.debug("t  = " + result.getParam()[1]);
	}
}
