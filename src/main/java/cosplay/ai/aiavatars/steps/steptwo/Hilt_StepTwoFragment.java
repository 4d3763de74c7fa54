/*
 * Base class for StepTwoFragment that builds its component lazily and injects the fragment once
 * through StepTwoInjector. A ContextWrapper is created around the host context at first attach
 * and returned by getContext from then on. Both onAttach overloads share the injected flag, so
 * whichever runs first does the injection. Context, inflater and ViewModel factory lookups assume
 * attach already happened.
 */
package cosplay.ai.aiavatars.steps.steptwo;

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

public abstract class Hilt_StepTwoFragment<VB extends ViewBinding, VM extends BaseViewModel>
        extends BaseFragment<VB, VM> implements GeneratedComponentManager<Object> {
    // Keeps track of the ContextWrapper that wraps the base context that was passed in.
    public ContextWrapper contextWrapper;

    public boolean disableGetContextFix;

    /**
     * volatile is what makes reading this field outside the lock in generatedComponent see a
     * complete object.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Set before calling the injector, so a repeated attach does not inject a second time.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The unlocked check is the fast path. The locked recheck decides a race so exactly one
        // manager is kept.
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
        // With no superclass context and the flag at its default false, nothing is wrapped and
        // null is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        // The wrapper is created only once, and the flag is read at that same moment.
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
            ((StepTwoInjector) generatedComponent()).injectFragment((StepTwoFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A new ContextWrapper wraps the inflater on every call, and the clone inflates
        // through it.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Holds when no wrapper exists yet or when the wrapper resolves to this same activity.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((StepTwoInjector) generatedComponent())
                    .injectFragment((StepTwoFragment) this);
        }
    }
}
