/*
 * Declares the mod's items for the game's item registry, under the namespace moonstone. One
 * DeferredRegister collects an entry for each static field. Each entry pairs a registry path with
 * a supplier that builds the item. Forge calls each supplier later, when it fires the item
 * registration event for that register. Other code reaches the items through the RegistryObject
 * fields, and these resolve only after that event. All field initializers run in textual order
 * when the class is first loaded, so REGISTRY has to be initialized before any register call below
 * it.
 */
package com.torsavik.moonstonemod.init;

import com.torsavik.moonstonemod.EnigmaticLegacy.thisItem.abysscrown;
import com.torsavik.moonstonemod.EnigmaticLegacy.thisItem.aetherball;
import com.torsavik.moonstonemod.EnigmaticLegacy.thisItem.astralcube;
import com.torsavik.moonstonemod.EnigmaticLegacy.thisItem.rottenheart;
import com.torsavik.moonstonemod.Gui.blueamulet;
import com.torsavik.moonstonemod.Gui.brokencontract;
import com.torsavik.moonstonemod.Gui.destroyeremblem;
import com.torsavik.moonstonemod.Gui.eye;
import com.torsavik.moonstonemod.Gui.flower;
import com.torsavik.moonstonemod.Gui.fly;
import com.torsavik.moonstonemod.Gui.greenamulet;
import com.torsavik.moonstonemod.Gui.puresoulheart;
import com.torsavik.moonstonemod.Gui.redamulet;
import com.torsavik.moonstonemod.Gui.tnt;
import com.torsavik.moonstonemod.Gui.zombietribe;
import com.torsavik.moonstonemod.Item.Amout.Event;
import com.torsavik.moonstonemod.Item.Amout.ectoplasmstone;
import com.torsavik.moonstonemod.Item.MoonStoneItem.E.ectoplasmbadge;
import com.torsavik.moonstonemod.Item.MoonStoneItem.E.ectoplasmbattery;
import com.torsavik.moonstonemod.Item.MoonStoneItem.E.ectoplasmhorseshoe;
import com.torsavik.moonstonemod.Item.MoonStoneItem.E.ectoplasmslate;
import com.torsavik.moonstonemod.Item.MoonStoneItem.G.deerbadge;
import com.torsavik.moonstonemod.Item.MoonStoneItem.G.goldbook;
import com.torsavik.moonstonemod.Item.MoonStoneItem.G.goldheart;
import com.torsavik.moonstonemod.TextEvent;
import com.torsavik.moonstonemod.Tooltip;
import com.torsavik.moonstonemod.client.ItemItem.battery;
import com.torsavik.moonstonemod.client.ItemItem.bighead;
import com.torsavik.moonstonemod.client.ItemItem.diamondhorseshoe;
import com.torsavik.moonstonemod.client.ItemItem.fearcube;
import com.torsavik.moonstonemod.client.ItemItem.goldhorseshoe;
import com.torsavik.moonstonemod.client.ItemItem.ironhorseshoe;
import com.torsavik.moonstonemod.client.ItemItem.mask;
import com.torsavik.moonstonemod.client.ItemItem.mpoison;
import com.torsavik.moonstonemod.client.ItemItem.ragereactor;
import com.torsavik.moonstonemod.client.ItemItem.soulcontainer;
import com.torsavik.moonstonemod.client.ItemItem.soulcube;
import com.torsavik.moonstonemod.client.ItemItem.superartificialmagicslatecube;
import com.torsavik.moonstonemod.client.ItemItem.superhorseshoe;
import com.torsavik.moonstonemod.client.ItemItem.supermagicslatecube;
import com.torsavik.moonstonemod.client.ItemItem.thestone;
import com.torsavik.moonstonemod.client.ItemItem.woodenhorseshoe;
import com.torsavik.moonstonemod.doText;
import com.torsavik.moonstonemod.generic.AAA;
import com.torsavik.moonstonemod.handler.event;
import com.torsavik.moonstonemod.handler.event2;
import com.torsavik.moonstonemod.itemeffect.deadeffect;
import com.torsavik.moonstonemod.itemeffect.feareffect;
import com.torsavik.moonstonemod.itemeffect.item.dead;
import com.torsavik.moonstonemod.itemeffect.item.fear;
import com.torsavik.moonstonemod.itemeffect.item.ragerage;
import com.torsavik.moonstonemod.itemeffect.item.twisted;
import com.torsavik.moonstonemod.itemeffect.item.universe;
import com.torsavik.moonstonemod.itemeffect.rageeffect;
import com.torsavik.moonstonemod.itemeffect.twistedeffectgreedy;
import com.torsavik.moonstonemod.itemeffect.twistedeffectwar;
import com.torsavik.moonstonemod.itemeffect.universeeffect;
import com.torsavik.moonstonemod.items.C.cursebadge;
import com.torsavik.moonstonemod.items.C.cursebranch;
import com.torsavik.moonstonemod.items.C.cursecharm;
import com.torsavik.moonstonemod.items.C.cursecontract;
import com.torsavik.moonstonemod.items.C.cursecrossbow;
import com.torsavik.moonstonemod.items.C.curseelytra;
import com.torsavik.moonstonemod.items.C.curseshield;
import com.torsavik.moonstonemod.items.C.cursesword;
import com.torsavik.moonstonemod.items.C.demonicbloodorb;
import com.torsavik.moonstonemod.items.F.fearcrystal;
import com.torsavik.moonstonemod.items.F.fearsword;
import com.torsavik.moonstonemod.items.K.CC.curserunecube;
import com.torsavik.moonstonemod.items.K.CC.demonicblood;
import com.torsavik.moonstonemod.items.K.CC.demonicheart;
import com.torsavik.moonstonemod.items.K.G.contract;
import com.torsavik.moonstonemod.items.K.G.doll;
import com.torsavik.moonstonemod.items.K.G.glove;
import com.torsavik.moonstonemod.items.K.G.stone;
import com.torsavik.moonstonemod.items.K.KK.bloodamulet;
import com.torsavik.moonstonemod.items.K.KK.bloodaxe;
import com.torsavik.moonstonemod.items.K.KK.bloodcharm;
import com.torsavik.moonstonemod.items.K.KK.bloodcube;
import com.torsavik.moonstonemod.items.K.KK.bloodhead;
import com.torsavik.moonstonemod.items.K.KK.bloodshield;
import com.torsavik.moonstonemod.items.K.KK.bloodsword;
import com.torsavik.moonstonemod.items.K.KK.dollarmor;
import com.torsavik.moonstonemod.items.K.KK.dollarrow;
import com.torsavik.moonstonemod.items.K.KK.dolleye;
import com.torsavik.moonstonemod.items.K.KK.dollheal;
import com.torsavik.moonstonemod.items.K.KK.dollmagnet;
import com.torsavik.moonstonemod.items.K.KK.dollspace;
import com.torsavik.moonstonemod.items.K.KK.dollstrength;
import com.torsavik.moonstonemod.items.K.KK.sickle;
import com.torsavik.moonstonemod.items.K.KK.superbloodhead;
import com.torsavik.moonstonemod.items.K.KK.toothamulet;
import com.torsavik.moonstonemod.items.K.PP.artificialmagicslate;
import com.torsavik.moonstonemod.items.K.PP.artificialmagicslatecube;
import com.torsavik.moonstonemod.items.K.PP.artificialslate;
import com.torsavik.moonstonemod.items.K.PP.bigartificialmagicslate;
import com.torsavik.moonstonemod.items.K.PP.biggreedycrystal;
import com.torsavik.moonstonemod.items.K.PP.bigmagicslate;
import com.torsavik.moonstonemod.items.K.PP.bigwarcrystal;
import com.torsavik.moonstonemod.items.K.PP.blackorb;
import com.torsavik.moonstonemod.items.K.PP.greedycrystal;
import com.torsavik.moonstonemod.items.K.PP.guardian;
import com.torsavik.moonstonemod.items.K.PP.magicslate;
import com.torsavik.moonstonemod.items.K.PP.magicslatecube;
import com.torsavik.moonstonemod.items.K.PP.slate;
import com.torsavik.moonstonemod.items.K.PP.slayer;
import com.torsavik.moonstonemod.items.K.PP.superapple;
import com.torsavik.moonstonemod.items.K.PP.warcrystal;
import com.torsavik.moonstonemod.items.K.PP.whiteorb;
import com.torsavik.moonstonemod.items.K.TA.taboobookdeparted;
import com.torsavik.moonstonemod.items.K.TA.taboobookgreed;
import com.torsavik.moonstonemod.items.K.TA.taboobooksecret;
import com.torsavik.moonstonemod.items.K.TA.taboobooksymbiosis;
import com.torsavik.moonstonemod.items.K.TA.taboobookvanish;
import com.torsavik.moonstonemod.items.K.blood;
import com.torsavik.moonstonemod.items.K.devildoll;
import com.torsavik.moonstonemod.items.K.fire;
import com.torsavik.moonstonemod.items.K.gold;
import com.torsavik.moonstonemod.items.K.killblood;
import com.torsavik.moonstonemod.items.K.killbottle;
import com.torsavik.moonstonemod.items.K.killhead;
import com.torsavik.moonstonemod.items.K.tooth;
import com.torsavik.moonstonemod.items.K.yourblood;
import com.torsavik.moonstonemod.items.M.MBlock;
import com.torsavik.moonstonemod.items.M.Mbottle;
import com.torsavik.moonstonemod.items.M.Morb;
import com.torsavik.moonstonemod.items.M.Mquiver;
import com.torsavik.moonstonemod.items.M.Msnailshell;
import com.torsavik.moonstonemod.items.M.TickTick;
import com.torsavik.moonstonemod.items.N.abyssbadge;
import com.torsavik.moonstonemod.items.N.abyssbook;
import com.torsavik.moonstonemod.items.N.abyssbrewing;
import com.torsavik.moonstonemod.items.N.abysscrystal;
import com.torsavik.moonstonemod.items.N.abysshead;
import com.torsavik.moonstonemod.items.N.abyssheart;
import com.torsavik.moonstonemod.items.N.abysshydra;
import com.torsavik.moonstonemod.items.N.abysswater;
import com.torsavik.moonstonemod.items.N.bloodbread;
import com.torsavik.moonstonemod.items.N.nightmarecharm;
import com.torsavik.moonstonemod.items.N.nightmareeye;
import com.torsavik.moonstonemod.items.N.nightmarestone;
import com.torsavik.moonstonemod.items.N.soulblood;
import com.torsavik.moonstonemod.items.P.MoonStoneItem;
import com.torsavik.moonstonemod.items.P.analeptic;
import com.torsavik.moonstonemod.items.P.badgeofthedead;
import com.torsavik.moonstonemod.items.P.ball;
import com.torsavik.moonstonemod.items.P.cake;
import com.torsavik.moonstonemod.items.P.cloub;
import com.torsavik.moonstonemod.items.P.creepervirus;
import com.torsavik.moonstonemod.items.P.crustaleye;
import com.torsavik.moonstonemod.items.P.cursebone;
import com.torsavik.moonstonemod.items.P.endlessguard;
import com.torsavik.moonstonemod.items.P.ice;
import com.torsavik.moonstonemod.items.P.illagersnoses;
import com.torsavik.moonstonemod.items.P.latentshell;
import com.torsavik.moonstonemod.items.P.liferadar;
import com.torsavik.moonstonemod.items.P.magicfusionfluid;
import com.torsavik.moonstonemod.items.P.magicglass;
import com.torsavik.moonstonemod.items.P.mugplus;
import com.torsavik.moonstonemod.items.P.nanorobot;
import com.torsavik.moonstonemod.items.P.nanosymbiosis;
import com.torsavik.moonstonemod.items.P.obsidianbadge;
import com.torsavik.moonstonemod.items.P.puresoul;
import com.torsavik.moonstonemod.items.P.squidsteddybear;
import com.torsavik.moonstonemod.items.P.supermagnet;
import com.torsavik.moonstonemod.items.P.titanstone;
import com.torsavik.moonstonemod.items.P.treasure;
import com.torsavik.moonstonemod.items.P.villagersnoses;
import com.torsavik.moonstonemod.items.P.zombieeye;
import com.torsavik.moonstonemod.items.R.destructiveironball;
import com.torsavik.moonstonemod.items.R.extremistbook;
import com.torsavik.moonstonemod.items.R.extremistheart;
import com.torsavik.moonstonemod.items.R.extremistshield;
import com.torsavik.moonstonemod.items.R.rage;
import com.torsavik.moonstonemod.items.R.ragefactor;
import com.torsavik.moonstonemod.items.R.ragehead;
import com.torsavik.moonstonemod.items.R.ragering;
import com.torsavik.moonstonemod.items.R.rageruler;
import com.torsavik.moonstonemod.items.R.tempeststone;
import com.torsavik.moonstonemod.items.S.ectoplasmapple;
import com.torsavik.moonstonemod.items.S.ectoplasmball;
import com.torsavik.moonstonemod.items.S.ectoplasmcloub;
import com.torsavik.moonstonemod.items.S.ectoplasmcube;
import com.torsavik.moonstonemod.items.S.ectoplasmprism;
import com.torsavik.moonstonemod.items.S.poopicecream;
import com.torsavik.moonstonemod.items.S.soul;
import com.torsavik.moonstonemod.items.S.soularbiter;
import com.torsavik.moonstonemod.items.S.soulball;
import com.torsavik.moonstonemod.items.S.soulcloub;
import com.torsavik.moonstonemod.items.S.soulcrystal;
import com.torsavik.moonstonemod.items.S.soulreaper;
import com.torsavik.moonstonemod.items.S.spectre;
import com.torsavik.moonstonemod.items.T.TwistedSkullItem;
import com.torsavik.moonstonemod.items.T.ingot;
import com.torsavik.moonstonemod.items.T.key;
import com.torsavik.moonstonemod.items.T.ripper;
import com.torsavik.moonstonemod.items.T.twistedbadge;
import com.torsavik.moonstonemod.items.T.twistedbat;
import com.torsavik.moonstonemod.items.T.twistedforbiddenfruit;
import com.torsavik.moonstonemod.items.T.twistedfragment;
import com.torsavik.moonstonemod.items.T.twistedring;
import com.torsavik.moonstonemod.items.T.twistedstone;
import com.torsavik.moonstonemod.items.T.twistedyoke;
import com.torsavik.moonstonemod.items.time;
import com.torsavik.moonstonemod.killbook;
import com.torsavik.moonstonemod.rite.ChestEvent;
import com.torsavik.moonstonemod.rite.killbookEvent;
import com.torsavik.moonstonemod.rite.strengthenEvent;
import com.torsavik.moonstonemod.strengthenStone.ahealthstone;
import com.torsavik.moonstonemod.strengthenStone.eyestone;
import com.torsavik.moonstonemod.strengthenStone.healthstone;
import com.torsavik.moonstonemod.strengthenStone.naturalgrassstone;
import com.torsavik.moonstonemod.strengthenStone.powerstone;
import com.torsavik.moonstonemod.theVirus.Bacteria.bacteria;
import com.torsavik.moonstonemod.theVirus.DNA.adddna;
import com.torsavik.moonstonemod.theVirus.DNA.atp;
import com.torsavik.moonstonemod.theVirus.DNA.cell;
import com.torsavik.moonstonemod.theVirus.DNA.downdna;
import com.torsavik.moonstonemod.theVirus.DNA.earth;
import com.torsavik.moonstonemod.theVirus.DNA.hhodna;
import com.torsavik.moonstonemod.theVirus.DNA.imitatedna;
import com.torsavik.moonstonemod.theVirus.DNA.offcell;
import com.torsavik.moonstonemod.theVirus.DNA.oodna;
import com.torsavik.moonstonemod.theVirus.DNA.skydna;
import com.torsavik.moonstonemod.theVirus.DNA.slowcell;
import com.torsavik.moonstonemod.theVirus.DNA.speedcell;
import com.torsavik.moonstonemod.theVirus.DNA.water;
import com.torsavik.moonstonemod.theVirus.Fungus.fungus;
import com.torsavik.moonstonemod.theVirus.Parasite.parasite;
import com.torsavik.moonstonemod.theVirus.gene.earth.earthdna;
import com.torsavik.moonstonemod.theVirus.gene.earth.earthdna_b;
import com.torsavik.moonstonemod.theVirus.gene.earth.earthdna_c;
import com.torsavik.moonstonemod.theVirus.gene.water.waterdna;
import com.torsavik.moonstonemod.theVirus.gene.water.waterdna_b;
import com.torsavik.moonstonemod.theVirus.gene.water.waterdna_c;
import com.torsavik.moonstonemod.theVirus.necroa;
import com.torsavik.moonstonemod.theVirus.necroaDNA.atpoverdose;
import com.torsavik.moonstonemod.theVirus.necroaDNA.autolytic;
import com.torsavik.moonstonemod.theVirus.necroaDNA.autothysis;
import com.torsavik.moonstonemod.theVirus.necroaDNA.cranial;
import com.torsavik.moonstonemod.theVirus.necroaDNA.cytopathic;
import com.torsavik.moonstonemod.theVirus.necroaDNA.mummification;
import com.torsavik.moonstonemod.theVirus.necroaDNA.peptide;
import com.torsavik.moonstonemod.theVirus.necroaDNA.putrefactive;
import com.torsavik.moonstonemod.theVirus.necroaDNA.reanimation;
import com.torsavik.moonstonemod.theVirus.necroaDNA.synthesis;
import com.torsavik.moonstonemod.theVirus.necroaDNA.thermo;
import com.torsavik.moonstonemod.theVirus.necroaDNA.vampiric;
import com.torsavik.moonstonemod.theVirus.virus;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds only static fields and no methods, so the class works as a namespace for the registered
 * items. Touching any one field, not just REGISTRY, initializes the whole class and queues every
 * entry at once.
 */
