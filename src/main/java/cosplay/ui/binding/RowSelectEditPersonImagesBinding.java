/*
 * Caches the two child views of one inflated row, a circular image and an add-image text, under a
 * FrameLayout root. inflate() inflates without attaching, adds the root to parent only when asked,
 * and then calls bind(). bind() resolves each id under the root and casts the root to FrameLayout.
 */
package cosplay.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.elvalia.surveylibnew.newsurvey.onboarding.step.view.CircleImageView;

/** Binds row_select_edit_person_images: A picked photo of a person, or the add-photo sign. */
public final class RowSelectEditPersonImagesBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final CircleImageView image;

    @NonNull
    public final TextView addImage;

    public RowSelectEditPersonImagesBinding(@NonNull FrameLayout rootView, @NonNull CircleImageView image, @NonNull TextView addImage) {
        this.rootView = rootView;
        this.image = image;
        this.addImage = addImage;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowSelectEditPersonImagesBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root's layout_ attributes produce no LayoutParams until the
        // caller adds the view somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowSelectEditPersonImagesBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Told not to attach, so inflate returns the row root rather than parent, which is the
        // view bind() must receive.
        View root = inflater.inflate(resources.R.layout.row_select_edit_person_images, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Every view is required: a missing one fails here with its id name. */
    @NonNull
    public static RowSelectEditPersonImagesBinding bind(@NonNull View rootView) {
        CircleImageView image = rootView.findViewById(resources.R.id.image);
        if (image == null) {
            throw new NullPointerException("Missing required view with ID: image");
        }
        TextView addImage = rootView.findViewById(resources.R.id.addImage);
        if (addImage == null) {
            throw new NullPointerException("Missing required view with ID: addImage");
        }
        // The root must itself be a FrameLayout; any other type throws ClassCastException, but
        // only after both lookups have succeeded.
        return new RowSelectEditPersonImagesBinding((FrameLayout) rootView, image, addImage);
    }
}
