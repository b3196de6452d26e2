/*
 * Plain item with the parent's behaviour plus one fixed red tooltip line.
 */
package com.torsavik.moonstonemod.items.N;

import com.torsavik.moonstonemod.generic.AAA;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class abysswater extends AAA {

	public abysswater() {
		super();

	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void m_7373_(ItemStack itemstack, @Nullable Level world, List<Component> list, TooltipFlag flag) {
		super.m_7373_(itemstack, world, list, flag);
		// This line is added after whatever the parent tooltip lists.
		list.add(Component.m_237115_("佩戴梦魇之眼杀死凋零有概率掉落").m_130940_(ChatFormatting.RED));
	}








}