public class InIt {
    /**
     * Binds the register to the vanilla item registry and to the namespace moonstone, so the path
     * soul becomes the ID moonstone:soul. Nothing is registered until REGISTRY.register(IEventBus)
     * receives the mod event bus. Reading REGISTRY to make that call loads this class, so every
     * entry below is already queued before the register is attached. A register call made after
     * the registration event has fired throws IllegalStateException.
     */
    public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create (ForgeRegistries.ITEMS,
            "moonstone");
    /**
     * The lambda is stored here, not run. No soul instance exists until the registration event
     * calls the lambda once, and that result becomes the single shared moonstone:soul item.
     * Calling SOUL.get() before the event throws. Code that runs at class-load time, such as
     * static initializers elsewhere, therefore must not resolve these fields.
     */
    public static final RegistryObject<Item> SOUL = REGISTRY.register("soul",()->new soul());
    /**
     * The returned RegistryObject is empty, but its ID is fixed at once. SOULBALL.getId() already
     * gives moonstone:soulball during class initialization, while SOULBALL.get() only works after
     * the event has filled the object.
     */
    public static final RegistryObject<Item> SOULBALL = REGISTRY.register("soulball",()->new soulball());
    public static final RegistryObject<Item> SOULCLOUB = REGISTRY.register("soulcloub",()->new soulcloub());
    /**
     * soulcube is imported from a package named client, yet item registration runs on the physical
     * client and on a dedicated server alike. Its constructor therefore executes on both sides, so
     * anything it loads while being constructed has to be available on a server too.
     */
    public static final RegistryObject<Item> SOULCUBE = REGISTRY.register("soulcube",()->new soulcube());
    /**
     * The field is typed RegistryObject<Item>, not RegistryObject<soulreaper>, so SOULREAPER.get()
     * returns a plain Item. Code that needs soulreaper's own methods has to cast. The cast holds
     * because this supplier returns a soulreaper every time it runs.
     */
    public static final RegistryObject<Item> SOULREAPER = REGISTRY.register("soulreaper",()->new soulreaper());
    /**
     * RegistryObject.isPresent() reports false until registration has run. Callers that may run
     * early can check it before calling get(), which would otherwise throw.
     */
    public static final RegistryObject<Item> SOULCRYSTAL = REGISTRY.register("soulcrystal",()->new soulcrystal());
    public static final RegistryObject<Item> SOULARBITER = REGISTRY.register("soularbiter",()->new soularbiter());
    public static final RegistryObject<Item> SPECTRE = REGISTRY.register("spectre",()->new spectre());
    public static final RegistryObject<Item> SOULCONTAINER = REGISTRY.register("soulcontainer",()->new soulcontainer());
    public static final RegistryObject<Item> ECTOPLASMPRISM = REGISTRY.register("ectoplasmprism",()->new ectoplasmprism());
    /**
     * event2 is imported from the handler package, but this register only accepts suppliers of
     * Item subclasses, so the compiler guarantees event2 is an item. Its ID is moonstone:eventa,
     * which has nothing to do with the class name. Only that string is written to saved stacks.
     */
    public static final RegistryObject<Item> EVENTA = REGISTRY.register("eventa",()->new event2());
    public static final RegistryObject<Item> ECTOPLASMBALL = REGISTRY.register("ectoplasmball",()->new ectoplasmball());
    public static final RegistryObject<Item> ECTOPLASMCLOUB = REGISTRY.register("ectoplasmcloub",()->new ectoplasmcloub());
    public static final RegistryObject<Item> ECTOPLASMCUBE = REGISTRY.register("ectoplasmcube",()->new ectoplasmcube());
    public static final RegistryObject<Item> ECTOPLASMAPPLE = REGISTRY.register("ectoplasmapple",()->new ectoplasmapple());
    public static final RegistryObject<Item> POOPICECREAM = REGISTRY.register("poopicecream",()->new poopicecream());
    /**
     * fearcrystal, fearcube and fearsword come from two different packages, items.F and
     * client.ItemItem. The register ignores where a class lives and only needs the supplier to
     * return an Item.
     */
    public static final RegistryObject<Item> FEARCRYSTAL = REGISTRY.register("fearcrystal",()->new fearcrystal());
    public static final RegistryObject<Item> FEARCUBE = REGISTRY.register("fearcube",()->new fearcube());
    public static final RegistryObject<Item> FEARSWORD = REGISTRY.register("fearsword",()->new fearsword());
    /**
     * The path moon_stone differs from both the field name MOONSTONE and the class MoonStoneItem.
     * By default Item builds its translation key from the path, giving item.moonstone.moon_stone,
     * and the item model is looked up as moon_stone too. Language and model files must therefore
     * follow the string, not the Java names.
     */
    public static final RegistryObject<Item> MOONSTONE = REGISTRY.register("moon_stone", () -> new MoonStoneItem());
    public static final RegistryObject<Item> BADGEOFTHEDEAD = REGISTRY.register("badgeofthedead",()->new badgeofthedead());
    public static final RegistryObject<Item> MUGPLUS = REGISTRY.register("mugplus",()->new mugplus());
    public static final RegistryObject<Item> GREEDYCRYSTAL = REGISTRY.register("greedycrystal",()->new greedycrystal());
    /**
     * greedycrystal, biggreedycrystal and bigwarcrystal are independent entries. Nothing in this
     * register links a big variant to its smaller one.
     */
    public static final RegistryObject<Item> BIGGREEDYCRYSTAL = REGISTRY.register("biggreedycrystal",()->new biggreedycrystal());
    public static final RegistryObject<Item> BIGWARCRYSTAL = REGISTRY.register("bigwarcrystal",()->new bigwarcrystal());
    public static final RegistryObject<Item> IRONHORSESHOE = REGISTRY.register("ironhorseshoe",()->new ironhorseshoe());
    public static final RegistryObject<Item> GOLDHORSESHOE = REGISTRY.register("goldhorseshoe",()->new goldhorseshoe());
    public static final RegistryObject<Item> DIAMONDHORSESHOE = REGISTRY.register("diamondhorseshoe",()->new diamondhorseshoe());
    public static final RegistryObject<Item> BATTERY = REGISTRY.register("battery",()->new battery());
    public static final RegistryObject<Item> ILLAGERSNOSES = REGISTRY.register("illagersnoses",()->new illagersnoses());
    public static final RegistryObject<Item> CREEPERVIRUS = REGISTRY.register("creepervirus",()->new creepervirus());
    public static final RegistryObject<Item> CLOUB = REGISTRY.register("cloub",()->new cloub());
    public static final RegistryObject<Item> MAGICFUSIONFLUID = REGISTRY.register("magicfusionfluid",()->new magicfusionfluid());
    public static final RegistryObject<Item> ARTIFICIALSLATE = REGISTRY.register("artificialslate",()->new artificialslate());
    public static final RegistryObject<Item> MAGICSLATE = REGISTRY.register("magicslate",()->new magicslate());
    public static final RegistryObject<Item> ARTIFICIALMAGICSLATE = REGISTRY.register("artificialmagicslate",()->new artificialmagicslate());
    public static final RegistryObject<Item> BIGMAGICSLATE = REGISTRY.register("bigmagicslate",()->new bigmagicslate());
    public static final RegistryObject<Item> BIGARTIFICIALMAGICSLATE = REGISTRY.register("bigartificialmagicslate",()->new bigartificialmagicslate());
    public static final RegistryObject<Item> MAGICSLATECUBE = REGISTRY.register("magicslatecube",()->new magicslatecube());
    public static final RegistryObject<Item> ARTIFICIALMAGICSLATECUBE = REGISTRY.register("artificialmagicslatecube",()->new artificialmagicslatecube());
    public static final RegistryObject<Item> MAGICGLASS = REGISTRY.register("magicglass",()->new magicglass());
    /**
     * Each path must be unique within this DeferredRegister. Repeating one, for example a second
     * taboobooksecret, throws IllegalArgumentException while the class initializes. That surfaces
     * as ExceptionInInitializerError and leaves every field of InIt unusable, not just the
     * repeated one.
     */
    public static final RegistryObject<Item> TABOOBOOKSECRET = REGISTRY.register("taboobooksecret",()->new taboobooksecret());
    public static final RegistryObject<Item> TABOOBOOKGREED = REGISTRY.register("taboobookgreed",()->new taboobookgreed());
    public static final RegistryObject<Item> TABOOBOOKDEPARTED = REGISTRY.register("taboobookdeparted",()->new taboobookdeparted());
    public static final RegistryObject<Item> TABOOBOOKSYMBIOSIS = REGISTRY.register("taboobooksymbiosis",()->new taboobooksymbiosis());
    public static final RegistryObject<Item> TABOOBOOKVANISH = REGISTRY.register("taboobookvanish",()->new taboobookvanish());
    public static final RegistryObject<Item> LIFERADAR = REGISTRY.register("liferadar",()->new liferadar());
    public static final RegistryObject<Item> CRUSTALEYE = REGISTRY.register("crustaleye",()->new crustaleye());
    public static final RegistryObject<Item> LATENTSHELL = REGISTRY.register("latentshell",()->new latentshell());
    public static final RegistryObject<Item> ENDLESSGUARD = REGISTRY.register("endlessguard",()->new endlessguard());
    public static final RegistryObject<Item> CURSEBONE = REGISTRY.register("cursebone",()->new cursebone());
    public static final RegistryObject<Item> BALL = REGISTRY.register("ball",()->new ball());
    /**
     * The path ice does not clash with the vanilla ice item, because IDs differ by namespace: this
     * one is moonstone:ice, the vanilla one minecraft:ice. Uniqueness is only checked among the
     * paths given to this register.
     */
    public static final RegistryObject<Item> ICE = REGISTRY.register("ice",()->new ice());

