// Stand-in for Minecraft's FrostWalkerEnchantment (see README): water sources around the walker
// turn into frosted ice.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

public class FrostWalkerEnchantment extends Enchantment {
    public FrostWalkerEnchantment(Rarity rarity, EquipmentSlot... slots) { super(rarity, EnchantmentCategory.ARMOR_FEET, slots); }

    public static void onEntityMoved(LivingEntity entity, Level level, BlockPos pos, int enchLevel) {
        int r = Math.min(16, 2 + enchLevel);
        for (int dx = -r; dx <= r; dx++)
            for (int dz = -r; dz <= r; dz++) {
                if (dx * dx + dz * dz > r * r) continue;
                BlockPos p = pos.offset(dx, -1, dz);
                // Unlike the game, this skips the on-ground and source-water checks and schedules
                // no melt tick.
                if (level.getBlockState(p).is(Blocks.WATER) && level.getBlockState(p.above()).isAir())
                    level.setBlockAndUpdate(p, Blocks.FROSTED_ICE.defaultBlockState());
            }
    }
    public static void m_45018_(LivingEntity entity, Level level, BlockPos pos, int enchLevel) { onEntityMoved(entity, level, pos, enchLevel); }
}
