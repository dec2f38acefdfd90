// Stand-in for Forge's PlayerXpEvent.LevelChange: posted before a player's levels change.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.player.Player;

public class PlayerXpEvent extends PlayerEvent {
    public PlayerXpEvent(Player player) { super(player); }

    public static class LevelChange extends PlayerXpEvent {
        private final int levels;

        public LevelChange(Player player, int levels) {
            super(player);
            this.levels = levels;
        }

        /**
         * Forge also offers setLevels; this stub has none.
         */
        public int getLevels() { return levels; }
    }
}
