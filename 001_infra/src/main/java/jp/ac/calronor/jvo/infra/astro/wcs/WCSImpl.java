/*
 * Reads two-dimensional World Coordinate System keywords from one FITS header held in a field, or
 * builds such a header from plain arrays through setWCS. Each getter looks its keywords up on
 * demand, passing a huge default so that a missing card shows up as an out-of-range value and
 * becomes a FITSException. The CD matrix is the hub: getRot, getDC, isRotmat and the
 * getXinc/getYinc fallbacks all go through getCD, which in turn can rebuild CD from CDELT and PC.
 * A header must be supplied by a constructor, setHeader or setWCS before any getter runs.
 */
package jp.ac.calronor.jvo.infra.astro.wcs;

import jp.ac.calronor.jvo.infra.UnexpectedException;
import jp.ac.calronor.jvo.infra.astro.FITSException;
import jp.ac.calronor.jvo.infra.astro.FITSUtilities;
import jp.ac.calronor.jvo.infra.log.JVOLogger;

import nom.tam.fits.Header;
import nom.tam.fits.HeaderCardException;

public class WCSImpl implements WCS
{
	/**
	 * Header keyword names used by the single-axis getters; array getters build their keys by
	 * appending the axis number instead.
	 */
	private static String XREF = "CRVAL1";
	private static String YREF = "CRVAL2";
	private static String XREF_PIX = "CRPIX1";
	private static String YREF_PIX = "CRPIX2";
	private static String XINC = "CDELT1";
	private static String YINC = "CDELT2";
	private static String ROT = "";
	private static String CD11 = "CD1_1";
	private static String CD12 = "CD1_2";
	private static String CD21 = "CD2_1";
	private static String CD22 = "CD2_2";
	private static String NAXIS = "NAXIS";
	private static String NXPIX = "NAXIS1";
	private static String NYPIX = "NAXIS2";
	private static String CTYPE1 = "CTYPE1";
	private static String CTYPE2 = "CTYPE2";

	/**
	 * Shared by every getter and replaced as a whole by setHeader or setWCS; null until one of
	 * those or the header constructor supplies it.
	 */
	private Header hdr;

	double epoch, xpos, ypos, eqin, eqout;
	int sysout;

	public WCSImpl()
	{
	}

	public WCSImpl(Header hdr)
	{
		this.hdr = hdr;
	}

	public void setHeader(Header hdr)
	{
		this.hdr = hdr;
	}

	public Header getHeader()
	{
		return hdr;
	}

	/**
	 * Needs naxis, crval and crpix with at least two entries and cd with at least four in row
	 * order CD1_1, CD1_2, CD2_1, CD2_2; shorter arrays fail with an index exception.
	 */
	public void setWCS(int[] naxis, double[] crval, double[] crpix, double[] cd, String proj, String radecsys)
	{
		try
		{
			if (naxis == null) throw new IllegalArgumentException("naxis is null");
			if (crval == null) throw new IllegalArgumentException("crval is null");
			if (crpix == null) throw new IllegalArgumentException("crpix is null");
			if (cd == null) throw new IllegalArgumentException("cd is null");

			// A fresh header is filled and only assigned to the field at the end, so a
			// HeaderCardException leaves the previous header in place.
			Header hdr = new Header();
			hdr.addValue("NAXIS", 2L, "");
			hdr.addValue("NAXIS1", naxis[0], "");
			hdr.addValue("NAXIS2", naxis[1], "");
			hdr.addValue("CRVAL1", crval[0], "");
			hdr.addValue("CRVAL2", crval[1], "");
			hdr.addValue("CRPIX1", crpix[0], "");
			hdr.addValue("CRPIX2", crpix[1], "");
			hdr.addValue("CD1_1", cd[0], "");
			hdr.addValue("CD1_2", cd[1], "");
			hdr.addValue("CD2_1", cd[2], "");
			hdr.addValue("CD2_2", cd[3], "");
			hdr.addValue("RADECSYS", radecsys, "");
			String ctype1 = null;
			String ctype2 = null;
			// Only the exact value "GAL" selects galactic GLON/GLAT axes; any other system,
			// including null, gives RA/DEC axes.
			if ("TAN".equals(proj)) {
				if ("GAL".equals(radecsys))
				{
					ctype1 = "GLON-TAN";
					ctype2 = "GLAT-TAN";
				} else
				{
					ctype1 = "RA---TAN";
					ctype2 = "DEC--TAN";
				}
			} else if ("SIN".equals(proj)) {
				if ("GAL".equals(radecsys))
				{
					ctype1 = "GLON-SIN";
					ctype2 = "GLAT-SIN";
				} else
				{
					ctype1 = "RA---SIN";
					ctype2 = "DEC--SIN";
				}
			} else
			{
				// An empty projection silently means TAN; any other unknown value, including null,
				// is logged first and then also becomes TAN.
				if ("".equals(proj) == false)
				{
					JVOLogger.trace("unknown project type : " + proj);
					JVOLogger.trace("enforce TAN projection");
				}
				if ("GAL".equals(radecsys))
				{
					ctype1 = "GLON-TAN";
					ctype2 = "GLAT-TAN";
				} else
				{
					ctype1 = "RA---TAN";
					ctype2 = "DEC--TAN";
				}
			}

			hdr.addValue("CTYPE1", ctype1, "");
			hdr.addValue("CTYPE2", ctype2, "");
			this.hdr = hdr;
		} catch (HeaderCardException e)
		{
			JVOLogger.trace("*** error : " + e.getMessage());
			// Rethrown as an unchecked exception, since this method declares no checked
			// exceptions.
			throw new UnexpectedException(e.getMessage());
		}
	}

