/*
 * Keeps the views of a row showing a round avatar, a name, a description and a divider, with the
 * outer ConstraintLayout as the root that getRoot returns.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import cosplay.ai.art.generator.R;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elvalia.surveylibnew.newsurvey.onboarding.step.view.CircleImageView;

public final class ImageBannerRowBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final CircleImageView avatarImage;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView nameText;

    /**
     * Name and description are both TextView, so passing them in swapped order compiles yet fills
     * the wrong field; the constructor order is name, then description.
     */
    public ImageBannerRowBinding(@NonNull final ConstraintLayout rootLayout, @NonNull final TextView nameText, @NonNull final TextView descriptionText, @NonNull final CircleImageView avatarImage, @NonNull final View divider) {
        this.rootLayout = rootLayout;
        this.nameText = nameText;
        this.descriptionText = descriptionText;
        this.avatarImage = avatarImage;
        this.divider = divider;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }

    /** The views of row_home_ai_avatar_image, by the ids that layout gives them. */
    @NonNull
    public static ImageBannerRowBinding bind(@NonNull View rootView) {
        return new ImageBannerRowBinding((ConstraintLayout) rootView,
                Views.require(rootView, R.id.funtasticHeader),
                Views.require(rootView, R.id.funtasticExp),
                Views.require(rootView, R.id.image),
                Views.require(rootView, R.id.container));
    }
}
