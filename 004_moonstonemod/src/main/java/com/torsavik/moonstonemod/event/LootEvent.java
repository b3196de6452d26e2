/*
 * Adds extra item drops when living entities die, through two handlers for Forge's
 * LivingDropsEvent. Both handlers run for the same death, and each appends ItemEntity objects to
 * the event's drop list. They keep no state between calls, so every death rolls fresh random
 * numbers. A server config value, allLoot, switches off both handlers when it is true. The methods
 * are non-static, so they take effect only once an instance of the class is registered on an event
 * bus.
 */
package com.torsavik.moonstonemod.event;

import com.torsavik.moonstonemod.Config;
import com.torsavik.moonstonemod.Handler;
import com.torsavik.moonstonemod.init.InIt;
import com.torsavik.moonstonemod.init.Items;

import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.ElderGuardian;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class LootEvent {
    @SubscribeEvent
    public void max_charm(LivingDropsEvent event){
        // A true allLoot value cancels this reward, and the same check cancels every drop added by
        // the other handler.
        if (Config.SERVER.allLoot.get()) {
            return;
        }
        // Only a kill whose source yields a Player through m_7639_ qualifies; any other result
        // skips the reward.
        if(event.getSource().m_7639_() instanceof Player player){
            // All three amulets must be worn as curios at the same time; holding any two is not
            // enough.
            if(Handler.hasCurio(player, (Item) InIt.REDAMULET.get()) &&
            Handler.hasCurio(player, (Item) InIt.BLUEAMULET.get()) &&
            Handler.hasCurio(player, (Item) InIt.GREENAMULET.get())){
                // The reward comes only from an Elder Guardian. It is a single maxamout stack,
                // created in the guardian's level at its coordinates.
                if(event.getEntity() instanceof ElderGuardian neptun){
                    event.getDrops().add(new ItemEntity(neptun.m_9236_(),neptun.m_20185_(), neptun.m_20186_(),
                            neptun.m_20189_(), new ItemStack((ItemLike) Items.maxamout.get())));
                }
            }

        }
    }
    @SubscribeEvent
    public void LivingKnockBackEvent(LivingDropsEvent event) {
        if (Config.SERVER.allLoot.get()) {
            return;
        }
            //обычнок редкое дроп  1 из 20
        int rand =  Mth.m_216271_(RandomSource.m_216327_(), 1,20);
        // Because this uses instanceof, subclasses of these mob classes match as well.
        if(event.getEntity() instanceof Zombie ||
                event.getEntity() instanceof Spider ||
                event.getEntity() instanceof Creeper ||
                event.getEntity() instanceof WitherSkeleton ||
                event.getEntity() instanceof Skeleton){
            // Both checks read the same roll, so one death yields at most one of the two ectoplasm
            // items. Any other value adds nothing.
            if (rand == 1){
                event.getDrops().add(new ItemEntity(event.getEntity().m_9236_(),event.getEntity().m_20185_(), event.getEntity().m_20186_(),
                        event.getEntity().m_20189_(), new ItemStack((ItemLike) InIt.ECTOPLASMBALL.get())));
            }
            if (rand == 2){
                event.getDrops().add(new ItemEntity(event.getEntity().m_9236_(),event.getEntity().m_20185_(), event.getEntity().m_20186_(),
                        event.getEntity().m_20189_(), new ItemStack((ItemLike) InIt.ECTOPLASMCLOUB.get())));
            }
        }

        // There is no roll here: every Wither or Ender Dragon death adds one ectoplasm cube, as
        // long as allLoot is false.
        if(event.getEntity() instanceof WitherBoss ||
            event.getEntity() instanceof EnderDragon){
            //кубический лоот за убийтво данных боссов
            event.getDrops().add(new ItemEntity(event.getEntity().m_9236_(),event.getEntity().m_20185_(), event.getEntity().m_20186_(),
                    event.getEntity().m_20189_(), new ItemStack((ItemLike) InIt.ECTOPLASMCUBE.get())));
        }
        //зомби: каждый предмет выпадает с шансом 1 из 150
        int rand2 =  Mth.m_216271_(RandomSource.m_216327_(), 1,150);

        // This roll is independent of the first one, so a zombie can drop one ectoplasm item and
        // one of these eight items in the same death. Values 1 to 8 each map to a different item,
        // and higher values add nothing.
        if(event.getEntity() instanceof Zombie zombie){
            if (rand2 == 1){
                event.getDrops().add(new ItemEntity(zombie.m_9236_(),zombie.m_20185_(), zombie.m_20186_(),
                        zombie.m_20189_(), new ItemStack((ItemLike) InIt.MBlock.get())));
            }
            if (rand2 == 2){
                event.getDrops().add(new ItemEntity(zombie.m_9236_(),zombie.m_20185_(), zombie.m_20186_(),
                        zombie.m_20189_(), new ItemStack((ItemLike) InIt.Mbottle.get())));
            }
            if (rand2 == 3){
                event.getDrops().add(new ItemEntity(zombie.m_9236_(),zombie.m_20185_(), zombie.m_20186_(),
                        zombie.m_20189_(), new ItemStack((ItemLike) Items.meye.get())));
            }
            if (rand2 == 4){
                event.getDrops().add(new ItemEntity(zombie.m_9236_(),zombie.m_20185_(), zombie.m_20186_(),
                        zombie.m_20189_(), new ItemStack((ItemLike) Items.mkidney.get())));
            }
            if (rand2 == 5){
                event.getDrops().add(new ItemEntity(zombie.m_9236_(),zombie.m_20185_(), zombie.m_20186_(),
                        zombie.m_20189_(), new ItemStack((ItemLike) InIt.Morb.get())));
            }
            if (rand2 == 6){
                event.getDrops().add(new ItemEntity(zombie.m_9236_(),zombie.m_20185_(), zombie.m_20186_(),
                        zombie.m_20189_(), new ItemStack((ItemLike) Items.mring.get())));
            }
            if (rand2 == 7){
                event.getDrops().add(new ItemEntity(zombie.m_9236_(),zombie.m_20185_(), zombie.m_20186_(),
                        zombie.m_20189_(), new ItemStack((ItemLike) Items.mshell.get())));
            }
            if (rand2 == 8){
                event.getDrops().add(new ItemEntity(zombie.m_9236_(),zombie.m_20185_(), zombie.m_20186_(),
                        zombie.m_20189_(), new ItemStack((ItemLike) Items.brain.get())));
            }
        }

    }
}
