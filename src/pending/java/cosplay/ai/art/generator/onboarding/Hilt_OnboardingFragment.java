package cosplay.ai.art.generator.onboarding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.android.billingclient.api.w0_2;

import cosplay.ai.core.base.ui.BaseFragment;

/**
 * Base class for the onboarding fragment; on first attach it injects the fragment through the
 * component from e(), at most once per instance.
 */
public abstract class Hilt_OnboardingFragment<VB extends t4.a_2> extends BaseFragment<VB> implements sk.b_2 {

    public qk.i_2 componentManager;
    public boolean disableGetContext;
    public final Object componentManagerLock = new Object();
    public volatile qk.f_2 generatedComponentManager;
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // When there is no host context and the wrapper was not told to ignore that, this returns
        // null instead of building a wrapper with no base.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }

        initComponentManager();
        return componentManager;
    }

    /**
     * Builds the context wrapper only once; the flag is read from the same host context at that
     * moment.
     */
    public final void initComponentManager() {
        if (componentManager == null) {
            componentManager = new qk.i_2(super.getContext(), this);
            disableGetContext = nk.a_2.a(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        // The flag keeps a second attach callback from injecting a second time.
        if (!injected) {
            injected = true;
            ((OnboardingFragmentInjector) e()).inject((OnboardingFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        qk.i_2 contextWrapper = componentManager;
        // The fragment must not be reattached to another activity: an existing wrapper has to
        // unwrap to the same activity.
        w0_2.a(contextWrapper == null || qk.f_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        if (!injected) {
            injected = true;
            ((OnboardingFragmentInjector) e()).inject((OnboardingFragment) this);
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

    /**
     * Double-checked locking: the volatile field lets threads skip the lock once the manager
     * exists.
     */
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
}
