/* Stand-in for the Bukkit API's CommandSender (stubs/, not the real library): prints and keeps what it is sent. */
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public abstract class CommandSender {

	private final String name;
	private boolean op;
	private final List<String> messages = new ArrayList<>();

	protected CommandSender(String name, boolean op) {
		this.name = name;
		this.op = op;
	}

	public String getName() {
		return name;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	/** Every permission node of plugin.yml defaults to op, so an op has them all. */
	public boolean hasPermission(String permission) {
		// Bukkit instead checks granted permissions and each node's own default, which need not be
		// op.
		return op;
	}

	/** A message to the console prints as it is, one to a player as "[NAME] text". */
	public void sendMessage(String message) {
		messages.add(message);
		System.out.println(this instanceof ConsoleCommandSender ? message : "[" + name + "] " + message);
	}

	public void sendMessage(String[] messages) {
		for (String message : messages)
			sendMessage(message);
	}

	/** What this sender was sent, in order. */
	public List<String> getMessages() {
		return messages;
	}
}
