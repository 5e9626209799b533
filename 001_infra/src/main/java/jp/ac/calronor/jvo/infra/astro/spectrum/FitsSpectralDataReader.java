/*
 * Reads a spectrum FITS file either into a table of strings (read) or into SpectrumData objects
 * (readData and the extract methods). Both entry points load the file and inspect the primary HDU.
 * When its NAXIS is not positive, they turn to HDU 1 as an ASCII or binary table extension. A
 * finally block closes the file stream on every return or throw. Image wavelengths come from
 * CRVAL1, CRPIX1 and CDELT1 and are log-linear when DC-FLAG is nonzero, while getAttribute
 * assembles multi-card WATn_ attributes for the per-aperture layout. The extract methods take an
 * HDU that has already been read, and main is a command-line driver that passes each spectrum to
 * FindFeatureOrg.
 */
package jp.ac.calronor.jvo.infra.astro.spectrum;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

import jp.ac.calronor.jvo.infra.log.JVOLogger;

import nom.tam.fits.AsciiTable;
import nom.tam.fits.BasicHDU;
import nom.tam.fits.BinaryTable;
import nom.tam.fits.BinaryTableHDU;
import nom.tam.fits.Fits;
import nom.tam.fits.FitsException;
import nom.tam.fits.Header;
import nom.tam.fits.HeaderCard;

