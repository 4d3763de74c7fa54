/*
 * Base dialog fragment that joins Hilt injection. On attach it builds one qk.i_2 context wrapper,
 * lazily creates a qk.f_2, and casts that object's component to WebViewDialogInjector to call
 * inject once. getContext, the layout inflater and the view model factory are all routed through
 * the wrapper or pk.a_2.b. For that reason the wrapper must exist before any of them are used.
 */
package cosplay.ai.core.webview;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.android.billingclient.api.w0_2;

import cosplay.ai.core.base.ui.BaseDialogFragment;

public abstract class Hilt_WebViewDialogFragment<VB extends t4.a_2> extends BaseDialogFragment<VB> implements sk.b_2 {
    public qk.i_2 componentManager;
    public boolean disableGetContextFix;
    public volatile qk.f_2 generatedComponentManager;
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
            // Read once from the host context when the wrapper is first built. It decides later
            // whether getContext may keep returning the wrapper after detach.
            disableGetContextFix = nk.a_2.a(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!injected) {
            injected = true;
            WebViewDialogInjector injector = (WebViewDialogInjector) e();
            WebViewDialogFragment fragment = (WebViewDialogFragment) this;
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
        return pk.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        qk.i_2 contextWrapper = componentManager;
        // The check passes on first attach, while componentManager is still null, or when the
        // existing wrapper resolves through qk.f_2.b to this same activity. Otherwise w0_2.a
        // receives false along with the message.
        w0_2.a(contextWrapper == null || qk.f_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!injected) {
            injected = true;
            WebViewDialogInjector injector = (WebViewDialogInjector) e();
            WebViewDialogFragment fragment = (WebViewDialogFragment) this;
            injector.inject();
        }
    }
}
