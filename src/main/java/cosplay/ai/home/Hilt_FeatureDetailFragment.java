/*
 * Base fragment that attaches an injector component to FeatureDetailFragment. generatedComponent() lazily creates
 * one FragmentComponentManager manager under a lock. inject() builds the context wrapper that getContext() hands out.
 * On attach, the component from generatedComponent() is cast to FeatureDetailFragmentInjector and given this
 * fragment once. Any subclass must be a FeatureDetailFragment, or that cast throws
 * ClassCastException.
 */
package cosplay.ai.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import cosplay.ai.core.base.ui.BaseFragment;
import cosplay.ai.core.base.ui.BaseViewModel;

public abstract class Hilt_FeatureDetailFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements GeneratedComponentManager<Object> {

    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;

    @Override
    public final Object generatedComponent() {
        // The first null test avoids taking the lock once the manager exists. The second test,
        // inside the lock, keeps a racing thread from replacing it.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no host context and the FragmentGetContextFix flag is false;
        // otherwise the stored wrapper comes back.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        inject();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void inject() {
        // The first call fixes both the wrapper and the flag; later calls leave them unchanged
        // even if the host context differs.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        inject();
        // Guards against running the injection twice when both onAttach overloads fire for one
        // attach.
        if (!injected) {
            injected = true;
            ((FeatureDetailFragmentInjector) generatedComponent()).injectFeatureDetailFragment((FeatureDetailFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A fresh wrapper around the inflater is made on every call.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // Passes only when no wrapper exists yet or when the activity that FragmentComponentManager.findActivity reads from the
        // stored wrapper is the one now attaching.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        inject();
        if (!injected) {
            injected = true;
            ((FeatureDetailFragmentInjector) generatedComponent()).injectFeatureDetailFragment((FeatureDetailFragment) this);
        }
    }
}
