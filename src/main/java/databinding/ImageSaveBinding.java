/*
 * Wraps an already inflated page. bind casts the given view to ConstraintLayout, and the private
 * constructor looks up the three children by id. No inflate method exists here, so the caller
 * inflates the layout and passes its root in.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cosplay.ai.aieffects.share.R;

/**
 * Binds fragment_melrivan_share_image: the image page of the share pager, with its watermark and
 * its pinch-zoom hint.
 */
public final class ImageSaveBinding implements ViewBinding {

    @NonNull private final ConstraintLayout rootView;
    @NonNull public final ImageView image;
    @NonNull public final ImageView filigram;
    @NonNull public final TextView longClickText;

    /**
     * Because the constructor is private, bind is the only way in, and the root cast always runs
     * before any lookup.
     */
    private ImageSaveBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        image = rootView.findViewById(R.id.image);
        filigram = rootView.findViewById(R.id.filigram);
        longClickText = rootView.findViewById(R.id.longClickText);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageSaveBinding bind(@NonNull View rootView) {
        return new ImageSaveBinding((ConstraintLayout) rootView);
    }
}
