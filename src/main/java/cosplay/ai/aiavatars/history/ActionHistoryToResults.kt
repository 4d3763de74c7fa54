/*
 * A navigation request for the action_history_to_results id that carries one nullable
 * ResultNavigationData value. The navigation library reads actionId and arguments, and equals,
 * hashCode and toString all depend on that value alone.
 */
package cosplay.ai.aiavatars.history

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import cosplay.ai.aiavatars.common.data.model.navigation.ResultNavigationData
import java.io.Serializable

public class ActionHistoryToResults(
  public val resultNavArg: ResultNavigationData?,
) : NavDirections {
  public override val actionId: Int = R.id.action_history_to_results

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // The test is on the declared class, not the instance, so every call takes the same branch.
      // A null argument is still written, as a null entry under the key.
      if (Parcelable::class.java.isAssignableFrom(ResultNavigationData::class.java)) {
        result.putParcelable("resultNavArg", this.resultNavArg as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(ResultNavigationData::class.java)) {
        result.putSerializable("resultNavArg", this.resultNavArg as Serializable?)
      } else {
        throw UnsupportedOperationException(ResultNavigationData::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // The class is final, so this test passes only for another ActionHistoryToResults.
    if (other == null || !ActionHistoryToResults::class.java.isAssignableFrom(other::class.java))
        return false
    if (this.resultNavArg != (other as ActionHistoryToResults).resultNavArg) return false
    return true
  }

  public override fun hashCode(): Int {
    return resultNavArg?.hashCode() ?: 0
  }

  public override fun toString(): String =
      "ActionHistoryToResults(resultNavArg=${resultNavArg})"
}
