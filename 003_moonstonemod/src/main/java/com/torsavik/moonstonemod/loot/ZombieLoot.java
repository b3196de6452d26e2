/*
 * Adds eye, soul-type and month-limited drops to loot whenever this modifier's conditions pass.
 * The current month is formatted into now once, when the instance is built. doApply compares it
 * with "06" to decide whether to make an extra roll for six further items. The other rolls run on
 * every call, and each adds at most one stack, so one call can add several.
 */
package com.torsavik.moonstonemod.loot;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.torsavik.moonstonemod.init.InIt;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.annotation.Nonnull;

import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.common.loot.LootModifier;

import org.jetbrains.annotations.NotNull;

public class ZombieLoot extends LootModifier {
    /**
     * These three field initializers run in order at construction, so now holds the month in which
     * this modifier was created, and nothing in this class updates it; an instance built with "05"
     * keeps that value on later calls.
     */
    Date nowTime = new Date(System.currentTimeMillis());
    /**
     * The pattern "MM" gives a zero-padded month number, such as "06", which is the form the check
     * in doApply compares against.
     */
    SimpleDateFormat sdFormatter = new SimpleDateFormat("MM");
    String now = sdFormatter.format(nowTime);

    public static final Codec<ZombieLoot> CODEC = RecordCodecBuilder.create(inst -> codecStart(inst).apply(inst, ZombieLoot::new));
    protected ZombieLoot(LootItemCondition[] conditionsIn) {
        super(conditionsIn);
    }

    @Nonnull
    @NotNull
    @Override
    protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        // Both eye rolls are drawn before the month check, so they happen on every call whatever
        // the month.
        int eyeRoll = Mth.m_216271_(RandomSource.m_216327_(), 1, 100);
        int zombieEyeRoll = Mth.m_216271_(RandomSource.m_216327_(), 1, 50);
        // June-only drops
        if(now.compareTo("06") == 0)
        {
            // Only values 2 to 7 add an item, one per value; a roll of 1 or any value above 7 adds
            // nothing.
            int monthRoll = Mth.m_216271_(RandomSource.m_216327_(), 1, 128);
            if(monthRoll == 2){
                    generatedLoot.add(new ItemStack(InIt.MBlock.get(), 1));
            }
            if(monthRoll == 3){
                    generatedLoot.add(new ItemStack(InIt.Msnailshell.get(), 1));
            }
            if(monthRoll == 4){
                    generatedLoot.add(new ItemStack(InIt.Mbottle.get(), 1));
            }
            if(monthRoll == 5){
                    generatedLoot.add(new ItemStack(InIt.Morb.get(), 1));
            }
            if(monthRoll == 6){
                    generatedLoot.add(new ItemStack(InIt.Mquiver.get(), 1));
            }
            if(monthRoll == 7){
                    generatedLoot.add(new ItemStack(InIt.Mpoison.get(), 1));
            }
        }
        if (zombieEyeRoll == 1){
            generatedLoot.add(new ItemStack(InIt.ZOMBIEEYE.get(), 1));
        }
        // Uses the same six-entry table as SkeletonLoot: values 1 to 6 give SOUL x4, SOULBALL x2,
        // SOULCLOUB, ECTOPLASMBALL x2, ECTOPLASMCLOUB or PURESOUL, and 0 or anything above 6 adds
        // nothing.
        int soulRoll = Mth.m_216271_(RandomSource.m_216327_(), 0, 30);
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
        // eyeRoll was drawn at the start of the method, and only the value 4 adds the EYE.
        if (eyeRoll == 4){
            generatedLoot.add(new ItemStack(InIt.EYE.get(),1));
        }
        return generatedLoot;
    }

    @Override
    public Codec<ZombieLoot> codec() {
        return CODEC;
    }
}
