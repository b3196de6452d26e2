/*
 * Appends extra mod items to generated loot using five independent rolls: a charm, a stone, an
 * item, a soul-type stack and a fear item. CODEC reads only the shared conditions through
 * codecStart and passes them to the public constructor, and codec() hands it back to Forge.
 * doApply appends to generatedLoot in place and returns it. Each roll picks at most one stack, so
 * one call adds between zero and five stacks.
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

public class AncientCity extends LootModifier {
    public static final Codec<AncientCity> CODEC = RecordCodecBuilder.create(inst -> codecStart(inst).apply(inst, AncientCity::new));

    public AncientCity(LootItemCondition[] conditionsIn) {
        super(conditionsIn);
    }

    @Nonnull
    @NotNull
    @Override
    protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        // Four rolls are drawn here, each from its own RandomSource.m_216327_(); soulRoll is drawn
        // later but is just as independent of them.
        int fearRoll = Mth.m_216271_(RandomSource.m_216327_(), 0, 30);
        int stoneRoll = Mth.m_216271_(RandomSource.m_216327_(), 1, 15);
        int itemRoll = Mth.m_216271_(RandomSource.m_216327_(), 1, 42);
        int charmRoll = Mth.m_216271_(RandomSource.m_216327_(), 1, 66);

        // Only the value 2 within the bounds 1 and 66 adds the charm, which is one of 66 integers.
        if (charmRoll == 2) {
            generatedLoot.add(new ItemStack((ItemLike) InIt.NIGHTMARECHARM.get(), 1));
        }
        // stoneRoll reaches 15 here, but still only 1 to 4 give a stone, so 11 of the 15 integers
        // add nothing.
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


        // Values 1 to 21 each map to one item, and 22 to 42 add nothing; 1 to 12 give the same
        // items as AbandonedMineshaft, while 13 onward differ.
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
            generatedLoot.add(new ItemStack((ItemLike) InIt.TABOOBOOKSECRET.get(), 1));
        }
        if (itemRoll == 14) {
            generatedLoot.add(new ItemStack((ItemLike) InIt.TABOOBOOKGREED.get(), 1));
        }
        if (itemRoll == 15) {
            generatedLoot.add(new ItemStack((ItemLike) InIt.TABOOBOOKDEPARTED.get(), 1));
        }
        if (itemRoll == 16) {
            generatedLoot.add(new ItemStack((ItemLike) InIt.TABOOBOOKSYMBIOSIS.get(), 1));
        }
        if (itemRoll == 17) {
            generatedLoot.add(new ItemStack((ItemLike) InIt.TABOOBOOKVANISH.get(), 1));
        }
        if (itemRoll == 18) {
            generatedLoot.add(new ItemStack((ItemLike) InIt.LIFERADAR.get(), 1));
        }
        if (itemRoll == 19) {
            generatedLoot.add(new ItemStack((ItemLike) InIt.ANALEPTIC.get(), 1));
        }
        if (itemRoll == 20) {

            generatedLoot.add(new ItemStack((ItemLike) InIt.DESTROYEREMBLEM.get(), 1));
        }
        if (itemRoll == 21) {
            generatedLoot.add(new ItemStack((ItemLike) InIt.SQUIDSTEDDYBEAR.get(), 1));
        }
        // With bounds 0 and 6, every value except 0 adds a stack: 4 SOUL, 2 SOULBALL or 2
        // ECTOPLASMBALL, otherwise 1, and 6 gives SLATE.
        int soulRoll = Mth.m_216271_(RandomSource.m_216327_(), 0, 6);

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
        if (soulRoll == 6) {
            generatedLoot.add(new ItemStack((ItemLike) InIt.SLATE.get(), 1));
        }
        // Values 1, 3 and 5 each give one fear item; the checks are out of numeric order but all
        // compare the same roll, so at most one matches, and the other 28 integers from 0 to 30
        // add nothing.
        if (fearRoll == 5) {
            generatedLoot.add(new ItemStack((ItemLike) InIt.FEARSWORD.get(), 1));
        }
        if (fearRoll == 1) {
            generatedLoot.add(new ItemStack((ItemLike) InIt.FEARCRYSTAL.get(), 1));
        }
        if (fearRoll == 3) {
            generatedLoot.add(new ItemStack((ItemLike) InIt.FEARCUBE.get(), 1));
        }
        // The same list object that was passed in is returned, now with up to five more stacks at
        // its end.
        return generatedLoot;
    }

    @Override
    public Codec<AncientCity> codec() {
        // Returns the CODEC built from codecStart so Forge can encode and decode this modifier.
        return CODEC;
    }
}
