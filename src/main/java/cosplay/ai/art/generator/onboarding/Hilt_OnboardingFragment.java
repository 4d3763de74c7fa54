/*
 * Wires dependency injection into the onboarding fragment through Hilt's fragment component. On
 * the first attach, initComponentManager wraps the host context. The object from
 * generatedComponent is then cast to OnboardingFragmentInjector and fills in the
 * OnboardingFragment subclass. getContext and the layout inflater hand out the wrapper, so lookups
 * through the fragment's context reach the component, and the default view model factory is
 * wrapped too. All of these paths share one component manager, created lazily under
 * componentManagerLock.
 */
package cosplay.ai.art.generator.onboarding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import android.content.ContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import cosplay.ai.core.base.ui.BaseFragment;

/**
 * VB is the view binding type; the view model type is fixed to OnboardingViewModel for
 * BaseFragment.
 */
public abstract class Hilt_OnboardingFragment<VB extends androidx.viewbinding.ViewBinding> extends BaseFragment<VB, OnboardingViewModel> implements GeneratedComponentManager<Object> {

    /**
     * Wrapper around the attach context; null until initComponentManager first runs, and then kept
     * for the life of this instance.
     */
    public ContextWrapper componentManager;
    /**
     * While false, a fragment whose base context is null reports null instead of the cached
     * wrapper.
     */
    public boolean disableGetContext;
    public final Object componentManagerLock = new Object();
    public volatile FragmentComponentManager generatedComponentManager;
    /**
     * Set before the first injection so later onAttach calls skip injecting again.
     */
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Before the first init this flag is still false, so an unattached fragment returns null
        // rather than wrapping a null context.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }

        initComponentManager();
        return componentManager;
    }

    public final void initComponentManager() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Set together with the wrapper, so the flag keeps the value read from the first
            // attach context.
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        if (!injected) {
            injected = true;
            ((OnboardingFragmentInjector) generatedComponent()).inject((OnboardingFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentManager;
        // Throws when the fragment is attached again to a different activity than the one the
        // existing wrapper came from; a first attach passes because the wrapper is still null.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        if (!injected) {
            injected = true;
            ((OnboardingFragmentInjector) generatedComponent()).inject((OnboardingFragment) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a wrapper context lets views inflated by this fragment resolve
        // dependencies from its component.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the fast path skip the lock, and the
        // second check inside stops two threads from each creating a manager.
        if (generatedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }
}
