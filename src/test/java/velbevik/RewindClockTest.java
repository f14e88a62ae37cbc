package velbevik;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.*;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestInfo;

import velbevik.event.BlockChangeTracker;
import velbevik.util.GlobalBlockHistory;
import velbevik.util.PlayerBlockHistory;

/**
 * Plays the mod in the stand-in game. Each test has its own world and player, so no other test's
 * history reaches it.
 */
class RewindClockTest {
    private static final class_2680 STONE = class_2246.field_10340.method_9564();
    private static final class_2680 DIRT = class_2246.field_10566.method_9564();
    private final class_1937 world = new class_1937(false) {};
    private class_3222 alex;

    @BeforeEach
    void setUp(TestInfo test) {
        alex = join(test.getDisplayName());
    }

    private class_3222 join(String name) {
        class_3222 player = new class_3222(world, name);
        player.mainHand = new class_1799(RewindClock.REWIND_CLOCK_ITEM);
        return player;
    }

    private class_2338 stone(int x) {
        class_2338 pos = new class_2338(x, 64, 0);
        world.method_8501(pos, STONE);
        return pos;
    }

    private void place(class_3222 player, int x) {
        new class_1747(class_2246.field_10566, new class_1792.class_1793()).method_7712(new class_1750(player, new class_2338(x, 64, 0)));
    }

    private class_2680 at(int x) {
        return world.method_8320(new class_2338(x, 64, 0));
    }

    private class_1269 use(class_3222 player) {
        return player.field_13974.interactItem(player, world, player.mainHand, class_1268.MAIN_HAND);
    }

    private String lastMessage() {
        return alex.messages.get(alex.messages.size() - 1).getString();
    }

    private List<String> tooltip(boolean shift, class_1836 context) {
        class_437.shiftDown = shift;
        return alex.mainHand.method_7950(alex, context).stream().map(class_2561::getString).toList();
    }

    @Test
    void clockIsRegisteredAndInTheFunctionalTab() {
        class_1792 item = class_7923.field_41178.get(new class_2960("rewind-clock-hmejyikd", "velbevik"));
        assertEquals(1, item.maxCount);
        assertTrue(class_7706.entries(class_7706.field_40197).stream().anyMatch(stack -> stack.method_31574(item)));
    }

    @Test
    void clockPutsBackABrokenBlock() {
        alex.field_13974.method_14266(stone(0));
        use(alex);
        assertSame(STONE, at(0));
        assertEquals("Rewound 1 block changes", lastMessage());
        assertEquals(List.of(class_3417.field_15119), world.sounds);
    }

    @Test
    void clockTakesBackAPlacement() {
        place(alex, 0);
        assertSame(DIRT, at(0));
        use(alex);
        assertTrue(at(0).method_26215());
    }

    @Test
    void nothingToUndoIsSaidAndChangesNothing() {
        stone(0);
        use(alex);
        assertEquals("Nothing to rewind", lastMessage());
        assertSame(STONE, at(0));
        assertTrue(world.sounds.isEmpty());
    }

    @Test
    void tooltipShowsItsLinesAndEitherTheHintOrTheDetails() {
        List<String> basic = tooltip(false, class_1836.BASIC);
        assertEquals(9, basic.size());
        assertEquals("Hold Shift for details", basic.get(8));
        assertTrue(basic.stream().noneMatch(line -> line.contains("rewind-clock")));
        List<String> detailed = tooltip(true, class_1836.ADVANCED);
        assertEquals(basic.subList(0, 7), detailed.subList(0, 7));
        assertEquals(List.of("", "Max History: 20 actions", "Max Range: Unlimited", "Rewind Limit: 5 actions/use", "", "Details"), detailed.subList(7, 13));
        assertEquals(15, detailed.size());
        assertTrue(detailed.stream().noneMatch(line -> line.contains("Shift")));
    }

    @Test
    void clockAlwaysGlints() {
        assertTrue(alex.mainHand.method_7958());
    }

    @Test
    void leavingDropsThePlayersHistory() {
        class_3222 leaver = join("leaver");
        place(leaver, 0);
        leaver.field_13987.method_10839(class_2561.method_43470("left"));
        assertFalse(world.players.contains(leaver));
        use(join("leaver"));
        assertSame(DIRT, at(0));
        place(alex, 1);
        BlockChangeTracker.onPlayerDisconnect(alex);
        use(alex);
        assertSame(DIRT, at(1));
    }

