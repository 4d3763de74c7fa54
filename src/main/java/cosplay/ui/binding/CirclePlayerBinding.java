/*
 * Inflates a horizontal row that pairs a CircleImageView and an icon with a title text and a
 * media3 PlayerView, and keeps a typed reference to each. inflate finds all four children by id
 * and hands them to the constructor. getImageThumb returns the same CircleImageView object as
 * avatarImage, so either route reaches one view.
 */
package cosplay.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import com.elvalia.surveylibnew.newsurvey.onboarding.step.view.CircleImageView;

import androidx.viewbinding.ViewBinding;

public final class CirclePlayerBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CircleImageView avatarImage;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final TextView titleText;

    /**
     * The PlayerView renders nothing until the caller attaches a Player to it.
     */
    @NonNull
    public final PlayerView playerView;

    public CirclePlayerBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull CircleImageView avatarImage,
            @NonNull AppCompatImageView iconImage,
            @NonNull TextView titleText,
            @NonNull PlayerView playerView
    ) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.playerView = playerView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /** The still shown until the preview plays: the circular image. */
    @NonNull
    public CircleImageView getImageThumb() {
        return avatarImage;
    }

    /**
     * The parent is passed to inflate with attachToRoot false, so it only supplies LayoutParams
     * for the root, and attaching is a separate addView. A null parent with attachToParent true
     * fails at parent.addView.
     */
    @NonNull
    public static CirclePlayerBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(resources.R.layout.row_select_style_giff_horizontal, parent, false);
        if (attachToParent) parent.addView(root);
        // The layout's root must be a ConstraintLayout or the cast throws. Each findViewById
        // result is cast to its parameter's type, so a view of another class under one of these
        // ids raises ClassCastException here.
        return new CirclePlayerBinding((ConstraintLayout) root,
                root.findViewById(resources.R.id.avatarImage), root.findViewById(resources.R.id.iconImage),
                root.findViewById(resources.R.id.titleText), root.findViewById(resources.R.id.playerView));
    }
}
