// Stand-in for Minecraft's BannerItem (see README): banner patterns are not rebuilt.
package net.minecraft.world.item;

import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.Block;

public class BannerItem extends BlockItem {
    public BannerItem(Block block, Properties p) { super(block, p); }
    /** Banner pattern lines are not rebuilt: adds nothing. */
    public static void appendHoverTextFromBannerBlockEntityTag(ItemStack stack, List<Component> tooltip) {}
    public static void m_40542_(ItemStack stack, List<Component> tooltip) { appendHoverTextFromBannerBlockEntityTag(stack, tooltip); }
}
