// Stand-in for Minecraft's ServerPlayerEntity: a player on the server, in its world from the time it joins.
package net.minecraft;

public class class_3222 extends class_1657 {
    public final class_3225 field_13974 = new class_3225(this);
    public final class_3244 field_13987 = new class_3244(this);

    public class_3222(class_1937 world, String name) {
        super(world, name);
        world.players.add(this);
    }
}
