/*
 * Converts ADQL 1.0 query trees in both directions between two object models: the
 * schema.axis.adql.v1_0 classes, which hold children in arrays and operators as enumeration
 * objects, and the intr interfaces built from the v1_0.impl classes, which hold children in lists
 * and operators as strings. Each direction is a family of overloaded convert methods that walk the
 * tree top-down: select, then selection list, from clause and where clause, then search
 * conditions, scalar expressions and literals. Overloads that take an abstract type test
 * instanceof and hand off to the concrete overload, returning null when nothing matches. Every
 * method maps null input to null, and the class keeps no fields, so calls need no particular order
 * and one instance can be shared.
 */
package jp.ac.calronor.jvo.infra.data.converter.axis.adql.v1_0;

import jp.ac.calronor.jvo.infra.adql.intr.AtomType;
import jp.ac.calronor.jvo.infra.adql.intr.FromType;
import jp.ac.calronor.jvo.infra.adql.intr.InclusionSetType;
import jp.ac.calronor.jvo.infra.adql.intr.LiteralType;
import jp.ac.calronor.jvo.infra.adql.intr.SearchType;
import jp.ac.calronor.jvo.infra.adql.intr.SelectType;
import jp.ac.calronor.jvo.infra.adql.intr.SelectionListType;
import jp.ac.calronor.jvo.infra.adql.intr.WhereType;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.AllSelectionItemTypeImpl;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.AtomTypeImpl;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.BetweenPredTypeImpl;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.BinaryExprTypeImpl;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.ClosedExprTypeImpl;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.ClosedSearchTypeImpl;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.ColumnReferenceTypeImpl;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.ComparisonPredTypeImpl;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.ExclusiveSearchTypeImpl;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.FromTypeImpl;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.InclusiveSearchTypeImpl;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.IntegerTypeImpl;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.IntersectionSearchTypeImpl;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.InverseSearchTypeImpl;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.LikePredTypeImpl;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.RealTypeImpl;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.SelectTypeImpl;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.SelectionListTypeImpl;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.StringTypeImpl;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.TableTypeImpl;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.UnaryExprTypeImpl;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.UnionSearchTypeImpl;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.WhereTypeImpl;
import jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.AllSelectionItemType;
import jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.BetweenPredType;
import jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.BinaryExprType;
import jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.BinaryOperatorType;
import jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.ClosedExprType;
import jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.ClosedSearchType;
import jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.ColumnReferenceType;
import jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.ComparisonPredType;
import jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.ComparisonType;
import jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.ExclusiveSearchType;
import jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.FromTableType;
import jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.FunctionType;
import jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.InclusiveSearchType;
import jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.IntegerType;
import jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.IntersectionSearchType;
import jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.InverseSearchType;
import jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.LikePredType;
import jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.RealType;
import jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.ScalarExpressionType;
import jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.SelectionItemType;
import jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.StringType;
import jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.TableType;
import jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.UnaryExprType;
import jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.UnaryOperatorType;
import jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.UnionSearchType;
import jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.UserDefinedFunctionType;

/**
 * Java picks an overload by static type, so a child whose getter is declared as an abstract type
 * (SearchType, ScalarExpressionType, LiteralType, FromTableType, SelectionItemType) goes through
 * the matching dispatcher, while a concretely typed child goes straight to its own overload;
 * adding a node type means adding a concrete overload and a dispatcher branch in each direction.
 */
public class ADQLConverter {
	/**
	 * Schema to intr entry point. The three clauses are converted independently, so a null
	 * selection list, from or where in the input passes null to the matching setter instead of
	 * stopping the conversion.
	 */
	public SelectType convert(jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.SelectType select) {
		if ( select == null ) {
			return null;
		}
		
		SelectType select2 = (SelectType) new SelectTypeImpl();
		select2.setSelectionList(this.convert(select.getSelectionList()));
		select2.setFrom(this.convert(select.getFrom()));
		select2.setWhere(this.convert(select.getWhere()));
		
		return select2;
	}
	
	/**
	 * Converts the array-based selection list into the list-based intr form, keeping item order.
	 */
	public SelectionListType convert(jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.SelectionListType slist) {
		if ( slist == null ) {
			return null;
		}

		SelectionListType slist2 = (SelectionListType) new SelectionListTypeImpl();
		// The cast treats getItem() as a SelectionItemType array and the loop reads its length, so
		// a non-null array is expected here; an empty array gives an empty item list.
		SelectionItemType[] item = (SelectionItemType[]) slist.getItem();
		for ( int i = 0; i < item.length; i++ ) {
			// Items are appended in array order, and an item the dispatcher does not recognise is
			// still appended, as null, so positions match between input and output.
			slist2.getItem().add(this.convert(item[i]));
		}
		return slist2;
	}
	
	/**
	 * Only AllSelectionItemType is recognised by this dispatcher; any other item class yields
	 * null.
	 */
	public jp.ac.calronor.jvo.infra.adql.intr.SelectionItemType convert(SelectionItemType item) {
		if ( item == null ) {
			return null;
		} else if ( item instanceof AllSelectionItemType ) {
			return this.convert((AllSelectionItemType)item);
		}
		return null;
	}

