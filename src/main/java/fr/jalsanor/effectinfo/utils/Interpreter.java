/*
 * Splits message text at each "%v" so values can go between pieces.
 */
package fr.jalsanor.effectinfo.utils;

public class Interpreter {

	public static String[] get(String str) {
		if (str.contains("%v")) {
			return str.split("%v");
		}else {
			return new String[] { str };
		}
	}
	
}
