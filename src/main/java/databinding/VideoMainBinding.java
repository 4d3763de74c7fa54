/*
 * Wraps an already inflated page. bind casts the root to ConstraintLayout, and the private
 * constructor resolves ten children by id with plain findViewById, in field order. The children
 * include a TextureView and its FrameLayout holder, a ProgressBar and a SeekBar, two
 * RecyclerViews, and a second FrameLayout with two more ProgressBars and a time label.
 */
package databinding;

import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cosplay.ai.aieffects.share.R;

/**
 * The video page of the share pager (fragment_video_main): the preview, its playback bar and seek
 * bar, the slide and transition lists, and the export progress shown over the preview.
 */
public final class VideoMainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final FrameLayout textureHolder;
    @NonNull
    public final TextureView textureView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final SeekBar seekBar;
    @NonNull
    public final RecyclerView slidesList;
    @NonNull
    public final RecyclerView transitionsList;
    @NonNull
    public final FrameLayout loadingLayout;
    @NonNull
    public final ProgressBar outerProgress;
    @NonNull
    public final ProgressBar innerProgress;
    @NonNull
    public final TextView timeLabel;

    /**
     * Each findViewById searches the whole tree under the root, so an id nested at any depth is
     * found. If an id repeats, the first match in tree order wins.
     */
    private VideoMainBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.textureHolder = rootView.findViewById(R.id.textureHolder);
        this.textureView = rootView.findViewById(R.id.textureView);
        this.progressBar = rootView.findViewById(R.id.progressBar);
        this.seekBar = rootView.findViewById(R.id.seekBar);
        this.slidesList = rootView.findViewById(R.id.slidesList);
        this.transitionsList = rootView.findViewById(R.id.transitionsList);
        this.loadingLayout = rootView.findViewById(R.id.loadingLayout);
        this.outerProgress = rootView.findViewById(R.id.outerProgress);
        this.innerProgress = rootView.findViewById(R.id.innerProgress);
        this.timeLabel = rootView.findViewById(R.id.timeLabel);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoMainBinding bind(@NonNull View rootView) {
        // The cast is the only check before construction; a root of any other type throws
        // ClassCastException.
        return new VideoMainBinding((ConstraintLayout) rootView);
    }
}
