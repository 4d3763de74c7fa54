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


import androidx.viewbinding.ViewBinding;

import android.content.ContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import cosplay.ai.core.base.ui.BaseFragment;
import cosplay.ai.core.base.ui.BaseViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_SettingsFragment<VM extends BaseViewModel, VB extends ViewBinding> extends BaseFragment<VB, VM> implements GeneratedComponentManager<Object> {

    /**
     * Volatile, so the unsynchronized null check in generatedComponent only ever sees a completely
     * built manager.
     */
    public volatile FragmentComponentManager componentManager;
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
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initializeComponentContext() {
        // Runs only on the first call, so the wrapper and flag reflect the context present at that
        // moment.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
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

    public ContextWrapper componentContext;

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
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }


    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes checkState the condition that no wrapper exists or that it resolves to this same
        // activity, together with the retained-fragment message.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((SettingsFragmentComponent) generatedComponent()).inject((SettingsFragment) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes this fragment and the superclass's default factory to getFragmentFactory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
