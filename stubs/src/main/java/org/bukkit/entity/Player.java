// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

/**
 * Bukkit's Player is an interface; here messages and velocity are kept in public fields and echoed
 * to standard output.
 */
public class Player implements CommandSender {
	private final String name;
	private final boolean op;
	public boolean sneaking;
	public Location location;
	public ItemStack item = new ItemStack(0);
	public final List<String> messages = new ArrayList<>();
	public Vector velocity;

	public Player(String name, boolean op) {
		this.name = name;
		this.op = op;
	}

	public boolean isOp() { return op; }

	public String getName() { return name; }

	public Location getLocation() { return location; }

	public boolean isSneaking() { return sneaking; }

	public ItemStack getItemInHand() { return item; }

	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("[" + name + "] " + message);
	}

	public void setVelocity(Vector v) {
		velocity = v;
		System.out.println(name + " velocity " + round(v.getX()) + " " + round(v.getY()) + " " + round(v.getZ()));
	}

	private static double round(double d) { return Math.round(d * 1000) / 1000.0; }
}
