// Permissions plugin stand-in, small and working.
package com.nijiko.permissions;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.entity.Player;

public class PermissionHandler {
	private final Set<String> granted = new HashSet<>();

	public void grant(String name, String node) { granted.add(name + " " + node); }

	/**
	 * Exact match only, unlike Permissions' wildcard nodes.
	 */
	public boolean has(Player player, String node) { return granted.contains(player.getName() + " " + node); }
}
