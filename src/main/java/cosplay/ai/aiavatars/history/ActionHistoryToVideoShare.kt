/*
 * A navigation request for action_history_to_video_share that carries one optional url string.
 * Equality and hashing depend on that url alone, and a null url hashes as 0.
 */
package cosplay.ai.aiavatars.history

import android.os.Bundle
import androidx.navigation.NavDirections

public class ActionHistoryToVideoShare(
  public val url: String?,
) : NavDirections {
  public override val actionId: Int = R.id.action_history_to_video_share

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // A null url is still written, as a null String entry under "url".
      result.putString("url", this.url)
      return result
    }

  public override fun toString(): String = "ActionHistoryToVideoShare(url=${url})"

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || !ActionHistoryToVideoShare::class.java.isAssignableFrom(other::class.java))
        return false
    if (this.url != (other as ActionHistoryToVideoShare).url) return false
    return true
  }

  public override fun hashCode(): Int {
    return url?.hashCode() ?: 0
  }
}
