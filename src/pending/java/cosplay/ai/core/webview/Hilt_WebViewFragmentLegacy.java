/*
 * Plain androidx Fragment base that joins Hilt injection without a view binding type. Its first
 * onAttach builds a qk.i_2 context wrapper and lazily creates a qk.f_2, whose component is cast to
 * WebViewLegacyInjector so that inject runs once. Contexts, inflaters and the view model factory
 * then flow through that wrapper or pk.a_2.b. The wrapper has to be created before any of them are
 * requested.
 */
package cosplay.ai.core.webview;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.android.billingclient.api.w0_2;

public abstract class Hilt_WebViewFragmentLegacy extends Fragment implements sk.b_2 {
    public qk.i_2 componentManager;
    public boolean disableGetContextFix;
    public volatile qk.f_2 generatedComponentManager;
    /**
     * Guards the one-time creation of generatedComponentManager. Because that field is volatile,
     * the outer null check needs no lock.
     */
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Object e() {
        if (generatedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new qk.f_2(this);
                }
            }
        }
        return generatedComponentManager.e();
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = new qk.i_2(super.getContext(), this);
            // Taken from the host context at the moment the wrapper is created, and it stays fixed
            // afterwards.
            disableGetContextFix = nk.a_2.a(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        // Flipped before inject so that repeated or overlapping onAttach calls never inject twice.
        if (!injected) {
            injected = true;
            WebViewLegacyInjector injector = (WebViewLegacyInjector) e();
            WebViewFragmentLegacy legacy = (WebViewFragmentLegacy) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(new qk.i_2(inflater, this));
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
        return pk.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        qk.i_2 contextWrapper = componentManager;
        // Allows the first attach, when componentManager is null, or a reattach to the same
        // activity as reported by qk.f_2.b. Any other case hands false and the message to w0_2.a.
        w0_2.a(contextWrapper == null || qk.f_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!injected) {
            injected = true;
            WebViewLegacyInjector injector = (WebViewLegacyInjector) e();
            WebViewFragmentLegacy legacy = (WebViewFragmentLegacy) this;
            injector.inject();
        }
    }
}
