/*
 * Holds a ConstraintLayout root with a title, an action icon, a subtitle and a value text. There
 * is no bind or inflate, so callers construct it from views they look up themselves.
 */
package app.ui.panel;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ImageInfoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final AppCompatImageView actionIcon;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView valueText;

    /**
     * titleText, subtitleText and valueText are all TextViews, so only argument order keeps them
     * apart.
     */
    public ImageInfoBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull TextView titleText,
            @NonNull AppCompatImageView actionIcon,
            @NonNull TextView subtitleText,
            @NonNull TextView valueText
    ) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.actionIcon = actionIcon;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
