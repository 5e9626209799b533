/*
 * Base for Struts dispatch actions that pick a handler method from the text of the submitted
 * button or link. execute reads the request parameter named by the mapping: a blank value goes to
 * defaultMethod, which forwards to "default", and any other value goes through the inherited
 * dispatch, which resolves it via getLookupMapName. That lookup reverses the subclass's
 * getKeyMethodMap using texts from an "application" bundle in the concrete subclass's own package,
 * cached per user locale in the inherited localeMap. execute catches every failure and turns it
 * into messages saved on the request plus a forward to "error"; the prepareMessage overloads all
 * funnel into one builder.
 */
package jp.ac.calronor.jvo.infra.net;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.ac.calronor.jvo.infra.log.JVOLogger;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;
import org.apache.struts.actions.LookupDispatchAction;
import org.apache.struts.util.MessageResources;

/**
 * action class.
 */
public abstract class CommonAction extends LookupDispatchAction {

    /**
     * Bundle shared by all subclasses, holding the dispatch error texts used below
     * ("dispatch.handler", "dispatch.resource", "dispatch.lookup").
     */
    private static MessageResources messages =
    	MessageResources.getMessageResources(
    			"jp.ac.calronor.jvo.infra.net.application");
    /**
     * Per-instance bundle of button texts, loaded lazily by initParam from the concrete class's
     * package; null until first use.
     */
    private MessageResources param = null;

	protected String message(String key) {
		return messages.getMessage(key);
	}

	/**
	 * Reads a text from the subclass's bundle, loading that bundle on first call, so it may be
	 * called before initLookupMap.
	 */
	protected String getParamValue(String key) {
		if (param == null)
			initParam();
		return param.getMessage(key);
	}
    
    /**
     * Reverses the key/value from the key method map so look up 
     * is done on the value/event passed in from the mapping
     * 'parameter property' of the form.
     *
     * The text for each key is read from the "application"
     * resource bundle of the action's package.
     *
     * The key is the name of button, link, etc. in the
     * UI.  The method name is in the Action class
     * that should get called.
     *
     * This method maps to the button, link, etc.
     * clicked which in turn calls the correct method.
     */
    protected Map initLookupMap() {

    	if (param == null)
			initParam();
			
        Map lookupMap = new HashMap();

        // With no key map the result is empty, so every later lookup fails with the
        // dispatch.resource error.
        if (getKeyMethodMap() == null)
			return lookupMap;

        Iterator iter = getKeyMethodMap().keySet().iterator();

        while (iter.hasNext()) {

            String key = (String) iter.next();
            
            String text = getParamValue(key);
            // ...text is the value passed in as an event from the Request
            
            if ((text != null) && (!lookupMap.containsKey(text))) {
            	// Keys whose text is missing are skipped, and when two keys share a text the first
            	// one iterated wins; HashMap iteration order is unspecified, so which key wins is
            	// not fixed.
            	lookupMap.put(text, key);
			}
        }

        return lookupMap;
    }
    
    private void initParam() {
    	// Derives the bundle name from the runtime class, not CommonAction: for a subclass
    	// a.b.SearchAction, n points at the last dot, pkg is "a.b" and the bundle is
    	// "a.b.application".
    	int n = this.getClass().getName().lastIndexOf(".");
    	String pkg = this.getClass().getName().substring(0, n);
    	JVOLogger.debug("pkg = " + pkg);
    	param = MessageResources.getMessageResources(pkg + ".application");
    }

    /**
     * Gets the corresponding resource key value mapped to a resource
     * key/value pair in an Action class's Map.
     */
    protected String getLookupMapName(
        HttpServletRequest request,
        String keyName,
        ActionMapping mapping)
        throws ServletException {

        Map lookupMap = null;

        // Locking localeMap makes the check-and-build happen once per locale even under concurrent
        // requests; each locale's map is built on first use and reused afterwards.
        synchronized (localeMap) {

            Locale userLocale = getLocale(request);
            lookupMap = (Map) localeMap.get(userLocale);

            if (lookupMap == null) {
                lookupMap = initLookupMap();
                localeMap.put(userLocale, lookupMap);
            }
        }

        // keyName is the submitted text; lookupMap turns it back into a resource key, and
        // getKeyMethodMap then turns that key into a method name.
        String key = (String) lookupMap.get(keyName);

        // No key for the text: the dispatch.resource message with the action path is logged
        // together with the text and thrown, and execute catches it and shows the error page.
        if (key == null) {
            String message =
                messages.getMessage("dispatch.resource", mapping.getPath());
            JVOLogger.error(message + " '" + keyName + "'");
            throw new ServletException(message);
        }

        String methodName = (String) getKeyMethodMap().get(key);

        // Reached when the key maps to no method name, for example a null value in
        // getKeyMethodMap; reported with the dispatch.lookup message and logged only by execute.
        if (methodName == null) {
            String message =
                messages.getMessage("dispatch.lookup",
                mapping.getPath(), key);
            throw new ServletException(message);
        }
        
        return methodName;
    }
    
