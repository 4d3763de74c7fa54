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

import com.android.billingclient.api.w0_2;

import cosplay.ai.core.base.ui.BaseFragment;

import app.lifecycle.ComponentManager;
import app.lifecycle.HiltContextWrapper;
import app.fragment.compat.FragmentGetContextFix;
import viewmodel.HiltViewModelFactory;
import generated.GeneratedComponentManager;
import binding.ViewBinding;

public abstract class Hilt_ResultListFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager {
    public HiltContextWrapper contextWrapper;
    public boolean disableContextWrapper;
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The component manager is created lazily with double-checked locking. The field is
        // volatile so another thread sees a fully built manager without taking the lock.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initContextWrapper() {
        // Only the first call does anything. The flag is set here alone, so a true flag means
        // contextWrapper is non-null.
        if (contextWrapper == null) {
            contextWrapper = new HiltContextWrapper(super.getContext(), this);
            disableContextWrapper = FragmentGetContextFix.isGetContextFixEnabled(super.getContext());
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
        return HiltViewModelFactory.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A fresh wrapper around the inflater and this fragment gives inflated views the
        // fragment-scoped context.
        return inflater.cloneInContext(
                new HiltContextWrapper(inflater, this));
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
        HiltContextWrapper contextWrapper = this.contextWrapper;
        // The condition is true when no wrapper exists yet or the existing wrapper maps to this
        // same activity, and false on reattachment elsewhere.
        w0_2.a(
                contextWrapper == null || ComponentManager.findActivity(contextWrapper) == activity,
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