public class FitsSpectralDataReader
{
    /**
     * Returns a column-major String[column][row] table: slot 0 holds the column name, slot 1 the
     * unit and slots from 2 on the values. A 3-pixel 1D image therefore gives a 2x5 array,
     * {WAVELENGTH, unit, w0, w1, w2} and {FLUX, BUNIT, f0, f1, f2}. Table extensions return every
     * column under its TTYPE and TUNIT.
     */
    public static String[][] read(String fitsfile)
	    throws IOException,FitsException{
	Fits fits=null;
	BasicHDU bhdu=null;
	int naxis, naxis1, naxis2;
	float cdelt1, crval1, crpix1;
        float[] flux; float[][] inputFlux;
	float[] wavelength;

	Header hd=null;

	BinaryTable btable;
	AsciiTable atable;
	BinaryTableHDU bithdu;
	int ncols, nrows;
	String[] colnames, colforms, colunits, colscals, colzeros;
	String[][] elements;
	String bunit, wunit;
	String[] s, wat1_001_fields;
	String wat1_001;
	String[][] result;


	String xtension;

	fits = new Fits(fitsfile);
	try{
	// read() loads the HDUs before getHDU is used; the finally clause below closes the stream
	// whichever branch returns or throws.
	fits.read();
	fits.getNumberOfHDUs();
	bhdu = fits.getHDU(0);
	hd = bhdu.getHeader();
	naxis = hd.getIntValue("NAXIS");
	if(naxis > 0){
	    naxis1 = hd.getIntValue("NAXIS1");
	    if(naxis== 1){
		// A non-positive CDELT1 falls back to the CD1_1 matrix element, so a header whose CDELT1
		// is 0 and whose CD1_1 is 1.5 still steps by 1.5.
		cdelt1 = hd.getFloatValue("CDELT1") > 0.0? hd.getFloatValue("CDELT1") : hd.getFloatValue("CD1_1");
		crval1 = hd.getFloatValue("CRVAL1");
		crpix1 = hd.getFloatValue("CRPIX1");
		// The cast needs a float[] kernel; any other pixel array type fails here with
		// ClassCastException.
		flux = (float[])bhdu.getKernel();
		wavelength = new float[naxis1];
		bunit = hd.getStringValue("BUNIT"); wunit="";
	        // The card is split on whitespace and each key=value token is checked, so
	        // "wtype=linear label=Wavelength units=angstroms" sets wunit to "angstroms". When the
	        // card is absent or has no units token, the wavelength unit stays the empty string.
	        wat1_001 = hd.getStringValue("WAT1_001");
	        if(wat1_001 != null && !wat1_001.isEmpty()){
	          wat1_001_fields = wat1_001.split("\\s+");
	          for(int f=0; f < wat1_001_fields.length; f++){
	            s = wat1_001_fields[f].split("=");
	            if(s[0].equals("units")) wunit = s[1];
	          }
	        }


		// i is FITS pixel i+1. DC-FLAG 0 is linear: crval1=4000, crpix1=1, cdelt1=2 gives 4000 at i=0.
		// Any other is log-linear: crval1=3.5, crpix1=1, cdelt1=0.001 gives 10^3.5 (3162.3) at i=0.
		// All of this is done in float precision.
		if(hd.getIntValue("DC-FLAG")==0){
		    for(int i=0; i < naxis1;i++) wavelength[i] = crval1 + ((float)i + 1 - crpix1) * cdelt1;
		}else{
		    for(int i=0; i < naxis1;i++){
			wavelength[i] = (float)Math.pow(10.0, crval1 + ((float)i+1-crpix1) * cdelt1);
		    }
		}
		colnames = new String[]{"WAVELENGTH", "FLUX"};
		colunits = new String[]{wunit,bunit};
		elements = new String[naxis1][2];
		for(int i=0; i < naxis1; i++){
		    elements[i][0] = Float.toString(wavelength[i]);
		    elements[i][1] = Float.toString(flux[i]);
		}
		// Transposes the per-pixel pairs: result[0] is the wavelength column and result[1] the
		// flux column, each with values shifted two slots past its name and unit.
		result = new String[2][naxis1+2];
		result[0][0] = colnames[0]; result[1][0] = colnames[1];
		result[0][1] = colunits[0]; result[1][1] = colunits[1];
		for(int i=0; i < naxis1; i++){
		    result[0][i+2] = elements[i][0];
		    result[1][i+2] = elements[i][1];
		}
		return result;
	    }else{
		// The kernel is read as NAXIS2 rows of NAXIS1 pixels that share one wavelength axis, and
		// each row becomes its own flux column after the wavelength column.
		naxis2 = hd.getIntValue("NAXIS2");
		cdelt1 = hd.getFloatValue("CDELT1") > 0.0? hd.getFloatValue("CDELT1") : hd.getFloatValue("CD1_1");
		crval1 = hd.getFloatValue("CRVAL1");
		crpix1 = hd.getFloatValue("CRPIX1");
		bunit = hd.getStringValue("BUNIT"); wunit="";
		wat1_001 = hd.getStringValue("WAT1_001");
		if(wat1_001 != null && !wat1_001.isEmpty()){
		  wat1_001_fields = wat1_001.split("\\s+");
		  for(int f=0; f < wat1_001_fields.length; f++){
		    s = wat1_001_fields[f].split("=");
		    if(s[0].equals("units")) wunit = s[1];
		  }
		}
		inputFlux = (float[][])bhdu.getKernel();
		wavelength = new float[naxis1];
		if(hd.getIntValue("DC-FLAG")==0){
		    for(int i=0; i < naxis1;i++) wavelength[i] = crval1 + ((float)i + 1 - crpix1) * cdelt1;
		}else{
		    for(int i=0; i < naxis1;i++){
			wavelength[i] = (float)Math.pow(10.0, crval1 + ((float)i+1-crpix1) * cdelt1);
		    }
		}
		colnames = new String[]{"WAVELENGTH", "FLUX"};
		colunits = new String[]{wunit,bunit};
		elements = new String[naxis1][naxis2+1];
		for(int i=0; i < naxis1; i++){
		    elements[i][0] = Float.toString(wavelength[i]);
		    for(int j=0; j < naxis2;j++)
			elements[i][j+1] = Float.toString(inputFlux[j][i]);
		}
		// The output has NAXIS2+1 columns, and only the first flux column gets the FLUX name and
		// BUNIT; the others get empty strings. With NAXIS1=3 and NAXIS2=2 the result is 3x5, and
		// result[2][2] holds the second row's first pixel.
		result = new String[naxis2+1][naxis1+2];
		result[0][0] = colnames[0]; result[1][0] = colnames[1];
		result[0][1] = colunits[0]; result[1][1] = colunits[1];
		for(int i=2; i < naxis2+1; i++){
		    result[i][0] = ""; result[i][1] = "";
		}
		for(int i=0; i < naxis1; i++){
		    for(int j=0; j < naxis2+1;j++)
			result[j][i+2] = elements[i][j];
		}
		return result;
	    }

	}else{
	    // An empty primary means the spectrum is expected in HDU 1, the first extension.
	    bhdu = fits.getHDU(1);
	    hd = bhdu.getHeader();

	    xtension = hd.getStringValue("XTENSION");

	    if(xtension.equals("TABLE")){
		atable = (AsciiTable)bhdu.getData();
		ncols = atable.getNCols();
		nrows = atable.getNRows();
		colnames = new String[ncols];
		colforms = new String[ncols];
		colunits = new String[ncols];
		colscals = new String[ncols];
		colzeros = new String[ncols];
		elements = new String[ncols][nrows];
		for(int i=0; i < ncols;i++){
		    colnames[i] = hd.getStringValue("TTYPE"+(i+1));
		    colforms[i] = hd.getStringValue("TFORM"+(i+1));
		    colunits[i] = hd.getStringValue("TUNIT"+(i+1));
		    // A missing TSCALn or TZEROn defaults to 1.0 or 0.0, so an unscaled column passes
		    // through unchanged.
		    colscals[i] = hd.containsKey("TSCAL"+(i+1)) ? hd.getStringValue("TSCAL"+(i+1)) : "1.0";
		    colzeros[i] = hd.containsKey("TZERO"+(i+1)) ? hd.getStringValue("TZERO"+(i+1)) : "0.0";
		}
		for(int i=0; i < ncols;i++){
		    switch(colforms[i].charAt(0)){
		    case 'D':
			{
			    double[] d;
			    for(int j=0; j < nrows;j++){
				d=(double[])atable.getElement(j,i);
				elements[i][j] = 
				    Double.toString(d[0] * Double.valueOf(colscals[i]).doubleValue()
						    + Double.valueOf(colzeros[i]).doubleValue());
			    }
			}
			break;
		    case 'E':
			{
			    float[] f;

			    for(int j=0; j < nrows;j++){
				f=(float[])atable.getElement(j,i);
				elements[i][j] = 
				    Float.toString(f[0] * Float.valueOf(colscals[i]).floatValue()
						    + Float.valueOf(colzeros[i]).floatValue());
			    }
			}
			break;
		    case 'F':
			{
			    float[] f;

			    for(int j=0; j < nrows;j++){
				f=(float[])atable.getElement(j,i);
				elements[i][j] = 
				    Float.toString(f[0] * Float.valueOf(colscals[i]).floatValue()
						    + Float.valueOf(colzeros[i]).floatValue());
			    }
			}
			break;
		    // Integers are scaled in double arithmetic, so the string carries a decimal point: 7
		    // becomes "7.0".
		    case 'I':
			{
			    int[] k;
			    for(int j=0; j < nrows;j++){
				k=(int[])atable.getElement(j,i);
				elements[i][j] = 
				    Double.toString(k[0] * Double.valueOf(colscals[i]).doubleValue()
						    + Double.valueOf(colzeros[i]).doubleValue());
			    }
			}
			break;
		    case 'A':
			{
			    for(int j=0; j < nrows;j++){
				String t[]=(String[])atable.getElement(j,i);
				elements[i][j] = t[0];
			    }
			}
			break;
		    }
		}

		// Column i holds its TTYPE and TUNIT in the first two slots and its row values after them;
		// a table with zero rows gives just the two header slots.
		result = new String[ncols][2+nrows];
		for(int i=0; i < ncols;i++){
		    result[i][0] = colnames[i];
		    result[i][1] = colunits[i];
		    for(int j=0; j < nrows;j++){
			result[i][j+2] = elements[i][j];
		    }
		}

		return result;
	    } else if (xtension.equals("BINTABLE")){
		bithdu = (BinaryTableHDU)bhdu;
		btable = (BinaryTable)bhdu.getData();
		ncols = btable.getNCols();
		nrows = btable.getNRows();
		colnames = new String[ncols];
		colforms = new String[ncols];
		colunits = new String[ncols];
		elements = new String[ncols][nrows];
		for(int i=0; i < ncols;i++){
		    colnames[i] = hd.getStringValue("TTYPE"+(i+1));
		    colforms[i] = hd.getStringValue("TFORM"+(i+1));
		    colunits[i] = hd.getStringValue("TUNIT"+(i+1));
		}

		for(int i=0; i < ncols;i++){
		    // A binary TFORM puts the repeat count first and the type letter last, as in "1E" or
		    // "20A", so the last character selects the conversion. Only element 0 of each cell is
		    // kept, so a "5E" vector column contributes one value per row. Letters not listed
		    // leave nulls.
		    switch(colforms[i].charAt(colforms[i].length()-1)){
		    case 'D':
			{
			    double[] d;
			    for(int j=0; j < nrows;j++){
				d=(double[])bithdu.getElement(j,i);
				elements[i][j] = Double.toString(d[0]);
			    }
			}
			break;
		    case 'E':
			{
			    float[] f;

			    for(int j=0; j < nrows;j++){
				f=(float[])bithdu.getElement(j,i);
				elements[i][j] = Float.toString(f[0]);
			    }
			}
			break;
		    case 'L':
			{
			    boolean[] l;

			    for(int j=0; j < nrows;j++){
				l=(boolean[])bithdu.getElement(j,i);
				elements[i][j] = Boolean.toString(l[0]);
			    }

			}
			break;
		    case 'I':
			//this is a 16bit INTEGER in FITS format
			{
			    int[] sv;
			    for(int j=0; j < nrows;j++){
				sv=(int[])bithdu.getElement(j,i);
				elements[i][j] = Integer.toString(sv[0]);
			    }
			}
			break;
		    case 'J':
			{
			    int[] k;
			    for(int j=0; j < nrows;j++){
				k=(int[])bithdu.getElement(j,i);
				elements[i][j] = Integer.toString(k[0]);
			    }
			}
			break;
		    case 'A':
			{
			    for(int j=0; j < nrows;j++){
				String t[]=(String[])bithdu.getElement(j,i);
				elements[i][j] = t[0];
			    }
			}
			break;
		    }
		}


		result = new String[ncols][2+nrows];
		for(int i=0; i < ncols;i++){
		    result[i][0] = colnames[i];
		    result[i][1] = colunits[i];
		    for(int j=0; j < nrows;j++){
			result[i][j+2] = elements[i][j];
		    }
		}

		return result;
	    } else {
		// Extension types other than TABLE and BINTABLE give a header-only 2x2 table with
		// lower-case names, "arbitrary" units and no value rows.
		result = new String[2][2];
		result[0][0] = "wavelength";
		result[1][0] = "flux";
		result[0][1] = "arbitrary";
		result[1][1] = "arbitrary";
		return result;
	    }

	}
	}finally{ fits.getStream().close(); }
    }



