/*
 * Wraps the single FrameLayout that the AI effects screens are placed into. The private
 * constructor makes inflate the only way to get one, and getRoot returns that frame itself.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cosplay.ai.aieffects.edit.R;

/**
 * Binds fragment_ai_effects_container: the one frame the AI effects screens (gallery, editor,
 * share, paywalls) are shown in.
 */
public final class FragmentAiEffectsContainerBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    private FragmentAiEffectsContainerBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAiEffectsContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout's root must be a FrameLayout, otherwise the cast throws ClassCastException.
        // It is inflated without a parent and left unattached.
        return new FragmentAiEffectsContainerBinding(
                (FrameLayout) inflater.inflate(R.layout.fragment_ai_effects_container, null, false));
    }
}
