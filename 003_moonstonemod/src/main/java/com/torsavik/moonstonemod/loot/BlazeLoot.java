/*
 * Adds soul-themed and rage-themed mod items to loot that is already generated. Each call to
 * doApply draws two independent numbers. SOUL picks at most one of five soul or ectoplasm stacks
 * of differing sizes, and rageRoll picks at most one of three rage items, so a call adds zero, one
 * or two stacks.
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

public class BlazeLoot extends LootModifier {
    public static final Codec<BlazeLoot> CODEC =
            RecordCodecBuilder.create(inst ->
                    codecStart(inst).apply(inst, BlazeLoot::new)
            );
    
    /**
     * The constructor is protected, but CODEC can still use BlazeLoot::new because the reference
     * sits inside the class.
     */
    protected BlazeLoot(final LootItemCondition[] conditionsIn){
        super(conditionsIn);
    }
    
@Nonnull
@Override
    protected @NotNull ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot,
                                                          LootContext context){
        int rageRoll = Mth.m_216271_(RandomSource.m_216327_(), 0, 10);
        int SOUL = Mth.m_216271_(RandomSource.m_216327_(), 0, 30);
        
        // SOUL values 1 to 5 each map to exactly one branch. For example, 1 adds a stack of 4
        // SOUL, 4 adds 2 ECTOPLASMBALL, and 0 or anything above 5 adds nothing.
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
        // The rage checks run after the soul checks, so when both groups hit, the soul stack comes
        // first in the returned list.
        if(rageRoll == 1) {
            generatedLoot.add(new ItemStack(InIt.RAGERING.get(), 1));
        }
        if(rageRoll == 2) {
            generatedLoot.add(new ItemStack(InIt.RAGE.get(), 1));
        }
        if(rageRoll == 3) {
            generatedLoot.add(new ItemStack(InIt.RAGEHEAD.get(), 1));
        }
        return generatedLoot;
    }
    
    @Override
    public Codec<BlazeLoot> codec(){
        return CODEC;
    }
}
