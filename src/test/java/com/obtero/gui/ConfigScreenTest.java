/*
 * Starts the game once for the class, then before each test opens a placeholder parent screen and
 * the mod's screen from the factory Mod Menu would use, so Done has a known screen to return to.
 * Widgets are found by label prefix or by their type and place in the screen's child list.
 * Assertions read the shared live config from ObteRoClient.getConfig while the screen is open and
 * a fresh ObteRoConfig.load after Done, showing what reached the file. The live config is not
 * reset between tests.
 */
package com.obtero.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obtero.ObteRoClient;
import com.obtero.config.EffectSettings;
import com.obtero.config.ObteRoConfig;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_357;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_7923;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Opens the config screen as Mod Menu's Configure button does, and uses it as a player would. */
class ConfigScreenTest {
    private static final class_310 CLIENT = class_310.method_1551();
    private static ModMenuApi modMenu;
    private static ObteRoConfig cfg;
    private class_437 parent;

    @BeforeAll
    static void startGame() throws Exception {
        Files.deleteIfExists(Path.of("config", "obtero.json"));
        modMenu = Main.start();
        cfg = ObteRoClient.getConfig();
    }

    @BeforeEach
    void openFromModMenu() {
        parent = new class_437(class_2561.method_43470("Mods")) {};
        // The placeholder becomes the open screen first, as Mod Menu's own screen would be, and is
        // then passed to the factory as the parent.
        CLIENT.method_1507(parent);
        CLIENT.method_1507(modMenu.getModConfigScreenFactory().create(parent));
    }

    private static class_339 widget(String label) {
        // Takes the first child whose label starts with the prefix, so a button showing its value
        // still matches; no match fails the test, so a bare call also asserts a label exists.
        return CLIENT.screen.children().stream().filter(w -> w.label().startsWith(label)).findFirst()
                .orElseThrow(() -> new AssertionError("no widget " + label));
    }

    private static <T> T nth(Class<T> kind, int n) {
        // Children keep the order the screen added them, so n picks the n-th widget of that type.
        return CLIENT.screen.children().stream().filter(kind::isInstance).map(kind::cast).toList().get(n);
    }

    @Test
    void mainScreenControlsChangeTheLiveConfigAndDoneSavesIt() {
        widget("Overlay").click();
        widget("Layout").click();
        assertFalse(cfg.enabled);
        assertTrue(cfg.vertical);

        List<Double> scales = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            widget("Scale").click();
            scales.add(cfg.scale);
        }
        // Scale steps by 0.25 from the default 1.0 and wraps from 2.0 back to 0.25.
        assertEquals(List.of(1.25, 1.5, 1.75, 2.0, 0.25), scales);

        class_342 x = nth(class_342.class, 0);
        class_342 y = nth(class_342.class, 1);
        List<String> positions = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            widget("Set position").click();
            positions.add(cfg.posX + "," + cfg.posY + " " + x.label() + "," + y.label());
        }
        // Set position moves through four fixed positions, then back to automatic (-1,-1), and
        // both text fields show each new value.
        assertEquals(List.of("4,4 4,4", "360,4 360,4", "4,250 4,250", "360,250 360,250", "-1,-1 -1,-1"), positions);

        x.method_1852("12");
        // 1.5 is not a whole number, so posX keeps 12 instead of changing.
        x.method_1852("1.5");
        y.method_1852("30");
        assertEquals(12, cfg.posX);

        // Done must both return to the parent and write the file that the fresh load below reads.
        widget("Done").click();
        assertSame(parent, CLIENT.screen);
        ObteRoConfig saved = ObteRoConfig.load();
        assertEquals(List.of(false, true, 0.25, 12, 30),
                List.of(saved.enabled, saved.vertical, saved.scale, saved.posX, saved.posY));
    }

    @Test
    void theEffectListPagesEveryEffectByNameAndStopsAtBothEnds() {
        // Expected order: every registered effect's display name, sorted alphabetically.
        List<String> names = class_7923.field_41174.method_10235().stream()
                .map(id -> class_7923.field_41174.method_63535(id).method_5560().getString()).sorted().toList();

        // Prev on the first page changes nothing, so the indicator still reads 1 / 7.
        widget("< Prev").click();
        widget("1 / 7");
        List<String> shown = new ArrayList<>();
        for (int page = 0; page < 7; page++) {
            // Effect toggles are plain buttons (exact class) whose label ends in ON or OFF;
            // cutting at the last ": " leaves the effect's name.
            CLIENT.screen.children().stream().filter(w -> w.getClass() == class_4185.class)
                    .map(class_339::label).filter(l -> l.endsWith(": ON") || l.endsWith(": OFF"))
                    .forEach(l -> shown.add(l.substring(0, l.lastIndexOf(": "))));
            widget("Next >").click();
        }
        assertEquals(names, shown);
        // Next on the last page stays there: 39 effects at 6 a page fill seven pages.
        widget("7 / 7");

        // A taller window holds 16 effects a page, so page 7 no longer exists.
        CLIENT.screen.init(CLIENT, 480, 400);
        widget("3 / 3");
    }

    @Test
    void theEffectScreenSetsThatEffectAndDoneSavesAndReturns() {
        class_437 main = CLIENT.screen;
        widget("Absorption").click();
        // Clicking an effect's button opens a screen titled with its name.
        assertEquals("Absorption", CLIENT.screen.field_22785.getString());
        EffectSettings absorption = cfg.getSettings("minecraft:absorption");

        // The effect starts switched on, so one click turns it off.
        widget("Show this effect").click();
        nth(class_342.class, 0).method_1852("00ff00");
        // 00ff00 gets a full alpha byte and becomes 0xFF00FF00; zz is not hex, so colorB keeps its
        // default 0xFFFFFF55.
        nth(class_342.class, 1).method_1852("zz");
        nth(class_357.class, 0).setValue(1);
        nth(class_357.class, 1).setValue(0.5);
        // Slider values 1 and 0.5 give a 1000 ms flash speed and a 31 s threshold; the next step
        // shows value 0 gives 50 ms.
        assertEquals(List.of(false, 0xFF00FF00, 0xFFFFFF55, 1000, 31), List.of(absorption.enabled, absorption.colorA,
                absorption.colorB, absorption.flashSpeedMillis, absorption.thresholdSeconds));
        nth(class_357.class, 0).setValue(0);
        assertEquals(50, absorption.flashSpeedMillis);

        widget("Done").click();
        assertSame(main, CLIENT.screen);
        EffectSettings saved = ObteRoConfig.load().getSettings("minecraft:absorption");
        assertEquals(List.of(false, 0xFF00FF00, 50, 31),
                List.of(saved.enabled, saved.colorA, saved.flashSpeedMillis, saved.thresholdSeconds));
    }
}
