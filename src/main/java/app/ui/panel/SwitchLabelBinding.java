package app.ui.panel;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a SwitchCompat with title and subtitle in a ConstraintLayout.
 */
public final class SwitchLabelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final SwitchCompat switchControl;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    public SwitchLabelBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull SwitchCompat switchControl,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText
    ) {
        this.rootLayout = rootLayout;
        this.switchControl = switchControl;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Returns the ConstraintLayout root.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
