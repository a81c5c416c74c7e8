/*
 * Checks that the config round-trips through config/obtero.json and falls back to defaults: a
 * saved value loads back, a file that does not parse gives defaults and is rewritten, and null or
 * absent JSON parts take default values. The tests use the real file in the working directory.
 */
package com.obtero.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class ObteRoConfigTest {
    private static final Path FILE = Path.of("config", "obtero.json");

    private static ObteRoConfig loadFrom(String json) throws Exception {
        // Creating the folder lets the write succeed on a first run, before anything has made
        // config/.
        Files.createDirectories(FILE.getParent());
        Files.writeString(FILE, json);
        return ObteRoConfig.load();
    }

    @Test
    void aSavedSettingReadsBackAfterALoad() {
        ObteRoConfig cfg = ObteRoConfig.load();
        cfg.scale = 1.5;
        cfg.getOrCreate("minecraft:speed").colorB = 0xFF123456;
        cfg.save();

        ObteRoConfig loaded = ObteRoConfig.load();
        assertEquals(1.5, loaded.scale);
        assertEquals(0xFF123456, loaded.getSettings("minecraft:speed").colorB);
    }

    @Test
    void aMalformedFileGivesDefaultsAndIsOverwritten() throws Exception {
        // The JSON breaks off inside the effects array, so the whole file is rejected and even the
        // readable scale of 2.0 is dropped.
        ObteRoConfig cfg = loadFrom("{\"scale\": 2.0, \"effects\": [");

        assertEquals(1.0, cfg.scale);
        assertEquals(1.0, JsonParser.parseString(Files.readString(FILE)).getAsJsonObject().get("scale").getAsDouble());
    }

    @Test
    void nullEffectsGiveAnEmptyMapAndMissingEffectKeysTakeTheDefaults() throws Exception {
        assertTrue(loadFrom("{\"effects\": null}").effects.isEmpty());

        EffectSettings speed = loadFrom("{\"effects\": {\"minecraft:speed\": {\"colorA\": -1}}}")
                .getSettings("minecraft:speed");
        assertEquals(-1, speed.colorA);
        assertTrue(speed.enabled);
        assertEquals(0xFFFFFF55, speed.colorB);
        assertEquals(500, speed.flashSpeedMillis);
        assertEquals(5, speed.thresholdSeconds);
    }
}
