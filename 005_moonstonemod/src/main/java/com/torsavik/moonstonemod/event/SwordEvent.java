/*
 * Forge event handlers for item stacks flagged WindAndRain. One adds an aqua italic tooltip line.
 * The other runs on each tick that a player keeps using such an item, and the player's tick count
 * picks the action. Every fifth tick spawns a suddenrain entity and the tick after spawns a
 * flysword, both placed above the player with sine-driven spread and lift. Each projectile that is
 * actually added to the level damages the stack by 3.
 */
package com.torsavik.moonstonemod.event;

import com.torsavik.moonstonemod.entity.flysword;
import com.torsavik.moonstonemod.entity.suddenrain;
import com.torsavik.moonstonemod.init.EntityTs;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class SwordEvent {
    /**
     * Shares its name with the handler below; the event bus tells them apart by parameter type,
     * and this one handles tooltip building.
     */
    @SubscribeEvent
    public void SwordEventLivingEntityUseItemEvent(ItemTooltipEvent event){
        ItemStack stack = event.getItemStack();
        // The null check on m_41783_ comes first because calling m_128471_ on a null result would
        // throw.
        if (stack.m_41783_()!=null&&stack.m_41783_().m_128471_("WindAndRain")){
            event.getToolTip().add(Component.m_237115_("item.moonstone.wind_and_rain")
                    .m_130940_(ChatFormatting.AQUA)
                    .m_130940_(ChatFormatting.ITALIC));

        }
    }
    @SubscribeEvent
    public void SwordEventLivingEntityUseItemEvent(LivingEntityUseItemEvent.Tick event){
        // Only players are handled; other living entities using the item are ignored.
        if (event.getEntity() instanceof Player player){
            ItemStack stack = event.getItem();
            if (stack.m_41783_()!=null&&stack.m_41783_().m_128471_("WindAndRain")){
                // spread and lift of the spawned projectiles follow a sine of the player's tick count
                float s = (float) Math.sin(player.f_19797_);
                // When sin is zero or negative, s falls back to 0.125, so spread and lift never
                // reach zero; tick 4 gives sin about -0.76, so s becomes 0.125, while tick 1 keeps
                // s at about 0.84.
                if (s<=0){
                    s=0.125f;
                }
                // Drawn fresh on every use tick but read only on the two spawning ticks below.
                int b = Mth.m_216271_(RandomSource.m_216327_(), 1, 50);
                // Remainder 0 spawns suddenrain and remainder 1 spawns flysword; the other three
                // ticks in every five spawn nothing.
                if (player.f_19797_%5==0){
                    if (b==1){
                        // Runs before the m_41519_ check below, so setting 160 here can stop this
                        // same tick's projectile from being added.
                        player.m_36335_().m_41524_(stack.m_41720_(),160);
                    }
                    suddenrain item = new suddenrain(EntityTs.suddenrain.get(), player.m_9236_());
                    // The first and third coordinates get a random offset within plus or minus s,
                    // and the second is raised by 2 plus s; with s at 0.84 that is up to 0.84
                    // sideways and 2.84 up.
                    item.m_6021_(player.m_20185_()+Mth.m_216267_(RandomSource.m_216327_(),-s,s),player.m_20186_()+2f+s, player.m_20189_()+ Mth.m_216267_(RandomSource.m_216327_(),-s,s));
                    // Only the middle motion component is set, to s divided by 1.5, so s of 0.125
                    // gives about 0.083.
                    item.m_20334_(0,s/1.5f,0);
                    // The entity is built on every spawning tick but is added and the stack
                    // damaged only while m_41519_ returns false.
                    if (!player.m_36335_().m_41519_(stack.m_41720_())) {
                        player.m_9236_().m_7967_(item);
                        stack.m_41622_(3, player, (e1) -> {
                            e1.m_21190_(event.getEntity().m_7655_());
                        });
                    }
                }else if(player.f_19797_%5==1){
                    if (b==1){
                        player.m_36335_().m_41524_(stack.m_41720_(),160);
                    }
                    flysword item = new flysword(EntityTs.flysword.get(), player.m_9236_());
                    item.m_6021_(player.m_20185_()+Mth.m_216267_(RandomSource.m_216327_(),-s,s),player.m_20186_()+2f+s, player.m_20189_()+ Mth.m_216267_(RandomSource.m_216327_(),-s,s));
                    item.m_20334_(0,s/1.5f,0);
                    // Unlike suddenrain, flysword also receives AllEvent.FlySword.
                    item.m_20049_(AllEvent.FlySword);
                    if (!player.m_36335_().m_41519_(stack.m_41720_())) {
                        player.m_9236_().m_7967_(item);
                        stack.m_41622_(3, player, (e1) -> {
                            e1.m_21190_(event.getEntity().m_7655_());
                        });
                    }
                }
            }
        }
    }
}