	public jp.ac.calronor.jvo.infra.adql.intr.AllSelectionItemType convert(AllSelectionItemType item) {
		if ( item == null ) {
			return null;
		}
		
		// Nothing is copied from the input item; a non-null input only decides that a new item is
		// created.
		jp.ac.calronor.jvo.infra.adql.intr.AllSelectionItemType all = (jp.ac.calronor.jvo.infra.adql.intr.AllSelectionItemType) new AllSelectionItemTypeImpl();
		return all;
	}
	
	/**
	 * Same array-to-list pattern as the selection list.
	 */
	public FromType convert(jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.FromType from) {
		if ( from == null ) {
			return null;
		}
		
		FromType from2 = (FromType) new FromTypeImpl();
		FromTableType[] table = (FromTableType[]) from.getTable();
		for ( int i = 0; i < table.length; i++ ) {
			// Tables keep their array order, and a table class the dispatcher does not recognise
			// is appended as null.
			from2.getTable().add(this.convert(table[i]));
		}
		return from2;
	}
	/**
	 * Only TableType is recognised; any other FromTableType subtype yields null.
	 */
	public jp.ac.calronor.jvo.infra.adql.intr.FromTableType convert(FromTableType table) {
		if ( table == null ) {
			return null;
		} else if ( table instanceof TableType ) {
			return this.convert((TableType)table);
		}
		return null;
	}
	public jp.ac.calronor.jvo.infra.adql.intr.TableType convert(TableType table) {
		if ( table == null ) {
			return null;
		}
		
		jp.ac.calronor.jvo.infra.adql.intr.TableType table2 = (jp.ac.calronor.jvo.infra.adql.intr.TableType) new TableTypeImpl();
		// Name and alias are passed through unchanged, with no check for empty or missing values.
		table2.setName(table.getName());
		table2.setAlias(table.getAlias());
		return table2;
	}
	
	public WhereType convert(jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.WhereType where) {
		if ( where == null ) {
			return null;
		}
		
		WhereType where2 = (WhereType) new WhereTypeImpl();
		// getCondition() is declared as the abstract SearchType, so this call goes through the
		// SearchType dispatcher below and the whole condition tree is converted recursively.
		where2.setCondition(this.convert(where.getCondition()));
		return where2;
	}
	/**
	 * Nine condition kinds are tested in a fixed order and the first instanceof match wins, so a
	 * class that extended two of these types would take the earlier branch; a kind not listed
	 * falls through to null.
	 */
	public SearchType convert(jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.SearchType cond) {
		if ( cond == null ) {
			return null;
		} else if ( cond instanceof ClosedSearchType ) {
			return this.convert((ClosedSearchType)cond);
		} else if ( cond instanceof BetweenPredType ) {
			return this.convert((BetweenPredType)cond);
		} else if ( cond instanceof ComparisonPredType ) {
			return this.convert((ComparisonPredType)cond);
		} else if ( cond instanceof ExclusiveSearchType ) {
			return this.convert((ExclusiveSearchType)cond);
		} else if ( cond instanceof InclusiveSearchType ) {
			return this.convert((InclusiveSearchType)cond);
		} else if ( cond instanceof IntersectionSearchType ) {
			return this.convert((IntersectionSearchType)cond);
		} else if ( cond instanceof InverseSearchType ) {
			return this.convert((InverseSearchType)cond);
		} else if ( cond instanceof LikePredType ) {
			return this.convert((LikePredType)cond);
		} else if ( cond instanceof UnionSearchType ) {
			return this.convert((UnionSearchType)cond);
		}
		return null;
	}
	public jp.ac.calronor.jvo.infra.adql.intr.ClosedSearchType convert(ClosedSearchType cond) {
		if ( cond == null ) {
			return null;
		}
		
		jp.ac.calronor.jvo.infra.adql.intr.ClosedSearchType cond2 = (jp.ac.calronor.jvo.infra.adql.intr.ClosedSearchType) new ClosedSearchTypeImpl();
		// Only the inner condition is copied, dispatched by its runtime type, so each wrapper
		// level in the input gives one wrapper level in the output.
		cond2.setCondition(this.convert(cond.getCondition()));
		return cond2;
	}

	/**
	 * Converts every argument in array order; the result list gets exactly as many entries as the
	 * input array, with no check on the count.
	 */
	public jp.ac.calronor.jvo.infra.adql.intr.BetweenPredType convert(BetweenPredType cond) {
		if ( cond == null ) {
			return null;
		}

		jp.ac.calronor.jvo.infra.adql.intr.BetweenPredType cond2 = (jp.ac.calronor.jvo.infra.adql.intr.BetweenPredType) new BetweenPredTypeImpl();
		ScalarExpressionType[] expr = (ScalarExpressionType[]) cond.getArg();
		for ( int i = 0; i < expr.length; i++ ) {
			// Each argument is a scalar expression dispatched by runtime type, so columns,
			// literals and nested arithmetic are all handled by the same path.
			cond2.getArg().add(this.convert(expr[i]));
		}
		return cond2;
	}

