/*
 * Defines a curio item that changes a wearing player's damage according to how far they stand from
 * the victim, and that builds up a per-stack point count from hits made at long range. The
 * constructor hooks two Forge listeners. One counts, per player, finished uses of a fixed item in
 * pendingUses. The other scans the attacking player's curio slots and, for each stack of this
 * item, adds to the "the_fungus" tag value on far hits and then picks a damage rule from that
 * value. The last adjusted amount is kept in the_out, which the tooltip shows beside tier text
 * built from the same tag value.
 */
package com.torsavik.moonstonemod.theVirus.Fungus;

import com.torsavik.moonstonemod.generic.CurioItemCapability;
import com.torsavik.moonstonemod.DDD;
import com.torsavik.moonstonemod.Handler;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

import org.jetbrains.annotations.NotNull;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;
import top.theillusivec4.curios.api.type.inventory.IDynamicStackHandler;

public class fungus extends DDD {
    /** Uses not yet counted by a worn virus, per player, so a virus only takes its own wearer's uses. */
    public static final Map<Player, Integer> pendingUses = Collections.synchronizedMap(new WeakHashMap<>());

    /**
     * Static, so one value is shared by every instance and shown in every tooltip.
     */
    public static int size=0;

    /**
     * Damage amount left after the last hit handled by onLivingHurt on this object. Being an
     * instance field, it is shared by every stack of this item rather than kept per stack, and the
     * tooltip prints it.
     */
    public double the_out;


    /**
     * Each constructed instance registers its own two listeners on the Forge event bus, bound to
     * that instance. That binding is why the curio check in onLivingHurt compares stacks against
     * this exact object.
     */
    public fungus() {
        MinecraftForge.EVENT_BUS.addListener(this::onLivingHurt);
        MinecraftForge.EVENT_BUS.addListener(this::onItemUseFinish);
    }


    /**
     * Runs whenever any living entity finishes using an item; non-players and other items are
     * ignored.
     */
    private void onItemUseFinish(LivingEntityUseItemEvent.Finish event) {
        LivingEntity livingEntity = event.getEntity();
        if (livingEntity instanceof Player player && event.getItem().m_150930_(Items.f_42400_)) {
            // merge inserts 1 for a player with no entry and adds 1 otherwise, so three finished
            // uses give 3. The weak keys let an entry go once the Player object is no longer
            // referenced elsewhere.
            pendingUses.merge(player, 1, Integer::sum);
        }
    }


