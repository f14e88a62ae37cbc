// Stand-in for Minecraft's TooltipContext: normal or advanced tooltips.
package net.minecraft;

public interface class_1836 {
    class_1836 BASIC = () -> false, ADVANCED = () -> true;
    boolean method_8035();
}
