// Stand-in for Minecraft's MutableText: a literal or translated text and its formatting, rendered through the language files.
package net.minecraft;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;

import com.google.gson.Gson;

public class class_5250 implements class_2561 {
    private static Map<String, String> language;
    public final List<class_124> formatting = new ArrayList<>();
    private final String literal, key;
    private final Object[] args;

    class_5250(String literal, String key, Object... args) { this.literal = literal; this.key = key; this.args = args; }

    public class_5250 method_27692(class_124 format) { formatting.add(format); return this; }
    public class_5250 method_27695(class_124... formats) { formatting.addAll(List.of(formats)); return this; }

    // A key with no translation renders as itself; %s takes the arguments in order, texts rendered.
    @Override
    public String getString() {
        if (key == null) return literal;
        return String.format(language().getOrDefault(key, key), Arrays.stream(args).map(a -> a instanceof class_2561 t ? t.getString() : a).toArray());
    }

    // en_us.json of each namespace that registered items, read once, as the game's language manager does.
    @SuppressWarnings("unchecked")
    private static synchronized Map<String, String> language() {
        if (language == null) {
            language = new HashMap<>();
            for (class_2960 id : class_7923.field_41178.ids()) {
                try (InputStream in = class_5250.class.getResourceAsStream("/assets/" + id.namespace() + "/lang/en_us.json")) {
                    if (in != null) language.putAll(new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class));
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
        }
        return language;
    }
}
