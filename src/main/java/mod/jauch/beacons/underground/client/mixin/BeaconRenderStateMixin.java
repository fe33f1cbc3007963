/*
 * Adds the interface to BeaconRenderState, backing both methods with one field so each render
 * state carries its own flag.
 */
package mod.jauch.beacons.underground.client.mixin;

import mod.jauch.beacons.underground.client.UndergroundBeaconRenderState;

import net.minecraft.client.renderer.blockentity.state.BeaconRenderState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(BeaconRenderState.class)
public class BeaconRenderStateMixin implements UndergroundBeaconRenderState {

    /**
     * Unique keeps the name from clashing with other mixins; as a plain boolean it reads false
     * until the setter runs.
     */
    @Unique private boolean underground_beacon_render$isUndergroundBeacon;

    @Override
    public boolean underground_beacon_render$isUndergroundBeacon() {
        return underground_beacon_render$isUndergroundBeacon;
    }

    @Override
    public void underground_beacon_render$setUndergroundBeacon(boolean isUndergroundBeacon) {
        this.underground_beacon_render$isUndergroundBeacon = isUndergroundBeacon;
    }
}
