/*
 * Provides the main settings screen, which edits the shared ObteRoConfig instance in place, so the
 * HUD reflects changes before anything is saved. The constructor picks the scale step nearest the
 * stored scale and collects every registered effect, sorted by display name. method_25426 lays out
 * the global controls and one page of effect buttons, and the page size comes from the screen
 * height. Prev and Next change page and then call method_41843 so the buttons are rebuilt for the
 * new page. Effect buttons open EffectConfigScreen with this screen as its parent, and
 * method_25419 saves to disk before returning to the parent.
 */
package com.obtero.gui;

import com.obtero.ObteRoClient;
import com.obtero.config.ObteRoConfig;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.class_1291;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5676;
import net.minecraft.class_7923;

/**
 * Main config screen: enable toggle, layout, scale, position, and a paginated list
 * of all registered effects. Clicking an effect opens its dedicated {@link EffectConfigScreen}.
 */
public class ConfigScreen extends class_437 {

    /**
     * The array positions match the case numbers in applyPreset, 0 to 4.
     */
    private static final String[] PRESET_NAMES = {
            "Above Hotbar", "Top-Left", "Top-Right", "Bottom-Left", "Bottom-Right"
    };
    /**
     * SCALES and SCALE_LABELS are parallel arrays, and scaleIndex indexes both of them.
     */
    private static final double[] SCALES = {0.25, 0.50, 0.75, 1.0, 1.25, 1.50, 1.75, 2.0};
    private static final String[] SCALE_LABELS = {
            "0.25x", "0.5x", "0.75x", "1x", "1.25x", "1.5x", "1.75x", "2x"
    };

    /**
     * id is the registry id string used as the config key; displayName is used both for sorting
     * and for button text.
     */
    private static final class EffectEntry {
        final String id;
        final String displayName;

        EffectEntry(String id, String displayName) {
            this.id = id;
            this.displayName = displayName;
        }
    }

    private final class_437 parent;
    private final ObteRoConfig cfg = ObteRoClient.getConfig();
    private final List<EffectEntry> effects = new ArrayList<>();

    /**
     * page lives on the screen object, so it survives each rebuild of the widgets. perPage is
     * recomputed on every init.
     */
    private int page = 0;
    private int perPage = 8;
    /**
     * presetIndex always starts at 0 rather than being derived from posX/posY.
     */
    private int presetIndex = 0;
    /**
     * The default of 3 (1.0x) is replaced by the constructor's nearest-match search.
     */
    private int scaleIndex = 3;

    private class_342 posXField;
    private class_342 posYField;

    public ConfigScreen(class_437 parent) {
        super(class_2561.method_43470("Potion Flash HUD"));
        this.parent = parent;

        // The nearest step wins: a stored scale of 1.1 is 0.1 from 1.0 and 0.15 from 1.25, so
        // index 3 is chosen. Because the comparison is strict, a tie keeps the smaller step.
        double best = Double.MAX_VALUE;
        for (int i = 0; i < SCALES.length; i++) {
            double d = Math.abs(SCALES[i] - cfg.scale);
            if (d < best) {
                best = d;
                scaleIndex = i;
            }
        }

        for (class_2960 id : class_7923.field_41174.method_10235()) {
            class_1291 effect = class_7923.field_41174.method_63535(id);
            if (effect == null) continue;
            effects.add(new EffectEntry(id.toString(), effect.method_5560().getString()));
        }
        // ArrayList.sort is stable, so effects with the same display name keep their registry
        // order.
        effects.sort(Comparator.comparing((EffectEntry e) -> e.displayName));
    }

