/*
 * Keeps the views of a square video grid item: avatar, tag, name, description, duration text, top
 * and bottom dividers and a PlayerView. All are final and set once, and getRoot returns the outer
 * ConstraintLayout.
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
import cosplay.ai.uimodule.tag.TagView;

public final class ItemHomeGridVideoSquareBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final CircleImageView avatarImage;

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
    public final TagView tagView;

    @NonNull
    public final PlayerView videoPlayer;

    /**
     * The two View arguments are dividerTop then dividerBottom, and the three TextView arguments
     * are name, description, duration; same-typed arguments swapped by a caller still compile, so
     * this order must be kept.
     */
    public ItemHomeGridVideoSquareBinding(@NonNull final ConstraintLayout rootLayout, @NonNull final CircleImageView avatarImage, @NonNull final View dividerTop, @NonNull final View dividerBottom, @NonNull final TextView nameText, @NonNull final TagView tagView, @NonNull final TextView descriptionText, @NonNull final TextView durationText, @NonNull final PlayerView videoPlayer) {
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.nameText = nameText;
        this.tagView = tagView;
        this.descriptionText = descriptionText;
        this.durationText = durationText;
        this.videoPlayer = videoPlayer;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // The ConstraintLayout passed first is the root.
        return rootLayout;
    }

    @NonNull
    public static ItemHomeGridVideoSquareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return bind(Views.inflate(inflater, R.layout.row_home_ai_effect_image_no_space_video_square, parent, attachToParent));
    }

    /** The views of row_home_ai_effect_image_no_space_video_square, by the ids that layout gives them. */
    @NonNull
    public static ItemHomeGridVideoSquareBinding bind(@NonNull View rootView) {
        return new ItemHomeGridVideoSquareBinding((ConstraintLayout) rootView,
                Views.require(rootView, R.id.image),
                Views.require(rootView, R.id.spaceTypeText),
                Views.require(rootView, R.id.divider),
                Views.require(rootView, R.id.typeText),
                Views.require(rootView, R.id.tagView),
                Views.require(rootView, R.id.typeTextExp),
                Views.require(rootView, R.id.tagText),
                Views.require(rootView, R.id.video));
    }
}
