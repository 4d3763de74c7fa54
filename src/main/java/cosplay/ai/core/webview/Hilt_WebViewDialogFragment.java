/*
 * Base dialog fragment that joins Hilt injection. On attach it builds one context wrapper,
 * lazily creates a FragmentComponentManager, and casts that object's component to WebViewDialogInjector to call
 * inject once. getContext, the layout inflater and the view model factory are all routed through
 * the wrapper or DefaultViewModelFactories.getFragmentFactory. For that reason the wrapper must exist before any of them are used.
 */
package cosplay.ai.core.webview;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import android.content.ContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import cosplay.ai.core.base.ui.BaseDialogFragment;

public abstract class Hilt_WebViewDialogFragment<VB extends ViewBinding> extends BaseDialogFragment<VB, cosplay.ai.core.base.ui.BaseViewModel> implements GeneratedComponentManager<Object> {
    public ContextWrapper componentManager;
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager generatedComponentManager;
    /**
     * Locks only the first creation of generatedComponentManager in e(). The volatile field lets
     * later calls skip the lock and still read a fully built object.
     */
    public final Object componentManagerLock = new Object();
    /**
     * Set before inject runs, so only the first of the two onAttach overloads injects. The other
     * overload, and any repeat attach, skips injection.
     */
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
            // Read once from the host context when the wrapper is first built. It decides later
            // whether getContext may keep returning the wrapper after detach.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!injected) {
            injected = true;
            WebViewDialogInjector injector = (WebViewDialogInjector) generatedComponent();
            WebViewDialogFragment fragment = (WebViewDialogFragment) this;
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
        // After detach super.getContext() is null. That null is passed through unless
        // disableGetContextFix was set, in which case the existing wrapper is returned instead.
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
        // The check passes on first attach, while componentManager is still null, or when the
        // existing wrapper resolves through findActivity to this same activity. Otherwise checkState
        // receives false along with the message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!injected) {
            injected = true;
            WebViewDialogInjector injector = (WebViewDialogInjector) generatedComponent();
            WebViewDialogFragment fragment = (WebViewDialogFragment) this;
            injector.inject();
        }
    }
}
