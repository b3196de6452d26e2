/*
 * Curio item that, when its wearer is hurt, sometimes strikes every living entity within ten
 * blocks. The constructor subscribes onLivingHurtEvent to the Forge bus. That listener gates on
 * Handler.hasCurio and flips a one-in-two roll. On success it damages nearby entities, can zero
 * the wearer's own hit and sends particles. The Curios capability built in initCapabilities
 * decides how the worn stack behaves, and the client tooltip spells out the effect on Shift.
 */
package com.torsavik.moonstonemod.items.S;

import com.torsavik.moonstonemod.generic.AAA;
import com.torsavik.moonstonemod.generic.CurioItemCapability;
import com.torsavik.moonstonemod.handler.Handler;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

public class ectoplasmapple extends AAA {

    /**
     * Each constructed instance adds its own listener, so the item should be built only once. The
     * listener then runs for every hurt living entity, not only players.
     */
    public ectoplasmapple() {
        MinecraftForge.EVENT_BUS.addListener(this::onLivingHurtEvent);
    }

    private void onLivingHurtEvent(LivingHurtEvent event) {
        if (Handler.hasCurio(event.getEntity(), this)) {
            // Rolls 1 or 2, so the burst fires on about half of the wearer's hurt events.
            int chanceRoll = Mth.m_216271_(RandomSource.m_216327_(), 1, 2);

            Entity entity = event.getEntity();
            Vec3 playerPos = entity.m_20182_().m_82520_(0, 0.75, 0); // 中央点
            // Half-width of the search box. With the centre 0.75 above the entity, a wearer at
            // y=64 scans y 54.75 to 74.75, a 20-block cube that also holds the wearer.
            int Range = 10;

            List<LivingEntity> livingEntities = entity.f_19853_.m_45976_(LivingEntity.class, new AABB(playerPos.f_82479_ - Range, playerPos.f_82480_ - Range, playerPos.f_82481_ - Range, playerPos.f_82479_ + Range, playerPos.f_82480_ + Range, playerPos.f_82481_ + Range));

            if (chanceRoll == 1){
                for (LivingEntity livingEntity : livingEntities){
                    // Damage is a tenth of each target's max health plus one, e.g. 20 max health
                    // gives 3. This call re-enters the hurt event for every target except the
                    // wearer, which is skipped.
                    if (livingEntity != entity) {
                        livingEntity.m_6469_(livingEntity.m_269291_().m_269425_(), (livingEntity.m_21233_() / 10 + 1));
                    }
                    // Sits inside the loop, so it repeats for each entity with the same result.
                    // When the incoming hit is of that one damage type, the wearer's own damage
                    // becomes 0.
                    if (event.getSource().m_276093_(DamageTypes.f_268515_)){
                        event.setAmount(0);
                    }
                }
                // Uses the same list, wearer included, to send 75 particles spread 3 blocks per
                // axis at each entity through the server level.
                for (LivingEntity livingEntity1 : livingEntities){
                    ((ServerLevel)livingEntity1.m_20193_()).m_8767_(ParticleTypes.f_123746_, livingEntity1.m_20185_(), livingEntity1.m_20186_(), livingEntity1.m_20189_(), 75, 3, 3, 3, 1);
                }
            }
        }
    }

    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, CompoundTag unused) {
        // The stack is always kept on death, can be equipped by using it, plays a fixed sound when
        // equipped and adds no fortune.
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
                return new SoundInfo(SoundEvents.f_11676_, 1.0F, 1.0F);
            }

            @Override
            public boolean canEquipFromUse(SlotContext slot) {
                return true;
            }

            @Override
            public int getFortuneLevel(SlotContext slotContext, @Nullable LootContext lootContext) {
                return 0; // 返回默认值
            }
        });
    }

    @OnlyIn(Dist.CLIENT)
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> components, TooltipFlag pIsAdvanced) {
        super.m_7373_(pStack, pLevel, components, pIsAdvanced);

        // The detailed effect line appears only while Shift is held; otherwise the tooltip shows
        // the hint to hold Shift, after the base lines.
        if (Screen.m_96638_()) {
            components.add(Component.m_237115_("-受到伤害时有概率对半径10格内的生物造成(10%最大生命值 + 1)的伤害").m_130940_(ChatFormatting.GOLD));
        } else {
            components.add(Component.m_237115_("按住SHIFT查看详情").m_130940_(ChatFormatting.YELLOW));
        }
    }
}
