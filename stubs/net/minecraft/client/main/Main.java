// Stand-in for the Minecraft game: a beacon at y=64, the named blocks stacked above it, 20 ticks, then its beam.
package net.minecraft.client.main;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BeaconBeamOwner.Section;
import net.minecraft.world.level.block.entity.BeaconBlockEntity;

public class Main {

    public static void main(String[] args) throws ReflectiveOperationException {
        Level level = new Level();
        BlockPos pos = new BlockPos(0, 64, 0);
        level.setBlock(pos, Blocks.BEACON.defaultBlockState());
        for (int i = 0; i < args.length; i++) {
            level.setBlock(new BlockPos(0, 65 + i, 0), ((Block) Blocks.class.getField(args[i].toUpperCase()).get(null)).defaultBlockState());
        }
        BeaconBlockEntity beacon = new BeaconBlockEntity();
        for (int tick = 0; tick < 20; tick++) BeaconBlockEntity.tick(level, pos, level.getBlockState(pos), beacon);
        int height = beacon.getBeamSections().stream().mapToInt(Section::getHeight).sum();
        System.out.println("Beacon beam: " + (height > 0 ? height + " blocks" : "none"));
    }
}
