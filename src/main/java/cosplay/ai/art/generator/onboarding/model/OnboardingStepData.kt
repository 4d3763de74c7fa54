/*
 * Parcelable pairing of an onboarding step's text with an Int resource value.
 */
package cosplay.ai.art.generator.onboarding.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OnboardingStepData(
    val text: String,
    val resource: Int
) : Parcelable
