/*
 * Binds a profile dialog row with an icon, an action icon and a label under a ConstraintLayout
 * root. inflate builds row_item_bottom_sheet_profile_dialog via BindingViews.inflate using the
 * caller's parent and attach flag. bind then casts the root and resolves the children by id.
 */
package app.ui.panel;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import cosplay.ai.art.generator.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ImageButtonRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final AppCompatImageView actionIcon;
    @NonNull
    public final TextView labelText;

    /**
     * actionIcon must be an AppCompatImageView while iconImage takes any ImageView. Because
     * AppCompatImageView extends ImageView, an AppCompatImageView fits either slot, so swapping
     * the two can still compile.
     */
    public ImageButtonRowBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ImageView iconImage,
            @NonNull AppCompatImageView actionIcon,
            @NonNull TextView labelText
    ) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.actionIcon = actionIcon;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ImageButtonRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        return bind(BindingViews.inflate(inflater, R.layout.row_item_bottom_sheet_profile_dialog, parent, attachToParent));
    }

    @NonNull
    public static ImageButtonRowBinding bind(@NonNull View rootView) {
        // The cast fails with ClassCastException when the inflated root is not a ConstraintLayout.
        return new ImageButtonRowBinding((ConstraintLayout) rootView,
                BindingViews.require(rootView, R.id.iconImage),
                BindingViews.require(rootView, R.id.actionIcon),
                BindingViews.require(rootView, R.id.labelText));
    }
}
