/*
 * Pairs a root view with an icon and a text label. It has no factory, so the caller finds both
 * children and passes them in.
 */
package app.ui.panel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class IconTextBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView labelText;

    public IconTextBinding(
            @NonNull View rootView,
            @NonNull ImageView iconImage,
            @NonNull TextView labelText
    ) {
        // The root is kept as a plain View, so any layout type is accepted without a cast.
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
