// Stand-in for Fabric API's HUD element registry (Fabric API is not served): the HUD elements in the
// order the frame draws them, starting with the game's own, which the stand-in game draws as nothing.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_2960;

public final class HudElementRegistry {
    private static final LinkedHashMap<class_2960, HudElement> ELEMENTS = new LinkedHashMap<>();

    static {
        ELEMENTS.put(VanillaHudElements.BOSS_BAR, (context, tickCounter) -> {});
    }

    private HudElementRegistry() {}

    public static void attachElementAfter(class_2960 after, class_2960 id, HudElement element) {
        if (!ELEMENTS.containsKey(after)) throw new IllegalArgumentException("No HUD element " + after);
        if (ELEMENTS.containsKey(id)) throw new IllegalArgumentException("HUD element " + id + " is already registered");
        List<Map.Entry<class_2960, HudElement>> entries = new ArrayList<>(ELEMENTS.entrySet());
        ELEMENTS.clear();
        for (Map.Entry<class_2960, HudElement> e : entries) {
            ELEMENTS.put(e.getKey(), e.getValue());
            if (e.getKey().equals(after)) ELEMENTS.put(id, element);
        }
    }

    /** The elements in drawing order. */
    public static Map<class_2960, HudElement> elements() {
        return ELEMENTS;
    }
}
