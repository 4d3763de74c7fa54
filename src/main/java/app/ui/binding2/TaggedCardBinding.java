/*
 * Keeps references to a card-like row's views: avatar, icon, tag, name, subtitle, count text, a
 * divider and two inner ConstraintLayouts for content and footer. Fields are final, set only by
 * the constructor, and getRoot returns the outer ConstraintLayout.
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

public final class TaggedCardBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final CircleImageView avatarImage;

    @NonNull
    public final TextView countText;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final View divider;

    @NonNull
    public final TagView tagView;

    /**
     * Three ConstraintLayout and three TextView parameters share types, so the compiler cannot
     * catch a misordered call; the first ConstraintLayout is the root, then contentLayout, then
     * footerLayout, and the TextViews run name, subtitle, count.
     */
    public TaggedCardBinding(@NonNull final ConstraintLayout rootLayout, @NonNull final TextView nameText, @NonNull final CircleImageView avatarImage, @NonNull final AppCompatImageView iconImage, @NonNull final ConstraintLayout contentLayout, @NonNull final TextView subtitleText, @NonNull final ConstraintLayout footerLayout, @NonNull final View divider, @NonNull final TagView tagView, @NonNull final TextView countText) {
        this.rootLayout = rootLayout;
        this.nameText = nameText;
        this.avatarImage = avatarImage;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
        this.footerLayout = footerLayout;
        this.divider = divider;
        this.tagView = tagView;
        this.countText = countText;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // The root is the ConstraintLayout given first.
        return rootLayout;
    }

    @NonNull
    public static TaggedCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return bind(Views.inflate(inflater, R.layout.row_home_ai_effect_image_no_space, parent, attachToParent));
    }

    /** The views of row_home_ai_effect_image_no_space, by the ids that layout gives them. */
    @NonNull
    public static TaggedCardBinding bind(@NonNull View rootView) {
        return new TaggedCardBinding((ConstraintLayout) rootView,
                Views.require(rootView, R.id.typeText),
                Views.require(rootView, R.id.image),
                Views.require(rootView, R.id.proImage),
                Views.require(rootView, R.id.background),
                Views.require(rootView, R.id.seeAllText),
                Views.require(rootView, R.id.seeAllTextHolder),
                Views.require(rootView, R.id.shadow),
                Views.require(rootView, R.id.tagView),
                Views.require(rootView, R.id.countText));
    }
}
