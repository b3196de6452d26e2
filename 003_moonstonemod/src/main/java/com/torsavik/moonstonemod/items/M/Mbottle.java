/*
 * Curio item that reacts when its wearer finishes using a potion stack, applying two boosts for
 * each counted effect. The constructor puts onItemUseFinish on the Forge event bus. When any
 * living entity finishes using an item, the handler checks for a player wearing this curio, reads
 * the potion on the used stack and loops over its effects. initCapabilities gives each stack an
 * ICurio that adds a slotslot slot, is kept on death and refuses equipping while Handler.hasCurio
 * already reports this item. The tooltip describes the effect.
 */
package com.torsavik.moonstonemod.items.M;

import com.google.common.collect.LinkedHashMultimap;
import com.google.common.collect.Multimap;
import com.torsavik.moonstonemod.generic.CurioItemCapability;
import com.torsavik.moonstonemod.handler.Handler;
import com.torsavik.moonstonemod.init.InIt;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

/**
 * Holds no fields; its state is the stack captured by its capability and the listener registered
 * in the constructor.
 */
public class Mbottle extends Item {

    public Mbottle() {
        // Rarity.create adds a custom green rarity named mbottle.
        super(new Item.Properties().m_41487_(1).m_41497_(Rarity.create("mbottle", ChatFormatting.GREEN
        )));
        // Each constructed item registers its own listener bound to that instance.
        MinecraftForge.EVENT_BUS.addListener(this::onItemUseFinish);
    }

    private  void onItemUseFinish(LivingEntityUseItemEvent.Finish livingEntityUseItemEvent){
       // The event fires for any living entity, so non-players are filtered out here.
       if (livingEntityUseItemEvent.getEntity() instanceof Player player){
           // Handler.hasCurio is given this instance, so only wearers of this item get the boosts.
           if (Handler.hasCurio(player,this)){
               // The potion is read from whatever stack was used; its effect list drives the loop
               // below.
               Potion potionType = PotionUtils.m_43579_(livingEntityUseItemEvent.getItem());
               List<MobEffectInstance> mobEffectInstances = potionType.m_43488_();
               // Each counted effect runs the whole body again, so a potion with two counted
               // effects applies both boosts twice.
               for (MobEffectInstance effectInstance:mobEffectInstances){
                   // Effects for which m_19486_ returns true are skipped and give nothing.
                   if (effectInstance.m_19544_().m_19486_()){
                       continue;
                   }
                   // Amplifier+1 is the multiplier in both boosts: 0 gives 1 and 1 gives 2.
                   int Amplifier = effectInstance.m_19564_();
                   if (livingEntityUseItemEvent.getEntity() instanceof Player livingPlayer){
                       // The amount is 10 plus 0.2 × m_21233_ × (Amplifier+1): with m_21233_ at
                       // 20, Amplifier 0 gives 10 + 4 = 14 and Amplifier 1 gives 10 + 8 = 18.
                       livingPlayer.m_5634_((float) (10+livingPlayer.m_21233_()*.2*(Amplifier+1)));
                       // Sets m_7911_ to the current m_6103_ plus 4 × (Amplifier+1), so it builds
                       // on what is already there: from 0 it becomes 4 at Amplifier 0 and 8 at
                       // Amplifier 1.
                       livingPlayer.m_7911_(livingPlayer.m_6103_()+4*(Amplifier+1));
                   }
               }
           }
       }
    }

    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, CompoundTag nbt) {
        return CurioItemCapability.createProvider(
                new ICurio() {
                    @Override
                    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext slotContext, UUID uuid) {
                        Multimap<Attribute, AttributeModifier> atts = LinkedHashMultimap.create();
                        // Adds one slotslot slot through an ADDITION modifier keyed by the uuid
                        // Curios supplies.
                        CuriosApi.getCuriosHelper().addSlotModifier(atts, "slotslot", uuid, 1, AttributeModifier.Operation.ADDITION);
                        return atts;
                    }

                    @Override
                    public ItemStack getStack() {
                        // Returns the stack captured when initCapabilities ran.
                        return stack;
                    }

                    @Nonnull
                    @Override
                    public DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit) {
                        // Curios keeps the item in its slot on death.
                        return DropRule.ALWAYS_KEEP;
                    }

                    @Nonnull
                    @Override
                    public SoundInfo getEquipSound(SlotContext slotContext) {
                        // Volume and pitch are both 1.0.
                        return new SoundInfo(SoundEvents.f_11676_, 1.0f, 1.0f);
                    }

                    @Override
                    public boolean canEquip(SlotContext slotContext) {
                        // Returns false while Handler.hasCurio reports the InIt.Mbottle item on
                        // the entity, so another one cannot be equipped alongside it.
                        return !Handler.hasCurio(slotContext.entity(), InIt.Mbottle.get());
                    }

                    @Override
                    public boolean canEquipFromUse(SlotContext slot) {
                        // Allows equipping directly by using the item.
                        return true;
                    }

                });
    }
    @OnlyIn(Dist.CLIENT)
    @Override
    public void m_7373_(ItemStack i, @Nullable Level world, List<Component> lines, TooltipFlag flags) {
        // The base lines come first; the three added lines follow in order.
        super.m_7373_(i, world, lines, flags);
        lines.add(Component.m_237115_("-喝下中毒药水会恢复 (20%最大生命值 X 药水等级) 的生命值").m_130940_(ChatFormatting.DARK_GREEN));
        lines.add(Component.m_237115_("-同时增加 (4 X 药水等级) 颗伤害吸收的黄心").m_130940_(ChatFormatting.DARK_GREEN));
        lines.add(Component.m_237115_("-此操作不会清除你的中毒效果").m_130940_(ChatFormatting.DARK_GREEN));
    }
}
