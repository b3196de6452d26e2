/*
 * Defines a single curio item, built directly on Item with a custom green rarity. While worn, it
 * poisons and hurts nearby living entities on a timed tick, and it raises certain incoming damage
 * to the wearer. Two Forge bus listeners registered in the constructor drive both effects, and
 * each one checks Handler.hasCurio against this instance. The curio handler from initCapabilities
 * also refuses to equip a second copy, and the tooltip lists the effects.
 */
package com.torsavik.moonstonemod.client.ItemItem;

import com.torsavik.moonstonemod.Particle.TYPES;
import com.torsavik.moonstonemod.generic.CurioItemCapability;
import com.torsavik.moonstonemod.handler.Handler;
import com.torsavik.moonstonemod.init.InIt;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

public class mpoison extends Item {
    public mpoison(){
        super(new Properties().m_41487_(1).m_41497_(Rarity.create("mpoison", ChatFormatting.GREEN)));
        MinecraftForge.EVENT_BUS.addListener(this::onLivingTick);
        MinecraftForge.EVENT_BUS.addListener(this::onLivingHurt);
    }

    private void onLivingHurt(LivingHurtEvent event){
        // All three conditions must hold: the hurt entity is a Player, that player wears this
        // item, and the damage source matches DamageTypes.f_268515_.
        if(event.getEntity() instanceof Player player && Handler.hasCurio(player,this) && event.getSource().m_276093_(DamageTypes.f_268515_)){
            // The amount is scaled by 1.25 first. The second multiply below then works on the
            // already-raised amount.
            event.setAmount(event.getAmount() * 1.25F);
            if (player.m_21023_(MobEffects.f_19614_)) {
                // With the MobEffects.f_19614_ effect active, the total factor becomes 2.5. For
                // example, 4 damage becomes 5 and then 10.
                event.setAmount(event.getAmount() * 2.0F);
            }
        }

    }

    private void onLivingTick(LivingEvent.LivingTickEvent event){
        if(event.getEntity() instanceof Player player){
            // The effects run only when player.f_19853_.f_46443_ is false, so the entity queries
            // and damage below happen on one side only.
            if(Handler.hasCurio(player, this) && !player.f_19853_.f_46443_){
                // The check is throttled to ticks where player.f_19797_ is a multiple of 4, so the
                // effects fire at most once every four ticks.
                if (player.f_19797_ % 4 == 0){
                    // The two branches are independent ifs, so when both conditions hold in one
                    // tick, both areas are hit.
                    if (player.m_6144_() && player.m_9236_() instanceof ServerLevel serverLevel) {
                        // This sends 8 particles spread 4 blocks on each axis, starting 0.2 above
                        // the player's feet.
                        serverLevel.m_8767_(TYPES.m_poison.get(), player.m_20185_(), player.m_20186_() + 0.2, player.m_20189_(), 8, 4.0, 4.0, 4.0, 0.2);
                        Vec3 playerPos = player.m_20182_().m_82520_(0,0.75,0);
                        int range = 6;
                        // The search box reaches 6 blocks in every direction from a point 0.75
                        // above the player, so it forms a 12-block cube.
                        List<LivingEntity> livingEntities = player.f_19853_.m_45976_(LivingEntity.class, new AABB(playerPos.f_82479_ - range, playerPos.f_82480_ - range, playerPos.f_82481_ - range, playerPos.f_82479_ + range, playerPos.f_82480_ + range, playerPos.f_82481_ + range));
                        for (LivingEntity living : livingEntities) {
                            // The wearer is inside its own box, so it is skipped here to keep it
                            // from poisoning and hurting itself.
                            if (living.m_7306_(player)){
                                continue;
                            }
                            // Each hit applies MobEffects.f_19614_ for 100 ticks at amplifier 1,
                            // plus 1.0 damage from the source built by m_269425_.
                            living.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 100, 1));
                            living.m_6469_(living.m_269291_().m_269425_(), 1.0F);
                        }
                    }
                    if (player.m_20142_() && player.m_9236_() instanceof ServerLevel serverLevel) {
                        // The second branch emits a single particle with no spread.
                        serverLevel.m_8767_(TYPES.m_poison.get(), player.m_20185_(), player.m_20186_() + 0.2, player.m_20189_(), 1, 0.0, 0.0, 0.0, 0.1);
                        Vec3 playerPos = player.m_20182_().m_82520_(0.0, 0.75, 0.0);
                        // A range of 2 gives a 4-block cube around the raised point, much smaller
                        // than the first branch's box.
                        int range = 2;
                        List<LivingEntity> livingEntities = player.f_19853_.m_45976_(LivingEntity.class, new AABB(playerPos.f_82479_ - range, playerPos.f_82480_ - range, playerPos.f_82481_ - range, playerPos.f_82479_ + range, playerPos.f_82480_ + range, playerPos.f_82481_ + range));
                        for (LivingEntity living : livingEntities) {
                            if (!living.m_7306_(player)) {
                                // This branch is weaker: 60 ticks at amplifier 0 and 0.5 damage
                                // per hit, again skipping the wearer.
                                living.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 60, 0));
                                living.m_6469_(living.m_269291_().m_269425_(), 0.5F);
                            }
                        }
                    }
                }
            }
        }
    }



    @Override
    public ICapabilityProvider initCapabilities(final ItemStack stack, CompoundTag nbt) {
        return CurioItemCapability.createProvider(new ICurio() {
            @Override
            public ItemStack getStack() {
                return stack;
            }

            @Nonnull
            @Override
            public DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit) {
                return DropRule.ALWAYS_KEEP;
            }

            @Nonnull
            @Override
            public SoundInfo getEquipSound(SlotContext slotContext) {
                return new SoundInfo(SoundEvents.f_11676_, 1.0f, 1.0f);
            }
            @Override
            public boolean canEquip(SlotContext slotContext) {
                // Equipping is refused when Handler.hasCurio already finds the registered
                // InIt.Mpoison item on the entity, which blocks a second copy from being worn.
                return !Handler.hasCurio(slotContext.entity(), InIt.Mpoison.get());
            }

            @Override
            public boolean canEquipFromUse(SlotContext slot) {
                // Equipping by use is allowed, but it still passes through canEquip above, so a
                // second copy cannot be worn this way either.
                return true;
            }


        });
    }
    @Override
    @OnlyIn(Dist.CLIENT)
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> list, TooltipFlag flag) {
        super.m_7373_(stack, level, list, flag);
        // These four lines describe the listeners' behaviour in prose. Their wording must be
        // updated by hand if the factors, ranges or damage values above change.
        list.add(Component.m_237115_("·奔跑时你会产生毒气，并对周围生物造成伤害").m_130940_(ChatFormatting.DARK_GREEN));
        list.add(Component.m_237115_("·下蹲时产生的毒气更多，同时毒气伤害翻倍").m_130940_(ChatFormatting.DARK_GREEN));
        list.add(Component.m_237115_("·但是你会对魔法伤害更加敏感").m_130940_(ChatFormatting.DARK_GREEN));
        list.add(Component.m_237115_("·并且如果你处在中毒状态，则受到的魔法伤害翻倍").m_130940_(ChatFormatting.DARK_GREEN));
    }
}