	public double[] getCRVAL() throws FITSException
	{
		int naxis = getNAXIS();
		// Sized from NAXIS, so a three-axis header must also carry CRVAL3; NAXIS of 0 gives an
		// empty array.
		double[] crval = new double[naxis];
		for (int i = 0; i < naxis; i++)
		{
			crval[i] = hdr.getDoubleValue("CRVAL" + (i + 1), 2.0e99);
			// The default 2.0e99 marks a missing card; any stored value above 1.0e99 is rejected
			// the same way.
			if (crval[i] > 1.0e99)
			{
				throw new FITSException("CRVAL is not defined");
			}
		}
		return crval;

	}

	public double[] getCRPIX() throws FITSException
	{
		int naxis = getNAXIS();
		double[] crpix = new double[naxis];
		for (int i = 0; i < naxis; i++)
		{
			crpix[i] = hdr.getDoubleValue("CRPIX" + (i + 1), 2.0e99);
			if (crpix[i] > 1.0e99)
			{
				throw new FITSException("CRPIX is not defined");
			}
		}
		return crpix;

	}

	public double getXref() throws FITSException
	{
		// Uses a 2.0e10 sentinel, so values above 1.0e10 fail here although getCRVAL would accept
		// them.
		double x = hdr.getDoubleValue(XREF, 2.0e10);
		if (x > 1.0e10)
		{
			throw new FITSException("CRVAL1 is not defined");
		}
		return x;
	}

	public double getYref() throws FITSException
	{
		double x = hdr.getDoubleValue(YREF, 2.0e10);
		if (x > 1.0e10)
		{
			throw new FITSException("CRVAL2 is not defined");
		}
		return x;
	}

	public double getXrefpix() throws FITSException
	{
		double x = hdr.getDoubleValue(XREF_PIX, 2.0e10);
		if (x > 1.0e10)
		{
			throw new FITSException("CRPIX1 is not defined");
		}
		return x;
	}

	public double getYrefpix() throws FITSException
	{
		double x = hdr.getDoubleValue(YREF_PIX, 2.0e10);
		if (x > 1.0e10)
		{
			throw new FITSException("CRPIX2 is not defined");
		}
		return x;
	}

	public double[] getCDELT() throws FITSException
	{
		int naxis = getNAXIS();
		double[] cdelt = new double[naxis];
		for (int i = 0; i < naxis; i++)
		{
			cdelt[i] = hdr.getDoubleValue("CDELT" + (i + 1), 2.0e99);
			if (cdelt[i] > 1.0e99)
			{
				throw new FITSException("CDELT is not defined");
			}
		}
		return cdelt;

	}

	public double getXinc() throws FITSException
	{
		double x = hdr.getDoubleValue(XINC, 2.0e10);
		// Without CDELT1 the scale is the length of the first CD row, e.g. CD1_1 = -0.001 and
		// CD1_2 = 0 give 0.001.
		if (x > 1.0e10)
		{
			double[] cd = getCD();
			x = Math.sqrt(cd[0] * cd[0] + cd[1] * cd[1]);
		}
		return x;
	}

	public double getYinc() throws FITSException
	{
		double x = hdr.getDoubleValue(YINC, 2.0e10);
		if (x > 1.0e10)
		{
			double[] cd = getCD();
			x = Math.sqrt(cd[2] * cd[2] + cd[3] * cd[3]);
		}
		return x;
	}

	public String[] getUnit() throws FITSException
	{
		int naxis = getNAXIS();
		String[] unit = new String[naxis];
		for (int i = 0; i < naxis; i++)
		{
			unit[i] = hdr.getStringValue("CUNIT" + (i + 1));
			if (unit[i] == null)
			{
				throw new FITSException("CUNIT" + (i + 1) + " is not defined");
			}
		}
		return unit;
	}

