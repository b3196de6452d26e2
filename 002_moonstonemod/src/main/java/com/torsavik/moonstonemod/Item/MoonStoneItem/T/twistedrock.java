/*
 * Makes a Curios accessory that, on each tick it is worn by a player, turns dropped netherrack
 * within a box around that player into experience orbs. initCapabilities passes
 * CurioItemCapability an anonymous ICurio bound to the given stack. That ICurio does the scan in
 * curioTick, stops a player from equipping a second copy, and keeps the item through death. The
 * tooltip appends one dark-red line after the lines added by AAA.
 */
package com.torsavik.moonstonemod.Item.MoonStoneItem.T;

import com.torsavik.moonstonemod.AAA;
import com.torsavik.moonstonemod.CurioItemCapability;
import com.torsavik.moonstonemod.Handler;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

import org.jetbrains.annotations.NotNull;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

public class twistedrock extends AAA {
    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, CompoundTag nbt) {
        // The anonymous ICurio captures stack, so getStack and canEquip both refer to the same
        // stack this provider was created for.
        return CurioItemCapability.createProvider(new ICurio() {
            @Override
            public ItemStack getStack() {
                return stack;
            }

            @Override
            public void curioTick(SlotContext slotContext) {
                // Non-player wearers skip the scan entirely.
                if (slotContext.entity() instanceof Player player) {
                    // The box is centred 0.75 above the value m_20182_ returns.
                    Vec3 playerPos = player.m_20182_().m_82520_(0.0, 0.75, 0.0);
                    int range = 4;
                    // With range 4 each axis spans 8 blocks; if playerPos has y 64.75, the box
                    // runs from y 60.75 to 68.75.
                    AABB aabb = new AABB(
                            playerPos.f_82479_ - range,
                            playerPos.f_82480_ - range,
                            playerPos.f_82481_ - range,
                            playerPos.f_82479_ + range,
                            playerPos.f_82480_ + range,
                            playerPos.f_82481_ + range
                    );
                    List<ItemEntity> itemEntities = player.f_19853_.m_45976_(
                            ItemEntity.class, aabb);
                    // Dropped netherrack nearby turns into experience orbs
                    for (ItemEntity item : itemEntities) {
                        // A whole dropped stack yields just one orb worth 5, whatever its count.
                        if (item.m_32055_().m_150930_(Items.f_42048_)) {
                            ExperienceOrb experienceOrb = new ExperienceOrb(item.f_19853_,
                                    item.m_20185_(), item.m_20186_(), item.m_20189_(), 5);
                            item.f_19853_.m_7967_(experienceOrb);
                            // The entity is removed right after its orb is spawned, so the next
                            // tick cannot convert it again.
                            item.m_146870_();
                        }
                    }
                }
            }

            @Override
            public @NotNull DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit) {
                // The item is never dropped on death, whatever the source, looting level or hit
                // state.
                return DropRule.ALWAYS_KEEP;
            }

            @Override
            public boolean canEquip(SlotContext slotContext) {
                if (slotContext.entity() instanceof Player player){
                    // Equipping is refused when Handler.hasCurio already reports this stack's item
                    // on the player; entities other than players may always equip it.
                    return !Handler.hasCurio(player, stack.m_41720_());
                }else {
                    return true;
                }
            }
        });
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag isAdvanced) {
        // The parent's tooltip lines come first, and the description is added after them.
        super.m_7373_(stack, level, tooltip, isAdvanced);
        // The text says in Chinese that nearby netherrack lying as dropped items is turned into
        // experience.
        tooltip.add(Component.m_237115_("· 将附近以掉落物形势存在的下界岩转换成经验")
                .m_130940_(ChatFormatting.DARK_RED));
    }
}
