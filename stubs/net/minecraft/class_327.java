// Stand-in for the game's text renderer (Minecraft is not served): every glyph is 6 px wide, 9 px high.
package net.minecraft;

public final class class_327 {
    public final int field_2000 = 9;

    public int method_27525(class_2561 text) {
        return text.getString().length() * 6;
    }
}
