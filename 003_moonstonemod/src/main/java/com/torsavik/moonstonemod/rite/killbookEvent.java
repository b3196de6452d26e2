/*
 * Turns a sneaking right-click on a block with an item handler into a crafting ritual whenever the
 * player's main hand holds KILLBOOK. Four listeners, one per ritual, are registered on the Forge
 * event bus and each checks the same click independently. Each one runs only on the server side,
 * checks the player's m_6144_ state, reads the first three or four slots for an exact item in
 * each, and calls m_41774_(1) on every ingredient. It then passes the product to handOut, which
 * either puts it in slot 0 or drops it at the player. Last, it plays the BLOOD particles and two
 * sounds at the player.
 */
package com.torsavik.moonstonemod.rite;

import com.torsavik.moonstonemod.Particle.TYPES;
import com.torsavik.moonstonemod.generic.AAA;
import com.torsavik.moonstonemod.init.InIt;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.items.IItemHandlerModifiable;

/**
 * Has no fields of its own; the rituals only exist as bus listeners once an instance is
 * constructed, and constructing a second instance registers every ritual a second time.
 */
public class killbookEvent extends AAA {
    public killbookEvent() {
        // Each ritual writes its product into slot 0 when that slot's last ingredient was used up,
        // and otherwise drops it at the player so the rest of slot 0 stays. A listener that runs
        // later on the same click then reads that product or those leftovers in slot 0.
        MinecraftForge.EVENT_BUS.addListener(this::axe);
        // With axe registered first, a click that leaves BLOODAXE in slot 0 shows that item to
        // shield, sword and bloodhead, and none of their recipes accepts it in slot 0, so one
        // click cannot chain into a second ritual that way.
        MinecraftForge.EVENT_BUS.addListener(this::shield);
        MinecraftForge.EVENT_BUS.addListener(this::sword);
        MinecraftForge.EVENT_BUS.addListener(this::bloodhead);
    }

