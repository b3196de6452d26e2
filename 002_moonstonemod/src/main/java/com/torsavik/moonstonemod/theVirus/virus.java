/*
 * Runs a wearable Curios item that collects fragment keys, food markers and counters on its own
 * stack tag, and turns those keys into player effects. Anvil listeners each write one fragment key
 * per merge and count merges against a shared cap of three. The use-finish listener writes a
 * marker for each of eight matching items, and the tooltip listeners read the fragment keys back
 * as coloured lines. While the item is worn, curioTick re-reads the keys every tick, applying or
 * withdrawing the attribute maps that the IS_ methods build and keeping the static player sets
 * current. onUnequip withdraws all of them, and curioTick also drains fungus.pendingUses into the
 * stack.
 */
package com.torsavik.moonstonemod.theVirus;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import com.torsavik.moonstonemod.generic.AAA;
import com.torsavik.moonstonemod.generic.CurioItemCapability;
import com.torsavik.moonstonemod.Handler;
import com.torsavik.moonstonemod.init.InIt;
import com.torsavik.moonstonemod.theVirus.Fungus.fungus;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.BiomeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;

import org.jetbrains.annotations.NotNull;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

/**
 * Curio item whose stack NBT collects fragment and marker keys. Anvil merges write the keys,
 * curioTick turns them into attribute modifiers and per-player flags, and tooltip listeners list
 * them.
 */
public class virus extends AAA {
    /**
     * Registers thirteen listeners on the Forge event bus, each bound to this instance so the
     * anvil and use-finish handlers can compare against this very item. Every virus instance
     * constructed adds its own set of listeners, so each handler runs once per constructed
     * instance for each event.
     */
    public virus()
    {
        MinecraftForge.EVENT_BUS.addListener(this::water_a);
        MinecraftForge.EVENT_BUS.addListener(this::text);
        MinecraftForge.EVENT_BUS.addListener(this::text_b);
        MinecraftForge.EVENT_BUS.addListener(this::text_c);
        MinecraftForge.EVENT_BUS.addListener(this::water_b);
        MinecraftForge.EVENT_BUS.addListener(this::water_c);

        MinecraftForge.EVENT_BUS.addListener(this::earth);
        MinecraftForge.EVENT_BUS.addListener(this::text_earth);
        MinecraftForge.EVENT_BUS.addListener(this::earth_b);
        MinecraftForge.EVENT_BUS.addListener(this::text_earth_b);
        MinecraftForge.EVENT_BUS.addListener(this::earth_c);
        MinecraftForge.EVENT_BUS.addListener(this::text_earth_c);
        MinecraftForge.EVENT_BUS.addListener(this::Parasite);
    }

