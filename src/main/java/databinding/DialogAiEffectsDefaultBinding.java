/*
 * Gives typed access to the four child views of the dialog layout, which sit under a LinearLayout
 * root. inflate() inflates without attaching, adds the root to parent when asked, and passes it to
 * bind(). bind() looks each child up by id with ViewBindings.findChildViewById and casts the root.
 * The constructor is private, so bind() and inflate() are the only ways to get an instance.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cosplay.ai.aieffects.edit.R;

/**
 * Binds dialog_ai_effects_default: a title, a description and two buttons.
 */
public final class DialogAiEffectsDefaultBinding implements ViewBinding {

    /**
     * Private, unlike the widget fields, so callers reach it only through getRoot().
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textViewTitle;

    @NonNull
    public final TextView textViewDescription;

    @NonNull
    public final Button buttonPrimary;

    @NonNull
    public final Button buttonSecondary;

    private DialogAiEffectsDefaultBinding(@NonNull LinearLayout rootView, @NonNull TextView textViewTitle,
            @NonNull TextView textViewDescription, @NonNull Button buttonPrimary, @NonNull Button buttonSecondary) {
        this.rootView = rootView;
        this.textViewTitle = textViewTitle;
        this.textViewDescription = textViewDescription;
        this.buttonPrimary = buttonPrimary;
        this.buttonSecondary = buttonSecondary;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAiEffectsDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Not attaching during inflation keeps the returned view as the dialog root, which bind()
        // then casts.
        View root = inflater.inflate(R.layout.dialog_ai_effects_default, parent, false);
        // Adds the root as the parent's last child, and only when the caller asks for it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAiEffectsDefaultBinding bind(@NonNull View rootView) {
        // Java evaluates the root cast before the child lookups, so a root that is not a
        // LinearLayout throws ClassCastException before any child is searched.
        return new DialogAiEffectsDefaultBinding((LinearLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.textViewTitle),
                ViewBindings.findChildViewById(rootView, R.id.textViewDescription),
                ViewBindings.findChildViewById(rootView, R.id.buttonPrimary),
                ViewBindings.findChildViewById(rootView, R.id.buttonSecondary));
    }
}