    /**
     * Returns one SpectrumData for a 1D primary or a table extension, and one per image row for a
     * 2D primary. Unlike read, it has no fallback for an unknown extension type.
     */
    public static SpectrumData[] readData(String fitsfile)
	    throws IOException,FitsException{
	Fits fits=null;
	BasicHDU bhdu=null;
	int naxis;

	Header hd=null;

	String xtension;

	fits = new Fits(fitsfile);
	try{
	fits.read();
	fits.getNumberOfHDUs();

	// check Primary array
	bhdu = fits.getHDU(0);
	hd = bhdu.getHeader();
	naxis = hd.getIntValue("NAXIS");
	if(naxis > 0){
	  hd.getIntValue("NAXIS1");
	  if(naxis== 1){
	    SpectrumData data = extractData1D(bhdu);
	    return new SpectrumData[]{data};
	  }else{
	    JVOLogger.trace("read 2D");
	    SpectrumData[] array = extractData2D(bhdu);
	    return array;
	  }
	}else{
	  // check Table extension
	  bhdu = fits.getHDU(1);
	  hd = bhdu.getHeader();
	  xtension = hd.getStringValue("XTENSION");
	  if(xtension.equals("TABLE")){
	    SpectrumData data = extractDataTableExt(bhdu);
	    return new SpectrumData[]{data};
	  }else if (xtension.equals("BINTABLE")){
	    SpectrumData data = extractDataBinTableExt(bhdu);
	    return new SpectrumData[]{data};
	  }
	}
	// Reached only when HDU 1 is neither TABLE nor BINTABLE, because every primary-image path
	// returns above.
	throw new FitsException("unknown spectrum fits format");
	}finally{ fits.getStream().close(); }
    }




