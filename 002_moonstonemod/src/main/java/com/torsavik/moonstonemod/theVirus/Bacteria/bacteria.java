/*
 * Gives a curio item a kill counter that turns into damage reduction. The death listener queues
 * kills per player in pendingKills when they are made by a server player wearing the item. Each
 * curio tick of a worn stack moves one queued kill into that stack's "bacteria_int" tag. The hurt
 * listener reads the tag from every curio slot of a hurt player and scales the damage down in
 * three steps, at 100, 200 and 300. The tooltip reads the same tag to show the count and which of
 * the three steps are unlocked.
 */
package com.torsavik.moonstonemod.theVirus.Bacteria;

import com.torsavik.moonstonemod.generic.CurioItemCapability;
import com.torsavik.moonstonemod.DDD;
import com.torsavik.moonstonemod.Handler;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

import org.jetbrains.annotations.NotNull;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;
import top.theillusivec4.curios.api.type.inventory.IDynamicStackHandler;

/**
 * Holds the kill queue that the event listeners fill and each worn stack's curio tick drains;
 * every constructed instance has its own queue.
 */
public class bacteria extends DDD {
    // Kills waiting to be moved into the worn stack's "bacteria_int" counter, per player
    private final Map<Player, Integer> pendingKills = new WeakHashMap<>();
    /**
     * Each constructed instance adds its own pair of listeners to the Forge event bus, each bound
     * to that instance's map and item identity.
     */
    public bacteria() {
        MinecraftForge.EVENT_BUS.addListener(this::onLivingDeath);
        MinecraftForge.EVENT_BUS.addListener(this::hurt);
    }
    /**
     * Counts a kill only when the source's m_7639_() is a ServerPlayer for whom Handler.hasCurio
     * reports this item; every other death is ignored.
     */
    private void onLivingDeath(LivingDeathEvent event) {
        if (event.getSource().m_7639_() instanceof ServerPlayer player) {
            if(Handler.hasCurio(player,this)){
                int size = pendingKills.getOrDefault(player, 0);
                // With 300 already pending, a new kill is dropped, so 305 kills before any tick
                // leave 300 queued.
                if(size<300){
                    pendingKills.put(player, size +1);
                }
            }
        }
    }

    /**
     * Scales damage taken by any Player, not only server players, and applies the scaling once for
     * each matching stack found in the curio slots.
     */
    private void hurt(LivingHurtEvent event) {
        if (event.getEntity() instanceof Player player) {
            CuriosApi.getCuriosHelper().getCuriosHandler(player).ifPresent((handler) -> {
                Map<String, ICurioStacksHandler> curios = handler.getCurios();
                for (Map.Entry<String, ICurioStacksHandler> entry : curios.entrySet()) {
                    ICurioStacksHandler stacksHandler = entry.getValue();
                    IDynamicStackHandler stackHandler = stacksHandler.getStacks();
                    for (int i = 0; i < stacksHandler.getSlots(); i ++) {
                        ItemStack stack = stackHandler.getStackInSlot(i);
                        if (!stack.m_41619_() && stack.m_150930_(this) && stack.m_41782_()) {
                            // A matching stack below 100 returns from the whole lambda, so no
                            // later slot is examined for this hit.
                            if (stack.m_41784_().m_128451_("bacteria_int")<100) {
                                return;
                            }
                            // The three checks stack rather than exclude each other: at 300 or
                            // more, 10 damage becomes 10×0.97=9.7, then ×0.95=9.215, then
                            // ×0.93≈8.57, about 14% less in total.
                            if (stack.m_41784_().m_128451_("bacteria_int")>=100) {
                                event.setAmount(event.getAmount()*0.97F);
                            }
                            if (stack.m_41784_().m_128451_("bacteria_int")>=200) {
                                event.setAmount(event.getAmount()*0.95F);
                            }
                            if (stack.m_41784_().m_128451_("bacteria_int")>=300) {
                                event.setAmount(event.getAmount()*0.93F);
                            }
                        }
                    }
                }
            });
        }
    }


