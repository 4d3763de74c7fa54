/*
 * Holds a root view and four TextViews and has no factory of its own, so the caller finds the
 * views and constructs it directly.
 */
package app.ui.panel;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FourTextBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final TextView fourthText;

    /**
     * All four text parameters share a type, so their order is the only thing tying each field to
     * its view. A swap compiles without complaint.
     */
    public FourTextBinding(
            @NonNull View rootView,
            @NonNull TextView firstText,
            @NonNull TextView secondText,
            @NonNull TextView thirdText,
            @NonNull TextView fourthText
    ) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
