/*
 * Provides a worn detector that, on the client, writes a warning at the screen centre whenever a
 * chest minecart is within 24 blocks of the local player. While worn it also adds one slot of the
 * type "slotslot". The constructor registers a new eventHandler on the Forge bus. The handler's
 * overlay-render method checks whether the player wears the item held in InIt.CRUSTALEYE, then
 * scans a box around them. The item's ICurio supplies the slot modifier plus fixed drop, sound,
 * equip and fortune behaviour, and it has no tick logic of its own.
 */
package com.torsavik.moonstonemod.items.P;

import com.google.common.collect.LinkedHashMultimap;
import com.google.common.collect.Multimap;
import com.torsavik.moonstonemod.generic.AAA;
import com.torsavik.moonstonemod.generic.CurioItemCapability;
import com.torsavik.moonstonemod.handler.Handler;
import com.torsavik.moonstonemod.init.InIt;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.MinecartChest;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

public class crustaleye extends AAA {

    public crustaleye() {
        // Each constructed crustaleye registers its own handler. The handler looks up the item
        // through InIt.CRUSTALEYE rather than using this instance.
        MinecraftForge.EVENT_BUS.register(new eventHandler());
    }

    public static class eventHandler {
        // 装备时, 如果附近有运输矿车, 在屏幕中心显示提示
        @OnlyIn(Dist.CLIENT)
        @SubscribeEvent
        public void aafasf(RenderGuiOverlayEvent event){
            int w = event.getWindow().m_85445_();
            int h = event.getWindow().m_85446_();
            // Screen centre from the two window values; for example, 854 by 480 gives 427, 240.
            int posX = w / 2;
            int posY = h / 2;


            // Uses the client's local player, so only what that player wears matters here.
            Player entity = Minecraft.m_91087_().f_91074_;
            if (Handler.hasCurio(entity,InIt.CRUSTALEYE.get())) {
                // The centre of the search box sits 0.75 above the player's position.
                Vec3 playerPos = entity.m_20182_().m_82520_(0,0.75,0);
                int range = 24;
                // The box reaches 24 in each direction, a 48-block cube: a centre y of 64.75
                // covers 40.75 to 88.75.
                List<MinecartChest> minecartChests = entity.f_19853_.m_45976_(MinecartChest.class,new AABB(playerPos.f_82479_ - range,playerPos.f_82480_ - range,playerPos.f_82481_ - range,playerPos.f_82479_ + range,playerPos.f_82480_ + range,playerPos.f_82481_ + range));
                // The same text is drawn at the same spot once for each cart found, so several
                // carts still show one message, and no carts draws nothing.
                for (MinecartChest minecartChest : minecartChests) {
                    // The text is offset 27 left and 18 up from the centre, and 0xFFFFCC00 is an
                    // ARGB colour with full alpha.
                    Minecraft.m_91087_().f_91062_.m_92883_(event.getPoseStack(), "附近发现运输矿车!", posX - 27, posY - 18, 0xFFFFCC00);
                }

            }
        }
    }

    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable CompoundTag nbt) {
        return CurioItemCapability.createProvider
                (new ICurio() {
                    @Override
                    public ItemStack getStack() {
                        return stack;
                    }

                    @Override
                    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext slotContext, UUID uuid) {
                        // Built fresh on each call, holding one ADDITION modifier of 1 for the
                        // slot type "slotslot", keyed by the uuid that Curios passes in.
                        Multimap<Attribute, AttributeModifier> atts = LinkedHashMultimap.create();
                        CuriosApi.getCuriosHelper().addSlotModifier(atts,"slotslot",uuid,1, AttributeModifier.Operation.ADDITION);
                        return atts;
                    }
                    @Override
                    @Nonnull
                    public DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit) {
                        // ALWAYS_KEEP keeps the detector on the wearer at death.
                        return DropRule.ALWAYS_KEEP;
                    }

                    @Override
                    @Nonnull
                    public SoundInfo getEquipSound(SlotContext slotContext) {
                        // Equip sound at volume 1 and pitch 1.
                        return new SoundInfo(SoundEvents.f_11676_,1,1);
                    }
                    @Override
                    public boolean canEquipFromUse(SlotContext slot) {
                        // Returning true lets the item be equipped straight from use.
                        return true;
                    }

                    @Override
                    public int getFortuneLevel(SlotContext slotContext, @Nullable LootContext lootContext)
                    {
                        // Adds no fortune levels to loot.
                        return 0;
                    }

                }
                );
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flags) {
        super.m_7373_(stack, level, tooltip, flags);

        // Gold tooltip lines saying the item checks for nearby transport minecarts and shows any
        // at the centre of the screen.
        tooltip.add(Component.m_237115_("用于检测附近有没有运输矿车").m_130940_(ChatFormatting.GOLD));
        tooltip.add(Component.m_237115_("如果有,会在屏幕中心显示").m_130940_(ChatFormatting.GOLD));


    }
}
