/*
 * Gives an entity that wears TWISTEDSKULL, TWISTEDBADGE, TWISTEDSTONE and BIGGREEDYCRYSTAL a name
 * prefix and faster block breaking; the constructor subscribes both listeners.
 */
package com.torsavik.moonstonemod.itemeffect;

import static com.torsavik.moonstonemod.handler.Handler.hasCurio;

import com.torsavik.moonstonemod.init.InIt;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class twistedeffectgreedy extends effectAAA{
    public twistedeffectgreedy() {
        MinecraftForge.EVENT_BUS.addListener(this::onBreakSpeed);
        MinecraftForge.EVENT_BUS.addListener(this::onNameFormat);
    }
    private void onNameFormat(final PlayerEvent.NameFormat Event) {
        if (hasCurio(Event.getEntity(),InIt.TWISTEDSKULL.get()) && hasCurio(Event.getEntity(),InIt.TWISTEDBADGE.get()) && hasCurio(Event.getEntity(),InIt.TWISTEDSTONE.get()) && hasCurio(Event.getEntity(),InIt.BIGGREEDYCRYSTAL.get())) {
            // Here §c opens the prefix itself instead of being added in a second step.
            Event.setDisplayname(Component.m_130674_("§c[扭曲 - 贪婪]" + Event.getDisplayname().getString()));
        }
    }

    private void onBreakSpeed(final PlayerEvent.BreakSpeed Event) {
        Player player = Event.getEntity();
        if (hasCurio(player,InIt.TWISTEDSKULL.get()) && hasCurio(player,InIt.TWISTEDBADGE.get()) && hasCurio(player,InIt.TWISTEDSTONE.get()) && hasCurio(player,InIt.BIGGREEDYCRYSTAL.get())) {
            // Multiplies the new speed, which other listeners may already have changed, by 1.5, so
            // 4 becomes 6.
            Event.setNewSpeed((float) (Event.getNewSpeed() * 1.5));
        }
    }
}
