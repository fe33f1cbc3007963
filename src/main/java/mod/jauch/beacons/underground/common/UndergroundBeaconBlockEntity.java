/*
 * Exposes two flags that BeaconBlockEntityMixin adds to each beacon: the lasting underground
 * result, and a found flag that only matters while a tick scans blocks.
 */
package mod.jauch.beacons.underground.common;

import net.minecraft.world.level.block.entity.BeaconBlockEntity;

public interface UndergroundBeaconBlockEntity {

    boolean underground_beacon$isUndergroundBeacon();

    void underground_beacon$setUndergroundBeacon(boolean isUndergroundBeacon);

    boolean underground_beacon$foundUndergroundBeacon();

    void underground_beacon$setFoundUndergroundBeacon(boolean foundUndergroundBeacon);

    /**
     * The cast succeeds only because the mixin makes BeaconBlockEntity implement this interface.
     */
    static UndergroundBeaconBlockEntity get(BeaconBlockEntity beacon) {
        return (UndergroundBeaconBlockEntity) beacon;
    }
}
