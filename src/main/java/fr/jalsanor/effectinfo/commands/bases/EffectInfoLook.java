/*
 * Sends a command sender either the active potion effects of one player or the list of online
 * players who have a named effect. Message templates come from the YAML language file, which is
 * loaded into static fields. Each template is colourized and then split by Interpreter at "%v", so
 * that names, durations and levels can be placed between the pieces. The constructor lists one
 * player's effects, and the static whoHasEffect searches by effect. Both write the shared static
 * parts array before reading it.
 */
package fr.jalsanor.effectinfo.commands.bases;

import fr.jalsanor.effectinfo.EffectInfo;
import fr.jalsanor.effectinfo.utils.Interpreter;
import fr.jalsanor.effectinfo.utils.Message;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class EffectInfoLook {

	static File lang = EffectInfo.getScript();
	/**
	 * The file is read once, when the class is first initialised, so edits made to it later are
	 * not seen here.
	 */
	static FileConfiguration script = YamlConfiguration.loadConfiguration(lang);
	static Message msg = EffectInfo.msg();

	/**
	 * Holds the template that was split most recently and is shared by both entry points, so every
	 * use sets it first.
	 */
	static String[] parts;
	
	/**
	 * A null player stands for a target that is not online and only produces the player_offline
	 * error.
	 */
	public EffectInfoLook(Player player, CommandSender sender, String label, String[] args) {

		if (player != null) {
			sender.sendMessage(" ");
			sender.sendMessage(EffectInfo.message.longLine());
			// The player_look template needs one "%v" so that parts[0] and parts[1] both exist.
			parts = Interpreter.get(msg.colorize(script.getString("success.player_look")));
			sender.sendMessage(parts[0] + player.getDisplayName() + parts[1]);
			sender.sendMessage(EffectInfo.message.longLine());

			Collection<PotionEffect> coll = player.getActivePotionEffects();
			List<PotionEffect> list = new ArrayList<PotionEffect>(coll);

			int i = 0;
			if (!(list.size() == 0)) {
				String[] effectTmp;
				String[] durationAndPower;
				String effect[];
				String name;
				String type = "";
				while (i <= list.size() - 1) {
					// Parses the effect's text form: "name:durationt-xamplifier", with parentheses for beacon effects
					effectTmp = (list.get(i).toString().toLowerCase().split(":"));

					// Effects shown with parentheses get the if_effect_beacon text as a prefix,
					// joined back into one string because it has no placeholder.
					if (effectTmp[1].contains("(")) {
						parts = Interpreter.get(msg.colorize(script.getString("info.if_effect_beacon")));
						type = String.join("", parts);
						durationAndPower = effectTmp[1].replace("(", "").substring(0, effectTmp[1].length() - 2).split("t-x");
					} else {
						durationAndPower = effectTmp[1].split("t-x");
					}

					if (effectTmp[0].contains("_")) {
						effect = effectTmp[0].split("_");
						name = effect[0].replace("[", "").replaceFirst(effect[0].substring(0, 1),
								effect[0].substring(0, 1).toUpperCase()) + " "
								+ effect[1].replaceFirst(effect[1].substring(0, 1),
										effect[1].substring(0, 1).toUpperCase());
					} else {
						name = effectTmp[0].replaceFirst(effectTmp[0].substring(0, 1),
								effectTmp[0].substring(0, 1).toUpperCase());
					}

					// Durations are in ticks at 20 per second, so 3700 ticks gives 185 s, which is
					// 3 min 5 s.
					int time = Integer.parseInt(durationAndPower[0]) / 20;
					int timeMin = (time / 60);

					int timeSec = (time % 60);
					int power = Integer.parseInt(durationAndPower[1]);

					parts = Interpreter.get(msg.colorize(script.getString("info.player_look_time")));
					// Amplifier 0 shows the bare name, amplifier 1 adds " II" and anything higher
					// adds "Cheat". Minutes are coloured green from 3, yellow at 2 and red at 1.
					// Under a minute only the seconds are shown, in red.
					sender.sendMessage(type + "§6[" + ((name.contains("Increase Damage"))?name.replace("Increase Damage", "Strength"):name) 
							+ ((power + 1 == 1)?"]§9 ":((power + 1 > 2)? " §4Cheat§6]§9 ":" II]§9 ")) 
							+ parts[0] + ((timeMin >= 3)?"§2"+timeMin:((timeMin >= 2)?"§e"+timeMin:((timeMin >= 1)?"§c"+timeMin:"")))
							+ ((timeMin < 1)?"§c"+timeSec:parts[1] + timeSec) + parts[2]);
					// Clears the beacon prefix so that it does not carry over to the next effect.
					type = "";
					i++;
				}
			} else {
				// Reached when the player has no active effects.
				parts = Interpreter.get(msg.colorize(script.getString("info.player_look")));
				sender.sendMessage(parts);
			}
			sender.sendMessage(EffectInfo.message.longLine());
		} else {
			parts = Interpreter.get(msg.colorize(script.getString("error.player_offline")));
			sender.sendMessage(parts);

		}

	}

	/**
	 * Compares the argument with the effect names, ignoring case, starting at index 1. Without a
	 * match the effect_exist error is sent.
	 */
	public static void whoHasEffect(CommandSender sender, String args) {

		PotionEffectType[] effets = PotionEffectType.values();
		PotionEffectType effect = null;

		for (int i = 1; i <= effets.length - 1; i++) {
			if (args.equalsIgnoreCase(effets[i].getName()))
				effect = PotionEffectType.getByName(args);
		}
		if (effect != null) {
			StringBuilder build = new StringBuilder();
			sender.sendMessage(EffectInfo.message.longLine());
			parts = Interpreter.get(msg.colorize(script.getString("success.players_look_all")));
			sender.sendMessage(parts[0] + args + parts[1]);

			for (Player player : Bukkit.getOnlinePlayers()) {
				if (player.hasPotionEffect(effect))
					build.append(player.getDisplayName() + " §f| ");
			}

			if (build.length() > 0) {
				// Drops the final 5-character separator " §f| ", so that only the names joined by
				// separators remain.
				sender.sendMessage(build.toString().substring(0, build.toString().length() - 5));
				sender.sendMessage(EffectInfo.message.longLine());
			} else {
				parts = Interpreter.get(msg.colorize(script.getString("info.nobody_has_effect")));
				sender.sendMessage(parts);
			}
		} else {
			parts = Interpreter.get(msg.colorize(script.getString("error.effect_exist")));
			sender.sendMessage(parts);
		}

	}
}
