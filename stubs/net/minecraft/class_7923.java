// Stand-in for Minecraft's Registries: the item and block registries.
package net.minecraft;

public class class_7923 {
    public static final class_7922<class_1792> field_41178 = new class_7922<>();
    public static final class_7922<class_2248> BLOCK = new class_7922<>();
}
