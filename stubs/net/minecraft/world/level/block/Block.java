// Stand-in for Minecraft's Block: its id and whether it stops a beacon's beam.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public record Block(String id, boolean opaque) {

    public BlockState defaultBlockState() {
        return new BlockState(this);
    }
}
