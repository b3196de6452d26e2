/*
 * A wither-themed book whose actions all require NIGHTMAREEYE. Used from the hand, it fires a
 * WitherSkull2 along the player's look vector and starts a 100-tick cooldown on itself. Worn as a
 * curio, each tick it hurts every WitherBoss nearby. When the wearer is airborne with ALT held, it
 * also fires a skull, pushes the player back and starts a 200-tick cooldown on
 * InIt.ABYSSBOOK.get(). The curio tick does nothing while that cooldown runs, so the wither damage
 * pauses along with the jump.
 */
package com.torsavik.moonstonemod.items.N;

import com.torsavik.moonstonemod.Entity.WitherSkull2;
import com.torsavik.moonstonemod.generic.AAA;
import com.torsavik.moonstonemod.generic.CurioItemCapability;
import com.torsavik.moonstonemod.handler.Handler;
import com.torsavik.moonstonemod.init.InIt;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.fml.loading.FMLEnvironment;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

public class abyssbook extends AAA {

    /**
     * With UseAnim.NONE, starting to use the book plays no hand animation.
     */
    @Override
    public UseAnim m_6164_(ItemStack itemstack) {
        return UseAnim.NONE;
    }

    @Override
    public int m_8105_(ItemStack itemstack) {
        return 32;
    }

