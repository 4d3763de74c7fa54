/*
 * Keeps a single boolean flag in a StateFlowImpl, built by s1_2.a from Boolean.FALSE.
 */
package prefs;

import kotlinx.coroutines.flow.StateFlowImpl;
import kotlinx.coroutines.flow.s1_2;

import org.jetbrains.annotations.NotNull;

public final class EnabledStateHolder {
    @NotNull
    public final StateFlowImpl
    enabledState = s1_2.a(Boolean.FALSE);
}
