/*
 * The constructor puts onExperienceDrop on the Forge event bus, so the handler sees every
 * experience drop from a dying entity and acts only when the credited player wears this item, as
 * Handler.hasCurio reports. initCapabilities attaches a per-stack ICurio that supplies the slot
 * modifier, keeps the item on death and refuses equipping while the InIt.Morb item is already
 * present. The tooltip adds one line naming the bonus.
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
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.event.entity.living.LivingExperienceDropEvent;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

/**
 * Curio that doubles experience dropped by what the wearer kills, and adds one "slotslot" slot.
 */
public class Morb extends Item {

    public Morb() {
        // Rarity.create adds a custom green rarity named morb.
        super(new Item.Properties().m_41487_(1).m_41497_(Rarity.create("morb", ChatFormatting.GREEN
        )));
        // Each constructed item registers its own listener bound to that instance.
        MinecraftForge.EVENT_BUS.addListener(this::onExperienceDrop);
    }

    /**
     * This event concerns experience dropped by the entity that died, so the wearer is the
     * attacking player that killed it.
     */
    private void onExperienceDrop(LivingExperienceDropEvent livingExperienceDropEvent) {
        // getAttackingPlayer is null when no player gets credit for the kill, and the check below
        // then skips the bonus.
        Player player = livingExperienceDropEvent.getAttackingPlayer();
        if (player != null){
            if (Handler.hasCurio(player,this)){
                // Doubles the amount the event currently holds: 7 becomes 14, while 0 stays 0, so
                // kills that drop nothing still drop nothing.
                livingExperienceDropEvent.setDroppedExperience(livingExperienceDropEvent.getDroppedExperience()*2);
            }
        }
    }

    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, CompoundTag nbt) {
        return CurioItemCapability.createProvider(
                new ICurio() {
                    @Override
                    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext slotContext, UUID uuid) {
                        // LinkedHashMultimap keeps insertion order and lets one attribute hold
                        // several modifiers.
                        Multimap<Attribute, AttributeModifier> atts = LinkedHashMultimap.create();
                        // ADDITION with amount 1 grants one extra slotslot slot, keyed by the uuid
                        // Curios supplies.
                        CuriosApi.getCuriosHelper().addSlotModifier(atts, "slotslot", uuid, 1, AttributeModifier.Operation.ADDITION);
                        return atts;
                    }

                    // Nothing is done per tick; the bonus comes only from the event handler.
                    @Override
                    public void curioTick(SlotContext slotContext) {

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
                        // Returns false while Handler.hasCurio reports the InIt.Morb item on the
                        // entity, so another one cannot be equipped alongside it.
                        return !Handler.hasCurio(slotContext.entity(), InIt.Morb.get());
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
        // The base lines come first, then the single bonus line.
        super.m_7373_(i, world, lines, flags);
        lines.add(Component.m_237115_("+ 100% 经验获取").m_130940_(ChatFormatting.DARK_GREEN));
    }
}
