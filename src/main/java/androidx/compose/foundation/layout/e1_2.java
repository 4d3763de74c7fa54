package androidx.compose.foundation.layout;

/**
 * App-wide holder, under the name the code calls it by: c is the pro-flag store, e the app config
 * (e.a = debug build). Only the members payboxlib reads.
 */
public final class e1_2 {
    public static prodata.ProDataStore c;
    public static oe.a_2 e = new oe.a_2();
}
