// Stand-in for Minecraft's Block: a block with one state, placed as it is.
package net.minecraft;

public class class_2248 {
    private final class_2680 defaultState = new class_2680(this);

    public class_2680 method_9564() { return defaultState; }
    public class_2680 method_9605(class_1750 context) { return defaultState; }
    public class_5250 method_9518() { return class_2561.method_43471(class_7923.BLOCK.getId(this).toTranslationKey("block")); }
}
