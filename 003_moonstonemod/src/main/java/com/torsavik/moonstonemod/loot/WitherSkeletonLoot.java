/*
 * Adds soul-type drops and a TWISTEDBADGE to loot whenever this modifier's conditions pass. Each
 * call makes two separate rolls with bounds 0 and 20. The first selects at most one of five soul
 * stacks, and the second decides the badge, so one call adds zero, one or two stacks.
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

public class WitherSkeletonLoot extends LootModifier {
    public static final Codec<WitherSkeletonLoot> CODEC = RecordCodecBuilder.create(inst -> codecStart(inst).apply(inst, WitherSkeletonLoot::new));
    protected WitherSkeletonLoot(LootItemCondition[] conditionsIn) {
        super(conditionsIn);
    }

    @Nonnull
    @NotNull
    @Override
    protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        // Values 1 to 5 choose SOUL x4, SOULBALL x2, SOULCLOUB x1, ECTOPLASMBALL x2 or
        // ECTOPLASMCLOUB x1; 0 and values above 5 add nothing.
        int soulRoll = Mth.m_216271_(RandomSource.m_216327_(), 0, 20);
        if(soulRoll == 1) {
            generatedLoot.add(new ItemStack(InIt.SOUL.get(), 4));
        }
        if(soulRoll == 2) {
            generatedLoot.add(new ItemStack(InIt.SOULBALL.get(), 2));
        }
        if(soulRoll == 3) {
            generatedLoot.add(new ItemStack(InIt.SOULCLOUB.get(), 1));
        }
        if(soulRoll == 4) {
            generatedLoot.add(new ItemStack(InIt.ECTOPLASMBALL.get(), 2));
        }
        if(soulRoll == 5) {
            generatedLoot.add(new ItemStack(InIt.ECTOPLASMCLOUB.get(), 1));
        }
        // This roll is drawn after the soul checks but doesn't depend on them; for example,
        // soulRoll 2 with badgeRoll 1 gives two SOULBALL and one TWISTEDBADGE.
        int badgeRoll = Mth.m_216271_(RandomSource.m_216327_(), 0, 20);
        if(badgeRoll == 1){
            generatedLoot.add(new ItemStack(InIt.TWISTEDBADGE.get(), 1));
        }
        return generatedLoot;
    }
    /**
     * Must return this class's CODEC so that Forge can serialize the modifier.
     */
    @Override
    public Codec<WitherSkeletonLoot> codec() {
        return CODEC;
    }

}
