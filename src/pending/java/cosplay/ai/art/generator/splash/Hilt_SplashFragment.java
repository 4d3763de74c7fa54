package cosplay.ai.art.generator.splash;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.android.billingclient.api.w0_2;

import cosplay.ai.core.base.ui.BaseFragment;

/**
 * Base for the splash fragment; it injects through the component from e() at most once per
 * instance.
 */
public abstract class Hilt_SplashFragment<VB extends t4.a_2> extends BaseFragment<VB> implements sk.b_2 {

    public qk.i_2 componentManager;
    public boolean disableGetContext;
    public final Object componentManagerLock = new Object();
    public volatile qk.f_2 generatedComponentManager;
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // While detached, this returns null unless the wrapper flag says a context may still be
        // given.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }

        initComponentManager();
        return componentManager;
    }

    public final void initComponentManager() {
        if (componentManager == null) {
            componentManager = new qk.i_2(super.getContext(), this);
            disableGetContext = nk.a_2.a(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        // The guard makes sure only one of the two attach overloads performs injection.
        if (!injected) {
            injected = true;
            ((SplashFragmentInjector) e()).inject((SplashFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        qk.i_2 contextWrapper = componentManager;
        // The fragment may not move to a new activity; the existing wrapper must unwrap to this
        // one.
        w0_2.a(contextWrapper == null || qk.f_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        if (!injected) {
            injected = true;
            ((SplashFragmentInjector) e()).inject((SplashFragment) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return pk.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        return localInflater.cloneInContext(new qk.i_2(localInflater, this));
    }

    @Override
    public final Object e() {
        // Double-checked creation under the lock; volatile makes the published manager visible to
        // every thread.
        if (generatedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new qk.f_2(this);
                }
            }
        }
        return generatedComponentManager.e();
    }
}
