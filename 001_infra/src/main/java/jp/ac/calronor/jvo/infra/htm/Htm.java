/*
 * Represents one HTM triangle, built from either its numeric id or its name. The other form, the
 * level and the corner vectors are derived on first use and cached in fields. The geometry helpers
 * measure angles from the HTMfunc corner and center vectors and report degrees, except getSize.
 * Level changes shift the id by two bits per level, since each triangle has four children.
 * Neighbor search climbs the id's ancestors, tests their other children against this triangle's
 * own ancestor with isNeighbor, and recurses down to this level, falling back to the eight root
 * triangles; equality and hashing use only the id.
 */
package jp.ac.calronor.jvo.infra.htm;

import edu.jhu.htm.core.HTMException;
import edu.jhu.htm.core.HTMfunc;
import edu.jhu.htm.core.Vector3d;
import edu.jhu.htm.geometry.Circle;

import java.util.ArrayList;
import java.util.List;

import jp.ac.calronor.jvo.infra.log.JVOLogger;

public class Htm
{
    /**
     * -1 marks an id not yet derived from the name; getId fills it on first call.
     */
    private long id = -1;

    private String name;

    /**
     * Cached corner vectors, each a double[3], filled by getCorners.
     */
    private Object[] corners;

    /**
     * -1 until getLevel computes it from the id.
     */
    private int level = -1;

    public Htm(long id)
    {
        this.id = id;
    }
    public Htm(String name)
    {
        this.name = name;
    }

    public Object[] getCorners()
    {
        if (corners == null){
            // Corners are derived from the name, so an instance built from an id calls getName
            // first, and an invalid id surfaces here as IllegalStateException.
            corners = HTMfunc.nameToTriangle(getName());
        }
        return corners;
    }

    public double[] getCornerRaDec(int ind) {
        try {
            double[] vect = (double[])getCorners()[ind];
            Vector3d vec3d = new Vector3d(vect[0], vect[1], vect[2]);

            double[] radec = new double[2];
            radec[0] = vec3d.ra();
            radec[1] = vec3d.dec();
            return radec;
        }
        catch (Throwable e) {
            throw e;
        }
    }

    /**
     * The center is derived from the id; an HTMException is logged and rethrown unchecked, so
     * callers need no throws clause.
     */
    public double[] getCenterRaDec()
    {
        try {
            double[] vect = HTMfunc.idToPoint(getId());

            Vector3d vec3d = new Vector3d(vect[0], vect[1], vect[2]);

            double[] radec = new double[2];
            radec[0] = vec3d.ra();
            radec[1] = vec3d.dec();
            return radec;
        }
        catch (HTMException e) {
            JVOLogger.error("*** error : " + e.getMessage());
            throw new IllegalStateException(e.getMessage());
        }
    }

    /**
     * Returns the smallest angular distance in degrees from vec1 to any of the three corners; the
     * 1e10 start value is beaten by any real distance, and the result is converted from radians by
     * dividing by PI and multiplying by 180.
     */
    public double getMinimumDistanceTo(double[] vec1)
    {
        Object[] corners = this.getCorners();
        double dmin = 1e10;
        for(int i = 0; i < 3; i++) {
            final double[] vec2 = (double[]) corners[i];
            double d = HTMfunc.distance(vec1, vec2);
            if (d < dmin) {
                dmin = d;
            }
        }
        return  dmin/Math.PI*180;
    }

    /**
     * Returns the largest center-to-corner distance in degrees; the center is fetched as ra/dec
     * and turned back into a vector before measuring.
     */
    public double getCircumRadius()
    {
        Object[] corners = this.getCorners();
        double[] radec = getCenterRaDec();
        double[] vec0 = HTMfunc.radecToVector(radec[0], radec[1]);
        double distMax = 0.0;
        for(int i = 0; i < 3; i++) {
            final double[] vec1 = (double[]) corners[i];
            double dist = HTMfunc.distance(vec0, vec1);
            if (dist > distMax){
                distMax = dist;
            }
        }
        double radius = distMax/Math.PI*180;

        return radius;
    }

