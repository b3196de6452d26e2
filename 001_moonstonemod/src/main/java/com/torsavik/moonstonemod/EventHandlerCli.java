/*
 * Recolours item tooltip borders on the client according to the class of the hovered item.
 * MoonstoneMod registers an instance on the NeoForge game bus, so the handler is an instance
 * method. Each item group gets fixed ARGB colours for the start and end of the border.
 */
package com.torsavik.moonstonemod;

import com.torsavik.moonstonemod.Item.Abyss;
import com.torsavik.moonstonemod.Item.Ectoplasm;
import com.torsavik.moonstonemod.Item.Foods.DoomApple;
import com.torsavik.moonstonemod.Item.God;
import com.torsavik.moonstonemod.Item.Material.DoomOrb;
import com.torsavik.moonstonemod.Item.Material.Orb;
import com.torsavik.moonstonemod.Item.Mo;
import com.torsavik.moonstonemod.Item.Moon.Mysteriou.Mysterious;
import com.torsavik.moonstonemod.Item.Nightmare;
import com.torsavik.moonstonemod.Item.NotRedItem;
import com.torsavik.moonstonemod.Item.RED;
import com.torsavik.moonstonemod.Item.REDMagic;
import com.torsavik.moonstonemod.Item.REDNot;

import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.client.event.RenderTooltipEvent;

public class EventHandlerCli {
    @OnlyIn(value = Dist.CLIENT)
    @SubscribeEvent
    public void RenderTooltipEvent(RenderTooltipEvent.Color event){
        ItemStack s = event.getItemStack();

        // This first group uses one colour for both start and end, giving a solid border; the ff
        // high byte makes every colour in this method fully opaque.
        if (s.getItem() instanceof RED || s.getItem() instanceof NotRedItem || s.getItem() instanceof REDNot || s.getItem() instanceof DoomApple || s.getItem() instanceof Nightmare || s.getItem() instanceof Abyss || s.getItem() instanceof Orb || s.getItem() instanceof REDMagic || s.getItem() instanceof DoomOrb){

            event.setBorderStart(0xff8B0000);
            event.setBorderEnd(0xff8B0000);


        }
        // These checks are separate ifs, not else-ifs, so a stack that matches several groups ends
        // with the colours of the last group it matches.
        if (s.getItem() instanceof Mysterious || s.getItem() instanceof God){

            // Differing start and end values draw the border as a gradient between them.
            event.setBorderStart(0xffffff00);
            event.setBorderEnd(0xffffa500);


        }

        if (s.getItem() instanceof Ectoplasm){

            event.setBorderStart(0xff008cff);
            event.setBorderEnd(0xff0700ff);



        }



        if (s.getItem() instanceof Mo){

            event.setBorderStart(0xff00ff02);
            event.setBorderEnd(0xff074a00);



        }



    }
}
