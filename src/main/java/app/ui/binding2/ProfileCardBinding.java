/*
 * Keeps a profile card's name, description and round avatar alongside the outer ConstraintLayout
 * root that getRoot returns; all four references are final and set once.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import cosplay.ai.art.generator.R;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elvalia.surveylibnew.newsurvey.onboarding.step.view.CircleImageView;

public final class ProfileCardBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final CircleImageView avatarImage;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView nameText;

    /**
     * Name comes before description, and both are TextView, so a reversed call still compiles but
     * shows each text in the other view.
     */
    public ProfileCardBinding(@NonNull final ConstraintLayout rootLayout, @NonNull final TextView nameText, @NonNull final TextView descriptionText, @NonNull final CircleImageView avatarImage) {
        this.rootLayout = rootLayout;
        this.nameText = nameText;
        this.descriptionText = descriptionText;
        this.avatarImage = avatarImage;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ProfileCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return bind(Views.inflate(inflater, R.layout.row_home_ai_feedback, parent, attachToParent));
    }

    /** The views of row_home_ai_feedback, by the ids that layout gives them. */
    @NonNull
    public static ProfileCardBinding bind(@NonNull View rootView) {
        return new ProfileCardBinding((ConstraintLayout) rootView,
                Views.require(rootView, R.id.header),
                Views.require(rootView, R.id.continueBtn),
                Views.require(rootView, R.id.image));
    }
}
