/*
 * Hilt wiring for the welcome video screen. It lazily builds one FragmentComponentManager per
 * fragment and wraps the host context so that getContext and the layout inflater expose this
 * fragment's component. On first attach it casts that component to WelcomeVideoComponent and
 * injects the concrete WelcomeVideoFragment. Injected members are only usable after onAttach has
 * run, and view models are created through Hilt's fragment factory.
 */
package cosplay.ai.aiavatars.steps.welcomevideo;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.Preconditions;

import cosplay.ai.core.base.ui.BaseFragment;
import cosplay.ai.core.base.ui.BaseViewModel;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import androidx.viewbinding.ViewBinding;

public abstract class Hilt_WelcomeVideoFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements GeneratedComponentManager<Object> {
    /**
     * Wrapper around the host context, created once by ensureContextWrapper and never cleared, so
     * it keeps pointing at the first host.
     */
    public ContextWrapper contextWrapper;
    /**
     * Set only in the same step that assigns contextWrapper, so whenever this is true the wrapper
     * is already non-null.
     */
    public boolean contextIsHiltWrapper;
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();
    /**
     * Keeps injection to a single run per instance even when both onAttach overloads fire during
     * one attach.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The volatile field plus the second null check inside the lock stop two concurrent
        // callers from each building a manager.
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
        // When detached with the flag false this returns null; with the flag true it keeps
        // returning the wrapper from the earlier attach.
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
        // A wrapper left over from an earlier attach must resolve to this same activity. A
        // fragment carried over to a new activity fails here with IllegalStateException.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained."
        );
        ensureContextWrapper();
        if (!injected) {
            // The flag is set before injecting, so later onAttach calls skip injection whether or
            // not this call completes.
            injected = true;
            ((WelcomeVideoComponent)generatedComponent()).injectWelcomeVideoFragment((WelcomeVideoFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((WelcomeVideoComponent)generatedComponent()).injectWelcomeVideoFragment((WelcomeVideoFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater over a Hilt context wrapper means views inflated for this fragment
        // get a context tied to its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));

    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory builds the view models it knows and hands every other request to the
        // default factory passed in here.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
