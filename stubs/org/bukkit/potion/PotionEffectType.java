/* Stand-in for the Bukkit API's PotionEffectType (stubs/, not the real library): the effects by id, slot 0 empty. */
package org.bukkit.potion;

public class PotionEffectType {

	/**
	 * Lacks Bukkit's named constants such as PotionEffectType.SPEED.
	 */
	private static final PotionEffectType[] BY_ID = new PotionEffectType[28];

	static {
		String[] names = { "SPEED", "SLOW", "FAST_DIGGING", "SLOW_DIGGING", "INCREASE_DAMAGE", "HEAL", "HARM", "JUMP",
				"CONFUSION", "REGENERATION", "DAMAGE_RESISTANCE", "FIRE_RESISTANCE", "WATER_BREATHING", "INVISIBILITY",
				"BLINDNESS", "NIGHT_VISION", "HUNGER", "WEAKNESS", "POISON", "WITHER", "HEALTH_BOOST", "ABSORPTION",
				"SATURATION", "GLOWING", "LEVITATION", "LUCK", "UNLUCK" };
		for (int id = 1; id <= names.length; id++)
			BY_ID[id] = new PotionEffectType(names[id - 1]);
	}

	private final String name;

	private PotionEffectType(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/** The effects indexed by id: slot 0 is null, ids run from 1 to 27. */
	public static PotionEffectType[] values() {
		return BY_ID.clone();
	}

	/** Ignores case; null for an unknown name. */
	public static PotionEffectType getByName(String name) {
		// A null name gives null here, where Bukkit's getByName rejects it.
		for (int id = 1; id < BY_ID.length; id++)
			if (BY_ID[id].name.equalsIgnoreCase(name))
				return BY_ID[id];
		return null;
	}
}
