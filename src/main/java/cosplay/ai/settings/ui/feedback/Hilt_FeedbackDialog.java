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


import androidx.viewbinding.ViewBinding;

import android.content.ContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import cosplay.ai.core.base.ui.BaseBottomSheetDialogFragment;
import cosplay.ai.core.base.ui.BaseViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_FeedbackDialog extends BaseBottomSheetDialogFragment<ViewBinding, BaseViewModel> implements GeneratedComponentManager<Object> {

    /**
     * Built once by initializeComponentContext; nothing here clears it after detach.
     */
    public ContextWrapper componentContext;
    /**
     * Holds the FragmentGetContextFix result taken when the wrapper was created, which controls
     * whether getContext returns null after the host context disappears.
     */
    public boolean contextInitialized;
    /**
     * Volatile so the double-checked read is safe to publish across threads.
     */
    public volatile FragmentComponentManager componentManager;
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
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initializeComponentContext() {
        // Skipped once the wrapper exists, so later attaches keep the first wrapper and flag.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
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
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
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
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // checkState receives the condition that no wrapper exists yet or that it resolves to this
        // activity, along with the reattachment message.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((FeedbackDialogComponent) generatedComponent()).inject((FeedbackDialog) this);
        }
    }

}
