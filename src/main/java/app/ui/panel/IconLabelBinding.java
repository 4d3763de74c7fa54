/*
 * Binds one entry of a share sheet: an icon, an inner content layout and a label, all beneath a
 * ConstraintLayout root. inflate builds row_bottom_sheet_share_item through BindingViews.inflate
 * with the caller's parent and attach flag. bind then casts that root and resolves the three
 * children by id.
 */
package app.ui.panel;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import cosplay.ai.art.generator.R;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class IconLabelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final AppCompatTextView labelText;

    public IconLabelBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ImageView iconImage,
            @NonNull ConstraintLayout contentLayout,
            @NonNull AppCompatTextView labelText
    ) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * parent may be null and attachToParent is forwarded unchanged. The result goes straight to
     * bind.
     */
    @NonNull
    public static IconLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        return bind(BindingViews.inflate(inflater, R.layout.row_bottom_sheet_share_item, parent, attachToParent));
    }

    @NonNull
    public static IconLabelBinding bind(@NonNull View rootView) {
        // A root that is not a ConstraintLayout throws ClassCastException at this cast, before any
        // child lookup runs, because arguments are evaluated left to right.
        return new IconLabelBinding((ConstraintLayout) rootView,
                BindingViews.require(rootView, R.id.iconImage),
                BindingViews.require(rootView, R.id.contentLayout),
                BindingViews.require(rootView, R.id.labelText));
    }
}
