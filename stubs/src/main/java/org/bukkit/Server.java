// Bukkit API stand-in: a console server that runs the README's lines.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

import com.nijikokun.bukkit.Permissions.Permissions;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final Permissions permissions = new Permissions();
	private final Map<String, Player> players = new HashMap<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final JavaPlugin plugin;

	/**
	 * Bukkit's Server is an interface; this stub builds itself, registers the Permissions plugin
	 * only when asked, reads plugin.yml line by line (top-level keys and the names under commands,
	 * not full YAML) and enables the main class itself.
	 */
	public Server(File pluginsFolder, boolean withPermissions) throws Exception {
		if (withPermissions) {
			pluginManager.plugins.put("Permissions", permissions);
		}
		Map<String, String> yml = new HashMap<>();
		String section = "";
		BufferedReader in = new BufferedReader(new InputStreamReader(getClass().getResourceAsStream("/plugin.yml")));
		for (String line; (line = in.readLine()) != null;) {
			String[] pair = line.trim().split(":\\s*", 2);
			if (!line.startsWith(" ")) {
				yml.put(section = pair[0], pair[1]);
			} else if (section.equals("commands") && line.matches("  \\S.*")) {
				commands.put(pair[0], new PluginCommand());
			}
		}
		plugin = (JavaPlugin) Class.forName(yml.get("main")).newInstance();
		plugin.initialize(this, new File(pluginsFolder, yml.get("name")), commands);
		plugin.onEnable();
	}

	public PluginManager getPluginManager() { return pluginManager; }

	public Player getPlayer(String name) { return players.get(name.toLowerCase()); }

	/**
	 * handle and main have no Bukkit counterpart: they turn text lines into commands and player
	 * events.
	 */
	public void handle(String line) {
		String[] w = line.trim().split("\\s+");
		int at = w[0].startsWith("/") ? 0 : w.length > 1 && w[1].startsWith("/") ? 1 : -1;
		if (at >= 0) {
			PluginCommand command = commands.get(w[at].substring(1).toLowerCase());
			CommandSender sender = at == 0 ? System.out::println : getPlayer(w[0]);
			if (command != null) {
				command.execute(sender, w[at].substring(1), Arrays.copyOfRange(w, at + 1, w.length));
				return;
			}
		}
		Player player = w.length > 1 ? getPlayer(w[1]) : null;
		switch (at < 0 ? w[0] : "") {
		case "join":
			players.put(w[1].toLowerCase(), player = new Player(w[1], w.length > 2 && w[2].equals("op")));
			pluginManager.callEvent(new PlayerJoinEvent(player));
			break;
		case "grant":
			permissions.grant(w[1], w[2]);
			break;
		case "hold":
			player.item = new ItemStack(Integer.parseInt(w[2]));
			break;
		case "sneak":
			player.sneaking = w[2].equals("on");
			break;
		case "move":
			double[] v = Arrays.stream(w, 2, 7).mapToDouble(Double::parseDouble).toArray();
			player.location = new Location(v[0], v[1], v[2], v[3], v[4]);
			pluginManager.callEvent(new PlayerMoveEvent(player));
			break;
		case "click":
			PlayerInteractEvent event = new PlayerInteractEvent(player, Action.valueOf(w[2]));
			pluginManager.callEvent(event);
			System.out.print(event.isCancelled() ? "cancelled\n" : "");
			break;
		case "quit":
			pluginManager.callEvent(new PlayerQuitEvent(player));
			players.remove(w[1].toLowerCase());
			break;
		default:
			System.out.println("Unknown command");
		}
	}

	public static void main(String[] args) throws Exception {
		System.setProperty("java.util.logging.SimpleFormatter.format", "%4$s: %5$s%n");
		Server server = new Server(new File("plugins"), args.length > 0 && args[0].equals("permissions"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			server.handle(line);
		}
		server.plugin.onDisable();
	}
}
