// Stand-in for Minecraft's ShaderInstance (see README): shaders are not loaded.
package net.minecraft.client.renderer;

public class ShaderInstance {
    public ShaderInstance() {}
}
