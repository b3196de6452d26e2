/*
 * Registers the mod's creative-mode tab when the mod bus fires CreativeModeTabEvent.Register. The
 * tab gets a Component built from "MoonStone" and a MOONSTONE stack as its icon. Its contents
 * lambda passes one stack for each listed InIt entry to event1, one call at a time. The order of
 * those calls is the order in which stacks are handed over, so position in this list decides
 * position in the tab.
 */
package com.torsavik.moonstonemod;

import com.torsavik.moonstonemod.init.InIt;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.CreativeModeTabEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "moonstone",bus = Mod.EventBusSubscriber.Bus.MOD)
public class tab {
    /**
     * CreativeModeTabEvent.Register fires on the mod bus, which is why the annotation names
     * Bus.MOD; subscribed on the Forge bus, this method would not be called.
     */
    @SubscribeEvent
    public static void registerTab(CreativeModeTabEvent.Register event){
        // MoonStoneMod.ppp("items") supplies the tab's id. The icon is passed as a supplier
        // lambda, so its stack is built when the supplier is called, not while the builder is set
        // up. The contents lambda is called with event1 to collect the stacks.
        event.registerCreativeModeTab(MoonStoneMod.ppp("items"),builder -> builder.m_257941_(Component.m_237115_("MoonStone")).m_257737_(() -> new ItemStack(InIt.MOONSTONE.get())).m_257501_((parameters, event1) -> {
            // Each entry builds a new ItemStack from one item, which gives a count of one. It
            // calls get() on the InIt entry inside the callback, so the item is looked up when the
            // callback runs, not when this class loads.
            event1.m_246342_(new ItemStack(InIt.KILLBOOK.get()));
            event1.m_246342_(new ItemStack(InIt.AAAAAA.get()));
            event1.m_246342_(new ItemStack(InIt.CAKE.get()));
            event1.m_246342_(new ItemStack(InIt.BLUEAMULET.get()));
            event1.m_246342_(new ItemStack(InIt.BROKENCONTRACT.get()));
            event1.m_246342_(new ItemStack(InIt.DESTROYEREMBLEM.get()));
            event1.m_246342_(new ItemStack(InIt.EYE.get()));
            event1.m_246342_(new ItemStack(InIt.FLOWER.get()));
            event1.m_246342_(new ItemStack(InIt.FLY.get()));
            event1.m_246342_(new ItemStack(InIt.GREENAMULET.get()));
            event1.m_246342_(new ItemStack(InIt.PURESOULHEART.get()));
            event1.m_246342_(new ItemStack(InIt.REDAMULET.get()));
            event1.m_246342_(new ItemStack(InIt.TNT.get()));
            event1.m_246342_(new ItemStack(InIt.WHITEORB.get()));
            event1.m_246342_(new ItemStack(InIt.ZOMBIETRIBE.get()));
            // The three FEAR entries are adjacent. A new FEAR item placed elsewhere would show
            // apart from them, because position follows call order.
            event1.m_246342_(new ItemStack(InIt.FEARCUBE.get()));
            event1.m_246342_(new ItemStack(InIt.FEARSWORD.get()));
            event1.m_246342_(new ItemStack(InIt.FEARCRYSTAL.get()));
            event1.m_246342_(new ItemStack(InIt.DESTRUCTIVEIRONBALL.get()));
            event1.m_246342_(new ItemStack(InIt.EXTREMISTBOOK.get()));
            event1.m_246342_(new ItemStack(InIt.EXTREMISTHEART.get()));
            event1.m_246342_(new ItemStack(InIt.EXTREMISTSHIELD.get()));
            // The RAGE entries run through RAGERULER. RAGEREACTOR is passed much later, among the
            // cube and container entries, so it is not shown with these.
            event1.m_246342_(new ItemStack(InIt.RAGE.get()));
            event1.m_246342_(new ItemStack(InIt.RAGEFACTOR.get()));
            event1.m_246342_(new ItemStack(InIt.RAGEHEAD.get()));
            event1.m_246342_(new ItemStack(InIt.RAGERING.get()));
            event1.m_246342_(new ItemStack(InIt.RAGERULER.get()));
            event1.m_246342_(new ItemStack(InIt.TEMPESTSTONE.get()));
            // Five ECTOPLASM entries come in a row, followed by POOPICECREAM.
            event1.m_246342_(new ItemStack(InIt.ECTOPLASMAPPLE.get()));
            event1.m_246342_(new ItemStack(InIt.ECTOPLASMBALL.get()));
            event1.m_246342_(new ItemStack(InIt.ECTOPLASMCLOUB.get()));
            event1.m_246342_(new ItemStack(InIt.ECTOPLASMCUBE.get()));
            event1.m_246342_(new ItemStack(InIt.ECTOPLASMPRISM.get()));
            event1.m_246342_(new ItemStack(InIt.POOPICECREAM.get()));
            // The SOUL-named entries run from SOUL to SOULREAPER. SOULBLOOD, SOULCUBE and
            // SOULCONTAINER are passed in later groups instead.
            event1.m_246342_(new ItemStack(InIt.SOUL.get()));
            event1.m_246342_(new ItemStack(InIt.SOULARBITER.get()));
            event1.m_246342_(new ItemStack(InIt.SOULBALL.get()));
            event1.m_246342_(new ItemStack(InIt.SOULCLOUB.get()));
            event1.m_246342_(new ItemStack(InIt.SOULCRYSTAL.get()));
            event1.m_246342_(new ItemStack(InIt.SOULREAPER.get()));
            event1.m_246342_(new ItemStack(InIt.SPECTRE.get()));
            // MOONSTONE is also the icon stack set above. This line is what puts it among the
            // tab's contents, and removing it would leave the icon unchanged.
            event1.m_246342_(new ItemStack(InIt.MOONSTONE.get()));
            event1.m_246342_(new ItemStack(InIt.BADGEOFTHEDEAD.get()));
            event1.m_246342_(new ItemStack(InIt.MUGPLUS.get()));
            event1.m_246342_(new ItemStack(InIt.BIGGREEDYCRYSTAL.get()));
            event1.m_246342_(new ItemStack(InIt.BIGWARCRYSTAL.get()));
            event1.m_246342_(new ItemStack(InIt.ILLAGERSNOSES.get()));
            event1.m_246342_(new ItemStack(InIt.CREEPERVIRUS.get()));
            event1.m_246342_(new ItemStack(InIt.CLOUB.get()));
            event1.m_246342_(new ItemStack(InIt.MAGICFUSIONFLUID.get()));
            event1.m_246342_(new ItemStack(InIt.MAGICGLASS.get()));
            event1.m_246342_(new ItemStack(InIt.LIFERADAR.get()));
            event1.m_246342_(new ItemStack(InIt.CRUSTALEYE.get()));
            event1.m_246342_(new ItemStack(InIt.LATENTSHELL.get()));
            event1.m_246342_(new ItemStack(InIt.ENDLESSGUARD.get()));
            event1.m_246342_(new ItemStack(InIt.CURSEBONE.get()));
            event1.m_246342_(new ItemStack(InIt.BALL.get()));
            event1.m_246342_(new ItemStack(InIt.ICE.get()));
            // The two NANO entries sit together between ICE and OBSIDIANBADGE.
            event1.m_246342_(new ItemStack(InIt.NANOROBOT.get()));
            event1.m_246342_(new ItemStack(InIt.NANOSYMBIOSIS.get()));
            event1.m_246342_(new ItemStack(InIt.OBSIDIANBADGE.get()));
            event1.m_246342_(new ItemStack(InIt.PURESOUL.get()));
            event1.m_246342_(new ItemStack(InIt.SQUIDSTEDDYBEAR.get()));
            event1.m_246342_(new ItemStack(InIt.SUPERMAGNET.get()));
            event1.m_246342_(new ItemStack(InIt.TITANSTONE.get()));
            event1.m_246342_(new ItemStack(InIt.TREASURE.get()));
            event1.m_246342_(new ItemStack(InIt.VILLAGERSNOSES.get()));
            event1.m_246342_(new ItemStack(InIt.ZOMBIEEYE.get()));
            event1.m_246342_(new ItemStack(InIt.ANALEPTIC.get()));
            event1.m_246342_(new ItemStack(InIt.INGOT.get()));
            event1.m_246342_(new ItemStack(InIt.RIPPER.get()));
            event1.m_246342_(new ItemStack(InIt.TWISTEDBADGE.get()));
            // Eight TWISTED entries come in a row, ending with TWISTEDFARGMENT, whose spelling
            // must match its InIt field exactly.
            event1.m_246342_(new ItemStack(InIt.TWISTEDBAT.get()));
            event1.m_246342_(new ItemStack(InIt.TWISTEDFORBIDDENFRUIT.get()));
            event1.m_246342_(new ItemStack(InIt.TWISTEDRING.get()));
            event1.m_246342_(new ItemStack(InIt.TWISTEDSKULL.get()));
            event1.m_246342_(new ItemStack(InIt.TWISTEDSTONE.get()));
            event1.m_246342_(new ItemStack(InIt.TWISTEDYOKE.get()));
            event1.m_246342_(new ItemStack(InIt.TWISTEDFARGMENT.get()));
            // Eight ABYSS entries follow directly, from ABYSSBADGE to ABYSSHEART.
            event1.m_246342_(new ItemStack(InIt.ABYSSBADGE.get()));
            event1.m_246342_(new ItemStack(InIt.ABYSSBOOK.get()));
            event1.m_246342_(new ItemStack(InIt.ABYSSBREWING.get()));
            event1.m_246342_(new ItemStack(InIt.ABYSSCRYSTAL.get()));
            event1.m_246342_(new ItemStack(InIt.ABYSSHEAD.get()));
            event1.m_246342_(new ItemStack(InIt.ABYSSHYDRA.get()));
            event1.m_246342_(new ItemStack(InIt.ABYSSWATER.get()));
            event1.m_246342_(new ItemStack(InIt.ABYSSHEART.get()));
            // BLOODBREAD and the NIGHTMARE entries come before the CURSE run. SOULBLOOD is passed
            // here, not with the SOUL entries.
            event1.m_246342_(new ItemStack(InIt.BLOODBREAD.get()));
            event1.m_246342_(new ItemStack(InIt.NIGHTMAREEYE.get()));
            event1.m_246342_(new ItemStack(InIt.NIGHTMARESTONE.get()));
            event1.m_246342_(new ItemStack(InIt.SOULBLOOD.get()));
            event1.m_246342_(new ItemStack(InIt.NIGHTMARECHARM.get()));
            // Seven CURSE entries come in a row. DEMONICBLOODORB follows, then CURSEELYTRA, so one
            // stack separates CURSEELYTRA from the others. CURSEBONE was passed much earlier.
            event1.m_246342_(new ItemStack(InIt.CURSEBADGE.get()));
            event1.m_246342_(new ItemStack(InIt.CURSEBRANCH.get()));
            event1.m_246342_(new ItemStack(InIt.CURSECHARM.get()));
            event1.m_246342_(new ItemStack(InIt.CURSECONTRACT.get()));
            event1.m_246342_(new ItemStack(InIt.CURSECROSSBOW.get()));
            event1.m_246342_(new ItemStack(InIt.CURSESHIELD.get()));
            event1.m_246342_(new ItemStack(InIt.CURSESWORD.get()));
            event1.m_246342_(new ItemStack(InIt.DEMONICBLOODORB.get()));
            event1.m_246342_(new ItemStack(InIt.CURSEELYTRA.get()));
            event1.m_246342_(new ItemStack(InIt.DEMONICBLOOD.get()));
            event1.m_246342_(new ItemStack(InIt.KILLBLOOD.get()));
            event1.m_246342_(new ItemStack(InIt.KILLBOTTLE.get()));
            event1.m_246342_(new ItemStack(InIt.YOURBLOOD.get()));
            // Six BLOOD-named entries end with SUPERBLOODHEAD, then the TOOTH pair follows.
            event1.m_246342_(new ItemStack(InIt.BLOODSWORD.get()));
            event1.m_246342_(new ItemStack(InIt.BLOODSHIELD.get()));
            event1.m_246342_(new ItemStack(InIt.BLOODAXE.get()));
            event1.m_246342_(new ItemStack(InIt.BLOODCUBE.get()));
            event1.m_246342_(new ItemStack(InIt.BLOODAMULET.get()));
            event1.m_246342_(new ItemStack(InIt.BLOODHEAD.get()));
            event1.m_246342_(new ItemStack(InIt.SUPERBLOODHEAD.get()));
            event1.m_246342_(new ItemStack(InIt.TOOTH.get()));
            event1.m_246342_(new ItemStack(InIt.TOOTHAMULET.get()));
            event1.m_246342_(new ItemStack(InIt.SLAYER.get()));
            event1.m_246342_(new ItemStack(InIt.SUPERAPPLE.get()));
            // DEVILDOLL leads a run of seven DOLL entries that ends with DOLLEYE.
            event1.m_246342_(new ItemStack(InIt.DEVILDOLL.get()));
            event1.m_246342_(new ItemStack(InIt.DOLLARMOR.get()));
            event1.m_246342_(new ItemStack(InIt.DOLLARROW.get()));
            event1.m_246342_(new ItemStack(InIt.DOLLSTRENGTH.get()));
            event1.m_246342_(new ItemStack(InIt.DOLLHEAL.get()));
            event1.m_246342_(new ItemStack(InIt.DOLLSPACE.get()));
            event1.m_246342_(new ItemStack(InIt.DOLLMAGNET.get()));
            event1.m_246342_(new ItemStack(InIt.DOLLEYE.get()));
            event1.m_246342_(new ItemStack(InIt.SICKLE.get()));
            // InIt.bighead is lower-case, unlike its neighbours, and must be written exactly as
            // declared in InIt.
            event1.m_246342_(new ItemStack(InIt.bighead.get()));
            event1.m_246342_(new ItemStack(InIt.MASK.get()));
            // The horseshoes run WOODEN, IRON, GOLD, DIAMOND, then SUPER. A new tier must go
            // inside this run to keep that order in the tab.
            event1.m_246342_(new ItemStack(InIt.WOODENHORSESHOE.get()));
            event1.m_246342_(new ItemStack(InIt.IRONHORSESHOE.get()));
            event1.m_246342_(new ItemStack(InIt.GOLDHORSESHOE.get()));
            event1.m_246342_(new ItemStack(InIt.DIAMONDHORSESHOE.get()));
            event1.m_246342_(new ItemStack(InIt.SUPERHORSESHOE.get()));
            event1.m_246342_(new ItemStack(InIt.RAGEREACTOR.get()));
            event1.m_246342_(new ItemStack(InIt.SOULCUBE.get()));
            event1.m_246342_(new ItemStack(InIt.SUPERMAGICSLATECUBE.get()));
            event1.m_246342_(new ItemStack(InIt.SUPERARTIFICIALMAGICSLATECUBE.get()));
            event1.m_246342_(new ItemStack(InIt.SOULCONTAINER.get()));
            event1.m_246342_(new ItemStack(InIt.BATTERY.get()));
            event1.m_246342_(new ItemStack(InIt.THESTONE.get()));
            // Five TABOOBOOK entries come in a row.
            event1.m_246342_(new ItemStack(InIt.TABOOBOOKVANISH.get()));
            event1.m_246342_(new ItemStack(InIt.TABOOBOOKSYMBIOSIS.get()));
            event1.m_246342_(new ItemStack(InIt.TABOOBOOKDEPARTED.get()));
            event1.m_246342_(new ItemStack(InIt.TABOOBOOKGREED.get()));
            event1.m_246342_(new ItemStack(InIt.TABOOBOOKSECRET.get()));
            // Five stone entries follow, from EYESTONE to POWERSTONE, with KEY after them.
            event1.m_246342_(new ItemStack(InIt.EYESTONE.get()));
            event1.m_246342_(new ItemStack(InIt.AHEALTHSTONE.get()));
            event1.m_246342_(new ItemStack(InIt.HEALTHSTONE.get()));
            event1.m_246342_(new ItemStack(InIt.NATURALGRASSSTONE.get()));
            event1.m_246342_(new ItemStack(InIt.POWERSTONE.get()));
            event1.m_246342_(new ItemStack(InIt.KEY.get()));
            // The last six entries use mixed-case InIt fields beginning with M, which must be
            // written exactly as declared.
            event1.m_246342_(new ItemStack(InIt.MBlock.get()));
            event1.m_246342_(new ItemStack(InIt.Msnailshell.get()));
            event1.m_246342_(new ItemStack(InIt.Mbottle.get()));
            event1.m_246342_(new ItemStack(InIt.Morb.get()));
            event1.m_246342_(new ItemStack(InIt.Mquiver.get()));
            // This is the last stack passed. Entries added after it show at the end of the tab,
            // and dropping a line here changes only what this tab offers, not what InIt holds.
            event1.m_246342_(new ItemStack(InIt.Mpoison.get()));
        }));
    }
}
