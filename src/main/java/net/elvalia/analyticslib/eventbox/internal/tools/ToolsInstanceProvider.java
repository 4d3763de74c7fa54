/*
 * Holds mutable references to the Firebase and Amplitude tool instances, alongside a state flow
 * for an enabled flag.
 */
package net.elvalia.analyticslib.eventbox.internal.tools;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import net.elvalia.analyticslib.eventbox.internal.tools.amplitude.AmplitudeInstanceProvider;
import net.elvalia.analyticslib.eventbox.internal.tools.firebase.FirebaseTool;

import org.jetbrains.annotations.NotNull;

/**
 * Holds the tool instances and an enabled state flow, initially false.
 */
public final class ToolsInstanceProvider {

    /**
     * Both tool fields start null and are public and non-final, so a caller has to assign them
     * before use.
     */
    public FirebaseTool firebaseTool;
    public AmplitudeInstanceProvider amplitudeTool;

    @NotNull
    public final MutableStateFlow<Boolean> enabledState = StateFlowKt.MutableStateFlow(Boolean.FALSE);

    /**
     * Refers to the same object as enabledState, so both names observe and change one flag.
     */
    @NotNull
    public final MutableStateFlow<Boolean> enabled = enabledState;
}