    /**
     * Returns the side between corners 0 and 1 in HTMfunc's raw distance units, not degrees;
     * isNeighbor uses half of it as its tolerance.
     */
    public double getSize()
        throws HTMException
    {
        Object[] corners = this.getCorners();
        double[] first = (double[]) corners[0];
        double[] second = (double[]) corners[1];
        return HTMfunc.distance(first, second);
    }

    /**
     * Derives the name from the id once and caches it; an id that HTMfunc rejects is logged twice
     * and becomes IllegalStateException.
     */
    public String getName() {
        try {
            if (name == null) {
                name = HTMfunc.idToName(id);
            }
            return name;
        }
        catch (HTMException e) {
            JVOLogger.error("*** error : " + e.getMessage(), e);
            String msg = "invalid HTM id : " + id;
            JVOLogger.error(msg);
            throw new IllegalStateException(msg);
        }
    }

    /**
     * Derives the id from the name on first call; an instance built from an id returns the stored
     * id.
     */
    public long getId() throws HTMException
    {
        if (id < 0) {
            id = HTMfunc.nameToId(name);
        }
        return id;
    }

    public int getLevel()
        throws HTMException
    {
        if (level < 0) {
            level = HTMfunc.idLevel(getId());
        }
        return level;
    }

    /**
     * Going up drops two bits per level to reach the ancestor; going down appends two bits per
     * level, all set to 1, giving the last descendant. Example: id 8 at level 0 to level 1 is 8<<2
     * = 32 with mask 3, so 35; from 35 back to level 0, 35>>>2 = 8.
     */
    public long toLevel(int newLevel)
        throws HTMException
    {
        final int level = getLevel();
        final long id = getId();

        long mask;
        long newId;

        if (newLevel == level) {
            return id;
        }

        if (newLevel < level) {
            newId = id >>> (level - newLevel)*2;
        }
        else {
            newId = (id << (newLevel - level)*2);
            mask = (-1L) >>> (Long.SIZE - (newLevel - level)*2);
            // Java masks a long shift distance to six bits, so shifting by 64 leaves mask
            // unchanged and every new low bit ends up set.
            newId |= (mask >> 64);
        }
        return newId;
    }

    /**
     * Same conversion as the instance toLevel, for a raw id whose level comes from HTMfunc.
     */
    static public long toLevel(long id, int newLevel)
        throws HTMException
    {
        final int level = HTMfunc.idLevel(id);

        long mask;
        long newId;

        if (newLevel == level) {
            return id;
        }

        if (newLevel < level) {
            newId = id >>> (level - newLevel)*2;
        }
        else {
            newId = (id << (newLevel - level)*2);
            mask = (-1L) >>> (Long.SIZE - (newLevel - level)*2);
            newId |= (mask >> 64);
        }

        return newId;
    }

    /**
     * True only if every corner lies within the radius; the radius is given in arcminutes and
     * divided by 60 so it compares in degrees.
     */
    public boolean isContainedIn(Circle circle)
    {
        try {
            double[] vec1 = circle.getCenterVector();
            double rad = circle.getRadiusArcmin()/60;

            final Object[] corner = getCorners();

            for(int i = 0; i < corner.length; i++) {
                double[] vec2 = (double[]) corner[i];
                double dist = HTMfunc.distance(vec1, vec2)/Math.PI*180;

                if (dist > rad) {
                    return false;
                }
            }
            return true;
        }
        catch (Throwable e) {
            throw e;
        }
    }

