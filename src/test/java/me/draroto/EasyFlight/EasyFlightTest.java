/*
 * Drives the whole plugin through Server: start can write config.properties into a temporary
 * plugins folder, then clears the static flyingPlayers map, builds a Server that enables the
 * plugin, and feeds it console lines such as "join Op op" or "move Op 0 64 0 -90 0". Helpers then
 * read a player's mode, messages and last velocity, fire interact events directly to see whether
 * they are cancelled, or ask EFWorker.hasAcces about levels 1 and 2.
 */
package me.draroto.EasyFlight;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.util.Vector;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class EasyFlightTest {
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();
	private Server server;

	private void run(String... lines) {
		for (String line : lines) {
			server.handle(line);
		}
	}

	private void start(boolean permissions, String config, String... lines) throws Exception {
		if (config != null) {
			// TemporaryFolder.newFolder throws if the folder already exists, so a config can only
			// be given on the first start of a test.
			Files.write(new File(dir.newFolder("EasyFlight"), "config.properties").toPath(), config.getBytes());
		}
		// The map is static, so without this, entries from an earlier test or an earlier start in
		// the same test would remain.
		EasyFlight.flyingPlayers.clear();
		server = new Server(dir.getRoot(), permissions);
		run(lines);
	}

	private Player player(String name) { return server.getPlayer(name); }

	private int mode(String name) { return EasyFlight.isFlying(player(name)); }

	private boolean said(String name, String text) { return player(name).messages.toString().contains(text); }

	private void pushed(double x, double y, double z) {
		Vector v = player("Op").velocity;
		assertArrayEquals(new double[] { x, y, z }, new double[] { v.getX(), v.getY(), v.getZ() }, 1e-9);
	}

	private boolean cancels(Action action) {
		PlayerInteractEvent event = new PlayerInteractEvent(player("Op"), action);
		server.getPluginManager().callEvent(event);
		return event.isCancelled();
	}

	private String access(String... names) {
		String access = "";
		for (String name : names) {
			// Each name adds a "level1 level2," pair, so four names give four comma-ended pairs
			// such as "true false,".
			access += EFWorker.hasAcces(player(name), 1) + " " + EFWorker.hasAcces(player(name), 2) + ",";
		}
		return access;
	}

	@Test
	public void enableWritesDefaultConfig() throws Exception {
		start(false, null);
		assertTrue(new File(dir.getRoot(), "EasyFlight/config.properties").exists());
		assertEquals("318 1.0 0.01555 false", Settings.item + " " + Settings.FlightSpeed + " " + Settings.up + " " + Settings.multyWorldP);
	}

	@Test
	public void jobsUseConfigFile() throws Exception {
		start(false, "item-id=259\nflight-speed=2.0", "join Op op", "Op /fly", "move Op 0 64 0 -90 0");
		assertTrue(said("Op", "flint and steel"));
		// Yaw -90 with pitch 0 gives direction (-sin(-90°), 0, cos(-90°)) = (1, 0, 0) in
		// Location.getDirection, and the test expects that scaled by flight-speed 2.0.
		pushed(2, 0, 0);
		// up is not in the file, so its default is expected to stay.
		assertEquals(0.01555, Settings.up, 0);
	}

	@Test
	public void flyTogglesOwnFlight() throws Exception {
		// Bob is not an op and Permissions is off, so his /fly is expected to change nothing and
		// send him no colored text; the bare /fly comes from the console.
		start(false, null, "join Op op", "join Bob", "Op /fly", "Bob /fly", "/fly");
		assertEquals(1, mode("Op"));
		assertTrue(said("Op", "now able to fly!"));
		assertFalse(said("Bob", "§"));
		assertEquals(1, EasyFlight.flyingPlayers.size());
		run("Op /fly");
		assertEquals(0, mode("Op"));
		assertTrue(said("Op", "now disabled to fly!"));
	}

	@Test
	public void flyNameTogglesAnotherPlayer() throws Exception {
		// Lower-case "alex" still finds Alex because Server.getPlayer lowercases names.
		start(false, null, "join Op op", "join Alex", "Op /fly alex");
		assertEquals(1, mode("Alex"));
		assertTrue(said("Op", "Alex can now fly!") && said("Alex", "now able to fly!"));
		run("Op /fly Alex", "Op /fly Nobody");
		assertEquals(0, mode("Alex"));
		assertTrue(said("Op", "disabled flying for §9Alex") && said("Alex", "now disabled to fly!"));
		assertTrue(said("Op", "No matching player found!"));
	}

	@Test
	public void movePushesModeOnePlayerBelow128() throws Exception {
		start(false, null, "join Op op", "Op /fly", "move Op 0 64 0 -90 0");
		pushed(1, 0, 0);
		run("sneak Op on", "move Op 0 64 0 0 0");
		// Yaw 0 points along z, giving direction (0, 0, 1); while sneaking, y is expected to be
		// height times up, 64 × 0.01555 = 0.9952.
		pushed(0, 64 * 0.01555, 1);
		player("Op").velocity = null;
		// Clearing velocity lets the test see that neither a move at height 128 in mode 1 nor a
		// move at 64 after a flint right click (mode 2) sets one.
		run("move Op 0 128 0 0 0", "hold Op 318", "click Op RIGHT_CLICK_AIR", "move Op 0 64 0 0 0");
		assertNull(player("Op").velocity);
	}

	@Test
	public void rightClickWithItemSwitchesMode() throws Exception {
		start(false, null, "join Op op", "Op /fly", "hold Op 318");
		// Holding 318, the default item, a right click in air is cancelled and moves Op from mode
		// 1 to 2; a block right click is cancelled too, a left click is not.
		assertTrue(cancels(Action.RIGHT_CLICK_AIR));
		assertEquals(2, mode("Op"));
		assertTrue(cancels(Action.RIGHT_CLICK_BLOCK));
		assertFalse(cancels(Action.LEFT_CLICK_AIR));
		run("hold Op 259");
		assertFalse(cancels(Action.RIGHT_CLICK_AIR));
		assertEquals(1, mode("Op"));
	}

	@Test
	public void joinFlyingWithJoinNode() throws Exception {
		// With Permissions on, the join node makes Ann join in mode 2 with an instruction naming
		// flint; the second start has no Permissions plugin, so the same grant is ignored and Ann
		// joins at 0.
		start(true, null, "grant Ann EasyFlight.fly.join", "join Ann", "join Bob");
		assertEquals(2, mode("Ann"));
		assertTrue(said("Ann", "Right click with §9flint §b"));
		assertEquals(0, mode("Bob"));
		start(false, null, "grant Ann EasyFlight.fly.join", "join Ann");
		assertEquals(0, mode("Ann"));
	}

	@Test
	public void quitStopsFlying() throws Exception {
		start(false, null, "join Op op", "Op /fly", "quit Op");
		assertTrue(EasyFlight.flyingPlayers.isEmpty());
	}

	@Test
	public void accessByNodesOrOps() throws Exception {
		start(true, null, "grant Self EasyFlight.fly.self", "grant Give EasyFlight.fly.give", "join Self", "join Give", "join Op op",
				"join Bob");
		assertEquals("true false,true true,true true,false false,", access("Self", "Give", "Op", "Bob"));
		// Without Permissions only ops get either level.
		start(false, null, "join Give", "join Op op");
		assertEquals("false false,true true,", access("Give", "Op"));
	}

	@Test
	public void multiWorldPermissionsDropsPlayerWithoutAccess() throws Exception {
		// Op gives Bob mode 1, and with multi-world-permissions on, Bob's first move is expected
		// to drop him to 0 since he has no access.
		start(false, "multi-world-permissions=true", "join Op op", "join Bob", "Op /fly Bob", "move Bob 0 64 0 0 0");
		assertEquals(0, mode("Bob"));
		assertTrue(said("Bob", "You aren't allowed to fly in this world!"));
	}
}
