/*
 * Implements a wearable curio that grows as its wearer eats. A Forge listener counts each meal a
 * wearing player finishes, and the curio's tick turns each counted meal into five points on the
 * stack's "the_parasite" counter. The shared pendingMeals map hands meals from the listener to the
 * tick, because the listener sees the player but not the stack. lvl_1 maps the counter to a bonus
 * of 0, 10, 20 or 30 percent, which is applied to six attributes on equip and removed on unequip.
 * The tooltip reads the same counter and shows the matching tier.
 */
package com.torsavik.moonstonemod.theVirus.Parasite;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import com.torsavik.moonstonemod.generic.CurioItemCapability;
import com.torsavik.moonstonemod.DDD;
import com.torsavik.moonstonemod.Handler;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;

import org.jetbrains.annotations.NotNull;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

/**
 * A player may wear only one copy at a time, and the worn stack stays with the player on death.
 */
public class parasite extends DDD {
    public parasite() {
        // Registration happens per instance: every constructed parasite adds one listener to the
        // Forge bus, and each listener feeds that instance's own pendingMeals map.
        MinecraftForge.EVENT_BUS.addListener(this::onFinish);
    }

    /**
     * Pending meals per player. Each unit is one meal not yet turned into points, so each stack
     * only draws its wearer's meals.
     */
    private final Map<Player, Integer> pendingMeals = Collections.synchronizedMap(new WeakHashMap<>());
    /**
     * Runs when any living entity finishes using an item. A meal is counted only when the entity
     * is a player, the finished stack's use animation equals UseAnim.EAT, and Handler.hasCurio
     * reports that the player wears this item.
     */
    private void onFinish(LivingEntityUseItemEvent.Finish event) {
        LivingEntity livingEntity = event.getEntity();

        if (livingEntity instanceof Player player) {
            ItemStack stack = event.getItem();
            if (stack.m_41780_() == UseAnim.EAT) {
                if (Handler.hasCurio(player,this)) {
                    // merge starts a new entry at 1 or adds 1 to the existing count, so two meals
                    // eaten before the next tick leave 2 pending. The step after it lowers the
                    // value read by m_38722_ by 2 only when that value is above 2: 5.0 becomes
                    // 3.0, while 2.0 or less is left unchanged, so this step never drives it below
                    // zero.
                    pendingMeals.merge(player, 1, Integer::sum);
                    // the parasite digests part of the eaten food's saturation
                    if (player.m_36324_().m_38722_() > 2)
                        player.m_36324_().m_38717_(player.m_36324_().m_38722_() - 2);
                }
            }
        }

    }
    @Nullable
    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, CompoundTag nbt) {
        // The anonymous ICurio captures stack, so every callback below reads and writes that one
        // stack's tag. CurioItemCapability.createProvider wraps it so the curio slot can call
        // these methods.
        return CurioItemCapability.createProvider(new ICurio() {

            @Override
            public ItemStack getStack() {
                return stack;
            }

            @Override
            public void curioTick(SlotContext slotContext) {
                if (slotContext.entity() instanceof Player player) {
                    // Each tick converts at most one pending meal into 5 points. With 3 meals
                    // pending, the counter rises by 5 on each of three consecutive ticks, 15 in
                    // total, and then the entry is gone.
                    if (pendingMeals.getOrDefault(player, 0) > 0) {
                        stack.m_41784_().m_128405_("the_parasite", stack.m_41784_().m_128451_("the_parasite") + 5);
                        // Returning null from computeIfPresent removes the entry, so a count of 1
                        // leaves the map instead of staying at 0. On later ticks getOrDefault
                        // treats the absent player as 0, and the weak keys let the map drop
                        // players nothing else still references.
                        pendingMeals.computeIfPresent(player, (p, n) -> n > 1 ? n - 1 : null);
                    }
                }
            }
            @NotNull
            @Override
            public ICurio.DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit) {
                // Keeps the stack with the player on death, whatever the damage source, looting
                // level or recent-hit flag.
                return ICurio.DropRule.ALWAYS_KEEP;
            }
            @Override
            public void onEquip(SlotContext slotContext, ItemStack prevStack) {
                if (slotContext.entity() instanceof Player player) {
                    // The bonus is worked out from the counter as it stands at equip time.
                    // curioTick itself only updates the counter and never touches the modifiers,
                    // so the applied level reflects the points reached when the item was put on.
                    player.m_21204_().m_22178_(lvl_1(player, stack));

                }
            }
            @Override
            public void onUnequip(SlotContext slotContext, ItemStack newStack) {
                if (slotContext.entity() instanceof Player player) {
                    // Removal uses a freshly built map whose level may differ from the one applied
                    // at equip. The modifier keys are the same either way, so the earlier
                    // modifiers are still matched.
                    player.m_21204_().m_22161_(lvl_1(player, stack));
                }
            }

            @Override
            public boolean canEquip(SlotContext slotContext) {
                if (slotContext.entity() instanceof Player player) {
                    // Refuses a second copy: when Handler.hasCurio finds an item of this kind
                    // already worn, equipping fails. Entities that are not players can always
                    // equip it.
                    return !Handler.hasCurio(player, stack.m_41720_());
                }
                return true;
            }
        });
    }
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flags) {
        super.m_7373_(stack, level, tooltip, flags);
        if (Screen.m_96638_()) {

            // Below 300 points is level 0, so all three attribute slots are shown as empty.
            if (stack.m_41784_().m_128451_("the_parasite") < 300) {
                tooltip.add(Component.m_237115_(""));

                tooltip.add(Component.m_237115_("·寄生虫所拥有的生命形式，会阻止常规感染所造成的DNA突变").m_130940_(ChatFormatting.DARK_RED));
                tooltip.add(Component.m_237115_("·又因为寄生虫的独特性，吃下的部分食物会被其分解").m_130940_(ChatFormatting.DARK_RED));
                tooltip.add(Component.m_237115_(""));
                tooltip.add(Component.m_237115_("-·不接受DNA片段:").m_130940_(ChatFormatting.RED));
                tooltip.add(Component.m_237115_("-·不可植入基因片段").m_130940_(ChatFormatting.RED));
                tooltip.add(Component.m_237115_(""));
                tooltip.add(Component.m_237115_("-·带上它，吃下任何食物都会获得点数").m_130940_(ChatFormatting.RED));
                tooltip.add(Component.m_237115_("-·每300点点数增加一级").m_130940_(ChatFormatting.RED));
                tooltip.add(Component.m_237115_("-·但点数越多，获得的点数越少").m_130940_(ChatFormatting.RED));
                tooltip.add(Component.m_237115_(""));
                // Shows the raw point counter, not the level derived from it.
                tooltip.add(Component.m_237115_("-·目前已获得：" + stack.m_41784_().m_128451_("the_parasite")).m_130940_(ChatFormatting.RED));
                tooltip.add(Component.m_237115_("-·目前的属性：").m_130940_(ChatFormatting.RED));
                tooltip.add(Component.m_237115_("-·[·空·]").m_130940_(ChatFormatting.DARK_RED));
                tooltip.add(Component.m_237115_("-·[·空·]").m_130940_(ChatFormatting.DARK_RED));
                tooltip.add(Component.m_237115_("-·[·空·]").m_130940_(ChatFormatting.DARK_RED));
            }
            // The band from 300 to 599 matches lvl_1's 0.1 branch and fills only the first
            // attribute slot.
            if (stack.m_41784_().m_128459_("the_parasite") >= 300 && stack.m_41784_().m_128459_("the_parasite") < 600) {
                tooltip.add(Component.m_237115_(""));

                tooltip.add(Component.m_237115_("·寄生虫所拥有的生命形式，会阻止常规感染所造成的DNA突变").m_130940_(ChatFormatting.DARK_RED));
                tooltip.add(Component.m_237115_("·又因为寄生虫的独特性，吃下的部分食物会被其分解").m_130940_(ChatFormatting.DARK_RED));
                tooltip.add(Component.m_237115_(""));
                tooltip.add(Component.m_237115_("-·不接受DNA片段:").m_130940_(ChatFormatting.RED));
                tooltip.add(Component.m_237115_("-·不可植入基因片段").m_130940_(ChatFormatting.RED));
                tooltip.add(Component.m_237115_(""));
                tooltip.add(Component.m_237115_("-·带上它，吃下任何食物都会获得点数").m_130940_(ChatFormatting.RED));
                tooltip.add(Component.m_237115_("-·每300点点数增加一级").m_130940_(ChatFormatting.RED));
                tooltip.add(Component.m_237115_("-·但点数越多，获得的点数越少").m_130940_(ChatFormatting.RED));
                tooltip.add(Component.m_237115_(""));
                tooltip.add(Component.m_237115_("-·目前已获得：" + stack.m_41784_().m_128451_("the_parasite")).m_130940_(ChatFormatting.RED));
                tooltip.add(Component.m_237115_("-·目前的属性：").m_130940_(ChatFormatting.RED));
                tooltip.add(Component.m_237115_("-·[·感染者的大部分属性增加10%·]").m_130940_(ChatFormatting.DARK_RED));
                tooltip.add(Component.m_237115_("-·[·空·]").m_130940_(ChatFormatting.DARK_RED));
                tooltip.add(Component.m_237115_("-·[·空·]").m_130940_(ChatFormatting.DARK_RED));

            }
            // The band from 600 to 899 matches the 0.2 branch. The first tier's line is struck
            // through because lvl_1 applies a single 0.2 modifier, not 0.1 plus 0.2.
            if (stack.m_41784_().m_128459_("the_parasite") >= 600 && stack.m_41784_().m_128459_("the_parasite") < 900) {
                tooltip.add(Component.m_237115_(""));

                tooltip.add(Component.m_237115_("·寄生虫所拥有的生命形式，会阻止常规感染所造成的DNA突变").m_130940_(ChatFormatting.DARK_RED));
                tooltip.add(Component.m_237115_("·又因为寄生虫的独特性，吃下的部分食物会被其分解").m_130940_(ChatFormatting.DARK_RED));
                tooltip.add(Component.m_237115_(""));
                tooltip.add(Component.m_237115_("-·不接受DNA片段:").m_130940_(ChatFormatting.RED));
                tooltip.add(Component.m_237115_("-·不可植入基因片段").m_130940_(ChatFormatting.RED));
                tooltip.add(Component.m_237115_(""));
                tooltip.add(Component.m_237115_("-·带上它，吃下任何食物都会获得点数").m_130940_(ChatFormatting.RED));
                tooltip.add(Component.m_237115_("-·每300点点数增加一级").m_130940_(ChatFormatting.RED));
                tooltip.add(Component.m_237115_("-·但点数越多，获得的点数越少").m_130940_(ChatFormatting.RED));
                tooltip.add(Component.m_237115_(""));
                tooltip.add(Component.m_237115_("-·目前已获得：" + stack.m_41784_().m_128451_("the_parasite")).m_130940_(ChatFormatting.RED));
                tooltip.add(Component.m_237115_("-·目前的属性：").m_130940_(ChatFormatting.RED));
                tooltip.add(Component.m_237115_("-·[·感染者的大部分属性增加10%·]").m_130940_(ChatFormatting.DARK_RED).m_130940_(ChatFormatting.STRIKETHROUGH));
                tooltip.add(Component.m_237115_("-·[·感染者的大部分属性增加20%·]").m_130940_(ChatFormatting.DARK_RED));
                tooltip.add(Component.m_237115_("-·[·空·]").m_130940_(ChatFormatting.DARK_RED));

            }
            // At 900 and above the tooltip shows the top tier, matching the 0.3 cap in lvl_1. A
            // counter of 5000 shows exactly the same lines apart from the number.
            if (stack.m_41784_().m_128451_("the_parasite") >= 900) {
                tooltip.add(Component.m_237115_(""));

                tooltip.add(Component.m_237115_("·寄生虫所拥有的生命形式，会阻止常规感染所造成的DNA突变").m_130940_(ChatFormatting.DARK_RED));
                tooltip.add(Component.m_237115_("·又因为寄生虫的独特性，吃下的部分食物会被其分解").m_130940_(ChatFormatting.DARK_RED));
                tooltip.add(Component.m_237115_(""));
                tooltip.add(Component.m_237115_("-·不接受DNA片段:").m_130940_(ChatFormatting.RED));
                tooltip.add(Component.m_237115_("-·不可植入基因片段").m_130940_(ChatFormatting.RED));
                tooltip.add(Component.m_237115_(""));
                tooltip.add(Component.m_237115_("-·带上它，吃下任何食物都会获得点数").m_130940_(ChatFormatting.RED));
                tooltip.add(Component.m_237115_("-·每300点点数增加一级").m_130940_(ChatFormatting.RED));
                tooltip.add(Component.m_237115_("-·但点数越多，获得的点数越少").m_130940_(ChatFormatting.RED));
                tooltip.add(Component.m_237115_(""));
                tooltip.add(Component.m_237115_("-·目前已获得：" + stack.m_41784_().m_128451_("the_parasite")).m_130940_(ChatFormatting.RED));
                tooltip.add(Component.m_237115_("-·目前的属性：").m_130940_(ChatFormatting.RED));
                tooltip.add(Component.m_237115_("-·[·感染者的大部分属性增加10%·]").m_130940_(ChatFormatting.DARK_RED).m_130940_(ChatFormatting.STRIKETHROUGH));
                tooltip.add(Component.m_237115_("-·[·感染者的大部分属性增加20%·]").m_130940_(ChatFormatting.DARK_RED).m_130940_(ChatFormatting.STRIKETHROUGH));
                tooltip.add(Component.m_237115_("-·[·感染者的大部分属性增加30%·]").m_130940_(ChatFormatting.DARK_RED));
            }

        } else {
            tooltip.add(Component.m_237115_(""));
            tooltip.add(Component.m_237115_("·按下[SHIFT]查看").m_130940_(ChatFormatting.DARK_RED));
            tooltip.add(Component.m_237115_(""));
        }
        // Appended after either branch, so the closing block always appears below the details or
        // the prompt.
        tooltip.add(Component.m_237115_(""));
        tooltip.add(Component.m_237115_("--·寄生虫属性：").m_130940_(ChatFormatting.RED).m_130940_(ChatFormatting.BOLD));
        tooltip.add(Component.m_237115_("-:[共生性]").m_130940_(ChatFormatting.RED).m_130940_(ChatFormatting.BOLD));
        tooltip.add(Component.m_237115_("-:[最高三级]").m_130940_(ChatFormatting.RED).m_130940_(ChatFormatting.BOLD));
        tooltip.add(Component.m_237115_("-:[使寄生虫的DNA与宿主的DNA结合，所有属性得以加强]").m_130940_(ChatFormatting.RED).m_130940_(ChatFormatting.BOLD));
    }

    // one level per 300 points, each level adds 10% to the listed attributes
    public Multimap<Attribute, AttributeModifier> lvl_1(Player player, ItemStack stack) {
        // A HashMultimap keyed by attribute keeps one entry for each of the six distinct
        // attributes added below. Equal modifiers under a single key would collapse, but no key
        // repeats here.
        Multimap<Attribute, AttributeModifier> modifierMultimap = HashMultimap.create();
        float levelBonus = 0;
        // Below 300 gives 0, 300 to 599 gives 0.1, 600 to 899 gives 0.2, and 900 or more stays at
        // 0.3, so the level caps at three. The ranges do not overlap, so exactly one branch sets
        // levelBonus.
        if (stack.m_41784_().m_128451_("the_parasite") < 300)
            levelBonus = 0;
        if (stack.m_41784_().m_128451_("the_parasite") >= 300 && stack.m_41784_().m_128451_("the_parasite") < 600)
            levelBonus = 0.1f;
        if (stack.m_41784_().m_128451_("the_parasite") >= 600 && stack.m_41784_().m_128451_("the_parasite") < 900)
            levelBonus = 0.2f;
        if (stack.m_41784_().m_128451_("the_parasite") >= 900)
            levelBonus = 0.3f;

        // MULTIPLY_TOTAL scales the final value by 1 + levelBonus: at 0.2 a value of 4.0 becomes 4.8, and
        // at 0 nothing changes. All six modifiers share one fixed UUID and name, so a map built at
        // unequip carries the same keys as the one built at equip.
        modifierMultimap.put(ForgeMod.SWIM_SPEED.get(), new AttributeModifier(UUID.fromString("581a3f25-db2c-4e52-9823-62e9e4730daa"), "moonstonejisakdmksasrrradmul", levelBonus, AttributeModifier.Operation.MULTIPLY_TOTAL));
        modifierMultimap.put(Attributes.f_22284_, new AttributeModifier(UUID.fromString("581a3f25-db2c-4e52-9823-62e9e4730daa"), "moonstonejisakdmksasrrradmul", levelBonus, AttributeModifier.Operation.MULTIPLY_TOTAL));
        modifierMultimap.put(Attributes.f_22281_, new AttributeModifier(UUID.fromString("581a3f25-db2c-4e52-9823-62e9e4730daa"), "moonstonejisakdmksasrrradmul", levelBonus, AttributeModifier.Operation.MULTIPLY_TOTAL));
        modifierMultimap.put(Attributes.f_22283_, new AttributeModifier(UUID.fromString("581a3f25-db2c-4e52-9823-62e9e4730daa"), "moonstonejisakdmksasrrradmul", levelBonus, AttributeModifier.Operation.MULTIPLY_TOTAL));
        modifierMultimap.put(Attributes.f_22276_, new AttributeModifier(UUID.fromString("581a3f25-db2c-4e52-9823-62e9e4730daa"), "moonstonejisakdmksasrrradmul", levelBonus, AttributeModifier.Operation.MULTIPLY_TOTAL));
        modifierMultimap.put(Attributes.f_22279_, new AttributeModifier(UUID.fromString("581a3f25-db2c-4e52-9823-62e9e4730daa"), "moonstonejisakdmksasrrradmul", levelBonus, AttributeModifier.Operation.MULTIPLY_TOTAL));


        // Builds a new map on each call, so equip and unequip never share one instance. The
        // callers pass it to the player's attribute map through m_22178_ on equip and m_22161_ on
        // unequip.
        return modifierMultimap;
    }
}
