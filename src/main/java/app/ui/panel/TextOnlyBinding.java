/*
 * Pairs a plain root view with one TextView. The caller constructs it directly, since there is no
 * bind or inflate.
 */
package app.ui.panel;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TextOnlyBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final TextView textView;

    public TextOnlyBinding(@NonNull View rootView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
