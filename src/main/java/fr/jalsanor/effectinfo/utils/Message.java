/*
 * Stateless helpers, so any instance works: colorize turns '&a' into '§a', and longLine gives a
 * fixed dark-gray separator.
 */
package fr.jalsanor.effectinfo.utils;

import org.bukkit.ChatColor;

/**
 * Formats the language script's messages: '&' colour codes become '§' codes, and longLine() is the
 * separator printed around each command's output.
 */
public class Message {

	public String colorize(String str) {
		return ChatColor.translateAlternateColorCodes('&', str);
	}

	public String longLine() {
		return "§8----------------------------------------";
	}
}
