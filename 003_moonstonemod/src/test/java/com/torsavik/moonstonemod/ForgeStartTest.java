/*
 * Checks that, once ForgeHost has loaded the mod, its items, mob effects, particle types,
 * loot-modifier codecs, server config and creative tab are in the shared Registry under the
 * moonstone namespace. F01 walks InIt's public RegistryObject fields by reflection and compares
 * each with the registry, then compares counts so nothing is registered beyond those fields. It
 * goes on to the particle providers, the loaded loot modifiers and the config spec. It then
 * rebuilds the world with world() and drives Game.tick and Game.hurt on player p to show that two
 * item listeners react. F02 reads the tab's display items and compares their registry paths with
 * TAB, in order.
 */
package com.torsavik.moonstonemod;

import static org.junit.jupiter.api.Assertions.*;

import com.torsavik.moonstonemod.Config.MainConfig;
import com.torsavik.moonstonemod.Particle.TYPES;
import com.torsavik.moonstonemod.effect.Effects;
import com.torsavik.moonstonemod.init.EffectReg;
import com.torsavik.moonstonemod.init.InIt;
import com.torsavik.moonstonemod.loot.*;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

import standin.Curios;
import standin.ForgeHost;
import standin.Game;
import standin.Loot;
import standin.Registry;

/** F01, F02: the Forge mod starts through standin.ForgeHost with its registers, codecs, config, listeners and creative tab. */
class ForgeStartTest extends ForgeWorld {
    /** The items 002 brings into InIt, deerbadge being 003's G item. */
    static final String FROM_002 = "virus necroa bacteria fungus parasite adddna atp cell downdna earth hhodna imitatedna offcell oodna skydna"
            + " slowcell speedcell water earthdna earthdna_b earthdna_c waterdna waterdna_b waterdna_c atpoverdose autolytic autothysis cranial"
            + " cytopathic mummification peptide putrefactive reanimation synthesis thermo vampiric abysscrown astralcube aetherball rottenheart"
            + " amoutevent ectoplasmstone ectoplasmbadge ectoplasmbattery ectoplasmhorseshoe ectoplasmslate goldbook goldheart soulbook goldstone"
            + " soulelytra mayhemcrystal warcharm deerbadge";
    /** tab.java's entries in order, as registry names. */
    static final String TAB = "kill_book aaa cake blueamulet brokencontract destroyeremblem eye flower fly greenamulet puresoulheart redamulet tnt"
            + " whiteorb zombietribe fearcube fearsword fearcrystal destructiveironball extremistbook extremistheart extremistshield rage ragefactor"
            + " ragehead ragering rageruler tempeststone ectoplasmapple ectoplasmball ectoplasmcloub ectoplasmcube ectoplasmprism poopicecream soul"
            + " soularbiter soulball soulcloub soulcrystal soulreaper spectre moon_stone badgeofthedead mugplus biggreedycrystal bigwarcrystal"
            + " illagersnoses creepervirus cloub magicfusionfluid magicglass liferadar crustaleye latentshell endlessguard cursebone ball ice"
            + " nanorobot nanosymbiosis obsidianbadge puresoul squidsteddybear supermagnet titanstone treasure villagersnoses zombieeye analeptic"
            + " ingot ripper twistedbadge twistedbat twistedforbiddenfruit twistedring twisted_skull twistedstone twistedyoke twistedfragment"
            + " abyssbadge abyssbook abyssbrewing abysscrystal abysshead abysshydra abysswater abyssheart bloodbread nightmareeye nightmarestone"
            + " soulblood nightmarecharm cursebadge cursebranch cursecharm cursecontract cursecrossbow curseshield cursesword demonicbloodorb"
            + " curseelytra demonicblood killblood killbottle yourblood bloodsword bloodshield bloodaxe bloodcube bloodamulet bloodhead"
            + " superbloodhead tooth toothamulet slayer superapple devildoll dollarmor dollarrow dollstrength dollheal dollspace dollmagnet dolleye"
            + " sickle bighead mask woodenhorseshoe ironhorseshoe goldhorseshoe diamondhorseshoe superhorseshoe ragereactor soulcube"
            + " supermagicslatecube superartificialmagicslatecube soulcontainer battery thestone taboobookvanish taboobooksymbiosis"
            + " taboobookdeparted taboobookgreed taboobooksecret eyestone ahealthstone healthstone naturalgrassstone powerstone key mblock"
            + " msnailshell mbottle morb mquiver mpoison";

