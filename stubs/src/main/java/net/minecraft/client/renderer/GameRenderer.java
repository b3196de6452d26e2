// Stand-in for Minecraft's GameRenderer (see README): nothing is rendered.
package net.minecraft.client.renderer;

public class GameRenderer {
    private static final ShaderInstance POSITION_TEX = new ShaderInstance();
    public GameRenderer() {}
    public static ShaderInstance m_172817_() { return POSITION_TEX; }
}
