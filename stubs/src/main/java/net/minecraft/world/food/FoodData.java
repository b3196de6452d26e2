// Stand-in for Minecraft's FoodData (see README): food level, saturation and exhaustion. Natural
// regeneration and starving are not run.
package net.minecraft.world.food;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class FoodData {
    private int foodLevel = 20;
    private float saturationLevel = 5.0F;
    private float exhaustionLevel;

    public FoodData() {}

    public void eat(int food, float saturationModifier) { m_38707_(food, saturationModifier); }
    public void m_38707_(int food, float saturationModifier) {
        foodLevel = Math.min(food + foodLevel, 20);
        saturationLevel = Math.min(saturationLevel + food * saturationModifier * 2.0F, foodLevel);
    }
    public void eat(Item item, ItemStack stack) { m_38712_(item, stack); }
    public void m_38712_(Item item, ItemStack stack) {
        FoodProperties p = item.getFoodProperties();
        if (p != null) eat(p.getNutrition(), p.getSaturationModifier());
    }
    /** Exhaustion over 4 uses up saturation first, then food. */
    public void addExhaustion(float amount) { m_38703_(amount); }
    public void m_38703_(float amount) {
        exhaustionLevel = Math.min(exhaustionLevel + amount, 40.0F);
        // All exhaustion is spent here at once; Minecraft spends one 4-point step per tick() and
        // spares food on Peaceful.
        while (exhaustionLevel > 4.0F) {
            exhaustionLevel -= 4.0F;
            if (saturationLevel > 0.0F) saturationLevel = Math.max(saturationLevel - 1.0F, 0.0F);
            else foodLevel = Math.max(foodLevel - 1, 0);
        }
    }
    public int getFoodLevel() { return m_38702_(); }
    public int m_38702_() { return foodLevel; }
    public void setFoodLevel(int level) { m_38705_(level); }
    public void m_38705_(int level) { foodLevel = level; }
    public float getSaturationLevel() { return m_38722_(); }
    public float m_38722_() { return saturationLevel; }
    public void setSaturation(float s) { m_38717_(s); }
    public void m_38717_(float s) { saturationLevel = s; }
}
