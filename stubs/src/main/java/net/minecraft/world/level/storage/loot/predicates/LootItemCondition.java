// Stand-in for Minecraft's LootItemCondition (see README): a test on a loot context.
package net.minecraft.world.level.storage.loot.predicates;

import java.util.function.Predicate;
import net.minecraft.world.level.storage.loot.LootContext;

public interface LootItemCondition extends Predicate<LootContext> {
    /**
     * Always true here; abstract in Minecraft.
     */
    @Override default boolean test(LootContext context) { return true; }
}
