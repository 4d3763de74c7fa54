/*
 * Holds the views of a video card: name, description, avatar, divider and a PlayerView, with a
 * CardView as the root returned by getRoot. All six references are final and set once in the
 * constructor.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.media3.ui.PlayerView;

import com.elvalia.surveylibnew.newsurvey.onboarding.step.view.CircleImageView;

public final class CardVideoBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final CardView cardView;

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
     * Name precedes description; both are TextView, so a reversed call compiles but binds text to
     * the wrong view.
     */
    public CardVideoBinding(@NonNull final CardView cardView, @NonNull final TextView nameText, @NonNull final TextView descriptionText, @NonNull final CircleImageView avatarImage, @NonNull final View divider, @NonNull final PlayerView videoPlayer) {
        this.cardView = cardView;
        this.nameText = nameText;
        this.descriptionText = descriptionText;
        this.avatarImage = avatarImage;
        this.divider = divider;
        this.videoPlayer = videoPlayer;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return cardView;
    }
}
