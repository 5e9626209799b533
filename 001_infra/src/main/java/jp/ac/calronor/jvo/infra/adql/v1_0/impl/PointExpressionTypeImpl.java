/*
 * Models a Point expression whose inherited argument list holds an optional frame atom followed by
 * the x and y expressions. Every setPoint overload ends in setPoint(x, y, AtomType), which
 * rebuilds that list and clears the cached coordinates. getX and getY read from the list at an
 * offset that depends on whether a frame is present; they convert sexagesimal string literals to
 * degrees and cache the results in coord1 and coord2. evaluate folds two constant coordinates into
 * one SpaceCoordsType literal, and toString renders the expression as text.
 */
package jp.ac.calronor.jvo.infra.adql.v1_0.impl;

import java.util.ArrayList;
import java.util.List;

import jp.ac.calronor.jvo.infra.InvalidFormatException;
import jp.ac.calronor.jvo.infra.UnexpectedException;
import jp.ac.calronor.jvo.infra.adql.ADQLException;
import jp.ac.calronor.jvo.infra.adql.ColumnNotFoundException;
import jp.ac.calronor.jvo.infra.adql.ObjectFactoryManager;
import jp.ac.calronor.jvo.infra.adql.TableNotFoundException;
import jp.ac.calronor.jvo.infra.adql.Util;
import jp.ac.calronor.jvo.infra.adql.intr.AtomType;
import jp.ac.calronor.jvo.infra.adql.intr.ObjectFactory;
import jp.ac.calronor.jvo.infra.adql.intr.PointExpressionType;
import jp.ac.calronor.jvo.infra.adql.intr.RealType;
import jp.ac.calronor.jvo.infra.adql.intr.ScalarExpressionType;
import jp.ac.calronor.jvo.infra.adql.intr.SpaceCoordsType;
import jp.ac.calronor.jvo.infra.adql.intr.StringType;
import jp.ac.calronor.jvo.infra.astro.AstroUtilities;
import jp.ac.calronor.jvo.infra.log.JVOLogger;