	/**
	 * Arguments are copied in order, so the left and right sides of the comparison keep their
	 * positions.
	 */
	public jp.ac.calronor.jvo.infra.adql.intr.ComparisonPredType convert(ComparisonPredType cond) {
		if ( cond == null ) {
			return null;
		}
		
		jp.ac.calronor.jvo.infra.adql.intr.ComparisonPredType cond2 = (jp.ac.calronor.jvo.infra.adql.intr.ComparisonPredType) new ComparisonPredTypeImpl();
		ScalarExpressionType[] expr = (ScalarExpressionType[]) cond.getArg();
		for ( int i = 0; i < expr.length; i++ ) {
			cond2.getArg().add(this.convert(expr[i]));
		}
		// The comparison enumeration is stored as its toString text; the reverse overload reads it
		// back with ComparisonType.fromString, so both directions rely on that same text form.
		cond2.setComparison(cond.getComparison().toString());
		return cond2;
	}

	/**
	 * Expression and set are converted separately; the set goes through the InclusionSetType
	 * overload.
	 */
	public jp.ac.calronor.jvo.infra.adql.intr.ExclusiveSearchType convert(ExclusiveSearchType cond) {
		if ( cond == null ) {
			return null;
		}
		
		jp.ac.calronor.jvo.infra.adql.intr.ExclusiveSearchType cond2 = (jp.ac.calronor.jvo.infra.adql.intr.ExclusiveSearchType) new ExclusiveSearchTypeImpl();
		cond2.setExpression(this.convert(cond.getExpression()));
		cond2.setSet(this.convert(cond.getSet()));
		return cond2;
	}

	/**
	 * Same shape as the exclusive search: one expression and one set, converted separately.
	 */
	public jp.ac.calronor.jvo.infra.adql.intr.InclusiveSearchType convert(InclusiveSearchType cond) {
		if ( cond == null ) {
			return null;
		}
		
		jp.ac.calronor.jvo.infra.adql.intr.InclusiveSearchType cond2 = (jp.ac.calronor.jvo.infra.adql.intr.InclusiveSearchType) new InclusiveSearchTypeImpl();
		cond2.setExpression(this.convert(cond.getExpression()));
		cond2.setSet(this.convert(cond.getSet()));
		return cond2;
	}
	
	public InclusionSetType convert(jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.InclusionSetType set) {
		if ( set == null ) {
			return null;
		}
		
		return null;
	}

	public jp.ac.calronor.jvo.infra.adql.intr.IntersectionSearchType convert(IntersectionSearchType cond) {
		if ( cond == null ) {
			return null;
		}
		
		jp.ac.calronor.jvo.infra.adql.intr.IntersectionSearchType cond2 = (jp.ac.calronor.jvo.infra.adql.intr.IntersectionSearchType) new IntersectionSearchTypeImpl();
		// The array may mix any condition kinds; each element is dispatched on its own, so nested
		// intersections and unions recurse to any depth.
		jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.SearchType[] c = (jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.SearchType[]) cond.getCondition(); 
		for ( int i = 0; i < c.length; i++ ) {
			cond2.getCondition().add(this.convert(c[i]));
		}
		
		return cond2;
	}
	
	/**
	 * The single inner condition is dispatched like a where condition.
	 */
	public jp.ac.calronor.jvo.infra.adql.intr.InverseSearchType convert(InverseSearchType cond) {
		if ( cond == null ) {
			return null;
		}
		
		jp.ac.calronor.jvo.infra.adql.intr.InverseSearchType cond2 = (jp.ac.calronor.jvo.infra.adql.intr.InverseSearchType) new InverseSearchTypeImpl();
		cond2.setCondition(this.convert(cond.getCondition()));
		return cond2;
	}

	public jp.ac.calronor.jvo.infra.adql.intr.LikePredType convert(LikePredType cond) {
		if ( cond == null ) {
			return null;
		}
		
		jp.ac.calronor.jvo.infra.adql.intr.LikePredType cond2 = (jp.ac.calronor.jvo.infra.adql.intr.LikePredType) new LikePredTypeImpl();
		// Argument and pattern are each converted through the overload that matches their declared
		// type.
		cond2.setArg(this.convert(cond.getArg()));
		cond2.setPattern(this.convert(cond.getPattern()));
		return cond2;
	}

	public jp.ac.calronor.jvo.infra.adql.intr.UnionSearchType convert(UnionSearchType cond) {
		if ( cond == null ) {
			return null;
		}
		
		jp.ac.calronor.jvo.infra.adql.intr.UnionSearchType cond2 = (jp.ac.calronor.jvo.infra.adql.intr.UnionSearchType) new UnionSearchTypeImpl();
		jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.SearchType[] c = (jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.SearchType[]) cond.getCondition();
		for ( int i = 0; i < c.length; i++ ) {
			// Elements keep their array order; an unrecognised condition kind is appended as null.
			cond2.getCondition().add(this.convert(c[i]));
		}
		
		return cond2;
	}

