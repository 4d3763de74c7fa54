package cosplay.ai.art.generator.onboarding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.android.billingclient.api.w0_2;

import cosplay.ai.core.base.ui.BaseFragment;

/**
 * Base class for the onboarding manager fragment; it injects through the component from e(),
 * guarded so this happens once.
 */
public abstract class Hilt_OnboardingFragmentManager<VB extends t4.a_2> extends BaseFragment<VB> implements sk.b_2 {

    public qk.i_2 componentManager;
    public boolean disableGetContext;
    public final Object componentManagerLock = new Object();
    public volatile qk.f_2 generatedComponentManager;
    public boolean injected = false;

    @Override
    public final Object e() {
        // Double-checked locking on a volatile field, so the component manager is created only
        // once even with concurrent calls.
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
        // Returns null while detached unless the wrapper flag allows a context to be handed out
        // anyway.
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
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a wrapper context tied to this fragment, not the bare host context.
        return localInflater.cloneInContext(new qk.i_2(localInflater, this));
    }

    /**
     * Runs lazily from either getContext or onAttach; whichever runs first creates the wrapper.
     */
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
        // Set before injecting so that the two onAttach overloads cannot both inject.
        if (!injected) {
            injected = true;
            ((OnboardingFragmentManagerInjector) e()).inject((OnboardingFragmentManager) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        qk.i_2 contextWrapper = componentManager;
        // Reattaching with a different activity fails this check; the wrapper keeps the first
        // host.
        w0_2.a(contextWrapper == null || qk.f_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        if (!injected) {
            injected = true;
            ((OnboardingFragmentManagerInjector) e()).inject((OnboardingFragmentManager) this);
        }
    }
}