    /**
     * Fires for every hurt event but acts only when the damage source's m_7639_ entity is a
     * player; the victim can be any living entity.
     */
    private void onLivingHurt(LivingHurtEvent event) {
        if (event.getSource().m_7639_() instanceof Player player) {
            // A player with no curios handler is skipped silently, because the body runs only
            // inside ifPresent.
            CuriosApi.getCuriosHelper().getCuriosHandler(player).ifPresent(curiosHandler -> {
                Map<String, ICurioStacksHandler> curios = curiosHandler.getCurios();
                for (Map.Entry<String, ICurioStacksHandler> stringICurioStacksHandlerEntry : curios.entrySet()) {
                    ICurioStacksHandler stacksHandler = stringICurioStacksHandlerEntry.getValue();
                    IDynamicStackHandler stackHandler = stacksHandler.getStacks();
                    // Every slot of every curio type is scanned, so the adjustments below run once
                    // for each matching stack found.
                    for (int i = 0; i < stacksHandler.getSlots(); i++) {
                        ItemStack stack = stackHandler.getStackInSlot(i);
                        // The stack must not be flagged by m_41619_ and must pass m_150930_
                        // against this instance. The point tag is read and written on this stack,
                        // so separate stacks keep separate counters.
                        if (!stack.m_41619_() && stack.m_150930_(this)) {




                            // The victim is the hurt entity, while the player is the attacker
                            // found above.
                            LivingEntity living = event.getEntity();
                            double livingX = living.m_20185_();
                            double livingY = living.m_20186_();
                            double livingZ = living.m_20189_();

                            double playerX = player.m_20185_();
                            double playerY = player.m_20186_();
                            double playerZ = player.m_20189_();

                            // Absolute per-axis differences between attacker and victim. Summed,
                            // they give a grid distance rather than a straight line: offsets of 3
                            // and 4 give 7, not 5.
                            double true_x=playerX-livingX;if (true_x<0){true_x=-true_x;}
                            double true_y=playerY-livingY;if (true_y<0){true_y=-true_y;}
                            double true_z=playerZ-livingZ;if (true_z<0){true_z=-true_z;}

                            // 曼哈顿距离除以4.5
                            double out=(true_x+true_y+true_z)/4.5;



                                // A far hit is out > 5, that is a summed distance above 22.5. Each
                                // far hit adds out to the stack's points; a hit from 30 blocks
                                // away adds 30/4.5 ≈ 6.67. Points grow before the tier is read
                                // below, so the hit that crosses a threshold already uses the new
                                // tier.
                                if (out>5){
                                    stack.m_41784_().m_128347_("the_fungus",stack.m_41784_().m_128459_("the_fungus")+out);

                                }



                            {
                            // The tier blocks are separate ifs, and each re-reads the points. At
                            // exactly 1000 or 1500, two neighbouring ranges both match, and their
                            // adjustments apply one after the other.
                            if(stack.m_41784_().m_128459_("the_fungus")<500){
                                if(out>0.5){
                                // Below 500 points, any hit over a summed distance of 2.25 loses
                                // out; 10 damage at out 2 becomes 8. Nothing clamps the result, so
                                // a weak hit from far enough can fall below zero.
                                event.setAmount(event.getAmount() - (float) out);
                                }
                                if(out>5){
                                    // Far hits at this tier are zeroed after the subtraction; 10
                                    // at out 6.67 ends at 0.
                                    event.setAmount(event.getAmount() * 0);
                                }

                            }
                                if(stack.m_41784_().m_128459_("the_fungus")>=500&&stack.m_41784_().m_128459_("the_fungus")<=1000){
                                    if(out>0.5){
                                        // Between 500 and 1000 points, only half of out is
                                        // subtracted, then far hits are scaled by 1.5. For 10
                                        // damage at out 6.67: 10 − 3.33 = 6.67, then 6.67 × 1.5 =
                                        // 10.0.
                                        event.setAmount(event.getAmount() - (float) out/2);
                                    }
                                    if(out>5){
                                        event.setAmount(event.getAmount() * 1.5F);
                                    }

                                }
                            if(stack.m_41784_().m_128459_("the_fungus")>=1000&&stack.m_41784_().m_128459_("the_fungus")<=1500){
                                if(out>0.5){
                                    // Between 1000 and 1500 points, a quarter of out is subtracted
                                    // and far hits double. For 10 damage at out 6.67: 10 − 1.67 =
                                    // 8.33, then 8.33 × 2 = 16.67.
                                    event.setAmount(event.getAmount() - (float) out/4);
                                }
                                if(out>5){
                                    event.setAmount(event.getAmount() * 2);
                                }

                            }
                                // From 1500 points up there is no subtraction, and only far hits
                                // change, tripling: 10 becomes 30. At exactly 1500 the previous
                                // block has already run, so that hit goes 10 → 8.33 → 16.67 → 50.
                                if(stack.m_41784_().m_128459_("the_fungus")>=1500&&out>5){

                                    event.setAmount(event.getAmount() * 3);


                            }

                            }












                            //伤害获取(the_out)
                            the_out=event.getAmount();

                        }
                    }
                }
            });
        }
    }

    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, CompoundTag nbt) {
        // Gives each stack a Curios capability built around an anonymous ICurio that captures the
        // stack it was created for.
        return CurioItemCapability.createProvider(
                new ICurio() {
                    @Override
                    public ItemStack getStack() {
                        return stack;
                    }

                    @NotNull
                    @Override
                    public DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit) {//ALWAYS_KEEP
                        // ALWAYS_KEEP keeps the curio with the wearer on death instead of dropping
                        // it, so its point tag survives too.
                        return ICurio.DropRule.ALWAYS_KEEP;
                    }

                    @Override
                    public boolean canEquip(SlotContext slotContext) {
                        // A player may equip it only while Handler.hasCurio reports false for this
                        // stack's m_41720_ item; entities that are not players are never refused.
                        if (slotContext.entity() instanceof Player player) {
                            return !Handler.hasCurio(player, stack.m_41720_());
                        } else {
                            return true;
                        }
                    }

                });
    }
    // 在物品栏
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flags) {
        // 先调用父类方法
        super.m_7373_(stack, level, tooltip, flags);

        // Both values come from fields, not from the stack. the_out is the last amount computed on
        // this item object and size is static, so every stack shows the same numbers.
        tooltip.add(Component.m_237115_("Dmg:" + the_out).m_130940_(ChatFormatting.RED));
        tooltip.add(Component.m_237115_("吃了多少蘑菇堡:" + size).m_130940_(ChatFormatting.RED));

        // Tier detail appears only while Screen.m_96638_() holds; otherwise the else branch adds a
        // short prompt.
        if (Screen.m_96638_()){

            // The four tier blocks are independent ifs with inclusive bounds. This block and the
            // last read the points through m_128451_, while the middle two use m_128459_ like the
            // damage code, so at exactly 1000 both middle blocks render.
            if (stack.m_41784_().m_128451_("the_fungus") <= 500) {
                tooltip.add(Component.m_237115_(""));
                tooltip.add(Component.m_237115_("·如果没有特殊的能力，真菌孢子很难造成有效的远距离伤害").m_130940_(ChatFormatting.DARK_RED));
                tooltip.add(Component.m_237115_(""));
                tooltip.add(Component.m_237115_("-·可兼容大部分病毒可接受的DNA片段").m_130940_(ChatFormatting.RED));
                tooltip.add(Component.m_237115_("-·不接受的DNA片段:").m_130940_(ChatFormatting.RED));

                // The nested Screen.m_96639_() check swaps a three-line list for a one-line
                // prompt; the same switch repeats in every tier block.
                if (Screen.m_96639_()) {
                    tooltip.add(Component.m_237115_("··[神创论]·").m_130940_(ChatFormatting.RED));
                    tooltip.add(Component.m_237115_("··[达尔文主义]·").m_130940_(ChatFormatting.RED));
                    tooltip.add(Component.m_237115_("··[模拟遗传基因]·").m_130940_(ChatFormatting.RED));
                    tooltip.add(Component.m_237115_(""));
                } else {
                    tooltip.add(Component.m_237115_("-:[-ALT-]:-").m_130940_(ChatFormatting.DARK_RED));
                    tooltip.add(Component.m_237115_(""));
                }
                tooltip.add(Component.m_237115_("-·不可植入基因片段").m_130940_(ChatFormatting.RED));
                tooltip.add(Component.m_237115_(""));
                tooltip.add(Component.m_237115_("-·带上它，在超过25格外的距离攻击生物可获得点数").m_130940_(ChatFormatting.RED));
                tooltip.add(Component.m_237115_("-·每500点点数增加一级").m_130940_(ChatFormatting.RED));
                tooltip.add(Component.m_237115_(""));
                tooltip.add(Component.m_237115_("-·目前已获得："+stack.m_41784_().m_128451_("the_fungus")).m_130940_(ChatFormatting.RED));
                tooltip.add(Component.m_237115_("-·目前的属性：").m_130940_(ChatFormatting.RED));
                // Three attribute slots are listed. At this tier all are placeholders, and each
                // higher tier fills one more and strikes through the rules below it.
                tooltip.add(Component.m_237115_("-·[·空·]").m_130940_(ChatFormatting.DARK_RED));
                tooltip.add(Component.m_237115_("-·[·空·]").m_130940_(ChatFormatting.DARK_RED));
                tooltip.add(Component.m_237115_("-·[·空·]").m_130940_(ChatFormatting.DARK_RED));


            }
            if (stack.m_41784_().m_128459_("the_fungus") >= 500&&stack.m_41784_().m_128459_("the_fungus") <= 1000) {
                tooltip.add(Component.m_237115_(""));
                tooltip.add(Component.m_237115_("·如果没有特殊的能力，真菌孢子很难造成有效的远距离伤害").m_130940_(ChatFormatting.DARK_RED));
                tooltip.add(Component.m_237115_(""));
                tooltip.add(Component.m_237115_("-·可兼容大部分病毒可接受的DNA片段").m_130940_(ChatFormatting.RED));
                tooltip.add(Component.m_237115_("-·不接受的DNA片段:").m_130940_(ChatFormatting.RED));

                if (Screen.m_96639_()) {
                    tooltip.add(Component.m_237115_("·神创论").m_130940_(ChatFormatting.RED));
                    tooltip.add(Component.m_237115_("·达尔文主义").m_130940_(ChatFormatting.RED));
                    tooltip.add(Component.m_237115_("·模拟遗传基因").m_130940_(ChatFormatting.RED));

                } else {
                    tooltip.add(Component.m_237115_("-:[-ALT-]:-").m_130940_(ChatFormatting.DARK_RED));
                }
                tooltip.add(Component.m_237115_("-·不可植入基因片段").m_130940_(ChatFormatting.RED));
                tooltip.add(Component.m_237115_(""));
                tooltip.add(Component.m_237115_("-·带上它，在超过25格外的距离攻击生物可获得点数").m_130940_(ChatFormatting.RED));
                tooltip.add(Component.m_237115_("-·每500点点数增加一级").m_130940_(ChatFormatting.RED));
                tooltip.add(Component.m_237115_(""));
                tooltip.add(Component.m_237115_("-·目前已获得："+stack.m_41784_().m_128451_("the_fungus")).m_130940_(ChatFormatting.RED));
                tooltip.add(Component.m_237115_("-·目前的属性：").m_130940_(ChatFormatting.RED));
                // The stated rule matches the 500–1000 damage branch: far hits scaled by 1.5, with
                // half of out subtracted.
                tooltip.add(Component.m_237115_("-·[·超过25格，造成的伤害X1.5，并且真菌的伤害削弱减少50%·]").m_130940_(ChatFormatting.DARK_RED));
                tooltip.add(Component.m_237115_("-·[·空·]").m_130940_(ChatFormatting.DARK_RED));
                tooltip.add(Component.m_237115_("-·[·空·]").m_130940_(ChatFormatting.DARK_RED));


            }
            if (stack.m_41784_().m_128459_("the_fungus") >= 1000&&stack.m_41784_().m_128459_("the_fungus") <= 1500) {
                tooltip.add(Component.m_237115_(""));
                tooltip.add(Component.m_237115_("·如果没有特殊的能力，真菌孢子很难造成有效的远距离伤害").m_130940_(ChatFormatting.DARK_RED));

                tooltip.add(Component.m_237115_(""));
                tooltip.add(Component.m_237115_("-·可兼容大部分病毒可接受的DNA片段").m_130940_(ChatFormatting.RED));
                tooltip.add(Component.m_237115_("-·不接受的DNA片段:").m_130940_(ChatFormatting.RED));

                if (Screen.m_96639_()) {
                    tooltip.add(Component.m_237115_("·神创论").m_130940_(ChatFormatting.RED));
                    tooltip.add(Component.m_237115_("·达尔文主义").m_130940_(ChatFormatting.RED));
                    tooltip.add(Component.m_237115_("·模拟遗传基因").m_130940_(ChatFormatting.RED));

                } else {
                    tooltip.add(Component.m_237115_("-:[-ALT-]:-").m_130940_(ChatFormatting.DARK_RED));
                }
                tooltip.add(Component.m_237115_("-·不可植入基因片段").m_130940_(ChatFormatting.RED));
                tooltip.add(Component.m_237115_(""));
                tooltip.add(Component.m_237115_("-·带上它，在超过25格外的距离攻击生物可获得点数").m_130940_(ChatFormatting.RED));
                tooltip.add(Component.m_237115_("-·每500点点数增加一级").m_130940_(ChatFormatting.RED));
                tooltip.add(Component.m_237115_(""));
                tooltip.add(Component.m_237115_("-·目前已获得："+stack.m_41784_().m_128451_("the_fungus")).m_130940_(ChatFormatting.RED));
                tooltip.add(Component.m_237115_("-·目前的属性：").m_130940_(ChatFormatting.RED));
                // STRIKETHROUGH marks the previous tier's rule as superseded, while the next line
                // states the one now applied.
                tooltip.add(Component.m_237115_("-·[·超过25格，造成的伤害X1.5，并且真菌的伤害削弱减少50%·]").m_130940_(ChatFormatting.DARK_RED).m_130940_(ChatFormatting.STRIKETHROUGH));
                tooltip.add(Component.m_237115_("-·[·超过25格，造成的伤害X2，并且真菌的伤害削弱减少75%·]").m_130940_(ChatFormatting.DARK_RED));
                tooltip.add(Component.m_237115_("-·[·空·]").m_130940_(ChatFormatting.DARK_RED));


            }
            if (stack.m_41784_().m_128451_("the_fungus") >= 1500) {

                tooltip.add(Component.m_237115_(""));
                tooltip.add(Component.m_237115_("·如果没有特殊的能力，真菌孢子很难造成有效的远距离伤害").m_130940_(ChatFormatting.DARK_RED));
                tooltip.add(Component.m_237115_(""));
                tooltip.add(Component.m_237115_("-·可兼容大部分病毒可接受的DNA片段").m_130940_(ChatFormatting.RED));
                tooltip.add(Component.m_237115_("-·不接受的DNA片段:").m_130940_(ChatFormatting.RED));

                if (Screen.m_96639_()) {
                    tooltip.add(Component.m_237115_("·神创论").m_130940_(ChatFormatting.RED));
                    tooltip.add(Component.m_237115_("·达尔文主义").m_130940_(ChatFormatting.RED));
                    tooltip.add(Component.m_237115_("·模拟遗传基因").m_130940_(ChatFormatting.RED));

                } else {
                    tooltip.add(Component.m_237115_("-:[-ALT-]:-").m_130940_(ChatFormatting.DARK_RED));
                }
                tooltip.add(Component.m_237115_("-·不可植入基因片段").m_130940_(ChatFormatting.RED));
                tooltip.add(Component.m_237115_(""));
                tooltip.add(Component.m_237115_("-·带上它，在超过25格外的距离攻击生物可获得点数").m_130940_(ChatFormatting.RED));
                tooltip.add(Component.m_237115_("-·每500点点数增加一级").m_130940_(ChatFormatting.RED));
                tooltip.add(Component.m_237115_(""));
                tooltip.add(Component.m_237115_("-·目前已获得："+stack.m_41784_().m_128451_("the_fungus")).m_130940_(ChatFormatting.RED));
                tooltip.add(Component.m_237115_("-·目前的属性：").m_130940_(ChatFormatting.RED));
                tooltip.add(Component.m_237115_("-·[·超过25格，造成的伤害X1.5，并且真菌的伤害削弱减少50%·]").m_130940_(ChatFormatting.DARK_RED).m_130940_(ChatFormatting.STRIKETHROUGH));
                tooltip.add(Component.m_237115_("-·[·超过25格，造成的伤害X2，并且真菌的伤害削弱减少75%·]").m_130940_(ChatFormatting.DARK_RED).m_130940_(ChatFormatting.STRIKETHROUGH));
                // The top tier's stated rule matches the damage code from 1500 up: far hits
                // tripled with no subtraction.
                tooltip.add(Component.m_237115_("-·[·超过25格，造成的伤害X3，并且真菌的伤害削弱减少100%·]").m_130940_(ChatFormatting.DARK_RED));


            }
        }else {
            tooltip.add(Component.m_237115_(""));
            // Shown when the detail branch is skipped, so a collapsed tooltip still carries the
            // header lines, the prompt and the closing section.
            tooltip.add(Component.m_237115_("·按下[SHIFT]查看").m_130940_(ChatFormatting.DARK_RED));
            tooltip.add(Component.m_237115_(""));
        }









        // This closing section is added on every call, whether or not the detail branch ran.
        tooltip.add(Component.m_237115_(""));
        tooltip.add(Component.m_237115_("--·真菌属性：").m_130940_(ChatFormatting.RED).m_130940_(ChatFormatting.BOLD));
            tooltip.add(Component.m_237115_("-:[真菌爆发]").m_130940_(ChatFormatting.RED).m_130940_(ChatFormatting.BOLD));
            tooltip.add(Component.m_237115_("-:[最高三级]").m_130940_(ChatFormatting.RED).m_130940_(ChatFormatting.BOLD));
            tooltip.add(Component.m_237115_("-:[爆发的真菌可以有效的造成伤害]").m_130940_(ChatFormatting.RED).m_130940_(ChatFormatting.BOLD));








    }





}
