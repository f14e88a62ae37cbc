// Stand-in for Minecraft's DefaultedRegistry: entries in the order they registered, found by id and back.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class class_7922<T> implements class_2378<T> {
    private final Map<class_2960, T> entries = new LinkedHashMap<>();

    @Override public void add(class_2960 id, T entry) { entries.put(id, entry); }
    public T get(class_2960 id) { return entries.get(id); }
    public class_2960 getId(T entry) { return entries.keySet().stream().filter(id -> entries.get(id) == entry).findFirst().orElse(null); }
    public Set<class_2960> ids() { return entries.keySet(); }
}
