/*
 * Adds one Items.f_42417_ stack when the context's LootContextParams.f_81455_ value is a Player
 * wearing the goldbook curio and a roll with bounds 1 and 2 comes up 1. Otherwise the list comes
 * back unchanged. Unlike the other modifiers here, it takes InIt from the init package.
 */
package com.torsavik.moonstonemod.Item.MSLoot;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.torsavik.moonstonemod.Handler;
import com.torsavik.moonstonemod.init.InIt;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import javax.annotation.Nonnull;

import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.common.loot.LootModifier;

import org.jetbrains.annotations.NotNull;

public class goldbook extends LootModifier {
    /**
     * Decodes only the shared loot conditions; codec() returns this instance.
     */
    public static final Codec<goldbook> CODEC = RecordCodecBuilder.create(inst -> codecStart(inst).apply(inst, goldbook::new));

    protected goldbook(LootItemCondition[] conditionsIn) {
        super(conditionsIn);
    }


    @Override
    @Nonnull
    protected @NotNull ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        if (context.m_78953_(LootContextParams.f_81455_) instanceof Player player) {
            // The curio check runs first and short-circuits, so no roll is drawn for players
            // without goldbook, and no extra stack is ever added when the context value is not a
            // Player.
            if (Handler.hasCurio(player, InIt.goldbook.get()) && Mth.m_216271_(RandomSource.m_216327_(), 1, 2) == 1) {
                generatedLoot.add(new ItemStack(Items.f_42417_, 1));
            }
        }


        return generatedLoot;
    }

    @Override
    public Codec<goldbook> codec() {
        return CODEC;
    }
}
