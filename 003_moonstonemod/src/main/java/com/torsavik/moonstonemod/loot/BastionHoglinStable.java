/*
 * Adds rare mod items to loot that has already been generated, once the conditions passed in at
 * construction hold. CODEC rebuilds the modifier from its conditions array and codec() returns it.
 * On each call, doApply draws two independent numbers and appends up to two one-item stacks to the
 * incoming list.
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

public class BastionHoglinStable extends LootModifier {
    /**
     * Only the shared conditions are read through codecStart, so the serialized form carries no
     * settings of its own.
     */
    public static final Codec<BastionHoglinStable> CODEC=
        RecordCodecBuilder.create(inst->codecStart(inst)
            .apply(inst,BastionHoglinStable::new));

    public BastionHoglinStable(final LootItemCondition[] conditionsIn){
        super(conditionsIn);
    }

@Nonnull
@Override
    protected @NotNull ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot,
                                                          LootContext context){
        int ingotRoll = Mth.m_216271_(RandomSource.m_216327_(), 0, 24);
        int twistedRoll = Mth.m_216271_(RandomSource.m_216327_(), 0, 32);
        
        // The stone and the skull both test twistedRoll, so one call can add at most one of them:
        // a draw of 4 gives TWISTEDSTONE, 1 gives TWISTEDSKULL, and any other value gives neither.
        if(twistedRoll == 4) {
            generatedLoot.add(new ItemStack(InIt.TWISTEDSTONE.get(), 1));
        }
        if(ingotRoll == 5) {
            generatedLoot.add(new ItemStack(InIt.INGOT.get(), 1));
        }
        if(twistedRoll == 1) {
            generatedLoot.add(new ItemStack(InIt.TWISTEDSKULL.get(), 1));
        }
        return generatedLoot;
    }
    
    @Override
    public Codec<BastionHoglinStable> codec(){
        return CODEC;
    }
    
}
