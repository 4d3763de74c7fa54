/*
 * Holds direct references to the views of one inflated row, so callers avoid repeated lookups.
 * inflate() always inflates without attaching, adds the root to parent itself when asked, and
 * passes the result to bind(). bind() resolves each child by id under that root and casts the root
 * to LinearLayout. The constructor is public, so a caller that already has the views can also
 * build the binding directly.
 */
package cosplay.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** Binds row_edit_user: A person: name, skin tones, photo range, picked photos and the gallery button. */
public final class RowEditUserBinding implements ViewBinding {
    /**
     * Returned by getRoot(); it is the view passed to bind() itself, not a child found inside it.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView title;

    /**
     * imageHolder1 to imageHolder4 are four separate image views, each looked up by its own id and
     * separate from imageList.
     */
    @NonNull
    public final ImageView imageHolder1;

    @NonNull
    public final ImageView imageHolder2;

    @NonNull
    public final ImageView imageHolder3;

    @NonNull
    public final ImageView imageHolder4;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final FrameLayout listWrapper;

    @NonNull
    public final RecyclerView imageList;

    @NonNull
    public final TextView selectPhoto;

    public RowEditUserBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull ImageView imageHolder1, @NonNull ImageView imageHolder2, @NonNull ImageView imageHolder3, @NonNull ImageView imageHolder4, @NonNull TextView subtitle, @NonNull FrameLayout listWrapper, @NonNull RecyclerView imageList, @NonNull TextView selectPhoto) {
        this.rootView = rootView;
        this.title = title;
        this.imageHolder1 = imageHolder1;
        this.imageHolder2 = imageHolder2;
        this.imageHolder3 = imageHolder3;
        this.imageHolder4 = imageHolder4;
        this.subtitle = subtitle;
        this.listWrapper = listWrapper;
        this.imageList = imageList;
        this.selectPhoto = selectPhoto;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowEditUserBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the layout root's own layout_ attributes get no LayoutParams, and
        // the caller must add the view to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowEditUserBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false still lets parent shape the root's LayoutParams, while inflate returns the
        // inflated root instead of parent, and bind() needs that root.
        View root = inflater.inflate(resources.R.layout.row_edit_user, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Every view is required: a missing one fails here with its id name. */
    @NonNull
    public static RowEditUserBinding bind(@NonNull View rootView) {
        // Each lookup searches the subtree under rootView, rootView included, and takes the first
        // view with that id.
        TextView title = rootView.findViewById(resources.R.id.title);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: title");
        }
        ImageView imageHolder1 = rootView.findViewById(resources.R.id.imageHolder1);
        if (imageHolder1 == null) {
            throw new NullPointerException("Missing required view with ID: imageHolder1");
        }
        ImageView imageHolder2 = rootView.findViewById(resources.R.id.imageHolder2);
        if (imageHolder2 == null) {
            throw new NullPointerException("Missing required view with ID: imageHolder2");
        }
        ImageView imageHolder3 = rootView.findViewById(resources.R.id.imageHolder3);
        if (imageHolder3 == null) {
            throw new NullPointerException("Missing required view with ID: imageHolder3");
        }
        ImageView imageHolder4 = rootView.findViewById(resources.R.id.imageHolder4);
        if (imageHolder4 == null) {
            throw new NullPointerException("Missing required view with ID: imageHolder4");
        }
        TextView subtitle = rootView.findViewById(resources.R.id.subtitle);
        if (subtitle == null) {
            throw new NullPointerException("Missing required view with ID: subtitle");
        }
        FrameLayout listWrapper = rootView.findViewById(resources.R.id.listWrapper);
        if (listWrapper == null) {
            throw new NullPointerException("Missing required view with ID: listWrapper");
        }
        RecyclerView imageList = rootView.findViewById(resources.R.id.imageList);
        if (imageList == null) {
            throw new NullPointerException("Missing required view with ID: imageList");
        }
        TextView selectPhoto = rootView.findViewById(resources.R.id.selectPhoto);
        if (selectPhoto == null) {
            throw new NullPointerException("Missing required view with ID: selectPhoto");
        }
        // The cast runs only after every lookup succeeds, so a root that has all the ids but is
        // not a LinearLayout fails here with ClassCastException.
        return new RowEditUserBinding((LinearLayout) rootView, title, imageHolder1, imageHolder2, imageHolder3, imageHolder4, subtitle, listWrapper, imageList, selectPhoto);
    }
}
