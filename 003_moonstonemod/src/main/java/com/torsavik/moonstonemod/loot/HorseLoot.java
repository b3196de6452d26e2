/*
 * Adds one WOODENHORSESHOE to loot that is already generated when a single draw matches. CODEC
 * builds the modifier from its conditions array, and codec() returns it for serialization.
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

public class HorseLoot extends LootModifier {
    public static final Codec<HorseLoot> CODEC =
            RecordCodecBuilder.create(inst ->
                    codecStart(inst).apply(inst, HorseLoot::new)
            );
    
    /**
     * The constructor is protected, but the class's own CODEC can still call it through
     * HorseLoot::new.
     */
    protected HorseLoot(final LootItemCondition[] conditionsIn){
        super(conditionsIn);
    }
    
@Nonnull
@Override
    protected @NotNull ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot,
                                                          LootContext context){
        int input2 = Mth.m_216271_(RandomSource.m_216327_(), 1, 7);
        // The hit value is 2, not the lower bound 1. Only a draw of exactly 2 adds the horseshoe,
        // and 1 or 3 upward add nothing.
        if(input2 == 2) {
            generatedLoot.add(new ItemStack(InIt.WOODENHORSESHOE.get(), 1));
        }
        return generatedLoot;
    }
    
    @Override
    public Codec<HorseLoot> codec(){
        return CODEC;
    }
}
