/*
 * Adds one WHITEORB to loot that is already generated when a single draw in doApply equals 1.
 * CODEC and codec() let the modifier be built from its conditions and serialized back.
 */
package com.torsavik.moonstonemod.loot;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.torsavik.moonstonemod.init.InIt;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import javax.annotation.Nonnull;

import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.common.loot.LootModifier;

import org.jetbrains.annotations.NotNull;

public class DeepslateDiamondOre extends LootModifier {
    public static final Codec<DeepslateDiamondOre> CODEC =
            RecordCodecBuilder.create(inst ->
                    codecStart(inst).apply(inst, DeepslateDiamondOre::new)
            );
    
    /**
     * The constructor is protected, and the CODEC method reference inside this class can still
     * reach it.
     */
    protected DeepslateDiamondOre(final LootItemCondition[] conditionsIn){
        super(conditionsIn);
    }
    
@Nonnull
@Override
    protected @NotNull ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot,
                                                          LootContext context){
        // Only a TTTTT of exactly 1 adds the orb, and any other draw returns the incoming list
        // untouched.
        int TTTTT = Mth.m_216271_(RandomSource.m_216327_(), 1, 10);
        
        if(TTTTT == 1) {
            generatedLoot.add(new ItemStack(InIt.WHITEORB.get(), 1));
        }
        return generatedLoot;
    }
    
    @Override
    public Codec<DeepslateDiamondOre> codec(){
        return CODEC;
    }
}
