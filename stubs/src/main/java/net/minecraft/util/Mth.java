// Stand-in for Minecraft's Mth (see README): plain maths helpers.
package net.minecraft.util;

public class Mth {

    /**
     * Exact Math.sin here, whereas Minecraft reads a precomputed lookup table, so results can
     * differ slightly.
     */
    public static float sin(float v) { return (float) Math.sin(v); }
    public static float cos(float v) { return (float) Math.cos(v); }
    public static int floor(double v) { return (int) Math.floor(v); }
    public static int ceil(double v) { return (int) Math.ceil(v); }
    public static int ceil(float v) { return (int) Math.ceil(v); }
    public static int nextInt(RandomSource r, int min, int max) { return min >= max ? min : r.nextInt(max - min + 1) + min; }
    public static float nextFloat(RandomSource r, float min, float max) { return min >= max ? min : r.nextFloat() * (max - min) + min; }
    public static double nextDouble(RandomSource r, double min, double max) { return min >= max ? min : r.nextDouble() * (max - min) + min; }

    public static float m_14031_(float v) { return sin(v); }
    public static float m_14089_(float v) { return cos(v); }
    public static int m_14107_(double v) { return floor(v); }
    public static int m_14165_(double v) { return ceil(v); }
    public static int m_14167_(float v) { return ceil(v); }
    public static int m_216271_(RandomSource r, int min, int max) { return nextInt(r, min, max); }
    public static float m_216267_(RandomSource r, float min, float max) { return nextFloat(r, min, max); }
    public static double m_216263_(RandomSource r, double min, double max) { return nextDouble(r, min, max); }
}
