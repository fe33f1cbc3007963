package mod.jauch.beacons.underground;

import net.fabricmc.api.ModInitializer;
import net.minecraft.resources.Identifier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UndergroundBeacon implements ModInitializer {
	public static final String MOD_ID = "underground-beacon";

    // This logger is used to write text to the console and the log file.
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		LOGGER.info("Starting Underground Beacon");
	}

	/**
	 * Builds an identifier in this mod's namespace. For example, "underground_beacon" becomes
	 * underground-beacon:underground_beacon.
	 */
	public static Identifier id(String path) {
		return Identifier.fromNamespaceAndPath(MOD_ID, path);
	}
}
