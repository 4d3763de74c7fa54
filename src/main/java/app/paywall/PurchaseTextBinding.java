/*
 * Holds a ConstraintLayout root and two text views under it, supplied through the constructor.
 * There is no bind method, so the caller must find the views itself before building this.
 */
package app.paywall;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class PurchaseTextBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final AppCompatTextView secondText;

    public PurchaseTextBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final AppCompatTextView firstText, @NonNull final AppCompatTextView secondText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
