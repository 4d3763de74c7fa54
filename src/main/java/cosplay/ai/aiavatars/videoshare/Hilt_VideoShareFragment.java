/*
 * Hilt wiring for the video share screen. It builds one FragmentComponentManager per instance
 * under a lock, wraps the host context for getContext and the layout inflater, and on first attach
 * calls VideoShareComponent's argument-free injection hook. Both attach overloads share one
 * injected flag, and the Activity overload also checks that a reattach comes from the activity the
 * wrapper already points to.
 */
package cosplay.ai.aiavatars.videoshare;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;

import cosplay.ai.core.base.ui.BaseFragment;
import cosplay.ai.core.base.ui.BaseViewModel;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import androidx.viewbinding.ViewBinding;

public abstract class Hilt_VideoShareFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements GeneratedComponentManager<Object> {
    /**
     * Assigned once by ensureContextWrapper and never reset, so after detach it still refers to
     * the first host's context.
     */
    public ContextWrapper contextWrapper;
    /**
     * Becomes true only alongside contextWrapper, so a true value guarantees the wrapper exists.
     */
    public boolean contextIsHiltWrapper;
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();
    /**
     * Single-run guard for injection shared by both onAttach overloads.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile read skips the lock once the manager exists, and
        // the inner check stops a second manager being made.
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
        // Returns null only when detached and the flag is false; otherwise the cached wrapper is
        // returned.
        if (super.getContext() == null && !contextIsHiltWrapper) {
            return null;
        } else {
            ensureContextWrapper();
            return contextWrapper;
        }
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextIsHiltWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Passes on the first attach, when there is no wrapper yet. If a wrapper from a previous
        // attach resolves to another activity, this throws IllegalStateException.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained."
        );
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // The cast throws ClassCastException if the manager's component does not implement
            // VideoShareComponent.
            VideoShareComponent component = (VideoShareComponent) generatedComponent();
            // The cast only checks that this is a VideoShareFragment
            VideoShareFragment fragment = (VideoShareFragment) this;
            component.injectVideoShareFragment();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // The flag is set ahead of the component lookup, so whichever overload runs first is the
        // only one to inject.
        if (!injected) {
            injected = true;
            VideoShareComponent component = (VideoShareComponent) generatedComponent();
            // The cast only checks that this is a VideoShareFragment
            VideoShareFragment fragment = (VideoShareFragment) this;
            component.injectVideoShareFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone's context wraps the inflater's own context with this fragment, so inflated
        // views reach its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));

    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory takes view models it can build and delegates the rest to the
        // default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
