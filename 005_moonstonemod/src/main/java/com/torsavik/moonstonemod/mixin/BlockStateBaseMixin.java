/*
 * Injects at the return of BlockStateBase.getCollisionShape and may replace the shape it produced
 * when the query comes from a living entity carrying certain curios. For each such curio found by
 * Handler.hasCurio, it builds a box from the block's fluid state, tests that box shifted down by
 * one block, and on success merges the box into the current return value. The two curio checks run
 * one after the other, so the second merges into whatever the first already set.
 */
package com.torsavik.moonstonemod.mixin;

import com.torsavik.moonstonemod.Handler;
import com.torsavik.moonstonemod.init.Items;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.EntityCollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(BlockBehaviour.BlockStateBase.class)
public abstract class BlockStateBaseMixin {
    @Shadow
    public abstract FluidState m_60819_();

    // Lets entities wearing certain curios stand on top of fluids
    @Inject(
            at = @At("RETURN"),
            method = "getCollisionShape(Lnet/minecraft/world/level/BlockGetter;Lnet/minecraft/core/BlockPos;Lnet/minecraft/world/phys/shapes/CollisionContext;)Lnet/minecraft/world/phys/shapes/VoxelShape;",
            cancellable = true
    )
    private void addFluidCollision(BlockGetter blockGetter, BlockPos blockPos, CollisionContext collisionContext, CallbackInfoReturnable<VoxelShape> callbackInfoReturnable) {
        FluidState fluidState = this.m_60819_();
        // Only entity-backed contexts reach the curio checks; other contexts keep the original
        // shape.
        if(collisionContext instanceof EntityCollisionContext entityCollisionContext) {
            Entity entitycollision=entityCollisionContext.m_193113_();
            if(entitycollision instanceof LivingEntity entity) {
                if (Handler.hasCurio(entity,Items.ambush.get())) {
                    double stepHeight=1;
                    // The box spans x and z from 0 to 1 and y from 0 to the value m_76155_ gives
                    // for this position.
                    VoxelShape voxelShape2 = Shapes.m_83048_(0.0, 0.0, 0.0, 1.0, (double)fluidState.m_76155_(blockGetter, blockPos), 1.0);
                    // The box moved down by stepHeight, e.g. y 0..0.9 becomes -1..-0.1, is passed
                    // to m_6513_. Setting the return value depends on cancellable = true.
                    if(collisionContext.m_6513_(voxelShape2.m_83216_(0.0, - stepHeight, 0.0), blockPos, false)) {
                        callbackInfoReturnable.setReturnValue(Shapes.m_83110_(voxelShape2, callbackInfoReturnable.getReturnValue()));
                    }
                }
                if (Handler.hasCurio(entity,Items.evilcandle.get())) {
                    // Unlike the ambush branch, this one also requires m_192917_ to accept
                    // Fluids.f_76195_.
                    if(fluidState.m_192917_(Fluids.f_76195_)) {
                        double stepHeight=1;
                        VoxelShape voxelShape2 = Shapes.m_83048_(0.0, 0.0, 0.0, 1.0, (double)fluidState.m_76155_(blockGetter, blockPos), 1.0);
                        if (collisionContext.m_6513_(voxelShape2.m_83216_(0.0, -stepHeight, 0.0), blockPos, false)) {

                            // getReturnValue here includes any shape merged by the ambush branch.
                            callbackInfoReturnable.setReturnValue(Shapes.m_83110_(voxelShape2, callbackInfoReturnable.getReturnValue()));
                        }
                    }
                }
            }
        }
    }
}
