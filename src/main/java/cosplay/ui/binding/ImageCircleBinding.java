/*
 * Keeps the ConstraintLayout root of an image layout together with its plain ImageView and its
 * CircleImageView. It has no factory method, so callers supply the three views to the constructor
 * and read them back through the final fields or getRoot.
 */
package cosplay.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elvalia.surveylibnew.newsurvey.onboarding.step.view.CircleImageView;

import androidx.viewbinding.ViewBinding;

public final class ImageCircleBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final CircleImageView avatarImage;

    public ImageCircleBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView imageView,
            @NonNull CircleImageView avatarImage
    ) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.avatarImage = avatarImage;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
