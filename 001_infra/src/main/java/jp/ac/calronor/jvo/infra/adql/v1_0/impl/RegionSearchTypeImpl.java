/*
 * A region search predicate that keeps its region in two forms: the SpaceRegionType given to
 * setRegion and a CircleType in _Region. setRegion converts circles directly and turns boxes into
 * a circle of radius size[0] times √2, rejecting other shapes. getRegion returns the stored
 * SpaceRegionType, or else rebuilds one from _Region as a CIRCLE with its center, radius and
 * frame. Function, expression and RA/Dec columns go through the RegionSearchTypeAdapt, which is
 * also handed to the base class.
 */
package jp.ac.calronor.jvo.infra.adql.v1_0.impl;

import java.util.List;

import jp.ac.calronor.jvo.infra.adql.ADQLException;
import jp.ac.calronor.jvo.infra.adql.ColumnNotFoundException;
import jp.ac.calronor.jvo.infra.adql.TableNotFoundException;
import jp.ac.calronor.jvo.infra.adql.adapt.RegionSearchTypeAdapt;
import jp.ac.calronor.jvo.infra.adql.intr.ColumnReferenceType;
import jp.ac.calronor.jvo.infra.adql.intr.FunctionType;
import jp.ac.calronor.jvo.infra.adql.intr.ObjectFactory;
import jp.ac.calronor.jvo.infra.adql.intr.PrimaryTableType;
import jp.ac.calronor.jvo.infra.adql.intr.RegionSearchType;
import jp.ac.calronor.jvo.infra.adql.intr.SpaceRegionType;
import jp.ac.calronor.jvo.infra.adql.v1_0.region.CircleType;
import jp.ac.calronor.jvo.infra.adql.v1_0.region.RegionType;
import jp.ac.calronor.jvo.infra.adql.v1_0.region.impl.CircleTypeImpl;
import jp.ac.calronor.jvo.infra.log.JVOLogger;

public class RegionSearchTypeImpl extends SearchTypeImpl implements RegionSearchType {

    /**
     * The adapter class.
     */
    private RegionSearchTypeAdapt adaptor;

    public RegionSearchTypeImpl()
    {	
	setAdaptor( new RegionSearchTypeAdapt(this) );
	// getRegion builds its SpaceRegionType from this factory.
	factory = new jp.ac.calronor.jvo.infra.adql.v1_0.ObjectFactory();
    }

    protected void setAdaptor( RegionSearchTypeAdapt adaptor )
    {
	this.adaptor = adaptor;
	super.setAdaptor(adaptor);
    }

    /**
     * Returns the object factory for the intermediate
     * data objects.
     *
     * @return	the factory of intermediate data objects. 
     */
    public ObjectFactory getFactory() {
	return factory;
    }

    private ObjectFactory factory;

    public void setFunction( FunctionType f )
	throws ADQLException 
    {
	adaptor.setFunction(f);
    } 

    public FunctionType getFunction()
    {
	return adaptor.getFunction();
    }

   /**
     * Sets the expression for the region.
     *
     * @param   value    string expression of the region.
     */
    public void setExpression(String value)
	throws ADQLException
    {
	adaptor.setExpression(value);
    } 
    /**
     * Returns the expression.
     *
     * @return  the expression of the region.
     */
    public String getExpression()
    {
	return adaptor.getExpression();
    }
    
    public void setColumnRaDec(ColumnReferenceType ra, ColumnReferenceType dec)
    {
	adaptor.setColumnRaDec(ra, dec);
    }
    
    /**
     * Circle form of the region; getRegion reads it as a CircleType whose center list holds two
     * Doubles.
     */
    protected RegionType _Region;
    private SpaceRegionType region;
    
    public SpaceRegionType getRegion()
    {
    	// A region passed to setRegion takes precedence over _Region.
    	if(region != null)
    		return region;
    	try
    	{
		    SpaceRegionType ret = getFactory().createSpaceRegionType();
		    // If _Region is null or not such a circle, the cast or the center reads throw runtime
		    // exceptions; only ADQLException is caught below.
		    CircleType circle = (CircleType)_Region;
		    List coords = circle.getCenter();
		    double center[] = new double[2];
		    center[0] = ((Double)coords.get(0)).doubleValue();
		    center[1] = ((Double)coords.get(1)).doubleValue();
		    double radius[] = new double[1];
		    radius[0] = circle.getRadius();
		    // The coordinates are passed as center {x, y} and radius {r}.
		    ret.setRegion("CIRCLE", center, radius);
		    // A missing coordinate system becomes an empty frame.
		    if(circle.getCoordSystemId() != null)
		    	ret.setFrame(circle.getCoordSystemId().toString());
		    else
		    	ret.setFrame("");
		    // The rebuilt object is not cached, so each call makes a new one.
		    return ret;
		}
		catch(ADQLException e)
		{
		    JVOLogger.error(e.getMessage(), e);
		}
		// Reached only after a logged ADQLException.
		return null;
    }
    
    public void setRegion(SpaceRegionType value) throws ADQLException
    {
    	// The value is stored before the shape check, so an unsupported shape still sets region
    	// even though the method then throws.
    	region = value;
    	if(value.isCircle())
    	{
		    CircleType region = new CircleTypeImpl();
		    if(value.getFrame() != null && value.getFrame().length() > 0)
		    	region.setCoordSystemId(value.getFrame());
		    else
		    	region.setCoordSystemId("");
		    // getCoords must return at least two values, and getSize at least one.
		    double center[] = value.getCoords();
		    region.getCenter().add(new Double(center[0]));
		    region.getCenter().add(new Double(center[1]));
		    JVOLogger.trace("region size = " + value.getSize()[0] + "");
		    region.setRadius(value.getSize()[0]);
		    this._Region = region;
	    } else
	    if(value.isBox())
	    {
	    	JVOLogger.debug("Box is not supported in ADQL v1.0");
	    	JVOLogger.debug("Change to Circle.");
	    	CircleType region = new CircleTypeImpl();
		    if(value.getFrame() != null && value.getFrame().length() > 0)
		    	region.setCoordSystemId(value.getFrame());
		    else
		    	region.setCoordSystemId("");
		    double center[] = value.getCoords();
		    region.getCenter().add(new Double(center[0]));
		    region.getCenter().add(new Double(center[1]));
		    // The radius is size[0] × √2; for example, a size of 2.0 gives a radius of about
		    // 2.828.
		    region.setRadius(value.getSize()[0] * Math.sqrt(2));
		    this._Region = region;
	    } else
	    {
	    	String msg = "*** unsupported region: " + value;
	    	JVOLogger.debug(msg);
	    	// _Region is left as it was.
	    	throw new ADQLException(msg);
	    }	    
    }

    Boolean value = null;

    /**
     * Column lists are not supported here; always throws.
     */
    public List getColumnList()
	throws ADQLException
    {
    	throw new ColumnNotFoundException();
    }            

    /**
     * Column lists are not supported here; always throws.
     *
     * @param   table   a map table as the table of from clause 
     *                  to which the predicate belongs.     
     */
    public List getColumnList(PrimaryTableType table)
	throws ADQLException
    {
    	throw new ColumnNotFoundException();
    }            

    /**
     * Table lists are not supported here; always throws.
     */
    public List getTableList()
	throws ADQLException
    {
    	throw new TableNotFoundException();
    }

    public String toString()
    {
	return adaptor.toString();
    }

    
}
