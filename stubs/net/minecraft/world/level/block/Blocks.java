// Stand-in for Minecraft's Blocks: the few that the game stand-in places.
package net.minecraft.world.level.block;

public class Blocks {
    public static final Block AIR = new Block("minecraft:air", false), GLASS = new Block("minecraft:glass", false),
            DIRT = new Block("minecraft:dirt", true), STONE = new Block("minecraft:stone", true),
            DEEPSLATE = new Block("minecraft:deepslate", true),
            BEDROCK = new Block("minecraft:bedrock", true), BEACON = new Block("minecraft:beacon", false);
}
