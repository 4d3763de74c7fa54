/*
 * A navigation request for action_history_to_upload_nav that packs an optional UploadBaseArg, an
 * optional correlation id and an AnimateDiffResultEntity field into the bundle. Each object value
 * is stored as Parcelable or Serializable, depending on which interface its declared class
 * implements. The getter throws if neither applies. equals, hashCode and toString cover all three
 * values.
 */
package cosplay.ai.aiavatars.history

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import cosplay.ai.aiavatars.common.data.model.common.UploadBaseArg
import cosplay.ai.aiavatars.common.data.model.result.AnimateDiffResultEntity
import java.io.Serializable

public class ActionHistoryToUploadNav(
  public val uploadArg: UploadBaseArg?,
  public val correlationId: String?,
) : NavDirections {
  /**
   * This is not a constructor parameter and is fixed at null for every instance. Its bundle entry
   * is therefore always null, and it never makes two instances differ in equals or hashCode.
   */
  public val animatedDiffEntity: AnimateDiffResultEntity? = null

  public override val actionId: Int = R.id.action_history_to_upload_nav

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // Parcelable is chosen when a type implements both interfaces. The choice follows the
      // declared class, so it is the same on every call.
      if (Parcelable::class.java.isAssignableFrom(UploadBaseArg::class.java)) {
        result.putParcelable("uploadArg", this.uploadArg as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(UploadBaseArg::class.java)) {
        result.putSerializable("uploadArg", this.uploadArg as Serializable?)
      } else {
        throw UnsupportedOperationException(UploadBaseArg::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putString("correlationId", this.correlationId)
      // The same type test is repeated for the entity. If it throws here, the entries already
      // written are lost with the unreturned bundle.
      if(Parcelable::class.java.isAssignableFrom(AnimateDiffResultEntity::class.java)) {
        result.putParcelable("animatedDiffEntity", this.animatedDiffEntity as Parcelable?)
      } else if(Serializable::class.java.isAssignableFrom(AnimateDiffResultEntity::class.java)) {
        result.putSerializable("animatedDiffEntity", this.animatedDiffEntity as Serializable?)
      } else {
        throw UnsupportedOperationException(AnimateDiffResultEntity::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || !ActionHistoryToUploadNav::class.java.isAssignableFrom(other::class.java))
        return false
    if (this.uploadArg != (other as ActionHistoryToUploadNav).uploadArg) return false
    if (this.correlationId != other.correlationId) return false
    if (this.animatedDiffEntity != other.animatedDiffEntity) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = uploadArg?.hashCode() ?: 0
    result = 31 * result + (correlationId?.hashCode() ?: 0)
    result = 31 * result + (animatedDiffEntity?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): String =
      "ActionHistoryToUploadNav(uploadArg=${uploadArg}, correlationId=${correlationId}," +
      " animatedDiffEntity=${animatedDiffEntity})"
}
