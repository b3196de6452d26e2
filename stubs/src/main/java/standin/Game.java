// Stand-in for the game's own flow of actions (see README): the order of loader events around hurt, heal, tick, use, ...
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.neoforged.neoforge.common.NeoForge;

/**
 * Game actions a run or a test calls. Each posts the events of the running loader (Forge when
 * {@link #forge} is set by standin.ForgeHost, NeoForge otherwise) in the game's order and reads back
 * the fields listeners write.
 */
public class Game {
    public static boolean forge;
    /** Damage of the last hit per entity, for the invulnerability frames (invulnerableTime > 10). */
    static final Map<LivingEntity, Float> LAST_HURT = new WeakHashMap<>();
    /** The invulnerability ticks Game last wrote under both names; a name holding another value was written since. */
    static final Map<Entity, Integer> INVULNERABLE = new WeakHashMap<>();

    static int invulnerableTime(Entity e) { return e.f_19802_ != INVULNERABLE.getOrDefault(e, 0) ? e.f_19802_ : e.invulnerableTime; }
    static void invulnerableTime(Entity e, int ticks) { e.invulnerableTime = e.f_19802_ = ticks; INVULNERABLE.put(e, ticks); }

    static <E extends net.minecraftforge.eventbus.api.Event> E f(E e) { MinecraftForge.EVENT_BUS.post(e); return e; }
    static <E extends net.neoforged.bus.api.Event> E n(E e) { NeoForge.EVENT_BUS.post(e); return e; }

    // ---- damage ----

    /**
     * LivingEntity.hurt: attack event, invulnerability frames, hurt event, armor, resistance, absorption,
     * damage event, health, knock-back from an attacker, then death and drops. Not rebuilt: totems,
     * difficulty scaling, armor wear, protection enchantments.
     */
    public static boolean hurt(LivingEntity e, DamageSource source, float amount) {
        if (e.level() == null || e.level().isClientSide() || e.isDeadOrDying() || e.isRemoved()) return false;
        if (e.isInvulnerable() && !source.isBypassInvul()) return false;
        if (source.isFire() && e.hasEffect(MobEffects.FIRE_RESISTANCE)) return false;
        if (forge ? f(new net.minecraftforge.event.entity.living.LivingAttackEvent(e, source, amount)).isCanceled()
                  : n(new net.neoforged.neoforge.event.entity.living.LivingAttackEvent(e, source, amount)).isCanceled()) return false;
        float last = LAST_HURT.getOrDefault(e, 0F);
        boolean fresh = true;
        if (invulnerableTime(e) > 10 && !source.isBypassInvul()) {
            if (amount <= last) return false;
            actuallyHurt(e, source, amount - last);
            fresh = false;
        } else {
            invulnerableTime(e, 20);
            LAST_HURT.put(e, amount); // set before the hurt, as the game does, so a hit from inside it meets the frames
            actuallyHurt(e, source, amount);
        }
        LAST_HURT.put(e, fresh ? amount : Math.max(last, amount));
        Entity attacker = source.getEntity();
        if (fresh && attacker != null && !e.isDeadOrDying()) {
            double dx = attacker.getX() - e.getX(), dz = attacker.getZ() - e.getZ();
            // The game repeats this random draw until the direction is long enough; a single draw
            // here can still leave it below the threshold.
            if (dx * dx + dz * dz < 1.0E-4D) { dx = (Math.random() - Math.random()) * 0.01D; dz = (Math.random() - Math.random()) * 0.01D; }
            knockBack(e, 0.4F, dx, dz);
        }
        if (e.isDeadOrDying()) die(e, source);
        return true;
    }

