/*
 * Turns right-click into a ranged attack that only works while the player wears the NIGHTMAREEYE
 * curio, checked through Handler.hasCurio. When the curio is present, the staff fires a
 * WitherSkull2 along the player's look vector from one block above the player's position. It then
 * plays two sounds, adds a 150-tick cooldown keyed on this item and takes one point of durability.
 * The tooltip runs the same curio check against the local client player, so it shows the usable
 * line or the locked line to match whether the staff would fire.
 */
package com.torsavik.moonstonemod.items.N;

import com.torsavik.moonstonemod.Entity.WitherSkull2;
import com.torsavik.moonstonemod.handler.Handler;
import com.torsavik.moonstonemod.init.InIt;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * 噩梦法杖 - 佩戴梦魇之眼时右键发射一颗凋零骷髅头
 */
public class nightmarestaff extends Item {

    public nightmarestaff() {
        // setNoRepair stops the worn-down staff from being restored by repairing, so the per-shot
        // durability cost below is permanent.
        super(new Item.Properties()
                .m_41487_(1)
                .m_41497_(Rarity.EPIC)
                .m_41499_(8)
                .setNoRepair());
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.BOW;
    }

    @Override
    public int m_8105_(ItemStack stack) {
        return 32;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        // Without the curio the whole block is skipped: no skull, no sound, no cooldown and no
        // durability loss, and the stack is still returned through the same result call at the
        // end.
        if (Handler.hasCurio(player,InIt.NIGHTMAREEYE.get())) {

            player.m_6672_(hand);

            // 以玩家视线方向发射
            double lookX = player.m_20154_().f_82479_;
            double lookY = player.m_20154_().f_82480_;
            double lookZ = player.m_20154_().f_82481_;
            double x = player.m_20185_();
            double y = player.m_20186_();
            double z = player.m_20189_();
            // The raw look components become the skull's direction, so a player looking straight
            // along +Z, look (0, 0, 1), sends it along +Z; the player is passed here and again on
            // the next line.
            WitherSkull2 witherskull = new WitherSkull2(player.f_19853_, player, lookX, lookY, lookZ);
            witherskull.m_5602_(player);
            // setDangerous(true) is a WitherSkull2 flag and is set before the skull is added to
            // the level on the spawn line below.
            witherskull.setDangerous(true);

            // The spawn point is moved one block up from the player's position, so a player
            // standing at y = 64 launches the skull from y = 65.
            witherskull.m_20343_(x, y + 1, z);

            witherskull.m_7307_(player);

            player.f_19853_.m_7967_(witherskull);

            SoundSource soundsource = SoundSource.PLAYERS;
            // Both sounds use a BlockPos built with int casts, which truncate toward zero, so a
            // coordinate of -3.7 becomes -3 and not -4.
            player.m_9236_().m_5594_(player, new BlockPos((int) x, (int) y, (int) z),
                    SoundEvents.f_12556_, soundsource, 0.4F, 0.4F);
            player.m_9236_().m_5594_(player, new BlockPos((int) x, (int) y, (int) z),
                    SoundEvents.f_12557_, soundsource, 1F, 1F);

            // The cooldown is keyed on this item, not on the stack, so every nightmarestaff the
            // player carries waits the same 150 ticks; it is only reached after a successful shot.
            player.m_36335_().m_41524_(this, 150);
            // The callback's hand comes from the player's current use hand rather than from the
            // hand argument of this method.
            itemstack.m_41622_(1, player, ppp -> ppp.m_21190_(ppp.m_7655_()));
        }
        return InteractionResultHolder.m_19096_(itemstack);
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flags) {
        super.m_7373_(stack, level, tooltip, flags);
        // Tooltips receive no player argument, so the client's own player is read here, not
        // whoever holds the stack.
        Player player = Minecraft.m_91087_().f_91074_;
        if(Handler.hasCurio(player,InIt.NIGHTMAREEYE.get())) {
            tooltip.add(Component.m_237115_("·右键释放末日之首！").m_130940_(ChatFormatting.RED));
        }else {
            tooltip.add(Component.m_237115_("-看来我还无法正常使用此物品...").m_130940_(ChatFormatting.DARK_RED));
        }
    }
}
