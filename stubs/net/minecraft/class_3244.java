// Stand-in for Minecraft's ServerPlayNetworkHandler: a player's connection; on disconnect the player leaves the world.
package net.minecraft;

public class class_3244 {
    public class_3222 field_14140;

    public class_3244(class_3222 player) { field_14140 = player; }
    public void method_10839(class_2561 reason) { field_14140.method_37908().players.remove(field_14140); }
}
