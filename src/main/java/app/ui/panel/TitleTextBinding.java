/*
 * Holds a root view, an AppCompatTextView label and a TextView value, constructed directly by the
 * caller.
 */
package app.ui.panel;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class TitleTextBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final AppCompatTextView labelText;
    @NonNull
    public final TextView valueText;

    /**
     * labelText requires an AppCompatTextView, whereas valueText accepts any TextView.
     */
    public TitleTextBinding(
            @NonNull View rootView,
            @NonNull AppCompatTextView labelText,
            @NonNull TextView valueText
    ) {
        this.rootView = rootView;
        this.labelText = labelText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
