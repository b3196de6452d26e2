/*
 * Gives players who wear this item in a curio slot, together with the soul elytra from InIt in the
 * chest slot, combat bonuses through three Forge event listeners registered in the constructor.
 * The hurt listener scales outgoing damage when the attacker wears it and incoming damage when the
 * victim wears it, both only while m_21223_ is under half of m_21233_. The heal listener applies
 * below full m_21223_. Each bonus is larger when the etherium helmet, leggings and boots are also
 * worn. The tick listener stores the last ticking player for the tooltip, and the curio capability
 * keeps the item on death and limits who may equip it.
 */
package com.torsavik.moonstonemod.EnigmaticLegacy.thisItem;

import com.torsavik.moonstonemod.generic.AAA;
import com.torsavik.moonstonemod.generic.CurioItemCapability;
import com.torsavik.moonstonemod.Handler;
import com.torsavik.moonstonemod.init.InIt;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

public class aetherball extends AAA {

    // last player seen ticking, used by the tooltip
    Player player1;
    /**
     * Each construction registers another set of three listeners on the Forge bus, so the bonuses
     * apply once for every instance built.
     */
    public aetherball() {
        MinecraftForge.EVENT_BUS.addListener(this::onLivingHeal);
        MinecraftForge.EVENT_BUS.addListener(this::onLivingHurt);
        MinecraftForge.EVENT_BUS.addListener(this::onLivingTick);

    }


    private void onLivingTick(LivingEvent.LivingTickEvent event) {
        if (event.getEntity() instanceof Player player) {
            player1 = player;
        }
    }


    /**
     * Both blocks can fire for the same event: in a fight between two players who both meet the
     * conditions, 10 damage becomes 12.5, then 11.25 after the victim's 0.9.
     */
    private void onLivingHurt(LivingHurtEvent event) {
        // attacker bonus
        if ((event.getSource().m_7639_() instanceof Player player)) {
            // The health check is a strict less-than against half of m_21233_: with m_21233_ at
            // 20, it applies at 9.5 but not at 10. The chest check is repeated inside the full-set
            // test, so that test only adds the three armor pieces.
            if ((Handler.hasCurio(player, this))&&player.m_21033_(EquipmentSlot.CHEST) && player.m_6844_(EquipmentSlot.CHEST).m_150930_(InIt.soulelytra.get())&&player.m_21223_()<player.m_21233_() / 2F ) {

                if (player.m_21033_(EquipmentSlot.HEAD) && player.m_6844_(EquipmentSlot.HEAD).m_150930_(ForgeRegistries.ITEMS.getValue(new ResourceLocation("enigmaticlegacy:etherium_helmet")))
                        && player.m_21033_(EquipmentSlot.CHEST) && player.m_6844_(EquipmentSlot.CHEST).m_150930_(InIt.soulelytra.get())
                        && player.m_21033_(EquipmentSlot.LEGS) && player.m_6844_(EquipmentSlot.LEGS).m_150930_(ForgeRegistries.ITEMS.getValue(new ResourceLocation("enigmaticlegacy:etherium_leggings")))
                        && player.m_21033_(EquipmentSlot.FEET) && player.m_6844_(EquipmentSlot.FEET).m_150930_(ForgeRegistries.ITEMS.getValue(new ResourceLocation("enigmaticlegacy:etherium_boots")))) {
                    // Full set: 10 damage becomes 13.5; otherwise 10 becomes 12.5.
                    event.setAmount(event.getAmount() * 1.35F);
                } else {
                    event.setAmount(event.getAmount() * 1.25F);
                }
            }
        }
        // victim damage reduction
        if ((event.getEntity() instanceof Player play)) {
            if ((Handler.hasCurio(play, this))&&play.m_21033_(EquipmentSlot.CHEST) && play.m_6844_(EquipmentSlot.CHEST).m_150930_(InIt.soulelytra.get())&&play.m_21223_()<play.m_21233_() / 2F ) {

                if (play.m_21033_(EquipmentSlot.HEAD) && play.m_6844_(EquipmentSlot.HEAD).m_150930_(ForgeRegistries.ITEMS.getValue(new ResourceLocation("enigmaticlegacy:etherium_helmet")))
                        && play.m_21033_(EquipmentSlot.CHEST) && play.m_6844_(EquipmentSlot.CHEST).m_150930_(InIt.soulelytra.get())
                        && play.m_21033_(EquipmentSlot.LEGS) && play.m_6844_(EquipmentSlot.LEGS).m_150930_(ForgeRegistries.ITEMS.getValue(new ResourceLocation("enigmaticlegacy:etherium_leggings")))
                        && play.m_21033_(EquipmentSlot.FEET) && play.m_6844_(EquipmentSlot.FEET).m_150930_(ForgeRegistries.ITEMS.getValue(new ResourceLocation("enigmaticlegacy:etherium_boots")))) {
                    // 10 incoming damage becomes 8 with the full set.
                    event.setAmount(event.getAmount() * 0.8F);
                    // Compared by reference to the f_19319_ constant. It runs after the 0.8 step,
                    // so 10 becomes 8 and then 4.
                    if (event.getSource() == DamageSource.f_19319_) {
                        event.setAmount(event.getAmount() / 2);
                    }
                } else {
                    // Without the full set, 10 becomes 9, and the f_19319_ halving does not apply.
                    event.setAmount(event.getAmount() * 0.9F);
                }
            }
        }
    }


