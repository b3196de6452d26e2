// Stand-in for Minecraft's LootContext (see README): the level, random, parameters and the id of the
// loot table being rolled (Forge's queried table id).
package net.minecraft.world.level.storage.loot;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;

public class LootContext {
    private final Level level;
    private final RandomSource random;
    private final Map<LootContextParam<?>, Object> params = new HashMap<>();
    private ResourceLocation queriedLootTableId;

    /**
     * A null level gets a fresh random source here; Minecraft's loot contexts always come with a
     * level.
     */
    public LootContext(Level level, ResourceLocation tableId) { this.level = level; this.random = level == null ? RandomSource.create() : level.getRandom(); this.queriedLootTableId = tableId; }

    public <T> LootContext withParameter(LootContextParam<T> param, T value) { if (value == null) params.remove(param); else params.put(param, value); return this; }
    @SuppressWarnings("unchecked") public <T> T getParamOrNull(LootContextParam<T> param) { return (T) params.get(param); }
    public <T> T m_78953_(LootContextParam<T> param) { return getParamOrNull(param); }
    public RandomSource getRandom() { return random; }
    public ResourceLocation getQueriedLootTableId() { return queriedLootTableId; }
}
