/*
 * Doubles the drop counts of a killed non-player entity when the damage source's m_7639_() is a
 * Player wearing this curio. The constructor subscribes onLivingDropsEvent to the Forge event bus,
 * and Handler.hasCurio checks for the same instance that registered the listener. The curio
 * wrapper only supplies the stack, the keep-on-death rule, the equip sound and the use-equip flag.
 * It has no tick behaviour, so all of the effect comes from the event.
 */
package com.torsavik.moonstonemod.items.P;

import com.torsavik.moonstonemod.generic.AAA;
import com.torsavik.moonstonemod.generic.CurioItemCapability;
import com.torsavik.moonstonemod.handler.Handler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.event.entity.living.LivingDropsEvent;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

public class treasure extends AAA{

    public treasure(){
        // Each constructed instance adds one listener bound to itself.
        MinecraftForge.EVENT_BUS.addListener(this::onLivingDropsEvent);
    };

    private void onLivingDropsEvent(LivingDropsEvent event){
        if (event.getSource().m_7639_() instanceof Player player) {
            if (Handler.hasCurio(player, this)) {
                Entity entity = event.getEntity();
                // Drops from a Player's death are left untouched.
                if(entity instanceof Player){
                    return;
                }
                // Snapshot of the dead entity's m_20158_() stacks, so the loop below can skip
                // drops that match them.
                List<ItemStack> equipment = new ArrayList<>();
                Iterator<ItemStack> equipmentiterator = entity.m_20158_().iterator();
                while(equipmentiterator.hasNext()){
                    ItemStack next = equipmentiterator.next();
                    equipment.add(next);
                }

                Iterator<ItemEntity> iterator = event.getDrops().iterator();
                while (iterator.hasNext()) {
                    ItemEntity drop = iterator.next();
                    ItemStack item = drop.m_32055_();
                    // A stack whose m_41741_() equals 1 ends the whole handler, not just this
                    // drop, so any drops after it in the list keep their original counts.
                    if (item.m_41741_() == 1) {
                        return ;
                    }
                    // A drop matching an entry of the snapshot keeps its count.
                    if (equipment.contains(item)) continue;
                    // Example: a drop of 3 becomes 6. The new count is written into the stack, and
                    // the stack is set on the ItemEntity again.
                    int count = item.m_41613_() * 2;
                    item.m_41764_(count);
                    drop.m_32045_(item);
                }
            }
        }
    }


    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable CompoundTag nbt) {
       return CurioItemCapability.createProvider(new ICurio(){
			@Override
            public ItemStack getStack() {
                return stack;
            }

            
            @Nonnull
            public DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit) {
                // The curio stays with its wearer on death.
                return DropRule.ALWAYS_KEEP;
            }
    
            
            @Nonnull
            public SoundInfo getEquipSound(SlotContext slotContext) {
                // The equip sound plays at volume 1.0 and pitch 1.0.
                return new SoundInfo(SoundEvents.f_11676_, 1.0f, 1.0f);
            }
    
            
            public boolean canEquipFromUse(SlotContext slot) {
                // Returning true allows equipping from use, and getFortuneLevel below adds no
                // fortune.
                return true;
            }
    
            
            public int getFortuneLevel(SlotContext slotContext, @Nullable LootContext lootContext) {
                return 0;
            }


        });
    };
    
    @Override
    @OnlyIn(Dist.CLIENT)
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flags) {
        super.m_7373_(stack, level, tooltip, flags);
        // Screen.m_96638_() picks between the gold detail line and the yellow prompt line each
        // time the tooltip is built.
        if(Screen.m_96638_()){
            tooltip.add(Component.m_237115_("-击杀生物掉落双倍战利品").m_130940_(ChatFormatting.GOLD));
        }else{
            tooltip.add(Component.m_237115_("按住SHIFT查看详情").m_130940_(ChatFormatting.YELLOW));
        }
    }
}
