// Stand-in for the game's cycling button (Minecraft is not served): shows "option: value"; a click
// moves to the next value and calls the callback.
package net.minecraft;

import java.util.List;
import java.util.function.Function;

public final class class_5676<T> extends class_339 {
    public interface UpdateCallback<T> {
        void onValueChange(class_5676<T> button, T value);
    }

    private final class_2561 option;
    private final List<T> values;
    private final Function<T, String> names;
    private final UpdateCallback<T> callback;
    private T value;

    private class_5676(int x, int y, int width, int height, class_2561 option, Builder<T> builder,
            UpdateCallback<T> callback) {
        super(x, y, width, height, option);
        this.option = option;
        this.values = builder.values;
        this.names = builder.names;
        this.value = builder.value;
        this.callback = callback;
        showValue();
    }

    /** An ON/OFF button starting at initial. */
    public static Builder<Boolean> method_32614(boolean initial) {
        return new Builder<>(List.of(true, false), initial, on -> on ? "ON" : "OFF");
    }

    @Override
    protected void onClick() {
        // Always steps forward here; the game's cycling button steps backward on a shift-click.
        value = values.get((values.indexOf(value) + 1) % values.size());
        showValue();
        callback.onValueChange(this, value);
    }

    private void showValue() {
        method_25355(class_2561.method_43470(option.getString() + ": " + names.apply(value)));
    }

    public static final class Builder<T> {
        private final List<T> values;
        private final T value;
        private final Function<T, String> names;

        private Builder(List<T> values, T value, Function<T, String> names) {
            this.values = values;
            this.value = value;
            this.names = names;
        }

        public class_5676<T> method_32617(int x, int y, int width, int height, class_2561 option,
                UpdateCallback<T> callback) {
            return new class_5676<>(x, y, width, height, option, this, callback);
        }
    }
}
