/*
 * Inflates the step-header row and confirms its one required TextView exists before building the
 * binding.
 */
package cosplay.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources5.NavActionIds;
import app.resources6.LayoutIds;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * row_step_header.xml için view binding.
 */
public final class RowStepHeaderBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView headerText;

    public RowStepHeaderBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView headerText
    ) {
        this.rootView = rootView;
        this.headerText = headerText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * parent supplies LayoutParams but attachToRoot is false, and nothing here adds the row, so
     * the caller attaches the returned root.
     */
    @NonNull
    public static RowStepHeaderBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent
    ) {
        View root = inflater.inflate(LayoutIds.row_step_header, parent, false);
        TextView headerText = (TextView) ViewBindings.findChildViewById(root, NavActionIds.headerWE);
        // A missing header raises a NullPointerException naming the id through getResourceName, in
        // package:id/entry form. The failure therefore points at the view the layout lacks, at
        // inflation time rather than at a later use.
        if (headerText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + root.getResources().getResourceName(NavActionIds.headerWE)
            );
        }
        return new RowStepHeaderBinding((ConstraintLayout) root, headerText);
    }
}
