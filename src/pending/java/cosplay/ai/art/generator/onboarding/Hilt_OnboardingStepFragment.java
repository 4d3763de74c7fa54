package cosplay.ai.art.generator.onboarding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.android.billingclient.api.w0_2;

/**
 * Base for the onboarding step fragment. It extends Fragment directly, and its injector takes no
 * argument, so nothing is passed into inject.
 */
public abstract class Hilt_OnboardingStepFragment extends Fragment implements sk.b_2 {

    public qk.i_2 componentManager;
    public boolean disableGetContext;
    public volatile qk.f_2 generatedComponentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /**
     * The wrapper and its flag are set together only the first time, from the context attached at
     * that point.
     */
    public final void initComponentManager() {
        if (componentManager == null) {
            componentManager = new qk.i_2(super.getContext(), this);
            disableGetContext = nk.a_2.a(super.getContext());
        }
    }

    @Override
    public final Object e() {
        // Volatile field plus lock, so at most one component manager is created per fragment.
        if (generatedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new qk.f_2(this);
                }
            }
        }
        return generatedComponentManager.e();
    }

    @Override
    public final Context getContext() {
        // With no host context and no override flag, callers get null rather than a wrapper.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return pk.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        // The injected flag allows only one inject call across both attach paths.
        if (!injected) {
            injected = true;
            // The cast fails at runtime if the component does not implement this injector.
            OnboardingStepFragmentInjector injector = (OnboardingStepFragmentInjector) e();
            OnboardingStepFragment fragment = (OnboardingStepFragment) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        return localInflater.cloneInContext(new qk.i_2(localInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        qk.i_2 contextWrapper = this.componentManager;
        // Fails when an existing wrapper unwraps to an activity other than the one being attached.
        w0_2.a(contextWrapper == null || qk.f_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        if (!injected) {
            injected = true;
            OnboardingStepFragmentInjector injector = (OnboardingStepFragmentInjector) e();
            OnboardingStepFragment fragment = (OnboardingStepFragment) this;
            injector.inject();
        }
    }
}
