// Stand-in for the game's widget base (Minecraft is not served): message, position, size, active.
package net.minecraft;

public abstract class class_339 {
    protected final int x;
    protected final int y;
    protected final int width;
    protected final int height;
    private class_2561 message;
    public boolean field_22763 = true;

    protected class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    /** What the widget shows. */
    public String label() {
        return message.getString();
    }

    /** A click: an inactive widget does nothing. */
    public final void click() {
        if (field_22763) onClick();
    }

    protected void onClick() {}

    /** Draws the label centred on the widget, grey when inactive. */
    public void render(class_332 context, class_327 textRenderer) {
        context.method_27534(textRenderer, class_2561.method_43470(label()), x + width / 2, y + (height - 8) / 2,
                field_22763 ? 0xFFFFFFFF : 0xFFA0A0A0);
    }
}
