/*
 * Declares every item of the mod as a lazily built entry in one deferred item register under the
 * mod id. Each field pairs a registry path with a constructor reference, and the item object is
 * created only when the register, which MoonstoneMod attaches to the mod bus, fires. Other code
 * reaches the items through these holders: the creative tab in MoonstoneMod lists each of them,
 * and its icon comes from MysteriousBook.
 */
package com.torsavik.moonstonemod.INIT;

import com.torsavik.moonstonemod.Item.Foods.DoomApple;
import com.torsavik.moonstonemod.Item.Foods.NightmareWater;
import com.torsavik.moonstonemod.Item.Material.DevilCrystal;
import com.torsavik.moonstonemod.Item.Material.DoomOrb;
import com.torsavik.moonstonemod.Item.Material.EctoplasmCube;
import com.torsavik.moonstonemod.Item.Material.EmptyCube;
import com.torsavik.moonstonemod.Item.Material.EyeDestiny;
import com.torsavik.moonstonemod.Item.Material.Orb;
import com.torsavik.moonstonemod.Item.Moon.Belt.DoomSeed;
import com.torsavik.moonstonemod.Item.Moon.Belt.Gear;
import com.torsavik.moonstonemod.Item.Moon.Belt.MoCube;
import com.torsavik.moonstonemod.Item.Moon.Belt.MoEye;
import com.torsavik.moonstonemod.Item.Moon.Belt.MoEyeballBerry;
import com.torsavik.moonstonemod.Item.Moon.Belt.MoMucus;
import com.torsavik.moonstonemod.Item.Moon.Belt.MoShell;
import com.torsavik.moonstonemod.Item.Moon.Belt.MoStone;
import com.torsavik.moonstonemod.Item.Moon.Belt.NightmareStone;
import com.torsavik.moonstonemod.Item.Moon.Belt.NightmareTreasure;
import com.torsavik.moonstonemod.Item.Moon.Charm.AbyssGourd;
import com.torsavik.moonstonemod.Item.Moon.Charm.BloodWrathEmblem;
import com.torsavik.moonstonemod.Item.Moon.Charm.NightmareOrb;
import com.torsavik.moonstonemod.Item.Moon.Chest.DevilSternum;
import com.torsavik.moonstonemod.Item.Moon.DNABook;
import com.torsavik.moonstonemod.Item.Moon.Hand.DevilHand;
import com.torsavik.moonstonemod.Item.Moon.Hand.MoRing;
import com.torsavik.moonstonemod.Item.Moon.Head.DevilHead;
import com.torsavik.moonstonemod.Item.Moon.Head.DoomStone;
import com.torsavik.moonstonemod.Item.Moon.Head.MoHead;
import com.torsavik.moonstonemod.Item.Moon.Head.MoTongue;
import com.torsavik.moonstonemod.Item.Moon.Head.NightmareEye;
import com.torsavik.moonstonemod.Item.Moon.Mysteriou.Blet.Treasure;
import com.torsavik.moonstonemod.Item.Moon.Mysteriou.Charm.Cross;
import com.torsavik.moonstonemod.Item.Moon.Mysteriou.Charm.GodApple;
import com.torsavik.moonstonemod.Item.Moon.Mysteriou.Charm.GodOrb;
import com.torsavik.moonstonemod.Item.Moon.Mysteriou.Charm.OriginSeed;
import com.torsavik.moonstonemod.Item.Moon.Mysteriou.Charm.Speed;
import com.torsavik.moonstonemod.Item.Moon.Mysteriou.Chest.GodSternum;
import com.torsavik.moonstonemod.Item.Moon.Mysteriou.GodCup;
import com.torsavik.moonstonemod.Item.Moon.Mysteriou.Hand.GoldHand;
import com.torsavik.moonstonemod.Item.Moon.Mysteriou.Head.Gazer;
import com.torsavik.moonstonemod.Item.Moon.Mysteriou.Head.GodHead;
import com.torsavik.moonstonemod.Item.Moon.Mysteriou.Material.StringCrystal;
import com.torsavik.moonstonemod.Item.Moon.Mysteriou.SkyRootHolyGrail;
import com.torsavik.moonstonemod.Item.Moon.MysteriousBook;
import com.torsavik.moonstonemod.Item.Tool.Bone;
import com.torsavik.moonstonemod.MoonstoneMod;
import com.torsavik.moonstonemod.PlayerCharm.EctoplasmFoodA;
import com.torsavik.moonstonemod.PlayerCharm.EctoplasmFoodB;
import com.torsavik.moonstonemod.PlayerCharm.EctoplasmFoodC;
import com.torsavik.moonstonemod.PlayerCharm.MoCharmA;
import com.torsavik.moonstonemod.PlayerCharm.MoCharmO;
import com.torsavik.moonstonemod.PlayerCharm.MoCharmT;
import com.torsavik.moonstonemod.Recipes.Magic;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Holds only static fields, so nothing here runs until the class is first used, which happens when
 * the MoonstoneMod constructor touches REGISTER.
 */
