/*
 * A plain subclass of the library's Levenberg-Marquardt optimizer. It exists only to be
 * constructed with explicit tolerances and adds no behaviour of its own.
 */
package jp.ac.calronor.jvo.infra.astro.spectrum;

import org.apache.commons.math3.optimization.ConvergenceChecker;
import org.apache.commons.math3.optimization.PointVectorValuePair;
import org.apache.commons.math3.optimization.general.LevenbergMarquardtOptimizer;

/**
 * FitSpecLine で用いる Levenberg-Marquardt 法のオプティマイザ
 */
public class LMOptimizer extends LevenbergMarquardtOptimizer {

    /**
     * コンストラクタ<br>
     * 引数は LevenbergMarquardtOptimizer の6引数コンストラクタと同じ
     */
    public LMOptimizer(double initialStepBoundFactor,
                       ConvergenceChecker<PointVectorValuePair> checker,
                       double costRelativeTolerance, double parRelativeTolerance,
                       double orthoTolerance, double threshold) {
        // Passes the six arguments through unchanged and in order. Nothing is overridden, so
        // optimization runs exactly as in the library class.
        super(initialStepBoundFactor, checker,
              costRelativeTolerance, parRelativeTolerance, orthoTolerance, threshold);
    }
}
