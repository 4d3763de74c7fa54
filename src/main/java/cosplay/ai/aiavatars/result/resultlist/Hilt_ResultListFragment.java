/*
 * Base fragment that prepares Hilt injection for ResultListFragment. It builds one component
 * manager per instance on demand and serves a HiltContextWrapper as both its context and its
 * inflater's context. View models are created through HiltViewModelFactory. The first onAttach,
 * through either overload, casts the component to ResultListFragmentInjector and injects the
 * fragment, with injected keeping this to once.
 */
package cosplay.ai.aiavatars.result.resultlist;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import cosplay.ai.core.base.ui.BaseFragment;
import cosplay.ai.core.base.ui.BaseViewModel;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.viewbinding.ViewBinding;

public abstract class Hilt_ResultListFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public boolean disableContextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The component manager is created lazily with double-checked locking. The field is
        // volatile so another thread sees a fully built manager without taking the lock.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initContextWrapper() {
        // Only the first call does anything. The flag is set here alone, so a true flag means
        // contextWrapper is non-null.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableContextWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Example: with the host gone, super.getContext() is null. A false flag gives null, and a
        // true flag returns the wrapper kept from the earlier attach.
        if (super.getContext() == null && !disableContextWrapper) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A fresh wrapper around the inflater and this fragment gives inflated views the
        // fragment-scoped context.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Marking injected before the call means a later call to the other onAttach overload will
        // not inject again.
        if (!injected) {
            injected = true;
            ResultListFragmentInjector injector = ((ResultListFragmentInjector) generatedComponent());
            ResultListFragment fragment = (ResultListFragment) this;
            injector.injectResultListFragment(fragment);
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // The condition is true when no wrapper exists yet or the existing wrapper maps to this
        // same activity, and false on reattachment elsewhere.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ResultListFragmentInjector injector = ((ResultListFragmentInjector) generatedComponent());
            ResultListFragment fragment = (ResultListFragment) this;
            injector.injectResultListFragment(fragment);
        }
    }

}
