/*
 * Wraps a two-argument comparison predicate (first argument, operator text, second argument) and
 * answers the search-tree queries made on it: which columns and tables its arguments reference,
 * whether it ties two columns together, whether it is a spatial or distance condition, and what
 * constant it reduces to. Most queries read the arguments at index 0 and 1 of the wrapped object,
 * so the argument list must hold at least two entries. Rendering prefers a replacement text, then
 * a cached boolean value, then the plain "arg op arg" form.
 */
package jp.ac.calronor.jvo.infra.adql.adapt;

import java.util.ArrayList;
import java.util.List;

import jp.ac.calronor.jvo.infra.adql.ADQLException;
import jp.ac.calronor.jvo.infra.adql.ColumnNotFoundException;
import jp.ac.calronor.jvo.infra.adql.ConditionNotFoundException;
import jp.ac.calronor.jvo.infra.adql.ObjectFactoryManager;
import jp.ac.calronor.jvo.infra.adql.TableNotFoundException;
import jp.ac.calronor.jvo.infra.adql.Util;
import jp.ac.calronor.jvo.infra.adql.intr.AtomType;
import jp.ac.calronor.jvo.infra.adql.intr.BooleanAtomType;
import jp.ac.calronor.jvo.infra.adql.intr.CircleExpressionType;
import jp.ac.calronor.jvo.infra.adql.intr.ColumnReferenceType;
import jp.ac.calronor.jvo.infra.adql.intr.ComparisonPredType;
import jp.ac.calronor.jvo.infra.adql.intr.FunctionType;
import jp.ac.calronor.jvo.infra.adql.intr.LiteralType;
import jp.ac.calronor.jvo.infra.adql.intr.ObjectFactory;
import jp.ac.calronor.jvo.infra.adql.intr.PointExpressionType;
import jp.ac.calronor.jvo.infra.adql.intr.PrimaryTableType;
import jp.ac.calronor.jvo.infra.adql.intr.ScalarExpressionType;
import jp.ac.calronor.jvo.infra.adql.intr.SearchType;
import jp.ac.calronor.jvo.infra.adql.intr.SelectionItemType;
import jp.ac.calronor.jvo.infra.adql.intr.SpaceCoordsType;
import jp.ac.calronor.jvo.infra.adql.intr.SpaceRegionType;
import jp.ac.calronor.jvo.infra.adql.intr.SpaceType;
import jp.ac.calronor.jvo.infra.adql.intr.SpaceValueExpressionType;
import jp.ac.calronor.jvo.infra.adql.intr.TableType;
import jp.ac.calronor.jvo.infra.db.DataType;
import jp.ac.calronor.jvo.infra.log.JVOLogger;

/**
 * Arg1 Compare ARG2
 */
public class ComparisonPredTypeAdapt extends SearchTypeAdapt {

	/**
	 * The same predicate passed to the superclass, kept here with its concrete type so its
	 * arguments and operator can be read.
	 */
	private ComparisonPredType o;

	public ComparisonPredTypeAdapt(ComparisonPredType o) {
		super(o);
		this.o = o;
	}

	@Override
	public List getColumnList() throws ADQLException {
		List clist = new ArrayList();
		// Both arguments are cast to ScalarExpressionType, so the predicate's arguments must be
		// scalar expressions for this query.
		Util.addColumnList(clist, (ScalarExpressionType)o.getArg().get(0));
		Util.addColumnList(clist, (ScalarExpressionType)o.getArg().get(1));
		// An empty result is signalled by ColumnNotFoundException rather than by an empty list,
		// unlike the single-column adapter.
		if(clist == null || clist.size() == 0) {
			throw new ColumnNotFoundException();
		}
		return clist;
	}

	@Override
	public List getColumnList(PrimaryTableType table) throws ADQLException {
		List clist = new ArrayList();
		// Same as the method above, but Util is given the table so only columns tied to it are
		// collected.
		Util.addColumnList(clist, (ScalarExpressionType)o.getArg().get(0), table);
		Util.addColumnList(clist, (ScalarExpressionType)o.getArg().get(1), table);
		if(clist == null || clist.size() == 0) {
			throw new ColumnNotFoundException();
		}
		return clist;
	}

	@Override
	public List getTableList() throws ADQLException {
		List tlist = new ArrayList();
		Util.addTableList(tlist, (ScalarExpressionType)o.getArg().get(0));
		Util.addTableList(tlist, (ScalarExpressionType)o.getArg().get(1));
		// No table found on either side is reported by TableNotFoundException.
		if(tlist == null || tlist.size() == 0) {
			throw new TableNotFoundException();
		}
		return tlist;
	}

