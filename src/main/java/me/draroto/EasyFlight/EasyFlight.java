/*
 * Starts the plugin: it makes the data folder, has Settings write config.properties on first run
 * and then loads it, hooks the Permissions plugin when one is present, and registers one PListener
 * for move, interact, join and quit events plus EasyFlightCommand for /fly. The static
 * flyingPlayers map keeps each player's flying mode, and isFlying reads a missing entry as 0.
 */
package me.draroto.EasyFlight;

import java.io.File;
import java.util.HashMap;
import java.util.logging.Logger;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

import com.nijiko.permissions.PermissionHandler;
import com.nijikokun.bukkit.Permissions.Permissions;

/**
 * EasyFlight main class
 * 
 */
public class EasyFlight extends JavaPlugin {
	public static final Logger log = Logger.getLogger("Minecraft");
	public static boolean PermsOn;
	public static PermissionHandler Permissions;
	// Player to flying mode
	public static HashMap<Player, Integer> flyingPlayers = new HashMap<Player, Integer>();
	public static File config;

	/**
	 * Load the config, written on first run, hook Permissions and register
	 * 
	 */
	@Override
	public void onEnable() {
		getDataFolder().mkdirs();
		config = new File(getDataFolder(), "config.properties");
		// The file is written only when absent, so edits survive restarts; loadMain reads it
		// either way.
		if (!config.exists()) {
			Settings.createConfig(config);
		}
		Settings.loadMain();

		Plugin perms = getServer().getPluginManager().getPlugin("Permissions");
		PermsOn = perms != null;
		if (PermsOn) {
			Permissions = ((Permissions) perms).getHandler();
		} else {
			log.info("[EasyFlight] Permissions not found, only ops can fly!");
		}

		PListener listener = new PListener(this);
		for (Event.Type type : new Event.Type[] { Event.Type.PLAYER_MOVE, Event.Type.PLAYER_INTERACT,
				Event.Type.PLAYER_JOIN, Event.Type.PLAYER_QUIT }) {
			getServer().getPluginManager().registerEvent(type, listener, Event.Priority.Normal, this);
		}
		getCommand("fly").setExecutor(new EasyFlightCommand(this));

		log.info("[EasyFlight] enabled!");
	}

	@Override
	public void onDisable() {
		log.info("[EasyFlight] disabled!");
	}

	/**
	 * Stores the mode as given, so setting 0 keeps an entry that isFlying reads as 0 but that
	 * flyingPlayers.size() still counts.
	 */
	public static void setFlyingMode(Player player, int mode) {
		flyingPlayers.put(player, mode);
	}

	/**
	 * The player's flying mode, 0 when not flying
	 */
	public static int isFlying(Player player) {
		Integer mode = flyingPlayers.get(player);
		return mode == null ? 0 : mode;
	}
}
