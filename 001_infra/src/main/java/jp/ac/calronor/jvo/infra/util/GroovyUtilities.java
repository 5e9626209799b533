/*
 * Evaluates a Groovy script string in a fresh shell with an empty binding and returns its value.
 */
package jp.ac.calronor.jvo.infra.util;

import groovy.lang.Binding;
import groovy.lang.GroovyShell;

/**
 * execute groovy script.
 *
 */
public class GroovyUtilities
{
	public static Object execute(String script) throws Throwable {
		  GroovyShell shell = new GroovyShell(new Binding());
		  return shell.evaluate(script);			
        
	}
}
