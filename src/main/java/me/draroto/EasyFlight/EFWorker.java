package me.draroto.EasyFlight;

import org.bukkit.entity.Player;

/**
 * Worker Class for EasyFlight plugin
 * 
 */
public class EFWorker {

	/**
	 * Checks if the player has acces to level
	 * (1 = fly self, 2 = give flying to others)
	 */
	public static boolean hasAcces(Player player, Integer level) {
		// 1 = self
		if(level == 1) {
			// A null level throws on unboxing; any level other than 1 or 2 falls through to false.
			if(!EasyFlight.PermsOn) {
				// Without permissions only ops may fly
				if(player.isOp()) {
					return true;
				}
				else {
					return false;
				}
			} // Perms is on!
			else {
				// The give node also grants self flight, so level 2 access implies level 1.
				if (EasyFlight.Permissions.has(player, "EasyFlight.fly.self") || EasyFlight.Permissions.has(player, "EasyFlight.fly.give") || player.isOp()) {
					return true;
				}
			}
		}
		// 2 = give
		else if(level == 2) {
			if(!EasyFlight.PermsOn) {
				// Only if op
				if(player.isOp()) {
					return true;
				}
				else {
					return false;
				}
			} // Perms is on!
			else {
				if (EasyFlight.Permissions.has(player, "EasyFlight.fly.give") || player.isOp()) {
					return true;
				}
			}
		}
		// Reached when permissions are on and no listed node or op status matches.
		return false;
	}
}
