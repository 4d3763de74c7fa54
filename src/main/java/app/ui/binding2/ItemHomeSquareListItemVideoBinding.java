/*
 * Holds the views of a square list item that plays video: avatar, name, description and duration
 * text, top and bottom dividers, a PlayerView and an inner content ConstraintLayout. Everything is
 * final and set once, and getRoot returns the outer ConstraintLayout.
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
import androidx.media3.ui.PlayerView;

import com.elvalia.surveylibnew.newsurvey.onboarding.step.view.CircleImageView;

public final class ItemHomeSquareListItemVideoBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final CircleImageView avatarImage;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final View dividerBottom;

    @NonNull
    public final View dividerTop;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final PlayerView videoPlayer;

    /**
     * The first ConstraintLayout becomes the root and the second contentLayout; swapping them
     * compiles but makes getRoot return the inner layout. The TextViews follow name, description,
     * duration, and the Views go top then bottom divider.
     */
    public ItemHomeSquareListItemVideoBinding(@NonNull final ConstraintLayout rootLayout, @NonNull final CircleImageView avatarImage, @NonNull final ConstraintLayout contentLayout, @NonNull final View dividerTop, @NonNull final View dividerBottom, @NonNull final TextView nameText, @NonNull final TextView descriptionText, @NonNull final TextView durationText, @NonNull final PlayerView videoPlayer) {
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.contentLayout = contentLayout;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.nameText = nameText;
        this.descriptionText = descriptionText;
        this.durationText = durationText;
        this.videoPlayer = videoPlayer;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemHomeSquareListItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return bind(Views.inflate(inflater, R.layout.row_home_ai_effect_video_squarelist, parent, attachToParent));
    }

    /** The views of row_home_ai_effect_video_squarelist, by the ids that layout gives them. */
    @NonNull
    public static ItemHomeSquareListItemVideoBinding bind(@NonNull View rootView) {
        return new ItemHomeSquareListItemVideoBinding((ConstraintLayout) rootView,
                Views.require(rootView, R.id.image),
                Views.require(rootView, R.id.shadow),
                Views.require(rootView, R.id.spaceTypeText),
                Views.require(rootView, R.id.divider),
                Views.require(rootView, R.id.typeText),
                Views.require(rootView, R.id.typeTextExp),
                Views.require(rootView, R.id.tagText),
                Views.require(rootView, R.id.video));
    }
}
