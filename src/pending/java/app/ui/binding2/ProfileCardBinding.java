/*
 * Keeps a profile card's name, description and round avatar alongside the outer ConstraintLayout
 * root that getRoot returns; all four references are final and set once.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import cosplay.ai.uimodule.CircleImageView;

public final class ProfileCardBinding implements t4.a_2 {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final CircleImageView avatarImage;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView nameText;

    /**
     * Name comes before description, and both are TextView, so a reversed call still compiles but
     * shows each text in the other view.
     */
    public ProfileCardBinding(@NonNull final ConstraintLayout rootLayout, @NonNull final TextView nameText, @NonNull final TextView descriptionText, @NonNull final CircleImageView avatarImage) {
        this.rootLayout = rootLayout;
        this.nameText = nameText;
        this.descriptionText = descriptionText;
        this.avatarImage = avatarImage;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
