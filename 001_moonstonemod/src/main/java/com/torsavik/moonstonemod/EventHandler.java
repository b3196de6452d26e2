/*
 * Applies the gameplay effects of the mod's wearable items and status effects by reacting to game
 * events. It rewrites damage, healing, knockback, mining speed, eating time and loot, hands out
 * first-login items, adds tooltip lines and anvil recipes, and spawns particles. Nearly every
 * branch first asks Curio.has whether the player has a given item. Several then walk the whole
 * Curios inventory to read or write per-stack NBT, such as a blood wrath level and timer written
 * on kills and read on hits, or god orb damage stored during cooldown and spent when it ends.
 * Several handlers subscribe to the same hurt event, and each adjusts the amount in turn, so a
 * hit's final damage is mostly the product of every matching factor.
 */
package com.torsavik.moonstonemod;

import com.torsavik.moonstonemod.INIT.InitParticle;
import com.torsavik.moonstonemod.INIT.init;
import com.torsavik.moonstonemod.INIT.initEffect;
import com.torsavik.moonstonemod.Item.Abyss;
import com.torsavik.moonstonemod.Item.Foods.DoomApple;
import com.torsavik.moonstonemod.Item.God;
import com.torsavik.moonstonemod.Item.Moon.Belt.NightmareStone;
import com.torsavik.moonstonemod.Item.Moon.Belt.NightmareTreasure;
import com.torsavik.moonstonemod.Item.Moon.Charm.NightmareOrb;
import com.torsavik.moonstonemod.Item.Moon.Head.NightmareEye;
import com.torsavik.moonstonemod.Item.Nightmare;
import com.torsavik.moonstonemod.Item.NotRedItem;
import com.torsavik.moonstonemod.Item.RED;
import com.torsavik.moonstonemod.Item.REDNot;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.AnvilUpdateEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.living.LivingDropsEvent;
import net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent;
import net.neoforged.neoforge.event.entity.living.LivingEvent;
import net.neoforged.neoforge.event.entity.living.LivingHealEvent;
import net.neoforged.neoforge.event.entity.living.LivingHurtEvent;
import net.neoforged.neoforge.event.entity.living.LivingKnockBackEvent;
import net.neoforged.neoforge.event.entity.player.CriticalHitEvent;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;
import top.theillusivec4.curios.api.type.inventory.IDynamicStackHandler;

/**
 * The handler methods are non-static, so the event bus needs an instance of this class for them to
 * fire. The first three constants mark the welcome-book gift in player persistent data. GODORB and
 * the two BLOOD keys live on curio stack tags.
 */
public class EventHandler {
    private static final String BOOK = "book";
    private static final String BOOK2 = "book_give";
    private static final String DNABook = "give_bl";
    private static final String GODORB = "god_orb_size";
    private static final String BLOOD = "blood_wrath_emblem";
    private static final String BLOOD_Time = "blood_wrath_emblem_time";
    private static final String Enchant = "moonstone_can_not_enchant";

