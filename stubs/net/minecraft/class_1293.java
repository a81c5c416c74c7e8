// Stand-in for the game's status effect instance (Minecraft is not served): an effect on a player.
package net.minecraft;

public final class class_1293 {
    private final class_6880<class_1291> type;
    private final int duration;
    private final int amplifier;

    /** duration in ticks, -1 for infinite. */
    public class_1293(class_6880<class_1291> type, int duration, int amplifier) {
        this.type = type;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public class_6880<class_1291> method_5579() {
        return type;
    }

    public int method_5584() {
        return duration;
    }

    public int method_5578() {
        return amplifier;
    }

    public boolean method_48559() {
        return duration == -1;
    }
}
