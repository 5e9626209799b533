/*
 * Keeps the wrapped ADQL object and an optional replacement text, and builds an object factory for
 * that object; subclasses check the replacement before rendering themselves.
 */
package jp.ac.calronor.jvo.infra.adql.adapt;

import jp.ac.calronor.jvo.infra.UnexpectedException;
import jp.ac.calronor.jvo.infra.adql.ADQLException;
import jp.ac.calronor.jvo.infra.adql.ObjectFactoryManager;
import jp.ac.calronor.jvo.infra.adql.intr.ObjectFactory;
import jp.ac.calronor.jvo.infra.log.JVOLogger;

public class CommonTypeAdapt {

	private String replacement = null;

	private Object o;

	public CommonTypeAdapt(Object o) {
		this.o = o;
	}

	public ObjectFactory getFactory() {
		try {
			ObjectFactory factory = ObjectFactoryManager.getInstance().createFactory(o);
			return factory;
		}catch(ADQLException e) {
		    JVOLogger.error("*** error : " + e.getMessage(), e);
		    // A factory failure is logged and rethrown as UnexpectedException, so callers of
		    // getFactory need not handle ADQLException.
		    throw new UnexpectedException(e.getMessage());
		}
	}

	/**
	 * Replace to the specified string
	 * @param s string to be output
	 */
	public void replaceWith(String s) {
		replacement = s;
	}


	public String getReplacement() {
		return replacement;
	}

	/**
	 * The flag is not read here, so the result is just toString(); the comparison adapter
	 * overrides it.
	 */
	public String toString(boolean origianl) {
		return toString();
	}
}
