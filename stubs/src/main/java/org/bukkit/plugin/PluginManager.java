// Bukkit API stand-in.
package org.bukkit.plugin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerEvent;
import org.bukkit.event.player.PlayerListener;

public class PluginManager {
	public final Map<String, Plugin> plugins = new HashMap<>();
	private final Map<Event.Type, List<Listener>> listeners = new HashMap<>();

	public Plugin getPlugin(String name) { return plugins.get(name); }

	/**
	 * Priority and plugin are ignored; Bukkit orders listeners by priority.
	 */
	public void registerEvent(Event.Type type, Listener listener, Event.Priority priority, Plugin plugin) {
		listeners.computeIfAbsent(type, t -> new ArrayList<>()).add(listener);
	}

	public void callEvent(PlayerEvent event) {
		for (Listener listener : listeners.getOrDefault(event.getType(), new ArrayList<>())) {
			event.callOn((PlayerListener) listener);
		}
	}
}
