// Stand-in for Minecraft's ServerPlayerInteractionManager: a player's block breaks and item uses on the server.
package net.minecraft;

public class class_3225 {
    protected final class_3222 field_14008;

    public class_3225(class_3222 player) { field_14008 = player; }

    // Removes the block; true when one was there.
    public boolean method_14266(class_2338 pos) {
        boolean present = !field_14008.method_37908().method_8320(pos).method_26215();
        field_14008.method_37908().method_8501(pos, class_2246.field_10124.method_9564());
        return present;
    }

    // An item that cools down is not used.
    public class_1269 interactItem(class_3222 player, class_1937 world, class_1799 stack, class_1268 hand) {
        if (player.method_7357().method_7904(stack.method_7909())) return class_1269.PASS;
        return stack.method_7909().method_7836(world, player, hand).result();
    }
}