    /**
     * Computes wavelengths in float arithmetic and stores them widened to double. With
     * CRVAL1=5000, CRPIX1=3, CDELT1=0.5 and DC-FLAG 0, pixel 0 gets 5000 + (1-3)*0.5 = 4999.0.
     * Flux is copied from a float[] or double[] kernel; any other kernel type leaves every flux
     * value at 0.0.
     */
    public static SpectrumData extractData1D(BasicHDU bhdu)
	throws IOException,FitsException{
      try{
	Header hd = bhdu.getHeader();
	  float cdelt1 = hd.getFloatValue("CDELT1") > 0.0? hd.getFloatValue("CDELT1") : hd.getFloatValue("CD1_1");
	  float crval1 = hd.getFloatValue("CRVAL1");
	  float crpix1 = hd.getFloatValue("CRPIX1");
	  int naxis1 = hd.getIntValue("NAXIS1");

	  String bunit = hd.getStringValue("BUNIT"); 
          String wunit = "";
	  String wat1_001 = hd.getStringValue("WAT1_001");
	  if(wat1_001 != null && !wat1_001.isEmpty()){
	    String[] wat1_001_fields = wat1_001.split("\\s+");
	    for(int f=0; f < wat1_001_fields.length; f++){
	      String[] s = wat1_001_fields[f].split("=");
	      if(s[0].equals("units")) wunit = s[1];
	    }
	  }

	  double[] wavelength= new double[naxis1];
	  if(hd.getIntValue("DC-FLAG")==0){
	    for(int i=0; i < naxis1;i++){
		  wavelength[i] = crval1 + ((float)i + 1 - crpix1) * cdelt1;
	    }
	  }else{
	    for(int i=0; i < naxis1;i++){
		  // The power is rounded to float before it is stored, so the values keep the float
		  // precision of read's output.
		  wavelength[i] = (float)Math.pow(10.0, crval1 + ((float)i+1-crpix1) * cdelt1);
	    }
	  }

	  Object kernel = bhdu.getKernel();
	  double[] flux = new double[naxis1];
	  if(kernel instanceof float[]){
	    for(int i=0; i < naxis1;i++){
	      flux[i] = ((float[])kernel)[i];
	    }
	  }else if(kernel instanceof double[]){
	    for(int i=0; i < naxis1;i++){
	      flux[i] = ((double[])kernel)[i];
	    }
	  }

	  SpectrumData data = new SpectrumData(wavelength, flux);
	  data.setUnitX(wunit);
	  data.setUnitY(bunit);
	  return data;
      }finally{
      }
    }

