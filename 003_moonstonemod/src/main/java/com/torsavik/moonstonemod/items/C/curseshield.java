/*
 * Implements a shield-like item usable only with InIt.DEMONICBLOODORB, as checked by
 * Handler.hasCurio. The use method starts blocking and shows a particle, and m_5551_ runs when use
 * ends: every Mob in a 10-block box takes damage equal to a tenth of its m_21233_ value, is
 * knocked back along the player's facing, and shows a block event at three heights. Banner data
 * stored on the stack decides its name key and color, read through BlockItem.m_186336_ and
 * getColor.
 */
package com.torsavik.moonstonemod.items.C;

import com.torsavik.moonstonemod.handler.Handler;
import com.torsavik.moonstonemod.init.InIt;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BannerItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.ToolActions;

public class curseshield extends Item {
    public curseshield() {
        super(new Properties().m_41487_(1).m_41497_(Rarity.EPIC));
    }

    @Override
    public String m_5671_(ItemStack stack) {
        // When block entity data is present the key becomes the base key plus "." and the color
        // name from getColor; without it the parent key is used.
        return BlockItem.m_186336_(stack) != null ? this.m_5524_() + "." + getColor(stack).m_41065_() : super.m_5671_(stack);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flags) {
        super.m_7373_(stack, level, tooltip, flags);
        if (Screen.m_96638_()) {
            tooltip.add(Component.m_237115_("-无限耐久").m_130940_(ChatFormatting.RED));
            tooltip.add(Component.m_237115_("-若放下盾牌后附近有生物时:").m_130940_(ChatFormatting.RED));
            tooltip.add(Component.m_237115_("  -击飞并造成10%最大生命值的伤害").m_130940_(ChatFormatting.RED));
        } else {
            tooltip.add(Component
                    .m_237115_("按住SHIFT查看详情")
                    .m_130940_(ChatFormatting.DARK_RED));
        }
        tooltip.add(Component.m_237115_("-只有拥有 恶魔血凝珠 的人才能使用此物品......").m_130940_(ChatFormatting.RED));
        // Passes the stack and the same list to BannerItem.m_40542_, after the orb requirement
        // line.
        BannerItem.m_40542_(stack, tooltip);
    }

    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.BLOCK;
    }

    public int m_8105_(ItemStack stack) {
        return 72000;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        // Without the orb the use is not started, yet the holder is still built with m_19096_
        // below, so nothing happens later in m_5551_ either.
        if (Handler.hasCurio(player, InIt.DEMONICBLOODORB.get())) {
            player.m_6672_(hand);
            // The particle is placed one block above the player's feet.
            player.m_9236_().m_7106_(ParticleTypes.f_123777_, player.m_20185_(), player.m_20186_() + 1, player.m_20189_(),
                    0.0D, 0.0D, 0.0D);
        }
        return InteractionResultHolder.m_19096_(itemstack);
    }

    public void m_5551_(ItemStack itemstack, Level world, LivingEntity entity, int time) {
        // The cast assumes the entity ending use is a Player, as the damage source and cooldown
        // below need player methods.
        final Player player = (Player) entity;

        // The box is centered 0.75 above the entity and reaches 10 in each direction, a 20-wide
        // cube.
        final Vec3 playerPos = entity.m_20182_().m_82520_(0.0D, 0.75D, 0.0D);
        final int range = 10;

        List<Mob> mobs = entity.f_19853_.m_45976_(Mob.class, new AABB(playerPos.f_82479_ - range,
                playerPos.f_82480_ - range, playerPos.f_82481_ - range, playerPos.f_82479_ + range,
                playerPos.f_82480_ + range, playerPos.f_82481_ + range));

        for (Mob mob : mobs) {
            double x = mob.m_20185_();
            double y = mob.m_20186_();
            double z = mob.m_20189_();
            // Damage is one tenth of the mob's m_21233_ value, e.g. 20 gives 2.0.
            mob.m_6469_(player.m_269291_().m_269425_(), mob.m_21233_() / 10.0F);
            float knockbackBonus = 3;
            // The yaw is converted from degrees to radians by multiplying by π/180 before the two
            // Mth calls; a yaw of 180 becomes about 3.1416.
            mob.m_147240_(knockbackBonus, Mth.m_14031_((float) (player.m_146908_() * 0.017453292519943295)), -Mth
                    .m_14089_((float) (player.m_146908_() * 0.017453292519943295)));

            // The 200-tick cooldown is set once per mob in the loop, so when the box holds no mob
            // no cooldown is applied.
            player.m_36335_().m_41524_(InIt.CURSESHIELD.get(), 200);

            // The same level event fires at the mob's column at y, y+1 and y+2 using the state id
            // of Blocks.f_50069_; the int casts truncate toward zero, e.g. y 64.7 gives 64, 65 and
            // 66, and x -3.5 gives -3.
            mob.m_9236_().m_46796_(2001, new BlockPos((int) x, (int) (y + 1.0), (int) z),
                    Block.m_49956_(Blocks.f_50069_.m_49966_()));
            mob.m_9236_().m_46796_(2001, new BlockPos((int) x, (int) y, (int) z),
                    Block.m_49956_(Blocks.f_50069_.m_49966_()));
            mob.m_9236_().m_46796_(2001, new BlockPos((int) x, (int) (y + 2.0), (int) z),
                    Block.m_49956_(Blocks.f_50069_.m_49966_()));
        }
    }

    @Override
    public boolean m_6832_(ItemStack toRepair, ItemStack repairItem) {
        // Accepts anything in ItemTags.f_13168_, otherwise falls back to the parent's repair rule.
        return repairItem.m_204117_(ItemTags.f_13168_) || super.m_6832_(toRepair, repairItem);
    }

    public static DyeColor getColor(ItemStack stack) {
        CompoundTag compoundtag = BlockItem.m_186336_(stack);
        // Reads the int under "Base" and maps it with DyeColor.m_41053_; a stack without block
        // entity data reports WHITE.
        return compoundtag != null ? DyeColor.m_41053_(compoundtag.m_128451_("Base")) : DyeColor.WHITE;
    }

    @Override
    public boolean canPerformAction(ItemStack stack, ToolAction toolAction) {
        // Reports support for exactly the actions in Forge's default shield set, so other code
        // checking for shield actions treats this item like a shield.
        return ToolActions.DEFAULT_SHIELD_ACTIONS.contains(toolAction);
    }
}
