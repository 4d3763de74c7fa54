/*
 * Binds a dialog-style panel with a content area, a title, an icon, a subtitle and two more texts,
 * all under a ConstraintLayout root. bind casts the root and finds each child with findViewById.
 * Its ids are imported from the resources package rather than the app package that the sibling
 * bindings use.
 */
package app.ui.panel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import resources.R;

public final class DetailPanelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView footerText;

    public DetailPanelBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout contentLayout,
            @NonNull TextView titleText,
            @NonNull ImageView iconImage,
            @NonNull TextView subtitleText,
            @NonNull TextView valueText,
            @NonNull TextView footerText
    ) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DetailPanelBinding bind(@NonNull View rootView) {
        // Ids differ from field names: forceUpdateImage fills iconImage, positiveBt fills
        // valueText and negativebt fills footerText. Renaming either side must keep this mapping.
        // findViewById is generic, so each result is cast here to the type of the parameter it
        // fills.
        return new DetailPanelBinding((ConstraintLayout) rootView,
                rootView.findViewById(R.id.contentLayout), rootView.findViewById(R.id.titleText),
                rootView.findViewById(R.id.forceUpdateImage), rootView.findViewById(R.id.subtitleText),
                rootView.findViewById(R.id.positiveBt), rootView.findViewById(R.id.negativebt));
    }
}
