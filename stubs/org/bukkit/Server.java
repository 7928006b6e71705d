/*
 * Stand-in for the Bukkit API's Server and for a game server (stubs/, not the real library nor a
 * server): it holds the console and the online players, loads and enables the plug-in that
 * plugin.yml names, dispatches commands and Tab completion, and runs the start of ../shared/JOBS.md:
 * mvn -q compile exec:java -Dexec.args="Alice Bob", then one input line at a time.
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {

	private static final Pattern PLAYER_LINE = Pattern.compile("(\\w+)([>?]) (.*)");

	private final ConsoleCommandSender console = new ConsoleCommandSender();
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final JavaPlugin plugin;

	/** Puts the named players online, then loads the plug-in into root/plugins/NAME and enables it. */
	public Server(File root, String... names) throws ReflectiveOperationException {
		Bukkit.server = this;
		for (String name : names)
			players.put(name.toLowerCase(), new Player(name));
		PluginDescriptionFile description = new PluginDescriptionFile(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
		plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(description, new File(root, "plugins" + File.separator + description.getName()));
		plugin.onEnable();
	}

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Player getPlayer(String name) {
		// Exact name, any case; Bukkit's getPlayer also accepts a name prefix.
		return players.get(name.toLowerCase());
	}

	public Collection<Player> getOnlinePlayers() {
		return new ArrayList<>(players.values());
	}

	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split(" +");
		// Only this plug-in's plugin.yml names are known; a real server also runs built-in
		// commands, aliases and other plug-ins' commands.
		PluginCommand command = plugin.getCommand(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command: " + words[0]);
			return false;
		}
		return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	/** The suggestions for a player who presses Tab after text such as "/effectinfo Bob + sp". */
	public List<String> tabComplete(Player player, String text) {
		String[] words = text.replaceFirst("^/", "").split(" ", -1);
		PluginCommand command = plugin.getCommand(words[0]);
		if (command == null || words.length < 2)
			return List.of();
		List<String> suggestions = command.getTabCompleter().onTabComplete(player, command, words[0], Arrays.copyOfRange(words, 1, words.length));
		// Null gives every online name unfiltered; Bukkit keeps names starting with the last
		// argument that the sender can see, sorted.
		return suggestions != null ? suggestions : players.values().stream().map(Player::getName).toList();
	}

	/** One input line of the start: "op NAME", "NAME> TEXT", "NAME? TEXT" or a console command. */
	public void handle(String line) {
		Matcher matcher = PLAYER_LINE.matcher(line);
		boolean op = line.startsWith("op ");
		if (line.isBlank())
			return;
		if (!op && !matcher.matches()) {
			dispatchCommand(console, line);
			return;
		}
		Player player = getPlayer(op ? line.substring(3).trim() : matcher.group(1));
		if (player == null)
			System.out.println("No such player online: " + line);
		else if (op)
			player.setOp(true);
		else if (matcher.group(2).equals("?"))
			System.out.println(String.join(" ", tabComplete(player, matcher.group(3))));
		else if (matcher.group(3).startsWith("/")) {
			PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(player, matcher.group(3));
			pluginManager.callEvent(event);
			if (!event.isCancelled())
				dispatchCommand(player, matcher.group(3).substring(1));
		} else
			System.out.println("<" + player.getName() + "> " + matcher.group(3));
	}

	public void stop() {
		plugin.onDisable();
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."), args);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine())
			server.handle(line);
		server.stop();
	}
}
