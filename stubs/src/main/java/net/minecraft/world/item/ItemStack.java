// Stand-in for Minecraft's ItemStack (see README): item, count, damage and NBT tag, with the Forge
// capability provider created once from Item.initCapabilities.
package net.minecraft.world.item;

import com.google.common.collect.Multimap;
import java.util.function.Consumer;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack((Item) null, 0);

    private final Item item;
    private int count;
    private CompoundTag tag;
    private ICapabilityProvider capabilities;
    private boolean capabilitiesMade;

    public ItemStack(ItemLike item) { this(item, 1); }
    public ItemStack(ItemLike item, int count) { this.item = item == null ? null : item.asItem(); this.count = count; }
    public ItemStack(Holder<Item> holder) { this(holder.value(), 1); }

    public Item getItem() { return isEmpty() ? Items.AIR : item; }
    public Item m_41720_() { return getItem(); }
    public boolean isEmpty() { return this == EMPTY || item == null || item == Items.AIR || count <= 0; }
    public boolean m_41619_() { return isEmpty(); }
    public int getCount() { return isEmpty() ? 0 : count; }
    public int m_41613_() { return getCount(); }
    public void setCount(int c) { count = c; }
    public void m_41764_(int c) { setCount(c); }
    public void grow(int n) { setCount(count + n); }
    public void shrink(int n) { grow(-n); }
    public void m_41774_(int n) { shrink(n); }
    public boolean is(Item i) { return getItem() == i; }
    public boolean m_150930_(Item i) { return is(i); }
    public boolean is(TagKey<Item> t) { return t.contains(getItem()); }
    public boolean m_204117_(TagKey<Item> t) { return is(t); }
    public int getMaxStackSize() { return getItem().getMaxStackSize(this); }
    public int m_41741_() { return getMaxStackSize(); }
    public boolean isStackable() { return getMaxStackSize() > 1 && (!isDamageableItem() || !isDamaged()); }

    public ItemStack copy() {
        if (isEmpty()) return EMPTY;
        // The copy gets no capability data, so its provider starts afresh; Forge passes the
        // serialized capabilities on to the copy.
        ItemStack s = new ItemStack(item, count);
        if (tag != null) s.tag = tag.copy();
        return s;
    }
    public ItemStack m_41777_() { return copy(); }
    public ItemStack copyWithCount(int c) { ItemStack s = copy(); if (!s.isEmpty()) s.setCount(c); return s; }
    public ItemStack split(int n) { int k = Math.min(n, getCount()); ItemStack s = copyWithCount(k); shrink(k); return s; }

    // NBT
    public boolean hasTag() { return !isEmpty() && tag != null && !tag.isEmpty(); }
    public boolean m_41782_() { return hasTag(); }
    public CompoundTag getTag() { return tag; }
    public CompoundTag m_41783_() { return getTag(); }
    public CompoundTag getOrCreateTag() { if (tag == null) tag = new CompoundTag(); return tag; }
    public CompoundTag m_41784_() { return getOrCreateTag(); }
    public void addTagElement(String key, Tag value) { getOrCreateTag().put(key, value); }
    public void m_41700_(String key, Tag value) { addTagElement(key, value); }
    public CompoundTag getTagElement(String key) { return tag != null && tag.contains(key, Tag.TAG_COMPOUND) ? tag.getCompound(key) : null; }

    // damage
    public int getDamageValue() { return tag == null ? 0 : tag.getInt("Damage"); }
    public int m_41773_() { return getDamageValue(); }
    public void setDamageValue(int d) { getOrCreateTag().putInt("Damage", Math.max(0, d)); }
    public void m_41721_(int d) { setDamageValue(d); }
    public int getMaxDamage() { return getItem().getMaxDamage(this); }
    public boolean isDamageableItem() { return !isEmpty() && getItem().isDamageable(this) && (tag == null || !tag.getBoolean("Unbreakable")); }
    public boolean m_41763_() { return isDamageableItem(); }
    public boolean isDamaged() { return isDamageableItem() && getDamageValue() > 0; }
    /** Adds damage; true when the stack broke (damage reached the maximum). */
    public boolean hurt(int amount, net.minecraft.util.RandomSource random, Object player) {
        // random and player are unused: no Unbreaking roll cuts the amount and no durability
        // advancement fires, unlike Minecraft.
        if (!isDamageableItem() || amount <= 0) return false;
        int d = getDamageValue() + amount;
        setDamageValue(d);
        return d >= getMaxDamage();
    }
    public <T extends LivingEntity> void hurtAndBreak(int amount, T entity, Consumer<T> onBroken) {
        // This also runs on the client and for creative players, which Minecraft skips; no
        // item-broken stat is awarded either.
        if (hurt(amount, null, entity)) { onBroken.accept(entity); shrink(1); setDamageValue(0); }
    }
    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) { hurtAndBreak(amount, entity, onBroken); }

    // enchantments
    public void enchant(Enchantment e, int level) { EnchantmentHelper.add(this, e, level); }
    public void m_41663_(Enchantment e, int level) { enchant(e, level); }
    public ListTag getEnchantmentTags() { return tag != null ? tag.getList("Enchantments", Tag.TAG_COMPOUND) : new ListTag(); }
    public boolean isEnchanted() { return tag != null && !getEnchantmentTags().isEmpty(); }
    public boolean hasFoil() { return getItem().isFoil(this); }
    public boolean m_41790_() { return hasFoil(); }

    // names and behaviour forwarded to the item
    public String getDescriptionId() { return getItem().getDescriptionId(this); }
    public Component getHoverName() {
        CompoundTag d = getTagElement("display");
        // The stored name is shown as literal text; Minecraft parses it as a JSON text component
        // and drops it when parsing fails.
        if (d != null && d.contains("Name")) return Component.literal(d.getString("Name"));
        return getItem().getName(this);
    }
    public UseAnim getUseAnimation() { return getItem().getUseAnimation(this); }
    public UseAnim m_41780_() { return getUseAnimation(); }
    public int getUseDuration() { return getItem().getUseDuration(this); }
    public ItemStack finishUsingItem(Level level, LivingEntity e) { return getItem().finishUsingItem(this, level, e); }
    public void releaseUsing(Level level, LivingEntity e, int timeLeft) { getItem().releaseUsing(this, level, e, timeLeft); }
    public void inventoryTick(Level level, Entity e, int slot, boolean selected) { if (!isEmpty()) getItem().inventoryTick(this, level, e, slot, selected); }
    public void onArmorTick(Level level, net.minecraft.world.entity.player.Player p) { getItem().onArmorTick(this, level, p); }
    public boolean canElytraFly(LivingEntity e) { return getItem().canElytraFly(this, e); }
    public boolean elytraFlightTick(LivingEntity e, int flightTicks) { return getItem().elytraFlightTick(this, e, flightTicks); }
    /**
     * Minecraft awards the item-used stat when hurtEnemy returns true; here the result is dropped.
     */
    public void hurtEnemy(LivingEntity target, net.minecraft.world.entity.player.Player attacker) { getItem().hurtEnemy(this, target, attacker); }
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot) { return getItem().getAttributeModifiers(slot, this); }

    public static boolean isSameItemSameTags(ItemStack a, ItemStack b) { return a.getItem() == b.getItem() && java.util.Objects.equals(a.tag, b.tag); }
    public static boolean matches(ItemStack a, ItemStack b) { return a.getCount() == b.getCount() && isSameItemSameTags(a, b); }

    // Forge capabilities
    public ICapabilityProvider getCapabilityProvider() {
        // Made lazily on first request and given the stack's own tag; Forge builds the provider
        // when the stack is made and passes its saved capability data.
        if (!capabilitiesMade) { capabilitiesMade = true; if (!isEmpty()) capabilities = item.initCapabilities(this, tag); }
        return capabilities;
    }
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        ICapabilityProvider p = getCapabilityProvider();
        return p == null ? LazyOptional.empty() : p.getCapability(cap, side);
    }
    public <T> LazyOptional<T> getCapability(Capability<T> cap) { return getCapability(cap, null); }

    @Override public String toString() { return getCount() + " " + getItem(); }
}
