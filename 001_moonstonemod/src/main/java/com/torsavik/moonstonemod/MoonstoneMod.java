/*
 * Entry point of the mod: NeoForge builds this class and passes in the mod event bus, and the
 * constructor attaches every deferred register and event handler. It also declares the creative
 * tab that holds every item from init. The tab is built lazily, so the item holders are read only
 * after registration. Items, particles, the effect and the loot codec live in their own register
 * classes, and this class only wires them to the buses.
 */
package com.torsavik.moonstonemod;

import com.mojang.logging.LogUtils;
import com.torsavik.moonstonemod.INIT.InitParticle;
import com.torsavik.moonstonemod.INIT.init;
import com.torsavik.moonstonemod.INIT.initEffect;
import com.torsavik.moonstonemod.INIT.initLoot;
import com.torsavik.moonstonemod.Recipes.RecipesHandler;

import net.minecraft.ChatFormatting;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.slf4j.Logger;

/**
 * The annotation value is a separate literal from MODID below; the two must stay equal, since the
 * registers use MODID as their namespace.
 */
@Mod("moonstone")
public class MoonstoneMod {
    // 定义模组ID，并供其他类使用
    public static final String MODID = "moonstone";
    // 直接引用slf4j日志记录器
    private static final Logger LOGGER = LogUtils.getLogger();

    // 创建一个延迟寄存器，用于保存创造模式物品栏标签，此注册表保存到注册表名称为 `minecraft:creative_mode_tab` 的位置

    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, MODID);

    // 创建一个创造模式物品栏标签，注册为“moonstone.tab”
    // 标题使用翻译键“moonstone.tab”，加粗并斜体

    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> EXAMPLE_TAB = CREATIVE_MODE_TABS.register("moonstone.tab", () -> CreativeModeTab.builder()
            // 将物品栏标签的图标设置为神秘之书
            .icon(() -> init.MysteriousBook.get().getDefaultInstance())
            // 添加模组的物品到物品栏标签中
            .displayItems((parameters, output) -> {
                // displayItems runs when the tab's contents are built, after the registries are
                // filled, so get() succeeds here. The accept calls fix the display order, starting
                // with Magic; an item left out is registered but not shown in this tab.
                output.accept(init.Magic.get());
                output.accept(init.DNABook.get());
                output.accept(init.DevilSternum.get());
                output.accept(init.DevilHead.get());
                output.accept(init.DevilHand.get());
                output.accept(init.DevilCrystal.get());
                output.accept(init.BloodWrathEmblem.get());
                output.accept(init.DoomStone.get());
                output.accept(init.Gear.get());
                output.accept(init.DoomApple.get());
                output.accept(init.DoomOrb.get());
                output.accept(init.DoomSeed.get());
                output.accept(init.NightmareEye.get());
                output.accept(init.NightmareOrb.get());
                output.accept(init.Orb.get());
                output.accept(init.NightmareStone.get());
                output.accept(init.NightmareWater.get());
                output.accept(init.NightmareTreasure.get());
                output.accept(init.AbyssGourd.get());
                output.accept(init.MysteriousBook.get());
                output.accept(init.StringCrystal.get());
                output.accept(init.Gazer.get());
                output.accept(init.Cross.get());
                output.accept(init.GodHead.get());
                output.accept(init.Speed.get());
                output.accept(init.OriginSeed.get());
                output.accept(init.GodApple.get());
                output.accept(init.GoldHand.get());
                output.accept(init.GodOrb.get());
                output.accept(init.GodCup.get());
                output.accept(init.GodSternum.get());
                output.accept(init.Treasure.get());
                output.accept(init.SkyRootHolyGrail.get());
                output.accept(init.EmptyCube.get());
                output.accept(init.EctoplasmCube.get());
                output.accept(init.EyeDestiny.get());
                output.accept(init.Bone.get());
                output.accept(init.MoCube.get());
                output.accept(init.MoEyeballBerry.get());
                output.accept(init.MoShell.get());
                output.accept(init.MoEye.get());
                output.accept(init.MoStone.get());
                output.accept(init.MoMucus.get());
                output.accept(init.MoRing.get());
                output.accept(init.MoTongue.get());
                output.accept(init.MoCharmA.get());
                output.accept(init.MoCharmO.get());
                output.accept(init.MoCharmT.get());
                output.accept(init.MoHead.get());
                output.accept(init.EctoplasmFoodA.get());
                output.accept(init.EctoplasmFoodB.get());
                // The three food entries close the list; any new init holder needs its own accept
                // call in this lambda.
                output.accept(init.EctoplasmFoodC.get());

            }).title(Component.translatable("moonstone.tab").withStyle(ChatFormatting.BOLD).withStyle(ChatFormatting.ITALIC))
            .build());


    /**
     * NeoForge injects the mod event bus into this constructor. The registers must be attached
     * here, during mod construction, because their registry events fire on this bus afterwards; a
     * register that is never attached leaves its holders unbound.
     */
    public MoonstoneMod(IEventBus modEventBus) {



                InitParticle.REGISTER .register(modEventBus);//注册粒子
                CREATIVE_MODE_TABS.register(modEventBus);//创模
                // The item register must be attached so that the tab's displayItems and icon
                // callbacks find bound holders.
                init.REGISTER.register(modEventBus);//物品
                initLoot.LOOT_MODIFIERS.register(modEventBus);//战利品
                initEffect.REGISTER.register(modEventBus);//效果
                // The game-wide NeoForge bus is given instances here, so only the non-static
                // @SubscribeEvent methods of these handlers are called.
                NeoForge.EVENT_BUS.register(new EventHandler());//事件总线
                NeoForge.EVENT_BUS.register(new EventHandlerCli());//客户端事件总线
                NeoForge.EVENT_BUS.register(new RecipesHandler());//合成表总线

                // registerFactories is static and is added directly as a listener on the mod bus,
                // since RegisterParticleProvidersEvent is posted there and not on the game bus
                // used above.
                modEventBus.addListener(InitParticle::registerFactories);//注册粒子工厂


    }

}
