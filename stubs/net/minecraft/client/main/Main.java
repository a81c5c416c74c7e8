// Stand-in start of the game client (Minecraft is not served): loads the mod's entrypoints from
// fabric.mod.json as Fabric Loader does, then plays the game and Mod Menu, driven by one typed
// command a line (see README).
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElement;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_357;
import net.minecraft.class_437;
import net.minecraft.class_5676;
import net.minecraft.class_6880;
import net.minecraft.class_746;
import net.minecraft.class_7923;
import net.minecraft.class_9779;

public final class Main {
    private static ModMenuApi modMenu;

    private Main() {}

    /**
     * The launch arguments are ignored in this stub, whereas the game's client Main parses its
     * launch options from them and opens the game window; here the game is driven by commands read
     * one per line from standard input until end of input or a line that is just "quit".
     */
    public static void main(String[] args) throws Exception {
        start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            try {
                run(line);
            } catch (RuntimeException e) {
                System.out.println("cannot run '" + line + "': " + e);
            }
        }
    }

    /** Creates the mod's entrypoints named in fabric.mod.json, then puts a player in the world. */
    public static ModMenuApi start() throws Exception {
        JsonObject entrypoints;
        try (Reader reader = new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json"),
                StandardCharsets.UTF_8)) {
            entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
        }
        for (JsonElement name : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) create(name)).onInitializeClient();
        }
        // Only the first modmenu entrypoint is created here, while Fabric Loader creates every
        // entry listed under an entrypoint key.
        modMenu = (ModMenuApi) create(entrypoints.getAsJsonArray("modmenu").get(0));
        class_310.method_1551().field_1724 = new class_746();
        return modMenu;
    }

    private static Object create(JsonElement className) throws Exception {
        // Each entrypoint is read as a plain class name and built through its public no-argument
        // constructor; Fabric Loader also accepts an entry written as an object with a value field
        // (and an optional adapter), which this stub cannot read.
        return Class.forName(className.getAsString()).getConstructor().newInstance();
    }

    /** Renders one HUD frame through the registered elements. */
    public static class_332 renderHud() {
        class_310 client = class_310.method_1551();
        class_332 context = new class_332(client.windowWidth, client.windowHeight);
        class_9779 tickCounter = new class_9779();
        for (Map.Entry<class_2960, HudElement> element : HudElementRegistry.elements()) {
            element.getValue().render(context, tickCounter);
        }
        return context;
    }

    private static void run(String line) {
        class_310 client = class_310.method_1551();
        String[] words = line.trim().split(" +");
        switch (words[0]) {
            case "effect" -> {
                String[] id = words[1].split(":", 2);
                class_1291 effect = class_7923.field_41174.method_63535(id.length == 2
                        ? class_2960.method_60655(id[0], id[1]) : class_2960.method_60655("minecraft", id[0]));
                if (effect == null) {
                    System.out.println("unknown effect: " + words[1]);
                    return;
                }
                int ticks = Integer.parseInt(words[2]);
                client.field_1724.addEffect(new class_1293(new class_6880<>(effect), ticks, Integer.parseInt(words[3])));
                System.out.println("player has " + effect.method_5560().getString() + ", amplifier " + words[3]
                        + (ticks == -1 ? ", infinite" : ", " + ticks + " ticks left"));
            }
            case "hud" -> {
                List<class_332.Drawn> drawn = renderHud().drawn();
                if (drawn.isEmpty()) System.out.println("hud: nothing drawn");
                for (class_332.Drawn text : drawn) System.out.println("hud " + describe(text));
            }
            case "f1" -> {
                client.field_1690.field_1842 = !client.field_1690.field_1842;
                System.out.println("hide HUD: " + (client.field_1690.field_1842 ? "on" : "off"));
            }
            case "menu" -> {
                class_437 mods = new class_437(class_2561.method_43470("Mods")) {};
                client.method_1507(mods);
                client.method_1507(modMenu.getModConfigScreenFactory().create(mods));
                printScreen();
            }
            case "screen" -> printScreen();
            case "click" -> {
                widget(words[1], class_339.class).click();
                printScreen();
            }
            case "type" -> {
                String[] parts = line.trim().split(" +", 3);
                widget(words[1], class_342.class).method_1852(parts.length > 2 ? parts[2] : "");
                printScreen();
            }
            case "slide" -> {
                widget(words[1], class_357.class).setValue(Double.parseDouble(words[2]));
                printScreen();
            }
            case "size" -> {
                client.windowWidth = Integer.parseInt(words[1]);
                client.windowHeight = Integer.parseInt(words[2]);
                if (client.screen != null) client.screen.init(client, client.windowWidth, client.windowHeight);
                System.out.println("window: " + client.windowWidth + " x " + client.windowHeight);
                printScreen();
            }
            case "esc" -> {
                if (client.screen != null) client.screen.method_25419();
                printScreen();
            }
            default -> System.out.println("unknown command: " + line);
        }
    }

    private static <T extends class_339> T widget(String index, Class<T> kind) {
        class_437 screen = class_310.method_1551().screen;
        List<class_339> widgets = screen == null ? List.of() : screen.children();
        int n = Integer.parseInt(index);
        if (n < 0 || n >= widgets.size() || !kind.isInstance(widgets.get(n))) {
            throw new IllegalArgumentException("no " + kind(kind) + " " + index + " on the open screen");
        }
        return kind.cast(widgets.get(n));
    }

    private static void printScreen() {
        class_437 screen = class_310.method_1551().screen;
        if (screen == null) {
            System.out.println("no screen open");
            return;
        }
        class_332 context = new class_332(screen.field_22789, screen.field_22790);
        screen.method_25394(context, 0, 0, 0);
        System.out.println("screen: " + screen.field_22785.getString());
        List<class_339> widgets = screen.children();
        for (int i = 0; i < widgets.size(); i++) {
            class_339 w = widgets.get(i);
            System.out.println("  [" + i + "] " + kind(w.getClass()) + ": " + w.label() + (w.field_22763 ? "" : " (inactive)"));
        }
        // Each widget draws one text, its label, before the screen draws its own.
        for (class_332.Drawn text : context.drawn().subList(widgets.size(), context.drawn().size())) {
            System.out.println("  text " + describe(text));
        }
    }

    private static String kind(Class<?> kind) {
        return class_342.class.isAssignableFrom(kind) ? "text field"
                : class_357.class.isAssignableFrom(kind) ? "slider"
                : class_5676.class.isAssignableFrom(kind) ? "toggle"
                : class_339.class == kind ? "widget" : "button";
    }

    private static String describe(class_332.Drawn text) {
        return String.format("\"%s\" at %.1f, %.1f, scale %.2f, colour %08X",
                text.text(), text.x(), text.y(), text.scale(), text.color());
    }
}
