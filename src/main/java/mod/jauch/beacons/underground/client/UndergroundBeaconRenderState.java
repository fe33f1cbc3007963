/*
 * Lets client code read and write an underground flag on a BeaconRenderState, which gains these
 * methods when BeaconRenderStateMixin applies this interface.
 */
package mod.jauch.beacons.underground.client;

import net.minecraft.client.renderer.blockentity.state.BeaconRenderState;

public interface UndergroundBeaconRenderState {

    boolean underground_beacon_render$isUndergroundBeacon();

    void underground_beacon_render$setUndergroundBeacon(boolean isUndergroundBeacon);

    static UndergroundBeaconRenderState get(BeaconRenderState state) {
        return (UndergroundBeaconRenderState) state;
    }
}
