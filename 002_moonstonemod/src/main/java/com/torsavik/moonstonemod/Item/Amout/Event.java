/*
 * Gives each player starter items once when they log in: one of three stones picked at random,
 * plus the virus item and the soul book. After each grant the handler adds a marker tag to the
 * player. On later logins it checks those tags first, so each grant happens once per player. The
 * handler is only attached when an instance of this item class is constructed.
 */
package com.torsavik.moonstonemod.Item.Amout;

import com.torsavik.moonstonemod.init.InIt;

import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class Event extends  Item {
    public Event(){
        super((new Properties().m_41487_(64)).m_41497_(Rarity.COMMON));
        // Each constructed instance adds its own listener to the Forge bus. Because each handler
        // adds its marker tag before the next one checks it, repeated listeners never grant an
        // item twice.
        MinecraftForge.EVENT_BUS.addListener(this::onPlayerLoggedIn);
    }
    // Hands out the one-time starter items, using entity tags to remember what was already given
    private void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event){
        if(event.getEntity()!=null){
            Player player=event.getEntity();
            if(!player.m_19880_().contains("welcome_to_moonstone")){
                // A roll of 1, 2 or 3 selects exactly one of the three branches below.
                int roll= Mth.m_216271_(RandomSource.m_216327_(),1,3);
                if(roll==1) {
                    player.m_36356_(InIt.ectoplasmstone.get().m_7968_());
                }
                if(roll==2){
                    player.m_36356_(InIt.TWISTEDSTONE.get().m_7968_());
                }
                if(roll==3){
                    player.m_36356_(InIt.goldstone.get().m_7968_());
                }
                player.m_20049_("welcome_to_moonstone");
            }
            if(!player.m_19880_().contains("vvvvvvv")){
                player.m_36356_(InIt.virus.get().m_7968_());
                player.m_20049_("vvvvvvv");
            }
            if(!player.m_19880_().contains("book")){
                player.m_36356_(InIt.soulbook.get().m_7968_());
                player.m_20049_("book");
            }
        }
    }
}
