/*
 * Provides the page for one effect, which edits that effect's EffectSettings object directly so
 * that changes show in the HUD at once. The constructor uses getOrCreate, so opening the page for
 * an unconfigured effect adds an entry with EffectSettings defaults, including enabled set to
 * true. method_25426 builds a toggle, two hex colour fields and two sliders that all write into
 * that same object. method_25419 saves the whole shared config and then returns to the parent
 * screen.
 */
package com.obtero.gui;

import com.obtero.ObteRoClient;
import com.obtero.config.EffectSettings;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_357;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5676;

/** Dedicated config page for a single potion effect. Edits apply live and persist on close. */
public class EffectConfigScreen extends class_437 {

    private final class_437 parent;
    private final String displayName;
    private final EffectSettings settings;

    public EffectConfigScreen(class_437 parent, String effectId, String displayName) {
        super(class_2561.method_43470(displayName));
        this.parent = parent;
        this.displayName = displayName;
        // The settings object is the same instance stored in the config map, so it is edited in
        // place rather than through a copy.
        this.settings = ObteRoClient.getConfig().getOrCreate(effectId);
    }

    @Override
    protected void method_25426() {
        int cx = this.field_22789 / 2;
        int leftX = cx - 154;
        int rightX = cx + 4;
        int colW = 150;
        int fullX = cx - 154;
        int fullW = 308;

        // Enable
        this.method_37063(class_5676.method_32614(settings.enabled)
                .method_32617(fullX,
                        34,
                        fullW,
                        20,
                        class_2561.method_43470("Show this effect"),
                        (btn, value) -> settings.enabled = value));

        // Colours (hex RRGGBB)
        class_342 colorAField = new class_342(this.field_22793, leftX, 78, colW, 18, class_2561.method_43470("Color A"));
        // The field is capped at 6 characters, enough for RRGGBB. Only the low 24 bits are shown,
        // so the alpha byte never appears in the field.
        colorAField.method_1880(6);
        colorAField.method_1852(String.format("%06X", settings.colorA & 0xFFFFFF));
        // While the text is invalid, for example part of the way through an edit, the colour keeps
        // its previous value.
        colorAField.method_1863(s -> settings.colorA = parseColor(s, settings.colorA));
        this.method_37063(colorAField);

        class_342 colorBField = new class_342(this.field_22793, rightX, 78, colW, 18, class_2561.method_43470("Color B"));
        colorBField.method_1880(6);
        colorBField.method_1852(String.format("%06X", settings.colorB & 0xFFFFFF));
        colorBField.method_1863(s -> settings.colorB = parseColor(s, settings.colorB));
        this.method_37063(colorBField);

        // Flash speed slider: 50–1000 ms
        this.method_37063(new SpeedSlider(fullX, 112, fullW, 20));

        // Threshold slider: 1–60 s
        this.method_37063(new ThresholdSlider(fullX, 136, fullW, 20));

        // Done
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Done"), b -> this.method_25419())
                .method_46434(cx - 100, this.field_22790 - 28, 200, 20).method_46431());
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        int cx = this.field_22789 / 2;
        context.method_27534(this.field_22793, class_2561.method_43470(displayName + " settings"), cx, 14, 0xFFFFFFFF);
        context.method_27535(this.field_22793, class_2561.method_43470("Color A (hex RRGGBB)"), cx - 154, 68, 0xFFA0A0A0);
        context.method_27535(this.field_22793, class_2561.method_43470("Color B (hex RRGGBB)"), cx + 4, 68, 0xFFA0A0A0);
    }

    @Override
    public void method_25419() {
        ObteRoClient.getConfig().save();
        this.field_22787.method_1507(parent);
    }

    private static int parseColor(String s, int fallback) {
        try {
            // The parsed value is masked to 24 bits and alpha is forced to opaque, so "ff8800"
            // becomes 0xFFFF8800.
            int rgb = Integer.parseInt(s.trim(), 16) & 0xFFFFFF;
            return 0xFF000000 | rgb;
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** Flash-speed slider (50–1000 ms). */
    private class SpeedSlider extends class_357 {
        SpeedSlider(int x, int y, int w, int h) {
            super(x,
                    y,
                    w,
                    h,
                    class_2561.method_43473(),
                    (settings.flashSpeedMillis - 50) / 950.0);
            // Calling this here makes the label show the current value from the start, rather than
            // only after the first change.
            method_25346();
        }

        @Override
        protected void method_25346() {
            method_25355(class_2561.method_43470("Flash speed: " + settings.flashSpeedMillis + " ms"));
        }

        @Override
        protected void method_25344() {
            // The value is rounded to whole milliseconds: a slider value of 0.5 gives 50 + 475 =
            // 525 ms.
            settings.flashSpeedMillis = 50 + (int) Math.round(this.field_22753 * 950);
        }
    }

    /** Show/flash threshold slider (1–60 s). */
    private class ThresholdSlider extends class_357 {
        ThresholdSlider(int x, int y, int w, int h) {
            super(x,
                    y,
                    w,
                    h,
                    class_2561.method_43473(),
                    (settings.thresholdSeconds - 1) / 59.0);
            method_25346();
        }

        @Override
        protected void method_25346() {
            method_25355(class_2561.method_43470("Show & flash in final: " + settings.thresholdSeconds + "s"));
        }

        @Override
        protected void method_25344() {
            // 0.5 × 59 = 29.5, which rounds to 30, giving 31 seconds; the ends of the slider give
            // exactly 1 and 60.
            settings.thresholdSeconds = 1 + (int) Math.round(this.field_22753 * 59);
        }
    }
}
