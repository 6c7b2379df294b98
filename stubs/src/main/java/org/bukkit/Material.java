// Bukkit API stand-in.
package org.bukkit;

public enum Material {
	/**
	 * Only two materials; Bukkit's enum lists every item.
	 */
	FLINT_AND_STEEL(259), FLINT(318);

	private final int id;

	Material(int id) { this.id = id; }

	public static Material getMaterial(int id) {
		for (Material m : values()) {
			if (m.id == id) {
				return m;
			}
		}
		return null;
	}
}
