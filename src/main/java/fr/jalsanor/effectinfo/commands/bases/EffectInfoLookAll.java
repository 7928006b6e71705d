/*
 * Lists every online player who has at least one active potion effect, joined by " §f| " between
 * long lines, or sends nobody_has_effect when nobody has one. Because the fields belong to each
 * instance, the language file is reloaded for every command.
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

public class EffectInfoLookAll {

	File lang = EffectInfo.getScript();
	FileConfiguration script = YamlConfiguration.loadConfiguration(lang);
	Message msg = EffectInfo.msg();
	
	public EffectInfoLookAll(CommandSender sender, String label, String[] args) {

		StringBuilder build = new StringBuilder();
		for (Player p : Bukkit.getOnlinePlayers()) {

			if (p.getActivePotionEffects().iterator().hasNext())
				build.append(p.getDisplayName() + " §f| ");
		}
		if (build.length() > 0) {
			sender.sendMessage(EffectInfo.message.longLine());
			String[] parts = Interpreter.get(msg.colorize(script.getString("success.players_look")));
			sender.sendMessage(parts);
			sender.sendMessage(EffectInfo.message.longLine());
			// Removes the 5 characters of the trailing separator.
			sender.sendMessage(build.toString().substring(0, build.toString().length() - 5));
			sender.sendMessage(EffectInfo.message.longLine());
		} else {
			String[] parts = Interpreter.get(msg.colorize(script.getString("info.nobody_has_effect")));
			sender.sendMessage(parts);
		}
		
	}
}
