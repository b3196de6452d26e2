// Stand-in for Minecraft's LootContext (see README): the level, random, parameters and the id of the
// loot table being rolled (Forge's queried table id).
package net.minecraft.world.level.storage.loot;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;

public class LootContext {
    private final Level level;
    private final RandomSource random;
    private final Map<LootContextParam<?>, Object> params = new HashMap<>();
    private ResourceLocation queriedLootTableId;

    public LootContext(Level level, ResourceLocation tableId) { this.level = level; this.random = level == null ? RandomSource.create() : level.getRandom(); this.queriedLootTableId = tableId; }

    public <T> LootContext withParameter(LootContextParam<T> param, T value) { if (value == null) params.remove(param); else params.put(param, value); return this; }
    public boolean hasParam(LootContextParam<?> param) { return params.containsKey(param); }
    @SuppressWarnings("unchecked") public <T> T getParamOrNull(LootContextParam<T> param) { return (T) params.get(param); }
    public <T> T m_78953_(LootContextParam<T> param) { return getParamOrNull(param); }
    public <T> T getParam(LootContextParam<T> param) { T v = getParamOrNull(param); if (v == null) throw new java.util.NoSuchElementException(param.toString()); return v; }
    public ServerLevel getLevel() { return level instanceof ServerLevel s ? s : null; }
    public RandomSource getRandom() { return random; }
    public ResourceLocation getQueriedLootTableId() { return queriedLootTableId; }
    public void setQueriedLootTableId(ResourceLocation id) { queriedLootTableId = id; }
    /** Fortune/looting bonus the loader adds for this roll (Forge: getLootingModifier). */
    public int lootingModifier;
    public int getLootingModifier() { return lootingModifier; }
}