    /**
     * Builds set-bonus lines for Abyss, God and RED items and inserts them at index 1, just under
     * the item's name line, then appends anvil hints for Nightmare items at the end. Each piece of
     * a set is listed in its set colour when worn and in gray otherwise. The God and RED lists
     * show only while Shift is held; otherwise a bold SHIFT line appears instead.
     */
    @SubscribeEvent
        public void ItemTooltipEvent_(net.neoforged.neoforge.event.entity.player.ItemTooltipEvent event){
        List<Component> toolTip = new ArrayList<>();
        ItemStack stack=event.getItemStack();
        Player player=event.getEntity();
        if(stack.getItem() instanceof Abyss) {
            if(Curio.has(player, init.AbyssGourd.get())){
                toolTip.add(Component.translatable("item.moonstone.abyssgourd").withStyle(ChatFormatting.RED));
            }
            else{
                toolTip.add(Component.translatable("item.moonstone.abyssgourd").withStyle(ChatFormatting.GRAY));
            }
            if(Curio.has(player, init.NightmareTreasure.get())){
                toolTip.add(Component.translatable("item.moonstone.nightmaretreasure").withStyle(ChatFormatting.RED));
            }
            else{
                toolTip.add(Component.translatable("item.moonstone.nightmaretreasure").withStyle(ChatFormatting.GRAY));
            }
            if(Curio.has(player, init.AbyssGourd.get())&&Curio.has(player, init.NightmareTreasure.get())){
                toolTip.add(Component.translatable("abyss.moonstone.event.1").withStyle(ChatFormatting.DARK_RED));
            }
        }
        if(stack.getItem() instanceof God) {
            if(Screen.hasShiftDown()){
                // Both set-bonus lines need all three God pieces, and they are placed before the
                // piece list.
                if(Curio.has(player, init.GodSternum.get()) &&Curio.has(player, init.GoldHand.get()) &&Curio.has(player, init.GodHead.get())){
                    toolTip.add(Component.translatable("god.moonstone.event.1").withStyle(ChatFormatting.GOLD));
                    toolTip.add(Component.translatable("god.moonstone.event.2").withStyle(ChatFormatting.GOLD));
                }
                if(Curio.has(player, init.GodHead.get())){
                    toolTip.add(Component.translatable("item.moonstone.godhead").withStyle(ChatFormatting.GOLD));
                }
                else{
                    toolTip.add(Component.translatable("item.moonstone.godhead").withStyle(ChatFormatting.GRAY));
                }
                if(Curio.has(player, init.GoldHand.get())){
                    toolTip.add(Component.translatable("item.moonstone.goldhand").withStyle(ChatFormatting.GOLD));
                }
                else{
                    toolTip.add(Component.translatable("item.moonstone.goldhand").withStyle(ChatFormatting.GRAY));
                }
                if(Curio.has(player, init.GodSternum.get())){
                    toolTip.add(Component.translatable("item.moonstone.godsternum").withStyle(ChatFormatting.GOLD));
                }
                else{
                    toolTip.add(Component.translatable("item.moonstone.godsternum").withStyle(ChatFormatting.GRAY));
                }
                // Translating an empty key yields an empty line, used here as a spacer before the
                // rest of the tooltip.
                toolTip.add(Component.translatable(""));
            }
            else{
                toolTip.add(Component.translatable("SHIFT").withStyle(ChatFormatting.GOLD).withStyle(ChatFormatting.BOLD));
                toolTip.add(Component.translatable(""));
            }
        }
        if(stack.getItem() instanceof RED) {
            if(Screen.hasShiftDown()){
                // Two Devil pieces unlock the first bonus line and all three add the second,
                // matching the two-piece and three-piece factors in Devil.
                if(Curio.has(player, init.DevilSternum.get()) &&Curio.has(player, init.DevilHead.get())){
                    toolTip.add(Component.translatable("devil.moonstone.event.1").withStyle(ChatFormatting.DARK_RED));
                }
                if(Curio.has(player, init.DevilSternum.get()) &&Curio.has(player, init.DevilHead.get())&&Curio.has(player, init.DevilHand.get())){
                    toolTip.add(Component.translatable("devil.moonstone.event.2").withStyle(ChatFormatting.DARK_RED));
                }
                if(Curio.has(player, init.DevilSternum.get())){
                    toolTip.add(Component.translatable("item.moonstone.devilsternum").withStyle(ChatFormatting.RED));
                }
                else{
                    toolTip.add(Component.translatable("item.moonstone.devilsternum").withStyle(ChatFormatting.GRAY));
                }
                if(Curio.has(player, init.DevilHead.get())){
                    toolTip.add(Component.translatable("item.moonstone.devilhead").withStyle(ChatFormatting.RED));
                }
                else{
                    toolTip.add(Component.translatable("item.moonstone.devilhead").withStyle(ChatFormatting.GRAY));
                }
                if(Curio.has(player, init.DevilHand.get())){
                    toolTip.add(Component.translatable("item.moonstone.devilhand").withStyle(ChatFormatting.RED));
                }
                else{
                    toolTip.add(Component.translatable("item.moonstone.devilhand").withStyle(ChatFormatting.GRAY));
                }
                toolTip.add(Component.translatable(""));
            }
            else{
                toolTip.add(Component.translatable("SHIFT").withStyle(ChatFormatting.DARK_RED).withStyle(ChatFormatting.BOLD));
                toolTip.add(Component.translatable(""));
            }
        }
        event.getToolTip().addAll(1,toolTip);
        List<Component> toolTip1 = new ArrayList<>();
        if (stack.getItem() instanceof Nightmare) {
            // The hints follow the gating in AnvilUpdateEvent_: the eye recipe needs only the
            // DNABook worn, the other three also need a NightmareEye, and without the book a
            // single generic hint is shown instead.
            if(Curio.has(player, init.DNABook.get())) {
                if (stack.getItem() instanceof NightmareEye) {
                    toolTip1.add(Component.translatable(""));
                    toolTip1.add(Component.translatable("anvil.moonstone.event.nightmareeye").withStyle(ChatFormatting.RED));
                }
                if(Curio.has(player, init.NightmareEye.get())) {
                    if (stack.getItem() instanceof NightmareOrb) {
                        toolTip1.add(Component.translatable(""));
                        toolTip1.add(Component.translatable("anvil.moonstone.event.nightmareorb").withStyle(ChatFormatting.RED));
                    }
                    if (stack.getItem() instanceof NightmareStone) {
                        toolTip1.add(Component.translatable(""));
                        toolTip1.add(Component.translatable("anvil.moonstone.event.nightmarestone").withStyle(ChatFormatting.RED));
                    }
                    if (stack.getItem() instanceof NightmareTreasure) {
                        toolTip1.add(Component.translatable(""));
                        toolTip1.add(Component.translatable("anvil.moonstone.event.nightmaretreasure").withStyle(ChatFormatting.RED));
                    }
                }
            }
            else{
                toolTip1.add(Component.translatable(""));
                toolTip1.add(Component.translatable("anvil.moonstone.event.null").withStyle(ChatFormatting.RED));
            }
            event.getToolTip().addAll(toolTip1);
        }
    }

