/*
 * Holds mutable references to the Firebase and Amplitude tool instances, alongside a state flow
 * for an enabled flag.
 */
package net.elvalia.analyticslib.eventbox.internal.tools;

import kotlinx.coroutines.flow.StateFlowImpl;
import kotlinx.coroutines.flow.s1_2;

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
    public final StateFlowImpl enabledState = s1_2.a(Boolean.FALSE);

    /**
     * Refers to the same object as enabledState, so both names observe and change one flag.
     */
    @NotNull
    public final StateFlowImpl enabled = enabledState;
}
