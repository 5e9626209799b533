/*
 * Declares a region literal built from a shape, coordinates, sizes with optional units, a frame, a
 * reference position and a flavor. These can be set piece by piece, or together through setRegion
 * or an expression string. The region answers shape tests, containment of a point or a
 * SpaceCoordsType, overlap with another region, area and corners. It also gives an HTMrange from
 * the edu.jhu.htm library for a given level and maximum length.
 */
package jp.ac.calronor.jvo.infra.adql.intr;

import edu.jhu.htm.core.HTMrange;

import jp.ac.calronor.jvo.infra.adql.ADQLException;

public interface SpaceRegionType extends SpaceType {

	public void setExpression(String expression) throws ADQLException;

	public void setShape(String shape) throws ADQLException;

	public void setRegion(String region, double[] coords, double[] size) throws ADQLException;

	public void setRegion(String region, String[] ra, String[] dec, double[] size) throws ADQLException;

	public void setCoords(double[] coords);

	public void setSize(double[] size);

	public void setSize(double[] size, String[] sizeUnit) throws ADQLException;

	public void setFrame(String frame) throws ADQLException;

	public void setFrame(String equinox, String frame) throws ADQLException;

	public void setReferencePos(String refPos);

	public void setFlavor(String flavor);

	public boolean isCircle();

	public boolean isBox();

	public boolean isSexag();

	public boolean contains(SpaceCoordsType coords);

	public boolean contains(double ra, double dec);

	public String getExpression();

	public String getShape();

	public double[] getCoords();

	public String[][] getCoordsBySexag();

	public String getFrame();

	public String getEquinox();

	public String getReferencePos();

	public String getFlavor();

	public double[] getSize();

	/**
	 * getSizeOrg sits beside getSize. Of the two setSize variants, only the one taking String[]
	 * units may throw ADQLException.
	 */
	public double[] getSizeOrg();

	public String[] getSizeUnit();

	public double getArea();

	public HTMrange getHTMrange(int level, int maxlen);

	public double[][] getCorner();

	public boolean overlapsWith(SpaceRegionType region);

}
