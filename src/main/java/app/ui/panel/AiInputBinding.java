/*
 * Binds the frame around a prompt input made of a left icon, a right icon and a
 * DreamAiEditTextView. inflate builds the view_dream_ai_edit_text_frame layout into the given
 * parent through BindingViews.inflateMerge. It then feeds whatever view that call returns to bind,
 * which looks up the three children by id and stores them beside that root.
 */
package app.ui.panel;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import cosplay.ai.art.generator.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import cosplay.ai.uimodule.dreamdialog.DreamAiEditTextView;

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

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Unlike the inflate methods that take a nullable parent and an attach flag, this one requires
     * a non-null parent and takes no attach argument.
     */
    @NonNull
    public static AiInputBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return bind(BindingViews.inflateMerge(inflater, R.layout.view_dream_ai_edit_text_frame, parent));
    }

    @NonNull
    public static AiInputBinding bind(@NonNull View rootView) {
        return new AiInputBinding(rootView,
                BindingViews.require(rootView, R.id.leftIcon),
                BindingViews.require(rootView, R.id.rightIcon),
                BindingViews.require(rootView, R.id.inputField));
    }
}