	public double getRot() throws FITSException
	{
		double[] cd = getCD();
		// Angle of the first CD row in degrees, e.g. CD1_1 = CD1_2 = 0.001 gives atan2(0.001,
		// 0.001) = 45.
		double rot = (Math.atan2(cd[1], cd[0]) / Math.PI) * 180.0;
		return rot;
	}

	public double[] getCD() throws FITSException
	{
		double[] cd = new double[4];

		cd[0] = hdr.getDoubleValue(CD11, 9.0e10);
		cd[1] = hdr.getDoubleValue(CD12, 9.0e10);
		cd[2] = hdr.getDoubleValue(CD21, 9.0e10);
		cd[3] = hdr.getDoubleValue(CD22, 9.0e10);
		// If any one of the four CD cards is missing, all four are recomputed, dropping the cards
		// that were present.
		for (int i = 0; i < 4; i++)
		{
			if (cd[i] > 1.0e10)
			{
				JVOLogger.warn("CD matrix not found. Calculate from PC matrix");

				double[] pc;
				double[] cdelt;
				try
				{
					pc = getPC();
					// getCDELT still throws when CDELT cards are missing, and that exception
					// leaves getCD.
					cdelt = getCDELT();
				} catch (FITSException e)
				{
					JVOLogger.warn("PC matrix not found. Use default PC matrix");
					// NAXIS by NAXIS, row by row like getPC; the loop below reads only its top-left 2x2,
					// set to the identity.
					pc = new double[getNAXIS() * getNAXIS()];
					pc[0] = 1.0;
					pc[getNAXIS() + 1] = 1.0;

					cdelt = getCDELT();
				}

				int n = getNAXIS();
				int ij = 0;
				int k = 0;
				for (int row = 0; row < 2; row++)
				{
					for (int col = 0; col < 2; col++)
					{
						// Maps the row-major NAXIS-by-NAXIS PC layout to the 2x2 CD layout: with
						// CDELT = {-0.002, 0.002} and an identity PC, cd becomes {-0.002, 0, 0,
						// 0.002}.
						k = row * n + col;
						cd[ij] = cdelt[row] * pc[k];
						ij++;
					}
				}
				return cd;
			}
		}

		return cd;
	}

	public double[] getDC() throws FITSException
	{
		double[] dc = new double[4];
		double c;
		double[] cd = getCD();
		// Determinant of the 2x2 CD matrix; the inverse below is the usual swap-and-negate divided
		// by it, e.g. cd = {2, 0, 0, 4} gives c = 8 and dc = {0.25, 0, 0, 0.5}.
		c = cd[0] * cd[3] - cd[1] * cd[2];
		// A zero determinant means no inverse exists, so a bare FITSException is thrown.
		if (Math.abs(c) <= 0.0)
		{
			throw new FITSException();
		}
		dc[0] = cd[3] / c;
		dc[1] = -cd[1] / c;
		dc[2] = -cd[2] / c;
		dc[3] = cd[0] / c;
		return dc;
	}

	public double getEquinox() throws FITSException
	{
		double equinox = hdr.getDoubleValue("EQUINOX");
		// A value of 0.0 is treated as no equinox and replaced by 2000.
		if (equinox == 0.0)
		{
			equinox = 2000;
		}
		return equinox;
	}

	public int getNAXIS() throws FITSException
	{
		// The -1 default marks an absent card; a negative stored value is rejected too.
		int n = hdr.getIntValue(NAXIS, -1);
		if (n < 0)
		{
			throw new FITSException("NAXIS is not defined");
		}
		return n;
	}

	public int getNxpix() throws FITSException
	{
		int n = hdr.getIntValue(NXPIX, -1);
		if (n < 0)
		{
			throw new FITSException("NAXIS1 is not defined");
		}
		return n;
	}

	public int getNypix() throws FITSException
	{
		int n = hdr.getIntValue(NYPIX, -1);
		if (n < 0)
		{
			throw new FITSException("NAXIS2 is not defined");
		}
		return n;
	}

	public int[] getNpixels() throws FITSException
	{
		int n = getNAXIS();
		int[] size = new int[n];
		for (int i=0; i<n; i++)
		{
			// Builds NAXIS1, NAXIS2, ... in turn, so every axis up to NAXIS needs its own length
			// card.
			String keyword = NAXIS+(i+1);
			size[i] = hdr.getIntValue(keyword, -1);
			if (size[i] < 0)
			{
				throw new FITSException(keyword+" is not defined");
			}
		}
		return size;
    }
	
