/*
 * Dagger factory that builds a FaceCropViewModel from a Context. get pulls the Context from the
 * stored Provider, while newInstance is the static path used when a Context is already at hand.
 */
package cosplay.ai.facecrop;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FaceCropViewModel_Factory implements Factory {
    private final Provider<Context> contextProvider;

    public FaceCropViewModel_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static FaceCropViewModel_Factory create(Provider<Context> contextProvider) {
        return new FaceCropViewModel_Factory(contextProvider);
    }

    public static FaceCropViewModel newInstance(Context context) {
        return new FaceCropViewModel(context);
    }

    @Override
    public FaceCropViewModel get() {
        // Nothing is cached: every call asks the provider again and constructs a fresh view model.
        return newInstance(this.contextProvider.get());
    }
}