    /**
     * Records a marker for each matching finished use while the player wears this item. The
     * marker is written onto that player's own worn stack.
     */
    private void Parasite(LivingEntityUseItemEvent.Finish event){
        // Only players count, and the worn check comes before any item test, so a use by a player
        // without the item writes nothing at all.
        if(event.getEntity() instanceof Player player) {
            if (Handler.hasCurio(player, this)) {
                // Each of the eight checks is independent and writes its own key. Finishing a use
                // of the same item again rewrites an empty compound under the same key, so the
                // markers behave as a set. curioTick needs all eight keys before it grants the
                // parasite item.
                if (event.getItem().m_150930_(Items.f_42579_)) {
                    mark(player, "beef");
                }
                if (event.getItem().m_150930_(Items.f_42485_)) {
                   mark(player, "porkchop");
                }
                if (event.getItem().m_150930_(Items.f_42581_)) {
                    mark(player, "chicken");
                }
                if (event.getItem().m_150930_(Items.f_42697_)) {
                    mark(player, "rabbit");
                }
                if (event.getItem().m_150930_(Items.f_42526_)) {
                    mark(player, "cod");
                }
                if (event.getItem().m_150930_(Items.f_42527_)) {
                    mark(player, "salmon");
                }
                if (event.getItem().m_150930_(Items.f_42658_)) {
                    mark(player, "mutton");
                }
                if (event.getItem().m_150930_(Items.f_42437_)) {
                    mark(player, "apple");
                }
            }
        }
    }
    /**
     * Writes an empty compound under key on the stack that findFirstCurio reports for this item.
     * When the Optional is empty nothing is written. The value carries no data; later code only
     * tests whether the key is present.
     */
    private void mark(Player player, String key) {
        CuriosApi.getCuriosHelper().findFirstCurio(player, this)
                .ifPresent(result -> result.stack().m_41784_().m_128365_(key, new CompoundTag()));
    }
    /**
     * The players whose worn stack carries each DNA key. A wearer's curioTick adds or removes only
     * that player, and an unequip removes only the player taking it off. Client and server tick
     * their own Player objects, so both sides may write at once.
     */
    public static final Set<Player> skydna_do = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));
    /**
     * Because these sets are backed by a WeakHashMap, an entry vanishes once its Player is no
     * longer strongly reachable elsewhere. The synchronized wrapper covers single calls such as
     * add and remove, but iterating over any of these sets needs a synchronized block on the set
     * itself.
     */
    public static final Set<Player> imitatedna_do = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));
    public static final Set<Player> downdna_do = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));
    public static final Set<Player> adddna_do = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));
    public static final Set<Player> slowcell_do = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));
    public static final Set<Player> cell_do = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    /**
     * Runs for every tooltip, not only this item's. Any stack that passes the m_41619_ and
     * m_41782_ guards and has a waterdna_a key gets the line. The guards come first, so a stack
     * failing them never reaches m_41784_.
     */
    private void text (ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();
        if (!stack.m_41619_()) {
            if (stack.m_41782_()) {
                if(stack.m_41784_().m_128423_("waterdna_a")!=null) {
                    event.getToolTip().add(Component.m_130674_("§f·海洋亲和性·"));
                }
            }
        }
    }
    private void text_b (ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();
        if (!stack.m_41619_()) {
            if (stack.m_41782_()) {
                if(stack.m_41784_().m_128423_("waterdna_b")!=null) {
                    event.getToolTip().add(Component.m_130674_("§e·海洋亲和性·"));
                }
            }
        }
    }
    /**
     * The three water tooltip listeners differ only in key and in the § colour code, so a stack
     * holding the a, b and c keys shows three separate lines.
     */
    private void text_c (ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();
        if (!stack.m_41619_()) {
            if (stack.m_41782_()) {
                if(stack.m_41784_().m_128423_("waterdna_c")!=null) {
                    event.getToolTip().add(Component.m_130674_("§9·海洋亲和性·"));
                }
            }
        }
    }
    /**
     * Handles an anvil merge with this item on the left and the waterdna fragment on the right.
     * The checks run in order: non-empty left, virus counter below 3, left is this item, right is
     * the fragment. Any failure leaves the event untouched. On a match both the level cost and the
     * material cost are set to 10, and zuo is offered as the output.
     */
    private void water_a(AnvilUpdateEvent event){
        ItemStack you = event.getRight();
        ItemStack zuo = event.getLeft().m_41777_();
        if (!zuo.m_41619_()){
            // This counter is the cap shared by all six anvil listeners. Starting from 0, three
            // successful merges raise it to 1, 2 and 3. A fourth merge fails here because 3 < 3 is
            // false.
            if(zuo.m_41784_().m_128451_("virus")<3) {
                if (zuo.m_150930_(this)) {
                    if (you.m_150930_(InIt.waterdna.get())) {
                        event.setCost(10);
                        event.setMaterialCost(10);
                        // zuo goes to setOutput before the key and counter are written. The writes
                        // land on that same object, so the offered result carries them.
                        event.setOutput(zuo);
                        CompoundTag tag = new CompoundTag();
                        // A duplicate fragment rewrites the existing waterdna_a key but still adds
                        // one to the counter, so it uses up one of the three merges.
                        zuo.m_41784_().m_128365_("waterdna_a", tag);
                        zuo.m_41784_().m_128405_("virus", zuo.m_41784_().m_128451_("virus") + 1);
                    }
                }
            }
        }
    }
    /**
     * Same rule and cost as water_a, for the waterdna_b fragment and key.
     */
    private void water_b(AnvilUpdateEvent event){
        ItemStack you = event.getRight();
        ItemStack zuo = event.getLeft().m_41777_();
        if (!zuo.m_41619_()){
            if(zuo.m_41784_().m_128451_("virus")<3) {
                if (zuo.m_150930_(this)) {
                    if (you.m_150930_(InIt.waterdna_b.get())) {
                        event.setCost(10);
                        event.setMaterialCost(10);
                        event.setOutput(zuo);
                        CompoundTag waterdna_b = new CompoundTag();
                        zuo.m_41784_().m_128365_("waterdna_b", waterdna_b);
                        zuo.m_41784_().m_128405_("virus", zuo.m_41784_().m_128451_("virus") + 1);
                    }
                }
            }
        }
    }
    /**
     * Third water tier, with the same checks and 10-level cost as water_a. It writes waterdna_c,
     * which curioTick reads to apply IS_OCEAN_c, the largest of the three ocean maps.
     */
    private void water_c(AnvilUpdateEvent event){
        ItemStack you = event.getRight();
        ItemStack zuo = event.getLeft().m_41777_();
        if (!zuo.m_41619_()){
            if(zuo.m_41784_().m_128451_("virus")<3) {
                if (zuo.m_150930_(this)) {
                    if (you.m_150930_(InIt.waterdna_c.get())) {
                        event.setCost(10);
                        event.setMaterialCost(10);
                        event.setOutput(zuo);
                        CompoundTag waterdna_b = new CompoundTag();
                        zuo.m_41784_().m_128365_("waterdna_c", waterdna_b);
                        zuo.m_41784_().m_128405_("virus", zuo.m_41784_().m_128451_("virus") + 1);
                    }
                }
            }
        }
    }
    /**
     * Same rule and cost as water_a; the earth fragments share the one "virus" cap with the water
     * fragments.
     */
    private void earth(AnvilUpdateEvent event){
        ItemStack you = event.getRight();
        ItemStack zuo = event.getLeft().m_41777_();
        if (!zuo.m_41619_()){
            if(zuo.m_41784_().m_128451_("virus")<3) {
                if (zuo.m_150930_(this)) {
                    if (you.m_150930_(InIt.earthdna.get())) {
                        event.setCost(10);
                        event.setMaterialCost(10);
                        event.setOutput(zuo);
                        CompoundTag tag = new CompoundTag();
                        // earthdna_a is the key that text_earth reads and that curioTick turns
                        // into the IS_NO_OCEAN modifiers.
                        zuo.m_41784_().m_128365_("earthdna_a", tag);
                        zuo.m_41784_().m_128405_("virus", zuo.m_41784_().m_128451_("virus") + 1);
                    }
                }
            }
        }
    }
    /**
     * Like text, this fires for any stack carrying the key, whatever its item.
     */
    private void text_earth(ItemTooltipEvent event){
        ItemStack stack = event.getItemStack();
        if (!stack.m_41619_()) {
            if (stack.m_41782_()) {
                if(stack.m_41784_().m_128423_("earthdna_a")!=null) {
                    event.getToolTip().add(Component.m_130674_("§f·大地亲和性·"));
                }
            }
        }
    }
    /**
     * Second earth tier. On success it writes earthdna_b, which text_earth_b reads for its line
     * and curioTick reads to apply IS_NO_OCEAN_b.
     */
    private void earth_b(AnvilUpdateEvent event){
        ItemStack you = event.getRight();
        ItemStack zuo = event.getLeft().m_41777_();
        if (!zuo.m_41619_()){
            if(zuo.m_41784_().m_128451_("virus")<3) {
                if (zuo.m_150930_(this)) {
                    if (you.m_150930_(InIt.earthdna_b.get())) {
                        event.setCost(10);
                        event.setMaterialCost(10);
                        event.setOutput(zuo);
                        CompoundTag tag = new CompoundTag();
                        zuo.m_41784_().m_128365_("earthdna_b", tag);
                        zuo.m_41784_().m_128405_("virus", zuo.m_41784_().m_128451_("virus") + 1);
                    }
                }
            }
        }
    }
    private void text_earth_b(ItemTooltipEvent event){
        ItemStack stack = event.getItemStack();
        if (!stack.m_41619_()) {
            if (stack.m_41782_()) {
                if(stack.m_41784_().m_128423_("earthdna_b")!=null) {
                    event.getToolTip().add(Component.m_130674_("§e·大地亲和性·"));
                }
            }
        }
    }
    /**
     * Third earth tier. On success it writes earthdna_c, which curioTick reads to apply
     * IS_NO_OCEAN_c.
     */
    private void earth_c(AnvilUpdateEvent event){
        ItemStack you = event.getRight();
        ItemStack zuo = event.getLeft().m_41777_();
        if (!zuo.m_41619_()){
            if(zuo.m_41784_().m_128451_("virus")<3) {
                if (zuo.m_150930_(this)) {
                    if (you.m_150930_(InIt.earthdna_c.get())) {
                        event.setCost(10);
                        event.setMaterialCost(10);
                        event.setOutput(zuo);
                        CompoundTag tag = new CompoundTag();
                        zuo.m_41784_().m_128365_("earthdna_c", tag);
                        zuo.m_41784_().m_128405_("virus", zuo.m_41784_().m_128451_("virus") + 1);
                    }
                }
            }
        }
    }
    /**
     * The § code is the only difference among the three earth lines, and it matches the water
     * lines' codes tier for tier.
     */
    private void text_earth_c(ItemTooltipEvent event){
        ItemStack stack = event.getItemStack();
        if (!stack.m_41619_()) {
            if (stack.m_41782_()) {
                if(stack.m_41784_().m_128423_("earthdna_c")!=null) {
                    event.getToolTip().add(Component.m_130674_("§9·大地亲和性·"));
                }
            }
        }
    }

    @Override
    public ICapabilityProvider initCapabilities (ItemStack stack, CompoundTag nbt){
        // Builds a fresh ICurio for each stack through CurioItemCapability.createProvider. Every
        // override below reads and writes the captured stack, so all the keys and counters
        // involved live on that one stack's tag.
        return CurioItemCapability.createProvider(new ICurio() {
            @Override
            public ItemStack getStack() {
                return stack;
            }

            @Override
            public Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext slotContext, UUID uuid) {
                // Grants slot modifiers while the item is worn: one extra charm slot, raised to
                // two when the stack has an atp_dna key, plus one virus slot. A stack failing the
                // m_41782_ guard keeps i at 1.
                Multimap<Attribute, AttributeModifier> map = HashMultimap.create();
                int i = 1;
                if(stack.m_41782_()) {
                    if (stack.m_41784_().m_128423_("atp_dna") != null) {
                        i = 2;
                    }
                }
                CuriosApi.getCuriosHelper().addSlotModifier(map, "charm",uuid, i, AttributeModifier.Operation.ADDITION);
                CuriosApi.getCuriosHelper().addSlotModifier(map, "virus",uuid, 1, AttributeModifier.Operation.ADDITION);
                return map;
            }

            @Override
            public void curioTick(SlotContext slotContext) {
                // Non-player wearers skip everything. For a player, each block below reads one key
                // on the captured stack and applies or withdraws an effect. Because this runs
                // every tick, effects follow the keys instead of being set once.
                if (slotContext.entity() instanceof Player player) {
                    // An empty compound for the the_parasite_null marker; markers carry no data.
                    CompoundTag tag = new CompoundTag();
                    // Grants the parasite item once all eight food markers are present. The
                    // the_parasite_null key is written right after the grant, so the condition
                    // fails on every later tick and the grant happens only once per stack.
                    if(stack.m_41784_().m_128423_("beef") != null && stack.m_41784_().m_128423_("chicken") != null && stack.m_41784_().m_128423_("cod") != null
                            && stack.m_41784_().m_128423_("mutton") != null && stack.m_41784_().m_128423_("porkchop") != null && stack.m_41784_().m_128423_("rabbit") != null
                            && stack.m_41784_().m_128423_("salmon") != null && stack.m_41784_().m_128423_("apple") != null && stack.m_41784_().m_128423_("the_parasite_null") == null){
                        player.m_36356_(new ItemStack(InIt.parasite.get()));
                        stack.m_41784_().m_128365_("the_parasite_null", tag);
                    }
                    // These flags follow only this player's stack; with no tag the player is
                    // removed.
                    if (stack.m_41782_() && stack.m_41784_().m_128423_("skydna_dna") != null) {
                        skydna_do.add(player);
                    }else{
                        skydna_do.remove(player);
                    }
                    // Moves one of this player's pending uses from fungus.pendingUses into this
                    // stack's a_fungus_size per tick. fungus.size mirrors the stored value for the
                    // fungus class.
                    if(fungus.pendingUses.getOrDefault(player, 0) > 0) {
                        stack.m_41784_().m_128405_("a_fungus_size",stack.m_41784_().m_128451_("a_fungus_size")+1);
                        // computeIfPresent removes the entry when the function returns null, so a
                        // count of 1 is dropped rather than stored as 0. Example: 3 pending uses
                        // take three ticks, raise a_fungus_size by 3 and leave no entry.
                        fungus.pendingUses.computeIfPresent(player, (p, n) -> n > 1 ? n - 1 : null);
                    }
                    fungus.size = stack.m_41784_().m_128451_("a_fungus_size");
                    // At exactly 100 the fungus item is given and the size is bumped to 101, so
                    // the equality cannot hold on the next tick. Later increments only move the
                    // size further past 100, so this grant also happens once per stack.
                    if(stack.m_41784_().m_128451_("a_fungus_size") == 100){
                        player.m_36356_(new ItemStack(InIt.fungus.get()));
                        stack.m_41784_().m_128405_("a_fungus_size",stack.m_41784_().m_128451_("a_fungus_size")+1);
                    }
                    if (stack.m_41782_()) {
                        // water_dna and earth_dna take opposite sides of the same
                        // BiomeTags.f_207603_ test at the player's block position. water_dna
                        // applies IS_water_dna when the test passes and withdraws it otherwise;
                        // earth_dna does the reverse with IS_earth_dna. With the key absent,
                        // neither block makes any call, so only onUnequip withdraws these maps.
                        if (stack.m_41784_().m_128423_("water_dna") != null) {
                            if (player.f_19853_.m_204166_(new BlockPos(player.m_20182_())).m_203656_(BiomeTags.f_207603_)){
                                player.m_21204_().m_22178_(IS_water_dna(player,stack));
                            }else {
                                player.m_21204_().m_22161_(IS_water_dna(player,stack));
                            }
                        }
                    }
                    if (stack.m_41782_()) {
                        if (stack.m_41784_().m_128423_("earth_dna") != null) {
                            if (player.f_19853_.m_204166_(new BlockPos(player.m_20182_())).m_203656_(BiomeTags.f_207603_)){
                                player.m_21204_().m_22161_(IS_earth_dna(player,stack));
                            }else {
                                player.m_21204_().m_22178_(IS_earth_dna(player,stack));
                            }
                        }
                    }
                    // Unlike the biome blocks, hhodna_dna, oodna_dna and offcell_dna toggle every
                    // tick. With the key, the map goes to m_22178_; without it, the same map goes
                    // to m_22161_. Each IS_ call builds a new map with the same fixed UUIDs, so
                    // the map withdrawn matches the one applied.
                    if (stack.m_41782_() && stack.m_41784_().m_128423_("hhodna_dna") != null) {
                        player.m_21204_().m_22178_(IS_hhodna_dna(player,stack));
                    }else {
                        player.m_21204_().m_22161_(IS_hhodna_dna(player,stack));
                    }
                    if (stack.m_41782_() && stack.m_41784_().m_128423_("oodna_dna") != null) {
                        player.m_21204_().m_22178_(IS_oodna_dna(player,stack));
                    }else {
                        player.m_21204_().m_22161_(IS_oodna_dna(player,stack));
                    }
                    // Each flag tracks its key on every tick, so a key removed from the stack
                    // drops the player from that set on the next tick even while the item stays
                    // worn.
                    if (stack.m_41782_() && stack.m_41784_().m_128423_("imitatedna_dna") != null) {
                        imitatedna_do.add(player);
                    }else {
                        imitatedna_do.remove(player);
                    }
                    if (stack.m_41782_() && stack.m_41784_().m_128423_("downdna_dna") != null) {
                        downdna_do.add(player);
                    }else {
                        downdna_do.remove(player);
                    }
                    if (stack.m_41782_() && stack.m_41784_().m_128423_("adddna_dna") != null) {
                        adddna_do.add(player);
                    }else {
                        adddna_do.remove(player);
                    }
                    if (stack.m_41782_() && stack.m_41784_().m_128423_("offcell_dna") != null) {
                        player.m_21204_().m_22178_(IS_offcell_dna(player,stack));
                    }else {
                        player.m_21204_().m_22161_(IS_offcell_dna(player,stack));
                    }
                    if (stack.m_41782_() && stack.m_41784_().m_128423_("cell_dna") != null) {
                        cell_do.add(player);
                    }else {
                        cell_do.remove(player);
                    }
                    if (stack.m_41782_() && stack.m_41784_().m_128423_("slowcell_dna") != null) {
                        slowcell_do.add(player);
                    }else {
                        slowcell_do.remove(player);
                    }
                    if (stack.m_41782_()) {
                        if (stack.m_41784_().m_128423_("speedcell_dna") != null) {
                            // With speedcell_dna, the value is lowered by one through m_38705_ on
                            // each tick where m_38722_() is at most 1, m_38702_() is above 18 and
                            // m_21223_() differs from m_21233_(). Example: starting at 20 it goes
                            // to 19, then 18, and stops there because 18 > 18 is false.
                            if (player.m_36324_().m_38722_() <= 1) {
                                if (player.m_36324_().m_38702_() > 18) {
                                    if (player.m_21223_() != player.m_21233_()) {
                                        player.m_36324_().m_38705_(player.m_36324_().m_38702_() - 1);
                                    }
                                }
                            }
                        }
                    }
                    // The earth fragments negate the biome test that the water fragments use. On a
                    // stack holding both families, the earth maps and the water maps always sit on
                    // opposite sides: outside the tagged biome the IS_NO_OCEAN maps go on and the
                    // IS_OCEAN maps come off, and inside it the other way round.
                    if (stack.m_41782_()) {
                        if (stack.m_41784_().m_128423_("earthdna_a") != null) {
                            if (!player.f_19853_.m_204166_(new BlockPos(player.m_20182_())).m_203656_(BiomeTags.f_207603_)){
                                player.m_21204_().m_22178_(IS_NO_OCEAN(player,stack));
                            }else {
                                player.m_21204_().m_22161_(IS_NO_OCEAN(player,stack));
                            }
                        }
                    }
                    if (stack.m_41782_()) {
                        if (stack.m_41784_().m_128423_("earthdna_b") != null) {
                            if (!player.f_19853_.m_204166_(new BlockPos(player.m_20182_())).m_203656_(BiomeTags.f_207603_)){
                                player.m_21204_().m_22178_(IS_NO_OCEAN_b(player,stack));
                            }else {
                                player.m_21204_().m_22161_(IS_NO_OCEAN_b(player,stack));
                            }
                        }
                    }
                    if (stack.m_41782_()) {
                        if (stack.m_41784_().m_128423_("earthdna_c") != null) {
                            if (!player.f_19853_.m_204166_(new BlockPos(player.m_20182_())).m_203656_(BiomeTags.f_207603_)){
                                player.m_21204_().m_22178_(IS_NO_OCEAN_c(player,stack));
                            }else {
                                player.m_21204_().m_22161_(IS_NO_OCEAN_c(player,stack));
                            }
                        }
                    }
                    // The three water tiers use distinct UUIDs, so they stack. With a, b and c
                    // present inside the tagged biome, the swim-speed value gets three
                    // MULTIPLY_TOTAL modifiers and is scaled by 1.15 × 1.2 × 1.25 = 1.725.
                    if (stack.m_41782_()) {
                        if (stack.m_41784_().m_128423_("waterdna_a") != null) {
                            if (player.f_19853_.m_204166_(new BlockPos(player.m_20182_())).m_203656_(BiomeTags.f_207603_)){
                                player.m_21204_().m_22178_(IS_OCEAN(player,stack));
                            }else {
                                player.m_21204_().m_22161_(IS_OCEAN(player,stack));
                            }
                        }
                    }
                    if (stack.m_41782_()) {
                        if (stack.m_41784_().m_128423_("waterdna_b") != null) {
                            if (player.f_19853_.m_204166_(new BlockPos(player.m_20182_())).m_203656_(BiomeTags.f_207603_)){
                                player.m_21204_().m_22178_(IS_OCEAN_b(player,stack));
                            }else {
                                player.m_21204_().m_22161_(IS_OCEAN_b(player,stack));
                            }
                        }
                    }
                    if (stack.m_41782_()) {
                        if (stack.m_41784_().m_128423_("waterdna_c") != null) {
                            if (player.f_19853_.m_204166_(new BlockPos(player.m_20182_())).m_203656_(BiomeTags.f_207603_)){
                                player.m_21204_().m_22178_(IS_OCEAN_c(player,stack));
                            }else {
                                player.m_21204_().m_22161_(IS_OCEAN_c(player,stack));
                            }
                        }
                    }
                }
            }
            // ALWAYS_KEEP keeps the stack in its slot when the wearer dies, so the keys, markers
            // and counters stored on it survive death.
            @NotNull
            @Override
            public DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit) {
                return DropRule.ALWAYS_KEEP;
            }
            // Makes the m_22161_ call for every modifier map, whether or not the stack holds the
            // matching key, and removes this player from every flag.
            @Override
            public void onUnequip(SlotContext slotContext, ItemStack newStack) {
                if (slotContext.entity() instanceof Player player) {
                    // The IS_ methods build their maps without reading the stack, so these
                    // withdrawals match whatever curioTick applied, even if the stack's keys
                    // changed while it was worn.
                    player.m_21204_().m_22161_(IS_OCEAN(player,stack));
                    player.m_21204_().m_22161_(IS_OCEAN_b(player,stack));
                    player.m_21204_().m_22161_(IS_OCEAN_c(player,stack));

                    player.m_21204_().m_22161_(IS_NO_OCEAN(player,stack));
                    player.m_21204_().m_22161_(IS_NO_OCEAN_c(player,stack));
                    player.m_21204_().m_22161_(IS_NO_OCEAN_b(player,stack));

                    cell_do.remove(player);
                    slowcell_do.remove(player);
                    player.m_21204_().m_22161_(IS_offcell_dna(player,stack));
                    adddna_do.remove(player);
                    downdna_do.remove(player);
                    imitatedna_do.remove(player);
                    player.m_21204_().m_22161_(IS_oodna_dna(player,stack));
                    player.m_21204_().m_22161_(IS_hhodna_dna(player,stack));
                    player.m_21204_().m_22161_(IS_earth_dna(player,stack));
                    player.m_21204_().m_22161_(IS_water_dna(player,stack));
                    skydna_do.remove(player);
                }
            }
            @Override
            public boolean canEquip(SlotContext slotContext) {
                // Refuses a player for whom Handler.hasCurio reports this stack's m_41720_() as
                // already worn. Any other entity may always equip the item.
                if (slotContext.entity() instanceof Player player) {
                    return !Handler.hasCurio(player, stack.m_41720_());
                }else {
                    return true;
                }
            }
        });
    }
    @Override
    public void m_7373_(ItemStack itemStack, @Nullable Level p_41422_, List<Component> list, TooltipFlag flags) {
        super.m_7373_(itemStack, p_41422_, list, flags);
        // When Screen.m_96638_() is true, adds the strengthening instructions, the limits of 3
        // gene fragments and 2 DNA fragments, and the current counters. Otherwise adds a line
        // asking the player to press SHIFT. The closing line after the branch appears in both
        // cases.
        if (Screen.m_96638_()) {
            list.add(Component.m_237115_(""));
            list.add(Component.m_237115_("·使用铁砧和基因和DNA片段来强化这个病毒").m_130940_(ChatFormatting.GOLD));
            list.add(Component.m_237115_("·而它们分布于世界各地").m_130940_(ChatFormatting.GOLD));
            list.add(Component.m_237115_("·你可以完成模组内的一些任务或开箱子,杀怪来获取").m_130940_(ChatFormatting.GOLD));
            list.add(Component.m_237115_(""));
            list.add(Component.m_237115_("·此物品只能插入3个基因片段").m_130940_(ChatFormatting.GOLD));
            list.add(Component.m_237115_("·以及2个DNA片段").m_130940_(ChatFormatting.GOLD));
            list.add(Component.m_237115_(""));
            // The gene-fragment count shown here is the same virus counter that the anvil
            // listeners cap at 3.
            list.add(Component.m_237115_("基因片段：" + itemStack.m_41784_().m_128451_("virus")).m_130940_(ChatFormatting.GOLD));
            list.add(Component.m_237115_("DNA片段：" + itemStack.m_41784_().m_128451_("dna")).m_130940_(ChatFormatting.GOLD));
        } else {
            list.add(Component.m_237115_(""));
            list.add(Component.m_237115_("·按下[SHIFT]查看").m_130940_(ChatFormatting.YELLOW));
            list.add(Component.m_237115_(""));
        }
        list.add(Component.m_237115_("·当你来到这个世界时，它就已经存在").m_130940_(ChatFormatting.GOLD));
    }
    /**
     * Builds a new map on each call with fixed UUIDs, so repeated m_22178_ and m_22161_ calls from
     * curioTick and onUnequip refer to the same modifiers. Both entries share one UUID but target
     * different attributes.
     */
    public Multimap<Attribute, AttributeModifier> IS_OCEAN(Player player, ItemStack stack) {
        Multimap<Attribute, AttributeModifier> map1 = HashMultimap.create();
        map1.put(ForgeMod.SWIM_SPEED.get(), new AttributeModifier(UUID.fromString("c98b3962-3ea9-47f8-820d-134ce2691af0"), "moonstonesojjmjmasdsadul", 0.15, AttributeModifier.Operation.MULTIPLY_TOTAL));
        map1.put(Attributes.f_22279_, new AttributeModifier(UUID.fromString("c98b3962-3ea9-47f8-820d-134ce2691af0"), "moonstonesojjmjmkdmjkcndul", 0.1, AttributeModifier.Operation.MULTIPLY_TOTAL));
        return map1;
    }
    /**
     * Middle water tier: 0.2 on swim speed and 0.15 on f_22279_, both MULTIPLY_TOTAL, under a UUID
     * distinct from the other tiers so all three can be applied together.
     */
    public Multimap<Attribute, AttributeModifier> IS_OCEAN_b(Player player, ItemStack stack) {
        Multimap<Attribute, AttributeModifier> map1 = HashMultimap.create();
        map1.put(ForgeMod.SWIM_SPEED.get(), new AttributeModifier(UUID.fromString("08e81c68-0a2f-4625-882b-ddcf3c86e351"), "moonstonesojjsadsamjmasdsadul", 0.2, AttributeModifier.Operation.MULTIPLY_TOTAL));
        map1.put(Attributes.f_22279_, new AttributeModifier(UUID.fromString("08e81c68-0a2f-4625-882b-ddcf3c86e351"), "moonstonesojjmfvfvfjmkdmjkcndul", 0.15, AttributeModifier.Operation.MULTIPLY_TOTAL));
        return map1;
    }
    public Multimap<Attribute, AttributeModifier> IS_OCEAN_c(Player player, ItemStack stack) {
        Multimap<Attribute, AttributeModifier> map1 = HashMultimap.create();
        map1.put(ForgeMod.SWIM_SPEED.get(), new AttributeModifier(UUID.fromString("48b866bf-a574-4a10-b7bd-2d83d056452d"), "moonstonesojjsadsamjmasdassdsadul", 0.25, AttributeModifier.Operation.MULTIPLY_TOTAL));
        map1.put(Attributes.f_22279_, new AttributeModifier(UUID.fromString("48b866bf-a574-4a10-b7bd-2d83d056452d"), "moonstonesojjmfvfvfjmkdfvfvmjkcndul", 0.2, AttributeModifier.Operation.MULTIPLY_TOTAL));
        return map1;
    }
    /**
     * Mixes operations: the f_22284_ entry is a MULTIPLY_TOTAL of 0.05, while the f_22278_ entry
     * is a flat ADDITION of 0.1. With all three earth tiers applied, the f_22278_ additions sum to
     * 0.1 + 0.2 + 0.3 = 0.6.
     */
    public Multimap<Attribute, AttributeModifier> IS_NO_OCEAN(Player player, ItemStack stack) {
        Multimap<Attribute, AttributeModifier> map1 = HashMultimap.create();
        map1.put(Attributes.f_22284_, new AttributeModifier(UUID.fromString("58c97c29-2c25-4320-a1d2-8e5651de506b"), "moonstonesojjsjmasdassdsadul", 0.05, AttributeModifier.Operation.MULTIPLY_TOTAL));
        map1.put(Attributes.f_22278_, new AttributeModifier(UUID.fromString("58c97c29-2c25-4320-a1d2-8e5651de506b"), "moonstonesojjmkdfvfvmjkcndul", 0.1, AttributeModifier.Operation.ADDITION));
        return map1;
    }
    public Multimap<Attribute, AttributeModifier> IS_NO_OCEAN_b(Player player, ItemStack stack) {
        Multimap<Attribute, AttributeModifier> map1 = HashMultimap.create();
        map1.put(Attributes.f_22284_, new AttributeModifier(UUID.fromString("85efda35-7bc1-48c5-a392-f3c23047212f"), "moonstonesojjsjmaadul", 0.1, AttributeModifier.Operation.MULTIPLY_TOTAL));
        map1.put(Attributes.f_22278_, new AttributeModifier(UUID.fromString("85efda35-7bc1-48c5-a392-f3c23047212f"), "moonstonesojul", 0.2, AttributeModifier.Operation.ADDITION));
        return map1;
    }
    /**
     * Top earth tier: 0.15 MULTIPLY_TOTAL on f_22284_ and 0.3 flat on f_22278_, applied by
     * earthdna_c outside the tagged biome.
     */
    public Multimap<Attribute, AttributeModifier> IS_NO_OCEAN_c(Player player, ItemStack stack) {
        Multimap<Attribute, AttributeModifier> map1 = HashMultimap.create();
        map1.put(Attributes.f_22284_, new AttributeModifier(UUID.fromString("f6c7001f-4ce8-43f7-b4a1-a9d9d5fadb93"), "moonstonesojjsasdadssadul", 0.15, AttributeModifier.Operation.MULTIPLY_TOTAL));
        map1.put(Attributes.f_22278_, new AttributeModifier(UUID.fromString("f6c7001f-4ce8-43f7-b4a1-a9d9d5fadb93"), "moonstonesojjmkdsadasdsaul", 0.3, AttributeModifier.Operation.ADDITION));
        return map1;
    }
    /**
     * Three attributes share one UUID here, and each is scaled by 1.15 under MULTIPLY_TOTAL while
     * offcell_dna is on the stack.
     */
    public Multimap<Attribute, AttributeModifier> IS_offcell_dna(Player player, ItemStack stack) {
        Multimap<Attribute, AttributeModifier> map1 = HashMultimap.create();
        map1.put(Attributes.f_22279_, new AttributeModifier(UUID.fromString("0179c9aa-12c8-423c-bf96-d53c9ed479dd"), "moonstonesojjsasdadsadnisassadul", 0.15, AttributeModifier.Operation.MULTIPLY_TOTAL));
        map1.put(Attributes.f_22281_, new AttributeModifier(UUID.fromString("0179c9aa-12c8-423c-bf96-d53c9ed479dd"), "moonstonesojjmkdsadasdsaulklasdmkms", 0.15, AttributeModifier.Operation.MULTIPLY_TOTAL));
        map1.put(Attributes.f_22284_, new AttributeModifier(UUID.fromString("0179c9aa-12c8-423c-bf96-d53c9ed479dd"), "moonstonesojjmkdsadasdlcdlkmcdsaul", 0.15, AttributeModifier.Operation.MULTIPLY_TOTAL));
        return map1;
    }
    public Multimap<Attribute, AttributeModifier> IS_oodna_dna(Player player, ItemStack stack) {
        Multimap<Attribute, AttributeModifier> map1 = HashMultimap.create();
        map1.put(Attributes.f_22279_, new AttributeModifier(UUID.fromString("86a110be-dc85-4d2c-82d3-3669cb61db8f"), "moonstonejisassadul", 0.2, AttributeModifier.Operation.MULTIPLY_TOTAL));
        return map1;
    }
    public Multimap<Attribute, AttributeModifier> IS_hhodna_dna(Player player, ItemStack stack) {
        Multimap<Attribute, AttributeModifier> map1 = HashMultimap.create();
        map1.put(ForgeMod.SWIM_SPEED.get(), new AttributeModifier(UUID.fromString("c13feccd-e582-4ae1-aee7-35e8acf7e9e1"), "moonstonejisassasdadul", 0.35, AttributeModifier.Operation.MULTIPLY_TOTAL));
        return map1;
    }
    /**
     * A flat 0.55 on f_22278_, the largest addition among these maps, applied by earth_dna when
     * the biome test fails.
     */
    public Multimap<Attribute, AttributeModifier> IS_earth_dna(Player player, ItemStack stack) {
        Multimap<Attribute, AttributeModifier> map1 = HashMultimap.create();
        map1.put(Attributes.f_22278_, new AttributeModifier(UUID.fromString("57282a53-522e-4f8c-9f44-19d2068668d7"), "moonstonejisakdmksadmul", 0.55, AttributeModifier.Operation.ADDITION));
        return map1;
    }
    /**
     * A 0.45 MULTIPLY_TOTAL on swim speed, applied by water_dna inside the tagged biome. It stacks
     * with the water tiers and with hhodna_dna's 0.35 because each uses its own UUID.
     */
    public Multimap<Attribute, AttributeModifier> IS_water_dna(Player player, ItemStack stack) {
        Multimap<Attribute, AttributeModifier> map1 = HashMultimap.create();
        map1.put(ForgeMod.SWIM_SPEED.get(), new AttributeModifier(UUID.fromString("f6dbd5e9-701c-4c76-8a48-0ba4b687c76d"), "moonstonejisakdmksasrrradmul", 0.45, AttributeModifier.Operation.MULTIPLY_TOTAL));
        return map1;
    }
}
