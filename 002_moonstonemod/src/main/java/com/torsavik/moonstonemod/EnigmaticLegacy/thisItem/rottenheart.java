/*
 * An equippable curio item whose effects come from four Forge event listeners, registered when the
 * item is built, that each ask Handler.hasCurio whether a player wears it. Wearers take less
 * damage from three damage sources, heal from damage they deal and put two effects on the target,
 * while nearby Endermen get effects each tick and drop four times the experience. Nearby
 * pathfinding mobs gain a one-time goal to avoid players, and any heal within eight blocks of a
 * wearer is halved. The tooltip reads the player1 field, which the tick listener sets to whichever
 * player ticked last, and equipping requires the cursed ring item.
 */
package com.torsavik.moonstonemod.EnigmaticLegacy.thisItem;

import com.torsavik.moonstonemod.generic.AAA;
import com.torsavik.moonstonemod.generic.CurioItemCapability;
import com.torsavik.moonstonemod.Handler;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingExperienceDropEvent;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.NotNull;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

public class rottenheart extends AAA {

    /**
     * Written on every player tick, whether or not that player wears the item, and read only by
     * the tooltip; it stays null until the first player tick.
     */
    Player player1;
    // Mobs already given the avoid goal, so each one gets it once
    private final Set<Mob> fleeing = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    /**
     * Each construction adds its own four listeners, so a second instance would apply every effect
     * a second time.
     */
    public rottenheart() {
        MinecraftForge.EVENT_BUS.addListener(this::onLivingHeal);
        MinecraftForge.EVENT_BUS.addListener(this::onLivingTick);
        MinecraftForge.EVENT_BUS.addListener(this::onLivingHurt);
        MinecraftForge.EVENT_BUS.addListener(this::onExperienceDrop);
    }

    /**
     * The experience is multiplied, not added to: a kill worth 5 drops 20, an extra 300%. Only
     * Endermen are affected.
     */
    private void onExperienceDrop(LivingExperienceDropEvent event) {
        Player player = event.getAttackingPlayer();

        if (Handler.hasCurio(player, this)) {
            if (event.getEntity() instanceof EnderMan enderman) {
                event.setDroppedExperience(event.getDroppedExperience()*4);
            }
        }
    }

    /**
     * Each of the three sources is checked by identity, and each match multiplies by 0.7, so 10
     * damage from one of them becomes 7.
     */
    private void onLivingHurt(LivingHurtEvent event) {
        if (event.getEntity() instanceof Player player) {
            if (Handler.hasCurio(player, this)) {
                if (event.getSource() == DamageSource.f_19319_) {
                    event.setAmount(event.getAmount() * 0.7f);
                }
                if (event.getSource() == DamageSource.f_19305_) {
                    event.setAmount(event.getAmount()  * 0.7f);
                }
                if (event.getSource() == DamageSource.f_19315_) {
                    event.setAmount(event.getAmount()  * 0.7f);
                }
            }
        }

        // This pattern variable is local and shadows the field, so the field is not updated here.
        // The block runs after the cut above, so the heal uses the reduced amount: 7 damage heals
        // the attacker 2.45. Both effects go on the hurt entity, lasting 300 and 200 ticks at
        // amplifier 0.
        if (event.getSource().m_7639_() instanceof Player player1) {
            if (Handler.hasCurio(player1, this)) {
                player1.m_5634_(event.getAmount() * 0.35f);
                event.getEntity().m_7292_(new MobEffectInstance(MobEffects.f_19613_, 300, 0));
                event.getEntity().m_7292_(new MobEffectInstance(MobEffects.f_19615_, 200, 0));
            }
        }
    }

    private void onLivingTick(LivingEvent.LivingTickEvent event) {
        if (event.getEntity() instanceof Player player) {
            player1 = player;
            if (Handler.hasCurio(player, this)) {

                // The box is centred 0.75 above the player's position and reaches 12 each way, a
                // cube 24 wide, so mobs near its corners are found even when they are farther than
                // 12 away.
                Vec3 playerPos = player.m_20182_().m_82520_(0, 0.75, 0);
                int range = 12;
                List<Mob> entities = player.f_19853_.m_45976_(Mob.class, new AABB(
                        playerPos.f_82479_ - range,
                        playerPos.f_82480_ - range,
                        playerPos.f_82481_ - range,
                        playerPos.f_82479_ + range,
                        playerPos.f_82480_ + range,
                        playerPos.f_82481_ + range
                ));


                for (Mob mob : entities){
                    if (mob instanceof EnderMan enderman){
                        // Amplifier 2 is level III. Both effects are applied again on every tick
                        // while the wearer stays in range.
                        enderman.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 100, 2));
                        enderman.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100, 2));
                    }

