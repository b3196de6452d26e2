/*
 * Defines an item whose constructor hooks a per-entity tick handler onto the Forge event bus. For
 * each ticking player, the handler walks every Curios slot and reads the stack in it. The class
 * also holds a string describing the jei mod file, and a tooltip builder that adds a notice line
 * to items whose key starts with moonstone:cursestone.
 */
package com.torsavik.moonstonemod.EnigmaticLegacy.thisItem.Event;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.fml.loading.LoadingModList;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;
import top.theillusivec4.curios.api.type.inventory.IDynamicStackHandler;

public class WhoHasItem extends Item {
    public WhoHasItem() {
        super(new Properties()
                .m_41487_(1).m_41497_(Rarity.EPIC)
        );
        // The listener is added per instance, so each constructed WhoHasItem adds another handler.
        MinecraftForge.EVENT_BUS.addListener(this::onLivingTick);
    }

    private void onLivingTick(LivingEvent.LivingTickEvent event) {
        if (event.getEntity() != null) {
            if (event.getEntity() instanceof Player player) {
                CuriosApi.getCuriosHelper().getCuriosHandler(player).ifPresent(handler -> {
                    Map<String, ICurioStacksHandler> curios = handler.getCurios();
                    for (Map.Entry<String, ICurioStacksHandler> entry : curios.entrySet()) {
                        ICurioStacksHandler stacksHandler = entry.getValue();
                        // getStacks() is fetched again for each slot index, from 0 to getSlots()
                        // minus one. A slot type with no slots runs no iterations.
                        for (int i = 0; i < stacksHandler.getSlots(); i++) {
                            IDynamicStackHandler stackHandler = stacksHandler.getStacks();
                            ItemStack stack = stackHandler.getStackInSlot(i);
                            String.valueOf(stack.m_41720_().m_7626_(stack));
                        }
                    }
                });
            }
        }
    }

    /**
     * This is set as each instance is built. String.valueOf turns a missing jei entry into the
     * text "null".
     */
    public String sss = String.valueOf(LoadingModList.get().getModFileById("jei"));

    private void Tooltip(ItemTooltipEvent event) {
        List<Component> tagTooltips = new ArrayList<>();
        ItemStack itemStack = event.getItemStack();
        // The key is the creator mod id, a colon, and the item's toString, matched by prefix. If
        // the item part reads cursestone_red under moonstone, "moonstone:cursestone_red" also
        // matches.
        if ((ForgeHooks.getDefaultCreatorModId(itemStack) + ":" + itemStack.m_41720_().toString()).startsWith("moonstone:cursestone"))
            {
            MutableComponent text = Component.m_237115_("你需要安装").m_130946_(":").m_130940_(ChatFormatting.DARK_PURPLE);
            text.m_130946_("\247"+"d 神秘遗物");
            text.m_130946_("\2475 才能使用此物品");
            tagTooltips.add(text);
            event.getToolTip().addAll(tagTooltips);
        }
    }
}
