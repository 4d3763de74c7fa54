package app.ui.panel;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for an action row with two text lines, left and right icons and an action text.
 */
public final class ActionRowBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final AppCompatImageView leftIcon;
    @NonNull
    public final AppCompatImageView rightIcon;
    @NonNull
    public final TextView actionText;

    /**
     * Three TextView arguments share a type, so their order must match the fields, which nothing
     * checks.
     */
    public ActionRowBinding(
            @NonNull View rootView,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull AppCompatImageView leftIcon,
            @NonNull AppCompatImageView rightIcon,
            @NonNull TextView actionText
    ) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.actionText = actionText;
    }

    /**
     * Returns the plain View root.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
