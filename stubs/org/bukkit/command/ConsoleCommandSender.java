/* Stand-in for the Bukkit API's ConsoleCommandSender (stubs/, not the real library): the console, which has every permission. */
package org.bukkit.command;

public class ConsoleCommandSender extends CommandSender {

	public ConsoleCommandSender() {
		super("CONSOLE", true);
	}
}
