/*
 * The app's build config, installed into e1_2.e by App: a is the debug flag, which picks the dev
 * hosts and full HTTP logging. The released app is built with it off.
 */
package oe;

public final class a_2 {
    public final boolean a;

    public a_2() {
        this(false);
    }

    public a_2(boolean a) {
        this.a = a;
    }
}
