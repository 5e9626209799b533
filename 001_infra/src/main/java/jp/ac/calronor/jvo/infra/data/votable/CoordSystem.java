/*
 * Describes a coordinate reference frame. Integer constants identify the frames, a name table maps
 * an identifier back to its name, and a map turns a name into its identifier. Each instance holds
 * an id, equinox and epoch strings and one frame identifier; the identifier starts at 0, so it
 * reads back as eq_FK4 until it is set.
 */
package jp.ac.calronor.jvo.infra.data.votable;

import java.util.HashMap;
import java.util.Map;

public class CoordSystem {
    public static int EQ_FK4   = 0;
    public static int EQ_FK5   = 1;
    public static int ICRS     = 2;
    public static int ECL_FK4  = 3;
    public static int ECL_FK5  = 4;
    public static int GALA     = 5;
    public static int SGALA    = 6;
    public static int XY       = 7;
    public static int BARYCENT = 8;
    public static int GEO_APP  = 9;

    /**
     * Indexed by the frame constants, so the order of these names must match their values 0 to 9.
     */
    private static String[] systemName = {"eq_FK4", "eq_FK5", "ICRS", "ecl_FK4", 
	"ecl_FK5", "galactic", "supergalactic", "xy", "barycentric", "geo_app"}; 

    private static Map<String, Integer> map = new HashMap<String, Integer>();
    static {
      map.put("eq_FK4",        EQ_FK4);
      map.put("eq_FK5",        EQ_FK5);
      map.put("ICRS",          ICRS);
      map.put("ecl_FK4",       ECL_FK4);
      map.put("ecl_FK5",       ECL_FK5);
      map.put("galactic",      GALA);
      map.put("supergalactic", SGALA);
      map.put("xy",            XY);
      map.put("barycentric",   BARYCENT);
      map.put("geo_app",       GEO_APP);
    }

    /**
     * Matching is case-sensitive. An unknown name finds no entry, and unboxing the missing value
     * throws NullPointerException.
     */
    public static int convert(String systemName) {
	return map.get(systemName).intValue();
    }

    private String id;
    private String equinox;
    private String epoch;
    private int system;

    public CoordSystem() {
      // With no caller id, the id is built from hashCode. The other constructor does the same for
      // a null or empty id.
      id = "id" + hashCode();
    }

    public CoordSystem(String id) {
      if (id == null || "".equals(id))
        this.id = "id" + hashCode();
      else
        this.id = id;
    }

    public String getId() {
	return id;
    }

    public String getEquinox() {
	return equinox;
    }

    public void setEquinox(String equinox) {
	this.equinox = equinox;
    }

    public String getEpoch() {
	return epoch;
    }

    public void setEpoch(String epoch) {
	this.epoch = epoch;
    }

    public int getSystemID() {
	return system;
    }

    public void setSystemID(int system) {
	this.system = system;
    }

    /**
     * An identifier outside 0 to 9 stored through setSystemID makes this throw
     * ArrayIndexOutOfBoundsException.
     */
    public String getSystemName() {
	return systemName[system];
    }
}
