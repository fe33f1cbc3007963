/*
 * Changes the beacon's tick so that a block in the underground_beacon tag stops the beam scan and
 * marks the beacon. Each tick clears a per-tick found flag. Each time tick stores its local block
 * state, a tagged block sets the flag and is swapped for bedrock, and any other block clears it.
 * While the flag is set, beam sections are not grown and the loop guarded by i < 10 ends. Before
 * tick calls Level.getMinY, the found flag is copied into the lasting flag.
 */
package mod.jauch.beacons.underground.common.mixin;

import com.llamalad7.mixinextras.expression.Definition;
import com.llamalad7.mixinextras.expression.Expression;
import com.llamalad7.mixinextras.injector.ModifyExpressionValue;
import com.llamalad7.mixinextras.injector.v2.WrapWithCondition;
import com.llamalad7.mixinextras.sugar.Local;

import mod.jauch.beacons.underground.common.UndergroundBeaconBlockEntity;
import mod.jauch.beacons.underground.common.UndergroundBeaconTags;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BeaconBeamOwner;
import net.minecraft.world.level.block.entity.BeaconBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(BeaconBlockEntity.class)
public class BeaconBlockEntityMixin implements UndergroundBeaconBlockEntity {

    /**
     * Set true as soon as a tagged block is stored, then overwritten from the found flag before
     * Level.getMinY, so its value can change partway through a tick.
     */
    @Unique private boolean underground_beacon$isUndergroundBeacon = false;

    /**
     * Reflects only the most recently stored state, because every non-tagged store clears it
     * again.
     */
    @Unique private boolean underground_beacon$foundUndergroundBeaconBlock = false;
    
    @Shadow private int lastCheckY;

    /**
     * Runs at the start of every tick, so a result left from the previous tick cannot end this
     * tick's loop or block beam growth.
     */
    @Inject(
            method = "tick",
            at = @At("HEAD")
    )
    private static void resetHasInvisibleBeamStatus(
            Level level,
            BlockPos pos,
            BlockState selfState,
            BeaconBlockEntity entity,
            CallbackInfo ci
    ){
        UndergroundBeaconBlockEntity.get(entity).underground_beacon$setFoundUndergroundBeacon(false);
    }

    /**
     * Example: a tagged state comes back as bedrock, sets both flags true and copies lastSetBlock
     * into lastCheckY, while a stone state comes back unchanged and only clears the found flag.
     */
    @ModifyVariable(
            method = "tick",
            at = @At("STORE"),
            name = "state"
    )
    private static BlockState findIfBlockTurnsBeamInvisible(
            BlockState state,
            @Local(argsOnly = true, name = "entity") BeaconBlockEntity entity,
            @Local(name = "lastSetBlock") int lastSetBlock
    ) {
        UndergroundBeaconBlockEntity ubbe = UndergroundBeaconBlockEntity.get(entity);
        if (state.is(UndergroundBeaconTags.UNDERGROUND_BEACON)) {
            // The cast goes through Object because javac rejects a direct cast between unrelated
            // types. At run time the mixin is merged into BeaconBlockEntity, so the cast works and
            // reaches the shadowed lastCheckY.
            BeaconBlockEntityMixin bbe = (BeaconBlockEntityMixin) (Object) entity;
            assert bbe != null;
            bbe.lastCheckY = lastSetBlock;
            ubbe.underground_beacon$setUndergroundBeacon(true);
            ubbe.underground_beacon$setFoundUndergroundBeacon(true);
            // Let the beam logic treat the tagged block as bedrock, which does not clear the beam
            return Blocks.BEDROCK.defaultBlockState();
        } else {
            ubbe.underground_beacon$setFoundUndergroundBeacon(false);
            return state;
        }
    }

    /**
     * While the found flag is set, the call to increaseHeight on the current section is skipped,
     * so the tagged block adds no height.
     */
    @WrapWithCondition(
            method = "tick",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/world/level/block/entity/BeaconBeamOwner$Section;increaseHeight()V"
            )
    )
    private static boolean onlyIfNotUndergroundBeacon(
            BeaconBeamOwner.Section lastBeamSection,
            @Local(argsOnly = true, name = "entity") BeaconBlockEntity entity
    ) {
        return !UndergroundBeaconBlockEntity.get(entity).underground_beacon$foundUndergroundBeacon();
    }

    @ModifyExpressionValue(
            method = "tick",
            at = @At(value = "MIXINEXTRAS:EXPRESSION")
    )
    @Definition(id = "i", local = @Local(type = int.class, ordinal = 4))
    @Expression("i < 10")
    private static boolean keepIterating(
            boolean original,
            @Local(argsOnly = true, name = "entity") BeaconBlockEntity entity
    ) {
        return original && !UndergroundBeaconBlockEntity.get(entity).underground_beacon$foundUndergroundBeacon();
    }

    /**
     * Runs just before tick calls Level.getMinY. The beacon stays marked only if the last stored
     * state was tagged, and is unmarked otherwise.
     */
    @Inject(
            method = "tick",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/world/level/Level;getMinY()I"
            )
    )
    private static void onFinishedCheckingPath(
            Level level,
            BlockPos pos,
            BlockState selfState,
            BeaconBlockEntity entity,
            CallbackInfo ci
    ) {
        UndergroundBeaconBlockEntity ubbe = UndergroundBeaconBlockEntity.get(entity);
        ubbe.underground_beacon$setUndergroundBeacon(ubbe.underground_beacon$foundUndergroundBeacon());
    }

    @Override
    public boolean underground_beacon$isUndergroundBeacon() {
        return underground_beacon$isUndergroundBeacon;
    }

    @Override
    public void underground_beacon$setUndergroundBeacon(boolean isUndergroundBeacon) {
        this.underground_beacon$isUndergroundBeacon = isUndergroundBeacon;
    }

    @Override
    public boolean underground_beacon$foundUndergroundBeacon() {
        return underground_beacon$foundUndergroundBeaconBlock;
    }

    @Override
    public void underground_beacon$setFoundUndergroundBeacon(boolean foundUndergroundBeacon) {
        underground_beacon$foundUndergroundBeaconBlock = foundUndergroundBeacon;
    }
}