	@Override
	public List getBooleanList() throws ADQLException {
		// this is only one item
		List list = new ArrayList();
		// The predicate itself is the only boolean item this node contributes.
		list.add(o);
		return list;
	}

	@Override
	public boolean isXmatchCondition() throws ADQLException {
		try {
			// More than one collected column counts as a cross-match condition; any exception,
			// including ColumnNotFoundException when no column exists, is read as "not a
			// cross-match" and gives false.
			List clist = this.getColumnList();
			if(clist.size() > 1) {
				return true;
			}
		}catch(Exception e) {
			// NOP
		}
		return false;
	}

	@Override
	public boolean isTrue() throws ADQLException {
		// check if the object(s) is REGION or not
		Object o1;
		// A selection item is first reduced by evaluate() so a column already bound to a value can
		// be tested; other arguments are used as they are.
		if(o.getArg().get(0) instanceof SelectionItemType ) {
			o1 = ((SelectionItemType)o.getArg().get(0)).evaluate();
		}else {
			o1 = o.getArg().get(0);
		}
		Object o2;
		if(o.getArg().get(1) instanceof SelectionItemType ) {
			o2 = ((SelectionItemType)o.getArg().get(1)).evaluate();
		}else {
			o2 = o.getArg().get(1);
		}

		// must be atom and point coodinate
		if(o1 instanceof SpaceCoordsType) {
			if(o2 instanceof SpaceRegionType) {
				return((SpaceRegionType)o2).contains((SpaceCoordsType)o1);
			}else if(o2 instanceof AtomType) {
				LiteralType literal = ((AtomType)o2).getLiteral();
				if(literal instanceof SpaceRegionType) {
					return((SpaceRegionType)literal).contains((SpaceCoordsType)o1);
				}
			}else if(o2 instanceof String) {
				// string is like ADQL style format value
				try {
					String s = (String)o2;
					ObjectFactory factory = ObjectFactoryManager.getInstance().createFactory();
					SpaceRegionType region = factory.createSpaceRegionType();
					region.setExpression(s);
					return region.contains((SpaceCoordsType)o1);
				} catch (Throwable e) {
					throw e;
				}
			}
		}
		return true;
	}

	@Override
	public boolean isRegionCondition() throws ADQLException {
		// Always throws ADQLException for this predicate type.
		throw new ADQLException("not supported method");
	}

	public SearchType getCondition(ColumnReferenceType column) throws ADQLException {
		throw new ConditionNotFoundException("not supported method");
	}

