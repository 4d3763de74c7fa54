/*
 * Extends the tagged card's set of views with likes and comments text and a second divider, giving
 * thirteen final references set once in the constructor. getRoot returns the outer
 * ConstraintLayout given first.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import cosplay.ai.art.generator.R;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elvalia.surveylibnew.newsurvey.onboarding.step.view.CircleImageView;
import cosplay.ai.uimodule.tag.TagView;

public final class TaggedDetailBinding implements androidx.viewbinding.ViewBinding {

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

    @NonNull
    public static TaggedDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return bind(Views.inflate(inflater, R.layout.row_home_ai_effect_image_no_space_square, parent, attachToParent));
    }

    /** The views of row_home_ai_effect_image_no_space_square, by the ids that layout gives them. */
    @NonNull
    public static TaggedDetailBinding bind(@NonNull View rootView) {
        return new TaggedDetailBinding((ConstraintLayout) rootView,
                Views.require(rootView, R.id.typeText),
                Views.require(rootView, R.id.image),
                Views.require(rootView, R.id.proImage),
                Views.require(rootView, R.id.container),
                Views.require(rootView, R.id.typeTextExp),
                Views.require(rootView, R.id.seeAllTextHolder),
                Views.require(rootView, R.id.shadow),
                Views.require(rootView, R.id.spaceTypeText),
                Views.require(rootView, R.id.countText),
                Views.require(rootView, R.id.tagView),
                Views.require(rootView, R.id.tagText),
                Views.require(rootView, R.id.seeAllText));
    }
}
