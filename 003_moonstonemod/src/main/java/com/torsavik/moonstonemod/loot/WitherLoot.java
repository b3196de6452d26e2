/*
 * Adds fixed and rolled drops whenever this modifier's conditions pass. Every call appends one
 * ECTOPLASMCUBE and one ABYSSCRYSTAL. A roll with bounds 0 and 1 then adds one ABYSSWATER only
 * when it comes out as 1.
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

public class WitherLoot extends LootModifier {
    public static final Codec<WitherLoot> CODEC = RecordCodecBuilder.create(inst -> codecStart(inst).apply(inst, WitherLoot::new));
    protected WitherLoot(LootItemCondition[] conditionsIn) {
        super(conditionsIn);
    }

    @Nonnull
    @NotNull
    @Override
    protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        // These two stacks are added before any roll, so every call that gets this far includes
        // them.
        generatedLoot.add(new ItemStack(InIt.ECTOPLASMCUBE.get(), 1));
        generatedLoot.add(new ItemStack(InIt.ABYSSCRYSTAL.get(), 1));
        // Only the value 1 adds the water; a 0 leaves the list with just the two fixed stacks.
        int waterRoll = Mth.m_216271_(RandomSource.m_216327_(), 0, 1);
        if(waterRoll == 1){
            generatedLoot.add(new ItemStack(InIt.ABYSSWATER.get(), 1));
        }
        return generatedLoot;
    }
    @Override
    public Codec<WitherLoot> codec() {
        return CODEC;
    }
}
