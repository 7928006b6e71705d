/*
 * Reads only the command's name, ignoring case: effectinfo reaches a new EffectInfoCmd built for
 * each Hub, and any other name does nothing.
 */
package fr.jalsanor.effectinfo.commands;

import fr.jalsanor.effectinfo.commands.bases.EffectInfoCmd;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

/**
 * Dispatches a command to its Executor in the constructor. The effectinfo command goes to
 * EffectInfoCmd.
 */
public class Hub {

	private Executor executor = new EffectInfoCmd();

	public Hub(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("effectinfo"))
			executor.execute(sender, label, args);
	}
}
