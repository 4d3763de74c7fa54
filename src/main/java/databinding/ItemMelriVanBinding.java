/*
 * Binds one tile: inflate creates it against a parent, and bind resolves its four inner views
 * through ViewBindings.findChildViewById. The root CardView is exposed twice, through getRoot and
 * as the public cardViewItem field, and both point to the same object.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cosplay.ai.aieffects.edit.R;

/**
 * Binds item_melri_van: one effect tile with its preview, name, pro diamond and selection stroke.
 */
public final class ItemMelriVanBinding implements ViewBinding {

    @NonNull
    private final CardView rootView;

    @NonNull
    public final CardView cardViewItem;

    @NonNull
    public final ImageView imageViewPreview;

    @NonNull
    public final ImageView imageViewStroke;

    @NonNull
    public final ImageView imageViewDiamond;

    @NonNull
    public final TextView textView;

    private ItemMelriVanBinding(@NonNull CardView rootView, @NonNull ImageView imageViewPreview,
            @NonNull ImageView imageViewStroke, @NonNull ImageView imageViewDiamond, @NonNull TextView textView) {
        this.rootView = rootView;
        // cardViewItem is the root itself, not a child, so styling it styles the whole tile; bind
        // never looks it up separately.
        this.cardViewItem = rootView;
        this.imageViewPreview = imageViewPreview;
        this.imageViewStroke = imageViewStroke;
        this.imageViewDiamond = imageViewDiamond;
        this.textView = textView;
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMelriVanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_melri_van, parent, false);
        if (attachToParent) {
            // A null parent is accepted only when attachToParent is false, since attaching calls
            // addView on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMelriVanBinding bind(@NonNull View rootView) {
        // findChildViewById searches beneath the root's children and returns null rather than
        // throwing when no view matches the id.
        return new ItemMelriVanBinding((CardView) rootView,
                ViewBindings.findChildViewById(rootView, R.id.imageViewPreview),
                ViewBindings.findChildViewById(rootView, R.id.imageViewStroke),
                ViewBindings.findChildViewById(rootView, R.id.imageViewDiamond),
                ViewBindings.findChildViewById(rootView, R.id.textView));
    }
}
