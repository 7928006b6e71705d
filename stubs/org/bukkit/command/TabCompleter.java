/* Stand-in for the Bukkit API's TabCompleter (stubs/, not the real library). */
package org.bukkit.command;

import java.util.List;

public interface TabCompleter {

	/** The suggestions for the last argument; null asks for the online player names. */
	List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args);
}