    /**
     * Hands out a ritual's product: into slot 0 when the shrink emptied it, else slot 0 keeps its
     * leftovers and the product drops at the player.
     */
    private static void handOut(IItemHandlerModifiable alt, ItemStack slot0, ItemStack product, Player player) {
        // Example: slot 0 holds 3 of an ingredient; after m_41774_(1) it still fails m_41619_, so
        // it is written back as is and the product drops beside the player instead of overwriting
        // the two remaining items.
        if (slot0.m_41619_()) {
            alt.setStackInSlot(0, product);
        } else {
            alt.setStackInSlot(0, slot0);
            // The ItemEntity is created at the player's m_20185_, m_20186_ and m_20189_
            // coordinates in the player's own level, not at the clicked block.
            player.m_9236_().m_7967_(new ItemEntity(player.m_9236_(), player.m_20185_(), player.m_20186_(), player.m_20189_(), product));
        }
    }
    /**
     * Ritual: the player holds KILLBOOK in the main hand and passes the m_6144_ check, and the
     * clicked block's item handler holds BADGEOFTHEDEAD, YOURBLOOD and Items.f_42500_ in slots 0
     * to 2. One of each is consumed and slot 0 becomes a BLOODHEAD, or the BLOODHEAD drops at
     * the player if slot 0 still holds ingredients.
     */
    private void bloodhead(PlayerInteractEvent.RightClickBlock event) {
        // RightClickBlock is posted once for each hand, so dropping the off-hand event keeps one
        // click from running the ritual twice.
        if (event.getHand() != InteractionHand.MAIN_HAND) return;
        if (event.getEntity() != null) {
            Player player = event.getEntity();
            // Acts only when the level's f_46443_ flag is false, so item changes and drops happen
            // on that side alone; the KILLBOOK must be in the main-hand slot, not just in the hand
            // that clicked.
            if(!player.m_9236_().f_46443_ && player.m_6844_(EquipmentSlot.MAINHAND).m_150930_(InIt.KILLBOOK.get())) {
                if (player.m_6144_()) {
                    // Looks up the block entity at the clicked position; blocks without one leave
                    // this null and the ritual ends here.
                    BlockEntity blockEntity = player.m_9236_().m_7702_(event.getPos());
                    if (blockEntity != null) {
                        // The capability is asked for with a null side, and the lambda body only
                        // runs if one is present; each return inside it leaves only the lambda,
                        // not the listener.
                        blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(handler -> {
                            // handOut writes slot 0 through setStackInSlot, so handlers that don't
                            // implement IItemHandlerModifiable are skipped entirely, even when
                            // their items match.
                            if (handler instanceof IItemHandlerModifiable) {
                                IItemHandlerModifiable alt = (IItemHandlerModifiable) handler;
                                // Reads three slots, so the handler needs at least three.
                                if (handler.getSlots() < 3) {
                                    return;
                                }
                                ItemStack stack1 = handler.getStackInSlot(0);
                                ItemStack stack2 = handler.getStackInSlot(1);
                                ItemStack stack3 = handler.getStackInSlot(2);
                                // Any slot that passes m_41619_ stops the ritual before any item
                                // is matched or consumed.
                                if (stack1.m_41619_()) {
                                    return;
                                }
                                if (stack2.m_41619_()) {
                                    return;
                                }
                                if (stack3.m_41619_()) {
                                    return;
                                }
                                // The match depends on slot position: BADGEOFTHEDEAD must sit in
                                // slot 0, YOURBLOOD in slot 1 and Items.f_42500_ in slot 2, and
                                // any item is accepted in slots past 2.
                                if (stack1.m_150930_(InIt.BADGEOFTHEDEAD.get()) && stack2.m_150930_(InIt.YOURBLOOD.get())  && stack3.m_150930_(Items.f_42500_)) {
                                    // All three ingredients get m_41774_(1) only after every slot
                                    // has matched, so a partial match consumes nothing.
                                    stack1.m_41774_(1);
                                    stack2.m_41774_(1);
                                    stack3.m_41774_(1);
                                    ItemStack uraccessory = new ItemStack(InIt.BLOODHEAD.get());
                                    // Passes stack1, the slot 0 ingredient that was just reduced,
                                    // so handOut can tell whether slot 0 has room for the
                                    // BLOODHEAD.
                                    handOut(alt, stack1, uraccessory, player);
                                    // Only a ServerPlayer gets the m_8767_ call with TYPES.BLOOD,
                                    // a count of 128, offsets of 2 on each axis and 0; any other
                                    // Player still gets the product and the sounds.
                                    if (player instanceof ServerPlayer) {
                                        ServerPlayer p =  (ServerPlayer) player;
                                        p.m_9236_().m_8767_(TYPES.BLOOD.get(),
                                                p.m_20185_(),
                                                p.m_20186_(),
                                                p.m_20189_()
                                                ,
                                                128, 2, 2, 2, (double) 0);

                                    }
                                    // Both sounds play at the player with volume and pitch 1.0;
                                    // bloodhead and sword use f_11913_ first, while shield and axe
                                    // use f_11937_.
                                    player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11913_, SoundSource.NEUTRAL, 1.0F, 1.0F);
                                    player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11736_, SoundSource.NEUTRAL, 1.0F, 1.0F);
                                }
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * Ritual: the same KILLBOOK and m_6144_ checks as bloodhead plus m_6060_, with ECTOPLASMCUBE,
     * YOURBLOOD and Items.f_42393_ in slots 0 to 2 producing a BLOODSWORD.
     */
    private void sword(PlayerInteractEvent.RightClickBlock event) {
        if (event.getHand() != InteractionHand.MAIN_HAND) return;
        if (event.getEntity() != null) {
            Player player = event.getEntity();
            if(!player.m_9236_().f_46443_ && player.m_6844_(EquipmentSlot.MAINHAND).m_150930_(InIt.KILLBOOK.get())) {
                // The sword ritual also requires the player to be burning
                if (player.m_6144_() && player.m_6060_()) {
                    // Past the extra m_6060_ condition, the lookup, capability and slot checks run
                    // as in bloodhead.
                    BlockEntity blockEntity = player.m_9236_().m_7702_(event.getPos());
                    if (blockEntity != null) {
                        blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(handler -> {
                            if (handler instanceof IItemHandlerModifiable) {
                                IItemHandlerModifiable alt = (IItemHandlerModifiable) handler;
                                // Reads three slots, so the handler needs at least three.
                                if (handler.getSlots() < 3) {
                                    return;
                                }
                                ItemStack stack1 = handler.getStackInSlot(0);
                                ItemStack stack2 = handler.getStackInSlot(1);
                                ItemStack stack3 = handler.getStackInSlot(2);
                                if (stack1.m_41619_()) {
                                    return;
                                }
                                if (stack2.m_41619_()) {
                                    return;
                                }
                                if (stack3.m_41619_()) {
                                    return;
                                }
                                // Only slots 0 to 2 are compared, so a four-slot handler matches
                                // here no matter what slot 3 holds; with Items.f_42740_ in slot 2
                                // it fails here and can match the shield recipe instead.
                                if (stack1.m_150930_(InIt.ECTOPLASMCUBE.get()) && stack2.m_150930_(InIt.YOURBLOOD.get()) && stack3.m_150930_(Items.f_42393_)) {
                                    stack1.m_41774_(1);
                                    stack2.m_41774_(1);
                                    stack3.m_41774_(1);
                                    ItemStack uraccessory = new ItemStack(InIt.BLOODSWORD.get());
                                    // A BLOODSWORD goes to slot 0 only when the ECTOPLASMCUBE
                                    // stack there was used up; otherwise it drops at the player.
                                    handOut(alt, stack1, uraccessory, player);
                                    if (player instanceof ServerPlayer) {
                                        ServerPlayer p =  (ServerPlayer) player;
                                        p.m_9236_().m_8767_(TYPES.BLOOD.get(),
                                                p.m_20185_(),
                                                p.m_20186_(),
                                                p.m_20189_()
                                                ,
                                                128, 2, 2, 2, (double) 0);

                                    }
                                    player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11913_, SoundSource.NEUTRAL, 1.0F, 1.0F);
                                    player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11736_, SoundSource.NEUTRAL, 1.0F, 1.0F);
                                }
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * Ritual: KILLBOOK in the main hand and m_6144_, with ECTOPLASMCUBE, YOURBLOOD, Items.f_42740_
     * and Items.f_42393_ in slots 0 to 3, consumes one of each and yields a BLOODSHIELD.
     */
    private void shield(PlayerInteractEvent.RightClickBlock event) {
        if (event.getHand() != InteractionHand.MAIN_HAND) return;
        if (event.getEntity() != null) {
            Player player = event.getEntity();
            if(!player.m_9236_().f_46443_ && player.m_6844_(EquipmentSlot.MAINHAND).m_150930_(InIt.KILLBOOK.get())) {
                if (player.m_6144_()) {
                    BlockEntity blockEntity = player.m_9236_().m_7702_(event.getPos());
                    if (blockEntity != null) {
                        blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(handler -> {
                            if (handler instanceof IItemHandlerModifiable) {
                                IItemHandlerModifiable alt = (IItemHandlerModifiable) handler;
                                // This recipe reads four slots, so three-slot handlers are turned
                                // away before any slot is read.
                                if (handler.getSlots() < 4) {
                                    return;
                                }
                                ItemStack stack1 = handler.getStackInSlot(0);
                                ItemStack stack2 = handler.getStackInSlot(1);
                                ItemStack stack3 = handler.getStackInSlot(2);
                                ItemStack stack4 = handler.getStackInSlot(3);
                                if (stack1.m_41619_()) {
                                    return;
                                }
                                if (stack2.m_41619_()) {
                                    return;
                                }
                                if (stack3.m_41619_()) {
                                    return;
                                }
                                // The fourth slot must not pass m_41619_ either, so an empty slot
                                // 3 stops the shield ritual.
                                if (stack4.m_41619_()) {
                                    return;
                                }
                                // Slot order matters: the same four items in another arrangement
                                // do not match.
                                if (stack1.m_150930_(InIt.ECTOPLASMCUBE.get()) && stack2.m_150930_(InIt.YOURBLOOD.get()) && stack3.m_150930_(Items.f_42740_) && stack4.m_150930_(Items.f_42393_)) {
                                    stack1.m_41774_(1);
                                    stack2.m_41774_(1);
                                    stack3.m_41774_(1);
                                    stack4.m_41774_(1);
                                    ItemStack uraccessory = new ItemStack(InIt.BLOODSHIELD.get());
                                    // The BLOODSHIELD replaces slot 0 only if its ECTOPLASMCUBE
                                    // stack was used up; otherwise it drops at the player.
                                    handOut(alt, stack1, uraccessory, player);
                                    if (player instanceof ServerPlayer) {
                                        ServerPlayer p =  (ServerPlayer) player;
                                        p.m_9236_().m_8767_(TYPES.BLOOD.get(),
                                                p.m_20185_(),
                                                p.m_20186_(),
                                                p.m_20189_()
                                                ,
                                                128, 2, 2, 2, (double) 0);

                                    }
                                    // Same particle burst as the other rituals, but the first
                                    // sound is f_11937_ rather than f_11913_.
                                    player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11937_, SoundSource.NEUTRAL, 1.0F, 1.0F);
                                    player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11736_, SoundSource.NEUTRAL, 1.0F, 1.0F);


                                }
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * Ritual: KILLBOOK in the main hand and m_6144_, with ECTOPLASMCUBE, YOURBLOOD, DEMONICBLOOD
     * and Items.f_42396_ in slots 0 to 3, consumes one of each and yields a BLOODAXE.
     */
    private void axe(PlayerInteractEvent.RightClickBlock event) {
        if (event.getHand() != InteractionHand.MAIN_HAND) return;
        if (event.getEntity() != null) {
            Player player = event.getEntity();
            if(!player.m_9236_().f_46443_ && player.m_6844_(EquipmentSlot.MAINHAND).m_150930_(InIt.KILLBOOK.get())) {
                if (player.m_6144_()) {
                    BlockEntity blockEntity = player.m_9236_().m_7702_(event.getPos());
                    if (blockEntity != null) {
                        blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(handler -> {
                            if (handler instanceof IItemHandlerModifiable) {
                                IItemHandlerModifiable alt = (IItemHandlerModifiable) handler;
                                // Needs a fourth slot for the Items.f_42396_ ingredient, so
                                // handlers with fewer than four slots are skipped.
                                if (handler.getSlots() < 4) {
                                    return;
                                }
                                ItemStack stack1 = handler.getStackInSlot(0);
                                ItemStack stack2 = handler.getStackInSlot(1);
                                ItemStack stack3 = handler.getStackInSlot(2);
                                ItemStack stack4 = handler.getStackInSlot(3);
                                if (stack1.m_41619_()) {
                                    return;
                                }
                                if (stack2.m_41619_()) {
                                    return;
                                }
                                if (stack3.m_41619_()) {
                                    return;
                                }
                                if (stack4.m_41619_()) {
                                    return;
                                }
                                // Shares slots 0 and 1 with sword and shield; DEMONICBLOOD in slot
                                // 2 is what keeps this recipe apart from theirs.
                                if (stack1.m_150930_(InIt.ECTOPLASMCUBE.get()) && stack2.m_150930_(InIt.YOURBLOOD.get()) && stack3.m_150930_(InIt.DEMONICBLOOD.get()) && stack4.m_150930_(Items.f_42396_)) {
                                    stack1.m_41774_(1);
                                    stack2.m_41774_(1);
                                    stack3.m_41774_(1);
                                    stack4.m_41774_(1);
                                    ItemStack uraccessory = new ItemStack(InIt.BLOODAXE.get());
                                    // If the ECTOPLASMCUBE stack in slot 0 was used up, the
                                    // BLOODAXE takes its place; otherwise it drops at the player
                                    // and the remaining cubes stay in slot 0.
                                    handOut(alt, stack1, uraccessory, player);
                                    if (player instanceof ServerPlayer) {
                                        ServerPlayer p =  (ServerPlayer) player;
                                        p.m_9236_().m_8767_(TYPES.BLOOD.get(),
                                                p.m_20185_(),
                                                p.m_20186_(),
                                                p.m_20189_()
                                                ,
                                                128, 2, 2, 2, (double) 0);

                                    }
                                    // Plays the same two sounds as shield, at the player's
                                    // position rather than the block's.
                                    player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11937_, SoundSource.NEUTRAL, 1.0F, 1.0F);
                                    player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11736_, SoundSource.NEUTRAL, 1.0F, 1.0F);

                                }
                            }
                        });
                    }
                }
            }
        }
    }

}
