/*
 * A Curios item that, while a player wears it, grants armor and attack bonuses, cuts swim speed,
 * turns nearby iron golems and villagers against the wearer, and brings daytime penalties. The
 * constructor adds two Forge listeners. One is an anvil recipe that produces this item. The other
 * raises the damage the wearer takes from certain mobs. The curio's tick method applies the
 * modifier maps built by dna and dna_a on every tick, and onUnequip removes the same maps. Both
 * rely on those methods always building modifiers with fixed UUIDs.
 */
package com.torsavik.moonstonemod.theVirus;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import com.torsavik.moonstonemod.CCC;
import com.torsavik.moonstonemod.generic.CurioItemCapability;
import com.torsavik.moonstonemod.Handler;
import com.torsavik.moonstonemod.init.InIt;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

import org.jetbrains.annotations.NotNull;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

public class necroa extends CCC {
    public necroa() {
        // The listeners are bound to this instance, so onLivingHurt checks for this exact item
        // among the player's curios.
        MinecraftForge.EVENT_BUS.addListener(this::onLivingHurt);
        MinecraftForge.EVENT_BUS.addListener(this::onAnvilUpdate);
    }

    private void onAnvilUpdate(AnvilUpdateEvent event) {
        ItemStack you = event.getRight();
        ItemStack zuo = event.getLeft().m_41777_();
        // Both anvil sides must match. The left must be the virus item and the right must be an
        // Items.f_42681_ stack.
        if (zuo.m_150930_(InIt.virus.get()) && you.m_150930_(Items.f_42681_)) {
            event.setCost(30);
            // The material cost of 30 takes thirty right-hand items per craft, and the anvil also
            // charges 30 levels.
            event.setMaterialCost(30);
            // The output is a fresh default stack of this item, so no tag data carries over from
            // the left input.
            event.setOutput(this.m_5456_().m_7968_());
        }
    }

