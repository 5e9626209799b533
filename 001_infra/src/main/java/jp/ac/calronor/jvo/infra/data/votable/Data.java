/*
 * Abstract store of string-array records. Callers open it, pull records from nextRecord until it
 * returns null, append with addRecord and close it. Each store also keeps a link back to its
 * owning Table.
 */
package jp.ac.calronor.jvo.infra.data.votable;

import java.io.IOException;

public abstract class Data { 
    public abstract boolean isOpen();
    public abstract void open() throws IOException;
    public abstract void close() throws IOException;
    public abstract void open(String mode) throws IOException;
    public abstract void open(String mode, boolean append) throws IOException;
    public abstract void firstRecord() throws IOException;
    public abstract String[] nextRecord() throws IOException;
    public abstract void addRecord(String[] record) throws IOException;
    public abstract int countRecord();
    public abstract Table getParentTable();
    public abstract void setParentTable(Table table);
}
