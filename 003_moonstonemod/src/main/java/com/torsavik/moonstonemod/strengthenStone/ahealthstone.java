/*
 * Adds a 10% bonus on the attribute Attributes.f_22284_ to living entities for each curio slot
 * holding a stack tagged "ahealthstone", and lets an anvil write that tag. The constructor
 * subscribes both handlers to the Forge event bus. onAnvilUpdate puts "ahealthstone" and the
 * shared "the_moonstone" key on the stack that m_41777_ returns for the left input. tick scans
 * every curio slot of each ticking entity and adds or removes a modifier keyed by a UUID derived
 * from the slot. All state lives in item tags and entity attributes, since the class has no
 * fields.
 */
package com.torsavik.moonstonemod.strengthenStone;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import com.torsavik.moonstonemod.generic.AAA;
import com.torsavik.moonstonemod.handler.Handler;
import com.torsavik.moonstonemod.init.InIt;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.event.entity.living.LivingEvent;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;
import top.theillusivec4.curios.api.type.inventory.IDynamicStackHandler;

public class ahealthstone extends AAA {

    //铁砧添加词条
    public ahealthstone() {
        //监听铁砧事件
        MinecraftForge.EVENT_BUS.addListener(this::onAnvilUpdate);
        //监听每刻事件
        MinecraftForge.EVENT_BUS.addListener(this::tick);

    }

    /**
     * Runs on every LivingTickEvent and rebuilds the bonus from the current slot contents, so it
     * follows the stack without any record of what earlier ticks applied.
     */
    private void tick(LivingEvent.LivingTickEvent event) {
        // Entities without a curios handler are skipped, because the loops only run inside
        // ifPresent.
        CuriosApi.getCuriosHelper().getCuriosHandler(event.getEntity()).ifPresent(handler -> {
            Map<String, ICurioStacksHandler> curios = handler.getCurios();
            for (Map.Entry<String, ICurioStacksHandler> entry : curios.entrySet()) {
                // 0.1 with MULTIPLY_TOTAL scales the final value by 1.1, and each slot gets its
                // own UUID, so two tagged slots compound: 10 becomes 10 × 1.1 × 1.1 = 12.1.
                ICurioStacksHandler stacksHandler = entry.getValue();


                for (int i = 0; i < stacksHandler.getSlots(); i++) {
                    IDynamicStackHandler stackHandler = stacksHandler.getStacks();
                    // The && order reads m_41783_() only after m_41782_() passes and the stack is
                    // not m_41619_(). For a tagged stack, Handler.hasCurio on its item decides
                    // between adding and removing the modifier. For any other stack, the modifier
                    // is removed only when one with this slot's UUID and name is present.
                    ItemStack stack = stackHandler.getStackInSlot(i);
                    // identifier + i seeds UUID.nameUUIDFromBytes, which is deterministic: slot
                    // type "ring" at index 1 gives the string "ring1" and the same UUID on every
                    // tick, so a later tick can find and remove what an earlier tick added.
                    String identifier = entry.getKey();
                    // renderStates can be shorter than the slot count, so the size check before
                    // get(i) avoids an out-of-range read and leaves the render flag false.
                    NonNullList<Boolean> renderStates = stacksHandler.getRenders();
//准备内容
                    //参数
                    SlotContext slotContext = new SlotContext
                            (identifier, event.getEntity(), i, false,
                                    renderStates.size() > i && renderStates.get(i));
                    //唯一uuid
                    UUID uuid = UUID.nameUUIDFromBytes((identifier + i).getBytes());
                    //创建一个空的属性修改器
                    Multimap<Attribute, AttributeModifier> map = HashMultimap.create();
                    //向属性修改器添加新的属性
                    map.put(Attributes.f_22284_, new AttributeModifier
                            (uuid, "moonstone_ahealthstone", 0.1, AttributeModifier.Operation.MULTIPLY_TOTAL));
                            //0.1代表10%

                    if (stack.m_41782_() && !stack.m_41619_() && stack.m_41783_().m_128423_("ahealthstone")!=null) {
                        //检查物品是否在curio槽中
                        if (Handler.hasCurio(event.getEntity(), stack.m_41720_())){
                            //在就添加属性
                            event.getEntity().m_21204_().m_22178_(map);
                        }else {
                            //不在就删除属性
                            event.getEntity().m_21204_().m_22161_(map);
                        }
                    } else if (event.getEntity().m_21051_(Attributes.f_22284_).m_22122_().stream().anyMatch(modifier -> modifier.m_22209_().equals(uuid) && modifier.m_22214_().equals("moonstone_ahealthstone"))) {
                        // The slot no longer holds the tagged stack: only this stone's modifier is
                        // removed, since a curio's own modifiers share the slot's UUID.
                        event.getEntity().m_21204_().m_22161_(map);
                    }

                }
            }
        });
    }

    /**
     * When any condition fails nothing is set, and the anvil result stays as other handling leaves
     * it.
     */
    private void onAnvilUpdate(final AnvilUpdateEvent anvilUpdateEvent) {
        ItemStack stack_2 = anvilUpdateEvent.getRight();
        ItemStack stack_3 = anvilUpdateEvent.getLeft().m_41777_();
        CompoundTag nbt0 = stack_3.m_41784_();
//物品尚无词条，右侧为强化石，左侧不为空。
        if (nbt0.m_128423_("the_moonstone") == null && stack_2.m_150930_(InIt.AHEALTHSTONE.get()) && !anvilUpdateEvent.getLeft().m_41619_()) {
            //所需经验等级
            int Lvneeded = 10;
            // Lvneeded feeds both calls, so the player pays 10 levels and 10 right-hand items are
            // taken.
            anvilUpdateEvent.setCost(Lvneeded);
            //消耗的材料数量
            anvilUpdateEvent.setMaterialCost(Lvneeded);
            //作够条件就能设置输出物品
            anvilUpdateEvent.setOutput(stack_3);
            // setOutput already holds stack_3, so tags written afterwards still show on the
            // offered output. Both keys share one empty compound, because tick only tests that the
            // key exists.
            CompoundTag tag = new CompoundTag();
            stack_3.m_41700_("ahealthstone", tag);
            // All four stone handlers reject a left stack that already has "the_moonstone", which
            // limits each stack to one affix.
            stack_3.m_41700_("the_moonstone", tag);
        }
    }


    @Override
    @OnlyIn(Dist.CLIENT)

    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> list, TooltipFlag pIsAdvanced) {
        // super runs first, so the parent's lines come before these gray lines, and the method
        // exists only on the client side.
        super.m_7373_(pStack, pLevel, list, pIsAdvanced);
        list.add(Component.m_237115_("·使用铁砧将地壳岩块强化到饰品上").m_130940_(ChatFormatting.GRAY));
        list.add(Component.m_237115_("·拥有地壳岩词条的饰品:").m_130940_(ChatFormatting.GRAY));
        list.add(Component.m_237115_("  +10%护甲值").m_130940_(ChatFormatting.GRAY));
        list.add(Component.m_237115_("·你可以在废弃矿井，地牢，深邃古城发现它").m_130940_(ChatFormatting.GRAY));
        list.add(Component.m_237115_("·单个饰品只能拥有一个词条").m_130940_(ChatFormatting.GRAY));
    }
}
