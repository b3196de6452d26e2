package com.torsavik.moonstonemod;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import com.torsavik.moonstonemod.Entity.WitherSkull2;
import com.torsavik.moonstonemod.Particle.TYPES;
import com.torsavik.moonstonemod.init.InIt;
import com.torsavik.moonstonemod.loot.ZombieLoot;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Explosion;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import standin.Curios;
import standin.Game;
import standin.Loot;

/** F22-F25: loot modifiers, particle providers, abyssbook's wither skull, items' hover text. */
class LootParticlesSkullTooltipTest extends ForgeWorld {
    @AfterEach
    void clear() { Game.reset(); Screen.shiftDown = Screen.altDown = Screen.controlDown = false; Minecraft.m_91087_().f_91074_ = null; }

    static Object get(Object o, String name) throws Exception {
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass())
            try { Field f = c.getDeclaredField(name); f.setAccessible(true); return f.get(o); } catch (NoSuchFieldException e) { }
        throw new NoSuchFieldException(name);
    }
    static double num(Object o, String name) throws Exception { return ((Number) get(o, name)).doubleValue(); }

    /** Player at (0,64,0) facing +z, with the given curios worn (in order). */
    static ServerPlayer player(ServerLevel level, Item... worn) {
        ServerPlayer p = new ServerPlayer(level, "P");
        Game.login(p, level);
        p.setPos(0, 64, 0);
        for (Item i : worn) assertTrue(wear(p, i));
        return p;
    }
    static boolean wear(Player p, Item item) {
        for (String slot : Curios.SLOTS.keySet()) if (Curios.equip(p, slot, new ItemStack(item))) return true;
        return false;
    }

    // ---- F22 ----

    static final String STONES = "eyestone ahealthstone healthstone naturalgrassstone ",
        ITEMS = "moon_stone badgeofthedead greedycrystal mugplus battery cloub crustaleye nanorobot nanosymbiosis titanstone treasure warcrystal ",
        SOULS = "soul soulball soulcloub ectoplasmball ectoplasmcloub ", BASTION = "ingot twistedstone twisted_skull",
        JUNE = "mblock msnailshell mbottle morb mquiver mpoison ";

    /** Moonstone items the loaded modifiers add to a table over n rolls (the table's own loot stays first). */
    static Set<String> rolled(ServerLevel level, Player p, String table, int n, List<List<String>> each) {
        Set<String> names = new TreeSet<>();
        for (int i = 0; i < n; i++) {
            ItemStack bone = new ItemStack(Items.BONE);
            List<ItemStack> loot = Loot.roll(List.of(bone), Loot.context(level, new ResourceLocation("minecraft", table), p, ItemStack.EMPTY));
            assertSame(bone, loot.get(0));
            List<String> added = new ArrayList<>();
            for (ItemStack s : loot.subList(1, loot.size())) added.add(s.getItem().registryName().getPath());
            names.addAll(added);
            if (each != null) each.add(added);
        }
        return names;
    }
    static Set<String> set(String names) { return new TreeSet<>(List.of(names.trim().split(" +"))); }

    @Test
    void F22_lootModifiersAddTheirItemsToTheirTables() throws Exception {
        RandomSource.setGlobalSeed(22);
        ServerLevel level = new ServerLevel();
        Player p = player(level);
        String[][] tables = {
            {"chests/abandoned_mineshaft", STONES + ITEMS + "zombieeye " + SOULS},
            {"chests/simple_dungeon", STONES + ITEMS + "zombieeye " + SOULS},
            {"chests/ancient_city", STONES + ITEMS + SOULS + "taboobooksecret taboobookgreed taboobookdeparted taboobooksymbiosis taboobookvanish"
                + " liferadar analeptic destroyeremblem squidsteddybear nightmarecharm slate fearsword fearcrystal fearcube"},
            {"chests/bastion_bridge", BASTION}, {"chests/bastion_hoglin_stable", BASTION}, {"chests/bastion_other", BASTION}, {"chests/bastion_treasure", BASTION},
            {"entities/bee", "fly"}, {"entities/horse", "woodenhorseshoe"}, {"blocks/deepslate_diamond_ore", "whiteorb"},
            {"entities/blaze", SOULS + "ragering rage ragehead"}, {"entities/creeper", SOULS + "puresoul creepervirus"},
            {"entities/piglin_brute", SOULS + "twistedyoke"}, {"entities/skeleton", SOULS + "puresoul badgeofthedead"},
            {"entities/wither_skeleton", SOULS + "twistedbadge"}, {"entities/wither", "ectoplasmcube abysscrystal abysswater"},
            {"gameplay/piglin_bartering", "stone deerbadge glove contract doll"}}; // goldbook (F32) adds nothing: not worn
        for (String[] t : tables) assertEquals(set(t[1]), rolled(level, p, t[0], 3000, null), t[0]);
        // the wither always gives the cube and the crystal; a dungeon chest at most one soul-table stack, some none
        List<List<String>> each = new ArrayList<>();
        rolled(level, p, "entities/wither", 50, each);
        for (List<String> a : each) assertTrue(a.containsAll(List.of("ectoplasmcube", "abysscrystal")));
        each.clear();
        rolled(level, p, "chests/simple_dungeon", 50, each);
        for (List<String> a : each) assertTrue(a.stream().filter(set(SOULS)::contains).count() <= 1);
        assertTrue(each.stream().anyMatch(a -> a.stream().noneMatch(set(SOULS)::contains)));
        // zombies: the month read when the modifier was built decides the June drops
        ZombieLoot zombie = (ZombieLoot) Loot.MODIFIERS.stream().filter(m -> m instanceof ZombieLoot).findFirst().get();
        Field now = ZombieLoot.class.getDeclaredField("now");
        now.setAccessible(true);
        Object month = now.get(zombie);
        try {
            now.set(zombie, "05");
            assertEquals(set("zombieeye puresoul eye " + SOULS), rolled(level, p, "entities/zombie", 3000, null));
            now.set(zombie, "06");
            assertEquals(set("zombieeye puresoul eye " + SOULS + JUNE), rolled(level, p, "entities/zombie", 3000, null));
        } finally { now.set(zombie, month); }
        // another table: every modifier's condition refuses it
        assertEquals(Set.of(), rolled(level, p, "chests/village/village_armorer", 500, null));
    }

    // ---- F23 ----

    @Test
    @SuppressWarnings("unchecked")
    void F23_particleProvidersMakeTheirParticles() throws Exception {
        RandomSource.setGlobalSeed(23);
        SpriteSet sprites = new SpriteSet() { };
        ClientLevel cl = new ClientLevel();
        Object[][] types = {{TYPES.BLOOD, "blood.Factory"}, {TYPES.HEAD, "head.Factory"}, {TYPES.RED, "red.DamageIndicatorProvider"},
            {TYPES.BLUE, "red.Provider"}, {TYPES.GREEN, "red.MagicProvider"}, {TYPES.SKELETON, "skeleton.Factory"}, {TYPES.EYE, "eye.Provider"},
            {TYPES.PURPLE, "purple.Provider"}, {TYPES.BOOM, "boom.Factory"}, {TYPES.AIM, "aim.Factory"}, {TYPES.MAGIC, "magic.Factory"},
            {TYPES.NightmareNightmare, "nightmarenightmare.Factory"}, {TYPES.m_poison, "m_poison.Factory"}};
        Map<String, Particle> made = new HashMap<>();
        for (Object[] t : types) {
            SimpleParticleType type = ((RegistryObject<SimpleParticleType>) t[0]).get();
            var provider = ((ParticleEngine.SpriteParticleRegistration<SimpleParticleType>) RegisterParticleProvidersEvent.PROVIDERS.get(type)).create(sprites);
            assertEquals("com.torsavik.moonstonemod.Particle." + t[1].toString().replace('.', '$'), provider.getClass().getName());
            Particle p = provider.createParticle(type, cl, 1, 2, 3, 0.1, 0, 0);
            assertEquals(t[1].toString().split("\\.")[0], p.getClass().getSimpleName());
            assertSame(sprites, get(p, "sprites"));
            assertSame(ParticleRenderType.PARTICLE_SHEET_TRANSLUCENT, p.getRenderType());
            made.put(p.getClass().getSimpleName(), p); // the three red ones share a class
        }
        // blood keeps the game's tick: it moves by its speed and dies at its lifetime
        Particle blood = made.get("blood");
        blood.tick();
        assertEquals(1.1, num(blood, "f_107212_"), 1e-9);
        assertEquals(blood.getLifetime(), life(blood));
        // boom grows 0.1 a tick and fades 0.025 a tick
        Particle boom = made.get("boom");
        assertEquals(1.0, num(boom, "f_107663_"), 1e-6);
        for (int i = 0; i < 10; i++) boom.tick();
        assertEquals(2.0, num(boom, "f_107663_"), 1e-5);
        assertEquals(1, num(boom, "f_107212_"), 1e-9); // its own tick does not move it
        assertLife(boom, 10, 40, 40);
        // aim spins 0.2 a tick (no interpolation), magic 0.1 and grows
        Particle aim = made.get("aim");
        for (int i = 0; i < 5; i++) aim.tick();
        assertEquals(1.0, num(aim, "f_107231_"), 1e-5);
        assertEquals(num(aim, "f_107231_"), num(aim, "f_107204_"));
        Particle magic = made.get("magic");
        double size = num(magic, "f_107663_");
        magic.tick();
        assertEquals(0.1, num(magic, "f_107231_"), 1e-6);
        assertTrue(num(magic, "f_107663_") - size >= 0.03 - 1e-6);
        // skeleton: yellow, 2.1 times its speed
        Particle skeleton = made.get("skeleton");
        assertArrayEquals(new double[] {0.9, 1, 0, 0.21}, new double[] {num(skeleton, "f_107227_"), num(skeleton, "f_107228_"), num(skeleton, "f_107229_"), num(skeleton, "f_107215_")}, 1e-6);
        // the glowing ones are full-bright and start at size 0.4..1.2
        for (String k : List.of("nightmarenightmare", "m_poison")) {
            assertEquals(15728880, made.get(k).getLightColor(0));
            assertTrue(num(made.get(k), "f_107663_") >= 0.4 - 1e-6 && num(made.get(k), "f_107663_") <= 1.2 + 1e-6);
        }
        assertNotEquals(15728880, blood.getLightColor(0));
        // lifetimes follow each one's fading (alpha from 1 by its per-tick range)
        assertLife(aim, 5, 40, 100);
        assertLife(magic, 1, 10, 34);
        assertLife(made.get("nightmarenightmare"), 0, 80, 200);
        assertLife(made.get("m_poison"), 0, 29, 67);
        assertLife(skeleton, 0, 15, 100);
    }
    /** The particle, already ticked `done` times, removes itself after lo..hi ticks in all (one tick of float slack). */
    static void assertLife(Particle p, int done, int lo, int hi) {
        int n = life(p) + done;
        assertTrue(n >= lo - 1 && n <= hi + 1, p.getClass().getSimpleName() + " lived " + n);
    }
    /** Ticks until the particle removes itself. */
    static int life(Particle p) { int n = 0; while (p.isAlive() && n < 10000) { p.tick(); n++; } return n; }

    // ---- F24 ----

    /** A player wearing the given curios fires abyssbook once; the skull it added to the level, or null. */
    static WitherSkull2 fire(ServerPlayer p) {
        p.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(InIt.ABYSSBOOK.get()));
        Game.useItem(p, InteractionHand.MAIN_HAND);
        return p.level().getAllEntities().stream().filter(e -> e instanceof WitherSkull2).map(e -> (WitherSkull2) e).findFirst().orElse(null);
    }
    static Zombie zombie(ServerLevel level, float health) {
        Zombie z = new Zombie(EntityType.ZOMBIE, level);
        z.getAttribute(Attributes.MAX_HEALTH).setBaseValue(Math.max(20, health));
        z.setHealth(health);
        z.setPos(0, 64, 20);
        level.addFreshEntity(z);
        return z;
    }
    /** Ticks the skull until it is gone (at most 60 ticks). */
    static void fly(WitherSkull2 s) { for (int i = 0; i < 60 && !s.isRemoved(); i++) Game.tick(s); }

    @Test
    void F24_abyssbookSkullHitsWithersAndExplodes() {
        Item book = InIt.ABYSSBOOK.get(), orb = InIt.DEMONICBLOODORB.get(), eye = InIt.NIGHTMAREEYE.get();
        // without NIGHTMAREEYE worn the book fires nothing and has no cooldown
        ServerLevel level = new ServerLevel();
        ServerPlayer p = player(level, orb);
        assertNull(fire(p));
        assertFalse(p.getCooldowns().isOnCooldown(book));
        // normal: a dangerous skull owned by the player flies at the zombie 20 blocks ahead
        p = player(level = new ServerLevel(), orb, eye);
        Zombie z = zombie(level, 200);
        WitherSkull2 s = fire(p);
        assertTrue(s.isDangerous());
        assertSame(p, s.getOwner());
        assertEquals(100, p.getCooldowns().getRemaining(book));
        assertEquals(65, s.getY(), 1e-9);
        fly(s);
        assertTrue(s.isRemoved());
        assertEquals(200, z.getEffect(MobEffects.WITHER).getDuration());
        assertEquals(1, z.getEffect(MobEffects.WITHER).getAmplifier());
        Explosion blast = level.explosions.get(0);
        assertEquals(List.of(6.6F, true, Explosion.BlockInteraction.DESTROY), List.of(blast.radius, blast.fire, blast.blockInteraction));
        assertSame(s, blast.source);
        assertTrue(blast.z > 17);
        assertEquals(146.588, z.getHealth(), 1e-3); // the blast adds to the 8; it is the shooter's, so the orb's x0.65 applies (122.136 at full strength)
        assertEquals(20, p.getHealth()); // the blast is too far from the shooter
        // hard: the 8 damage kills a zombie at 8 health, healing the shooter 5; wither lasts 40 s
        p = player(level = new ServerLevel(), orb, eye);
        level.difficulty = Difficulty.HARD;
        p.setHealth(10);
        z = zombie(level, 8);
        fly(fire(p));
        assertTrue(z.isDeadOrDying());
        assertEquals(15, p.getHealth());
        assertEquals(800, z.getEffect(MobEffects.WITHER).getDuration());
        // easy: a zombie at 8.5 survives the hit (no heal) and gets no wither; the blast then kills it
        p = player(level = new ServerLevel(), orb, eye);
        level.difficulty = Difficulty.EASY;
        p.setHealth(10);
        z = zombie(level, 8.5F);
        fly(fire(p));
        assertEquals(10, p.getHealth());
        assertNull(z.getEffect(MobEffects.WITHER));
        assertTrue(z.isDeadOrDying());
    }

    // ---- F25 ----

    static List<String> tip(Item item, Player p) { return tip(new ItemStack(item), p); }
    static List<String> tip(ItemStack stack, Player p) {
        List<String> l = new ArrayList<>();
        for (Component c : Game.tooltip(stack, p, TooltipFlag.NORMAL)) l.add(c.getString());
        return l;
    }

    @Test
    void F25_hoverTextFollowsKeysNbtWornItemsAndConfig() {
        ServerLevel level = new ServerLevel();
        ServerPlayer p = player(level);
        // Shift shows the details, otherwise a hint (treasure)
        assertTrue(tip(InIt.TREASURE.get(), p).contains("按住SHIFT查看详情"));
        assertFalse(tip(InIt.TREASURE.get(), p).contains("-击杀生物掉落双倍战利品"));
        Screen.shiftDown = true;
        assertTrue(tip(InIt.TREASURE.get(), p).contains("-击杀生物掉落双倍战利品"));
        assertFalse(tip(InIt.TREASURE.get(), p).contains("按住SHIFT查看详情"));
        // set items: ALT, SHIFT and CTRL sections each on their own key (dead)
        Screen.shiftDown = false;
        Screen.altDown = true;
        List<String> dead = tip(InIt.DEAD.get(), p);
        assertTrue(dead.containsAll(List.of("  你将拥有3600点能量", "按住SHIFT查看II级套装效果", "按住CTRL查看 墨言 的留言")));
        assertFalse(dead.contains("按住ALT查看I级套装效果"));
        Screen.altDown = false;
        assertTrue(tip(InIt.DEAD.get(), p).containsAll(List.of("按住ALT查看I级套装效果", "按住SHIFT查看II级套装效果")));
        // values read from the stack's NBT (virus fragments; bacteria kills and their tier)
        Screen.shiftDown = true;
        ItemStack virus = new ItemStack(InIt.virus.get());
        virus.getOrCreateTag().putInt("virus", 2);
        assertTrue(tip(virus, p).containsAll(List.of("基因片段：2", "DNA片段：0")));
        ItemStack bacteria = new ItemStack(InIt.bacteria.get());
        bacteria.getOrCreateTag().putInt("bacteria_int", 150);
        List<String> b = tip(bacteria, p);
        assertTrue(b.containsAll(List.of("-·目前已击杀：150", "-·[·+3% 伤害抗性·]")) && !b.contains("-·[·+5% 伤害抗性·]"));
        bacteria.getOrCreateTag().putInt("bacteria_int", 250);
        assertTrue(tip(bacteria, p).contains("-·[·+5% 伤害抗性·]"));
        Screen.shiftDown = false;
        assertFalse(tip(bacteria, p).contains("-·目前已击杀：250"));
        // the config value (rageruler, default 0.1)
        assertTrue(tip(InIt.RAGERULER.get(), p).contains("  +10.0% 攻击伤害,攻击速度"));
        // abyss items: by what the client's player wears; no client player reads as not worn
        assertTrue(tip(InIt.ABYSSBOOK.get(), p).contains("-看来我还无法正常使用此物品..."));
        LocalPlayer me = new LocalPlayer(level, "C");
        Minecraft.m_91087_().f_91074_ = me;
        assertTrue(tip(InIt.ABYSSBOOK.get(), p).contains("-看来我还无法正常使用此物品..."));
        assertTrue(wear(me, InIt.DEMONICBLOODORB.get()) && wear(me, InIt.NIGHTMAREEYE.get()));
        List<String> book = tip(InIt.ABYSSBOOK.get(), p);
        assertTrue(book.contains("右击发射一枚超级凋零之首") && !book.contains("-看来我还无法正常使用此物品..."));
    }
}
