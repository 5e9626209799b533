/*
 * Models the ADQL Circle region function as an argument list of an optional frame literal, a
 * center given as one point or two coordinates, and the radius as the last argument. setCenter
 * clears the list and setRadius appends, so the center has to be set before the radius. getRegion
 * converts a constant circle into a region search object and falls back to FK5 when no frame is
 * rendered. evaluate instead builds a constant circle atom from the evaluated center and radius,
 * and returns null whenever either cannot be evaluated. getArea gives πr² with the radius in
 * radians.
 */
package jp.ac.calronor.jvo.infra.adql.v1_0.impl;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import jp.ac.calronor.jvo.infra.adql.ADQLException;
import jp.ac.calronor.jvo.infra.adql.ColumnNotFoundException;
import jp.ac.calronor.jvo.infra.adql.ObjectFactoryManager;
import jp.ac.calronor.jvo.infra.adql.Util;
import jp.ac.calronor.jvo.infra.adql.intr.AtomType;
import jp.ac.calronor.jvo.infra.adql.intr.CircleExpressionType;
import jp.ac.calronor.jvo.infra.adql.intr.IntegerType;
import jp.ac.calronor.jvo.infra.adql.intr.NumberType;
import jp.ac.calronor.jvo.infra.adql.intr.ObjectFactory;
import jp.ac.calronor.jvo.infra.adql.intr.PointExpressionType;
import jp.ac.calronor.jvo.infra.adql.intr.RealType;
import jp.ac.calronor.jvo.infra.adql.intr.RegionSearchType;
import jp.ac.calronor.jvo.infra.adql.intr.ScalarExpressionType;
import jp.ac.calronor.jvo.infra.adql.intr.SpaceCoordsType;
import jp.ac.calronor.jvo.infra.adql.intr.SpaceRegionType;
import jp.ac.calronor.jvo.infra.adql.intr.StringType;
import jp.ac.calronor.jvo.infra.log.JVOLogger;

/**
 * 領域演算関数のCircleの実装クラスです。
 */
public class CircleExpressionTypeImpl extends SpaceExpressionTypeImpl implements CircleExpressionType
{
	/**
	 * Builds atoms, reals and regions; it stays null when factory creation fails, and only the
	 * logged error records that.
	 */
	private ObjectFactory factory;
	
	/** コンストラクタ */
	public CircleExpressionTypeImpl()
	{
		setName("Circle");
		try
		{
			factory = ObjectFactoryManager.getInstance().createFactory();
		}
		catch(ADQLException e)
		{
			JVOLogger.error("*** Error ADQLException", e);
		}
	}

	/**
	 * コンストラクタ
	 * @param point 中心位置の座標
	 * @param rad 半径
	 */
	public CircleExpressionTypeImpl(ScalarExpressionType point, ScalarExpressionType rad)
	{
		this();

		// Adds without clearing, so a fresh instance holds exactly [point, rad].
		getArgs().add(point);
		getArgs().add(rad);
	}
	
	/**
	 * コンストラクタ
	 * @param ra 中心座標の赤経
	 * @param dec 中心座標の赤緯
	 * @param rad 半径
	 */
	public CircleExpressionTypeImpl(double ra, double dec, double rad)
	{
		this();
		
		// setCenter clears the list and adds a point, and setRadius then appends the radius after
		// it.
		setCenter(ra, dec);
		setRadius(rad);
	}
	
	public ScalarExpressionType getCenter()
	{
		int offset = 0;
		if (hasFrameArg()) offset = 1;
		
		// Example: [frame, x, y, r] gives 4 - 1 = 3, so a point is built from arguments 1 and 2,
		// and here the frame string is passed on to it.
		if(getArgs().size() - offset==2) {
			return (ScalarExpressionType)getArgs().get(0+offset);
		} else if(getArgs().size() - offset==3) {
			ScalarExpressionType coord1 = (ScalarExpressionType)getArgs().get(0+offset);
			ScalarExpressionType coord2 = (ScalarExpressionType)getArgs().get(1+offset);
			if (offset == 0) {
				return new PointExpressionTypeImpl(coord1, coord2);
			} else {
				return new PointExpressionTypeImpl(coord1, coord2, getFrameString());
			}
		} else {
			throw new IllegalStateException("invalid argument size : "+getArgs().size());
		}
	}
	
	public void setCenter(ScalarExpressionType point)
	{
		getArgs().clear();
		getArgs().add(point);
	}
	
	public void setCenter(String frame, ScalarExpressionType point)
	{
		AtomType atom = new AtomTypeImpl();
		StringType s = new StringTypeImpl();
		s.setValue(frame);
		atom.setLiteral(s);
		
		getArgs().clear();
		getArgs().add(atom);
		getArgs().add(point);
		
	}
	
	public void setCenter(double x, double y)
	{
		setCenter(new PointExpressionTypeImpl(x,y));
	}
	
	public void setCenter(String frame, double x, double y)
	{
		setCenter(frame, new PointExpressionTypeImpl(x,y));
	}
	
	public ScalarExpressionType getRadius()
	{
		// The radius is always the last argument, whatever form the center takes.
		return (ScalarExpressionType)getArgs().get(getArgs().size()-1);
	}
	
	public void setRadius(ScalarExpressionType radius)
	{
		// Appends, so it must follow setCenter and be called only once.
		getArgs().add(radius);
	}
	
	public void setRadius(double radius)
	{
		try{
			AtomType atom = factory.createAtomType();
			RealType real = factory.createRealType();
			real.setValue(radius);
			atom.setLiteral(real);
			setRadius(atom);
		}finally{
		}
	}
	
