/*
 * Holds the current input mode in a Compose snapshot mutable state seeded with InputMode(mode) and
 * stores an onChange callback; getMode reads the state and unwraps its int.
 */
package app.input.mode;

import androidx.compose.runtime.ParcelableSnapshotMutableState;
import androidx.compose.runtime.r1_2;

import callback.BooleanCallback;

import org.jetbrains.annotations.NotNull;

public final class InputModeHolder implements InputModeSource {

    @NotNull
    public final BooleanCallback<InputMode, Boolean> onChange;

    @NotNull
    public final ParcelableSnapshotMutableState state;

    public InputModeHolder(int mode, BooleanCallback onChange) {
        this.onChange = onChange;
        this.state = r1_2.c(new InputMode(mode));
    }

    @Override // app.input.mode.InputModeSource
    public final int getMode() {
        return ((InputMode) state.getValue()).mode;
    }
}
