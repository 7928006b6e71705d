/*
 * Adds or removes potion effects on one player, with arguments read as [target, "+" or "-",
 * effect, seconds, level]. The caller resolves the target to a Player, which is null when the
 * player is not found. Each instance reloads the language script from disk, and every reply is
 * built from Interpreter pieces of a translated string with names spliced in. Effect names are
 * matched case-insensitively against PotionEffectType.values() from index 1 onward.
 */
package fr.jalsanor.effectinfo.commands.bases;

import fr.jalsanor.effectinfo.EffectInfo;
import fr.jalsanor.effectinfo.utils.Interpreter;
import fr.jalsanor.effectinfo.utils.Message;

import java.io.File;

import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class EffectInfoChange {

	FileConfiguration conf = EffectInfo.get().getConfig();
	File lang = EffectInfo.getScript();
	FileConfiguration script = YamlConfiguration.loadConfiguration(lang);
	Message msg = EffectInfo.msg();


	public EffectInfoChange(Player player, CommandSender sender, String label, String[] args) {

		if (player != null) {
			// args[1] and args[2] are read without length checks; EffectInfoCmd only builds this
			// class when there are at least three arguments.
			if (args[1].equalsIgnoreCase("+")) {
				
				// Default duration in ticks: 60 seconds times 20 ticks per second gives 1200.
				int dura = 1*60*20;
				
				int level = 0;
				boolean sound = false;
				boolean particle = true;
				
				if (args.length > 3) {
					try {	
						// Seconds become ticks and the level becomes a zero-based amplifier, so
						// "30 2" gives 600 ticks and amplifier 1. Any parse failure stops the
						// command with the not-a-number message.
						dura = Integer.parseInt(args[3]) * 20;
						if (args.length > 4) 
							level = Integer.parseInt(args[4])-1;
					} catch (Exception e) {
						String[] strs = Interpreter.get(msg.colorize(script.getString("error.not_a_number")));
						sender.sendMessage(strs);
						return;
					}
					
				}
				
				String effectHope = args[2].toUpperCase();
				PotionEffectType[] effectList=PotionEffectType.values();

				for (int i = 1; i < effectList.length; i++) {
					if (effectHope.equalsIgnoreCase(effectList[i].getName())) {
						// An active effect of the same type is removed first, so the new duration
						// and level replace it.
						if (player.hasPotionEffect(PotionEffectType.getByName(effectHope)))
							player.removePotionEffect(PotionEffectType.getByName(effectHope));
						PotionEffect effectFinal = new PotionEffect(PotionEffectType.getByName(effectHope), dura,  level,  sound,  particle);
						player.addPotionEffect(effectFinal);
						// The reply is three pieces, with the effect name and then the player's
						// display name placed between them.
						String[] strs = Interpreter.get(msg.colorize(script.getString("success.player_add_effect")));
						sender.sendMessage(strs[0]+effectHope+strs[1]+player.getDisplayName()+strs[2]);
						return;
					}
				}
				// Reached only when no type name matched.
				String[] strs = Interpreter.get(msg.colorize(script.getString("error.effect_exist")));
				sender.sendMessage(strs);
				strs = Interpreter.get(msg.colorize(script.getString("info.help_effect_list")));
				sender.sendMessage(strs);
				return;

			}
			else if (args[1].equalsIgnoreCase("-")) {

				
				String effectHope = args[2].toUpperCase();

				PotionEffectType[] effectList=PotionEffectType.values();
				if (!(args[2].equalsIgnoreCase("*"))) {
					for (int i = 1; i < effectList.length; i++) {
						if (effectHope.equalsIgnoreCase(effectList[i].getName())) {
							if (player.hasPotionEffect(PotionEffectType.getByName(effectHope))) {
								player.removePotionEffect(PotionEffectType.getByName(effectHope));
								String[] strs = Interpreter.get(msg.colorize(script.getString("success.player_remove_effect")));
								sender.sendMessage(strs[0]+effectHope+strs[1]+player.getDisplayName()+strs[2]);
								return;
							} else {
								String[] strs = Interpreter.get(msg.colorize(script.getString("error.effect_inactive")));
								sender.sendMessage(strs);
								return;
							}
						}
					}
					String[] strs = Interpreter.get(msg.colorize(script.getString("error.effect_exist")));
					sender.sendMessage(strs);
					return;
				} else {
					// Counts removals, so the no-effect message is sent only when the last type is
					// reached, that type is not active, and nothing was removed.
					int removed = 0;
					for (int i = 1; i < effectList.length; i++) {
						if (player.hasPotionEffect(PotionEffectType.getByName(effectList[i].getName()))) {
							player.removePotionEffect(PotionEffectType.getByName(effectList[i].getName()));
							removed++;
						} else if (i == effectList.length-1 && removed == 0) {
							String[] strs = Interpreter.get(msg.colorize(script.getString("error.player_no_effect")));
							sender.sendMessage(strs);
							return;
						}
					}
					String[] strs = Interpreter.get(msg.colorize(script.getString("success.player_remove_effect_all")));
					sender.sendMessage(strs[0]+player.getDisplayName()+strs[1]);
					return;

				}
			}
		} else {
			String[] strs = Interpreter.get(msg.colorize(script.getString("error.player_offline")));
			sender.sendMessage(strs);
		}
	}
}
