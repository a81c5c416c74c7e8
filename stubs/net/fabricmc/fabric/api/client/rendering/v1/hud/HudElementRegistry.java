// Stand-in for Fabric API's HUD element registry (Fabric API is not served): the HUD elements in the
// order the frame draws them, starting with the game's own, which the stand-in game draws as nothing.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.class_2960;

public final class HudElementRegistry {
    private static final List<Map.Entry<class_2960, HudElement>> ELEMENTS =
            new ArrayList<>(List.of(Map.entry(VanillaHudElements.BOSS_BAR, (context, tickCounter) -> {})));

    private HudElementRegistry() {}

    public static void attachElementAfter(class_2960 after, class_2960 id, HudElement element) {
        List<class_2960> ids = ELEMENTS.stream().map(Map.Entry::getKey).toList();
        if (!ids.contains(after)) throw new IllegalArgumentException("No HUD element " + after);
        if (ids.contains(id)) throw new IllegalArgumentException("HUD element " + id + " is already registered");
        ELEMENTS.add(ids.indexOf(after) + 1, Map.entry(id, element));
    }

    /** The elements in drawing order. */
    public static List<Map.Entry<class_2960, HudElement>> elements() {
        return ELEMENTS;
    }
}
