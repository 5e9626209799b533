/*
 * Reads a FITS cube header, turns the cube's third axis into a spectrum and draws that spectrum as
 * a black line chart saved as a PNG file. The constructor loads the header map once. getNaxis and
 * getNaxes parse axis counts from that map and cache them. getSpectrumData combines the axis
 * counts with CRVAL3, CRPIX3 and CDELT3 to compute x values and reads y values from the cube, and
 * createXYPlot scales units and builds the JFreeChart plot that saveAsPNG writes. main parses
 * command-line options into one instance, and setPathOut must be called before saveAsPNG.
 */
package jp.ac.calronor.jvo.infra.astro.spectrum;

import jargs.gnu.CmdLineParser;

import java.awt.Font;
import java.io.File;
import java.io.IOException;
import java.util.Map;

import jp.ac.calronor.jvo.infra.astro.CubeFloat;
import jp.ac.calronor.jvo.infra.astro.FITSException;
import jp.ac.calronor.jvo.infra.astro.FitsCubeUtilities;
import jp.ac.calronor.jvo.infra.log.JVOLogger;
import jp.ac.calronor.jvo.infra.units.UnitForFluxDensity;
import jp.ac.calronor.jvo.infra.units.UnitForWavelength;

import org.jfree.chart.ChartColor;
import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartUtilities;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.plot.Plot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;
import org.jfree.ui.RectangleInsets;

public class SpecPlotter {

	/**
	 * Shared by every call of main, which registers its options on it; getInt reads values back
	 * from it after parse.
	 */
	private static CmdLineParser parser = new CmdLineParser();

	private String path;
	/**
	 * -1 marks not yet parsed; getNaxis caches any result of zero or more here.
	 */
	private int naxis = -1;
	/**
	 * Filled lazily by getNaxes and null until its first call.
	 */
	private int[] naxes = null;
	private Map<String, String> hmap;
	private String pathOut;

	/**
	 * NaN in any of these four bounds leaves that end of the axis to the auto range in
	 * createXYPlot.
	 */
	private double xminPlot = Double.NaN;
	private double xmaxPlot = Double.NaN;
	private double yminPlot = Double.NaN;
	private double ymaxPlot = Double.NaN;

	/**
	 * Default PNG size in pixels, replaced by setGraphicSize; main only calls it when both
	 * --size-x and --size-y are positive.
	 */
	private int plotSizeX = 400;
	private int plotSizeY = 200;

	/**
	 * Set by createXYPlot only for the Hz and Jy/beam cases; otherwise they stay null and the
	 * chart gets no label text.
	 */
	private String xlabel;
	private String ylabel;

	/**
	 * When true the chart is drawn without title, labels or visible axes, and with negative
	 * padding.
	 */
	private boolean noaxis = false;

	public SpecPlotter(String path) throws FITSException {
		this.path = path;
		// The header is read once here, and every later header lookup uses this map.
		hmap = FitsCubeUtilities.getHeader(path);
		JVOLogger.trace("hmap = " + hmap);
	}

	public void setGraphicSize(int sizeX, int sizeY) {
		plotSizeX = sizeX;
		plotSizeY = sizeY;
	}

	public void setNoaxis(boolean b) {
		noaxis = b;
	}

