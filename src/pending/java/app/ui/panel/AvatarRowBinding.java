package app.ui.panel;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cosplay.ai.uimodule.CircleImageView;

/**
 * Binding for an avatar row; the avatar is a CircleImageView beside a name TextView.
 */
public final class AvatarRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final CircleImageView avatarImage;
    @NonNull
    public final TextView nameText;

    public AvatarRowBinding(@NonNull ConstraintLayout rootLayout, @NonNull CircleImageView avatarImage, @NonNull TextView nameText) {
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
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
