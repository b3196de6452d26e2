/*
 * Defines a sword with its own fixed tier whose hit handler, when Handler.hasCurio finds the
 * demonic blood orb on the attacker, spawns five evoker fangs at and around the target, shows
 * block-break particles at three heights, applies two 10-second debuffs and deals 9 extra magic
 * damage. The tooltip lists these effects while Shift is held.
 */
package com.torsavik.moonstonemod.items.C;

import com.torsavik.moonstonemod.handler.Handler;
import com.torsavik.moonstonemod.init.InIt;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.EvokerFangs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class cursesword extends SwordItem {
    public cursesword() {
        // The anonymous Tier belongs to this sword alone and its overrides return fixed constants,
        // so the sword's stats never vary at runtime.
        super(new Tier() {
                  @Override public int m_6609_() {
                    return 3000;
                  }

                  @Override public float m_6624_() {
                    return 4f;
                  }

                  @Override public float m_6631_() {
                    return -3f;
                  }

                  @Override public int  m_6604_() {
                    return 1;
                  }

                  @Override public int m_6601_() {
                    return 2;
                  }

                  @Override public Ingredient m_6282_() {
                    return Ingredient.f_43901_;
                  }
                },
                3, -2f, new Properties().m_41497_(Rarity.RARE)
              );
    }

// 工具提示
    @Override public void m_7373_(ItemStack itemstack, @Nullable Level world, List<Component> list, TooltipFlag flag) {
        super.m_7373_(itemstack, world, list, flag);
        // The effect list shows only while Shift is held; otherwise a single hint line replaces
        // it, and the final line after the if/else appears in both cases.
        if (Screen.m_96638_()) {
          //   攻击额外造成9点魔法伤害
          list.add(Component.m_237115_("-攻击额外造成9点魔法伤害").m_130940_(ChatFormatting.RED));
          list.add(Component.m_237115_("-被攻击生物附近会产生唤魔者尖牙").m_130940_(ChatFormatting.RED));
          list.add(Component.m_237115_("-(小心自损)").m_130940_(ChatFormatting.RED));
          list.add(Component.m_237115_("-你的攻击将造成缓慢和挖掘疲劳效果").m_130940_(ChatFormatting.RED));
        } else {
          list.add(Component.m_237115_("按住SHIFT查看详情").m_130940_(ChatFormatting.DARK_RED));
        }
        list.add(Component.m_237115_("-只有拥有 恶魔血凝珠 的人才能使用此物品......").m_130940_(ChatFormatting.RED));
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // The check is made on the attacker, not the target; without the orb the method skips
        // straight to returning true.
        if (Handler.hasCurio(attacker, InIt.DEMONICBLOODORB.get())){
            // 生成随机数偏移值
            float offsetX_min = (float) Mth.m_216263_(RandomSource.m_216327_(), -1.01, 1.5);
            // Each offset comes from a fresh RandomSource, drawn between its two bounds, so no
            // fang lands more than 1.8 blocks from the target on any axis.
            float offsetY_min = (float) Mth.m_216263_(RandomSource.m_216327_(), -1.39, 1.6);
            float offsetZ_min = (float) Mth.m_216263_(RandomSource.m_216327_(), -1.15, 1.7);
            float offsetX_max = (float) Mth.m_216263_(RandomSource.m_216327_(), -1.41, 1.8);
            // 在目标位置生成一颗唤魔者尖牙
            EvokerFangs evokerFangs = new EvokerFangs(target.m_9236_(), target.m_20185_(), target.m_20186_(), target.m_20189_(), 1.0f, 1, target);
            // Every fang passes the target as its owner argument, with rotation 1.0 and warmup 1.
            target.m_9236_().m_7967_(evokerFangs);
            // 生成第一颗偏移的唤魔者尖牙
            EvokerFangs spear1 = new EvokerFangs(target.m_9236_(), target.m_20185_() + offsetX_min, target.m_20186_() + offsetX_min, target.m_20189_() + offsetX_max, 1.0f, 1, target);
            // 生成第二颗唤魔者尖牙，稍微偏移位置
            EvokerFangs spear2 = new EvokerFangs(target.m_9236_(), target.m_20185_() + offsetZ_min, target.m_20186_() + offsetZ_min, target.m_20189_() + offsetZ_min, 1.0f, 1, target);
            // 生成第三颗唤魔者尖牙，稍微偏移位置
            EvokerFangs spear3 = new EvokerFangs(target.m_9236_(), target.m_20185_() + offsetX_max, target.m_20186_() + offsetY_min, target.m_20189_() + offsetY_min, 1.0f, 1, target);
            // 生成第四颗唤魔者尖牙，稍微偏移位置
            EvokerFangs spear4 = new EvokerFangs(target.m_9236_(), target.m_20185_() + offsetX_min, target.m_20186_() + offsetX_max, target.m_20189_() + offsetX_min, 1.0f, 1, target);
            // 将第一颗唤魔者尖牙添加到目标所在的世界
            target.m_9236_().m_7967_(spear1);
            // 将第二颗唤魔者尖牙添加到目标所在的世界
            target.m_9236_().m_7967_(spear2);
            // 将第三颗唤魔者尖牙添加到目标所在的世界
            target.m_9236_().m_7967_(spear3);
            // Offsets are shared across axes: spear2 uses offsetZ_min on all three, placing it on
            // the diagonal through the target, and spear3 uses offsetY_min for both Y and Z.
            target.m_9236_().m_7967_(spear4);
            double x = target.m_20185_();
            double y = target.m_20186_();
            // The int casts below truncate, e.g. x = 12.7 gives block column 12.
            double z = target.m_20189_();
            
// 在三个高度生成方块破坏粒子，逐层升高
target.m_9236_().m_46796_(2001, new BlockPos((int) x, (int) y, (int) z), Block.m_49956_(Blocks.f_50108_.m_49966_()));
// Event 2001 takes a block state id from Block.m_49956_ as its data, so the particles look like
// that block.
target.m_9236_().m_46796_(2001, new BlockPos((int) x, (int) (y + 1), (int) z), Block.m_49956_(Blocks.f_50108_.m_49966_()));
target.m_9236_().m_46796_(2001, new BlockPos((int) x, (int) (y + 2), (int) z), Block.m_49956_(Blocks.f_50108_.m_49966_()));
            // 给目标添加缓慢和挖掘疲劳效果
            target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 200, 1, false, false));
            // 200 ticks is 10 seconds at 20 ticks per second; amplifier 1 means level II, and the
            // two false flags make the effects non-ambient with their particles hidden.
            target.m_7292_(new MobEffectInstance(MobEffects.f_19599_, 200, 1, false, false));
            // 造成魔法伤害
            target.f_19802_ = 0;
            // Clearing this field just before the second hurt call lets the 9 magic damage land
            // although the sword hit has just opened the target's invulnerability window, which
            // would otherwise absorb it.
            target.m_6469_(target.m_269291_().m_269425_(), 9f);
          }
        // 返回攻击行为的结果（成功）
        return true;
    }
    
    
}
