/*
 * Pairs a root view with one AppCompatTextView label. The caller finds the label and constructs
 * the binding directly, as no factory exists.
 */
package app.ui.panel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class SingleTextBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final AppCompatTextView labelText;

    public SingleTextBinding(@NonNull View rootView, @NonNull AppCompatTextView labelText) {
        this.rootView = rootView;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
