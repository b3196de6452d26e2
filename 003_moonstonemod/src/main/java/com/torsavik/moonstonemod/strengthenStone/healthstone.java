/*
 * Adds a 10% bonus on the attribute Attributes.f_22276_ to living entities for each curio slot
 * holding a stack tagged "healthstone", and lets an anvil write that tag. The constructor
 * subscribes both handlers to the Forge event bus. onAnvilUpdate puts "healthstone" and the shared
 * "the_moonstone" key on the stack that m_41777_ returns for the left input. tick scans every
 * curio slot of each ticking entity and adds or removes a modifier named "moonstone_healthstone"
 * under a UUID derived from the slot. No fields are kept.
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

public class healthstone extends AAA {

    //铁砧添加词条
    public healthstone() {
        //监听铁砧事件
        MinecraftForge.EVENT_BUS.addListener(this::onAnvilUpdate);
        //监听每刻事件
        MinecraftForge.EVENT_BUS.addListener(this::tick);

    }

    /**
     * Recomputed on every LivingTickEvent from the slots' current contents, so the bonus tracks
     * the stack with nothing stored between ticks.
     */
    private void tick(LivingEvent.LivingTickEvent event) {
        // Entities with no curios handler never enter the loops, since they run only inside
        // ifPresent.
        CuriosApi.getCuriosHelper().getCuriosHandler(event.getEntity()).ifPresent(handler -> {
            Map<String, ICurioStacksHandler> curios = handler.getCurios();
            for (Map.Entry<String, ICurioStacksHandler> entry : curios.entrySet()) {
                ICurioStacksHandler stacksHandler = entry.getValue();


                for (int i = 0; i < stacksHandler.getSlots(); i++) {
                    IDynamicStackHandler stackHandler = stacksHandler.getStacks();
                    // For a tagged stack, Handler.hasCurio on its item picks between adding and
                    // removing the modifier. Otherwise, removal happens only when a modifier with
                    // this slot's UUID and name is present.
                    ItemStack stack = stackHandler.getStackInSlot(i);
                    String identifier = entry.getKey();
                    NonNullList<Boolean> renderStates = stacksHandler.getRenders();

                    // The size check keeps get(i) in range when renderStates is shorter than the
                    // slot count, and the flag then defaults to false.
                    SlotContext slotContext = new SlotContext
                            (identifier, event.getEntity(), i, false,
                                    renderStates.size() > i && renderStates.get(i));
                    // The key is the slot type plus index, so "necklace" at index 0 gives
                    // "necklace0" and the same UUID on every tick, letting a later tick remove
                    // what an earlier tick added. ahealthstone derives the same UUID for that
                    // slot, but its modifier goes on a different attribute.
                    UUID uuid = UUID.nameUUIDFromBytes((identifier + i).getBytes());
                    Multimap<Attribute, AttributeModifier> map = HashMultimap.create();
                    // MULTIPLY_TOTAL with 0.1 scales the final value by 1.1: 20 becomes 22 with
                    // one tagged slot, and 20 × 1.1 × 1.1 = 24.2 with two, since each slot has its
                    // own UUID.
                    map.put(Attributes.f_22276_, new AttributeModifier
                            (uuid, "moonstone_healthstone", 0.1, AttributeModifier.Operation.MULTIPLY_TOTAL));
                    // The tag is checked only after the existence test, so a stack with no tag
                    // takes the last branch.
                    if (stack.m_41782_() && !stack.m_41619_() && stack.m_41783_().m_128423_("healthstone") != null) {
                        //检查物品是否在curio槽中
                        if (Handler.hasCurio(event.getEntity(), stack.m_41720_())) {
                            //在就添加属性
                            event.getEntity().m_21204_().m_22178_(map);
                        } else {
                            //不在就删除属性
                            event.getEntity().m_21204_().m_22161_(map);
                        }
                    } else if (event.getEntity().m_21051_(Attributes.f_22276_).m_22122_().stream().anyMatch(modifier -> modifier.m_22209_().equals(uuid) && modifier.m_22214_().equals("moonstone_healthstone"))) {
                        // The slot no longer holds the tagged stack: only this stone's modifier is
                        // removed, since a curio's own modifiers share the slot's UUID.
                        event.getEntity().m_21204_().m_22161_(map);
                    }

                }
            }
        });
    }

    /**
     * If a condition fails nothing is set, and the anvil result stays as other handling leaves it.
     */
    private void onAnvilUpdate(final AnvilUpdateEvent anvilUpdateEvent) {
        ItemStack stack_2 = anvilUpdateEvent.getRight();
        ItemStack stack_3 = anvilUpdateEvent.getLeft().m_41777_();
        CompoundTag nbt0 = stack_3.m_41784_();
//物品尚无词条，右侧为强化石，左侧不为空。
        if (nbt0.m_128423_("the_moonstone") == null && stack_2.m_150930_(InIt.HEALTHSTONE.get()) && !anvilUpdateEvent.getLeft().m_41619_()) {
            //所需经验等级
            int Lvneeded = 10;
            // The same Lvneeded is used for both costs: 10 levels and 10 right-hand items.
            anvilUpdateEvent.setCost(Lvneeded);
            //消耗的材料数量
            anvilUpdateEvent.setMaterialCost(Lvneeded);
            //作够条件就能设置输出物品
            anvilUpdateEvent.setOutput(stack_3);
            // setOutput already holds stack_3, so these tags still reach the output. One empty
            // compound serves both keys, because only their presence is tested.
            CompoundTag tag = new CompoundTag();
            stack_3.m_41700_("healthstone", tag);
            // A left stack that already has "the_moonstone" is rejected by every stone handler, so
            // each stack keeps a single affix.
            stack_3.m_41700_("the_moonstone", tag);
        }
    }


    @Override
    @OnlyIn(Dist.CLIENT)

    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> list, TooltipFlag pIsAdvanced) {
        // The parent's lines are added first, followed by these gray lines, and only on the
        // client.
        super.m_7373_(pStack, pLevel, list, pIsAdvanced);
        list.add(Component.m_237115_("·使用铁砧将生命石块块强化到饰品上").m_130940_(ChatFormatting.GRAY));
        list.add(Component.m_237115_("·拥有生命石词条的饰品:").m_130940_(ChatFormatting.GRAY));
        list.add(Component.m_237115_("  +10%生命值").m_130940_(ChatFormatting.GRAY));
        list.add(Component.m_237115_("·你可以在废弃矿井，地牢，深邃古城发现它").m_130940_(ChatFormatting.GRAY));
        list.add(Component.m_237115_("·单个饰品只能拥有一个词条").m_130940_(ChatFormatting.GRAY));
    }
}
