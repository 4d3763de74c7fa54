/*
 * Holds the onboarding survey's steps and the user's answers for the screens that show it.
 * getOnboardingList must run first: it loads the questions once through SurveyRepository and turns
 * each into a single- or multi-selection step. The selection methods find a step by its
 * userPropKey and flip the selected flags of its answer objects in place, so whoever holds the
 * returned list sees the same state. executeResult later stores OnboardingAnalytics.answers
 * through AppUsageController.
 */
package com.elvalia.surveylibnew.newsurvey.onboarding

import analytics.onboarding.OnboardingAnalytics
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
import app.survey.AppUsageController
import com.elvalia.surveylibnew.newsurvey.onboarding.step.adapter.data.MultiSelectionData
import com.elvalia.surveylibnew.newsurvey.onboarding.step.adapter.data.SingleSelectionData

class OnboardingViewModel(
    private val appContext: Context,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Stays null until a load returns a response, so before that every selection method finds no
     * step and does nothing or returns its empty result.
     */
    var stepListData: OnboardingStepListData? = null

    /**
     * Starts at 4; each load replaces it with the number of steps, or 3 when no response came.
     */
    var stepCount = STEP_COUNT
        private set

    val genderState = MutableStateFlow(GenderType.NOT_TO_SAY.gender)

    var dataSource = "unknown"

    suspend fun getOnboardingList(context: Context): OnboardingStepListData? {
        // A list already built is returned as is; a load with no response leaves it null, so the
        // next call asks the repository again.
        stepListData?.let { return stepListData }

        val surveyRepository = SurveyRepository(context = context)
        val responseModel = surveyRepository.getData()

        // A RemoteConfig response gives "remote", a Resource response "locale", and no response
        // "unknown".
        dataSource = when (responseModel) {
            is ResponseModel.RemoteConfig -> "remote"
            is ResponseModel.Resource -> "locale"
            null -> "unknown"
        }

        // A question's selectionType picks the first PageSelectionType whose pageType equals it,
        // and one that matches no entry becomes a single-selection step. Each step gets its
        // position and the total question count, and each answer starts unselected with the
        // not-to-say gender.
        stepListData = responseModel?.response?.let { response ->
            val stepList = response.questions.mapIndexed { index, question ->
                when (PageSelectionType.entries.find { it.pageType == question.selectionType }
                    ?: PageSelectionType.SINGLE_SELECTION) {
                    PageSelectionType.SINGLE_SELECTION -> {
                        OnboardingStepSingleSelectionData(
                            index,
                            response.questions.size,
                            question.question,
                            question.userPropKey,
                            question.answers?.map {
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
                    // Multi-selection steps also start with a selected count of 0, which
                    // changeMultiAnswersState keeps in step with the selected flags.
                    PageSelectionType.MULTIPLE_SELECTION -> {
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
        stepCount = stepListData?.selectionList?.size ?: 3
        return stepListData
    }

    /**
     * Deselects the answers of every step of either kind with this key; a multi-selection step
     * also gets its count reset to 0, so the cap of five starts fresh.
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
                        selection.selectedCount = 0
                    }
                }
            }
        }
    }

    /**
     * When isEnabled is false, reads OnboardingAnalytics.answers and saves them on the IO
     * dispatcher; when it is true, nothing is saved.
     */
    suspend fun executeResult(isEnabled: Boolean) {
        try {
            if (isEnabled) {
                return
            }
            withContext(Dispatchers.IO) {
                val onboardingResult = OnboardingAnalytics.answers
                AppUsageController.getInstance(appContext).dataSource.setSurveySelectionData(onboardingResult)
            }
        } catch (e: Exception) {
            // Seçim verisi kaydedilemezse hata yok sayılır.
        }
    }

    /**
     * Page 0 is the welcome page, so the last step's page index equals the step count.
     */
    fun getLastPageIndex(): Int = stepCount

    /**
     * Marks the answer with the item's id (its list position) as the only selected one of the step.
     */
    fun setSelectionData(userPropKey: String, item: SingleSelectionData) {
        // The id is compared as a string with each position, so an id of "2" selects the third
        // answer and clears the rest, while an id matching no position clears all of them.
        singleStep(userPropKey)?.answers?.forEachIndexed { index, answer ->
            answer.selected = index.toString() == item.id
        }
    }

    /**
     * Index and user property value of the selected answer of a single-selection step, or null.
     */
    fun getSelectedAnswer(userPropKey: String): Pair<Int, String?>? {
        // With no such step or no selected answer the result is null; otherwise the first selected
        // answer counts, for example (1, its userPropValue) when the second is selected.
        val answers = singleStep(userPropKey)?.answers ?: return null
        val index = answers.indexOfFirst { it.selected }
        return if (index < 0) null else Pair(index, answers[index].userPropValue)
    }

    /**
     * The gender step's answer decides which gender icons the later steps show.
     */
    fun updateGender(userPropKey: String, userPropValue: String?) {
        // Any other key leaves genderState unchanged; the answers keep the gender value they were
        // built with.
        if (userPropKey == GENDER_KEY) {
            genderState.value = GenderType.mapFromPath(userPropValue).gender
        }
    }

    /**
     * Toggles the answer with the item's id. A sixth answer is not selected: the result is then
     * (false, 5). Returns the answer's new state and the step's selected count.
     */
    fun changeMultiAnswersState(userPropKey: String, multipleSelection: MultiSelectionData): Pair<Boolean, Int> {
        // An unknown step gives (false, 0), and an id that is null, not a number or out of range
        // gives (false, current count), both without change. With 2 selected, selecting another
        // gives (true, 3) and deselecting one gives (false, 1).
        val step = multiStep(userPropKey) ?: return Pair(false, 0)
        val answer = step.answers?.getOrNull(multipleSelection.id?.toIntOrNull() ?: -1)
            ?: return Pair(false, step.selectedCount)
        if (answer.selected) {
            answer.selected = false
            step.selectedCount -= 1
        } else if (step.selectedCount < MAX_MULTI_SELECTION) {
            answer.selected = true
            step.selectedCount += 1
        }
        return Pair(answer.selected, step.selectedCount)
    }

    /**
     * Indexes and user property values of the selected answers of a multi-selection step.
     */
    fun retrieveSelectedItems(userPropKey: String): Pair<ArrayList<String>?, ArrayList<String>?> {
        val indexes = ArrayList<String>()
        val values = ArrayList<String>()
        // Answers are walked in list order, so both lists stay aligned: with the first and third
        // selected the result is (["0", "2"], their values), a null value becoming an empty
        // string. No selection gives two nulls, not empty lists.
        multiStep(userPropKey)?.answers?.forEachIndexed { index, answer ->
            if (answer.selected) {
                indexes.add(index.toString())
                values.add(answer.userPropValue.orEmpty())
            }
        }
        return if (values.isEmpty()) Pair(null, null) else Pair(indexes, values)
    }

    /**
     * Only the first step of the matching kind with this key is used, and a step of the other kind
     * sharing the key is never considered.
     */
    private fun singleStep(userPropKey: String) = stepListData?.selectionList
        ?.filterIsInstance<OnboardingStepSingleSelectionData>()?.find { it.userPropKey == userPropKey }

    private fun multiStep(userPropKey: String) = stepListData?.selectionList
        ?.filterIsInstance<OnboardingStepMultiSelectionData>()?.find { it.userPropKey == userPropKey }

    companion object {
        private const val STEP_COUNT = 4
        private const val MAX_MULTI_SELECTION = 5
        private const val GENDER_KEY = "userGender"

        /**
         * Reads the Application from the creation extras, so the cast fails when none is given;
         * its context is what executeResult hands to AppUsageController.
         */
        fun initializer(): ViewModelInitializer<OnboardingViewModel> =
            ViewModelInitializer(OnboardingViewModel::class.java) {
                val application =
                    this[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] as Application
                OnboardingViewModel(
                    appContext = application.applicationContext,
                    savedStateHandle = createSavedStateHandle()
                )
            }
    }
}
