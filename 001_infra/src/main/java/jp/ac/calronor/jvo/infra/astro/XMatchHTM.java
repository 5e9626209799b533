/*
 * Cross-matches two delimited catalog files by sky position and writes the matched lines to a text
 * file. Each Catalog reads its column header, then loads records in blocks, sorts them by HTM id
 * and indexes them per id. match() takes one primary block and compares it with every target
 * block, storing hits in the shared Match object. It then writes that block's results, re-reading
 * the original lines by their saved byte offsets.
 */
package jp.ac.calronor.jvo.infra.astro;

import edu.jhu.htm.geometry.Circle;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jp.ac.calronor.jvo.infra.InvalidFormatException;
import jp.ac.calronor.jvo.infra.htm.HtmUtilities;
import jp.ac.calronor.jvo.infra.log.JVOLogger;

public class XMatchHTM{

    private int maxRecord = 10000;
    private int htmLevel = 16;
    /**
     * Match radius in arcseconds; doMatch keeps only pairs closer than this.
     */
    private double matchPrec = 2;
    /**
     * When true, each primary record gets one line with its nearest match or "---"; when false,
     * one line per recorded match.
     */
    private boolean matchNearest = true;

    private Catalog catPrim;
    private Catalog catTarg;

    private PrintWriter out;

    private Match match = new Match();

    public void setFilePrim(String path, String delimiter)
	throws FileNotFoundException, 
	       InvalidFormatException, IOException{
	catPrim = new Catalog(path, delimiter);
    }

    public void setFileTarg(String path, String delimiter)
	throws FileNotFoundException, 
	       InvalidFormatException, IOException{
	catTarg = new Catalog(path, delimiter);
    }

    public void setOutput(String path)
	throws FileNotFoundException{
	out = new PrintWriter(path);
    }


    /**
     * setFilePrim, setFileTarg and setOutput must be called first. Columns are numbered in
     * sequence across both catalogs, then the distance; e.g. 3 and 4 columns give 1-3, 4-7 and 8.
     */
    public void match()
        throws InvalidFormatException, IOException{

	out.printf("#\n");
	out.printf("# Catalog 1\n");
	out.printf("#\n");
	List<String> meta1 = catPrim.metadataList;
	for(int i=0; i<meta1.size(); i++){
	    // Only header lines with four or more fields were kept, so fields[3] is the column name,
	    // as in "# 2 - RA".
	    String fields[] = meta1.get(i).split("\\s+");
	    out.printf("# %1$d - %2$s\n", i+1, fields[3]);
	}

	out.printf("#\n");
	out.printf("# Catalog 2\n");
	out.printf("#\n");
	List<String> meta2 = catTarg.metadataList;
	for(int i=0; i<meta2.size(); i++){
	    String fields[] = meta2.get(i).split("\\s+");
	    out.printf("# %1$d - %2$s\n", meta1.size()+i+1, fields[3]);
	}

	out.printf("#\n");
	out.printf("# %1$d - DISTACE\n", meta1.size() + meta2.size()+1);
	out.printf("#\n");

	out.printf("#\n");

	while(catPrim.hasNext()){
	    catPrim.readNext();
	    // Every primary block must meet every target block, so the target restarts from its first
	    // data line each time.
	    catTarg.rewind();
	    while(catTarg.hasNext()){
		catTarg.readNext();
		doMatch();
	    }
	    output();
	}
    }


    private void output() throws IOException{

	for(int i=0; i<catPrim.recordList.size(); i++){

	    Record record = catPrim.recordList.get(i);

	    if(matchNearest == true){

		// Null when no target lay within matchPrec; output then writes "---".
		Record rec2 = match.getRecordNearest(record);
		double dist = match.getDistanceNearest(record);

		output(record, rec2, dist);	    
	    }else{
		output(record);
	    }

	}
    }

    private void doMatch(){

	JVOLogger.trace("doMatch()");

	for(int i=0; i<catPrim.recordList.size(); i++){

	    Record record = catPrim.recordList.get(i);

	    double ra = record.ra;
	    double dec = record.dec;
	    // Arcseconds to arcminutes, the unit of the Circle radius, e.g. 2 / 60 ≈ 0.0333.
	    double rad = matchPrec/60;

	    Circle circle = new Circle(ra,dec, rad);

	    int level = htmLevel;
	    // Pairs of inclusive low/high trixel ids at the matching level that cover the circle; each
	    // id is looked up in the current target block's index.
	    long range[][] = HtmUtilities.getHtmRange(circle, level, level);

	    for(int j=0; j<range.length; j++){

		for(long htm = range[j][0]; 
		    htm <= range[j][1]; htm++){
		    
		    Integer ind = catTarg.index.get(htm);
		    if(ind == null){
			continue;
		    }

		    int num = catTarg.num.get(htm);

		    for(int k = ind; k<ind+num; k++){

			Record record2 = catTarg.recordList.get(k);

			double ra2 = record2.ra;
			double dec2= record2.dec;
			double pos1[] = {ra, dec};
			double pos2[] = {ra2,dec2};

			double dist = AstroUtilities.distance(pos1, pos2);
			// Scaled by 3600 into the unit of matchPrec, e.g. 0.0005 becomes 1.8, which matches at
			// the default of 2.
			dist = dist*60*60;
			if(dist < matchPrec){

			    match.putMatch(record,record2, dist);

			    // This is 1E10 while the record has no nearest yet, so the first match always
			    // becomes nearest; later ones replace it only if strictly closer.
			    double distMin = match.getDistanceNearest(record);
			    if(dist < distMin){
				match.putNearest(record,record2, dist);
			    }

			}
		    }
		}
	    }
	}
    }

