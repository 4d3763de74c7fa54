package com.elvalia.surveylibnew.newsurvey.onboarding.model

import android.os.Parcelable

/**
 * [OnboardingStepSingleSelectionData] or [OnboardingStepMultiSelectionData]
 */
interface StepSelectionData : Parcelable
