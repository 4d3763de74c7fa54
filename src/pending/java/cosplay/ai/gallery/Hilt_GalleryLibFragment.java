/*
 * Base fragment that ties an injector component to GalleryLibFragment. e() lazily builds one
 * qk.f_2 manager shared by all callers, and inject() builds the qk.i_2 wrapper that getContext()
 * returns. Both onAttach overloads run inject() first and then, once per instance, cast the object
 * from e() to GalleryLibFragmentInjector and call its inject(). The view-model factory is whatever
 * pk.a_2.b derives from the default factory.
 */
package cosplay.ai.gallery;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.android.billingclient.api.w0_2;

import cosplay.ai.core.base.ui.BaseFragment;

public abstract class Hilt_GalleryLibFragment<VB extends t4.a_2> extends BaseFragment<VB> implements sk.b_2 {

    public volatile qk.f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public qk.i_2 componentContext;
    public boolean disableGetContextFix;

    @Override
    public final Object e() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the second null test inside the lock stops two threads from each creating
        // one.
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
        // With no host context and the flag false this returns null; once nk.a_2.a has set the
        // flag, it goes on and returns the stored wrapper even without a host context.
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
        // Runs its body only once per instance, so later calls keep the first wrapper and the flag
        // computed from the first context.
        if (componentContext == null) {
            componentContext = new qk.i_2(super.getContext(), this);
            disableGetContextFix = nk.a_2.a(super.getContext());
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
            GalleryLibFragmentInjector injector = (GalleryLibFragmentInjector) e();
            GalleryLibFragment fragment = (GalleryLibFragment) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call clones the inflater around a new wrapper instead of reusing componentContext.
        return inflater.cloneInContext(new qk.i_2(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        qk.i_2 contextWrapper = componentContext;
        // The condition holds on first attach, when no wrapper exists yet, or when qk.f_2.b of the
        // stored wrapper is this same activity, so reattaching to a different activity breaks it.
        w0_2.a(contextWrapper == null || qk.f_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        inject();
        if (!injected) {
            injected = true;
            GalleryLibFragmentInjector injector = (GalleryLibFragmentInjector) e();
            GalleryLibFragment fragment = (GalleryLibFragment) this;
            injector.inject();
        }
    }
}
