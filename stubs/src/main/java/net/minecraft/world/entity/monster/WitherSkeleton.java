// Stand-in for Minecraft's WitherSkeleton (see README).
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class WitherSkeleton extends AbstractSkeleton {
    public WitherSkeleton(EntityType<? extends WitherSkeleton> type, Level level) {
        super(type, level);
        setBaseAttribute(Attributes.ATTACK_DAMAGE, 4.0);
    }
}