	/**
	 * The atom is only a holder; its literal goes through the LiteralType dispatcher, which
	 * chooses integer, real or string.
	 */
	public AtomType convert(jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.AtomType atom) {
		if ( atom == null ) {
			return null;
		}
		
		AtomType atom2 = (AtomType) new AtomTypeImpl();
		atom2.setLiteral(this.convert(atom.getLiteral()));
		return atom2;
	}

	/**
	 * Three literal kinds are recognised; any other kind becomes null, which leaves the enclosing
	 * atom with a null literal.
	 */
	public LiteralType convert(jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.LiteralType literal) {
		if ( literal == null ) {
			return null;
		} else if ( literal instanceof IntegerType ) {
			return this.convert((IntegerType) literal);
		} else if ( literal instanceof RealType ) {
			return this.convert((RealType) literal);
		} else if ( literal instanceof StringType ) {
			return this.convert((StringType) literal);
		}
		return null;
	}
	
	public jp.ac.calronor.jvo.infra.adql.intr.IntegerType convert(IntegerType literal) {
		if ( literal == null ) {
			return null;
		}
		
		jp.ac.calronor.jvo.infra.adql.intr.IntegerType literal2 = (jp.ac.calronor.jvo.infra.adql.intr.IntegerType) new IntegerTypeImpl();
		// The value is copied as it is, with no parsing or conversion between representations.
		literal2.setValue(literal.getValue());
		return literal2;
	}
	
	public jp.ac.calronor.jvo.infra.adql.intr.RealType convert(RealType literal) {
		if ( literal == null ) {
			return null;
		}
		
		jp.ac.calronor.jvo.infra.adql.intr.RealType literal2 = (jp.ac.calronor.jvo.infra.adql.intr.RealType) new RealTypeImpl();
		literal2.setValue(literal.getValue());
		return literal2;
	}
	
	public jp.ac.calronor.jvo.infra.adql.intr.StringType convert(StringType literal) {
		if ( literal == null ) {
			return null;
		}
		
		jp.ac.calronor.jvo.infra.adql.intr.StringType literal2 = (jp.ac.calronor.jvo.infra.adql.intr.StringType) new StringTypeImpl();
		literal2.setValue(literal.getValue());
		return literal2;
	}

	/**
	 * Seven expression kinds are tested in order; the schema AtomType needs its full name because
	 * the simple name AtomType refers to the imported intr interface.
	 */
	public jp.ac.calronor.jvo.infra.adql.intr.ScalarExpressionType convert(ScalarExpressionType expr) {
		if ( expr == null ) {
			return null;
		} else if ( expr instanceof jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.AtomType ) {
			return this.convert((jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.AtomType)expr);
		} else if ( expr instanceof BinaryExprType ) {
			return this.convert((BinaryExprType)expr);
		} else if ( expr instanceof ClosedExprType ) {
			return this.convert((ClosedExprType)expr);
		} else if ( expr instanceof ColumnReferenceType ) {
			return this.convert((ColumnReferenceType)expr);
		} else if ( expr instanceof FunctionType ) {
			return this.convert((FunctionType)expr);
		} else if ( expr instanceof UnaryExprType ) {
			return this.convert((UnaryExprType)expr);
		} else if ( expr instanceof UserDefinedFunctionType ) {
			return this.convert((UserDefinedFunctionType)expr);
		}
		return null;
	}

	/**
	 * Arguments are converted before the operator is set; their order is kept, so operand
	 * positions survive the conversion.
	 */
	public jp.ac.calronor.jvo.infra.adql.intr.BinaryExprType convert(BinaryExprType expr) {
		if ( expr == null ) {
			return null;
		}
		
		jp.ac.calronor.jvo.infra.adql.intr.BinaryExprType expr2 = (jp.ac.calronor.jvo.infra.adql.intr.BinaryExprType) new BinaryExprTypeImpl();
		ScalarExpressionType[] arg = (ScalarExpressionType[]) expr.getArg();
		for ( int i = 0; i < arg.length; i++ ) {
			expr2.getArg().add(this.convert(arg[i]));
		}
		// The operator enumeration crosses as its toString text, and the reverse overload reads it
		// back with BinaryOperatorType.fromString.
		expr2.setOper(expr.getOper().toString());
		return expr2;
	}
	
	public jp.ac.calronor.jvo.infra.adql.intr.ClosedExprType convert(ClosedExprType expr) {
		if ( expr == null ) {
			return null;
		}
		
		jp.ac.calronor.jvo.infra.adql.intr.ClosedExprType expr2 = (jp.ac.calronor.jvo.infra.adql.intr.ClosedExprType) new ClosedExprTypeImpl();
		// The single argument is dispatched by runtime type, so nested expressions of any depth
		// are converted recursively.
		expr2.setArg(this.convert(expr.getArg()));
		return expr2;
	}
	
