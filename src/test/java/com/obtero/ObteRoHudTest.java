/*
 * Starts the game once for the class from a deleted config, then renders single frames through
 * Main.renderHud and checks which active effects are drawn, with what text, colour, position and
 * scale. The player and the live config returned by ObteRoClient.getConfig are shared by all
 * tests, so each test first gets a new player, F1 cleared and every setting put back to its
 * default. Effects only appear once a test has called getOrCreate for them.
 */
package com.obtero;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obtero.config.EffectSettings;
import com.obtero.config.ObteRoConfig;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.class_1293;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332.Drawn;
import net.minecraft.class_6880;
import net.minecraft.class_746;
import net.minecraft.class_7923;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Renders HUD frames through the element that the client entrypoint registers. */
class ObteRoHudTest {
    private static final class_310 CLIENT = class_310.method_1551();
    private static ObteRoConfig cfg;

    @BeforeAll
    static void startGame() throws Exception {
        Files.deleteIfExists(Path.of("config", "obtero.json"));
        Main.start();
        cfg = ObteRoClient.getConfig();
    }

    @BeforeEach
    void freshPlayerAndDefaults() {
        // A new player drops every effect given in an earlier test.
        CLIENT.field_1724 = new class_746();
        CLIENT.field_1690.field_1842 = false;
        cfg.enabled = true;
        cfg.vertical = false;
        cfg.posX = -1;
        cfg.posY = -1;
        cfg.scale = 1.0;
        // With the map empty every effect is unconfigured, and unconfigured effects are not drawn.
        cfg.effects.clear();
    }

    private static void give(String effect, int ticks, int amplifier) {
        // The effect is looked up by its minecraft id; ticks is the duration (-1 infinite, 20
        // ticks a second, so 60 shows as 03) and amplifier 0 shows no numeral, 1 shows II.
        CLIENT.field_1724.addEffect(new class_1293(
                new class_6880<>(class_7923.field_41174.method_63535(class_2960.method_60655("minecraft", effect))),
                ticks, amplifier));
    }

    /** Two switched-on effects, drawn as "Speed : 01" and "Haste : 01", 60 px wide each. */
    private static void speedAndHasteInTheirLastSecond() {
        // getOrCreate adds default settings, which are switched on with a 5 s threshold, so both 1
        // s effects are drawn.
        cfg.getOrCreate("minecraft:speed");
        cfg.getOrCreate("minecraft:haste");
        give("speed", 20, 0);
        give("haste", 20, 0);
    }

    private static List<Drawn> frame() {
        // Each call renders a new frame, so the list holds only that frame's texts.
        return Main.renderHud().drawn();
    }

    @Test
    void anEffectInItsFinalSecondsFlashesBetweenItsTwoColours() throws InterruptedException {
        EffectSettings speed = cfg.getOrCreate("minecraft:speed");
        speed.flashSpeedMillis = 50;
        give("speed", 60, 1);

        Set<Integer> colours = new HashSet<>();
        // Twelve frames about 30 ms apart span several 50 ms flashes, so both colours are sampled;
        // 60 ticks (3 s) is under the default 5 s threshold, so the effect flashes.
        for (int i = 0; i < 12; i++) {
            List<Drawn> drawn = frame();
            assertEquals(1, drawn.size());
            assertEquals("Speed II : 03", drawn.get(0).text());
            colours.add(drawn.get(0).color());
            Thread.sleep(30);
        }
        assertEquals(Set.of(speed.colorA, speed.colorB), colours);
    }

    @Test
    void unconfiguredSwitchedOffInfiniteAndAboveThresholdEffectsAreNotDrawn() {
        cfg.getOrCreate("minecraft:speed");
        cfg.getOrCreate("minecraft:strength").enabled = false;
        cfg.getOrCreate("minecraft:haste");
        cfg.getOrCreate("minecraft:regeneration").thresholdSeconds = 2;
        give("speed", 100, 0);
        give("slowness", 20, 0);
        give("strength", 20, 0);
        give("haste", -1, 0);
        give("regeneration", 41, 0);

        // Only speed is left: slowness has no settings, strength is switched off, haste is
        // infinite, and regeneration's 41 ticks are over its 2 s (40 tick) threshold, while
        // speed's 100 ticks equal the default 5 s threshold, so the threshold is inclusive.
        assertEquals(List.of("Speed : 05"), frame().stream().map(Drawn::text).toList());
    }

    @Test
    void f1AndTheMasterSwitchHideEverything() {
        cfg.getOrCreate("minecraft:speed");
        give("speed", 20, 0);
        assertEquals(1, frame().size());

        // F1 and the master switch each empty the frame on their own.
        CLIENT.field_1690.field_1842 = true;
        assertTrue(frame().isEmpty());
        CLIENT.field_1690.field_1842 = false;
        cfg.enabled = false;
        assertTrue(frame().isEmpty());
    }

    @Test
    void theAutoPositionCentresTheRowAndEndsTheColumnAboveTheHotbar() {
        speedAndHasteInTheirLastSecond();
        cfg.scale = 2;

        // Two 60 px texts and an 8 px gap, at scale 2, centred in the 480 x 270 window.
        List<Drawn> row = frame();
        // At scale 2 the row is 2 × 128 = 256 px wide, so it starts 128 left of the centre 240, at
        // 112; the second text starts one 68 px step (text plus gap) times 2 later, at 248.
        assertEquals(240 - 128, row.get(0).x());
        assertEquals(240 - 128 + 2 * 68, row.get(1).x());
        assertEquals(270 - 59, row.get(1).y());
        assertEquals(2, row.get(1).scale());

        // Two 11 px lines at scale 2 end at 270 - 59.
        cfg.vertical = true;
        List<Drawn> column = frame();
        // Each 60 px text is 120 px wide at scale 2, so centring puts it at 240 − 60 = 180; the
        // lines start 44 and 22 px above 211.
        assertEquals(240 - 60, column.get(0).x());
        assertEquals(270 - 59 - 44, column.get(0).y());
        assertEquals(270 - 59 - 22, column.get(1).y());
    }

    @Test
    void aManualPositionAndScaleAreUsedAsGiven() {
        speedAndHasteInTheirLastSecond();
        cfg.posX = 10;
        cfg.posY = 20;
        cfg.scale = 1.5;

        List<Drawn> row = frame();
        assertEquals(List.of(10f, 20f, 1.5f), List.of(row.get(0).x(), row.get(0).y(), row.get(0).scale()));
        // The manual position is the first text's top-left, and the 68 px step is scaled too: 10 +
        // 68 × 1.5 = 112.
        assertEquals(10 + 68 * 1.5f, row.get(1).x());
    }
}
