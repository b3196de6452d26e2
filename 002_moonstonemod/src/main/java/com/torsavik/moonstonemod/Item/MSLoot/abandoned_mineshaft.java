/*
 * Appends extra stacks to a loot list, with every roll taken from RandomSource.m_216327_() rather
 * than from the loot context. Up to three independent groups run. A bacteria drop is for players
 * without that curio, and a twelve-item pool is for players wearing the necroa curio. A general
 * pool keyed on p runs whether or not the context's LootContextParams.f_81455_ value is a Player.
 * Existing loot is never removed, and the list passed in is the one returned.
 */
package com.torsavik.moonstonemod.Item.MSLoot;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.torsavik.moonstonemod.Handler;
import com.torsavik.moonstonemod.Item.InIt;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import javax.annotation.Nonnull;

import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.common.loot.LootModifier;

import org.jetbrains.annotations.NotNull;

public class abandoned_mineshaft extends LootModifier {
    /**
     * Decodes only the loot conditions common to every LootModifier and builds the modifier from
     * them; codec() hands this same instance back so the modifier can be read from data.
     */
    public static final Codec<abandoned_mineshaft> CODEC = RecordCodecBuilder.create(inst -> codecStart(inst).apply(inst, abandoned_mineshaft::new));

    protected abandoned_mineshaft(LootItemCondition[] conditionsIn) {
        super(conditionsIn);
    }


    /**
     * Forge's LootModifier runs this after its conditions match. Each stack added here has a count
     * of one, and several groups can add to the same call.
     */
    @Override
    @Nonnull
    protected @NotNull ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        if(context.m_78953_(LootContextParams.f_81455_) instanceof Player player) {
            // The roll is drawn even for players who already have the bacteria curio. Because the
            // curio check comes first in the condition, the item is added only when the player
            // lacks it and the roll equals 1.
            int bacteriaRoll = Mth.m_216271_(RandomSource.m_216327_(), 1, 50);
            if(!Handler.hasCurio(player, InIt.bacteria.get()) && bacteriaRoll == 1) {
                generatedLoot.add(new ItemStack(InIt.bacteria.get(), 1));
            }
        }
        // The player binding from the first block is scoped to that block, so the instanceof test
        // is repeated here. This group needs the necroa curio, and a single roll picks at most one
        // of twelve items: a of 7 appends autothysis, and any value from 13 to 50 adds nothing.
        if(context.m_78953_(LootContextParams.f_81455_) instanceof Player player && Handler.hasCurio(player, InIt.necroa.get())){
            int a = Mth.m_216271_(RandomSource.m_216327_(), 1, 50);
            if( a==1){
                generatedLoot.add(new ItemStack((InIt.atpoverdose.get()), 1));
            }
            if( a==2){
                generatedLoot.add(new ItemStack((InIt.autolytic.get()), 1));
            }
            if( a==3){
                generatedLoot.add(new ItemStack((InIt.thermo.get()), 1));
            }
            if( a==4){
                generatedLoot.add(new ItemStack((InIt.cytopathic.get()), 1));
            }
            if( a==5){
                generatedLoot.add(new ItemStack((InIt.putrefactive.get()), 1));
            }
            if( a==6){
                generatedLoot.add(new ItemStack((InIt.reanimation.get()), 1));
            }
            if( a==7){
                generatedLoot.add(new ItemStack((InIt.autothysis.get()), 1));
            }
            if (a==8){
                generatedLoot.add(new ItemStack((InIt.synthesis.get()), 1));
            }
            if(a==9){
                generatedLoot.add(new ItemStack((InIt.cranial.get()), 1));
            }
            if(a==10){
                generatedLoot.add(new ItemStack((InIt.peptide.get()), 1));
            }
            if(a==11){
                generatedLoot.add(new ItemStack((InIt.mummification.get()), 1));
            }
            if (a== 12){
                generatedLoot.add(new ItemStack((InIt.vampiric.get()), 1));
            }
        }
        // p and soulRoll are independent, so one call can append both the soul battery and a p
        // item. A p of 3 matches two branches and appends undead and goldbook together, while
        // values 13 to 30 add nothing from this pool.
        int p = Mth.m_216271_(RandomSource.m_216327_(), 1, 30);
        int soulRoll = Mth.m_216271_(RandomSource.m_216327_(), 1, 25);
        if(soulRoll == 1){
            generatedLoot.add(new ItemStack((InIt.soulbattery.get()), 1));}
        if (p==1){
            generatedLoot.add(new ItemStack((InIt.warcrystal.get()), 1));
        }
        if (p==2){
            generatedLoot.add(new ItemStack((InIt.greedcrystal.get()), 1));
        }
        if (p==3){
            generatedLoot.add(new ItemStack((InIt.undead.get()), 1));
        }
        if (p==3){
            generatedLoot.add(new ItemStack((InIt.goldbook.get()), 1));
        }
        if (p==4){
            generatedLoot.add(new ItemStack((InIt.deerbadge.get()), 1));
        }
        if (p==5){
            generatedLoot.add(new ItemStack((InIt.goldheart.get()), 1));
        }
        if (p==6){
            generatedLoot.add(new ItemStack((InIt.redamout.get()), 1));
        }
        if (p==7){
            generatedLoot.add(new ItemStack((InIt.blueamout.get()), 1));
        }
        if (p==8){
            generatedLoot.add(new ItemStack((InIt.greedamout.get()), 1));
        }
        if (p==9){
            generatedLoot.add(new ItemStack((InIt.treasure.get()), 1));
        }
        if (p==10){
            generatedLoot.add(new ItemStack((InIt.blessingseye.get()), 1));
        }
        if (p==11){
            generatedLoot.add(new ItemStack((InIt.battery.get()), 1));
        }
        if (p==12){
            generatedLoot.add(new ItemStack((InIt.whiteorb.get()), 1));
        }



        // Stacks sit in the order their groups ran: bacteria, then the necroa pool, then the soul
        // battery, then the p pool.
        return generatedLoot;
    }

    @Override
    public Codec<abandoned_mineshaft> codec() {
        return CODEC;
    }
}
