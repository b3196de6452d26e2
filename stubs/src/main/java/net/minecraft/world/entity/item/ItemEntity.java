// Stand-in for Minecraft's ItemEntity (see README): an item stack lying in the level, with pick-up delay
// and age; no physics or merging.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private static final int INFINITE_PICKUP_DELAY = 32767;
    private ItemStack item = ItemStack.EMPTY;
    private int age, pickupDelay;
    public int lifespan = 6000;

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) { super(type, level); }
    /**
     * Unlike the game, this gives the item no random spin or starting motion.
     */
    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        this(EntityType.ITEM, level);
        setPos(x, y, z);
        setItem(stack);
    }

    public ItemStack getItem() { return m_32055_(); }
    public ItemStack m_32055_() { return item; }
    public void setItem(ItemStack stack) { m_32045_(stack); }
    public void m_32045_(ItemStack stack) { item = stack; }
    public void m_32062_() { pickupDelay = INFINITE_PICKUP_DELAY; }
    public void setPickUpDelay(int ticks) { m_32010_(ticks); }
    public void m_32010_(int ticks) { pickupDelay = ticks; }

    /** Counts the pick-up delay down and the age up; gone once its lifespan is reached or it is empty. */
    @Override public void m_8119_() {
        super.m_8119_();
        if (item.isEmpty()) { discard(); return; }
        if (pickupDelay > 0 && pickupDelay != INFINITE_PICKUP_DELAY) pickupDelay--;
        if (++age >= lifespan) discard();
    }
}