    /**
     * Both CTYPE1 and CTYPE2 equal to MULTISPE, ignoring case, select per-aperture dispersions
     * from the WAT attributes. Any other pair takes the shared-axis path, which uses the primary
     * linear keywords.
     */
    private static SpectrumData[] extractData2D(BasicHDU bhdu)
	throws IOException,FitsException{
      try{
	Header hd = bhdu.getHeader();
	String ctype1 = hd.getStringValue("CTYPE1");
	String ctype2 = hd.getStringValue("CTYPE2");
	JVOLogger.trace("ctype1="+ctype1+" ctype2="+ctype2);

	if("MULTISPE".equalsIgnoreCase(ctype1) && "MULTISPE".equalsIgnoreCase(ctype2)){
	  return extractDataMultiSpe(bhdu);
	}else{
	  return extractDataSDSS(bhdu);
	}
      } finally{
      }
    }


    /**
     * Each of the NAXIS2 rows is one aperture whose wavelengths come from its specN attribute in
     * WAT2, not from CRVAL1 or CRPIX1. The wavelength unit is WAT1's units attribute, so it is
     * null when WAT1 has none. A DC-FLAG other than 0 or 1 leaves every wavelength at 0.0 after a
     * warning.
     */
    public static SpectrumData[] extractDataMultiSpe(BasicHDU bhdu)
	throws IOException,FitsException{
      try{
	JVOLogger.trace("MULTISPE");
	Header hd = bhdu.getHeader();

	hd.getStringValue("WAT0_001");
	Map<String,String> att1 = getAttribute(hd, "WAT1");
	Map<String,String> att2 = getAttribute(hd, "WAT2");

	int naxis1 = hd.getIntValue("NAXIS1");
	int naxis2 = hd.getIntValue("NAXIS2");

	final float cdelt1 = hd.getFloatValue("CDELT1") > 0.0? hd.getFloatValue("CDELT1") : hd.getFloatValue("CD1_1");
	hd.getFloatValue("CRVAL1");
	hd.getFloatValue("CRPIX1");

	final int dcFlag = hd.getIntValue("DC-FLAG");
	if(dcFlag!=0 && dcFlag!=1) JVOLogger.warn("### warning : unsupported DC-FLAG : "+dcFlag);

	double[][] wavelength = new double[naxis2][naxis1];
	// per-aperture dispersion from the "specN" attributes
	for(int j=0; j < naxis2; j++){
	  String spec = att2.get("spec"+(j+1));
	  String[] specParam = spec.split("\\s+");
	  // Zero-based fields 3 and 4 are the start and step, with pixel 0 at the start. "1 1 0 4000.
	  // 2. 1024 0. 1. 1024." gives 4000, 4002, 4004, and so on, and under DC-FLAG 1 the same sum
	  // is a base-10 exponent. A spec string without exactly nine fields leaves its row at 0.0.
	  if(specParam.length==9){
	    double crval = Double.parseDouble(specParam[3]);
	    double cdelt = Double.parseDouble(specParam[4]);
	    for(int i=0; i < naxis1;i++){
	      if(dcFlag==0) wavelength[j][i] = crval + i * cdelt;
	      else if(dcFlag==1) wavelength[j][i] = Math.pow(10.0, crval + i * cdelt);
	    }
	  }else{
	    JVOLogger.warn("### warning : unsupported spectrum parameter : "+spec);
	  }
	}

	Object kernel = bhdu.getKernel();
	double[][] flux = new double[naxis2][naxis1];
	// Only a float[][] kernel is copied; any other type logs a warning and leaves all flux at 0.0.
	if(kernel instanceof float[][]){
	  float[][] flux0 = (float[][])kernel;
	  for(int i=0; i < naxis1; i++){
	    for(int j=0; j < naxis2;j++){
	      flux[j][i] = flux0[j][i];
	    }
	  }
	}else{
	  JVOLogger.warn("### warning : unsupported data type : "+kernel.getClass().getName());
	}

	String bunit = hd.getStringValue("BUNIT"); 
	String wunit = att1.get("units");
	SpectrumData[] array = new SpectrumData[naxis2];

	for(int i=0; i < naxis2; i++){
	  array[i] = new SpectrumData(wavelength[i], flux[i]); 
	  array[i].setUnitX(wunit);
	  array[i].setUnitY(bunit);
	}
	return array;
      }finally{
      }
    }


