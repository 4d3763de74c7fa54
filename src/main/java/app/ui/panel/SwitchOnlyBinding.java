/*
 * Wraps an already-inflated root holding a single SwitchCompat. bind looks the switch up by id,
 * and the root is kept as a plain View with no cast.
 */
package app.ui.panel;

import cosplay.ai.art.generator.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

public final class SwitchOnlyBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    /**
     * The only child tracked here. Any other views in the tree stay unbound.
     */
    @NonNull
    public final SwitchCompat cSwitch;

    public SwitchOnlyBinding(@NonNull View rootView, @NonNull SwitchCompat cSwitch) {
        this.rootView = rootView;
        this.cSwitch = cSwitch;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static SwitchOnlyBinding bind(@NonNull View rootView) {
        return new SwitchOnlyBinding(rootView,
                BindingViews.require(rootView, R.id.cSwitch));
    }
}
