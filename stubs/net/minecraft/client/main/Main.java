// Stand-in for Minecraft's client with its integrated server: plays the game from standard input, one command a line (see README).
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Optional;

import net.minecraft.*;

/**
 * Unlike the game's real client entry point, which parses launch arguments such as the username
 * and opens a window, this main ignores its arguments and keeps all players in one shared world; a
 * command that throws a runtime exception only prints an error line, and the loop goes on to the
 * next line until input ends.
 */
public class Main {
    private static final class_1937 WORLD = new class_1937(false) {};

    public static void main(String[] args) throws IOException {
        class_2246.field_10124.method_9564(); // the blocks register as the game starts
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.isBlank()) continue;
            try {
                run(List.of(line.trim().split("\\s+")));
            } catch (RuntimeException e) {
                System.out.println("error: " + e.getMessage());
            }
        }
    }

    private static void run(List<String> a) {
        switch (a.get(0)) {
            case "give" -> {
                class_1792 item = get(class_7923.field_41178, "item", a.get(2));
                find(a.get(1)).orElseGet(() -> new class_3222(WORLD, a.get(1))).mainHand = new class_1799(item);
            }
            case "setblock" -> WORLD.method_8501(pos(a, 1), get(class_7923.BLOCK, "block", a.get(4)).method_9564());
            case "break" -> player(a.get(1)).field_13974.method_14266(pos(a, 2));
            case "place" -> new class_1747(get(class_7923.BLOCK, "block", a.get(5)), new class_1792.class_1793()).method_7712(new class_1750(player(a.get(1)), pos(a, 2)));
            case "use" -> {
                class_3222 player = player(a.get(1));
                if (player.field_13974.interactItem(player, WORLD, player.mainHand, class_1268.MAIN_HAND) == class_1269.PASS) System.out.println("cooling down");
            }
            case "tick" -> {
                for (int i = Integer.parseInt(a.get(1)); i > 0; i--) WORLD.players.forEach(p -> p.method_7357().update());
            }
            case "tooltip" -> {
                class_3222 player = player(a.get(1));
                class_437.shiftDown = a.contains("shift");
                player.mainHand.method_7950(player, a.contains("advanced") ? class_1836.ADVANCED : class_1836.BASIC).forEach(t -> System.out.println(t.getString()));
            }
            case "glint" -> System.out.println(player(a.get(1)).mainHand.method_7958());
            case "tab" -> class_7706.entries(class_7706.field_40197).forEach(s -> System.out.println(class_7923.field_41178.getId(s.method_7909())));
            case "block" -> System.out.println(class_7923.BLOCK.getId(WORLD.method_8320(pos(a, 1)).method_26204()));
            case "leave" -> player(a.get(1)).field_13987.method_10839(class_2561.method_43470("left the game"));
            default -> throw new IllegalArgumentException("unknown command " + a.get(0));
        }
    }

    private static Optional<class_3222> find(String name) {
        return WORLD.players.stream().filter(p -> p.name.equals(name)).findFirst();
    }

    private static class_3222 player(String name) {
        return find(name).orElseThrow(() -> new IllegalArgumentException("unknown player " + name));
    }

    private static <T> T get(class_7922<T> registry, String kind, String id) {
        T entry = registry.get(new class_2960(id));
        if (entry == null) throw new IllegalArgumentException("unknown " + kind + " " + id);
        return entry;
    }

    private static class_2338 pos(List<String> a, int from) {
        return new class_2338(Integer.parseInt(a.get(from)), Integer.parseInt(a.get(from + 1)), Integer.parseInt(a.get(from + 2)));
    }
}
