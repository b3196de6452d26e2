// Stand-in for Minecraft's client (see README): one process-wide instance whose player, font,
// options and level the host sets. Nothing is rendered.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.gui.Font;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.ItemRenderer;

/**
 * m_91087_ returns one instance built at class load, unlike the game's client, which is built at
 * startup.
 */
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public LocalPlayer f_91074_;
    public Font f_91062_ = new Font();
    public Options f_91066_ = new Options();
    private final Window window = new Window();
    private final EntityModelSet entityModels = new EntityModelSet();
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();
    private final ItemRenderer itemRenderer = new ItemRenderer();

    public Minecraft() {}

    public static Minecraft m_91087_() { return INSTANCE; }
    public Window getWindow() { return window; }
    public EntityModelSet m_167973_() { return entityModels; }
    public EntityRenderDispatcher m_91290_() { return entityRenderDispatcher; }
}
