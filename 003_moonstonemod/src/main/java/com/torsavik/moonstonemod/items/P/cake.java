/*
 * Defines a food item that, when eaten, charges its own stack one point through m_41622_ instead
 * of being used up, and raises two of the eater's food values by 10 each. The constructor sets the
 * properties and a food component built with 10 and 1f. m_8105_ fixes the use time at 32. m_5922_
 * applies the eating effects, and m_6832_ accepts one more kind of stack alongside what the parent
 * allows.
 */
package com.torsavik.moonstonemod.items.P;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;

public class cake extends Item {

    public cake() {
        super(new Properties().m_41487_(1).m_41499_(128).m_41497_(Rarity.EPIC).m_41489_(new FoodProperties.Builder().m_38760_(10).m_38758_(1f).m_38767_()));
    }

    public int m_8105_(final ItemStack itemstack) {
        return 32;
    }

    @Override
    public ItemStack m_5922_(ItemStack itemstack, Level world, LivingEntity entity) {
        // The callback calls m_21166_ for the main hand on the eater; this assumes the cake is
        // eaten from the main hand.
        itemstack.m_41622_(1,entity,eater -> eater.m_21166_(EquipmentSlot.MAINHAND));

        // The casts assume the eater is a Player. Each value rises by 10 only when it is under 20,
        // and the sum is passed to the setter unchanged: 15 gives 25, while 20 stays 20.
        if(((Player) entity).m_36324_().m_38722_()<20) {
            ((Player) entity).m_36324_().m_38717_(((Player) entity).m_36324_().m_38722_() + 10);
        }
        if(((Player) entity).m_36324_().m_38702_()<20) {
            ((Player) entity).m_36324_().m_38705_(((Player) entity).m_36324_().m_38702_() + 10);
        }

        entity.m_9236_().m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), SoundEvents.f_11675_, SoundSource.NEUTRAL, 0.5F, 0.4F);
        // The same, now charged stack is returned, so eating keeps the item in hand.
        return itemstack;
    }

    @Override
    public boolean m_6832_(ItemStack p_41402_, ItemStack p_41403_) {
        // True when the parent accepts the second stack, or when that stack is Items.f_42502_.
        return super.m_6832_(p_41402_, p_41403_) || p_41403_.m_150930_(Items.f_42502_);
    }


}
