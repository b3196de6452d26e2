// Stand-in for Minecraft's PotionItem (see README): drunk over 32 ticks; the potion's effects go on the drinker.
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.level.Level;

/** The empty bottle is not given back (the stack is used up). */
public class PotionItem extends Item {
    public PotionItem(Item.Properties properties) { super(properties); }

    @Override public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        player.startUsingItem(hand);
        return InteractionResultHolder.consume(player.getItemInHand(hand));
    }
    @Override public int m_8105_(ItemStack stack) { return 32; }
    @Override public UseAnim m_6164_(ItemStack stack) { return UseAnim.DRINK; }
    /**
     * No use statistic is awarded here, unlike the game.
     */
    @Override public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        if (!level.isClientSide()) for (MobEffectInstance e : PotionUtils.getPotion(stack).getEffects()) {
            if (e.getEffect().isInstantenous()) e.getEffect().applyEffectTick(entity, e.getAmplifier());
            else entity.addEffect(new MobEffectInstance(e));
        }
        if (!(entity instanceof Player p && p.isCreative())) stack.shrink(1);
        return stack;
    }
}
