/*
 * Models the ADQL Box region function as an argument list of an optional frame literal, then
 * either one center point or two center coordinates, then the X and Y sizes. The setters build
 * that list in order: setCenter clears the list and adds the center, optionally after a frame
 * atom, then setSizeX and setSizeY append, so callers must use that order. Getters read by
 * position: the sizes are always the last two arguments, and the center is found from the argument
 * count left after any frame. getRegion turns a constant box into a region search object through
 * the factory, getArea estimates its size and toString renders ADQL text.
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
import jp.ac.calronor.jvo.infra.adql.intr.BoxExpressionType;
import jp.ac.calronor.jvo.infra.adql.intr.ObjectFactory;
import jp.ac.calronor.jvo.infra.adql.intr.PointExpressionType;
import jp.ac.calronor.jvo.infra.adql.intr.RealType;
import jp.ac.calronor.jvo.infra.adql.intr.RegionSearchType;
import jp.ac.calronor.jvo.infra.adql.intr.ScalarExpressionType;
import jp.ac.calronor.jvo.infra.adql.intr.SpaceRegionType;
import jp.ac.calronor.jvo.infra.adql.intr.StringType;
import jp.ac.calronor.jvo.infra.log.JVOLogger;

/**
 * Box関数
 */
public class BoxExpressionTypeImpl extends SpaceExpressionTypeImpl implements BoxExpressionType
{
	/**
	 * Builds the atom, real and region objects; it stays null when the factory cannot be created,
	 * and the logged error is the only sign of that.
	 */
	private ObjectFactory factory;
	
	/** コンストラクタ */
	public BoxExpressionTypeImpl()
	{
		setName("Box");
		try
		{
			factory = ObjectFactoryManager.getInstance().createFactory();
		}
		catch(ADQLException e)
		{
			JVOLogger.error("*** error : "+e.getMessage(), e);
		}
	}

	/**
	 * コンストラクタ
	 * @param point 中心座標
	 * @param size1 X方向のサイズ
	 * @param size2 Y方向のサイズ
	 */
	public BoxExpressionTypeImpl(ScalarExpressionType point, ScalarExpressionType size1, ScalarExpressionType size2)
	{
		this();
		// setCenter clears the argument list, so it must run before the two sizes are appended.
		setCenter(point);
		setSizeX(size1);
		setSizeY(size2);
	}
	
	public ScalarExpressionType getCenter()
	{
		int offset = 0;
		if (hasFrameArg()) offset = 1;
		
		// Example: with a frame and arguments [frame, x, y, w, h], 5 - 1 = 4, so a new point is
		// built from arguments 1 and 2; the frame is not passed on to that point.
		if(getArgs().size() - offset==3) {
			return (ScalarExpressionType)getArgs().get(0+offset);
		} else if(getArgs().size() - offset==4) {
			ScalarExpressionType coord1 = (ScalarExpressionType)getArgs().get(0+offset);
			ScalarExpressionType coord2 = (ScalarExpressionType)getArgs().get(1+offset);
			return new PointExpressionTypeImpl(coord1, coord2);
		} else {
			throw new IllegalStateException("invalid argument size for Box : "+getArgs().size());
		}
	}
	
	public void setCenter(ScalarExpressionType point)
	{
		// Clearing drops any sizes set earlier, so both sizes have to be set again afterwards.
		getArgs().clear();
		getArgs().add(point);
	}
	
