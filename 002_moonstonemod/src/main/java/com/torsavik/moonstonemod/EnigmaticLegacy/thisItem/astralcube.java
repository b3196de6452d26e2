/*
 * Makes a wearable curio whose effects hook four Forge events, all registered in the constructor:
 * a 5% astral dust drop from entities the wearer kills, right-click use of astral dust for effects
 * and healing, item cooldowns put on players the wearer hurts, and a per-tick advance of the
 * renderer's static orbit counters. Each handler first asks Handler.hasCurio about the player
 * involved, so the effects follow only from wearing this item. The capability built in
 * initCapabilities adds two attribute multipliers, keeps the item on death and refuses a second
 * copy. The tooltip shows details only while Shift is held.
 */
package com.torsavik.moonstonemod.EnigmaticLegacy.thisItem;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import com.torsavik.moonstonemod.generic.AAA;
import com.torsavik.moonstonemod.generic.CurioItemCapability;
import com.torsavik.moonstonemod.Handler;

import java.util.List;
import java.util.Random;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.NotNull;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

public class astralcube extends AAA {
    /**
     * The listeners are bound to this instance, and every handler passes this to Handler.hasCurio,
     * so they react only to the item object that registered them.
     */
    public astralcube() {

        MinecraftForge.EVENT_BUS.addListener(this::onLivingTick);
        MinecraftForge.EVENT_BUS.addListener(this::onLivingHurt);
        MinecraftForge.EVENT_BUS.addListener(this::onRightClickItem);
        MinecraftForge.EVENT_BUS.addListener(this::onLivingDrops);
    }

