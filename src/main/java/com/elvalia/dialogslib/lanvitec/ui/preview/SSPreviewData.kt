/*
 * Carries the preview items and the index to open at, made parcelable so it can travel in fragment
 * arguments.
 */
package com.elvalia.dialogslib.lanvitec.ui.preview

import android.os.Parcelable
import com.elvalia.dialogslib.lanvitec.ui.main.SSData
import kotlinx.parcelize.Parcelize

@Parcelize
data class SSPreviewData(
    val ssDataList: MutableList<SSData>,
    val initialSelectedItemIndex: Int
) : Parcelable {

    constructor() : this(mutableListOf(), 0)
}
