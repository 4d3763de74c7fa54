/*
 * Supplies injection and the onboarding view model type to the onboarding manager fragment.
 * Attaching builds a context wrapper once, then casts the lazily created fragment component to
 * OnboardingFragmentManagerInjector and injects the OnboardingFragmentManager subclass, guarded by
 * the injected flag. The same wrapper is returned from getContext and used for the layout
 * inflater, so code reaching the fragment's context sees the component. The default view model
 * factory is routed through Hilt's fragment factory. Both onAttach overloads are final, so
 * subclasses cannot skip injection.
 */
package cosplay.ai.art.generator.onboarding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import android.content.ContextWrapper;

import androidx.viewbinding.ViewBinding;

import cosplay.ai.core.base.ui.BaseFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Base for the onboarding manager fragment; it injects through the component from e() at most once per
 * instance.
 */
public abstract class Hilt_OnboardingFragmentManager<VB extends ViewBinding> extends BaseFragment<VB, OnboardingViewModel> implements GeneratedComponentManager<Object> {

    /**
     * Null before the first attach; once set it is never replaced, even after a later detach.
     */
    public ContextWrapper componentManager;
    /**
     * Read from the attach context once, when the wrapper is created.
     */
    public boolean disableGetContext;
    public final Object componentManagerLock = new Object();
    public volatile FragmentComponentManager generatedComponentManager;
    /**
     * Guards injection; the flag is never reset, so a reattached instance keeps its first injected
     * values.
     */
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // A detached fragment returns null unless the flag read at first attach allows returning
        // the old wrapper.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }

        initComponentManager();
        return componentManager;
    }

    public final void initComponentManager() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Computed from the same unwrapped base context the wrapper is built around.
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper must exist before generatedComponent runs, because injection resolves
        // through it.
        initComponentManager();
        if (!injected) {
            injected = true;
            ((OnboardingFragmentManagerInjector) generatedComponent()).inject((OnboardingFragmentManager) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentManager;
        // The check compares the activity behind the existing wrapper with the new one and fails
        // on a mismatch, so a fragment kept across activities is rejected here.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        if (!injected) {
            injected = true;
            ((OnboardingFragmentManagerInjector) generatedComponent()).inject((OnboardingFragmentManager) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the base factory so view models with injected constructors are built through the
        // fragment's component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries a context wrapper tied to this fragment, so inflated views can reach
        // its component.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Creates the manager at most once even under concurrent calls; the volatile read avoids
        // taking the lock after creation.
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
