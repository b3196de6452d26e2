/*
 * Adds an attack-damage bonus tied to an NBT tag on curio items. An anvil listener writes the tag
 * onto a copy of the left stack when the right input is the powerstone item. A hurt listener
 * scales damage for each tagged curio the attacking player has equipped. The constructor registers
 * both listeners on the Forge event bus, and the tooltip describes the mechanic to players.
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
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;
import top.theillusivec4.curios.api.type.inventory.IDynamicStackHandler;

public class powerstone extends AAA {
    /**
     * Each instance registers its own pair of listeners, so with two instances every anvil and
     * hurt event is handled twice.
     */
    public powerstone() {
        MinecraftForge.EVENT_BUS.addListener(this::onAnvilUpdate);
        MinecraftForge.EVENT_BUS.addListener(this::tick);
    }

    private void tick(LivingHurtEvent event) {
        // Only damage whose source's m_7639_ result is a Player is changed; any other damage
        // passes through untouched.
        if (event.getSource().m_7639_() instanceof Player player){
            CuriosApi.getCuriosHelper().getCuriosHandler(player).ifPresent((p) -> {
                Map<String, ICurioStacksHandler> toClear = p.getCurios();

                for(Map.Entry<String, ICurioStacksHandler> entry : toClear.entrySet()) {
                    ICurioStacksHandler stacksHandler = entry.getValue();

                    // Walks every slot index of every curio slot type, so each equipped stack is
                    // checked once per event.
                    for(int i = 0; i < stacksHandler.getSlots(); ++i) {
                        IDynamicStackHandler stackHandler = stacksHandler.getStacks();
                        ItemStack stack = stackHandler.getStackInSlot(i);
                        String identifier = entry.getKey();

                        NonNullList<Boolean> renderStates = stacksHandler.getRenders();
                        // The render list can be shorter than the slot count, so a missing entry
                        // falls back to false instead of indexing past the end.
                        SlotContext slotContext = new SlotContext(identifier, player, i, false, renderStates.size() > i ? renderStates.get(i) : false);
                        // The UUID is derived from identifier plus index, so slot "ring" index 0
                        // always hashes the bytes of "ring0" and gets the same UUID on every call.
                        UUID uuid = UUID.nameUUIDFromBytes((identifier + i).getBytes());
                        Multimap<Attribute, AttributeModifier> map = HashMultimap.create();
                        map.put(Attributes.f_22284_, new AttributeModifier(uuid, "moonstone_ahealthstone", 0.1, AttributeModifier.Operation.MULTIPLY_TOTAL));
                        // every equipped curio carrying the powerstone tag adds 10% to the damage dealt
                        if (stack.m_41782_() && !stack.m_41619_() && stack.m_41783_().m_128423_("powerstone") != null) {
                            // Besides the tag, the stack's m_41720_ value must also pass
                            // Handler.hasCurio for the player.
                            if (Handler.hasCurio(player, stack.m_41720_())){
                                // Matches compound: two tagged curios turn 10 damage into 10 × 1.1
                                // × 1.1 = 12.1.
                                event.setAmount((float) (event.getAmount() * 1.1));
                            }
                        }
                    }
                }
            });
        }
    }

    private void onAnvilUpdate(AnvilUpdateEvent anvilUpdateEvent){
        ItemStack right = anvilUpdateEvent.getRight();
        ItemStack item = anvilUpdateEvent.getLeft().m_41777_();
        // The the_moonstone tag marks a stack as already upgraded, so a stack that carries it is
        // never matched again here.
        if (item.m_41784_().m_128423_("the_moonstone") == null){
            if (right.m_150930_(InIt.POWERSTONE.get())){
                if (!anvilUpdateEvent.getLeft().m_41619_()){
                    // Both the level cost and the consumed material count are fixed at 10.
                    anvilUpdateEvent.setCost(10);
                    anvilUpdateEvent.setMaterialCost(10);
                    anvilUpdateEvent.setOutput(item);
                    CompoundTag compoundTag = new CompoundTag();
                    // The tags go onto the same copy passed as output, and both names share one
                    // empty CompoundTag.
                    item.m_41700_("powerstone",compoundTag);
                    item.m_41700_("the_moonstone",compoundTag);
                }
            }
        }
    }

    /**
     * Client-only tooltip: after the parent lines it appends five gray lines saying to apply the
     * stone with an anvil, +10% attack damage, where it is found, and one affix per accessory.
     */
    @Override
    @OnlyIn(Dist.CLIENT)
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flags) {
        super.m_7373_(stack, level, tooltip, flags);
        tooltip.add(Component.m_237115_("·使用铁砧将强击石块强化到饰品上").m_130940_(ChatFormatting.GRAY));
        tooltip.add(Component.m_237115_("·拥有强击石词条的饰品:").m_130940_(ChatFormatting.GRAY));
        tooltip.add(Component.m_237115_("  +10%攻击伤害").m_130940_(ChatFormatting.GRAY));
        tooltip.add(Component.m_237115_("·你可以在废弃矿井，地牢，深邃古城发现它").m_130940_(ChatFormatting.GRAY));
        tooltip.add(Component.m_237115_("·单个饰品只能拥有一个词条").m_130940_(ChatFormatting.GRAY));
    }
}
