/*
 * Base fragment that prepares Hilt injection for HistoryFragment. It builds one component manager
 * per instance on demand and wraps both the fragment's context and its layout inflater in
 * HiltContextWrapper. View model creation goes through HiltViewModelFactory. On the first attach,
 * through either onAttach overload, the generated component is cast to HistoryFragmentInjector and
 * injected into this instance.
 */
package cosplay.ai.aiavatars.history;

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

public abstract class Hilt_HistoryFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public boolean disableContextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check inside the lock stops two threads from each creating a manager.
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
        // Runs only once per instance. disableContextWrapper is set nowhere else, so it can be
        // true only when contextWrapper already exists.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableContextWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Example: after detach, super.getContext() is null. With the flag false this returns
        // null, and with it true the existing wrapper is returned instead.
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
        // Views inflated by this fragment receive a context that wraps the inflater together with
        // this fragment, not the bare host context.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // The flag is set before injecting and is shared by both overloads, so whichever runs
        // first injects and the other skips.
        if (!injected) {
            injected = true;
            HistoryFragmentInjector injector = ((HistoryFragmentInjector) generatedComponent());
            HistoryFragment fragment = (HistoryFragment) this;
            injector.injectHistoryFragment(fragment);
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // The condition is true on a first attach, when no wrapper exists yet, or when the
        // existing wrapper resolves to this same activity.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should"
                        + " not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            HistoryFragmentInjector injector = ((HistoryFragmentInjector) generatedComponent());
            HistoryFragment fragment = (HistoryFragment) this;
            injector.injectHistoryFragment(fragment);
        }
    }

}
