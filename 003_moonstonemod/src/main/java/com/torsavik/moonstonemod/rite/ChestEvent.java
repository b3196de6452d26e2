/*
 * Runs item-combining rituals when a player right-clicks a block with InIt.KILLBOOK in the main
 * hand. The constructor subscribes eight listeners to MinecraftForge.EVENT_BUS, and each one tests
 * the clicked position for its own layout and ingredients on its own, then consumes the
 * ingredients and produces a reward at the player's position. Two layouts are used: four
 * containers three blocks out along the x and z axes around a central container, or four corner
 * columns at (±3, ±3) whose blocks are compared as BlockState, again around a central container.
 * No state is kept between clicks, and every test must pass before any stack is touched. Outputs
 * feed one another: cube yields BLOODCUBE, which chest_3 and chest_3_sickle need, and chest_1_bat
 * yields TOOTH, which chest_3_sickle and chest_3_armor need.
 */
package com.torsavik.moonstonemod.rite;

import com.torsavik.moonstonemod.Particle.TYPES;
import com.torsavik.moonstonemod.effect.Effects;
import com.torsavik.moonstonemod.generic.AAA;
import com.torsavik.moonstonemod.init.InIt;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.items.IItemHandlerModifiable;

/**
 * Declares no fields, so all behaviour hangs off the listeners added in the constructor; nothing
 * happens until an instance is built. Building a second instance adds each listener a second time,
 * so every matching click would be processed twice and consume ingredients twice.
 */
public class ChestEvent extends AAA {
    /**
     * Each method reference is typed by its parameter, PlayerInteractEvent.RightClickBlock, so
     * every right-click on a block reaches all eight listeners. None of them cancels the event or
     * sets a result on it, and none of them stops the others from running.
     */
    public ChestEvent() {
        // Every listener reads the live stacks from the containers at the moment it runs. If two
        // recipes could match on the same click, a listener that runs later sees the stacks as the
        // earlier ones left them, so adding a recipe means checking its slot pattern against the
        // existing ones.
        MinecraftForge.EVENT_BUS.addListener(this::cube);
        MinecraftForge.EVENT_BUS.addListener(this::blood);
        MinecraftForge.EVENT_BUS.addListener(this::summon_whiter);
        MinecraftForge.EVENT_BUS.addListener(this::chest_3);
        MinecraftForge.EVENT_BUS.addListener(this::chest_1_bat);
        MinecraftForge.EVENT_BUS.addListener(this::chest_3_armor);
        MinecraftForge.EVENT_BUS.addListener(this::chest_3_sickle);
        MinecraftForge.EVENT_BUS.addListener(this::chest_3_stone);
    }

