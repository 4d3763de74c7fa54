package cosplay.ai.aieffects.edit;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.lifecycle.ComponentManager;
import app.lifecycle.HiltContextWrapper;

import com.android.billingclient.api.w0_2;

import cosplay.ai.core.base.ui.BaseFragment;

import flags.FragmentGetContextFix;

import viewmodels.HiltViewModelFactory;

import components.GeneratedComponentManager;

import binding.ViewBinding;

/**
 * Base that supplies Hilt injection for AiEffectsContainerFragment; subclasses must be that type.
 */
public abstract class Hilt_AiEffectsContainerFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager {
    public HiltContextWrapper contextWrapper;
    public boolean contextIsHiltWrapper;
    public volatile ComponentManager componentManager;

    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking keeps a single manager per fragment.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Null only when detached and the flag is off; otherwise the wrapper.
        if (super.getContext() == null && !contextIsHiltWrapper) {
            return null;
        } else {
            ensureContextWrapper();
            return contextWrapper;
        }
    }

    /**
     * Builds the wrapper once, from the first attached context.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new HiltContextWrapper(super.getContext(), this);
            contextIsHiltWrapper = FragmentGetContextFix.isDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // The shared flag stops the Activity overload from injecting again.
        if (!injected) {
            injected = true;
            ((AiEffectsContainerComponent)generatedComponent()).injectAiEffectsContainerFragment((AiEffectsContainerFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper wrapper = contextWrapper;
        // Throws if a fragment with a wrapper is attached to a different activity.
        w0_2.a(
                wrapper == null || ComponentManager.findActivity(wrapper) == activity,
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
        // Views inflated here get a wrapped context so they can reach the component.
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));

    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactory.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