    /**
     * Blank lines group the declarations but change nothing. Initialization still runs strictly
     * top to bottom across the groups, so this entry is queued right after ice above it.
     */
    public static final RegistryObject<Item> STONE = REGISTRY.register("stone",()->new stone());
    public static final RegistryObject<Item> DEERBADGE = REGISTRY.register("deerbadge",()->new deerbadge());
    public static final RegistryObject<Item> GLOVE = REGISTRY.register("glove",()->new glove());
    public static final RegistryObject<Item> CONTRACT = REGISTRY.register("contract",()->new contract());
    public static final RegistryObject<Item> DOLL = REGISTRY.register("doll",()->new doll());
    public static final RegistryObject<Item> TIME = REGISTRY.register("time",()->new time());

    public static final RegistryObject<Item> CURSEBRANCH = REGISTRY.register("cursebranch",()->new cursebranch());
    public static final RegistryObject<Item> CURSEELYTRA = REGISTRY.register("curseelytra",()->new curseelytra());
    public static final RegistryObject<Item> DEMONICBLOOD = REGISTRY.register("demonicblood",()->new demonicblood());
    /**
     * EVENT uses the path event, while EVENTA uses eventa. They are two separate items,
     * moonstone:event built from the handler class event and moonstone:eventa built from event2. A
     * reference to one field never yields the other item.
     */
    public static final RegistryObject<Item> EVENT = REGISTRY.register("event",()->new event());
    public static final RegistryObject<Item> DEMONICBLOODORB = REGISTRY.register("demonicbloodorb",()->new demonicbloodorb());
    public static final RegistryObject<Item> CURSECONTRACT = REGISTRY.register("cursecontract",()->new cursecontract());
    public static final RegistryObject<Item> CURSECROSSBOW = REGISTRY.register("cursecrossbow",()->new cursecrossbow());
    public static final RegistryObject<Item> CURSESHIELD = REGISTRY.register("curseshield",()->new curseshield());
    public static final RegistryObject<Item> CURSESWORD = REGISTRY.register("cursesword",()->new cursesword());
    public static final RegistryObject<Item> CURSECHARM = REGISTRY.register("cursecharm",()->new cursecharm());
    public static final RegistryObject<Item> CURSEBADGE = REGISTRY.register("cursebadge",()->new cursebadge());
    public static final RegistryObject<Item> BLOODBREAD = REGISTRY.register("bloodbread",()->new bloodbread());
    public static final RegistryObject<Item> SOULBLOOD = REGISTRY.register("soulblood",()->new soulblood());
    public static final RegistryObject<Item> ABYSSHYDRA = REGISTRY.register("abysshydra",()->new abysshydra());
    public static final RegistryObject<Item> ABYSSHEAD = REGISTRY.register("abysshead",()->new abysshead());
    public static final RegistryObject<Item> NIGHTMAREEYE = REGISTRY.register("nightmareeye",()->new nightmareeye());
    public static final RegistryObject<Item> NIGHTMARESTONE = REGISTRY.register("nightmarestone",()->new nightmarestone());
    public static final RegistryObject<Item> NIGHTMARECHARM = REGISTRY.register("nightmarecharm",()->new nightmarecharm());
    public static final RegistryObject<Item> ABYSSWATER = REGISTRY.register("abysswater",()->new abysswater());
    public static final RegistryObject<Item> ABYSSBREWING = REGISTRY.register("abyssbrewing",()->new abyssbrewing());
    public static final RegistryObject<Item> ABYSSBOOK = REGISTRY.register("abyssbook",()->new abyssbook());
    public static final RegistryObject<Item> ABYSSHEART = REGISTRY.register("abyssheart",()->new abyssheart());
    public static final RegistryObject<Item> ABYSSCRYSTAL = REGISTRY.register("abysscrystal",()->new abysscrystal());
    public static final RegistryObject<Item> ABYSSBADGE = REGISTRY.register("abyssbadge",()->new abyssbadge());
    public static final RegistryObject<Item> DEMONICHEART = REGISTRY.register("demonicheart",()->new demonicheart());
    public static final RegistryObject<Item> CURSERUNECUBE = REGISTRY.register("curserunecube",()->new curserunecube());


