/*
 * Adds at most one of five mod items to loot whenever this modifier's conditions pass. Each call
 * makes a single roll with bounds 0 and 40. Values 1 to 5 pick STONE, DEERBADGE, GLOVE, CONTRACT
 * or DOLL as a stack of one, and every other value leaves the list as it was.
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

public class piglin_bartering extends LootModifier {
    public static final Codec<piglin_bartering> CODEC = RecordCodecBuilder.create(inst -> codecStart(inst).apply(inst, piglin_bartering::new));
    protected piglin_bartering(LootItemCondition[] conditionsIn) {
        super(conditionsIn);
    }

    @Nonnull
    @NotNull
    @Override
    protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        // The five branches test the same value against different constants, so only one can
        // match; for example, a roll of 3 adds a GLOVE and nothing else.
        int barterRoll = Mth.m_216271_(RandomSource.m_216327_(), 0, 40);
        if(barterRoll == 1){
            generatedLoot.add(new ItemStack(InIt.STONE.get(), 1));
        }
        if(barterRoll == 2){
            generatedLoot.add(new ItemStack(InIt.DEERBADGE.get(), 1));
        }
        if(barterRoll == 3){
            generatedLoot.add(new ItemStack(InIt.GLOVE.get(), 1));
        }
        if(barterRoll == 4){
            generatedLoot.add(new ItemStack(InIt.CONTRACT.get(), 1));
        }
        if(barterRoll == 5){
            generatedLoot.add(new ItemStack(InIt.DOLL.get(), 1));
        }
        return generatedLoot;
    }
    /**
     * Returns this class's own CODEC so that Forge can serialize the modifier.
     */
    @Override
    public Codec<piglin_bartering> codec() {
        return CODEC;
    }
}
