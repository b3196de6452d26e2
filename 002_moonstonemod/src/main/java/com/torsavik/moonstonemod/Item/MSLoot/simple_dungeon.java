/*
 * Appends extra stacks to a loot list in five independent groups. The groups are a bacteria drop
 * for players without that curio, a twelve-item pool for necroa wearers, a soul battery roll, a
 * general p pool, and a DNA group for players wearing the virus curio. All rolls come from
 * RandomSource.m_216327_(). Each Player-dependent group re-tests the context's
 * LootContextParams.f_81455_ value, because each pattern binding is scoped to its own if. Stacks
 * are only appended, and the same list is returned.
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

public class simple_dungeon extends LootModifier {
    /**
     * Decodes only the loot conditions common to every LootModifier; codec() returns this
     * instance.
     */
    public static final Codec<simple_dungeon> CODEC = RecordCodecBuilder.create(inst -> codecStart(inst).apply(inst, simple_dungeon::new));

    protected simple_dungeon(LootItemCondition[] conditionsIn) {
        super(conditionsIn);
    }

    @Override
    @Nonnull
    protected @NotNull ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        if(context.m_78953_(LootContextParams.f_81455_) instanceof Player player) {
            int bacteriaRoll = Mth.m_216271_(RandomSource.m_216327_(), 1, 50);
            // The curio check comes before the roll test, so bacteria is added only to players
            // lacking it whose roll equals 1. The roll itself is drawn either way.
            if(!Handler.hasCurio(player, InIt.bacteria.get()) && bacteriaRoll == 1) {
                generatedLoot.add(new ItemStack(InIt.bacteria.get(), 1));
            }
        }
        // Needs the necroa curio. One roll a with bounds 1 and 50 picks at most one of twelve
        // items, so a of 4 appends cytopathic and 13 to 50 add nothing.
        if(context.m_78953_(LootContextParams.f_81455_) instanceof Player player && Handler.hasCurio(player, InIt.necroa.get())){
            int a = Mth.m_216271_(RandomSource.m_216327_(), 1, 50);
            if(a==1) {
                generatedLoot.add(new ItemStack((InIt.atpoverdose.get()), 1));
            }
            if(a==2){
                generatedLoot.add(new ItemStack((InIt.autolytic.get()), 1));
            }
            if(a==3){
                generatedLoot.add(new ItemStack((InIt.thermo.get()), 1));
            }
            if(a==4){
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
            if( a==8){
                generatedLoot.add(new ItemStack((InIt.synthesis.get()), 1));
            }
            if( a==9){
                generatedLoot.add(new ItemStack((InIt.cranial.get()), 1));
            }
            if(a==10){
                generatedLoot.add(new ItemStack((InIt.peptide.get()), 1));
            }
            if(a==11){
                generatedLoot.add(new ItemStack((InIt.mummification.get()), 1));
            }
            if(a== 12){
                generatedLoot.add(new ItemStack((InIt.vampiric.get()), 1));
            }
        }
        // With bounds 1 and 20, p values 13 to 20 add nothing from this pool. A p of 3 matches two
        // branches and appends both undead and goldbook.
        int p = Mth.m_216271_(RandomSource.m_216327_(), 1, 20);
        // Drawn independently of p, so a soulRoll of 1 can add the soul battery alongside any p
        // item.
        int soulRoll = Mth.m_216271_(RandomSource.m_216327_(), 1, 25);
        if(soulRoll == 1){
            generatedLoot.add(new ItemStack((InIt.soulbattery.get()), 1));}
        if(p==1){
            generatedLoot.add(new ItemStack((InIt.warcrystal.get()), 1));
        }
        if(p==2){
            generatedLoot.add(new ItemStack((InIt.greedcrystal.get()), 1));
        }
        if(p==3){
            generatedLoot.add(new ItemStack((InIt.undead.get()), 1));
        }
        if(p==3){
            generatedLoot.add(new ItemStack((InIt.goldbook.get()), 1));
        }
        if(p==4){
            generatedLoot.add(new ItemStack((InIt.deerbadge.get()), 1));
        }
        if(p==5){
            generatedLoot.add(new ItemStack((InIt.goldheart.get()), 1));
        }
        if(p==6){
            generatedLoot.add(new ItemStack((InIt.redamout.get()), 1));
        }
        if(p==7){
            generatedLoot.add(new ItemStack((InIt.blueamout.get()), 1));
        }
        if(p==8){
            generatedLoot.add(new ItemStack((InIt.greedamout.get()), 1));
        }
        if(p==9){
            generatedLoot.add(new ItemStack((InIt.treasure.get()), 1));
        }
        if(p==10){
            generatedLoot.add(new ItemStack((InIt.blessingseye.get()), 1));
        }
        if(p==11){
            generatedLoot.add(new ItemStack((InIt.battery.get()), 1));
        }
        if(p==12){
            generatedLoot.add(new ItemStack((InIt.whiteorb.get()), 1));
        }
        // Runs only for a Player wearing the virus curio. Its four rolls are independent, so one
        // call can append several DNA items at once.
        if(context.m_78953_(LootContextParams.f_81455_) instanceof Player player && Handler.hasCurio(player, InIt.virus.get())){
// earthdna 随机数范围 20
            int earthdnaRoll = Mth.m_216271_(RandomSource.m_216327_(), 1, 20);
            // Each earthdna tier has its own roll. earthdnaRoll 1 and earthdnaCRoll 1 in the same
            // call append both earthdna and earthdna_c.
            if(earthdnaRoll == 1) {
                generatedLoot.add(new ItemStack((InIt.earthdna.get()), 1));
            }

// earthdna_b 随机数范围 30
            int earthdnaBRoll = Mth.m_216271_(RandomSource.m_216327_(), 1, 30);
            if(earthdnaBRoll == 1) {
                generatedLoot.add(new ItemStack((InIt.earthdna_b.get()), 1));
            }

// earthdna_c 随机数范围 50
            int earthdnaCRoll = Mth.m_216271_(RandomSource.m_216327_(), 1, 50);
            if(earthdnaCRoll == 1) {
                generatedLoot.add(new ItemStack((InIt.earthdna_c.get()), 1));
            }
// 随机roll 范围 1-50
            int dnaRoll = Mth.m_216271_(RandomSource.m_216327_(), 1, 50);

            // Values 1 to 12 of dnaRoll map to items, and 13 to 50 add nothing. A dnaRoll of 9
            // matches two branches, appending oodna and then hhodna.
            if(dnaRoll == 1){
                generatedLoot.add(new ItemStack((InIt.atp.get()), 1));
            }
            if(dnaRoll == 2){
                generatedLoot.add(new ItemStack((InIt.cell.get()), 1));
            }
            if(dnaRoll == 3){
                generatedLoot.add(new ItemStack((InIt.speedcell.get()), 1));
            }
            if(dnaRoll == 4){
                generatedLoot.add(new ItemStack((InIt.slowcell.get()), 1));
            }
            if(dnaRoll == 5){
                generatedLoot.add(new ItemStack((InIt.offcell.get()), 1));
            }
            if(dnaRoll == 6){
                generatedLoot.add(new ItemStack((InIt.adddna.get()), 1));
            }
            if(dnaRoll == 7){
                generatedLoot.add(new ItemStack((InIt.downdna.get()), 1));
            }
            if(dnaRoll == 8){
                generatedLoot.add(new ItemStack((InIt.imitatedna.get()), 1));
            }
            if(dnaRoll == 9){
                generatedLoot.add(new ItemStack((InIt.oodna.get()), 1));
            }
            if(dnaRoll == 9){
                generatedLoot.add(new ItemStack((InIt.hhodna.get()), 1));
            }
            if(dnaRoll == 10){
                generatedLoot.add(new ItemStack((InIt.earth.get()), 1));
            }
            if(dnaRoll == 11){
                generatedLoot.add(new ItemStack((InIt.water.get()), 1));
            }
            if(dnaRoll == 12){
                generatedLoot.add(new ItemStack((InIt.skydna.get()), 1));
            }
        }
        // Stacks appear in group order: bacteria, necroa pool, soul battery, p pool, then the
        // virus group.
        return generatedLoot;
    }

    @Override
    public Codec<simple_dungeon> codec() {
        return CODEC;
    }
}
