// Bukkit API stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerJoinEvent extends PlayerEvent {
	/**
	 * Bukkit's also carries a join message.
	 */
	public PlayerJoinEvent(Player player) { super(Type.PLAYER_JOIN, player); }

	public void callOn(PlayerListener listener) { listener.onPlayerJoin(this); }
}
