/*
 * Groups two nested module types for FaceCropViewModel. KeyModule.provide always returns true, and
 * BindsModule declares an abstract binding of FaceCropViewModel as a ViewModel.
 */
package cosplay.ai.facecrop;

import androidx.lifecycle.ViewModel;

public final class FaceCropViewModel_HiltModules {

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            return true;
        }
    }

    private FaceCropViewModel_HiltModules() {
    }

    public abstract static class BindsModule {
        public abstract ViewModel binds(FaceCropViewModel faceCropViewModel);

        private BindsModule() {
        }
    }
}
