// Stand-in for the game's client player (Minecraft is not served): the effects on the player.
package net.minecraft;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public final class class_746 {
    private final Map<class_1291, class_1293> effects = new LinkedHashMap<>();

    /** Gives the effect, replacing one of the same type. */
    public void addEffect(class_1293 effect) {
        effects.put(effect.method_5579().comp_349(), effect);
    }

    public Collection<class_1293> method_6026() {
        return effects.values();
    }
}
