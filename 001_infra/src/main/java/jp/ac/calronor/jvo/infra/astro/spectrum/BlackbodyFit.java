/*
 * Fits a two-parameter model, amplitude and temperature, to a sampled spectrum given as rows of
 * axis value and flux, with a hand-written downhill simplex inside a residual-clipping loop. Each
 * outer pass evaluates the model at the current solution and takes the RMS of the residuals over
 * the points kept by the previous pass. It then keeps the points whose residual lies inside a band
 * scaled by that RMS and runs up to 1000 simplex steps on those points. The simplex is rebuilt
 * from the solution at the start of every pass. Only the parameter pair is placed in the returned
 * FitResults.
 */
package jp.ac.calronor.jvo.infra.astro.spectrum;

import jp.ac.calronor.jvo.infra.log.JVOLogger;

public class BlackbodyFit {
    
    // constructor
    public BlackbodyFit() {
    }
    
    // method to estimate amplitude and temperature by blackbody fitting
    public static  FitResults execute(double [][] specData, double initTemp, int maxItr, double uppLim, double lowLim) {
        // specData is assumed to be spectral data
        // [n][0] : axis
        // [n][1] : flux

        // make a data to be used.
        int maxitr = maxItr;
        // Caps the simplex steps within a single clipping pass; the outer pass count comes from
        // maxItr.
        int maxsimplex = 1000;
        double upperLimit = uppLim;
        double lowerLimit = lowLim;
        
        // original data
        int orgDataSize = specData.length;
        // Working copy of the first two columns, so later steps never read specData again.
        double [][] data = new double[orgDataSize][2];
            for (int i = 0; i < orgDataSize; i ++) {
                data[i][0] = specData[i][0];
                data[i][1] = specData[i][1];
            }

        
        // solution data
        double [] sol = new double[2];
        sol[0] = 1.0D;
        sol[1] = initTemp;
        JVOLogger.debug("it = " + initTemp);
        
        // first estimation of amplitude
        int count = 0;
        // The initial amplitude is the mean of flux divided by the model at amplitude 1, taken
        // only over points where that model is positive; NaN also fails the y > 0 test and is
        // skipped.
        double s = 0.0D;
        for (int i = 0;  i < specData.length; i++) {
            double y = BlackbodyProf(sol, specData[i][0]);
            if (y > 0.0) {
                s = s + specData[i][1] / y;
                count += 1;
            }
        }

        JVOLogger.debug("s = " + s);
        JVOLogger.debug("count = " + count);
        JVOLogger.debug("specData.length = " + specData.length);
        sol[0] = s / (count + 0.0D);
        JVOLogger.debug("sol[0] = " + sol[0]);

        // diference from model and data
        double [] diffs = new double[2];

        // data to fit
        double [][] useData = new double[orgDataSize][2];
        
        // data to compare
        double [][] fitData = new double[orgDataSize][2];
       
        // deviation between model and data
        double [] deltaY = new double[orgDataSize];

        // Marks the points that were inside the band on the previous pass; all start true, so the
        // first RMS covers every point.
        boolean [] useFlag = new boolean[orgDataSize];

        // copy original data for compare, and setup deltaY
        for (int i = 0; i < orgDataSize; i++) {
            fitData[i][0] = data[i][0];
            fitData[i][1] = data[i][1];
                
            useData[i][0] = data[i][0];
            useData[i][1] = data[i][1];

            deltaY[i] = 0.0D;
            useFlag[i] = true;
        }
        
        // do iteration
        for (int m = 0; m < maxitr; m++) {

            // calc sigma_y
            int ud = 0;
            double sDeltaY2 = 0.0D;
            // Recomputes the model and the residual for every point, including rejected ones, so a
            // point can re-enter the band on a later pass.
            for (int k = 0; k < orgDataSize; k++) {

                // model data for compalison
                fitData[k][1] = BlackbodyProf(sol, data[k][0]);
                
                // calc diff of original data and model
                deltaY[k] = data[k][1] - fitData[k][1];

                if (useFlag[k]) {
                    sDeltaY2 = sDeltaY2 + deltaY[k] * deltaY[k];
                    ud ++;
                }
            }
            // RMS of the residuals over the flagged points only.
            double sigmaY = Math.sqrt(sDeltaY2 / ud);
            
            int datasize = 0;
            int n = 0;
            for (int k = 0; k < orgDataSize; k++) {

                // Both bounds are strict and signed: with sigmaY 2, upperLimit 4 and lowerLimit
                // -2.5, a point is kept when its residual is between -5 and 8. Kept points are
                // packed at the front of useData, and entries past n keep values from earlier
                // passes but are never read.
                if (deltaY[k] < upperLimit*sigmaY && deltaY[k] > lowerLimit*sigmaY) {
                    useData[n][0] = data[k][0];
                    useData[n][1] = data[k][1];
                    n = n + 1;
                    useFlag[k] = true;
                } else {
                    useFlag[k] = false;
                }
            }
            datasize = n;
                        
            // Starts far above eps so the simplex loop always runs at least once.
            double deltaT = 10000000000.0D;
            double eps = 0.000000001D;
            // Three vertices: the current solution, the same with amplitude raised by 1%, and the
            // same with temperature raised by 1%.
            double [][] v = new double[3][2];
            v[0][0] = sol[0];
            v[0][1] = sol[1];
            v[1][0] = sol[0] * 1.01D;
            v[1][1] = sol[1];
            v[2][0] = sol[0];
            v[2][1] = sol[1] * 1.01D;
            double [] vt = new double[2];
            double [] vr = new double[2];
            double [] ve = new double[2];
            double [] vc = new double[2];
            double [] chi2 = new double[3];
            double chi2r = 0.0D;
            double chi2e = 0.0D;
            // alpha scales the reflection, beta the contraction and gamma the expansion.
            double alpha = 2.0D;
            double beta = 0.5D;
            double gamma = 2.0D;

            // Nelder-Mead simplex method
            int simplexitr = 0;
            while ((deltaT > eps) && (simplexitr < maxsimplex)) {
                // Sum of squared residuals over the kept points for each vertex.
                for (int i = 0; i < 3; i++) {
                    chi2[i] = 0.0D;
                    for (int j = 0; j < datasize; j++) {
                        chi2[i] = chi2[i] + Math.pow(useData[j][1] - BlackbodyProf(v[i], useData[j][0]), 2.0D);
                    }
                }
                
                // After these three compare-and-swap steps the chi-square values are in descending
                // order, so v[0] is the worst vertex and v[2] the best.
                if (chi2[0] < chi2[1]) {
                    for (int j = 0; j < 2; j++) {
                        vt[j] = v[0][j];
                        v[0][j] = v[1][j];
                        v[1][j] = vt[j];
                    }
                    double ct = chi2[0];
                    chi2[0] = chi2[1];
                    chi2[1] = ct;
                }
                if (chi2[0] < chi2[2]) {
                    for (int j = 0; j < 2; j++) {
                        vt[j] = v[0][j];
                        v[0][j] = v[2][j];
                        v[2][j] = vt[j];
                    }
                    double ct = chi2[0];
                    chi2[0] = chi2[2];
                    chi2[2] = ct;
                }
                if (chi2[1] < chi2[2]) {
                    for (int j = 0; j < 2; j++) {
                        vt[j] = v[1][j];
                        v[1][j] = v[2][j];
                        v[2][j] = vt[j];
                    }
                    double ct = chi2[1];
                    chi2[1] = chi2[2];
                    chi2[2] = ct;
                }
                // Reflects the worst vertex through the midpoint c of the other two as 3c - 2w:
                // with c = 10 and w = 8 in one coordinate, the result is 14.
                for (int j = 0; j < 2; j++)
                    vr[j] = (1.0D + alpha) * 0.5D * (v[1][j] + v[2][j]) - alpha * v[0][j];
                chi2r = 0.0D;
                for (int j = 0; j < datasize; j++)
                    chi2r = chi2r + Math.pow(useData[j][1] - BlackbodyProf(vr, useData[j][0]), 2.0D);

                    
                // Only a reflection better than the best vertex is accepted; it is then stretched
                // to 2vr - c, and the lower-chi-square of the two replaces the worst vertex.
                if (chi2r < chi2[2]) {
                    for (int j = 0; j < 2; j++) {
                        ve[j] = gamma * vr[j] + (1.0D - gamma) * 0.5D * (v[1][j] + v[2][j]);
                    }
                    chi2e = 0.0D;
                    for (int k = 0; k < datasize; k++) {
                        chi2e = chi2e + Math.pow(useData[k][1] - BlackbodyProf(ve, useData[k][0]), 2.0D);
                    }
                    if (chi2e < chi2r) {
                        for (int j = 0; j < 2; j++) {
                            v[0][j] = ve[j];
                        }
                    } else {
                        for (int j = 0; j < 2; j++) {
                            v[0][j] = vr[j];
                        }
                    }
                }
                else {
                    // In every other case the worst vertex moves halfway toward the midpoint of
                    // the other two.
                    for (int j = 0; j < 2; j++) {
                        v[0][j] = beta * v[0][j] + (1.0D - beta) * 0.5D * (v[1][j] + v[2][j]);
                    }
                }
                // The solution takes the vertex that was just moved, which is not necessarily the
                // best one.
                sol[0] = v[0][0];
                sol[1] = v[0][1];
                // Stops once the temperatures of the moved vertex and the best vertex agree to a
                // relative 1e-9; if the moved temperature is zero this becomes infinite or NaN and
                // only the step cap ends the loop.
                deltaT = Math.abs((v[0][1] - v[2][1]) / v[0][1]);
                simplexitr ++;
            }
        }
        JVOLogger.debug("amp = " + sol[0]);
        JVOLogger.debug("temp = " + sol[1]);
        
        // make a model data to return
        for (int k = 0; k < orgDataSize; k++) {
            // Fills the model curve at the original axis values using the final parameters.
            fitData[k][1] = BlackbodyProf(sol, fitData[k][0]);
        }

        FitResults fitRes = new FitResults();
        fitRes.setParam(sol);

        return fitRes;
    }

