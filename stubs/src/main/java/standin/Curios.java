// Stand-in for the Curios mod's runtime (see README): worn slots per player, equip/unequip, ticks, modifiers, drops.
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.function.Predicate;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.core.NonNullList;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.ItemHandlerHelper;
import net.minecraftforge.items.ItemStackHandler;

import org.apache.commons.lang3.tuple.ImmutableTriple;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.CuriosCapability;
import top.theillusivec4.curios.api.SlotAttribute;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.SlotResult;
import top.theillusivec4.curios.api.type.capability.ICurio;
import top.theillusivec4.curios.api.type.capability.ICurioItem;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;
import top.theillusivec4.curios.api.type.inventory.IDynamicStackHandler;
import top.theillusivec4.curios.api.type.util.ICuriosHelper;

/**
 * Players wear curios in the slot types of SLOTS (id and base count; slot modifiers change the count).
 * A stack is equipped through its curio's canEquip; a change of stack in a slot (by equip, unequip,
 * or a listener's setStackInSlot or tag change, seen at the next tick) runs onUnequip/onEquip and moves the curio's
 * attribute modifiers (slot attributes go to the slot counts, the rest to the wearer's attributes).
 */
public class Curios implements ICuriosHelper {
    public static final Curios HELPER = new Curios();
    public static final Map<String, Integer> SLOTS = new LinkedHashMap<>();
    static {
        for (String s : new String[] {"head", "necklace", "back", "body", "bracelet", "hands", "ring", "belt", "charm", "curio"}) SLOTS.put(s, s.equals("ring") ? 2 : 1);
        // Slot types the mods open only through slot modifiers.
        for (String s : new String[] {"nightmare", "slotslot", "the_virus"}) SLOTS.put(s, 0);
    }
    private static final Map<LivingEntity, Inventory> INVENTORIES = new WeakHashMap<>();
    /** Curio behaviour registered for items that are not ICurioItem themselves (CuriosApi.registerCurio). */
    public static final Map<Item, ICurioItem> REGISTERED = new java.util.HashMap<>();

    /** The curio inventory of a player (made on first use); null for other entities, as in Curios. */
    public static Inventory inventory(LivingEntity entity) {
        if (!(entity instanceof Player)) return null;
        return INVENTORIES.computeIfAbsent(entity, Inventory::new);
    }

    /** The curio behaviour of a stack: its ICurio capability, its ICurioItem, or the plain defaults; null for an empty stack. */
    public static ICurio curio(ItemStack stack) {
        if (stack == null || stack.isEmpty()) return null;
        Optional<ICurio> cap = stack.getCapability(CuriosCapability.ITEM).resolve();
        if (cap.isPresent()) return cap.get();
        if (stack.getItem() instanceof ICurioItem item) return new ItemCurio(item, stack);
        if (REGISTERED.containsKey(stack.getItem())) return new ItemCurio(REGISTERED.get(stack.getItem()), stack);
        return new ICurio() { public ItemStack getStack() { return stack; } };
    }

    // ---- host actions ----

    /** Puts the stack into the first free slot of the type if its curio allows it; true when equipped. */
    public static boolean equip(LivingEntity entity, String slotId, ItemStack stack) {
        Inventory inv = inventory(entity);
        Slots slots = inv == null ? null : inv.slots.get(slotId);
        if (slots == null || stack.isEmpty()) return false;
        for (int i = 0; i < slots.getSlots(); i++) {
            if (!slots.stacks.getStackInSlot(i).isEmpty()) continue;
            SlotContext ctx = new SlotContext(slotId, entity, i, false, true);
            if (!curio(stack).canEquip(ctx)) return false;
            slots.stacks.setStackInSlot(i, stack);
            inv.sync(slotId, i);
            return true;
        }
        return false;
    }

    /** Takes the stack out of slot type/index if its curio and Curse of Binding allow it; the stack taken, or EMPTY. */
    public static ItemStack unequip(LivingEntity entity, String slotId, int index) {
        Inventory inv = inventory(entity);
        Slots slots = inv == null ? null : inv.slots.get(slotId);
        if (slots == null || index >= slots.getSlots()) return ItemStack.EMPTY;
        ItemStack stack = slots.stacks.getStackInSlot(index);
        if (stack.isEmpty() || !curio(stack).canUnequip(new SlotContext(slotId, entity, index, false, true))) return ItemStack.EMPTY;
        // Curse of Binding keeps a curio in its slot but for a creative player
        if (!(entity instanceof Player p && p.isCreative()) && EnchantmentHelper.getItemEnchantmentLevel(Enchantments.BINDING_CURSE, stack) > 0) return ItemStack.EMPTY;
        slots.stacks.setStackInSlot(index, ItemStack.EMPTY);
        inv.sync(slotId, index);
        return stack;
    }

