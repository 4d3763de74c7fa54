/*
 * Base fragment that attaches an injector component to FeatureDetailFragment. e() lazily creates
 * one qk.f_2 manager under a lock. inject() builds the qk.i_2 wrapper that getContext() hands out.
 * On attach, the component from e() is cast to FeatureDetailFragmentInjector and given this
 * fragment once. Any subclass must be a FeatureDetailFragment, or that cast throws
 * ClassCastException.
 */
package cosplay.ai.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.android.billingclient.api.w0_2;

import cosplay.ai.core.base.ui.BaseFragment;

public abstract class Hilt_FeatureDetailFragment<VB extends t4.a_2> extends BaseFragment<VB> implements sk.b_2 {

    public volatile qk.f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public qk.i_2 componentContext;
    public boolean disableGetContextFix;

    @Override
    public final Object e() {
        // The first null test avoids taking the lock once the manager exists. The second test,
        // inside the lock, keeps a racing thread from replacing it.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new qk.f_2(this);
                }
            }
        }
        return componentManager.e();
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no host context and the nk.a_2.a flag is false;
        // otherwise the stored wrapper comes back.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        inject();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return pk.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    public final void inject() {
        // The first call fixes both the wrapper and the flag; later calls leave them unchanged
        // even if the host context differs.
        if (componentContext == null) {
            componentContext = new qk.i_2(super.getContext(), this);
            disableGetContextFix = nk.a_2.a(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        inject();
        // Guards against running the injection twice when both onAttach overloads fire for one
        // attach.
        if (!injected) {
            injected = true;
            ((FeatureDetailFragmentInjector) e()).injectFeatureDetailFragment((FeatureDetailFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A fresh wrapper around the inflater is made on every call.
        return inflater.cloneInContext(new qk.i_2(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        qk.i_2 contextWrapper = componentContext;
        // Passes only when no wrapper exists yet or when the activity that qk.f_2.b reads from the
        // stored wrapper is the one now attaching.
        w0_2.a(contextWrapper == null || qk.f_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        inject();
        if (!injected) {
            injected = true;
            ((FeatureDetailFragmentInjector) e()).injectFeatureDetailFragment((FeatureDetailFragment) this);
        }
    }
}
