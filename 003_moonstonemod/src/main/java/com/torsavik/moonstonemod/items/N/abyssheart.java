/*
 * Curio that cuts all healing received by its wearer by a quarter and, while worn, grants one
 * extra curio slot of type "slotslot". Its heal handler is registered on the Forge bus per
 * instance and needs only this item, not NIGHTMAREEYE. Each curio tick toggles one enchantment on
 * the stack. The tooltip text depends on whether the client player has NIGHTMAREEYE.
 */
package com.torsavik.moonstonemod.items.N;

import com.google.common.collect.LinkedHashMultimap;
import com.google.common.collect.Multimap;
import com.torsavik.moonstonemod.generic.AAA;
import com.torsavik.moonstonemod.generic.CurioItemCapability;
import com.torsavik.moonstonemod.handler.Handler;
import com.torsavik.moonstonemod.init.InIt;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.event.entity.living.LivingHealEvent;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

public class abyssheart extends AAA {


    public abyssheart() {
        super();
        MinecraftForge.EVENT_BUS.addListener(this::onLivingHeal);

    }





    /**
     * Applies to every heal event, but only changes it when the healed entity wears this item.
     */
    private void onLivingHeal(LivingHealEvent event) {
        if (Handler.hasCurio(event.getEntity(), this)) {
            // Subtracting a quarter leaves 75% of the heal, e.g. 4 becomes 3; an amount of 0 stays
            // 0.
            event.setAmount(event.getAmount() - event.getAmount() / 4.0F);
        }
    }

    @OnlyIn(Dist.CLIENT)
    public void m_7373_(ItemStack itemstack, @Nullable Level world, List<Component> list, TooltipFlag flag) {
        super.m_7373_(itemstack, world, list, flag);
        net.minecraft.world.entity.player.Player entity = (Minecraft.m_91087_()).f_91074_;
        // The tooltip gates on NIGHTMAREEYE even though the heal penalty needs only this item.
        if (Handler.hasCurio(entity, InIt.NIGHTMAREEYE.get())) {
            list.add(Component.m_237115_("佩戴后将摧毁 梦魇之眼").m_130940_(ChatFormatting.RED));
            list.add(Component.m_237115_("减少25%生命恢复速度").m_130940_(ChatFormatting.RED));
        } else {
            list.add(Component.m_237115_("-看来我还无法正常使用此物品...").m_130940_(ChatFormatting.DARK_RED));
        }
    }

    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, CompoundTag nbt) {
        return CurioItemCapability.createProvider(new ICurio() {
            @Override
            public ItemStack getStack() {
                return stack;
            }

            // Runs on each tick the curio is worn.
            @Override
            public void curioTick(SlotContext slotContext) {

                // Takes the stack's enchantments as a map; the branch below either removes the
                // entry from that map or adds the enchantment to the stack at level 1.
                Map<Enchantment, Integer> enchs = EnchantmentHelper.m_44831_(stack);

                if(enchs.containsKey(Enchantments.f_44975_))
                {
                    enchs.remove(Enchantments.f_44975_);
                }
                else
                {stack.m_41663_(Enchantments.f_44975_,1);}


            }


            // The slot modifier exists only while the curio is worn, and it uses the UUID Curios
            // supplies for this slot.
            @Override
            public Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext slotContext, UUID uuid) {
                Multimap<Attribute, AttributeModifier> atts = LinkedHashMultimap.create();
                // Adds 1 slot of the "slotslot" type through the Curios helper, as an ADDITION.
                CuriosApi.getCuriosHelper().addSlotModifier(atts, "slotslot", uuid, 1, AttributeModifier.Operation.ADDITION);

                return atts;
            }

            @Nonnull
            @Override
            public DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit) {
                // The item stays with the wearer on death.
                return  ICurio.DropRule.ALWAYS_KEEP;
            }

            @Nonnull
            @Override
            public ICurio.SoundInfo getEquipSound(SlotContext slotContext) {
                return new ICurio.SoundInfo(SoundEvents.f_11676_, 1.0F, 1.0F);
            }

            // Allows equipping straight from a use action.
            @Override
            public boolean canEquipFromUse(SlotContext slot) {
                return true;
            }
        });
    }
}