	public double[] getPC() throws FITSException
	{
		int naxis = getNAXIS();
		int n = naxis * naxis;
		double[] pc = new double[n];
		int k = 0;
		for (int i = 0; i < naxis; i++)
		{
			for (int j = 0; j < naxis; j++)
			{
				// Keys follow the PCiiijjj pattern, e.g. row 1, column 2 reads PC001002; results
				// are stored row by row.
				pc[k] = hdr.getDoubleValue("PC00" + (i + 1) + "00" + (j + 1), 2.0e10);
				if (pc[k] > 1.0e10)
				{
					throw new FITSException("PC is not defined");
				}
				k++;
			}
		}
		return pc;
	}

	public int getPrjcode() throws FITSException
	{
		String ctype1 = hdr.getStringValue(CTYPE1);
		String ctype2 = hdr.getStringValue(CTYPE2);
		// Only TAN or SIN on both axes is recognised; mixed or other projections throw.
		if (ctype1.endsWith("TAN") && ctype2.endsWith("TAN"))
		{
			return WCS_TAN;
		} else  if (ctype1.endsWith("SIN") && ctype2.endsWith("SIN"))
		{
			return WCS_SIN;
		} else
		{
			throw new FITSException("unknown projection type");
		}
	}

	public String[] getCTYPE() throws FITSException
	{
		int n = getNAXIS();
		String[] ctype = new String[n];
		for (int i = 0; i < n; i++)
		{
			ctype[i] = hdr.getStringValue("CTYPE"+(i+1));
			if (ctype[i] == null)
			{
				throw new FITSException("CTYPE" + (i + 1) + " is not defined");
			}
		}
		return ctype;
	}

	public boolean isRotmat() throws FITSException
	{
		// Returns true when the CD matrix can be obtained directly or rebuilt from PC and CDELT;
		// otherwise it runs the rotation and increment getters, returning false if they succeed
		// and turning any failure into a new FITSException.
		try{
			getCD();
		} catch (FITSException e){
			try{
				getRot();
				getXinc();
				getYinc();
			} catch (FITSException ex){
				throw new FITSException("CD nor CDLETA, CROTA are not defined");
			}
			return false;
		}
		return true;
	}
    
	public boolean isCoorflip() throws FITSException{
		// Always false; no header card is consulted.
		return false;
	}

	public int getNaxis() throws  FITSException{
		// Unlike getNAXIS, an absent NAXIS card yields 2 here instead of an exception.
		int n = hdr.getIntValue(NAXIS,2);
		return n;
	}
	
	public int getSysWCS() throws FITSException{

		double equinox = hdr.getDoubleValue("EQUINOX");
		String radecSys = hdr.getStringValue("RADECSYS");
		String ctype1 = hdr.getStringValue("CTYPE1");
		String ctype2 = hdr.getStringValue("CTYPE2");
		// RA and DEC are accepted in either axis order; CTYPE1 and CTYPE2 must both be present.
		if ((ctype1.startsWith("RA") && ctype2.startsWith("DEC")) ||
				(ctype1.startsWith("DEC") && ctype2.startsWith("RA"))) {

						// without RADECSYS, or with an unknown one, J2000 is assumed
						if (radecSys==null) {
							return WCS_J2000;
						} else if (radecSys.equalsIgnoreCase("FK5")) {
							return WCS_J2000;
						} else if (radecSys.equalsIgnoreCase("ICRS")) {
							return WCS_J2000;
						} else if (radecSys.equalsIgnoreCase("FK4")) {
							// FK4 is the only system mapped to B1950.
							return WCS_B1950;
						} else {
							// An empty RADECSYS falls through to J2000 without a warning.
							if (!"".equals(radecSys)){
								JVOLogger.warn("unknown coordinate system : RADECSYS = " + radecSys);
								JVOLogger.debug("default coordinate system WCS_J2000");
							}
							return WCS_J2000;
						}
		} else if (ctype1.startsWith("GLON") && ctype2.startsWith("GLAT")) {
			return WCS_GALACTIC;
		} else {
			throw new FITSException("unknown coordinate system : CTYPE1 = " + ctype1 + " CTYPE2 = " + ctype2);
		}
	}

	public String toString()
	{
		// Any failure, including a missing NAXIS1, NAXIS2 or CD source, is logged and produces an
		// empty string.
		try{
			StringBuffer sb = new StringBuffer();
			sb.append("NAXIS1=").append(getNxpix()).append(",");
			sb.append("NAXIS2=").append(getNypix()).append(",");
			sb.append("CD={").append(getCD()[0]).append(",");
			sb.append(getCD()[1]).append(",");
			sb.append(getCD()[2]).append(",");
			sb.append(getCD()[3]).append("}");
			return sb.toString();
		}catch(Exception e){
			JVOLogger.error("error", e);
			return "";
		}
	}
	
	public static void main(String[] argv) throws Exception{
		// Expects a FITS file path as the first argument; it only loads the header into a new
		// instance and prints nothing.
		new WCSImpl(FITSUtilities.getHeader(argv[0]));
	}

}
