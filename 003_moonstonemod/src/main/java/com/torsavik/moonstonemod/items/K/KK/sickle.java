/*
 * Sword item with its own inline Tier. On a hit, it sometimes pushes the target along the
 * wielder's facing and applies BOOM. The Tier's values and the 3 and -3.0F constructor arguments
 * are constants. m_6832_ also accepts YOURBLOOD items as the second stack.
 */
package com.torsavik.moonstonemod.items.K.KK;

import com.torsavik.moonstonemod.Particle.TYPES;
import com.torsavik.moonstonemod.effect.Effects;
import com.torsavik.moonstonemod.init.InIt;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;

public class sickle extends SwordItem {
    public sickle(){
        super(new Tier() {
            @Override
            public int m_6609_() {
                return 666;
            }

            @Override
            public float m_6624_() {
                return 4.0F;
            }

            @Override
            public float m_6631_() {
                return 2.0F;
            }

            @Override
            public int m_6604_() {
                return 1;
            }

            @Override
            public int m_6601_() {
                return 2;
            }

            @Override
            public Ingredient m_6282_() {
                return Ingredient.f_43901_;
            }
        }, 3, -3.0F,  new Item.Properties().m_41497_(Rarity.EPIC).m_41486_());
    }
    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity entity, LivingEntity player) {
        // Triggers only when the m_216271_ draw with bounds 1 and 4 gives 3. Each hit makes a
        // fresh RandomSource from m_216327_.
        if(Mth.m_216271_(RandomSource.m_216327_(), 1, 4) == 3) {
            if(entity.m_9236_() instanceof ServerLevel serverLevel){
                serverLevel.m_8767_(TYPES.AIM.get(), entity.m_20185_(), entity.m_20186_(),
                        entity.m_20189_(), 8, 1.0D, 2.0D, 1.0D, 0.1D);
            }
            // The wielder's m_146908_ is turned from degrees into radians (90 becomes about
            // 1.571), passed through m_14031_ and m_14089_ with the second result negated, and
            // applied with strength 3.0.
            entity.m_147240_(3.0D, Mth.m_14031_((float) (player.m_146908_() * (Math.PI / 180.0))),
                    -Mth.m_14089_((float) (player.m_146908_() * (Math.PI / 180.0))));
            // BOOM lasts 20 with amplifier 1. Like the push, it runs outside the ServerLevel
            // check; only the particles need a server level.
            entity.m_7292_(new MobEffectInstance(Effects.BOOM.get(), 20, 1));

        }
        // Always true, whether or not the roll succeeded.
        return true;
    }
    @Override
    public boolean m_6832_(ItemStack p_41416_, ItemStack p_41417_) {
        // The parent check runs first; a YOURBLOOD item as the second stack is accepted even when
        // the parent check refuses.
        return super.m_6832_(p_41416_,p_41417_)||
                p_41417_.m_150930_(InIt.YOURBLOOD.get());
    }
}
