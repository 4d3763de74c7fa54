/*
 * Holds a carousel row's views: a CircularProgressIndicator, title and subtitle text, avatar,
 * divider, an inner content ConstraintLayout and a PlayerView. Unlike most rows here the root is a
 * CardView, so getRoot returns the card and not a ConstraintLayout. Fields are final and set once.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import com.elvalia.surveylibnew.newsurvey.onboarding.step.view.CircleImageView;

public final class GifCarouselRowBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final CardView cardView;

    @NonNull
    public final CircleImageView avatarImage;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final CircularProgressIndicator progressIndicator;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final PlayerView videoPlayer;

    /**
     * Title precedes subtitle and both are TextView, so a swap compiles but puts text in the wrong
     * view; the single ConstraintLayout here is contentLayout, not the root.
     */
    public GifCarouselRowBinding(@NonNull final CardView cardView, @NonNull final CircularProgressIndicator progressIndicator, @NonNull final TextView titleText, @NonNull final TextView subtitleText, @NonNull final CircleImageView avatarImage, @NonNull final View divider, @NonNull final ConstraintLayout contentLayout, @NonNull final PlayerView videoPlayer) {
        this.cardView = cardView;
        this.progressIndicator = progressIndicator;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.avatarImage = avatarImage;
        this.divider = divider;
        this.contentLayout = contentLayout;
        this.videoPlayer = videoPlayer;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return cardView;
    }
}
