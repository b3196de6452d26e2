// Stand-in for Curios 5's ICurio capability (see README): defaults as in Curios; standin.Curios calls them.
package top.theillusivec4.curios.api.type.capability;

import java.util.UUID;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;

import top.theillusivec4.curios.api.SlotContext;

public interface ICurio {
    default ItemStack getStack() { return ItemStack.EMPTY; }
    default void curioTick(SlotContext slotContext) {}
    default void onEquip(SlotContext slotContext, ItemStack prevStack) {}
    default void onUnequip(SlotContext slotContext, ItemStack newStack) {}
    default boolean canEquip(SlotContext slotContext) { return true; }
    default boolean canUnequip(SlotContext slotContext) { return true; }
    default Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext slotContext, UUID uuid) { return HashMultimap.create(); }
    default DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit) { return DropRule.DEFAULT; }
    /**
     * Curios defaults to the generic armor equip sound; here the sound is null.
     */
    default SoundInfo getEquipSound(SlotContext slotContext) { return new SoundInfo(null, 1.0F, 1.0F); }
    default boolean canEquipFromUse(SlotContext slotContext) { return false; }
    default int getFortuneLevel(SlotContext slotContext, LootContext lootContext) { return 0; }
    default int getLootingLevel(SlotContext slotContext, DamageSource source, LivingEntity target, int baseLooting) { return 0; }
    default boolean makesPiglinsNeutral(SlotContext slotContext) { return false; }

    enum DropRule { DEFAULT, ALWAYS_DROP, ALWAYS_KEEP, DESTROY }

    class SoundInfo {
        /**
         * Keeps none of its arguments, unlike Curios, whose SoundInfo stores the sound, volume and
         * pitch.
         */
        public SoundInfo(SoundEvent soundEvent, float volume, float pitch) { }
    }
}
