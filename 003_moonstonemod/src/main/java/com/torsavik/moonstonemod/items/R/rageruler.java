/*
 * Turns a kill into a temporary boost to seven attributes of the wearer. The death listener writes
 * the configured rageV into ruler under the killer's m_20148_. On the server, curioTick lowers
 * that entry by 0.001 per tick while it is positive. getAttributeModifiers converts the entry's
 * current value into seven modifiers. The listener, the tick and the modifiers share no state
 * except that map entry, so all stacks worn by one player read and write the same value.
 */
package com.torsavik.moonstonemod.items.R;

import com.google.common.collect.LinkedHashMultimap;
import com.google.common.collect.Multimap;
import com.torsavik.moonstonemod.Config.MainConfig;
import com.torsavik.moonstonemod.generic.CurioItemCapability;
import com.torsavik.moonstonemod.handler.Handler;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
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
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

/**
 * Curio whose bonus lives in the wearer's entry of ruler. A kill by a wearer sets it, and every
 * tick it drains.
 */
public class rageruler extends Item {

    /**
     * Each wearer's bonus, keyed by the player's UUID; a player with no entry has 0. It is not
     * kept in the stack's NBT.
     */
    public static final Map<UUID, Double> ruler = new ConcurrentHashMap<>();

    /**
     * Registers the death listener bound to this instance, so Handler.hasCurio looks for this
     * particular item object.
     */
    public rageruler() {
        super(new Properties().m_41487_(1).m_41499_(999999999).m_41497_(Rarity.EPIC));
        MinecraftForge.EVENT_BUS.addListener(this::onLivingDropsEvent);
    }

    /**
     * Handles LivingDeathEvent. When the death source's m_7639_ is a Player wearing this curio,
     * the entry is replaced rather than added to. With rageV 0.5, an entry of 0 or of 0.3 both
     * become 0.5, so a kill restores the full bonus instead of stacking it.
     */
    private void onLivingDropsEvent(LivingDeathEvent event) {
        // 检查击杀者是否是玩家
        if (event.getSource().m_7639_() instanceof Player player) {
            // 检查玩家是否装备了此饰品
            if (Handler.hasCurio(player, this)) {
                // 将加成设为配置值
                ruler.put(player.m_20148_(), MainConfig.ModConfig.server.ragerulerConfig.rageV.get());
            }
        }
    }