    public static final RegistryObject<Item> INGOT = REGISTRY.register("ingot",()->new ingot());
    public static final RegistryObject<Item> TWISTEDBADGE = REGISTRY.register("twistedbadge",()->new twistedbadge());
    public static final RegistryObject<Item> TWISTEDBAT = REGISTRY.register("twistedbat",()->new twistedbat());
    /**
     * Registry paths may contain only lowercase letters, digits and the characters underscore,
     * hyphen, dot and slash. twisted_skull is valid, while a path such as Twisted_Skull would
     * throw ResourceLocationException during class initialization.
     */
    public static final RegistryObject<Item> TWISTEDSKULL = REGISTRY.register("twisted_skull", () -> new TwistedSkullItem());
    public static final RegistryObject<Item> TWISTEDRING = REGISTRY.register("twistedring",()->new twistedring());
    public static final RegistryObject<Item> TWISTEDFORBIDDENFRUIT = REGISTRY.register("twistedforbiddenfruit",()->new twistedforbiddenfruit());
    /**
     * Java code refers to this item by the field name TWISTEDFARGMENT, but saves and resources use
     * the path twistedfragment. Renaming the field only affects source code. Changing the string
     * gives the item a new ID, and stacks saved under moonstone:twistedfragment no longer resolve
     * to it.
     */
    public static final RegistryObject<Item> TWISTEDFARGMENT = REGISTRY.register("twistedfragment",()->new twistedfragment());
    public static final RegistryObject<Item> RIPPER = REGISTRY.register("ripper",()->new ripper());
    public static final RegistryObject<Item> TWISTEDYOKE = REGISTRY.register("twistedyoke",()->new twistedyoke());
    public static final RegistryObject<Item> TWISTEDSTONE = REGISTRY.register("twistedstone",()->new twistedstone());
    public static final RegistryObject<Item> RAGERING = REGISTRY.register("ragering",()->new ragering());
    public static final RegistryObject<Item> RAGEHEAD = REGISTRY.register("ragehead",()->new ragehead());
    public static final RegistryObject<Item> RAGE = REGISTRY.register("rage",()->new rage());
    public static final RegistryObject<Item> RAGEREACTOR = REGISTRY.register("ragereactor",()->new ragereactor());
    public static final RegistryObject<Item> DESTRUCTIVEIRONBALL = REGISTRY.register("destructiveironball",()->new destructiveironball());
    public static final RegistryObject<Item> RAGEFACTOR = REGISTRY.register("ragefactor",()->new ragefactor());
    public static final RegistryObject<Item> RAGERULER = REGISTRY.register("rageruler",()->new rageruler());
    public static final RegistryObject<Item> TEMPESTSTONE = REGISTRY.register("tempeststone",()->new tempeststone());


