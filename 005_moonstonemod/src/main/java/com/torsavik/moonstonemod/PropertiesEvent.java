/*
 * Listens on the Forge event bus for living-entity ticks and, for players, walks a stack list read
 * from the player, stamping qualifying stacks with this instance's rolled damage value. The
 * constructor registers the handler, which uses the static interface check to pick stacks.
 */
package com.torsavik.moonstonemod;

import net.minecraft.core.NonNullList;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;

import top.theillusivec4.curios.api.type.capability.ICurio;

public class PropertiesEvent {
    public PropertiesEvent(){
        // Registration happens per construction, so each new instance adds another listener.
        MinecraftForge.EVENT_BUS.addListener(this::onLivingTick);
    }
    public String att_dmg = "att_dmg";
    // Random damage bonus rolled once per instance, between 0.01 and 0.1
    public final float Dmg = Mth.m_216267_(RandomSource.m_216327_(), 0.01f, 0.1f);
    private void onLivingTick(LivingEvent.LivingTickEvent event){


        if (event.getEntity() instanceof Player){
            Player player = (Player)event.getEntity();
            NonNullList<ItemStack> stacks = player.m_150109_().f_35974_;
            for(ItemStack stack:stacks){
                // The null check keeps the equals call on the next line from throwing for stacks
                // with no creator mod id.
                if(ForgeHooks.getDefaultCreatorModId(stack)!=null) {
                    // A stack qualifies only if its att_dmg entry reads empty, and the write below
                    // stores a non-empty marker under that key.
                    if (ForgeHooks.getDefaultCreatorModId(stack).equals("moonstone") && implementsInterface(stack.m_41720_(), ICurio.class)&&stack.m_41784_().m_128461_(att_dmg ).isEmpty()) {
                        stack.m_41784_().m_128347_("dmg",Dmg);
                        stack.m_41784_().m_128359_(att_dmg,att_dmg);
                    }
                }
            }
        }
    }
    /**
     * Only interfaces declared directly on the runtime class are compared, so one inherited from a
     * superclass or superinterface yields false.
     */
    public static boolean implementsInterface(Object object, Class<?> targetInterface) {
        Class<?> clazz = object.getClass();
        Class<?>[] interfaces = clazz.getInterfaces();
        for (Class<?> iface : interfaces) {
            if (iface == targetInterface) {
                return true;
            }
        }
        return false;
    }
}
