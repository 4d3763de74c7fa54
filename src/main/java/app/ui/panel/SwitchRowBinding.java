/*
 * Holds a root view, a CustomSwitchStatic, a title TextView and an AppCompatTextView label. There
 * is no factory, so the caller looks up the views and passes them in.
 */
package app.ui.panel;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import cosplay.ai.uimodule.customswitch.CustomSwitchStatic;

public final class SwitchRowBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final CustomSwitchStatic customSwitch;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final AppCompatTextView labelText;

    /**
     * labelText needs an AppCompatTextView, while titleText accepts any TextView.
     */
    public SwitchRowBinding(
            @NonNull View rootView,
            @NonNull CustomSwitchStatic customSwitch,
            @NonNull TextView titleText,
            @NonNull AppCompatTextView labelText
    ) {
        this.rootView = rootView;
        this.customSwitch = customSwitch;
        this.titleText = titleText;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
