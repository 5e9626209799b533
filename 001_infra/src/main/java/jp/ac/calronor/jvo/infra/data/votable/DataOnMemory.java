/*
 * Keeps records as a list of arrays in memory, read forward by an index cursor. The open and close
 * calls do nothing except open("W") without append, which empties the list. isOpen always reports
 * true.
 */
package jp.ac.calronor.jvo.infra.data.votable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class DataOnMemory extends Data {
    ////  variables
    private int offset = 0;
    private List<String[]> recordList = new ArrayList<String[]>();

    private Table table;
    
    @Override
    public void firstRecord() throws IOException {
	offset = 0;
    }

    @Override
    public String[] nextRecord() throws IOException {
	if (offset >= 0 && offset < recordList.size()) {
	    String[] ret = recordList.get(offset);
	    offset++;
	    return ret;
	}
	return null;
    }

    /**
     * Moves the cursor to just after the requested record. An out-of-range index throws
     * IndexOutOfBoundsException from the list.
     */
    public String[] getRecord(int offset) throws IOException {
	this.offset = offset+1;
	return recordList.get(offset);
    }

    @Override
    public void addRecord(String[] record) throws IOException {
	// Stores the caller's array itself, so later changes to that array show in the stored record.
	recordList.add(record);
    }

    @Override
    public int countRecord() {
	return recordList.size();
    }

    @Override
    public boolean isOpen() {
	return true;
    }

    @Override
    public void open() throws IOException {
    }

    @Override
    public void open(String mode) throws IOException {
    }

    /**
     * Unlike DataCSV, the mode match here is case-sensitive.
     */
    @Override
    public void open(String mode, boolean append) throws IOException {
	if ("W".equals(mode)) {
	    if (!append) {
		recordList.clear();
	    }
	}
    }

    @Override
    public void close() throws IOException {
    }

    @Override
    public Table getParentTable() {
	return table;
    }

    @Override
    public void setParentTable(Table table) {
	this.table = table;
    }
}
