/*
 * Collects the edit screen's views into one object. bind builds it from an existing tree, and
 * inflate creates the tree and then calls bind. The nested LayoutAiEffectsLoadingBinding gives
 * typed access to the included loading layer, so callers reach its views through layoutLoading
 * rather than by id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import cosplay.ai.aieffects.edit.R;

/**
 * Binds fragment_ai_effects_edit: the photo and its effect result, the effect list, the back,
 * replace and apply buttons, and the progress layer.
 */
public final class FragmentAiEffectsEditBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonBack;

    @NonNull
    public final Button buttonReplace;

    @NonNull
    public final Button buttonApply;

    @NonNull
    public final ShapeableImageView imageView;

    @NonNull
    public final ShapeableImageView imageViewOriginalDiff;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Binding of the included loading layer, built by LayoutAiEffectsLoadingBinding.bind from the
     * view whose id is layoutLoading.
     */
    @NonNull
    public final LayoutAiEffectsLoadingBinding layoutLoading;

    /**
     * Takes views that are already resolved. Only bind calls it, which keeps each field paired
     * with the id it was found under.
     */
    private FragmentAiEffectsEditBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonBack,
            @NonNull Button buttonReplace, @NonNull Button buttonApply, @NonNull ShapeableImageView imageView,
            @NonNull ShapeableImageView imageViewOriginalDiff, @NonNull RecyclerView recyclerView,
            @NonNull LayoutAiEffectsLoadingBinding layoutLoading) {
        this.rootView = rootView;
        this.buttonBack = buttonBack;
        this.buttonReplace = buttonReplace;
        this.buttonApply = buttonApply;
        this.imageView = imageView;
        this.imageViewOriginalDiff = imageViewOriginalDiff;
        this.recyclerView = recyclerView;
        this.layoutLoading = layoutLoading;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAiEffectsEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent while passing false lets the root get layout params from that
        // parent without being added to it. It is added below only on request, so parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_ai_effects_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAiEffectsEditBinding bind(@NonNull View rootView) {
        // The root is cast to ConstraintLayout, so binding any other root type throws
        // ClassCastException. Child views come from ViewBindings.findChildViewById, which searches
        // the root's descendants and returns null for an id it cannot find.
        return new FragmentAiEffectsEditBinding((ConstraintLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.buttonBack),
                ViewBindings.findChildViewById(rootView, R.id.buttonReplace),
                ViewBindings.findChildViewById(rootView, R.id.buttonApply),
                ViewBindings.findChildViewById(rootView, R.id.imageView),
                ViewBindings.findChildViewById(rootView, R.id.imageViewOriginalDiff),
                ViewBindings.findChildViewById(rootView, R.id.recyclerView),
                LayoutAiEffectsLoadingBinding.bind(rootView.findViewById(R.id.layoutLoading)));
    }
}
