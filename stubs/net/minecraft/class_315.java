// Stand-in for the game's options (Minecraft is not served): the F1 hide-HUD switch.
package net.minecraft;

public final class class_315 {
    public boolean field_1842;
}
