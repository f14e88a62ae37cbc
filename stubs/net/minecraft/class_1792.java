// Stand-in for Minecraft's Item and its Settings: what a player uses, and the name and tooltip it shows.
package net.minecraft;

import java.util.List;

public class class_1792 implements class_1935 {
    public final int maxCount;

    public class_1792(class_1793 settings) { maxCount = settings.maxCount; }

    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) { return new class_1271<>(class_1269.PASS, user.method_5998(hand)); }
    public boolean method_7886(class_1799 stack) { return false; }
    public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {}
    public class_2561 method_7864(class_1799 stack) { return class_2561.method_43471(class_7923.field_41178.getId(this).toTranslationKey("item")); }
    @Override public class_1792 asItem() { return this; }

    public static class class_1793 {
        private int maxCount = 64;

        public class_1793 method_7889(int maxCount) { this.maxCount = maxCount; return this; }
    }
}
