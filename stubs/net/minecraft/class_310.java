// Stand-in for the game client (Minecraft is not served): the player, options, text renderer, the
// scaled window size and the open screen, driven by net.minecraft.client.main.Main.
package net.minecraft;

public final class class_310 {
    private static final class_310 INSTANCE = new class_310();

    public class_746 field_1724;
    public final class_315 field_1690 = new class_315();
    public final class_327 field_1772 = new class_327();
    public int windowWidth = 480;
    public int windowHeight = 270;
    /** The open screen, or null. */
    public class_437 screen;

    private class_310() {}

    public static class_310 method_1551() {
        return INSTANCE;
    }

    /** Opens a screen, initialised at the window size; null closes the open one. */
    public void method_1507(class_437 screen) {
        this.screen = screen;
        if (screen != null) screen.init(this, windowWidth, windowHeight);
    }
}
