// Stand-in for Fabric API's ClientModInitializer, the mod's client entrypoint.
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
