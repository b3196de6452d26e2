/*
 * Curio item whose constructor adds two listeners to the Forge event bus, one for entity
 * interaction and one for hurt events. Interacting while wearing it and off the m_36335_() timer
 * calls m_5634_(1F), plays a sound, deals 2 to a living target and sets a timer of 20. Every
 * LivingHurtEvent whose source's m_7639_() is a wearing player passes a tenth of the amount to
 * m_5634_. The capability keeps the item on death, refuses a second copy and lets only players
 * passing m_7500_() remove it.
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
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

import org.jetbrains.annotations.NotNull;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

public class vampiric extends CCC {
    public vampiric() {
        MinecraftForge.EVENT_BUS.addListener(this::onHurt);
        MinecraftForge.EVENT_BUS.addListener(this::onEntityInteract);
    }

    private void onEntityInteract(PlayerInteractEvent.EntityInteract event){
        // No instanceof check is needed here because PlayerInteractEvent.EntityInteract's
        // getEntity() already returns a Player.
        Player player = event.getEntity();

            if(Handler.hasCurio(player,this)) {
                if (!player.m_36335_().m_41519_(this)) {
                    // m_5634_(1F) and the sound come before the target check, so they happen even
                    // when the clicked entity is not a LivingEntity.
                    player.m_5634_(1F);

                    player.f_19853_.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12181_, SoundSource.NEUTRAL, 2.2F, 2.2F);
                    if (event.getTarget() instanceof LivingEntity en){
                        // Damage goes through m_6469_ with DamageSource.m_19344_(player), and the
                        // amount is a fixed 2.
                        en.m_6469_(DamageSource.m_19344_(player),2);
                    }

                    // The timer of 20 is set on every pass through this block, whether or not a
                    // target was damaged. Until m_41519_(this) turns false, further interactions
                    // do nothing.
                    player.m_36335_().m_41524_(this,20);
                }
            }

    }
    private void onHurt(LivingHurtEvent event){
        // The check uses the source's m_7639_() rather than the hurt entity, so it runs for
        // whatever the wearer is credited with damaging.
        if(event.getSource().m_7639_() instanceof Player player){
            if(Handler.hasCurio(player,this)) {
                // This passes a tenth of the amount as it stands when this listener runs, so a 12
                // hit gives m_5634_(1.2F). This path has no timer.
                player.m_5634_(event.getAmount()/10F);
            }
        }
    }

    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable CompoundTag nbt)
    {
        return CurioItemCapability.createProvider(new ICurio()
        {
            @Override
            public ItemStack getStack() {
                return stack;
            }

            @Override
            public void curioTick(SlotContext slotContext) {
                if (slotContext.entity() instanceof Player player){
                }
            }

            @NotNull
            @Override
            public DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit) {
                return DropRule.ALWAYS_KEEP;
            }

            @Override
            public boolean canEquip(SlotContext slotContext) {
                if (slotContext.entity() instanceof Player player){
                    // Equip is refused once Handler.hasCurio finds the same item on the player.
                    return ! Handler.hasCurio(player,getStack().m_41720_());
                }
                return true;
            }

            @Override
            public void onUnequip(SlotContext slotContext, ItemStack newStack) {
                if (slotContext.entity() instanceof Player player){

                }
            }

            @Override
            public boolean canUnequip(SlotContext slotContext) {
                if (slotContext.entity() instanceof Player player){
                    if (player.m_7500_()){
                        return true;
                    }
                }
                return false;
            }


        });
    }
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flagIn) {
        super.m_7373_(stack, level, tooltip, flagIn);
        // Screen.m_96638_() picks the detail lines or the prompt line; the last two lines are
        // added either way.
        if (Screen.m_96638_()) {
            tooltip.add(Component.m_237115_(""));
            tooltip.add(Component.m_237115_("·使感染者更具喜欢吸食狩猎物的血液而不是吃掉身体").m_130940_(ChatFormatting.RED));
            tooltip.add(Component.m_237115_("·但会显著减少攻击伤害").m_130940_(ChatFormatting.RED));
            tooltip.add(Component.m_237115_(""));
            tooltip.add(Component.m_237115_("·右键生物吸取血液").m_130940_(ChatFormatting.RED));
            tooltip.add(Component.m_237115_("·并对其造成伤害").m_130940_(ChatFormatting.RED));
            tooltip.add(Component.m_237115_(""));
            tooltip.add(Component.m_237115_("·+10% 吸血").m_130940_(ChatFormatting.RED));
        } else {
            tooltip.add(Component.m_237115_(""));
            tooltip.add(Component.m_237115_("·按下[SHIFT]查看").m_130940_(ChatFormatting.DARK_RED));
        }

        tooltip.add(Component.m_237115_(""));
        tooltip.add(Component.m_237115_("·进化不可逆！").m_130940_(ChatFormatting.RED).m_130940_(ChatFormatting.BOLD));
        tooltip.add(Component.m_237115_("·它将与你融为一体！").m_130940_(ChatFormatting.RED).m_130940_(ChatFormatting.BOLD));
    }
}
