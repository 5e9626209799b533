/*
 * Calls one SOAP operation chosen at run time. It reads a WSDL document and the documents it
 * imports, picks a binding of the given portType that contains the operation, and then picks a
 * service port that uses that binding. It builds a JAX-RPC Call from that port and invokes it with
 * the supplied arguments. A DataHandler result is copied into a temp file so it stays readable
 * after the call. The default timeout and the temp directory come from JVOProperties once, when
 * the class loads. main runs a single call described by a properties file.
 */
package jp.ac.calronor.jvo.infra.net;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.wsdl.Binding;
import javax.wsdl.BindingOperation;
import javax.wsdl.Definition;
import javax.wsdl.Import;
import javax.wsdl.Port;
import javax.wsdl.Service;
import javax.wsdl.WSDLException;
import javax.wsdl.extensions.soap.SOAPAddress;
import javax.wsdl.factory.WSDLFactory;
import javax.wsdl.xml.WSDLReader;
import javax.xml.namespace.QName;
import javax.xml.rpc.Call;
import javax.xml.rpc.ServiceFactory;

import jp.ac.calronor.jvo.infra.log.JVOLogger;
import jp.ac.calronor.jvo.infra.util.JVOProperties;

public class DIIProxyImpl implements DIIProxy {

    public static final String PROP_NAME_TIMEOUT      = "analysis.timeout";
	/**
	 * Value in seconds, filled by the static block before any instance exists.
	 */
	private static int DEFAULT_TIMEOUT = 0;
	/**
	 * Stays null when tmp.dir is unset; File.createTempFile then falls back to the system temp
	 * directory.
	 */
	private static File TMP_DIR = null;

	/**
	 * Set per instance from DEFAULT_TIMEOUT, which already holds the configured value because the
	 * static block runs first.
	 */
	private int timeout = DEFAULT_TIMEOUT;

	static {
		// The value is taken as whole seconds; a non-numeric value makes Integer.parseInt throw
		// during class initialisation, so the class cannot load.
		String timeoutStr = JVOProperties.getInstance().getProperty(PROP_NAME_TIMEOUT);
		if (timeoutStr != null && !timeoutStr.equals("")) {
			DEFAULT_TIMEOUT = Integer.parseInt(timeoutStr);
		} else {
			// 20 * 60 = 1200 seconds when analysis.timeout is missing or empty.
			DEFAULT_TIMEOUT = 20 * 60;
		}
		String path = JVOProperties.getInstance().getPathProperty("tmp.dir");
		if (path != null && path.length() > 0) {
		    TMP_DIR = new File(path);
		    // mkdirs also creates any missing parent directories.
		    if (!TMP_DIR.exists()) {
		        TMP_DIR.mkdirs();
		    }
		} else {
		    TMP_DIR = null;
		}
		JVOLogger.debug("temp directory: " + TMP_DIR);
	}

	/**
	 * The value is in seconds; it is turned into milliseconds only when the Call is the Axis
	 * implementation.
	 */
	public void setTimeout(int sec) {
	    this.timeout = sec;
	}

	public int getTimeout() {
	    return this.timeout;
	}

