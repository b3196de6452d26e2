/*
 * Adds three block rituals, one per listener, each registered on the Forge event bus when the
 * class is constructed. A listener acts when a player right-clicks a block with the main hand,
 * holds InIt.KILLBOOK, has m_6144_() true, and m_9236_().f_46443_ is false. It checks a ring of
 * corner blocks 3 blocks out from the clicked position, then reads the item handler of the clicked
 * block's entity. If slots 0–2 hold its recipe, it applies m_41774_ to each ingredient and tags
 * the item in slot 4 with a recipe key plus "moonstone". The three methods share every structure
 * and inventory step and differ only in ingredients, counts and key.
 */
package com.torsavik.moonstonemod.rite;

import com.torsavik.moonstonemod.Particle.TYPES;
import com.torsavik.moonstonemod.generic.AAA;
import com.torsavik.moonstonemod.init.InIt;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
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

public class strengthenEvent extends AAA {
    /**
     * Registration happens in the constructor, so each instance adds its own three listeners;
     * constructing the class twice would run every ritual twice for one click.
     */
    public strengthenEvent(){
        MinecraftForge.EVENT_BUS.addListener(this::chest_3_strengthen);
        MinecraftForge.EVENT_BUS.addListener(this::chest_3_weight);
        MinecraftForge.EVENT_BUS.addListener(this::chest_3_creeper);
    }
    /**
     * Creeper ritual: slot 0 needs Items.f_41913_ with m_41613_() equal to 4, slot 1 needs
     * Items.f_41996_ with m_41613_() equal to 8, slot 2 needs InIt.ECTOPLASMCUBE, and slot 4
     * receives the "creeper" key.
     */
    private void chest_3_creeper (PlayerInteractEvent.RightClickBlock event) {
        // RightClickBlock is posted once per hand, so keeping only MAIN_HAND stops the same click
        // from running the ritual a second time for the off hand.
        if (event.getHand() != InteractionHand.MAIN_HAND) return;
        // The entity is checked before use; with none, the handler does nothing.
        if (event.getEntity() != null) {
            Player player = event.getEntity();
            // Returns when m_9236_().f_46443_ is true, so inventory edits, sounds and particles
            // happen only on the other side of the event.
            if (player.m_9236_().f_46443_)return;
            // The MAINHAND item must match InIt.KILLBOOK and m_6144_() must also be true; any
            // other item or an empty hand ends the handler.
            if (player.m_6844_(EquipmentSlot.MAINHAND).m_150930_(InIt.KILLBOOK.get())) {
                if (player.m_6144_()) {
                    BlockEntity be1 = player.m_9236_().m_7702_(new BlockPos(event.getPos().m_123341_()+3,event.getPos().m_123342_(), event.getPos().m_123343_() ));//箱子1
                    BlockEntity be2 = player.m_9236_().m_7702_(new BlockPos(event.getPos().m_123341_(), event.getPos().m_123342_(), event.getPos().m_123343_() +3));//箱子2
                    BlockEntity be3 = player.m_9236_().m_7702_(new BlockPos(event.getPos().m_123341_()-3,event.getPos().m_123342_(), event.getPos().m_123343_() ));//箱子3
                    BlockEntity be4 = player.m_9236_().m_7702_(new BlockPos(event.getPos().m_123341_(), event.getPos().m_123342_(), event.getPos().m_123343_()-3 ));//箱子4
                    // be is the block entity at the clicked position itself; it is the container
                    // whose slots hold the recipe and the gear.
                    BlockEntity be = player.m_9236_().m_7702_(new BlockPos(event.getPos().m_123341_(), event.getPos().m_123342_(), event.getPos().m_123343_() ));//主箱子
                    // The twelve states below sample the four diagonal corners, offset (+3,-3),
                    // (+3,+3), (-3,+3) and (-3,-3) in the first and third BlockPos arguments, each
                    // at heights +0, +1 and +2. Example: if the clicked position's getters give
                    // 10, 64 and 20, the corners are (13,17), (13,23), (7,23) and (7,17) at
                    // heights 64, 65 and 66.
                    BlockState plate1= player.m_9236_().m_8055_(new BlockPos(event.getPos().m_123341_()+3,event.getPos().m_123342_(), event.getPos().m_123343_()-3));//箱底1
                    BlockState plate2= player.m_9236_().m_8055_(new BlockPos(event.getPos().m_123341_()+3,event.getPos().m_123342_(), event.getPos().m_123343_()+3));//箱底2
                    BlockState plate3= player.m_9236_().m_8055_(new BlockPos(event.getPos().m_123341_()-3,event.getPos().m_123342_(), event.getPos().m_123343_()+3));//箱底3
                    BlockState plate4= player.m_9236_().m_8055_(new BlockPos(event.getPos().m_123341_()-3,event.getPos().m_123342_(), event.getPos().m_123343_()-3));//箱底
                    BlockState chest1=player.m_9236_().m_8055_(new BlockPos(event.getPos().m_123341_()+3,event.getPos().m_123342_()+1, event.getPos().m_123343_()-3));//箱子地板1
                    BlockState chest2=player.m_9236_().m_8055_(new BlockPos(event.getPos().m_123341_()+3,event.getPos().m_123342_()+1, event.getPos().m_123343_()+3));//箱子地板2
                    BlockState chest3=player.m_9236_().m_8055_(new BlockPos(event.getPos().m_123341_()-3,event.getPos().m_123342_()+1, event.getPos().m_123343_()+3));//箱子地板3
                    BlockState chest4=player.m_9236_().m_8055_(new BlockPos(event.getPos().m_123341_()-3,event.getPos().m_123342_()+1, event.getPos().m_123343_()-3));//箱子地板
                    BlockState plate5= player.m_9236_().m_8055_(new BlockPos(event.getPos().m_123341_()+3,event.getPos().m_123342_()+2, event.getPos().m_123343_()-3));//箱顶1
                    BlockState plate6= player.m_9236_().m_8055_(new BlockPos(event.getPos().m_123341_()+3,event.getPos().m_123342_()+2, event.getPos().m_123343_()+3));//箱顶2
                    BlockState plate7= player.m_9236_().m_8055_(new BlockPos(event.getPos().m_123341_()-3,event.getPos().m_123342_()+2, event.getPos().m_123343_()+3));//箱顶3
                    BlockState plate8= player.m_9236_().m_8055_(new BlockPos(event.getPos().m_123341_()-3,event.getPos().m_123342_()+2, event.getPos().m_123343_()-3));//箱顶
                    // All twelve corners must match: the +2 layer must be Blocks.f_50312_ and both
                    // lower layers Blocks.f_50080_. The && chain stops at the first mismatch, and
                    // any single wrong block makes the whole click do nothing.
                    if (plate5.m_60713_(Blocks.f_50312_)&&plate6.m_60713_(Blocks.f_50312_)&&plate7.m_60713_(Blocks.f_50312_)&&plate8.m_60713_(Blocks.f_50312_)&&
                    chest1.m_60713_(Blocks.f_50080_)&&chest2.m_60713_(Blocks.f_50080_)&&chest3.m_60713_(Blocks.f_50080_)&&chest4.m_60713_(Blocks.f_50080_)&&
                    plate1.m_60713_(Blocks.f_50080_)&&plate2.m_60713_(Blocks.f_50080_)&&plate3.m_60713_(Blocks.f_50080_)&&plate4.m_60713_(Blocks.f_50080_)) {
                        // With no block entity at the clicked position there is no inventory to
                        // read, so the ritual ends even when every corner is correct.
                        if (be == null) return;
                        // The side argument is null; ifPresent runs the recipe only when the
                        // entity exposes ITEM_HANDLER, and each return inside the lambda leaves
                        // only the lambda.
                        be.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(rr->{
                            // The handler must be IItemHandlerModifiable because the tagged gear
                            // is written back with setStackInSlot.
                            if (rr instanceof IItemHandlerModifiable changableRR){
                                // Slots 0, 1 and 2 hold the ingredients and slot 4 the item to
                                // enhance; slot 3 is never read.
                                ItemStack clop1= rr.getStackInSlot(0);
                                ItemStack clop2= rr.getStackInSlot(1);
                                ItemStack clop3= rr.getStackInSlot(2);
                                ItemStack gear= rr.getStackInSlot(4);
                                // Any slot for which m_41619_() is true ends the attempt before
                                // item types are compared.
                                if (clop1.m_41619_())return;
                                if (clop2.m_41619_())return;
                                if (clop3.m_41619_())return;
                                if (gear.m_41619_())return;
                                //背包物品解析
                                if (clop1.m_150930_(Items.f_41913_)&&clop2.m_150930_(Items.f_41996_)&&clop3.m_150930_(InIt.ECTOPLASMCUBE.get())&&clop2.m_41613_()==8&&clop1.m_41613_()==4) {
                                    clop1.m_41774_(4);
                                    clop2.m_41774_(8);
                                    clop3.m_41774_(1);
                                    // One empty CompoundTag is passed under both keys; "creeper"
                                    // and "moonstone" are the only data added to gear.
                                    CompoundTag chestTag = new CompoundTag();
                                    gear.m_41700_("creeper", chestTag);
                                    gear.m_41700_("moonstone", chestTag);
                                    // Puts the tagged gear stack back into slot 4 through the
                                    // modifiable handler.
                                    changableRR.setStackInSlot(4,gear);
                                    // Plays SoundEvents.f_11736_ and then f_11738_ at the player's
                                    // position, with a null first argument and 1.5f for both float
                                    // arguments.
                                    player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11736_, SoundSource.NEUTRAL, 1.5f, 1.5f);
                                    player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11738_, SoundSource.NEUTRAL, 1.5f, 1.5f);
                                    // The particle call runs on the ServerPlayer's m_9236_(), so
                                    // it happens only when the player is a ServerPlayer. It is
                                    // centred on the player and passes TYPES.BLOOD with 128, 2, 2,
                                    // 2 and 0.
                                    if (player instanceof ServerPlayer serverPlayer) {
                                        serverPlayer.m_9236_().m_8767_(TYPES.BLOOD.get(), serverPlayer.m_20185_(), serverPlayer.m_20186_(), serverPlayer.m_20189_(), 128, 2, 2, 2,0);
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
     * Weight ritual: slot 0 needs Items.f_42146_, slot 1 needs Items.f_41999_ with m_41613_()
     * equal to 8, slot 2 needs InIt.ECTOPLASMCUBE, and slot 4 receives the "weight" key.
     */
    private void chest_3_weight (PlayerInteractEvent.RightClickBlock event) {
        if (event.getHand() != InteractionHand.MAIN_HAND) return;
        if (event.getEntity() != null) {
            Player player = event.getEntity();
            if (player.m_9236_().f_46443_)return;
            if (player.m_6844_(EquipmentSlot.MAINHAND).m_150930_(InIt.KILLBOOK.get())) {
                // From here to the particle call the steps match chest_3_creeper step for step;
                // only the recipe test, the amounts and the key differ.
                if (player.m_6144_()) {
                    BlockEntity be1 = player.m_9236_().m_7702_(new BlockPos(event.getPos().m_123341_()+3,event.getPos().m_123342_(), event.getPos().m_123343_() ));//箱子1
                    BlockEntity be2 = player.m_9236_().m_7702_(new BlockPos(event.getPos().m_123341_(), event.getPos().m_123342_(), event.getPos().m_123343_() +3));//箱子2
                    BlockEntity be3 = player.m_9236_().m_7702_(new BlockPos(event.getPos().m_123341_()-3,event.getPos().m_123342_(), event.getPos().m_123343_() ));//箱子3
                    BlockEntity be4 = player.m_9236_().m_7702_(new BlockPos(event.getPos().m_123341_(), event.getPos().m_123342_(), event.getPos().m_123343_()-3 ));//箱子4
                    BlockEntity be = player.m_9236_().m_7702_(new BlockPos(event.getPos().m_123341_(), event.getPos().m_123342_(), event.getPos().m_123343_() ));//主箱子
                    BlockState plate1= player.m_9236_().m_8055_(new BlockPos(event.getPos().m_123341_()+3,event.getPos().m_123342_(), event.getPos().m_123343_()-3));//箱底1
                    BlockState plate2= player.m_9236_().m_8055_(new BlockPos(event.getPos().m_123341_()+3,event.getPos().m_123342_(), event.getPos().m_123343_()+3));//箱底2
                    BlockState plate3= player.m_9236_().m_8055_(new BlockPos(event.getPos().m_123341_()-3,event.getPos().m_123342_(), event.getPos().m_123343_()+3));//箱底3
                    BlockState plate4= player.m_9236_().m_8055_(new BlockPos(event.getPos().m_123341_()-3,event.getPos().m_123342_(), event.getPos().m_123343_()-3));//箱底
                    BlockState chest1=player.m_9236_().m_8055_(new BlockPos(event.getPos().m_123341_()+3,event.getPos().m_123342_()+1, event.getPos().m_123343_()-3));//箱子地板1
                    BlockState chest2=player.m_9236_().m_8055_(new BlockPos(event.getPos().m_123341_()+3,event.getPos().m_123342_()+1, event.getPos().m_123343_()+3));//箱子地板2
                    BlockState chest3=player.m_9236_().m_8055_(new BlockPos(event.getPos().m_123341_()-3,event.getPos().m_123342_()+1, event.getPos().m_123343_()+3));//箱子地板3
                    BlockState chest4=player.m_9236_().m_8055_(new BlockPos(event.getPos().m_123341_()-3,event.getPos().m_123342_()+1, event.getPos().m_123343_()-3));//箱子地板
                    BlockState plate5= player.m_9236_().m_8055_(new BlockPos(event.getPos().m_123341_()+3,event.getPos().m_123342_()+2, event.getPos().m_123343_()-3));//箱顶1
                    BlockState plate6= player.m_9236_().m_8055_(new BlockPos(event.getPos().m_123341_()+3,event.getPos().m_123342_()+2, event.getPos().m_123343_()+3));//箱顶2
                    BlockState plate7= player.m_9236_().m_8055_(new BlockPos(event.getPos().m_123341_()-3,event.getPos().m_123342_()+2, event.getPos().m_123343_()+3));//箱顶3
                    BlockState plate8= player.m_9236_().m_8055_(new BlockPos(event.getPos().m_123341_()-3,event.getPos().m_123342_()+2, event.getPos().m_123343_()-3));//箱顶
                    // Same corner test as in chest_3_creeper: Blocks.f_50312_ at +2,
                    // Blocks.f_50080_ at +1 and +0.
                    if (plate5.m_60713_(Blocks.f_50312_)&&plate6.m_60713_(Blocks.f_50312_)&&plate7.m_60713_(Blocks.f_50312_)&&plate8.m_60713_(Blocks.f_50312_)&&
                    chest1.m_60713_(Blocks.f_50080_)&&chest2.m_60713_(Blocks.f_50080_)&&chest3.m_60713_(Blocks.f_50080_)&&chest4.m_60713_(Blocks.f_50080_)&&
                    plate1.m_60713_(Blocks.f_50080_)&&plate2.m_60713_(Blocks.f_50080_)&&plate3.m_60713_(Blocks.f_50080_)&&plate4.m_60713_(Blocks.f_50080_)) {
                        if (be == null) return;
                        // Handler lookup as in chest_3_creeper; a return inside the lambda skips
                        // only this ritual, not the other listeners.
                        be.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(rr->{
                            if (rr instanceof IItemHandlerModifiable changableRR){
                                ItemStack clop1= rr.getStackInSlot(0);
                                ItemStack clop2= rr.getStackInSlot(1);
                                ItemStack clop3= rr.getStackInSlot(2);
                                ItemStack gear= rr.getStackInSlot(4);
                                if (clop1.m_41619_())return;
                                if (clop2.m_41619_())return;
                                if (clop3.m_41619_())return;
                                if (gear.m_41619_())return;
                                //背包物品解析
                                if (clop1.m_150930_(Items.f_42146_)&&clop2.m_150930_(Items.f_41999_)&&clop3.m_150930_(InIt.ECTOPLASMCUBE.get())&&clop2.m_41613_()==8) {
                                    clop1.m_41774_(1);
                                    clop2.m_41774_(8);
                                    clop3.m_41774_(1);
                                    CompoundTag chestTag = new CompoundTag();
                                    // Tags gear with "weight" and "moonstone" before writing it
                                    // back to slot 4.
                                    gear.m_41700_("weight", chestTag);
                                    gear.m_41700_("moonstone", chestTag);
                                    changableRR.setStackInSlot(4,gear);
                                    player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11736_, SoundSource.NEUTRAL, 1.5f, 1.5f);
                                    player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11738_, SoundSource.NEUTRAL, 1.5f, 1.5f);
                                    if (player instanceof ServerPlayer serverPlayer) {
                                        serverPlayer.m_9236_().m_8767_(TYPES.BLOOD.get(), serverPlayer.m_20185_(), serverPlayer.m_20186_(), serverPlayer.m_20189_(), 128, 2, 2, 2,0);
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
     * Blood ritual: slots 0, 1 and 2 need InIt.YOURBLOOD, InIt.TOOTH and InIt.ECTOPLASMCUBE at any
     * count, and slot 4 receives the "blood" key.
     */
    private void chest_3_strengthen (PlayerInteractEvent.RightClickBlock event) {
        if (event.getHand() != InteractionHand.MAIN_HAND) return;
        if (event.getEntity() != null) {
            Player player = event.getEntity();
            if (player.m_9236_().f_46443_)return;
            if (player.m_6844_(EquipmentSlot.MAINHAND).m_150930_(InIt.KILLBOOK.get())) {
                // The structure and inventory checks below are the same as in the other two
                // rituals.
                if (player.m_6144_()) {
                    BlockEntity be1 = player.m_9236_().m_7702_(new BlockPos(event.getPos().m_123341_()+3,event.getPos().m_123342_(), event.getPos().m_123343_() ));//箱子1
                    BlockEntity be2 = player.m_9236_().m_7702_(new BlockPos(event.getPos().m_123341_(), event.getPos().m_123342_(), event.getPos().m_123343_() +3));//箱子2
                    BlockEntity be3 = player.m_9236_().m_7702_(new BlockPos(event.getPos().m_123341_()-3,event.getPos().m_123342_(), event.getPos().m_123343_() ));//箱子3
                    BlockEntity be4 = player.m_9236_().m_7702_(new BlockPos(event.getPos().m_123341_(), event.getPos().m_123342_(), event.getPos().m_123343_()-3 ));//箱子4
                    BlockEntity be = player.m_9236_().m_7702_(new BlockPos(event.getPos().m_123341_(), event.getPos().m_123342_(), event.getPos().m_123343_() ));//主箱子
                    BlockState plate1= player.m_9236_().m_8055_(new BlockPos(event.getPos().m_123341_()+3,event.getPos().m_123342_(), event.getPos().m_123343_()-3));//箱底1
                    BlockState plate2= player.m_9236_().m_8055_(new BlockPos(event.getPos().m_123341_()+3,event.getPos().m_123342_(), event.getPos().m_123343_()+3));//箱底2
                    BlockState plate3= player.m_9236_().m_8055_(new BlockPos(event.getPos().m_123341_()-3,event.getPos().m_123342_(), event.getPos().m_123343_()+3));//箱底3
                    BlockState plate4= player.m_9236_().m_8055_(new BlockPos(event.getPos().m_123341_()-3,event.getPos().m_123342_(), event.getPos().m_123343_()-3));//箱底
                    BlockState chest1=player.m_9236_().m_8055_(new BlockPos(event.getPos().m_123341_()+3,event.getPos().m_123342_()+1, event.getPos().m_123343_()-3));//箱子地板1
                    BlockState chest2=player.m_9236_().m_8055_(new BlockPos(event.getPos().m_123341_()+3,event.getPos().m_123342_()+1, event.getPos().m_123343_()+3));//箱子地板2
                    BlockState chest3=player.m_9236_().m_8055_(new BlockPos(event.getPos().m_123341_()-3,event.getPos().m_123342_()+1, event.getPos().m_123343_()+3));//箱子地板3
                    BlockState chest4=player.m_9236_().m_8055_(new BlockPos(event.getPos().m_123341_()-3,event.getPos().m_123342_()+1, event.getPos().m_123343_()-3));//箱子地板
                    BlockState plate5= player.m_9236_().m_8055_(new BlockPos(event.getPos().m_123341_()+3,event.getPos().m_123342_()+2, event.getPos().m_123343_()-3));//箱顶1
                    BlockState plate6= player.m_9236_().m_8055_(new BlockPos(event.getPos().m_123341_()+3,event.getPos().m_123342_()+2, event.getPos().m_123343_()+3));//箱顶2
                    BlockState plate7= player.m_9236_().m_8055_(new BlockPos(event.getPos().m_123341_()-3,event.getPos().m_123342_()+2, event.getPos().m_123343_()+3));//箱顶3
                    BlockState plate8= player.m_9236_().m_8055_(new BlockPos(event.getPos().m_123341_()-3,event.getPos().m_123342_()+2, event.getPos().m_123343_()-3));//箱顶
                    // The same twelve-corner test decides whether the inventory is read at all.
                    if (plate5.m_60713_(Blocks.f_50312_)&&plate6.m_60713_(Blocks.f_50312_)&&plate7.m_60713_(Blocks.f_50312_)&&plate8.m_60713_(Blocks.f_50312_)&&
                    chest1.m_60713_(Blocks.f_50080_)&&chest2.m_60713_(Blocks.f_50080_)&&chest3.m_60713_(Blocks.f_50080_)&&chest4.m_60713_(Blocks.f_50080_)&&
                    plate1.m_60713_(Blocks.f_50080_)&&plate2.m_60713_(Blocks.f_50080_)&&plate3.m_60713_(Blocks.f_50080_)&&plate4.m_60713_(Blocks.f_50080_)) {
                        if (be == null) return;
                        be.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(rr->{
                            if (rr instanceof IItemHandlerModifiable changableRR){
                                ItemStack clop1= rr.getStackInSlot(0);
                                ItemStack clop2= rr.getStackInSlot(1);
                                ItemStack clop3= rr.getStackInSlot(2);
                                ItemStack gear= rr.getStackInSlot(4);
                                if (clop1.m_41619_())return;
                                if (clop2.m_41619_())return;
                                if (clop3.m_41619_())return;
                                if (gear.m_41619_())return;
                                //背包物品解析
                                if (clop1.m_150930_(InIt.YOURBLOOD.get())&&clop2.m_150930_(InIt.TOOTH.get())&&clop3.m_150930_(InIt.ECTOPLASMCUBE.get())) {
                                    clop1.m_41774_(1);
                                    clop2.m_41774_(1);
                                    clop3.m_41774_(1);
                                    CompoundTag chestTag = new CompoundTag();
                                    gear.m_41700_("blood", chestTag);
                                    gear.m_41700_("moonstone", chestTag);
                                    // Slot 4 is rewritten with the tagged gear; the sounds and
                                    // particles after this run only when the recipe matched.
                                    changableRR.setStackInSlot(4,gear);
                                    player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11736_, SoundSource.NEUTRAL, 1.5f, 1.5f);
                                    player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11738_, SoundSource.NEUTRAL, 1.5f, 1.5f);
                                    if (player instanceof ServerPlayer serverPlayer) {
                                        // TYPES.BLOOD is sent here with the same arguments as in
                                        // the other two rituals, so all three look the same on
                                        // success.
                                        serverPlayer.m_9236_().m_8767_(TYPES.BLOOD.get(), serverPlayer.m_20185_(), serverPlayer.m_20186_(), serverPlayer.m_20189_(), 128, 2, 2, 2,0);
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
