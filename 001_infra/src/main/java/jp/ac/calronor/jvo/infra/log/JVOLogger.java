/*
 * A static logging facade over one log4j Logger. Its static initializer runs once, before the
 * first log call. It loads a log4j configuration file, points the root "file" appender at a
 * configured path, and sets the sender address of the root "mail" appender. Every level method
 * passes FQDN to log4j, so location info points at the code that called this class. The overloads
 * that take a params array first run formatMessage, which appends each param in brackets.
 */
package jp.ac.calronor.jvo.infra.log;

import java.io.File;
import java.net.InetAddress;
import java.net.UnknownHostException;

import jp.ac.calronor.jvo.infra.util.JVOProperties;

import org.apache.log4j.FileAppender;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;
import org.apache.log4j.net.SMTPAppender;

public class JVOLogger {

    public static final String CONF_PROP = "logger.properties";
    public static final String LOG_PATH = "logger.filename";

    /**
     * Passed to log4j as the fully qualified caller class name, so stack frames inside this class
     * are skipped when log4j works out the caller's class, method and line.
     */
    private static String FQDN = JVOLogger.class.getName();
    private static Logger logger = Logger.getLogger(JVOLogger.class);

    static {
        String confFile = JVOProperties.getInstance().getPathProperty(CONF_PROP);
        System.out.println("JVOLogger configuration file: " + confFile);
        // With no configuration path, configure is skipped and log4j keeps whatever configuration
        // it already has.
        if (confFile != null && confFile.length() > 0)
            PropertyConfigurator.configure(confFile);
        // ログファイル名の設定
        FileAppender appender
            = (FileAppender)(Logger.getRootLogger().getAppender("file"));
        if (appender != null) {
            String previousFile = appender.getFile();
            String filepath = JVOProperties.getInstance().getPathProperty(LOG_PATH);
            if (filepath != null) {
                if (previousFile != null)
                    System.out.println("log file is switched from "
                                        + previousFile + " to " + filepath);
                else
                    System.out.println("log file is set to " + filepath);
                //log ファイル名のディレクトリがなければ作成する。
                File f = new File(filepath);
                // Missing parent directories are created so the appender can open the file at the
                // new path.
                if (!f.getParentFile().exists())
                    f.getParentFile().mkdirs();
                appender.setFile(filepath);
                // Append mode keeps earlier log content, and activateOptions reopens the file with
                // the new settings; setFile alone does not take effect until then.
                appender.setAppend(true);
                appender.activateOptions();
            }
        }
        SMTPAppender smtpAppender
            = (SMTPAppender) Logger.getRootLogger().getAppender("mail");
        if (smtpAppender != null) {
            String hostName 
                = JVOProperties.getInstance().getProperty("jvologger.host.name");
            try {
                // The configured host name wins; otherwise the local host name is looked up. If
                // the lookup fails, hostName keeps its earlier value.
                if (hostName == null || "".equals(hostName)) {
                    hostName = InetAddress.getLocalHost().getHostName();
                }
            }
            catch(UnknownHostException e) {
                System.out.println("unknown host = " + e.getMessage());
            }
            String applicationName 
                = JVOProperties.getInstance().getProperty("jvologger.application.name");
            if (applicationName == null)
                applicationName = "unknownapplication";
            // For example, application "jvo" on host "node1" gives the sender address jvo@node1.
            smtpAppender.setFrom(applicationName + "@" + hostName);
            smtpAppender.activateOptions();
        }
    }


    public static void debug(Object msg) {
        logger.log(FQDN, Level.DEBUG, msg, null);
    }
    /**
     * Primitive messages become text by string concatenation, so 3 is logged as "3".
     */
    public static void debug(int msg) {
        logger.log(FQDN, Level.DEBUG, msg+"", null);
    }
    public static void debug(float msg) {
        logger.log(FQDN, Level.DEBUG, msg+"", null);
    }
    public static void debug(double msg) {
        logger.log(FQDN, Level.DEBUG, msg+"", null);
    }
    public static void debug(String msg, Object[] params) {
        debug(formatMessage(msg, params));
    }

    public static void info(Object msg) {
        logger.log(FQDN, Level.INFO, msg, null);
    }
    public static void info(String msg, Object[] params) {
        info(formatMessage(msg, params));
    }

    public static void warn(Object msg) {
        logger.log(FQDN, Level.WARN, msg, null);
    }
    public static void warn(String msg, Object[] params) {
        warn(formatMessage(msg, params));
    }

    public static void error(Object msg) {
        error(msg, (Throwable)null);
    }
    public static void error(String msg, Object[] params) {
        error(formatMessage(msg, params), (Throwable)null);
    }
    public static void error(Object msg, Object[] params, Throwable ex) {
        error(formatMessage(msg, params), ex);
    }
    /**
     * Every error overload ends here; a non-null ex is logged with its stack trace.
     */
    public static void error(Object msg, Throwable ex) {
        logger.log(FQDN, Level.ERROR, msg, ex);
    }

    public static void fatal(Object msg) {
        fatal(msg, (Throwable)null);
    }
    public static void fatal(String msg, Object[] params) {
        fatal(formatMessage(msg, params), (Throwable)null);
    }
    public static void fatal(Object msg, Object[] params, Throwable ex) {
        fatal(formatMessage(msg, params), ex);
    }
    public static void fatal(Object msg, Throwable ex) {
        logger.log(FQDN, Level.FATAL, msg, ex);
    }

    public static void trace(Object msg) {
        logger.log(FQDN, Level.TRACE, msg, null);
    }
    public static void trace(String msg, Object[] params) {
        trace(formatMessage(msg, params));
    }

    /**
     * The msg text comes first, then each param in brackets, with null shown as "[]". For example,
     * msg "load" with params {"a", null} gives "load[a][]". A null msg starts from empty text.
     */
    public static String formatMessage(Object msg, Object[] params) {
        StringBuffer buffer;
        if (msg == null)
           buffer = new StringBuffer();
        else
           buffer = new StringBuffer(msg.toString());
        if (params != null) {
           for (int i=0; i<params.length; i++) {
               if (params[i] == null)
                   buffer.append("[]");
               else
                   buffer.append("[").append(params[i].toString()).append("]");
           }
        }
        return (buffer.toString());
    }

    /**
     * Memory figures are divided by 1e6 and truncated, so a total of 256,500,000 bytes shows as
     * "256 M". The line is logged at DEBUG, so it only appears when DEBUG is enabled.
     */
    public static void memory(Object msg) {
        StringBuffer sb = new StringBuffer();
        sb.append(msg);
        sb.append(" total = " + (int) (Runtime.getRuntime().totalMemory()/ 1e6)+" M");
        sb.append(" free = " + (int) (Runtime.getRuntime().freeMemory()/1e6)+" M");
        sb.append(" max = " + (int) (Runtime.getRuntime().maxMemory()/1e6)+" M");
        sb.append(" thread = "+Thread.activeCount());
        debug(sb);
    }

    public static void main(String[] args) {
        // The first call triggers the static configuration, then logs one FATAL message.
        fatal("test");
    }

}
