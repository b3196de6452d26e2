/*
 * Appends rare mod items to generated loot from two independent rolls. CODEC builds the modifier
 * from its conditions through codecStart, and doApply adds at most one INGOT and at most one
 * twisted item to generatedLoot before returning the same list.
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

public class BastionBridge extends LootModifier {
    public static final Codec<BastionBridge> CODEC = RecordCodecBuilder.create(inst -> codecStart(inst).apply(inst, BastionBridge::new));

    public BastionBridge(LootItemCondition[] conditionsIn) {
        super(conditionsIn);
    }

    @Nonnull
    @NotNull
    @Override
    protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        // ingotRoll has bounds 0 and 24, and only 5 adds an INGOT; twistedRoll has bounds 0 and
        // 32.
        int ingotRoll = Mth.m_216271_(RandomSource.m_216327_(), 0, 24);
        int twistedRoll = Mth.m_216271_(RandomSource.m_216327_(), 0, 32);
        // TWISTEDSTONE needs 4 and TWISTEDSKULL needs 1 from the same twistedRoll, so one call
        // never yields both; the order of the checks only decides where each stack lands relative
        // to the INGOT.
        if (twistedRoll == 4) {
            generatedLoot.add(new ItemStack((ItemLike) InIt.TWISTEDSTONE.get(), 1));
        }
        if (ingotRoll == 5) {
            generatedLoot.add(new ItemStack((ItemLike) InIt.INGOT.get(), 1));
        }
        if (twistedRoll == 1) {
            generatedLoot.add(new ItemStack((ItemLike) InIt.TWISTEDSKULL.get(), 1));
        }
        return generatedLoot;
    }

    @Override
    public Codec<BastionBridge> codec() {
        return CODEC;
    }
}
