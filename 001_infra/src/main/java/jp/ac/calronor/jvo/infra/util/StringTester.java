/*
 * Prints today's local date as year-month-day by converting a GregorianCalendar to an
 * XMLGregorianCalendar and zero-padding each part.
 */
package jp.ac.calronor.jvo.infra.util;

import java.util.GregorianCalendar;

import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * String Tester
 */
public class StringTester {
	/**
	 * @param argv 引数
	 * @throws Exception 例外
	 */
	public static void main(String argv[]) throws Exception {
		DatatypeFactory factory = DatatypeFactory.newInstance();
		XMLGregorianCalendar cal = factory.newXMLGregorianCalendar(new GregorianCalendar());
		int yy = cal.getYear();
		// XMLGregorianCalendar months run from 1 to 12, so no offset is added.
		int mm = cal.getMonth();
		int dd = cal.getDay();
		String date = String.format("%1$04d-%2$02d-%3$02d", yy, mm, dd);
		System.out.println(date);
	}
}
