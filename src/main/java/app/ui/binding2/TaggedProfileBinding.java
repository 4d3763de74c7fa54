/*
 * Holds the views of a row with a round avatar, an icon, a TagView, a title and a divider, plus an
 * inner ConstraintLayout kept separate from the outer root. All fields are final and set once, and
 * getRoot returns the outer ConstraintLayout given first.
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

public final class TaggedProfileBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final CircleImageView avatarImage;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final TagView tagView;

    @NonNull
    public final TextView titleText;

    /**
     * Two ConstraintLayout parameters come in: the first becomes the root returned by getRoot and
     * the fourth becomes contentLayout, so swapping them would make getRoot return the inner
     * layout.
     */
    public TaggedProfileBinding(@NonNull final ConstraintLayout rootLayout, @NonNull final CircleImageView avatarImage, @NonNull final AppCompatImageView iconImage, @NonNull final ConstraintLayout contentLayout, @NonNull final View divider, @NonNull final TagView tagView, @NonNull final TextView titleText) {
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.tagView = tagView;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }

    /** The views of row_home_ai_effect_image_horizontal, by the ids that layout gives them. */
    @NonNull
    public static TaggedProfileBinding bind(@NonNull View rootView) {
        return new TaggedProfileBinding((ConstraintLayout) rootView,
                Views.require(rootView, R.id.image),
                Views.require(rootView, R.id.proImage),
                Views.require(rootView, R.id.layout),
                Views.require(rootView, R.id.shadow),
                Views.require(rootView, R.id.tagView),
                Views.require(rootView, R.id.typeText));
    }
}
