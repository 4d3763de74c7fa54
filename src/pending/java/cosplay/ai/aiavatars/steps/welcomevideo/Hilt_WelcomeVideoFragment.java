package cosplay.ai.aiavatars.steps.welcomevideo;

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
 * Base that supplies Hilt injection for WelcomeVideoFragment; subclasses must be
 * WelcomeVideoFragment or the casts in onAttach fail.
 */
public abstract class Hilt_WelcomeVideoFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager {
    public HiltContextWrapper contextWrapper;
    public boolean contextIsHiltWrapper;
    public volatile ComponentManager componentManager;

    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later callers skip the lock once the
        // manager exists, and the lock keeps two threads from building separate managers.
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
        // Returns null only while no host context exists and the wrapper flag is off; otherwise
        // callers always get the wrapper, never the raw context.
        if (super.getContext() == null && !contextIsHiltWrapper) {
            return null;
        } else {
            ensureContextWrapper();
            return contextWrapper;
        }
    }

    /**
     * Builds the wrapper once; later attaches reuse it, so it stays bound to the first context.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new HiltContextWrapper(super.getContext(), this);
            contextIsHiltWrapper = FragmentGetContextFix.isDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper wrapper = contextWrapper;
        // Fails when a fragment already holding a wrapper is attached to a different activity,
        // since the stored wrapper would point at the old one.
        w0_2.a(
                wrapper == null || ComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained."
        );
        ensureContextWrapper();
        // The flag is set before injecting so the second onAttach overload, which the platform may
        // also call, does not inject twice.
        if (!injected) {
            injected = true;
            ((WelcomeVideoComponent)generatedComponent()).injectWelcomeVideoFragment((WelcomeVideoFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((WelcomeVideoComponent)generatedComponent()).injectWelcomeVideoFragment((WelcomeVideoFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a wrapped context so they can reach this fragment's component.
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));

    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt view models can be created, falling back to the
        // default one for the rest.
        return HiltViewModelFactory.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
