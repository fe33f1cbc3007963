// Stand-in for Minecraft's BeaconRenderState, the target of the client's render-state mixin.
package net.minecraft.client.renderer.blockentity.state;

public class BeaconRenderState {
}