    /**
     * Pillar-layout recipe. The four corner columns must be in place, and the central container
     * must hold InIt.ECTOPLASMCUBE, InIt.ZOMBIEEYE, InIt.YOURBLOOD, Items.f_42690_ and at least
     * eight Items.f_41905_ in slots 0 to 4, in that order. On a match it consumes one of each of
     * the first four and eight of the fifth, then drops a single InIt.THESTONE at the player,
     * plays two sounds and emits TYPES.BLOOD particles.
     */
    private void chest_3_stone(PlayerInteractEvent.RightClickBlock e) {
        // The event can be raised for each hand, so this guard keeps one click from running the
        // ritual twice and consuming ingredients twice.
        if (e.getHand() != InteractionHand.MAIN_HAND) return;
        // The rest of the method works through this Player, so a click without an entity ends here
        // before any world lookup.
        if (e.getEntity() != null) {
            Player player = e.getEntity();
            // Work continues only when the f_46443_ flag of the player's m_9236_() is false. The
            // ServerLevel cast near the end depends on staying on this side.
            if (!player.m_9236_().f_46443_) {
                // The main-hand stack, taken from m_6844_ with EquipmentSlot.MAINHAND, must test
                // true against InIt.KILLBOOK through m_150930_. Any other held item, including an
                // empty hand, leaves the click untouched.
                if (player.m_6844_(EquipmentSlot.MAINHAND).m_150930_(InIt.KILLBOOK.get())) {
                    // A further condition on the player. A click with m_6144_() false ends here,
                    // before any block entity or block state is fetched.
                    if (player.m_6144_()) {
                        // Positions come from BlockPos(x, y, z) built from the clicked position,
                        // with offsets only on x and z, so the whole layout sits on one horizontal
                        // plane plus the column heights checked below.
                        BlockEntity shang = player.m_9236_().m_7702_(new BlockPos(e.getPos().m_123341_() + 3, e.getPos().m_123342_(), e.getPos().m_123343_()));
                        BlockEntity xia = player.m_9236_().m_7702_(new BlockPos(e.getPos().m_123341_(), e.getPos().m_123342_(), e.getPos().m_123343_() + 3));
                        BlockEntity zuo = player.m_9236_().m_7702_(new BlockPos(e.getPos().m_123341_() - 3, e.getPos().m_123342_(), e.getPos().m_123343_()));
                        BlockEntity you = player.m_9236_().m_7702_(new BlockPos(e.getPos().m_123341_(), e.getPos().m_123342_(), e.getPos().m_123343_() - 3));
                        // The central container is the block entity at the clicked position
                        // itself, so the player has to click the container, not one of the
                        // columns. For a click at (10, 64, 20) this looks up (10, 64, 20).
                        BlockEntity barrel = player.m_9236_().m_7702_(new BlockPos(e.getPos().m_123341_(), e.getPos().m_123342_(), e.getPos().m_123343_()));
                        // The four corners at the clicked height are diagonal to the centre at
                        // (x+3, z−3), (x+3, z+3), (x−3, z+3) and (x−3, z−3). For a click at (10,
                        // 64, 20) they are (13, 64, 17), (13, 64, 23), (7, 64, 23) and (7, 64,
                        // 17).
                        BlockPos between_shang = e.getPos();
                        BlockState between_shang_s = player.m_9236_().m_8055_(new BlockPos(between_shang.m_123341_() + 3, between_shang.m_123342_(), between_shang.m_123343_() - 3));
                        BlockPos between_xia = e.getPos();
                        BlockState between_xia_s = player.m_9236_().m_8055_(new BlockPos(between_xia.m_123341_() + 3, between_xia.m_123342_(), between_xia.m_123343_() + 3));
                        BlockPos between_zuo = e.getPos();
                        BlockState between_zuo_s = player.m_9236_().m_8055_(new BlockPos(between_zuo.m_123341_() - 3, between_zuo.m_123342_(), between_zuo.m_123343_() + 3));
                        BlockPos between_you = e.getPos();
                        BlockState between_you_s = player.m_9236_().m_8055_(new BlockPos(between_you.m_123341_() - 3, between_you.m_123342_(), between_you.m_123343_() - 3));
                        // Same four corners one block higher (y+1). Together with the y layer this
                        // gives each corner column a two-block base.
                        BlockPos shang_t = e.getPos();
                        BlockState shang_t_s = player.m_9236_().m_8055_(new BlockPos(shang_t.m_123341_() + 3, shang_t.m_123342_() + 1, shang_t.m_123343_() - 3));
                        BlockPos xia_t = e.getPos();
                        BlockState xia_t_s = player.m_9236_().m_8055_(new BlockPos(xia_t.m_123341_() + 3, xia_t.m_123342_() + 1, xia_t.m_123343_() + 3));
                        BlockPos zuo_t = e.getPos();
                        BlockState zuo_t_s = player.m_9236_().m_8055_(new BlockPos(zuo_t.m_123341_() - 3, zuo_t.m_123342_() + 1, zuo_t.m_123343_() + 3));
                        BlockPos you_t = e.getPos();
                        BlockState you_t_s = player.m_9236_().m_8055_(new BlockPos(you_t.m_123341_() - 3, you_t.m_123342_() + 1, you_t.m_123343_() - 3));
                        // Same four corners two blocks higher (y+2), the top of each column. For a
                        // click at y = 64 these are read at y = 66.
                        BlockPos shang_s = e.getPos();
                        BlockState shang_s_s = player.m_9236_().m_8055_(new BlockPos(shang_s.m_123341_() + 3, shang_s.m_123342_() + 2, shang_s.m_123343_() - 3));
                        BlockPos xia_s = e.getPos();
                        BlockState xia_s_s = player.m_9236_().m_8055_(new BlockPos(xia_s.m_123341_() + 3, xia_s.m_123342_() + 2, xia_s.m_123343_() + 3));
                        BlockPos zuo_s = e.getPos();
                        BlockState zuo_s_s = player.m_9236_().m_8055_(new BlockPos(zuo_s.m_123341_() - 3, zuo_s.m_123342_() + 2, zuo_s.m_123343_() + 3));
                        BlockPos you_s = e.getPos();
                        BlockState you_s_s = player.m_9236_().m_8055_(new BlockPos(you_s.m_123341_() - 3, you_s.m_123342_() + 2, you_s.m_123343_() - 3));
                        // All four column tops must test true against Blocks.f_50312_ through
                        // m_60713_. The && chain stops at the first corner that fails, and the
                        // nested ifs below then never run.
                        if (shang_s_s.m_60713_(Blocks.f_50312_) && xia_s_s.m_60713_(Blocks.f_50312_) && zuo_s_s.m_60713_(Blocks.f_50312_) && you_s_s.m_60713_(Blocks.f_50312_)) {
                            // The middle layer of every column (y+1) must be Blocks.f_50080_. The
                            // layers are tested top to bottom, but since they are plain reads, the
                            // order changes only which test fails first, not the outcome.
                            if (shang_t_s.m_60713_(Blocks.f_50080_) && xia_t_s.m_60713_(Blocks.f_50080_) && zuo_t_s.m_60713_(Blocks.f_50080_) && you_t_s.m_60713_(Blocks.f_50080_)) {
                                // The bottom layer at the clicked height must also be
                                // Blocks.f_50080_. So each corner column is, from the bottom,
                                // f_50080_, f_50080_, f_50312_, and all twelve blocks must match.
                                if (between_shang_s.m_60713_(Blocks.f_50080_) && between_xia_s.m_60713_(Blocks.f_50080_) && between_zuo_s.m_60713_(Blocks.f_50080_) && between_you_s.m_60713_(Blocks.f_50080_)) {
                                    // A finished structure around a block without a block entity
                                    // does nothing. This check comes after the structure tests, so
                                    // it only matters once the columns match.
                                    if (barrel == null) {
                                        return;
                                    }
                                    // The side argument is null. ifPresent runs the lambda only
                                    // when the central block entity exposes ITEM_HANDLER; if it
                                    // doesn't, the method ends with nothing consumed and nothing
                                    // reported to the player.
                                    barrel.getCapability(
                                            ForgeCapabilities.ITEM_HANDLER, null
                                    ).ifPresent((LazyOptionalBarrel) -> {
                                        // Handlers that do not implement IItemHandlerModifiable
                                        // are skipped as a whole, even though only getStackInSlot
                                        // is called below.
                                        if (LazyOptionalBarrel instanceof IItemHandlerModifiable) {
                                            // The recipe depends on position: slots 0 to 4 are
                                            // read by fixed index, so the right items in other
                                            // slots, or in a different order, never match.
                                            ItemStack barrelFirst = LazyOptionalBarrel.getStackInSlot(0);
                                            ItemStack barrelTwo = LazyOptionalBarrel.getStackInSlot(1);
                                            ItemStack barrelThree = LazyOptionalBarrel.getStackInSlot(2);
                                            ItemStack barrelFour = LazyOptionalBarrel.getStackInSlot(3);
                                            ItemStack barrelFive = LazyOptionalBarrel.getStackInSlot(4);
                                            // Any empty slot among the five ends the lambda. The
                                            // return leaves only the lambda, which is also the
                                            // last thing the method does.
                                            if (barrelFirst.m_41619_()) return;
                                            if (barrelTwo.m_41619_()) return;
                                            if (barrelThree.m_41619_()) return;
                                            if (barrelFour.m_41619_()) return;
                                            if (barrelFive.m_41619_()) return;
                                            // The five item tests are nested so that each slot is
                                            // compared with m_150930_ to exactly one item. Slot 0
                                            // holding ECTOPLASMCUBE is what separates this recipe
                                            // from chest_3 and chest_3_sickle, whose slot 0 is
                                            // BLOODCUBE.
                                            if (barrelFirst.m_150930_(InIt.ECTOPLASMCUBE.get())) {
                                                // InIt.ZOMBIEEYE in slot 1 separates this recipe
                                                // from chest_3_armor, which shares slot 0 and slot 2
                                                // but wants InIt.TOOTH here.
                                                if (barrelTwo.m_150930_(InIt.ZOMBIEEYE.get())) {
                                                    if (barrelThree.m_150930_(InIt.YOURBLOOD.get())) {
                                                        if (barrelFour.m_150930_(Items.f_42690_)) {
                                                            if (barrelFive.m_150930_(Items.f_41905_)) {
                                                                // Only slot 4 has a count requirement. The test > 7
                                                                // means eight or more: a stack of 7 stops here and a
                                                                // stack of 8 passes, matching the 8 handed to
                                                                // m_41774_ below.
                                                                if (barrelFive.m_41613_() > 7) {
                                                                    // Consumption starts only after every slot test has
                                                                    // passed, so a partial match never touches any
                                                                    // stack. Slots 0 to 3 each get m_41774_(1); slot 4
                                                                    // gets m_41774_(8).
                                                                    barrelFirst.m_41774_(1);
                                                                    barrelTwo.m_41774_(1);
                                                                    barrelThree.m_41774_(1);
                                                                    barrelFour.m_41774_(1);
                                                                    barrelFive.m_41774_(8);
                                                                    // The reward is built at the player's coordinates
                                                                    // from m_20185_, m_20186_ and m_20189_, not at the
                                                                    // container, so it appears where the player stands.
                                                                    // The new stack holds one InIt.THESTONE.
                                                                    ItemEntity itemEntity = new ItemEntity(
                                                                            player.m_9236_(),
                                                                            player.m_20185_(),
                                                                            player.m_20186_(),
                                                                            player.m_20189_(),
                                                                            new ItemStack(InIt.THESTONE.get())
                                                                    );
                                                                    // The constructed ItemEntity enters the world only
                                                                    // through this call on the player's m_9236_().
                                                                    player.m_9236_().m_7967_(itemEntity);
                                                                    // Both m_6263_ calls use the player's coordinates,
                                                                    // SoundSource.NEUTRAL and the pair 1.5F, 1.5F. Only
                                                                    // the SoundEvents constant differs between the two,
                                                                    // and the same pair of constants is used by the
                                                                    // other corner-column recipes.
                                                                    player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11736_, SoundSource.NEUTRAL, 1.5F, 1.5F);
                                                                    player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11738_, SoundSource.NEUTRAL, 1.5F, 1.5F);
                                                                    // The particle burst runs only for a ServerPlayer
                                                                    // and casts that player's m_9236_() to ServerLevel.
                                                                    // It passes TYPES.BLOOD, the player's coordinates,
                                                                    // 64, then 2, 2, 2 and 0; the other rituals pass 128
                                                                    // where this one passes 64.
                                                                    if (player instanceof ServerPlayer serverPlayer) {
                                                                        ((ServerLevel) serverPlayer.m_9236_()).m_8767_(
                                                                                TYPES.BLOOD.get(),
                                                                                serverPlayer.m_20185_(), serverPlayer.m_20186_(), serverPlayer.m_20189_(),
                                                                                64,
                                                                                2, 2, 2, 0
                                                                        );
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    });
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Pillar-layout recipe with the same twelve-block column test as chest_3_stone. The central
     * container must hold InIt.BLOODCUBE, InIt.TOOTH, InIt.YOURBLOOD, Items.f_42397_ and at least
     * two Items.f_42500_ in slots 0 to 4. On a match it consumes 1, 1, 1, 1 and 2 from those slots
     * and drops one InIt.SICKLE at the player, with TYPES.AIM particles instead of TYPES.BLOOD.
     */
    private void chest_3_sickle(PlayerInteractEvent.RightClickBlock e) {
        // Prevents a second run for the other hand of the same click, which would otherwise
        // consume a second set of ingredients.
        if (e.getHand() != InteractionHand.MAIN_HAND) return;
        if (e.getEntity() != null) {
            Player player = e.getEntity();
            // Like the other listeners, this stops unless f_46443_ on the player's m_9236_() is
            // false, which the ServerLevel cast further down relies on.
            if (!player.m_9236_().f_46443_) {
                // Holding InIt.KILLBOOK in the main hand is the shared trigger; every one of the
                // eight listeners performs this same test before reading the world.
                if (player.m_6844_(EquipmentSlot.MAINHAND).m_150930_(InIt.KILLBOOK.get())) {
                    // Without m_6144_() true on the player, nothing else in the method runs.
                    if (player.m_6144_()) {
                        BlockEntity shang = player.m_9236_().m_7702_(new BlockPos(e.getPos().m_123341_() + 3, e.getPos().m_123342_(), e.getPos().m_123343_()));
                        BlockEntity xia = player.m_9236_().m_7702_(new BlockPos(e.getPos().m_123341_(), e.getPos().m_123342_(), e.getPos().m_123343_() + 3));
                        BlockEntity zuo = player.m_9236_().m_7702_(new BlockPos(e.getPos().m_123341_() - 3, e.getPos().m_123342_(), e.getPos().m_123343_()));
                        BlockEntity you = player.m_9236_().m_7702_(new BlockPos(e.getPos().m_123341_(), e.getPos().m_123342_(), e.getPos().m_123343_() - 3));
                        // The central container is again the clicked block entity; the corner
                        // column positions are derived from the same clicked BlockPos just below.
                        BlockEntity barrel = player.m_9236_().m_7702_(new BlockPos(e.getPos().m_123341_(), e.getPos().m_123342_(), e.getPos().m_123343_()));
                        BlockPos between_shang = e.getPos();
                        // Ground-level corners, all diagonal at distance 3 on both x and z from
                        // the click. A click at (0, 70, 0) reads (3, 70, −3), (3, 70, 3), (−3, 70,
                        // 3) and (−3, 70, −3).
                        BlockState between_shang_s = player.m_9236_().m_8055_(new BlockPos(between_shang.m_123341_() + 3, between_shang.m_123342_(), between_shang.m_123343_() - 3));
                        BlockPos between_xia = e.getPos();
                        BlockState between_xia_s = player.m_9236_().m_8055_(new BlockPos(between_xia.m_123341_() + 3, between_xia.m_123342_(), between_xia.m_123343_() + 3));
                        BlockPos between_zuo = e.getPos();
                        BlockState between_zuo_s = player.m_9236_().m_8055_(new BlockPos(between_zuo.m_123341_() - 3, between_zuo.m_123342_(), between_zuo.m_123343_() + 3));
                        BlockPos between_you = e.getPos();
                        BlockState between_you_s = player.m_9236_().m_8055_(new BlockPos(between_you.m_123341_() - 3, between_you.m_123342_(), between_you.m_123343_() - 3));
                        BlockPos shang_t = e.getPos();
                        // One layer up at y+1; for the click at (0, 70, 0) these are the same
                        // corners at y = 71.
                        BlockState shang_t_s = player.m_9236_().m_8055_(new BlockPos(shang_t.m_123341_() + 3, shang_t.m_123342_() + 1, shang_t.m_123343_() - 3));
                        BlockPos xia_t = e.getPos();
                        BlockState xia_t_s = player.m_9236_().m_8055_(new BlockPos(xia_t.m_123341_() + 3, xia_t.m_123342_() + 1, xia_t.m_123343_() + 3));
                        BlockPos zuo_t = e.getPos();
                        BlockState zuo_t_s = player.m_9236_().m_8055_(new BlockPos(zuo_t.m_123341_() - 3, zuo_t.m_123342_() + 1, zuo_t.m_123343_() + 3));
                        BlockPos you_t = e.getPos();
                        BlockState you_t_s = player.m_9236_().m_8055_(new BlockPos(you_t.m_123341_() - 3, you_t.m_123342_() + 1, you_t.m_123343_() - 3));
                        BlockPos shang_s = e.getPos();
                        // The column tops at y+2, compared against Blocks.f_50312_ below; for the
                        // click at (0, 70, 0) they sit at y = 72.
                        BlockState shang_s_s = player.m_9236_().m_8055_(new BlockPos(shang_s.m_123341_() + 3, shang_s.m_123342_() + 2, shang_s.m_123343_() - 3));
                        BlockPos xia_s = e.getPos();
                        BlockState xia_s_s = player.m_9236_().m_8055_(new BlockPos(xia_s.m_123341_() + 3, xia_s.m_123342_() + 2, xia_s.m_123343_() + 3));
                        BlockPos zuo_s = e.getPos();
                        BlockState zuo_s_s = player.m_9236_().m_8055_(new BlockPos(zuo_s.m_123341_() - 3, zuo_s.m_123342_() + 2, zuo_s.m_123343_() + 3));
                        BlockPos you_s = e.getPos();
                        BlockState you_s_s = player.m_9236_().m_8055_(new BlockPos(you_s.m_123341_() - 3, you_s.m_123342_() + 2, you_s.m_123343_() - 3));
                        // All four tops must match; the first corner that fails short-circuits the
                        // chain and ends the method without touching the container.
                        if (shang_s_s.m_60713_(Blocks.f_50312_) && xia_s_s.m_60713_(Blocks.f_50312_) && zuo_s_s.m_60713_(Blocks.f_50312_) && you_s_s.m_60713_(Blocks.f_50312_)) {
                            // The middle layer must be Blocks.f_50080_ at every corner.
                            if (shang_t_s.m_60713_(Blocks.f_50080_) && xia_t_s.m_60713_(Blocks.f_50080_) && zuo_t_s.m_60713_(Blocks.f_50080_) && you_t_s.m_60713_(Blocks.f_50080_)) {
                                // The bottom layer must be Blocks.f_50080_ at every corner. Only
                                // after all twelve blocks match does the method look for a
                                // container.
                                if (between_shang_s.m_60713_(Blocks.f_50080_) && between_xia_s.m_60713_(Blocks.f_50080_) && between_zuo_s.m_60713_(Blocks.f_50080_) && between_you_s.m_60713_(Blocks.f_50080_)) {
                                    // Ends quietly when the clicked block carries no block entity.
                                    if (barrel == null) {
                                        return;
                                    }
                                    // Runs only when the clicked block entity exposes ITEM_HANDLER
                                    // for a null side; otherwise nothing happens.
                                    barrel.getCapability(
                                            ForgeCapabilities.ITEM_HANDLER, null
                                    ).ifPresent((LazyOptionalBarrel) -> {
                                        // Only an IItemHandlerModifiable handler is accepted.
                                        if (LazyOptionalBarrel instanceof IItemHandlerModifiable) {
                                            // Reads slots 0 to 4 by index, so a handler with the
                                            // right items in other slots does not match.
                                            ItemStack barrelFirst = LazyOptionalBarrel.getStackInSlot(0);
                                            ItemStack barrelTwo = LazyOptionalBarrel.getStackInSlot(1);
                                            ItemStack barrelThree = LazyOptionalBarrel.getStackInSlot(2);
                                            ItemStack barrelFour = LazyOptionalBarrel.getStackInSlot(3);
                                            ItemStack barrelFive = LazyOptionalBarrel.getStackInSlot(4);
                                            // An empty stack in any of the five slots ends the
                                            // lambda before any item comparison.
                                            if (barrelFirst.m_41619_()) return;
                                            if (barrelTwo.m_41619_()) return;
                                            if (barrelThree.m_41619_()) return;
                                            if (barrelFour.m_41619_()) return;
                                            if (barrelFive.m_41619_()) return;
                                            // BLOODCUBE in slot 0 is shared with chest_3; TOOTH in
                                            // slot 1 below is what separates the two. BLOODCUBE is
                                            // the reward of cube, so that ritual has to be done
                                            // first.
                                            if (barrelFirst.m_150930_(InIt.BLOODCUBE.get())) {
                                                // InIt.TOOTH is the reward of chest_1_bat.
                                                if (barrelTwo.m_150930_(InIt.TOOTH.get())) {
                                                    if (barrelThree.m_150930_(InIt.YOURBLOOD.get())) {
                                                        if (barrelFour.m_150930_(Items.f_42397_)) {
                                                            // Slot 4 must hold Items.f_42500_, the same item
                                                            // chest_1_bat wants in its central slot 0.
                                                            if (barrelFive.m_150930_(Items.f_42500_)) {
                                                                // The test > 1 means two or more: one item stops
                                                                // here, two or more pass, matching the m_41774_(2)
                                                                // below.
                                                                if (barrelFive.m_41613_() > 1) {
                                                                    // All five stacks are touched only after the full
                                                                    // match; slot 4 gets 2, the others 1 each.
                                                                    barrelFirst.m_41774_(1);
                                                                    barrelTwo.m_41774_(1);
                                                                    barrelThree.m_41774_(1);
                                                                    barrelFour.m_41774_(1);
                                                                    barrelFive.m_41774_(2);
                                                                    // One InIt.SICKLE is placed at the player's
                                                                    // coordinates, not at the container.
                                                                    ItemEntity itemEntity = new ItemEntity(
                                                                            player.m_9236_(),
                                                                            player.m_20185_(),
                                                                            player.m_20186_(),
                                                                            player.m_20189_(),
                                                                            new ItemStack(InIt.SICKLE.get())
                                                                    );
                                                                    // The reward is added to the world before the sounds
                                                                    // and particles, so it exists even when the particle
                                                                    // branch below is skipped.
                                                                    player.m_9236_().m_7967_(itemEntity);
                                                                    // Same two sounds, source and 1.5F pair as
                                                                    // chest_3_stone.
                                                                    player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11736_, SoundSource.NEUTRAL, 1.5F, 1.5F);
                                                                    player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11738_, SoundSource.NEUTRAL, 1.5F, 1.5F);
                                                                    // The particle call takes TYPES.AIM, the only place
                                                                    // in these rituals that doesn't use TYPES.BLOOD; the
                                                                    // count argument stays at 64.
                                                                    if (player instanceof ServerPlayer serverPlayer) {
                                                                        ((ServerLevel) serverPlayer.m_9236_()).m_8767_(
                                                                                TYPES.AIM.get(),
                                                                                serverPlayer.m_20185_(), serverPlayer.m_20186_(), serverPlayer.m_20189_(),
                                                                                64,
                                                                                2, 2, 2, 0
                                                                        );
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    });
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Pillar-layout recipe with the same column test, but the central container needs only three
     * slots: InIt.ECTOPLASMCUBE, InIt.TOOTH and InIt.YOURBLOOD in slots 0 to 2. On a match it
     * consumes one of each and drops one InIt.TOOTHAMULET at the player. Slots 3 and 4 are never
     * read, so anything may sit there.
     */
    private void chest_3_armor(PlayerInteractEvent.RightClickBlock e) {
        // Guards against handling the same click a second time for the other hand.
        if (e.getHand() != InteractionHand.MAIN_HAND) return;
        if (e.getEntity() != null) {
            Player player = e.getEntity();
            // Proceeds only while f_46443_ on the player's m_9236_() is false.
            if (!player.m_9236_().f_46443_) {
                // Requires InIt.KILLBOOK in the main hand, like every listener here.
                if (player.m_6844_(EquipmentSlot.MAINHAND).m_150930_(InIt.KILLBOOK.get())) {
                    // Requires m_6144_() on the player before any lookups.
                    if (player.m_6144_()) {
                        BlockEntity shang = player.m_9236_().m_7702_(new BlockPos(e.getPos().m_123341_() + 3, e.getPos().m_123342_(), e.getPos().m_123343_()));
                        BlockEntity xia = player.m_9236_().m_7702_(new BlockPos(e.getPos().m_123341_(), e.getPos().m_123342_(), e.getPos().m_123343_() + 3));
                        BlockEntity zuo = player.m_9236_().m_7702_(new BlockPos(e.getPos().m_123341_() - 3, e.getPos().m_123342_(), e.getPos().m_123343_()));
                        BlockEntity you = player.m_9236_().m_7702_(new BlockPos(e.getPos().m_123341_(), e.getPos().m_123342_(), e.getPos().m_123343_() - 3));
                        // The clicked block entity, which must later expose an item handler.
                        BlockEntity barrel = player.m_9236_().m_7702_(new BlockPos(e.getPos().m_123341_(), e.getPos().m_123342_(), e.getPos().m_123343_()));
                        BlockPos between_shang = e.getPos();
                        // Bottom corner layer at the clicked height, offset by three on both x and
                        // z. Different variable names hold different diagonal corners, but all
                        // four get the same block test.
                        BlockState between_shang_s = player.m_9236_().m_8055_(new BlockPos(between_shang.m_123341_() + 3, between_shang.m_123342_(), between_shang.m_123343_() - 3));
                        BlockPos between_xia = e.getPos();
                        BlockState between_xia_s = player.m_9236_().m_8055_(new BlockPos(between_xia.m_123341_() + 3, between_xia.m_123342_(), between_xia.m_123343_() + 3));
                        BlockPos between_zuo = e.getPos();
                        BlockState between_zuo_s = player.m_9236_().m_8055_(new BlockPos(between_zuo.m_123341_() - 3, between_zuo.m_123342_(), between_zuo.m_123343_() + 3));
                        BlockPos between_you = e.getPos();
                        BlockState between_you_s = player.m_9236_().m_8055_(new BlockPos(between_you.m_123341_() - 3, between_you.m_123342_(), between_you.m_123343_() - 3));
                        BlockPos shang_t = e.getPos();
                        // Middle corner layer at y+1.
                        BlockState shang_t_s = player.m_9236_().m_8055_(new BlockPos(shang_t.m_123341_() + 3, shang_t.m_123342_() + 1, shang_t.m_123343_() - 3));
                        BlockPos xia_t = e.getPos();
                        BlockState xia_t_s = player.m_9236_().m_8055_(new BlockPos(xia_t.m_123341_() + 3, xia_t.m_123342_() + 1, xia_t.m_123343_() + 3));
                        BlockPos zuo_t = e.getPos();
                        BlockState zuo_t_s = player.m_9236_().m_8055_(new BlockPos(zuo_t.m_123341_() - 3, zuo_t.m_123342_() + 1, zuo_t.m_123343_() + 3));
                        BlockPos you_t = e.getPos();
                        BlockState you_t_s = player.m_9236_().m_8055_(new BlockPos(you_t.m_123341_() - 3, you_t.m_123342_() + 1, you_t.m_123343_() - 3));
                        BlockPos shang_s = e.getPos();
                        // Top corner layer at y+2.
                        BlockState shang_s_s = player.m_9236_().m_8055_(new BlockPos(shang_s.m_123341_() + 3, shang_s.m_123342_() + 2, shang_s.m_123343_() - 3));
                        BlockPos xia_s = e.getPos();
                        BlockState xia_s_s = player.m_9236_().m_8055_(new BlockPos(xia_s.m_123341_() + 3, xia_s.m_123342_() + 2, xia_s.m_123343_() + 3));
                        BlockPos zuo_s = e.getPos();
                        BlockState zuo_s_s = player.m_9236_().m_8055_(new BlockPos(zuo_s.m_123341_() - 3, zuo_s.m_123342_() + 2, zuo_s.m_123343_() + 3));
                        BlockPos you_s = e.getPos();
                        BlockState you_s_s = player.m_9236_().m_8055_(new BlockPos(you_s.m_123341_() - 3, you_s.m_123342_() + 2, you_s.m_123343_() - 3));
                        // Top layer test against Blocks.f_50312_.
                        if (shang_s_s.m_60713_(Blocks.f_50312_) && xia_s_s.m_60713_(Blocks.f_50312_) && zuo_s_s.m_60713_(Blocks.f_50312_) && you_s_s.m_60713_(Blocks.f_50312_)) {
                            // Middle layer test against Blocks.f_50080_.
                            if (shang_t_s.m_60713_(Blocks.f_50080_) && xia_t_s.m_60713_(Blocks.f_50080_) && zuo_t_s.m_60713_(Blocks.f_50080_) && you_t_s.m_60713_(Blocks.f_50080_)) {
                                // Bottom layer test against Blocks.f_50080_. This recipe uses the
                                // exact same column structure as chest_3, chest_3_sickle and
                                // chest_3_stone; only the container contents tell them apart.
                                if (between_shang_s.m_60713_(Blocks.f_50080_) && between_xia_s.m_60713_(Blocks.f_50080_) && between_zuo_s.m_60713_(Blocks.f_50080_) && between_you_s.m_60713_(Blocks.f_50080_)) {
                                    // A missing block entity at the clicked position ends the
                                    // method after the structure has matched.
                                    if (barrel == null) {
                                        return;
                                    }
                                    // The lambda runs only if the block entity offers
                                    // ITEM_HANDLER.
                                    barrel.getCapability(
                                            ForgeCapabilities.ITEM_HANDLER, null
                                    ).ifPresent((LazyOptionalBarrel) -> {
                                        // Requires the handler to be IItemHandlerModifiable.
                                        if (LazyOptionalBarrel instanceof IItemHandlerModifiable) {
                                            // Only the first three slots take part in this recipe.
                                            ItemStack barrelFirst = LazyOptionalBarrel.getStackInSlot(0);
                                            ItemStack barrelTwo = LazyOptionalBarrel.getStackInSlot(1);
                                            ItemStack barrelThree = LazyOptionalBarrel.getStackInSlot(2);
                                            // An empty stack in any of slots 0 to 2 ends the
                                            // lambda.
                                            if (barrelFirst.m_41619_()) return;
                                            if (barrelTwo.m_41619_()) return;
                                            if (barrelThree.m_41619_()) return;
                                            // ECTOPLASMCUBE in slot 0 is shared with
                                            // chest_3_stone, which wants InIt.ZOMBIEEYE in slot 1
                                            // rather than InIt.TOOTH, so the two cannot both match
                                            // the same contents.
                                            if (barrelFirst.m_150930_(InIt.ECTOPLASMCUBE.get())) {
                                                if (barrelTwo.m_150930_(InIt.TOOTH.get())) {
                                                    if (barrelThree.m_150930_(InIt.YOURBLOOD.get())) {
                                                        // There is no count test: one of each of the three
                                                        // items is enough, and m_41774_(1) is called on
                                                        // each.
                                                        barrelFirst.m_41774_(1);
                                                        barrelTwo.m_41774_(1);
                                                        barrelThree.m_41774_(1);
                                                        // One InIt.TOOTHAMULET at the player's coordinates.
                                                        ItemEntity itemEntity = new ItemEntity(
                                                                player.m_9236_(),
                                                                player.m_20185_(),
                                                                player.m_20186_(),
                                                                player.m_20189_(),
                                                                new ItemStack(InIt.TOOTHAMULET.get())
                                                        );
                                                        // Added to the world before the sounds and
                                                        // particles.
                                                        player.m_9236_().m_7967_(itemEntity);
                                                        // Same sound pair as the other corner-column
                                                        // recipes.
                                                        player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11736_, SoundSource.NEUTRAL, 1.5F, 1.5F);
                                                        player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11738_, SoundSource.NEUTRAL, 1.5F, 1.5F);
                                                        // Only a ServerPlayer gets the particle burst, here
                                                        // with the count argument 128 instead of the 64 used
                                                        // by chest_3_stone and chest_3_sickle.
                                                        if (player instanceof ServerPlayer serverPlayer) {
                                                            ((ServerLevel) serverPlayer.m_9236_()).m_8767_(
                                                                    TYPES.BLOOD.get(),
                                                                    serverPlayer.m_20185_(), serverPlayer.m_20186_(), serverPlayer.m_20189_(),
                                                                    128,
                                                                    2, 2, 2, 0
                                                            );
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    });
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Axis-layout recipe with no block-state checks. The containers at x+3, z+3, x−3 and z−3
     * around the clicked container must each hold, in slot 0, an InIt.KILLBLOOD stack whose tag
     * has an "entity.minecraft.bat" entry. The central container's slot 0 must hold
     * Items.f_42500_. On a match it consumes one item from each of the five slot-0 stacks and
     * yields one InIt.TOOTH.
     */
    private void chest_1_bat(PlayerInteractEvent.RightClickBlock e) {
        // Stops the second-hand copy of the click from running the ritual again.
        if (e.getHand() != InteractionHand.MAIN_HAND) return;
        if (e.getEntity() != null) {
            Player player = e.getEntity();
            // Proceeds only while f_46443_ on the player's m_9236_() is false.
            if (!player.m_9236_().f_46443_) {
                // Requires InIt.KILLBOOK in the main hand.
                if (player.m_6844_(EquipmentSlot.MAINHAND).m_150930_(InIt.KILLBOOK.get())) {
                    // Requires m_6144_() on the player.
                    if (player.m_6144_()) {
                        // The four side containers sit three blocks straight out from the centre
                        // along the axes, not on the diagonals used by the corner-column recipes.
                        // For a click at (10, 64, 20): (13, 64, 20), (10, 64, 23), (7, 64, 20) and
                        // (10, 64, 17).
                        BlockEntity shang = player.m_9236_().m_7702_(new BlockPos(e.getPos().m_123341_() + 3, e.getPos().m_123342_(), e.getPos().m_123343_()));
                        BlockEntity xia = player.m_9236_().m_7702_(new BlockPos(e.getPos().m_123341_(), e.getPos().m_123342_(), e.getPos().m_123343_() + 3));
                        BlockEntity zuo = player.m_9236_().m_7702_(new BlockPos(e.getPos().m_123341_() - 3, e.getPos().m_123342_(), e.getPos().m_123343_()));
                        BlockEntity you = player.m_9236_().m_7702_(new BlockPos(e.getPos().m_123341_(), e.getPos().m_123342_(), e.getPos().m_123343_() - 3));
                        // The central container at the clicked position.
                        BlockEntity barrel = player.m_9236_().m_7702_(new BlockPos(e.getPos().m_123341_(), e.getPos().m_123342_(), e.getPos().m_123343_()));
                        // All five block entities must exist before any capability lookup. The
                        // lambdas below capture every one of them, so this is checked up front
                        // rather than inside each lambda.
                        if (shang == null) return;
                        if (xia == null) return;
                        if (zuo == null) return;
                        if (you == null) return;
                        if (barrel == null) return;
                        // The containers are checked one after another by nesting ifPresent
                        // lambdas: each next container is asked for its handler only after the
                        // previous one matched. The stacks read in outer lambdas are captured by
                        // the inner ones and consumed in the innermost.
                        shang.getCapability(
                                ForgeCapabilities.ITEM_HANDLER, null
                        ).ifPresent((LazyOptionalShang) -> {
                            // Every container in the chain must offer an IItemHandlerModifiable;
                            // one that doesn't ends the whole chain.
                            if (LazyOptionalShang instanceof IItemHandlerModifiable) {
                                // Only slot 0 of each side container is read; other slots are
                                // ignored.
                                ItemStack shangFirst = LazyOptionalShang.getStackInSlot(0);
                                if (shangFirst.m_41619_()) return;
                                // The slot must hold InIt.KILLBLOOD.
                                if (shangFirst.m_150930_(InIt.KILLBLOOD.get())) {
                                    // The stack's m_41783_() must be non-null and must yield a
                                    // non-null value for the key "entity.minecraft.bat" through
                                    // m_128423_. A KILLBLOOD stack with no tag, or a tag without
                                    // that key, fails here.
                                    if (shangFirst.m_41783_() != null && shangFirst.m_41783_().m_128423_("entity.minecraft.bat") != null) {
                                        // Moves on to the container at z+3 only once the x+3
                                        // container has matched.
                                        xia.getCapability(
                                                ForgeCapabilities.ITEM_HANDLER, null
                                        ).ifPresent((LazyOptionalXia) -> {
                                            if (LazyOptionalXia instanceof IItemHandlerModifiable) {
                                                // Same slot-0 test for the z+3 container.
                                                ItemStack xiaFirst = LazyOptionalXia.getStackInSlot(0);
                                                if (xiaFirst.m_41619_()) return;
                                                if (xiaFirst.m_150930_(InIt.KILLBLOOD.get())) {
                                                    // Same tag key test as for the x+3 container.
                                                    if (xiaFirst.m_41783_() != null && xiaFirst.m_41783_().m_128423_("entity.minecraft.bat") != null) {
                                                        // Then the container at x−3.
                                                        zuo.getCapability(
                                                                ForgeCapabilities.ITEM_HANDLER, null
                                                        ).ifPresent((LazyOptionalZuo) -> {
                                                            if (LazyOptionalZuo instanceof IItemHandlerModifiable) {
                                                                ItemStack zuoFirst = LazyOptionalZuo.getStackInSlot(0);
                                                                if (zuoFirst.m_41619_()) return;
                                                                if (zuoFirst.m_150930_(InIt.KILLBLOOD.get())) {
                                                                    // Same key check for the x−3 container's stack.
                                                                    if (zuoFirst.m_41783_() != null && zuoFirst.m_41783_().m_128423_("entity.minecraft.bat") != null) {
                                                                        // Then the container at z−3, the last side
                                                                        // container.
                                                                        you.getCapability(
                                                                                ForgeCapabilities.ITEM_HANDLER, null
                                                                        ).ifPresent((LazyOptionalYou) -> {
                                                                            if (LazyOptionalYou instanceof IItemHandlerModifiable) {
                                                                                ItemStack youFirst = LazyOptionalYou.getStackInSlot(0);
                                                                                if (youFirst.m_41619_()) return;
                                                                                if (youFirst.m_150930_(InIt.KILLBLOOD.get())) {
                                                                                    // The fourth side container must also carry the
                                                                                    // "entity.minecraft.bat" key; only then is the
                                                                                    // centre read.
                                                                                    if (youFirst.m_41783_() != null && youFirst.m_41783_().m_128423_("entity.minecraft.bat") != null) {
                                                                                        // The central container is checked last, inside all
                                                                                        // four side lambdas.
                                                                                        barrel.getCapability(
                                                                                                ForgeCapabilities.ITEM_HANDLER, null
                                                                                        ).ifPresent((LazyOptionalBarrel) -> {
                                                                                            if (LazyOptionalBarrel instanceof IItemHandlerModifiable) {
                                                                                                // Only slot 0 of the centre is read.
                                                                                                ItemStack barrelFirst = LazyOptionalBarrel.getStackInSlot(0);
                                                                                                if (barrelFirst.m_41619_()) return;
                                                                                                // The centre must hold Items.f_42500_; its count is
                                                                                                // not tested, so one is enough.
                                                                                                if (barrelFirst.m_150930_(Items.f_42500_)) {
                                                                                                    // m_41774_(1) is called on all five matched stacks,
                                                                                                    // and only after every container has passed its
                                                                                                    // test.
                                                                                                    barrelFirst.m_41774_(1);
                                                                                                    shangFirst.m_41774_(1);
                                                                                                    xiaFirst.m_41774_(1);
                                                                                                    zuoFirst.m_41774_(1);
                                                                                                    youFirst.m_41774_(1);
                                                                                                    // The ItemEntity for the one InIt.TOOTH is built
                                                                                                    // here at the player's coordinates, but it is added
                                                                                                    // to the world only inside the ServerPlayer branch
                                                                                                    // below.
                                                                                                    ItemEntity stack = new ItemEntity(
                                                                                                            player.m_9236_(),
                                                                                                            player.m_20185_(),
                                                                                                            player.m_20186_(),
                                                                                                            player.m_20189_(),
                                                                                                            new ItemStack(InIt.TOOTH.get())
                                                                                                    );
                                                                                                    // Particles with the count argument 128 go out
                                                                                                    // before the reward is added.
                                                                                                    if (player instanceof ServerPlayer serverPlayer) {
                                                                                                        ((ServerLevel) serverPlayer.m_9236_()).m_8767_(
                                                                                                                TYPES.BLOOD.get(),
                                                                                                                serverPlayer.m_20185_(), serverPlayer.m_20186_(), serverPlayer.m_20189_(),
                                                                                                                128,
                                                                                                                2, 2, 2, 0
                                                                                                        );
                                                                                                        // The reward enters the world from inside the
                                                                                                        // ServerPlayer branch, after the particles; no
                                                                                                        // sounds are played by this recipe.
                                                                                                        player.m_9236_().m_7967_(stack);
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        });
                                                                                    }
                                                                                }
                                                                            }
                                                                        });
                                                                    }
                                                                }
                                                            }
                                                        });
                                                    }
                                                }
                                            }
                                        });
                                    }
                                }
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * Pillar-layout recipe: with the twelve column blocks in place, the central container must
     * hold InIt.BLOODCUBE, InIt.BLOODHEAD and InIt.YOURBLOOD in slots 0 to 2. On a match it
     * consumes one of each, drops one InIt.SUPERBLOODHEAD, plays the usual two sounds, gives the
     * player an Effects.CURSE instance and emits particles.
     */
    private void chest_3(PlayerInteractEvent.RightClickBlock e) {
        // Main-hand-only guard, so one click runs the recipe at most once from this listener.
        if (e.getHand() != InteractionHand.MAIN_HAND) return;
        if (e.getEntity() != null) {
            Player player = e.getEntity();
            // Proceeds only while f_46443_ on the player's m_9236_() is false.
            if (!player.m_9236_().f_46443_) {
                // Requires InIt.KILLBOOK in the main hand.
                if (player.m_6844_(EquipmentSlot.MAINHAND).m_150930_(InIt.KILLBOOK.get())) {
                    // Requires m_6144_() on the player.
                    if (player.m_6144_()) {
                        BlockEntity shang = player.m_9236_().m_7702_(new BlockPos(e.getPos().m_123341_() + 3, e.getPos().m_123342_(), e.getPos().m_123343_()));
                        BlockEntity xia = player.m_9236_().m_7702_(new BlockPos(e.getPos().m_123341_(), e.getPos().m_123342_(), e.getPos().m_123343_() + 3));
                        BlockEntity zuo = player.m_9236_().m_7702_(new BlockPos(e.getPos().m_123341_() - 3, e.getPos().m_123342_(), e.getPos().m_123343_()));
                        BlockEntity you = player.m_9236_().m_7702_(new BlockPos(e.getPos().m_123341_(), e.getPos().m_123342_(), e.getPos().m_123343_() - 3));
                        // Central container at the clicked position.
                        BlockEntity barrel = player.m_9236_().m_7702_(new BlockPos(e.getPos().m_123341_(), e.getPos().m_123342_(), e.getPos().m_123343_()));
                        BlockPos between_shang = e.getPos();
                        // Bottom corners at (±3, y, ±3) around the click.
                        BlockState between_shang_s = player.m_9236_().m_8055_(new BlockPos(between_shang.m_123341_() + 3, between_shang.m_123342_(), between_shang.m_123343_() - 3));
                        BlockPos between_xia = e.getPos();
                        BlockState between_xia_s = player.m_9236_().m_8055_(new BlockPos(between_xia.m_123341_() + 3, between_xia.m_123342_(), between_xia.m_123343_() + 3));
                        BlockPos between_zuo = e.getPos();
                        BlockState between_zuo_s = player.m_9236_().m_8055_(new BlockPos(between_zuo.m_123341_() - 3, between_zuo.m_123342_(), between_zuo.m_123343_() + 3));
                        BlockPos between_you = e.getPos();
                        BlockState between_you_s = player.m_9236_().m_8055_(new BlockPos(between_you.m_123341_() - 3, between_you.m_123342_(), between_you.m_123343_() - 3));
                        BlockPos shang_t = e.getPos();
                        // Middle corners at y+1.
                        BlockState shang_t_s = player.m_9236_().m_8055_(new BlockPos(shang_t.m_123341_() + 3, shang_t.m_123342_() + 1, shang_t.m_123343_() - 3));
                        BlockPos xia_t = e.getPos();
                        BlockState xia_t_s = player.m_9236_().m_8055_(new BlockPos(xia_t.m_123341_() + 3, xia_t.m_123342_() + 1, xia_t.m_123343_() + 3));
                        BlockPos zuo_t = e.getPos();
                        BlockState zuo_t_s = player.m_9236_().m_8055_(new BlockPos(zuo_t.m_123341_() - 3, zuo_t.m_123342_() + 1, zuo_t.m_123343_() + 3));
                        BlockPos you_t = e.getPos();
                        BlockState you_t_s = player.m_9236_().m_8055_(new BlockPos(you_t.m_123341_() - 3, you_t.m_123342_() + 1, you_t.m_123343_() - 3));
                        BlockPos shang_s = e.getPos();
                        // Top corners at y+2.
                        BlockState shang_s_s = player.m_9236_().m_8055_(new BlockPos(shang_s.m_123341_() + 3, shang_s.m_123342_() + 2, shang_s.m_123343_() - 3));
                        BlockPos xia_s = e.getPos();
                        BlockState xia_s_s = player.m_9236_().m_8055_(new BlockPos(xia_s.m_123341_() + 3, xia_s.m_123342_() + 2, xia_s.m_123343_() + 3));
                        BlockPos zuo_s = e.getPos();
                        BlockState zuo_s_s = player.m_9236_().m_8055_(new BlockPos(zuo_s.m_123341_() - 3, zuo_s.m_123342_() + 2, zuo_s.m_123343_() + 3));
                        BlockPos you_s = e.getPos();
                        BlockState you_s_s = player.m_9236_().m_8055_(new BlockPos(you_s.m_123341_() - 3, you_s.m_123342_() + 2, you_s.m_123343_() - 3));
                        // Tops must be Blocks.f_50312_.
                        if (shang_s_s.m_60713_(Blocks.f_50312_) && xia_s_s.m_60713_(Blocks.f_50312_) && zuo_s_s.m_60713_(Blocks.f_50312_) && you_s_s.m_60713_(Blocks.f_50312_)) {
                            // Middle layer must be Blocks.f_50080_.
                            if (shang_t_s.m_60713_(Blocks.f_50080_) && xia_t_s.m_60713_(Blocks.f_50080_) && zuo_t_s.m_60713_(Blocks.f_50080_) && you_t_s.m_60713_(Blocks.f_50080_)) {
                                // Bottom layer must be Blocks.f_50080_.
                                if (between_shang_s.m_60713_(Blocks.f_50080_) && between_xia_s.m_60713_(Blocks.f_50080_) && between_zuo_s.m_60713_(Blocks.f_50080_) && between_you_s.m_60713_(Blocks.f_50080_)) {
                                    // Nothing happens if the clicked block has no block entity.
                                    if (barrel == null) {
                                        return;
                                    }
                                    // Handler lookup with a null side; an absent capability ends
                                    // the method.
                                    barrel.getCapability(
                                            ForgeCapabilities.ITEM_HANDLER, null
                                    ).ifPresent((LazyOptionalBarrel) -> {
                                        // The handler must be modifiable.
                                        if (LazyOptionalBarrel instanceof IItemHandlerModifiable) {
                                            // Slots 0 to 2 only; slots 3 and 4 are not inspected.
                                            ItemStack barrelFirst = LazyOptionalBarrel.getStackInSlot(0);
                                            ItemStack barrelTwo = LazyOptionalBarrel.getStackInSlot(1);
                                            ItemStack barrelThree = LazyOptionalBarrel.getStackInSlot(2);
                                            // Any empty stack among the three ends the lambda.
                                            if (barrelFirst.m_41619_()) return;
                                            if (barrelTwo.m_41619_()) return;
                                            if (barrelThree.m_41619_()) return;
                                            // BLOODCUBE in slot 0, the reward of cube.
                                            if (barrelFirst.m_150930_(InIt.BLOODCUBE.get())) {
                                                // BLOODHEAD in slot 1 separates this recipe from
                                                // chest_3_sickle, which has TOOTH here.
                                                if (barrelTwo.m_150930_(InIt.BLOODHEAD.get())) {
                                                    if (barrelThree.m_150930_(InIt.YOURBLOOD.get())) {
                                                        // One of each of the three stacks, with no count
                                                        // requirement beyond being non-empty.
                                                        barrelFirst.m_41774_(1);
                                                        barrelTwo.m_41774_(1);
                                                        barrelThree.m_41774_(1);
                                                        // One InIt.SUPERBLOODHEAD at the player's
                                                        // coordinates.
                                                        ItemEntity itemEntity = new ItemEntity(
                                                                player.m_9236_(),
                                                                player.m_20185_(),
                                                                player.m_20186_(),
                                                                player.m_20189_(),
                                                                new ItemStack(InIt.SUPERBLOODHEAD.get())
                                                        );
                                                        // The reward is added before the sounds, the effect
                                                        // and the particles.
                                                        player.m_9236_().m_7967_(itemEntity);
                                                        player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11736_, SoundSource.NEUTRAL, 1.5F, 1.5F);
                                                        player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11738_, SoundSource.NEUTRAL, 1.5F, 1.5F);
                                                        // The constructor takes the effect, a duration in
                                                        // ticks and an amplifier: 600 ticks is 30 seconds at
                                                        // 20 ticks per second, and amplifier 2 is the third
                                                        // level.
                                                        MobEffectInstance instance = new MobEffectInstance(Effects.CURSE.get(), 600, 2);
                                                        // The effect is applied to the player who clicked,
                                                        // whether or not that player is a ServerPlayer.
                                                        player.m_7292_(instance);
                                                        // Particle burst with the count argument 128.
                                                        if (player instanceof ServerPlayer serverPlayer) {
                                                            ((ServerLevel) serverPlayer.m_9236_()).m_8767_(
                                                                    TYPES.BLOOD.get(),
                                                                    serverPlayer.m_20185_(), serverPlayer.m_20186_(), serverPlayer.m_20189_(),
                                                                    128,
                                                                    2, 2, 2, 0
                                                            );
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    });
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Hybrid layout: only the bottom corner blocks at (±3, y, ±3) are checked, plus the four axis
     * containers and the centre. Each side container needs InIt.YOURBLOOD in slot 0 and
     * Items.f_41951_ in slot 1, and the centre needs InIt.ECTOPLASMCUBE in slot 0. On a match it
     * consumes one from each of those nine stacks and spawns four WitherSkeleton entities at the
     * player.
     */
    private void summon_whiter(PlayerInteractEvent.RightClickBlock e) {
        // Main-hand-only guard, so one click spawns at most one group of four.
        if (e.getHand() != InteractionHand.MAIN_HAND) return;
        if (e.getEntity() != null) {
            Player player = e.getEntity();
            // Proceeds only while f_46443_ on the player's m_9236_() is false.
            if (!player.m_9236_().f_46443_) {
                // Requires InIt.KILLBOOK in the main hand.
                if (player.m_6844_(EquipmentSlot.MAINHAND).m_150930_(InIt.KILLBOOK.get())) {
                    // Requires m_6144_() on the player.
                    if (player.m_6144_()) {
                        // Axis containers at x+3, z+3, x−3 and z−3, as in chest_1_bat.
                        BlockEntity shang = player.m_9236_().m_7702_(new BlockPos(e.getPos().m_123341_() + 3, e.getPos().m_123342_(), e.getPos().m_123343_()));
                        BlockEntity xia = player.m_9236_().m_7702_(new BlockPos(e.getPos().m_123341_(), e.getPos().m_123342_(), e.getPos().m_123343_() + 3));
                        BlockEntity zuo = player.m_9236_().m_7702_(new BlockPos(e.getPos().m_123341_() - 3, e.getPos().m_123342_(), e.getPos().m_123343_()));
                        BlockEntity you = player.m_9236_().m_7702_(new BlockPos(e.getPos().m_123341_(), e.getPos().m_123342_(), e.getPos().m_123343_() - 3));
                        // Central container at the clicked position.
                        BlockEntity barrel = player.m_9236_().m_7702_(new BlockPos(e.getPos().m_123341_(), e.getPos().m_123342_(), e.getPos().m_123343_()));
                        BlockPos between_shang = e.getPos();
                        // Only the clicked-height corners are read here; the y+1 and y+2 layers
                        // are never fetched.
                        BlockState between_shang_s = player.m_9236_().m_8055_(new BlockPos(between_shang.m_123341_() + 3, between_shang.m_123342_(), between_shang.m_123343_() - 3));
                        BlockPos between_xia = e.getPos();
                        BlockState between_xia_s = player.m_9236_().m_8055_(new BlockPos(between_xia.m_123341_() + 3, between_xia.m_123342_(), between_xia.m_123343_() + 3));
                        BlockPos between_zuo = e.getPos();
                        BlockState between_zuo_s = player.m_9236_().m_8055_(new BlockPos(between_zuo.m_123341_() - 3, between_zuo.m_123342_(), between_zuo.m_123343_() + 3));
                        BlockPos between_you = e.getPos();
                        BlockState between_you_s = player.m_9236_().m_8055_(new BlockPos(between_you.m_123341_() - 3, between_you.m_123342_(), between_you.m_123343_() - 3));
                        // Only the bottom layer is tested, so a complete corner-column structure
                        // also satisfies this test. A setup built for a corner-column recipe whose
                        // centre holds ECTOPLASMCUBE in slot 0 (chest_3_armor or chest_3_stone)
                        // therefore also passes this method's centre test, if the axis containers
                        // hold this recipe's items.
                        if (between_shang_s.m_60713_(Blocks.f_50080_) && between_xia_s.m_60713_(Blocks.f_50080_) && between_zuo_s.m_60713_(Blocks.f_50080_) && between_you_s.m_60713_(Blocks.f_50080_)) {
                            // The null checks come after the corner test, so missing containers
                            // matter only once the corners match. All five are needed because the
                            // nested lambdas use each of them.
                            if (shang == null) return;
                            if (xia == null) return;
                            if (zuo == null) return;
                            if (you == null) return;
                            if (barrel == null) return;
                            // Nested ifPresent lambdas check the x+3, z+3, x−3 and z−3 containers
                            // in turn, then the centre. Any failure ends the chain with nothing
                            // consumed.
                            shang.getCapability(
                                    ForgeCapabilities.ITEM_HANDLER, null
                            ).ifPresent((LazyOptionalShang) -> {
                                if (LazyOptionalShang instanceof IItemHandlerModifiable) {
                                    // Each side container is read at slots 0 and 1.
                                    ItemStack shangFirst = LazyOptionalShang.getStackInSlot(0);
                                    ItemStack shangSecond = LazyOptionalShang.getStackInSlot(1);
                                    // Either slot being empty ends the chain.
                                    if (shangFirst.m_41619_()) return;
                                    if (shangSecond.m_41619_()) return;
                                    // Slot 0 must be InIt.YOURBLOOD.
                                    if (shangFirst.m_150930_(InIt.YOURBLOOD.get())) {
                                        // Slot 1 must be Items.f_41951_.
                                        if (shangSecond.m_150930_(Items.f_41951_)) {
                                            // Reached only when the x+3 container has matched both
                                            // slots.
                                            xia.getCapability(
                                                    ForgeCapabilities.ITEM_HANDLER, null
                                            ).ifPresent((LazyOptionalXia) -> {
                                                if (LazyOptionalXia instanceof IItemHandlerModifiable) {
                                                    // Same two-slot read for the z+3 container.
                                                    ItemStack xiaFirst = LazyOptionalXia.getStackInSlot(0);
                                                    ItemStack xiaSecond = LazyOptionalXia.getStackInSlot(1);
                                                    if (xiaFirst.m_41619_()) return;
                                                    if (xiaSecond.m_41619_()) return;
                                                    // Same two-slot pattern as the first side container.
                                                    if (xiaFirst.m_150930_(InIt.YOURBLOOD.get())) {
                                                        if (xiaSecond.m_150930_(Items.f_41951_)) {
                                                            // Next, the x−3 container.
                                                            zuo.getCapability(
                                                                    ForgeCapabilities.ITEM_HANDLER, null
                                                            ).ifPresent((LazyOptionalZuo) -> {
                                                                if (LazyOptionalZuo instanceof IItemHandlerModifiable) {
                                                                    ItemStack zuoFirst = LazyOptionalZuo.getStackInSlot(0);
                                                                    ItemStack zuoSecond = LazyOptionalZuo.getStackInSlot(1);
                                                                    // Empty slot 0 or 1 in the x−3 container ends the
                                                                    // chain.
                                                                    if (zuoFirst.m_41619_()) return;
                                                                    if (zuoSecond.m_41619_()) return;
                                                                    if (zuoFirst.m_150930_(InIt.YOURBLOOD.get())) {
                                                                        if (zuoSecond.m_150930_(Items.f_41951_)) {
                                                                            // Last side container, at z−3.
                                                                            you.getCapability(
                                                                                    ForgeCapabilities.ITEM_HANDLER, null
                                                                            ).ifPresent((LazyOptionalYou) -> {
                                                                                if (LazyOptionalYou instanceof IItemHandlerModifiable) {
                                                                                    ItemStack youFirst = LazyOptionalYou.getStackInSlot(0);
                                                                                    ItemStack youSecond = LazyOptionalYou.getStackInSlot(1);
                                                                                    if (youFirst.m_41619_()) return;
                                                                                    if (youSecond.m_41619_()) return;
                                                                                    if (youFirst.m_150930_(InIt.YOURBLOOD.get())) {
                                                                                        // The fourth side container's slot 1 must also be
                                                                                        // Items.f_41951_; only then is the centre read.
                                                                                        if (youSecond.m_150930_(Items.f_41951_)) {
                                                                                            // Centre checked last, inside all four side lambdas.
                                                                                            barrel.getCapability(
                                                                                                    ForgeCapabilities.ITEM_HANDLER, null
                                                                                            ).ifPresent((LazyOptionalBarrel) -> {
                                                                                                if (LazyOptionalBarrel instanceof IItemHandlerModifiable) {
                                                                                                    // Only slot 0 of the centre is read.
                                                                                                    ItemStack barrelFirst = LazyOptionalBarrel.getStackInSlot(0);
                                                                                                    if (barrelFirst.m_41619_()) return;
                                                                                                    // ECTOPLASMCUBE in the centre is the only centre
                                                                                                    // requirement, with no count test.
                                                                                                    if (barrelFirst.m_150930_(InIt.ECTOPLASMCUBE.get())) {
                                                                                                        // Nine stacks get m_41774_(1): slot 0 of all five
                                                                                                        // containers plus slot 1 of the four side
                                                                                                        // containers. Worked out, one ritual takes 4
                                                                                                        // YOURBLOOD, 4 Items.f_41951_ and 1 ECTOPLASMCUBE.
                                                                                                        shangFirst.m_41774_(1);
                                                                                                        xiaFirst.m_41774_(1);
                                                                                                        zuoFirst.m_41774_(1);
                                                                                                        youFirst.m_41774_(1);
                                                                                                        barrelFirst.m_41774_(1);
                                                                                                        shangSecond.m_41774_(1);
                                                                                                        xiaSecond.m_41774_(1);
                                                                                                        zuoSecond.m_41774_(1);
                                                                                                        youSecond.m_41774_(1);
                                                                                                        // Four separate WitherSkeleton objects are built
                                                                                                        // from the same EntityType constant, one per spawn,
                                                                                                        // because each addition to the world needs its own
                                                                                                        // entity instance.
                                                                                                        WitherSkeleton aish = new WitherSkeleton(
                                                                                                                EntityType.f_20497_,
                                                                                                                player.m_9236_()
                                                                                                        );
                                                                                                        WitherSkeleton wdm = new WitherSkeleton(
                                                                                                                EntityType.f_20497_,
                                                                                                                player.m_9236_()
                                                                                                        );
                                                                                                        WitherSkeleton kz = new WitherSkeleton(
                                                                                                                EntityType.f_20497_,
                                                                                                                player.m_9236_()
                                                                                                        );
                                                                                                        WitherSkeleton wxx = new WitherSkeleton(
                                                                                                                EntityType.f_20497_,
                                                                                                                player.m_9236_()
                                                                                                        );
                                                                                                        // All four are placed at the player's exact
                                                                                                        // coordinates through m_6034_, so they start on top
                                                                                                        // of one another and on top of the player.
                                                                                                        aish.m_6034_(player.m_20185_(), player.m_20186_(), player.m_20189_());
                                                                                                        wdm.m_6034_(player.m_20185_(), player.m_20186_(), player.m_20189_());
                                                                                                        kz.m_6034_(player.m_20185_(), player.m_20186_(), player.m_20189_());
                                                                                                        wxx.m_6034_(player.m_20185_(), player.m_20186_(), player.m_20189_());
                                                                                                        // Each skeleton enters the world through its own
                                                                                                        // m_7967_ call; no item reward is created by this
                                                                                                        // recipe.
                                                                                                        player.m_9236_().m_7967_(aish);
                                                                                                        player.m_9236_().m_7967_(wdm);
                                                                                                        player.m_9236_().m_7967_(kz);
                                                                                                        player.m_9236_().m_7967_(wxx);
                                                                                                        // Particle burst with the count argument 128, only
                                                                                                        // for a ServerPlayer.
                                                                                                        if (player instanceof ServerPlayer serverPlayer) {
                                                                                                            ((ServerLevel) serverPlayer.m_9236_()).m_8767_(
                                                                                                                    TYPES.BLOOD.get(),
                                                                                                                    serverPlayer.m_20185_(), serverPlayer.m_20186_(), serverPlayer.m_20189_(),
                                                                                                                    128,
                                                                                                                    2, 2, 2, 0
                                                                                                            );
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            });
                                                                                        }
                                                                                    }
                                                                                }
                                                                            });
                                                                        }
                                                                    }
                                                                }
                                                            });
                                                        }
                                                    }
                                                }
                                            });
                                        }
                                    }
                                }
                            });
                        }
                    }
                }
            }
        }
    }

    /**
     * Axis-layout recipe with no block-state checks. Each side container needs InIt.YOURBLOOD in
     * slot 0, and the centre needs InIt.SLAYER in slot 0 and InIt.REDAMULET in slot 1. On a match
     * it consumes one item from each of those six stacks and yields one InIt.BLOODAMULET.
     */
    private void blood(PlayerInteractEvent.RightClickBlock e) {
        // Main-hand-only guard.
        if (e.getHand() != InteractionHand.MAIN_HAND) return;
        if (e.getEntity() != null) {
            Player player = e.getEntity();
            // Proceeds only while f_46443_ on the player's m_9236_() is false.
            if (!player.m_9236_().f_46443_) {
                // Requires InIt.KILLBOOK in the main hand.
                if (player.m_6844_(EquipmentSlot.MAINHAND).m_150930_(InIt.KILLBOOK.get())) {
                    // Requires m_6144_() on the player.
                    if (player.m_6144_()) {
                        // Side containers three blocks out on the axes around the click.
                        BlockEntity shang = player.m_9236_().m_7702_(new BlockPos(e.getPos().m_123341_() + 3, e.getPos().m_123342_(), e.getPos().m_123343_()));
                        BlockEntity xia = player.m_9236_().m_7702_(new BlockPos(e.getPos().m_123341_(), e.getPos().m_123342_(), e.getPos().m_123343_() + 3));
                        BlockEntity zuo = player.m_9236_().m_7702_(new BlockPos(e.getPos().m_123341_() - 3, e.getPos().m_123342_(), e.getPos().m_123343_()));
                        BlockEntity you = player.m_9236_().m_7702_(new BlockPos(e.getPos().m_123341_(), e.getPos().m_123342_(), e.getPos().m_123343_() - 3));
                        // Central container at the clicked position.
                        BlockEntity barrel = player.m_9236_().m_7702_(new BlockPos(e.getPos().m_123341_(), e.getPos().m_123342_(), e.getPos().m_123343_()));
                        // All five block entities must exist; they are captured by the nested
                        // lambdas below.
                        if (shang == null) return;
                        if (xia == null) return;
                        if (zuo == null) return;
                        if (you == null) return;
                        if (barrel == null) return;
                        // The chain checks x+3, then z+3, x−3 and z−3, then the centre, each
                        // inside the previous ifPresent.
                        shang.getCapability(
                                ForgeCapabilities.ITEM_HANDLER, null
                        ).ifPresent((LazyOptionalShang) -> {
                            if (LazyOptionalShang instanceof IItemHandlerModifiable) {
                                // Only slot 0 of the side containers matters here.
                                ItemStack shangFirst = LazyOptionalShang.getStackInSlot(0);
                                if (shangFirst.m_41619_()) return;
                                // The x+3 container's slot 0 must be InIt.YOURBLOOD.
                                if (shangFirst.m_150930_(InIt.YOURBLOOD.get())) {
                                    // Moves on to the z+3 container.
                                    xia.getCapability(
                                            ForgeCapabilities.ITEM_HANDLER, null
                                    ).ifPresent((LazyOptionalXia) -> {
                                        if (LazyOptionalXia instanceof IItemHandlerModifiable) {
                                            ItemStack xiaFirst = LazyOptionalXia.getStackInSlot(0);
                                            if (xiaFirst.m_41619_()) return;
                                            // Same YOURBLOOD requirement for the z+3 container.
                                            if (xiaFirst.m_150930_(InIt.YOURBLOOD.get())) {
                                                // Then the x−3 container.
                                                zuo.getCapability(
                                                        ForgeCapabilities.ITEM_HANDLER, null
                                                ).ifPresent((LazyOptionalZuo) -> {
                                                    if (LazyOptionalZuo instanceof IItemHandlerModifiable) {
                                                        ItemStack zuoFirst = LazyOptionalZuo.getStackInSlot(0);
                                                        if (zuoFirst.m_41619_()) return;
                                                        // Same YOURBLOOD requirement for the x−3 container.
                                                        if (zuoFirst.m_150930_(InIt.YOURBLOOD.get())) {
                                                            // Then the z−3 container.
                                                            you.getCapability(
                                                                    ForgeCapabilities.ITEM_HANDLER, null
                                                            ).ifPresent((LazyOptionalYou) -> {
                                                                if (LazyOptionalYou instanceof IItemHandlerModifiable) {
                                                                    ItemStack youFirst = LazyOptionalYou.getStackInSlot(0);
                                                                    if (youFirst.m_41619_()) return;
                                                                    // The fourth YOURBLOOD; with it all side
                                                                    // requirements are met.
                                                                    if (youFirst.m_150930_(InIt.YOURBLOOD.get())) {
                                                                        // The centre is checked last.
                                                                        barrel.getCapability(
                                                                                ForgeCapabilities.ITEM_HANDLER, null
                                                                        ).ifPresent((LazyOptionalBarrel) -> {
                                                                            if (LazyOptionalBarrel instanceof IItemHandlerModifiable) {
                                                                                // The centre is read at slots 0 and 1.
                                                                                ItemStack barrelFirst = LazyOptionalBarrel.getStackInSlot(0);
                                                                                ItemStack barrelSecond = LazyOptionalBarrel.getStackInSlot(1);
                                                                                // An empty slot 0 or 1 in the centre ends the chain.
                                                                                if (barrelFirst.m_41619_()) return;
                                                                                if (barrelSecond.m_41619_()) return;
                                                                                // InIt.SLAYER in slot 0; this is what keeps the
                                                                                // recipe from overlapping with summon_whiter, whose
                                                                                // centre slot 0 is ECTOPLASMCUBE while its side slot
                                                                                // 0 is also YOURBLOOD.
                                                                                if (barrelFirst.m_150930_(InIt.SLAYER.get())) {
                                                                                    // InIt.REDAMULET in slot 1.
                                                                                    if (barrelSecond.m_150930_(InIt.REDAMULET.get())) {
                                                                                        // Six stacks get m_41774_(1): the centre's two slots
                                                                                        // and slot 0 of each side container, and only after
                                                                                        // every test has passed.
                                                                                        barrelFirst.m_41774_(1);
                                                                                        shangFirst.m_41774_(1);
                                                                                        xiaFirst.m_41774_(1);
                                                                                        zuoFirst.m_41774_(1);
                                                                                        youFirst.m_41774_(1);
                                                                                        barrelSecond.m_41774_(1);
                                                                                        // One InIt.BLOODAMULET at the player's coordinates.
                                                                                        ItemEntity itemEntity = new ItemEntity(
                                                                                                player.m_9236_(),
                                                                                                player.m_20185_(),
                                                                                                player.m_20186_(),
                                                                                                player.m_20189_(),
                                                                                                new ItemStack(InIt.BLOODAMULET.get())
                                                                                        );
                                                                                        // Particles with the count argument 128, for a
                                                                                        // ServerPlayer only.
                                                                                        if (player instanceof ServerPlayer serverPlayer) {
                                                                                            ((ServerLevel) serverPlayer.m_9236_()).m_8767_(
                                                                                                    TYPES.BLOOD.get(),
                                                                                                    serverPlayer.m_20185_(), serverPlayer.m_20186_(), serverPlayer.m_20189_(),
                                                                                                    128,
                                                                                                    2, 2, 2, 0
                                                                                            );
                                                                                            // As in chest_1_bat, the reward enters the world
                                                                                            // from inside the ServerPlayer branch, after the
                                                                                            // particles; no sounds are played here.
                                                                                            player.m_9236_().m_7967_(itemEntity);
                                                                                        }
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

    /**
     * Axis-layout recipe with no block-state checks. All five containers, the four sides and the
     * centre, must hold InIt.ECTOPLASMCUBE in slot 0 and InIt.YOURBLOOD in slot 1. On a match it
     * consumes one from each of those ten stacks and yields a single InIt.BLOODCUBE, the input
     * that chest_3 and chest_3_sickle require.
     */
    private void cube(PlayerInteractEvent.RightClickBlock e) {
        // Main-hand-only guard.
        if (e.getHand() != InteractionHand.MAIN_HAND) return;
        if (e.getEntity() != null) {
            Player player = e.getEntity();
            // Proceeds only while f_46443_ on the player's m_9236_() is false.
            if (!player.m_9236_().f_46443_) {
                // Requires InIt.KILLBOOK in the main hand.
                if (player.m_6844_(EquipmentSlot.MAINHAND).m_150930_(InIt.KILLBOOK.get())) {
                    // Requires m_6144_() on the player.
                    if (player.m_6144_()) {
                        // Side containers at x+3, z+3, x−3 and z−3.
                        BlockEntity shang = player.m_9236_().m_7702_(new BlockPos(e.getPos().m_123341_() + 3, e.getPos().m_123342_(), e.getPos().m_123343_()));
                        BlockEntity xia = player.m_9236_().m_7702_(new BlockPos(e.getPos().m_123341_(), e.getPos().m_123342_(), e.getPos().m_123343_() + 3));
                        BlockEntity zuo = player.m_9236_().m_7702_(new BlockPos(e.getPos().m_123341_() - 3, e.getPos().m_123342_(), e.getPos().m_123343_()));
                        BlockEntity you = player.m_9236_().m_7702_(new BlockPos(e.getPos().m_123341_(), e.getPos().m_123342_(), e.getPos().m_123343_() - 3));
                        // Central container at the clicked position, which needs the same contents
                        // as the sides.
                        BlockEntity barrel = player.m_9236_().m_7702_(new BlockPos(e.getPos().m_123341_(), e.getPos().m_123342_(), e.getPos().m_123343_()));
                        // All five must be block entities before the chain starts.
                        if (shang == null) return;
                        if (xia == null) return;
                        if (zuo == null) return;
                        if (you == null) return;
                        if (barrel == null) return;
                        // Nested lambdas check x+3, z+3, x−3, z−3 and then the centre; the first
                        // container that lacks a handler or a matching slot ends the chain.
                        shang.getCapability(
                                ForgeCapabilities.ITEM_HANDLER, null
                        ).ifPresent((LazyOptionalShang) -> {
                            if (LazyOptionalShang instanceof IItemHandlerModifiable) {
                                // Each container is read at slots 0 and 1.
                                ItemStack shangFirst = LazyOptionalShang.getStackInSlot(0);
                                ItemStack shangSecond = LazyOptionalShang.getStackInSlot(1);
                                // Either slot being empty ends the chain.
                                if (shangFirst.m_41619_()) return;
                                if (shangSecond.m_41619_()) return;
                                // Slot 0 must be ECTOPLASMCUBE.
                                if (shangFirst.m_150930_(InIt.ECTOPLASMCUBE.get())) {
                                    // Slot 1 must be YOURBLOOD.
                                    if (shangSecond.m_150930_(InIt.YOURBLOOD.get())) {
                                        // The z+3 container is checked only after x+3 matched.
                                        xia.getCapability(
                                                ForgeCapabilities.ITEM_HANDLER, null
                                        ).ifPresent((LazyOptionalXia) -> {
                                            if (LazyOptionalXia instanceof IItemHandlerModifiable) {
                                                ItemStack xiaFirst = LazyOptionalXia.getStackInSlot(0);
                                                ItemStack xiaSecond = LazyOptionalXia.getStackInSlot(1);
                                                if (xiaFirst.m_41619_()) return;
                                                if (xiaSecond.m_41619_()) return;
                                                // Same ECTOPLASMCUBE / YOURBLOOD pair for the z+3
                                                // container.
                                                if (xiaFirst.m_150930_(InIt.ECTOPLASMCUBE.get())) {
                                                    if (xiaSecond.m_150930_(InIt.YOURBLOOD.get())) {
                                                        // Then the x−3 container.
                                                        zuo.getCapability(
                                                                ForgeCapabilities.ITEM_HANDLER, null
                                                        ).ifPresent((LazyOptionalZuo) -> {
                                                            if (LazyOptionalZuo instanceof IItemHandlerModifiable) {
                                                                ItemStack zuoFirst = LazyOptionalZuo.getStackInSlot(0);
                                                                ItemStack zuoSecond = LazyOptionalZuo.getStackInSlot(1);
                                                                if (zuoFirst.m_41619_()) return;
                                                                if (zuoSecond.m_41619_()) return;
                                                                // Same pair for the x−3 container.
                                                                if (zuoFirst.m_150930_(InIt.ECTOPLASMCUBE.get())) {
                                                                    if (zuoSecond.m_150930_(InIt.YOURBLOOD.get())) {
                                                                        // Then the z−3 container.
                                                                        you.getCapability(
                                                                                ForgeCapabilities.ITEM_HANDLER, null
                                                                        ).ifPresent((LazyOptionalYou) -> {
                                                                            if (LazyOptionalYou instanceof IItemHandlerModifiable) {
                                                                                ItemStack youFirst = LazyOptionalYou.getStackInSlot(0);
                                                                                ItemStack youSecond = LazyOptionalYou.getStackInSlot(1);
                                                                                if (youFirst.m_41619_()) return;
                                                                                if (youSecond.m_41619_()) return;
                                                                                // Same pair for the z−3 container.
                                                                                if (youFirst.m_150930_(InIt.ECTOPLASMCUBE.get())) {
                                                                                    if (youSecond.m_150930_(InIt.YOURBLOOD.get())) {
                                                                                        // The centre is checked last, with the same two-slot
                                                                                        // pattern.
                                                                                        barrel.getCapability(
                                                                                                ForgeCapabilities.ITEM_HANDLER, null
                                                                                        ).ifPresent((LazyOptionalBarrel) -> {
                                                                                            if (LazyOptionalBarrel instanceof IItemHandlerModifiable) {
                                                                                                // Centre slots 0 and 1.
                                                                                                ItemStack barrelFirst = LazyOptionalBarrel.getStackInSlot(0);
                                                                                                ItemStack barrelSecond = LazyOptionalBarrel.getStackInSlot(1);
                                                                                                // Empty centre slots end the chain with nothing
                                                                                                // consumed.
                                                                                                if (barrelFirst.m_41619_()) return;
                                                                                                if (barrelSecond.m_41619_()) return;
                                                                                                // The centre must match the same two items as the
                                                                                                // sides.
                                                                                                if (barrelFirst.m_150930_(InIt.ECTOPLASMCUBE.get())) {
                                                                                                    if (barrelSecond.m_150930_(InIt.YOURBLOOD.get())) {
                                                                                                        // Ten m_41774_(1) calls: slot 0 and slot 1 of all
                                                                                                        // five containers. Worked out, one BLOODCUBE takes 5
                                                                                                        // ECTOPLASMCUBE and 5 YOURBLOOD.
                                                                                                        shangFirst.m_41774_(1);
                                                                                                        xiaFirst.m_41774_(1);
                                                                                                        zuoFirst.m_41774_(1);
                                                                                                        youFirst.m_41774_(1);
                                                                                                        barrelFirst.m_41774_(1);
                                                                                                        shangSecond.m_41774_(1);
                                                                                                        xiaSecond.m_41774_(1);
                                                                                                        zuoSecond.m_41774_(1);
                                                                                                        youSecond.m_41774_(1);
                                                                                                        barrelSecond.m_41774_(1);
                                                                                                        // The single InIt.BLOODCUBE is built at the player's
                                                                                                        // coordinates.
                                                                                                        ItemEntity itemEntity = new ItemEntity(
                                                                                                                player.m_9236_(),
                                                                                                                player.m_20185_(),
                                                                                                                player.m_20186_(),
                                                                                                                player.m_20189_(),
                                                                                                                new ItemStack(InIt.BLOODCUBE.get())
                                                                                                        );
                                                                                                        // Particles with the count argument 128; the reward
                                                                                                        // is added inside this same ServerPlayer branch.
                                                                                                        if (player instanceof ServerPlayer serverPlayer) {
                                                                                                            ((ServerLevel) serverPlayer.m_9236_()).m_8767_(
                                                                                                                    TYPES.BLOOD.get(),
                                                                                                                    serverPlayer.m_20185_(), serverPlayer.m_20186_(), serverPlayer.m_20189_(),
                                                                                                                    128,
                                                                                                                    2, 2, 2, 0
                                                                                                            );
                                                                                                            // The BLOODCUBE enters the world only here, after
                                                                                                            // the particles, inside the ServerPlayer branch;
                                                                                                            // this recipe plays no sounds.
                                                                                                            player.m_9236_().m_7967_(itemEntity);
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        });
                                                                                    }
                                                                                }
                                                                            }
                                                                        });
                                                                    }
                                                                }
                                                            }
                                                        });
                                                    }
                                                }
                                            }
                                        });
                                    }
                                }
                            }
                        });
                    }
                }
            }
        }
    }
}
