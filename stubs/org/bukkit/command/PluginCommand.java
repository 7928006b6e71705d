/* Stand-in for the Bukkit API's PluginCommand (stubs/, not the real library): a plugin.yml command run by its plug-in. */
package org.bukkit.command;

import org.bukkit.plugin.java.JavaPlugin;

public class PluginCommand extends Command {

	private final JavaPlugin owner;
	private TabCompleter completer;

	public PluginCommand(String name, JavaPlugin owner) {
		super(name);
		this.owner = owner;
	}

	public boolean execute(CommandSender sender, String label, String[] args) {
		// Skips Bukkit's plugin.yml permission check and the usage message sent on false.
		return owner.onCommand(sender, this, label, args);
	}

	public void setTabCompleter(TabCompleter completer) {
		this.completer = completer;
	}

	public TabCompleter getTabCompleter() {
		return completer;
	}
}
