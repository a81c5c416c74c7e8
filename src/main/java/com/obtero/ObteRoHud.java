/*
 * Builds and draws the HUD warning for the player's timed potion effects that are close to running
 * out. render is called once per frame, takes the shared config from ObteRoClient.getConfig, and
 * turns each opted-in effect under its threshold into a Line holding its label and its colour for
 * this frame. It then lays those lines out either as one row or as a stacked column, anchored
 * either at the configured position or at a centred automatic spot near the bottom of the screen.
 */
package com.obtero;

import com.obtero.config.EffectSettings;
import com.obtero.config.ObteRoConfig;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.minecraft.class_9779;

import org.joml.Matrix3x2fStack;

/**
 * Draws the flashing potion-expiring warning. Reads live config each frame, so
 * changes made in the config screen apply instantly (no restart needed).
 */
public final class ObteRoHud {
    private ObteRoHud() {}

    /** A pre-resolved, display-ready entry: text + the colour to draw it in this frame. */
    private static final class Line {
        final class_2561 text;
        final int color;

        Line(class_2561 text, int color) {
            this.text = text;
            this.color = color;
        }
    }

    public static void render(class_332 context, class_9779 tickCounter) {
        class_310 client = class_310.method_1551();
        // Nothing is drawn while there is no player.
        if (client.field_1724 == null) return;

        // Respect the F1 "hide HUD" toggle.
        if (client.field_1690.field_1842) return;

        ObteRoConfig cfg = ObteRoClient.getConfig();
        if (!cfg.enabled) return;

        long now = System.currentTimeMillis();
        List<Line> lines = new ArrayList<>();

        // Only effects with an explicit settings entry that is switched on get through the filters
        // below; everything else is skipped.
        for (class_1293 effect : client.field_1724.method_6026()) {
            // Infinite effects are ignored and never flash.
            if (effect.method_48559()) continue;

            class_6880<class_1291> type = effect.method_5579();
            // The effect type is mapped back to its registry id, and the id's string form is the
            // key into cfg.effects.
            class_2960 id = class_7923.field_41174.method_10221(type.comp_349());
            if (id == null) continue;

            // getSettings never creates an entry, so drawing the HUD does not add keys to the
            // config.
            EffectSettings es = cfg.getSettings(id.toString());
            // Unconfigured effects are OFF (no flash) — require explicit opt-in.
            if (es == null || !es.enabled) continue;

            // Not yet in the final N seconds → not shown.
            if (effect.method_5584() > es.thresholdSeconds * 20) continue;

            // Square-wave flash between colourA and colourB.
            long interval = Math.max(50, es.flashSpeedMillis);
            // The colour flips every interval of wall-clock time: with 500 ms, now = 1250 gives 2
            // (even, colorA) and now = 1600 gives 3 (odd, colorB).
            boolean showA = (now / interval) % 2 == 0;
            int color = showA ? es.colorA : es.colorB;

            // Rounding up means any fraction of a second still shows as a full second: 41 ticks is
            // 2.05, so the label shows 3.
            int seconds = (int) Math.ceil(effect.method_5584() / 20.0);
            String name = type.comp_349().method_5560().getString();
            int amplifier = effect.method_5578();
            // The tier is amplifier + 1 and is omitted at 0. Amplifier 1 gives " II", which
            // produces a label such as "Speed II : 03".
            String tier = amplifier > 0 ? " " + roman(amplifier + 1) : "";

            lines.add(new Line(
                    class_2561.method_43470(String.format("%s%s : %02d", name, tier, seconds)), color));
        }

        // Leaving early here means the matrix stack is never pushed on frames that have nothing to
        // show.
        if (lines.isEmpty()) return;

        class_327 tr = client.field_1772;
        int screenW = context.method_51421();
        int screenH = context.method_51443();
        boolean autoX = cfg.posX < 0;
        boolean autoY = cfg.posY < 0;
        // The scale is clamped to at least 0.05 so that a zero or negative config value cannot
        // collapse or mirror the text.
        float scale = (float) Math.max(0.05, cfg.scale);

        Matrix3x2fStack matrices = context.method_51448();

        if (cfg.vertical) {
            int lineH = tr.field_2000 + 2;
            int totalH = lines.size() * lineH;
            float anchorX = autoX ? screenW / 2.0f : cfg.posX;
            // The automatic Y is the top of the block, chosen so that the scaled block ends 59 px
            // above the bottom of the screen.
            float anchorY = autoY ? (screenH - 59 - totalH * scale) : cfg.posY;

            // The push/pop pair keeps the translate and scale confined to this overlay. Drawing
            // then happens in unscaled units relative to the anchor.
            matrices.pushMatrix();
            matrices.translate(anchorX, anchorY);
            matrices.scale(scale, scale);

            int y = 0;
            for (Line line : lines) {
                int w = tr.method_27525(line.text);
                // With an automatic X, each line is centred on the anchor separately; with a
                // manual X, every line starts at the anchor.
                int x = autoX ? -w / 2 : 0;
                context.method_27535(tr, line.text, x, y, line.color);
                y += lineH;
            }
            matrices.popMatrix();
        } else {
            int spacing = 8;
            // Starting at -spacing cancels the gap added after the last line: widths 40 and 60
            // give -8 + 48 + 68 = 108.
            int totalW = -spacing;
            for (Line line : lines) totalW += tr.method_27525(line.text) + spacing;

            float anchorX = autoX ? screenW / 2.0f - totalW * scale / 2.0f : cfg.posX;
            float anchorY = autoY ? screenH - 59 : cfg.posY;

            matrices.pushMatrix();
            matrices.translate(anchorX, anchorY);
            matrices.scale(scale, scale);

            int x = 0;
            for (Line line : lines) {
                context.method_27535(tr, line.text, x, 0, line.color);
                x += tr.method_27525(line.text) + spacing;
            }
            matrices.popMatrix();
        }
    }

    /** Simple roman numerals for potion amplifiers (I..X); falls back to numbers. */
    private static String roman(int n) {
        // The input is amplifier + 1, so in practice it starts at 2. Values above 10 fall back to
        // digits, so amplifier 10 gives "11".
        return switch (n) {
            case 1 -> "I";
            case 2 -> "II";
            case 3 -> "III";
            case 4 -> "IV";
            case 5 -> "V";
            case 6 -> "VI";
            case 7 -> "VII";
            case 8 -> "VIII";
            case 9 -> "IX";
            case 10 -> "X";
            default -> Integer.toString(n);
        };
    }
}
