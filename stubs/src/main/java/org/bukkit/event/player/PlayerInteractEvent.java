// Bukkit API stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;

public class PlayerInteractEvent extends PlayerEvent {
	private final Action action;
	private boolean cancelled;

	/**
	 * Bukkit's version also carries the item, clicked block and face.
	 */
	public PlayerInteractEvent(Player player, Action action) {
		super(Type.PLAYER_INTERACT, player);
		this.action = action;
	}

	public void callOn(PlayerListener listener) { listener.onPlayerInteract(this); }

	public Action getAction() { return action; }

	public boolean isCancelled() { return cancelled; }

	public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