    static void actuallyHurt(LivingEntity e, DamageSource source, float amount) {
        if (forge) {
            var ev = f(new net.minecraftforge.event.entity.living.LivingHurtEvent(e, source, amount));
            amount = ev.isCanceled() ? 0 : ev.getAmount();
        } else {
            var ev = n(new net.neoforged.neoforge.event.entity.living.LivingHurtEvent(e, source, amount));
            amount = ev.isCanceled() ? 0 : ev.getAmount();
        }
        if (amount <= 0) return;
        if (!source.isBypassArmor()) {
            float armor = (float) e.getAttributeValue(Attributes.ARMOR), toughness = (float) e.getAttributeValue(Attributes.ARMOR_TOUGHNESS);
            float f = 2.0F + toughness / 4.0F;
            float g = Math.max(0, Math.min(armor - amount / f, 20.0F));
            amount *= 1.0F - Math.max(armor / 5.0F, g) / 25.0F;
        }
        MobEffectInstance resistance = e.getEffect(MobEffects.DAMAGE_RESISTANCE);
        if (resistance != null && !source.isBypassInvul()) amount = Math.max(amount * (25 - (resistance.getAmplifier() + 1) * 5) / 25.0F, 0.0F);
        float absorbed = Math.min(amount, e.getAbsorptionAmount());
        e.setAbsorptionAmount(e.getAbsorptionAmount() - absorbed);
        amount -= absorbed;
        if (forge) {
            var ev = f(new net.minecraftforge.event.entity.living.LivingDamageEvent(e, source, amount));
            amount = ev.isCanceled() ? 0 : ev.getAmount();
        } else {
            var ev = n(new net.neoforged.neoforge.event.entity.living.LivingDamageEvent(e, source, amount));
            amount = ev.isCanceled() ? 0 : ev.getAmount();
        }
        if (amount != 0) e.setHealth(e.getHealth() - amount);
    }

    /** LivingEntity.die: death event (canceled: the entity lives on), then drops and experience. */
    public static void die(LivingEntity e, DamageSource source) {
        if (forge ? f(new net.minecraftforge.event.entity.living.LivingDeathEvent(e, source)).isCanceled()
                  : n(new net.neoforged.neoforge.event.entity.living.LivingDeathEvent(e, source)).isCanceled()) return;
        e.die(source);
        Player killer = source.getEntity() instanceof Player p ? p : null;
        int looting = killer == null ? 0 : Curios.looting(killer, source, e, 0);
        List<ItemEntity> drops = new ArrayList<>();
        List<ItemStack> stacks = new ArrayList<>(Curios.deathDrops(e, source, looting, killer != null));
        if (e instanceof Player p) {
            var inv = p.getInventory();
            for (int i = 0; i < inv.getContainerSize(); i++) {
                ItemStack s = inv.getItem(i);
                if (!s.isEmpty()) { stacks.add(s); inv.setItem(i, ItemStack.EMPTY); }
            }
        }
        for (ItemStack s : stacks) drops.add(new ItemEntity(e.level(), e.getX(), e.getY(), e.getZ(), s));
        boolean canceled = forge ? f(new net.minecraftforge.event.entity.living.LivingDropsEvent(e, source, drops, looting, killer != null)).isCanceled()
                                 : n(new net.neoforged.neoforge.event.entity.living.LivingDropsEvent(e, source, drops, looting, killer != null)).isCanceled();
        if (!canceled) for (ItemEntity d : drops) e.level().addFreshEntity(d);
        // Any Mob killed by a player gives 5 here, while the game uses each mob's own reward, and
        // gives a player 0 under keepInventory or in spectator mode; NeoForge's experience-drop
        // event is not posted here though NeoForge fires one.
        if (forge && (killer != null && e instanceof Mob || e instanceof Player)) { // a monster's experience reward is 5; a player always drops min(7 * level, 100)
            var xp = f(new net.minecraftforge.event.entity.living.LivingExperienceDropEvent(e, killer, e instanceof Player pl ? Math.min(pl.f_36078_ * 7, 100) : 5));
            if (!xp.isCanceled()) EXPERIENCE.merge(e.level(), xp.getDroppedExperience(), Integer::sum);
        }
    }
    /** Experience dropped in each level (orbs are not rebuilt). */
    public static final Map<Level, Integer> EXPERIENCE = new WeakHashMap<>();

