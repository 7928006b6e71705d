/*
 * Plugin entry point: on enable it records itself in static fields, resolves the config file and
 * the language script named by the config's "language" key, and copies the bundled scripts into
 * the data folder when that script is missing. Command classes read this shared state through
 * get(), msg() and getScript(), so onEnable must run before any command is handled. Every command
 * is passed to Hub.
 */
package fr.jalsanor.effectinfo;

import com.google.common.io.Files;

import fr.jalsanor.effectinfo.commands.Hub;
import fr.jalsanor.effectinfo.listeners.CommandEvent;
import fr.jalsanor.effectinfo.listeners.EffectTabCompleter;
import fr.jalsanor.effectinfo.utils.Message;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class EffectInfo extends JavaPlugin {

	private ConsoleCommandSender console = this.getServer().getConsoleSender();
	public static Message message;
	public static File fileConfig, fileScript;
	public static EffectInfo plugin;
	
	@Override
	public void onEnable() {
		plugin = this;
		fileConfig = new File(this.getDataFolder() + File.separator + "config.yml");
		// For language "en_US" this resolves to <dataFolder>/scripts/en_US.yml.
		fileScript = new File(this.getDataFolder() + File.separator + "scripts" + File.separator + EffectInfo.get().getConfig().getString("language") + ".yml");
		System.out.println(fileScript);

		message = new Message();

		console.sendMessage("§2[EffectInfo] Le plugin est en route.");
		if(!fileConfig.exists())
			this.saveDefaultConfig();

		registerListeners();

		// loadConfig skips script files that already exist, so edited translations survive
		// restarts.
		if(!fileScript.exists()) {
			this.loadConfig();
		}
	}
	
	public void loadConfig() {

		String dataFolder = this.getDataFolder()+File.separator;
		String[] scriptFiles = {"fr_FR.yml", "de_DE.yml", "en_US.yml"};
		File scriptsDir = new File(dataFolder+"scripts");

		if(!scriptsDir.exists()) {
			scriptsDir.mkdirs();
		}

		// Each bundled script is extracted to the data folder, then moved into the scripts folder
		for(String file : scriptFiles){
			File outPutFile = new File(scriptsDir.getAbsolutePath()+File.separator+file);

			if(!outPutFile.exists()){
				this.saveResource(file, false);
				try {
					Files.copy(new File(dataFolder+file), new File(scriptsDir.getAbsolutePath()+File.separator+file));
				} catch (IOException e) {
					e.printStackTrace();
				}
				// Removes the extracted file from the data folder root so that only the copy under
				// scripts remains.
				new File(dataFolder+file).delete();
			}
		}
	}

	@Override
	public void onDisable() {
		console.sendMessage("§c[EffectInfo] Le plugin se ferme.");
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		// Hub handles the command while it is constructed; returning true keeps Bukkit from
		// printing the command's usage text.
		new Hub(sender, cmd, label, args);
					
		return true;   

	}
	
	private void registerListeners() {
		PluginManager pluginManager = Bukkit.getServer().getPluginManager();
		pluginManager.registerEvents(new CommandEvent(), this);
		this.getCommand("effectinfo").setTabCompleter(new EffectTabCompleter());
	}
	
	public String  getVersion() {
		return this.getDescription().getVersion();
	}

	/**
	 * Resolves scriptName against the data folder root and reads it as UTF-8 lines; returns null
	 * if reading fails.
	 */
	public List<String> getContent(String scriptName) {
		File script = new File(this.getDataFolder()+File.separator+scriptName);
		try {
			return Files.readLines(script, StandardCharsets.UTF_8);
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	public static File getFileConfig() {
		return fileConfig;
	}

	public static EffectInfo get() { return plugin; }

	public static Message msg() { return message; }

	public static File getScript() {
		return fileScript;
	}

}
