package cosplay.ai.aiavatars.upload;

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
 * Base that supplies Hilt injection for UploadFragment; subclasses must be UploadFragment or the
 * casts fail.
 */
public abstract class Hilt_UploadFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager {
    public HiltContextWrapper contextWrapper;
    public boolean contextIsHiltWrapper;
    public volatile ComponentManager componentManager;

    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking so only one ComponentManager is ever created, even under
        // concurrent calls.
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
        // Null only before attach with the flag off; otherwise the same wrapper is returned each
        // time.
        if (super.getContext() == null && !contextIsHiltWrapper) {
            return null;
        } else {
            ensureContextWrapper();
            return contextWrapper;
        }
    }

    /**
     * Creates the wrapper once, from whatever context is attached at that moment.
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
        // Rejects reattaching to a different activity, which would leave the stored wrapper stale.
        w0_2.a(
                wrapper == null || ComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained."
        );
        ensureContextWrapper();
        // The injected flag keeps the two onAttach overloads from injecting twice.
        if (!injected) {
            injected = true;
            ((UploadComponent)generatedComponent()).injectUploadFragment((UploadFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((UploadComponent)generatedComponent()).injectUploadFragment((UploadFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a wrapped context so views can reach the component.
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));

    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactory.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
