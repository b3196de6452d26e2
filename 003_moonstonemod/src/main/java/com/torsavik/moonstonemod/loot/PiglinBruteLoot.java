/*
 * Adds soul items and a TWISTEDYOKE to loot that is already generated. Each call makes three
 * independent draws. SOUL picks at most one of five soul or ectoplasm stacks, sadaf can add an
 * extra SOULCLOUB, and a third draw made inline can add the yoke, so one call appends up to three
 * stacks.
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

public class PiglinBruteLoot extends LootModifier {
    public static final Codec<PiglinBruteLoot> CODEC =
            RecordCodecBuilder.create(inst ->
                    codecStart(inst).apply(inst, PiglinBruteLoot::new)
            );
    
    protected PiglinBruteLoot(final LootItemCondition[] conditionsIn){
        super(conditionsIn);
    }
    
@Nonnull
@Override
    protected @NotNull ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot,
                                                          LootContext context){
        int sadaf = Mth.m_216271_(RandomSource.m_216327_(), 1, 8);//соул клабук
        // The bounds here are 0 to 10, narrower than the 0 to 30 used by BlazeLoot and
        // CreeperLoot. The same five hit values 1 to 5 therefore cover a much larger share of the
        // range here.
        int SOUL = Mth.m_216271_(RandomSource.m_216327_(), 0, 10);//соул
        if(SOUL == 1) {
            generatedLoot.add(new ItemStack(InIt.SOUL.get(), 4));
        }
        if(SOUL == 2) {
            generatedLoot.add(new ItemStack(InIt.SOULBALL.get(), 2));
        }
        if(SOUL == 3) {
            generatedLoot.add(new ItemStack(InIt.SOULCLOUB.get(), 1));
        }
        if(SOUL == 4) {
            generatedLoot.add(new ItemStack(InIt.ECTOPLASMBALL.get(), 2));
        }
        if(SOUL == 5) {
            generatedLoot.add(new ItemStack(InIt.ECTOPLASMCLOUB.get(), 1));
        }
        // This SOULCLOUB is separate from the SOUL == 3 branch, so if both match the list gains
        // two single SOULCLOUB stacks.
        if(sadaf == 1) {
            generatedLoot.add(new ItemStack(InIt.SOULCLOUB.get(), 1));
        }
        // The draw is made inline and not stored, so it is independent of the two draws above and
        // cannot be reused later in the method.
        if(Mth.m_216271_(RandomSource.m_216327_(), 0, 10) == 1) {
            generatedLoot.add(new ItemStack(InIt.TWISTEDYOKE.get(), 1));
        }
        return generatedLoot;
    }
    
    @Override
    public Codec<PiglinBruteLoot> codec(){
        return CODEC;
    }
}
