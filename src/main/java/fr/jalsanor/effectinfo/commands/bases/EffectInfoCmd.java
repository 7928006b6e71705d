/*
 * Routes /effectinfo by argument count. With no arguments it shows help. One argument looks up a
 * player, all players or the effect list. Two arguments starting with "info" list who has an
 * effect. Three or more change effects. Each branch checks its own permission and otherwise sends
 * the translated permission-deny message.
 */
package fr.jalsanor.effectinfo.commands.bases;

import fr.jalsanor.effectinfo.EffectInfo;
import fr.jalsanor.effectinfo.commands.Executor;
import fr.jalsanor.effectinfo.utils.Interpreter;
import fr.jalsanor.effectinfo.utils.Message;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class EffectInfoCmd implements Executor {

	File lang = EffectInfo.getScript();
	FileConfiguration script = YamlConfiguration.loadConfiguration(lang);
	Message msg = EffectInfo.msg();

	@Override
	public void execute(CommandSender sender, String label, String[] args) {

		if (args.length == 0) {
			new EffectInfoHelp(sender);
		} else if (args.length == 1) {
			// Resolved before the keyword checks; only EffectInfoLook uses it.
			Player player = Bukkit.getPlayer(args[0]);
			if(!(args[0].equalsIgnoreCase("help")) && !(args[0].equalsIgnoreCase("list"))) {
				if (sender.hasPermission("effectinfo.player")) {
					if (!(args[0].equalsIgnoreCase("*"))) {
						new EffectInfoLook(player, sender, label, args);
					} else {
						new EffectInfoLookAll(sender, label, args);
					}
				} else {
					String[] strs = Interpreter.get(msg.colorize(script.getString("info.permission_deny")));
					sender.sendMessage(strs);
				}
			} else {
				if (args[0].equalsIgnoreCase("list")) {
					if (sender.hasPermission("effectinfo.list")) {
						new EffectInfoList(sender, label, args);
					} else {
						String[] strs = Interpreter.get(msg.colorize(script.getString("info.permission_deny")));
						sender.sendMessage(strs);
					}
				}
			}
		} else if (args.length == 2) {
			if (args[0].equalsIgnoreCase("info")) {
				if (sender.hasPermission("effectinfo.all")) {
					EffectInfoLook.whoHasEffect(sender, args[1]);
				} else {
					String[] strs = Interpreter.get(msg.colorize(script.getString("info.permission_deny")));
					sender.sendMessage(strs);
				}
			}

		} else if (args.length >= 3) {
			Player player = Bukkit.getPlayer(args[0]);
			// Without effectinfo.all, "*" goes down the single-player path like any other name.
			if (args[0].equalsIgnoreCase("*") && sender.hasPermission("effectinfo.all")) {
				new EffectInfoChangeAll(sender, label, args);
			} else {
				// Any operator other than "+" or "-" gets the permission-deny message.
				if (args[1].equalsIgnoreCase("+") || args[1].equalsIgnoreCase("-")) {
					if (sender.hasPermission("effectinfo.player.change")) {
						new EffectInfoChange(player, sender, label, args);
					} else {
						String[] strs = Interpreter.get(msg.colorize(script.getString("info.permission_deny")));
						sender.sendMessage(strs);
					}
				} else {
					String[] strs = Interpreter.get(msg.colorize(script.getString("info.permission_deny")));
					sender.sendMessage(strs);
				}
			}
		} else {
			new EffectInfoHelp(sender);
		}
	}
}
