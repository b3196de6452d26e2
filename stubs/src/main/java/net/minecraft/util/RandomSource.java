// Stand-in for Minecraft's RandomSource (see README): a seeded java.util.Random.
package net.minecraft.util;

import java.util.Random;

public class RandomSource {
    /** Seeds for create(): tests call setGlobalSeed to make every new RandomSource repeatable. */
    private static Random seeds = new Random();
    private final Random random;

    public RandomSource(long seed) { this.random = new Random(seed); }

    public static void setGlobalSeed(long seed) { seeds = new Random(seed); }
    public static RandomSource create() { return new RandomSource(seeds.nextLong()); }
    public static RandomSource m_216327_() { return create(); }

    public void setSeed(long seed) { random.setSeed(seed); }
    public int nextInt(int bound) { return random.nextInt(bound); }
    public long nextLong() { return random.nextLong(); }
    public float nextFloat() { return random.nextFloat(); }
    public double nextDouble() { return random.nextDouble(); }
    public int m_188503_(int bound) { return nextInt(bound); }
    public float m_188501_() { return nextFloat(); }
}
