/*
 * Calls m_5634_(0.005f) on a living entity each tick for every curio slot holding a stack tagged
 * "naturalgrass", and lets an anvil write that tag. The constructor subscribes both handlers to
 * the Forge event bus. onAnvilUpdate marks the stack that m_41777_ returns for the left input with
 * "naturalgrass" and the shared "the_moonstone" key. tick scans every curio slot of each ticking
 * entity for that key, and nothing needs undoing when the stack is removed.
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

public class naturalgrassstone extends AAA {


    //铁砧添加词条
    public naturalgrassstone() {
        //监听铁砧事件
        MinecraftForge.EVENT_BUS.addListener(this::onAnvilUpdate);
        //监听每刻事件
        MinecraftForge.EVENT_BUS.addListener(this::tick);

    }

    /**
     * No state is kept. The amount scales with the number of tagged slots, so two tagged curios
     * give 0.01 per tick.
     */
    private void tick(LivingEvent.LivingTickEvent event) {

        CuriosApi.getCuriosHelper().getCuriosHandler(event.getEntity()).ifPresent(handler -> {
            Map<String, ICurioStacksHandler> curios = handler.getCurios();
            for (Map.Entry<String, ICurioStacksHandler> entry : curios.entrySet()) {
                ICurioStacksHandler stacksHandler = entry.getValue();


                for (int i = 0; i < stacksHandler.getSlots(); i++) {
                    IDynamicStackHandler stackHandler = stacksHandler.getStacks();
                    ItemStack stack = stackHandler.getStackInSlot(i);
                    // 0.005 per tick over 200 ticks (10 seconds at 20 ticks per second) adds up to
                    // 1.0, which matches the tooltip. There is no Handler.hasCurio check, so any
                    // tagged stack in a curio slot counts.
                    if (stack.m_41782_() && !stack.m_41619_() && stack.m_41783_().m_128423_("naturalgrass")!=null){
                        //每刻恢复0.005HP,10秒恢复一滴血
                        event.getEntity().m_5634_(0.005f);

                    }
                }
            }
        });


    }

    /**
     * Nothing is set when a condition fails, so the anvil result stays as other handling leaves
     * it.
     */
    private void onAnvilUpdate(final AnvilUpdateEvent event) {
        ItemStack right = event.getRight();
        ItemStack stack_3 = event.getLeft().m_41777_();
        CompoundTag nbt0 = stack_3.m_41784_();
//物品尚无词条，右侧为强化石，左侧不为空。
        if (nbt0.m_128423_("the_moonstone") == null && right.m_150930_(InIt.NATURALGRASSSTONE.get()) && !event.getLeft().m_41619_()) {
            //所需经验等级
            int Lvneeded = 10;
            // Lvneeded sets both costs: 10 levels and 10 right-hand items.
            event.setCost(Lvneeded);
            //消耗的材料数量
            event.setMaterialCost(Lvneeded);
            //作够条件就能设置输出物品
            event.setOutput(stack_3);
            // The tags go onto the object already passed to setOutput, so the output carries them.
            // The compound is empty because only each key's presence is tested.
            CompoundTag tag = new CompoundTag();
            stack_3.m_41700_("naturalgrass", tag);
            stack_3.m_41700_("the_moonstone", tag);
        }
    }


    @Override
    @OnlyIn(Dist.CLIENT)

    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> list, TooltipFlag pIsAdvanced) {
        // The parent's lines come first, then these gray lines, on the client only.
        super.m_7373_(pStack, pLevel, list, pIsAdvanced);
        list.add(Component.m_237115_("·使用铁砧将自然草结强化到饰品上").m_130940_(ChatFormatting.GRAY));
        list.add(Component.m_237115_("·拥有自然草词条的饰品：").m_130940_(ChatFormatting.GRAY));
        list.add(Component.m_237115_("·佩戴后将每隔10秒恢复一点生命值").m_130940_(ChatFormatting.GRAY));
        list.add(Component.m_237115_("·你可以在废弃矿井，地牢，深邃古城发现它").m_130940_(ChatFormatting.GRAY));
        list.add(Component.m_237115_("·单个饰品只能拥有一个词条").m_130940_(ChatFormatting.GRAY));
    }
}
