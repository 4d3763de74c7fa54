/*
 * Parcelable enum naming three request states.
 */
package cosplay.ai.core.base.network

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class Status : Parcelable {
    SUCCESS,
    LOADING,
    ERROR
}