public class init {


    /**
     * Ids registered here become moonstone:<path>, for example moonstone:dnabook. Paths must be
     * unique within this register. The order of declaration here has no effect on the order of
     * items in the creative tab; MoonstoneMod sets that order itself.
     */
    public static final DeferredRegister<Item> REGISTER = DeferredRegister.create(Registries.ITEM, MoonstoneMod.MODID);

    /**
     * Each field has the same name as its class. In DNABook::new the name before ::new must be a
     * type, so it resolves to the class, not to this field. The second type argument lets callers
     * get a DNABook from get() without a cast.
     */
    public static final DeferredHolder<Item,DNABook> DNABook  = REGISTER .register("dnabook",DNABook::new);
    /**
     * get() on any of these holders is valid only after the item registry has been filled, which
     * is why callers such as the creative tab call it inside callbacks.
     */
    public static final DeferredHolder<Item,DevilSternum> DevilSternum  = REGISTER .register("devilsternum",DevilSternum::new);
    public static final DeferredHolder<Item,DevilHead> DevilHead  = REGISTER .register("devilhead",DevilHead::new);
    public static final DeferredHolder<Item,DevilHand> DevilHand  = REGISTER .register("devilhand",DevilHand::new);
    public static final DeferredHolder<Item,DoomStone> DoomStone  = REGISTER .register("doomstone",DoomStone::new);
    /**
     * The path "gear" also names a particle type in InitParticle; items and particle types are
     * separate registries, so both can use it.
     */
    public static final DeferredHolder<Item,Gear> Gear  = REGISTER .register("gear",Gear::new);
    /**
     * DoomApple, DoomOrb and Orb are among the classes that EventHandlerCli tests with instanceof
     * to give their tooltips a solid border, so that look follows these classes, not the ids.
     */
    public static final DeferredHolder<Item,DoomApple> DoomApple  = REGISTER .register("doomapple",DoomApple::new);
    public static final DeferredHolder<Item,DoomOrb> DoomOrb  = REGISTER .register("doomorb",DoomOrb::new);
    /**
     * A new item needs an entry here and a matching output.accept call in the creative tab;
     * otherwise it is registered but not listed there.
     */
    public static final DeferredHolder<Item,DoomSeed> DoomSeed  = REGISTER .register("doomseed", DoomSeed::new);
    public static final DeferredHolder<Item,NightmareEye> NightmareEye  = REGISTER .register("nightmareeye",NightmareEye::new);
    public static final DeferredHolder<Item,NightmareOrb> NightmareOrb  = REGISTER .register("nightmareorb",NightmareOrb::new);
    public static final DeferredHolder<Item,Orb> Orb  = REGISTER .register("orb",Orb::new);
    public static final DeferredHolder<Item,NightmareStone> NightmareStone  = REGISTER .register("nightmarestone",NightmareStone::new);
    public static final DeferredHolder<Item,NightmareWater> NightmareWater  = REGISTER .register("nightmarewater",NightmareWater::new);
    public static final DeferredHolder<Item,NightmareTreasure> NightmareTreasure  = REGISTER .register("nightmaretreasure",NightmareTreasure::new);
    public static final DeferredHolder<Item,AbyssGourd> AbyssGourd  = REGISTER .register("abyssgourd",AbyssGourd::new);
    /**
     * MysteriousBook also supplies the creative tab icon through getDefaultInstance(), so removing
     * or renaming this holder breaks the tab builder.
     */
    public static final DeferredHolder<Item,MysteriousBook> MysteriousBook  = REGISTER .register("mysteriousbook",MysteriousBook::new);
    public static final DeferredHolder<Item,StringCrystal> StringCrystal  = REGISTER .register("stringcrystal",StringCrystal::new);
    public static final DeferredHolder<Item,Gazer> Gazer  = REGISTER .register("gazer",Gazer::new);
    public static final DeferredHolder<Item,Cross> Cross  = REGISTER .register("cross",Cross::new);
    public static final DeferredHolder<Item,GodHead> GodHead  = REGISTER .register("godhead",GodHead::new);
    public static final DeferredHolder<Item,Speed> Speed  = REGISTER .register("speed",Speed::new);
    public static final DeferredHolder<Item,OriginSeed> OriginSeed  = REGISTER .register("originseed",OriginSeed::new);
    public static final DeferredHolder<Item,GodApple> GodApple  = REGISTER .register("godapple",GodApple::new);
    public static final DeferredHolder<Item,GoldHand> GoldHand  = REGISTER .register("goldhand",GoldHand::new);
    public static final DeferredHolder<Item,GodOrb> GodOrb  = REGISTER .register("godorb",GodOrb::new);
    public static final DeferredHolder<Item,GodCup> GodCup  = REGISTER .register("godcup",GodCup::new);
    public static final DeferredHolder<Item,GodSternum> GodSternum  = REGISTER .register("godsternum",GodSternum::new);
    public static final DeferredHolder<Item,Treasure> Treasure  = REGISTER .register("treasure",Treasure::new);
    public static final DeferredHolder<Item,SkyRootHolyGrail> SkyRootHolyGrail  = REGISTER .register("skyrootholygrail",SkyRootHolyGrail::new);
    public static final DeferredHolder<Item,DevilCrystal> DevilCrystal  = REGISTER .register("devilcrystal",DevilCrystal::new);
    public static final DeferredHolder<Item,BloodWrathEmblem> BloodWrathEmblem  = REGISTER .register("bloodwrathemblem",BloodWrathEmblem::new);
    /**
     * Magic is taken from the recipes package yet is registered as an item; the Item bound on
     * DeferredHolder means its class must be an Item subtype to compile.
     */
    public static final DeferredHolder<Item,Magic> Magic  = REGISTER .register("magic",Magic::new);
    public static final DeferredHolder<Item,EmptyCube> EmptyCube  = REGISTER .register("emptycube",EmptyCube::new);
    public static final DeferredHolder<Item,EctoplasmCube> EctoplasmCube  = REGISTER .register("ectoplasmcube",EctoplasmCube::new);
    public static final DeferredHolder<Item,EyeDestiny> EyeDestiny  = REGISTER .register("eyedestiny",EyeDestiny::new);
    /**
     * Bone comes from the tool package; the path "bone" sits in this mod's namespace, so it does
     * not replace the vanilla bone item.
     */
    public static final DeferredHolder<Item,Bone> Bone  = REGISTER .register("bone",Bone::new);
    public static final DeferredHolder<Item,MoCube> MoCube  = REGISTER .register("mocube",MoCube::new);
    public static final DeferredHolder<Item,MoEyeballBerry> MoEyeballBerry  = REGISTER .register("moeyeballberry",MoEyeballBerry::new);
    public static final DeferredHolder<Item,MoShell> MoShell  = REGISTER .register("moshell",MoShell::new);
    public static final DeferredHolder<Item,MoEye> MoEye  = REGISTER .register("moeye",MoEye::new);
    public static final DeferredHolder<Item,MoStone> MoStone  = REGISTER .register("mostone",MoStone::new);
    public static final DeferredHolder<Item,MoMucus> MoMucus  = REGISTER .register("momucus",MoMucus::new);
    public static final DeferredHolder<Item,MoRing> MoRing  = REGISTER .register("moring",MoRing::new);
    public static final DeferredHolder<Item,MoTongue> MoTongue  = REGISTER .register("motongue",MoTongue::new);
    /**
     * The MoCharm and EctoplasmFood entries come from the PlayerCharm package but go through this
     * same item register like the rest.
     */
    public static final DeferredHolder<Item,MoCharmA> MoCharmA  = REGISTER .register("mocharma",MoCharmA::new);
    public static final DeferredHolder<Item,MoCharmO> MoCharmO  = REGISTER .register("mocharmo",MoCharmO::new);
    public static final DeferredHolder<Item,MoCharmT> MoCharmT  = REGISTER .register("mocharmt",MoCharmT::new);
    public static final DeferredHolder<Item,MoHead> MoHead  = REGISTER .register("mohead",MoHead::new);
    /**
     * The suffix letters in these paths are kept lower case, because registry paths do not accept
     * capitals.
     */
    public static final DeferredHolder<Item,EctoplasmFoodA> EctoplasmFoodA  = REGISTER .register("ectoplasmfooda",EctoplasmFoodA::new);
    public static final DeferredHolder<Item,EctoplasmFoodB> EctoplasmFoodB  = REGISTER .register("ectoplasmfoodb",EctoplasmFoodB::new);
    /**
     * This is the last holder; the creative tab's final three accept calls list these three food
     * entries in the same order.
     */
    public static final DeferredHolder<Item,EctoplasmFoodC> EctoplasmFoodC  = REGISTER .register("ectoplasmfoodc",EctoplasmFoodC::new);

}
