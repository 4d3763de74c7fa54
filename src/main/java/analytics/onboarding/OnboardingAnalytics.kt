/*
 * Sends onboarding analytics. Each continue call records the question's answer as a user property
 * and sends a qOnbContinue event. sendOnboardingComplete sends a qOnbComplete event carrying every
 * stored answer. All calls share the answers map, so continue calls must come before completion
 * for their answers to appear, and completion reads the map without clearing it.
 */
package analytics.onboarding

import net.elvalia.analyticslib.eventbox.EventRequest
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

        val event = EventRequest.EventContext("qOnbContinue")
            .add("answer" to answer)
            .add("answerIndex" to answerIndex)
            .add("questionId" to questionId)
            .add("questionIndex" to questionIndex)
            .add("continueType" to continueType)
            .build()

        EventBox.send(event)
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

        val event = EventRequest.EventContext("qOnbContinue")
            .add("answer" to answer?.joinToString("_"))
            .add("answerIndex" to answerIndex?.joinToString("_"))
            .add("questionId" to questionId)
            .add("questionIndex" to questionIndex)
            .add("continueType" to continueType)
            .build()

        EventBox.send(event)
    }

    fun sendOnboardingComplete() {
        val builder = EventRequest.EventContext("qOnbComplete")
        for ((key, value) in answers) {
            builder.add(key to value)
        }
        EventBox.send(builder.build())
    }
}
