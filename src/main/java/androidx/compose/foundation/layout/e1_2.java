package androidx.compose.foundation.layout;

/**
 * App-wide holder, under the name the code calls it by: c is the pro-flag store, e the app config
 * (e.a = debug build), a() the reviewer flag (a() .a, set from the app check). Only the members
 * payboxlib and UserPreferences read.
 */
public final class e1_2 {
    public static prodata.ProDataStore c;
    public static oe.a_2 e = new oe.a_2();

    public static final class Reviewer {
        public final kotlinx.coroutines.flow.MutableStateFlow<Boolean> a = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(false);
    }

    private static final Reviewer reviewer = new Reviewer();

    public static Reviewer a() {
        return reviewer;
    }
}