    private void output(Record record1, Record record2, double distMin)
	throws IOException{
	
	long address1 = record1.address;
	// Seeking moves the file pointer; the next readNext seeks back to nextAddress before reading
	// on.
	catPrim.in.seek(address1);
	String line1 = catPrim.in.readLine();
	out.printf("%1$s  ", line1);

	String line2 = null;
	if(record2 != null){
	    long address2 = record2.address;
	    catTarg.in.seek(address2);
	    line2 = catTarg.in.readLine();
	    out.printf("%1$s  %2$f", line2, distMin);
	}else{
	    out.printf("---", line2, distMin);
	}
	out.printf("\n");
	out.flush();
    }

    private void output(Record record1)
	throws IOException{
	
	Map<Record, Double> map = match.getMatch(record1);
	Iterator<Map.Entry<Record, Double>> it = map.entrySet().iterator();
	while(it.hasNext()){
	    Map.Entry<Record, Double> entry = it.next();
	    Record record2 = entry.getKey();
	    double dist = entry.getValue();
	    output(record1,record2,dist);
	}
	
    }




    public class RecordComparator 
        implements Comparator<Record>{

        public int compare(Record rec1, Record rec2){
            if(rec1.htm < rec2.htm){
                return -1;
            }else if(rec1.htm > rec2.htm){
                return 1;
            }else{
		return 0;
	    }
        }
    }

    public class Catalog{

	RandomAccessFile in;
	String separator = "\\s+";

	int fieldNumId = -1;
	int fieldNumRa = -1;
	int fieldNumDec = -1;

	/**
	 * Copied from the outer level when the catalog is built; doMatch searches with the outer
	 * level, so the two must agree for lookups to hit.
	 */
	int htmLevel = XMatchHTM.this.htmLevel;

	boolean hasNext = true;
	long nextAddress = -1;
	long firstAddress = -1;

	List<String> metadataList = new ArrayList<String>();
	/**
	 * Maps an HTM id to the position of its first record in the sorted recordList; num holds how
	 * many consecutive records share that id.
	 */
	Map<Long, Integer> index = new HashMap<Long, Integer>();
	Map<Long, Integer> num = new HashMap<Long, Integer>();


	List<Record> recordList = new ArrayList<Record>();


	public Catalog(String path, String separtor)
	    throws FileNotFoundException, 
		   InvalidFormatException, IOException{
	    separator = separtor;
	    in = new RandomAccessFile(path,"r");
	    JVOLogger.trace("init");
	    init();
	}

	public void setHtmLevel(int level) {
		htmLevel = level;
	}

	/**
	 * Reads header lines up to the first data line; "# 2 - RA" sets the zero-based RA column to 1.
	 * ID, RA and DEC must be declared before any data, or the exception names the missing ones,
	 * e.g. "RA, DEC". The pointer is then moved back to the first data line.
	 */
	private void init()
	    throws InvalidFormatException, IOException{
	    String line = null;
	    int count = 0;
	    while(true){

		long address = in.getFilePointer();
		line = in.readLine();
		if(line == null){
		    break;
		}

		if(line.startsWith("#")){

		    JVOLogger.trace("line=" + line);

		    String fields[] = line.split("\\s+");
		    if(fields.length < 4){
			continue;
		    }

		    try{
			int ind = Integer.parseInt(fields[1]);
			if("ID".equalsIgnoreCase(fields[3])
			   || "ID_MAIN".equalsIgnoreCase(fields[3])){
			    fieldNumId = ind-1;
			}else if("RA".equalsIgnoreCase(fields[3])
				 || "POS_EQ_RA_MAIN".equalsIgnoreCase(fields[3])){
			    fieldNumRa = ind-1;
			}else if("DEC".equalsIgnoreCase(fields[3])
				 || "POS_EQ_DEC_MAIN".equalsIgnoreCase(fields[3])){
			    fieldNumDec = ind-1;
			}
			metadataList.add(line);
		    }catch(NumberFormatException e){
		    }

		}else{

		    StringBuffer sb = new StringBuffer();
		    if(fieldNumId < 0){
			sb.append("ID");
		    }
		    if(fieldNumRa < 0){
			if(sb.length() > 0){
			    sb.append(", ");
			}
			sb.append("RA");
		    }
		    if(fieldNumDec < 0){
			if(sb.length() > 0){
			    sb.append(", ");
			}
			sb.append("DEC");
		    }

		    if(sb.length() > 0){
			String msg = "field metadata for " + sb
			    + " not specified.";
			throw new InvalidFormatException(msg);
		    }

		    nextAddress = address;
		    firstAddress = address;

		    in.seek(address);
		    break;
		}
	    }

	    JVOLogger.trace("fieldNumId=" + fieldNumId);
	    JVOLogger.trace("fieldNumRa=" + fieldNumRa);
	    JVOLogger.trace("fieldNumDec=" + fieldNumDec);
	}

