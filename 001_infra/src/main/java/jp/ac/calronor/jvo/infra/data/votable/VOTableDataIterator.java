/*
 * Reads the TR rows of a VOTable XML file one at a time through a pull parser. hasNext skips
 * events up to the next TR start tag. next then runs processDocument, whose start, end and text
 * handlers set the isTR and isTD flags and fill one shared record list with one cell per TD. The
 * same list object is cleared and refilled for every row, so callers must copy a row before asking
 * for the next. Reaching the document end, or an exception in hasNext or next, sets end and closes
 * the reader.
 */
package jp.ac.calronor.jvo.infra.data.votable;

import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import jp.ac.calronor.jvo.infra.VOException;
import jp.ac.calronor.jvo.infra.log.JVOLogger;

import org.kxml2.io.KXmlParser;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class VOTableDataIterator implements Iterator {

	/**
	 * Row buffer returned by next; its contents change under a caller still holding an earlier
	 * result.
	 */
	private List record = new ArrayList();
	private int nfield = 0;
	private int nrecord = 0;
	private boolean isTD;
	private boolean isTR;
	private boolean end = false;

	/**
	 * Current parser event, kept between calls so hasNext and next resume where the other stopped.
	 */
	private int eventType;
	private KXmlParser xpp = new KXmlParser();
	private FileReader reader;

	// Constructor
	public VOTableDataIterator(String f) throws FileNotFoundException, VOException {
		try {
			reader = new FileReader(f);
			xpp.setInput(reader);
			eventType = xpp.getEventType();
		} catch (Exception e) {
			// Closes the file if it was opened before setInput or getEventType failed.
			closeReader();
			JVOLogger.error("*** Error: " + e.getMessage(), e);
			throw new VOException();
		}
	}

	private void closeReader() {
		try {
			if (reader != null) {
				reader.close();
			}
		} catch (IOException e) {
			JVOLogger.error("*** Error: " + e.getMessage(), e);
		}
	}

	/**
	 * Reads ahead to the next TR start tag, so it turns false as soon as no row is left.
	 */
	public boolean hasNext() {
		if (end) {
			return false;
		}
		try {
			while (eventType != XmlPullParser.END_DOCUMENT
					&& !(eventType == XmlPullParser.START_TAG && "TR".equals(xpp.getName()))) {
				eventType = xpp.next();
			}
		} catch (Exception e) {
			JVOLogger.error("*** Error: " + e.getMessage(), e);
			end = true;
			closeReader();
			throw new RuntimeException(e);
		}
		if (eventType == XmlPullParser.END_DOCUMENT) {
			end = true;
			closeReader();
		}
		return !end;
	}

	public Object next() throws NoSuchElementException {

		if (end) {
			throw new NoSuchElementException();
		} else {
			try {
				// Consumes events from the current one through the matching TR end tag.
				processDocument(xpp);
			} catch (Exception e) {
				JVOLogger.error("*** Error: " + e.getMessage(), e);
				end = true;
				closeReader();
				throw new NoSuchElementException();
			}
		}
		// processDocument sets end when the document ends before a row completes, so no partial
		// row is returned.
		if (end) {
			throw new NoSuchElementException();
		}
		return record;
	}

	public void remove() throws UnsupportedOperationException {
		throw new UnsupportedOperationException();
	}

	private void processDocument(XmlPullParser xpp) throws XmlPullParserException, IOException {

		boolean startTR = false;

		// read events until one whole TR element has been processed
		do {
			if (eventType == XmlPullParser.START_DOCUMENT) {
			} else if (eventType == XmlPullParser.END_DOCUMENT) {
				end = true;
				closeReader();
				return;
			} else if (eventType == XmlPullParser.START_TAG) {
				processStartElement(xpp);
			} else if (eventType == XmlPullParser.END_TAG) {
				processEndElement(xpp);
			} else if (eventType == XmlPullParser.TEXT) {
				processText(xpp);
			}

			// Once a TR has begun, the loop keeps reading until isTR drops back to false at its
			// end tag; events before the first TR are passed over.
			if (startTR == false && isTR) {
				startTR = true;
			}

			// Also steps past the TR end tag, so the next hasNext starts after this row.
			eventType = xpp.next();

		} while (isTR || startTR == false);
	}

	private void processStartElement(XmlPullParser xpp) {
		String name = xpp.getName();
		if (name.equals("TD")) {
			isTD = true;
			// An empty TD gives no text event, so its cell starts as "" and processText sets it.
			record.add("");
		}
		if (name.equals("TR")) {
			isTR = true;
			// Each row holds only its own TD cells; for example, three TDs give a list of size
			// three.
			record.clear();
		}
	}

	private void processEndElement(XmlPullParser xpp) {
		String name = xpp.getName();
		if (name.equals("TD")) {
			isTD = false;
		} else if (name.equals("TR")) {
			isTR = false;
		}
	} // processEndElement()

	/**
	 * Out-parameter for getTextCharacters: [0] is the offset into the returned char array, [1] is
	 * the text length.
	 */
	private int[] holderForStartAndLength = new int[2];

	private void processText(XmlPullParser xpp) throws XmlPullParserException {
		char ch[];
		if (isTD && isTR) {
			ch = xpp.getTextCharacters(holderForStartAndLength);
			int start = holderForStartAndLength[0];
			int length = holderForStartAndLength[1];
			StringBuffer sb = new StringBuffer();
			// Drops double quotes, CR, LF, tab and backslash characters; for example, text a<tab>b
			// yields "ab".
			for (int i = start; i < (start + length); i++) {
				switch (ch[i]) {
				case '\"':
				case '\r':
				case '\n':
				case '\t':
				case '\\':
					break;
				default:
					sb.append(ch[i]);
				}
			}
			// Replaces the last cell, the one opened by the current TD.
			record.set(record.size() - 1, sb.toString());
		}
	}

	// Test program.
	public static void main(String argv[]) throws Exception {
		VOTableDataIterator it = new VOTableDataIterator(argv[0]);
		while (it.hasNext()) {
			List record = (List) it.next();
			for (int i = 0; i < record.size(); i++) {
				System.out.print(record.get(i) + " ");
			}
			System.out.println("");
		}
	}
}
