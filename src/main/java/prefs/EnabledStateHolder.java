/*
 * Keeps a single boolean flag in a MutableStateFlow that starts false.
 */
package prefs;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.jetbrains.annotations.NotNull;

public final class EnabledStateHolder {
    @NotNull
    public final MutableStateFlow<Boolean>
    enabledState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
}