                    // The add call comes last, so it only records mobs that pass the earlier
                    // checks. It returns false for a mob already in the set, which keeps the goal
                    // from being stacked. The goal has priority 1 and makes the mob flee players
                    // within 6 blocks at speed 1 or 1.2.
                    if (mob instanceof PathfinderMob pathfinderMob && pathfinderMob.m_21222_() && fleeing.add(pathfinderMob)) {
                        pathfinderMob.f_21345_.m_25352_(1, new AvoidEntityGoal<>(pathfinderMob, Player.class, 6.0F, 1, 1.2));
                    }
                }
            }
        }
    }

    /**
     * Runs for every heal of every living entity, not only wearers, and scans 8 blocks around the
     * healed entity, so the healed entity can be a wearer itself. Each wearer found halves the
     * amount again: 4 becomes 2 with one wearer nearby and 1 with two.
     */
    private void onLivingHeal(LivingHealEvent event) {
        LivingEntity livingEntity = event.getEntity();
        Vec3 playerPos = livingEntity.m_20182_().m_82520_(0, 0.75, 0);
        int range = 8;
        List<LivingEntity> entities = livingEntity.f_19853_.m_45976_(LivingEntity.class, new AABB(
                playerPos.f_82479_ - range,
                playerPos.f_82480_ - range,
                playerPos.f_82481_ - range,
                playerPos.f_82479_ + range,
                playerPos.f_82480_ + range,
                playerPos.f_82481_ + range
        ));

        for (LivingEntity entity : entities) {
            if (entity instanceof Player player) {
                // 检查玩家是否装备了“堕落之心”
                if (Handler.hasCurio(player, this)) {
                    // 治疗量减半
                    event.setAmount(event.getAmount() / 2);
                }
            }
        }
    }

    /**
     * Always keeping the curio on drop means it stays equipped through death. canEquip allows only
     * players already wearing the item registered as enigmaticlegacy:cursed_ring, and every other
     * entity is refused.
     */
    public ICapabilityProvider initCapabilities(ItemStack stack, CompoundTag nbt) {
        return CurioItemCapability.createProvider(new ICurio() {

            @Override
            public ItemStack getStack() {
                return stack;
            }

            @NotNull
            @Override
            public DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit) {
                return DropRule.ALWAYS_KEEP;
            }

            @Override
            public boolean canEquip(SlotContext slotContext) {
                if (slotContext.entity() instanceof Player player) {
                    // 返回是否装备了名为“enigmaticlegacy:cursed_ring”的物品
                    return Handler.hasCurio(player, ForgeRegistries.ITEMS.getValue(new ResourceLocation("enigmaticlegacy:cursed_ring")));
                }
                return false;
            }
        });
    }




    /**
     * Nothing is added beyond the parent's lines unless Screen.m_96638_ returns true. In that case
     * a null player1 shows only the SHIFT hint. Otherwise the effect list shows when player1 wears
     * the cursed ring, and placeholder lines show when it does not. The two closing lines are
     * always added in that branch, gold with the ring and dark red without.
     */
    @Override
    public void m_7373_(ItemStack itemStack, @Nullable Level level, List<Component> tooltip, TooltipFlag flags) {
        super.m_7373_(itemStack, level, tooltip, flags);
        Item cursedRing = ForgeRegistries.ITEMS.getValue(new ResourceLocation("enigmaticlegacy:cursed_ring"));

        if (Screen.m_96638_()) {
            if (player1 != null) {
                if (Handler.hasCurio(player1,cursedRing)) {
                    tooltip.add(Component.m_237115_("§5-降低§650%§5周边生物的§d再生效果"));
                    tooltip.add(Component.m_237115_("§5-同时也包括你自己"));
                    tooltip.add(Component.m_237115_(" "));
                    tooltip.add(Component.m_237115_("§5-使所有的§6亡灵生物§5对你产生恐惧并试图§6逃避§5你"));
                    tooltip.add(Component.m_237115_("§5-严重虚弱你附近的末影人并使它们掉落的经验增加§6300%"));
                    tooltip.add(Component.m_237115_("§5-攻击附加虚弱和凋零效果"));
                    tooltip.add(Component.m_237115_("§5-减少§630%§5的魔法,摔落,火焰伤害"));
                    tooltip.add(Component.m_237115_(" "));
                    tooltip.add(Component.m_237115_("§6 +35% §d生命窃取"));
                }else {
                    tooltip.add(Component.m_237115_("§5§kaaaaaaaaaaaaa"));
                    tooltip.add(Component.m_237115_("§5§kaaaaaaaaa"));
                    tooltip.add(Component.m_237115_("§5§kaaaaaaaaaaaaaaaa"));
                    tooltip.add(Component.m_237115_("§5§kaaaaaaaaaaaaaaaaa"));
                    tooltip.add(Component.m_237115_("§5§kaaaaaaaaaa"));
                    tooltip.add(Component.m_237115_("§5§kaaaaaaaaaaaa"));
                    tooltip.add(Component.m_237115_("§5§kaaaaaa"));
                }
            } else {
                tooltip.add(Component.m_237115_("§5按下§6SHIFT§5查看详情"));
            }

            if (Handler.hasCurio(player1, cursedRing)) {
                tooltip.add(Component.m_237115_(" "));
                tooltip.add(Component.m_237115_("只有承受七咒的人").m_130940_(ChatFormatting.GOLD));
                tooltip.add(Component.m_237115_("才能使用此物品").m_130940_(ChatFormatting.GOLD));
            } else {
                tooltip.add(Component.m_237115_(" "));
                tooltip.add(Component.m_237115_("只有承受七咒的人").m_130940_(ChatFormatting.DARK_RED));
                tooltip.add(Component.m_237115_("才能使用此物品").m_130940_(ChatFormatting.DARK_RED));
            }
        }
    }


}
