/* Stand-in for the Bukkit API's Listener (stubs/, not the real library). */
package org.bukkit.event;

public interface Listener {
}
