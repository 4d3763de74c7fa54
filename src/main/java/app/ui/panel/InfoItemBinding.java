/*
 * Holds a ConstraintLayout root plus title, subtitle, icon, value and caption views for an info
 * item. With no factory, the caller supplies each view to the constructor.
 */
package app.ui.panel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class InfoItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView captionText;

    /**
     * Four of the five children are TextViews, so the positional order title, subtitle, icon,
     * value, caption is what maps each one. A reordering of the text arguments compiles unnoticed.
     */
    public InfoItemBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull ImageView iconImage,
            @NonNull TextView valueText,
            @NonNull TextView captionText
    ) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.valueText = valueText;
        this.captionText = captionText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
