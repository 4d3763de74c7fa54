/*
 * Holds one single-selection onboarding step (its question and answer options) and copies it to
 * and from a Parcel by hand. writeToParcel writes index, pageCount, question and userPropKey, then
 * a presence flag, the list size and each answer's fields inline. Creator reads the same sequence
 * back in the same order, calling the answer CREATOR directly because no class names are written.
 * Unlike the multi-selection step, it has no selectedCount and its answers have no explanation
 * text.
 */
package com.elvalia.surveylibnew.newsurvey.onboarding.model

import android.os.Parcel
import android.os.Parcelable

data class OnboardingStepSingleSelectionData(
  val index: Int,
  val pageCount: Int,
  val question: String?,
  val userPropKey: String?,
  val answers: List<OnboardingStepSingleSelectionAnswerData>?
) : StepSelectionData {
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<OnboardingStepSingleSelectionData> = Creator()
  }

  /**
   * One answer option; only selected and gender can change after construction.
   */
  data class OnboardingStepSingleSelectionAnswerData(
    val icon: String?,
    val femaleIcon: String?,
    val maleIcon: String?,
    var selected: Boolean,
    val answer: String?,
    val userPropValue: String?,
    var gender: String
  ) : Parcelable {
    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<OnboardingStepSingleSelectionAnswerData> = Creator()
    }

    // hashCode and toString take `selected` last, after gender
    override fun hashCode(): Int {
      // A null string adds 0, and the running value is multiplied by 31 before each later field is
      // added.
      var result = icon?.hashCode() ?: 0
      result = result * 31 + (femaleIcon?.hashCode() ?: 0)
      result = result * 31 + (maleIcon?.hashCode() ?: 0)
      result = result * 31 + (answer?.hashCode() ?: 0)
      result = result * 31 + (userPropValue?.hashCode() ?: 0)
      result = result * 31 + gender.hashCode()
      result = result * 31 + selected.hashCode()
      return result
    }

    override fun toString(): String =
      "OnboardingStepSingleSelectionAnswerData(icon=$icon, femaleIcon=$femaleIcon, maleIcon=$maleIcon, " +
        "answer=$answer, userPropValue=$userPropValue, gender=$gender, selected=$selected)"

    override fun describeContents() = 0

    /**
     * The parcel order differs from the constructor order: answer is written before userPropValue,
     * and selected is written last.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(icon)
      parcel.writeString(femaleIcon)
      parcel.writeString(maleIcon)
      parcel.writeString(answer)
      parcel.writeString(userPropValue)
      parcel.writeString(gender)
      // The boolean is stored as an int, 1 for true and 0 for false.
      parcel.writeInt(if (selected) 1 else 0)
    }

    class Creator : Parcelable.Creator<OnboardingStepSingleSelectionAnswerData> {
      override fun createFromParcel(parcel: Parcel): OnboardingStepSingleSelectionAnswerData {
        val icon = parcel.readString()
        val femaleIcon = parcel.readString()
        val maleIcon = parcel.readString()
        val answer = parcel.readString()
        val userPropValue = parcel.readString()
        // The !! at the constructor call throws if the parcel holds null at this position.
        val gender = parcel.readString()
        val selected = parcel.readInt() != 0
        // selected was read last but goes fourth here, matching its declared position.
        return OnboardingStepSingleSelectionAnswerData(
          icon,
          femaleIcon,
          maleIcon,
          selected,
          answer,
          userPropValue,
          gender!!
        )
      }

      override fun newArray(size: Int): Array<OnboardingStepSingleSelectionAnswerData?> = arrayOfNulls(size)
    }
  }

  override fun describeContents() = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(index)
    parcel.writeInt(pageCount)
    parcel.writeString(question)
    parcel.writeString(userPropKey)
    // The local copy lets the nullable property be smart-cast.
    val answers = answers
    // The flag keeps null apart from empty. Null writes just 0, while three answers write 1, then
    // 3, then three answer blocks.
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
  }

  class Creator : Parcelable.Creator<OnboardingStepSingleSelectionData> {
    override fun createFromParcel(parcel: Parcel): OnboardingStepSingleSelectionData {
      val index = parcel.readInt()
      val pageCount = parcel.readInt()
      val question = parcel.readString()
      val userPropKey = parcel.readString()
      val answers: ArrayList<OnboardingStepSingleSelectionAnswerData>?
      if (parcel.readInt() == 0) {
        answers = null
      } else {
        val size = parcel.readInt()
        answers = ArrayList(size)
        for (i in 0 until size) {
          answers.add(OnboardingStepSingleSelectionAnswerData.CREATOR.createFromParcel(parcel))
        }
      }
      return OnboardingStepSingleSelectionData(index, pageCount, question, userPropKey, answers)
    }

    override fun newArray(size: Int): Array<OnboardingStepSingleSelectionData?> = arrayOfNulls(size)
  }
}
