/*
 * Keeps a row's progress indicator, title, subtitle, avatar, divider and inner content
 * ConstraintLayout, with an outer ConstraintLayout as root. It has the same views as the carousel
 * row variant minus the player, but its root is a ConstraintLayout rather than a CardView.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import com.elvalia.surveylibnew.newsurvey.onboarding.step.view.CircleImageView;

public final class ProgressRowBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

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

    /**
     * The first ConstraintLayout becomes the root returned by getRoot and the last becomes
     * contentLayout; the TextViews run title then subtitle.
     */
    public ProgressRowBinding(@NonNull final ConstraintLayout rootLayout, @NonNull final CircularProgressIndicator progressIndicator, @NonNull final TextView titleText, @NonNull final TextView subtitleText, @NonNull final CircleImageView avatarImage, @NonNull final View divider, @NonNull final ConstraintLayout contentLayout) {
        this.rootLayout = rootLayout;
        this.progressIndicator = progressIndicator;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.avatarImage = avatarImage;
        this.divider = divider;
        this.contentLayout = contentLayout;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
