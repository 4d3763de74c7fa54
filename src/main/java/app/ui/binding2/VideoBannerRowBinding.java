/*
 * Like the image banner row but with a media3 PlayerView added for video; references to the name,
 * description, avatar, divider and player are set once, and the ConstraintLayout root is what
 * getRoot returns.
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

public final class VideoBannerRowBinding implements androidx.viewbinding.ViewBinding {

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

    @NonNull
    public final PlayerView videoPlayer;

    /**
     * Constructor order is root, name, description, avatar, divider, player; the two TextView
     * arguments can be swapped without a compile error, so callers must keep this order.
     */
    public VideoBannerRowBinding(@NonNull final ConstraintLayout rootLayout, @NonNull final TextView nameText, @NonNull final TextView descriptionText, @NonNull final CircleImageView avatarImage, @NonNull final View divider, @NonNull final PlayerView videoPlayer) {
        this.rootLayout = rootLayout;
        this.nameText = nameText;
        this.descriptionText = descriptionText;
        this.avatarImage = avatarImage;
        this.divider = divider;
        this.videoPlayer = videoPlayer;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }

    /** The views of row_home_ai_avatar_video, by the ids that layout gives them. */
    @NonNull
    public static VideoBannerRowBinding bind(@NonNull View rootView) {
        return new VideoBannerRowBinding((ConstraintLayout) rootView,
                Views.require(rootView, R.id.funtasticHeader),
                Views.require(rootView, R.id.funtasticExp),
                Views.require(rootView, R.id.image),
                Views.require(rootView, R.id.container),
                Views.require(rootView, R.id.video));
    }
}
