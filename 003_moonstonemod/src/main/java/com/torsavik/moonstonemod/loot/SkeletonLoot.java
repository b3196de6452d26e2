/*
 * Appends soul-related drops and a badge to loot whenever this modifier's conditions pass. doApply
 * draws all of its rolls first and then tests each one against a single value, so one call can add
 * several stacks. The soul roll picks at most one of six stacks. Four other rolls each gate a
 * single item, and the badge has its own roll.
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

public class SkeletonLoot extends LootModifier {

    public static final Codec<SkeletonLoot> CODEC = RecordCodecBuilder.create(inst -> codecStart(inst).apply(inst, SkeletonLoot::new));
    protected SkeletonLoot(LootItemCondition[] conditionsIn) {
        super(conditionsIn);
    }

    @Nonnull
    @NotNull
    @Override
    protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        Mth.m_216271_(RandomSource.m_216327_(), 0, 40);
        // Every roll is drawn before any check and tested on its own, so drops can repeat; for
        // example, soulRoll 6 with pureSoulRoll 1 gives two PURESOUL stacks, and soulRoll 3 with
        // soulCloudRoll 1 gives two SOULCLOUB.
        int badgeRoll = Mth.m_216271_(RandomSource.m_216327_(), 0, 20);
        int soulCloudRoll = Mth.m_216271_(RandomSource.m_216327_(), 1, 8);
        int pureSoulRoll = Mth.m_216271_(RandomSource.m_216327_(), 1, 10);
        int ectoBallRoll = Mth.m_216271_(RandomSource.m_216327_(), 1, 10);
        int ectoCloudRoll = Mth.m_216271_(RandomSource.m_216327_(), 0, 25);
        int soulRoll = Mth.m_216271_(RandomSource.m_216327_(), 0, 30);
        Mth.m_216271_(RandomSource.m_216327_(), 1, 100);

        // This table matches the one in the dungeon and zombie modifiers, plus PURESOUL at 6;
        // values of 7 and above add nothing.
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
        if(soulRoll == 6) {
            generatedLoot.add(new ItemStack(InIt.PURESOUL.get(), 1));
        }
        if (ectoCloudRoll == 1){
            generatedLoot.add(new ItemStack(InIt.ECTOPLASMCLOUB.get(), 1));
        }
        // Only the value 2 adds an ECTOPLASMBALL here, and it adds one, not the two that the soul
        // table gives.
        if (ectoBallRoll == 2){
            generatedLoot.add(new ItemStack(InIt.ECTOPLASMBALL.get(), 1));
        }
        if (pureSoulRoll == 1){
            generatedLoot.add(new ItemStack(InIt.PURESOUL.get(), 1));
        }
        if (soulCloudRoll == 1){
            generatedLoot.add(new ItemStack(InIt.SOULCLOUB.get(), 1));
        }
        // badgeRoll is drawn with bounds 0 and 20, and only the value 1 gives the badge.
        if(badgeRoll == 1){
            generatedLoot.add(new ItemStack(InIt.BADGEOFTHEDEAD.get(), 1));
        }
        return generatedLoot;
    }

    @Override
    public Codec<SkeletonLoot> codec() {
        return CODEC;
    }
}