    /** Takes the first worn stack of the item out; the stack taken, or EMPTY. */
    public static ItemStack unequip(LivingEntity entity, Item item) {
        Inventory inv = inventory(entity);
        if (inv == null) return ItemStack.EMPTY;
        for (SlotResult r : inv.findCurios(item)) return unequip(entity, r.slotContext().identifier(), r.slotContext().index());
        return ItemStack.EMPTY;
    }

    /** One tick of the wearer's curios: changed stacks are re-equipped, then every curio ticks. */
    public static void tick(LivingEntity entity) {
        Inventory inv = inventory(entity);
        if (inv == null) return;
        for (Slots s : new ArrayList<>(inv.slots.values())) {
            for (int i = 0; i < s.getSlots(); i++) {
                inv.sync(s.id, i);
                if (i >= s.getSlots()) break;
                ItemStack stack = s.stacks.getStackInSlot(i);
                if (!stack.isEmpty()) curio(stack).curioTick(new SlotContext(s.id, entity, i, false, true));
            }
        }
    }

    /** Fortune levels of every worn curio, summed. */
    public static int fortune(LivingEntity entity, LootContext lootContext) {
        int n = 0;
        Inventory inv = inventory(entity);
        if (inv != null) for (SlotResult r : inv.findCurios(s -> true)) n += curio(r.stack()).getFortuneLevel(r.slotContext(), lootContext);
        return n;
    }

    /** Looting levels of every worn curio of the killer, summed. */
    public static int looting(LivingEntity killer, DamageSource source, LivingEntity target, int baseLooting) {
        int n = 0;
        Inventory inv = inventory(killer);
        if (inv != null) for (SlotResult r : inv.findCurios(s -> true)) n += curio(r.stack()).getLootingLevel(r.slotContext(), source, target, baseLooting);
        return n;
    }

    /** Whether piglins stay neutral to the entity for its curios (Curios' hook in PiglinAi.isWearingGold): any worn curio says so. */
    public static boolean piglinsNeutral(LivingEntity entity) {
        Inventory inv = inventory(entity);
        return inv != null && inv.findCurios(s -> true).stream().anyMatch(r -> curio(r.stack()).makesPiglinsNeutral(r.slotContext()));
    }

    /** On death: by each curio's drop rule, the stacks that drop (taken out of their slots); kept ones stay, destroyed ones go. */
    public static List<ItemStack> deathDrops(LivingEntity entity, DamageSource source, int looting, boolean recentlyHit) {
        List<ItemStack> drops = new ArrayList<>();
        Inventory inv = inventory(entity);
        if (inv == null) return drops;
        for (SlotResult r : inv.findCurios(s -> true)) {
            SlotContext ctx = r.slotContext();
            // DEFAULT drops here even under keepInventory or Curse of Vanishing, while Curios
            // keeps such curios under keepInventory and destroys vanishing ones.
            ICurio.DropRule rule = curio(r.stack()).getDropRule(ctx, source, looting, recentlyHit);
            if (rule == ICurio.DropRule.ALWAYS_KEEP) continue;
            inv.slots.get(ctx.identifier()).stacks.setStackInSlot(ctx.index(), ItemStack.EMPTY);
            inv.sync(ctx.identifier(), ctx.index());
            if (rule != ICurio.DropRule.DESTROY) drops.add(r.stack());
        }
        return drops;
    }

    // ---- the inventory ----

