// Bukkit API stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public abstract class PlayerEvent extends Event {
	private final Player player;

	public PlayerEvent(Type type, Player player) {
		super(type);
		this.player = player;
	}

	public Player getPlayer() { return player; }

	/**
	 * Not in Bukkit; lets PluginManager reach the matching listener method.
	 */
	public abstract void callOn(PlayerListener listener);
}
