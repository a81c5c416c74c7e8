// Stand-in for the game's render tick counter (Minecraft is not served); the HUD does not read it.
package net.minecraft;

public final class class_9779 {
}