    /**
     * Without NIGHTMAREEYE this does nothing: no skull, no sound and no cooldown, and the held
     * stack is returned as it is.
     */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        if (Handler.hasCurio(player, InIt.NIGHTMAREEYE.get())) {
            {
                player.m_6672_(hand);
                // The three look-vector components become the skull's direction of travel.
                double d0 = player.m_20154_().f_82479_;
                double d1 = player.m_20154_().f_82480_;
                double d2 = player.m_20154_().f_82481_;
                double x = player.m_20185_();
                double y = player.m_20186_();
                double z = player.m_20189_();
                {
                    WitherSkull2 witherskull = new WitherSkull2(player.f_19853_, player, d0, d1, d2);
                    // The player is passed as the skull's owner, so what it hits is traced back to
                    // the player.
                    witherskull.m_5602_(player);
                    if (true) {
                        witherskull.setDangerous(true);
                    }
                    // The skull is placed one block above the player's position so that it leaves
                    // from about body height rather than from the feet.
                    witherskull.m_20343_(x, y + 1, z);
                    witherskull.m_7307_(player);
                    player.f_19853_.m_7967_(witherskull);
                }
                SoundSource soundsource = SoundSource.PLAYERS;
                player.m_9236_().m_5594_(player, new BlockPos((int) x, (int) y, (int) z), SoundEvents.f_12557_, soundsource, 1, 1);
                // The 100-tick cooldown is 5 seconds at 20 ticks per second. It is set on this
                // item after every successful cast.
                player.m_36335_().m_41524_(this, 100);
            }
        }
        return InteractionResultHolder.m_19096_(itemstack);
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void m_7373_(ItemStack itemstack, @Nullable Level world, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(itemstack, world, tooltip, flag);
        Player player = Minecraft.m_91087_().f_91074_;
        if (Handler.hasCurio(player, InIt.NIGHTMAREEYE.get())) {
            tooltip.add(Component.m_237115_("右击发射一枚超级凋零之首").m_130940_(ChatFormatting.RED));
            tooltip.add(Component.m_237115_("---- --- ----").m_130940_(ChatFormatting.DARK_RED));
            tooltip.add(Component.m_237115_("装备时:").m_130940_(ChatFormatting.GOLD));
            tooltip.add(Component.m_237115_("-对附近的凋零造成毁灭性打击").m_130940_(ChatFormatting.RED));
            tooltip.add(Component.m_237115_("-在空中按下 ALT 发射一枚超级凋零之首并向后腾跳").m_130940_(ChatFormatting.RED));
            tooltip.add(Component.m_237115_(" (十秒钟冷却)").m_130940_(ChatFormatting.RED));
        } else {
            tooltip.add(Component.m_237115_("-看来我还无法正常使用此物品...").m_130940_(ChatFormatting.DARK_RED));
        }
    }

    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, CompoundTag nbt) {
        return CurioItemCapability.createProvider(new ICurio() {
            @Override
            public ItemStack getStack() {
                return stack;
            }

            // Curios calls this every tick while the book is worn, so each step below can repeat
            // 20 times a second.
            @Override
            public void curioTick(SlotContext slotContext) {
                Player player = (Player) slotContext.entity();
                // The whole tick is skipped while the item is cooling down, which stops the wither
                // damage and the jump for that time.
                if (!player.m_36335_().m_41519_(InIt.ABYSSBOOK.get())) {
                    if (Handler.hasCurio(slotContext.entity(), InIt.NIGHTMAREEYE.get())) {
                        //凋零
                        LivingEntity entity = slotContext.entity();
                        // The search box is centred 0.75 above the entity's position and reaches
                        // 10 blocks in each direction. That makes a 20-block cube.
                        Vec3 playerPos = entity.m_20182_().m_82520_(0, 0.75, 0);
                        int range = 10;
                        List<WitherBoss> witherBossList = entity.f_19853_.m_45976_(WitherBoss.class, new AABB(playerPos.f_82479_ - range, playerPos.f_82480_ - range, playerPos.f_82481_ - range, playerPos.f_82479_ + range, playerPos.f_82480_ + range, playerPos.f_82481_ + range));
                        for (WitherBoss witherBoss : witherBossList) {
                            // Each WitherBoss in the box takes 10 damage on every tick the check
                            // passes, with the player's damage sources as the source.
                            witherBoss.m_6469_(player.m_269291_().m_269425_(), 10f);
                            // One particle appears per wither, at a random offset of up to 1 block
                            // on each axis from its position.
                            witherBoss.m_9236_().m_7106_(ParticleTypes.f_235902_, witherBoss.m_20185_() + Mth.m_216263_(RandomSource.m_216327_(), -1.0D, 1.0D), witherBoss.m_20186_() + Mth.m_216263_(RandomSource.m_216327_(), -1.0D, 1.0D), witherBoss.m_20189_() + Mth.m_216263_(RandomSource.m_216327_(), -1.0D, 1.0D), 0.0D, 0.0D, 0.0D);
                        }
                        double d0 = player.m_20154_().f_82479_;
                        double d1 = player.m_20154_().f_82480_;
                        double d2 = player.m_20154_().f_82481_;
                        double x = player.m_20185_();
                        double y = player.m_20186_();
                        double z = player.m_20189_();
                        {
                            // The skull is built on every tick, but it is added to the world only
                            // in the airborne ALT branch below.
                            WitherSkull2 witherskull = new WitherSkull2(player.f_19853_, player, d0, d1, d2);
                            witherskull.m_5602_(player);
                            if (true) {
                                witherskull.setDangerous(true);
                            }
                            witherskull.m_20343_(x, y + 1, z);
                            witherskull.m_7307_(player);
                            // Requires being airborne and holding ALT at once. ALT is read from
                            // the keyboard, which only a client has: a dedicated server skips it.
                            if (!player.m_20096_()) {
                                if (FMLEnvironment.dist == Dist.CLIENT && Screen.m_96639_()) {
                                    float knockbackBonus = 2.0F;
                                    // Yaw is converted from degrees to radians. The sine and
                                    // cosine pair gives the facing direction, so knockback of
                                    // strength 2 pushes the player the opposite way, that is
                                    // backward.
                                    player.m_147240_(knockbackBonus, -Mth.m_14031_((float) (player.m_146908_() * (Math.PI / 180D))), Mth.m_14089_((float) (player.m_146908_() * (Math.PI / 180D))));
                                    {
                                        player.m_9236_().m_7967_(witherskull);
                                        // The 200-tick cooldown is 10 seconds. It applies only
                                        // after a successful airborne ALT cast.
                                        player.m_36335_().m_41524_(InIt.ABYSSBOOK.get(), 200);
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // The book always stays in its curio slot on death.
            @Nonnull
            @Override
            public ICurio.DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit) {
                return ICurio.DropRule.ALWAYS_KEEP;
            }
        });
    }
}
