// Stand-in for Minecraft's Projectile (see README): its owner; no flight physics.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public class Projectile extends Entity {
    private Entity owner;

    public Projectile(EntityType<? extends Projectile> type, Level level) { super(type, level); }

    public void setOwner(Entity owner) { m_5602_(owner); }
    public void m_5602_(Entity owner) { this.owner = owner; }
    public Entity getOwner() { return m_19749_(); }
    public Entity m_19749_() { return owner; }
    public Entity m_150173_() { return owner != null ? owner : this; }
    /** A hit: entity hits go to onHitEntity. */
    protected void onHit(HitResult result) { m_6532_(result); }
    /**
     * Block hits are dropped here, unlike Minecraft, which passes them to onHitBlock.
     */
    protected void m_6532_(HitResult result) { if (result instanceof EntityHitResult e) m_5790_(e); }
    protected void m_5790_(EntityHitResult result) {}
}