	public boolean hasNext(){
	    return hasNext;
	}

	public void rewind(){
	    hasNext = true;
	    nextAddress = firstAddress;
	}

	/**
	 * Replaces the previous block's records and index. Comment and blank lines also count toward
	 * maxRecord, so a block can hold fewer records; hasNext turns false only when a read hits end
	 * of file.
	 */
	public void readNext()
	    throws InvalidFormatException, IOException{

	    recordList.clear();
	    index.clear();
	    num.clear();

	    if(nextAddress > 0){
		in.seek(nextAddress);
	    }

	    String line = null;
	    int count = 0;
	    while(count < maxRecord){
		count++;
		// Taken before the read so output can seek back to the start of this line.
		long address = in.getFilePointer();
		line = in.readLine();
		if(line == null){
		    hasNext = false;
		    break;
		}
		if(line.startsWith("#") || line.trim().length() == 0){
		    continue;
		}
		// Updated after each data line so the next block starts right after the last one read.
		nextAddress = in.getFilePointer();

		String fields[] = line.trim().split(separator);
		try{
		    long id = Long.parseLong(fields[fieldNumId]);
		    double ra = Double.parseDouble(fields[fieldNumRa]);
		    double dec = Double.parseDouble(fields[fieldNumDec]);
		    Record record = new Record();
		    record.id = id;
		    record.ra = ra;
		    record.dec = dec;
		    record.htm = HtmUtilities.radecToHtm(htmLevel,ra,dec);
		    record.address = address;

		    recordList.add(record);
		}catch(NumberFormatException e){
		    JVOLogger.error("*** error : " + e.getMessage(), e);
		    String msg = "invalid data found : " + line;
		    throw new InvalidFormatException(msg);
		}
	    }

	    createIndex();
	}

	private void createIndex(){

	    index.clear();
	    num.clear();

	    Collections.sort(recordList, new RecordComparator());

	    int count = 0;
	    for(int i=0; i<recordList.size(); i++){
		long htm = recordList.get(i).htm;
		// Example: sorted ids 5, 5, 7 give index {5:0, 7:2} and num {5:2, 7:1}.
		if(index.get(htm) == null){
		    count = 1;
		    index.put(htm, i);
		    num.put(htm, count);
		}else{
		    count++;
		    num.put(htm, count);
		}
	    }

	    JVOLogger.trace("index.size()=" + index.size());
	    JVOLogger.trace("num.size()=" + num.size());
	}
    }

    public class Record{

	long id;
	double ra;
	double dec;
	long htm;
	long address;
    }

    public class Match{

	/**
	 * Record does not override equals or hashCode, so these maps find entries by identity, and
	 * entries accumulate across blocks.
	 */
	private Map<Record, Map<Record,Double>> map = new HashMap<Record, Map<Record,Double>>();
	private Map<Record, Record> mapRecord = new HashMap<Record, Record>();
	private Map<Record, Double> mapDist = new HashMap<Record, Double>();

	public void putMatch(Record recPrim, Record recTarg, double dist){
	    Map<Record,Double> map2 = map.get(recPrim);
	    if(map2 == null){
		map2 = new HashMap<Record,Double>();
		map.put(recPrim,map2);
	    }
	    map2.put(recTarg,dist);
	}

	public Map<Record, Double> getMatch(Record rec){
	    return map.get(rec);
	}

	public void putNearest(Record recPrim, Record recTarg, double dist){
	    mapRecord.put(recPrim,recTarg);
	    mapDist.put(recPrim,dist);
	}

	public Record getRecordNearest(Record rec){
	    return mapRecord.get(rec);
	}

	public double getDistanceNearest(Record rec){
	    Double dist = mapDist.get(rec);
	    if(dist == null){
		return 1E10;
	    }else{
		return dist;
	    }
	}
    }




    public static void main(String argv[])
	throws Exception{


	XMatchHTM op = new XMatchHTM();

	op.setFilePrim(argv[0], "\\s+");
	op.setFileTarg(argv[1], "\\s+");
	op.setOutput(argv[2]);

	op.match();
    }

}
