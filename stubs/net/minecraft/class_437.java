// Stand-in for Minecraft's Screen: whether Shift is held, a flag the stand-in game sets.
package net.minecraft;

public abstract class class_437 {
    public static boolean shiftDown;
    public static boolean method_25442() { return shiftDown; }
}
