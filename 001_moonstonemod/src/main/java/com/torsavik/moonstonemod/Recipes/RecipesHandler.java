/*
 * Runs two in-world crafting rituals from NeoForge events, both needing the init.Magic item. When
 * a player finishes using that item, each RED item lying near a diamond block near the player
 * becomes a DevilCrystal, with a visual-only lightning bolt and a sound. When a player breaks
 * ancient debris, netherrack or a bone block with that item in the off hand, chestBlock reads slot
 * 0 of four chests two blocks out along x and z. If all four hold the required ingredient, the
 * reward appears above the broken block and chest then takes one item from each of those slots.
 * chestBlock must be checked first, because chest only checks that the chests are not empty, never
 * which item they hold.
 */
package com.torsavik.moonstonemod.Recipes;

import com.torsavik.moonstonemod.INIT.InitParticle;
import com.torsavik.moonstonemod.INIT.init;
import com.torsavik.moonstonemod.Item.RED;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent;
import net.neoforged.neoforge.event.level.BlockEvent;

/**
 * Holds no state: each handler reads everything it needs from the event and the world.
 */
public class RecipesHandler {
    /**
     * Only players whose finished result stack is init.Magic go on. The scan is nested three deep:
     * every item entity within 4 blocks of the player, then every pair of item entities within 1
     * block of it. So the RED item and the diamond block only need to share a 1-block box around
     * some dropped item, and can be up to 2 blocks apart on each axis.
     */
    @SubscribeEvent
    public void LivingEntityUseItemEvent_(LivingEntityUseItemEvent.Finish event) {
        if (event.getEntity() instanceof Player player) {
            if (event.getResultStack().is((Item) init.Magic.get())) {
                Vec3 playerPos = player.position(); // Get player's position
                int range = 4;


                // The box spans 8 blocks on each axis around the player's feet, e.g. a player at x
                // 0.5 searches x from -3.5 to 4.5.
                List<Entity> entities = player.level().getEntitiesOfClass(Entity.class, new AABB(
                        playerPos.x - range, playerPos.y - range, playerPos.z - range,
                        playerPos.x + range, playerPos.y + range, playerPos.z + range));

                for (Entity entity : entities) {
                    if (entity instanceof ItemEntity item) {
                            Vec3 itemPos = item.position();
                            int itemrange = 1;


                            List<ItemEntity> items = item.level().getEntitiesOfClass(ItemEntity.class, new AABB(
                                    itemPos.x - itemrange, itemPos.y - itemrange, itemPos.z - itemrange,
                                    itemPos.x + itemrange, itemPos.y + itemrange, itemPos.z + itemrange));

                        // devil walks the same entities as DIAMOND below, since both come from a
                        // 1-block query around item, so every ordered pair is tried.
                        for (ItemEntity devil : items) {
                        {
                            Vec3 itemEntity_itemPos = item.position();
                            int itemEntity_itemrange = 1;


                            // Repeats the same 1-block query around item, so entitiesOfClass holds
                            // the same entities as items.
                            List<ItemEntity> entitiesOfClass = item.level().getEntitiesOfClass(ItemEntity.class, new AABB(
                                    itemEntity_itemPos.x - itemEntity_itemrange, itemEntity_itemPos.y - itemEntity_itemrange, itemEntity_itemPos.z - itemEntity_itemrange,
                                    itemEntity_itemPos.x + itemEntity_itemrange, itemEntity_itemPos.y + itemEntity_itemrange, itemEntity_itemPos.z + itemEntity_itemrange));

                            for (ItemEntity DIAMOND : entitiesOfClass) {
                                // The removal checks and the diamond-block test stop an ingredient
                                // being reused when later outer items revisit it. A discarded RED
                                // reports removed, and a diamond stack shrunk to zero is empty, so
                                // it no longer matches DIAMOND_BLOCK. For example, three RED items
                                // next to one stack of two diamond blocks give two crystals.
                                if (!DIAMOND.isRemoved() && !devil.isRemoved() && DIAMOND.getItem().is(Items.DIAMOND_BLOCK) && devil.getItem().getItem() instanceof RED) {
                                    // The crystal drops at the player's feet, not where the
                                    // ingredients lay.
                                    ItemEntity out = new ItemEntity(player.level(), player.getX(), player.getY(), player.getZ(), new ItemStack(init.DevilCrystal));
                                    LightningBolt bolt = new LightningBolt(EntityType.LIGHTNING_BOLT, player.level());
                                    bolt.setPos(devil.position());
                                    // Visual-only keeps the bolt from starting fires or hurting
                                    // entities near the ingredients.
                                    bolt.setVisualOnly(true);



                                    player.level().addFreshEntity(out);
                                    devil.level().addFreshEntity(bolt);
                                    // A null player argument plays the sound to every nearby
                                    // listener, the user included.
                                    player.level().playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.BEACON_ACTIVATE, SoundSource.NEUTRAL, 1.0F, 1.0F);

                                    // Both ingredients are used up after the output is added: the
                                    // RED item, which stacks to one, with its entity, and one
                                    // diamond block from its stack, the rest left on the ground.
                                    devil.discard();
                                    DIAMOND.getItem().shrink(1);
                                }
                            }
                        }
                    }
                    }
                }
            }
        }
    }


    /**
     * The three block checks below are independent ifs, each needing init.Magic in the off hand.
     * The break event is never cancelled here, so the block breaks whether or not a recipe fires.
     */
    @SubscribeEvent
    public void BreakEvent_(BlockEvent.BreakEvent event) {
        Player player = event.getPlayer();
        BlockState state = event.getState();
        BlockPos pos = event.getPos();
        Level level = player.level();

        if (state.is(Blocks.ANCIENT_DEBRIS) && player.getItemInHand(InteractionHand.OFF_HAND).is((Item) init.Magic.get())) {
            // Slot 0 is the only chest slot the recipes read or drain.
            int slot = 0;
            // The reward entity is built before any check but is added to the world only on a
            // match. Block coordinates are used as they are, so it sits at the block's corner two
            // blocks up, e.g. a break at (10, 64, -5) places it at (10, 66, -5).
            ItemEntity ss = new ItemEntity(level, pos.getX(), pos.getY() + 2, pos.getZ(), new ItemStack((ItemLike) init.BloodWrathEmblem.get()));
            // No gravity and zero motion keep the emblem hanging in place above the broken block.
            ss.setNoGravity(true);
            ss.setGlowingTag(true);
            ss.setDeltaMovement(0, 0, 0);
            List<ItemStack> stacks = chestBlock(slot, pos, level);

            // This emptiness check matters because allMatch is true on an empty stream. Without
            // it, breaking the block with fewer than four chests around would give the reward for
            // nothing.
            if (!stacks.isEmpty()) {
                // All four slot-0 stacks must hold the ingredient, and the body then runs once.
                if (stacks.stream().allMatch(stack -> !stack.isEmpty() && stack.is((Item) init.DevilCrystal.get()))) {

                    // One bolt strikes each chest position that chestBlock reads, e.g. (12, 64,
                    // -5), (8, 64, -5), (10, 64, -3) and (10, 64, -7) for a break at (10, 64, -5).
                    LightningBolt bolt1 = new LightningBolt(EntityType.LIGHTNING_BOLT, level);
                    LightningBolt bolt2 = new LightningBolt(EntityType.LIGHTNING_BOLT, level);
                    LightningBolt bolt3 = new LightningBolt(EntityType.LIGHTNING_BOLT, level);
                    LightningBolt bolt4 = new LightningBolt(EntityType.LIGHTNING_BOLT, level);

                    bolt1.setPos(pos.getX() + 2, pos.getY(), pos.getZ());
                    bolt2.setPos(pos.getX() - 2, pos.getY(), pos.getZ());
                    bolt3.setPos(pos.getX(), pos.getY(), pos.getZ() + 2);
                    bolt4.setPos(pos.getX(), pos.getY(), pos.getZ() - 2);
                    bolt1.setVisualOnly(true);
                    bolt2.setVisualOnly(true);
                    bolt3.setVisualOnly(true);
                    bolt4.setVisualOnly(true);

                    player.level().playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.TOTEM_USE, SoundSource.NEUTRAL, 1.0F, 1.0F);

                    level.addFreshEntity(ss);
                    level.addFreshEntity(bolt1);
                    level.addFreshEntity(bolt2);
                    level.addFreshEntity(bolt3);
                    level.addFreshEntity(bolt4);
                    // Ingredients are taken last, after the reward and all effects are spawned.
                    chest(slot, pos, level);
                }
            }
        }
        // Same pattern with four spider eyes, except one bolt strikes the broken block itself and
        // blood particles burst around the player.
        if (state.is(Blocks.NETHERRACK) && player.getItemInHand(InteractionHand.OFF_HAND).is((Item) init.Magic.get())) {
            int slot = 0;
            ItemEntity ss = new ItemEntity(level, pos.getX(), pos.getY() + 2, pos.getZ(), new ItemStack((ItemLike) init.EyeDestiny.get()));
            ss.setNoGravity(true);
            ss.setDeltaMovement(0, 0, 0);
            List<ItemStack> stacks = chestBlock(slot, pos, level);

            if (!stacks.isEmpty()) {
                if (stacks.stream().allMatch(stack -> !stack.isEmpty() && stack.is(Items.SPIDER_EYE))) {

                    LightningBolt bolt1 = new LightningBolt(EntityType.LIGHTNING_BOLT, level);

                    bolt1.setPos(pos.getX(), pos.getY(), pos.getZ());
                    bolt1.setVisualOnly(true);

                    player.level().playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.TOTEM_USE, SoundSource.NEUTRAL, 1.0F, 1.0F);
                    // Particles are sent only from a server level, which broadcasts them to nearby
                    // clients.
                    if (player.level() instanceof ServerLevel serverLevel) {
                        // 25 particles spread up to 1 block on each axis, with speed 0.5.
                        serverLevel.sendParticles(InitParticle.Blood.get(), player.getX(), player.getY(), player.getZ(),
                                25, 1.0, 1.0, 1.0, 0.5);
                    }
                    level.addFreshEntity(ss);
                    level.addFreshEntity(bolt1);
                    chest(slot, pos, level);
                }
            }

        }
        // Takes four EyeDestiny items, the netherrack recipe's output, so the two recipes chain.
        // This one also grants 100 experience levels.
        if (state.is(Blocks.BONE_BLOCK) && player.getItemInHand(InteractionHand.OFF_HAND).is((Item) init.Magic.get())) {
            int slot = 0;
            ItemEntity ss = new ItemEntity(level, pos.getX(), pos.getY() + 2, pos.getZ(), new ItemStack((ItemLike) init.Bone.get()));
            ss.setNoGravity(true);
            ss.setDeltaMovement(0, 0, 0);
            List<ItemStack> stacks = chestBlock(slot, pos, level);

            if (!stacks.isEmpty()) {
                if (stacks.stream().allMatch(stack -> !stack.isEmpty() && stack.is((Item) init.EyeDestiny.get()))) {
                    LightningBolt bolt1 = new LightningBolt(EntityType.LIGHTNING_BOLT, level);

                    bolt1.setPos(pos.getX(), pos.getY(), pos.getZ());
                    bolt1.setVisualOnly(true);

                    player.level().playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.TOTEM_USE, SoundSource.NEUTRAL, 1.0F, 1.0F);
                    player.giveExperienceLevels(100);
                    if (player.level() instanceof ServerLevel serverLevel) {
                        serverLevel.sendParticles(InitParticle.Blood.get(), player.getX(), player.getY(), player.getZ(),
                                25, 1.0, 1.0, 1.0, 0.5);
                    }
                    level.addFreshEntity(ss);
                    level.addFreshEntity(bolt1);
                    chest(slot, pos, level);
                }
            }

        }

    }

    /**
     * Returns the slot stacks in the order +x, -x, +z, -z, all two blocks from pos at the same
     * height. If any of those four block entities is not a chest, the list is empty, so callers
     * always see either zero or four stacks.
     */
    public List<ItemStack> chestBlock(int slot, BlockPos pos, Level level) {
        List<ItemStack> itemStacks = new ArrayList<>();

        BlockEntity x_1 = level.getBlockEntity(new BlockPos(pos.getX() + 2, pos.getY(), pos.getZ()));
        BlockEntity x_2 = level.getBlockEntity(new BlockPos(pos.getX() - 2, pos.getY(), pos.getZ()));
        BlockEntity z_1 = level.getBlockEntity(new BlockPos(pos.getX(), pos.getY(), pos.getZ() + 2));
        BlockEntity z_2 = level.getBlockEntity(new BlockPos(pos.getX(), pos.getY(), pos.getZ() - 2));

        // Only collects when all four surrounding positions hold chests
        if (x_1 instanceof ChestBlockEntity x_1Chest && x_2 instanceof ChestBlockEntity x_2Chest &&
                z_1 instanceof ChestBlockEntity z_1Chest && z_2 instanceof ChestBlockEntity z_2Chest) {

            // Callers only read these stacks to match ingredients; items are taken by chest.
            itemStacks.add(x_1Chest.getItem(slot));
            itemStacks.add(x_2Chest.getItem(slot));
            itemStacks.add(z_1Chest.getItem(slot));
            itemStacks.add(z_2Chest.getItem(slot));
        }

        return itemStacks;
    }
    /**
     * Takes one item from the given slot of the same four chests, looking them up again rather
     * than reusing chestBlock's lookup.
     */
    public void chest(int slot, BlockPos pos, Level level){

        BlockEntity x_1 = level.getBlockEntity(new BlockPos(pos.getX() + 2, pos.getY(), pos.getZ()));
        BlockEntity x_2 = level.getBlockEntity(new BlockPos(pos.getX() - 2, pos.getY(), pos.getZ()));
        BlockEntity z_1 = level.getBlockEntity(new BlockPos(pos.getX(), pos.getY(), pos.getZ() + 2));
        BlockEntity z_2 = level.getBlockEntity(new BlockPos(pos.getX(), pos.getY(), pos.getZ() - 2));

        if (x_1 instanceof ChestBlockEntity x_1Chest
                && x_2 instanceof ChestBlockEntity x_2Chest
                && z_1 instanceof ChestBlockEntity z_1Chest
                && z_2 instanceof ChestBlockEntity z_2Chest) {

            // This checks whole chests, not the slot, so only the caller's earlier slot match
            // makes each removal take an ingredient. If any chest is entirely empty, none of the
            // four loses anything.
            if (!x_1Chest.isEmpty() && !x_2Chest.isEmpty() && !z_1Chest.isEmpty() && !z_2Chest.isEmpty()) {
                // Splits one item off the slot, e.g. a slot holding 3 DevilCrystals is left with
                // 2.
                x_1Chest.removeItem(slot, 1);
                x_2Chest.removeItem(slot, 1);
                z_1Chest.removeItem(slot, 1);
                z_2Chest.removeItem(slot, 1);
            }
        }
    }
}