    /**
     * True as soon as any corner lies strictly inside the circle; only corners are tested.
     */
    public boolean isOverlappedWith(Circle circle)
    {
        try {
            double[] vec1 = circle.getCenterVector();
            double rad = circle.getRadiusArcmin()/60;

            final Object[] corner = getCorners();

            for(int i = 0; i < corner.length; i++) {
                double[] vec2 = (double[]) corner[i];
                double dist = HTMfunc.distance(vec1, vec2)/Math.PI*180;
                if (dist < rad) {
                    return true;
                }
            }
            return false;
        }
        catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Counts as a neighbor when any of the nine corner pairs is closer than half of this
     * triangle's side, so shared corners, at distance near zero, qualify.
     */
    public boolean isNeighbor(Htm you)
        throws HTMException
    {
        final Object[] corners = you.getCorners();

        for(int i = 0; i < 3; i++) {
            for(int j = 0; j < 3; j++) {
                final double[] p1 = (double[]) corners[i];
                final double[] p2 = (double[]) this.getCorners()[j];
                double d = HTMfunc.distance(p1, p2);

                if (d <= getSize() * 0.5) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Name-based variant: walks the prefixes of the name from the parent upward and stops once 12
     * neighbors are gathered.
     */
    public List getNeighborsOLD()
        throws HTMException
    {
        List list = new ArrayList();

        String me = this.getName();
        for(int n = me.length() - 1; n > 0; n--){
            String here = me.substring(0, n);

            list.addAll(getNeighbors(here));
            if (list.size() >= 3*4) {
                break;
            }
        }
        return list;
    }

    /**
     * Climbs from the parent two bits at a time while the id is at least 8, the smallest root id,
     * and stops once 12 triangles are found; otherwise the roots are searched too. Example: for id
     * 32 the parent is 8, getNeighbors(8) runs, then 8>>2 = 2 ends the loop and getNeighborsTop
     * adds root-level neighbors.
     */
    public List<Htm> getNeighbors()
        throws HTMException
    {
        List<Htm> list = new ArrayList<Htm>();
        long here = getId() >> 2;

        while (here >= 8L) {
            list.addAll(getNeighbors(here));
            if (list.size() >= 3*4) {
                break;
            }

            here = here >> 2;
        }

        if (list.size() < 3*4) {
            list.addAll(getNeighborsTop());
        }

        return list;
    }

    /**
     * Collects candidates the same way as getNeighbors(), from the ancestors and then the roots.
     */
    public List<Htm> getOverlapList(Circle circle)
        throws HTMException
    {
        List<Htm> list = new ArrayList<Htm>();
        long here = getId() >> 2;

        while (here >= 8L) {
            list.addAll(getNeighbors(here));
            if (list.size() >= 3*4) {
                break;
            }

            here = here >> 2;
        }

        if (list.size() < 3*4) {
            list.addAll(getNeighborsTop());
        }

        return list;
    }

    /**
     * here is a name prefix above this triangle, and n is this triangle's ancestor one level below
     * it. Each child of here that is off this triangle's own path and touches n is added at this
     * triangle's length, or searched recursively one level deeper.
     */
    public List<Htm> getNeighbors(String here)
        throws HTMException
    {
        List<Htm> list = new ArrayList<Htm>();

        String n = this.getName().substring(0, here.length() + 1);

        Htm ancestor = new Htm(n);

        for(int i = 0; i < 4; i++) {
            String name = here + i;
            if (this.getName().startsWith(name)) {
                continue;
            }

            if (ancestor.isNeighbor(new Htm(name))) {
                if (this.getName().length() == name.length()) {
                    list.add(new Htm(name));
                }
                else {
                    list.addAll(getNeighbors(name));
                }
            }
        }

        return list;
    }

    /**
     * shift reduces this id to its ancestor one level below here; that child of here is skipped
     * and serves as the isNeighbor reference. Touching children are added at this level, or
     * recursed into with shift 2 smaller. Example: id 32 with here 8 gives shift 0, so 32 is
     * skipped and 33 to 35 are tested against 32.
     */
    public List<Htm> getNeighbors(long here)
        throws HTMException
    {
        List<Htm> list = new ArrayList<Htm>();

        int level = HTMfunc.idLevel(here);
        int shift = (getLevel() - level - 1)*2;
        Htm ancestor = new Htm(getId() >> (shift));

        for(int i = 0; i < 4; i++) {
            long id = (here << 2) + i;
            if (id == (getId() >> shift)) {
                continue;
            }

            Htm htm = new Htm(id);
            if (ancestor.isNeighbor(htm)) {
                if (this.getLevel() == level + 1) {
                    list.add(htm);
                }
                else {
                    list.addAll(getNeighbors(htm.getId()));
                }
            }
        }

        return list;
    }

    /**
     * shift reduces this id to its root among ids 8 to 15; that root is skipped and used as the
     * reference. Touching roots are added for a level-0 triangle, otherwise descended into with
     * getNeighbors(long).
     */
    public List<Htm> getNeighborsTop()
        throws HTMException
    {
        List<Htm> list = new ArrayList<Htm>();

        int shift = getLevel()*2;
        Htm ancestor = new Htm(getId() >> (shift));

        for(int i = 0; i < 8; i++) {
            long id = 8 + i;
            if (id == (getId() >> shift)) {
                continue;
            }

            Htm htm = new Htm(id);
            JVOLogger.trace(htm.getName());

            if (ancestor.isNeighbor(htm)) {
                if (this.getLevel() == 0) {
                    list.add(htm);
                }
                else {
                    List<Htm> neighbors = getNeighbors(htm.getId());
                    list.addAll(neighbors);
                }
            }
        }

        return list;
    }

    public String toString()
    {
        try {
            return getName();
        }
        catch (Exception e) {
            JVOLogger.error("*** error : " + e.getMessage());
            return "";
        }
    }

    /**
     * Converts square arcminutes to steradians and compares with PI/2, one eighth of the sphere's
     * 4 PI. Each level divides area by 4, so the level is log base 4, rounded by adding 0.5.
     * Example: 1 square arcminute is about 8.46e-8 sr, PI/2 over that is about 1.86e7, and log4
     * gives 12.07, so level 12.
     */
    static
    public int sizeToLevel(double areaArcmin)
    {
        // one arcminute in radians
        final double ARCMIN_RAD = 0.0002908882086657216;

        double area = Math.pow(ARCMIN_RAD, 2.0)*areaArcmin;
        int level = (int) ((Math.log(0.5*Math.PI/area)/Math.log(4))+0.5);
        return level;
    }

    /**
     * Compares ids only, so an instance built from a name equals one built from the matching id;
     * an HTMException while deriving an id gives false.
     */
    public boolean equals(Object o)
    {
        try {
            if (!(o instanceof Htm)) {
                return false;
            }
            if (this.getId() == ((Htm)o).getId()) {
                return true;
            }
            return false;
        }
        catch (HTMException e) {
            return false;
        }
    }

    /**
     * Folds the 64-bit id into an int as Long.hashCode does, matching equals; returns 0 if the id
     * cannot be derived.
     */
    public int hashCode()
    {
        try {
            long id = getId();
            return (int) (id ^ (id >>> 32));
        }
        catch (HTMException e) {
            return 0;
        }
    }

    /**
     * Logs center, level, corner ra/dec and circumradius of root triangle 15.
     */
    static
    public void test1(String[] argv)
        throws HTMException
    {
        Htm htm = new Htm(15);

        double[] pos = htm.getCenterRaDec();
        Object[] corner = htm.getCorners();

        JVOLogger.debug("pos = " + pos[0] + " " + pos[1]);
        JVOLogger.debug("level = " + htm.getLevel());
        for(int i = 0; i < corner.length; i++) {
            double[] vec = (double[]) corner[i];
            Vector3d vec3d = new Vector3d(vec[0], vec[1], vec[2]);
            double[] radec = new double[2];
            final double ra = vec3d.ra();
            final double dec = vec3d.dec();
            JVOLogger.debug("corner = " + ra + " " + dec);
        }
        JVOLogger.debug("circumRadius1 = " + htm.getCircumRadius());
    }

    /**
     * Logs the neighbors found for id 32.
     */
    static
    public void test2(String[] argv)
        throws Exception
    {
        Htm htm = new Htm(32);
        List<Htm> list = htm.getNeighbors();
        for(int i = 0; i < list.size(); i++){
            JVOLogger.trace(list.get(i).getId() + " " + list.get(i).getName());
        }
    }

    /**
     * Logs the three corner ra/dec pairs of each root triangle, 8 to 15.
     */
    static
    public void test3(String[] argv)
        throws Exception
    {
        for (long htm = 8; htm <= 15; htm++){
            Htm htm1 = new Htm(htm);
            JVOLogger.trace(htm1.getName());
            for(int i = 0; i < 3; i++){
                double[] pos = htm1.getCornerRaDec(i);
                JVOLogger.trace(pos[0] + " "  + pos[1]);
            }
        }
    }

    static
    public void main(String[] argv)
        throws Exception
    {
        test2(argv);
    }
}