    private void onLivingHurt(LivingHurtEvent event) {
        if (event.getEntity() instanceof Player player && Handler.hasCurio(player, this)) {
            if (event.getSource().m_7639_() instanceof Mob mob && mob.m_21222_()) {
                // A hit of 10 from a mob that passes the m_21222_ check becomes 13.5.
                event.setAmount(event.getAmount() * 1.35f);
            }
        }

    }

    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, CompoundTag nbt) {
        return CurioItemCapability.createProvider(new ICurio() {
            @Override
            public ItemStack getStack() {
                return stack;
            }

            @Override
            public void curioTick(SlotContext slotContext) {
                if (slotContext.entity() instanceof Player player) {
                    // The "warcharm" key in this stack's tag is only a marker. Once it is written,
                    // wearing all three crystals never grants another warcharm from this stack.
                    if (Handler.hasCurio(player, InIt.WARCRYSTAL.get()) && Handler.hasCurio(player, InIt.BIGWARCRYSTAL.get()) && Handler.hasCurio(player, InIt.mayhemcrystal.get()) && stack.m_41784_().m_128423_("warcharm") == null) {
                        player.m_36356_(new ItemStack(InIt.warcharm.get()));
                        CompoundTag compoundTag = new CompoundTag();
                        stack.m_41784_().m_128365_("warcharm", compoundTag);
                    }


                    // This runs every tick while worn, so the bonuses stay in place. onUnequip
                    // removes them by matching the same modifiers from dna.
                    player.m_21204_().m_22178_(dna(player, stack));

                    // The swim penalty is removed each tick while the autolytic curio is worn, so
                    // equipping that curio later clears a penalty already applied.
                    if (!Handler.hasCurio(player, InIt.autolytic.get())) {
                        player.m_21204_().m_22178_(dna_a(player, stack));
                    } else {
                        player.m_21204_().m_22161_(dna_a(player, stack));
                    }

                    // The search box is centred 0.75 above the feet and extends 8 blocks each way,
                    // giving a 16-block cube.
                    Vec3 playerPos = player.m_20182_().m_82520_(0, 0.75, 0);
                    int range = 8;

                    List<LivingEntity> entities = player.f_19853_.m_45976_(LivingEntity.class, new AABB(playerPos.f_82479_ - range, playerPos.f_82480_ - range, playerPos.f_82481_ - range, playerPos.f_82479_ + range, playerPos.f_82480_ + range, playerPos.f_82481_ + range));
                    for (LivingEntity livingEntity : entities) {
                        if (livingEntity instanceof IronGolem ironGolem) {
                            // The golem target is set again on every tick that the golem stays
                            // within range.
                            ironGolem.m_6710_(player);
                        }
                        if (livingEntity instanceof Villager villager) {
                            // This guard stops a new goal being stacked every tick. Any
                            // AvoidEntityGoal already present, whatever it avoids, blocks the
                            // addition.
                            if (villager.f_21345_.m_148105_().stream().noneMatch(g -> g.m_26015_() instanceof AvoidEntityGoal)) {
                                // The villager flees players within 6 blocks, using speed factors
                                // 1.0 and 1.2.
                                villager.f_21345_.m_25352_(1, new AvoidEntityGoal<>(villager, Player.class, 6.0F, 1.0D, 1.2D));
                            }
                        }
                    }

                    if (player.f_19853_.m_46461_() && !Handler.hasCurio(player, InIt.thermo.get())) {
                        // Each effect lasts 30 ticks and is renewed every tick, so it persists
                        // only while it is day and no thermo curio is worn.
                        player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 30, 0));//缓慢
                        player.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 30, 0));//虚弱
                        player.m_7292_(new MobEffectInstance(MobEffects.f_19599_, 30, 0));//挖掘疲劳
                        // Burning needs both clear sky at the player's block and an empty head
                        // slot, so any helmet prevents it.
                        if (player.f_19853_.m_45527_(new BlockPos(player.m_20182_())) && !player.m_21033_(EquipmentSlot.HEAD)) {//在阳光下
                            player.m_20254_(2);
                        }
                    }
                }
            }

            @Override
            public Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext slotContext, UUID uuid) {
                Multimap<Attribute, AttributeModifier> attributes = HashMultimap.create();
                // While worn, this opens three "the_virus" slots and one extra "charm" slot.
                CuriosApi.getCuriosHelper().addSlotModifier(attributes, "the_virus", uuid, 3, AttributeModifier.Operation.ADDITION);
                CuriosApi.getCuriosHelper().addSlotModifier(attributes, "charm", uuid, 1, AttributeModifier.Operation.ADDITION);
                return attributes;
            }

            @Override
            public @NotNull DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit) {
                // The item stays with the player on death.
                return DropRule.ALWAYS_KEEP;
            }

            @Override
            public boolean canEquip(SlotContext slotContext) {
                if (slotContext.entity() instanceof Player player) {
                    // A player cannot equip a second copy of this item while one is already worn.
                    return !Handler.hasCurio(player, stack.m_41720_());
                }
                return true;
            }

            @Override
            public void onUnequip(SlotContext slotContext, ItemStack newStack) {
                if (slotContext.entity() instanceof Player player) {
                    // Both maps are removed whether or not the swim penalty is active at the
                    // moment of unequipping.
                    player.m_21204_().m_22161_(dna(player, stack));
                    player.m_21204_().m_22161_(dna_a(player, stack));
                }
            }

            @Override
            public boolean canUnequip(SlotContext slotContext) {
                // Only a player passing the m_7500_ check can remove the item. Every other entity
                // is refused.
                if (slotContext.entity() instanceof Player player && player.m_7500_()) {
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> components, TooltipFlag flags) {
        super.m_7373_(stack, level, components, flags);

        // The symptom details appear only while the condition checked by Screen.m_96638_ holds.
        // Otherwise a single hint line is shown.
        if (Screen.m_96638_()) {
            components.add(Component.m_237115_(""));
            components.add(Component.m_237115_("·已知症状：").m_130940_(ChatFormatting.DARK_RED));
            components.add(Component.m_237115_("- 在太阳下你会燃烧，前提是头上不戴东西").m_130940_(ChatFormatting.RED));
            components.add(Component.m_237115_("- 游泳速度减少80%").m_130940_(ChatFormatting.RED));
            components.add(Component.m_237115_("- 铁傀儡讨厌你").m_130940_(ChatFormatting.RED));
            components.add(Component.m_237115_("- 村民害怕你").m_130940_(ChatFormatting.RED));
            components.add(Component.m_237115_("- 亡灵生物对你的伤害增加35%").m_130940_(ChatFormatting.RED));
            components.add(Component.m_237115_("- 在白天你会虚弱和减速").m_130940_(ChatFormatting.RED));
            components.add(Component.m_237115_(""));
            components.add(Component.m_237115_("- +4 护甲值").m_130940_(ChatFormatting.RED));
            components.add(Component.m_237115_("- +2 攻击伤害").m_130940_(ChatFormatting.RED));
            components.add(Component.m_237115_(""));
            components.add(Component.m_237115_("·解锁进化基因插槽").m_130940_(ChatFormatting.DARK_RED));

        } else {
            components.add(Component.m_237115_(""));
            components.add(Component.m_237115_("·按下[SHIFT]查看").m_130940_(ChatFormatting.DARK_RED));
            components.add(Component.m_237115_(""));
        }
        // These closing warning lines are shown in both tooltip modes.
        components.add(Component.m_237115_(""));
        components.add(Component.m_237115_("· 这是种危险的Necroa病毒！").m_130940_(ChatFormatting.DARK_RED));
        components.add(Component.m_237115_("· 一旦植入，它将与你融为一体").m_130940_(ChatFormatting.DARK_RED));
    }

    public Multimap<Attribute, AttributeModifier> dna(Player player, ItemStack stack) {
        Multimap<Attribute, AttributeModifier> attributes = HashMultimap.create();
        // Both modifiers share one UUID but apply to different attributes. The code adds +4 and
        // +2.
        attributes.put(Attributes.f_22284_, new AttributeModifier(UUID.fromString("84b933b8-9688-4021-a039-eed55c985548"), "moonstonesakdmksasrrrsdadmul", 4, AttributeModifier.Operation.ADDITION));
        attributes.put(Attributes.f_22281_, new AttributeModifier(UUID.fromString("84b933b8-9688-4021-a039-eed55c985548"), "moonstonesakdmksasrffrradmul", 2, AttributeModifier.Operation.ADDITION));

        return attributes;
    }

    public Multimap<Attribute, AttributeModifier> dna_a(Player player, ItemStack stack) {
        Multimap<Attribute, AttributeModifier> attributes = HashMultimap.create();
        // MULTIPLY_TOTAL with -0.8 scales the final swim speed by 0.2, so a value of 1.0 becomes
        // 0.2. The fixed UUID lets the tick method and onUnequip remove this exact modifier.
        attributes.put(ForgeMod.SWIM_SPEED.get(), new AttributeModifier(UUID.fromString("97b38aa9-8c8b-4b50-8b69-f71db9a5c2d3"), "moonstonesakdmksasadasdsrrradmul", -0.8, AttributeModifier.Operation.MULTIPLY_TOTAL));
        return attributes;
    }
}
