// Stand-in for the game's draw context (Minecraft is not served): records each text drawn instead of
// rendering it, with its position on screen after the matrix, the matrix's scale and its colour.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

public final class class_332 {
    /** One text drawn. */
    public record Drawn(String text, float x, float y, float scale, int color) {}

    private final int width;
    private final int height;
    private final Matrix3x2fStack matrices = new Matrix3x2fStack(16);
    private final List<Drawn> drawn = new ArrayList<>();

    /** A frame of the scaled window size. */
    public class_332(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int method_51421() {
        return width;
    }

    public int method_51443() {
        return height;
    }

    public Matrix3x2fStack method_51448() {
        return matrices;
    }

    public void method_27535(class_327 textRenderer, class_2561 text, int x, int y, int color) {
        Vector2f at = matrices.transformPosition(new Vector2f(x, y));
        drawn.add(new Drawn(text.getString(), at.x, at.y, matrices.m00, color));
    }

    /** Draws the text centred on centerX. */
    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        method_27535(textRenderer, text, centerX - textRenderer.method_27525(text) / 2, y, color);
    }

    /** The texts drawn so far, in order. */
    public List<Drawn> drawn() {
        return drawn;
    }
}
