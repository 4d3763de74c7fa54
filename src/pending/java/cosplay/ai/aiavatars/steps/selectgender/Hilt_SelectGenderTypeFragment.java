/*
 * Base fragment that prepares Hilt injection for SelectGenderTypeFragment. It builds one component
 * manager per instance on demand and wraps both its context and its layout inflater in
 * HiltContextWrapper. View models go through HiltViewModelFactory. On the first attach, through
 * either overload, the component is cast to SelectGenderFragmentInjector and
 * injectSelectGenderFragment is called, with injected keeping that to once.
 */
package cosplay.ai.aiavatars.steps.selectgender;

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

public abstract class Hilt_SelectGenderTypeFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager {
    public HiltContextWrapper contextWrapper;
    public boolean disableContextWrapper;
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field builds the manager only once, even if
        // several threads ask for the component together.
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
        // Runs its body once. The fix flag is set only here, so whenever it is true the wrapper
        // already exists.
        if (contextWrapper == null) {
            contextWrapper = new HiltContextWrapper(super.getContext(), this);
            disableContextWrapper = FragmentGetContextFix.isGetContextFixEnabled(super.getContext());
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
        return HiltViewModelFactory.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Cloning with a wrapper of this inflater and fragment gives views inflated here the
        // fragment-scoped context.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(
                new HiltContextWrapper(inflater, this));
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
        HiltContextWrapper contextWrapper = this.contextWrapper;
        // The condition is true when no wrapper exists yet or the wrapper's activity matches this
        // one, and false when reattaching to a different activity.
        w0_2.a(
                contextWrapper == null || ComponentManager.findActivity(contextWrapper) == activity,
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
