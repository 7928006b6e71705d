/*
 * Applies the single-player add and remove actions to every online player. A labeled loop lets a
 * per-player outcome move on to the next player, while a bad effect name or number ends the whole
 * command. Replies go to the sender, one per player, and the language script is reloaded from disk
 * for each instance. With no players online nothing is sent.
 */
package fr.jalsanor.effectinfo.commands.bases;

import fr.jalsanor.effectinfo.EffectInfo;
import fr.jalsanor.effectinfo.utils.Interpreter;
import fr.jalsanor.effectinfo.utils.Message;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class EffectInfoChangeAll {

	File lang = EffectInfo.getScript();
	FileConfiguration script = YamlConfiguration.loadConfiguration(lang);
	Message msg = EffectInfo.msg();


	public EffectInfoChangeAll(CommandSender sender, String label, String[] args) {

		players:
		for (Player player : Bukkit.getOnlinePlayers()) {
			if (args[1].equalsIgnoreCase("+")) {

				int dura = 1*60*20;

				int level = 0;
				boolean sound = false;
				boolean particle = true;

				// Parsing is repeated for each player; a bad number returns during the first
				// player, before any effect is given.
				if (args.length > 3) {
					try {	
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

				// For "+", an unknown name is only detected at the last index, and the return
				// happens before any player has been changed.
				for (int i = 1; i < effectList.length; i++) {
					if (effectHope.equalsIgnoreCase(effectList[i].getName())) {
						if (player.hasPotionEffect(PotionEffectType.getByName(effectHope)))
							player.removePotionEffect(PotionEffectType.getByName(effectHope));
						PotionEffect effectFinal = new PotionEffect(PotionEffectType.getByName(effectHope), dura,  level,  sound,  particle);
						player.addPotionEffect(effectFinal);
						String[] strs = Interpreter.get(msg.colorize(script.getString("success.player_add_effect")));
						sender.sendMessage(strs[0]+effectHope+strs[1]+player.getDisplayName()+strs[2]);
						// Skips the rest of this player's work and moves to the next online
						// player.
						continue players;
					} else if (i == effectList.length-1) {
						String[] strs = Interpreter.get(msg.colorize(script.getString("error.effect_exist")));
						sender.sendMessage(strs);
						strs = Interpreter.get(msg.colorize(script.getString("info.help_effect_list")));
						sender.sendMessage(strs);
						return;
					}
				}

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
								continue players;
							} else {
								// A player without the effect gets a per-player message, and the
								// next player is handled.
								String[] strs = Interpreter.get(msg.colorize(script.getString("error.players_effect_inactive")));
								sender.sendMessage(strs[0]+player.getDisplayName()+strs[1]);
								continue players;
							}
						}
					}
					// The effect name is the same for every player, so an unknown name returns
					// during the first player.
					String[] strs = Interpreter.get(msg.colorize(script.getString("error.effect_exist")));
					sender.sendMessage(strs);
					return;
				} else {
					// The counter is reset for each player.
					int removed = 0;
					for (int i = 1; i < effectList.length; i++) {
						if (player.hasPotionEffect(PotionEffectType.getByName(effectList[i].getName()))) {
							player.removePotionEffect(PotionEffectType.getByName(effectList[i].getName()));
							removed++;
						} else if (i == effectList.length-1 && removed == 0) {
							String[] strs = Interpreter.get(msg.colorize(script.getString("error.player_no_effect")));
							sender.sendMessage(strs);
							// A player with no effects gets the shared no-effect message and the
							// loop moves on, so the success line below is not sent for that
							// player.
							continue players;
						}
					}
					String[] strs = Interpreter.get(msg.colorize(script.getString("success.player_remove_effect_all")));
					sender.sendMessage(strs[0]+player.getDisplayName()+strs[1]);

				}
			}
		}
	}
}
