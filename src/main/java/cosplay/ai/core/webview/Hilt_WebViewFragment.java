/*
 * Base fragment, built on BaseFragment, that joins Hilt injection. Attaching it creates a single
 * context wrapper and a lazily built FragmentComponentManager, whose component is cast to WebViewInjector so
 * that inject is called once. The wrapper then backs getContext and every inflater, and getFragmentFactory
 * wraps the default view model factory. ensureComponentManager must therefore run before these are
 * used.
 */
package cosplay.ai.core.webview;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import android.content.ContextWrapper;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import cosplay.ai.core.base.ui.BaseFragment;

public abstract class Hilt_WebViewFragment<VB extends ViewBinding> extends BaseFragment<VB, WebViewViewModel> implements GeneratedComponentManager<Object> {
    public ContextWrapper componentManager;
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager generatedComponentManager;
    /**
     * Used only in generatedComponent() for the first creation. The volatile generatedComponentManager lets later
     * calls return without locking.
     */
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (generatedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Computed from the host context once, at wrapper creation. It is never recomputed,
            // even if the fragment later detaches.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        // The flag makes injection happen once per instance, whichever onAttach overload the
        // framework calls first.
        if (!injected) {
            injected = true;
            WebViewInjector injector = (WebViewInjector) generatedComponent();
            WebViewFragment fragment = (WebViewFragment) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Each call clones the inflater around a fresh context wrapper made from the parent inflater and
        // this fragment. Inflated views therefore see that wrapper rather than the bare host
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Context getContext() {
        // Passes through null when detached unless disableGetContextFix is set, in which case the
        // old wrapper is still handed out.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentManager;
        // Holds when no wrapper exists yet, or when findActivity of the existing wrapper is this
        // activity. A different activity makes checkState receive false with the message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!injected) {
            injected = true;
            WebViewInjector injector = (WebViewInjector) generatedComponent();
            WebViewFragment fragment = (WebViewFragment) this;
            injector.inject();
        }
    }
}
