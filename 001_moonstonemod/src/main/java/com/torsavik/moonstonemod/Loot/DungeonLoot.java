/*
 * Global loot modifier that adds extra items to loot that has already been generated, once the
 * conditions passed to the superclass allow it. doApply draws fresh random numbers on each call. A
 * base roll can add one of eight items for any looter, and further rolls add items only when the
 * looting entity is a player wearing particular curios. The static codec builds instances from the
 * serialized conditions alone, and codec() returns it so the loot modifier system can read and
 * write this modifier.
 */
package com.torsavik.moonstonemod.Loot;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.torsavik.moonstonemod.Curio;
import com.torsavik.moonstonemod.INIT.init;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.common.loot.LootModifier;

import org.jetbrains.annotations.NotNull;

public class DungeonLoot extends LootModifier {
    protected DungeonLoot(LootItemCondition[] conditionsIn) {
        super(conditionsIn);
    }

    @NotNull
    @Override
    protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        // Each roll uses a new RandomSource instead of the context's random, so results do not
        // follow the loot seed. Mth.nextInt includes both bounds, so m is 1..10 and mls is 1..30.
        int m = Mth.nextInt(RandomSource.create(),1,10);
        int mls = Mth.nextInt(RandomSource.create(),1,30);
        // Only mls values 1 to 8 add an item, each a different one, so at most one base drop
        // appears, with an 8 in 30 chance.
        if (mls == 1){
            generatedLoot.add(new ItemStack(init.MoCube.get()));
        }

        if (mls == 2){
            generatedLoot.add(new ItemStack(init.MoEyeballBerry.get()));
        }

        if (mls == 3){
            generatedLoot.add(new ItemStack(init.MoShell.get()));
        }
        if (mls == 4){
            generatedLoot.add(new ItemStack(init.MoEye.get()));
        }
        if (mls == 5) {
            generatedLoot.add(new ItemStack(init.MoStone.get()));
        }
        if (mls == 6) {
            generatedLoot.add(new ItemStack(init.MoMucus.get()));
        }
        if (mls == 7) {
            generatedLoot.add(new ItemStack(init.MoTongue.get()));
        }
        if (mls == 8) {
            generatedLoot.add(new ItemStack(init.MoRing.get()));
        }
        // This is null when the loot has no entity, and the instanceof checks below then fail.
        Entity entity = context.getParamOrNull(LootContextParams.THIS_ENTITY);
        // With DNABook worn, m == 1 adds a DoomOrb. Wearing NightmareEye as well also accepts m ==
        // 2, which raises the chance from 1 in 10 to 2 in 10; since m holds a single value, at
        // most one orb is added.
        if (entity instanceof Player && Curio.has(((Player) entity), (Item) init.DNABook.get())) {
                if (m == 1) {
                    generatedLoot.add(new ItemStack(init.DoomOrb.get()));
                }
                if (Curio.has(((Player) entity), (Item) init.NightmareEye.get()) && m == 2) {
                    generatedLoot.add(new ItemStack(init.DoomOrb.get()));
                }
            }
        if (entity instanceof Player && Curio.has(((Player) entity), (Item) init.MysteriousBook.get())) {
            // m1 covers 0..30, which is 31 values: 1 to 10 each add one item, and 11 to 30 add
            // nothing.
            int m1 = Mth.nextInt(RandomSource.create(),0, 30);
            if(m1 == 1) {
                generatedLoot.add(new ItemStack((ItemLike) init.StringCrystal.get()));
            }
            if(m1 == 2){
                generatedLoot.add(new ItemStack((ItemLike) init.Speed.get()));
            }
            if(m1 == 3){
                generatedLoot.add(new ItemStack((ItemLike) init.OriginSeed.get()));
            }
            if(m1 == 4){
                generatedLoot.add(new ItemStack((ItemLike) init.Cross.get()));
            }
            if(m1 == 5){
                generatedLoot.add(new ItemStack((ItemLike) init.Gazer.get()));
            }
            if(m1 == 6){
                generatedLoot.add(new ItemStack((ItemLike) init.GodHead.get()));
            }
            if(m1 == 7){
                generatedLoot.add(new ItemStack((ItemLike) init.GodApple.get()));
            }
            if(m1 == 8){
                generatedLoot.add(new ItemStack((ItemLike) init.GoldHand.get()));
            }
            if(m1 == 9){
                generatedLoot.add(new ItemStack((ItemLike) init.GodOrb.get()));
            }
            if(m1 == 10){
                generatedLoot.add(new ItemStack((ItemLike) init.SkyRootHolyGrail.get()));
            }
            // Value 0 counts only when Gazer is worn, giving StringCrystal a second value, so its
            // chance becomes 2 in 31 instead of 1 in 31.
            if(Curio.has(((Player) entity), (Item) init.Gazer.get()) && m1 == 0){
                generatedLoot.add(new ItemStack((ItemLike) init.StringCrystal.get()));
            }
        }

        return generatedLoot;
    }

    public Codec<? extends IGlobalLootModifier> codec() {
        return coded;
    }

    /**
     * Reads only the conditions array through codecStart and hands it to the constructor.
     */
    public static final Codec<DungeonLoot> coded = RecordCodecBuilder.create(inst -> codecStart(inst).apply(inst, DungeonLoot::new));

}
