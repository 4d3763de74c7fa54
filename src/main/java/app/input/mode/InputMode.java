/*
 * Wraps an integer input mode as a value object: equality and hashing use only the int, and
 * toString names 1 as Touch, 2 as Keyboard and anything else Error.
 */
package app.input.mode;

import org.jetbrains.annotations.NotNull;

public final class InputMode {
    public final int mode;

    public InputMode(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean equals(Object other) {
        return (other instanceof InputMode) && this.mode == ((InputMode) other).mode;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.mode);
    }

    @Override
    @NotNull
    public final String toString() {
        return this.mode == 1 ? "Touch" : this.mode == 2 ? "Keyboard" : "Error";
    }
}
