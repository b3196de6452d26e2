// Stand-in for NeoForge's LivingDropsEvent (see README): the drops listeners may change before they enter the level.
package net.neoforged.neoforge.event.entity.living;

import java.util.Collection;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;

/**
 * recentlyHit is ignored, leaving no isRecentlyHit, and the event cannot be canceled, unlike
 * NeoForge's.
 */
public class LivingDropsEvent extends LivingEvent {
    private final DamageSource source; private final Collection<ItemEntity> drops; private final int lootingLevel;
    public LivingDropsEvent(LivingEntity entity, DamageSource source, Collection<ItemEntity> drops, int lootingLevel, boolean recentlyHit) {
        super(entity); this.source = source; this.drops = drops; this.lootingLevel = lootingLevel;
    }
    public DamageSource getSource() { return source; }
    public Collection<ItemEntity> getDrops() { return drops; }
    public int getLootingLevel() { return lootingLevel; }
}
