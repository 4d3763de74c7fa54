/*
 * Binds a labelled text input made of an AppCompatTextView label and a
 * CustomEditTextWithBackPressEvent field under the returned root. inflate places the
 * view_dream_ai_edit_text layout into a required parent through BindingViews.inflateMerge. bind
 * then resolves labelText and inputField by id.
 */
package app.ui.panel;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import cosplay.ai.art.generator.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import cosplay.ai.uimodule.dreamdialog.CustomEditTextWithBackPressEvent;

public final class EditTextBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final AppCompatTextView labelText;
    @NonNull
    public final CustomEditTextWithBackPressEvent inputField;

    public EditTextBinding(
            @NonNull View rootView,
            @NonNull AppCompatTextView labelText,
            @NonNull CustomEditTextWithBackPressEvent inputField
    ) {
        this.rootView = rootView;
        this.labelText = labelText;
        this.inputField = inputField;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * The view returned by the helper becomes rootView and is the search root for both id lookups
     * in bind.
     */
    @NonNull
    public static EditTextBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return bind(BindingViews.inflateMerge(inflater, R.layout.view_dream_ai_edit_text, parent));
    }

    @NonNull
    public static EditTextBinding bind(@NonNull View rootView) {
        return new EditTextBinding(rootView,
                BindingViews.require(rootView, R.id.labelText),
                BindingViews.require(rootView, R.id.inputField));
    }
}
