/*
 * Wraps the gallery wrapper frame and its inner container so the gallery library's fragment can be
 * placed into fragmentContainer. inflate builds the unattached root and resolves that one child.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cosplay.ai.gallery.GalleryViewIds;

/**
 * Binds fragment_gallery_wrapper: a frame whose fragment_container holds the gallery library's
 * fragment.
 */
public final class FragmentGalleryWrapperBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout fragmentContainer;

    public FragmentGalleryWrapperBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fragmentContainer) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGalleryWrapperBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(resources.R.layout.fragment_gallery_wrapper, null, false);
        // The layout comes from resources.R but the container id comes from GalleryViewIds, so the
        // layout must use that id. findViewById returns null when it does not, and the result is
        // stored as is.
        return new FragmentGalleryWrapperBinding((FrameLayout) root, root.findViewById(GalleryViewIds.fragment_container));
    }
}
