/*
 * Holds the views of a list item with avatar, icon, tag, name, count and likes text, top and
 * bottom dividers, and an inner content ConstraintLayout kept separate from the outer root. Fields
 * are final and set once by the constructor, and getRoot returns the outer layout.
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

public final class ItemBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final CircleImageView avatarImage;

    @NonNull
    public final TextView countText;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final View dividerBottom;

    @NonNull
    public final View dividerTop;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final TextView likesText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TagView tagView;

    /**
     * Types repeat among the arguments: the first ConstraintLayout is the root and the second is
     * contentLayout, the Views are top then bottom divider, and the TextViews run name, count,
     * likes. Misordering same-typed arguments is not caught at compile time.
     */
    public ItemBinding(@NonNull final ConstraintLayout rootLayout, @NonNull final CircleImageView avatarImage, @NonNull final AppCompatImageView iconImage, @NonNull final ConstraintLayout contentLayout, @NonNull final View dividerTop, @NonNull final View dividerBottom, @NonNull final TextView nameText, @NonNull final TagView tagView, @NonNull final TextView countText, @NonNull final TextView likesText) {
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.nameText = nameText;
        this.tagView = tagView;
        this.countText = countText;
        this.likesText = likesText;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return bind(Views.inflate(inflater, R.layout.row_home_ai_effect_image_squarelist, parent, attachToParent));
    }

    /** The views of row_home_ai_effect_image_squarelist, by the ids that layout gives them. */
    @NonNull
    public static ItemBinding bind(@NonNull View rootView) {
        return new ItemBinding((ConstraintLayout) rootView,
                Views.require(rootView, R.id.image),
                Views.require(rootView, R.id.proImage),
                Views.require(rootView, R.id.container),
                Views.require(rootView, R.id.shadow),
                Views.require(rootView, R.id.spaceTypeText),
                Views.require(rootView, R.id.typeText),
                Views.require(rootView, R.id.tagView),
                Views.require(rootView, R.id.typeTextExp),
                Views.require(rootView, R.id.tagText));
    }
}
