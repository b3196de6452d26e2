/*
 * Curio item whose effects scale with a per-player rage value stored in the static rage_level map.
 * The constructor binds three Forge event listeners to this instance. A right-click with
 * Items.f_42447_ or Items.f_42448_ moves rage down by 1 or up by 2. Each living tick raises rage,
 * rebuilds the scaled attribute modifiers and applies self and area damage at rising thresholds.
 * Heal events are boosted above rage 5. Every handler first checks Handler.hasCurio against this
 * item, and the tooltip reads the same map for the local player.
 */
package com.torsavik.moonstonemod.client.ItemItem;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import com.torsavik.moonstonemod.generic.CurioItemCapability;
import com.torsavik.moonstonemod.handler.Handler;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

public class ragereactor extends Item {
    /**
     * Each player's rage, keyed by the player's UUID so the client's copy of a player reads what
     * the server side of the same game wrote; a player with no entry has 0.
     */
    public static final Map<UUID, Double> rage_level = new ConcurrentHashMap<>();
    /**
     * Reads without inserting. A null player, which the tooltip may pass on the client, or a
     * player with no entry counts as 0, so every threshold check in tick stays false until rage
     * first accrues.
     */
    private static double rage(Player player) {
        return player == null ? 0 : rage_level.getOrDefault(player.m_20148_(), 0D);
    }
    /**
     * Sets a stack size of 1 through m_41487_, plus m_41499_(73) and Rarity.EPIC. Listeners are
     * registered for each constructed instance and bound to it, so hasCurio(…, this) in each
     * handler compares against this exact item object.
     */
    public ragereactor() {
        super(new Item.Properties().m_41487_(1).m_41499_(73).m_41497_(Rarity.EPIC));
        MinecraftForge.EVENT_BUS.addListener(this::Poison);
        MinecraftForge.EVENT_BUS.addListener(this::heal);
        MinecraftForge.EVENT_BUS.addListener(this::tick);
    }
    /**
     * Acts only when the level's f_46443_ is false and the player holds this curio. Both branches
     * test the same held stack in turn; each consumes one item and gives the player an
     * Items.f_42446_ stack. The increase branch checks rage before adding, so rage 29 becomes 31:
     * the check below 30 decides whether the add happens, not what the result may be.
     */
    private void Poison(PlayerInteractEvent.RightClickItem event){
        if (!event.getEntity().m_9236_().f_46443_ && Handler.hasCurio(event.getEntity(),this)){
            ItemStack itemStack = event.getItemStack();
            if(itemStack.m_150930_(Items.f_42447_)&&rage(event.getEntity())>0){
                rage_level.merge(event.getEntity().m_20148_(), -1D, Double::sum);
                itemStack.m_41774_(1);
                event.getEntity().m_36356_(new ItemStack(Items.f_42446_));
            }
            if(itemStack.m_150930_(Items.f_42448_)&&rage(event.getEntity())<30){
                rage_level.merge(event.getEntity().m_20148_(), 2D, Double::sum);
                itemStack.m_41774_(1);
                event.getEntity().m_36356_(new ItemStack(Items.f_42446_));
            }
        }
    }
    /**
     * Fires for every living entity each tick, and non-players return at once. With the curio held
     * the effects stack, since several thresholds can fire in the same tick. For example, at rage
     * 16 both the >10 and >15 self-damage checks pass, so on a tick where f_19797_ is a multiple
     * of 120 the player takes 0.5 twice.
     */
    private void tick(LivingEvent.LivingTickEvent event){
        if (!(event.getEntity() instanceof Player)){
            return;
        }
        Player player = (Player) event.getEntity();
        if (Handler.hasCurio(player,this)){
            // Plays only where f_46443_ is false, whenever f_19797_ is a multiple of 30, at volume
            // and pitch 1.5.
            if (!player.m_9236_().f_46443_ && player.f_19797_ % 30 == 0) {
                player.m_9236_().m_6263_(null,player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_215762_, SoundSource.NEUTRAL, 1.5F, 1.5F);
            }
            // Rebuilt from current rage on every tick, so the modifier amounts follow rage without
            // separate bookkeeping; the else branch hands a map of the same shape to m_22161_ when
            // the curio is absent.
            player.m_21204_().m_22178_(createAttributeMap(player));

            // Adds 0.0083 every 10 ticks. From 0 it takes about 3,615 increments, roughly 36,150
            // ticks, to reach 30, and growth stops once the value read here is 30 or more.
            if(rage(player)<30){
                if (!player.m_9236_().f_46443_ && player.f_19797_ % 10 == 0) {
                    rage_level.merge(player.m_20148_(), 0.0083, Double::sum);
                }
            }
            // This check and the one above 15 do nothing while m_21223_() is 6.0 or less; both use
            // the damage source from m_269291_().m_269425_().
            if(rage(player)>10&& player.m_21223_()>6.0F){
                if (!player.f_19853_.f_46443_ && player.f_19797_ % 40 == 0) {
                    player.m_6469_(player.m_269291_().m_269425_(), 0.5F);
                }
            }
            if(rage(player)>15&& player.m_21223_()>6.0F){
                if (!player.f_19853_.f_46443_ && player.f_19797_ % 30 == 0) {
                    player.m_6469_(player.m_269291_().m_269425_(), 0.5F);
                }
            }
            if(rage(player)>=20){
                // The centre is lifted 37.5/50 = 0.75 above the m_20182_ position, and the box
                // extends range on each side: a 16-wide cube here and a 24-wide cube at rage 30.
                Vec3 playerPos = player.m_20182_().m_82520_(0, 37.5 / 50.0, 0);
                int range = 8; // 探测范围
                List<LivingEntity> livingEntities = player.f_19853_.m_45976_(LivingEntity.class, new AABB(playerPos.f_82479_ - range, playerPos.f_82480_ - range, playerPos.f_82481_ - range, playerPos.f_82479_ + range, playerPos.f_82480_ + range, playerPos.f_82481_ + range));
                for (LivingEntity livingEntity : livingEntities) {
                    // The timing test uses each target's own f_19797_, not the player's, so each
                    // target is hit on its own 40-tick phase; only targets passing m_6084_ are
                    // hit.
                    if (!livingEntity.f_19853_.f_46443_ && livingEntity.f_19797_ % 40 == 0) {
                        if(livingEntity.m_6084_()){
                            livingEntity.m_6469_(player.m_269291_().m_269425_(), 0.5F);
                        }
                    }
                }

            }
            // Unlike the lower self-damage thresholds, this one has no m_21223_ floor.
            if(rage(player)>=25&& !player.f_19853_.f_46443_ && player.f_19797_ % 25 == 0){
                player.m_6469_(player.m_269291_().m_269425_(), 0.75F);
            }
            if(rage(player)>=30){
                Vec3 playerPos = player.m_20182_().m_82520_(0, 37.5 / 50.0, 0);
                int range = 12; // 探测范围
                List<LivingEntity> livingEntities = player.f_19853_.m_45976_(LivingEntity.class, new AABB(playerPos.f_82479_ - range, playerPos.f_82480_ - range, playerPos.f_82481_ - range, playerPos.f_82479_ + range, playerPos.f_82480_ + range, playerPos.f_82481_ + range));
                for (LivingEntity livingEntity : livingEntities) {
                    // The wider sweep hits each target for 1.0 whenever that target's own f_19797_
                    // is a multiple of 20, without the m_6084_ check used at rage 20; at rage 30
                    // both sweeps run.
                    if (!livingEntity.f_19853_.f_46443_ && livingEntity.f_19797_ % 20 == 0) {
                        livingEntity.m_6469_(player.m_269291_().m_269425_(), 1.0F);
                    }
                }

            }
        }
        else{
            // With the curio absent, a freshly built map is passed to m_22161_.
            player.m_21204_().m_22161_(createAttributeMap(player));
        }
    }
    /**
     * Affects only players holding this curio whose rage is strictly above 5. The heal amount is
     * multiplied, so a heal of 2.0 becomes 3.0.
     */
    private void heal(LivingHealEvent event){
        if(!(event.getEntity() instanceof Player)){
            return;
        }
        Player player=(Player) event.getEntity();
        if(Handler.hasCurio(player,this)){
            if(rage(player)>5){
                event.setAmount((float) (event.getAmount()*1.5));
            }

        }
    }
    /**
     * Supplies the Curios behaviour for each stack. The stack is returned as-is, ticking does
     * nothing, the item is kept on death, equipping plays SoundEvents.f_11676_, the item can be
     * equipped by using it, and it adds no fortune levels.
     */
    @Override
    public ICapabilityProvider initCapabilities(final ItemStack stack, final CompoundTag nbt) {
        return CurioItemCapability.createProvider(new ICurio() {
            @Override
            public ItemStack getStack() {
                return stack;
            }

            @Override
            public void curioTick(SlotContext slotContext) {
            }

            @Nonnull
            @Override
            public DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel,
                                        boolean recentlyHit) {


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
                return 0;
            }
        });
    }
    /**
     * Computes scale = rage/20, so rage 15 gives 0.75 on f_22276_, 0.25 on f_22284_ and 0.15 on
     * f_22281_. Under MULTIPLY_TOTAL each modifier multiplies the attribute's total by 1 plus its
     * amount, and at rage 0 every amount is 0.
     */
    private Multimap<Attribute, AttributeModifier> createAttributeMap(Player player) {
        Multimap<Attribute, AttributeModifier> attributesDefault = HashMultimap.create();
        double scale=rage(player)/20;
                attributesDefault.put(Attributes.f_22276_, new AttributeModifier(UUID.fromString("64906813-adac-4aa9-8ac9-f25dbb677102"), "jasndasidnasdiuas", scale, AttributeModifier.Operation.MULTIPLY_TOTAL));
                attributesDefault.put(Attributes.f_22284_, new AttributeModifier(UUID.fromString("64906813-adac-4aa9-8ac9-f25dbb677102"), "okofdfdfmiodfoi",scale/3, AttributeModifier.Operation.MULTIPLY_TOTAL));
                attributesDefault.put(Attributes.f_22281_, new AttributeModifier(UUID.fromString("64906813-adac-4aa9-8ac9-f25dbb677102"), "asdsadsafanhgnj", scale/5, AttributeModifier.Operation.MULTIPLY_TOTAL));
        return attributesDefault;

    }
    /**
     * Runs on the client only and reads rage for Minecraft.m_91087_().f_91074_, which rage() turns
     * into 0 when it is null. The three stat lines derive from rage/20, so at rage 15 they show
     * 25.0, 75.0 and 15.0. The threshold lines that follow are cumulative, each added on its own
     * check.
     */
    @Override
    @OnlyIn(Dist.CLIENT)
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flags) {
        super.m_7373_(stack, level, tooltip, flags);
        double rage = rage(Minecraft.m_91087_().f_91074_);
        tooltip.add(Component.m_237115_("-狂暴反应堆使你越来越愤怒").m_130940_(ChatFormatting.RED));
        tooltip.add(Component.m_237115_("-愤怒等级："+(float) rage).m_130940_(ChatFormatting.RED));
        tooltip.add(Component.m_237115_("-右键使用 水桶 来减少愤怒值").m_130940_(ChatFormatting.RED));
        tooltip.add(Component.m_237115_("-右键使用 岩浆桶 来增加愤怒值").m_130940_(ChatFormatting.RED));
        tooltip.add(Component.m_237115_("-你的愤怒等级决定你的属性：").m_130940_(ChatFormatting.RED));
        tooltip.add(Component.m_237115_("  ·"+(float) rage/20.0F/3.0F*100.0F+"%的护甲值").m_130940_(ChatFormatting.RED));
        tooltip.add(Component.m_237115_("  ·"+(float) rage/20.0F*100.0F+"点生命值").m_130940_(ChatFormatting.RED));
        tooltip.add(Component.m_237115_("  ·"+(float) rage/20.0F/5.0F*100.0F+"%的攻击伤害").m_130940_(ChatFormatting.RED));
        tooltip.add(Component.m_237115_("-过度的愤怒会使你受到以下状态").m_130940_(ChatFormatting.RED));
        if(rage>=5){
            tooltip.add(Component.m_237115_("-生命恢复速度加倍").m_130940_(ChatFormatting.DARK_RED));
        }
        else{
            // Shown in place of the first threshold line while rage is below 5.
            tooltip.add(Component.m_237115_("嗯...看来我还不够愤怒......").m_130940_(ChatFormatting.DARK_RED));
        }
        if(rage>=10){
            tooltip.add(Component.m_237115_("-偶然受到少量伤害").m_130940_(ChatFormatting.DARK_RED));
        }
        if(rage>=15){
            tooltip.add(Component.m_237115_("-缓慢受到少量伤害").m_130940_(ChatFormatting.DARK_RED));
        }
        if(rage>=20){
            tooltip.add(Component.m_237115_("-周边生物偶然受到少量伤害").m_130940_(ChatFormatting.DARK_RED));
        }
        if(rage>=25){
            tooltip.add(Component.m_237115_("-快速受到一定伤害").m_130940_(ChatFormatting.DARK_RED));
        }
        if(rage>=30){
            tooltip.add(Component.m_237115_("-周边生物快速受到一定伤害").m_130940_(ChatFormatting.DARK_RED));
        }

    }
}
