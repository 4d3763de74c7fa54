/*
 * Holds the ConstraintLayout root of a circular avatar layout, together with its
 * AppCompatImageView icon and its CircleImageView.
 */
package cosplay.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elvalia.surveylibnew.newsurvey.onboarding.step.view.CircleImageView;

import androidx.viewbinding.ViewBinding;

public final class CircleAvatarBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final CircleImageView avatarImage;

    /**
     * This class has no inflate or bind method, so the caller finds both children itself. It
     * passes them in this order: the icon first, then the circular image. That is the reverse of
     * CirclePlayerBinding's constructor order.
     */
    public CircleAvatarBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView iconImage,
            @NonNull CircleImageView avatarImage
    ) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.avatarImage = avatarImage;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
