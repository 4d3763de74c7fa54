/*
 * Exposes a Kotlin suspend-style consent entry point for MainActivity, plus ConsentResult, a small
 * value type whose equality, hash and text all depend only on its error flag.
 */
package cosplay.ai.core.ads;

import cosplay.ai.art.generator.main.MainActivity;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.g_2;
import kotlinx.coroutines.internal.t_2;
import kotlinx.coroutines.t0_2;

import org.jetbrains.annotations.NotNull;

public final class AdsLoader {
    public static Object showConsent(@NotNull MainActivity activity, @NotNull Continuation continuation) {
        pl.b_2 dispatcher = t0_2.a;
        // Hands a new AdsConsentManager$showConsent$2 built from the activity to g_2.e together
        // with t_2.a and the caller's continuation. The Object returned is whatever g_2.e returns,
        // following the suspend convention of the trailing Continuation parameter.
        return g_2.e(t_2.a, new AdsConsentManager$showConsent$2(activity, null), continuation);
    }

    public static final class ConsentResult {
        public final boolean error;

        public ConsentResult(boolean error) {
            this.error = error;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ConsentResult)) {
                return false;
            }
            ConsentResult consentResult = (ConsentResult) obj;
            // Two results are equal exactly when their error flags match, which keeps this
            // consistent with the Boolean hash below.
            return this.error == consentResult.error;
        }

        @Override
        public final int hashCode() {
            return Boolean.hashCode(this.error);
        }

        @Override
        @NotNull
        public final String toString() {
            return "Result(error=" + this.error + ")";
        }
    }
}
