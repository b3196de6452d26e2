// Stand-in for Minecraft's LivingEntity (see README): health and max health (attribute), absorption,
// attributes, effects that tick down, equipment, item use. Damage and healing go through
// standin.Game so the loader's events fire; no AI, physics or rendering.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.NonNullList;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class LivingEntity extends Entity {
    private final AttributeMap attributes = new AttributeMap();
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final NonNullList<ItemStack> handItems = NonNullList.withSize(2, ItemStack.EMPTY);
    private final NonNullList<ItemStack> armorItems = NonNullList.withSize(4, ItemStack.EMPTY);
    private float health;
    private float absorptionAmount;
    protected boolean dead;
    private float speed;
    protected ItemStack useItem = ItemStack.EMPTY;
    protected int useItemRemaining;
    private InteractionHand usedItemHand = InteractionHand.MAIN_HAND;
    public int deathTime;
    private final Map<EquipmentSlot, ItemStack> lastEquipment = new java.util.EnumMap<>(EquipmentSlot.class);
    private boolean fallFlying;
    private int fallFlyTicks;

    public LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        health = getMaxHealth();
    }

    // health
    public float getHealth() { return m_21223_(); }
    public float m_21223_() { return health; }
    /** Clamped to 0 .. max health. */
    public void setHealth(float h) { m_21153_(h); }
    public void m_21153_(float h) { health = Math.max(0.0F, Math.min(h, getMaxHealth())); }
    public float getMaxHealth() { return m_21233_(); }
    public float m_21233_() { return (float) getAttributeValue(Attributes.MAX_HEALTH); }
    public float getAbsorptionAmount() { return m_6103_(); }
    public float m_6103_() { return absorptionAmount; }
    public void setAbsorptionAmount(float a) { m_7911_(a); }
    public void m_7911_(float a) { absorptionAmount = Math.max(0.0F, a); }
    /** Goes through standin.Game.heal (posts the heal event, then raises health). */
    public void heal(float amount) { m_5634_(amount); }
    public void m_5634_(float amount) { standin.Game.heal(this, amount); }
    /** Goes through standin.Game.hurt (posts the loader's damage events, then lowers absorption and health). */
    @Override public boolean m_6469_(DamageSource source, float amount) { return standin.Game.hurt(this, source, amount); }
    public boolean isDeadOrDying() { return m_21224_(); }
    public boolean m_21224_() { return getHealth() <= 0.0F; }
    @Override public boolean m_6084_() { return !isRemoved() && getHealth() > 0.0F; }
    /** Living entities can be picked (looked at) while not removed. */
    @Override public boolean m_6087_() { return !isRemoved(); }
    /** Marks the entity dead; drops and death events are the host's part. */
    public void die(DamageSource source) { m_6667_(source); }
    public void m_6667_(DamageSource source) { dead = true; }
    @Override public void m_6074_() { hurt(damageSources().genericKill(), Float.MAX_VALUE); }
    public boolean isInvertedHealAndHarm() { return m_21222_(); }
    public boolean m_21222_() { return false; }

    // attributes
    public AttributeMap getAttributes() { return m_21204_(); }
    public AttributeMap m_21204_() { return attributes; }
    public AttributeInstance getAttribute(Attribute a) { return m_21051_(a); }
    public AttributeInstance m_21051_(Attribute a) { return attributes.getInstance(a); }
    public double getAttributeValue(Attribute a) { return m_21133_(a); }
    public double m_21133_(Attribute a) { return attributes.getValue(a); }
    public float getSpeed() { return m_6113_(); }
    public float m_6113_() { return speed; }
    public void setSpeed(float s) { m_7910_(s); }
    public void m_7910_(float s) { speed = s; }

    // tick
    /** Plain per-tick state: fire and age (Entity), removal 20 ticks after death (not players), effects, health kept within max (standin.Game.tick counts invulnerableTime down). */
    @Override public void m_8119_() {
        super.m_8119_();
        if (isDeadOrDying() && ++deathTime >= 20 && !(this instanceof Player)) remove(RemovalReason.KILLED);
        tickEffects();
        detectEquipmentUpdates();
        if (fallFlying) fallFlyTicks++; else fallFlyTicks = 0;
        updateFallFlying();
        if (getHealth() > getMaxHealth()) setHealth(getMaxHealth());
        setSpeed((float) getAttributeValue(Attributes.MOVEMENT_SPEED));
    }
    /** Each effect runs its tick work when due and counts down; run-out ones are removed (their modifiers too). */
    protected void tickEffects() { m_21217_(); }
    protected void m_21217_() {
        for (MobEffectInstance inst : new ArrayList<>(activeEffects.values())) {
            if (activeEffects.get(inst.getEffect()) != inst) continue;
            // The callback handed to tick is empty, so nothing is reapplied when a hidden, longer
            // instance of the same effect takes over; Minecraft passes a callback that calls
            // onEffectUpdated(inst, true, null) at that point.
            if (!inst.tick(this, () -> {}) && activeEffects.get(inst.getEffect()) == inst) {
                activeEffects.remove(inst.getEffect());
                onEffectRemoved(inst);
            }
        }
    }
    /**
     * Never sets the hasImpulse flag, which Minecraft's knockback sets once the strength is
     * positive.
     */
    public void m_147240_(double strength, double x, double z) {
        strength *= 1.0 - getAttributeValue(Attributes.KNOCKBACK_RESISTANCE);
        if (strength <= 0.0) return;
        Vec3 d = getDeltaMovement();
        Vec3 v = new Vec3(x, 0.0, z).normalize().scale(strength);
        setDeltaMovement(d.x / 2.0 - v.x, onGround() ? Math.min(0.4, d.y / 2.0 + strength) : d.y, d.z / 2.0 - v.z);
    }

    // effects
    public boolean addEffect(MobEffectInstance inst) { return m_7292_(inst); }
    public boolean m_7292_(MobEffectInstance inst) { return m_147207_(inst, null); }
    /** A new effect starts; the same effect already running is renewed when the new one is stronger or longer. */
    public boolean m_147207_(MobEffectInstance inst, Entity source) {
        if (!canBeAffected(inst)) return false;
        MobEffectInstance old = activeEffects.get(inst.getEffect());
        if (old == null) { activeEffects.put(inst.getEffect(), inst); onEffectAdded(inst, source); return true; }
        if (old.update(inst)) { onEffectUpdated(old, true, source); return true; }
        return false;
    }
    public boolean canBeAffected(MobEffectInstance inst) { return m_7301_(inst); }
    public boolean m_7301_(MobEffectInstance inst) {
        MobEffect e = inst.getEffect();
        return !(isInvertedHealAndHarm() && (e == MobEffects.REGENERATION || e == MobEffects.POISON));
    }
    protected void onEffectAdded(MobEffectInstance inst, Entity source) {
        inst.getEffect().addAttributeModifiers(this, getAttributes(), inst.getAmplifier());
    }
    protected void onEffectUpdated(MobEffectInstance inst, boolean reapply, Entity source) {
        if (reapply) {
            inst.getEffect().removeAttributeModifiers(this, getAttributes(), inst.getAmplifier());
            inst.getEffect().addAttributeModifiers(this, getAttributes(), inst.getAmplifier());
        }
    }
    protected void onEffectRemoved(MobEffectInstance inst) {
        inst.getEffect().removeAttributeModifiers(this, getAttributes(), inst.getAmplifier());
    }
    public boolean hasEffect(MobEffect e) { return m_21023_(e); }
    public boolean m_21023_(MobEffect e) { return activeEffects.containsKey(e); }
    public MobEffectInstance getEffect(MobEffect e) { return m_21124_(e); }
    public MobEffectInstance m_21124_(MobEffect e) { return activeEffects.get(e); }
    public Collection<MobEffectInstance> getActiveEffects() { return m_21220_(); }
    public Collection<MobEffectInstance> m_21220_() { return activeEffects.values(); }
    public MobEffectInstance removeEffectNoUpdate(MobEffect e) { return m_6234_(e); }
    public MobEffectInstance m_6234_(MobEffect e) { return activeEffects.remove(e); }
    public boolean removeEffect(MobEffect e) { return m_21195_(e); }
    public boolean m_21195_(MobEffect e) {
        MobEffectInstance inst = removeEffectNoUpdate(e);
        if (inst == null) return false;
        onEffectRemoved(inst);
        return true;
    }
    public boolean removeAllEffects() { return m_21219_(); }
    public boolean m_21219_() {
        boolean any = false;
        for (MobEffect e : new ArrayList<>(activeEffects.keySet())) any |= removeEffect(e);
        return any;
    }

    // equipment
    /** A stack changed in a slot since the last tick: the old one's attribute modifiers for that slot come off, the new one's go on. */
    protected void detectEquipmentUpdates() {
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack old = lastEquipment.getOrDefault(slot, ItemStack.EMPTY), now = getItemBySlot(slot);
            if (ItemStack.matches(old, now)) continue;
            if (!old.isEmpty()) getAttributes().removeAttributeModifiers(old.getAttributeModifiers(slot));
            if (!now.isEmpty()) getAttributes().addTransientAttributeModifiers(now.getAttributeModifiers(slot));
            lastEquipment.put(slot, now.copy());
        }
    }
    /** Gliding (elytra) goes on while off the ground and the chest item can fly and takes its flight tick. */
    protected void updateFallFlying() {
        if (!fallFlying) return;
        ItemStack chest = getItemBySlot(EquipmentSlot.CHEST);
        // Minecraft also ends gliding while the entity is riding or under Levitation; this stub
        // checks only the ground and the chest item.
        fallFlying = !onGround() && chest.canElytraFly(this) && chest.elytraFlightTick(this, fallFlyTicks);
    }
    public boolean isFallFlying() { return m_21255_(); }
    public boolean m_21255_() { return fallFlying; }
    public void startFallFlying() { fallFlying = true; }
    public ItemStack getItemBySlot(EquipmentSlot slot) { return m_6844_(slot); }
    public ItemStack m_6844_(EquipmentSlot slot) { return (slot.getType() == EquipmentSlot.Type.HAND ? handItems : armorItems).get(slot.getIndex()); }
    @Override public void m_8061_(EquipmentSlot slot, ItemStack stack) { (slot.getType() == EquipmentSlot.Type.HAND ? handItems : armorItems).set(slot.getIndex(), stack); }
    public boolean m_21033_(EquipmentSlot slot) { return !getItemBySlot(slot).isEmpty(); }
    public ItemStack getItemInHand(InteractionHand hand) { return m_21120_(hand); }
    public ItemStack m_21120_(InteractionHand hand) { return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND); }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { m_21008_(hand, stack); }
    public void m_21008_(InteractionHand hand, ItemStack stack) { setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack); }
    public ItemStack getMainHandItem() { return m_21205_(); }
    public ItemStack m_21205_() { return getItemBySlot(EquipmentSlot.MAINHAND); }
    @Override public Iterable<ItemStack> m_6167_() { return Arrays.asList(getItemBySlot(EquipmentSlot.MAINHAND), getItemBySlot(EquipmentSlot.OFFHAND)); }
    @Override public Iterable<ItemStack> m_6168_() {
        return Arrays.asList(getItemBySlot(EquipmentSlot.FEET), getItemBySlot(EquipmentSlot.LEGS), getItemBySlot(EquipmentSlot.CHEST), getItemBySlot(EquipmentSlot.HEAD));
    }
    /**
     * Both break broadcasts have empty bodies here, while Minecraft sends watching clients the
     * entity event that shows the item breaking.
     */
    public void m_21166_(EquipmentSlot slot) {}
    public void m_21190_(InteractionHand hand) {}

    // item use
    public void startUsingItem(InteractionHand hand) { m_6672_(hand); }
    public void m_6672_(InteractionHand hand) {
        ItemStack stack = getItemInHand(hand);
        if (stack.isEmpty() || isUsingItem()) return;
        useItem = stack;
        useItemRemaining = stack.getUseDuration();
        usedItemHand = hand;
    }
    public boolean isUsingItem() { return m_6117_(); }
    public boolean m_6117_() { return !useItem.isEmpty(); }
    public InteractionHand m_7655_() { return usedItemHand; }
    public void stopUsingItem() { m_5810_(); }
    public void m_5810_() { useItem = ItemStack.EMPTY; useItemRemaining = 0; }
    /** Eats one of the stack (Item.finishUsingItem of a food calls this). */
    public ItemStack eat(Level level, ItemStack stack) { return m_5584_(level, stack); }
    public ItemStack m_5584_(Level level, ItemStack stack) {
        FoodProperties food = stack.getItem().getFoodProperties();
        // Only the stack shrinks here; Minecraft's eat also plays the eating sound, applies the
        // food's effects and sends the eat game event.
        if (food != null && !(this instanceof Player p && p.getAbilities().f_35937_)) stack.shrink(1);
        return stack;
    }
}
