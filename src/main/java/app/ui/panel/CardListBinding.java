/*
 * Holds thirteen view references for a card-style item: a root, a LinearLayout, a CardView, three
 * images, a divider, a detail area with title and subtitle, and a footer with its own divider and
 * a badge. It has no bind or inflate factory, so whoever creates it must look up every view and
 * pass each one to the constructor. getRoot returns the root ConstraintLayout.
 */
package app.ui.panel;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CardListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final ImageView thirdImage;
    @NonNull
    public final View dividerView;
    @NonNull
    public final ConstraintLayout detailLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final View footerDivider;
    @NonNull
    public final ImageView badgeImage;

    /**
     * Parameters are positional and several share a type, such as the three image views, the two
     * divider Views and the three ConstraintLayouts. Passing them out of order compiles but binds
     * fields to the wrong views.
     */
    public CardListBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull LinearLayout linearLayout,
            @NonNull CardView cardView,
            @NonNull ImageView firstImage,
            @NonNull ImageView secondImage,
            @NonNull ImageView thirdImage,
            @NonNull View dividerView,
            @NonNull ConstraintLayout detailLayout,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull ConstraintLayout footerLayout,
            @NonNull View footerDivider,
            @NonNull ImageView badgeImage
    ) {
        // Values are stored as given. The @NonNull marks are lint hints, and nothing here checks
        // for null at runtime.
        this.rootLayout = rootLayout;
        this.linearLayout = linearLayout;
        this.cardView = cardView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.dividerView = dividerView;
        this.detailLayout = detailLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerLayout = footerLayout;
        this.footerDivider = footerDivider;
        this.badgeImage = badgeImage;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