    // calculate model spectrum
    public static double model(double [] params, double l) {
        double a = params[0];
        double t = params[1];
        // Same exponential form as BlackbodyProf but without its constant factor and with only l
        // raised to the fifth power; it logs every evaluation.
        double y = a / (Math.pow(l, 5) * (Math.exp(0.0143877513D / (l * t)) - 1.0D));
        JVOLogger.debug("lambda = " + l + ", y = " + y + ", a = " + a + ", t = " + t); 
        return y;
    }

    // calculate model spectrum
    private static double BlackbodyProf(double [] params, double l) {
        double a = params[0];
        double t = params[1];
        // The model used by the fit: amplitude times a fixed factor over (l*t)^5 times
        // (exp(k/(l*t)) - 1), where k is the constant in the exponent.
        double y = a * 3.7417714E-16D / (Math.pow(l * t, 5) * (Math.exp(0.0143877513D / (l * t)) - 1.0D));
        return y;
    }

    public static void main(String [] argv) throws Exception {
        // Row 0 of the read table holds the axis and row 1 the flux; the first two columns of each
        // row are skipped.
        String [][] dataStr = FitsSpectralDataReader.read(argv[0]);
        double [][] data = new double[dataStr[0].length - 2][2];
        for (int i = 2; i < dataStr[0].length; i ++) {
            // Axis values are multiplied by 1e-10 before fitting.
            data[i-2][0] = Double.parseDouble(dataStr[0][i]) * 1.0e-10;
            // NaN flux becomes 0 so it cannot turn the sums in execute into NaN.
            data[i-2][1] = (Double.isNaN(Double.parseDouble(dataStr[1][i]))) ? 0.0D : Double.parseDouble(dataStr[1][i]);
        }
        BlackbodyFit op = new BlackbodyFit();
        // Starts from temperature 10000 and runs three clipping passes with the band from -2.5 to
        // 4 times the RMS.
        op.execute(data, 10000.0D, 3, 4.0D, -2.5D);
    }

}
