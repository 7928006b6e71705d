/* Stand-in for the Bukkit API's ChatColor (stubs/, not the real library): colour code translation only. */
package org.bukkit;

import java.util.regex.Pattern;

public final class ChatColor {

	/** Turns altColorChar followed by a colour or format code (0-9, a-f, k-o, r) into a § code. */
	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		return Pattern.compile(Pattern.quote(String.valueOf(altColorChar)) + "([0-9a-fk-orA-FK-OR])").matcher(textToTranslate)
				.replaceAll(code -> "§" + code.group(1).toLowerCase());
	}
}