    /**
     * Every row receives the same wavelength array object, computed once as in the 1D case, with a
     * nonzero DC-FLAG taken as log-linear. Flux is copied only from a float[][] kernel; other
     * kernel types give all-zero flux without a warning.
     */
    public static SpectrumData[] extractDataSDSS(BasicHDU bhdu)
	throws IOException,FitsException{
      try{
	Header hd = bhdu.getHeader();
	int naxis1 = hd.getIntValue("NAXIS1");
	int naxis2 = hd.getIntValue("NAXIS2");

	float cdelt1 = hd.getFloatValue("CDELT1") > 0.0? hd.getFloatValue("CDELT1") : hd.getFloatValue("CD1_1");
	float crval1 = hd.getFloatValue("CRVAL1");
	float crpix1 = hd.getFloatValue("CRPIX1");
	hd.getIntValue("DC-FLAG");

	double[] wavelength = new double[naxis1];
	if(hd.getIntValue("DC-FLAG")==0){
	  for(int i=0; i < naxis1;i++){
	      wavelength[i] = crval1 + ((float)i + 1 - crpix1) * cdelt1;
	  }
	}else{
	  for(int i=0; i < naxis1;i++){
	    // Unlike extractData1D, this result is not rounded to float, so log-linear values can
	    // differ from the 1D path in their low digits.
	    wavelength[i] = Math.pow(10.0, crval1 + ((float)i+1-crpix1) * cdelt1);
	  }
	}

	Object kernel = bhdu.getKernel();
	double[][] flux = new double[naxis2][naxis1];
	if(kernel instanceof float[][]){
	  float[][] flux0 = (float[][])kernel;
	  for(int i=0; i < naxis1; i++){
	    for(int j=0; j < naxis2;j++){
	      flux[j][i] = flux0[j][i];
	    }
	  }
	}

	String bunit = hd.getStringValue("BUNIT"); 
	String wunit = ""; 
	String wat1_001 = hd.getStringValue("WAT1_001");
	if(wat1_001 != null && !wat1_001.isEmpty()){
	  String[] wat1_001_fields = wat1_001.split("\\s+");
	  for(int f=0; f < wat1_001_fields.length; f++){
	    String[] s = wat1_001_fields[f].split("=");
	    if(s[0].equals("units")) wunit = s[1];
	  }
	}
	SpectrumData[] array = new SpectrumData[naxis2];
	for(int i=0; i < naxis2; i++){
	  array[i] = new SpectrumData(wavelength, flux[i]); 
	  array[i].setUnitX(wunit);
	  array[i].setUnitY(bunit);
	}
	return array;
      }finally{
      }
    }


