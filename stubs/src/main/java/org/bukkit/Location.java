// Bukkit API stand-in.
package org.bukkit;

import org.bukkit.util.Vector;

public class Location {
	private final double y, yaw, pitch;

	/**
	 * Drops x and z, which Bukkit's Location keeps.
	 */
	public Location(double x, double y, double z, double yaw, double pitch) {
		this.y = y;
		this.yaw = Math.toRadians(yaw);
		this.pitch = Math.toRadians(pitch);
	}

	public double getY() { return y; }

	public Vector getDirection() {
		return new Vector(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
	}
}
