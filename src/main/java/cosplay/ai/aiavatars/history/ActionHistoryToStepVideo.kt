/*
 * A navigation request for action_history_to_step_video that carries a non-null path and two
 * optional strings. All three are stored as String entries in the bundle and compared field by
 * field.
 */
package cosplay.ai.aiavatars.history

import android.os.Bundle
import androidx.navigation.NavDirections

public class ActionHistoryToStepVideo(
  public val path: String,
  public val collection: String?,
  public val flowType: String?,
) : NavDirections {
  public override val actionId: Int = R.id.action_history_to_step_video

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("path", this.path)
      // A null collection or flowType is written as a null entry rather than left out, so all
      // three keys are present.
      result.putString("collection", this.collection)
      result.putString("flowType", this.flowType)
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || !ActionHistoryToStepVideo::class.java.isAssignableFrom(other::class.java))
        return false
    if (this.path != (other as ActionHistoryToStepVideo).path) return false
    if (this.collection != other.collection) return false
    if (this.flowType != other.flowType) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = path.hashCode()
    // Null fields hash as 0, so with both optional fields null the result is 961 times
    // path.hashCode().
    result = 31 * result + (collection?.hashCode() ?: 0)
    result = 31 * result + (flowType?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): String =
      "ActionHistoryToStepVideo(path=${path}, collection=${collection}, flowType=${flowType})"
}