    /**
     * Converts every ASCII column into scaled strings in the same way as read, then throws
     * FitsException. readData therefore ends with this exception for an ASCII table extension.
     */
    public static SpectrumData extractDataTableExt(BasicHDU bhdu)
	throws IOException,FitsException{
      try {
	Header hd = bhdu.getHeader();
	AsciiTable atable = (AsciiTable)bhdu.getData();
	int ncols = atable.getNCols();
	int nrows = atable.getNRows();
	String[] colnames = new String[ncols];
	String[] colforms = new String[ncols];
	String[] colunits = new String[ncols];
	String[] colscals = new String[ncols];
	String[] colzeros = new String[ncols];
	String[][] elements =  new String[ncols][nrows];
	for(int i=0; i < ncols;i++){
	  colnames[i] = hd.getStringValue("TTYPE"+(i+1));
	  colforms[i] = hd.getStringValue("TFORM"+(i+1));
	  colunits[i] = hd.getStringValue("TUNIT"+(i+1));
	  colscals[i] = hd.containsKey("TSCAL"+(i+1)) ? hd.getStringValue("TSCAL"+(i+1)) : "1.0";
	  colzeros[i] = hd.containsKey("TZERO"+(i+1)) ? hd.getStringValue("TZERO"+(i+1)) : "0.0";
	}
	for(int i=0; i < ncols;i++){
	  switch(colforms[i].charAt(0)){
	  case 'D':
	    {
	      double[] d;
	      for(int j=0; j < nrows;j++){
		d=(double[])atable.getElement(j,i);
		elements[i][j] = 
		    Double.toString(d[0] * Double.valueOf(colscals[i]).doubleValue()
				    + Double.valueOf(colzeros[i]).doubleValue());
	      }
	    }
	    break;
	  case 'E':
	    {
	      float[] f;

	      for(int j=0; j < nrows;j++){
		f=(float[])atable.getElement(j,i);
		elements[i][j] = 
		    Float.toString(f[0] * Float.valueOf(colscals[i]).floatValue()
				    + Float.valueOf(colzeros[i]).floatValue());
	      }
	    }
	    break;
	  case 'F':
	    {
	      float[] f;

	      for(int j=0; j < nrows;j++){
		f=(float[])atable.getElement(j,i);
		elements[i][j] = 
		    Float.toString(f[0] * Float.valueOf(colscals[i]).floatValue()
				    + Float.valueOf(colzeros[i]).floatValue());
	      }
	    }
	    break;
	  case 'I':
	    {
	      int[] k;
	      for(int j=0; j < nrows;j++){
		k=(int[])atable.getElement(j,i);
		elements[i][j] = 
		    Integer.toString(k[0] * Float.valueOf(colscals[i]).intValue()
				    + Float.valueOf(colzeros[i]).intValue());
	      }
	    }
	    break;
	  case 'A':
	    {
	      for(int j=0; j < nrows;j++){
		String t[]=(String[])atable.getElement(j,i);
		elements[i][j] = t[0];
	      }
	    }
	    break;
	  }
	}
	throw new FitsException("table extesion format is not supported");
      }finally{
      }
    }

    /**
     * Converts element 0 of each binary-table cell to a string by its TFORM type letter, as read
     * does, then throws FitsException. A BINTABLE extension therefore also ends readData with this
     * exception.
     */
    public static SpectrumData extractDataBinTableExt(BasicHDU bhdu)
	throws IOException,FitsException{
      try{
	Header hd = bhdu.getHeader();
	BinaryTableHDU bithdu = (BinaryTableHDU)bhdu;
	BinaryTable btable = (BinaryTable)bhdu.getData();
	int ncols = btable.getNCols();
	int nrows = btable.getNRows();
	String[] colnames = new String[ncols];
	String[] colforms = new String[ncols];
	String[] colunits = new String[ncols];
	String[][] elements = new String[ncols][nrows];
	for(int i=0; i < ncols;i++){
	  colnames[i] = hd.getStringValue("TTYPE"+(i+1));
	  colforms[i] = hd.getStringValue("TFORM"+(i+1));
	  colunits[i] = hd.getStringValue("TUNIT"+(i+1));
	}

	for(int i=0; i < ncols;i++){
	  switch(colforms[i].charAt(colforms[i].length()-1)){
	  case 'D':
	    {
	      double[] d;
	      for(int j=0; j < nrows;j++){
		d=(double[])bithdu.getElement(j,i);
		elements[i][j] = Double.toString(d[0]);
	      }
	    }
	    break;
	  case 'E':
	    {
	      float[] f;

	      for(int j=0; j < nrows;j++){
		f=(float[])bithdu.getElement(j,i);
		elements[i][j] = Float.toString(f[0]);
	      }
	    }
	    break;
	  case 'L':
	    {
	      boolean[] l;

	      for(int j=0; j < nrows;j++){
		l=(boolean[])bithdu.getElement(j,i);
		elements[i][j] = Boolean.toString(l[0]);
	      }
	    }
	    break;
	  case 'I':
	    //this is a 16bit INTEGER in FITS format
	    {
	      int[] s;
	      for(int j=0; j < nrows;j++){
		s=(int[])bithdu.getElement(j,i);
		elements[i][j] = Integer.toString(s[0]);
	      }
	    }
	    break;
	  case 'J':
	    {
	      int[] k;
	      for(int j=0; j < nrows;j++){
		k=(int[])bithdu.getElement(j,i);
		elements[i][j] = Integer.toString(k[0]);
	      }
	    }
	    break;
	  case 'A':
	    {
	      for(int j=0; j < nrows;j++){
		String t[]=(String[])bithdu.getElement(j,i);
		elements[i][j] = t[0];
	      }
	    }
	    break;
	  }
	}
	throw new FitsException("binary table extesion format is not supported");
      }finally{
      }
    }


