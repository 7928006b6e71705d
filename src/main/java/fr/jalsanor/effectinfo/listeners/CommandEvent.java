package fr.jalsanor.effectinfo.listeners;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class CommandEvent implements Listener {

	@EventHandler
	public void onPlayerCommandPreprocess(PlayerCommandPreprocessEvent e) {

		// A "/ei" command is cancelled and re-run without its slash, e.g. "/ei look Bob" becomes
		// "effectinfo look Bob". Other commands and their arguments are left alone.
		if (e.getMessage().split(" ")[0].equals("/ei")) {
			e.setCancelled(true);
			Bukkit.dispatchCommand(e.getPlayer(), "effectinfo" + e.getMessage().substring(3));
		}
	}
}
