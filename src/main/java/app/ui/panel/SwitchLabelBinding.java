/*
 * Binds a settings-style row with a SwitchCompat, a title and a subtitle under a ConstraintLayout
 * root. bind is the only factory: it casts an already-inflated root and resolves cSwitch,
 * textTitle and textSubtitle by id.
 */
package app.ui.panel;

import cosplay.ai.art.generator.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SwitchLabelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final SwitchCompat cSwitch;
    @NonNull
    public final TextView textTitle;
    @NonNull
    public final TextView textSubtitle;

    public SwitchLabelBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull SwitchCompat cSwitch,
            @NonNull TextView textTitle,
            @NonNull TextView textSubtitle
    ) {
        this.rootLayout = rootLayout;
        this.cSwitch = cSwitch;
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static SwitchLabelBinding bind(@NonNull View rootView) {
        // The root must be a ConstraintLayout or the cast throws ClassCastException. textTitle and
        // textSubtitle are both TextViews, so their order is the only thing pairing ids with
        // fields.
        return new SwitchLabelBinding((ConstraintLayout) rootView,
                BindingViews.require(rootView, R.id.cSwitch),
                BindingViews.require(rootView, R.id.textTitle),
                BindingViews.require(rootView, R.id.textSubtitle));
    }
}