    @Override
    protected void method_25426() {
        // The layout uses two 150 px columns with an 8 px gap, 308 px in total, centred on cx. The
        // left column spans cx-154 to cx-4 and the right column spans cx+4 to cx+154.
        int cx = this.field_22789 / 2;
        int leftX = cx - 154;
        int rightX = cx + 4;
        int colW = 150;
        int fullX = cx - 154;
        int fullW = 308;

        // Row 1: Enable + Layout
        this.method_37063(class_5676.method_32614(cfg.enabled)
                .method_32617(leftX,
                        28,
                        colW,
                        20,
                        class_2561.method_43470("Overlay"),
                        (btn, value) -> cfg.enabled = value));
        this.method_37063(class_4185.method_46430(layoutLabel(), b -> {
            cfg.vertical = !cfg.vertical;
            b.method_25355(layoutLabel());
        }).method_46434(rightX, 28, colW, 20).method_46431());

        // Row 2: Scale (full width)
        this.method_37063(class_4185.method_46430(scaleLabel(), b -> {
            // The scale steps cycle, so 2x wraps back to 0.25x. The new value is written to cfg
            // straight away, so the HUD rescales live.
            scaleIndex = (scaleIndex + 1) % SCALES.length;
            cfg.scale = SCALES[scaleIndex];
            b.method_25355(scaleLabel());
        }).method_46434(fullX, 52, fullW, 20).method_46431());

        // Row 3: Position preset (full width)
        this.method_37063(class_4185.method_46430(presetLabel(), b -> {
            presetIndex = (presetIndex + 1) % PRESET_NAMES.length;
            // Each click moves to the next preset and overwrites posX and posY immediately, which
            // also refreshes both text fields.
            applyPreset(presetIndex);
            b.method_25355(presetLabel());
        }).method_46434(fullX, 76, fullW, 20).method_46431());

        // Row 4: Manual X / Y
        posXField = new class_342(this.field_22793, leftX, 110, colW, 18, class_2561.method_43470("X"));
        posXField.method_1852(Integer.toString(cfg.posX));
        // Text that is not a number, such as "-" partway through typing "-1", leaves the previous
        // value in place.
        posXField.method_1863(s -> cfg.posX = parseInt(s, cfg.posX));
        this.method_37063(posXField);

        posYField = new class_342(this.field_22793, rightX, 110, colW, 18, class_2561.method_43470("Y"));
        posYField.method_1852(Integer.toString(cfg.posY));
        posYField.method_1863(s -> cfg.posY = parseInt(s, cfg.posY));
        this.method_37063(posYField);

        // Effect list — 2 columns × N rows, paginated
        int listTop = 152;
        int listBottom = this.field_22790 - 52;
        int rowH = 22;
        // A height of 240 gives listBottom 188 and (188 - 152) / 22 = 1 row, so 2 effects per
        // page. At least one row is always kept.
        int rows = Math.max(1, (listBottom - listTop) / rowH);
        perPage = rows * 2;
        // This is a ceiling division: 33 effects at 24 per page gives 2 pages. With no effects
        // there is still 1 page.
        int pageCount = Math.max(1, (effects.size() + perPage - 1) / perPage);
        // The page is clamped after the count is recomputed, so a resize that reduces the number
        // of pages cannot leave it out of range.
        if (page >= pageCount) page = pageCount - 1;
        if (page < 0) page = 0;

        int start = page * perPage;
        int end = Math.min(effects.size(), start + perPage);
        for (int i = start; i < end; i++) {
            EffectEntry entry = effects.get(i);
            int slot = i - start;
            // Slots fill left then right across each row, so slot 3 is column 1, row 1.
            int col = slot % 2;
            int row = slot / 2;
            int x = col == 0 ? leftX : rightX;
            int y = listTop + row * rowH;

            // The ON/OFF text is read from cfg when the button is built, and it changes only when
            // the screen is initialised again.
            this.method_37063(class_4185.method_46430(effectLabel(entry),
                    b -> this.field_22787.method_1507(new EffectConfigScreen(this, entry.id, entry.displayName))
            ).method_46434(x, y, colW, 20).method_46431());
        }

        // Pager
        int pagerY = this.field_22790 - 46;
        this.method_37063(
                class_4185.method_46430(class_2561.method_43470("< Prev"), b -> {
                    page = Math.max(0, page - 1);
                    this.method_41843();
                }).method_46434(leftX, pagerY, 100, 20).method_46431());
        class_4185 label = class_4185.method_46430(class_2561.method_43470((page + 1) + " / " + pageCount), b -> {
        }).method_46434(cx - 50, pagerY, 100, 20).method_46431();
        // The page counter is a button made inactive so that it serves purely as a label.
        label.field_22763 = false;
        this.method_37063(label);
        this.method_37063(
                class_4185.method_46430(class_2561.method_43470("Next >"), b -> {
                    // Both pager buttons clamp, so clicking at either end rebuilds the same page.
                    page = Math.min(pageCount - 1, page + 1);
                    this.method_41843();
                }).method_46434(rightX + 50, pagerY, 100, 20).method_46431());

        // Done
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Done"), b -> this.method_25419())
                .method_46434(cx - 100, this.field_22790 - 24, 200, 20).method_46431());
    }

    /**
     * The corner positions are computed from the screen size at the moment of the click, so they
     * are absolute pixel values and do not follow later resizes. Case 0 restores the -1 automatic
     * values.
     */
    private void applyPreset(int index) {
        switch (index) {
            case 0:
                cfg.posX = -1;
                cfg.posY = -1;
                break; // auto, above hotbar
            case 1:
                cfg.posX = 4;
                cfg.posY = 4;
                break;
            case 2:
                cfg.posX = this.field_22789 - 120;
                cfg.posY = 4;
                break;
            case 3:
                cfg.posX = 4;
                cfg.posY = this.field_22790 - 20;
                break;
            case 4:
                cfg.posX = this.field_22789 - 120;
                cfg.posY = this.field_22790 - 20;
                break;
        }
        // The fields are null until method_25426 has run, which is why they are checked before
        // being updated.
        if (posXField != null) posXField.method_1852(Integer.toString(cfg.posX));
        if (posYField != null) posYField.method_1852(Integer.toString(cfg.posY));
    }

    private class_2561 scaleLabel() {
        return class_2561.method_43470("Scale: " + SCALE_LABELS[scaleIndex]);
    }

    private class_2561 presetLabel() {
        return class_2561.method_43470("Set position: " + PRESET_NAMES[presetIndex] + " (then edit X/Y)");
    }

    private class_2561 layoutLabel() {
        return class_2561.method_43470("Layout: " + (cfg.vertical ? "Vertical" : "Horizontal"));
    }

    private class_2561 effectLabel(EffectEntry entry) {
        // isEffectEnabled returns false when there is no entry, so effects that have never been
        // configured read OFF.
        boolean on = cfg.isEffectEnabled(entry.id);
        return class_2561.method_43470(entry.displayName + ": " + (on ? "ON" : "OFF"));
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // The labels are drawn after super so that they appear on top of the screen's own
        // rendering.
        super.method_25394(context, mouseX, mouseY, delta);
        int cx = this.field_22789 / 2;
        context.method_27534(this.field_22793, this.field_22785, cx, 12, 0xFFFFFFFF);
        context.method_27535(this.field_22793, class_2561.method_43470("Pos X (-1 = auto above hotbar)"),
                cx - 154, 100, 0xFFA0A0A0);
        context.method_27535(this.field_22793, class_2561.method_43470("Pos Y (-1 = auto)"),
                cx + 4, 100, 0xFFA0A0A0);
        context.method_27535(this.field_22793, class_2561.method_43470("Click an effect to configure it (off by default):"),
                cx - 154, 142, 0xFFFFFFFF);
    }

    @Override
    public void method_25419() {
        // The changes are already live in cfg; this call only writes them to disk.
        cfg.save();
        this.field_22787.method_1507(parent);
    }

    private static int parseInt(String s, int fallback) {
        try {
            // Surrounding whitespace is trimmed first, and any text that still does not parse
            // returns the caller's current value.
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