    @Test
    void stackedChangesUnwindNewestFirstInOneUse() {
        alex.field_13974.method_14266(stone(0));
        place(alex, 0);
        use(alex);
        assertSame(STONE, at(0));
        assertEquals("Rewound 2 block changes", lastMessage());
    }

    @Test
    void changedPositionsAreSkippedUncountedAndKept() {
        place(alex, 0);
        place(alex, 1);
        stone(1);
        PlayerBlockHistory history = PlayerBlockHistory.getHistory(alex);
        assertEquals(1, history.rewindRecent(world, alex, 1));
        assertTrue(at(0).method_26215());
        world.method_8501(new class_2338(1, 64, 0), DIRT);
        assertEquals(1, history.rewindRecent(world, alex, 1));
        assertTrue(at(1).method_26215());
    }

    @Test
    void historyKeepsTheNewestTwentyAndOneUseUndoesFive() {
        for (int x = 0; x < 20; x++) place(alex, x);
        alex.field_13974.method_14266(stone(20));
        place(alex, 21);
        use(alex);
        assertEquals("Rewound 5 block changes", lastMessage());
        assertSame(DIRT, at(16));
        assertEquals(15, PlayerBlockHistory.getHistory(alex).rewindRecent(world, alex, 100));
        assertSame(DIRT, at(1));
    }

    @Test
    void globalPassRefillsOthersBreaksStillAirTenAtATimeWithinRange() {
        class_3222 bob = join("bob");
        for (int x = 0; x < 12; x++) bob.field_13974.method_14266(stone(x));
        world.method_8501(new class_2338(11, 64, 0), DIRT);
        use(alex);
        assertEquals("Rewound 10 block changes", lastMessage());
        assertSame(DIRT, at(11));
        assertSame(STONE, at(1));
        assertTrue(at(0).method_26215());
        bob.field_13974.method_14266(stone(100));
        assertEquals(1, GlobalBlockHistory.rewindNearest(world, alex, 10, 5));
        assertTrue(at(100).method_26215());
        assertEquals(1, GlobalBlockHistory.rewindNearest(world, alex, 10, 0));
    }

    @Test
    void globalHistoryKeepsTheNewest1024() {
        class_1937 empty = new class_1937(false) {};
        for (int x = 0; x <= 1024; x++) GlobalBlockHistory.recordBreak(empty, new class_2338(x, 0, 0), STONE);
        assertEquals(1024, GlobalBlockHistory.rewindNearest(empty, alex, 2000, 0));
        assertTrue(empty.method_8320(new class_2338(0, 0, 0)).method_26215());
    }

    @Test
    void breaksInAnotherWorldAreNotRewoundHere() {
        class_1937 nether = new class_1937(false) {};
        nether.method_8501(new class_2338(0, 64, 0), STONE);
        new class_3222(nether, alex.name).field_13974.method_14266(new class_2338(0, 64, 0));
        use(alex);
        assertTrue(at(0).method_26215());
        assertEquals("Nothing to rewind", lastMessage());
    }

    @Test
    void useOnTheClientSideChangesNothing() {
        alex.field_13974.method_14266(stone(0));
        class_1937 client = new class_1937(true) {};
        alex.field_13974.interactItem(alex, client, alex.mainHand, class_1268.MAIN_HAND);
        assertTrue(alex.messages.isEmpty());
        assertTrue(client.method_8320(new class_2338(0, 64, 0)).method_26215());
    }

    @Test
    void onlyServerPlayersRewind() {
        place(alex, 0);
        class_1657 other = new class_1657(world, alex.name) {};
        assertEquals(0, PlayerBlockHistory.getHistory(other).rewindRecent(world, other, 5));
        assertSame(DIRT, at(0));
    }

    @Test
    void secondUseWaitsOutTheCooldown() {
        use(alex);
        alex.field_13974.method_14266(stone(0));
        assertEquals(class_1269.PASS, use(alex));
        assertTrue(at(0).method_26215());
        for (int tick = 0; tick < 100; tick++) alex.method_7357().update();
        use(alex);
        assertSame(STONE, at(0));
    }
}
