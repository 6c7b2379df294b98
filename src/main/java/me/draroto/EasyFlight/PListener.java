package me.draroto.EasyFlight;

import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerListener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

/**
 * 
 * Player listener class for EasyFlight plugin
 * 
 */
public class PListener extends PlayerListener {
	public static EasyFlight plugin;

	public PListener(EasyFlight instance) {
		plugin = instance;
	}

	/**
	 * OnPlayerMove event
	 * 
	 */
	public void onPlayerMove(PlayerMoveEvent event) {

		Player player = event.getPlayer();

		// Only mode 1 gets velocity from this handler; mode 2 is left to normal movement.
		if (EasyFlight.isFlying(player) == 1) {
			// World access is re-checked on move only when multi-world-permissions is true.
			if (Settings.multyWorldP && !EFWorker.hasAcces(player, 1)) {
				// remove from flyingPlayers list
				EasyFlight.flyingPlayers.remove(player);
				Messaging.send(player,
						"§9[§fEasyFlight§9] §4You aren't allowed to fly in this world!");
				return;
			}

			// Only push the player while he is below height 128
			double Y = player.getLocation().getY();
			// Y is reused below as the vertical component, so lift grows with height.
			if (Y < 128) {

				// Lift is zero unless sneaking, so each move otherwise sets vertical velocity to
				// 0.
				double U = 0;
				if (player.isSneaking()) {
					U = Settings.up;
				}

				// Get look direction
				Vector dir = player.getLocation().getDirection();
				double X = dir.getX();
				double Z = dir.getZ();

				// Scale direction by flight speed, height by up amount
				Vector pVector = new Vector(X, Y, Z);
				// Component-wise product gives (dirX*speed, Y*up, dirZ*speed). At Y = 64 with up
				// 0.01555 the lift is about 0.995, and a speed of 1.0 keeps the look direction's
				// horizontal part unchanged.
				Vector hVector = new Vector(Settings.FlightSpeed, U, Settings.FlightSpeed);

				// new vector!
				Vector newVector = pVector.multiply(hVector);

				// set player speed
				player.setVelocity(newVector);
			}
		}
	}

	/**
	 * When a player right click, check if the item in hand is the item to turn
	 * the mode.
	 * 
	 */
	public void onPlayerInteract(PlayerInteractEvent event) {
		// get player
		Player player = event.getPlayer();

		// Save 2 prevent forgetting it :)
		Messaging.save(player);

		// Players right click with item?
		if (player.getItemInHand().getTypeId() == Settings.item) {

			// Only right clicks, in the air or on a block
			if (event.getAction() == Action.RIGHT_CLICK_AIR || event.getAction() == Action.RIGHT_CLICK_BLOCK) {
				// Toggle between the two flying modes
				if(EasyFlight.isFlying(player) == 1) {
					// Only players already flying switch modes; others are left unchanged.
					EasyFlight.setFlyingMode(player, 2);
				}
				else if(EasyFlight.isFlying(player) == 2) {
					EasyFlight.setFlyingMode(player, 1);
				}
				
				// Cancelled for any right click with the item, even when the player is not flying,
				// so the normal interaction is blocked.
				event.setCancelled(true);
			}

		}
	}
	
	/**
	 * A player joins and can fly?
	 * 
	 */
	public void onPlayerJoin(PlayerJoinEvent event) {
		
		// Grab player
		Player player = event.getPlayer();
		
		// Don't check if perms isn't turned on
		if(!EasyFlight.PermsOn) {
			// Without permissions on, no one gets flight on join.
			return;
		}
		
		// Check if is allowed to fly (and join with that)
		if(EasyFlight.Permissions.has(player, "EasyFlight.fly.join")) {
			// Join starts in mode 2, unlike the commands, which start in mode 1.
			EasyFlight.setFlyingMode(player, 2);
			Messaging.send(player,
			 	 "§9[§fEasyFlight§9] §bYou are now able to fly!");				
			
			ItemStack i = new ItemStack(Settings.item);
			String itemname = i.getType().name().toLowerCase().replace('_', ' ');
			Messaging.send(player,
		 		"§9[§fEasyFlight§9] §bRight click with §9" + itemname + " §bto change mode!");	
		}
	}
	
	/**
	 * Make sure player isn't flying anymore if leaving
	 */
	public void onPlayerQuit(PlayerQuitEvent event) {
		if(EasyFlight.flyingPlayers.containsKey(event.getPlayer())) {
			// Drops the player so the map keeps no entry for players who left.
			EasyFlight.flyingPlayers.remove(event.getPlayer());
		}
	}
}