    public static final RegistryObject<Item> EXTREMISTHEART = REGISTRY.register("extremistheart",()->new extremistheart());
    public static final RegistryObject<Item> EXTREMISTBOOK = REGISTRY.register("extremistbook",()->new extremistbook());
    public static final RegistryObject<Item> EXTREMISTSHIELD = REGISTRY.register("extremistshield",()->new extremistshield());

    public static final RegistryObject<Item> NANOROBOT = REGISTRY.register("nanorobot",()->new nanorobot());
    public static final RegistryObject<Item> NANOSYMBIOSIS = REGISTRY.register("nanosymbiosis",()->new nanosymbiosis());
    public static final RegistryObject<Item> OBSIDIANBADGE = REGISTRY.register("obsidianbadge",()->new obsidianbadge());
    public static final RegistryObject<Item> PURESOUL = REGISTRY.register("puresoul",()->new puresoul());
    public static final RegistryObject<Item> SLATE = REGISTRY.register("slate",()->new slate());
    public static final RegistryObject<Item> SLAYER = REGISTRY.register("slayer",()->new slayer());
    public static final RegistryObject<Item> SQUIDSTEDDYBEAR = REGISTRY.register("squidsteddybear",()->new squidsteddybear());
    public static final RegistryObject<Item> SUPERAPPLE = REGISTRY.register("superapple",()->new superapple());
    public static final RegistryObject<Item> SUPERARTIFICIALMAGICSLATECUBE = REGISTRY.register("superartificialmagicslatecube",()->new superartificialmagicslatecube());
    public static final RegistryObject<Item> SUPERHORSESHOE = REGISTRY.register("superhorseshoe",()->new superhorseshoe());
    public static final RegistryObject<Item> SUPERMAGICSLATECUBE = REGISTRY.register("supermagicslatecube",()->new supermagicslatecube());
    public static final RegistryObject<Item> SUPERMAGNET = REGISTRY.register("supermagnet",()->new supermagnet());
    public static final RegistryObject<Item> TITANSTONE = REGISTRY.register("titanstone",()->new titanstone());
    public static final RegistryObject<Item> TREASURE = REGISTRY.register("treasure",()->new treasure());
    public static final RegistryObject<Item> VILLAGERSNOSES = REGISTRY.register("villagersnoses",()->new villagersnoses());
    public static final RegistryObject<Item> WARCRYSTAL = REGISTRY.register("warcrystal",()->new warcrystal());
    public static final RegistryObject<Item> WOODENHORSESHOE = REGISTRY.register("woodenhorseshoe",()->new woodenhorseshoe());
    public static final RegistryObject<Item> ZOMBIEEYE = REGISTRY.register("zombieeye",()->new zombieeye());
    public static final RegistryObject<Item> ANALEPTIC = REGISTRY.register("analeptic",()->new analeptic());
    public static final RegistryObject<Item> BLACKORB = REGISTRY.register("blackorb",()->new blackorb());
    /**
     * blueamulet and the other classes from the Gui package up to zombietribe go into the item
     * registry like the rest. The compiler requires each of them to extend Item, whatever else
     * they contain.
     */
    public static final RegistryObject<Item> BLUEAMULET = REGISTRY.register("blueamulet",()->new blueamulet());
    public static final RegistryObject<Item> BROKENCONTRACT = REGISTRY.register("brokencontract",()->new brokencontract());
    public static final RegistryObject<Item> DESTROYEREMBLEM = REGISTRY.register("destroyeremblem",()->new destroyeremblem());
    public static final RegistryObject<Item> EYE = REGISTRY.register("eye",()->new eye());
    public static final RegistryObject<Item> FLOWER = REGISTRY.register("flower",()->new flower());
    public static final RegistryObject<Item> FLY = REGISTRY.register("fly",()->new fly());
    public static final RegistryObject<Item> GREENAMULET = REGISTRY.register("greenamulet",()->new greenamulet());
    public static final RegistryObject<Item> GUARDIAN = REGISTRY.register("guardian",()->new guardian());
    public static final RegistryObject<Item> PURESOULHEART = REGISTRY.register("puresoulheart",()->new puresoulheart());
    public static final RegistryObject<Item> REDAMULET = REGISTRY.register("redamulet",()->new redamulet());
    /**
     * moonstone:tnt is a separate item from vanilla minecraft:tnt. An ID written without a
     * namespace, as in a command or data file, defaults to minecraft, so this item must always be
     * named with the moonstone prefix.
     */
    public static final RegistryObject<Item> TNT = REGISTRY.register("tnt",()->new tnt());
    public static final RegistryObject<Item> WHITEORB = REGISTRY.register("whiteorb",()->new whiteorb());
    public static final RegistryObject<Item> ZOMBIETRIBE = REGISTRY.register("zombietribe",()->new zombietribe());
    /**
     * rageeffect and the other classes from the itemeffect package down to universeeffect are
     * registered as items too. This register creates item entries only, so none of them is placed
     * in the mob effect registry here.
     */
    public static final RegistryObject<Item> RAGEEFFECT = REGISTRY.register("rageeffect",()->new rageeffect());
    public static final RegistryObject<Item> FEAREFFECT = REGISTRY.register("feareffect",()->new feareffect());
    public static final RegistryObject<Item> TWISTEDEFFECTGREEDY = REGISTRY.register("twistedeffectgreedy",()->new twistedeffectgreedy());
    public static final RegistryObject<Item> TWISTEDEFFECTWAR = REGISTRY.register("twistedeffectwar",()->new twistedeffectwar());
    public static final RegistryObject<Item> DEADEFFECT = REGISTRY.register("deadeffect",()->new deadeffect());
    public static final RegistryObject<Item> UNIVERSEEFFECT = REGISTRY.register("universeeffect",()->new universeeffect());

