// Stand-in for Minecraft's client Options (see README).
package net.minecraft.client;

public class Options {
    /** hideGui */
    public boolean f_92062_;
    public Options() {}
}