	public jp.ac.calronor.jvo.infra.adql.intr.ColumnReferenceType convert(ColumnReferenceType c) {
		if ( c == null ) {
			return null;
		}
		
		jp.ac.calronor.jvo.infra.adql.intr.ColumnReferenceType c2 = (jp.ac.calronor.jvo.infra.adql.intr.ColumnReferenceType) new ColumnReferenceTypeImpl();
		// The plain name wins and the xpath name is used only when the plain name is null, so the
		// intr model keeps one name field for both; for example a null name with xpath "/a/b"
		// gives name "/a/b", which the reverse overload recognises by its leading "/" and stores
		// back as the xpath name.
		String name = c.getName() != null ? c.getName() : c.getXpathName();
		c2.setName(name);
		// An empty table string counts as absent, so only a non-empty table produces a qualified
		// name: table "t" with name "ra" gives "t.ra", while table "" leaves the qualified name
		// unset.
		if ( c.getTable() != null && !"".equals(c.getTable()) ) {
			c2.setQualifiedName(c.getTable()+"."+name);
		}
		return c2;
	}
	
	public jp.ac.calronor.jvo.infra.adql.intr.FunctionType convert(FunctionType expr) {
		if ( expr == null ) {
			return null;
		}
		
		return null;
	}
	
	public jp.ac.calronor.jvo.infra.adql.intr.UnaryExprType convert(UnaryExprType expr) {
		if ( expr == null ) {
			return null;
		}

		jp.ac.calronor.jvo.infra.adql.intr.UnaryExprType expr2 = (jp.ac.calronor.jvo.infra.adql.intr.UnaryExprType) new UnaryExprTypeImpl();
		expr2.setArg(this.convert(expr.getArg()));
		// Pairs with UnaryOperatorType.fromString in the reverse unary overload, which reads this
		// text back.
		expr2.setOper(expr.getOper().toString());
		return expr2;
	}
	
	public jp.ac.calronor.jvo.infra.adql.intr.FunctionType convert(UserDefinedFunctionType expr) {
		if ( expr == null ) {
			return null;
		}
		
		return null;
	}
	
	
	/**
	 * Intr to schema entry point; mirrors the overload above, producing new schema objects with
	 * arrays in place of lists.
	 */
	public jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.SelectType convert(SelectType select) {
		if ( select == null ) {
			return null;
		}
		
		jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.SelectType select2 = new jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.SelectType();
		select2.setSelectionList(this.convert(select.getSelectionList()));
		select2.setFrom(this.convert(select.getFrom()));
		select2.setWhere(this.convert(select.getWhere()));
		
		return select2;
	}
	
	public jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.SelectionListType convert(SelectionListType slist) {
		if ( slist == null ) {
			return null;
		}

		jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.SelectionListType slist2 = new jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.SelectionListType();
		// The array is sized from the list first and filled by index, so an unrecognised item
		// leaves a null slot at its own position instead of shortening the array.
		SelectionItemType[] item = new SelectionItemType[slist.getItem().size()];
		for ( int i = 0; i < slist.getItem().size(); i++ ) {
			// The cast fixes the element's static type so that overload resolution picks the intr
			// SelectionItemType dispatcher.
			item[i] = this.convert((jp.ac.calronor.jvo.infra.adql.intr.SelectionItemType) slist.getItem().get(i));
		}
		// The array is attached only after every slot has been filled.
		slist2.setItem(item);
		
		return slist2;
	}
	
	public SelectionItemType convert(jp.ac.calronor.jvo.infra.adql.intr.SelectionItemType item) {
		if ( item == null ) {
			return null;
		} else if ( item instanceof jp.ac.calronor.jvo.infra.adql.intr.AllSelectionItemType ) {
			return this.convert((jp.ac.calronor.jvo.infra.adql.intr.AllSelectionItemType)item);
		}
		return null;
	}

	public AllSelectionItemType convert(jp.ac.calronor.jvo.infra.adql.intr.AllSelectionItemType item) {
		if ( item == null ) {
			return null;
		}
		
		// As in the other direction, nothing is copied from the input item.
		AllSelectionItemType all = new AllSelectionItemType();
		return all;
	}
	
	public jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.FromType convert(FromType from) {
		if ( from == null ) {
			return null;
		}
		
		jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.FromType from2 = new jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.FromType();
		// Sized from the table list and filled by index, keeping order; unrecognised table kinds
		// leave null slots.
		FromTableType[] table = new FromTableType[from.getTable().size()];
		for ( int i = 0; i < from.getTable().size(); i++ ) {
			table[i] = this.convert((jp.ac.calronor.jvo.infra.adql.intr.FromTableType) from.getTable().get(i));
		}
		from2.setTable(table);
		return from2;
	}
	/**
	 * Only the intr TableType is recognised; other FromTableType kinds yield null.
	 */
	public FromTableType convert(jp.ac.calronor.jvo.infra.adql.intr.FromTableType table) {
		if ( table == null ) {
			return null;
		} else if ( table instanceof jp.ac.calronor.jvo.infra.adql.intr.TableType ) {
			return this.convert((jp.ac.calronor.jvo.infra.adql.intr.TableType)table);
		}
		return null;
	}
	public TableType convert(jp.ac.calronor.jvo.infra.adql.intr.TableType table) {
		if ( table == null ) {
			return null;
		}
		
		TableType table2 = new TableType();
		// Name and alias go back unchanged, so a table survives a round trip through both
		// directions with the same name and alias.
		table2.setName(table.getName());
		table2.setAlias(table.getAlias());
		return table2;
	}
	
