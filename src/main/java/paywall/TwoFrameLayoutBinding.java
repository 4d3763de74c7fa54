/*
 * Holds a root FrameLayout and one container FrameLayout, and getRoot returns the root.
 */
package paywall;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import t4.ViewBinding;

public final class TwoFrameLayoutBinding implements ViewBinding {
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final FrameLayout root;

    /**
     * Both arguments are FrameLayout, and root comes first. Reversing them still compiles but
     * makes getRoot return the container.
     */
    public TwoFrameLayoutBinding(@NonNull FrameLayout root, @NonNull FrameLayout container) {
        this.root = root;
        this.container = container;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.root;
    }
}