    /**
     * Gives the book once. Any one of the two strings, the flag or the tag being present blocks
     * the gift, and all four are written after giving, so clearing just one marker does not repeat
     * it.
     */
    @SubscribeEvent
    public void PlayerLoggedInEvent_(net.neoforged.neoforge.event.entity.player.PlayerEvent.PlayerLoggedInEvent event){
        Player player=event.getEntity();
        if(
                player.getPersistentData().getString(BOOK).isEmpty()&&
                        player.getPersistentData().getString(BOOK2).isEmpty()&&
                        !player.getPersistentData().getBoolean(DNABook) &&
                        !player.getTags().contains("give_book_moonstone")
        ){
            player.addItem(new ItemStack(init.DNABook.get()));
            player.getPersistentData().putString(BOOK,"book");
            player.getPersistentData().putString(BOOK2,"book_give");
            player.getPersistentData().putBoolean(DNABook,true);
            player.addTag("give_book_moonstone");
        }





        // Drawn on every login, even when the second gift was already given. Mth.nextInt is
        // inclusive at both ends, so each of the six items has a one-in-six chance.
        int s=Mth.nextInt(RandomSource.create(), 1, 6);
        String BOOKs="charm_moonstone";
        String BOOK2s="charm_moonstone_charm_moonstone";
        String DNABooks="charm_moonstone_charm_moonstone_as";
        // Same four-marker guard as the book, with its own keys and tag.
        if(
                player.getPersistentData().getString(BOOKs).isEmpty()&&
                        player.getPersistentData().getString(BOOK2s).isEmpty()&&
                        !player.getPersistentData().getBoolean(DNABooks) &&
                        !player.getTags().contains("give_charm_moonstone")
        ){
            if(s==1){
                player.addItem(new ItemStack(init.MoCharmA.get()));
            }
            if(s==2){
                player.addItem(new ItemStack(init.MoCharmO.get()));

            }
            if(s==3){
                player.addItem(new ItemStack(init.MoCharmT.get()));
            }
            if(s==4){
                player.addItem(new ItemStack(init.EctoplasmFoodA.get()));
            }
            if(s==5){
                player.addItem(new ItemStack(init.EctoplasmFoodB.get()));
            }
            if(s==6){
                player.addItem(new ItemStack(init.EctoplasmFoodC.get()));
            }
            player.getPersistentData().putString(BOOKs,"charm_moonstone");
            player.getPersistentData().putString(BOOK2s,"charm_moonstone_charm_moonstone");
            player.getPersistentData().putBoolean(DNABooks,true);
            player.addTag("give_charm_moonstone");
        }

    }
    /**
     * While Rage is active, sends 4 blood particles per tick from the server side, spread up to
     * one block on each axis around a point one block above the player's feet. On the client the
     * method returns before sending.
     */
    @SubscribeEvent
    public void Effect_Tick(LivingEvent.LivingTickEvent event){
        if(event.getEntity() instanceof Player player){
            if(player.getEffect(initEffect.Rage.get()) != null &&player.hasEffect(initEffect.Rage.get())){
                if(!(player.level() instanceof ServerLevel serverLevel))return;
                serverLevel.sendParticles(InitParticle.Blood.get(),player.getX(),player.getY()+1,player.getZ(), 4,1.0D,1.0D, 1.0D, 1.0D);
            }
        }
    }
    /**
     * Rage raises damage both ways. An attacker's hits scale by (amplifier+1)/7 + 1, and hits on
     * the raged player by (amplifier+1)/5 + 1. At amplifier 0 that is about ×1.143 dealt and ×1.2
     * taken, so 10 damage becomes about 11.43 or 12.
     */
    @SubscribeEvent
    public void Effect_(LivingHurtEvent event){
        if(event.getSource().getEntity() instanceof Player player){
            if(player.getEffect(initEffect.Rage.get()) != null &&player.hasEffect(initEffect.Rage.get())){
                // Held as a float so the divisions below are not integer division, which would
                // give 0 for any level below the divisor.
                float rage=player.getEffect(initEffect.Rage.get()).getAmplifier()+1;
                event.setAmount(event.getAmount()*(rage/7+1));
            }
        }
        if(event.getEntity()instanceof Player player){
            if(player.getEffect(initEffect.Rage.get()) != null &&player.hasEffect(initEffect.Rage.get())){
                float rage=player.getEffect(initEffect.Rage.get()).getAmplifier()+1;
                event.setAmount(event.getAmount()*(rage/5+1));
            }
        }
    }

