/*
 * Wraps a scalar expression node and inherits all value, unit and evaluation handling from
 * SelectionItemTypeAdapt unchanged.
 */
package jp.ac.calronor.jvo.infra.adql.adapt;

import jp.ac.calronor.jvo.infra.adql.intr.ScalarExpressionType;

public class ScalarExpressionTypeAdapt extends SelectionItemTypeAdapt {
    private ScalarExpressionType expression;
    
    public ScalarExpressionTypeAdapt(ScalarExpressionType expression) {
        super(expression);
        this.expression = expression;
    }
}