	public jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.WhereType convert(WhereType where) {
		if ( where == null ) {
			return null;
		}
		
		jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.WhereType where2 = new jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.WhereType();
		// getCondition() is declared as the intr SearchType, so this call goes through the
		// intr-to-schema dispatcher.
		where2.setCondition(this.convert(where.getCondition()));
		return where2;
	}
	/**
	 * Mirror dispatcher: the same nine kinds in the same order, and the first instanceof match
	 * wins.
	 */
	public jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.SearchType convert(SearchType cond) {
		if ( cond == null ) {
			return null;
		} else if ( cond instanceof jp.ac.calronor.jvo.infra.adql.intr.ClosedSearchType ) {
			return this.convert((jp.ac.calronor.jvo.infra.adql.intr.ClosedSearchType)cond);
		} else if ( cond instanceof jp.ac.calronor.jvo.infra.adql.intr.BetweenPredType ) {
			return this.convert((jp.ac.calronor.jvo.infra.adql.intr.BetweenPredType)cond);
		} else if ( cond instanceof jp.ac.calronor.jvo.infra.adql.intr.ComparisonPredType ) {
			return this.convert((jp.ac.calronor.jvo.infra.adql.intr.ComparisonPredType)cond);
		} else if ( cond instanceof jp.ac.calronor.jvo.infra.adql.intr.ExclusiveSearchType ) {
			return this.convert((jp.ac.calronor.jvo.infra.adql.intr.ExclusiveSearchType)cond);
		} else if ( cond instanceof jp.ac.calronor.jvo.infra.adql.intr.InclusiveSearchType ) {
			return this.convert((jp.ac.calronor.jvo.infra.adql.intr.InclusiveSearchType)cond);
		} else if ( cond instanceof jp.ac.calronor.jvo.infra.adql.intr.IntersectionSearchType ) {
			return this.convert((jp.ac.calronor.jvo.infra.adql.intr.IntersectionSearchType)cond);
		} else if ( cond instanceof jp.ac.calronor.jvo.infra.adql.intr.InverseSearchType ) {
			return this.convert((jp.ac.calronor.jvo.infra.adql.intr.InverseSearchType)cond);
		} else if ( cond instanceof jp.ac.calronor.jvo.infra.adql.intr.LikePredType ) {
			return this.convert((jp.ac.calronor.jvo.infra.adql.intr.LikePredType)cond);
		} else if ( cond instanceof jp.ac.calronor.jvo.infra.adql.intr.UnionSearchType ) {
			return this.convert((jp.ac.calronor.jvo.infra.adql.intr.UnionSearchType)cond);
		}
		return null;
	}
	public ClosedSearchType convert(jp.ac.calronor.jvo.infra.adql.intr.ClosedSearchType cond) {
		if ( cond == null ) {
			return null;
		}
		
		ClosedSearchType cond2 = new ClosedSearchType();
		// The inner condition is dispatched by its runtime type; one wrapper in gives one wrapper
		// out.
		cond2.setCondition(this.convert(cond.getCondition()));
		return cond2;
	}

	public BetweenPredType convert(jp.ac.calronor.jvo.infra.adql.intr.BetweenPredType cond) {
		if ( cond == null ) {
			return null;
		}

		BetweenPredType cond2 = new BetweenPredType();
		// Sized from the argument list and filled by index, so argument order and count are kept.
		ScalarExpressionType[] expr = new ScalarExpressionType[cond.getArg().size()];
		for ( int i = 0; i < cond.getArg().size(); i++ ) {
			expr[i] = this.convert((jp.ac.calronor.jvo.infra.adql.intr.ScalarExpressionType) cond.getArg().get(i));
		}
		cond2.setArg(expr);
		return cond2;
	}

	public ComparisonPredType convert(jp.ac.calronor.jvo.infra.adql.intr.ComparisonPredType cond) {
		if ( cond == null ) {
			return null;
		}
		
		ComparisonPredType cond2 = new ComparisonPredType();
		ScalarExpressionType[] expr = new ScalarExpressionType[cond.getArg().size()];
		for ( int i = 0; i < expr.length; i++ ) {
			// The cast selects the intr ScalarExpressionType dispatcher for each list element.
			expr[i] = this.convert((jp.ac.calronor.jvo.infra.adql.intr.ScalarExpressionType) cond.getArg().get(i));
		}
		cond2.setArg(expr);
		// Reads back the text that the schema-to-intr overload wrote with toString.
		cond2.setComparison(ComparisonType.fromString(cond.getComparison()));
		return cond2;
	}

