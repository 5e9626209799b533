/*
 * Represents a Region(...) call in a space expression whose first argument is an atom holding the
 * region text. getSpaceRegion turns that atom into a SpaceRegionType once and caches it, unless
 * setSpaceRegion has already supplied one; evaluate wraps the result in a new atom as a literal.
 * The expression counts as constant and refers to no columns.
 */
package jp.ac.calronor.jvo.infra.adql.v1_0.impl;

import java.util.ArrayList;
import java.util.List;

import jp.ac.calronor.jvo.infra.adql.ADQLException;
import jp.ac.calronor.jvo.infra.adql.ColumnNotFoundException;
import jp.ac.calronor.jvo.infra.adql.ObjectFactoryManager;
import jp.ac.calronor.jvo.infra.adql.intr.AtomType;
import jp.ac.calronor.jvo.infra.adql.intr.ObjectFactory;
import jp.ac.calronor.jvo.infra.adql.intr.RegionExpressionType;
import jp.ac.calronor.jvo.infra.adql.intr.SpaceRegionType;
import jp.ac.calronor.jvo.infra.log.JVOLogger;

public class RegionExpressionTypeImpl extends SpaceExpressionTypeImpl 
    implements RegionExpressionType {
    
    private SpaceRegionType region;
    private ObjectFactory factory;

    public RegionExpressionTypeImpl() {
	setName("Region");
	try {
	    // On failure the error is logged and factory stays null.
	    factory = ObjectFactoryManager.getInstance().createFactory();
	} catch (ADQLException e) {
	    JVOLogger.error("*** Error ADQLException", e);
	}
    }

    private void setRegion(AtomType atom) 
	throws ADQLException {
	try {
	    SpaceRegionType region = factory.createSpaceRegionType();
	    region.setExpression(atom.stringValue());
	    this.region = region;
	} finally {
	    
	}
    }

    public SpaceRegionType getSpaceRegion() {
	// The region is built only when nothing is cached and the first argument is an atom; otherwise
	// the current field, possibly null, is returned. A failed parse is logged and leaves region
	// null, so the next call tries again.
	if ( region == null && 
	     getArgs().size() > 0 &&
	     getArgs().get(0) instanceof AtomType ) {
	    try {
		setRegion( (AtomType)getArgs().get(0) );
	    } catch (ADQLException e) {
		JVOLogger.error("*** error : " +e.getMessage(), e);
	    }
	}
	return region;
    }

    public void setSpaceRegion( SpaceRegionType region ) {
	this.region = region;
    }

    public List getColumnList() 
	throws ColumnNotFoundException {
	List list = new ArrayList();
	// A new empty list is returned on each call, since a region literal reads no columns.
	return list;
    }

    public boolean isConstant() {
	return true;
    }

    public AtomType evaluate() {
	AtomType atom = null;
	try {
	    atom = factory.createAtomType();
	    atom.setLiteral( getSpaceRegion() );
	} finally {
	}
	return atom;
    }

    public String toString() {
	StringBuffer buf = new StringBuffer();
	buf.append("Region");
	buf.append("(");
	// Prints the first argument as given, not the parsed region.
	buf.append( getArgs().get(0).toString() );
	buf.append(")");
	return buf.toString();
    }
}
