/*
 * Holds the settings of a cross-match between two tables. For each table it keeps a name and
 * either a pair of RA and Dec column names or a single point column. It also holds a match
 * distance and an optional search condition. Setters are protected, so only this package or
 * subclasses fill it. Fields the chosen setTable overload does not touch stay null, and distance
 * stays 0 until it is set.
 */
package jp.ac.calronor.jvo.infra.adql;

import jp.ac.calronor.jvo.infra.adql.intr.SearchType;

public class XMatchParameter {
    private String t1;
    private String t2;
    private String cRa1;
    private String cDec1;
    private String point1;
    private String cRa2;
    private String cDec2;
    private String point2; 
    private double distance;
    private SearchType condition;

    protected void setCondition(SearchType condition){
	this.condition = condition;
    }
    protected void setTable1(String t1) { this.t1 = t1;}
    protected void setTable1(String t1, String cRa1, String cDec1) {
	this.t1 = t1;
	this.cRa1 = cRa1;
	this.cDec1 = cDec1;
    }
    /**
     * A later call with a different overload does not clear fields set by an earlier one, so the
     * RA/Dec columns and the point column can both end up set.
     */
    protected void setTable1(String t1, String point1) {
	this.t1 = t1;
	this.point1 = point1;
    }
    
    protected void setTable2(String t2) { this.t2 = t2; }
    protected void setTable2(String t2, String cRa2, String cDec2) {
	this.t2 = t2;
	this.cRa2 = cRa2;
	this.cDec2 = cDec2;
    }
    protected void setTable2(String t2, String point2) {
	this.t2 = t2;
	this.point2 = point2;
    }
    protected void setDistance(double distance) {this.distance = distance;}

    public double getDistance() {return distance;}
    public String getTable1(){ return t1;}
    public String getTable2(){ return t2;}
    public String getColumnRa1(){ return cRa1;}
    public String getColumnDec1(){ return cDec1;}
    public String getColumnPoint1(){ return point1;}
    public String getColumnRa2(){ return cRa2;}
    public String getColumnDec2(){ return cDec2;}
    public String getColumnPoint2(){ return point2;}
    public SearchType getCondition(){ return condition;}
}
