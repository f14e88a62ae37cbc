// Stand-in for Minecraft's Blocks: the blocks of the stand-in game, registered under their ids.
package net.minecraft;

public class class_2246 {
    public static final class_2248 field_10124 = register("air");
    public static final class_2248 field_10340 = register("stone");
    public static final class_2248 field_10566 = register("dirt");

    private static class_2248 register(String id) { return class_2378.method_10230(class_7923.BLOCK, new class_2960(id), new class_2248()); }
}