	public void setCenter(String frame, ScalarExpressionType point)
	{
		// The frame is stored as a string literal atom at index 0, which is where getFrame reads
		// it.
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
	
	public ScalarExpressionType getSizeX()
	{
		// Read by position: the second-to-last argument, whatever form the center or frame takes.
		return (ScalarExpressionType)getArgs().get(getArgs().size()-2);
	}
	
	public void setSizeX(ScalarExpressionType size1)
	{
		// Appends rather than replaces, so it relies on being called once, after setCenter and
		// before setSizeY.
		getArgs().add(size1);
	}
	
	public void setSizeX(double size1)
	{
		try{
			// Wraps the number as a RealType literal inside an AtomType, the same form that
			// getArea expects.
			AtomType atom = factory.createAtomType();
			RealType real = factory.createRealType();
			real.setValue(size1);
			atom.setLiteral(real);
			setSizeX(atom);
		}finally{
		}
	}
	
	public ScalarExpressionType getSizeY()
	{
		return (ScalarExpressionType)getArgs().get(getArgs().size()-1);
	}
	
	public void setSizeY(ScalarExpressionType size2)
	{
		getArgs().add(size2);
	}
	
	public void setSizeY(double size2)
	{
		try{
			AtomType atom = factory.createAtomType();
			RealType real = factory.createRealType();
			real.setValue(size2);
			atom.setLiteral(real);
			setSizeY(atom);
		}finally{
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
			if(getSizeX() instanceof AtomType && getSizeY() instanceof AtomType) {
				// Degrees become radians and the box is treated as flat: sizes of 1 and 2 degrees
				// give 0.017453 × 0.034907 ≈ 0.000609.
				double s1 = Double.parseDouble(getSizeX().toString())/180 * Math.PI;
				double s2 = Double.parseDouble(getSizeY().toString())/180 * Math.PI;
				return s1*s2;
			} else {
				throw new SQLException("Box size is not an AtomType");
			}
		}
		catch(ADQLException e){
			// The original error is logged and the caller gets a SQLException with a generic
			// message.
			JVOLogger.error(e.getMessage(), e);
			throw new SQLException("ADQLException");
		}
	}
	
	public List getColumnList() throws ColumnNotFoundException
	{
		List list = new ArrayList();
			
		Util.addColumnList(list, getCenter());
		Util.addColumnList(list, getSizeX());
		Util.addColumnList(list, getSizeY());

		// A box whose arguments are all literals yields an empty list, which is reported as
		// ColumnNotFoundException.
		if(list==null || list.size()==0)
			throw new ColumnNotFoundException();

		return list;
	}
	
	public RegionSearchType getRegion() throws ADQLException
	{
		try{
			SpaceRegionType region = factory.createSpaceRegionType();
			
			// SpaceRegionTypeを設定する
			double coords[] = new double[2];
			double size[] = new double[2];
			// The center must be a PointExpressionType with Number values; any cast failure falls
			// into the catch below.
			coords[0] = ((Number)((PointExpressionType)getCenter()).getX().getValue()).doubleValue();
			coords[1] = ((Number)((PointExpressionType)getCenter()).getY().getValue()).doubleValue();
			size[0] = ((Number)getSizeX().getValue()).doubleValue();
			size[1] = ((Number)getSizeY().getValue()).doubleValue();
			region.setRegion("Box", coords, size);
			
			// frameをセットする
			String frame = ((PointExpressionType)getCenter()).getFrame().toString();
			if(frame!=null && frame.length()>0)
			{
				// Strips the first and last characters that enclose the rendered frame literal.
				region.setFrame(frame.substring(1,frame.length()-1));
			}
			
			RegionSearchType st = factory.createRegionSearchType();
			st.setRegion(region);
			return st;
		}catch(Exception e){
			JVOLogger.error(e.getMessage(), e);
			throw new ADQLException("this is not a constant");
		}
	}
	
	public boolean isConstant()
	{
		return false;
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
		sb.append("Box");
		sb.append("(");
		if(getFrame()!=null && !"".equals(getFrame())) {
			sb.append(getFrame());
			// The frame is written first, followed by a comma with no space.
			sb.append(",");
		}
		if(getCenter() instanceof PointExpressionType) {
			// ADQL の BOX(x, y, w, h) の形で中心を二つの座標として出力する。
			PointExpressionType center = (PointExpressionType)getCenter();
			sb.append(center.getX()).append(", ").append(center.getY());
		} else {
			sb.append(getCenter().toString());
		}
		sb.append(", ");
		sb.append(getSizeX().toString());
		sb.append(", ");
		sb.append(getSizeY().toString());
		sb.append(")");
		return sb.toString();
	}

}
