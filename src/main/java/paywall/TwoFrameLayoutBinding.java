/*
 * Holds a root FrameLayout and one container FrameLayout, and getRoot returns the root.
 */
package paywall;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import app.ids.ViewIds;
import cosplay.ai.art.generator.R;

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

    /** The paywall manager's screen: a root frame holding the container the variants go in. */
    @NonNull
    public static TwoFrameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.fragment_paywall_manager, null, false);
        return new TwoFrameLayoutBinding((FrameLayout) root, root.findViewById(ViewIds.paywall_fragment_container));
    }
}
