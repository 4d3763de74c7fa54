package app.ui.panel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import cosplay.ai.uimodule.dreamdialog.DreamAiEditTextView;

/**
 * Binding for an input row with icons on both sides of a DreamAiEditTextView.
 */
public final class AiInputBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final AppCompatImageView leftIcon;
    @NonNull
    public final AppCompatImageView rightIcon;
    @NonNull
    public final DreamAiEditTextView inputField;

    public AiInputBinding(
            @NonNull View rootView,
            @NonNull AppCompatImageView leftIcon,
            @NonNull AppCompatImageView rightIcon,
            @NonNull DreamAiEditTextView inputField
    ) {
        this.rootView = rootView;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.inputField = inputField;
    }

    /**
     * Returns the plain View root passed in.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
