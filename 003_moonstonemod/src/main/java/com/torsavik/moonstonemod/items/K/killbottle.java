/*
 * An item that, when the m_7579_ hook fires on hitting an entity, uses up one bottle and gives the
 * attacker a new KILLBLOOD stack tagged with the target's type.
 */
package com.torsavik.moonstonemod.items.K;

import com.torsavik.moonstonemod.init.InIt;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.items.ItemHandlerHelper;

public class killbottle extends Item {

    public killbottle() {
        super(new Item.Properties().m_41487_(16).m_41497_(Rarity.EPIC));
    }
    /**
     * This field is static, so it is shared by every killbottle and holds the tag of the most
     * recently created stack, overwritten on each hit.
     */
    public static CompoundTag compoundTag;
    @Override
    public boolean m_7579_(ItemStack itemstack, LivingEntity entity, LivingEntity sourceentity) {
        ItemStack item = new ItemStack((ItemLike) InIt.KILLBLOOD.get());
        CompoundTag tag = new CompoundTag();
        // Both keys receive the same empty CompoundTag instance. The first key is the target's
        // m_6095_ converted to a string by concatenating it with an empty string.
        item.m_41700_(entity.m_6095_()+"",tag);
        item.m_41700_("moonstone",tag);
        compoundTag = item.m_41783_();
        // The bottle stack shrinks by one before the new stack is handed to the attacker, who is
        // cast to Player.
        itemstack.m_41774_(1);
        ItemHandlerHelper.giveItemToPlayer((Player) sourceentity,item);
        return super.m_7579_(itemstack, entity, sourceentity);
    }
}
