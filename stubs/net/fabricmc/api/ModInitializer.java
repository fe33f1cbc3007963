// Stand-in for Fabric API's ModInitializer, the mod's main entrypoint.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
