/* Stand-in for the Bukkit API's PotionEffect (stubs/, not the real library). */
package org.bukkit.potion;

public class PotionEffect {

	private final PotionEffectType type;
	private final int duration;
	private final int amplifier;
	private final boolean ambient;

	/** duration in ticks (20 a second); amplifier 0 is level I; ambient is a beacon's effect. */
	public PotionEffect(PotionEffectType type, int duration, int amplifier, boolean ambient, boolean particles) {
		this.type = type;
		this.duration = duration;
		this.amplifier = amplifier;
		// Drops particles and offers no getDuration or getAmplifier, unlike Bukkit's PotionEffect.
		this.ambient = ambient;
	}

	public PotionEffectType getType() {
		return type;
	}

	/** "NAME:TICKSt-xAMPLIFIER", and "NAME:(TICKSt-xAMPLIFIER)" for an ambient effect. */
	@Override
	public String toString() {
		String value = duration + "t-x" + amplifier;
		return type.getName() + ":" + (ambient ? "(" + value + ")" : value);
	}
}