    /**
     * Process the specified HTTP request, and create the corresponding
     * HTTP response (or forward to another Web component that will create
     * it).  Return an ActionForward instance describing where and how
     * control should be forwarded. Any exception is logged and forwarded
     * to the error page.
     *
     * @param mapping The ActionMapping used to select this instance
     * @param form The optional ActionForm bean for this request (if any)
     * @param request The HTTP request we are processing
     * @param response The HTTP response we are creating
     */
	public ActionForward execute(ActionMapping mapping,
                                 ActionForm form,
                                 HttpServletRequest request,
                                 HttpServletResponse response) {
    	try {

            // The mapping's parameter attribute names the request parameter that carries the
            // button text; without it the dispatch.handler error is raised.
            String parameter = mapping.getParameter();
			JVOLogger.debug("action path = " + mapping.getPath()); 
			JVOLogger.debug("parameter name = " + parameter); 

            // Identify the request parameter containing the method name
            if (parameter == null) {
                String message =
                    messages.getMessage("dispatch.handler",
                    mapping.getPath());
                throw new ServletException(message);
            }
            
            String name = request.getParameter(parameter);
			JVOLogger.debug("parameter value = " + name); 
            
            // A missing or whitespace-only value skips the lookup and calls defaultMethod by name.
            if ( (name == null) || "".equals(name.trim())) {
            	return dispatchMethod(
            			mapping, form, request, response, "defaultMethod");
            } else {
                return super.execute(mapping, form, request, response);
            }
    	} catch (Exception e) {
		    JVOLogger.error(e.getMessage(), e);
			// This overload passes "" as key and value; prepareMessage skips empty keys, so the
			// only message saved is the exception's own text, when it has one.
			return error(mapping, request, e, "", "");
    	}
	}
    
	public ActionForward defaultMethod(
        	ActionMapping mapping,
        	ActionForm form,
        	HttpServletRequest request,
        	HttpServletResponse response) throws Exception {

		JVOLogger.debug("default()");
		JVOLogger.debug(mapping.findForward("default"));

    	// Struts returns null when neither the action nor the global forwards define "default".
    	return mapping.findForward("default");
    }
    
	/**
	 * Every error overload saves messages on the request through the matching prepareMessage and
	 * then forwards to "error"; this msgKey-only form treats the key as a bundle key.
	 */
	protected ActionForward error(ActionMapping mapping,
                        		 HttpServletRequest request,
                        		 String msgKey) {
		return error(mapping, request, msgKey, true);
	}
	
	protected ActionForward error(ActionMapping mapping,
						 	 HttpServletRequest request,
						 	 String msgKey,
							 boolean resource) {
		prepareMessage(request, msgKey, resource);
		return mapping.findForward("error");
	}
	
	protected ActionForward error(ActionMapping mapping,
						 	 HttpServletRequest request,
						 	 String[] msgKey,
							 boolean resource) {
		prepareMessage(request, msgKey, resource);
		return mapping.findForward("error");
	}
	
	/**
	 * msgKey is a bundle key and msgValue fills its first placeholder.
	 */
	protected ActionForward error(ActionMapping mapping,
								 HttpServletRequest request,
								 String msgKey,
								 String msgValue) {
		prepareMessage(request, msgKey, msgValue);
		return mapping.findForward("error");
	}

	protected ActionForward error(ActionMapping mapping,
								 HttpServletRequest request,
								 String msgKey,
								 String[] msgValue) {
		prepareMessage(request, msgKey, msgValue);
		return mapping.findForward("error");
	}

	protected ActionForward error(ActionMapping mapping,
								 HttpServletRequest request,
								 Throwable e) {
		prepareMessage(request, e);
		return mapping.findForward("error");
	}

	protected ActionForward error(ActionMapping mapping,
                                 HttpServletRequest request,
                                 Throwable e,
                                 String msgKey) {
		return error(mapping, request, e, msgKey, true);
	}

	protected ActionForward error(ActionMapping mapping,
                                 HttpServletRequest request,
                                 Throwable e,
                                 String msgKey,
                                 boolean resource) {
		prepareMessage(request, e, msgKey, resource);
		return mapping.findForward("error");
	}

	protected ActionForward error(ActionMapping mapping,
                                 HttpServletRequest request,
                                 Throwable e,
                                 String msgKey,
                                 String msgValue) {
		prepareMessage(request, e, msgKey, msgValue);
		return mapping.findForward("error");
	}

	protected ActionForward error(ActionMapping mapping,
                                 HttpServletRequest request,
                                 Throwable e,
                                 String msgKey,
                                 String[] msgValues) {
		prepareMessage(request, e, msgKey, msgValues);
		return mapping.findForward("error");
	}

