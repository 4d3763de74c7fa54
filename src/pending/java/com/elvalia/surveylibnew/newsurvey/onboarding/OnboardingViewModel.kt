package com.elvalia.surveylibnew.newsurvey.onboarding

import analytics.OnboardingAnalytics
import android.app.Application
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.ViewModelInitializer
import com.elvalia.surveylibnew.newsurvey.data.model.ResponseModel
import com.elvalia.surveylibnew.newsurvey.data.repository.SurveyRepository
import com.elvalia.surveylibnew.newsurvey.onboarding.model.OnboardingStepListData
import com.elvalia.surveylibnew.newsurvey.onboarding.model.OnboardingStepMultiSelectionData
import com.elvalia.surveylibnew.newsurvey.onboarding.model.OnboardingStepSingleSelectionData
import com.elvalia.surveylibnew.newsurvey.onboarding.model.PageSelectionType
import com.elvalia.surveylibnew.newsurvey.onboarding.step.model.GenderType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import usage.AppUsageController

/**
 * Holds the onboarding step list built from the survey repository and the answer state the screens
 * mutate; savedStateHandle is accepted but not stored.
 */
class OnboardingViewModel(
    private val appContext: Context,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    var stepListData: OnboardingStepListData? = null

    var stepCount = STEP_COUNT
        private set

    val genderState = MutableStateFlow(GenderType.NOT_TO_SAY.gender)

    var dataSource = "unknown"

    suspend fun getOnboardingList(context: Context): OnboardingStepListData? {
        // Once built, the list is returned as is, so later calls keep the user's selections and
        // skip the repository.
        stepListData?.let { return stepListData }

        val surveyRepository = SurveyRepository(context = context)
        val responseModel = surveyRepository.getData()

        // Records where the survey came from: a remote config response, a bundled resource, or
        // nothing at all.
        dataSource = when (responseModel) {
            is ResponseModel.RemoteConfig -> "remote"
            is ResponseModel.Resource -> "locale"
            null -> "unknown"
        }

        // A null response leaves stepListData null, so the next call will query the repository
        // again.
        stepListData = responseModel?.response?.let { response ->
            val stepList = response.questions.mapIndexed { index, question ->
                when (PageSelectionType.entries.find { it.pageType == question.selectionType }
                    ?: PageSelectionType.SINGLE_SELECTION) {
                    PageSelectionType.SINGLE_SELECTION -> {
                        // Each step gets its position and the total question count, e.g. index 2
                        // of 5 questions.
                        OnboardingStepSingleSelectionData(
                            index,
                            response.questions.size,
                            question.question,
                            question.userPropKey,
                            question.answers?.map {
                                // Every answer starts unselected and with the not-to-say gender
                                // value.
                                OnboardingStepSingleSelectionData.OnboardingStepSingleSelectionAnswerData(
                                    it.icon,
                                    it.femaleIcon,
                                    it.maleIcon,
                                    false,
                                    it.answer,
                                    it.userPropValue,
                                    GenderType.NOT_TO_SAY.gender,
                                )
                            },
                        )
                    }
                    PageSelectionType.MULTIPLE_SELECTION -> {
                        // The trailing 0 is the starting selected count, kept in step with the
                        // all-false answers.
                        OnboardingStepMultiSelectionData(
                            index,
                            response.questions.size,
                            question.question,
                            question.userPropKey,
                            question.answers?.map {
                                OnboardingStepMultiSelectionData.OnboardingStepMultiSelectionAnswerData(
                                    it.icon,
                                    it.femaleIcon,
                                    it.maleIcon,
                                    it.answer,
                                    false,
                                    it.answerExplanation,
                                    it.userPropValue,
                                    GenderType.NOT_TO_SAY.gender,
                                )
                            },
                            0,
                        )
                    }
                }
            }
            OnboardingStepListData(stepList)
        }
        // Falls back to 3 when nothing was loaded, which differs from the initial STEP_COUNT of 4.
        stepCount = stepListData?.selectionList?.size ?: 3
        return stepListData
    }

    /**
     * Resets every step whose userPropKey matches; an unknown key or an unloaded list changes
     * nothing.
     */
    fun clearAnswers(userPropKey: String) {
        stepListData?.selectionList?.forEach { selection ->
            when (selection) {
                is OnboardingStepSingleSelectionData -> {
                    if (selection.userPropKey == userPropKey) {
                        selection.answers?.forEach { answer -> answer.selected = false }
                    }
                }
                is OnboardingStepMultiSelectionData -> {
                    if (selection.userPropKey == userPropKey) {
                        selection.answers?.forEach { answer -> answer.selected = false }
                        // The count is reset together with the flags so it never disagrees with
                        // the answers.
                        selection.selectedCount = 0
                    }
                }
            }
        }
    }

    /**
     * Saves the collected selections only when isEnabled is false; any exception is swallowed so
     * the caller never fails.
     */
    suspend fun executeResult(isEnabled: Boolean) {
        try {
            if (isEnabled) {
                return
            }
            // Storage work runs on the IO dispatcher, off the caller's thread.
            withContext(Dispatchers.IO) {
                val onboardingResult = OnboardingAnalytics.surveySelections
                AppUsageController.getInstance(appContext).setSurveySelectionData(onboardingResult)
            }
        } catch (e: Exception) {
            // Seçim verisi kaydedilemezse hata yok sayılır.
        }
    }

    companion object {
        private const val STEP_COUNT = 4

        fun initializer(): ViewModelInitializer<OnboardingViewModel> =
            ViewModelInitializer(OnboardingViewModel::class.java) {
                // The application context is used so the view model never holds an Activity.
                val application =
                    this[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] as Application
                OnboardingViewModel(
                    appContext = application.applicationContext,
                    savedStateHandle = createSavedStateHandle()
                )
            }
    }
}
