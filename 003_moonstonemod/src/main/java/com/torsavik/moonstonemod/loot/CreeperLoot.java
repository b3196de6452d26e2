/*
 * Adds soul, ectoplasm and virus items to loot that is already generated. doApply makes several
 * independent draws, and each one is checked against its own target value. Because the draws do
 * not exclude one another, a single call can append several stacks, including more than one stack
 * of the same item.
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

public class CreeperLoot extends LootModifier{

    public static final Codec<CreeperLoot> CODEC =
        RecordCodecBuilder.create(inst ->
            codecStart(inst).apply(inst,CreeperLoot::new)
        );

    public CreeperLoot(final LootItemCondition[] conditionsIn){
        super(conditionsIn);
    }

    @Nonnull
    @Override
    protected @NotNull ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot,
                                                          LootContext context){
        Mth.m_216271_(RandomSource.m_216327_(), 0, 20);
        // virusRoll has the widest bounds here, 0 to 100, and only a draw of exactly 1 adds
        // CREEPERVIRUS.
        int virusRoll = Mth.m_216271_(RandomSource.m_216327_(), 0, 100);
        int soulcloubRoll = Mth.m_216271_(RandomSource.m_216327_(), 1, 8);
        int soulp = Mth.m_216271_(RandomSource.m_216327_(), 1, 10);
        int ballRoll = Mth.m_216271_(RandomSource.m_216327_(), 1, 10);
        int cloubRoll = Mth.m_216271_(RandomSource.m_216327_(), 0, 25);
        int SOUL = Mth.m_216271_(RandomSource.m_216327_(), 0, 30);
        
        
        // As in the other soul tables, SOUL values 1 to 5 pick exactly one of five stacks, and 0
        // or 6 upward pick none.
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
        // This branch adds ECTOPLASMCLOUB apart from the SOUL == 5 branch, so if both fire the
        // list gets two separate one-item stacks of that item rather than one stack of 2.
        if(cloubRoll == 1) {
            generatedLoot.add(new ItemStack(InIt.ECTOPLASMCLOUB.get(), 1));
        }
        // The ectoplasm ball hits on a ballRoll of 2, not 1, and it adds one ball, whereas SOUL ==
        // 4 adds a stack of 2.
        if(ballRoll == 2) {
            generatedLoot.add(new ItemStack(InIt.ECTOPLASMBALL.get(), 1));
        }
        if(soulp == 1) {
            generatedLoot.add(new ItemStack(InIt.PURESOUL.get(), 1));
        }
        // SOULCLOUB can also come from SOUL == 3, so a call where both match adds two separate
        // single stacks of it.
        if(soulcloubRoll == 1) {
            generatedLoot.add(new ItemStack(InIt.SOULCLOUB.get(), 1));
        }
        if(virusRoll == 1) {
            generatedLoot.add(new ItemStack(InIt.CREEPERVIRUS.get(), 1));
        }
        return generatedLoot;
    }


    @Override
    public Codec<CreeperLoot> codec(){
        return CODEC;
    }
}