    /**
     * Scales the event's current new speed rather than the original, so it compounds with any
     * other change made to the same event.
     */
    @SubscribeEvent
    public void BreakSpeed_(net.neoforged.neoforge.event.entity.player.PlayerEvent.BreakSpeed event){
        if(Curio.has(event.getEntity(),init.MoMucus.get())){
            event.setNewSpeed(event.getNewSpeed()*1.5f);
        }
    }
    /**
     * The ring heals 35% more. Then every MoCharmO stack with a tag multiplies the heal again by 1
     * plus its size_o value. For example, a heal of 4 with the ring and one charm at size_o 0.2
     * becomes 4 × 1.35 × 1.2 = 6.48.
     */
    @SubscribeEvent
    public void LivingHealEvent_(LivingHealEvent event){
        if(Curio.has(event.getEntity(),init.MoRing.get())){
            event.setAmount(event.getAmount()*1.35f);
        }
        if(Curio.has(event.getEntity(),init.MoCharmO.get())){
            CuriosApi.getCuriosInventory(event.getEntity()).ifPresent(handler -> {
                Map<String, ICurioStacksHandler> curios = handler.getCurios();
                for (Map.Entry<String, ICurioStacksHandler> entry : curios.entrySet()) {
                    ICurioStacksHandler stacksHandler = entry.getValue();
                    IDynamicStackHandler stackHandler = stacksHandler.getStacks();
                    for (int i = 0; i < stacksHandler.getSlots(); i++) {
                        ItemStack stack = stackHandler.getStackInSlot(i);
                        if(stack.is(init.MoCharmO.get())){
                            // A tagless charm is skipped. A tag without size_o reads 0 and leaves
                            // the amount unchanged.
                            if(stack.getTag()!=null){
                                float s=stack.getTag().getFloat("size_o");
                                event.setAmount(event.getAmount()*(1+s));
                            }

                        }
                    }
                }
            });
        }

    }
    @SubscribeEvent
    public void LivingKnockBackEvent_(LivingKnockBackEvent event){
        // Knockback on the wearer rises by half, so a strength of 0.4 becomes 0.6.
        if(Curio.has(event.getEntity(),init.MoRing.get())){
            event.setStrength(event.getStrength()*1.5f);
        }
    }
    @SubscribeEvent
    public void LivingEntityUseItemEvent_(LivingEntityUseItemEvent.Start event){
        if(event.getEntity() instanceof Player player){
            // Only eating animations are shortened, so drinking is unaffected. The int cast
            // truncates, turning a 32-tick meal into 24 and a 33-tick one into 24 as well.
            if(Curio.has(player,init.MoMucus.get())&&event.getItem().getUseAnimation()== UseAnim.EAT){

                event.setDuration((int)(event.getDuration()*0.75));
            }
        }

    }
    /**
     * The first half adjusts hits the player deals and the second half hits the player takes.
     * Within each half the steps run top to bottom, so threshold checks such as GodHead and Gear
     * see the amount after the factors above them but before those below.
     */
    @SubscribeEvent
    public void LivingHurtEvent_(LivingHurtEvent event1){
        if(event1.getSource().getEntity() instanceof  Player player){
            if(Curio.has(player,init.MoHead.get())){
                // Clearing the victim's hurt timer lets the next hit land at once instead of
                // falling inside the invulnerability window.
                event1.getEntity().invulnerableTime=0;
            }
            if(Curio.has(player,init.BloodWrathEmblem.get())) {
                CuriosApi.getCuriosInventory(player).ifPresent(handler -> {
                    Map<String, ICurioStacksHandler> curios = handler.getCurios();
                    for (Map.Entry<String, ICurioStacksHandler> entry : curios.entrySet()) {
                        ICurioStacksHandler stacksHandler = entry.getValue();
                        IDynamicStackHandler stackHandler = stacksHandler.getStacks();
                        for (int i = 0; i < stacksHandler.getSlots(); i++) {
                            ItemStack stack = stackHandler.getStackInSlot(i);
                            if (stack.is(init.BloodWrathEmblem.get())) {
                                // getOrCreateTag adds an empty tag if one is missing, so both
                                // reads give 0 and nothing changes until a kill sets values in
                                // LivingDeathEvent_.
                                int time = stack.getOrCreateTag().getInt(BLOOD_Time);
                                float lvl = stack.getOrCreateTag().getFloat(BLOOD);

                                if (time > 0) {
                                    // As attacker, each level adds 5% to damage dealt: level 10
                                    // gives ×1.5, and the cap of 21 gives ×2.05.
                                    lvl=lvl/20;
                                    event1.setAmount(event1.getAmount()*(lvl+1));
                                }
                            }
                        }
                    }
                });
            }
            if(Curio.has(player,init.GoldHand.get())){
                // Heals the attacker by a seventh of the victim's max health on every hit,
                // whatever the damage; a 20-health victim gives about 2.86.
                player.heal(event1.getEntity().getMaxHealth()/7);
            }
            // As attacker the book cuts damage dealt by a quarter. As victim it raises damage
            // taken by half, further down.
            if(Curio.has(player,init.DNABook.get())){
                event1.setAmount(event1.getAmount()*0.75f);
            }
            if(Curio.has(player,init.DevilHand.get())){
                // Heals a tenth of the victim's max health, 2 for a 20-health victim, and adds to
                // the GoldHand heal when both are worn.
                player.heal(event1.getEntity().getMaxHealth()/10);
            }


        }
        if(event1.getEntity() instanceof Player player){
            if(Curio.has(player,init.MoShell.get())){
                // Only mobs whose healing and harm are inverted, as vanilla undead are, have their
                // hits reduced.
                if(event1.getSource().getEntity() instanceof Mob mob && mob.isInvertedHealAndHarm()){
                    event1.setAmount(event1.getAmount()*0.75f);
                }
            }
            if(Curio.has(player,init.MoStone.get())){
                // A flat half-point cut, applied to whatever amount the earlier steps left.
                event1.setAmount(event1.getAmount()-0.5f);
            }
            if(Curio.has(player,init.BloodWrathEmblem.get())) {
                CuriosApi.getCuriosInventory(player).ifPresent(handler -> {
                    Map<String, ICurioStacksHandler> curios = handler.getCurios();
                    for (Map.Entry<String, ICurioStacksHandler> entry : curios.entrySet()) {
                        ICurioStacksHandler stacksHandler = entry.getValue();
                        IDynamicStackHandler stackHandler = stacksHandler.getStacks();
                        for (int i = 0; i < stacksHandler.getSlots(); i++) {
                            ItemStack stack = stackHandler.getStackInSlot(i);
                            if (stack.is(init.BloodWrathEmblem.get())) {
                                int time = stack.getOrCreateTag().getInt(BLOOD_Time);
                                float lvl = stack.getOrCreateTag().getFloat(BLOOD);

                                if (time > 0) {
                                    // As victim, each level raises damage taken by only 1%: level
                                    // 10 gives ×1.1.
                                    lvl=lvl/100;
                                    event1.setAmount(event1.getAmount()*(lvl+1));
                                }
                            }
                        }
                    }
                });
            }
            if(Curio.has(player,init.GodOrb.get())){
                CuriosApi.getCuriosInventory(player).ifPresent(handler -> {
                    Map<String, ICurioStacksHandler> curios = handler.getCurios();
                    for (Map.Entry<String, ICurioStacksHandler> entry : curios.entrySet()) {
                        ICurioStacksHandler stacksHandler = entry.getValue();
                        IDynamicStackHandler stackHandler = stacksHandler.getStacks();
                        for (int i = 0; i < stacksHandler.getSlots(); i++) {
                            ItemStack stack = stackHandler.getStackInSlot(i);
                            // Generic kill and magic damage bypass the orb. With several orbs
                            // worn, each runs this branch on its own, and they share one item
                            // cooldown.
                            if(stack.is(init.GodOrb.get())&&!event1.getSource().is(DamageTypes.GENERIC_KILL)&&!event1.getSource().is(DamageTypes.MAGIC)){
                                // While on cooldown the orb stores damage taken; otherwise it blocks the hit and releases the stored damage
                                if(player.getCooldowns().isOnCooldown(stack.getItem())){
                                    // Stores twice the hit, truncated to an int, so an 8-damage
                                    // hit adds 16. The player also heals a twentieth of the hit
                                    // before the damage applies.
                                    stack.getOrCreateTag().putInt(GODORB,(int)(stack.getOrCreateTag().getInt(GODORB)+event1.getAmount()*2));
                                    player.heal(event1.getAmount()/20);
                                    // Once more than 300 is stored, a hit bigger than current
                                    // health is cancelled and a tenth of the store is healed. For
                                    // example, 320 stored heals 32 and resets the store.
                                    if(event1.getAmount()>player.getHealth()){
                                        if(stack.getOrCreateTag().getInt(GODORB)>300){
                                            event1.setAmount(0);
                                            player.heal(stack.getOrCreateTag().getInt(GODORB)/10.0f);
                                            stack.getOrCreateTag().remove(GODORB);
                                        }
                                    }
                                }
                                else{
                                    // Off cooldown, the hit is absorbed, a living attacker takes
                                    // magic damage equal to the store, and a 200-tick cooldown
                                    // starts, during which the store refills. With an empty store
                                    // the retaliation is 0.
                                    event1.setAmount(0);
                                    if (event1.getSource().getEntity() != null){
                                        Entity entity1=event1.getSource().getEntity();
                                        if(entity1 instanceof LivingEntity living){
                                            living.hurt(living.damageSources().magic(),stack.getOrCreateTag().getInt(GODORB));
                                        }
                                    }
                                    player.getCooldowns().addCooldown(stack.getItem(),200);
                                    // Same key as GODORB, so this clears the store just as the
                                    // cooldown branch does.
                                    stack.getOrCreateTag().remove("god_orb_size");
                                }

                            }
                        }
                    }
                });
            }
            // Cancels a hit larger than current health at most once per 600 ticks. The check uses
            // the amount after the steps above, so orb, emblem and stone changes already count.
            if(!player.getCooldowns().isOnCooldown(init.GodHead.get())&&Curio.has(player,init.GodHead.get())&&event1.getAmount()>player.getHealth()&&!event1.getSource().is(DamageTypes.GENERIC_KILL)){
                event1.setAmount(0);
                player.level().playSound(null,player.getX(),player.getY() ,player.getZ() , SoundEvents.TOTEM_USE, SoundSource.NEUTRAL, 1.0F, 1.0F);
                player.getCooldowns().addCooldown(init.GodHead.get(),600);
            }
            if(Curio.has(player,init.Cross.get())){
                // Raises the invulnerability timer by 20 ticks on each hit that reaches this
                // handler, lengthening the window that timer controls.
                player.invulnerableTime+=20;
            }
            if(Curio.has(player,init.AbyssGourd.get())){
                // A fresh RandomSource is made each call. The coin flip either shrinks the hit to
                // 1% or multiplies it by 5, so 10 damage becomes 0.1 or 50.
                if(Mth.nextInt(RandomSource.create(), 1, 2)==1){
                    event1.setAmount(event1.getAmount()*0.01f);
                    player.level().playSound(null,player.getX(),player.getY() ,player.getZ() , SoundEvents.WARDEN_DEATH, SoundSource.NEUTRAL, 0.5F, 0.5F);
                    player.level().playSound(null,player.getX(),player.getY() ,player.getZ() , SoundEvents.WITHER_HURT, SoundSource.NEUTRAL, 0.3F, 0.3F);
                }
                else{
                    event1.setAmount(event1.getAmount()*5f);
                    player.level().playSound(null,player.getX(),player.getY() ,player.getZ() , SoundEvents.WITHER_DEATH, SoundSource.NEUTRAL, 0.3F, 0.3F);
                }
            }

            // Placed before the Gear check, so a hit pushed past current health by this factor or
            // the gourd can still trigger Gear.
            if(Curio.has(player,init.DNABook.get())){
                event1.setAmount(event1.getAmount()*1.5f);
            }
            // Works like GodHead but heals 10 and has a 12000-tick cooldown. If GodHead has
            // already zeroed the hit, the amount check fails and Gear's cooldown is kept.
            if(!player.getCooldowns().isOnCooldown(init.Gear.get())&&Curio.has(player,init.Gear.get())&&event1.getAmount()>player.getHealth()&&!event1.getSource().is(DamageTypes.GENERIC_KILL)){
                event1.setAmount(0);
                player.heal(10);
                player.level().playSound(null,player.getX(),player.getY() ,player.getZ() , SoundEvents.WARDEN_DEATH, SoundSource.NEUTRAL, 0.5F, 0.5F);
                player.level().playSound(null,player.getX(),player.getY() ,player.getZ() , SoundEvents.BEACON_DEACTIVATE, SoundSource.NEUTRAL, 1.5F, 1.5F);
                if (player.level() instanceof ServerLevel serverlevel) {
                    // Five gear particles, spread 2 blocks on each axis with zero speed, sent only
                    // from the server level.
                    serverlevel.sendParticles(InitParticle.Gear.get(), player.getX(), player.getY() + 1, player.getZ(), 5, 2.0D, 2.0D, 2.0D, 0.0D);
                }
                player.getCooldowns().addCooldown(init.Gear.get(),12000);
            }


            if(Curio.has(player,init.DevilSternum.get())){
                DamageSource source=event1.getSource();
                // Same fire, lava and mob-projectile set as GodSternum. Wearing both multiplies
                // the factors: 0.85 × 0.3 = 0.255.
                if(source.is(DamageTypes.IN_FIRE)||source.is(DamageTypes.ON_FIRE)||source.is(DamageTypes.LAVA)||source.is(DamageTypes.MOB_PROJECTILE)){
                    event1.setAmount(event1.getAmount()*0.85f);
                }
            }
            if(Curio.has(player,init.GodSternum.get())){
                DamageSource source=event1.getSource();
                if(source.is(DamageTypes.IN_FIRE)||source.is(DamageTypes.ON_FIRE)||source.is(DamageTypes.LAVA)||source.is(DamageTypes.MOB_PROJECTILE)){
                    event1.setAmount(event1.getAmount()*0.3f);
                }
            }


        }
    }
    /**
     * The full God set of three pieces adds 20% to damage dealt and removes 20% from damage taken;
     * a partial set gives nothing here.
     */
    @SubscribeEvent
    public void God(LivingHurtEvent event1){
        if(event1.getSource().getEntity() instanceof  Player player){
            if(Curio.has(player,init.GodSternum.get())&&Curio.has(player,init.GoldHand.get())&&Curio.has(player,init.GodHead.get())){
                event1.setAmount(event1.getAmount()*1.2f);
            }
        }
        if(event1.getEntity() instanceof Player player){
            if(Curio.has(player,init.GodSternum.get())&&Curio.has(player,init.GoldHand.get())&&Curio.has(player,init.GodHead.get())){
                event1.setAmount(event1.getAmount()*0.8f);
            }
        }
    }
    /**
     * Scales the crit damage modifier rather than the hit, so only critical hits are affected; a
     * modifier of 1.5 becomes 1.995.
     */
    @SubscribeEvent
    public void God(CriticalHitEvent event1){
        if(event1.getEntity() instanceof Player) {
            Player player = event1.getEntity();
            if (Curio.has(player, init.GodSternum.get()) && Curio.has(player, init.GoldHand.get()) && Curio.has(player, init.GodHead.get())) {
                event1.setDamageModifier(event1.getDamageModifier() * 1.33f);
            }
        }
    }

