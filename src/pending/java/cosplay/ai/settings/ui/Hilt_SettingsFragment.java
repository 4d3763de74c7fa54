/*
 * Base class for the settings fragment that sets up injection. A lazily built ComponentManager
 * supplies the generated component, which is cast to SettingsFragmentComponent to inject the
 * concrete SettingsFragment on first attach. The attached context is wrapped in a
 * HiltContextWrapper before injection, and layout inflaters are cloned onto such a wrapper. A
 * shared injected flag limits injection to one run across both onAttach overloads.
 */
package cosplay.ai.settings.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.android.billingclient.api.w0_2;

import binding.Binding;

import app.fragment.compat.FragmentGetContextFix;
import app.lifecycle.ComponentManager;
import app.lifecycle.HiltContextWrapper;

import cosplay.ai.core.base.ui.BaseFragment;

import viewmodel.HiltViewModelFactory;

import components.GeneratedComponentManager;

public abstract class Hilt_SettingsFragment<VB extends Binding> extends BaseFragment<VB> implements GeneratedComponentManager {

    /**
     * Volatile, so the unsynchronized null check in generatedComponent only ever sees a completely
     * built manager.
     */
    public volatile ComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Guards against a second injection; it is set before inject is called.
     */
    public boolean injected = false;
    /**
     * Stores the FragmentGetContextFix decision taken when the wrapper was built; getContext reads
     * it once the host context is gone.
     */
    public boolean contextInitialized;

    @Override
    public final Object generatedComponent() {
        // The outer check avoids the lock after setup, and the inner check inside the lock keeps
        // racing threads from creating two managers.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initializeComponentContext() {
        // Runs only on the first call, so the wrapper and flag reflect the context present at that
        // moment.
        if (componentContext == null) {
            componentContext = new HiltContextWrapper(super.getContext(), this);
            contextInitialized = FragmentGetContextFix.isGetContextFixEnabled(super.getContext());
        }
    }


    @Override
    public final Context getContext() {
        // Returns null only when no host context is present and the flag is still false, as
        // happens before the first attach.
        if (super.getContext() == null && !contextInitialized) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    public HiltContextWrapper componentContext;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Creates the wrapper before injection regardless of which onAttach overload runs first.
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((SettingsFragmentComponent) generatedComponent()).inject((SettingsFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Every call wraps the inflater in a new HiltContextWrapper and returns a clone bound to
        // it.
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }


    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes w0_2.a the condition that no wrapper exists or that it resolves to this same
        // activity, together with the retained-fragment message.
        w0_2.a(componentContext == null || ComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((SettingsFragmentComponent) generatedComponent()).inject((SettingsFragment) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes this fragment and the superclass's default factory to getFragmentFactory.
        return HiltViewModelFactory.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
