/*
 * Declares a timestamp literal whose year, month, day, hour, minute and seconds are ints and whose
 * Milsec part is a double. setExpression may throw ADQLException, while getExpression returns a
 * string form without declaring any exception.
 */
package jp.ac.calronor.jvo.infra.adql.intr;

import jp.ac.calronor.jvo.infra.adql.ADQLException;

public interface TimestampType extends LiteralType {

	/**
	 * 文字列をパースして、各変数に設定する。
	 * 受け取る形式は、ADQL/SQLでTimestampとして
	 * 利用可能な形式。
	 * @param expression
	 * @throws ADQLException
	 */
	public void setExpression(String expression) throws ADQLException;

	public String getExpression();

	public void setYear(int i);

	public int getYear();

	public void setMonth(int i);

	public int getMonth();

	public void setDay(int i);

	public int getDay();

	public void setHour(int i);

	public int getHour();

	public void setMinute(int i);

	public int getMinute();

	public void setSec(int i);

	public int getSec();

	public void setMilsec(double d);

	public double getMilsec();
}
