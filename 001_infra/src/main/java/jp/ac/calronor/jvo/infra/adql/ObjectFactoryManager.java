/*
 * Creates ObjectFactory instances by reflection, loading a class named ObjectFactory from a fixed
 * package, from the package of a given object, or from a given package name. Every failure is
 * logged and rethrown as an ADQLException with a short message and no attached cause. getInstance
 * hands out one manager object, created on first request.
 */
package jp.ac.calronor.jvo.infra.adql;

import jp.ac.calronor.jvo.infra.adql.intr.ObjectFactory;
import jp.ac.calronor.jvo.infra.log.JVOLogger;

/**
 * 
 * ObjectFactoryの取得<br>
 * <br>
 */
public class ObjectFactoryManager {

	private static ObjectFactoryManager instance = null;

	private ObjectFactoryManager(){
		super();
	}

	public static ObjectFactoryManager getInstance(){
		if(instance == null)
			instance = new ObjectFactoryManager();
		return instance;
	}

	public ObjectFactory createFactory() throws ADQLException {
        try {
			return (ObjectFactory)Class.forName("jp.ac.calronor.jvo.infra.adql.v1_0.ObjectFactory").newInstance();
		} catch (ClassNotFoundException e) {
            JVOLogger.error(e.getMessage(), e);
            throw new ADQLException("ClassNotFoundException");
		} catch (IllegalAccessException e) {
            JVOLogger.error(e.getMessage(), e);
            throw new ADQLException("IllegalAccessException");
		} catch (InstantiationException e) {
            JVOLogger.error(e.getMessage(), e);
            throw new ADQLException("InstantiationException");
		}
    }

	public ObjectFactory createFactory(Object obj) throws ADQLException {

		try{

			// Strips a trailing ".impl" from the object's package, so an object in a.b.impl loads
			// a.b.ObjectFactory; any exception, including the one from a null obj, becomes an
			// ADQLException.
			String packageName = obj.getClass().getPackage().getName().replaceAll("\\.impl$", "");

			return (ObjectFactory)Class.forName(packageName + ".ObjectFactory").newInstance();

		} catch (Exception e) {
    		JVOLogger.error(e.getMessage(), e);
            throw new ADQLException("object factory is not created");
        }

	}

	public ObjectFactory createFactory(String packageName) throws ADQLException {
		try{
			return (ObjectFactory)Class.forName(packageName + ".ObjectFactory").newInstance();
	    } catch (Exception e) {
			JVOLogger.error(e.getMessage(), e);
	        throw new ADQLException("object factory is not created");
	    }
	}

}
