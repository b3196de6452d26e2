/*
 * Appends one FLY item to loot that is already generated when a single draw in doApply equals 1.
 * CODEC and codec() let the modifier be built and serialized from its conditions alone.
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

public class Bee extends LootModifier {
    public static final Codec<Bee> CODEC =
        RecordCodecBuilder.create(inst ->
            codecStart(inst).apply(inst, Bee::new)
        );

    public Bee(final LootItemCondition[] conditionsIn){
        super(conditionsIn);
    }

@Nonnull
@Override
    protected @NotNull ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot,
                                                          LootContext context){
        // These bounds start at 1, unlike the 0-based rolls used elsewhere in this package. The
        // drop fires only on the lowest possible value, and any other draw returns the list
        // unchanged.
        int flyRoll = Mth.m_216271_(RandomSource.m_216327_(), 1, 10);
        if( flyRoll == 1)
            generatedLoot.add(new ItemStack(InIt.FLY.get(),1));
        return generatedLoot;
    }

    @Override
    public Codec<Bee> codec(){
        return CODEC;
    }

}
