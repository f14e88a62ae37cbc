package velbevik.util;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Objects;

import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

/**
 * Tracks block-break events for all players and allows rewinding them.
 */
public final class GlobalBlockHistory {
    /**
     * Past 1024 entries the oldest are dropped, so the 1025th record pushes out the first.
     */
    private static final int MAX_GLOBAL_HISTORY_SIZE = 1024;
    private static final LinkedList<BlockAction> HISTORY = new LinkedList<>();

    private GlobalBlockHistory() {}

    public static void recordBreak(class_1937 world, class_2338 pos, class_2680 oldState) {
        // Null arguments and states where method_26215 is true are ignored, so every entry holds a
        // state to put back.
        if (pos == null || oldState == null || oldState.method_26215()) return;
        HISTORY.addFirst(new BlockAction(world, pos.method_10062(), oldState, class_2246.field_10124.method_9564()));
        while (HISTORY.size() > MAX_GLOBAL_HISTORY_SIZE) HISTORY.removeLast();
    }

    /**
     * Rewind up to {@code maxActions} of the most-recent global block-break entries within {@code maxDistance} of the player.
     * Returns number of restored blocks.
     */
    public static int rewindNearest(class_1937 world, class_1657 player, int maxActions, int maxDistance) {
        if (world.field_9236) return 0;
        int rewound = 0;
        class_2338 playerPos = player.method_24515();

        // Iterate from most recent to oldest
        var it = HISTORY.iterator();
        // Restored entries are collected and removed after the loop, because removing from HISTORY
        // while iterating would throw ConcurrentModificationException.
        var toRemove = new ArrayList<BlockAction>();
        // Entries from another world, or that fail the range or emptiness test, are skipped. They do
        // not count toward maxActions and stay in history. A maxDistance of 0 or less turns the range
        // test off.
        while (it.hasNext() && rewound < maxActions) {
            BlockAction ba = it.next();
            if (ba.world != world) continue;
            // Distance check (if maxDistance > 0)
            if (maxDistance > 0) {
                int dx = ba.pos.method_10263() - playerPos.method_10263();
                int dy = ba.pos.method_10264() - playerPos.method_10264();
                int dz = ba.pos.method_10260() - playerPos.method_10260();
                // Squares are taken as long values. An offset of 50,000 squares to 2,500,000,000,
                // past the int limit.
                long distSq = (long) dx * dx + (long) dy * dy + (long) dz * dz;
                if (distSq > (long) maxDistance * maxDistance) continue;
            }

            class_2680 current = world.method_8320(ba.pos);
            // A position where this test fails keeps its current state, and its entry stays.
            if (current.method_26215()) {
                world.method_8501(ba.pos, ba.oldState);
                rewound++;
                toRemove.add(ba);
            }
        }

        // Remove restored entries
        for (BlockAction ba : toRemove) HISTORY.remove(ba);
        return rewound;
    }

    private static final class BlockAction {
        public final class_1937 world;
        public final class_2338 pos;
        public final class_2680 oldState;
        public final class_2680 newState;
        public final long timestamp;

        public BlockAction(class_1937 world, class_2338 pos, class_2680 oldState, class_2680 newState) {
            this.world = world;
            this.pos = pos;
            this.oldState = oldState;
            this.newState = newState;
            this.timestamp = System.currentTimeMillis();
        }

        /**
         * Equality ignores timestamp, so removal takes the first entry with the same world, position
         * and states.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof BlockAction)) return false;
            BlockAction other = (BlockAction) obj;
            return world == other.world && pos.equals(other.pos) && 
                   oldState.equals(other.oldState) && 
                   newState.equals(other.newState);
        }

        @Override
        public int hashCode() {
            return Objects.hash(pos, oldState, newState);
        }
    }
}
