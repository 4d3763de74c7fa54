package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * root and container are separate fields. The constructor does not check whether they are
 * different views.
 */
public final class ItemLayoutBinding implements ViewBinding {
    public final @NonNull ConstraintLayout root;

    public final @NonNull View divider;

    public final @NonNull TextView label;

    public final @NonNull AppCompatImageView avatar;

    public final @NonNull ConstraintLayout container;

    public ItemLayoutBinding(final @NonNull ConstraintLayout root, final @NonNull View divider,
            final @NonNull TextView label, final @NonNull AppCompatImageView avatar,
            final @NonNull ConstraintLayout container) {
        this.root = root;
        this.divider = divider;
        this.label = label;
        this.avatar = avatar;
        this.container = container;
    }

    @Override
    public @NonNull View getRoot() {
        return root;
    }
}
