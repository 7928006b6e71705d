package fr.jalsanor.effectinfo.listeners;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class CommandEvent implements Listener {

	@EventHandler
	public void onPlayerCommandPreprocess(PlayerCommandPreprocessEvent e) {

		// Any message containing "/ei" is cancelled and re-run without its slash, e.g. "/ei look
		// Bob" becomes "effectinfo look Bob". Every occurrence is replaced.
		if (e.getMessage().contains("/ei")) {
			e.setCancelled(true);
			Bukkit.dispatchCommand(e.getPlayer(), e.getMessage().replace("/ei", "effectinfo"));
		}
	}
}
