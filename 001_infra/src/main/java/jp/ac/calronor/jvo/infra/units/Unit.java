package jp.ac.calronor.jvo.infra.units;

/**
 * Unit class
 */
public abstract class Unit {
	/** return factor */
	public abstract Factor getFactor();
	
	/** equivalent */
	public abstract boolean equivalent(Unit unit);
}
