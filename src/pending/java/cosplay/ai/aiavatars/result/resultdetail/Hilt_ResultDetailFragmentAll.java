/*
 * Base fragment that prepares Hilt injection for ResultDetailFragmentAll. It creates a single
 * component manager per instance on demand and wraps the context and the layout inflater in
 * HiltContextWrapper. View models come from HiltViewModelFactory wrapped around the default
 * factory. The first onAttach call, through either overload, casts the component to
 * ResultDetailFragmentInjector and injects this instance.
 */
package cosplay.ai.aiavatars.result.resultdetail;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.android.billingclient.api.w0_2;

import cosplay.ai.core.base.ui.BaseFragment;

import binding.ViewBinding;
import app.fragment.compat.FragmentGetContextFix;
import generated.GeneratedComponentManager;
import app.lifecycle.ComponentManager;
import app.lifecycle.HiltContextWrapper;
import viewmodel.HiltViewModelFactory;

public abstract class Hilt_ResultDetailFragmentAll<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager {
    public HiltContextWrapper contextWrapper;
    public boolean disableContextWrapper;
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The volatile read avoids locking once the manager exists, and the recheck under
        // componentLock stops a second manager being built by a racing thread.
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
        // Creates the wrapper once. The fix flag is computed in the same step, so it can only be
        // true when a wrapper exists.
        if (contextWrapper == null) {
            contextWrapper = new HiltContextWrapper(super.getContext(), this);
            disableContextWrapper = FragmentGetContextFix.isGetContextFixEnabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Example: once detached, super.getContext() is null. If the flag is false the result is
        // null; if it is true the earlier wrapper is still returned.
        if (super.getContext() == null && !disableContextWrapper) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in as the fallback that HiltViewModelFactory wraps.
        return HiltViewModelFactory.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(
                new HiltContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // injected is set first and checked by both overloads, so injection runs at most once per
        // instance.
        if (!injected) {
            injected = true;
            ResultDetailFragmentInjector injector = ((ResultDetailFragmentInjector) generatedComponent());
            ResultDetailFragmentAll fragment = (ResultDetailFragmentAll) this;
            injector.injectResultDetailFragment(fragment);
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper contextWrapper = this.contextWrapper;
        // The condition passes when there is no wrapper yet or when the wrapper's activity is the
        // one now attaching; attaching to a different activity makes it false.
        w0_2.a(
                contextWrapper == null || ComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ResultDetailFragmentInjector injector = ((ResultDetailFragmentInjector) generatedComponent());
            ResultDetailFragmentAll fragment = (ResultDetailFragmentAll) this;
            injector.injectResultDetailFragment(fragment);
        }
    }

}
