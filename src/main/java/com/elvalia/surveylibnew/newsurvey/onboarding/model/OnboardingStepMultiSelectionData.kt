/*
 * Holds one multi-selection onboarding step (its question, its answer options and a running
 * selectedCount) and flattens it into a Parcel by hand. writeToParcel writes the scalar fields,
 * then a presence flag, the list size and each answer's fields inline, and finally selectedCount.
 * Creator reads back exactly that sequence. Answers carry no class name in the parcel, so the
 * reader calls the answer CREATOR directly. selected, gender and selectedCount are var and can
 * change after construction, and later parcels pick up those changes.
 */
package com.elvalia.surveylibnew.newsurvey.onboarding.model

import android.os.Parcel
import android.os.Parcelable

data class OnboardingStepMultiSelectionData(
  val index: Int,
  val pageCount: Int,
  val question: String?,
  val userPropKey: String?,
  val answers: List<OnboardingStepMultiSelectionAnswerData>?,
  var selectedCount: Int
) : StepSelectionData {
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<OnboardingStepMultiSelectionData> = Creator()
  }

  /**
   * One answer option of the step; only selected and gender can change after construction.
   */
  data class OnboardingStepMultiSelectionAnswerData(
    val icon: String?,
    val femaleIcon: String?,
    val maleIcon: String?,
    val answer: String?,
    var selected: Boolean,
    val answerExplanation: String?,
    val userPropValue: String?,
    var gender: String
  ) : Parcelable {
    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<OnboardingStepMultiSelectionAnswerData> = Creator()
    }

    // hashCode and toString take `selected` last, after gender
    override fun hashCode(): Int {
      // A null string adds 0, and the running value is multiplied by 31 before each later field is
      // added.
      var result = icon?.hashCode() ?: 0
      result = result * 31 + (femaleIcon?.hashCode() ?: 0)
      result = result * 31 + (maleIcon?.hashCode() ?: 0)
      result = result * 31 + (answer?.hashCode() ?: 0)
      result = result * 31 + (answerExplanation?.hashCode() ?: 0)
      result = result * 31 + (userPropValue?.hashCode() ?: 0)
      result = result * 31 + gender.hashCode()
      result = result * 31 + selected.hashCode()
      return result
    }

    override fun toString(): String =
      "OnboardingStepMultiSelectionAnswerData(icon=$icon, femaleIcon=$femaleIcon, maleIcon=$maleIcon, " +
        "answer=$answer, answerExplanation=$answerExplanation, userPropValue=$userPropValue, " +
        "gender=$gender, selected=$selected)"

    override fun describeContents() = 0

    /**
     * The parcel order differs from the constructor order: answerExplanation and userPropValue
     * come right after answer, and selected is written last.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(icon)
      parcel.writeString(femaleIcon)
      parcel.writeString(maleIcon)
      parcel.writeString(answer)
      parcel.writeString(answerExplanation)
      parcel.writeString(userPropValue)
      parcel.writeString(gender)
      // The boolean is stored as an int; the reader treats any nonzero value as true.
      parcel.writeInt(if (selected) 1 else 0)
    }

    class Creator : Parcelable.Creator<OnboardingStepMultiSelectionAnswerData> {
      override fun createFromParcel(parcel: Parcel): OnboardingStepMultiSelectionAnswerData {
        val icon = parcel.readString()
        val femaleIcon = parcel.readString()
        val maleIcon = parcel.readString()
        val answer = parcel.readString()
        val answerExplanation = parcel.readString()
        val userPropValue = parcel.readString()
        // readString may return null, and the !! at the constructor call throws if the parcel
        // holds null at this position.
        val gender = parcel.readString()
        val selected = parcel.readInt() != 0
        // selected was read last but goes fifth here, matching its declared position rather than
        // the parcel order.
        return OnboardingStepMultiSelectionAnswerData(
          icon,
          femaleIcon,
          maleIcon,
          answer,
          selected,
          answerExplanation,
          userPropValue,
          gender!!
        )
      }

      override fun newArray(size: Int): Array<OnboardingStepMultiSelectionAnswerData?> = arrayOfNulls(size)
    }
  }

  override fun describeContents() = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(index)
    parcel.writeInt(pageCount)
    parcel.writeString(question)
    parcel.writeString(userPropKey)
    // The local copy lets the nullable property be smart-cast inside the branches.
    val answers = answers
    // A leading 0 or 1 keeps a null list apart from an empty one. Null writes 0 and then
    // selectedCount. Two answers write 1, then 2, then two answer blocks, then selectedCount.
    if (answers == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(answers.size)
      for (answerData in answers) {
        // The answer's own writer is called directly, so no class name precedes it.
        answerData.writeToParcel(parcel, flags)
      }
    }
    // selectedCount follows the answers, so it must be the last value Creator reads.
    parcel.writeInt(selectedCount)
  }

  class Creator : Parcelable.Creator<OnboardingStepMultiSelectionData> {
    override fun createFromParcel(parcel: Parcel): OnboardingStepMultiSelectionData {
      val index = parcel.readInt()
      val pageCount = parcel.readInt()
      val question = parcel.readString()
      val userPropKey = parcel.readString()
      val answers: ArrayList<OnboardingStepMultiSelectionAnswerData>?
      if (parcel.readInt() == 0) {
        answers = null
      } else {
        val size = parcel.readInt()
        answers = ArrayList(size)
        for (i in 0 until size) {
          answers.add(OnboardingStepMultiSelectionAnswerData.CREATOR.createFromParcel(parcel))
        }
      }
      val selectedCount = parcel.readInt()
      return OnboardingStepMultiSelectionData(index, pageCount, question, userPropKey, answers, selectedCount)
    }

    override fun newArray(size: Int): Array<OnboardingStepMultiSelectionData?> = arrayOfNulls(size)
  }
}
