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
    public static RandomSource create(long seed) { return new RandomSource(seed); }
    public static RandomSource m_216327_() { return create(); }

    public void setSeed(long seed) { random.setSeed(seed); }
    public int nextInt() { return random.nextInt(); }
    public int nextInt(int bound) { return random.nextInt(bound); }
    public int nextInt(int min, int max) { return min >= max ? min : min + random.nextInt(max - min); }
    public int nextIntBetweenInclusive(int min, int max) { return min + random.nextInt(max - min + 1); }
    public long nextLong() { return random.nextLong(); }
    public boolean nextBoolean() { return random.nextBoolean(); }
    public float nextFloat() { return random.nextFloat(); }
    public double nextDouble() { return random.nextDouble(); }
    public double nextGaussian() { return random.nextGaussian(); }
    public int m_188503_(int bound) { return nextInt(bound); }
    public float m_188501_() { return nextFloat(); }
}