    private void onLivingDrops(LivingDropsEvent event) {
        // Only deaths whose damage source resolves to a Player count, and only if that player
        // wears the cube; other deaths add nothing.
        if(event.getSource().m_7639_() instanceof Player player){
            if(Handler.hasCurio(player,this)){
                Random random = new Random();
                // nextInt(100) returns 0 to 99, so the test passes for 0 through 4, which is 5
                // chances in 100 per kill.
                if(random.nextInt(100)<5){
                    // The dust entity is made in the killed entity's level at its position and
                    // joins the event's drop list, so it falls with the normal loot.
                    event.getDrops().add(new ItemEntity(
                            event.getEntity().f_19853_,
                            event.getEntity().m_20185_(),
                            event.getEntity().m_20186_(),
                            event.getEntity().m_20189_(),
                            new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("enigmaticlegacy:astral_dust")))));
                }
            }
        }
    }

    private void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
        Player player = event.getEntity();
        if(Handler.hasCurio(player,this)){
            ItemStack stack = event.getItemStack();
            // Only held astral dust triggers the effect; any other item used while the cube is
            // worn is left alone.
            if(stack.m_150930_(ForgeRegistries.ITEMS.getValue(new ResourceLocation("enigmaticlegacy:astral_dust")))){
                // Each effect lasts 600 ticks, which is 30 seconds at 20 ticks per second; the
                // first is given at amplifier 1 (level II), the other two at amplifier 0.
                player.m_7292_(new MobEffectInstance(MobEffects.f_19596_,600,1));
                player.m_7292_(new MobEffectInstance(MobEffects.f_19606_,600,0));
                player.m_7292_(new MobEffectInstance(MobEffects.f_19605_,600,0));
                // Heals one tenth of the value m_21233_ returns, matching the 10% in the tooltip;
                // a maximum of 20 gives 2.
                player.m_5634_(player.m_21233_() /10);
                // Each of the two values is raised only while it reads below 20, by 3 here and by
                // 8 below.
                if (player.m_36324_().m_38702_() < 20) {
                    player.m_36324_().m_38705_(player.m_36324_().m_38702_()+3);
                }

                if (player.m_36324_().m_38722_() < 20) {
                    player.m_36324_().m_38717_(player.m_36324_().m_38722_()+8);
                }
                player.f_19853_.m_6263_(null,
                        player.m_20185_(),
                        player.m_20186_(),
                        player.m_20189_(),
                        SoundEvents.f_12181_,
                        SoundSource.NEUTRAL,
                        1.7f,1.7f);
                // Taking one from the held stack spends the dust, so each right-click uses up one.
                stack.m_41774_(1);
            }
        }
    }

    private void onLivingHurt(LivingHurtEvent event) {
        // Only hits dealt by a wearing player count, and only victims that are players are
        // affected.
        if(event.getSource().m_7639_() instanceof Player player) {
            if(Handler.hasCurio(player,this)){
                if(event.getEntity() instanceof Player player1){
                    // Each of the five registry ids gets a 100-tick (5-second) cooldown on the
                    // victim, set again on every new hit while the wearer keeps attacking.
                    player1.m_36335_().m_41524_(ForgeRegistries.ITEMS.getValue(new ResourceLocation("enigmaticlegacy:the_cube")),100);
                    player1.m_36335_().m_41524_(ForgeRegistries.ITEMS.getValue(new ResourceLocation("enigmaticlegacy:recall_potion")),100);
                    player1.m_36335_().m_41524_(ForgeRegistries.ITEMS.getValue(new ResourceLocation("enigmaticlegacy:twisted_mirror")),100);
                    player1.m_36335_().m_41524_(ForgeRegistries.ITEMS.getValue(new ResourceLocation("enigmaticlegacy:eye_of_nebula")),100);
                    player1.m_36335_().m_41524_(ForgeRegistries.ITEMS.getValue(new ResourceLocation("minecraft:ender_pearl")),100);
                }
            }
        }
    }

    private void onLivingTick(LivingEvent.LivingTickEvent event) {
        if(event.getEntity() instanceof Player player){
            if(Handler.hasCurio(player,this)){
                // These are static fields of the renderer, so every wearing player's tick advances
                // the same counters, and two wearers move them twice per tick. location rises by 3
                // per tick and is read as degrees, so one orbit takes 120 ticks; aFloat grows by
                // 0.1 with no reset.
                astralcubeRanderer.aFloat += 0.1;
                astralcubeRanderer.location += 3;
            }
        }
    }

    public ICapabilityProvider initCapabilities(ItemStack stack, CompoundTag nbt) {
        return CurioItemCapability.createProvider(new ICurio() {
            public ItemStack getStack() {
                return stack;
            }

            public Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext slotContext, UUID uuid) {
                Multimap<Attribute, AttributeModifier> modifierMultimap = HashMultimap.create();
                // Both modifiers use MULTIPLY_TOTAL, which scales the final value: 0.15 turns 10
                // into 11.5 and 0.3 turns 20 into 26. They share the slot's uuid but sit on
                // different attributes.
                modifierMultimap.put(Attributes.f_22281_, new AttributeModifier(uuid, "moonstoneec", 0.15, AttributeModifier.Operation.MULTIPLY_TOTAL));
                modifierMultimap.put(Attributes.f_22276_, new AttributeModifier(uuid, "moonstoneec", 0.3, AttributeModifier.Operation.MULTIPLY_TOTAL));
                return modifierMultimap;
            }

            @NotNull
            public DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit) {
                // ALWAYS_KEEP leaves the cube in its slot when the wearer dies.
                return ICurio.DropRule.ALWAYS_KEEP;
            }

            public boolean canEquip(SlotContext slotContext) {
                // A player who already wears this item is refused a second copy; any non-player
                // entity may equip it.
                if (slotContext.entity() instanceof Player player) {
                    return !Handler.hasCurio(player, stack.m_41720_());
                } else {
                    return true;
                }
            }
        });
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flags) {
        super.m_7373_(stack, level, tooltip, flags);
        // Details appear only while Shift is held; otherwise a single hint line asks for it.
        if (Screen.m_96638_()) {
            tooltip.add(Component.m_237115_("§6-召唤一个小型天体魔方围绕你转动"));
            tooltip.add(Component.m_237115_(""));
            tooltip.add(Component.m_237115_("§5-抑制或禁用你攻击的玩家的以下物品:"));
            tooltip.add(Component.m_237115_("§5-§6·星云之眼,非欧立方"));
            tooltip.add(Component.m_237115_("§5-§6·末影珍珠,召回药水,扭曲魔镜"));
            tooltip.add(Component.m_237115_(""));
            tooltip.add(Component.m_237115_("§5-右键食用§6星尘"));
            tooltip.add(Component.m_237115_("§5-食用后立即回复§610%§5生命值,并且获得一些正面属性"));
            tooltip.add(Component.m_237115_(""));
            tooltip.add(Component.m_237115_("§5-杀死生物有§65%§5的概率掉落一个§6星尘"));
        } else {
            tooltip.add(Component.m_237115_("§5按下§6SHIFT§5查看详情"));
        }
    }
}
