// Stand-in for Minecraft's BeaconBeamOwner.
package net.minecraft.world.level.block.entity;

public interface BeaconBeamOwner {

    class Section {
        private int height = 1;

        public void increaseHeight() {
            height++;
        }

        public int getHeight() {
            return height;
        }
    }
}
