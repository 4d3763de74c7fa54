/*
 * Base class for SelectSkinTypeFragment that supplies a component and a wrapped context. A
 * ContextWrapper is built around the host context at the first attach. The component is built
 * lazily under a lock, cast to SelectSkinTypeInjector and used to inject once, guarded by the
 * injected flag. getContext, the inflater and the default ViewModel factory all depend on attach
 * having run first.
 */
package cosplay.ai.aiavatars.steps.selectskin;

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

public abstract class Hilt_SelectSkinTypeFragment<VB extends ViewBinding, VM extends BaseViewModel>
        extends BaseFragment<VB, VM> implements GeneratedComponentManager<Object> {
    // Keeps track of the ContextWrapper that wraps the base context that was passed in.
    public ContextWrapper contextWrapper;

    public boolean disableGetContextFix;

    /**
     * volatile makes the double-checked read in generatedComponent safe to do without holding the
     * lock.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Flipped before the injector runs, so any repeat attach through either overload does not
     * inject twice.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The first null test skips locking on later calls. The second, under the lock, keeps two
        // threads from each creating a manager.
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
        // Until attach, the superclass context is null and the flag is still false, so this
        // returns null.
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
        // Only the first call builds the wrapper and sets the flag. Later calls return at once.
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
            SelectSkinTypeInjector injector = ((SelectSkinTypeInjector)generatedComponent());
            // The cast still runs even though this injector's method takes no argument, so any
            // subclass other than SelectSkinTypeFragment fails here.
            SelectSkinTypeFragment fragment = ((SelectSkinTypeFragment) this);
            injector.injectFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A fresh wrapper is made on every call rather than reusing contextWrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes when no wrapper exists yet or when the wrapper's activity matches the one being
        // attached.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            SelectSkinTypeInjector injector = ((SelectSkinTypeInjector)generatedComponent());
            SelectSkinTypeFragment fragment = ((SelectSkinTypeFragment) this);
            injector.injectFragment();
        }
    }
}