    @Override
    public ICapabilityProvider initCapabilities(final ItemStack stack, final @Nullable CompoundTag nbt) {
        // The anonymous curio captures both the stack and this item's pendingKills map, which lets
        // ticks of a worn stack drain the queue that the death listener fills.
        return CurioItemCapability.createProvider(new ICurio() {
            @Override
            public ItemStack getStack() {
                return stack;
            }
            @Override
            public void curioTick(SlotContext slotContext) {
                // Only server-side player wearers feed the counter. Otherwise this tick does nothing.
                if (slotContext.entity() instanceof ServerPlayer player) {
                    // At most one pending kill moves per tick per worn stack.
                    int size = pendingKills.getOrDefault(player, 0);
                    if(size>0){
                        // Only the queue is capped; nothing here bounds the stored counter, so it
                        // can rise past 300 as more kills are moved in.
                        stack.m_41784_().m_128405_("bacteria_int",(stack.m_41784_().m_128451_("bacteria_int")+1));
                        pendingKills.put(player, size-1);
                    }
                }
            }
            @Override
            public @NotNull DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit) {
                // The stack stays in its curio slot when the wearer dies, so the counter survives
                // death.
                return DropRule.ALWAYS_KEEP;
            }
            @Override
            public boolean canEquip(SlotContext slotContext) {
                // Equipping is refused whenever Handler.hasCurio is true for the player and the
                // stack's m_41720_() value; non-player wearers can always equip.
                if (slotContext.entity() instanceof Player player) {
                    return !Handler.hasCurio(player, stack.m_41720_());
                } else {
                    return true;
                }
            }
        });
    }
    /**
     * Adds lines after the parent's tooltip: a detailed block when Screen.m_96638_() is true,
     * otherwise a short prompt, then the same trailer in both cases.
     */
    @Override
    public void m_7373_(  ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flags) {
        super.m_7373_(stack, level, tooltip, flags);
        if (Screen.m_96638_()) {
        // The four counter ranges (below 100, 100–199, 200–299, 300 and up) don't overlap, so
        // exactly one block is added. Each block repeats the same header and the current count,
        // and fills one more of the three attribute lines.
        if(stack.m_41784_().m_128451_("bacteria_int")<100){
            tooltip.add(Component.m_237115_(""));
            tooltip.add(Component.m_237115_("·最常见的瘟疫病原体，潜力不可估量").m_130940_(ChatFormatting.DARK_RED));
            tooltip.add(Component.m_237115_(""));
            tooltip.add(Component.m_237115_("-·可兼容所有病毒可接受的DNA片段").m_130940_(ChatFormatting.RED));
            tooltip.add(Component.m_237115_("-·不可植入基因片段").m_130940_(ChatFormatting.RED));
            tooltip.add(Component.m_237115_(""));
            tooltip.add(Component.m_237115_("-·带上它，击杀100只生物可解锁下一级").m_130940_(ChatFormatting.RED));
            tooltip.add(Component.m_237115_(""));
            tooltip.add(Component.m_237115_("-·目前已击杀："+stack.m_41784_().m_128451_("bacteria_int")).m_130940_(ChatFormatting.RED));
            tooltip.add(Component.m_237115_("-·目前的属性：").m_130940_(ChatFormatting.RED));
            tooltip.add(Component.m_237115_("-·[·空·]").m_130940_(ChatFormatting.DARK_RED));
            tooltip.add(Component.m_237115_("-·[·空·]").m_130940_(ChatFormatting.DARK_RED));
            tooltip.add(Component.m_237115_("-·[·空·]").m_130940_(ChatFormatting.DARK_RED));




        }
            // Lists only the +3% line, which matches the 0.97 factor that hurt applies from 100.
            if(stack.m_41784_().m_128451_("bacteria_int")>=100&&stack.m_41784_().m_128451_("bacteria_int")<200){
                tooltip.add(Component.m_237115_(""));
                tooltip.add(Component.m_237115_("·最常见的瘟疫病原体，潜力不可估量").m_130940_(ChatFormatting.DARK_RED));
                tooltip.add(Component.m_237115_(""));
                tooltip.add(Component.m_237115_("-·可兼容所有病毒可接受的DNA片段").m_130940_(ChatFormatting.RED));
                tooltip.add(Component.m_237115_("-·不可植入基因片段").m_130940_(ChatFormatting.RED));
                tooltip.add(Component.m_237115_(""));
                tooltip.add(Component.m_237115_("-·带上它，击杀100只生物可解锁下一级").m_130940_(ChatFormatting.RED));
                tooltip.add(Component.m_237115_(""));
                tooltip.add(Component.m_237115_("-·目前已击杀："+stack.m_41784_().m_128451_("bacteria_int")).m_130940_(ChatFormatting.RED));
                tooltip.add(Component.m_237115_("-·目前的属性：").m_130940_(ChatFormatting.RED));
                tooltip.add(Component.m_237115_("-·[·+3% 伤害抗性·]").m_130940_(ChatFormatting.DARK_RED));
                tooltip.add(Component.m_237115_("-·[·空·]").m_130940_(ChatFormatting.DARK_RED));
                tooltip.add(Component.m_237115_("-·[·空·]").m_130940_(ChatFormatting.DARK_RED));

            }
            // Lists +3% and +5%, matching the 0.97 and 0.95 factors that hurt applies together
            // from 200.
            if(stack.m_41784_().m_128451_("bacteria_int")>=200&&stack.m_41784_().m_128451_("bacteria_int")<300){
                tooltip.add(Component.m_237115_(""));
                tooltip.add(Component.m_237115_("·最常见的瘟疫病原体，潜力不可估量").m_130940_(ChatFormatting.DARK_RED));
                tooltip.add(Component.m_237115_(""));
                tooltip.add(Component.m_237115_("-·可兼容所有病毒可接受的DNA片段").m_130940_(ChatFormatting.RED));
                tooltip.add(Component.m_237115_("-·不可植入基因片段").m_130940_(ChatFormatting.RED));
                tooltip.add(Component.m_237115_(""));
                tooltip.add(Component.m_237115_("-·带上它，击杀100只生物可解锁下一级").m_130940_(ChatFormatting.RED));
                tooltip.add(Component.m_237115_(""));
                tooltip.add(Component.m_237115_("-·目前已击杀："+stack.m_41784_().m_128451_("bacteria_int")).m_130940_(ChatFormatting.RED));
                tooltip.add(Component.m_237115_("-·目前的属性：").m_130940_(ChatFormatting.RED));
                tooltip.add(Component.m_237115_("-·[·+3% 伤害抗性·]").m_130940_(ChatFormatting.DARK_RED));
                tooltip.add(Component.m_237115_("-·[·+5% 伤害抗性·]").m_130940_(ChatFormatting.DARK_RED));
                tooltip.add(Component.m_237115_("-·[·空·]").m_130940_(ChatFormatting.DARK_RED));

            }
            // Lists all three attribute lines, matching the combined 0.97, 0.95 and 0.93 factors;
            // any count above 300 also lands here.
            if(stack.m_41784_().m_128451_("bacteria_int")>=300){
                tooltip.add(Component.m_237115_(""));
                tooltip.add(Component.m_237115_(" ·最常见的瘟疫病原体，潜力不可估量").m_130940_(ChatFormatting.DARK_RED));
                tooltip.add(Component.m_237115_(""));
                tooltip.add(Component.m_237115_("-·可兼容所有病毒可接受的DNA片段").m_130940_(ChatFormatting.RED));
                tooltip.add(Component.m_237115_("-·不可植入基因片段").m_130940_(ChatFormatting.RED));
                tooltip.add(Component.m_237115_(""));
                tooltip.add(Component.m_237115_("-·带上它，击杀100只生物可解锁下一级").m_130940_(ChatFormatting.RED));
                tooltip.add(Component.m_237115_(""));
                tooltip.add(Component.m_237115_("-·目前已击杀："+stack.m_41784_().m_128451_("bacteria_int")).m_130940_(ChatFormatting.RED));
                tooltip.add(Component.m_237115_("-·目前的属性：").m_130940_(ChatFormatting.RED));
                tooltip.add(Component.m_237115_("-·[·+3% 伤害抗性·]").m_130940_(ChatFormatting.DARK_RED));
                tooltip.add(Component.m_237115_("-·[·+5% 伤害抗性·]").m_130940_(ChatFormatting.DARK_RED));
                tooltip.add(Component.m_237115_("-·[·+7% 伤害抗性·]").m_130940_(ChatFormatting.DARK_RED));

            }
        } else {
            tooltip.add(Component.m_237115_(""));
            tooltip.add(Component.m_237115_("·按下[SHIFT]查看").m_130940_(ChatFormatting.DARK_RED));
            tooltip.add(Component.m_237115_(""));
        }

        // Appended whether or not the detailed block was shown, after the block or the prompt.
        tooltip.add(Component.m_237115_(""));
        tooltip.add(Component.m_237115_("--·细菌属性：").m_130940_(ChatFormatting.RED).m_130940_(ChatFormatting.BOLD));
        tooltip.add(Component.m_237115_("-:[细菌抗性]").m_130940_(ChatFormatting.RED).m_130940_(ChatFormatting.BOLD));
        tooltip.add(Component.m_237115_("-:[最高三级]").m_130940_(ChatFormatting.RED).m_130940_(ChatFormatting.BOLD));
        tooltip.add(Component.m_237115_("-:[增强细菌在所有环境的生存能力]").m_130940_(ChatFormatting.RED).m_130940_(ChatFormatting.BOLD));

    }




}
