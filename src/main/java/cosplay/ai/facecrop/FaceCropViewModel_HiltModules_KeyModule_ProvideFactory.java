/*
 * Dagger factory that exposes KeyModule.provide. create always returns one shared instance held by
 * InstanceHolder, and get boxes the result of provide, which is always true, into a Boolean.
 */
package cosplay.ai.facecrop;

import dagger.internal.Factory;

public final class FaceCropViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {

    public static final class InstanceHolder {
        /**
         * Built when InstanceHolder is first initialized, which happens on the first create or
         * getInstance call. JVM class initialization ensures only one instance is ever made.
         */
        private static final FaceCropViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FaceCropViewModel_HiltModules_KeyModule_ProvideFactory();

        public static FaceCropViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
            return INSTANCE;
        }

        private InstanceHolder() {
        }
    }

    public static FaceCropViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.getInstance();
    }

    public static boolean provide() {
        return FaceCropViewModel_HiltModules.KeyModule.provide();
    }

    @Override
    public Boolean get() {
        // Boolean.valueOf returns a boxed true every time, because provide has no other outcome.
        return Boolean.valueOf(provide());
    }
}
