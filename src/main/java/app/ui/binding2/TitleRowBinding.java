/*
 * Holds a title row's icon and text with the outer ConstraintLayout as its root; the three
 * references are final, set once, and getRoot returns the layout.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class TitleRowBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final TextView titleText;

    /**
     * Arguments are assigned in the order given: root, icon, title.
     */
    public TitleRowBinding(@NonNull final ConstraintLayout rootLayout, @NonNull final AppCompatImageView iconImage, @NonNull final TextView titleText) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
