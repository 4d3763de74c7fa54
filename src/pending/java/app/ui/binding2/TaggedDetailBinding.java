/*
 * Extends the tagged card's set of views with likes and comments text and a second divider, giving
 * thirteen final references set once in the constructor. getRoot returns the outer
 * ConstraintLayout given first.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cosplay.ai.uimodule.CircleImageView;
import cosplay.ai.uimodule.tag.TagView;

public final class TaggedDetailBinding implements t4.a_2 {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final CircleImageView avatarImage;

    @NonNull
    public final TextView commentsText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final TextView likesText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final View dividerBottom;

    @NonNull
    public final View dividerTop;

    @NonNull
    public final TagView tagView;

    /**
     * Order matters because types repeat: ConstraintLayouts go root, content, footer; Views go
     * dividerTop then dividerBottom; TextViews go name, subtitle, count, likes, comments. A swap
     * between same-typed arguments compiles and silently binds the wrong view.
     */
    public TaggedDetailBinding(@NonNull final ConstraintLayout rootLayout, @NonNull final TextView nameText, @NonNull final CircleImageView avatarImage, @NonNull final AppCompatImageView iconImage, @NonNull final ConstraintLayout contentLayout, @NonNull final TextView subtitleText, @NonNull final ConstraintLayout footerLayout, @NonNull final View dividerTop, @NonNull final View dividerBottom, @NonNull final TextView countText, @NonNull final TagView tagView, @NonNull final TextView likesText, @NonNull final TextView commentsText) {
        this.rootLayout = rootLayout;
        this.nameText = nameText;
        this.avatarImage = avatarImage;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
        this.footerLayout = footerLayout;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.countText = countText;
        this.tagView = tagView;
        this.likesText = likesText;
        this.commentsText = commentsText;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // Returning rootLayout rather than contentLayout or footerLayout gives callers the
        // outermost layout.
        return rootLayout;
    }
}
