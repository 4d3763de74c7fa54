/*
 * Base class for SelectEditPersonFragment that adds injection and a wrapped context. On the first
 * attach it wraps the host context in a ContextWrapper. Then, once only, it casts the lazily
 * built component to SelectEditPersonInjector and passes it this fragment cast to
 * SelectEditPersonFragment, so no other subclass can pass that cast. After attach, getContext, the
 * layout inflater and the default ViewModel factory all go through that wrapper or component.
 */
package cosplay.ai.aiavatars.steps.selectprop;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import cosplay.ai.core.base.ui.BaseFragment;
import cosplay.ai.core.base.ui.BaseViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_SelectEditPersonFragment<VB extends ViewBinding, VM extends BaseViewModel>
        extends BaseFragment<VB, VM> implements GeneratedComponentManager<Object> {
    // Keeps track of the ContextWrapper that wraps the base context that was passed in.
    public ContextWrapper contextWrapper;

    public boolean disableGetContextFix;

    /**
     * volatile lets the unlocked read in generatedComponent see a fully built manager from any
     * thread.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Set before injecting, so a later onAttach call on the same instance, through either
     * overload, skips injection.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The outer check avoids the lock once the manager exists. The inner check, under the
        // lock, stops two racing threads from each building one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach the superclass context is null and the flag still holds its default false,
        // so null comes back instead of a wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The returned factory becomes this fragment's default for every ViewModel lookup made
        // without an explicit factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        // Built once only. Later host contexts are ignored, which is what the activity comparison
        // in onAttach(Activity) checks.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            SelectEditPersonInjector injector = ((SelectEditPersonInjector)generatedComponent());
            SelectEditPersonFragment fragment = ((SelectEditPersonFragment) this);
            injector.injectFragment(fragment);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Unlike the cached contextWrapper, a new wrapper around the inflater is made on each
        // call, and views inflate through the clone.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The condition holds when no wrapper exists yet, or when the wrapper's activity is the
        // one now attached.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            SelectEditPersonInjector injector = ((SelectEditPersonInjector)generatedComponent());
            SelectEditPersonFragment fragment = ((SelectEditPersonFragment) this);
            injector.injectFragment(fragment);
        }
    }
}
