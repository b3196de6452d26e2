/*
 * Turns the demonic blood orb into a curio with combat penalties: listeners registered in the
 * constructor scale damage dealt by a player on whom Handler.hasCurio finds this orb to 65% and
 * damage such a player takes to 125%, and on the client draw a 16x16 orb icon on the HUD while it
 * is worn. While worn, its curio tick sets every Mob within 50 blocks to target the wearer unless
 * Handler.hasCurio also finds the nightmare eye, and enchants the stack when one enchantment is
 * absent. The orb is kept on death, can be equipped by using it, and lists its effects in the
 * tooltip while Shift is held.
 */
package com.torsavik.moonstonemod.items.C;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;
import com.torsavik.moonstonemod.generic.AAA;
import com.torsavik.moonstonemod.generic.CurioItemCapability;
import com.torsavik.moonstonemod.handler.Handler;
import com.torsavik.moonstonemod.init.InIt;

import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.loading.FMLEnvironment;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

public class demonicbloodorb extends AAA {

    //    伤害
    public demonicbloodorb() {
        // Both damage handlers take LivingHurtEvent, so a hit between two wearers passes through
        // both: 10 damage becomes 10 × 0.65 × 1.25 = 8.125 in either order.
        MinecraftForge.EVENT_BUS.addListener(this::onLivingHurtEvent);
        MinecraftForge.EVENT_BUS.addListener(this::onLivingDamage);
        // The overlay listener is added only on the physical client, as eventHandler is marked
        // client-only.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            MinecraftForge.EVENT_BUS.addListener(this::eventHandler);
        }
    }
    @OnlyIn(Dist.CLIENT)
    public void eventHandler(RenderGuiOverlayEvent event) {
            int w = event.getWindow().m_85445_();
            int h = event.getWindow().m_85446_();
            // Halving the window size gives the centre; for a 427x240 window posX is 213 and posY
            // 120, so the icon's top-left lands at (31, 207).
            int posX = w / 2;
            int posY = h / 2;
    
            Level world = null;
            double x = 0, y = 0, z = 0;
            Player entity = Minecraft.m_91087_().f_91074_;
    
            // The local player is null until a world is loaded, so the position values are only
            // read when it exists.
            if (entity != null) {
                world = entity.f_19853_;
                x = entity.m_20185_();
                y = entity.m_20186_();
                z = entity.m_20189_();
            }
    
            // 检查是否装备了恶魔血凝珠
            if (Handler.hasCurio(entity, InIt.DEMONICBLOODORB.get())) {
                // 设置渲染系统参数
                RenderSystem.m_69465_();
                RenderSystem.m_69458_(false);
                RenderSystem.m_69478_();
                RenderSystem.m_157427_(GameRenderer::m_172817_);
                // Colour blends by source alpha while the alpha channel takes the source value,
                // and with depth writes turned off just above, the icon draws over the HUD.
                RenderSystem.m_69416_(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
                RenderSystem.m_157429_(1, 1, 1, 1);
                // 绑定渲染纹理
                RenderSystem.m_157456_(0, new ResourceLocation("moonstone:textures/gui/demonicbloodorb.png"));
                // 渲染恶魔血凝珠图标
                GuiComponent.m_93133_(event.getPoseStack(), posX - 182, posY + 87, 0, 0, 16, 16, 16, 16);
                // The state changed above is put back, depth writes on again and shader colour
                // reset to white, so later GUI drawing does not inherit it.
                RenderSystem.m_69458_(true);
                RenderSystem.m_69453_();
                RenderSystem.m_69482_();
                RenderSystem.m_69461_();
                RenderSystem.m_157429_(1, 1, 1, 1);
    }
}
private void onLivingDamage(LivingHurtEvent event) 
{
    if (event.getEntity() instanceof Player player && Handler.hasCurio(player, this))
    {
        // Scales damage taken by a wearing player, e.g. 8 becomes 10.
        event.setAmount((float) (event.getAmount() * 1.25));
    }
}

private void onLivingHurtEvent(LivingHurtEvent event)
{
   // Checks the source's entity rather than the victim, so this scales damage dealt by a wearing
   // player, e.g. 10 becomes 6.5; sources with no player entity are left unchanged.
   if (event.getSource().m_7639_() instanceof Player player && Handler.hasCurio(player, this))
    {
        event.setAmount((float) (event.getAmount() * 0.65));
    }
}

@Nullable
@Override
public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable CompoundTag nbt) {
    // The ICurio captures the stack passed in, so getStack and the tick logic act on that exact
    // ItemStack.
    return CurioItemCapability.createProvider(new ICurio() {
        @Override
        public ItemStack getStack() {
            return stack;
        }
        
        @Override
        public void curioTick(SlotContext slotContext) {
            // Called each tick while worn; the search box reaches 50 blocks every way from 0.75
            // above the entity's position, a 100-block cube.
            LivingEntity livingEntity = slotContext.entity();
            // Center of the search area around the entity
            Vec3 playerPos = livingEntity.m_20182_().m_82520_(0,0.75,0);
            // Get the list of Mobs in the entity's area
            int range = 50;
            List<Mob> mobs = livingEntity.f_19853_.m_45976_(Mob.class, new AABB(playerPos.f_82479_ - range, playerPos.f_82480_ - range, playerPos.f_82481_ - range, playerPos.f_82479_ + range, playerPos.f_82480_ + range, playerPos.f_82481_ + range));
            // Set the targets of all Mobs to the entity
            for (Mob mob : mobs) {
                 // The nightmare eye check does not depend on the mob, so wearing it leaves all
                 // targets alone; otherwise every mob in range is retargeted onto the wearer each
                 // tick.
                 if(!Handler.hasCurio(livingEntity, InIt.NIGHTMAREEYE.get()))
                    mob.m_6710_(livingEntity);
            }
            Map<Enchantment, Integer> enchantments = EnchantmentHelper.m_44831_(stack);
            if (enchantments.containsKey(Enchantments.f_44975_)) {
                enchantments.remove(Enchantments.f_44975_);
            } else {
                // When the enchantment is missing from the map, it is added at level 1 directly on
                // the stack.
                stack.m_41663_(Enchantments.f_44975_,1);
            }
        }
        
        @Nonnull
        @Override
        public DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit) {
            // The orb stays with the wearer on death whatever the damage source or looting level.
            return DropRule.ALWAYS_KEEP;
        }
        
        @Nonnull
        @Override
        public SoundInfo getEquipSound(SlotContext slotContext) {
            return new SoundInfo(SoundEvents.f_11676_, 1, 1);
        }

        @Override
        public int getFortuneLevel(SlotContext slotContext, @Nullable LootContext lootContext) {
            return 0;
        }

        @Override
        public boolean canEquipFromUse(SlotContext slot) {
            // Lets the item be equipped into a curio slot by using it.
            return true;
        } 
    });
}

    @Override
    @OnlyIn(Dist.CLIENT)
    public void m_7373_(ItemStack itemstack, @Nullable Level world, List<Component> list, TooltipFlag flag) {
        super.m_7373_(itemstack, world, list, flag);
        if (Screen.m_96638_()) {
          list.add(Component.m_237115_("-你将可以使用一些特殊的饰品和道具").m_130940_(ChatFormatting.RED));
          list.add(Component.m_237115_("---- ---- ----").m_130940_(ChatFormatting.DARK_RED));
          list.add(Component.m_237115_("-减少35%攻击伤害").m_130940_(ChatFormatting.RED));
          list.add(Component.m_237115_("-所有生物都与你为敌").m_130940_(ChatFormatting.RED));
          list.add(Component.m_237115_("-(即使是在创造模式)").m_130940_(ChatFormatting.RED));
          list.add(Component.m_237115_("-受到的伤害增加25%").m_130940_(ChatFormatting.RED));
          list.add(Component.m_237115_("-生物对你的侦测距离增加至50格").m_130940_(ChatFormatting.RED));
        } else {
          list.add(Component.m_237115_("按住SHIFT查看详情").m_130940_(ChatFormatting.DARK_RED));
        }
        // Outside the if/else, so it shows whether or not Shift is held.
        list.add(Component.m_237115_("-戴上后你将无法取下").m_130940_(ChatFormatting.RED));
    }
}
