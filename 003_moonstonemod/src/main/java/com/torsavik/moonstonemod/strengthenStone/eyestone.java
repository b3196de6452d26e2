/*
 * Keeps the effect MobEffects.f_19611_ on living entities while any of their curio slots holds a
 * stack tagged "eyestone", and lets an anvil write that tag. The constructor subscribes both
 * handlers to the Forge event bus. onAnvilUpdate marks the stack that m_41777_ returns for the
 * left input with "eyestone" and the shared "the_moonstone" key. tick scans every curio slot of
 * each ticking entity and applies a fresh effect for each tagged stack. Nothing removes the
 * effect; it simply stops being renewed.
 */
package com.torsavik.moonstonemod.strengthenStone;

import com.torsavik.moonstonemod.generic.AAA;
import com.torsavik.moonstonemod.init.InIt;

import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.event.entity.living.LivingEvent;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;
import top.theillusivec4.curios.api.type.inventory.IDynamicStackHandler;

public class eyestone extends AAA {


    //铁砧添加词条
    public eyestone() {
        //监听铁砧事件
        MinecraftForge.EVENT_BUS.addListener(this::onAnvilUpdate);
        //监听每刻事件
        MinecraftForge.EVENT_BUS.addListener(this::tick);

    }

    /**
     * No record of earlier grants is kept: the effect is applied once per tagged slot per tick, so
     * two tagged curios apply it twice in the same tick.
     */
    private void tick(LivingEvent.LivingTickEvent event) {

        CuriosApi.getCuriosHelper().getCuriosHandler(event.getEntity()).ifPresent(handler -> {
            Map<String, ICurioStacksHandler> curios = handler.getCurios();
            for (Map.Entry<String, ICurioStacksHandler> entry : curios.entrySet()) {
                ICurioStacksHandler stacksHandler = entry.getValue();


                // Unlike the attribute stones, no Handler.hasCurio check follows, so a tagged
                // stack in any curio slot is enough.
                for (int i = 0; i < stacksHandler.getSlots(); i++) {
                    IDynamicStackHandler stackHandler = stacksHandler.getStacks();
                    ItemStack stack = stackHandler.getStackInSlot(i);

                    // m_41783_() is read only after m_41782_() passes and the stack is not
                    // m_41619_(). 600 ticks is 30 seconds at 20 ticks per second, and amplifier 2
                    // shows as level III. Renewing every tick keeps it from running out while
                    // worn, and after the stack leaves its slot the last instance lasts up to 30
                    // seconds.
                    if (stack.m_41782_() && !stack.m_41619_() && stack.m_41783_().m_128423_("eyestone")!=null
                    ) {
                        //添加夜视效果
                        event.getEntity().m_7292_(new MobEffectInstance(MobEffects.f_19611_, 600,2));
                    }

                }
            }
        });


    }

    private void onAnvilUpdate(final AnvilUpdateEvent anvilUpdateEvent) {
        ItemStack stack_2 = anvilUpdateEvent.getRight();
        ItemStack stack_3 = anvilUpdateEvent.getLeft().m_41777_();
        CompoundTag nbt0 = stack_3.m_41784_();
//物品尚无词条，右侧为强化石，左侧不为空。
        if (nbt0.m_128423_("the_moonstone") == null && stack_2.m_150930_(InIt.EYESTONE.get()) && !anvilUpdateEvent.getLeft().m_41619_()) {
            //所需经验等级
            int Lvneeded = 10;
            // Lvneeded feeds both the level cost and the material cost: 10 levels and 10
            // right-hand items.
            anvilUpdateEvent.setCost(Lvneeded);
            //消耗的材料数量
            anvilUpdateEvent.setMaterialCost(Lvneeded);
            //作够条件就能设置输出物品
            anvilUpdateEvent.setOutput(stack_3);
            // The tags are written after setOutput, on the same object it received, so the output
            // carries them. Only the presence of each key matters to tick.
            CompoundTag tag = new CompoundTag();
            stack_3.m_41700_("eyestone", tag);
            stack_3.m_41700_("the_moonstone", tag);
        }
    }


    @Override
    @OnlyIn(Dist.CLIENT)

    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> list, TooltipFlag pIsAdvanced) {
        // The parent's lines come first, then these gray lines, on the client only.
        super.m_7373_(pStack, pLevel, list, pIsAdvanced);
        list.add(Component.m_237115_("·使用铁砧将猫眼石板强化到饰品上").m_130940_(ChatFormatting.GRAY));
        list.add(Component.m_237115_("·拥有夜猫石词条的饰品佩戴后将获得夜视效果").m_130940_(ChatFormatting.GRAY));
        list.add(Component.m_237115_("·你可以在废弃矿井，地牢，深邃古城发现它").m_130940_(ChatFormatting.GRAY));
        list.add(Component.m_237115_("·单个饰品只能拥有一个词条").m_130940_(ChatFormatting.GRAY));
    }
}