    /**
     * Two Devil pieces give ×1.05 dealt and ×0.95 taken. The third piece applies a second factor
     * on top, so the full set gives 1.05 × 1.07 ≈ 1.124 dealt and 0.95 × 0.93 ≈ 0.884 taken.
     */
    @SubscribeEvent
    public void Devil(LivingHurtEvent event1){
        if(event1.getSource().getEntity() instanceof  Player player){
            if(Curio.has(player,init.DevilSternum.get())&&Curio.has(player,init.DevilHead.get())){
                event1.setAmount(event1.getAmount()*1.05f);
            }
            if(Curio.has(player,init.DevilSternum.get())&&Curio.has(player,init.DevilHead.get())&&Curio.has(player,init.DevilHand.get())){
                event1.setAmount(event1.getAmount()*1.07f);
            }
        }
        if(event1.getEntity() instanceof Player player){
            if(Curio.has(player,init.DevilSternum.get())&&Curio.has(player,init.DevilHead.get())){
                event1.setAmount(event1.getAmount()*0.95f);
            }
            if(Curio.has(player,init.DevilSternum.get())&&Curio.has(player,init.DevilHead.get())&&Curio.has(player,init.DevilHand.get())){
                event1.setAmount(event1.getAmount()*0.93f);
            }
        }
    }
    @SubscribeEvent
    public void AbyssGourd(LivingDropsEvent event){
        if(event.getSource().getEntity() instanceof Player player) {
            // Each of these passes doubles every drop count, except drops that stack to one, which
            // keep theirs. They are separate from the pass in LivingDropsEvent_, so they compound:
            // gourd and nightmare treasure together give ×4, and adding Treasure gives ×8.
            if(Curio.has(player,init.AbyssGourd.get()) && Curio.has(player,init.NightmareTreasure.get())) {
                Collection<ItemEntity> stacks=event.getDrops();
                for (ItemEntity entity:stacks){
                    // The count is doubled on a copy and written back through setItem only for
                    // stackable items, so a drop of 3 becomes 6.
                    ItemStack stack=entity.getItem().copy();
                    stack.setCount(stack.getCount()*2);
                    if(stack.getMaxStackSize()!=1){
                        entity.setItem(stack);
                    }
                }
            }
            // Treasure doubles drops on its own and does not need the gourd.
            if(Curio.has(player,init.Treasure.get())){
                Collection<ItemEntity> stacks=event.getDrops();
                for (ItemEntity entity:stacks){
                    ItemStack stack=entity.getItem().copy();
                    stack.setCount(stack.getCount()*2);
                    if(stack.getMaxStackSize()!=1){
                        entity.setItem(stack);
                    }
                }
            }
        }

    }

