/*
 * Fits amplitude and temperature of the exponential spectral model with the JMSL
 * NonlinearRegression solver. execute scales the axis by 1e-10, makes a starting guess with
 * temperature 10000 and an amplitude taken from the data, and hands BBFunction, which gives one
 * residual per observation, to the solver. Solver exceptions are logged and rethrown as
 * FittingException.
 */
package jp.ac.calronor.jvo.infra.astro.spectrum;

import com.imsl.stat.NonlinearRegression;

import jp.ac.calronor.jvo.infra.log.JVOLogger;

public class BlackbodyFitJMSL {
    
    // constructor
	public BlackbodyFitJMSL() {
    }
    
    // method to estimate amplitude and temperature by blackbody fitting
    public FitResults execute(double [][] specData) throws FittingException {
    	
    	double [] xdata = new double[specData.length];
    	double [] ydata = new double[specData.length];

    	for (int i = 0; i < specData.length; i ++) {
    		// Axis values are multiplied by 1e-10; the residuals in BBFunction use these scaled
    		// values.
    		xdata[i] = specData[i][0] * 1.0e-10;
    		ydata[i] = specData[i][1];
    	}
    	
    	// solution
    	double [] param = new double[2];
    	param[0] = 1.0;
    	param[1] = 10000.0;
    	
    	// first estimate of amplitude
    	double s = 0.0D;
    	// Averages flux over the amplitude-1 model across every point, with no positivity check.
    	for (int i = 0; i < specData.length; i ++) {
    		double y = model(param, xdata[i]);
    		s = s + specData[i][1] / y;
    	}
    	param[0] = s / specData.length;
    	
    	double [] scale = new double[2];
    	// The scale vector holds the reciprocals of the start values, so both parameters begin
    	// near 1 in scaled units.
    	scale[0] = 1.0 / param[0];
    	scale[1] = 1.0 / param[1];

    	// non linear calculation : JMSL
    	NonlinearRegression.Function f = new BBFunction(xdata, ydata);
    	NonlinearRegression fit = new NonlinearRegression(param.length);
    	fit.setGuess(param);
    	fit.setScale(scale);
    	try {
    		// Solves using BBFunction as the per-observation residual source.
    		double [] coef = fit.solve(f);
    		
        	JVOLogger.debug("coef[0] = " + coef[0]);
        	JVOLogger.debug("coef[1] = " + coef[1]);

        	FitResults fitRes = new FitResults();
    		double [][] fitModel = new double[specData.length][2];
    		for (int i = 0; i < specData.length; i++) {
    			fitModel[i][0] = xdata[i];
                fitModel[i][1] = model(coef, specData[i][0]);
    		}

            fitRes.setParam(coef);
    		
    		return fitRes;
    	}
    	catch (NonlinearRegression.TooManyIterationsException e) {
    		    // Each of the three caught exceptions is logged and rethrown with only its
    		    // message.
    		    JVOLogger.error("*** error : ", e);
    		    throw new FittingException(e.getMessage());
    	}
    	catch (NonlinearRegression.NegativeFreqException e) {
		    JVOLogger.error("*** error : ", e);
		    throw new FittingException(e.getMessage());
    	}
    	catch (NonlinearRegression.NegativeWeightException e) {
		    JVOLogger.error("*** error : ", e);
		    throw new FittingException(e.getMessage());
    	}
    }
    
    /**
     * Per-observation callback: unit frequency and weight, with the residual written to e[0].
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
    	    // Indexes outside the data, or missing arrays, return false and leave the outputs
    	    // unset.
    	    if (iobs >= xdata.length || iobs < 0) return false;
            
            // set weight and frequency
	    	// set all the weight and frequency as 1
            wt[0] = 1.0D;
            frq[0] = 1.0D;
            boolean iend = true;

			// Residual is observed minus modelled value at the scaled axis point.
			e[0] = ydata[iobs] - BlackbodyFitJMSL.model(param, xdata[iobs]);
            
            return true;
        }
    }
    
    public static double model(double [] params, double l) {
		double a = params[0];
		double t = params[1];
		
		double y = a / (Math.pow(l, 5.0D) * (Math.exp(0.0143877513D / (l * t)) - 1.0D));
		return y;
    }	

}
