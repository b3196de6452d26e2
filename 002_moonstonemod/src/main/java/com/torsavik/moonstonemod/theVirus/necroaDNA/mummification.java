/*
 * Strengthens healing for a player wearing this item while m_21223_ is below a third of m_21233_.
 * The constructor adds an instance listener for LivingHealEvent on the Forge event bus, and it
 * asks Handler.hasCurio about this item before scaling the amount. The capability keeps the item
 * on death, allows one worn copy and lets only a player with m_7500_ true remove it.
 */
package com.torsavik.moonstonemod.theVirus.necroaDNA;

import com.torsavik.moonstonemod.CCC;
import com.torsavik.moonstonemod.generic.CurioItemCapability;
import com.torsavik.moonstonemod.Handler;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.event.entity.living.LivingHealEvent;

import org.jetbrains.annotations.NotNull;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

public class mummification extends CCC {
    public mummification() {
        MinecraftForge.EVENT_BUS.addListener(this::onLivingHeal);
    }
    private void onLivingHeal(LivingHealEvent event) {
        // The comparison is strict: with m_21233_ at 30 the cutoff is 10, so 9 qualifies and
        // exactly 10 does not.
        if (event.getEntity() instanceof Player player && (Handler.hasCurio(player,this) && player.m_21223_()<player.m_21233_()/3F)){
            // Multiplies the pending heal by 1.75, e.g. 4 becomes 7.
            event.setAmount(event.getAmount()*1.75F);
        }
    }
    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable CompoundTag nbt) {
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
                if(slotContext.entity() instanceof Player player){
                    // A player already found by Handler.hasCurio with this m_41720_ item is
                    // refused a second copy; non-players pass.
                    return !Handler.hasCurio(player,stack.m_41720_());
                }
                return true;
            }
            @Override
            public boolean canUnequip(SlotContext slotContext) {
                // Only a Player with m_7500_ true can unequip; everything else, non-players
                // included, is refused.
                if(slotContext.entity() instanceof Player player && player.m_7500_()){
                    return true;
                }
                return false;
            }
        });
    }
    @Override
    public void m_7373_(ItemStack stack, @javax.annotation.Nullable Level level, List<Component> list, TooltipFlag flags) {
        super.m_7373_(stack, level, list, flags);
        // Two red detail lines when Screen.m_96638_ is true, else one dark red prompt; the closing
        // two bold red lines are added either way.
        if(Screen.m_96638_()){
            list.add(Component.m_237115_(""));
            list.add(Component.m_237115_("·使严重细胞可以进入休眠的状态").m_130940_(ChatFormatting.RED));
            list.add(Component.m_237115_("·显著增强细胞修复速度").m_130940_(ChatFormatting.RED));
        }else{
            list.add(Component.m_237115_(""));
            list.add(Component.m_237115_("·按下[SHIFT]查看").m_130940_(ChatFormatting.DARK_RED));
        }
        list.add(Component.m_237115_(""));
        list.add(Component.m_237115_("·进化不可逆！").m_130940_(ChatFormatting.RED).m_130940_(ChatFormatting.BOLD));
        list.add(Component.m_237115_("·它将与你融为一体！").m_130940_(ChatFormatting.RED).m_130940_(ChatFormatting.BOLD));
    }
}
