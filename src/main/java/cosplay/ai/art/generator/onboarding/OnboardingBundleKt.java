/*
 * Reads the OnboardingStepData stored under BUNDLE_ONBOARD; getParcelable returns null when
 * nothing of that class is there.
 */
package cosplay.ai.art.generator.onboarding;

import android.os.Bundle;

import cosplay.ai.art.generator.onboarding.model.OnboardingStepData;

public final class OnboardingBundleKt {

    public static OnboardingStepData getOnboardingStepData(Bundle bundle) {
        return bundle.getParcelable("BUNDLE_ONBOARD", OnboardingStepData.class);
    }
}