    /**
     * Acts only on kills credited to a player. It feeds the blood wrath emblem, upgrades the
     * DNABook when an ender dragon dies, and rolls the book-gated orb and Devil-piece drops.
     */
    @SubscribeEvent
    public void LivingDeathEvent_(LivingDeathEvent event1){
        if(!(event1.getSource().getEntity() instanceof  Player player))return;
        {
            if(Curio.has(player,init.BloodWrathEmblem.get())){
                CuriosApi.getCuriosInventory(player).ifPresent(handler -> {
                    Map<String, ICurioStacksHandler> curios = handler.getCurios();
                    for (Map.Entry<String, ICurioStacksHandler> entry : curios.entrySet()) {
                        ICurioStacksHandler stacksHandler = entry.getValue();
                        IDynamicStackHandler stackHandler = stacksHandler.getStacks();
                        for (int i = 0; i < stacksHandler.getSlots(); i++) {
                            ItemStack stack = stackHandler.getStackInSlot(i);
                            if(stack.is(init.BloodWrathEmblem.get())){
                                int time=stack.getOrCreateTag().getInt(BLOOD_Time);
                                float lvl=stack.getOrCreateTag().getFloat(BLOOD);
                                // On a fresh tag the time reads 0, so this check passes for a new
                                // emblem and only the level cap stops growth.
                                if(time>=0){

                                    // The cap is checked before adding, so the level tops out at
                                    // 21. Each counted kill also resets to 200 the timer that
                                    // LivingHurtEvent_ requires to be positive.
                                    if(lvl<=20){
                                        stack.getOrCreateTag().putFloat(BLOOD,lvl+1);
                                        stack.getOrCreateTag().putInt(BLOOD_Time,200);
                                    }
                                }
                            }
                        }
                    }
                });
            }
            if(Curio.has(player,init.DNABook.get())){
                CuriosApi.getCuriosInventory(player).ifPresent(handler -> {
                    Map<String, ICurioStacksHandler> curios = handler.getCurios();
                    for (Map.Entry<String, ICurioStacksHandler> entry : curios.entrySet()) {
                        ICurioStacksHandler stacksHandler = entry.getValue();
                        IDynamicStackHandler stackHandler = stacksHandler.getStacks();
                        for (int i = 0; i < stacksHandler.getSlots(); i++) {
                            ItemStack stack = stackHandler.getStackInSlot(i);
                            LivingEntity victim = event1.getEntity();
                            if(victim instanceof EnderDragon enderDragon){
                                if(stack.is(init.DNABook.get())){
                                    // Emptying the old stack and then setting the slot replaces
                                    // the book with a default MysteriousBook. Curio.has is asked
                                    // again below, so if it no longer finds a book, the drop rolls
                                    // are skipped for this kill.
                                    stack.setCount(0);
                                    stackHandler.setStackInSlot(i,init.MysteriousBook.get().getDefaultInstance());
                                }
                            }
                        }
                    }
                });
            }
            if(Curio.has(player,init.DNABook.get())){
                // A one-in-twenty roll, drawn even when no NightmareOrb is worn.
                int aSS=Mth.nextInt(RandomSource.create(), 1, 20);
                if(Curio.has(player,init.NightmareOrb.get())){
                    if(aSS==1){
                        ItemEntity entity=new ItemEntity(event1.getEntity().level(),event1.getEntity().getX(),event1.getEntity().getY(),event1.getEntity().getZ(),new ItemStack(init.Orb.get()));
                        // The orb floats without gravity and keeps a third of its starting motion,
                        // so it stays near the victim's position.
                        entity.setNoGravity(true);
                        entity.setDeltaMovement(new Vec3(entity.getDeltaMovement().x/3,entity.getDeltaMovement().y/3,entity.getDeltaMovement().z/3));
                        player.level().playSound(null,player.getX(),player.getY(),player.getZ(), SoundEvents.BEACON_DEACTIVATE, SoundSource.NEUTRAL, 0.75F, 0.75F);
                        event1.getEntity().level().addFreshEntity(entity);
                    }
                }
                if(event1.getEntity() instanceof Skeleton skeleton){
                    // Rolls 1 to 100 inclusive: 1, 2 and 3 each give one Devil piece, a 1% chance
                    // apiece and 3% in total. This roll needs the book but not the orb.
                    int a=Mth.nextInt(RandomSource.create(), 1, 100);
                    if(a==1){
                        ItemEntity entity=new ItemEntity(event1.getEntity().level(),event1.getEntity().getX(),event1.getEntity().getY(),event1.getEntity().getZ(),new ItemStack(init.DevilSternum.get()));
                        event1.getEntity().level().addFreshEntity(entity);
                    }
                    if(a==2){
                        ItemEntity entity=new ItemEntity(event1.getEntity().level(),event1.getEntity().getX(),event1.getEntity().getY(),event1.getEntity().getZ(),new ItemStack(init.DevilHead.get()));
                        event1.getEntity().level().addFreshEntity(entity);
                    }
                    if(a==3){
                        ItemEntity entity=new ItemEntity(event1.getEntity().level(),event1.getEntity().getX(),event1.getEntity().getY(),event1.getEntity().getZ(),new ItemStack(init.DevilHand.get()));
                        event1.getEntity().level().addFreshEntity(entity);
                    }
                }
            }
        }
    }

