/*
 * Base class for the feedback bottom-sheet dialog that handles injection setup. generatedComponent
 * lazily builds a single ComponentManager, whose component is cast to FeedbackDialogComponent to
 * inject the concrete FeedbackDialog. Each onAttach overload first ensures the context wrapper
 * exists and then injects only if the injected flag is still false. getContext and
 * onGetLayoutInflater hand out HiltContextWrapper instances in place of the raw context.
 */
package cosplay.ai.settings.ui.feedback;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.android.billingclient.api.w0_2;

import binding.Binding;

import app.fragment.compat.FragmentGetContextFix;
import app.lifecycle.ComponentManager;
import app.lifecycle.HiltContextWrapper;

import cosplay.ai.core.base.ui.BaseBottomSheetDialogFragment;

import viewmodel.HiltViewModelFactory;

import components.GeneratedComponentManager;

public abstract class Hilt_FeedbackDialog<VB extends Binding> extends BaseBottomSheetDialogFragment<VB> implements GeneratedComponentManager {

    /**
     * Built once by initializeComponentContext; nothing here clears it after detach.
     */
    public HiltContextWrapper componentContext;
    /**
     * Holds the FragmentGetContextFix result taken when the wrapper was created, which controls
     * whether getContext returns null after the host context disappears.
     */
    public boolean contextInitialized;
    /**
     * Volatile so the double-checked read is safe to publish across threads.
     */
    public volatile ComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set to true before inject, so a repeated attach does not inject again.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the second test inside the lock stops two threads that both saw
        // null from creating separate managers.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initializeComponentContext() {
        // Skipped once the wrapper exists, so later attaches keep the first wrapper and flag.
        if (componentContext == null) {
            componentContext = new HiltContextWrapper(super.getContext(), this);
            contextInitialized = FragmentGetContextFix.isGetContextFixEnabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null before the first attach, when there is no host context and the flag has not
        // been set.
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
        return HiltViewModelFactory.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((FeedbackDialogComponent) generatedComponent()).inject((FeedbackDialog) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Produces a new inflater bound to a fresh wrapper on each call; the inflater returned by
        // super is left as it is.
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // w0_2.a receives the condition that no wrapper exists yet or that it resolves to this
        // activity, along with the reattachment message.
        w0_2.a(componentContext == null || ComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((FeedbackDialogComponent) generatedComponent()).inject((FeedbackDialog) this);
        }
    }

}
