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

import dagger.hilt.internal.Preconditions;

import cosplay.ai.core.base.ui.BaseFragment;
import cosplay.ai.core.base.ui.BaseViewModel;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.viewbinding.ViewBinding;

public abstract class Hilt_ResultDetailFragmentAll<VB extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public boolean disableContextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The volatile read avoids locking once the manager exists, and the recheck under
        // componentLock stops a second manager being built by a racing thread.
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
        // Creates the wrapper once. The fix flag is computed in the same step, so it can only be
        // true when a wrapper exists.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableContextWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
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
        return DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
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
        ContextWrapper contextWrapper = this.contextWrapper;
        // The condition passes when there is no wrapper yet or when the wrapper's activity is the
        // one now attaching; attaching to a different activity makes it false.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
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
