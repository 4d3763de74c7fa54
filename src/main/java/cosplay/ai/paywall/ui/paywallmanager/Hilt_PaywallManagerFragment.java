/*
 * Base class for the paywall manager fragment that handles dependency injection. It lazily creates
 * one ComponentManager, wraps the host context in a HiltContextWrapper, and on the first attach
 * casts the generated component to PaywallManagerFragmentComponent to inject the concrete
 * PaywallManagerFragment. Both onAttach overloads do the same work in the same order: build the
 * context wrapper, then inject. The injected flag keeps injection to a single run.
 */
package cosplay.ai.paywall.ui.paywallmanager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import androidx.viewbinding.ViewBinding;

import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import cosplay.ai.core.base.ui.TrickyDaggerBaseFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_PaywallManagerFragment<VB extends ViewBinding> extends TrickyDaggerBaseFragment<VB> implements GeneratedComponentManager<Object> {

    /**
     * Assigned once under componentManagerLock. It is volatile, so a thread that reads it as
     * non-null also sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set before the inject call, so a later onAttach through either overload skips injection.
     */
    public boolean injected = false;
    /**
     * Stores the FragmentGetContextFix result from when the wrapper was built, which lets
     * getContext keep returning the wrapper after the fragment's own context becomes null.
     */
    public boolean contextInitialized;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check avoids taking the lock on every call, and the
        // inner check stops two threads that both saw null from each building a manager.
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
        // The wrapper is created only once and never reset here, so later calls keep the first
        // one.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }


    @Override
    public final Context getContext() {
        // Before the first attach, super.getContext() is null and the flag is still false, so
        // callers get null instead of a wrapper around null.
        if (super.getContext() == null && !contextInitialized) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    public ContextWrapper componentContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Ensures componentContext exists before injection runs, whichever onAttach overload fires
        // first.
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((PaywallManagerFragmentComponent) generatedComponent()).inject((PaywallManagerFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call builds a new wrapper around the inflater, and cloneInContext returns a
        // separate inflater that uses it.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }


    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes checkState the condition that no wrapper exists yet or that the wrapper resolves to
        // this same activity, together with the message about reattaching to a different context.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((PaywallManagerFragmentComponent) generatedComponent()).inject((PaywallManagerFragment) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands this fragment and the superclass's default factory to getFragmentFactory and
        // returns its result.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
