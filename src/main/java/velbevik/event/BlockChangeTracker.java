/*
 * Passes a player disconnect on to PlayerBlockHistory.cleanup, which drops that player's recorded
 * history.
 */
package velbevik.event;

import net.minecraft.class_3222;

import velbevik.util.PlayerBlockHistory;

public class BlockChangeTracker {
    public static void onPlayerDisconnect(class_3222 player) {
        PlayerBlockHistory.cleanup(player);
    }
}
