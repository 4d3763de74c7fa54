/*
 * Holds references to a video card: a CardView with title and subtitle, a media3 PlayerView with a
 * thumbnail image, a FrameLayout, nested layouts for controls, bottom area and loading state,
 * three progress bars and four icons. It has no bind or inflate, so the caller looks up all
 * seventeen views and passes them positionally to the constructor. getRoot returns the outer
 * ConstraintLayout.
 */
package app.ui.player;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

public final class PlayerCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final PlayerView playerView;
    @NonNull
    public final AppCompatImageView thumbnailImage;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final ConstraintLayout controlsLayout;
    @NonNull
    public final ConstraintLayout bottomLayout;
    /**
     * loadingLayout is one of four ConstraintLayout fields, along with rootLayout, controlsLayout
     * and bottomLayout. The three ProgressBars that follow also share a type, so only the field
     * names tell them apart.
     */
    @NonNull
    public final ConstraintLayout loadingLayout;
    @NonNull
    public final ProgressBar bufferProgress;
    @NonNull
    public final ProgressBar seekProgress;
    @NonNull
    public final ProgressBar volumeProgress;
    @NonNull
    public final AppCompatImageView playIcon;
    @NonNull
    public final AppCompatImageView pauseIcon;
    @NonNull
    public final AppCompatImageView fullscreenIcon;
    @NonNull
    public final AppCompatImageView muteIcon;

    /**
     * The parameters include runs of the same type, such as the three ProgressBars and the four
     * AppCompatImageViews for play, pause, fullscreen and mute. An out-of-order argument compiles
     * and binds the wrong view, so callers must match the order listed here.
     */
    public PlayerCardBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull CardView cardView,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull PlayerView playerView,
            @NonNull AppCompatImageView thumbnailImage,
            @NonNull FrameLayout contentFrame,
            @NonNull ConstraintLayout controlsLayout,
            @NonNull ConstraintLayout bottomLayout,
            @NonNull ConstraintLayout loadingLayout,
            @NonNull ProgressBar bufferProgress,
            @NonNull ProgressBar seekProgress,
            @NonNull ProgressBar volumeProgress,
            @NonNull AppCompatImageView playIcon,
            @NonNull AppCompatImageView pauseIcon,
            @NonNull AppCompatImageView fullscreenIcon,
            @NonNull AppCompatImageView muteIcon
    ) {
        // Assignments store the arguments as given, with no null check at runtime despite the
        // @NonNull marks.
        this.rootLayout = rootLayout;
        this.cardView = cardView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.playerView = playerView;
        this.thumbnailImage = thumbnailImage;
        this.contentFrame = contentFrame;
        this.controlsLayout = controlsLayout;
        this.bottomLayout = bottomLayout;
        this.loadingLayout = loadingLayout;
        this.bufferProgress = bufferProgress;
        this.seekProgress = seekProgress;
        this.volumeProgress = volumeProgress;
        this.playIcon = playIcon;
        this.pauseIcon = pauseIcon;
        this.fullscreenIcon = fullscreenIcon;
        this.muteIcon = muteIcon;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
