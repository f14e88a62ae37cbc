// Stand-in for Minecraft's PlayerEntity: a named player in a world, with its main-hand stack, item cooldowns and the messages it is sent.
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public abstract class class_1657 {
    public final String name;
    public final List<class_2561> messages = new ArrayList<>();
    public class_2338 pos = new class_2338(0, 64, 0);
    public class_1799 mainHand;
    private final class_1937 world;
    private final class_1796 cooldowns = new class_1796();

    protected class_1657(class_1937 world, String name) { this.world = world; this.name = name; }

    // As in offline mode, the UUID follows from the name, so a player who rejoins keeps it.
    public UUID method_5667() { return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)); }
    public class_2338 method_24515() { return pos; }
    public class_1937 method_37908() { return world; }
    public double method_23317() { return pos.x() + 0.5; }
    public double method_23318() { return pos.y(); }
    public double method_23321() { return pos.z() + 0.5; }
    public class_1799 method_5998(class_1268 hand) { return mainHand; }
    public class_1796 method_7357() { return cooldowns; }

    public void method_7353(class_2561 message, boolean overlay) {
        messages.add(message);
        System.out.println("[" + name + "] " + message.getString());
    }
}
