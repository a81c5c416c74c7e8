// Stand-in for the game's built-in registries (Minecraft is not served): the vanilla status effects.
package net.minecraft;

public final class class_7923 {
    private class_7923() {}

    /** The status effect registry, with each vanilla effect's English name. */
    public static final class_2378<class_1291> field_41174 = new class_2378<>();

    static {
        // Fixed English names stand in here; the game names each effect by a translation key shown
        // in the chosen language.
        String[] effects = {
                "speed", "Speed", "slowness", "Slowness", "haste", "Haste",
                "mining_fatigue", "Mining Fatigue", "strength", "Strength",
                "instant_health", "Instant Health", "instant_damage", "Instant Damage",
                "jump_boost", "Jump Boost", "nausea", "Nausea", "regeneration", "Regeneration",
                "resistance", "Resistance", "fire_resistance", "Fire Resistance",
                "water_breathing", "Water Breathing", "invisibility", "Invisibility",
                "blindness", "Blindness", "night_vision", "Night Vision", "hunger", "Hunger",
                "weakness", "Weakness", "poison", "Poison", "wither", "Wither",
                "health_boost", "Health Boost", "absorption", "Absorption",
                "saturation", "Saturation", "glowing", "Glowing", "levitation", "Levitation",
                "luck", "Luck", "unluck", "Bad Luck", "slow_falling", "Slow Falling",
                "conduit_power", "Conduit Power", "dolphins_grace", "Dolphin's Grace",
                "bad_omen", "Bad Omen", "hero_of_the_village", "Hero of the Village",
                "darkness", "Darkness", "trial_omen", "Trial Omen", "raid_omen", "Raid Omen",
                "wind_charged", "Wind Charged", "weaving", "Weaving", "oozing", "Oozing",
                "infested", "Infested"
        };
        for (int i = 0; i < effects.length; i += 2) {
            field_41174.register(class_2960.method_60655("minecraft", effects[i]), new class_1291(effects[i + 1]));
        }
    }
}
