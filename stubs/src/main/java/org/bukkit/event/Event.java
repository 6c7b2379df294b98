// Bukkit API stand-in.
package org.bukkit.event;

public class Event {
	public enum Type { PLAYER_MOVE, PLAYER_INTERACT, PLAYER_JOIN, PLAYER_QUIT }

	/**
	 * Bukkit also has Lowest, Low, High, Highest and Monitor.
	 */
	public enum Priority { Normal }

	private final Type type;

	public Event(Type type) { this.type = type; }

	public Type getType() { return type; }
}
