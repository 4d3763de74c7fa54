/*
 * Holds NONE, which the static block sets to zero, so NONE is not a compile-time constant.
 */
package app.binder;

public final class Defaults {
    public static final int NONE;

    static {
        {
            NONE = 0;
            Defaults.class.getClassLoader();
        }
    }
}
