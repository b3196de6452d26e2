/*
 * Adds mod items to loot that Forge is already generating, whenever this modifier's conditions
 * pass. Each doApply call makes three separate rolls: one for a stone, one for an item and one for
 * a soul-type stack. Each roll appends at most one stack to the given list, and the same list is
 * returned. The codec decodes only the shared conditions, so the modifier has no settings of its
 * own, and nothing is kept between calls.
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

public class SimpleDungeon extends LootModifier {
    /**
     * codecStart reads the conditions array that every LootModifier carries and passes it to the
     * constructor, which is the only input this class takes.
     */
    public static final Codec<SimpleDungeon> CODEC = RecordCodecBuilder.create(inst -> codecStart(inst).apply(inst, SimpleDungeon::new));

    protected SimpleDungeon(LootItemCondition[] conditionsIn) {
        super(conditionsIn);
    }

    /**
     * Appends to the loot that was already rolled instead of building a new list, so existing
     * entries stay in place.
     */
    @Nonnull
    @NotNull
    @Override
    protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        // The stone roll and the item roll are independent, so one call can add both; for example,
        // stoneRoll 2 with itemRoll 10 adds one AHEALTHSTONE and one TITANSTONE.
        int stoneRoll = Mth.m_216271_(RandomSource.m_216327_(), 1, 7);
        int itemRoll = Mth.m_216271_(RandomSource.m_216327_(), 1, 35);
        // Every branch compares the same roll to a different constant, so at most one stone is
        // added, and any roll other than 1 to 4 adds none.
        if(stoneRoll == 1){
            generatedLoot.add(new ItemStack(InIt.EYESTONE.get(), 1));
        }
        if(stoneRoll == 2){
            generatedLoot.add(new ItemStack(InIt.AHEALTHSTONE.get(), 1));
        }
        if(stoneRoll == 3){
            generatedLoot.add(new ItemStack(InIt.HEALTHSTONE.get(), 1));
        }
        if(stoneRoll == 4){
            generatedLoot.add(new ItemStack(InIt.NATURALGRASSSTONE.get(), 1));
        }
        // Only itemRoll values 1 to 13 pick an item, one per value, always as a stack of one; any
        // roll above 13 adds nothing.
        if(itemRoll == 1){
            generatedLoot.add(new ItemStack(InIt.MOONSTONE.get(), 1));
        }
        if(itemRoll == 2){
            generatedLoot.add(new ItemStack(InIt.BADGEOFTHEDEAD.get(), 1));
        }
        if(itemRoll == 3){
            generatedLoot.add(new ItemStack(InIt.GREEDYCRYSTAL.get(), 1));
        }
        if(itemRoll == 4){
            generatedLoot.add(new ItemStack(InIt.MUGPLUS.get(), 1));
        }
        if(itemRoll == 5){
            generatedLoot.add(new ItemStack(InIt.BATTERY.get(), 1));
        }
        if(itemRoll == 6){
            generatedLoot.add(new ItemStack(InIt.CLOUB.get(), 1));
        }
        if(itemRoll == 7){
            generatedLoot.add(new ItemStack(InIt.CRUSTALEYE.get(), 1));
        }
        if(itemRoll == 8){
            generatedLoot.add(new ItemStack(InIt.NANOROBOT.get(), 1));
        }
        if(itemRoll == 9){
            generatedLoot.add(new ItemStack(InIt.NANOSYMBIOSIS.get(), 1));
        }
        if(itemRoll == 10){
            generatedLoot.add(new ItemStack(InIt.TITANSTONE.get(), 1));
        }
        if(itemRoll == 11){
            generatedLoot.add(new ItemStack(InIt.TREASURE.get(), 1));
        }

        if(itemRoll == 12){
            generatedLoot.add(new ItemStack(InIt.WARCRYSTAL.get(), 1));
        }
        if(itemRoll == 13){
            generatedLoot.add(new ItemStack(InIt.ZOMBIEEYE.get(), 1));
        }
        Mth.m_216271_(RandomSource.m_216327_(), 1, 50);

        // Values 1 to 5 each add one stack and 0 adds nothing. Counts differ per item: 4 souls, 2
        // soul balls, 1 soul cloub, 2 ectoplasm balls, 1 ectoplasm cloub.
        int soulRoll = Mth.m_216271_(RandomSource.m_216327_(), 0, 5);
        // As with the rolls above, at most one of these branches can match a single soulRoll.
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
        return generatedLoot;
    }
    /**
     * Forge serializes the modifier through this, so it must return the CODEC built for this
     * class.
     */
    @Override
    public Codec<SimpleDungeon> codec() {
        return CODEC;
    }
}
