/*
 * Enumeration of VO service standards as six shared instances, each holding an index into two
 * parallel arrays that map it to its IVOA standard identifier. get resolves an identifier to the
 * shared instance, so callers can compare with ==, and toString returns the identifier back.
 */
package jp.ac.calronor.jvo.infra.net;

import jp.ac.calronor.jvo.infra.VOException;

public final class VOStandard {
    public static final int _REGISTRY = 0;
    public static final int _CONESEARCH = 1;
    public static final int _SIA = 2;
    public static final int _SSA = 3;
    public static final int _SKYNODE = 4;
    public static final int _TAP = 5;
    
    /**
     * Must equal the length of both arrays, since get loops from 0 to MAX.
     */
    public static final int MAX = 6;
    
    public static final VOStandard REGISTRY = new VOStandard(_REGISTRY);
    public static final VOStandard CONESEARCH = new VOStandard(_CONESEARCH);
    public static final VOStandard SIA = new VOStandard(_SIA);
    public static final VOStandard SSA = new VOStandard(_SSA);
    public static final VOStandard SKYNODE = new VOStandard(_SKYNODE);
    public static final VOStandard TAP = new VOStandard(_TAP);
    
    /**
     * Order must match the numeric constants: toString indexes exprs by id and get returns
     * standard[i] for exprs[i]. Static fields initialize in text order, so this array must stay
     * below the instances it lists.
     */
    private static final VOStandard[] standard = new VOStandard[] {
        REGISTRY,
        CONESEARCH,
        SIA,
        SSA,
        SKYNODE,
        TAP,
    };
    
    private static final String[] exprs = new String[] {
        "ivo://ivoa.net/std/Registry",
        "ivo://ivoa.net/std/ConeSearch",
        "ivo://ivoa.net/std/SIA",
        "ivo://ivoa.net/std/SSA",
        "ivo://ivoa.net/std/OpenSkyNode",
        "ivo://ivoa.net/std/TAP",
    };
    
    private int id;
    
    private VOStandard(int id) {
        this.id = id;
    }
    
    public static VOStandard get(String name) throws VOException {
        for (int i = 0; i < MAX; i++) {
            if (exprs[i].equalsIgnoreCase(name)) {
                return standard[i];
            }
        }
        
        throw new VOException(name + " is not a VO standard.");
    }
    
    @Override
    public String toString() {
        return exprs[id];
    }
}
