package fr.jalsanor.effectinfo.utils;

public class Interpreter {

	static String str;
	
	/**
	 * Splits a message on %v placeholders. Text without one comes back as one element. A trailing
	 * %v adds no empty last piece.
	 */
	public static String[] get(String str) {
		String[] single = { str };
		if (str.contains("%v")) {
			String[] parts = str.split("%v");
			return parts;
		}else {
			return single;
		}
	}
	
}
