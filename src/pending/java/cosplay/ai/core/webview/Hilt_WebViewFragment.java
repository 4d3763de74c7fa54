/*
 * Base fragment, built on BaseFragment, that joins Hilt injection. Attaching it creates a single
 * qk.i_2 context wrapper and a lazily built qk.f_2, whose component is cast to WebViewInjector so
 * that inject is called once. The wrapper then backs getContext and every inflater, and pk.a_2.b
 * wraps the default view model factory. ensureComponentManager must therefore run before these are
 * used.
 */
package cosplay.ai.core.webview;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.android.billingclient.api.w0_2;

import cosplay.ai.core.base.ui.BaseFragment;

public abstract class Hilt_WebViewFragment<VB extends t4.a_2> extends BaseFragment<VB> implements sk.b_2 {
    public qk.i_2 componentManager;
    public boolean disableGetContextFix;
    public volatile qk.f_2 generatedComponentManager;
    /**
     * Used only in e() for the first creation. The volatile generatedComponentManager lets later
     * calls return without locking.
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
            // Computed from the host context once, at wrapper creation. It is never recomputed,
            // even if the fragment later detaches.
            disableGetContextFix = nk.a_2.a(super.getContext());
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
            WebViewInjector injector = (WebViewInjector) e();
            WebViewFragment fragment = (WebViewFragment) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Each call clones the inflater around a fresh qk.i_2 made from the parent inflater and
        // this fragment. Inflated views therefore see that wrapper rather than the bare host
        // context.
        return inflater.cloneInContext(new qk.i_2(inflater, this));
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
        return pk.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        qk.i_2 contextWrapper = componentManager;
        // Holds when no wrapper exists yet, or when qk.f_2.b of the existing wrapper is this
        // activity. A different activity makes w0_2.a receive false with the message.
        w0_2.a(contextWrapper == null || qk.f_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!injected) {
            injected = true;
            WebViewInjector injector = (WebViewInjector) e();
            WebViewFragment fragment = (WebViewFragment) this;
            injector.inject();
        }
    }
}
