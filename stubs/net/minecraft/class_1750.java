// Stand-in for Minecraft's ItemPlacementContext: a player placing at a position of its world, where air is.
package net.minecraft;

public record class_1750(class_1657 method_8036, class_2338 method_8037) {
    public class_1937 method_8045() { return method_8036.method_37908(); }
    public boolean method_7716() { return method_8045().method_8320(method_8037).method_26215(); }
}
