/*
 * Sends onboarding analytics. Each continue call records the question's answer as a user property
 * and sends a qOnbContinue event. sendOnboardingComplete sends a qOnbComplete event carrying every
 * stored answer. All calls share the answers map, so continue calls must come before completion
 * for their answers to appear, and completion reads the map without clearing it.
 */
package analytics.onboarding

import net.elvalia.analyticslib.eventbox.Event
import net.elvalia.analyticslib.eventbox.EventBox

internal object OnboardingAnalytics {
    // Latest answer for each question id, attached to the completion event.
    val answers = HashMap<String, String>()

    /**
     * The parameter order differs from sendOnboardingContinueWithList, where questionIndex comes
     * fourth.
     */
    fun sendOnboardingContinue(
        questionIndex: Int,
        answer: String?,
        answerIndex: String?,
        questionId: String,
        continueType: String
    ) {
        answer?.let {
            answers[questionId] = it
            EventBox.setUserProperties(mapOf(questionId to it))
        } ?: run {
            // A null answer drops the question from the completion event and clears its user
            // property.
            answers.remove(questionId)
            EventBox.setUserProperties(mapOf(questionId to null))
        }

        val event = Event.EventContext("qOnbContinue")
            .addData("answer" to answer)
            .addData("answerIndex" to answerIndex)
            .addData("questionId" to questionId)
            .addData("questionIndex" to questionIndex)
            .addData("continueType" to continueType)
            .build()

        EventBox.sendEvent(event)
    }

    fun sendOnboardingContinueWithList(
        answer: ArrayList<String>?,
        answerIndex: ArrayList<String>?,
        questionId: String,
        questionIndex: Int,
        continueType: String
    ) {
        answer?.let {
            // For ["a", "b"], the event and the stored answer are "a_b", but the user property is
            // only "b". The answer must be non-empty, because last() throws on an empty list.
            answers[questionId] = it.joinToString("_")
            EventBox.setUserProperties(mapOf(questionId to it.last()))

        } ?: run {
            answers.remove(questionId)
            EventBox.setUserProperties(mapOf(questionId to null))
        }

        val event = Event.EventContext("qOnbContinue")
            .addData("answer" to answer?.joinToString("_"))
            .addData("answerIndex" to answerIndex?.joinToString("_"))
            .addData("questionId" to questionId)
            .addData("questionIndex" to questionIndex)
            .addData("continueType" to continueType)
            .build()

        EventBox.sendEvent(event)
    }

    fun sendOnboardingComplete() {
        val builder = Event.EventContext("qOnbComplete")
        for ((key, value) in answers) {
            builder.addData(key to value)
        }
        EventBox.sendEvent(builder.build())
    }
}
