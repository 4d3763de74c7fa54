/*
 * Hilt wiring for the upload screen. A lazily created FragmentComponentManager supplies the
 * component, and the host context and layout inflater are wrapped so that they expose it. The
 * first attach casts the component to UploadComponent and injects the concrete UploadFragment.
 * onAttach(Context) is not final here, so a subclass override has to call super or the wrapper and
 * injection never happen.
 */
package cosplay.ai.aiavatars.upload;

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

public abstract class Hilt_UploadFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements GeneratedComponentManager<Object> {
    /**
     * Created once on first use and then kept for the fragment's lifetime, so it still refers to
     * the first host after detach.
     */
    public ContextWrapper contextWrapper;
    /**
     * True only after contextWrapper has been assigned, which lets getContext return the wrapper
     * without a null check.
     */
    public boolean contextIsHiltWrapper;
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();
    /**
     * Ensures the component injects this fragment at most once, no matter how many attach
     * callbacks run.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking so only one FragmentComponentManager is ever created, even under
        // concurrent calls.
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
        // Detached and flag false gives null; otherwise the cached wrapper is returned, creating
        // it first if needed.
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
            // The flag is read from the same base context the wrapper was just built on.
            contextIsHiltWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // The first attach passes because no wrapper exists yet. A later attach from a different
        // activity throws IllegalStateException with this message.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained."
        );
        ensureContextWrapper();
        if (!injected) {
            // Marked before the inject call, so a second overload running in the same attach does
            // not inject again.
            injected = true;
            ((UploadComponent)generatedComponent()).injectUploadFragment((UploadFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This overload also sets up the wrapper, so attaching through a Context alone still
        // leaves getContext usable.
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((UploadComponent)generatedComponent()).injectUploadFragment((UploadFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this clone see a context wrapped around this fragment's
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));

    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory, so view models outside Hilt still come from it.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
