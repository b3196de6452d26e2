/*
 * Gives fortune and looting through Curios, with larger values when the wearer also has the three
 * twisted curios from InIt. getFortuneLevel stores the wearer in the static player field. The
 * tooltip method and m_5812_ later read that field to choose their lines and their return value.
 * The field is shared by every instance and stack, so those two methods see whichever player last
 * went through getFortuneLevel. This class extends Item directly and registers no event listener.
 */
package com.torsavik.moonstonemod.items.K.PP;

import com.torsavik.moonstonemod.generic.CurioItemCapability;
import com.torsavik.moonstonemod.handler.Handler;
import com.torsavik.moonstonemod.init.InIt;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

public class biggreedycrystal extends Item {

    /**
     * It is assigned only inside getFortuneLevel, so it stays null until Curios has called that
     * method at least once.
     */
    public static Player player;

    public biggreedycrystal() {
        super(new Properties().m_41487_(1).m_41497_(Rarity.EPIC));
    }

    public ICapabilityProvider initCapabilities(ItemStack stack, CompoundTag nbt) {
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
            public SoundInfo getEquipSound(SlotContext context) {
                return new SoundInfo(SoundEvents.f_11676_, 1.0F, 1.0F);
            }

            @Override
            public boolean canEquipFromUse(SlotContext slot) {
                return true;
            }

            @Override
            public int getFortuneLevel(SlotContext slotContext, @Nullable LootContext lootContext) {
                // The cast expects the wearer to be a Player. Writing it into the static field is
                // what lets the tooltip and m_5812_ check the set later.
                player = (Player) slotContext.entity();
                // The base value is 2. With all three twisted curios it becomes 3, so the full set
                // adds one fortune level.
                int lootinglevel = 2;
                // All three hasCurio checks must pass. If any one piece is missing, the value
                // stays at 2.
                if ((Handler.hasCurio(player, InIt.TWISTEDSKULL.get()))
                        && (Handler.hasCurio(player, InIt.TWISTEDBADGE.get()))
                        && (Handler.hasCurio(player, InIt.TWISTEDSTONE.get()))) {
                    lootinglevel = 3;
                }
                return lootinglevel;
            }

            @Override
            public int getLootingLevel(SlotContext slotContext, DamageSource source, LivingEntity target, int lootingLevel) {
                // Reads the wearer from this slotContext. It returns 0, or 1 with the full set.
                int lootinglevel = 0;
                // The instanceof pattern reads the wearer without touching the static field, and a
                // wearer that is not a player gets 0.
                if (slotContext.entity() instanceof Player wearer
                        && (Handler.hasCurio(wearer, InIt.TWISTEDSKULL.get()))
                        && (Handler.hasCurio(wearer, InIt.TWISTEDBADGE.get()))
                        && (Handler.hasCurio(wearer, InIt.TWISTEDSTONE.get()))) {
                    lootinglevel = 1;
                }
                return lootinglevel;
            }
        });
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> list, TooltipFlag flags) {
        super.m_7373_(stack, level, list, flags);
        // The branch uses the static player, not the stack, so the lines shown depend on the
        // wearer getFortuneLevel saw last. With the full set it adds two red lines: three fortune
        // levels and one looting level, matching the ICurio values. Otherwise it adds one gold
        // line: two fortune levels.
        if ((Handler.hasCurio(player, InIt.TWISTEDSKULL.get()))
                && (Handler.hasCurio(player, InIt.TWISTEDBADGE.get()))
                && (Handler.hasCurio(player, InIt.TWISTEDSTONE.get())))
        {
            list.add(Component.m_237115_("-增加三级时运等级").m_130940_(ChatFormatting.RED));
            list.add(Component.m_237115_("-增加一级抢夺等级").m_130940_(ChatFormatting.RED));
        }else{
            list.add(Component.m_237115_("-增加二级时运等级").m_130940_(ChatFormatting.GOLD));
        }
    }

    // Glint shows only while the full twisted set is worn
    public boolean m_5812_(ItemStack stack) {
        boolean foil = false;
        // It makes the same three-curio check on the same static player as the tooltip, so the
        // tooltip and this result change together.
        if ((Handler.hasCurio(player, InIt.TWISTEDSKULL.get()))
                && (Handler.hasCurio(player, InIt.TWISTEDBADGE.get()))
                && (Handler.hasCurio(player, InIt.TWISTEDSTONE.get()))) {
            foil = true;
        }
        return foil;
    }

}
