/*
 * Appends one slate to every loot list it runs on. It then adds a soul apple when a separate roll
 * with bounds 1 and 50 comes up 1, and at most one of four items chosen by p, a roll with bounds 1
 * and 15. Rolls come from RandomSource.m_216327_(), and the same list is returned after appending.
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

public class ancient_city extends LootModifier {
    /**
     * Reads only the shared loot conditions and passes them to the constructor; codec() returns
     * this instance.
     */
    public static final Codec<ancient_city> CODEC = RecordCodecBuilder.create(inst -> codecStart(inst).apply(inst, ancient_city::new));

    protected ancient_city(LootItemCondition[] conditionsIn) {
        super(conditionsIn);
    }


    @Override
    @Nonnull
    protected @NotNull ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        generatedLoot.add(new ItemStack((InIt.slate.get()), 1));
        // p is drawn before the soul apple roll but only tested after it. The two are independent,
        // so p of 2 with a soul apple roll of 1 appends slate, soulapple and nanocube. Values 5 to
        // 15 add nothing from the four-item pool.
        int p = Mth.m_216271_(RandomSource.m_216327_(), 1, 15);
        if (Mth.m_216271_(RandomSource.m_216327_(), 1, 50) == 1){
            generatedLoot.add(new ItemStack((InIt.soulapple.get()), 1));
        }
        if (p==1){
            generatedLoot.add(new ItemStack((InIt.nanorobot.get()), 1));
        }
        if (p==2){
            generatedLoot.add(new ItemStack((InIt.nanocube.get()), 1));
        }
        if (p==3){
            generatedLoot.add(new ItemStack((InIt.whiteorb.get()), 1));
        }
        if (p==4){
            generatedLoot.add(new ItemStack((InIt.blackhead.get()), 1));
        }



        return generatedLoot;
    }

    @Override
    public Codec<ancient_city> codec() {
        return CODEC;
    }
}