    private void onLivingHeal(LivingHealEvent event) {
        if (event.getEntity() instanceof Player player) {
            // Unlike the hurt listener, the threshold here is the full m_21233_, so healing is
            // boosted at any health below maximum.
            if ((Handler.hasCurio(player, this))&&player.m_21033_(EquipmentSlot.CHEST) && player.m_6844_(EquipmentSlot.CHEST).m_150930_(InIt.soulelytra.get())&&player.m_21223_()<player.m_21233_() ) {

                if (player.m_21033_(EquipmentSlot.HEAD) && player.m_6844_(EquipmentSlot.HEAD).m_150930_(ForgeRegistries.ITEMS.getValue(new ResourceLocation("enigmaticlegacy:etherium_helmet")))
                        && player.m_21033_(EquipmentSlot.CHEST) && player.m_6844_(EquipmentSlot.CHEST).m_150930_(InIt.soulelytra.get())
                        && player.m_21033_(EquipmentSlot.LEGS) && player.m_6844_(EquipmentSlot.LEGS).m_150930_(ForgeRegistries.ITEMS.getValue(new ResourceLocation("enigmaticlegacy:etherium_leggings")))
                        && player.m_21033_(EquipmentSlot.FEET) && player.m_6844_(EquipmentSlot.FEET).m_150930_(ForgeRegistries.ITEMS.getValue(new ResourceLocation("enigmaticlegacy:etherium_boots")))) {
                    // Full set: a heal of 4 becomes 5.2; otherwise 4 becomes 4.8.
                    event.setAmount(event.getAmount() * 1.3F);
                } else {
                    event.setAmount(event.getAmount() * 1.2F);
                }
            }
        }
    }


