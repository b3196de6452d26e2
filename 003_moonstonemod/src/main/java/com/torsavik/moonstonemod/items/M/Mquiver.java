/*
 * Defines a single-stack curio item whose effect runs from a living-tick listener registered in
 * the constructor. On a player's tick, if Handler.hasCurio finds this item, each arrow that player
 * owns within a cube around them is changed once and tagged "moonstone". On any Mob's tick, nearby
 * arrows that pass the m_146886_ check and carry such a tag give that mob two effects. The arrow's
 * tag set is the only state that links the two branches. The capability from initCapabilities adds
 * a slot, keeps the item on death and refuses a second quiver.
 */
package com.torsavik.moonstonemod.items.M;

import com.google.common.collect.LinkedHashMultimap;
import com.google.common.collect.Multimap;
import com.torsavik.moonstonemod.effect.Effects;
import com.torsavik.moonstonemod.generic.CurioItemCapability;
import com.torsavik.moonstonemod.handler.Handler;
import com.torsavik.moonstonemod.init.InIt;

import java.util.List;
import java.util.Set;
import java.util.UUID;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.event.entity.living.LivingEvent;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

public class Mquiver extends Item {
    public Mquiver() {
        super(new Properties().m_41487_(1).m_41497_(Rarity.create("mquiver", ChatFormatting.GREEN)));
        // The listener belongs to this instance and fires for every living entity's tick, not just
        // the holder's; only the Handler.hasCurio check below limits the player branch.
        MinecraftForge.EVENT_BUS.addListener(this::onLivingTick);
    }

    private void onLivingTick(LivingEvent.LivingTickEvent event) {
        Player pp = null;
        LivingEntity livingEntity = event.getEntity();

        if (event.getEntity() instanceof Player player) {
            if (Handler.hasCurio(player,this)) {
                pp = player;
                // The centre sits 0.75 above the player's position; with range 3 the box is 6
                // blocks per axis, e.g. a player at y=64 scans y 61.75 to 67.75.
                Vec3 playerPos = player.m_20182_().m_82520_(0, 0.75, 0);
                int range = 3;
                List<AbstractArrow> arrowList = player.f_19853_.m_45976_(AbstractArrow.class, new AABB(playerPos.f_82479_ - range, playerPos.f_82480_ - range, playerPos.f_82481_ - range, playerPos.f_82479_ + range, playerPos.f_82480_ + range, playerPos.f_82481_ + range));
                for (AbstractArrow arrow : arrowList) {
                    // 每支箭矢只处理一次,避免伤害被反复减半
                    if (arrow.m_19749_() != null && arrow.m_19749_().m_7306_(player) && !arrow.m_19880_().contains("moonstone")) {
                        // The argument is a value minus itself, so this always passes 0.
                        arrow.m_36735_(arrow.m_150123_() - arrow.m_150123_());
                        // Halves what m_36789_ returns, e.g. 2.0 becomes 1.0; the tag added below
                        // keeps the next tick from halving it again.
                        arrow.m_36781_(arrow.m_36789_() * 0.5);
                        arrow.m_146915_(true);
                        // The Mob branch below looks for this tag, so it is what carries the
                        // effect from the holder's arrows to mobs.
                        arrow.m_19880_().add("moonstone");

                    }
                }
            }
        }
        // Runs for every Mob's tick whether or not anyone wears the quiver; only the arrow's tag
        // ties it to the item. Half-width 2 gives a 4-block box per axis around a point 0.75 above
        // the mob.
        if (livingEntity instanceof Mob mob){
            Vec3 dos = mob.m_20182_().m_82520_(0, 0.75, 0);
            int the_range = 2;
            List<AbstractArrow> arrowLisFt = mob.f_19853_.m_45976_(AbstractArrow.class,
                    new AABB(dos.f_82479_ - the_range, dos.f_82480_ - the_range, dos.f_82481_ - the_range,
                            dos.f_82479_ + the_range, dos.f_82480_ + the_range, dos.f_82481_ + the_range));
            for (AbstractArrow a : arrowLisFt) {
                // Only arrows for which m_146886_ returns true are looked at; tagged arrows that
                // fail it do nothing.
                if (a.m_146886_()) {
                    Set<String> strings = a.m_19880_();
                    for (String s : strings) {
                        // A prefix match, so any tag starting with "moonstone" counts, and an
                        // arrow with several such tags applies the effects once per tag.
                        if (s.toString().startsWith("moonstone")) {
                            //带标记的箭矢经过生物附近时,给予它们药水效果
                            mob.m_7292_(new MobEffectInstance(Effects.ARMORKILL.get(), 100, 2));
                            mob.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 100, 0));
                        }
                    }
                }
            }
        }
    }

    @Override

    public ICapabilityProvider initCapabilities(ItemStack stack, CompoundTag nbt)
    {
        // Each stack gets its own ICurio bound to that stack, which getStack returns.
        return CurioItemCapability.createProvider(new ICurio()
        {
            @Override
            public Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext slotContext, UUID uuid) {
                // 增加1个slotslot饰品栏位
                Multimap<Attribute, AttributeModifier> atts = LinkedHashMultimap.create();
                // ADDITION of 1.0 raises the slotslot count by exactly one while a quiver is worn.
                CuriosApi.getCuriosHelper().addSlotModifier(atts, "slotslot", uuid, 1.0, AttributeModifier.Operation.ADDITION);
                return atts;
            }

            // Left empty; all per-tick behaviour lives in the event listener.
            @Override
            public void curioTick(SlotContext slotContext) {
            }

            @Override
            public ItemStack getStack()
            {
                return stack;
            }

            @Nonnull
            public DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit)
            {
                // The quiver stays with the wearer on death instead of dropping.
                return DropRule.ALWAYS_KEEP;
            }
            @Nonnull
            public SoundInfo getEquipSound (SlotContext slotContext){
                return new SoundInfo(SoundEvents.f_11676_, 1.0f, 1.0f);
            }
            public boolean canEquip(SlotContext slotContext)
            {
                // Refuses equipping while Handler.hasCurio already finds a quiver on the entity,
                // so a second one cannot be worn beside the first.
                return !Handler.hasCurio(slotContext.entity(), InIt.Mquiver.get());
            }
            @Override
            public boolean canEquipFromUse(SlotContext slot)
            {
                // Allows equipping by using the item from the hand.
                return true;
            }

        });
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flags) {
        super.m_7373_(stack, level, tooltip, flags);
        tooltip.add(Component.m_237115_("-使你的发射箭矢具有中毒和穿甲效果").m_130940_(ChatFormatting.DARK_GREEN));
        tooltip.add(Component.m_237115_("-即使箭矢没有直接击中，但经过敌人附近,也会造成药水效果").m_130940_(ChatFormatting.DARK_GREEN));
        tooltip.add(Component.m_237115_("-你的箭矢会发光").m_130940_(ChatFormatting.DARK_GREEN));
        tooltip.add(Component.m_237115_("-使箭矢获得的额外冲击力失效").m_130940_(ChatFormatting.DARK_GREEN));
        tooltip.add(Component.m_237115_("-减少50%箭矢伤害").m_130940_(ChatFormatting.DARK_GREEN));
    }


}
