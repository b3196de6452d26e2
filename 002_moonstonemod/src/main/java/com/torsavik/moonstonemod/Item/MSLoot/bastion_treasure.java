/*
 * Appends one twstone to every loot list it runs on, then uses two independent rolls. rockRoll,
 * with bounds 1 and 3, adds a twistedrock on 1. yokeRoll, with bounds 1 and 7, adds twistedyoke on
 * 1 or twistedhand on 2, so those two never appear together.
 */
package com.torsavik.moonstonemod.Item.MSLoot;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.torsavik.moonstonemod.Item.InIt;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import javax.annotation.Nonnull;

import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.common.loot.LootModifier;

import org.jetbrains.annotations.NotNull;

public class bastion_treasure extends LootModifier {
    /**
     * Carries only the shared loot conditions into the constructor; codec() returns it.
     */
    public static final Codec<bastion_treasure> CODEC = RecordCodecBuilder.create(inst -> codecStart(inst).apply(inst, bastion_treasure::new));

    protected bastion_treasure(LootItemCondition[] conditionsIn) {
        super(conditionsIn);
    }


    @Override
    @Nonnull
    protected @NotNull ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        // Both rolls are drawn before any item is added, whatever their results. rockRoll 1 with
        // yokeRoll 2 yields twstone, twistedrock and twistedhand, while a yokeRoll of 3 to 7 adds
        // nothing from that pair.
        int rockRoll = Mth.m_216271_(RandomSource.m_216327_(), 1, 3);
        int yokeRoll = Mth.m_216271_(RandomSource.m_216327_(), 1, 7);
        generatedLoot.add(new ItemStack((InIt.twstone.get()), 1));
        if (rockRoll == 1){
            generatedLoot.add(new ItemStack((InIt.twistedrock.get()), 1));
        }
        if (yokeRoll == 1){
            generatedLoot.add(new ItemStack((InIt.twistedyoke.get()), 1));
        }
        if (yokeRoll == 2){
            generatedLoot.add(new ItemStack((InIt.twistedhand.get()), 1));
        }
        return generatedLoot;
    }

    @Override
    public Codec<bastion_treasure> codec() {
        return CODEC;
    }
}
