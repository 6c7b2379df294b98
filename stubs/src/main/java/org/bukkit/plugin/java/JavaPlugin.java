// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

public class JavaPlugin implements Plugin {
	private Server server;
	private File dataFolder;
	private Map<String, PluginCommand> commands;

	/**
	 * Bukkit's initialize also takes a loader, description and class loader.
	 */
	public void initialize(Server server, File dataFolder, Map<String, PluginCommand> commands) {
		this.server = server;
		this.dataFolder = dataFolder;
		this.commands = commands;
	}

	public Server getServer() { return server; }

	public File getDataFolder() { return dataFolder; }

	public PluginCommand getCommand(String name) { return commands.get(name); }

	public void onEnable() {}

	public void onDisable() {}
}
