// Stand-in for the game's registry (Minecraft is not served): ids and values in registration order.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class class_2378<T> {
    private final Map<class_2960, T> values = new LinkedHashMap<>();

    void register(class_2960 id, T value) {
        values.put(id, value);
    }

    /** The id of a value, or null when it is not registered. */
    public class_2960 method_10221(T value) {
        for (Map.Entry<class_2960, T> e : values.entrySet()) {
            if (e.getValue() == value) return e.getKey();
        }
        return null;
    }

    public Set<class_2960> method_10235() {
        return values.keySet();
    }

    /** The value of an id, or null when it is not registered. */
    public T method_63535(class_2960 id) {
        return values.get(id);
    }
}
