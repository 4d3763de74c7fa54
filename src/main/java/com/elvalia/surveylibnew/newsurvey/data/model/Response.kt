/*
 * Models a survey as Gson-mapped data classes: a list of questions, each holding its text, a
 * selection type, a user property key and an optional list of answers.
 */
package com.elvalia.surveylibnew.newsurvey.data.model

import com.google.gson.annotations.SerializedName

data class Response(
  @SerializedName("questions") val questions: List<Question>
) {
  data class Question(
    @SerializedName("question") val question: String?,
    @SerializedName("userPropKey") val userPropKey: String?,
    @SerializedName("selectionType") val selectionType: String?,
    @SerializedName("answers") val answers: List<Answer>?
  ) {
    /**
     * Only answer text and userPropValue must be given; the icon variants and explanation default
     * to null.
     */
    data class Answer(
      @SerializedName("icon") val icon: String? = null,
      @SerializedName("femaleIcon") val femaleIcon: String? = null,
      @SerializedName("maleIcon") val maleIcon: String? = null,
      @SerializedName("answer") val answer: String?,
      @SerializedName("answerExplanation") val answerExplanation: String? = null,
      @SerializedName("userPropValue") val userPropValue: String?
    )
  }
}
