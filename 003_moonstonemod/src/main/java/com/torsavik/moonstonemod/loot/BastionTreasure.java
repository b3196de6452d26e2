/*
 * Puts extra mod items into loot that was already generated, provided the conditions it was built
 * with pass. CODEC builds the modifier from its conditions, and codec() gives that codec back.
 * doApply draws two independent values and adds between zero and two one-item stacks.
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

public class BastionTreasure extends LootModifier {
    /**
     * The codec holds no fields beyond the conditions read by codecStart, so a loot modifier entry
     * needs only those.
     */
    public static final Codec<BastionTreasure> CODEC=
        RecordCodecBuilder.create(inst->codecStart(inst)
            .apply(inst,BastionTreasure::new));

    public BastionTreasure(final LootItemCondition[] conditionsIn){
        super(conditionsIn);
    }

@Nonnull
@Override
    protected @NotNull ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot,
                                                          LootContext context){
        int ingotRoll = Mth.m_216271_(RandomSource.m_216327_(), 0, 24);
        int twistedRoll = Mth.m_216271_(RandomSource.m_216327_(), 0, 32);
        
        // A single twistedRoll decides both twisted items, so both can never drop together: 4
        // yields TWISTEDSTONE, 1 yields TWISTEDSKULL, and other draws yield neither. ingotRoll is
        // independent and can add an INGOT alongside either.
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
    public Codec<BastionTreasure> codec(){
        return CODEC;
    }
    
}
