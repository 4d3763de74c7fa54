/*
 * Binds an already-inflated row that shows a title text on a card. bind finds both children, fails
 * with a named id when either is absent, and otherwise wraps the root cast to ConstraintLayout.
 */
package cosplay.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.resources5.NavActionIds;

import androidx.viewbinding.ViewBinding;

public final class TextCardBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ConstraintLayout cardLayout;

    public TextCardBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView titleText,
            @NonNull ConstraintLayout cardLayout
    ) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.cardLayout = cardLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /** Binds row_select_gender_type: the name is genderTv, the card behind it cardLayout. */
    @NonNull
    public static TextCardBinding bind(@NonNull View rootView) {
        // Both lookups run before the check, so one test guards the two required views.
        TextView titleText = ViewBindings.findChildViewById(rootView, NavActionIds.genderTv);
        ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, resources.R.id.cardLayout);
        if (titleText == null || cardLayout == null) {
            // When both views are absent, titleText is tested first, so the message names
            // genderTv. cardLayout is named only when titleText was found and the card was not.
            int id = titleText == null ? NavActionIds.genderTv : resources.R.id.cardLayout;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return new TextCardBinding((ConstraintLayout) rootView, titleText, cardLayout);
    }
}
