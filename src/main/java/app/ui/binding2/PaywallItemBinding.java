/*
 * Holds the home upgrade row's views: the icon, a header and an explaining line, with the
 * ConstraintLayout as root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class PaywallItemBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView explain;

    @NonNull
    public final TextView header;

    @NonNull
    public final ImageView icon;

    public PaywallItemBinding(@NonNull final ConstraintLayout rootLayout, @NonNull final TextView explain, @NonNull final TextView header, @NonNull final ImageView icon) {
        this.rootLayout = rootLayout;
        this.explain = explain;
        this.header = header;
        this.icon = icon;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
