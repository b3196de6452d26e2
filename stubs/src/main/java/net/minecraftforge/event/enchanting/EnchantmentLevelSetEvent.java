// Stand-in for Forge's EnchantmentLevelSetEvent (see README): posted by standin.Game.enchantLevel.
package net.minecraftforge.event.enchanting;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.Event;

public class EnchantmentLevelSetEvent extends Event {
    private final Level level; private final BlockPos pos; private final ItemStack itemStack; private int enchantLevel;
    /**
     * Drops enchantRow and power, which Forge's event keeps behind getters along with the original
     * level.
     */
    public EnchantmentLevelSetEvent(Level level, BlockPos pos, int enchantRow, int power, ItemStack itemStack, int enchantLevel) {
        this.level = level; this.pos = pos; this.itemStack = itemStack; this.enchantLevel = enchantLevel;
    }
    public Level getLevel() { return level; }
    public BlockPos getPos() { return pos; }
    public ItemStack getItem() { return itemStack; }
    public int getEnchantLevel() { return enchantLevel; }
    public void setEnchantLevel(int level) { enchantLevel = level; }
}