	public RegionSearchType getRegion() throws ADQLException
	{
		try{
			SpaceRegionType region = factory.createSpaceRegionType();
			
			// SpaceRegionTypeを設定する
			double coords[] = new double[2];
			double radius[] = new double[1];
			coords[0] = ((Number)((PointExpressionType)getCenter()).getX().getValue()).doubleValue();
			coords[1] = ((Number)((PointExpressionType)getCenter()).getY().getValue()).doubleValue();
			// The radius value must be a Number; otherwise the cast fails and the catch below
			// reports it.
			radius[0] = ((Number)getRadius().getValue()).doubleValue();
			
			region.setRegion("Circle", coords, radius);
			
			// frameをセットする（指定がなければFK5）
			String frame = ((PointExpressionType)getCenter()).getFrame().toString();
			if(frame!=null && frame.length()>0)
			{
				// Strips the characters that enclose the rendered frame literal.
				region.setFrame(frame.substring(1,frame.length()-1));
			}
			else
			{
				region.setFrame("FK5");
			}
			
			RegionSearchType st = factory.createRegionSearchType();
			st.setRegion(region);
			return st;
		}catch(Exception e){
			JVOLogger.error(e.getMessage(), e);
			throw new ADQLException("this is not a constant");
		}
	}
	
	/**
	 * The literal must be a NumberType: an IntegerType is widened and any other literal is cast to
	 * RealType; any failure, such as a non-number literal, becomes an ADQLException with no
	 * message.
	 */
	public double getDoubleValue(AtomType atom) throws ADQLException
	{
		try{
			NumberType literal = (NumberType)atom.getLiteral();
			
			double x;
			if(literal instanceof IntegerType)
				x = ((IntegerType)literal).getValue();
			else
				x = ((RealType)literal).getValue();
			
			return x;
		}catch(Exception e){
			throw new ADQLException();
		}
	}
	
	/**
	 * この関数の面積を求めるメソッドです。
	 * 
	 * @return この領域の面積を返します。
	 */
	public double getArea() throws SQLException
	{
		try{
			if(getRadius() instanceof AtomType) {
				// Example: a radius of 1 degree gives r = 0.017453 rad and an area of π ×
				// 0.00030462 ≈ 0.000957.
				double r = Double.parseDouble(getRadius().toString())/180 * Math.PI;
				double s = Math.PI * r * r;
				return s;
			} else {
				throw new SQLException("radius is not an AtomType.");
			}
		}
		catch(ADQLException e){
			// Unlike the other failure paths, this one is not logged; only the generic
			// SQLException reaches the caller.
			throw new SQLException("ADQLException");
		}
	}
	
	public List getColumnList() throws ColumnNotFoundException
	{
		List list = new ArrayList();
			
		Util.addColumnList(list, getCenter());
		Util.addColumnList(list, getRadius());
		
		if(list==null || list.size()==0)
			throw new ColumnNotFoundException();

		return list;
	}
	
	public boolean isConstant()
	{
		return false;
	}

	public AtomType evaluate() {
		try {
			// The center must evaluate to an atom holding a SpaceCoordsType; each null return
			// below means the circle is not a constant.
			AtomType center = getCenter().evaluate();
			if (center == null) {
				JVOLogger.trace("center coordinate is not a constant");
				return null;
			}
			if (! (center.getLiteral() instanceof SpaceCoordsType)) {
				JVOLogger.trace("center coordinate is not a SpaceCoordsType");
				return null;
			}
			
			SpaceCoordsType coord = (SpaceCoordsType) center.getLiteral();
			AtomType radius = getRadius().evaluate();
			if (radius == null) return null;
			// The evaluated radius is used as given, with no unit conversion.
			double rad = radius.doubleValue();
			String frame = null;
			if (hasFrameArg()) {
				// The frame is read only when a frame argument is present; otherwise the region
				// gets no frame at all, not FK5 as in getRegion.
				frame = getFrameString();
			}
			AtomType atom = factory.createAtomType();
			SpaceRegionType region = factory.createSpaceRegionType();
			atom.setLiteral(region);
			region.setRegion("Circle", coord.getCoords(), new double[]{rad});
			if (frame != null) {
				try {
					region.setFrame(frame);
				} catch (ADQLException e) {
					// A frame the region does not know, e.g. ICRS GEOCENTER, leaves the region without one.
					JVOLogger.warn("### warning : " + e.getMessage());
				}
			}
			return atom;
		} catch (ADQLException e) {
			// Errors from the factory or from evaluation are logged and turned into null, the same
			// result as a non-constant circle.
			JVOLogger.error("*** error : "+e.getMessage(), e);
			return null;
		}
	}
	
	public AtomType getFrame()
	{
		if(hasFrameArg())
			return (AtomType)getArgs().get(0);
		return null;
	}
	
	public String toString()
	{
		StringBuffer sb = new StringBuffer();
		sb.append("Circle");
		sb.append("(");
		if(getFrame()!=null && !"".equals(getFrame())) {
			sb.append(getFrame());
			sb.append(",");
		}
		if(getCenter() instanceof PointExpressionType) {
			PointExpressionType center = (PointExpressionType)getCenter();
			// The center is appended through its own toString, whereas Box writes X and Y
			// separately.
			sb.append(center);
		} else {
			sb.append(getCenter().toString());
		}
		sb.append(", ");
		sb.append(getRadius().toString());
		sb.append(")");
		return sb.toString();
	}
}
