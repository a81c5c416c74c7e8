// Stand-in for Mod Menu's config screen factory (Mod Menu is not served).
package com.terraformersmc.modmenu.api;

import net.minecraft.class_437;

public interface ConfigScreenFactory<S extends class_437> {
    /** The mod's config screen over Mod Menu's screen, its parent. */
    S create(class_437 parent);
}