    /**
     * Uses player1 rather than the viewer, so the lines shown follow whichever player ticked last.
     * Nothing after the super call is added when Screen.m_96638_() is false.
     */
    @Override
    public void m_7373_(ItemStack itemStack, @Nullable Level level, List<Component> toolTipComponents, TooltipFlag isAdvanced) {
        super.m_7373_(itemStack, level, toolTipComponents, isAdvanced);
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation("enigmaticlegacy:cursed_ring")) ;
        if (Screen.m_96638_()) {
            if (player1 != null) {     //检查是否存在对象
                // The cursed ring is looked up from the registry on every tooltip build. Without
                // it, five filler lines replace the stat lines.
                if (Handler.hasCurio(player1, item)) {
                    if (player1.m_21033_(EquipmentSlot.HEAD) && player1.m_6844_(EquipmentSlot.HEAD).m_150930_(ForgeRegistries.ITEMS.getValue(new ResourceLocation("enigmaticlegacy:etherium_helmet")))
                            && player1.m_21033_(EquipmentSlot.CHEST) && player1.m_6844_(EquipmentSlot.CHEST).m_150930_(InIt.soulelytra.get())
                            && player1.m_21033_(EquipmentSlot.LEGS) && player1.m_6844_(EquipmentSlot.LEGS).m_150930_(ForgeRegistries.ITEMS.getValue(new ResourceLocation("enigmaticlegacy:etherium_leggings")))
                            && player1.m_21033_(EquipmentSlot.FEET) && player1.m_6844_(EquipmentSlot.FEET).m_150930_(ForgeRegistries.ITEMS.getValue(new ResourceLocation("enigmaticlegacy:etherium_boots")))) {
                        // These stat lines repeat the multipliers in onLivingHurt and
                        // onLivingHeal, so they must be edited together with those numbers.
                        toolTipComponents.add(Component.m_237115_("§5-当你的生命值低于§650%§5时："));

                        toolTipComponents.add(Component.m_237115_("§d·-20%受到伤害"));

                        toolTipComponents.add(Component.m_237115_("§d·+30%生命恢复"));

                        toolTipComponents.add(Component.m_237115_("§d·+35%攻击伤害"));

                        toolTipComponents.add(Component.m_237115_("§d·+50%对魔法伤害的抵御"));

                        toolTipComponents.add(Component.m_237115_(" "));
                    } else {
                        toolTipComponents.add(Component.m_237115_("§5-当你的生命值低于§650%§5时："));

                        toolTipComponents.add(Component.m_237115_("§d·-10%受到伤害"));

                        toolTipComponents.add(Component.m_237115_("§d·+20%生命恢复"));

                        toolTipComponents.add(Component.m_237115_("§d·+25%攻击伤害"));

                        toolTipComponents.add(Component.m_237115_(" "));
                    }
                } else {
                    toolTipComponents.add(Component.m_237115_("§5§kaaaaaaaaaaaaa"));
                    toolTipComponents.add(Component.m_237115_("§5§kaaaaaaaaa"));
                    toolTipComponents.add(Component.m_237115_("§5§kaaaaaaaaaa"));
                    toolTipComponents.add(Component.m_237115_("§5§kaaaaaaaaaa"));
                    toolTipComponents.add(Component.m_237115_("§5§kaaaaaaaaaaaaaaaa"));
                    toolTipComponents.add(Component.m_237115_(" "));

                }
            } else {
                // Reached only when no player has ticked yet.
                toolTipComponents.add(Component.m_237115_("§5按下§6SHIFT§5查看详情"));
            }

            // The two branches differ only in the colour of the last line: gold when player1 has
            // the cursed ring, dark red otherwise.
            if (Handler.hasCurio(player1, item)) {
                toolTipComponents.add(Component.m_237115_(" "));

                toolTipComponents.add(Component.m_237115_("只有承受七咒").m_130940_(ChatFormatting.GOLD));

                toolTipComponents.add(Component.m_237115_("和穿戴远古之翼的人").m_130940_(ChatFormatting.GOLD));

                toolTipComponents.add(Component.m_237115_("才能使用此物品").m_130940_(ChatFormatting.GOLD));

            } else {
                toolTipComponents.add(Component.m_237115_(" "));

                toolTipComponents.add(Component.m_237115_("只有承受七咒").m_130940_(ChatFormatting.GOLD));

                toolTipComponents.add(Component.m_237115_("和穿戴远古之翼的人").m_130940_(ChatFormatting.GOLD));

                toolTipComponents.add(Component.m_237115_("才能使用此物品").m_130940_(ChatFormatting.DARK_RED));
            }


            toolTipComponents.add(Component.m_237115_(" "));


            toolTipComponents.add(Component.m_237115_("穿着以太头盔,护腿,靴子和远古之翼的人").m_130940_(ChatFormatting.DARK_PURPLE));

            toolTipComponents.add(Component.m_237115_("可以发挥它的真正潜力!").m_130940_(ChatFormatting.DARK_PURPLE));
        }
    }

    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable CompoundTag nbt) {
        // Builds a new ICurio for each stack; getStack returns the same stack the capability was
        // created for.
        return CurioItemCapability.createProvider(new ICurio() {

            @Override
            public ItemStack getStack() {
                return stack;
            }

            @NotNull
            @Override
            public DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit) {
                // The item stays in the curio slot on death whatever the damage source.
                return ICurio.DropRule.ALWAYS_KEEP;
            }

            @Override
            public int getFortuneLevel(SlotContext slotContext, @Nullable LootContext lootContext) {
                // Fixed at 1, so the base looting passed in is ignored rather than added to.
                return 1;
            }

            @Override
            public int getLootingLevel(SlotContext slotContext, DamageSource source, LivingEntity target, int baseLooting) {
                return 1;
            }


            @Override
            public boolean canEquip(SlotContext slotContext) {  // needs the cursed ring and the soul elytra on the chest
                if ((slotContext.entity() instanceof Player player)) {
                    if ((Handler.hasCurio(player, ForgeRegistries.ITEMS.getValue(new ResourceLocation("enigmaticlegacy:cursed_ring")))
                           &&player.m_21033_(EquipmentSlot.CHEST)
                         && player.m_6844_(EquipmentSlot.CHEST).m_150930_(InIt.soulelytra.get()))) {

                        return true;


                    } else {
                        return false;
                    }
                }
                return false;
            }

        });
    }
}
