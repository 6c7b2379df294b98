// Bukkit API stand-in.
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack {
	private final int type;

	public ItemStack(int type) { this.type = type; }

	public int getTypeId() { return type; }

	/**
	 * Gives null for id 0, where Bukkit gives AIR.
	 */
	public Material getType() { return Material.getMaterial(type); }
}