    /** LivingEntity.heal: heal event, then health. */
    public static void heal(LivingEntity e, float amount) {
        if (forge) {
            var ev = f(new net.minecraftforge.event.entity.living.LivingHealEvent(e, amount));
            amount = ev.isCanceled() ? 0 : ev.getAmount();
        } else {
            var ev = n(new net.neoforged.neoforge.event.entity.living.LivingHealEvent(e, amount));
            amount = ev.isCanceled() ? 0 : ev.getAmount();
        }
        if (amount <= 0) return;
        float h = e.getHealth();
        if (h > 0.0F) e.setHealth(h + amount);
    }

    /** LivingEntity.knockback: knock-back event, then the push scaled by knockback resistance. */
    public static void knockBack(LivingEntity e, float strength, double ratioX, double ratioZ) {
        if (forge) {
            var ev = f(new net.minecraftforge.event.entity.living.LivingKnockBackEvent(e, strength, ratioX, ratioZ));
            if (ev.isCanceled()) return;
            strength = ev.getStrength(); ratioX = ev.getRatioX(); ratioZ = ev.getRatioZ();
        } else {
            var ev = n(new net.neoforged.neoforge.event.entity.living.LivingKnockBackEvent(e, strength, ratioX, ratioZ));
            if (ev.isCanceled()) return;
            strength = ev.getStrength(); ratioX = ev.getRatioX(); ratioZ = ev.getRatioZ();
        }
        strength *= 1.0D - e.getAttributeValue(Attributes.KNOCKBACK_RESISTANCE);
        if (strength <= 0.0F) return;
        Vec3 v = e.getDeltaMovement();
        Vec3 push = new Vec3(ratioX, 0.0D, ratioZ).normalize().scale(strength);
        e.setDeltaMovement(v.x / 2.0D - push.x, e.onGround() ? Math.min(0.4D, v.y / 2.0D + strength) : v.y, v.z / 2.0D - push.z);
    }

    /** A fall (Forge): fall event, then fall damage ceil((distance - 3 - jump boost) * multiplier). */
    public static boolean fall(LivingEntity e, float distance, float damageMultiplier) {
        if (forge) {
            var ev = f(new net.minecraftforge.event.entity.living.LivingFallEvent(e, distance, damageMultiplier));
            if (ev.isCanceled()) return false;
            distance = ev.getDistance(); damageMultiplier = ev.getDamageMultiplier();
        }
        MobEffectInstance jump = e.getEffect(MobEffects.JUMP);
        int damage = (int) Math.ceil((distance - 3.0F - (jump == null ? 0 : jump.getAmplifier() + 1)) * damageMultiplier);
        return damage > 0 && e.hurt(e.damageSources().fall(), damage);
    }

    /** A blocked hit (Forge): shield-block event; the rest of the damage gets through. */
    public static boolean shieldBlock(LivingEntity e, DamageSource source, float amount) {
        if (forge) {
            var ev = f(new net.minecraftforge.event.entity.living.ShieldBlockEvent(e, source, amount));
            if (!ev.isCanceled()) amount -= ev.getBlockedDamage();
        }
        return amount > 0 && e.hurt(source, amount);
    }