    /**
     * Resolves service, port and endpoint from the WSDL, then invokes the operation. It throws
     * WSDLException when parsing fails, when no port matches, or when no Call can be built, and it
     * rethrows RemoteException from the call itself.
     */
    public Object invoke(
            String wsdlUrl,
            String namespace,
            String portType,
            String operation,
            Object[] arguments
    ) throws RemoteException, WSDLException, IOException {
        QName portTypeQName = new QName(namespace, portType);

        JVOLogger.debug("start (WSDL:" + wsdlUrl + ", portType:" + portTypeQName + ", operation:" + operation + ")");

        List bindings = new ArrayList();
        List services = new ArrayList();
        Definition definition = null;
        try {
            WSDLReader reader = WSDLFactory.newInstance().newWSDLReader();
            // With document imports on, each Import holds its parsed Definition, and the recursive
            // gather below depends on that.
            reader.setFeature("javax.wsdl.verbose", false);
            reader.setFeature("javax.wsdl.importDocuments", true);
            definition = reader.readWSDL(wsdlUrl);
        } catch (WSDLException e) {
            JVOLogger.error("WSDL parse error (" + wsdlUrl + "): " + e.getMessage());
            throw e;
        }
        gatherBindingAndService(definition, bindings, services);
        QName bindingQName = null;
        QName serviceQName = null;
        QName portQName = null;
        String endPoint = null;
        Iterator it1 = bindings.iterator();
        // The search stops at the first binding, in map order, that leads to a port; a later match
        // is never looked at.
        while (it1.hasNext() && serviceQName == null) {
            Binding binding = (Binding) it1.next();
            if (binding.getPortType().getQName().equals(portTypeQName)) {
                List bindingOperations = binding.getBindingOperations();
                if (bindingOperations == null) continue;
                // A binding counts only if one of its operations has the requested name.
                for (Iterator it5 = bindingOperations.iterator(); it5.hasNext(); ) {
                    BindingOperation bindingOperation = (BindingOperation) it5.next();
                    if (bindingOperation.getOperation().getName().equals(operation)) {
                        bindingQName = binding.getQName();
                        break;
                    }
                }
                if (bindingQName != null) {
                    Iterator it2 = services.iterator();
                    while (it2.hasNext() && serviceQName == null) {
                        Service service = (Service) it2.next();
                        Map ports = service.getPorts();
                        Iterator it3 = ports.keySet().iterator();
                        while (it3.hasNext()) {
                            Port port = (Port) ports.get(it3.next());
                            if (port.getBinding().getQName().equals(bindingQName)) {
                                serviceQName = service.getQName();
                                portQName = new QName(serviceQName.getNamespaceURI(), port.getName());
                                // Every SOAPAddress among the port's extensibility elements is
                                // read, so the last one wins; other element types fail the cast
                                // and are skipped.
                                Iterator it4 = port.getExtensibilityElements().iterator();
                                while (it4.hasNext()) {
                                    try {
                                        SOAPAddress soapAddress = ((SOAPAddress) it4.next());
                                        endPoint = soapAddress.getLocationURI();
                                    } catch (ClassCastException ignore) {}
                                }
                                // Leaves the ports loop; the now non-null serviceQName also ends
                                // both outer loops.
                                break;
                            }
                        }
                    }
                }
            }
        }
        if (serviceQName == null) {
            String msg = "service-port not found (portType:" + portTypeQName + ", operation:" + operation + ", WSDL:" + wsdlUrl + ")";
            JVOLogger.error(msg);
            throw new WSDLException("OTHER_ERROR", msg);
        } else {
            JVOLogger.debug("service:" + serviceQName + ", port:" + portQName + ", binding:" + bindingQName);
        }
        Call call = null;
        try {
            // The first attempt lets JAX-RPC read the WSDL itself, using the service and port
            // found above.
            call = ServiceFactory.newInstance().createService(
                    new URL(wsdlUrl),
                    serviceQName
            ).createCall(
                    portQName,
                    operation
            );
        } catch (Exception e) {
            JVOLogger.warn("failed to create call object (1): " + e.getMessage());
            call = null;
        }
        // The fallback builds the service without a WSDL and points the Call at the SOAP address
        // found above, so it is possible only if one was found.
        if (call == null && endPoint != null) {
            try {
                call = ServiceFactory.newInstance().createService(
                        serviceQName
                ).createCall(
                        portQName,
                        operation
                );
                call.setTargetEndpointAddress(endPoint);
            } catch (Exception e) {
                JVOLogger.warn("failed to create call object (2): " + e.getMessage());
                call = null;
            }
        }
        if (call == null) {
            throw new WSDLException("OTHER_ERROR", "failed to create call object");
        }
        // Applies only to Axis Calls; for example the 1200-second default becomes 1,200,000 ms.
        // Other Call types keep their own timeout.
        try {
            ((org.apache.axis.client.Call) call).setTimeout(new Integer(this.timeout * 1000));
        } catch (ClassCastException ignore) {}
        Object result;
        try {
            result = call.invoke(arguments);
        } catch (RemoteException e) {
            JVOLogger.error("invoke error: " + e.getMessage());
            throw e;
        }
        // The attachment is copied to a temp file and wrapped in a new file-backed DataHandler.
        // The file is removed when the JVM exits or when the data source is garbage-collected,
        // whichever happens first.
        if (result instanceof DataHandler) {
            try {
                File tmpFile = File.createTempFile("tmp_DIIProxy_DataHandler.", "", TMP_DIR);
                tmpFile.deleteOnExit();
                FileOutputStream fos = new FileOutputStream(tmpFile);
                try {
                    ((DataHandler) result).writeTo(fos);
                } finally {
                    fos.close();
                }
                FileDataSource ds = new FileDataSource(tmpFile) {
                    protected void finalize() {
                        try {
                            this.getFile().delete();
                        } catch (Exception e) {
                            JVOLogger.warn("failed to delete temp file: " + e.getMessage());
                        }
                    }
                };
                result = new DataHandler(ds);
            } catch (IOException e) {
                JVOLogger.error("failed to handle SOAP attachment (DataHandler): " + e.getMessage(), e);
                throw e;
            }
        }
        JVOLogger.debug("end");
        return result;
    }

