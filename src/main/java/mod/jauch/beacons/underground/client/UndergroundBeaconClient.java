package mod.jauch.beacons.underground.client;

import net.fabricmc.api.ClientModInitializer;

/**
 * This is the client entrypoint. It does no setup of its own.
 */
public class UndergroundBeaconClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		// This entrypoint is suitable for setting up client-specific logic, such as rendering.
	}
}