    /** Player.attack: attack damage, critical-hit event (crit: vanilla's falling crit), hit, the item's hurt-enemy hook. */
    public static boolean attack(Player p, Entity target, boolean falling) {
        float damage = (float) p.getAttributeValue(Attributes.ATTACK_DAMAGE);
        boolean crit;
        float mod;
        if (forge) {
            var ev = f(new net.minecraftforge.event.entity.player.CriticalHitEvent(p, target, 1.5F, falling));
            crit = ev.getResult() == net.minecraftforge.eventbus.api.Event.Result.ALLOW || (falling && ev.getResult() == net.minecraftforge.eventbus.api.Event.Result.DEFAULT);
            mod = ev.getDamageModifier();
        } else {
            var ev = n(new net.neoforged.neoforge.event.entity.player.CriticalHitEvent(p, target, 1.5F, falling));
            // On NeoForge listeners cannot change the crit here, since only falling decides it,
            // while in NeoForge the event's verdict does.
            crit = falling;
            mod = ev.getDamageModifier();
        }
        if (crit) damage *= mod;
        ItemStack weapon = p.getMainHandItem();
        boolean hit = target.hurt(p.damageSources().playerAttack(p), damage);
        if (hit && target instanceof LivingEntity living) {
            float kb = (float) p.getAttributeValue(Attributes.ATTACK_KNOCKBACK);
            if (kb > 0) knockBack(living, kb * 0.5F, Math.sin(p.getYRot() * Math.PI / 180.0F), -Math.cos(p.getYRot() * Math.PI / 180.0F));
            if (!weapon.isEmpty()) weapon.hurtEnemy(living, p);
        }
        return hit;
    }

    // ---- ticking ----

    /** One tick of an entity: tick event (living), its curios, its own tick (effects, cooldowns), its inventory's item ticks. */
    public static void tick(Entity entity) {
        if (entity instanceof LivingEntity e) {
            if (forge ? f(new net.minecraftforge.event.entity.living.LivingEvent.LivingTickEvent(e)).isCanceled()
                      : n(new net.neoforged.neoforge.event.entity.living.LivingEvent.LivingTickEvent(e)).isCanceled()) return;
            Curios.tick(e);
            if (invulnerableTime(e) > 0) invulnerableTime(e, invulnerableTime(e) - 1);
        }
        entity.tick();
        if (entity instanceof Player p) {
            var inv = p.getInventory();
            for (List<ItemStack> part : List.of(inv.items, inv.armor, inv.offhand))
                for (int i = 0; i < part.size(); i++) {
                    ItemStack s = part.get(i);
                    // The game passes selected == slot index in every compartment, so armor and
                    // offhand slot 0 also see true when slot 0 is selected; this stub gives true
                    // only in the main items.
                    if (!s.isEmpty()) s.inventoryTick(p.level(), p, i, part == inv.items && i == inv.selected);
                }
            for (ItemStack s : inv.armor) if (!s.isEmpty()) s.onArmorTick(p.level(), p); // Forge's Inventory.tick
        }
    }

    /** Ticks every entity of the level, then its clock. */
    public static void tick(Level level) {
        for (Entity e : level.getAllEntities()) if (!e.isRemoved()) tick(e);
        level.tickTime();
    }

    /** A player joins: added to the level, then the logged-in event. */
    public static void login(Player p, Level level) {
        level.addFreshEntity(p);
        if (forge) f(new net.minecraftforge.event.entity.player.PlayerEvent.PlayerLoggedInEvent(p));
        else n(new net.neoforged.neoforge.event.entity.player.PlayerEvent.PlayerLoggedInEvent(p));
    }

    // ---- using items ----

