/*
 * Ties an item and its curio handler to a per-entity value kept in the static blood map. Using the
 * item while wearing the DEMONICBLOODORB curio raises the value in 0.01 steps and calls
 * player.m_6469_ with amount 1. While worn, curioTick calls stack.m_41622_ and slowly drains the
 * value. getAttributeModifiers turns the current value into three ADDITION modifiers. The
 * client-only tooltip reads the same map for the entity from Minecraft.m_91087_().f_91074_ and
 * shows the value times 100.
 */
package com.torsavik.moonstonemod.items.C;

import com.google.common.collect.LinkedHashMultimap;
import com.google.common.collect.Multimap;
import com.torsavik.moonstonemod.generic.CurioItemCapability;
import com.torsavik.moonstonemod.handler.Handler;
import com.torsavik.moonstonemod.init.InIt;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

/**
 * Item and curio built around each player's blood value. The client's and the server's copy of a
 * player each keep their own, as both sides run the same use and tick.
 */
public class cursecontract extends Item {
    /**
     * The synchronized wrapper serialises each single call on the map. WeakHashMap holds its keys
     * weakly, so an entity's entry disappears once nothing else strongly references that entity.
     * Everywhere below, a missing entry reads as 0 through getOrDefault.
     */
    public static final Map<LivingEntity, Double> blood = Collections.synchronizedMap(new WeakHashMap<>());
    public cursecontract() {
        super(new Properties().m_41487_(1).m_41497_(Rarity.EPIC).m_41499_(999999999));
    }
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand interactionHand) {
        // super's result is computed first and returned unchanged; the blood logic only adds side
        // effects.
        InteractionResultHolder<ItemStack> aaa = super.m_7203_(level, player, interactionHand);
        if (Handler.hasCurio(player, InIt.DEMONICBLOODORB.get())) {
            // The cap is checked before adding, so one step from just under 5 can end below 5.01
            // (4.995 becomes 5.005). The gain also needs m_21223_() above 1, but the m_6469_ call
            // below runs whenever the orb is worn.
            if (player.m_21223_() > 1 && blood.getOrDefault(player, 0D) < 5) {
                // For an entity with no entry, merge stores 0.01; otherwise it adds 0.01 to the
                // current value.
                blood.merge(player, 0.01, Double::sum);
            }
            player.m_6469_(player.m_269291_().m_269425_(), 1);
        }
        return aaa;
    }
    @Override
    public ICapabilityProvider initCapabilities(final ItemStack stack, CompoundTag nbt) {
        return CurioItemCapability.createProvider(new ICurio() {

            @Override
            public ItemStack getStack() {
                return stack;
            }

            @Nonnull
            @Override
            public DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit) {
                return  DropRule.ALWAYS_KEEP;
            }
            @Override
            public void curioTick(SlotContext slotContext) {
                LivingEntity livingEntity = slotContext.entity();
                // The callback passed to m_41622_ tells Curios about this slot through
                // onBrokenCurio.
                stack.m_41622_(1, livingEntity, damager -> {
                    CuriosApi.getCuriosHelper().onBrokenCurio(slotContext);
                });
                // Draining happens only while the value is above 0, so it can dip at most one step
                // (about -1.67e-5) below zero and then stops. A full drain from 5.0 takes 300000
                // ticks.
                if (blood.getOrDefault(livingEntity, 0D) > 0) {
                    // drains one point (0.01) of blood energy every 600 ticks
                    blood.merge(livingEntity, -1.6666666666666667e-05, Double::sum);
                }
            }
            @Override
            public Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext slotContext, UUID uuid) {
                // This local blood shadows the static map, which is why the map is reached as
                // cursecontract.blood.
                double blood = cursecontract.blood.getOrDefault(slotContext.entity(), 0D);
                // Worked example at blood 5.0: attribute f_22281_ gets +5 and f_22276_ gets +20
                // through ADDITION, and f_22278_ gets +0.5 the same way. At blood 0, all three have
                // no effect.
                Multimap<Attribute, AttributeModifier> atts = LinkedHashMultimap.create();
                atts.put(Attributes.f_22281_, new AttributeModifier(uuid, "moonstone:speed_bonus",
                        blood, AttributeModifier.Operation.ADDITION));
                atts.put(Attributes.f_22276_, new AttributeModifier(uuid, "moonstone:speed_bonus",
                        blood * 4, AttributeModifier.Operation.ADDITION));
                atts.put(Attributes.f_22278_, new AttributeModifier(uuid, "moonstone:speed_bonus",
                        blood / 10, AttributeModifier.Operation.ADDITION));
                return atts;
            }
        });
    }
    @Override
    @OnlyIn(Dist.CLIENT)
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltip, TooltipFlag pFlag) {
        super.m_7373_(pStack, pLevel, pTooltip, pFlag);
        // One of two branches is chosen by Screen.m_96638_(). The two lines after the branch are
        // added either way.
        if (Screen.m_96638_()) {
            pTooltip.add(Component.m_237115_("-每次右键都会献祭你1点血量并增加1点鲜血能量").m_130940_(ChatFormatting.RED));
            pTooltip.add(Component.m_237115_("-鲜血能量最多叠加到500级").m_130940_(ChatFormatting.RED));
            pTooltip.add(Component.m_237115_("-每增加1点鲜血能量都会:").m_130940_(ChatFormatting.RED));
            pTooltip.add(Component.m_237115_("  +0.01 攻击伤害").m_130940_(ChatFormatting.RED));
            pTooltip.add(Component.m_237115_("  +0.1% 击退抗性").m_130940_(ChatFormatting.RED));
            pTooltip.add(Component.m_237115_("  +0.04 最大生命值").m_130940_(ChatFormatting.RED));
            pTooltip.add(Component.m_237115_("但每隔20秒都会减少一点鲜血能量").m_130940_(ChatFormatting.RED));
        }
        else {
            pTooltip.add(Component.m_237115_("按住SHIFT查看详情").m_130940_(ChatFormatting.DARK_RED));
        }
        // The value is shown times 100 and truncated by the int cast, so 4.567 shows as 456 and
        // one 0.01 step shows as 1. An entity with no entry shows 0.
        pTooltip.add(Component.m_237115_("-目前，你的鲜血能量为:" + ((int) (blood.getOrDefault(Minecraft.m_91087_().f_91074_, 0D) * 100))).m_130940_(ChatFormatting.DARK_RED));
        pTooltip.add(Component.m_237115_("--只有拥有 恶魔血凝珠 的人才能使用此物品").m_130940_(ChatFormatting.RED));
    }
}
