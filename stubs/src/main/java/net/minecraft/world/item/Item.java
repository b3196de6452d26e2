// Stand-in for Minecraft's Item (see README): item properties and the default item behaviour, plus
// the members Forge/NeoForge patch in. The Mojang-named methods delegate to the SRG-named ones,
// which hold the default body, so overrides under either naming are reached from the Mojang name.
package net.minecraft.world.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import java.util.List;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

public class Item implements ItemLike {
    /** Name of a vanilla item (set by Items); mod items are named by the host's registry. */
    public ResourceLocation builtInKey;
    public static final java.util.UUID BASE_ATTACK_DAMAGE_UUID = java.util.UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5CF");
    public static final java.util.UUID BASE_ATTACK_SPEED_UUID = java.util.UUID.fromString("FA233E1C-4180-4865-B01B-BCCE9785ACA3");
    protected final int maxStackSize;
    protected final int maxDamage;
    protected final Rarity rarity;
    protected final boolean fireResistant;
    /**
     * Nothing reads this here; Forge's isRepairable combines it with isDamageable.
     */
    protected final boolean canRepair;
    protected final FoodProperties foodProperties;
    protected final Item craftingRemainingItem;

    public Item(Properties p) {
        this.maxStackSize = p.maxStackSize; this.maxDamage = p.maxDamage; this.rarity = p.rarity;
        this.fireResistant = p.fireResistant; this.canRepair = p.canRepair; this.foodProperties = p.foodProperties;
        this.craftingRemainingItem = p.craftingRemainingItem;
    }

    public ResourceLocation registryName() { ResourceLocation k = standin.Registry.keyOf(this); return k != null ? k : builtInKey; }
    @Override public Item asItem() { return this; }
    @Override public Item m_5456_() { return this; }
    public String getDescriptionId() { return m_5524_(); }
    public String m_5524_() { ResourceLocation k = registryName(); return k == null ? "item.unregistered" : "item." + k.getNamespace() + "." + k.getPath(); }
    public String getDescriptionId(ItemStack stack) { return m_5671_(stack); }
    public String m_5671_(ItemStack stack) { return getDescriptionId(); }
    public Component getName(ItemStack stack) { return m_7626_(stack); }
    public Component m_7626_(ItemStack stack) { return Component.translatable(getDescriptionId(stack)); }
    public ItemStack getDefaultInstance() { return m_7968_(); }
    public ItemStack m_7968_() { return new ItemStack(this); }
    public int getMaxStackSize() { return maxStackSize; }
    public int getMaxDamage() { return maxDamage; }
    public boolean canBeDepleted() { return maxDamage > 0; }
    public boolean isEdible() { return foodProperties != null; }
    public FoodProperties getFoodProperties() { return foodProperties; }

    public void appendHoverText(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) { m_7373_(stack, level, tooltip, flag); }
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {}
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) { return m_7203_(level, player, hand); }
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (!isEdible()) return InteractionResultHolder.pass(stack);
        // eaten when always edible, when the player needs food, or by an invulnerable (creative) player
        if (!foodProperties.canAlwaysEat() && player.getFoodData().getFoodLevel() >= 20 && !player.getAbilities().f_35934_) return InteractionResultHolder.fail(stack);
        player.startUsingItem(hand);
        return InteractionResultHolder.consume(stack);
    }
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) { return m_5922_(stack, level, entity); }
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) { return isEdible() ? entity.eat(level, stack) : stack; }
    public UseAnim getUseAnimation(ItemStack stack) { return m_6164_(stack); }
    public UseAnim m_6164_(ItemStack stack) { return isEdible() ? UseAnim.EAT : UseAnim.NONE; }
    public int getUseDuration(ItemStack stack) { return m_8105_(stack); }
    /**
     * Fast food also takes 32 ticks here, where Minecraft gives it 16.
     */
    public int m_8105_(ItemStack stack) { return isEdible() ? 32 : 0; }
    public void releaseUsing(ItemStack stack, Level level, LivingEntity entity, int timeLeft) { m_5551_(stack, level, entity, timeLeft); }
    public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {}
    public void onUseTick(Level level, LivingEntity entity, ItemStack stack, int remaining) { m_5929_(level, entity, stack, remaining); }
    public void m_5929_(Level level, LivingEntity entity, ItemStack stack, int remaining) {}
    public void inventoryTick(ItemStack stack, Level level, Entity entity, int slot, boolean selected) { m_6883_(stack, level, entity, slot, selected); }
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {}
    public boolean hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) { return m_7579_(stack, target, attacker); }
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) { return false; }
    public boolean m_6832_(ItemStack stack, ItemStack repair) { return false; }
    public boolean isFoil(ItemStack stack) { return m_5812_(stack); }
    public boolean m_5812_(ItemStack stack) { return stack.isEnchanted(); }
    public Multimap<Attribute, AttributeModifier> getDefaultAttributeModifiers(EquipmentSlot slot) { return m_7167_(slot); }
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) { return ImmutableMultimap.of(); }

    // Forge / NeoForge additions
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) { return getDefaultAttributeModifiers(slot); }
    public ICapabilityProvider initCapabilities(ItemStack stack, CompoundTag nbt) { return null; }
    public boolean canPerformAction(ItemStack stack, ToolAction action) { return false; }
    public boolean canElytraFly(ItemStack stack, LivingEntity entity) { return false; }
    public boolean elytraFlightTick(ItemStack stack, LivingEntity entity, int flightTicks) { return false; }
    public void onArmorTick(ItemStack stack, Level level, Player player) {}
    public boolean canDisableShield(ItemStack stack, ItemStack shield, LivingEntity entity, LivingEntity attacker) { return this instanceof AxeItem; }
    public boolean isDamageable(ItemStack stack) { return canBeDepleted(); }
    public int getMaxDamage(ItemStack stack) { return getMaxDamage(); }
    public int getMaxStackSize(ItemStack stack) { return getMaxStackSize(); }
    @Override public String toString() { ResourceLocation k = registryName(); return k == null ? getClass().getSimpleName() : k.getPath(); }

    public static class Properties {
        int maxStackSize = 64;
        int maxDamage;
        Rarity rarity = Rarity.COMMON;
        boolean fireResistant;
        boolean canRepair = true;
        FoodProperties foodProperties;
        /**
         * Always null here, since Properties has no craftRemainder() as Minecraft's does.
         */
        Item craftingRemainingItem;

        public Properties() {}

        /**
         * Takes any count even after durability is set, where Minecraft throws for a damageable
         * item; a later durability() still forces a stack of 1.
         */
        public Properties stacksTo(int n) { maxStackSize = n; return this; }
        public Properties durability(int d) { maxDamage = d; maxStackSize = 1; return this; }
        public Properties defaultDurability(int d) { return maxDamage == 0 ? durability(d) : this; }
        public Properties rarity(Rarity r) { rarity = r; return this; }
        public Properties fireResistant() { fireResistant = true; return this; }
        public Properties food(FoodProperties f) { foodProperties = f; return this; }
        public Properties setNoRepair() { canRepair = false; return this; }
        public Properties m_41487_(int n) { return stacksTo(n); }
        public Properties m_41503_(int d) { return durability(d); }
        public Properties m_41499_(int d) { return defaultDurability(d); }
        public Properties m_41497_(Rarity r) { return rarity(r); }
        public Properties m_41486_() { return fireResistant(); }
        public Properties m_41489_(FoodProperties f) { return food(f); }
    }
}
