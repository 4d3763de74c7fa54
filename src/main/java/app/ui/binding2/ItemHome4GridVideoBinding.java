/*
 * Holds a grid item's views: avatar, TagView, title and a media3 PlayerView, under an outer
 * ConstraintLayout that getRoot returns. The five references are final and set only in the
 * constructor, whose parameter order matches the order of the field assignments.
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

public final class ItemHome4GridVideoBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final CircleImageView avatarImage;

    @NonNull
    public final TagView tagView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final PlayerView videoPlayer;

    public ItemHome4GridVideoBinding(@NonNull final ConstraintLayout rootLayout, @NonNull final CircleImageView avatarImage, @NonNull final TagView tagView, @NonNull final TextView titleText, @NonNull final PlayerView videoPlayer) {
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.tagView = tagView;
        this.titleText = titleText;
        this.videoPlayer = videoPlayer;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // getRoot always returns the first constructor argument.
        return rootLayout;
    }

    @NonNull
    public static ItemHome4GridVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return bind(Views.inflate(inflater, R.layout.row_home_ai_effect_image_no_space_video, parent, attachToParent));
    }

    /** The views of row_home_ai_effect_image_no_space_video, by the ids that layout gives them. */
    @NonNull
    public static ItemHome4GridVideoBinding bind(@NonNull View rootView) {
        return new ItemHome4GridVideoBinding((ConstraintLayout) rootView,
                Views.require(rootView, R.id.image),
                Views.require(rootView, R.id.tagView),
                Views.require(rootView, R.id.typeText),
                Views.require(rootView, R.id.video));
    }
}