    public static class Inventory implements ICuriosItemHandler {
        final LivingEntity wearer;
        public final Map<String, Slots> slots = new LinkedHashMap<>();
        public Inventory(LivingEntity wearer) {
            this.wearer = wearer;
            SLOTS.forEach((id, n) -> slots.put(id, new Slots(this, id, n)));
        }
        @SuppressWarnings({"unchecked", "rawtypes"})
        public Map<String, ICurioStacksHandler> getCurios() { return (Map) slots; }
        public int getSlots() { return slots.values().stream().mapToInt(Slots::getSlots).sum(); }
        public List<SlotResult> findCurios(Predicate<ItemStack> filter) {
            List<SlotResult> out = new ArrayList<>();
            for (Slots s : slots.values()) for (int i = 0; i < s.getSlots(); i++) {
                ItemStack st = s.stacks.getStackInSlot(i);
                if (!st.isEmpty() && filter.test(st)) out.add(new SlotResult(new SlotContext(s.id, wearer, i, false, true), st));
            }
            return out;
        }

        /** If the stack in the slot differs (item, count or tag) from the one last seen there, unequips the old one and equips the new one, as Curios does each tick. */
        void sync(String id, int index) {
            Slots s = slots.get(id);
            if (s == null || index >= s.getSlots()) return;
            ItemStack prev = s.stacks.getPreviousStackInSlot(index), now = s.stacks.getStackInSlot(index);
            if (ItemStack.matches(prev, now)) return;
            s.stacks.setPreviousStackInSlot(index, now.copy());
            changed(id, index, prev, now);
        }

        void changed(String id, int index, ItemStack prev, ItemStack now) {
            SlotContext ctx = new SlotContext(id, wearer, index, false, true);
            UUID uuid = UUID.nameUUIDFromBytes((id + index).getBytes());
            if (!prev.isEmpty()) {
                ICurio c = curio(prev);
                modifiers(c.getAttributeModifiers(ctx, uuid), false);
                c.onUnequip(ctx, now);
            }
            if (!now.isEmpty()) {
                ICurio c = curio(now);
                modifiers(c.getAttributeModifiers(ctx, uuid), true);
                c.onEquip(ctx, prev);
            }
        }

        void modifiers(Multimap<Attribute, AttributeModifier> map, boolean add) {
            Multimap<Attribute, AttributeModifier> rest = HashMultimap.create();
            map.forEach((attribute, m) -> {
                if (attribute instanceof SlotAttribute sa) {
                    Slots s = slots.get(sa.getIdentifier());
                    if (s == null) return;
                    if (add) s.addTransientModifier(m); else s.removeModifier(m.getId());
                } else rest.put(attribute, m);
            });
            if (add) wearer.getAttributes().addTransientAttributeModifiers(rest); else wearer.getAttributes().removeAttributeModifiers(rest);
        }
    }

    /** One slot type: base count, modifiers on the count, and its stacks. */
    public static class Slots implements ICurioStacksHandler {
        final Inventory inv; final String id; final int base;
        final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();
        final Stacks stacks, cosmetic;
        public Slots(Inventory inv, String id, int base) { this.inv = inv; this.id = id; this.base = base; stacks = new Stacks(base); cosmetic = new Stacks(base); }
        public IDynamicStackHandler getStacks() { return stacks; }
        /**
         * A fresh all-true list on each call, so render toggles are never kept, unlike Curios,
         * which stores a render flag per slot.
         */
        public NonNullList<Boolean> getRenders() { return NonNullList.withSize(getSlots(), true); }
        public int getSlots() { return stacks.getSlots(); }
        public String getIdentifier() { return id; }
        public void addTransientModifier(AttributeModifier m) { modifiers.put(m.getId(), m); resize(); }
        public void removeModifier(UUID uuid) { if (modifiers.remove(uuid) != null) resize(); }

        /** Count = (base + additions) * (1 + multiply-base sums) * each (1 + multiply-total). */
        int size() {
            double add = base, mulBase = 0, mulTotal = 1;
            for (AttributeModifier m : modifiers.values()) switch (m.getOperation()) {
                case ADDITION -> add += m.getAmount();
                case MULTIPLY_BASE -> mulBase += m.getAmount();
                default -> mulTotal *= 1 + m.getAmount();
            }
            return Math.max(0, (int) (add * (1 + mulBase) * mulTotal));
        }
        /** Slots that go away unequip their stacks and give them back to the wearer. */
        void resize() {
            while (stacks.getSlots() > size()) {
                int last = stacks.getSlots() - 1;
                ItemStack st = stacks.getStackInSlot(last), prev = stacks.getPreviousStackInSlot(last);
                stacks.remove(); cosmetic.remove();
                if (!prev.isEmpty()) inv.changed(id, last, prev, ItemStack.EMPTY);
                if (!st.isEmpty() && inv.wearer instanceof Player p) ItemHandlerHelper.giveItemToPlayer(p, st);
            }
            while (stacks.getSlots() < size()) { stacks.add(); cosmetic.add(); }
        }
    }

