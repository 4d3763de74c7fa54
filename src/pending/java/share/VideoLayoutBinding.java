/*
 * Holds references to a video layout: a texture view for video, a seek bar, a time label, progress
 * widgets and a control layout, all inside a root. The constructor only stores them, and getRoot
 * returns the root.
 */
package share;

import android.view.TextureView;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import t4.ViewBinding;

public final class VideoLayoutBinding implements ViewBinding {
    @NonNull
    public final CardView cardView;

    @NonNull
    public final ConstraintLayout controlsLayout;

    @NonNull
    public final ConstraintLayout root;

    /**
     * innerProgress and outerProgress are both CircularProgressIndicator, so only their argument
     * position tells them apart.
     */
    @NonNull
    public final CircularProgressIndicator innerProgress;

    @NonNull
    public final CircularProgressIndicator outerProgress;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final AppCompatSeekBar seekBar;

    @NonNull
    public final AppCompatTextView timeLabel;

    /**
     * The video surface is a TextureView.
     */
    @NonNull
    public final TextureView videoView;

    /**
     * Arguments go root, innerProgress, outerProgress, controlsLayout, progressBar, seekBar,
     * timeLabel, cardView, videoView. root and controlsLayout are both ConstraintLayout, and the
     * two indicators share a type, so mixing up these positions compiles without error. Nothing is
     * checked for null here.
     */
    public VideoLayoutBinding(@NonNull ConstraintLayout root, @NonNull CircularProgressIndicator innerProgress,
                              @NonNull CircularProgressIndicator outerProgress,
                              @NonNull ConstraintLayout controlsLayout,
                              @NonNull ProgressBar progressBar, @NonNull AppCompatSeekBar seekBar,
                              @NonNull AppCompatTextView timeLabel, @NonNull CardView cardView,
                              @NonNull TextureView videoView) {
        this.root = root;
        this.cardView = cardView;
        this.controlsLayout = controlsLayout;
        this.innerProgress = innerProgress;
        this.outerProgress = outerProgress;
        this.progressBar = progressBar;
        this.seekBar = seekBar;
        this.timeLabel = timeLabel;
        this.videoView = videoView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.root;
    }
}
