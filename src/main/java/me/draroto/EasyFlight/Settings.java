package me.draroto.EasyFlight;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Properties;

/**
 * 
 * Settings class for EasyFlight plugin
 * 
 */
public class Settings {

	// Values loaded from the config file
	static Integer item = 318;
	static double up;
	static double FlightSpeed;
	static boolean multyWorldP;

	/**
	 * Load Settings from config file
	 * 
	 */
	public static void loadMain() {
		File file = EasyFlight.config;

		// Properties
		Properties pro = new Properties();
		try (FileInputStream in = new FileInputStream(file)) {
			pro.load(in);

			// These defaults match the values createConfig writes, so a missing key behaves like a
			// fresh file.
			String strItem = pro.getProperty("item-id", "318");
			// A non-numeric value throws NumberFormatException, which the catch below does not
			// handle.
			item = Integer.parseInt(strItem);

			// And up-amount obviously
			String strUp = pro.getProperty("up-amount", "0.01555");
			up = Double.parseDouble(strUp);

			// Flight speed
			String strFlightSpeed = pro.getProperty("flight-speed", "1.0");
			FlightSpeed = Double.parseDouble(strFlightSpeed);
			
			// Multiple world perms?
			String strMultyWorldP = pro.getProperty("multi-world-permissions", "false");
			// Any value other than "true", ignoring case, gives false.
			multyWorldP = Boolean.parseBoolean(strMultyWorldP);
			
		} catch (IOException e) {
			// On read failure the fields keep their prior values: on first load item stays 318
			// and the doubles stay 0.
			System.out.println(e.getMessage());
		}

	}

	/**
	 * Create Config file
	 * 
	 */
	public static void createConfig(File config) {
		try {
			// FileWriter replaces any existing file at this path.
			BufferedWriter out = new BufferedWriter(new FileWriter(config));
			out.write("#Config file for Easy flight");
			out.newLine();
			out.write("####");
			out.newLine();
			out.write("#The config generated on first run is the default config,");
			out.newLine();
			out.write("#These values are working fine (for me), you want faster than use higher values.");
			out.newLine();
			out.write("#BUT if you go to fast, the chunks can't render fast enough and you'll get lag!");
			out.newLine();
			out.write("#The default item is 318 = Flint. You can change it, but it must be a item, Block will not work!");
			out.newLine();
			out.write("####");
			out.newLine();
			// Keys and values must stay in step with the names and defaults in loadMain.
			out.write("item-id=318");
			out.newLine();
			out.write("flight-speed=1.0");
			out.newLine();
			out.write("up-amount=0.01555");
			out.newLine();
			out.write("multi-world-permissions=false");

			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}
}
