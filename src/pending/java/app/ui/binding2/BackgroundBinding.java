/*
 * Holds a row's avatar and badge images, name and subtitle text, an icon, top and bottom dividers
 * and a RecyclerView, under an outer ConstraintLayout that getRoot returns. All nine references
 * are final and set only by the constructor.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cosplay.ai.uimodule.CircleImageView;

public final class BackgroundBinding implements t4.a_2 {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final CircleImageView avatarImage;

    @NonNull
    public final CircleImageView badgeImage;

    @NonNull
    public final View dividerBottom;

    @NonNull
    public final View dividerTop;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView subtitleText;

    /**
     * Several arguments share a type: avatar comes before badge for the two CircleImageViews, name
     * before subtitle for the TextViews, and dividerTop is second while dividerBottom is last.
     * Reordering same-typed arguments compiles but binds the wrong views.
     */
    public BackgroundBinding(@NonNull final ConstraintLayout rootLayout, @NonNull final CircleImageView avatarImage, @NonNull final View dividerTop, @NonNull final TextView nameText, @NonNull final TextView subtitleText, @NonNull final CircleImageView badgeImage, @NonNull final AppCompatImageView iconImage, @NonNull final RecyclerView recyclerView, @NonNull final View dividerBottom) {
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.dividerTop = dividerTop;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
        this.badgeImage = badgeImage;
        this.iconImage = iconImage;
        this.recyclerView = recyclerView;
        this.dividerBottom = dividerBottom;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
