// Stand-in for Minecraft's Mob (see README): target and goal lists; AI is not run.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class Mob extends LivingEntity {
    public final GoalSelector goalSelector = new GoalSelector();
    public final GoalSelector f_21345_ = goalSelector;
    public final GoalSelector targetSelector = new GoalSelector();
    private LivingEntity target;

    public Mob(EntityType<? extends Mob> type, Level level) { super(type, level); }

    public LivingEntity getTarget() { return m_5448_(); }
    public LivingEntity m_5448_() { return target; }
    public void m_6710_(LivingEntity t) { target = t; }

    /**
     * Elytra and heads give MAINHAND here; Minecraft gives CHEST and HEAD.
     */
    public static EquipmentSlot m_147233_(ItemStack stack) {
        if (stack.getItem() instanceof ArmorItem a) return a.getEquipmentSlot();
        return stack.is(Items.SHIELD) ? EquipmentSlot.OFFHAND : EquipmentSlot.MAINHAND;
    }

    /** Sets a base value and refills health, for the kinds with their own defaults. */
    protected void setBaseAttribute(net.minecraft.world.entity.ai.attributes.Attribute a, double v) {
        getAttribute(a).setBaseValue(v);
        setHealth(getMaxHealth());
    }
}
