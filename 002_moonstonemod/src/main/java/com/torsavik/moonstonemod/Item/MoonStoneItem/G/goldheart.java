/*
 * Defines a curio heart whose wearer takes reduced knockback and reduced damage. The constructor
 * registers onKnockBack and onHurt on the Forge event bus. Both handlers ignore non-players and
 * act only when Handler.hasCurio reports this instance on the player, scaling the event value in
 * place before the game applies it. initCapabilities supplies the Curios rules, and m_7373_ lists
 * the described skills.
 */
package com.torsavik.moonstonemod.Item.MoonStoneItem.G;

import com.torsavik.moonstonemod.generic.AAA;
import com.torsavik.moonstonemod.generic.CurioItemCapability;
import com.torsavik.moonstonemod.Handler;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.LivingKnockBackEvent;

import org.jetbrains.annotations.NotNull;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

public class goldheart extends AAA {
    public static double aDouble;

    public goldheart(){
        // Both listeners are bound to this instance, so each instance constructed adds its own
        // pair of listeners.
        MinecraftForge.EVENT_BUS.addListener(this::onKnockBack);
        MinecraftForge.EVENT_BUS.addListener(this::onHurt);
    }

    private void onKnockBack(LivingKnockBackEvent event) {
        if (!(event.getEntity() instanceof Player player)) return;
        if (Handler.hasCurio(player, this)) {
            // Multiplying by 0.8 cuts knockback by 20%; for example, a strength of 0.4 becomes
            // 0.32.
            event.setStrength(event.getStrength() * 0.8F);
        }
    }
    private void onHurt(LivingHurtEvent event) {
        if (!(event.getEntity() instanceof Player player)) return;
        if (Handler.hasCurio(player, this)) {
            // Multiplying by 0.9 cuts damage by 10%; for example, 10 damage becomes 9. The
            // reduction is applied in LivingHurtEvent, so the scaled amount is what later damage
            // steps receive.
            event.setAmount(event.getAmount() * 0.9F);
        }
    }

    public ICapabilityProvider initCapabilities(ItemStack stack, CompoundTag unused) {
        return CurioItemCapability.createProvider(new ICurio() {
            @Override
            public ItemStack getStack() {
                return stack;
            }

            @NotNull
            @Override
            public DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit) {
                // ALWAYS_KEEP keeps the heart in its curio slot when the wearer dies.
                return DropRule.ALWAYS_KEEP;
            }

            @Override
            public boolean canEquip(SlotContext slotContext) {
                if (slotContext.entity() instanceof Player player) {
                    // Equipping is refused while Handler.hasCurio already reports this stack's
                    // item on the player; non-player entities may always equip it.
                    return !Handler.hasCurio(player, stack.m_41720_());
                }
                return true;
            }

        });
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltip, TooltipFlag pFlag) {
        super.m_7373_(pStack, pLevel, pTooltip, pFlag);
        // Section headers are styled yellow and their bullet lines gold, in the order added.
        pTooltip.add(Component.m_237115_("- 按下R释放技能!").m_130940_(ChatFormatting.YELLOW));
        pTooltip.add(Component.m_237115_(" · 长按技能键可以震飞周围生物").m_130940_(ChatFormatting.GOLD));
        pTooltip.add(Component.m_237115_(" · 并且会从地下召唤一只强化的僵尸猪灵").m_130940_(ChatFormatting.GOLD));
        pTooltip.add(Component.m_237115_(" · 它会继承你的生命值,伤害和移动速度").m_130940_(ChatFormatting.GOLD));
        pTooltip.add(Component.m_237115_(" · 僵尸猪灵会攻击以你为敌人的生物 (前提是有生物)").m_130940_(ChatFormatting.GOLD));
        pTooltip.add(Component.m_237115_("- 被动技能：").m_130940_(ChatFormatting.YELLOW));
        // These two passive figures match the 0.9 damage factor and 0.8 knockback factor used in
        // the handlers above.
        pTooltip.add(Component.m_237115_(" · 减少10%受到伤害").m_130940_(ChatFormatting.GOLD));
        pTooltip.add(Component.m_237115_(" · 减少20%被击退距离").m_130940_(ChatFormatting.GOLD));
    }
}
