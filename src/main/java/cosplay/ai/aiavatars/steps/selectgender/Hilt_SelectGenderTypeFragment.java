/*
 * Base fragment that prepares Hilt injection for SelectGenderTypeFragment. It builds one component
 * manager per instance on demand and wraps both its context and its layout inflater in
 * ContextWrapper. View models go through HiltViewModelFactory. On the first attach, through
 * either overload, the component is cast to SelectGenderFragmentInjector and
 * injectSelectGenderFragment is called, with injected keeping that to once.
 */
package cosplay.ai.aiavatars.steps.selectgender;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import cosplay.ai.core.base.ui.BaseFragment;
import cosplay.ai.core.base.ui.BaseViewModel;

import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_SelectGenderTypeFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public boolean disableContextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field builds the manager only once, even if
        // several threads ask for the component together.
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
        // Runs its body once. The fix flag is set only here, so whenever it is true the wrapper
        // already exists.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableContextWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Example: once the host is gone, super.getContext() is null. A false flag returns null,
        // and a true flag returns the wrapper from before.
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
        // Cloning with a wrapper of this inflater and fragment gives views inflated here the
        // fragment-scoped context.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Setting injected before the call means the other onAttach overload will not repeat
        // injection.
        if (!injected) {
            injected = true;
            SelectGenderFragmentInjector injector = ((SelectGenderFragmentInjector) generatedComponent());
            SelectGenderTypeFragment fragment = (SelectGenderTypeFragment) this;
            injector.injectSelectGenderFragment();
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // The condition is true when no wrapper exists yet or the wrapper's activity matches this
        // one, and false when reattaching to a different activity.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            SelectGenderFragmentInjector injector = ((SelectGenderFragmentInjector) generatedComponent());
            SelectGenderTypeFragment fragment = (SelectGenderTypeFragment) this;
            injector.injectSelectGenderFragment();
        }
    }

}