    /**
     * Appends the bindings and services of the given definition, then recurses into every imported
     * definition. getImports maps each namespace to a List of Import. A definition reached through
     * two imports is added twice.
     */
    private void gatherBindingAndService(
            Definition definition,
            List bindingList,
            List serviceList
    ){
        Map bindings = definition.getBindings();
        for (Iterator it = bindings.keySet().iterator(); it.hasNext(); ) {
            bindingList.add(bindings.get(it.next()));
        }
        Map services = definition.getServices();
        for (Iterator it = services.keySet().iterator(); it.hasNext(); ) {
            serviceList.add(services.get(it.next()));
        }
        Map imports = definition.getImports();
        for (Iterator it1 = imports.keySet().iterator(); it1.hasNext(); ) {
            for (Iterator it2 = ((List) imports.get(it1.next())).iterator(); it2.hasNext(); ) {
                gatherBindingAndService(
                        ((Import) it2.next()).getDefinition(),
                        bindingList,
                        serviceList
                );
            }
        }
    }


	/**
	 * Expects the path of a properties file laid out as printed by usage.
	 */
	public static void main(String[] args) throws Exception {
		if (args.length != 1) {
			System.err.print("argument error ...\n\n");
			usage();
			System.exit(1);
		}
		Properties properties = new Properties();
		FileInputStream fis = new FileInputStream(args[0]);
		try {
			properties.load(fis);
		} finally {
			fis.close();
		}
		String wsdlUrl		= properties.getProperty("wsdl.url");
		String namespace    = properties.getProperty("namespace");
		String portType		= properties.getProperty("porttype");
		String operation	= properties.getProperty("operation");
		String argCountS    = properties.getProperty("argument.count");
		if (wsdlUrl == null || namespace == null || portType == null || operation == null || argCountS == null) {
			System.err.print("file format error ...\n\n");
			usage();
			System.exit(1);
		}
		int argCount = Integer.parseInt(argCountS);
		// Each argument is built with its class's single-String constructor; for example
		// argument.0.class java.lang.Double with value 7.77 becomes new Double("7.77").
		Class[] constructorType = new Class[] {
			Class.forName("java.lang.String")
		};
		Object[] arguments = new Object[argCount];
		for (int i = 0; i < argCount; i++) {
			String className = properties.getProperty("argument." + i + ".class");
			String value     = properties.getProperty("argument." + i + ".value");
			if (className == null || value == null) {
				System.err.print("file format error ...\n\n");
				usage();
				System.exit(1);
			}
			arguments[i] = Class.forName(className).getConstructor(constructorType).newInstance(new Object[] {value});
		}
		// Runs with the default timeout, since setTimeout is not called.
		Object result = (new DIIProxyImpl()).invoke(wsdlUrl, namespace, portType, operation, arguments);
		System.out.println("[RESULT]");
		System.out.println("CLASS: " + (result == null ? "NULL" : result.getClass().getName()));
		System.out.println("VALUE: " + result);
	}

	private static void usage() {
		// stack[0] is this method's own frame, so the printed class name is this class.
		StackTraceElement[] stack = (new Throwable()).getStackTrace();
		System.err.print(   "[USAGE]\n"
											+ "--- command line         ---\n"
											+ "java " + stack[0].getClassName() + " property-file\n"
											+ "\n"
											+ "--- property-file format ---\n"
											+ "### URL of WSDL\n"
											+ "wsdl.url          = http\\://host.domain/XXXservice?wsdl\n"
                                            + "### namespace of portType\n"
                                            + "namespace         = http\\://host.domain/xxx\n"
                                            + "### local name of portType\n"
                                            + "porttype          = XXX\n"
											+ "### operation name\n"
											+ "operation         = xxx\n"
											+ "### count of arguments\n"
											+ "argument.count    = 2\n"
											+ "### list of arguments (class and value)\n"
											+ "argument.0.class  = java.lang.Double\n"
											+ "argument.0.value  = 7.77\n"
											+ "argument.1.class  = java.lang.String\n"
											+ "argument.1.value  = abc\n"
											);
	}
}
