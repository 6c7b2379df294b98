package me.draroto.EasyFlight;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * EasyFlight command handler!
 * 
 */
public class EasyFlightCommand implements CommandExecutor {
	public static EasyFlight plugin;

	/**
	 * set plugin
	 * 
	 * @param instance
	 */
	public EasyFlightCommand(EasyFlight instance) {
		plugin = instance;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command,
			String label, String[] args) {

		Player player = null;
		// Console is not supported
		if (sender instanceof Player) {
			player = (Player) sender;
			// Stored before the Messaging.send calls below that take no player argument.
			Messaging.save(player);
		} else {
			EasyFlight.log
					.warning("[EasyFlight] Console not supported (yet?)");
			// Returning true keeps Bukkit from showing usage text to the console.
			return true;
		}

		// Check if the player wants to fly himself or give flying to another player

		// No argument given: toggle flying for the player himself
		if (args.length < 1) {

			// Fly for player self?
			if (EFWorker.hasAcces(player, 1)) {

				// Remove him from the flying list if he wants to turn it off
				if (EasyFlight.flyingPlayers.containsKey(player)) {
					// Disabling only removes the map entry; no velocity or mode is reset here.
					EasyFlight.flyingPlayers.remove(player);
					Messaging.send("§9[§fEasyFlight§9] §bYou are now disabled to fly!");
					return true;
				} else {
					// Else turn it on how we always do
					EasyFlight.setFlyingMode(player, 1);
					Messaging.send("§9[§fEasyFlight§9] §bYou are now able to fly!");

					// Turns the material name into readable text, e.g. FLINT_AND_STEEL becomes
					// "flint and steel".
					ItemStack i = new ItemStack(Settings.item);
					String itemname = i.getType().name().toLowerCase()
							.replace('_', ' ');
					Messaging.send("§9[§fEasyFlight§9] §bRight click with §9"
							+ itemname + " §bto change mode!");
					return true;
				}
			}
		} else {
			// Giving it to other player
			if (EFWorker.hasAcces(player, 2)) {
				// Null when no online player matches the given name.
				Player victim = plugin.getServer().getPlayer(args[0]);
				if (victim == null) {
					Messaging.send("§9[§fEasyFlight§9] §4No matching player found!");
					return true;
				}

				// Check if player is flying
				if (EasyFlight.flyingPlayers.containsKey(victim)) {
					// Same toggle as the self branch, applied to the named player; both players
					// get a message.
					EasyFlight.flyingPlayers.remove(victim);
					Messaging.send("§9[§fEasyFlight§9] §bYou disabled flying for §9"
							+ victim.getName() + "§b!");
					Messaging.send(victim,
							"§9[§fEasyFlight§9] §bYou are now disabled to fly!");
					return true;
				} else {
					// Else turn it on how we always do
					EasyFlight.setFlyingMode(victim, 1);
					Messaging.send("§9[§fEasyFlight§9] §4" + victim.getName()
							+ " can now fly!");
					Messaging.send(victim,
							"§9[§fEasyFlight§9] §bYou are now able to fly!");

					ItemStack i = new ItemStack(Settings.item);
					String itemname = i.getType().name().toLowerCase()
							.replace('_', ' ');
					Messaging.send(victim,
							"§9[§fEasyFlight§9] §bRight click with §9"
									+ itemname + " §bto change mode!");
					return true;
				}
			}
		}

		// Also reached when access is denied. Nothing is sent then, and returning true suppresses
		// the usage text.
		return true;
	}
}