    /**
     * Every id the mod registers sits in the moonstone namespace; id("curse") gives
     * moonstone:curse.
     */
    static ResourceLocation id(String path) { return new ResourceLocation("moonstone", path); }

    @Test
    void F01_registersCodecsConfigAndLiveListeners() throws Exception {
        List<String> items = new ArrayList<>();
        // getFields returns only public fields, and the null receiver passed to get means each
        // checked field must be static.
        for (Field f : InIt.class.getFields()) {
            // Fields of any other type are skipped, so only registered objects are counted.
            if (f.getType() != RegistryObject.class) continue;
            RegistryObject<?> o = (RegistryObject<?>) f.get(null);
            // Same instance, not just same id: the object the RegistryObject resolves to must be
            // the one the item registry hands out; the field name labels a failure.
            assertSame(o.get(), Registry.get("minecraft:item", o.getId()), f.getName());
            items.add(o.getId().getPath());
        }
        // A fixed total of item fields, so adding or removing an item in InIt means changing 254
        // here.
        assertEquals(254, items.size());
        // Matching the registry's moonstone item count to the field count shows that no item is
        // registered outside InIt; two fields sharing one id would also break this equality.
        assertEquals(items.size(), Registry.entries("minecraft:item").keySet().stream().filter(k -> k.startsWith("moonstone:")).count());
        // FROM_002 is split on single spaces, so its text must keep exactly one space between
        // names.
        assertTrue(items.containsAll(List.of(FROM_002.split(" "))));

        assertSame(Effects.CURSE.get(), Registry.get("minecraft:mob_effect", id("curse")));
        assertSame(Effects.ARMORKILL.get(), Registry.get("minecraft:mob_effect", id("armorkill")));
        assertSame(Effects.BOOM.get(), Registry.get("minecraft:mob_effect", id("boom")));
        assertSame(EffectReg.fear.get(), Registry.get("minecraft:mob_effect", id("fear")));
        // Exactly the four effects checked above carry the moonstone namespace.
        assertEquals(4, Registry.entries("minecraft:mob_effect").keySet().stream().filter(k -> k.startsWith("moonstone:")).count());
        // Each particle type needs both a registry entry and a provider registered through
        // RegisterParticleProvidersEvent, keyed by the type object itself.
        for (String p : "blood head red blue green skeleton eye purple boom aim magic nightmarenightmare m_poison".split(" ")) {
            Object type = Registry.get("minecraft:particle_type", id(p));
            assertNotNull(type, p);
            assertNotNull(RegisterParticleProvidersEvent.PROVIDERS.get(type), p + " provider");
        }
        // 13 matches the names listed above, so TYPES.PARTICLE_TYPES holds no type missing from
        // that list.
        assertEquals(13, TYPES.PARTICLE_TYPES.getEntries().size());

        // Maps each global loot modifier serializer path to the class whose public static CODEC
        // should be registered under it; there are 19 entries.
        Map<String, Class<?>> codecs = Map.ofEntries(Map.entry("ancient_city", AncientCity.class), Map.entry("simple_dungeon", SimpleDungeon.class),
                Map.entry("abandoned_mineshaft", AbandonedMineshaft.class), Map.entry("blaze_loot", BlazeLoot.class), Map.entry("zombie_loot", ZombieLoot.class),
                Map.entry("bastion_bridge", BastionBridge.class), Map.entry("bastion_hoglin_stable", BastionHoglinStable.class),
                Map.entry("bastion_other", BastionOther.class), Map.entry("bastion_treasure", BastionTreasure.class), Map.entry("wither_loot", WitherLoot.class),
                Map.entry("piglin_brute_loot", PiglinBruteLoot.class), Map.entry("wither_skeleton_loot", WitherSkeletonLoot.class),
                Map.entry("skeleton_loot", SkeletonLoot.class), Map.entry("creeper_loot", CreeperLoot.class), Map.entry("bee_loot", Bee.class),
                Map.entry("horse_loot", HorseLoot.class), Map.entry("deepslate_diamond_ore", DeepslateDiamondOre.class),
                Map.entry("piglin_bartering", piglin_bartering.class), Map.entry("goldbook", com.torsavik.moonstonemod.Item.MSLoot.goldbook.class));
        for (Map.Entry<String, Class<?>> c : codecs.entrySet()) {
            // The CODEC read by reflection must be the very object registered for that id.
            assertSame(c.getValue().getField("CODEC").get(null), Registry.get("forge:global_loot_modifier_serializers", id(c.getKey())), c.getKey());
            // An instance of the class among Loot.MODIFIERS shows that a JSON modifier for that
            // codec was decoded and loaded.
            assertTrue(Loot.MODIFIERS.stream().anyMatch(c.getValue()::isInstance), c.getKey() + ".json loaded");
        }
        // Equal counts, with each class already found, mean one loaded modifier per codec,
        // provided no listed class extends another.
        assertEquals(codecs.size(), Loot.MODIFIERS.size());

        // ForgeHost records each config the mod registers; exactly one is expected, of type SERVER
        // and backed by serverSpec.
        List<ModConfig> configs = ForgeHost.context.configs;
        assertEquals(1, configs.size());
        assertEquals(ModConfig.Type.SERVER, configs.get(0).getType());
        assertSame(MainConfig.ModConfig.serverSpec, configs.get(0).getSpec());
        assertEquals(0.1, MainConfig.ModConfig.server.ragerulerConfig.rageV.get());
        // The items map is keyed by the item object, so looking up RAGERULER's item must give back
        // the same ragerulerConfig instance.
        assertSame(MainConfig.ModConfig.server.ragerulerConfig, MainConfig.ModConfig.server.items.get(InIt.RAGERULER.get()));

        // 003 item listener (TickTick): a player's tick marks the M items in the inventory, nothing else.
        world();
        // MBlock is one of the M items and a bone is not; both go in the first two inventory slots
        // so that one tick sees them.
        ItemStack block = new ItemStack(InIt.MBlock.get()), bone = new ItemStack(Items.BONE);
        p.getInventory().setItem(0, block);
        p.getInventory().setItem(1, bone);
        Game.tick(p);
        // The tick leaves a the_moonstone compound tag on the M item, while the bone gets no tag
        // at all.
        assertNotNull(block.getTagElement("the_moonstone"));
        assertNull(bone.getTag());
        // 002 item listener (goldheart): worn, it takes 10% off the damage taken; not worn, nothing.
        Game.hurt(p, p.damageSources().m_269425_(), 10);
        assertEquals(10, p.getHealth(), 1e-4);
        // Health goes back to 20 and invulnerableTime to 0 so that the second hit is not absorbed
        // by the frames the first one left.
        p.setHealth(20);
        p.invulnerableTime = 0;
        // equip reports whether the charm slot accepted the item; false would mean the second hit
        // is taken without the heart.
        assertTrue(Curios.equip(p, "charm", new ItemStack(InIt.goldheart.get())));
        Game.hurt(p, p.damageSources().m_269425_(), 10);
        // With goldheart worn, 10 less 10% is 9, so 20 - 9 leaves 11; the 1e-4 delta absorbs float
        // rounding.
        assertEquals(11, p.getHealth(), 1e-4);
    }

    @Test
    void F02_creativeTabListsTabItemsInOrder() {
        // The tab is looked up as moonstone:items in the creative tab registry; null means it was
        // never registered.
        CreativeModeTab tab = (CreativeModeTab) Registry.get("minecraft:creative_mode_tab", id("items"));
        assertNotNull(tab);
        assertSame(InIt.MOONSTONE.get(), tab.getIconItem().getItem());
        List<String> shown = new ArrayList<>();
        // Each display stack is turned back into its item's registry path so it can be compared
        // with the TAB names.
        for (ItemStack s : tab.getDisplayItems()) shown.add(Registry.keyOf(s.getItem()).getPath());
        // List equality checks order and count, so a missing, extra, duplicated or reordered entry
        // in the tab fails.
        assertEquals(List.of(TAB.split(" ")), shown);
    }
}