    public static final RegistryObject<Item> FEAR = REGISTRY.register("fear",()->new fear());
    public static final RegistryObject<Item> RAGERAGE = REGISTRY.register("ragerage",()->new ragerage());
    public static final RegistryObject<Item> UNIVERSE = REGISTRY.register("universe",()->new universe());
    public static final RegistryObject<Item> TWISTED = REGISTRY.register("twisted",()->new twisted());
    public static final RegistryObject<Item> DEAD = REGISTRY.register("dead",()->new dead());
    public static final RegistryObject<Item> FIRE = REGISTRY.register("fire",()->new fire());
    /**
     * The class killbook lives in the root package and is stored under kill_book. Its lang key
     * follows the path, so it is item.moonstone.kill_book, not a key built from the class name.
     */
    public static final RegistryObject<Item> KILLBOOK = REGISTRY.register("kill_book",()->new killbook());
    public static final RegistryObject<Item> GOLD = REGISTRY.register("gold",()->new gold());
    public static final RegistryObject<Item> BLOOD = REGISTRY.register("blood",()->new blood());
    public static final RegistryObject<Item> KILLHEAD = REGISTRY.register("killhead",()->new killhead());
    /**
     * devildoll from items.K, doll from items.K.G and the doll entries from items.K.KK are all
     * distinct registrations with their own IDs. Sharing a name prefix gives them no link in this
     * register.
     */
    public static final RegistryObject<Item> DEVILDOLL = REGISTRY.register("devildoll",()->new devildoll());
    public static final RegistryObject<Item> DOLLSTRENGTH = REGISTRY.register("dollstrength",()->new dollstrength());
    public static final RegistryObject<Item> DOLLARMOR = REGISTRY.register("dollarmor",()->new dollarmor());
    public static final RegistryObject<Item> DOLLHEAL = REGISTRY.register("dollheal",()->new dollheal());
    public static final RegistryObject<Item> DOLLSPACE = REGISTRY.register("dollspace",()->new dollspace());
    public static final RegistryObject<Item> DOLLMAGNET = REGISTRY.register("dollmagnet",()->new dollmagnet());
    public static final RegistryObject<Item> DOLLARROW = REGISTRY.register("dollarrow",()->new dollarrow());
    public static final RegistryObject<Item> KILLBLOOD = REGISTRY.register("killblood",()->new killblood());
    public static final RegistryObject<Item> KILLBOTTLE = REGISTRY.register("killbottle",()->new killbottle());
    public static final RegistryObject<Item> YOURBLOOD = REGISTRY.register("yourblood",()->new yourblood());
    public static final RegistryObject<Item> DOLLEYE = REGISTRY.register("dolleye",()->new dolleye());
    public static final RegistryObject<Item> CAKE = REGISTRY.register("cake",()->new cake());
    /**
     * The field AAAAAA, the class AAA and the path aaa are three unrelated spellings. Only aaa
     * reaches the registry, so lookups by ID must use moonstone:aaa.
     */
    public static final RegistryObject<Item> AAAAAA = REGISTRY.register("aaa",()->new AAA());
    public static final RegistryObject<Item> BLOODSWORD = REGISTRY.register("bloodsword",()->new bloodsword());
    public static final RegistryObject<Item> BLOODSHIELD = REGISTRY.register("bloodshield",()->new bloodshield());
    public static final RegistryObject<Item> BLOODAXE = REGISTRY.register("bloodaxe",()->new bloodaxe());
    /**
     * BLOODEVENT builds a killbookEvent under the path killbookevent. Field, class and path all
     * differ, and only the lowercase path identifies the item outside Java.
     */
    public static final RegistryObject<Item> BLOODEVENT = REGISTRY.register("killbookevent",()->new killbookEvent());
    /**
     * This field has the same simple name as the imported class ChestEvent. Inside InIt, an
     * expression such as ChestEvent.x resolves to the field, not the class. Static members of the
     * rite class must then be reached through its full name,
     * com.torsavik.moonstonemod.rite.ChestEvent.
     */
    public static final RegistryObject<Item> ChestEvent = REGISTRY.register("chestevent",()->new ChestEvent());

