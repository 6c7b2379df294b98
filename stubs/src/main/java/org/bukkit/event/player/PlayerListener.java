// Bukkit API stand-in.
package org.bukkit.event.player;

import org.bukkit.event.Listener;

public class PlayerListener implements Listener {
	public void onPlayerMove(PlayerMoveEvent event) {}

	public void onPlayerInteract(PlayerInteractEvent event) {}

	public void onPlayerJoin(PlayerJoinEvent event) {}

	public void onPlayerQuit(PlayerQuitEvent event) {}
}