    public static class Stacks extends ItemStackHandler implements IDynamicStackHandler {
        final List<ItemStack> previous = new ArrayList<>();
        public Stacks(int size) { super(size); for (int i = 0; i < size; i++) previous.add(ItemStack.EMPTY); }
        public ItemStack getPreviousStackInSlot(int slot) { return previous.get(slot); }
        public void setPreviousStackInSlot(int slot, ItemStack stack) { previous.set(slot, stack); }
        void add() { stacks.add(ItemStack.EMPTY); previous.add(ItemStack.EMPTY); }
        void remove() { stacks.remove(stacks.size() - 1); previous.remove(previous.size() - 1); }
    }

    /** Curios' wrapper that makes an ICurioItem answer as an ICurio for its stack. */
    public static class ItemCurio implements ICurio {
        final ICurioItem item; final ItemStack stack;
        public ItemCurio(ICurioItem item, ItemStack stack) { this.item = item; this.stack = stack; }
        public ItemStack getStack() { return stack; }
        public void curioTick(SlotContext ctx) { item.curioTick(ctx, stack); }
        public void onEquip(SlotContext ctx, ItemStack prev) { item.onEquip(ctx, prev, stack); }
        public void onUnequip(SlotContext ctx, ItemStack next) { item.onUnequip(ctx, next, stack); }
        public boolean canEquip(SlotContext ctx) { return item.canEquip(ctx, stack); }
        public boolean canUnequip(SlotContext ctx) { return item.canUnequip(ctx, stack); }
        public Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext ctx, UUID uuid) { return item.getAttributeModifiers(ctx, uuid, stack); }
        public DropRule getDropRule(SlotContext ctx, DamageSource src, int looting, boolean recentlyHit) { return item.getDropRule(ctx, src, looting, recentlyHit, stack); }
        public SoundInfo getEquipSound(SlotContext ctx) { return item.getEquipSound(ctx, stack); }
        public boolean canEquipFromUse(SlotContext ctx) { return item.canEquipFromUse(ctx, stack); }
        public int getFortuneLevel(SlotContext ctx, LootContext lc) { return item.getFortuneLevel(ctx, lc, stack); }
        public int getLootingLevel(SlotContext ctx, DamageSource src, LivingEntity target, int base) { return item.getLootingLevel(ctx, src, target, base, stack); }
        public boolean makesPiglinsNeutral(SlotContext ctx) { return item.makesPiglinsNeutral(ctx, stack); }
    }

    // ---- Curios 5 helper ----

    public LazyOptional<ICuriosItemHandler> getCuriosHandler(LivingEntity entity) { Inventory inv = inventory(entity); return inv == null ? LazyOptional.empty() : LazyOptional.of(() -> inv); }
    public Optional<SlotResult> findFirstCurio(LivingEntity entity, Item item) { return findFirstCurio(entity, s -> s.is(item)); }
    public Optional<SlotResult> findFirstCurio(LivingEntity entity, Predicate<ItemStack> filter) { Inventory inv = inventory(entity); return inv == null ? Optional.empty() : inv.findFirstCurio(filter); }
    public Optional<ImmutableTriple<String, Integer, ItemStack>> findEquippedCurio(Item item, LivingEntity entity) { return findEquippedCurio(s -> s.is(item), entity); }
    public Optional<ImmutableTriple<String, Integer, ItemStack>> findEquippedCurio(Predicate<ItemStack> filter, LivingEntity entity) {
        return findFirstCurio(entity, filter).map(r -> new ImmutableTriple<>(r.slotContext().identifier(), r.slotContext().index(), r.stack()));
    }
    public void addSlotModifier(Multimap<Attribute, AttributeModifier> map, String identifier, UUID uuid, double amount, AttributeModifier.Operation operation) {
        CuriosApi.addSlotModifier(map, identifier, uuid, amount, operation);
    }
    /** The break animation and sound are client effects; nothing to keep. */
    public void onBrokenCurio(SlotContext slotContext) {}

    /** Forgets every wearer's curios (between tests). */
    public static void clear() { INVENTORIES.clear(); }
}
