// Stand-in for Minecraft's BuiltInRegistries: only the block registry's key.
package net.minecraft.core.registries;

import net.minecraft.resources.Identifier;

public record BuiltInRegistries(Identifier key) {
    public static final BuiltInRegistries BLOCK = new BuiltInRegistries(Identifier.fromNamespaceAndPath("minecraft", "block"));
}