    public static final RegistryObject<Item> BLOODCUBE = REGISTRY.register("bloodcube",()->new bloodcube());
    public static final RegistryObject<Item> BLOODAMULET = REGISTRY.register("bloodamulet",()->new bloodamulet());
    public static final RegistryObject<Item> BLOODHEAD = REGISTRY.register("bloodhead",()->new bloodhead());
    public static final RegistryObject<Item> SUPERBLOODHEAD = REGISTRY.register("superbloodhead",()->new superbloodhead());
    public static final RegistryObject<Item> TOOTH = REGISTRY.register("tooth",()->new tooth());
    /**
     * new strengthenEvent() still builds the rite class, because the name after new is always read
     * as a type. The lowercase field only takes over where the name appears as an expression.
     */
    public static final RegistryObject<Item> strengthenEvent = REGISTRY.register("strengthenevent",()->new strengthenEvent());
    public static final RegistryObject<Item> TextEvent = REGISTRY.register("textevent",()->new TextEvent());
    public static final RegistryObject<Item> doText = REGISTRY.register("dotext",()->new doText());
    public static final RegistryObject<Item> TOOTHAMULET = REGISTRY.register("toothamulet",()->new toothamulet());
    public static final RegistryObject<Item> BLOODCHARM = REGISTRY.register("bloodcharm",()->new bloodcharm());
    public static final RegistryObject<Item> SICKLE = REGISTRY.register("sickle",()->new sickle());
    public static final RegistryObject<Item> bighead = REGISTRY.register("bighead",()->new bighead());
    public static final RegistryObject<Item> MASK = REGISTRY.register("mask",()->new mask());
    public static final RegistryObject<Item> THESTONE = REGISTRY.register("thestone",()->new thestone());
    public static final RegistryObject<Item> EYESTONE = REGISTRY.register("eyestone",()->new eyestone());
    public static final RegistryObject<Item> AHEALTHSTONE = REGISTRY.register("ahealthstone",()->new ahealthstone());
    /**
     * The field Tooltip holds a Tooltip item registered under the path tttttttt. Its translation
     * key is therefore item.moonstone.tttttttt, and the field also hides the class name in
     * expressions inside InIt.
     */
    public static final RegistryObject<Item> Tooltip = REGISTRY.register("tttttttt",()->new Tooltip());
    public static final RegistryObject<Item> HEALTHSTONE = REGISTRY.register("healthstone",()->new healthstone());
    public static final RegistryObject<Item> NATURALGRASSSTONE = REGISTRY.register("naturalgrassstone",()->new naturalgrassstone());
    public static final RegistryObject<Item> POWERSTONE = REGISTRY.register("powerstone",()->new powerstone());
    public static final RegistryObject<Item> KEY = REGISTRY.register("key",()->new key());
    /**
     * Despite the name, MBlock goes into the item registry and must extend Item to compile. No
     * block is registered by this line.
     */
    public static final RegistryObject<Item> MBlock = REGISTRY.register("mblock",()->new MBlock());
    public static final RegistryObject<Item> Msnailshell = REGISTRY.register("msnailshell",()->new Msnailshell());
    /**
     * TickTick is stored under the path tiiick. Resources and commands refer to it as
     * moonstone:tiiick.
     */
    public static final RegistryObject<Item> TickTick = REGISTRY.register("tiiick",()->new TickTick());
    public static final RegistryObject<Item> Mbottle = REGISTRY.register("mbottle",()->new Mbottle());
    public static final RegistryObject<Item> Morb = REGISTRY.register("morb",()->new Morb());
    public static final RegistryObject<Item> Mquiver = REGISTRY.register("mquiver",()->new Mquiver());
    /**
     * The field Mpoison and the class mpoison differ only in case. Java names are case-sensitive,
     * so they do not clash, and the path mpoison matches the class spelling.
     */
    public static final RegistryObject<Item> Mpoison = REGISTRY.register("mpoison",()->new mpoison());
    /**
     * From here to vampiric, the field name, the class name and the path share one spelling.
     * Inside InIt, virus used as an expression therefore means this RegistryObject, not the class.
     */
    public static final RegistryObject<Item> virus = REGISTRY.register("virus",()->new virus());
    public static final RegistryObject<Item> necroa = REGISTRY.register("necroa",()->new necroa());
    public static final RegistryObject<Item> bacteria = REGISTRY.register("bacteria",()->new bacteria());
    public static final RegistryObject<Item> fungus = REGISTRY.register("fungus",()->new fungus());
    public static final RegistryObject<Item> parasite = REGISTRY.register("parasite",()->new parasite());
    public static final RegistryObject<Item> adddna = REGISTRY.register("adddna",()->new adddna());
    public static final RegistryObject<Item> atp = REGISTRY.register("atp",()->new atp());
    public static final RegistryObject<Item> cell = REGISTRY.register("cell",()->new cell());
    public static final RegistryObject<Item> downdna = REGISTRY.register("downdna",()->new downdna());
    /**
     * earth and water from theVirus.DNA are separate items from earthdna and waterdna from the
     * theVirus.gene packages below. The IDs moonstone:earth and moonstone:earthdna share nothing
     * but a prefix.
     */
    public static final RegistryObject<Item> earth = REGISTRY.register("earth",()->new earth());
    public static final RegistryObject<Item> hhodna = REGISTRY.register("hhodna",()->new hhodna());
    public static final RegistryObject<Item> imitatedna = REGISTRY.register("imitatedna",()->new imitatedna());
    public static final RegistryObject<Item> offcell = REGISTRY.register("offcell",()->new offcell());
    public static final RegistryObject<Item> oodna = REGISTRY.register("oodna",()->new oodna());
    public static final RegistryObject<Item> skydna = REGISTRY.register("skydna",()->new skydna());
    public static final RegistryObject<Item> slowcell = REGISTRY.register("slowcell",()->new slowcell());
    public static final RegistryObject<Item> speedcell = REGISTRY.register("speedcell",()->new speedcell());
    public static final RegistryObject<Item> water = REGISTRY.register("water",()->new water());
    /**
     * The suffixes _b and _c make distinct paths, each built from its own class.
     * moonstone:earthdna, moonstone:earthdna_b and moonstone:earthdna_c are three unrelated
     * registry entries.
     */
    public static final RegistryObject<Item> earthdna = REGISTRY.register("earthdna",()->new earthdna());
    public static final RegistryObject<Item> earthdna_b = REGISTRY.register("earthdna_b",()->new earthdna_b());
    public static final RegistryObject<Item> earthdna_c = REGISTRY.register("earthdna_c",()->new earthdna_c());
    public static final RegistryObject<Item> waterdna = REGISTRY.register("waterdna",()->new waterdna());
    public static final RegistryObject<Item> waterdna_b = REGISTRY.register("waterdna_b",()->new waterdna_b());
    public static final RegistryObject<Item> waterdna_c = REGISTRY.register("waterdna_c",()->new waterdna_c());
    /**
     * The necroaDNA entries repeat one spelling in field, class and path. The compiler checks only
     * the field and the class, so a typo in the path string still compiles and simply registers a
     * different ID.
     */
    public static final RegistryObject<Item> atpoverdose = REGISTRY.register("atpoverdose",()->new atpoverdose());
    public static final RegistryObject<Item> autolytic = REGISTRY.register("autolytic",()->new autolytic());
    public static final RegistryObject<Item> autothysis = REGISTRY.register("autothysis",()->new autothysis());
    public static final RegistryObject<Item> cranial = REGISTRY.register("cranial",()->new cranial());
    public static final RegistryObject<Item> cytopathic = REGISTRY.register("cytopathic",()->new cytopathic());
    public static final RegistryObject<Item> mummification = REGISTRY.register("mummification",()->new mummification());
    public static final RegistryObject<Item> peptide = REGISTRY.register("peptide",()->new peptide());
    public static final RegistryObject<Item> putrefactive = REGISTRY.register("putrefactive",()->new putrefactive());
    public static final RegistryObject<Item> reanimation = REGISTRY.register("reanimation",()->new reanimation());
    public static final RegistryObject<Item> synthesis = REGISTRY.register("synthesis",()->new synthesis());
    public static final RegistryObject<Item> thermo = REGISTRY.register("thermo",()->new thermo());
    public static final RegistryObject<Item> vampiric = REGISTRY.register("vampiric",()->new vampiric());
    /**
     * Classes from the EnigmaticLegacy.thisItem package are built in the same registration pass as
     * the rest. Being registered here gives them the moonstone namespace, so this one is
     * moonstone:abysscrown.
     */
    public static final RegistryObject<Item> abysscrown = REGISTRY.register("abysscrown",()->new abysscrown());
    public static final RegistryObject<Item> astralcube = REGISTRY.register("astralcube",()->new astralcube());
    public static final RegistryObject<Item> aetherball = REGISTRY.register("aetherball",()->new aetherball());
    public static final RegistryObject<Item> rottenheart = REGISTRY.register("rottenheart",()->new rottenheart());
    /**
     * ectoplasmstone comes from Item.Amout, while the ectoplasm badge, battery, horseshoe and
     * slate that follow come from the MoonStoneItem.E package. All five are independent of the
     * ectoplasm items in items.S higher up.
     */
    public static final RegistryObject<Item> ectoplasmstone = REGISTRY.register("ectoplasmstone",()->new ectoplasmstone());
    public static final RegistryObject<Item> ectoplasmbadge = REGISTRY.register("ectoplasmbadge",()->new ectoplasmbadge());
    /**
     * ectoplasmbattery is a separate class and ID from battery. The two entries never share an
     * instance.
     */
    public static final RegistryObject<Item> ectoplasmbattery = REGISTRY.register("ectoplasmbattery",()->new ectoplasmbattery());
    public static final RegistryObject<Item> ectoplasmhorseshoe = REGISTRY.register("ectoplasmhorseshoe",()->new ectoplasmhorseshoe());
    public static final RegistryObject<Item> ectoplasmslate = REGISTRY.register("ectoplasmslate",()->new ectoplasmslate());
    public static final RegistryObject<Item> goldbook = REGISTRY.register("goldbook",()->new goldbook());
    public static final RegistryObject<Item> goldheart = REGISTRY.register("goldheart",()->new goldheart());
    /**
     * The simple name Event resolves to the imported com.torsavik.moonstonemod.Item.Amout.Event,
     * because no other type named Event is imported. The item is stored under amoutevent.
     */
    public static final RegistryObject<Item> AMOUTEVENT = REGISTRY.register("amoutevent",()->new Event());
    /**
     * This and the next four entries build a plain Item from a fresh default Properties. They
     * stack to 64, have no durability and carry none of the behaviour of the custom classes above.
     * Their names come from lang keys such as item.moonstone.soulbook.
     */
    public static final RegistryObject<Item> soulbook = REGISTRY.register("soulbook",()->new Item(new Item.Properties()));
    public static final RegistryObject<Item> goldstone = REGISTRY.register("goldstone",()->new Item(new Item.Properties()));
    public static final RegistryObject<Item> soulelytra = REGISTRY.register("soulelytra",()->new Item(new Item.Properties()));
    public static final RegistryObject<Item> mayhemcrystal = REGISTRY.register("mayhemcrystal",()->new Item(new Item.Properties()));
    /**
     * Any entry added after this one must also be a static field initializer of InIt. That way it
     * is queued during class loading, before REGISTRY is attached to the event bus.
     */
    public static final RegistryObject<Item> warcharm = REGISTRY.register("warcharm",()->new Item(new Item.Properties()));

}
