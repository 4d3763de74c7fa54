package cosplay.ai.aiavatars.videoshare;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.lifecycle.ComponentManager;
import app.lifecycle.HiltContextWrapper;

import com.android.billingclient.api.w0_2;

import cosplay.ai.core.base.ui.BaseFragment;

import flags.FragmentGetContextFix;

import viewmodels.HiltViewModelFactory;

import components.GeneratedComponentManager;

import binding.ViewBinding;

/**
 * Base that supplies Hilt injection for VideoShareFragment.
 */
public abstract class Hilt_VideoShareFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager {
    public HiltContextWrapper contextWrapper;
    public boolean contextIsHiltWrapper;
    public volatile ComponentManager componentManager;

    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking over the volatile field creates exactly one manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Null only while detached with the flag off; otherwise the single wrapper is returned.
        if (super.getContext() == null && !contextIsHiltWrapper) {
            return null;
        } else {
            ensureContextWrapper();
            return contextWrapper;
        }
    }

    /**
     * The wrapper is built once and kept across later attaches.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new HiltContextWrapper(super.getContext(), this);
            contextIsHiltWrapper = FragmentGetContextFix.isDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper wrapper = contextWrapper;
        // Throws when attached again to another activity while holding a wrapper tied to the
        // first.
        w0_2.a(
                wrapper == null || ComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained."
        );
        ensureContextWrapper();
        // Flag set first so the other onAttach overload skips injection.
        if (!injected) {
            injected = true;
            VideoShareComponent component = (VideoShareComponent) generatedComponent();
            // The cast only checks that this is a VideoShareFragment
            VideoShareFragment fragment = (VideoShareFragment) this;
            // Takes no fragment argument, so nothing is set on this instance; the cast above still
            // fails fast on a wrong subclass.
            component.injectVideoShareFragment();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            VideoShareComponent component = (VideoShareComponent) generatedComponent();
            // The cast only checks that this is a VideoShareFragment
            VideoShareFragment fragment = (VideoShareFragment) this;
            component.injectVideoShareFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views see a wrapped context tied to this fragment.
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));

    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactory.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
