/*
 * Parcelable result of the sheet, with one singleton per button, sent back inside a
 * fragment-result Bundle.
 */
package com.elvalia.dialogslib.actionbottomsheet

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Suppress("ParcelCreator")
sealed class ActionBottomSheetResult : Parcelable {
    @Parcelize
    object PrimaryBtnClick : ActionBottomSheetResult()
    @Parcelize
    object SecondaryBtnClick : ActionBottomSheetResult()
}
