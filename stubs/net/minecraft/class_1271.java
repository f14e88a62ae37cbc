// Stand-in for Minecraft's TypedActionResult: an action's result and the value it leaves.
package net.minecraft;

public record class_1271<T>(class_1269 result, T value) {
    public static <T> class_1271<T> method_29237(T value, boolean swingHand) { return new class_1271<>(swingHand ? class_1269.SUCCESS : class_1269.CONSUME, value); }
}