	@Override
	public SearchType getRegionCondition() throws ADQLException {
		// Each check below returns this same predicate, not a copy, as soon as one matches; the
		// first three accept a spatial value on either side or a left-hand column carrying one of
		// three data type codes.
		if(o.getArg().get(0) instanceof SpaceValueExpressionType){
			return o;
		}

		if(o.getArg().get(1) instanceof SpaceValueExpressionType){
			return o;
		}

		if(o.getArg().get(0) instanceof ColumnReferenceType) {
			ColumnReferenceType c = (ColumnReferenceType)o.getArg().get(0);
			if(c.getDataType() != null) {
				DataType dtype = c.getDataType();
				// point, circle or region column
				if(dtype.getValue() == 9 || dtype.getValue() == 10
						|| dtype.getValue() == 11) {
					return o;
				}
			}
		}

		// Find distance condition like ...
		// AND distance(ra, dec, dd, de) < 3/3600.0)

		AtomType dist = null;
		// The right side is reduced to an atom, directly or via evaluate(), because the function
		// checks below only run when it is non-null, such as the 3/3600.0 limit in the example
		// above.
		if(o.getArg().get(1) instanceof AtomType) {
			dist = (AtomType)o.getArg().get(1);
		}else if(o.getArg().get(1) instanceof ScalarExpressionType){
			dist = ((ScalarExpressionType)o.getArg().get(1)).evaluate();
		}

		if(o.getArg().get(0) instanceof FunctionType && dist != null) {
			FunctionType func = (FunctionType)o.getArg().get(0);
			if("distance".equalsIgnoreCase(func.getName())) {
				// DISTANCE qualifies when one argument is a point and the other an atom, when
				// exactly one of two points is constant, or when a column first or second sits
				// beside a constant point; two constant points, or two non-constant points, match
				// none of these and end in the exception below.
				if((func.getArgs().get(0) instanceof PointExpressionType) && func.getArgs().get(1) instanceof AtomType ||
						func.getArgs().get(1) instanceof PointExpressionType  && func.getArgs().get(0) instanceof AtomType) {
					return o;
				}
				if(func.getArgs().get(0) instanceof PointExpressionType  && func.getArgs().get(1) instanceof PointExpressionType) {
					// e.g : distance(point('', 10.684, 41.269), point('', ra, dec)) < 2.5/3600.0
					// e.g : distance(point('', s_ra, s_dec), point('', 10.684, 41.269)) < 0.2
					PointExpressionType firstPoint = (PointExpressionType)func.getArgs().get(0);
					PointExpressionType secondPoint = (PointExpressionType)func.getArgs().get(1);
					if(firstPoint.isConstant() && secondPoint.isConstant() == false) {
						return o;
					}else if(firstPoint.isConstant() == false && secondPoint.isConstant() ) {
						return o;
					}
				}
				if(func.getArgs().get(0) instanceof ColumnReferenceType  && func.getArgs().get(func.getArgs().size() - 1) instanceof PointExpressionType) {
					// ex) 8.2*10.0/距離(s_ra, s_dec, point('icrs', 150.0, -41.0))
					PointExpressionType point = (PointExpressionType)func.getArgs().get(func.getArgs().size() - 1);
					if(point.isConstant()) {
						return o;
					}
				}
				if(func.getArgs().get(1) instanceof ColumnReferenceType && func.getArgs().get(0) instanceof PointExpressionType) {
					// ex) 8.2*10.0/距離(point('icrs', 150.0, -41.0), s_ra, s_dec)
					PointExpressionType point = (PointExpressionType)func.getArgs().get(0);
					if(point.isConstant()) {
						return o;
					}
				}
			}else if("contains".equalsIgnoreCase(func.getName())) {
				// ex) contains(point('',-138.6128592,73.7242698),CIRCLE('',0.2677410,56.6408403,4.8250000))=1)
				return o;
			}else if("intersects".equalsIgnoreCase(func.getName())) {
				return o;
			}
		}else if("WITHIN".equalsIgnoreCase(o.getComparison()) || "OVERLAPS".equalsIgnoreCase(o.getComparison()) || "CONTAINS".equalsIgnoreCase(o.getComparison())) {
			// ex) s_region OVERLAPS( 'BOX  187.3620833  -26.9545800  0.0722222 0.0722222' )
			// ex) WITHIN(POINT('',ra, dec), CIRCLE(-138.6128592, 73.724270, 4.8250) )
			return o;
		}

		// No match is reported by ConditionNotFoundException rather than by null.
		throw new ConditionNotFoundException();
	}

	@Override
	public SearchType getRegionCondition(List spaceColumnList) throws ADQLException {
		// Always throws ConditionNotFoundException for this predicate type.
		throw new ConditionNotFoundException("not supported method");
	}

	/**
	 * A spatial value on either side returns the predicate at once; otherwise only a DISTANCE or
	 * CONTAINS function on the left qualifies, and anything else throws
	 * ConditionNotFoundException. The two table arguments are not consulted.
	 */
	@Override
	public SearchType getXmatchCondition(TableType t1, TableType t2) throws ADQLException {

		// region condition has higher priory
		if((o.getArg().get(0) instanceof SpaceValueExpressionType) == false &&
				(o.getArg().get(1) instanceof SpaceValueExpressionType) == false) {

			if(o.getArg().get(0) instanceof FunctionType ) {
				FunctionType func = (FunctionType) o.getArg().get(0);
				if(	func.getName().equalsIgnoreCase("distance") ||
					func.getName().equalsIgnoreCase("contains")
				) {
					return o;
				}
			}
			throw new ConditionNotFoundException();
		}

		return o;
	}

	@Override
	public SearchType remove(SearchType searchType) throws ADQLException {
		// Matching uses equals on the wrapped predicate; null tells the caller this whole node is
		// gone, otherwise the node stays unchanged.
		if(o.equals(searchType)) {
			return null;
		}
		return o;
	}

	@Override
	public SearchType replace(SearchType st1, SearchType st2)
			throws ADQLException {
		// Returns the substitute only when this predicate equals st1, else the predicate itself.
		if(o.equals(st1)) {
			return st2;
		}
		return o;
	}

	@Override
	public BooleanAtomType evaluate() {
		// A value already fixed on this adapter takes precedence over evaluating the arguments.
		if(getValue() != null) {
			return createBooleanAtomType(getValue());
		}

		List args = o.getArg();
		AtomType[] atom = new AtomType[2];
		atom[0] = ((ScalarExpressionType)args.get(0)).evaluate();
		atom[1] = ((ScalarExpressionType)args.get(1)).evaluate();

		// If either side cannot be reduced to a constant atom the result is null, meaning
		// undecided.
		if(atom[0] == null || atom[1] == null){
			return null;
		}
		try {
			// The operator text is handed to AtomType.compareTo, which performs the comparison and
			// yields the boolean wrapped below.
			boolean b = atom[0].compareTo(atom[1], o.getComparison());
			BooleanAtomType batom = createBooleanAtomType(b);
			return batom;
		} catch (Throwable e) {
			throw e;
		}
	}

