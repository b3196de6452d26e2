/*
 * Seven right-click-on-block listeners, all registered on MinecraftForge.EVENT_BUS, each check the
 * clicked block and its surroundings for one crafting layout. Every listener first requires the
 * main hand, a false f_46443_ flag on the player's m_9236_(), an InIt.KILLBOOK stack in the main
 * hand and a true m_6144_(). Four listeners (cube, blood, chest_1_bat, summon_whiter) read item
 * handlers from block entities three blocks out on ±X and ±Z and from the clicked block. The other
 * three (chest_3, chest_3_stone, chest_3_sickle) instead require twelve corner blocks and read
 * only the clicked block's container. The listeners share no fields and each recomputes its
 * positions from the event, so nothing in the shown code stops more than one of them from acting
 * on the same click.
 */
package com.torsavik.moonstonemod.rite;

import com.torsavik.moonstonemod.Particle.TYPES;
import com.torsavik.moonstonemod.effect.Effects;
import com.torsavik.moonstonemod.init.InIt;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.IItemHandlerModifiable;

/**
 * Extends Item, but none of the shown code overrides Item behaviour. The recipe listeners test the
 * held stack against InIt.KILLBOOK, not against this item, so this class only supplies item
 * properties and the listener registration.
 */
public class ChestEvent extends Item {
    /**
     * Each construction adds all seven method references to the bus. The bus takes the event type,
     * PlayerInteractEvent.RightClickBlock, from each method's parameter, so every block
     * right-click reaching the bus is offered to all seven.
     */
    public ChestEvent() {
        // The Properties passed to Item get m_41487_(1) and m_41497_(Rarity.EPIC) before the
        // superclass constructor runs.
        super(new Properties().m_41487_(1).m_41497_(Rarity.EPIC));
        // The listeners are independent, and any of them may return early without affecting the
        // others. Their order here is the order in which they are added to the bus.
        MinecraftForge.EVENT_BUS.addListener(this::cube);
        MinecraftForge.EVENT_BUS.addListener(this::blood);
        MinecraftForge.EVENT_BUS.addListener(this::summon_whiter);
        MinecraftForge.EVENT_BUS.addListener(this::chest_3);
        MinecraftForge.EVENT_BUS.addListener(this::chest_1_bat);
        MinecraftForge.EVENT_BUS.addListener(this::chest_3_sickle);
        MinecraftForge.EVENT_BUS.addListener(this::chest_3_stone);


    }
    /**
     * Frame recipe: the clicked container must hold five specific items in slots 0 to 4, with at
     * least eight in slot 4. The twelve corner blocks around it must form the column pattern
     * checked below. The result is one InIt.THESTONE item entity at the player.
     */
    private void chest_3_stone(PlayerInteractEvent.RightClickBlock event) {
        // RightClickBlock fires separately for each hand, and this guard keeps the recipe from
        // being evaluated a second time for the off hand in the same click.
        if (event.getHand() != InteractionHand.MAIN_HAND) return;
        if (event.getEntity() != null) {
            Player player = event.getEntity();
            // Every later block read and spawn goes through this same m_9236_() object, and
            // nothing past this line runs while its f_46443_ flag is true.
            if (player.m_9236_().f_46443_) return;
            // Only a main-hand stack that tests true under m_150930_ against InIt.KILLBOOK.get()
            // opens the recipe; any other held item leaves the handler with no effect.
            if (player.m_6844_(EquipmentSlot.MAINHAND).m_150930_(InIt.KILLBOOK.get())) {
                // m_6144_() must also be true. None of the handlers cancels the event, so the
                // block's own right-click handling still follows whether or not a recipe fires.
                if (player.m_6144_()) {
                    // The four side positions lie three blocks from the click along +X, +Z, -X and
                    // -Z at the same height. For a click at (10, 64, 20) they are y=(13,64,20),
                    // b=(10,64,23), z=(7,64,20) and x=(10,64,17).
                    BlockPos y = new BlockPos(event.getPos().m_123341_() + 3, event.getPos().m_123342_(), event.getPos().m_123343_());
                    BlockPos b = new BlockPos(event.getPos().m_123341_(), event.getPos().m_123342_(), event.getPos().m_123343_() + 3);
                    BlockPos z = new BlockPos(event.getPos().m_123341_() - 3, event.getPos().m_123342_(), event.getPos().m_123343_());
                    BlockPos x = new BlockPos(event.getPos().m_123341_(), event.getPos().m_123342_(), event.getPos().m_123343_() - 3);
                    BlockEntity shang = player.m_9236_().m_7702_(y);
                    BlockEntity xia = player.m_9236_().m_7702_(b);
                    BlockEntity zuo = player.m_9236_().m_7702_(z);
                    BlockEntity you = player.m_9236_().m_7702_(x);
                    // barrel is simply the block entity at the clicked position itself. Its block
                    // type is never checked, and only its item-handler capability is used further
                    // down.
                    BlockEntity barrel = player.m_9236_().m_7702_(new BlockPos(event.getPos().m_123341_(), event.getPos().m_123342_(), event.getPos().m_123343_()));


                    // Layer 0 of the frame uses the four diagonal offsets (+3,-3), (+3,+3),
                    // (-3,+3) and (-3,-3) in X and Z at the clicked height. For a click at
                    // (10,64,20) these are zx=(13,64,17), zs=(13,64,23), ys=(7,64,23) and
                    // yx=(7,64,17). Each helper BlockPos is just event.getPos() again.
                    BlockPos zuo_xia = event.getPos();
                    BlockState zx = player.m_9236_().m_8055_(new BlockPos(zuo_xia.m_123341_() + 3, zuo_xia.m_123342_(), zuo_xia.m_123343_() - 3));
                    BlockPos zuo_shang = event.getPos();
                    BlockState zs = player.m_9236_().m_8055_(new BlockPos(zuo_shang.m_123341_() + 3, zuo_shang.m_123342_(), zuo_shang.m_123343_() + 3));
                    BlockPos you_shang = event.getPos();
                    BlockState ys = player.m_9236_().m_8055_(new BlockPos(you_shang.m_123341_() - 3, you_shang.m_123342_(), you_shang.m_123343_() + 3));
                    BlockPos you_xia = event.getPos();
                    BlockState yx = player.m_9236_().m_8055_(new BlockPos(you_xia.m_123341_() - 3, you_xia.m_123342_(), you_xia.m_123343_() - 3));


                    // Layer 1 reads the same four corners one block higher, so zx2 for the click
                    // above is (13,65,17).
                    BlockPos zuo_xia2 = event.getPos();
                    BlockState zx2 = player.m_9236_().m_8055_(new BlockPos(zuo_xia2.m_123341_() + 3, zuo_xia2.m_123342_() + 1, zuo_xia2.m_123343_() - 3));
                    BlockPos zuo_shang2 = event.getPos();
                    BlockState zs2 = player.m_9236_().m_8055_(new BlockPos(zuo_shang2.m_123341_() + 3, zuo_shang2.m_123342_()+ 1, zuo_shang2.m_123343_() + 3));
                    BlockPos you_shang2 = event.getPos();
                    BlockState ys2 = player.m_9236_().m_8055_(new BlockPos(you_shang2.m_123341_() - 3, you_shang2.m_123342_()+ 1, you_shang2.m_123343_() + 3));
                    BlockPos you_xia2 = event.getPos();
                    BlockState yx2 = player.m_9236_().m_8055_(new BlockPos(you_xia2.m_123341_() - 3, you_xia2.m_123342_()+ 1, you_xia2.m_123343_() - 3));


                    // Layer 2 reads the corners two blocks up, e.g. zx3=(13,66,17). Together the
                    // three layers describe four three-block columns standing diagonally around
                    // the clicked block.
                    BlockPos zuo_xia3 = event.getPos();
                    BlockState zx3 = player.m_9236_().m_8055_(new BlockPos(zuo_xia3.m_123341_() + 3, zuo_xia3.m_123342_() + 2, zuo_xia3.m_123343_() - 3));
                    BlockPos zuo_shang3 = event.getPos();
                    BlockState zs3 = player.m_9236_().m_8055_(new BlockPos(zuo_shang3.m_123341_() + 3, zuo_shang3.m_123342_()+ 2, zuo_shang3.m_123343_() + 3));
                    BlockPos you_shang3 = event.getPos();
                    BlockState ys3 = player.m_9236_().m_8055_(new BlockPos(you_shang3.m_123341_() - 3, you_shang3.m_123342_()+ 2, you_shang3.m_123343_() + 3));
                    BlockPos you_xia3 = event.getPos();
                    BlockState yx3 = player.m_9236_().m_8055_(new BlockPos(you_xia3.m_123341_() - 3, you_xia3.m_123342_()+ 2, you_xia3.m_123343_() - 3));


                    // The top of each column must test true under m_60713_ against
                    // Blocks.f_50312_. The first corner that fails ends the handler before any
                    // container is touched.
                    if (!zx3.m_60713_(Blocks.f_50312_)) return;
                    if (!zs3.m_60713_(Blocks.f_50312_)) return;
                    if (!ys3.m_60713_(Blocks.f_50312_)) return;
                    if (!yx3.m_60713_(Blocks.f_50312_)) return;

                    // The middle and bottom blocks of every column must both match
                    // Blocks.f_50080_. All twelve states were already read above, and these checks
                    // only decide whether to continue.
                    if (!zx2.m_60713_(Blocks.f_50080_)) return;
                    if (!zs2.m_60713_(Blocks.f_50080_)) return;
                    if (!ys2.m_60713_(Blocks.f_50080_)) return;
                    if (!yx2.m_60713_(Blocks.f_50080_)) return;

                    if (!zx.m_60713_(Blocks.f_50080_)) return;
                    if (!zs.m_60713_(Blocks.f_50080_)) return;
                    if (!ys.m_60713_(Blocks.f_50080_)) return;
                    if (!yx.m_60713_(Blocks.f_50080_)) return;
                    // A clicked block with no block entity ends the recipe here. This check comes
                    // after the frame checks, so a correct frame around a plain block still does
                    // nothing.
                    if (barrel == null) return;
                    // A null side asks for the item handler without naming a face. ifPresent skips
                    // the lambda when the block entity offers no handler, so such a block silently
                    // yields nothing.
                    barrel.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(cap -> {
                        IItemHandler handler = (IItemHandler) cap;
                        // The slots are only inspected when the handler also implements
                        // IItemHandlerModifiable; any other handler leaves the lambda without
                        // change.
                        if (handler instanceof IItemHandlerModifiable) {
                            // Slots 0 to 4 are read by fixed index. Each slot expects one
                            // particular item, so the right items placed in different slots do not
                            // match.
                            ItemStack t = handler.getStackInSlot(0);
                            ItemStack t1 = handler.getStackInSlot(1);
                            ItemStack t2 = handler.getStackInSlot(2);
                            ItemStack t3 = handler.getStackInSlot(3);
                            ItemStack t4 = handler.getStackInSlot(4);
                            // If m_41619_() is true for any of the five stacks, the lambda returns
                            // before the item comparisons, so all five slots must pass before any
                            // item is compared.
                            if (t.m_41619_()) return;
                            if (t1.m_41619_()) return;
                            if (t2.m_41619_()) return;
                            if (t3.m_41619_()) return;
                            if (t4.m_41619_()) return;
                            // All five must match at once: slot 0 InIt.ECTOPLASMCUBE, 1
                            // InIt.ZOMBIEEYE, 2 InIt.YOURBLOOD, 3 Items.f_42690_ and 4
                            // Items.f_41905_. chest_3 and chest_3_sickle expect InIt.BLOODCUBE in
                            // slot 0, so none of the three frame recipes match the same slot 0.
                            if (t.m_150930_(InIt.ECTOPLASMCUBE.get())&&t1.m_150930_(InIt.ZOMBIEEYE.get())&&t2.m_150930_(InIt.YOURBLOOD.get())&&t3.m_150930_(Items.f_42690_)&&t4.m_150930_(Items.f_41905_)) {
                                // The slot-4 guard needs m_41613_() above 7, which lines up with
                                // the 8 that slot 4 passes to m_41774_ below. A value of 8 passes
                                // and 7 fails, and on failure no m_41774_ call is made on any
                                // slot.
                                if (t4.m_41613_() > 7) {
                                    // Slots 0 to 3 each get m_41774_(1) and slot 4 gets
                                    // m_41774_(8). All these calls come before the item entity is
                                    // created.
                                    t.m_41774_(1);
                                    t1.m_41774_(1);
                                    t2.m_41774_(1);
                                    t3.m_41774_(1);
                                    t4.m_41774_(8);
                                    // The result is a new ItemEntity holding one InIt.THESTONE.
                                    // The constructor takes m_9236_() as its level and the
                                    // player's m_20185_, m_20186_ and m_20189_ as coordinates, so
                                    // the item appears at the player rather than at the container.
                                    ItemEntity itemEntity = new ItemEntity(player.m_9236_(), player.m_20185_(), player.m_20186_(), player.m_20189_(), new ItemStack(InIt.THESTONE.get()));

                                    // In the three frame recipes, this m_7967_ call sits outside
                                    // the ServerPlayer branch. In chest_1_bat, blood and cube, the
                                    // matching call sits inside that branch.
                                    player.m_9236_().m_7967_(itemEntity);

                                    // Two calls to m_6263_ follow, passing null first, then the
                                    // player's coordinates, SoundEvents.f_11736_ or f_11738_,
                                    // SoundSource.NEUTRAL, and 1.5F twice.
                                    player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11736_, SoundSource.NEUTRAL, 1.5F, 1.5F);
                                    player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11738_, SoundSource.NEUTRAL, 1.5F, 1.5F);
                                    // The m_8767_ call is made on the ServerPlayer's m_9236_(), so
                                    // for other Player types only this call is skipped. It
                                    // receives TYPES.BLOOD.get(), the player's coordinates, then
                                    // 64, 2, 2, 2 and 0.
                                    if (player instanceof ServerPlayer serverPlayer) {
                                        serverPlayer.m_9236_().m_8767_(TYPES.BLOOD.get(), serverPlayer.m_20185_(), serverPlayer.m_20186_(), serverPlayer.m_20189_(), 64, 2, 2, 2, 0);
                                    }


                                }



                            }

                        }
                    });

                }
            }
        }
    }
    /**
     * Frame recipe with the same twelve-corner rule and centre-container reading as chest_3_stone
     * but a different five-slot pattern. It yields one InIt.SICKLE and passes TYPES.AIM to the
     * particle call.
     */
    private void chest_3_sickle(PlayerInteractEvent.RightClickBlock event) {
        if (event.getHand() != InteractionHand.MAIN_HAND) return;
        if (event.getEntity() != null) {
            Player player = event.getEntity();
            // These are the same early exits as the other handlers: main hand only, f_46443_
            // false, KILLBOOK held and m_6144_() true.
            if (player.m_9236_().f_46443_) return;
            if (player.m_6844_(EquipmentSlot.MAINHAND).m_150930_(InIt.KILLBOOK.get())) {
                if (player.m_6144_()) {
                    // Side positions and block entities are computed exactly as in chest_3_stone.
                    // The recipe check further down reads only barrel.
                    BlockPos y = new BlockPos(event.getPos().m_123341_() + 3, event.getPos().m_123342_(), event.getPos().m_123343_());
                    BlockPos b = new BlockPos(event.getPos().m_123341_(), event.getPos().m_123342_(), event.getPos().m_123343_() + 3);
                    BlockPos z = new BlockPos(event.getPos().m_123341_() - 3, event.getPos().m_123342_(), event.getPos().m_123343_());
                    BlockPos x = new BlockPos(event.getPos().m_123341_(), event.getPos().m_123342_(), event.getPos().m_123343_() - 3);
                    BlockEntity shang = player.m_9236_().m_7702_(y);
                    BlockEntity xia = player.m_9236_().m_7702_(b);
                    BlockEntity zuo = player.m_9236_().m_7702_(z);
                    BlockEntity you = player.m_9236_().m_7702_(x);
                    BlockEntity barrel = player.m_9236_().m_7702_(new BlockPos(event.getPos().m_123341_(), event.getPos().m_123342_(), event.getPos().m_123343_()));


                    // The corner frame is again taken at (±3, ±3) in X and Z, with layers at
                    // heights +0, +1 and +2 from the click.
                    BlockPos zuo_xia = event.getPos();
                    BlockState zx = player.m_9236_().m_8055_(new BlockPos(zuo_xia.m_123341_() + 3, zuo_xia.m_123342_(), zuo_xia.m_123343_() - 3));
                    BlockPos zuo_shang = event.getPos();
                    BlockState zs = player.m_9236_().m_8055_(new BlockPos(zuo_shang.m_123341_() + 3, zuo_shang.m_123342_(), zuo_shang.m_123343_() + 3));
                    BlockPos you_shang = event.getPos();
                    BlockState ys = player.m_9236_().m_8055_(new BlockPos(you_shang.m_123341_() - 3, you_shang.m_123342_(), you_shang.m_123343_() + 3));
                    BlockPos you_xia = event.getPos();
                    BlockState yx = player.m_9236_().m_8055_(new BlockPos(you_xia.m_123341_() - 3, you_xia.m_123342_(), you_xia.m_123343_() - 3));


                    BlockPos zuo_xia2 = event.getPos();
                    BlockState zx2 = player.m_9236_().m_8055_(new BlockPos(zuo_xia2.m_123341_() + 3, zuo_xia2.m_123342_() + 1, zuo_xia2.m_123343_() - 3));
                    BlockPos zuo_shang2 = event.getPos();
                    BlockState zs2 = player.m_9236_().m_8055_(new BlockPos(zuo_shang2.m_123341_() + 3, zuo_shang2.m_123342_()+ 1, zuo_shang2.m_123343_() + 3));
                    BlockPos you_shang2 = event.getPos();
                    BlockState ys2 = player.m_9236_().m_8055_(new BlockPos(you_shang2.m_123341_() - 3, you_shang2.m_123342_()+ 1, you_shang2.m_123343_() + 3));
                    BlockPos you_xia2 = event.getPos();
                    BlockState yx2 = player.m_9236_().m_8055_(new BlockPos(you_xia2.m_123341_() - 3, you_xia2.m_123342_()+ 1, you_xia2.m_123343_() - 3));


                    BlockPos zuo_xia3 = event.getPos();
                    BlockState zx3 = player.m_9236_().m_8055_(new BlockPos(zuo_xia3.m_123341_() + 3, zuo_xia3.m_123342_() + 2, zuo_xia3.m_123343_() - 3));
                    BlockPos zuo_shang3 = event.getPos();
                    BlockState zs3 = player.m_9236_().m_8055_(new BlockPos(zuo_shang3.m_123341_() + 3, zuo_shang3.m_123342_()+ 2, zuo_shang3.m_123343_() + 3));
                    BlockPos you_shang3 = event.getPos();
                    BlockState ys3 = player.m_9236_().m_8055_(new BlockPos(you_shang3.m_123341_() - 3, you_shang3.m_123342_()+ 2, you_shang3.m_123343_() + 3));
                    BlockPos you_xia3 = event.getPos();
                    BlockState yx3 = player.m_9236_().m_8055_(new BlockPos(you_xia3.m_123341_() - 3, you_xia3.m_123342_()+ 2, you_xia3.m_123343_() - 3));


                    // Frame rule: the three top corners from layer 2 and the fourth must match
                    // Blocks.f_50312_, and the eight blocks of layers 0 and 1 must match
                    // Blocks.f_50080_. Any mismatch returns before the container is read.
                    if (!zx3.m_60713_(Blocks.f_50312_)) return;
                    if (!zs3.m_60713_(Blocks.f_50312_)) return;
                    if (!ys3.m_60713_(Blocks.f_50312_)) return;
                    if (!yx3.m_60713_(Blocks.f_50312_)) return;

                    if (!zx2.m_60713_(Blocks.f_50080_)) return;
                    if (!zs2.m_60713_(Blocks.f_50080_)) return;
                    if (!ys2.m_60713_(Blocks.f_50080_)) return;
                    if (!yx2.m_60713_(Blocks.f_50080_)) return;

                    if (!zx.m_60713_(Blocks.f_50080_)) return;
                    if (!zs.m_60713_(Blocks.f_50080_)) return;
                    if (!ys.m_60713_(Blocks.f_50080_)) return;
                    if (!yx.m_60713_(Blocks.f_50080_)) return;
                    // With no block entity at the click there is no container to read, so nothing
                    // further runs.
                    if (barrel == null) return;
                    // The capability lookup and IItemHandlerModifiable check work the same way as
                    // in chest_3_stone.
                    barrel.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(cap -> {
                        IItemHandler handler = (IItemHandler) cap;
                        if (handler instanceof IItemHandlerModifiable) {
                            ItemStack t = handler.getStackInSlot(0);
                            ItemStack t1 = handler.getStackInSlot(1);
                            ItemStack t2 = handler.getStackInSlot(2);
                            ItemStack t3 = handler.getStackInSlot(3);
                            ItemStack t4 = handler.getStackInSlot(4);
                            // Every slot from 0 to 4 must have m_41619_() false before the items
                            // are compared.
                            if (t.m_41619_()) return;
                            if (t1.m_41619_()) return;
                            if (t2.m_41619_()) return;
                            if (t3.m_41619_()) return;
                            if (t4.m_41619_()) return;
                            // Slot pattern: 0 InIt.BLOODCUBE, 1 InIt.TOOTH, 2 InIt.YOURBLOOD, 3
                            // Items.f_42397_ and 4 Items.f_42500_. InIt.BLOODCUBE is what cube
                            // spawns and InIt.TOOTH is what chest_1_bat spawns. chest_3 also wants
                            // BLOODCUBE in slot 0 but BLOODHEAD in slot 1, so both recipes cannot
                            // match the same contents.
                            if (t.m_150930_(InIt.BLOODCUBE.get())&&t1.m_150930_(InIt.TOOTH.get())&&t2.m_150930_(InIt.YOURBLOOD.get())&&t3.m_150930_(Items.f_42397_)&&t4.m_150930_(Items.f_42500_)) {
                                // Slot 4 must report m_41613_() above 1, in line with the 2 it
                                // later passes to m_41774_. A count of 2 passes and 1 blocks the
                                // whole recipe.
                                if (t4.m_41613_() > 1) {
                                    // Slots 0 to 3 get m_41774_(1) and slot 4 gets m_41774_(2).
                                    t.m_41774_(1);
                                    t1.m_41774_(1);
                                    t2.m_41774_(1);
                                    t3.m_41774_(1);
                                    t4.m_41774_(2);
                                    // One InIt.SICKLE is placed at the player's coordinates on the
                                    // same level object.
                                    ItemEntity itemEntity = new ItemEntity(player.m_9236_(), player.m_20185_(), player.m_20186_(), player.m_20189_(), new ItemStack(InIt.SICKLE.get()));

                                    // As in the other frame recipes, m_7967_ is called for every
                                    // player type.
                                    player.m_9236_().m_7967_(itemEntity);

                                    // The same pair of m_6263_ calls as in chest_3_stone, with
                                    // identical arguments.
                                    player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11736_, SoundSource.NEUTRAL, 1.5F, 1.5F);
                                    player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11738_, SoundSource.NEUTRAL, 1.5F, 1.5F);
                                    if (player instanceof ServerPlayer serverPlayer) {
                                        // This recipe passes TYPES.AIM instead of TYPES.BLOOD,
                                        // still with a count argument of 64.
                                        serverPlayer.m_9236_().m_8767_(TYPES.AIM.get(), serverPlayer.m_20185_(), serverPlayer.m_20186_(), serverPlayer.m_20189_(), 64, 2, 2, 2, 0);
                                    }


                                }



                            }

                        }
                    });

                }
            }
        }
    }
    /**
     * Four-side recipe with no corner frame. Slot 0 of each side container must hold
     * InIt.KILLBLOOD whose m_41783_() result has an entry under "entity.minecraft.bat". Slot 0 of
     * the clicked container must hold Items.f_42500_. The result is one InIt.TOOTH.
     */
    private void chest_1_bat(PlayerInteractEvent.RightClickBlock event) {
        if (event.getHand() != InteractionHand.MAIN_HAND) return;
        if (event.getEntity() != null) {
            Player player = event.getEntity();
            if (player.m_9236_().f_46443_) return;
            if (player.m_6844_(EquipmentSlot.MAINHAND).m_150930_(InIt.KILLBOOK.get())) {
                if (player.m_6144_()) {

                    // The side positions are three blocks out on +X, +Z, -X and -Z, as in the
                    // other handlers. Here all four side block entities take part in the recipe.
                    BlockPos y = new BlockPos(event.getPos().m_123341_() + 3, event.getPos().m_123342_(), event.getPos().m_123343_());
                    BlockPos b = new BlockPos(event.getPos().m_123341_(), event.getPos().m_123342_(), event.getPos().m_123343_() + 3);
                    BlockPos z = new BlockPos(event.getPos().m_123341_() - 3, event.getPos().m_123342_(), event.getPos().m_123343_());
                    BlockPos x = new BlockPos(event.getPos().m_123341_(), event.getPos().m_123342_(), event.getPos().m_123343_() - 3);
                    BlockEntity shang = player.m_9236_().m_7702_(y);
                    BlockEntity xia = player.m_9236_().m_7702_(b);
                    BlockEntity zuo = player.m_9236_().m_7702_(z);
                    BlockEntity you = player.m_9236_().m_7702_(x);
                    BlockEntity barrel = player.m_9236_().m_7702_(new BlockPos(event.getPos().m_123341_(), event.getPos().m_123342_(), event.getPos().m_123343_()));
                    // Unlike the frame recipes, all five block entities are required here. A
                    // missing one ends the handler before any capability is requested.
                    if (shang == null) return;
                    if (xia == null) return;
                    if (zuo == null) return;
                    if (you == null) return;
                    if (barrel == null) return;

                    // The checks are nested lambdas: each container is only looked at from inside
                    // the previous container's ifPresent. The first missing capability or mismatch
                    // therefore stops the chain before any m_41774_ call. The stacks t to t3 stay
                    // captured for the innermost lambda, which acts on all of them.
                    shang.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(cap -> {
                        IItemHandler handler = (IItemHandler) cap;
                        if (handler instanceof IItemHandlerModifiable) {
                            ItemStack t = handler.getStackInSlot(0);
                            if (t.m_41619_()) return;
                            if (t.m_150930_(InIt.KILLBLOOD.get())) {
                                // A KILLBLOOD stack whose m_41783_() is null, or where m_128423_
                                // returns null for that key, ends the chain. The value stored
                                // under the key is never inspected.
                                if (t.m_41783_() == null || t.m_41783_().m_128423_("entity.minecraft.bat") == null) return;
                                xia.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(cap1 -> {
                                    IItemHandler handler1 = (IItemHandler) cap1;
                                    if (handler1 instanceof IItemHandlerModifiable) {
                                        ItemStack t1 = handler1.getStackInSlot(0);
                                        if (t1.m_41619_()) return;
                                        if (t1.m_150930_(InIt.KILLBLOOD.get())) {
                                            // The +Z container's slot 0 gets the same KILLBLOOD
                                            // and key test.
                                            if (t1.m_41783_() == null || t1.m_41783_().m_128423_("entity.minecraft.bat") == null) return;
                                            zuo.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(cap2 -> {
                                                IItemHandler handler2 = (IItemHandler) cap2;
                                                if (handler2 instanceof IItemHandlerModifiable) {
                                                    ItemStack t2 = handler2.getStackInSlot(0);
                                                    if (t2.m_41619_()) return;
                                                    if (t2.m_150930_(InIt.KILLBLOOD.get())) {
                                                        // The -X container's slot 0 gets the same test.
                                                        if (t2.m_41783_() == null || t2.m_41783_().m_128423_("entity.minecraft.bat") == null) return;
                                                        you.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(cap3 -> {
                                                            IItemHandler handler3 = (IItemHandler) cap3;
                                                            if (handler3 instanceof IItemHandlerModifiable) {
                                                                ItemStack t3 = handler3.getStackInSlot(0);
                                                                if (t3.m_41619_()) return;
                                                                if (t3.m_150930_(InIt.KILLBLOOD.get())) {
                                                                    // The -Z container's slot 0 is the last side
                                                                    // checked; once it passes, only the centre container
                                                                    // remains.
                                                                    if (t3.m_41783_() == null || t3.m_41783_().m_128423_("entity.minecraft.bat") == null) return;
                                                                    barrel.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(cap4 -> {
                                                                        IItemHandler handler4 = (IItemHandler) cap4;
                                                                        if (handler4 instanceof IItemHandlerModifiable) {
                                                                            ItemStack t4 = handler4.getStackInSlot(0);
                                                                            if (t4.m_41619_()) return;
                                                                            // The centre's slot 0 needs Items.f_42500_ with no
                                                                            // count guard, since only 1 is passed to m_41774_
                                                                            // for it.
                                                                            if (t4.m_150930_(Items.f_42500_)) {
                                                                                // m_41774_(1) is called on all five matched stacks:
                                                                                // the centre's first, then the four sides in the
                                                                                // order +X, +Z, -X, -Z.
                                                                                t4.m_41774_(1);
                                                                                t.m_41774_(1);
                                                                                t1.m_41774_(1);
                                                                                t2.m_41774_(1);
                                                                                t3.m_41774_(1);
                                                                                // The TOOTH item entity is built at the player's
                                                                                // coordinates on m_9236_().
                                                                                ItemEntity itemEntity = new ItemEntity(player.m_9236_(), player.m_20185_(), player.m_20186_(), player.m_20189_(), new ItemStack(InIt.TOOTH.get()));
                                                                                // Both the m_8767_ call (count argument 128) and the
                                                                                // m_7967_ call for the TOOTH sit inside this
                                                                                // ServerPlayer branch. The m_41774_ calls above run
                                                                                // regardless of the player type.
                                                                                if (player instanceof ServerPlayer serverPlayer) {
                                                                                    serverPlayer.m_9236_().m_8767_(TYPES.BLOOD.get(), serverPlayer.m_20185_(), serverPlayer.m_20186_(), serverPlayer.m_20189_(), 128, 2, 2, 2, 0);
                                                                                    player.m_9236_().m_7967_(itemEntity);
                                                                                }

                                                                            }
                                                                        }
                                                                    });
                                                                }
                                                            }
                                                        });
                                                    }
                                                }
                                            });
                                        }
                                    }
                                });


                            }
                        }
                    });


                }
            }
        }
    }
    /**
     * Frame recipe reading three slots of the clicked container: InIt.BLOODCUBE, InIt.BLOODHEAD
     * and InIt.YOURBLOOD. It yields InIt.SUPERBLOODHEAD and applies Effects.CURSE to the player.
     */
    private void chest_3(PlayerInteractEvent.RightClickBlock event) {
        if (event.getHand() != InteractionHand.MAIN_HAND) return;
        if (event.getEntity() != null) {
            Player player = event.getEntity();
            if (player.m_9236_().f_46443_) return;
            if (player.m_6844_(EquipmentSlot.MAINHAND).m_150930_(InIt.KILLBOOK.get())) {
                if (player.m_6144_()) {
                    // The side positions are computed as in the other handlers. Here only the
                    // m_7702_ result for the clicked position is kept.
                    BlockPos y = new BlockPos(event.getPos().m_123341_() + 3, event.getPos().m_123342_(), event.getPos().m_123343_());
                    BlockPos b = new BlockPos(event.getPos().m_123341_(), event.getPos().m_123342_(), event.getPos().m_123343_() + 3);
                    BlockPos z = new BlockPos(event.getPos().m_123341_() - 3, event.getPos().m_123342_(), event.getPos().m_123343_());
                    BlockPos x = new BlockPos(event.getPos().m_123341_(), event.getPos().m_123342_(), event.getPos().m_123343_() - 3);
                    player.m_9236_().m_7702_(y);
                    player.m_9236_().m_7702_(b);
                    player.m_9236_().m_7702_(z);
                    player.m_9236_().m_7702_(x);

                    BlockEntity barrel = player.m_9236_().m_7702_(new BlockPos(event.getPos().m_123341_(), event.getPos().m_123342_(), event.getPos().m_123343_()));


                    // The same corner frame as chest_3_stone, starting with layer 0 at the clicked
                    // height.
                    BlockPos zuo_xia = event.getPos();
                    BlockState zx = player.m_9236_().m_8055_(new BlockPos(zuo_xia.m_123341_() + 3, zuo_xia.m_123342_(), zuo_xia.m_123343_() - 3));
                    BlockPos zuo_shang = event.getPos();
                    BlockState zs = player.m_9236_().m_8055_(new BlockPos(zuo_shang.m_123341_() + 3, zuo_shang.m_123342_(), zuo_shang.m_123343_() + 3));
                    BlockPos you_shang = event.getPos();
                    BlockState ys = player.m_9236_().m_8055_(new BlockPos(you_shang.m_123341_() - 3, you_shang.m_123342_(), you_shang.m_123343_() + 3));
                    BlockPos you_xia = event.getPos();
                    BlockState yx = player.m_9236_().m_8055_(new BlockPos(you_xia.m_123341_() - 3, you_xia.m_123342_(), you_xia.m_123343_() - 3));


                    // The same corners one block up form layer 1.
                    BlockPos zuo_xia2 = event.getPos();
                    BlockState zx2 = player.m_9236_().m_8055_(new BlockPos(zuo_xia2.m_123341_() + 3, zuo_xia2.m_123342_() + 1, zuo_xia2.m_123343_() - 3));
                    BlockPos zuo_shang2 = event.getPos();
                    BlockState zs2 = player.m_9236_().m_8055_(new BlockPos(zuo_shang2.m_123341_() + 3, zuo_shang2.m_123342_()+ 1, zuo_shang2.m_123343_() + 3));
                    BlockPos you_shang2 = event.getPos();
                    BlockState ys2 = player.m_9236_().m_8055_(new BlockPos(you_shang2.m_123341_() - 3, you_shang2.m_123342_()+ 1, you_shang2.m_123343_() + 3));
                    BlockPos you_xia2 = event.getPos();
                    BlockState yx2 = player.m_9236_().m_8055_(new BlockPos(you_xia2.m_123341_() - 3, you_xia2.m_123342_()+ 1, you_xia2.m_123343_() - 3));


                    // The same corners two blocks up form layer 2.
                    BlockPos zuo_xia3 = event.getPos();
                    BlockState zx3 = player.m_9236_().m_8055_(new BlockPos(zuo_xia3.m_123341_() + 3, zuo_xia3.m_123342_() + 2, zuo_xia3.m_123343_() - 3));
                    BlockPos zuo_shang3 = event.getPos();
                    BlockState zs3 = player.m_9236_().m_8055_(new BlockPos(zuo_shang3.m_123341_() + 3, zuo_shang3.m_123342_()+ 2, zuo_shang3.m_123343_() + 3));
                    BlockPos you_shang3 = event.getPos();
                    BlockState ys3 = player.m_9236_().m_8055_(new BlockPos(you_shang3.m_123341_() - 3, you_shang3.m_123342_()+ 2, you_shang3.m_123343_() + 3));
                    BlockPos you_xia3 = event.getPos();
                    BlockState yx3 = player.m_9236_().m_8055_(new BlockPos(you_xia3.m_123341_() - 3, you_xia3.m_123342_()+ 2, you_xia3.m_123343_() - 3));


                    // This is the same twelve-block rule as chest_3_stone and chest_3_sickle, so
                    // one built frame serves all three recipes. Only the clicked container's slot
                    // contents decide which one acts.
                    if (!zx3.m_60713_(Blocks.f_50312_)) return;
                    if (!zs3.m_60713_(Blocks.f_50312_)) return;
                    if (!ys3.m_60713_(Blocks.f_50312_)) return;
                    if (!yx3.m_60713_(Blocks.f_50312_)) return;

                    if (!zx2.m_60713_(Blocks.f_50080_)) return;
                    if (!zs2.m_60713_(Blocks.f_50080_)) return;
                    if (!ys2.m_60713_(Blocks.f_50080_)) return;
                    if (!yx2.m_60713_(Blocks.f_50080_)) return;

                    if (!zx.m_60713_(Blocks.f_50080_)) return;
                    if (!zs.m_60713_(Blocks.f_50080_)) return;
                    if (!ys.m_60713_(Blocks.f_50080_)) return;
                    if (!yx.m_60713_(Blocks.f_50080_)) return;
                    // A missing block entity at the click ends the handler after the frame has
                    // passed.
                    if (barrel == null) return;
                    barrel.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(cap -> {
                        IItemHandler handler = (IItemHandler) cap;
                        if (handler instanceof IItemHandlerModifiable) {
                            // Only slots 0 to 2 are read here. Whatever sits in slot 3 or higher
                            // has no influence on this recipe.
                            ItemStack t = handler.getStackInSlot(0);
                            ItemStack t1 = handler.getStackInSlot(1);
                            ItemStack t2 = handler.getStackInSlot(2);
                            if (t.m_41619_()) return;
                            if (t1.m_41619_()) return;
                            if (t2.m_41619_()) return;


                            // The exact items must be in slots 0, 1 and 2. No count guard applies
                            // because each slot only passes 1 to m_41774_.
                            if (t.m_150930_(InIt.BLOODCUBE.get())&&t1.m_150930_(InIt.BLOODHEAD.get())&&t2.m_150930_(InIt.YOURBLOOD.get())) {
                                // m_41774_(1) is called on each of the three matched stacks before
                                // the result is built.
                                t.m_41774_(1);
                                t1.m_41774_(1);
                                t2.m_41774_(1);
                                // The result is one InIt.SUPERBLOODHEAD at the player's
                                // coordinates.
                                ItemEntity itemEntity = new ItemEntity(player.m_9236_(), player.m_20185_(), player.m_20186_(), player.m_20189_(), new ItemStack(InIt.SUPERBLOODHEAD.get()));

                                // m_7967_ is called for every player type, as in the other frame
                                // recipes.
                                player.m_9236_().m_7967_(itemEntity);

                                // The same two m_6263_ calls with SoundEvents.f_11736_ and
                                // f_11738_ as in chest_3_stone.
                                player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11736_, SoundSource.NEUTRAL, 1.5F, 1.5F);
                                player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11738_, SoundSource.NEUTRAL, 1.5F, 1.5F);
                                // The player also gets a MobEffectInstance of Effects.CURSE for
                                // 600 ticks at amplifier 2 (level III). This is the only recipe
                                // here that applies an effect to the player.
                                player.m_7292_(new MobEffectInstance(Effects.CURSE.get(), 600, 2));
                                if (player instanceof ServerPlayer serverPlayer) {
                                    // The count argument to m_8767_ here is 128, against 64 in the
                                    // other two frame recipes.
                                    serverPlayer.m_9236_().m_8767_(TYPES.BLOOD.get(), serverPlayer.m_20185_(), serverPlayer.m_20186_(), serverPlayer.m_20189_(), 128, 2, 2, 2, 0);
                                }

                            }

                        }
                    });

                }
            }
        }
    }


    /**
     * Four-side recipe that also needs the four layer-0 corners to match Blocks.f_50080_. Each
     * side container must hold InIt.YOURBLOOD in slot 0 and Items.f_41951_ in slot 1, and the
     * centre must hold InIt.ECTOPLASMCUBE in slot 0. The result is four WitherSkeleton entities at
     * the player.
     */
    private void summon_whiter(PlayerInteractEvent.RightClickBlock event) {
        if (event.getHand() != InteractionHand.MAIN_HAND) return;
        if (event.getEntity() != null) {
            Player player = event.getEntity();
            if (player.m_9236_().f_46443_) return;
            if (player.m_6844_(EquipmentSlot.MAINHAND).m_150930_(InIt.KILLBOOK.get())) {
                if (player.m_6144_()) {
                    // The four side positions are the same three-block offsets on ±X and ±Z used
                    // in the other handlers.
                    BlockPos y = new BlockPos(event.getPos().m_123341_() + 3, event.getPos().m_123342_(), event.getPos().m_123343_());
                    BlockPos b = new BlockPos(event.getPos().m_123341_(), event.getPos().m_123342_(), event.getPos().m_123343_() + 3);
                    BlockPos z = new BlockPos(event.getPos().m_123341_() - 3, event.getPos().m_123342_(), event.getPos().m_123343_());
                    BlockPos x = new BlockPos(event.getPos().m_123341_(), event.getPos().m_123342_(), event.getPos().m_123343_() - 3);
                    BlockEntity shang = player.m_9236_().m_7702_(y);
                    BlockEntity xia = player.m_9236_().m_7702_(b);
                    BlockEntity zuo = player.m_9236_().m_7702_(z);
                    BlockEntity you = player.m_9236_().m_7702_(x);
                    BlockEntity barrel = player.m_9236_().m_7702_(new BlockPos(event.getPos().m_123341_(), event.getPos().m_123342_(), event.getPos().m_123343_()));


                    // Only the bottom ring of corners is read; the upper layers that the frame
                    // recipes require play no part here.
                    BlockPos zuo_xia = event.getPos();
                    BlockState zx = player.m_9236_().m_8055_(new BlockPos(zuo_xia.m_123341_() + 3, zuo_xia.m_123342_(), zuo_xia.m_123343_() - 3));
                    BlockPos zuo_shang = event.getPos();
                    BlockState zs = player.m_9236_().m_8055_(new BlockPos(zuo_shang.m_123341_() + 3, zuo_shang.m_123342_(), zuo_shang.m_123343_() + 3));
                    BlockPos you_shang = event.getPos();
                    BlockState ys = player.m_9236_().m_8055_(new BlockPos(you_shang.m_123341_() - 3, you_shang.m_123342_(), you_shang.m_123343_() + 3));
                    BlockPos you_xia = event.getPos();
                    BlockState yx = player.m_9236_().m_8055_(new BlockPos(you_xia.m_123341_() - 3, you_xia.m_123342_(), you_xia.m_123343_() - 3));


                    // The corner checks come before the null checks on the block entities, so a
                    // missing corner ends the handler even when every container is in place.
                    if (!zx.m_60713_(Blocks.f_50080_)) return;
                    if (!zs.m_60713_(Blocks.f_50080_)) return;
                    if (!ys.m_60713_(Blocks.f_50080_)) return;
                    if (!yx.m_60713_(Blocks.f_50080_)) return;
                    // All five block entities must then exist before the capability chain starts.
                    if (shang == null) return;
                    if (xia == null) return;
                    if (zuo == null) return;
                    if (you == null) return;
                    if (barrel == null) return;

                    // Nested as in chest_1_bat, but each level reads two slots of one side
                    // container before opening the next.
                    shang.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(cap -> {
                        IItemHandler handler = (IItemHandler) cap;
                        if (handler instanceof IItemHandlerModifiable) {
                            ItemStack t1 = handler.getStackInSlot(0);
                            ItemStack t2 = handler.getStackInSlot(1);
                            // Both slots of this container must have m_41619_() false before
                            // either item is compared.
                            if (t1.m_41619_()) return;
                            if (t2.m_41619_()) return;
                            // shang, the +X container, must hold InIt.YOURBLOOD in slot 0 and
                            // Items.f_41951_ in slot 1.
                            if (t1.m_150930_(InIt.YOURBLOOD.get()) && t2.m_150930_(Items.f_41951_)) {
                                xia.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(cap1 -> {
                                    IItemHandler handler1 = (IItemHandler) cap1;
                                    if (handler1 instanceof IItemHandlerModifiable) {
                                        ItemStack t11 = handler1.getStackInSlot(0);
                                        ItemStack t21 = handler1.getStackInSlot(1);
                                        if (t11.m_41619_()) return;
                                        if (t21.m_41619_()) return;
                                        // xia, the +Z container, must hold the same two-slot
                                        // pattern.
                                        if (t11.m_150930_(InIt.YOURBLOOD.get()) && t21.m_150930_(Items.f_41951_)) {
                                            zuo.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(cap2 -> {
                                                IItemHandler handler2 = (IItemHandler) cap2;
                                                if (handler2 instanceof IItemHandlerModifiable) {
                                                    ItemStack t12 = handler2.getStackInSlot(0);
                                                    ItemStack t22 = handler2.getStackInSlot(1);
                                                    if (t12.m_41619_()) return;
                                                    if (t22.m_41619_()) return;
                                                    // zuo, the -X container, must also hold the same
                                                    // pattern.
                                                    if (t12.m_150930_(InIt.YOURBLOOD.get()) && t22.m_150930_(Items.f_41951_)) {
                                                        you.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(cap3 -> {
                                                            IItemHandler handler3 = (IItemHandler) cap3;
                                                            if (handler3 instanceof IItemHandlerModifiable) {
                                                                ItemStack t13 = handler3.getStackInSlot(0);
                                                                ItemStack t23 = handler3.getStackInSlot(1);
                                                                if (t13.m_41619_()) return;
                                                                if (t23.m_41619_()) return;
                                                                // you, the -Z container, is the last side checked.
                                                                // The stacks t1 through t23 from all four levels
                                                                // stay captured for the final step.
                                                                if (t13.m_150930_(InIt.YOURBLOOD.get()) && t23.m_150930_(Items.f_41951_)) {
                                                                    barrel.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(cap4 -> {
                                                                        IItemHandler handler4 = (IItemHandler) cap4;
                                                                        if (handler4 instanceof IItemHandlerModifiable) {
                                                                            ItemStack t5 = handler4.getStackInSlot(0);
                                                                            if (t5.m_41619_()) return;
                                                                            // The centre's slot 0 must hold InIt.ECTOPLASMCUBE.
                                                                            // chest_3_stone also expects ECTOPLASMCUBE in this
                                                                            // slot, and both recipes check the same layer-0
                                                                            // corners, so one click can meet both conditions
                                                                            // when both layouts are built.
                                                                            if (t5.m_150930_(InIt.ECTOPLASMCUBE.get())) {
                                                                                // m_41774_(1) is called on nine stacks: both slots
                                                                                // of each side container, then the centre's slot 0.
                                                                                t1.m_41774_(1);
                                                                                t2.m_41774_(1);
                                                                                t11.m_41774_(1);
                                                                                t21.m_41774_(1);
                                                                                t12.m_41774_(1);
                                                                                t22.m_41774_(1);
                                                                                t13.m_41774_(1);
                                                                                t23.m_41774_(1);
                                                                                t5.m_41774_(1);
                                                                                // Four WitherSkeleton instances of
                                                                                // EntityType.f_20497_ are created on m_9236_(),
                                                                                // which the constructor takes as their level.
                                                                                WitherSkeleton witherSkeleton = new WitherSkeleton(EntityType.f_20497_, player.m_9236_());
                                                                                WitherSkeleton witherSkeleton1 = new WitherSkeleton(EntityType.f_20497_, player.m_9236_());
                                                                                WitherSkeleton witherSkeleton2 = new WitherSkeleton(EntityType.f_20497_, player.m_9236_());
                                                                                WitherSkeleton witherSkeleton3 = new WitherSkeleton(EntityType.f_20497_, player.m_9236_());
                                                                                // Each skeleton gets the player's three coordinates
                                                                                // through m_6034_, so all four are placed at the
                                                                                // same point before being added.
                                                                                witherSkeleton.m_6034_(player.m_20185_(), player.m_20186_(), player.m_20189_());
                                                                                witherSkeleton1.m_6034_(player.m_20185_(), player.m_20186_(), player.m_20189_());
                                                                                witherSkeleton2.m_6034_(player.m_20185_(), player.m_20186_(), player.m_20189_());
                                                                                witherSkeleton3.m_6034_(player.m_20185_(), player.m_20186_(), player.m_20189_());
                                                                                // These m_7967_ calls sit outside the ServerPlayer
                                                                                // branch, so the skeletons are added for any player
                                                                                // type.
                                                                                player.m_9236_().m_7967_(witherSkeleton);
                                                                                player.m_9236_().m_7967_(witherSkeleton1);
                                                                                player.m_9236_().m_7967_(witherSkeleton2);
                                                                                player.m_9236_().m_7967_(witherSkeleton3);
                                                                                if (player instanceof ServerPlayer serverPlayer) {
                                                                                    // Only the m_8767_ call, with TYPES.BLOOD.get() and
                                                                                    // count argument 128, depends on the player being a
                                                                                    // ServerPlayer.
                                                                                    serverPlayer.m_9236_().m_8767_(TYPES.BLOOD.get(), serverPlayer.m_20185_(), serverPlayer.m_20186_(), serverPlayer.m_20189_(), 128, 2, 2, 2, 0);
                                                                                }

                                                                            }
                                                                        }
                                                                    });
                                                                }
                                                            }
                                                        });
                                                    }
                                                }
                                            });
                                        }
                                    }
                                });
                            }
                        }
                    });

                }
            }
        }
    }


    /**
     * Four-side recipe with no corner frame. Slot 0 of every side container must be
     * InIt.YOURBLOOD, and the centre must hold InIt.SLAYER in slot 0 and InIt.REDAMULET in slot 1.
     * The result is one InIt.BLOODAMULET.
     */
    private void blood(PlayerInteractEvent.RightClickBlock event) {
        if (event.getHand() != InteractionHand.MAIN_HAND) return;
        if (event.getEntity() != null) {
            Player player = event.getEntity();
            if (player.m_9236_().f_46443_) return;
            if (player.m_6844_(EquipmentSlot.MAINHAND).m_150930_(InIt.KILLBOOK.get())) {
                if (player.m_6144_()) {
                    // The side positions use the same three-block ±X and ±Z offsets as the other
                    // handlers.
                    BlockPos y = new BlockPos(event.getPos().m_123341_() + 3, event.getPos().m_123342_(), event.getPos().m_123343_());
                    BlockPos b = new BlockPos(event.getPos().m_123341_(), event.getPos().m_123342_(), event.getPos().m_123343_() + 3);
                    BlockPos z = new BlockPos(event.getPos().m_123341_() - 3, event.getPos().m_123342_(), event.getPos().m_123343_());
                    BlockPos x = new BlockPos(event.getPos().m_123341_(), event.getPos().m_123342_(), event.getPos().m_123343_() - 3);
                    BlockEntity shang = player.m_9236_().m_7702_(y);
                    BlockEntity xia = player.m_9236_().m_7702_(b);
                    BlockEntity zuo = player.m_9236_().m_7702_(z);
                    BlockEntity you = player.m_9236_().m_7702_(x);
                    BlockEntity barrel = player.m_9236_().m_7702_(new BlockPos(event.getPos().m_123341_(), event.getPos().m_123342_(), event.getPos().m_123343_()));
                    // All five block entities must exist; a missing side or centre ends the
                    // handler.
                    if (shang == null) return;
                    if (xia == null) return;
                    if (zuo == null) return;
                    if (you == null) return;
                    if (barrel == null) return;


                    // Nested capability chain as in chest_1_bat; each level checks one slot before
                    // opening the next container.
                    shang.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(cap -> {
                        IItemHandler handler = (IItemHandler) cap;
                        if (handler instanceof IItemHandlerModifiable) {
                            ItemStack t = handler.getStackInSlot(0);
                            if (t.m_41619_()) return;
                            // The +X container's slot 0 must be InIt.YOURBLOOD. summon_whiter
                            // wants the same item there but ECTOPLASMCUBE in the centre, so the
                            // centre contents separate the two recipes.
                            if (t.m_150930_(InIt.YOURBLOOD.get())) {
                                xia.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(cap1 -> {
                                    IItemHandler handler1 = (IItemHandler) cap1;
                                    if (handler1 instanceof IItemHandlerModifiable) {
                                        ItemStack t1 = handler1.getStackInSlot(0);
                                        if (t1.m_41619_()) return;
                                        // The +Z container's slot 0 must also be InIt.YOURBLOOD.
                                        if (t1.m_150930_(InIt.YOURBLOOD.get())) {
                                            zuo.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(cap2 -> {
                                                IItemHandler handler2 = (IItemHandler) cap2;
                                                if (handler2 instanceof IItemHandlerModifiable) {
                                                    ItemStack t2 = handler2.getStackInSlot(0);
                                                    if (t2.m_41619_()) return;
                                                    // The -X container's slot 0 must be InIt.YOURBLOOD
                                                    // as well.
                                                    if (t2.m_150930_(InIt.YOURBLOOD.get())) {
                                                        you.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(cap3 -> {
                                                            IItemHandler handler3 = (IItemHandler) cap3;
                                                            if (handler3 instanceof IItemHandlerModifiable) {
                                                                ItemStack t3 = handler3.getStackInSlot(0);
                                                                if (t3.m_41619_()) return;
                                                                // The -Z container's slot 0 is the last side check
                                                                // before the centre is read.
                                                                if (t3.m_150930_(InIt.YOURBLOOD.get())) {
                                                                    barrel.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(cap4 -> {
                                                                        IItemHandler handler4 = (IItemHandler) cap4;
                                                                        if (handler4 instanceof IItemHandlerModifiable) {
                                                                            ItemStack t4 = handler4.getStackInSlot(0);
                                                                            ItemStack t5 = handler4.getStackInSlot(1);
                                                                            // Both centre slots must have m_41619_() false
                                                                            // before their items are compared.
                                                                            if (t4.m_41619_()) return;
                                                                            if (t5.m_41619_()) return;
                                                                            // Centre slots 0 and 1 must hold InIt.SLAYER and
                                                                            // InIt.REDAMULET. No count guard applies because
                                                                            // each slot only passes 1 to m_41774_.
                                                                            if (t4.m_150930_(InIt.SLAYER.get()) && t5.m_150930_(InIt.REDAMULET.get())) {
                                                                                // m_41774_(1) is called on six stacks: centre slot
                                                                                // 0, the four sides, then centre slot 1.
                                                                                t4.m_41774_(1);
                                                                                t.m_41774_(1);
                                                                                t1.m_41774_(1);
                                                                                t2.m_41774_(1);
                                                                                t3.m_41774_(1);
                                                                                t5.m_41774_(1);
                                                                                // The BLOODAMULET item entity is built at the
                                                                                // player's coordinates.
                                                                                ItemEntity itemEntity = new ItemEntity(player.m_9236_(), player.m_20185_(), player.m_20186_(), player.m_20189_(), new ItemStack(InIt.BLOODAMULET.get()));
                                                                                // Both the m_8767_ call with count argument 128 and
                                                                                // the m_7967_ call for the BLOODAMULET sit inside
                                                                                // this ServerPlayer branch.
                                                                                if(player instanceof ServerPlayer serverPlayer){
                                                                                    serverPlayer.m_9236_().m_8767_(TYPES.BLOOD.get(), serverPlayer.m_20185_(), serverPlayer.m_20186_(), serverPlayer.m_20189_(), 128, 2, 2, 2, 0);
                                                                                    player.m_9236_().m_7967_(itemEntity);
                                                                                }

                                                                            }
                                                                        }
                                                                    });
                                                                }
                                                            }
                                                        });
                                                    }
                                                }
                                            });
                                        }
                                    }
                                });
                            }
                        }
                    });

                }
            }
        }
    }

    /**
     * Four-side recipe in which all five containers, the four sides and the centre alike, must
     * hold InIt.ECTOPLASMCUBE in slot 0 and InIt.YOURBLOOD in slot 1. It yields one
     * InIt.BLOODCUBE, the item that chest_3 and chest_3_sickle expect in slot 0.
     */
    private void cube(PlayerInteractEvent.RightClickBlock event) {
        if (event.getHand() != InteractionHand.MAIN_HAND) return;
        if (event.getEntity() != null) {
            Player player = event.getEntity();
            if (player.m_9236_().f_46443_) return;
            if (player.m_6844_(EquipmentSlot.MAINHAND).m_150930_(InIt.KILLBOOK.get())) {
                if (player.m_6144_()) {
                    // The side positions use the same three-block ±X and ±Z offsets as the other
                    // handlers.
                    BlockPos y = new BlockPos(event.getPos().m_123341_() + 3, event.getPos().m_123342_(), event.getPos().m_123343_());
                    BlockPos b = new BlockPos(event.getPos().m_123341_(), event.getPos().m_123342_(), event.getPos().m_123343_() + 3);
                    BlockPos z = new BlockPos(event.getPos().m_123341_() - 3, event.getPos().m_123342_(), event.getPos().m_123343_());
                    BlockPos x = new BlockPos(event.getPos().m_123341_(), event.getPos().m_123342_(), event.getPos().m_123343_() - 3);
                    BlockEntity shang = player.m_9236_().m_7702_(y);
                    BlockEntity xia = player.m_9236_().m_7702_(b);
                    BlockEntity zuo = player.m_9236_().m_7702_(z);
                    BlockEntity you = player.m_9236_().m_7702_(x);
                    BlockEntity barrel = player.m_9236_().m_7702_(new BlockPos(event.getPos().m_123341_(), event.getPos().m_123342_(), event.getPos().m_123343_()));
                    // Any of the five block entities missing ends the handler before a capability
                    // is requested.
                    if (shang == null) return;
                    if (xia == null) return;
                    if (zuo == null) return;
                    if (you == null) return;
                    if (barrel == null) return;


                    // The nested chain reads two slots per container; t1 to t10 are all kept for
                    // the innermost lambda.
                    shang.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(cap -> {
                        IItemHandler handler = (IItemHandler) cap;
                        if (handler instanceof IItemHandlerModifiable) {
                            ItemStack t1 = handler.getStackInSlot(0);
                            ItemStack t2 = handler.getStackInSlot(1);
                            if (t1.m_41619_()) return;
                            if (t2.m_41619_()) return;
                            // shang, the +X container, must hold ECTOPLASMCUBE in slot 0 and
                            // YOURBLOOD in slot 1. blood wants YOURBLOOD in slot 0 here, so the
                            // two recipes are told apart at this first container.
                            if (t1.m_150930_(InIt.ECTOPLASMCUBE.get()) && t2.m_150930_(InIt.YOURBLOOD.get())) {
                                xia.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(cap1 -> {
                                    IItemHandler handler1 = (IItemHandler) cap1;
                                    if (handler1 instanceof IItemHandlerModifiable) {
                                        ItemStack t3 = handler1.getStackInSlot(0);
                                        ItemStack t4 = handler1.getStackInSlot(1);
                                        if (t3.m_41619_()) return;
                                        if (t4.m_41619_()) return;
                                        // xia, the +Z container, must hold the same pair.
                                        if (t3.m_150930_(InIt.ECTOPLASMCUBE.get()) && t4.m_150930_(InIt.YOURBLOOD.get())) {
                                            zuo.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(cap2 -> {
                                                IItemHandler handler2 = (IItemHandler) cap2;
                                                if (handler2 instanceof IItemHandlerModifiable) {
                                                    ItemStack t5 = handler2.getStackInSlot(0);
                                                    ItemStack t6 = handler2.getStackInSlot(1);
                                                    if (t5.m_41619_()) return;
                                                    if (t6.m_41619_()) return;
                                                    // zuo, the -X container, must hold the same pair.
                                                    if (t5.m_150930_(InIt.ECTOPLASMCUBE.get()) && t6.m_150930_(InIt.YOURBLOOD.get())) {
                                                        you.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(cap3 -> {
                                                            IItemHandler handler3 = (IItemHandler) cap3;
                                                            if (handler3 instanceof IItemHandlerModifiable) {
                                                                ItemStack t7 = handler3.getStackInSlot(0);
                                                                ItemStack t8 = handler3.getStackInSlot(1);
                                                                if (t7.m_41619_()) return;
                                                                if (t8.m_41619_()) return;
                                                                // you, the -Z container, must hold the same pair.
                                                                if (t7.m_150930_(InIt.ECTOPLASMCUBE.get()) && t8.m_150930_(InIt.YOURBLOOD.get())) {
                                                                    barrel.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(cap4 -> {
                                                                        IItemHandler handler4 = (IItemHandler) cap4;
                                                                        if (handler4 instanceof IItemHandlerModifiable) {
                                                                            ItemStack t9 = handler4.getStackInSlot(0);
                                                                            ItemStack t10 = handler4.getStackInSlot(1);
                                                                            if (t9.m_41619_()) return;
                                                                            if (t10.m_41619_()) return;
                                                                            // The centre container uses the same two-slot
                                                                            // pattern as the sides, so all five containers are
                                                                            // filled identically for this recipe.
                                                                            if (t9.m_150930_(InIt.ECTOPLASMCUBE.get()) && t10.m_150930_(InIt.YOURBLOOD.get())) {
                                                                                // m_41774_(1) is called on all ten stacks, two per
                                                                                // container, in the order +X, +Z, -X, -Z, centre.
                                                                                t1.m_41774_(1);
                                                                                t2.m_41774_(1);
                                                                                t3.m_41774_(1);
                                                                                t4.m_41774_(1);
                                                                                t5.m_41774_(1);
                                                                                t6.m_41774_(1);
                                                                                t7.m_41774_(1);
                                                                                t8.m_41774_(1);
                                                                                t9.m_41774_(1);
                                                                                t10.m_41774_(1);
                                                                                // The BLOODCUBE item entity is built at the player's
                                                                                // coordinates on m_9236_().
                                                                                ItemEntity itemEntity = new ItemEntity(player.m_9236_(), player.m_20185_(), player.m_20186_(), player.m_20189_(), new ItemStack(InIt.BLOODCUBE.get()));
                                                                                // As in chest_1_bat and blood, the m_7967_ call for
                                                                                // the result sits inside the ServerPlayer branch,
                                                                                // after the m_8767_ call with count argument 128.
                                                                                if(player instanceof ServerPlayer serverPlayer) {
                                                                                    serverPlayer.m_9236_().m_8767_(TYPES.BLOOD.get(), serverPlayer.m_20185_(), serverPlayer.m_20186_(), serverPlayer.m_20189_(), 128, 2, 2, 2, 0);
                                                                                    player.m_9236_().m_7967_(itemEntity);
                                                                                }
                                                                            }
                                                                        }
                                                                    });
                                                                }
                                                            }
                                                        });
                                                    }
                                                }
                                            });
                                        }
                                    }
                                });
                            }
                        }
                    });

                }
            }
        }
    }
}
