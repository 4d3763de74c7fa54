package cosplay.ai.aieffects.edit;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import android.content.ContextWrapper;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import cosplay.ai.core.base.ui.BaseFragment;
import cosplay.ai.core.base.ui.BaseViewModel;

/**
 * Hilt wiring for the AI effects container screen. It keeps a lazily created
 * FragmentComponentManager and a cached context wrapper, which getContext and the layout inflater
 * expose. The first attach casts the component to AiEffectsContainerComponent and injects the
 * concrete AiEffectsContainerFragment. Either attach overload can trigger that injection, but the
 * shared injected flag lets only the first one do it.
 */
public abstract class Hilt_AiEffectsContainerFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements GeneratedComponentManager<Object> {
    /**
     * Built once from the first host context and kept afterwards; it is never reset to null.
     */
    public ContextWrapper contextWrapper;
    /**
     * Only set together with contextWrapper, so true implies the wrapper is non-null.
     */
    public boolean contextIsHiltWrapper;
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();
    /**
     * Prevents a second injection when both attach overloads run.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The volatile read plus a recheck under the lock make concurrent first calls agree on one
        // manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Detached with the flag false returns null; with the flag true the earlier wrapper is
        // still handed out.
        if (super.getContext() == null && !contextIsHiltWrapper) {
            return null;
        } else {
            ensureContextWrapper();
            return contextWrapper;
        }
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextIsHiltWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Set before the component call, so the Activity overload skips injection after this one
        // has run.
        if (!injected) {
            injected = true;
            ((AiEffectsContainerComponent)generatedComponent()).injectAiEffectsContainerFragment((AiEffectsContainerFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // On first attach there is no wrapper and this passes. A reattach whose wrapper resolves
        // to another activity throws IllegalStateException.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained."
        );
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((AiEffectsContainerComponent)generatedComponent()).injectAiEffectsContainerFragment((AiEffectsContainerFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned over a wrapper of its own context, giving inflated views access
        // to this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));

    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models Hilt does not know are built by the default factory passed in.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