	/**
	 * Each convenience overload starts a fresh ActionMessages, so a call replaces messages saved
	 * earlier in the same request rather than adding to them.
	 */
	protected void prepareMessage(HttpServletRequest request, 							 
								  String key,
								  boolean resource) {
		prepareMessage(
			new ActionMessages(), request, (Throwable) null, key, new String[] {}, resource);
	}

	protected void prepareMessage(HttpServletRequest request,
                                  String[] key,
                                  boolean resource) {
		prepareMessage(
			new ActionMessages(), request, (Throwable) null, key, new String[] {}, resource);
	}

	protected void prepareMessage(HttpServletRequest request, 							 
								  String key,
								  String param) {
		prepareMessage(
			new ActionMessages(), request, (Throwable) null, key, new String[]{param}, true);
	}

	protected void prepareMessage(HttpServletRequest request, 							 
                                  String key,
                                  String[] params) {
		prepareMessage(
			new ActionMessages(), request, (Throwable) null, key, params, true);
	}

	/**
	 * The (String) null cast selects the single-key builder below; a bare null would match both
	 * the String and String[] forms.
	 */
	protected void prepareMessage(HttpServletRequest request, Throwable e) {
		prepareMessage(
			new ActionMessages(), request, e, (String) null, new String[] {}, true);
	}
	
	protected void prepareMessage(HttpServletRequest request, Throwable e,
								  String key,
								  boolean resource) {
		prepareMessage(
			new ActionMessages(), request, e, key, new String[] {}, resource);
	}

	protected void prepareMessage(HttpServletRequest request, Throwable e, 
								  String key,
								  String param) {
		prepareMessage(
			new ActionMessages(), request, e, key, new String[]{param}, true);
	}

	protected void prepareMessage(HttpServletRequest request, Throwable e, 
                                  String key,
                                  String[] params) {
		prepareMessage(
			new ActionMessages(), request, e, key, params, true);
	}

	/**
	 * Wraps one key in an array so every path ends in the array builder; a null key becomes a
	 * one-element array holding null, which is skipped.
	 */
	protected void prepareMessage(ActionMessages msgs,
								 HttpServletRequest request,								 
								 Throwable e,
								 String key,
								 String[] param,
								 boolean resource) {
		prepareMessage(
			msgs, request, e, new String[] {key}, param, resource);
	}

	protected void prepareMessage(ActionMessages msgs,
								 HttpServletRequest request,								 
								 Throwable e,
								 String[] key,
								 String[] param,
								 boolean resource) {

		if (key != null) {
			for (int i=0; i<key.length; i++) {
				JVOLogger.debug("key = " + key[i]);
				// Null or empty keys add nothing. With resource true the key is looked up in the
				// bundle and param fills its placeholders; with resource false the key itself is
				// shown as literal text and param is ignored.
				if (key[i] != null && !"".equals(key[i])) {
					ActionMessage msg1 = null;
					if (resource)
						msg1 = new ActionMessage(key[i], param);
					else
						msg1 = new ActionMessage(key[i], resource);
					msgs.add(ActionMessages.GLOBAL_MESSAGE, msg1);
				}
			}
		}

		if (e != null) {
			JVOLogger.error("*** error : " + e.getMessage(), e);
			// The exception's message is added as literal text, not as a bundle key; an exception
			// without a message is only logged.
			if (e.getMessage() != null) {
				ActionMessage msg2 = new ActionMessage(e.getMessage(), false);
				msgs.add(ActionMessages.GLOBAL_MESSAGE, msg2);
			}
		}

		JVOLogger.debug("msgs = " + msgs);
		saveMessages(request, msgs);
	}

	protected ActionForward unauthorizedError(ActionMapping mapping,
								 HttpServletRequest request) {
		return mapping.findForward("unauthorized");
	}

	protected StringBuffer replace(StringBuffer sb, String from, String to) {
		while(true) {
			// Searches from the end on each pass and replaces until no match remains, so every
			// occurrence is replaced: "{n}/{n}" with from "{n}" and to "5" gives "5/5".
			int ind = sb.lastIndexOf(from);
			if (ind < 0)
				break;
			sb = sb.replace(ind, ind + from.length(), to);
		}
		return sb;
	}

	protected StringBuffer replace(StringBuffer sb, String from, double to) {
		while(true) {
			int ind = sb.lastIndexOf(from);
			if (ind < 0)
				break;
			// to + "" uses Java's double formatting, so 2 becomes "2.0" and 0.1 stays "0.1".
			sb = sb.replace(ind, ind + from.length(), to + "");
		}
		return sb;
	}

	protected StringBuffer replace(StringBuffer sb, String from, int to) {
		while(true) {
			int ind = sb.lastIndexOf(from);
			if (ind < 0)
				break;
			sb = sb.replace(ind, ind + from.length(), to + "");
		}
		return sb;
	}

}
