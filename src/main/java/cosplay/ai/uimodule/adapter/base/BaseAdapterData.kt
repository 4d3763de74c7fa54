/*
 * Common contract for parcelable list items, each exposing a nullable id.
 */
package cosplay.ai.uimodule.adapter.base

import android.os.Parcelable

interface BaseAdapterData : Parcelable {
    val id: String?
}
