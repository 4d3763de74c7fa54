/*
 * Has the same shape as SwitchOnlyBinding: bind takes an already-inflated root, finds cSwitch by
 * id and keeps the root as a plain View without a cast.
 */
package app.ui.panel;

import cosplay.ai.art.generator.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

public final class SwitchToggleBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    /**
     * The only child tracked, while getRoot still returns the whole tree.
     */
    @NonNull
    public final SwitchCompat cSwitch;

    public SwitchToggleBinding(@NonNull View rootView, @NonNull SwitchCompat cSwitch) {
        this.rootView = rootView;
        this.cSwitch = cSwitch;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static SwitchToggleBinding bind(@NonNull View rootView) {
        return new SwitchToggleBinding(rootView,
                BindingViews.require(rootView, R.id.cSwitch));
    }
}
