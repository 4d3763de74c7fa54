/*
 * Base fragment that connects HomeFragment to an injector component. The qk.f_2 manager is created
 * lazily in e() and shared. inject() creates the qk.i_2 context wrapper once, for getContext() to
 * return. Either onAttach overload then, a single time, casts the component to
 * HomeFragmentInjector and passes this fragment cast to HomeFragment. The cast throws for any
 * subclass that is not a HomeFragment.
 */
package cosplay.ai.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.android.billingclient.api.w0_2;

import cosplay.ai.core.base.ui.BaseFragment;

public abstract class Hilt_HomeFragment<VB extends t4.a_2> extends BaseFragment<VB> implements sk.b_2 {

    public volatile qk.f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public qk.i_2 componentContext;
    public boolean disableGetContextFix;

    @Override
    public final Object e() {
        // The field is volatile so the unlocked check is sound, and the recheck under
        // componentLock means only one manager is ever stored.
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
        // A null host context with the flag unset gives null; with the flag set, inject() runs and
        // the wrapper is returned anyway.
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
        // Guarded by the null test, so the wrapper and disableGetContextFix are set from the first
        // host context only.
        if (componentContext == null) {
            componentContext = new qk.i_2(super.getContext(), this);
            disableGetContextFix = nk.a_2.a(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        inject();
        // Setting the flag before the call stops a second onAttach overload from injecting again.
        if (!injected) {
            injected = true;
            ((HomeFragmentInjector) e()).injectHomeFragment((HomeFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater in a new qk.i_2 each time rather than the stored componentContext.
        return inflater.cloneInContext(new qk.i_2(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        qk.i_2 contextWrapper = componentContext;
        // True on first attach, or when the stored wrapper's activity from qk.f_2.b equals the
        // incoming one; a different activity fails it.
        w0_2.a(contextWrapper == null || qk.f_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        inject();
        if (!injected) {
            injected = true;
            ((HomeFragmentInjector) e()).injectHomeFragment((HomeFragment) this);
        }
    }
}