	@Override
	public SearchType evaluateColumn() {
		// A predicate that evaluates to a constant collapses to its boolean atom first.
		BooleanAtomType batom = this.evaluate();
		if(batom != null) {
			return batom;
		}

		List args = o.getArg();

		SelectionItemType a0 = ((ScalarExpressionType) args.get(0)).evaluateColumn();
		SelectionItemType a1 = ((ScalarExpressionType) args.get(1)).evaluateColumn();

		// When neither argument changed, the original predicate object is returned; otherwise a
		// new predicate with the same operator is built from the factory around the evaluated
		// arguments.
		if(a0.equals(args.get(0)) && a1.equals(args.get(1))) {
			return o;
		}

		ComparisonPredType cpt = getFactory().createComparisonPredType();
		cpt.getArg().add(a0);
		cpt.getArg().add(a1);
		cpt.setComparison(o.getComparison());

		return cpt;
	}

	private SearchType newInstance(Object first, Object second) {
		try {
			if(first instanceof FunctionType) {
				// check if DISTANCE function is CIRCLE
				FunctionType f = ((FunctionType)first);
				if( f.getName().equalsIgnoreCase("distance")) {
					ScalarExpressionType arg1 = (ScalarExpressionType)f.getArgs().get(0);
					ScalarExpressionType arg2 = (ScalarExpressionType)f.getArgs().get(1);

					ScalarExpressionType pos1 = arg1;
					ScalarExpressionType pos2 = arg2;
					try {
						arg1.getColumnList();
					}catch(Exception e) {
						// if arg1 having no column,  put arg1 to the second argument
						pos2 = arg1;
						pos1 = arg2;
					}

					ObjectFactory factory = ObjectFactoryManager.getInstance().createFactory(o);
					ComparisonPredType cpt = factory.createComparisonPredType();

					PointExpressionType point = (PointExpressionType)pos1;
					point.setShortExpression(false);

					CircleExpressionType circle =(CircleExpressionType)factory.createFunctionType("circle");

					PointExpressionType point2 = (PointExpressionType)factory.createFunctionType("point");
					SpaceCoordsType space = (SpaceCoordsType)(((AtomType)pos2).getLiteral());
					point2.setPoint(space.getCoords()[0], space.getCoords()[1]);

					circle.setCenter(point2);
					circle.setRadius((ScalarExpressionType)second);

					cpt.getArg().add(point);
					cpt.getArg().add(circle);

					cpt.setComparison("WITHIN");

					return cpt;
				}
			}

			ObjectFactory factory = ObjectFactoryManager.getInstance().createFactory(o);
			ComparisonPredType cpt = factory.createComparisonPredType();
			cpt.getArg().add(first);
			cpt.getArg().add(second);
			cpt.setComparison(o.getComparison());
			return cpt;

		}catch(ADQLException e) {
		    JVOLogger.error("*** Error: " + e.getMessage());
		    return o;
		}
	}

	private boolean evaluate(SpaceType first, SpaceType second) {
		try {
			if("WITHIN".equalsIgnoreCase(o.getComparison()) &&
					first instanceof SpaceCoordsType  &&
					second instanceof SpaceRegionType) {
				SpaceCoordsType p = (SpaceCoordsType) first;
				SpaceRegionType r = (SpaceRegionType) second;
				return r.contains(p);
			}
		} catch (Throwable e) {
			throw e;
		}

		return true;
	}

	@Override
	public String toString() {
		// Order of precedence: replacement text, then the cached boolean as "true" or "false",
		// then the original form.
		if(getReplacement() != null) {
			return getReplacement();
		}

		if(getValue() != null) {
			return getValue() ? "true" : "false";
		}

		return toOriginalString();
	}

	private String toOriginalString() {
		StringBuffer sb = new StringBuffer();
		// Each argument renders through its own toString, with single spaces around the operator.
		sb.append(o.getArg().get(0));
		sb.append(" ").append(o.getComparison()).append(" ");
		sb.append(o.getArg().get(1));
		return sb.toString();
	}

	@Override
	public String toString(boolean original) {
		// Passing true bypasses both the replacement text and the cached value.
		if(original) {
			return toOriginalString();
		}
		return toString();
	}

	public static void main(String argv[]) throws Exception {
	}
}
