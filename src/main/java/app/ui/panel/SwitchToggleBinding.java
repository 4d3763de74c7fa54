package app.ui.panel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

/**
 * Same shape as SwitchOnlyBinding, a plain View root and one SwitchCompat, but a separate type.
 */
public final class SwitchToggleBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final SwitchCompat switchControl;

    public SwitchToggleBinding(@NonNull View rootView, @NonNull SwitchCompat switchControl) {
        this.rootView = rootView;
        this.switchControl = switchControl;
    }

    /**
     * Returns the root view passed in.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
