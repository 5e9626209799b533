/*
 * Function-call node of an ADQL expression tree holding a function name and a list of argument
 * expressions; string rendering is done by a FunctionTypeAdapt built around this object.
 */
package jp.ac.calronor.jvo.infra.adql.v1_0.impl;

import java.util.ArrayList;
import java.util.List;

import jp.ac.calronor.jvo.infra.adql.adapt.FunctionTypeAdapt;
import jp.ac.calronor.jvo.infra.adql.intr.FunctionType;
import jp.ac.calronor.jvo.infra.adql.intr.ScalarExpressionType;

public class UserDefinedFunctionTypeImpl extends jp.ac.calronor.jvo.infra.adql.v1_0.impl.ScalarExpressionTypeImpl implements FunctionType  {

    /**
     * Starts empty, never null.
     */
    private List<ScalarExpressionType> args = new ArrayList();

    private String name;
    private FunctionTypeAdapt adaptor;

    public String getName(){
        return this.name;
    }

    public void setName(String name){
        this.name = name;
    }

    public UserDefinedFunctionTypeImpl() {
        super();
        this.setAdaptor(new FunctionTypeAdapt(this));
    }

    protected void setAdaptor(FunctionTypeAdapt adapt){
        adaptor = adapt;
        super.setAdaptor(adapt);
    }

    /**
     * Returns the live list itself, so callers add or remove arguments by changing it directly.
     */
    public List getArgs(){
        return this.args;
    }

    public String toString() {
        return adaptor.toString();
    }

}