	public int getNaxis() {
		if (naxis >= 0) return naxis;

		// Zero is cached before parsing, so a missing or unparsable NAXIS also yields 0 on every
		// later call without reparsing.
		naxis = 0;

		// This local shadows the field, which is written through this.naxis.
		String naxis = hmap.get("NAXIS");

		if (naxis == null || "".equals(naxis)) return 0;

		try {
			this.naxis = Integer.parseInt(naxis);
			return this.naxis;
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public int[] getNaxes() {
		if (naxes != null) return naxes;

		int naxis = getNaxis();

		JVOLogger.trace("naxis = " + naxis);

		int[] naxes = new int[naxis];

		// Cached before the loop; the array is filled in place, so the cached copy ends up
		// complete.
		this.naxes = naxes;

		for (int i = 0; i < naxis; i++) {
			String value = hmap.get("NAXIS" + (i + 1));
			JVOLogger.trace("NAXIS" + (i + 1) + " " + value);
			try {
				naxes[i] = Integer.parseInt(value);
			} catch (NumberFormatException e) {
				// missing or invalid axis length defaults to 1
				naxes[i] = 1;
			}
		}

		return naxes;

	}

	/**
	 * Missing, empty or unparsable keys give NaN, which carries into every derived value; a
	 * missing CDELT3 makes all x values NaN.
	 */
	private double getHeaderValueDouble(String key) {
		String value = hmap.get(key);
		if (value == null || "".equals(value)) return Double.NaN;

		try {
			return Double.parseDouble(value);
		} catch (NumberFormatException e) {
			return Double.NaN;
		}
	}

	private String getHeaderValueString(String key) {
		String value = hmap.get(key);
		return value;
	}

	/**
	 * Needs NAXIS of at least 3, since binning indexes 0 to 2. Binning factors equal to the
	 * lengths of axes 1, 2 and 4, and 1 on axis 3, go to getCubeFloat, and the first naxes[2]
	 * values of its data array become y.
	 */
	public SpectrumData getSpectrumData() throws FITSException {

		int naxis = getNaxis();

		int[] naxes = getNaxes();

		int[] binning = new int[naxis];
		binning[0] = naxes[0];
		binning[1] = naxes[1];
		binning[2] = 1;
		if (naxis >= 4)
			binning[3] = naxes[3];

		double crval3 = getHeaderValueDouble("CRVAL3");
		double crpix3 = getHeaderValueDouble("CRPIX3");
		double cdelt3 = getHeaderValueDouble("CDELT3");

		CubeFloat cube = FitsCubeUtilities.getCubeFloat(binning, path);
		float[] data = cube.getDataArray();

		double[] x = new double[naxes[2]];
		double[] y = new double[naxes[2]];

		for (int i = 0; i < naxes[2]; i++) {
			// Linear axis with a 1-based pixel index: with CRVAL3=1.0e11, CRPIX3=1 and
			// CDELT3=1.0e6, i=0 gives 1.0e11 and i=2 gives 1.0e11+2.0e6.
			x[i] = crval3 + (i+1-crpix3)*cdelt3;
			y[i] = data[i];
		}

		SpectrumData spdata = new SpectrumData(x, y);
		// Units come from CUNIT3 and BUNIT so createXYPlot can choose its scaling.
		spdata.setUnitX(getHeaderValueString("CUNIT3"));
		spdata.setUnitY(getHeaderValueString("BUNIT"));

		return spdata;

	}

	/**
	 * Reads the spectrum over a pixel range through getSpectrumFloat instead of the whole cube. x
	 * is computed the same way, but no units are set, so getUnitX and getUnitY stay null. The
	 * returned array must hold at least naxes[2] values.
	 */
	public SpectrumData getSpectrumData(int xmin, int xmax, int ymin, int ymax) throws FITSException {

		getNaxis();
		int[] naxes = getNaxes();

		double crval3 = getHeaderValueDouble("CRVAL3");
		double crpix3 = getHeaderValueDouble("CRPIX3");
		double cdelt3 = getHeaderValueDouble("CDELT3");

		float[] data = FitsCubeUtilities.getSpectrumFloat(xmin, xmax, ymin, ymax, path);

		double[] x = new double[naxes[2]];
		double[] y = new double[naxes[2]];

		for (int i = 0; i < naxes[2]; i++) {
			x[i] = crval3 + (i+1-crpix3)*cdelt3;
			y[i] = data[i];
		}

		SpectrumData spdata = new SpectrumData(x, y);

		return spdata;

	}

	public void saveAsPNG() throws FITSException, IOException {

	    try {
			Plot plot = createXYPlot();
			// The plot from createXYPlot is wrapped in a new chart; the scatter chart built inside
			// createXYPlot is not used further.
			JFreeChart chart = new JFreeChart("", JFreeChart.DEFAULT_TITLE_FONT, plot, true);

			// The constructor argument true adds a legend, which is removed here so only the plot
			// is drawn.
			chart.removeLegend();

	        if (noaxis) {
	        	// assume PlotOrientation.VERTICAL
	        	RectangleInsets padding = new RectangleInsets(-9, -10, -6, -10);
	        	// Negative insets push the plot out past the chart edges, where the hidden axes
	        	// would otherwise leave space.
	        	chart.setPadding(padding);
	        }

	        // setPathOut must have been called, because new File(null) throws
	        // NullPointerException.
	        File file = new File(getPathOut());
	        ChartUtilities.saveChartAsPNG(file, chart, getPlotSizeX(), getPlotSizeY());
	    } finally {
		}

	}

	private XYPlot createXYPlot() throws FITSException {
	    XYSeriesCollection xyListContainer = new XYSeriesCollection();
	    SpectrumData sp = getSpectrumData();
	    // autoSort false keeps points in channel order, so the line joins neighbouring channels
	    // even when CDELT3 is negative.
	    XYSeries xyList = new XYSeries("", false);

	    double scaleX = 1.0;
	    double scaleY = 1.0;

	    String unitPrefix = null;
	    // Hz values are multiplied by 1e-9 for a GHz axis; for example, 1.15e11 Hz plots at 115.
	    if (sp.getUnitX() != null && sp.getUnitX().equals(UnitForWavelength.F_Hz)) {
	    	scaleX = 1.0e-9; // GHz
	    	unitPrefix = "G";
	    	setXLabel("Frequency [" + unitPrefix + sp.getUnitX().toString() + "]");
	    } else {
	    	unitPrefix = "";
	    }

	    // Jy/beam values are multiplied by 1e3 for mJy/beam; for example, 0.025 plots at 25.
	    if (sp.getUnitY() != null && sp.getUnitY().equals(UnitForFluxDensity.JyPerBeam)) {
	    	scaleY = 1.0e3; // mJy/beam
	    	unitPrefix = "m";
	    	setYLabel("Intensity [" + unitPrefix + sp.getUnitY().toString() + "]");
	    } else {
	    	unitPrefix = "";
	    }

	    for (int i=0; i<sp.getSize(); i++) {
	        xyList.add(sp.getX(i)*scaleX, sp.getY(i)*scaleY);
	    }

	    xyListContainer.addSeries(xyList);

	    JFreeChart chart = null;

	    if (noaxis) {
	    	// Empty title and labels and no legend; tooltips and URLs are enabled.
	    	chart = ChartFactory.createScatterPlot("", "", "", xyListContainer, PlotOrientation.VERTICAL, false, true, true);
	    } else {
		    chart = ChartFactory.createScatterPlot(getTitle(), getXLabel(), getYLabel(), xyListContainer, PlotOrientation.VERTICAL, false, true, true);
	    }

	    XYPlot plot = chart.getXYPlot();
	    plot.setBackgroundPaint(ChartColor.WHITE);
	    plot.setDomainGridlinesVisible(false);
	    plot.setRangeGridlinesVisible(false);
	    // The cast relies on createScatterPlot using an XYLineAndShapeRenderer; hiding shapes and
	    // showing lines turns the scatter chart into a line chart.
	    XYLineAndShapeRenderer renderer=(XYLineAndShapeRenderer)plot.getRenderer();
	    renderer.setShapesVisible(false);
	    renderer.setLinesVisible(true);
	    renderer.setSeriesPaint(0, ChartColor.BLACK);
	    NumberAxis xa=(NumberAxis)plot.getDomainAxis();
	    NumberAxis ya=(NumberAxis)plot.getRangeAxis();
	    // The auto range fits the span of the data without being stretched to include zero.
	    xa.setAutoRangeIncludesZero(false);
	    ya.setAutoRangeIncludesZero(false);
	    xa.setAutoRange(true);
	    ya.setAutoRange(true);

	    if (noaxis) {
	    	xa.setVisible(false);
	    	ya.setVisible(false);
	    }

	    // setting axis font
	    Font font = new Font("Arial", Font.PLAIN, 9);
	    xa.setLabelFont(font);
	    xa.setTickLabelFont(font);
	    ya.setLabelFont(font);
	    ya.setTickLabelFont(font);

	    JVOLogger.debug("xmin = " + xminPlot);
	    JVOLogger.debug("xmax = " + xmaxPlot);
	    JVOLogger.debug("ymin = " + yminPlot);
	    JVOLogger.debug("ymax = " + ymaxPlot);

	    // Setting a bound on a NumberAxis switches its auto range off, so one explicit bound fixes
	    // that axis's range.
	    if (! Double.isNaN(xminPlot)) {
	    	JVOLogger.debug("set xmin");
	    	xa.setLowerBound(xminPlot);
	    }

	    if (! Double.isNaN(xmaxPlot)) {
	    	JVOLogger.debug("set xmax");
	    	xa.setUpperBound(xmaxPlot);
	    }

	    if (! Double.isNaN(yminPlot)) {
	    	JVOLogger.debug("set ymin");
	    	ya.setLowerBound(yminPlot);
	    }

	    if (! Double.isNaN(ymaxPlot)) {
	    	JVOLogger.debug("set ymax");
	    	ya.setUpperBound(ymaxPlot);
	    }

	    return plot;
	}

	private String getTitle() {
		// A null title leaves the chart with no title.
		return null;
	}

	private void setXLabel(String xlabel) {
		this.xlabel = xlabel;
	}

	private String getXLabel() {
		return this.xlabel;
	}

	private void setYLabel(String ylabel) {
		this.ylabel = ylabel;
	}

	private String getYLabel() {
		return this.ylabel;
	}

	public void setPathOut(String pathOut) {
		this.pathOut = pathOut;
	}

	private String getPathOut() {
		return this.pathOut;
	}

	private int getPlotSizeX() {
		return this.plotSizeX;
	}

	private int getPlotSizeY() {
		return this.plotSizeY;
	}

	/**
	 * Integer.MIN_VALUE marks an absent option; main treats any non-positive size as absent.
	 */
	private static int getInt(CmdLineParser.Option opt) {
		Integer x = (Integer) parser.getOptionValue(opt);

		if (x == null) {
			return Integer.MIN_VALUE;
		}

		return x;
	}

	private static void printUsage() {
		System.err.println("Usage: SpecPlotter [OPTIONs] ");
		System.err.println("");
		System.err.println("");
		System.err.println("Options are: ");

		System.err.println("   -i,   --in        <String>  input fits path");
		System.err.println("   -o,   --out       <String>  output png filename");
		System.err.println("     ,   --size-x    <int>     xsize of output graphic");
		System.err.println("     ,   --size-y    <int>     ysize of output graphic");
		System.err.println("     ,   --no-axis             don't draw axis");
		System.err.println("   -h,   --help                show this help");

	}

	/**
	 * Exits with status 2 on a bad option or -h. Any other exception is logged and rethrown.
	 */
	public static void main(String[] args) throws Exception {

		try{

			CmdLineParser.Option opt_i = parser.addStringOption('i', "in");
			CmdLineParser.Option opt_o = parser.addStringOption('o', "out");
			CmdLineParser.Option opt_h = parser.addBooleanOption('h', "help");
			// A short name of NUL gives a long-only option.
			CmdLineParser.Option opt_noaxis = parser.addBooleanOption('\0', "no-axis");
			CmdLineParser.Option opt_sizeX = parser.addIntegerOption('\0', "size-x");
			CmdLineParser.Option opt_sizeY = parser.addIntegerOption('\0', "size-y");

			try { parser.parse(args); }
			catch ( CmdLineParser.OptionException e ) {
				System.err.println(e.getMessage());
				printUsage();
				System.exit(2);
			}

        	int sizeX = getInt(opt_sizeX);
			int sizeY = getInt(opt_sizeY);

			String fitsIn = ( String ) parser.getOptionValue(opt_i);
			String fnout = ( String ) parser.getOptionValue(opt_o);

			Boolean noaxis = ( Boolean ) parser.getOptionValue(opt_noaxis);
	        Boolean help = ( Boolean ) parser.getOptionValue(opt_h);

	        // Boolean options are null when absent, so any non-null value means the flag was
	        // given.
	        if (help != null) {
	        	printUsage();
	        	System.exit(2);
	        }

	        SpecPlotter splot = new SpecPlotter(fitsIn);
	        // Both sizes must be positive; otherwise the 400 by 200 default stays.
	        if (sizeX > 0 && sizeY > 0) {
	        	splot.setGraphicSize(sizeX, sizeY);
	        }

	        if (noaxis != null) {
	        	splot.setNoaxis(true);
	        }

	        splot.setPathOut(fnout);

	        splot.saveAsPNG();

		} catch (Exception e) {
			JVOLogger.error("*** error : " + e.getMessage(), e);
			throw e;
		}
	}


}