    /**
     * Builds an anonymous ICurio per stack that keeps no bonus of its own; it reads and writes
     * only the static map.
     */
    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, CompoundTag nbt) {
        return CurioItemCapability.createProvider(new ICurio() {

            @Override
            public ItemStack getStack() {
                return stack;
            }

            // Lowers the entry only while it is above 0 and m_5776_ on f_19853_ is false. Absent
            // entries read as 0 and are never created here. An entry of 0.5 takes about 500 ticks
            // to drain. m_41622_ with 1 runs on every tick regardless, passing onBrokenCurio for
            // this slot as the callback.
            @Override
            public void curioTick(SlotContext slotContext) {
                LivingEntity livingEntity = slotContext.entity();
                // 服务端每刻逐渐衰减加成
                if (ruler.getOrDefault(livingEntity.m_20148_(), 0D)>0&& !livingEntity.f_19853_.m_5776_())ruler.merge(livingEntity.m_20148_(), -0.001, Double::sum);
                stack.m_41622_(1, livingEntity, (damager) -> CuriosApi.getCuriosHelper().onBrokenCurio(slotContext));
            }

            // The local double shadows the static map, which is why the map is reached as
            // rageruler.ruler. A wearer with no entry gets seven modifiers of amount 0, which
            // leave every attribute as it was.
            @Override
            public Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext slotContext, UUID uuid) {
                LivingEntity livingEntity = slotContext.entity();
                double ruler = rageruler.ruler.getOrDefault(livingEntity.m_20148_(), 0D);
                final Multimap<Attribute, AttributeModifier> atts = LinkedHashMultimap.<Attribute, AttributeModifier>create();
                // Each modifier takes the value ruler holds at this call. Later changes to the
                // wearer's entry don't alter modifiers already built. With MULTIPLY_TOTAL, a ruler of 0.5
                // scales each attribute's final value by 1.5; f_22278_ gets +0.5 instead. All
                // seven share one uuid and name and are keyed by distinct attributes.
                atts.put(Attributes.f_22279_, new AttributeModifier(uuid, "moonstone:speed_bonus", ruler, AttributeModifier.Operation.MULTIPLY_TOTAL));
                atts.put(Attributes.f_22283_, new AttributeModifier(uuid, "moonstone:speed_bonus", ruler, AttributeModifier.Operation.MULTIPLY_TOTAL));
                atts.put(Attributes.f_22281_, new AttributeModifier(uuid, "moonstone:speed_bonus", ruler, AttributeModifier.Operation.MULTIPLY_TOTAL));
                atts.put(Attributes.f_22284_, new AttributeModifier(uuid, "moonstone:speed_bonus", ruler, AttributeModifier.Operation.MULTIPLY_TOTAL));
                atts.put(Attributes.f_22276_, new AttributeModifier(uuid, "moonstone:speed_bonus", ruler, AttributeModifier.Operation.MULTIPLY_TOTAL));
                atts.put(Attributes.f_22278_, new AttributeModifier(uuid, "moonstone:speed_bonus", ruler, AttributeModifier.Operation.ADDITION));
                atts.put(Attributes.f_22285_, new AttributeModifier(uuid, "moonstone:speed_bonus", ruler, AttributeModifier.Operation.MULTIPLY_TOTAL));
                return atts;
            }

            // The stack is always kept by the wearer on death.
            @Nonnull
            @Override
            public DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit) {
                return DropRule.ALWAYS_KEEP;
            }

            // Equipping plays f_11676_ at volume and pitch 1.
            @Nonnull
            @Override
            public SoundInfo getEquipSound(SlotContext slotContext) {
                return new SoundInfo(SoundEvents.f_11676_, 1.0F, 1.0F);
            }

            // Using the item can equip it into a curio slot.
            @Override
            public boolean canEquipFromUse(SlotContext slot) {
                return true;
            }

            // Adds no fortune to loot.
            @Override
            public int getFortuneLevel(SlotContext slotContext, @Nullable LootContext lootContext) {
                return 0;
            }

        });
    }

    /**
     * Reads rageV from the config each time the tooltip is built and prints it times 100 as a
     * double, so 0.5 shows as 50.0. At 20 ticks per second, the 0.001 step removes 0.02 of bonus
     * each second, the 2 in the last line.
     */
    @Override
    @OnlyIn(Dist.CLIENT)
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flags) {
        super.m_7373_(stack, level, tooltip, flags);
        tooltip.add(Component.m_237115_("当你连续击杀生物时:").m_130940_(ChatFormatting.DARK_RED));
        tooltip.add(Component.m_237115_("  +"+ MainConfig.ModConfig.server.ragerulerConfig.rageV.get() * 100.0+"% 攻击伤害,攻击速度").m_130940_(ChatFormatting.RED));
        tooltip.add(Component.m_237115_("  +"+ MainConfig.ModConfig.server.ragerulerConfig.rageV.get() * 100.0+"% 最大生命值,击退抗性,移动速度").m_130940_(ChatFormatting.RED));
        tooltip.add(Component.m_237115_("  +"+ MainConfig.ModConfig.server.ragerulerConfig.rageV.get() * 100.0+"% 护甲值,盔甲韧性").m_130940_(ChatFormatting.RED));
        tooltip.add(Component.m_237115_("这些数值会乘以你击杀生物的数量").m_130940_(ChatFormatting.DARK_RED));
        tooltip.add(Component.m_237115_("若停止杀戮,则每秒减少2%以上数值").m_130940_(ChatFormatting.DARK_RED));

    }
}