    // Joins the KEYWORD_n cards in index order and parses "name = value" pairs (values may be quoted)
    private static Map<String,String> getAttribute(Header hd, String keyword)
    {
      try{
	String prefix = keyword+"_";

	@SuppressWarnings("unchecked")
        Iterator<HeaderCard> it = hd.iterator();

	// The TreeMap orders cards by their numeric suffix, so WAT2_010 follows WAT2_009 whatever
	// their order in the header. Keys that split on "_" into other than two parts are skipped.
	Map<Integer,String> map1 = new TreeMap<Integer,String>();
	while(it.hasNext()){
	  HeaderCard hc = (HeaderCard)it.next();
	
	  String key = hc.getKey();
	  if(key != null){
	    if(key.startsWith(prefix)){
	      String[] array = key.split("_");
	      if(array.length==2){
		int index = Integer.parseInt(array[1]);
		String value = hc.getValue();
		map1.put(index, value);
	      }
	    }
	  }
	}

	// Values are joined with no separator, so a token split across cards, such as "40" followed by
	// "00.", reads back as "4000.".
	StringBuffer sb = new StringBuffer();
	String[] value = map1.values().toArray(new String[0]);
	for(int i=0; i < value.length; i++){
	  sb.append(value[i]);
	}

	Map<String,String> map2 = new LinkedHashMap<String,String>();
	int offset=0;
	int index=0;
	// Each pass takes the trimmed text before the next '=' as the name. The value is either the
	// quoted run or the text up to the next space. 'wtype=multispec spec1 = "1 1 0 4000. 2."'
	// yields wtype=multispec and spec1=1 1 0 4000. 2. A repeated name replaces the earlier value
	// but keeps its first position.
	while( (index=sb.indexOf("=",offset)) >= 0){

	  String name = sb.substring(offset,index).trim();
	  int index2=-1;
	  for(int i=index+1; i < sb.length(); i++){
	    if(sb.charAt(i) == ' ') continue;
	    index2 = i;
	    break;
	  }

	  int index3=-1;
	  if(sb.charAt(index2)=='"'){
	    index2++;
	    index3 = sb.indexOf("\"",index2+1);
	  } else {
	    index3 = sb.indexOf(" ",index2+1);
	    if(index3 < 0){
	      index3 = sb.length();
	    }
	  }

	  String value2 = sb.substring(index2,index3);
	  map2.put(name, value2);
	  offset = index3+1;
	}
	return map2;
      } finally {
      }
    }

	/**
	 * argv[0] is the FITS path. For each spectrum read, points with flux at or below 0.0 get flag
	 * 1, then lines are searched with threshold 100 and widths 7 to 20.
	 */
	public static void main(String[] argv)
		throws Exception
	{
		SpectrumData[] data = readData(argv[0]);

		for(int i=0; i < data.length; i++){
			FindFeatureOrg op = new FindFeatureOrg();

			for(int j=0; j < data[i].getSize(); j++){
				if(data[i].getY(j) <= 0.0){
					data[i].setFlag(j,1);
				}
			}
			op.setData(data[i]);
			op.setThreshold(100.0);
			op.setMinWidth(7);
			op.setMaxWidth(20);
			op.execute();
	
			LineFeatures res = op.getLineFeatures();

			// Prints at most 20 lines per spectrum, each as spectrum index, line index, center and
			// getFluxMax value, followed by every data point.
			for(int j=0; j < 20 && j < res.countLine();j++){
				System.out.println("LINE: "+i+" "+j+" "+res.getCenter(j)+" "+res.getFluxMax(j));
			}


			for(int j=0; j < data[i].getSize(); j++){
				System.out.println("DATA: "+i+" "+data[i].getX(j)+"  "+data[i].getY(j));
			}
			
		}
	}
}
