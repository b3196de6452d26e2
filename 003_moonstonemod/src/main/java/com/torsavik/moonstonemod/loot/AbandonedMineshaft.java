/*
 * Adds extra mod items to a loot list once Forge's global loot modifier conditions pass, using
 * three independent rolls. CODEC builds instances from the conditions that codecStart reads, and
 * codec() returns it so Forge can load the modifier from data. doApply then appends at most one
 * stone, one item and one soul-type stack to generatedLoot and returns that same list.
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
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.common.loot.LootModifier;

import org.jetbrains.annotations.NotNull;

public class AbandonedMineshaft extends LootModifier {
    /**
     * codecStart supplies only the conditions field, so the constructor below takes just that
     * array.
     */
    public static final Codec<AbandonedMineshaft> CODEC = RecordCodecBuilder.create(inst -> codecStart(inst).apply(inst, AbandonedMineshaft::new));

    protected AbandonedMineshaft(LootItemCondition[] conditionsIn) {
        super(conditionsIn);
    }

    @Nonnull
    @NotNull
    @Override
    protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        // Each roll uses a fresh RandomSource.m_216327_() and its own bounds; every branch in a
        // group compares the same roll to a different value, so each group adds one stack or none.
        int stoneRoll = Mth.m_216271_(RandomSource.m_216327_(), 1, 10);
        int soulRoll = Mth.m_216271_(RandomSource.m_216327_(), 0, 10);
        int itemRoll = Mth.m_216271_(RandomSource.m_216327_(), 1, 35);

        // Only values 1 to 4 add a stone, so 6 of the ten integers from 1 to 10 add nothing.
        if (stoneRoll == 1) {
            generatedLoot.add(new ItemStack((ItemLike) InIt.EYESTONE.get(), 1));
        }
        if (stoneRoll == 2) {
            generatedLoot.add(new ItemStack((ItemLike) InIt.AHEALTHSTONE.get(), 1));
        }
        if (stoneRoll == 3) {
            generatedLoot.add(new ItemStack((ItemLike) InIt.HEALTHSTONE.get(), 1));
        }
        if (stoneRoll == 4) {
            generatedLoot.add(new ItemStack((ItemLike) InIt.NATURALGRASSSTONE.get(), 1));
        }


        // Values 1 to 13 each map to one item; any other value within the bounds 1 and 35, e.g.
        // 20, adds nothing from this group.
        if (itemRoll == 1) {
            generatedLoot.add(new ItemStack((ItemLike) InIt.MOONSTONE.get(), 1));
        }
        if (itemRoll == 2) {
            generatedLoot.add(new ItemStack((ItemLike) InIt.BADGEOFTHEDEAD.get(), 1));
        }
        if (itemRoll == 3) {
            generatedLoot.add(new ItemStack((ItemLike) InIt.GREEDYCRYSTAL.get(), 1));
        }
        if (itemRoll == 4) {
            generatedLoot.add(new ItemStack((ItemLike) InIt.MUGPLUS.get(), 1));
        }
        if (itemRoll == 5) {
            generatedLoot.add(new ItemStack((ItemLike) InIt.BATTERY.get(), 1));
        }
        if (itemRoll == 6) {
            generatedLoot.add(new ItemStack((ItemLike) InIt.CLOUB.get(), 1));
        }
        if (itemRoll == 7) {
            generatedLoot.add(new ItemStack((ItemLike) InIt.CRUSTALEYE.get(), 1));
        }
        if (itemRoll == 8) {
            generatedLoot.add(new ItemStack((ItemLike) InIt.NANOROBOT.get(), 1));
        }
        if (itemRoll == 9) {
            generatedLoot.add(new ItemStack((ItemLike) InIt.NANOSYMBIOSIS.get(), 1));
        }
        if (itemRoll == 10) {
            generatedLoot.add(new ItemStack((ItemLike) InIt.TITANSTONE.get(), 1));
        }
        if (itemRoll == 11) {
            generatedLoot.add(new ItemStack((ItemLike) InIt.TREASURE.get(), 1));
        }
        if (itemRoll == 12) {
            generatedLoot.add(new ItemStack((ItemLike) InIt.WARCRYSTAL.get(), 1));
        }
        if (itemRoll == 13) {
            generatedLoot.add(new ItemStack((ItemLike) InIt.ZOMBIEEYE.get(), 1));
        }

        // The bounds of soulRoll include 0; the values 0 and 6 to 10 add nothing, and stack sizes
        // differ: 4 SOUL, 2 SOULBALL or 2 ECTOPLASMBALL, otherwise 1.
        if (soulRoll == 1) {
            generatedLoot.add(new ItemStack((ItemLike) InIt.SOUL.get(), 4));
        }
        if (soulRoll == 2) {
            generatedLoot.add(new ItemStack((ItemLike) InIt.SOULBALL.get(), 2));
        }
        if (soulRoll == 3) {
            generatedLoot.add(new ItemStack((ItemLike) InIt.SOULCLOUB.get(), 1));
        }
        if (soulRoll == 4) {
            generatedLoot.add(new ItemStack((ItemLike) InIt.ECTOPLASMBALL.get(), 2));
        }
        if (soulRoll == 5) {
            generatedLoot.add(new ItemStack((ItemLike) InIt.ECTOPLASMCLOUB.get(), 1));
        }
        // The incoming list is changed in place and returned, so loot generated before this
        // modifier stays ahead of the added stacks.
        return generatedLoot;
    }

    @Override
    public Codec<AbandonedMineshaft> codec() {
        // Returning the shared CODEC lets Forge write this modifier in the same form it was read.
        return CODEC;
    }
}
