/*
 * Base class for the daily-limit paywall dialog that handles injection setup. It lazily creates a
 * FragmentComponentManager, wraps the attached context in its context wrapper, and gives every inflated
 * view a wrapped inflater. On the first attach it casts the generated component to
 * PaywallDialogDailyLimitComponent and calls its no-argument inject. Context wrapping always
 * happens before injection, and the injected flag ensures inject runs once even though both
 * onAttach overloads reach it.
 */
package cosplay.ai.paywall.ui.paywallvariant.legacy;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import android.content.ContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import cosplay.ai.core.base.ui.BaseDialogFragment;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_PaywallDialogDailyLimitFragment<VB extends ViewBinding> extends BaseDialogFragment<VB, PaywallDialogViewModel> implements GeneratedComponentManager<Object> {

    /**
     * Created lazily by initializeComponentContext and kept for the fragment's lifetime.
     */
    public ContextWrapper componentContext;
    /**
     * Captures FragmentGetContextFix.isGetContextFixEnabled when the wrapper is built, which
     * decides whether getContext still returns the wrapper once super.getContext() is null.
     */
    public boolean contextInitialized;
    /**
     * Volatile, so the double-checked read in generatedComponent sees a fully constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Flipped to true before inject, so a repeated attach never injects twice.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The first check skips the lock once the manager exists; the second check inside the lock
        // prevents two threads that both saw null from creating separate managers.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initializeComponentContext() {
        // If the wrapper already exists, the stored flag and wrapper are left unchanged.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only before any wrapper has been built while the host context is absent.
        if (super.getContext() == null && !contextInitialized) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands this dialog and the superclass's default factory to getFragmentFactory and returns
        // its result.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            PaywallDialogDailyLimitComponent component = (PaywallDialogDailyLimitComponent) generatedComponent();
            // This cast throws ClassCastException if the concrete subclass is not
            // PaywallDialogDailyLimitFragment.
            PaywallDialogDailyLimitFragment fragment = (PaywallDialogDailyLimitFragment) this;
            component.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Produces a new inflater bound to a fresh wrapper on every call; the inflater returned by
        // super is not modified.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // w0_2.a receives the condition that no wrapper exists yet or that it resolves to this
        // activity, together with the message about reattaching to a different context.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            PaywallDialogDailyLimitComponent component = (PaywallDialogDailyLimitComponent) generatedComponent();
            PaywallDialogDailyLimitFragment fragment = (PaywallDialogDailyLimitFragment) this;
            component.inject();
        }
    }

}
