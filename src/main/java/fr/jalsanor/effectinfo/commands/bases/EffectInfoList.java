/*
 * Sends the name of every potion effect type from index 1 onward on one line, capitalised like
 * "Speed", with a white bar between names.
 */
package fr.jalsanor.effectinfo.commands.bases;

import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionEffectType;

public class EffectInfoList {

	public EffectInfoList(CommandSender sender, String label, String[] args) {

		PotionEffectType[] effectList=PotionEffectType.values();
		// Slots that are never filled stay null and are skipped below.
		String[] effectTable=new String[28];

		for (int i = 1; i < effectList.length; i++) {
			effectTable[i-1] = effectList[i].getName();
		}

		StringBuilder builder = new StringBuilder();
		builder.append("§2");

		for (String effectName : effectTable) {
			if (effectName != null) {
				builder.append((effectName.charAt(0)+effectName.substring(1, effectName.length()).toLowerCase())+" §f|§2 ");
			}
		}
		// Cuts the last six characters to drop the trailing separator markup.
		sender.sendMessage(builder.toString().substring(0, builder.toString().length() - 6));
	}
}
