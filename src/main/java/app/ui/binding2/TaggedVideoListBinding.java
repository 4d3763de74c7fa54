/*
 * Keeps a video list item's avatar, TagView, title and PlayerView together with the outer
 * ConstraintLayout; all five are final, assigned once in the constructor, and getRoot returns the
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

public final class TaggedVideoListBinding implements androidx.viewbinding.ViewBinding {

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

    /**
     * Parameters are taken in the same order the fields are assigned: root, avatar, tag, title,
     * player.
     */
    public TaggedVideoListBinding(@NonNull final ConstraintLayout rootLayout, @NonNull final CircleImageView avatarImage, @NonNull final TagView tagView, @NonNull final TextView titleText, @NonNull final PlayerView videoPlayer) {
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.tagView = tagView;
        this.titleText = titleText;
        this.videoPlayer = videoPlayer;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }

    /** The views of row_home_ai_effect_video_horizontal, by the ids that layout gives them. */
    @NonNull
    public static TaggedVideoListBinding bind(@NonNull View rootView) {
        return new TaggedVideoListBinding((ConstraintLayout) rootView,
                Views.require(rootView, R.id.image),
                Views.require(rootView, R.id.tagView),
                Views.require(rootView, R.id.typeText),
                Views.require(rootView, R.id.video));
    }
}