    /**
     * Uses the item in the hand to the end: right-click event (Forge), the item's use; if it has a use
     * duration, start event, a tick event and use tick per remaining tick, finish-using and the finish event
     * (whose result stack goes into the hand). Returns the stack left in the hand.
     */
    public static ItemStack useItem(LivingEntity e, InteractionHand hand) { return useItem(e, hand, Integer.MAX_VALUE); }
    /** As useItem, but the button is let go after holdTicks use ticks: stop event, then the item's releaseUsing with the ticks left. */
    public static ItemStack useItem(LivingEntity e, InteractionHand hand, int holdTicks) {
        ItemStack stack = e.getItemInHand(hand);
        Level level = e.level();
        if (e instanceof Player p) {
            if (p.getCooldowns().isOnCooldown(stack.getItem())) return stack;
            // On NeoForge no RightClickItem event is posted here, though NeoForge fires one before
            // the item's use.
            if (forge && f(new net.minecraftforge.event.entity.player.PlayerInteractEvent.RightClickItem(p, hand)).isCanceled()) return stack;
            InteractionResultHolder<ItemStack> r = stack.getItem().use(level, p, hand);
            if (r.getObject() != stack) { e.setItemInHand(hand, r.getObject()); stack = r.getObject(); }
            if (!p.isUsingItem()) return e.getItemInHand(hand); // the use ticks run only while the item is being used
        }
        int duration = stack.getUseDuration();
        if (duration <= 0 || stack.isEmpty()) return e.getItemInHand(hand);
        if (forge) {
            var ev = f(new net.minecraftforge.event.entity.living.LivingEntityUseItemEvent.Start(e, stack, duration));
            if (ev.isCanceled()) return stack;
            duration = ev.getDuration();
        } else {
            var ev = n(new net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent.Start(e, stack, duration));
            if (ev.isCanceled()) return stack;
            duration = ev.getDuration();
        }
        for (int remaining = duration; remaining > 0; remaining--) {
            if (holdTicks-- <= 0) {
                if (forge ? !f(new net.minecraftforge.event.entity.living.LivingEntityUseItemEvent.Stop(e, stack, remaining)).isCanceled()
                          : !n(new net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent.Stop(e, stack, remaining)).isCanceled()) stack.releaseUsing(level, e, remaining);
                e.stopUsingItem();
                return e.getItemInHand(hand);
            }
            if (forge) {
                var ev = f(new net.minecraftforge.event.entity.living.LivingEntityUseItemEvent.Tick(e, stack, remaining));
                if (ev.isCanceled()) return stack;
                remaining = ev.getDuration();
            } else {
                var ev = n(new net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent.Tick(e, stack, remaining));
                if (ev.isCanceled()) return stack;
                remaining = ev.getDuration();
            }
            if (remaining <= 0) break;
            stack.getItem().onUseTick(level, e, stack, remaining);
        }
        ItemStack copy = stack.copy();
        ItemStack result = stack.finishUsingItem(level, e);
        if (forge) result = f(new net.minecraftforge.event.entity.living.LivingEntityUseItemEvent.Finish(e, copy, 0, result)).getResultStack();
        else result = n(new net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent.Finish(e, copy, 0, result)).getResultStack();
        e.setItemInHand(hand, result);
        e.stopUsingItem();
        return result;
    }

    /** Right-click on a block (Forge event); true unless a listener canceled it. */
    public static boolean rightClickBlock(Player p, InteractionHand hand, BlockPos pos, Direction face) {
        // On NeoForge nothing is posted and this is always true, though NeoForge fires
        // RightClickBlock too.
        return !forge || !f(new net.minecraftforge.event.entity.player.PlayerInteractEvent.RightClickBlock(p, hand, pos, face)).isCanceled();
    }

    /** Right-click on an entity (Forge event); true unless a listener canceled it. */
    public static boolean interact(Player p, InteractionHand hand, Entity target) {
        // On NeoForge nothing is posted and this is always true, though NeoForge fires
        // EntityInteract too.
        return !forge || !f(new net.minecraftforge.event.entity.player.PlayerInteractEvent.EntityInteract(p, hand, target)).isCanceled();
    }

    /** Breaking a block: break event (with its experience), then the block is removed. Returns the experience, or -1 if canceled. */
    public static int breakBlock(Player p, BlockPos pos) {
        Level level = p.level();
        BlockState state = level.getBlockState(pos);
        int exp;
        if (forge) {
            var ev = f(new net.minecraftforge.event.level.BlockEvent.BreakEvent(level, pos, state, p));
            if (ev.isCanceled()) return -1;
            exp = ev.getExpToDrop();
        } else {
            var ev = n(new net.neoforged.neoforge.event.level.BlockEvent.BreakEvent(level, pos, state, p));
            if (ev.isCanceled()) return -1;
            exp = ev.getExpToDrop();
        }
        level.removeBlock(pos, false);
        return exp;
    }

