package me.draroto.EasyFlight;

import org.bukkit.entity.Player;

/**
 * Sends messages to players
 * 
 */
public class Messaging {
	private static Player player;

	/**
	 * Keep the player that send(String) writes to
	 */
	public static void save(Player player) {
		Messaging.player = player;
	}

	public static void send(String message) {
		send(player, message);
	}

	public static void send(Player player, String message) {
		player.sendMessage(message);
	}
}
