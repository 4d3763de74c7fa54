/*
 * Base fragment that ties an injector component to GalleryLibFragment. generatedComponent() lazily builds one
 * FragmentComponentManager shared by all callers, and inject() builds the context wrapper that getContext()
 * returns. Both onAttach overloads run inject() first and then, once per instance, cast the object
 * from generatedComponent() to GalleryLibFragmentInjector and call its inject(). The view-model factory is whatever
 * DefaultViewModelFactories derives from the default factory.
 */
package cosplay.ai.gallery;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import android.content.ContextWrapper;
import androidx.viewbinding.ViewBinding;
import cosplay.ai.core.base.ui.BaseViewModel;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import cosplay.ai.core.base.ui.BaseFragment;

public abstract class Hilt_GalleryLibFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements GeneratedComponentManager<Object> {

    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the second null test inside the lock stops two threads from each creating
        // one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no host context and the flag false this returns null; once FragmentGetContextFix has set the
        // flag, it goes on and returns the stored wrapper even without a host context.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        inject();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void inject() {
        // Runs its body only once per instance, so later calls keep the first wrapper and the flag
        // computed from the first context.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        inject();
        // Both onAttach overloads can run for the same attach, and this flag keeps the component
        // call to a single run.
        if (!injected) {
            injected = true;
            GalleryLibFragmentInjector injector = (GalleryLibFragmentInjector) generatedComponent();
            GalleryLibFragment fragment = (GalleryLibFragment) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call clones the inflater around a new wrapper instead of reusing componentContext.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // The condition holds on first attach, when no wrapper exists yet, or when findActivity of the
        // stored wrapper is this same activity, so reattaching to a different activity breaks it.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        inject();
        if (!injected) {
            injected = true;
            GalleryLibFragmentInjector injector = (GalleryLibFragmentInjector) generatedComponent();
            GalleryLibFragment fragment = (GalleryLibFragment) this;
            injector.inject();
        }
    }
}
