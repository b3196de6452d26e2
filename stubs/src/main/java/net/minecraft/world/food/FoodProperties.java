// Stand-in for Minecraft's FoodProperties (see README): nutrition and saturation of a food item.
package net.minecraft.world.food;

public class FoodProperties {
    private final int nutrition;
    private final float saturationModifier;
    /**
     * isMeat and fastFood have no getters here, unlike Minecraft's isMeat() and isFastFood().
     */
    private final boolean isMeat, canAlwaysEat, fastFood;

    public FoodProperties(int nutrition, float saturationModifier, boolean isMeat, boolean canAlwaysEat, boolean fastFood) {
        this.nutrition = nutrition; this.saturationModifier = saturationModifier; this.isMeat = isMeat; this.canAlwaysEat = canAlwaysEat; this.fastFood = fastFood;
    }

    public int getNutrition() { return m_38744_(); }
    public int m_38744_() { return nutrition; }
    public float getSaturationModifier() { return m_38745_(); }
    public float m_38745_() { return saturationModifier; }
    public boolean canAlwaysEat() { return canAlwaysEat; }

    /**
     * This builder has no effect() or fast(), so built food carries no effects and fastFood stays
     * false, unlike Minecraft's.
     */
    public static class Builder {
        private int nutrition;
        private float saturationModifier;
        private boolean isMeat, canAlwaysEat, fastFood;

        public Builder() {}
        public Builder nutrition(int n) { return m_38760_(n); }
        public Builder m_38760_(int n) { nutrition = n; return this; }
        public Builder saturationMod(float s) { return m_38758_(s); }
        public Builder m_38758_(float s) { saturationModifier = s; return this; }
        public Builder m_38757_() { isMeat = true; return this; }
        public Builder alwaysEat() { return m_38765_(); }
        public Builder m_38765_() { canAlwaysEat = true; return this; }
        public FoodProperties build() { return m_38767_(); }
        public FoodProperties m_38767_() { return new FoodProperties(nutrition, saturationModifier, isMeat, canAlwaysEat, fastFood); }
    }
}
