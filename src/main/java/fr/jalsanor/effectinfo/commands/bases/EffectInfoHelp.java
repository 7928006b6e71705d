/*
 * Sends the help page: a header with the plugin version between separator lines, then one line per
 * command form. Each line pairs fixed usage syntax with the first piece of its translated
 * description from the language script. The script is reloaded from disk for each instance, so
 * edits show on the next help request.
 */
package fr.jalsanor.effectinfo.commands.bases;

import fr.jalsanor.effectinfo.EffectInfo;
import fr.jalsanor.effectinfo.utils.Interpreter;
import fr.jalsanor.effectinfo.utils.Message;

import java.io.File;

import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class EffectInfoHelp {
	File lang = EffectInfo.getScript();
	FileConfiguration script = YamlConfiguration.loadConfiguration(lang);
	Message msg = EffectInfo.msg();

	public EffectInfoHelp(CommandSender sender) {
		sender.sendMessage(EffectInfo.message.longLine());
		String[] strs = Interpreter.get(msg.colorize(script.getString("help.header")));
		// Only the first Interpreter piece of the header is used; the version comes from the
		// plugin's description file.
		sender.sendMessage(strs[0]+" §cversion "+ EffectInfo.getPlugin(EffectInfo.class).getVersion());
		sender.sendMessage(EffectInfo.message.longLine());
		sender.sendMessage(" ");

		// The syntax and colours of each usage line stay in code; only the text after the arrow is
		// translated.
		strs = Interpreter.get(msg.colorize(script.getString("help.command_player_look")));
		sender.sendMessage("§2/effectinfo §6[player] §9---> "+strs[0]);

		strs = Interpreter.get(msg.colorize(script.getString("help.command_players_look")));
		sender.sendMessage("§2/effectinfo §6* §9---> "+strs[0]);

		strs = Interpreter.get(msg.colorize(script.getString("help.command_list_effect")));
		sender.sendMessage("§2/effectinfo §6list §9---> "+strs[0]);

		strs = Interpreter.get(msg.colorize(script.getString("help.command_players_info")));
		sender.sendMessage("§2/effectinfo §6info [effect] §9---> "+strs[0]);

		strs = Interpreter.get(msg.colorize(script.getString("help.command_player_add")));
		sender.sendMessage("§2/effectinfo §6[player] §a+§6 [effect] <time(s)> <power> §9---> "+strs[0]);

		strs = Interpreter.get(msg.colorize(script.getString("help.command_player_remove")));
		sender.sendMessage("§2/effectinfo §6[player] §c-§6 [effect] §9---> "+strs[0]);

		strs = Interpreter.get(msg.colorize(script.getString("help.command_player_remove_all")));
		sender.sendMessage("§2/effectinfo §6[player] §c-§6 * §9---> "+strs[0]);

		strs = Interpreter.get(msg.colorize(script.getString("help.command_players_add")));
		sender.sendMessage("§2/effectinfo §6* §a+§6 [effect] <time(s)> <power> §9---> "+strs[0]);

		strs = Interpreter.get(msg.colorize(script.getString("help.command_players_remove")));
		sender.sendMessage("§2/effectinfo §6* §c-§6 [effect] §9---> "+strs[0]);

		strs = Interpreter.get(msg.colorize(script.getString("help.command_players_remove_all")));
		sender.sendMessage("§2/effectinfo §6* §c-§6 * §9---> "+strs[0]);

		sender.sendMessage(EffectInfo.message.longLine());
	}
}
