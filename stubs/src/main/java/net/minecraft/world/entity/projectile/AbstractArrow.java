// Stand-in for Minecraft's AbstractArrow (see README): base damage and knockback; no flight.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class AbstractArrow extends Projectile {
    private double baseDamage = 2.0;
    private int knockback;

    public AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) { super(type, level); }

    public double getBaseDamage() { return m_36789_(); }
    public double m_36789_() { return baseDamage; }
    public void m_36781_(double d) { baseDamage = d; }
    public int getKnockback() { return m_150123_(); }
    public int m_150123_() { return knockback; }
    public void setKnockback(int k) { m_36735_(k); }
    public void m_36735_(int k) { knockback = k; }
}
