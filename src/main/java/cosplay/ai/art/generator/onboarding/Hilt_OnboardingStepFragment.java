/*
 * Adds injection to the onboarding step fragment, which extends a plain Fragment and has no
 * binding or view model type. An attach wraps the host context, then casts the lazily created
 * component to OnboardingStepFragmentInjector and calls its inject method once. getContext and
 * onGetLayoutInflater return the wrapper so the fragment's context leads to its component. Hilt's
 * fragment factory is used for default view models, and the component manager is shared across
 * these calls.
 */
package cosplay.ai.art.generator.onboarding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import android.content.ContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Unlike the other onboarding bases, this one extends Fragment directly, not BaseFragment.
 */
public abstract class Hilt_OnboardingStepFragment extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * Cached wrapper for the attach context; built on first use and kept afterwards.
     */
    public ContextWrapper componentManager;
    public boolean disableGetContext;
    /**
     * Volatile so a manager published under the lock is seen by threads that skip the lock.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Never cleared, so injection runs once per fragment instance across reattachments.
     */
    public boolean injected = false;

    public final void initComponentManager() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is computed only here, with the wrapper, so its value before the first init
            // is false.
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Lazy double-checked creation; the second null check inside the lock stops a duplicate
        // manager when two callers race.
        if (generatedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no base context and the flag false, null is returned instead of a wrapper around
        // nothing.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Default view models for this fragment are created through Hilt's factory layered over
        // the base one.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        // The flag is raised before casting and calling inject, so later attaches go straight past
        // this block.
        if (!injected) {
            injected = true;
            OnboardingStepFragmentInjector injector = (OnboardingStepFragmentInjector) generatedComponent();
            OnboardingStepFragment fragment = (OnboardingStepFragment) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // The returned inflater is a copy whose context is a fragment-bound wrapper; the inflater
        // from super is left as it is.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentManager;
        // Rejects an attach whose activity differs from the one the current wrapper resolves to;
        // with no wrapper yet, any activity passes.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        if (!injected) {
            injected = true;
            OnboardingStepFragmentInjector injector = (OnboardingStepFragmentInjector) generatedComponent();
            OnboardingStepFragment fragment = (OnboardingStepFragment) this;
            injector.inject();
        }
    }
}