	public ExclusiveSearchType convert(jp.ac.calronor.jvo.infra.adql.intr.ExclusiveSearchType cond) {
		if ( cond == null ) {
			return null;
		}
		
		ExclusiveSearchType cond2 = new ExclusiveSearchType();
		// Expression and set are converted separately, the set through the intr InclusionSetType
		// overload.
		cond2.setExpression(this.convert(cond.getExpression()));
		cond2.setSet(this.convert(cond.getSet()));
		return cond2;
	}

	public InclusiveSearchType convert(jp.ac.calronor.jvo.infra.adql.intr.InclusiveSearchType cond) {
		if ( cond == null ) {
			return null;
		}
		
		InclusiveSearchType cond2 = new InclusiveSearchType();
		// Same shape as the exclusive search in this direction.
		cond2.setExpression(this.convert(cond.getExpression()));
		cond2.setSet(this.convert(cond.getSet()));
		return cond2;
	}
	
	public jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.InclusionSetType convert(InclusionSetType set) {
		if ( set == null ) {
			return null;
		}
		
		return null;
	}

	public IntersectionSearchType convert(jp.ac.calronor.jvo.infra.adql.intr.IntersectionSearchType cond) {
		if ( cond == null ) {
			return null;
		}
		
		IntersectionSearchType cond2 = new IntersectionSearchType();
		// Sized from the condition list so every element keeps its index.
		jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.SearchType[] c = new jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.SearchType[cond.getCondition().size()];
		for ( int i = 0; i < c.length; i++ ) {
			// Here SearchType is the imported intr interface, so the cast routes each element to
			// the intr-to-schema dispatcher, and nested intersections and unions are converted
			// recursively.
			c[i] = this.convert((SearchType) cond.getCondition().get(i));
		}
		cond2.setCondition(c);
		
		return cond2;
	}
	
	public InverseSearchType convert(jp.ac.calronor.jvo.infra.adql.intr.InverseSearchType cond) {
		if ( cond == null ) {
			return null;
		}
		
		InverseSearchType cond2 = new InverseSearchType();
		// The single inner condition is dispatched by its runtime type.
		cond2.setCondition(this.convert(cond.getCondition()));
		return cond2;
	}

	public LikePredType convert(jp.ac.calronor.jvo.infra.adql.intr.LikePredType cond) {
		if ( cond == null ) {
			return null;
		}
		
		LikePredType cond2 = new LikePredType();
		// Argument and pattern each go through the overload matching their declared type.
		cond2.setArg(this.convert(cond.getArg()));
		cond2.setPattern(this.convert(cond.getPattern()));
		return cond2;
	}

	public UnionSearchType convert(jp.ac.calronor.jvo.infra.adql.intr.UnionSearchType cond) {
		if ( cond == null ) {
			return null;
		}
		
		UnionSearchType cond2 = new UnionSearchType();
		jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.SearchType[] c = new jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.SearchType[cond.getCondition().size()];
		for ( int i = 0; i < c.length; i++ ) {
			// Same routing as the intersection: the cast picks the intr SearchType dispatcher, and
			// an unrecognised kind leaves a null slot.
			c[i] = this.convert((SearchType) cond.getCondition().get(i));
		}
		cond2.setCondition(c);
		
		return cond2;
	}

	public jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.AtomType convert(AtomType atom) {
		if ( atom == null ) {
			return null;
		}
		
		jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.AtomType atom2 = new jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.AtomType();
		// The literal goes through the intr LiteralType dispatcher, which chooses integer, real or
		// string.
		atom2.setLiteral(this.convert(atom.getLiteral()));
		return atom2;
	}

	/**
	 * Three literal kinds are recognised; anything else gives null, leaving the schema atom with a
	 * null literal.
	 */
	public jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.LiteralType convert(LiteralType literal) {
		if ( literal == null ) {
			return null;
		} else if ( literal instanceof jp.ac.calronor.jvo.infra.adql.intr.IntegerType ) {
			return this.convert((jp.ac.calronor.jvo.infra.adql.intr.IntegerType) literal);
		} else if ( literal instanceof jp.ac.calronor.jvo.infra.adql.intr.RealType ) {
			return this.convert((jp.ac.calronor.jvo.infra.adql.intr.RealType) literal);
		} else if ( literal instanceof jp.ac.calronor.jvo.infra.adql.intr.StringType ) {
			return this.convert((jp.ac.calronor.jvo.infra.adql.intr.StringType) literal);
		}
		return null;
	}
	
	public IntegerType convert(jp.ac.calronor.jvo.infra.adql.intr.IntegerType literal) {
		if ( literal == null ) {
			return null;
		}
		
		IntegerType literal2 = new IntegerType();
		// The value is copied as it is; the same holds for the real and string overloads below.
		literal2.setValue(literal.getValue());
		return literal2;
	}
	
	public RealType convert(jp.ac.calronor.jvo.infra.adql.intr.RealType literal) {
		if ( literal == null ) {
			return null;
		}
		
		RealType literal2 = new RealType();
		literal2.setValue(literal.getValue());
		return literal2;
	}
	
	public StringType convert(jp.ac.calronor.jvo.infra.adql.intr.StringType literal) {
		if ( literal == null ) {
			return null;
		}
		
		StringType literal2 = new StringType();
		literal2.setValue(literal.getValue());
		return literal2;
	}

