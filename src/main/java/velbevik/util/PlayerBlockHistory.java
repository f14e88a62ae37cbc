package velbevik.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3222;

import velbevik.RewindClock;

/**
 * Per-player undo list of recent block places and breaks, newest first, capped at 20 entries.
 */
public class PlayerBlockHistory {
    /**
     * Keyed by UUID and kept until cleanup removes it, so a history outlives nothing but the
     * player's connection.
     */
    private static final Map<UUID, PlayerBlockHistory> playerHistories = new HashMap<>();
    private static final int MAX_HISTORY_SIZE = 20; // Player can remember 20 actions
    private static final int MAX_REWIND_DISTANCE = 8;
    
    private final LinkedList<BlockAction> history = new LinkedList<>();

    public static PlayerBlockHistory getHistory(class_1657 player) {
        // The first lookup for a UUID creates an empty history. The shown mixins only pass
        // class_3222 instances.
        return playerHistories.computeIfAbsent(player.method_5667(), k -> new PlayerBlockHistory());
    }

    public static void cleanup(class_1657 player) {
        playerHistories.remove(player.method_5667());
    }

    /**
     * Skips only when both arguments are the same reference. The place mixin already filters out
     * equal states.
     */
    public void recordBlockPlace(class_1937 world, class_2338 pos, class_2680 oldState, class_2680 newState) {
        // Don't record if nothing actually changed
        if (oldState == newState) return;

        // Add the new action at the start of the history
        history.addFirst(new BlockAction(world, pos.method_10062(), oldState, newState, BlockAction.Type.PLACE));

        // Remove oldest entries if we exceed max size
        while (history.size() > MAX_HISTORY_SIZE) {
            // Entries are added at the front, so trimming from the back drops the oldest. The 21st
            // record pushes out the first.
            history.removeLast();
        }

        // Log the action for debugging
        RewindClock.LOGGER.debug("Recorded block place at {}: {} -> {}", 
            pos, 
            oldState.method_26204().method_9518().getString(),
            newState.method_26204().method_9518().getString());
    }

    /**
     * Called with the pre-break state. newState is fixed to the value rewindRecent compares
     * against to find a position that is still empty.
     */
    public void recordBlockBreak(class_1937 world, class_2338 pos, class_2680 oldState) {
        // Add the break action at the start of the history
        history.addFirst(new BlockAction(world, pos.method_10062(), oldState, class_2246.field_10124.method_9564(), BlockAction.Type.BREAK));

        // Remove oldest entries if we exceed max size
        while (history.size() > MAX_HISTORY_SIZE) {
            history.removeLast();
        }

        // Log the action for debugging
        RewindClock.LOGGER.debug("Recorded block break at {}: {}", pos, oldState.method_26204().method_9518().getString());
    }

    /**
     * Rewind the most recent actions (up to maxActions).
     * Returns number of restored actions.
     */
    public int rewindRecent(class_1937 world, class_1657 player, int maxActions) {
        // Only class_3222 players can rewind. Any other type gets 0 and leaves the history
        // unchanged.
        if (!(player instanceof class_3222)) {
            return 0;
        }
        int rewindCount = 0;
        class_2338 playerPos = player.method_24515();
        
        // Process actions from most recent to oldest
        var iterator = history.iterator();
        // Removal waits until after the loop, because changing history during iteration would
        // throw ConcurrentModificationException.
        List<BlockAction> toRemove = new ArrayList<>();
        
        // Entries are visited newest first, so stacked changes at one position unwind in order.
        // After B→A then A→C, the first pass restores A, and the older entry then matches and
        // restores B. An entry from another world, or whose block no longer equals newState, is
        // skipped, not counted, and kept.
        while (iterator.hasNext() && rewindCount < maxActions) {
            BlockAction action = iterator.next();
            if (action.world != world) continue;
            class_2680 current = world.method_8320(action.pos);
            
            // Both branches use the same test and write. They differ only in their log output.
            if (action.type == BlockAction.Type.PLACE) {
                // For placed blocks, check if they are currently in their new state
                if (current.equals(action.newState)) {
                    // Restore the old state
                    world.method_8501(action.pos, action.oldState);
                    rewindCount++;
                    toRemove.add(action);
                    
                    // Log the action for debugging
                    RewindClock.LOGGER.debug("Rewound block place at {}: {} -> {}", 
                        action.pos, 
                        action.newState.method_26204().method_9518().getString(),
                        action.oldState.method_26204().method_9518().getString());
                }
            } else if (action.type == BlockAction.Type.BREAK) {
                // For broken blocks, check if they are currently air
                if (current.equals(action.newState)) { // newState is Air for breaks
                    // Restore the old state
                    world.method_8501(action.pos, action.oldState);
                    rewindCount++;
                    toRemove.add(action);
                    
                    // Log the action for debugging
                    RewindClock.LOGGER.debug("Rewound block break at {}: restored {}", 
                        action.pos, 
                        action.oldState.method_26204().method_9518().getString());
                }
            }
        }
        
        // Remove processed actions from history
        for (BlockAction action : toRemove) {
            // remove takes out the first equal entry, and equals ignores timestamp.
            history.remove(action);
        }

        return rewindCount;
    }

    public static class BlockAction {
        public final class_1937 world;
        public final class_2338 pos;
        public final class_2680 oldState;
        public final class_2680 newState;
        public final Type type;
        public final long timestamp;

        public enum Type {
            PLACE,
            BREAK
        }

        public BlockAction(class_1937 world, class_2338 pos, class_2680 oldState, class_2680 newState, Type type) {
            this.world = world;
            this.pos = pos;
            this.oldState = oldState;
            this.newState = newState;
            this.type = type;
            this.timestamp = System.currentTimeMillis();
        }

        /**
         * Timestamp is left out of equals and hashCode. Actions with the same world, position, states
         * and type count as equal.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof BlockAction)) return false;
            BlockAction other = (BlockAction) obj;
            return world == other.world && pos.equals(other.pos) && 
                   oldState.equals(other.oldState) &&
                   newState.equals(other.newState) &&
                   type == other.type;
        }

        @Override
        public int hashCode() {
            return Objects.hash(pos, oldState, newState, type);
        }
    }
}
