/*
 * An equippable curio that also drives global behaviour around the static swimTime counter. The
 * constructor registers a HUD overlay object on the mod bus and three Forge-bus listeners. Kills
 * credited to a wearer add an InIt.SOULBLOOD drop. Any player death resets swimTime to 10. While
 * swimTime is 140 or more, every player gets three effects each tick. The client overlay draws
 * icons that shrink as swimTime rises, and now and then raises it by 5; bloodbread lowers it. The
 * curio capability applies attribute penalties and extra slots, and equips only beside
 * InIt.DEMONICBLOODORB.
 */
package com.torsavik.moonstonemod.items.N;

import com.google.common.collect.LinkedHashMultimap;
import com.google.common.collect.Multimap;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.torsavik.moonstonemod.generic.CurioItemCapability;
import com.torsavik.moonstonemod.handler.Handler;
import com.torsavik.moonstonemod.init.InIt;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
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
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

public class nightmareeye extends Item {
    public nightmareeye() {
        super(new Properties().m_41487_(1).m_41499_(1).m_41497_(Rarity.EPIC));
        // RegisterGuiOverlaysEvent is posted on the mod event bus, so PoopOverlay's
        // @SubscribeEvent method must be registered there rather than on MinecraftForge.EVENT_BUS.
        IEventBus evntBus = FMLJavaModLoadingContext.get().getModEventBus();
        evntBus.register(new PoopOverlay());
        MinecraftForge.EVENT_BUS.addListener(this::onLivingDropsEvent);
        MinecraftForge.EVENT_BUS.addListener(this::onLivingTick);
        MinecraftForge.EVENT_BUS.addListener(this::onLivingDeath);
    }
    /**
     * Adds one extra InIt.SOULBLOOD stack at the dead entity's position when the event source's
     * m_7639_ is a player who has this curio. The ItemEntity is created in the wearer's level.
     */
    private void onLivingDropsEvent(LivingDropsEvent event) {
        if (event.getSource().m_7639_() instanceof Player wearer) {

        if (Handler.hasCurio(wearer, this)&&(event.getEntity() != null)) {
            event.getDrops().add(
                    new ItemEntity(
                            wearer.m_9236_(),
                            event.getEntity().m_20185_(),
                            event.getEntity().m_20186_(),
                            event.getEntity().m_20189_(),
                            new ItemStack(InIt.SOULBLOOD.get())
                    )
            );
        }
    }}
    /**
     * Any player's death resets the single shared swimTime to 10, whether or not that player wears
     * the item.
     */
    private void onLivingDeath(LivingDeathEvent livingDeathEvent) {
        if(livingDeathEvent.getEntity() instanceof Player player)
        swimTime = 10;
    }
    /**
     * Runs for every player on every tick, not just wearers. Once swimTime reaches 140, each tick
     * re-applies three effects lasting 30 ticks at amplifier 1, so they last until swimTime drops
     * below 140.
     */
    private void onLivingTick(LivingEvent.LivingTickEvent livingTickEvent) {
        if(!(livingTickEvent.getEntity() instanceof Player player)) return;
        if(swimTime >= 140){
            player.m_7292_(new MobEffectInstance(MobEffects.f_19599_, 30, 1));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 30, 1));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 30, 1));
        }
    }



    /**
     * Client HUD element registered above the vanilla AIR_LEVEL overlay under the id "poop". It
     * draws only for a player whose curios include InIt.NIGHTMAREEYE.
     */
    public static class PoopOverlay {
        private static final ResourceLocation POOP_ICON = new ResourceLocation("moonstone", "textures/gui/poop.png");

        @OnlyIn(Dist.CLIENT)
        @SubscribeEvent
        public void onRegisterGuiOverlays(final RegisterGuiOverlaysEvent event) {
            event.registerAbove(VanillaGuiOverlay.AIR_LEVEL.id(), "poop", (gui, poseStack, partialTicks, screenWidth, screenHeight) -> {
                if (Minecraft.m_91087_().f_91066_.f_92062_ || !gui.shouldDrawSurvivalElements()) return; //防止F1时被渲染
                gui.setupOverlayRenderState(true, false, POOP_ICON);
                renderOverlay(screenWidth, screenHeight, poseStack, gui);
            });
        }

        @OnlyIn(Dist.CLIENT)
        public void renderOverlay(final int width, final int height, final PoseStack poseStack, ForgeGui gui) {
            if (Handler.hasCurio(Minecraft.m_91087_().f_91074_, InIt.NIGHTMAREEYE.get())) {
                int left = width / 2 + 91; //原版生命栏的偏移量
                // Drawn at the current rightHeight. rightHeight is then raised by 10, so
                // right-side elements drawn later sit above this row.
                int top = height - gui.rightHeight;
                int maxProgressTime = 150; //指定血条的长度（x）生命值的10（y）倍
                // progress is 1 at swimTime 0 and 0 at 150. At the starting value of 10 it is 1 -
                // 10/150, about 0.933.
                float progress = 1.0F - (float) swimTime / maxProgressTime;
                //x代表总血条长度
                //y代表总长度/10 （血条数量）
                //progress大小0-1
                int full = Mth.m_14165_((progress - 2.0 / maxProgressTime) * 10);  //全屎
                // Because m_14167_ rounds up, full + partial equals m_14167_(progress * 10); at
                // 0.933 that is 10 icons. The loop draws them right to left, 8 pixels apart,
                // starting at left - 9. The first full icons take texture x 0 and the rest take x
                // 9.
                int partial = Mth.m_14167_(progress * 10F) - full;                  //半屎
                //m_14167_ 向上取整
                for (int i = 0; i < full + partial; i++) {
                    //从右往左
                    ForgeGui.m_93143_(poseStack, left - (i * 8) - 9, top, -90, i < full ? 0 : 9, 0, 9, 9, 16, 16);
                }
                // Each call of the overlay rolls 1 to 6000 with a fresh RandomSource, and only a 2
                // adds 5. swimTime starts at 10 and every change in these files is a multiple of
                // 5, so the "below 150" test stops this path at exactly 150.
                int randomRoll = net.minecraft.util.Mth.m_216271_(RandomSource.m_216327_(), 1, 6000);
                if (randomRoll == 2&& swimTime < 150){
                    swimTime += 5;
                }
                gui.rightHeight += 10;
                RenderSystem.m_69461_();
            }
        }
    }


    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, CompoundTag nbt) {
        // The returned ICurio is bound to this stack. Its curioTick runs for the equipped entity
        // and also changes abysshydra's static sigilStacks.
        return CurioItemCapability.createProvider(new ICurio(){
            @Override
            public ItemStack getStack() {
                return stack;
            }

            @Override
            public void curioTick(SlotContext slotContext) {
                LivingEntity livingEntity = slotContext.entity();
                Vec3 playerPos = livingEntity.m_20182_().m_82520_(0, 0.75, 0);
                int range = 50;
                livingEntity.f_19853_.m_45976_(Mob.class, new AABB(playerPos.f_82479_ - range, playerPos.f_82480_ - range, playerPos.f_82481_ - range,
                        playerPos.f_82479_ + range, playerPos.f_82480_ + range, playerPos.f_82481_ + range));
                // 获取物品的附魔
                Map<Enchantment, Integer> enchantments = EnchantmentHelper.m_44831_(stack);

// 检查是否有诅咒附魔并切换
                if (enchantments.containsKey(Enchantments.f_44975_)) {
                    // 如果有诅咒，移除它
                    enchantments.remove(Enchantments.f_44975_);
                } else {
                    // 如果没有诅咒，添加它
                    stack.m_41663_(Enchantments.f_44975_, 1);  // 诅咒等级为1，可以根据需要改变等级
                }

                // When InIt.ABYSSHEART is also worn, each tick calls m_41622_ with 1 on this
                // stack. The callback passes the slot to the Curios broken-curio handler.
                if (Handler.hasCurio(livingEntity, InIt.ABYSSHEART.get())) {
                    stack.m_41622_(1, livingEntity, damager -> CuriosApi.getCuriosHelper().onBrokenCurio(slotContext));
                }
                // On every 19th f_19797_ value where m_5776_ is false, raises
                // abysshydra.sigilStacks by 0.01 while it is negative. It can end just above 0,
                // e.g. -0.005 becomes 0.005.
                if (!livingEntity.f_19853_.m_5776_() && livingEntity.f_19797_ % 19 == 0) {
                    if (abysshydra.sigilStacks < 0){
                        abysshydra.sigilStacks += 0.01;}

                }
            }

            @Override
            public Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext slotContext, UUID uuid) {
                slotContext.entity();
                // Each of the five attributes gets a -0.2 MULTIPLY_TOTAL modifier under the slot's
                // uuid, which scales its final value by 0.8. The two addSlotModifier calls add 2
                // "nightmare" slots and 1 "slotslot" slot while the item is worn.
                Multimap<Attribute, AttributeModifier> atts = LinkedHashMultimap.create();
                atts.put(Attributes.f_22281_, new AttributeModifier(uuid, "moonstone:speed_bonus", -0.2, AttributeModifier.Operation.MULTIPLY_TOTAL));
                atts.put(Attributes.f_22283_, new AttributeModifier(uuid, "moonstone:speed_bonus", -0.2, AttributeModifier.Operation.MULTIPLY_TOTAL));
                atts.put(Attributes.f_22279_, new AttributeModifier(uuid, "moonstone:speed_bonus", -0.2, AttributeModifier.Operation.MULTIPLY_TOTAL));
                atts.put(Attributes.f_22284_, new AttributeModifier(uuid, "moonstone:speed_bonus", -0.2, AttributeModifier.Operation.MULTIPLY_TOTAL));
                atts.put(Attributes.f_22276_, new AttributeModifier(uuid, "moonstone:speed_bonus", -0.2, AttributeModifier.Operation.MULTIPLY_TOTAL));
                CuriosApi.getCuriosHelper().addSlotModifier(atts, "nightmare", uuid, 2, AttributeModifier.Operation.ADDITION);
                CuriosApi.getCuriosHelper().addSlotModifier(atts, "slotslot", uuid, 1, AttributeModifier.Operation.ADDITION);
                return atts;
            }

            @Nonnull
            @Override
            public DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit) {
                // ALWAYS_KEEP leaves the item equipped after the wearer dies.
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
            public boolean canEquip(SlotContext slotContext) {
                // The eye can be equipped only while Handler.hasCurio finds InIt.DEMONICBLOODORB
                // on the same entity.
                return Handler.hasCurio(slotContext.entity(), InIt.DEMONICBLOODORB.get());
            }

            @Override
            public int getFortuneLevel(SlotContext slotContext, @Nullable LootContext lootContext) {
                // Both the fortune and looting levels this curio reports are a flat 1, whatever
                // lootContext or baseLooting hold.
                return 1;
            }

            @Override
            public int getLootingLevel(SlotContext slotContext, DamageSource source, LivingEntity target, int baseLooting) {
                return 1;
            }


        });
    }
    /**
     * One static counter for the whole runtime, not one per player. The overlay raises it,
     * bloodbread lowers it, player deaths reset it to 10, and values of 140 or more trigger
     * onLivingTick's effects; the overlay shows 150 as empty.
     */
    public static int swimTime = 10;

    /**
     * The eight detail lines appear only while Screen.m_96638_ is true; otherwise a single prompt
     * line takes their place. The final line is added in both cases.
     */
    @OnlyIn(Dist.CLIENT)
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flags) {
        super.m_7373_(stack, level, tooltip, flags);
        if (Screen.m_96638_()) {
            tooltip.add(Component.m_237115_("-戴上后将无法取下").m_130940_(ChatFormatting.RED));
            tooltip.add(Component.m_237115_("-减少部分正面属性").m_130940_(ChatFormatting.RED));
            tooltip.add(Component.m_237115_("-佩戴后将开启 灵魂值 设定").m_130940_(ChatFormatting.RED));
            tooltip.add(Component.m_237115_("---- --- ----").m_130940_(ChatFormatting.DARK_RED));
            tooltip.add(Component.m_237115_("-杀死生物掉落 灵魂血凝胶").m_130940_(ChatFormatting.RED));
            tooltip.add(Component.m_237115_("-抵消 恶魔血凝珠 吸引仇恨的特性").m_130940_(ChatFormatting.RED));
            tooltip.add(Component.m_237115_("-你将可以使用 梦魇 等级的道具和饰品").m_130940_(ChatFormatting.RED));
            tooltip.add(Component.m_237115_("-增加一级时运和抢夺等级").m_130940_(ChatFormatting.RED));
        } else {
            tooltip.add(Component.m_237115_("按住SHIFT查看详情").m_130940_(ChatFormatting.DARK_RED));

        }
        tooltip.add(Component.m_237115_("只有拥有 恶魔血凝珠 的人才能使用此物品").m_130940_(ChatFormatting.RED));


    }
}
