package com.obtero.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;

/** Persists to {@code config/obtero.json}. Effect ids look like {@code minecraft:speed}. */
public class ObteRoConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Resolved once, when the class loads.
     */
    private static final Path PATH = FabricLoader.getInstance().getConfigDir().resolve("obtero.json");

    public boolean enabled = true;        // master switch for the whole overlay
    public boolean vertical = false;      // false = single row (horizontal), true = stacked column
    public int posX = -1;                 // screen x; negative = auto (centred)
    public int posY = -1;                 // screen y; negative = auto (just above the hotbar)
    public double scale = 1.0;            // overlay text scale
    /**
     * Keyed by the effect id's string form; a missing key means the HUD treats the effect as off.
     */
    public Map<String, EffectSettings> effects = new HashMap<>();

    /** Returns settings for an effect, creating defaults if it has none yet. */
    public EffectSettings getOrCreate(String effectId) {
        if (effects == null) effects = new HashMap<>();
        return effects.computeIfAbsent(effectId, id -> new EffectSettings());
    }

    /** True only if the effect has been explicitly turned on (off by default). */
    public boolean isEffectEnabled(String effectId) {
        EffectSettings s = effects == null ? null : effects.get(effectId);
        return s != null && s.enabled;
    }

    /** Returns settings for an effect without creating defaults, or null if it has none. */
    public EffectSettings getSettings(String effectId) {
        return effects == null ? null : effects.get(effectId);
    }

    /**
     * Never returns null. A missing, empty or unreadable file yields defaults, which are written
     * back, so a malformed file gets overwritten.
     */
    public static ObteRoConfig load() {
        try {
            if (Files.exists(PATH)) {
                try (Reader reader = Files.newBufferedReader(PATH)) {
                    ObteRoConfig cfg = GSON.fromJson(reader, ObteRoConfig.class);
                    if (cfg != null) {
                        // "effects": null in the file would otherwise leave a null map.
                        if (cfg.effects == null) cfg.effects = new HashMap<>();
                        return cfg;
                    }
                }
            }
        } catch (IOException | RuntimeException e) {
            // RuntimeException is caught too, since Gson reports bad JSON with unchecked
            // exceptions.
            System.err.println("[ObteRo] Could not read config, using defaults: " + e);
        }
        ObteRoConfig cfg = new ObteRoConfig();
        cfg.save();
        return cfg;
    }

    public void save() {
        try {
            if (PATH.getParent() != null) Files.createDirectories(PATH.getParent());
            // Opening the writer truncates the existing file before the JSON is written.
            try (Writer writer = Files.newBufferedWriter(PATH)) {
                GSON.toJson(this, writer);
            }
        } catch (IOException e) {
            // Failures are only logged; the in-memory settings stay as they are.
            System.err.println("[ObteRo] Could not save config: " + e);
        }
    }
}
