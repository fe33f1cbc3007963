/*
 * Holds the block tag key that the beacon scan tests states against; its id comes from
 * UndergroundBeacon.id, and tag data decides which blocks belong.
 */
package mod.jauch.beacons.underground.common;

import mod.jauch.beacons.underground.UndergroundBeacon;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

import org.jetbrains.annotations.NotNull;

public class UndergroundBeaconTags {

    public static final TagKey<@NotNull Block> UNDERGROUND_BEACON = TagKey.create(BuiltInRegistries.BLOCK.key(), UndergroundBeacon.id("underground_beacon"));
}