    /**
     * For each player on every tick, scans entities in a box around the player and gives dropped
     * RED, NotRedItem, REDNot and DoomApple items a rising blood particle with upward speed
     * between 0.02 and 0.08. Items near two players get particles from both scans.
     */
    @SubscribeEvent
    public void LivingTickEvent(LivingEvent.LivingTickEvent event1){
        if(event1.getEntity() instanceof Player player){

            Vec3 playerPos = player.position();

            int range = 6;

            // range is a half-width, so the box spans 12 blocks along each axis, centred on the
            // player.
            List<Entity> entities = player.level().getEntitiesOfClass(Entity.class, new AABB(playerPos.x - range, playerPos.y - range, playerPos.z - range, playerPos.x + range, playerPos.y + range, playerPos.z + range));

            for (Entity entity : entities) {
                if (entity instanceof ItemEntity item && (item.getItem().getItem() instanceof RED||item.getItem().getItem() instanceof NotRedItem||item.getItem().getItem() instanceof REDNot||item.getItem().getItem() instanceof DoomApple))
                {
                    item.level().addParticle(InitParticle.Blood.get(), entity.getX(), entity.getY() + 0.35f, entity.getZ(), 0, Mth.nextFloat(RandomSource.create(),0.02f,0.08f), 0);
                }
            }
        }
    }
    /**
     * Killing a skeleton, zombie, creeper or spider gives a 1-in-50 chance to add an ectoplasm
     * cube to the drops. This happens before the treasure pass, so the list that pass walks
     * includes the cube.
     */
    @SubscribeEvent
    public void LivingDropsEvent_(LivingDropsEvent event){
        if(event.getSource().getEntity() instanceof Player player) {
            if(event.getEntity() instanceof Skeleton|| event.getEntity() instanceof Zombie|| event.getEntity() instanceof Creeper||event.getEntity() instanceof Spider){
                // The item entity is built before the roll and is simply dropped on a miss.
                ItemEntity entity=new ItemEntity(player.level(),event.getEntity().getX(),event.getEntity().getY(),event.getEntity().getZ(),new ItemStack(init.EctoplasmCube.get()));
                if(Mth.nextInt(RandomSource.create(), 1, 50) == 1){
                    event.getDrops().add(entity);
                }
            }
            // Runs in its own handler. The ectoplasm drop added above stacks to one, so like any
            // such drop it is not doubled here when the treasure is worn.
            if(Curio.has(player,init.NightmareTreasure.get())){
                Collection<ItemEntity> stacks=event.getDrops();
                for (ItemEntity entity:stacks){
                    ItemStack stack=entity.getItem().copy();
                    stack.setCount(stack.getCount()*2);
                    if(stack.getMaxStackSize()!=1){
                        entity.setItem(stack);
                    }
                }
            }
        }

    }
    /**
     * Adds five anvil recipes gated on worn items. setCost is the level cost, and setMaterialCost
     * is how many right-hand items are consumed. Each block overwrites the output, so a later
     * match would replace an earlier one.
     */
    @SubscribeEvent
    public void AnvilUpdateEvent_(AnvilUpdateEvent event){
        Player player = event.getPlayer();
        if(Curio.has(player,init.DNABook.get())) {
            ItemStack zuo = event.getLeft().copy();
            ItemStack you = event.getRight();
            ItemStack out = event.getRight().copy();
            // Any enchanted left item with a Bone on the right outputs a copy of the right stack
            // with 900 added to its the_bone_magic value, costing 1 level and 1 item.
            if (zuo.isEnchanted() && you.is(init.Bone.get())) {
                event.setCost(1);
                event.setMaterialCost(1);
                out.getOrCreateTag().putFloat("the_bone_magic",out.getOrCreateTag().getFloat("the_bone_magic")+900);
                event.setOutput(out);
            }
        }
        if(Curio.has(player,init.DNABook.get())) {
            ItemStack zuo = event.getLeft().copy();
            ItemStack you = event.getRight();
            // Turns an ender eye and a DoomOrb into a NightmareEye, the one recipe that needs only
            // the book.
            if (zuo.is(Items.ENDER_EYE) && you.is(init.DoomOrb.get())) {
                event.setCost(1);
                event.setMaterialCost(1);
                event.setOutput(init.NightmareEye.get().getDefaultInstance());
            }
        }
        // The orb, stone and treasure recipes also need a worn NightmareEye, matching the tooltip
        // hints.
        if(Curio.has(player,init.DNABook.get())&&Curio.has(player,init.NightmareEye.get())) {
            ItemStack zuo = event.getLeft().copy();
            ItemStack you = event.getRight();
            if (zuo.is(Items.LODESTONE) && you.is(init.DoomOrb.get())) {
                event.setCost(1);
                event.setMaterialCost(1);
                event.setOutput(init.NightmareOrb.get().getDefaultInstance());
            }
        }
        if(Curio.has(player,init.DNABook.get())&&Curio.has(player,init.NightmareEye.get())) {
            ItemStack zuo = event.getLeft().copy();
            ItemStack you = event.getRight();
            if (zuo.is(Items.NETHERITE_CHESTPLATE) && you.is(init.NightmareEye.get())) {
                // Costs 20 levels and 20 right-hand items.
                event.setCost(20);
                event.setMaterialCost(20);
                event.setOutput(init.NightmareStone.get().getDefaultInstance());
            }
        }
        if(Curio.has(player,init.DNABook.get())&&Curio.has(player,init.NightmareEye.get())) {
            ItemStack zuo = event.getLeft().copy();
            ItemStack you = event.getRight();
            if (zuo.is(Items.WITHER_SKELETON_SKULL) && you.is(init.Orb.get())) {
                // The costliest recipe, taking 25 levels and 25 Orbs.
                event.setCost(25);
                event.setMaterialCost(25);
                event.setOutput(init.NightmareTreasure.get().getDefaultInstance());
            }
        }
    }
}
