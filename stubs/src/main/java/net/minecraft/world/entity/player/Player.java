// Stand-in for Minecraft's Player (see README): inventory (main, armour, off hand), food, experience,
// abilities, item cooldowns and stats, kept as plain state; no networking or rendering.
package net.minecraft.world.entity.player;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.stats.Stat;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    private final FoodData foodData = new FoodData();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private final Map<Stat<?>, Integer> stats = new HashMap<>();
    private final String name;
    private boolean spectator;
    /** experienceLevel, totalExperience (points), experienceProgress (0..1 of the next level). */
    public int f_36078_, f_36079_;
    public float f_36080_;

    public Player(Level level, String name) {
        super(EntityType.PLAYER, level);
        this.name = name;
        getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(1.0);
        getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.1);
        setHealth(getMaxHealth());
    }

    public Inventory getInventory() { return m_150109_(); }
    public Inventory m_150109_() { return inventory; }
    public Abilities getAbilities() { return m_150110_(); }
    public Abilities m_150110_() { return abilities; }
    public FoodData getFoodData() { return m_36324_(); }
    public FoodData m_36324_() { return foodData; }
    public ItemCooldowns getCooldowns() { return m_36335_(); }
    public ItemCooldowns m_36335_() { return cooldowns; }
    public boolean isCreative() { return m_7500_(); }
    /**
     * Creative here is the instabuild flag, whereas the game's players read their game mode.
     */
    public boolean m_7500_() { return abilities.f_35937_; }
    public boolean m_5833_() { return spectator; }
    public void m_6885_() {}
    @Override public Component m_7755_() { return Component.literal(name); }

    /** A player's speed is its movement speed attribute. */
    @Override public float m_6113_() { return (float) getAttributeValue(Attributes.MOVEMENT_SPEED); }

    /** Plain per-tick state of LivingEntity plus the item cooldowns. */
    @Override public void m_8119_() {
        // Food data is not ticked here, unlike in the game's player, so hunger and natural healing
        // do not advance.
        super.m_8119_();
        cooldowns.tick();
    }

    /** Starts gliding when in the air and the chest item can fly (Forge's canElytraFly). */
    public boolean tryToStartFallFlying() { return m_36319_(); }
    public boolean m_36319_() {
        // Unlike in the game, being in water does not stop gliding from starting.
        if (onGround() || isFallFlying() || hasEffect(net.minecraft.world.effect.MobEffects.LEVITATION) || !getItemBySlot(EquipmentSlot.CHEST).canElytraFly(this)) return false;
        startFallFlying();
        return true;
    }

    // inventory
    public boolean addItem(ItemStack stack) { return m_36356_(stack); }
    public boolean m_36356_(ItemStack stack) { return inventory.add(stack); }
    /** Throws the stack out as an item entity in front of the player and returns it. */
    public ItemEntity drop(ItemStack stack, boolean includeThrowerName) { return m_36176_(stack, includeThrowerName); }
    public ItemEntity m_36176_(ItemStack stack, boolean includeThrowerName) {
        if (stack.isEmpty() || level() == null) return null;
        // No throw motion or thrower is set, so includeThrowerName is ignored, whereas the game's
        // drop gives both.
        ItemEntity e = new ItemEntity(level(), getX(), getEyeY() - 0.3, getZ(), stack);
        e.setPickUpDelay(40);
        level().addFreshEntity(e);
        return e;
    }
    @Override public ItemStack m_6844_(EquipmentSlot slot) {
        if (slot == EquipmentSlot.MAINHAND) return inventory.getSelected();
        if (slot == EquipmentSlot.OFFHAND) return inventory.offhand.get(0);
        return inventory.armor.get(slot.getIndex());
    }
    @Override public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        if (slot == EquipmentSlot.MAINHAND) inventory.items.set(inventory.selected, stack);
        else if (slot == EquipmentSlot.OFFHAND) inventory.offhand.set(0, stack);
        else inventory.armor.set(slot.getIndex(), stack);
    }
    @Override public ItemStack m_5584_(Level level, ItemStack stack) {
        FoodProperties food = stack.getItem().getFoodProperties();
        // Eating here awards no use stat and plays no burp sound, unlike the game's eat.
        if (food != null) foodData.eat(stack.getItem(), stack);
        return super.m_5584_(level, stack);
    }
    public void causeFoodExhaustion(float amount) { m_36399_(amount); }
    public void m_36399_(float amount) { if (!abilities.f_35934_) foodData.addExhaustion(amount); }

    // experience
    public int getXpNeededForNextLevel() { return m_36323_(); }
    public int m_36323_() { return f_36078_ >= 30 ? 112 + (f_36078_ - 30) * 9 : f_36078_ >= 15 ? 37 + (f_36078_ - 15) * 5 : 7 + f_36078_ * 2; }
    public void m_6756_(int points) {
        f_36080_ += (float) points / getXpNeededForNextLevel();
        f_36079_ = Math.max(0, Math.min(f_36079_ + points, Integer.MAX_VALUE));
        while (f_36080_ < 0.0F) {
            float f = f_36080_ * getXpNeededForNextLevel();
            if (f_36078_ > 0) { giveExperienceLevels(-1); f_36080_ = 1.0F + f / getXpNeededForNextLevel(); }
            else { giveExperienceLevels(-1); f_36080_ = 0.0F; }
        }
        while (f_36080_ >= 1.0F) {
            f_36080_ = (f_36080_ - 1.0F) * getXpNeededForNextLevel();
            giveExperienceLevels(1);
            f_36080_ /= getXpNeededForNextLevel();
        }
    }
    public void giveExperienceLevels(int levels) { m_6749_(levels); }
    public void m_6749_(int levels) {
        f_36078_ += levels;
        if (f_36078_ < 0) { f_36078_ = 0; f_36080_ = 0.0F; f_36079_ = 0; }
    }

    // stats
    public void m_36246_(Stat<?> stat) { awardStat(stat, 1); }
    /**
     * The game's base player ignores this call and leaves stats to its server player.
     */
    public void awardStat(Stat<?> stat, int amount) { stats.merge(stat, amount, Integer::sum); }
}
