/*
 * Holds a ConstraintLayout root and three text views under it, all passed in through the
 * constructor. There is no bind method, so whoever creates it must find the views first; getRoot
 * hands back the root.
 */
package app.paywall;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class PurchaseInfoBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final AppCompatTextView secondText;

    @NonNull
    public final AppCompatTextView thirdText;

    public PurchaseInfoBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final AppCompatTextView firstText, @NonNull final AppCompatTextView secondText,
            @NonNull final AppCompatTextView thirdText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
