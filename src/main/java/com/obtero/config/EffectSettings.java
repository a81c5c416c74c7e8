package com.obtero.config;

/** Per-effect settings: the two flash colours, flash speed, and show/flash threshold. */
public class EffectSettings {
    /**
     * Initial values also apply to keys absent from the saved JSON, since Gson builds objects
     * through the no-argument constructor.
     */
    public boolean enabled = true;        // when off, the effect is never shown/flashed
    public int colorA = 0xFFFF5555;       // ARGB, bright red-ish
    public int colorB = 0xFFFFFF55;       // ARGB, yellow
    public int flashSpeedMillis = 500;    // how long each colour is shown before switching
    public int thresholdSeconds = 5;      // start flashing/showing once duration <= this
}
