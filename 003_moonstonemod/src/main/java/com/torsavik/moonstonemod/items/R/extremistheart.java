/*
 * Curio item that turns damage the wearer takes into bonus damage on the wearer's next hit. The
 * shared static BANK maps a player's UUID to banked bonus. A hurt wearer adds a tenth of each hit
 * to their entry. When a wearing player is the source of a LivingDamageEvent, the whole entry is
 * added to that damage and then removed. The wearer's death also clears the entry. On the client,
 * the nested overlay handler and the tooltip both read the local player's entry for display.
 */
package com.torsavik.moonstonemod.items.R;

import com.torsavik.moonstonemod.generic.AAA;
import com.torsavik.moonstonemod.generic.CurioItemCapability;
import com.torsavik.moonstonemod.handler.Handler;
import com.torsavik.moonstonemod.init.InIt;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

public class extremistheart extends AAA {
    public static  double life = 0f;
    /**
     * A missing key counts as 0. The map is static, so every instance, the overlay and the tooltip
     * share one store.
     */
    private static final Map<UUID, Double> BANK = new ConcurrentHashMap<>();

    private static double bank(@Nullable Player player) {
        // A null player yields 0, so the overlay and tooltip still work before a local player
        // exists.
        return player == null ? 0 : BANK.getOrDefault(player.m_20148_(), 0d);
    }
    public extremistheart() {
        MinecraftForge.EVENT_BUS.addListener(this::onLivingHurtEvent);
        MinecraftForge.EVENT_BUS.addListener(this::onLivingDeath);
        // The overlay handler is registered as an object, so its @SubscribeEvent method receives
        // the RenderGuiOverlayEvent.
        MinecraftForge.EVENT_BUS.register(new asdas());
        MinecraftForge.EVENT_BUS.addListener(this::onLivingDamageEvent);

    }

    /**
     * Only a wearer's entry is removed. A player who dies without the item keeps any banked value.
     */
    private void onLivingDeath(LivingDeathEvent livingDeathEvent) {
        if (Handler.hasCurio(livingDeathEvent.getEntity(),this)){
            BANK.remove(livingDeathEvent.getEntity().m_20148_());
        }
    }



    /**
     * Static nested class with no reference to an item instance, so it looks the item up through
     * InIt.EXTREMISTHEART.
     */
    public static class asdas{
        @SubscribeEvent
        @OnlyIn(Dist.CLIENT)
        public void eventHandler(RenderGuiOverlayEvent event) {
            // w and h are halved to get the screen centre: a w of 854 gives _posX 427.
            int w = event.getWindow().m_85445_();
            int h = event.getWindow().m_85446_();
            int _posX = w / 2;
            int _posY = h / 2;
            Player entity = Minecraft.m_91087_().f_91074_;
            if (Handler.hasCurio(entity,InIt.EXTREMISTHEART.get())){
                // Text is drawn 50 px left of centre and 24 px below it. The value shown is the
                // local player's banked bonus.
                Minecraft.m_91087_().f_91062_.m_92883_(event.getPoseStack(), "下一次将额外造成" + bank(entity) +"点伤害!", _posX - 50, _posY + 24, -6750208);
            }

        }
    }

    private void onLivingHurtEvent(LivingHurtEvent event) {
        if (Handler.hasCurio(event.getEntity(),this)){
            // The amount is divided as a float and then widened to double. A hit of 7 adds
            // 0.699999988079071, not 0.7, and that full value shows in the overlay. Hits of 7 and
            // then 3 add up to about 1.0.
            BANK.merge(event.getEntity().m_20148_(), (double) (event.getAmount()/10f), Double::sum);
        }
    }

    private void onLivingDamageEvent(LivingDamageEvent event) {
        // Only player sources count, and only if that player wears the item, not the entity being
        // damaged.
        if (event.getSource().m_7639_() instanceof Player player){
            if (Handler.hasCurio(player,this)){
                // A bank of 1.0 on a hit of 5 makes it 6. An empty bank adds 0, and the remove
                // below does nothing. LivingDamageEvent comes after the LivingHurtEvent stage, so
                // the bonus is added after the hurt-stage changes.
                event.setAmount((float) bank(player)+ event.getAmount());
                // The bank is spent in full on the first hit, whatever its size.
                BANK.remove(player.m_20148_());
            }
        }
    }

    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, CompoundTag unused) {
        // Same curio settings as the other items: kept on death, equip sound, equip from use, no
        // fortune.
        return CurioItemCapability.createProvider(new ICurio() {
            @Override
            public ItemStack getStack() {
                return stack;
            }

            @Nonnull
            @Override
            public DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit) {

                return DropRule.ALWAYS_KEEP;

            }

            @Nonnull
            @Override
            public SoundInfo getEquipSound(SlotContext slotContext) {
                return new SoundInfo(SoundEvents.f_11676_, 1.0f, 1.0f);
            }


            @Override
            public boolean canEquipFromUse(SlotContext slot) {
                return true;
            }

            @Override
            public int getFortuneLevel(SlotContext slotContext, @Nullable LootContext lootContext) {
                return 0;
            }
        });
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flags) {
        super.m_7373_(stack, level, tooltip, flags);
        tooltip.add((Component.m_237115_("你受到的伤害将转换成攻击伤害")).m_130940_(ChatFormatting.RED));
        tooltip.add((Component.m_237115_("-你的下一次额外的攻击伤害为:")).m_130940_(ChatFormatting.RED));
        // Shows the local player's entry, not one tied to this stack.
        tooltip.add((Component.m_237115_(" - " + bank(Minecraft.m_91087_().f_91074_) + " - ")).m_130940_(ChatFormatting.DARK_RED));
    }
}