public class PointExpressionTypeImpl extends SpaceExpressionTypeImpl implements
        PointExpressionType
{

    /**
     * Only affects toString: when true the "Point" prefix is left out, giving "(x,y)" instead of
     * "Point(x,y)".
     */
    private boolean shortExpression = false;

    /**
     * Degree values converted from string literals. A null value means either not yet computed or
     * the argument is not a string; setPoint clears both caches so converted values never outlive
     * their source.
     */
    private AtomType coord1;
    private AtomType coord2;

    /**
     * Stays null if the factory manager throws, because the constructor only logs the
     * ADQLException.
     */
    private ObjectFactory factory;

    /**
     * Every other constructor chains here first, so the name is set and the factory exists before
     * setPoint runs.
     */
    public PointExpressionTypeImpl()
    {
        super();
        setName("Point");

        try{
            factory = ObjectFactoryManager.getInstance().createFactory();
        }catch(ADQLException e){
            JVOLogger.error("*** error : " + e.getMessage(), e);
        }
    }

    public PointExpressionTypeImpl(ScalarExpressionType x, ScalarExpressionType y){

        this();

        setPoint(x, y);

    }

    public PointExpressionTypeImpl(double x, double y){

        this();

        setPoint(x, y);
    }

    public PointExpressionTypeImpl(ScalarExpressionType x,
            ScalarExpressionType y, String frame)
    {

        this();

        setPoint(x, y, frame);
    }

    public PointExpressionTypeImpl(ScalarExpressionType x,
            ScalarExpressionType y, AtomType frame)
    {

        this();

        setPoint(x, y, frame);
    }

    private ObjectFactory getFactory()
    {
        return factory;
    }

    public void setPoint(double x, double y)
    {

        setPoint(x, y, (String)null); // frame = null
    }

    /**
     * Wraps each number as a RealType literal inside an AtomType, then takes the string-frame
     * path.
     */
    public void setPoint(double x, double y, String frame)
    {

        AtomType atomx = getFactory().createAtomType();
        AtomType atomy = getFactory().createAtomType();

        RealType realx = getFactory().createRealType();
        RealType realy = getFactory().createRealType();

        realx.setValue(x);
        realy.setValue(y);

        atomx.setLiteral(realx);
        atomy.setLiteral(realy);

        setPoint(atomx, atomy, frame);
        
    }

    /**
     * Uses the first two entries of getCoords() as x and y, together with the coordinate set's
     * frame string.
     */
    public void setPoint(SpaceCoordsType coord)
    {

        setPoint(coord.getCoords()[0], coord.getCoords()[1], coord.getFrame());
    }

    public void setPoint(ScalarExpressionType x, ScalarExpressionType y,
            String frame)
    {

        AtomType atom = null;
        // A null or empty frame creates no frame atom, so the argument list ends up holding just x
        // and y.
        if(frame != null && !"".equals(frame)){

            atom = getFactory().createAtomType();
            StringType st = getFactory().createStringType();
            st.setValue(frame);
            atom.setLiteral(st);
        }

        setPoint(x, y, atom);
    }

    /**
     * The order frame, x, y is what getX, getY and getFrame depend on. For example, with a frame
     * the list is [frame, x, y] and x is read at index 1.
     */
    public void setPoint(ScalarExpressionType x, ScalarExpressionType y,
            AtomType frame)
    {

        getArgs().clear();
        coord1 = null;
        coord2 = null;

        if(frame != null){
            getArgs().add(frame);
        }
        getArgs().add(x);
        getArgs().add(y);
    }


    public void setPoint(ScalarExpressionType x, ScalarExpressionType y){

        setPoint(x, y, (String)null);
    }



    public boolean isShortExpression()
    {
        return shortExpression;
    }

    public void setShortExpression(boolean b)
    {
        shortExpression = b;
    }

    /**
     * x座標値を表す式を返します。
     * 
     * @return スカラー式を返します。
     */
    public ScalarExpressionType getX()
    {

        if(coord1 != null){
            return coord1; // キャッシュ値
        }

        int offset = 0;
        if(hasFrameArg()){
            offset = 1;
        }

        // The list must hold exactly two coordinates after the frame. For example, [frame, x]
        // gives 2 - 1 = 1, so the method returns null.
        if(getArgs().size() - offset != 2){
            return null;
        }

        // A string literal is read as a sexagesimal right ascension, converted to degrees and
        // cached as a RealType atom. A parse failure is logged and rethrown as the unchecked
        // UnexpectedException.
        if(getArgs().get(offset + 0) instanceof AtomType){

            AtomType atom = (AtomType)getArgs().get(offset + 0);
            if(atom.getLiteral() instanceof StringType){

                StringType st = (StringType)atom.getLiteral();

                try{

                    double crd1 = AstroUtilities.sexag2degForRa(st.getValue());

                    coord1 = getFactory().createAtomType();

                    RealType rt = getFactory().createRealType();
                    rt.setValue(crd1);
                    coord1.setLiteral(rt);

                    return coord1;
                }catch(InvalidFormatException e){
                    JVOLogger.error("*** error : " + e.getMessage());
                    throw new UnexpectedException(e.getMessage());
                }
            }
        }

        // Any non-string argument is returned as it is and is not cached.
        return (ScalarExpressionType)getArgs().get(offset + 0);
    }

    /**
     * y座標値を表す式を返します。
     * 
     * @return スカラー式を返します。
     */
    public ScalarExpressionType getY()
    {

        if(coord2 != null){
            return coord2; // キャッシュ値
        }

        int offset = 0;
        if(hasFrameArg()){
            offset = 1;
        }

        if(getArgs().size() - offset != 2){
            return null;
        }

        // Mirrors getX, but reads the argument at offset + 1 and converts it with the declination
        // rule sexag2degForDec.
        if(getArgs().get(offset + 1) instanceof AtomType){

            AtomType atom = (AtomType)getArgs().get(offset + 1);
            if(atom.getLiteral() instanceof StringType){

                try{
                    StringType st = (StringType)atom.getLiteral();
                    double crd2 = AstroUtilities.sexag2degForDec(st.getValue());

                    coord2 = getFactory().createAtomType();

                    RealType rt = getFactory().createRealType();
                    rt.setValue(crd2);
                    coord2.setLiteral(rt);

                    return coord2;
                }catch(InvalidFormatException e){
                    JVOLogger.error("*** error : " + e.getMessage(), e);
                    throw new UnexpectedException(e.getMessage());
                }
            }
        }

        return (ScalarExpressionType)getArgs().get(offset + 1);
    }

    /**
     * 座標系表現の場合座標系を返します。
     * 
     * @return 座標系文字列が存在する場合AtomTypeを返します。
     */
    public AtomType getFrame()
    {

        // Relies on setPoint placing the frame atom first.
        if(hasFrameArg()){
            return (AtomType)getArgs().get(0);
        }

        return null;
    }

    /**
     * If neither coordinate adds a column, for example in a point built only from numbers,
     * ColumnNotFoundException is thrown instead of returning an empty list.
     */
    public List getColumnList() throws ColumnNotFoundException
    {

        List columns = new ArrayList();

        Util.addColumnList(columns, getX());
        Util.addColumnList(columns, getY());

        if(columns == null || columns.size() == 0){
            throw new ColumnNotFoundException();
        }

        return columns;
    }

    /**
     * Same rule as getColumnList: an empty result raises TableNotFoundException.
     */
    public List getTableList() throws TableNotFoundException
    {

        List tables = new ArrayList();

        Util.addTableList(tables, getX());
        Util.addTableList(tables, getY());

        if(tables == null || tables.size() == 0){
            throw new TableNotFoundException();
        }

        return tables;
    }

    /**
     * 座標が定数に評価できる場合に true を返します。
     */
    public boolean isConstant()
    {
        // Runs a full evaluate, which builds new atoms on every call just to test for null.
        return evaluate() != null;
    }

    /**
     * 定数の値を評価した結果の値を返します。
     * 
     * @return 評価値を返します。
     */
    public AtomType evaluate()
    {

        // If either coordinate does not evaluate to a constant, the method returns null. Otherwise
        // it packs [ra, dec] and any frame string into a SpaceCoordsType wrapped in an AtomType.
        // An ADQLException is logged and also turned into null, so isConstant reports such points
        // as non-constant.
        double ra;
        double dec;
        String frame = null;

        try{
            AtomType x = getX().evaluate();
            AtomType y = getY().evaluate();

            if(x == null || y == null){

                JVOLogger.trace("coordinate is not constant : " + toString());

                return null;
            }

            ra = x.doubleValue();
            dec = y.doubleValue();

            if(hasFrameArg()){
                frame = getFrameString();
            }

            AtomType atom = factory.createAtomType();
            SpaceCoordsType coords = factory.createSpaceCoordsType();
            atom.setLiteral(coords);
            coords.setCoords(new double[] { ra, dec });
            if(frame != null){
                coords.setFrame(frame);
            }

            return atom;
        }catch(ADQLException e){
            JVOLogger.error("*** error : " + e.getMessage(), e);
            return null;
        }
    }

    /**
     * The coordinates come from getX and getY, so string inputs are printed in their converted
     * degree form. If either coordinate is null, for example when the list holds three
     * coordinates, the method throws IllegalStateException instead of returning partial text.
     */
    public String toString()
    {

        StringBuffer sb = new StringBuffer();

        if(!shortExpression){
            sb.append("Point");
        }
        sb.append("(");

        if(getFrame() != null && !"".equals(getFrame())){

            sb.append(getFrame());
            sb.append(",");
        }

        if(getX() != null && getY() != null){

            sb.append(getX().toString());
            sb.append(",");
            sb.append(getY().toString());
            sb.append(")");

            return sb.toString();

        }else{

            throw new IllegalStateException("center coordinate is null");
        }
    }

}