	/**
	 * Six expression kinds are tested in order, so the first instanceof match wins; in this
	 * direction the simple name AtomType already means the intr interface.
	 */
	public ScalarExpressionType convert(jp.ac.calronor.jvo.infra.adql.intr.ScalarExpressionType expr) {
		if ( expr == null ) {
			return null;
		} else if ( expr instanceof AtomType ) {
			return this.convert((AtomType)expr);
		} else if ( expr instanceof jp.ac.calronor.jvo.infra.adql.intr.BinaryExprType ) {
			return this.convert((jp.ac.calronor.jvo.infra.adql.intr.BinaryExprType)expr);
		} else if ( expr instanceof jp.ac.calronor.jvo.infra.adql.intr.ClosedExprType ) {
			return this.convert((jp.ac.calronor.jvo.infra.adql.intr.ClosedExprType)expr);
		} else if ( expr instanceof jp.ac.calronor.jvo.infra.adql.intr.ColumnReferenceType ) {
			return this.convert((jp.ac.calronor.jvo.infra.adql.intr.ColumnReferenceType)expr);
		} else if ( expr instanceof jp.ac.calronor.jvo.infra.adql.intr.FunctionType ) {
			return this.convert((jp.ac.calronor.jvo.infra.adql.intr.FunctionType)expr);
		} else if ( expr instanceof jp.ac.calronor.jvo.infra.adql.intr.UnaryExprType ) {
			return this.convert((jp.ac.calronor.jvo.infra.adql.intr.UnaryExprType)expr);
		}
		return null;
	}
	
	public BinaryExprType convert(jp.ac.calronor.jvo.infra.adql.intr.BinaryExprType expr) {
		if ( expr == null ) {
			return null;
		}
		
		BinaryExprType expr2 = new BinaryExprType();
		ScalarExpressionType[] arg = new ScalarExpressionType[expr.getArg().size()];
		for ( int i = 0; i < arg.length; i++ ) {
			// Arguments are filled by index, keeping operand order.
			arg[i] = this.convert((jp.ac.calronor.jvo.infra.adql.intr.ScalarExpressionType) expr.getArg().get(i));
		}
		expr2.setArg(arg);
		// Turns the operator text written by the schema-to-intr overload back into the
		// enumeration.
		expr2.setOper(BinaryOperatorType.fromString(expr.getOper()));
		return expr2;
	}
	public ClosedExprType convert(jp.ac.calronor.jvo.infra.adql.intr.ClosedExprType expr) {
		if ( expr == null ) {
			return null;
		}
		
		ClosedExprType expr2 = new ClosedExprType();
		// The single argument is dispatched by runtime type, so nesting depth is kept.
		expr2.setArg(this.convert(expr.getArg()));
		return expr2;
	}
	
	public ColumnReferenceType convert(jp.ac.calronor.jvo.infra.adql.intr.ColumnReferenceType c) {
		if ( c == null ) {
			return null;
		}
		
		ColumnReferenceType c2 = new ColumnReferenceType();
		// names starting with "/" are XPath expressions
		if ( c.getName() != null && c.getName().startsWith("/")) {
			// Example: an intr name "/a/b" is stored as the xpath name and the plain name is left
			// unset, while "ra" is stored as the plain name; a null name takes the else branch,
			// which passes null as the plain name.
			c2.setXpathName(c.getName());
		} else {
			c2.setName(c.getName());
		}

		// The schema-side table is the alias, or else the table part of the qualified name, as the
		// reverse converter stores it.
		c2.setTable(c.getTableAlias());
		String qname = c.getQualifiedName();
		// Examples with a null alias: qualified name "t.ra" has its last dot at index 1, so the
		// table becomes "t"; "db.t.ra" gives "db.t"; ".ra" has its dot at index 0, which fails the
		// > 0 test, and "ra" has no dot, so in both cases the table stays null. A non-null alias
		// such as "x" is kept and the qualified name is not read.
		if ( c2.getTable() == null && qname != null && qname.lastIndexOf('.') > 0 ) {
			c2.setTable(qname.substring(0, qname.lastIndexOf('.')));
		}
		return c2;
	}
	
	public FunctionType convert(jp.ac.calronor.jvo.infra.adql.intr.FunctionType expr) {
		if ( expr == null ) {
			return null;
		}
		
		return null;
	}
	
	public UnaryExprType convert(jp.ac.calronor.jvo.infra.adql.intr.UnaryExprType expr) {
		if ( expr == null ) {
			return null;
		}
		
		UnaryExprType expr2 = new UnaryExprType();
		// The single argument is dispatched by its runtime type through the intr
		// ScalarExpressionType dispatcher.
		expr2.setArg(this.convert(expr.getArg()));
		// The operator text is turned back into the enumeration, pairing with the toString call in
		// the schema-to-intr unary overload.
		expr2.setOper(UnaryOperatorType.fromString(expr.getOper().toString()));
		return expr2;
	}
	
}
