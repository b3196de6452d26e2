// Stand-in for Forge's PlayerEvent and its nested events (see README).
package net.minecraftforge.event.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.entity.living.LivingEvent;

public class PlayerEvent extends LivingEvent {
    private final Player player;
    public PlayerEvent(Player player) { super(player); this.player = player; }
    @Override public Player getEntity() { return player; }

    public static class BreakSpeed extends PlayerEvent {
        private final BlockState state; private float newSpeed; private final BlockPos pos;
        /**
         * Forge's BreakSpeed also offers getOriginalSpeed and getPosition, and this stub has
         * neither.
         */
        public BreakSpeed(Player player, BlockState state, float original, BlockPos pos) { super(player); this.state = state; this.newSpeed = original; this.pos = pos; }
        public BlockState getState() { return state; }
        public float getNewSpeed() { return newSpeed; }
        public void setNewSpeed(float newSpeed) { this.newSpeed = newSpeed; }
    }
    public static class NameFormat extends PlayerEvent {
        private Component displayname;
        /**
         * Forge also keeps the original username behind getUsername.
         */
        public NameFormat(Player player, Component username) { super(player); this.displayname = username; }
        public Component getDisplayname() { return displayname; }
        public void setDisplayname(Component displayname) { this.displayname = displayname; }
    }
    public static class PlayerLoggedInEvent extends PlayerEvent {
        public PlayerLoggedInEvent(Player player) { super(player); }
    }
}
