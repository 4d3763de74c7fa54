package cosplay.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * rootView and cardLayout are both ConstraintLayout, so the argument order decides which one
 * getRoot returns.
 */
public final class TextCardBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ConstraintLayout cardLayout;

    public TextCardBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView titleText,
            @NonNull ConstraintLayout cardLayout
    ) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.cardLayout = cardLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
