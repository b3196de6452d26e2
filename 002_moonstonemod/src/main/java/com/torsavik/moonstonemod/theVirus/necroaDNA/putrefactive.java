/*
 * Cuts damage to a player wearing this item when the source is DamageSource.f_19320_. The
 * constructor subscribes an instance listener for LivingHurtEvent on the Forge event bus, and it
 * asks Handler.hasCurio about this item. The capability keeps the item on death, allows one worn
 * copy and lets only a player with m_7500_ true take it off, while m_7373_ builds the hover text.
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
import net.minecraftforge.event.entity.living.LivingHurtEvent;

import org.jetbrains.annotations.NotNull;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

public class putrefactive extends CCC {
    public putrefactive() {
        MinecraftForge.EVENT_BUS.addListener(this::onLivingHurt);
    }
    private void onLivingHurt(LivingHurtEvent event) {
        // The source is compared with ==, so only the very instance held in DamageSource.f_19320_
        // matches; a separate source object of the same kind would not be reduced.
        if (event.getEntity() instanceof Player player && (Handler.hasCurio(player,this) && event.getSource() == DamageSource.f_19320_)){
            // Keeps a quarter of the damage, e.g. 4 becomes 1.
            event.setAmount(event.getAmount()*0.25F);
        }
    }
    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable CompoundTag nbt) {
        return CurioItemCapability.createProvider(new ICurio() {
            @Override
            public ItemStack getStack() {
                return stack;
            }
            @Override
            public void curioTick(SlotContext slotContext) {
                if(slotContext.entity() instanceof Player player){

                }
            }

            @NotNull
            @Override
            public DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit) {
                // ALWAYS_KEEP leaves the item in its slot on death regardless of source or
                // looting.
                return DropRule.ALWAYS_KEEP;
            }
            @Override
            public boolean canEquip(SlotContext slotContext) {
                if(slotContext.entity() instanceof Player player){
                    // A player is refused while Handler.hasCurio already finds this stack's
                    // m_41720_ item, keeping it to one worn copy; non-players may equip it.
                    return !Handler.hasCurio(player,stack.m_41720_());
                }
                return true;
            }

            @Override
            public void onUnequip(SlotContext slotContext, ItemStack newStack) {
                if(slotContext.entity() instanceof Player player){

                }
            }
            @Override
            public boolean canUnequip(SlotContext slotContext) {
                // Only a Player with m_7500_ true can remove it; any other entity gets false.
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
        // With Screen.m_96638_ true two red detail lines are added, otherwise a dark red prompt;
        // the two bold red lines at the end appear in both branches.
        if(Screen.m_96638_()){
            list.add(Component.m_237115_(""));
            list.add(Component.m_237115_("·使病毒能够阻止厌氧生物消化蛋白质").m_130940_(ChatFormatting.RED));
            list.add(Component.m_237115_("·可有效减少凋零效果的伤害").m_130940_(ChatFormatting.RED));
        }else{
            list.add(Component.m_237115_(""));
            list.add(Component.m_237115_("·按下[SHIFT]查看").m_130940_(ChatFormatting.DARK_RED));
        }
        list.add(Component.m_237115_(""));
        list.add(Component.m_237115_("·进化不可逆！").m_130940_(ChatFormatting.RED).m_130940_(ChatFormatting.BOLD));
        list.add(Component.m_237115_("·它将与你融为一体！").m_130940_(ChatFormatting.RED).m_130940_(ChatFormatting.BOLD));
    }
}
