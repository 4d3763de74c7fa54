package app.ui.panel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a single SwitchCompat under a plain View root.
 */
public final class SwitchOnlyBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final SwitchCompat switchControl;

    public SwitchOnlyBinding(@NonNull View rootView, @NonNull SwitchCompat switchControl) {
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
