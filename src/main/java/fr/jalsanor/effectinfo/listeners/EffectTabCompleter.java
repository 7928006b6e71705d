/*
 * Supplies tab completions. A single argument completes to online player names. The effect
 * argument completes through EffectEnums: it is the second word after "info", or the third word
 * when the second word is "+" or "-" or the first is "info". Other cases return null and leave
 * completion to Bukkit.
 */
package fr.jalsanor.effectinfo.listeners;

import fr.jalsanor.effectinfo.enums.EffectEnums;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

public class EffectTabCompleter implements TabCompleter {

	public List<String> onTabComplete(CommandSender sender, Command cmd, String label, String[] args) {

		List<String> newList = new ArrayList<String>();
		List<String> playerList = new ArrayList<String>();

		if (args.length == 1) {

			String begin = args[0].toLowerCase();
			return listPlayers(begin, playerList);

		} else if (args.length == 2 && args[0].equalsIgnoreCase("info")) {
			String begin = args[1];
			return listEffects(begin, newList);

		} else if (args.length == 3 && (args[1].equalsIgnoreCase("+") || args[1].equalsIgnoreCase("-") || args[0].equalsIgnoreCase("info"))) {

			String begin = args[2];
			return listEffects(begin, newList);
		}
		
		return null;
	}

	public List<String> listEffects(String begin, List<String> newList) {
		EffectEnums ef = new EffectEnums(begin);
		List<String> list = ef.getEnum();
		if (list != null) {

			for (String effet : list)
				newList.add(effet);
			return newList;

		} else {
			// With no match, one empty entry is returned instead of null.
			newList.add("");
			return newList;
		}	
	}

	public List<String> listPlayers(String begin, List<String> playerList) {
		int index = 0;
		for (Player player : Bukkit.getOnlinePlayers()) {
			// The match ignores case because begin was lowercased by the caller.
			if (player.getName().toLowerCase().startsWith(begin)) {
				playerList.add(index, player.getName());
				index++;
			}
		}
		return playerList;
	}

}