    /** Mining speed of a block: the break-speed event on the given original speed. */
    public static float breakSpeed(Player p, BlockPos pos, float original) {
        BlockState state = p.level().getBlockState(pos);
        if (forge) {
            var ev = f(new net.minecraftforge.event.entity.player.PlayerEvent.BreakSpeed(p, state, original, pos));
            return ev.isCanceled() ? -1 : ev.getNewSpeed();
        }
        var ev = n(new net.neoforged.neoforge.event.entity.player.PlayerEvent.BreakSpeed(p, state, original, pos));
        return ev.isCanceled() ? -1 : ev.getNewSpeed();
    }

    // ---- screens ----

    /** The anvil's answer for left + right: output, level cost and material cost as listeners set them (null if canceled). */
    public static Anvil anvil(Player p, ItemStack left, ItemStack right, String name) {
        // The event's base cost is fixed at 0 here, while in the game it is the two items' summed
        // repair cost, and an empty output there leaves the vanilla result in place.
        if (forge) {
            var ev = f(new net.minecraftforge.event.AnvilUpdateEvent(left, right, name, 0, p));
            return ev.isCanceled() ? null : new Anvil(ev.getOutput(), ev.getCost(), ev.getMaterialCost());
        }
        var ev = n(new net.neoforged.neoforge.event.AnvilUpdateEvent(left, right, name, 0, p));
        return ev.isCanceled() ? null : new Anvil(ev.getOutput(), ev.getCost(), ev.getMaterialCost());
    }
    public static class Anvil {
        public final ItemStack output; public final int cost, materialCost;
        public Anvil(ItemStack output, int cost, int materialCost) { this.output = output; this.cost = cost; this.materialCost = materialCost; }
    }

    /** Tooltip lines: the name, the item's hover text, then the tooltip event. */
    public static List<Component> tooltip(ItemStack stack, Player p, TooltipFlag flag) {
        List<Component> lines = new ArrayList<>();
        lines.add(stack.getHoverName());
        stack.getItem().appendHoverText(stack, p == null ? null : p.level(), lines, flag);
        if (forge) f(new net.minecraftforge.event.entity.player.ItemTooltipEvent(stack, p, lines, flag));
        else n(new net.neoforged.neoforge.event.entity.player.ItemTooltipEvent(stack, p, lines, flag));
        return lines;
    }

    /** Tooltip border colours (NeoForge RenderTooltipEvent.Color): {borderStart, borderEnd}, from the vanilla defaults. */
    public static int[] tooltipColor(ItemStack stack) {
        var ev = n(new net.neoforged.neoforge.client.event.RenderTooltipEvent.Color(stack, 0xF0100010, 0x505000FF, 0x5028007F));
        return new int[] {ev.getBorderStart(), ev.getBorderEnd()};
    }

    /** The display name of a player (Forge NameFormat event on the player's name). */
    public static Component displayName(Player p) {
        return f(new net.minecraftforge.event.entity.player.PlayerEvent.NameFormat(p, p.getName())).getDisplayname();
    }

    /** The enchanting table's level for a row (Forge event on the vanilla level). */
    public static int enchantLevel(Level level, BlockPos pos, int row, int power, ItemStack stack, int original) {
        return f(new net.minecraftforge.event.enchanting.EnchantmentLevelSetEvent(level, pos, row, power, stack, original)).getEnchantLevel();
    }

    /** Forgets per-entity state kept here and in the Curios stand-in (between tests). */
    public static void reset() { LAST_HURT.clear(); EXPERIENCE.clear(); Curios.clear(); }
}
