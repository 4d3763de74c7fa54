/*
 * Plain androidx Fragment base that joins Hilt injection without a view binding type. Its first
 * onAttach builds a context wrapper and lazily creates a FragmentComponentManager, whose component is cast to
 * WebViewLegacyInjector so that inject runs once. Contexts, inflaters and the view model factory
 * then flow through that wrapper or DefaultViewModelFactories.getFragmentFactory. The wrapper has to be created before any of them are
 * requested.
 */
package cosplay.ai.core.webview;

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

public abstract class Hilt_WebViewFragmentLegacy extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper componentManager;
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager generatedComponentManager;
    /**
     * Guards the one-time creation of generatedComponentManager. Because that field is volatile,
     * the outer null check needs no lock.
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
            // Taken from the host context at the moment the wrapper is created, and it stays fixed
            // afterwards.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        // Flipped before inject so that repeated or overlapping onAttach calls never inject twice.
        if (!injected) {
            injected = true;
            WebViewLegacyInjector injector = (WebViewLegacyInjector) generatedComponent();
            WebViewFragmentLegacy legacy = (WebViewFragmentLegacy) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Context getContext() {
        // Once detached, returns null by default. With disableGetContextFix set, it returns the
        // previously built wrapper instead.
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
        // Allows the first attach, when componentManager is null, or a reattach to the same
        // activity as reported by findActivity. Any other case hands false and the message to checkState.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!injected) {
            injected = true;
            WebViewLegacyInjector injector = (WebViewLegacyInjector) generatedComponent();
            WebViewFragmentLegacy legacy = (WebViewFragmentLegacy) this;
            injector.inject();
        }
    }
}
