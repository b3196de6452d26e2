/*
 * Appends rare mod items to loot that is already generated when the modifier's conditions hold.
 * CODEC is built from the conditions alone and codec() hands it back. doApply makes two separate
 * draws per call and can add at most two single-item stacks.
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

public class BastionOther extends LootModifier {
    /**
     * Decoding needs nothing beyond the conditions array, because codecStart supplies that field
     * and the constructor takes only it.
     */
    public static final Codec<BastionOther> CODEC=
        RecordCodecBuilder.create(inst->codecStart(inst)
            .apply(inst,BastionOther::new));

    public BastionOther(final LootItemCondition[] conditionsIn){
        super(conditionsIn);
    }

@Nonnull
@Override
    protected @NotNull ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot,
                                                          LootContext context){
        int ingotRoll = Mth.m_216271_(RandomSource.m_216327_(), 0, 24);
        int twistedRoll = Mth.m_216271_(RandomSource.m_216327_(), 0, 32);
        
        // twistedRoll drives both the stone and the skull branch, so they exclude each other: 4
        // adds TWISTEDSTONE, 1 adds TWISTEDSKULL, and every other value adds nothing from this
        // pair.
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
    public Codec<BastionOther> codec(){
        return CODEC;
    }
    
}
