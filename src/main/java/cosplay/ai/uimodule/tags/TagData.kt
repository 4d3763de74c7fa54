/*
 * Marks tag types as Parcelable so they can be written to a Parcel and read back.
 */
package cosplay.ai.uimodule.tags

import android.os.Parcelable

interface TagData : Parcelable
