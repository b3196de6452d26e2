// Stand-in for NeoForge's LivingEntityUseItemEvent (see README): posted by standin.Game.useItem.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

/**
 * Start, Tick and Stop cannot be canceled here, unlike NeoForge's.
 */
public class LivingEntityUseItemEvent extends LivingEvent {
    private final ItemStack item; private int duration;
    public LivingEntityUseItemEvent(LivingEntity entity, ItemStack item, int duration) { super(entity); this.item = item; this.duration = duration; }
    public ItemStack getItem() { return item; }
    public int getDuration() { return duration; }
    public void setDuration(int duration) { this.duration = duration; }

    public static class Start extends LivingEntityUseItemEvent {
        public Start(LivingEntity entity, ItemStack item, int duration) { super(entity, item, duration); }
    }
    public static class Tick extends LivingEntityUseItemEvent {
        public Tick(LivingEntity entity, ItemStack item, int duration) { super(entity, item, duration); }
    }
    public static class Stop extends LivingEntityUseItemEvent {
        public Stop(LivingEntity entity, ItemStack item, int duration) { super(entity, item, duration); }
    }
    public static class Finish extends LivingEntityUseItemEvent {
        private ItemStack result;
        /**
         * Finish has no setResultStack here, unlike NeoForge's.
         */
        public Finish(LivingEntity entity, ItemStack item, int duration, ItemStack result) { super(entity, item, duration); this.result = result; }
        public ItemStack getResultStack() { return result; }
    }
}
