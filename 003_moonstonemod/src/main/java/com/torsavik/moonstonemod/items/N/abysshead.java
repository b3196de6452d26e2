/*
 * Equippable curio whose effects only apply while the wearer also has the NIGHTMAREEYE curio on.
 * The constructor hooks three Forge event handlers to this instance, and each handler tests for
 * both curios before acting. Hurt events double the wearer's damage and then strike nearby
 * entities. Arrow releases and block breaking get doubled values. The tooltip and curio capability
 * describe and configure the worn item.
 */
package com.torsavik.moonstonemod.items.N;

import com.torsavik.moonstonemod.generic.AAA;
import com.torsavik.moonstonemod.generic.CurioItemCapability;
import com.torsavik.moonstonemod.handler.Handler;
import com.torsavik.moonstonemod.init.InIt;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.ArrowLooseEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

public class abysshead extends AAA {






    /**
     * Registering the handlers here binds them to this instance, which is the same object the
     * handlers pass to hasCurio as "this".
     */
    public abysshead() {
        super();
        MinecraftForge.EVENT_BUS.addListener(this::onBreakSpeed);
        MinecraftForge.EVENT_BUS.addListener(this::onArrowLoose);
        MinecraftForge.EVENT_BUS.addListener(this::onLivingHurt);
    }



    /**
     * Runs whenever any living entity is hurt; the curio checks narrow it to wearers of both
     * items.
     */
    private void onLivingHurt(LivingHurtEvent event) {

        if (Handler.hasCurio(event.getEntity(), InIt.NIGHTMAREEYE.get()) && Handler.hasCurio(event.getEntity(), this)) {
            // The doubled amount is written back before it is read below, so nearby entities take
            // a third of the doubled hit. Example: 6 incoming becomes 12 on the wearer and 4 on
            // each entity found.
            event.setAmount(event.getAmount() * 2.0F);
            Entity bringer = event.getEntity();
            // The search box is centred 0.75 blocks above the wearer's position.
            Vec3 vec32 = bringer.m_20182_().m_82520_(0.0D, 0.75D, 0.0D);
            double radius = 10.0D;
            // Cube with half-width 10 around that centre (20 blocks per side), collecting every
            // LivingEntity inside with no further filter.
            List<LivingEntity> entlist = bringer.f_19853_.m_45976_(LivingEntity.class, new AABB(vec32.f_82479_ - radius, vec32.f_82480_ - radius, vec32.f_82481_
                    - radius, vec32.f_82479_ + radius, vec32.f_82480_ + radius, vec32.f_82481_ + radius));
            for (LivingEntity mob : entlist) {
                // The following particle call casts the entity's level to ServerLevel, so this
                // path expects to run on the server; it emits 50 particles spread 5 blocks on each
                // axis.
                mob.m_6469_(mob.m_269291_().m_269425_(), event.getAmount() / 3.0F);
                ((ServerLevel) mob.m_20193_()).m_8767_(ParticleTypes.f_235902_, mob.m_20185_(), mob.m_20186_(), mob.m_20189_(), 50, 5.0D, 5.0D, 5.0D, 1.0D);
                // Only Mob instances get the lightning strike; other living entities in range just
                // take the damage.
                if (mob instanceof Mob) {

                    // A fresh bolt is created for each mob, placed at that mob's coordinates and
                    // added to the mob's level.
                    LightningBolt entityToSpawn = new LightningBolt(EntityType.f_20465_, mob.f_19853_);
                    entityToSpawn.m_6027_(mob.m_20185_(), mob.m_20186_(), mob.m_20189_());
                    mob.m_9236_().m_7967_(entityToSpawn);

                }

            }
        }
    }


    /**
     * The charge is the draw time that the bow reports; doubling it makes the shot behave as if
     * drawn twice as long, e.g. 10 becomes 20.
     */
    private void onArrowLoose(ArrowLooseEvent event) {
        if (Handler.hasCurio(event.getEntity(), InIt.NIGHTMAREEYE.get()) && Handler.hasCurio(event.getEntity(), this)) {
        event.setCharge(event.getCharge() * 2);}
    }



    /**
     * Adding the current new speed to itself doubles whatever value earlier listeners already set
     * rather than the base speed.
     */
    private void onBreakSpeed(PlayerEvent.BreakSpeed event) {
        if (Handler.hasCurio(event.getEntity(), InIt.NIGHTMAREEYE.get()) && Handler.hasCurio(event.getEntity(), this)) {
            event.setNewSpeed(event.getNewSpeed() + event.getNewSpeed());
        }
    }

    @OnlyIn(Dist.CLIENT)
    public void m_7373_(ItemStack itemstack, @Nullable Level world, List<Component> list, TooltipFlag flag) {
        super.m_7373_(itemstack, world, list, flag);
        // Reads the local client player; the tooltip gates on NIGHTMAREEYE alone, while the
        // handlers also need this item worn.
        net.minecraft.world.entity.player.Player entity = (Minecraft.m_91087_()).f_91074_;
        if (Handler.hasCurio(entity, InIt.NIGHTMAREEYE.get())) {
            list.add(Component.m_237115_("-每次受到伤害都会使周围实体召唤一团音爆").m_130940_(ChatFormatting.RED));
            list.add(Component.m_237115_("-音爆会使周围生物受到持有者受到伤害的1/3").m_130940_(ChatFormatting.RED));
            list.add(Component.m_237115_("-如果受到伤害的生物是怪物,则使其遭受雷击").m_130940_(ChatFormatting.RED));
            list.add(Component.m_237115_("-但你受到的伤害翻倍").m_130940_(ChatFormatting.RED));
            list.add(Component.m_237115_("+100% 挖掘速度").m_130940_(ChatFormatting.RED));
            list.add(Component.m_237115_("+100% 箭矢速度").m_130940_(ChatFormatting.RED));
            list.add(Component.m_237115_("+100% 拉弓速度").m_130940_(ChatFormatting.RED));
        } else {
            // Shown in place of the effect list when the viewer lacks NIGHTMAREEYE.
            list.add(Component.m_237115_("-看来我还无法正常使用此物品...").m_130940_(ChatFormatting.DARK_RED));
        }
    }

    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, CompoundTag nbt) {
        // Wraps the curio behaviour for this stack; the anonymous ICurio captures the stack passed
        // in.
        return CurioItemCapability.createProvider(new ICurio() {
            @Override
            public ItemStack getStack() {
                return stack;
            }

            @Nonnull
            @Override
            public DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit) {
              // ALWAYS_KEEP keeps the item in its slot when the wearer dies.
              return  ICurio.DropRule.ALWAYS_KEEP;
            }

            @Nonnull
            @Override
            public ICurio.SoundInfo getEquipSound(SlotContext slotContext) {
                return new ICurio.SoundInfo(SoundEvents.f_11676_, 1.0F, 1.0F);
            }

            // Returning true allows equipping the item straight from a use action.
            @Override
            public boolean canEquipFromUse(SlotContext slot) {
                return true;
            }
        });
    }
}
