// Stand-in for Minecraft's BeaconBlockEntity: the beam check only, in the shape BeaconBlockEntityMixin hooks into.
package net.minecraft.world.level.block.entity;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class BeaconBlockEntity implements BeaconBeamOwner {
    private List<Section> beamSections = new ArrayList<>(), checkingBeamSections;
    private int lastCheckY;

    public List<Section> getBeamSections() {
        return beamSections;
    }

    public static void tick(Level level, BlockPos pos, BlockState selfState, BeaconBlockEntity entity) {
        int x = pos.x(), y = pos.y(), z = pos.z();
        if (entity.lastCheckY < y) {
            entity.checkingBeamSections = new ArrayList<>(List.of(new Section()));
            entity.lastCheckY = y;
        }
        Section section = entity.checkingBeamSections.get(entity.checkingBeamSections.size() - 1);
        int lastSetBlock = level.getHeight(x, z);
        for (int i = 0; i < 10 && entity.lastCheckY < lastSetBlock; i++) {
            BlockState state = level.getBlockState(new BlockPos(x, entity.lastCheckY + 1, z));
            if (state.block().opaque() && !state.is(Blocks.BEDROCK)) {
                entity.checkingBeamSections.clear();
                entity.lastCheckY = lastSetBlock;
                break;
            }
            section.increaseHeight();
            entity.lastCheckY++;
        }
        if (entity.lastCheckY >= lastSetBlock) {
            entity.lastCheckY = level.getMinY() - 1;
            entity.beamSections = entity.checkingBeamSections;
        }
    }
}
