/*
 * A melee sword built on an inline Tier with constant values, EPIC rarity and no repair. It spends
 * durability on each hit and makes an extra damage call of 10 when the target is a Warden. The
 * client tooltip advertises the Warden effect.
 */
package com.torsavik.moonstonemod.items.F;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.warden.Warden;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class fearsword extends SwordItem {

    public fearsword() {
        // Every method of the anonymous Tier returns a constant, so all these swords share
        // identical tier stats. The 3 and -2.6f are passed to SwordItem as its attack damage and
        // attack speed arguments.
        super(new Tier() {
            public int m_6609_() {
                return 50;
            }

            public float m_6624_() {
                return 4f;
            }

            public float m_6631_() {
                return 1f;
            }

            public int m_6604_() {
                return 1;
            }

            public int m_6601_() {
                return 2;
            }

            public Ingredient m_6282_() {
                return Ingredient.f_43901_;
            }
        }, 3, -2.6f, new Item.Properties().m_41497_(Rarity.EPIC).setNoRepair());
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void m_7373_(ItemStack itemstack, @Nullable Level world, List<Component> list,TooltipFlag flag){
        super.m_7373_(itemstack, world, list, flag);
        list.add(Component.m_237115_("-对监守者造成毁灭性打击").m_130940_(ChatFormatting.GOLD));
    }

    @Override
    public boolean m_7579_(ItemStack itemStack, LivingEntity livingEntity, LivingEntity sourceentity) {
        // Costs one durability per hit. The lambda receives the attacking entity and calls
        // m_21166_ with the MAINHAND slot.
        itemStack.m_41622_(1, sourceentity, p_220040_0_ -> {
            p_220040_0_.m_21166_(EquipmentSlot.MAINHAND);
        });
        if (livingEntity instanceof Warden warden) {
            // The warden's f_19802_ is zeroed before the m_6469_ call, so that call runs with the
            // field cleared. The source comes from the attacker's m_269291_, with the attacker
            // cast to Player.
            warden.f_19802_ = 0;
            warden.m_6469_(sourceentity.m_269291_().m_269075_((Player) sourceentity), 10);
        }
        // Returns true regardless of whether the target was a Warden.
        return true;
    }
}
