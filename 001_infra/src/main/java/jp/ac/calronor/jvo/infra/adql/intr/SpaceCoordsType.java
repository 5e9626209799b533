/*
 * Declares a coordinate literal that is both a SpaceType and a StringType. It can be set from an
 * expression string, a double array, or separate ra and dec string arrays, plus a frame with or
 * without an equinox.
 */
package jp.ac.calronor.jvo.infra.adql.intr;

import jp.ac.calronor.jvo.infra.adql.ADQLException;

public interface SpaceCoordsType extends SpaceType {

	public void setExpression(String expression) throws ADQLException;

	public void setCoords(double[] coords) throws ADQLException;

	public void setCoords(String[] ra, String[] dec) throws ADQLException;

	public void setFrame(String frame) throws ADQLException;

	public void setFrame(String equinox, String frame) throws ADQLException;

	public String getExpression();

	public double[] getCoords();

	/**
	 * Returns a two-dimensional string array, matching the ra and dec String[] form that setCoords
	 * accepts.
	 */
	public String[][] getCoordsBySexag();

	public String getFrame();

	public String getEquinox();

	public long getHTM(int depth);
}
