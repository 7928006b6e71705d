/*
 * Collects the potion effect names that start with a prefix, in any case, capitalised, so "sp"
 * gives "Speed". The result is kept in a static list that each new instance overwrites, and it is
 * null when nothing matches.
 */
package fr.jalsanor.effectinfo.enums;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.potion.PotionEffectType;

public class EffectEnums {


	private static List<String> effectsEnum = new ArrayList<String>();
	
	public EffectEnums(String begin) {
		List<String> effectList = new ArrayList<String>();
		PotionEffectType[] effects = PotionEffectType.values();
		int index = 0;
		for (int i = 1; i < effects.length; i++) {
			if (effects[i].getName().startsWith(begin.toUpperCase())) {
				effectList.add(index, effects[i].getName().charAt(0) + effects[i].getName().substring(1, effects[i].getName().length()).toLowerCase());
				index++;
			}
		}
		if (!effectList.isEmpty()) effectsEnum = effectList;
		else effectsEnum = null;
		
	}
	
	public List<String> getEnum() {
		return effectsEnum;
	}
	
	
}
