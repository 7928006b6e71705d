/*
 * Contract for a command handler acting on a sender's arguments.
 */
package fr.jalsanor.effectinfo.commands;

import org.bukkit.command.CommandSender;

public interface Executor {

	void execute(CommandSender sender, String label, String[] args);

}
