/*
 * Holds the views of a form layout, taken from views the caller has already found, with the
 * ConstraintLayout root returned by getRoot. It has no inflate helper, so whoever creates it must
 * look up and pass all six non-null views.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

public final class FormLayoutBinding implements ViewBinding {
    public final @NonNull ConstraintLayout root;

    public final @NonNull AppCompatTextView title;

    public final @NonNull AppCompatImageView icon;

    public final @NonNull AppCompatEditText input;

    /**
     * These are ConstraintLayout Groups, so setting a Group's visibility applies it to every view
     * the Group references, letting each set be shown or hidden at once.
     */
    public final @NonNull Group contentGroup;

    public final @NonNull Group emptyGroup;

    public FormLayoutBinding(final @NonNull ConstraintLayout root, final @NonNull AppCompatTextView title,
            final @NonNull AppCompatImageView icon, final @NonNull AppCompatEditText input,
            final @NonNull Group contentGroup, final @NonNull Group emptyGroup) {
        this.root = root;
        this.title = title;
        this.icon = icon;
        this.input = input;
        this.contentGroup = contentGroup;
        this.emptyGroup = emptyGroup;
    }

    @Override
    public @NonNull View getRoot() {
        return root;
    }
}
